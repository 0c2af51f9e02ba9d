/*
 * Times one reachability check to a host with System.nanoTime and reports it in whole
 * milliseconds.
 */
package net.runelite.client.plugins.ping.ping;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

public final class Ping {
	private static final int TIMEOUT_MS = 3000;

	private Ping() {
	}

	/**
	 * ICMP echo round trip to the host in ms, or -1 when no reply comes in time. The port is not
	 * used by ICMP. An unknown host throws.
	 */
	public static long ping(final String host, final int port) throws IOException {
		final InetAddress address = InetAddress.getByName(host);
		// Taken after the name lookup, so DNS time is not counted in the result.
		final long start = System.nanoTime();
		if (!address.isReachable(TIMEOUT_MS)) return -1;
		// toMillis truncates: 1,900,000 ns reads as 1 ms.
		return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
	}
}
