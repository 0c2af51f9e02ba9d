/*
 * Starts a fresh PingPlugin before each test and shuts it down after, polling the panel's two
 * labels from the test thread until their text matches or time runs out.
 */
package net.runelite.client.plugins.ping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;
import javax.swing.JPanel;

import gameserver.GameServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Runs with ping.host=localhost (set in the pom), as the host client calls the plug-in
public class PingPluginTest {
	private static final String MS = ".*\\d+ms.*", DISCONNECTED = ".*DISCONNECTED.*";

	private final PingPlugin plugin = new PingPlugin();

	@Before
	public void startUp() {
		plugin.startUp();
	}

	@After
	public void shutDown() {
		plugin.shutDown();
	}

	// Waits up to two ticks for the label (0: ICMP, 1: total) to match
	private boolean labelMatches(final int index, final String regex) throws InterruptedException {
		// Assumes the panel's first child is a JPanel holding the labels at indexes 0 and 1; any
		// other layout throws here.
		final JLabel label = (JLabel) ((JPanel) plugin.getPanel().getComponent(0)).getComponent(index);
		// 70 polls 100 ms apart wait about 7 s in all.
		for (int i = 0; i < 70; i++) {
			final String text = label.getText();
			if (text != null && text.matches(regex)) return true;
			Thread.sleep(100);
		}
		return false;
	}

	@Test
	public void showsIcmpPingInMs() throws Exception {
		assertTrue(labelMatches(0, MS));
	}

	@Test
	public void totalPingIsDisconnectedUntilTheGameServerRuns() throws Exception {
		assertTrue(labelMatches(1, DISCONNECTED));
		try (GameServer server = new GameServer(43594)) {
			new Thread(server).start();
			assertTrue(labelMatches(1, MS));
		}
	}

	@Test
	public void shutDownEndsBothThreads() throws Exception {
		plugin.shutDown();
		// The second call, and the third from @After, require that shutDown can be repeated
		// without throwing.
		plugin.shutDown();
		Thread.sleep(3500);
		// Counts every PingThread in the JVM, including any left alive by other tests.
		assertFalse(Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread instanceof PingThread));
	}
}
