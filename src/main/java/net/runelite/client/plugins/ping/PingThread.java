/*
 * Repeats a task on a daemon thread, each round lasting the task's own time plus intervalMs;
 * running starts false, so call setRunning(true) before start() or run() returns at once.
 */
package net.runelite.client.plugins.ping;

/**
 * Runs its task, then waits the interval, for as long as it is set running. A daemon thread, so
 * it never keeps the JVM alive alone.
 */
final class PingThread extends Thread {
	private final long intervalMs;
	private final Runnable task;
	/**
	 * Volatile, so a clear made by another thread reaches the loop.
	 */
	private volatile boolean running;

	PingThread(final long intervalMs, final Runnable task) {
		this.intervalMs = intervalMs;
		this.task = task;
		setDaemon(true);
	}

	// Cleared, the thread ends after its current wait
	void setRunning(final boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			task.run();
			try {
				Thread.sleep(intervalMs);
			} catch (InterruptedException e) {
				// An interrupt ends the thread mid-wait.
				return;
			}
		}
	}
}
