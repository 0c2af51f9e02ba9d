/*
 * Checks that one TotalPing reuses its socket across calls and connects anew after a failed ping,
 * against the GameServer stub and a bare ServerSocket that never answers.
 */
package net.runelite.client.plugins.ping;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;

import gameserver.GameServer;
import org.junit.Test;

public class TotalPingTest {

	@Test
	public void pingsTheGameServerOverOneSocket() throws Exception {
		final TotalPing totalPing = new TotalPing();
		final int port;
		// Port 0 lets the system pick a free port, read back through getLocalPort.
		try (GameServer server = new GameServer(0)) {
			port = server.getLocalPort();
			new Thread(server).start();
			assertTrue(totalPing.ping("localhost", port, 3000) >= 0);
		}
		// The server no longer accepts, so this answer comes over the first connection
		assertTrue(totalPing.ping("localhost", port, 3000) >= 0);
	}

	@Test
	public void aPeerThatClosesFailsThePingAndTheNextReconnects() throws Exception {
		final TotalPing totalPing = new TotalPing();
		try (ServerSocket peer = new ServerSocket(0); GameServer server = new GameServer(0)) {
			new Thread(() -> {
				try (Socket socket = peer.accept()) {
					// Closes without answering
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}).start();
			// The peer closes without answering, and the test requires TotalPing to throw
			// IllegalStateException for that.
			assertThrows(IllegalStateException.class, () -> totalPing.ping("localhost", peer.getLocalPort(), 3000));
			new Thread(server).start();
			// Succeeds only if the failed ping left TotalPing free to open a new connection.
			assertTrue(totalPing.ping("localhost", server.getLocalPort(), 3000) >= 0);
		}
	}
}
