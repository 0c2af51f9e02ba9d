package net.runelite.client.plugins.ping;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

final class TotalPing {

	private static final int PING_OPCODE = 200, EXPECTED_RESPONSE_VALUE = 201;

	private volatile Socket socket;

	// Round trip of one opcode byte over a reused socket; the socket is dropped on any failure
	long ping(final String host, final int port, final int timeout) throws Exception {
		try {
			Socket socket = this.socket;
			// Options and timeout are set only when a new socket is opened.
			if (socket == null || socket.isClosed() || !socket.isConnected()) {
				this.socket = socket = new Socket();
				socket.setSoTimeout(timeout);
				socket.setTcpNoDelay(true);
				socket.setReceiveBufferSize(65536);
				socket.setSendBufferSize(65536);
				socket.connect(new InetSocketAddress(host, port));
			}

			final OutputStream out = socket.getOutputStream();
			final InputStream in = socket.getInputStream();

			// Only the write, flush and read are timed, never the connect.
			final long start = System.nanoTime();
			out.write(PING_OPCODE);
			out.flush();
			// End of stream (-1) masks to 255, which fails the check below and drops the socket.
			final int response = (in.read() & 0xFF);
			final long end = System.nanoTime();

			if (response != EXPECTED_RESPONSE_VALUE) throw new IllegalStateException("Unexpected ping response "
				+ response + " (expected " + EXPECTED_RESPONSE_VALUE + ")");

			return TimeUnit.NANOSECONDS.toMillis(end - start);
		} catch (Exception e) {
			// Dropping the socket before rethrowing makes the next call reconnect.
			close();
			throw e;
		}
	}

	// Closes the reused socket, if one is open; the next ping opens a new one
	void close() throws IOException {
		final Socket socket = this.socket;
		this.socket = null;
		if (socket != null) socket.close();
	}

}
