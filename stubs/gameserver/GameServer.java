// Stand-in for the game server, which is not rebuilt: it listens on a TCP port and answers each
// ping opcode byte 200 with 201, for every connection and as many pings as come.
// Run it alone with `java stubs/gameserver/GameServer.java [port]` (default 43594).
package gameserver;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public final class GameServer implements Runnable, Closeable {
	private static final int PING_OPCODE = 200, PING_RESPONSE = 201;

	private final ServerSocket serverSocket;

	public GameServer(final int port) throws IOException {
		serverSocket = new ServerSocket(port);
	}

	/** Accepts connections until closed, each served on a daemon thread of its own. */
	@Override
	public void run() {
		while (!serverSocket.isClosed()) {
			try {
				final Socket socket = serverSocket.accept();
				final Thread thread = new Thread(() -> serve(socket));
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				// Closed: the loop ends
			}
		}
	}

	// Answers pings until the peer closes
	private static void serve(final Socket socket) {
		try (socket) {
			final InputStream in = socket.getInputStream();
			final OutputStream out = socket.getOutputStream();
			int opcode;
			while ((opcode = in.read()) != -1) {
				if (opcode == PING_OPCODE) {
					out.write(PING_RESPONSE);
					out.flush();
				}
			}
		} catch (IOException e) {
			// The peer is gone
		}
	}

	public int getLocalPort() {
		return serverSocket.getLocalPort();
	}

	@Override
	public void close() throws IOException {
		serverSocket.close();
	}

	public static void main(final String[] args) throws IOException {
		final int port = args.length > 0 ? Integer.parseInt(args[0]) : 43594;
		final GameServer server = new GameServer(port);
		System.out.println("Game-server stand-in listening on port " + port);
		server.run();
	}
}
