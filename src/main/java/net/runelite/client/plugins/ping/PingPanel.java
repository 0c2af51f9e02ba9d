/*
 * Shows two ping readings against one host and port, read from the ping.host system property: an
 * ICMP ping from Ping.ping and a TCP round trip from TotalPing. init builds the labels and starts
 * two PingThread instances with a 3000 ms interval, whose tasks rewrite the labels through
 * updatePingLabel. The millisecond value is colored from green toward red. deinit undoes init by
 * clearing the running flags and closing the TotalPing socket.
 */
package net.runelite.client.plugins.ping;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import net.runelite.client.plugins.ping.ping.Ping;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.FontManager;
import net.runelite.client.ui.PluginPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class PingPanel extends PluginPanel {
	private static final long PING_INTERVAL_MS = 3000;
	private static final String
		ICMP_PING_TITLE = "ICMP ping: ",
		TOTAL_PING_TITLE = "Total ping: ";

	private static final Logger log = LoggerFactory.getLogger(PingPanel.class);

	private volatile PingThread icmpPingThread, totalPingThread;
	private volatile TotalPing totalPing;

	/**
	 * Keeps the low byte as two lowercase hex digits and pads a single digit with a zero, so 5
	 * gives "05" and 155 gives "9b".
	 */
	private static String toHex(final int value) {
		final String string = Integer.toHexString(value & 0xFF);
		return string.length() == 1 ? "0" + string : string;
	}

	/**
	 * Zero or less is pure green and 255 or more is pure red. In between, red equals the value and
	 * green is its complement, so 100 ms gives r=100, g=155 and "#649b00".
	 */
	private static String getColor(final long value) {
		final String color;
		if (value <= 0) {
			// Green
			color = "#00FF00";
		} else if (value >= 255) {
			// Red
			color = "#FF0000";
		} else {
			final int r = (int) (value & 0xFF);
			final int g = 255 - r;
			final int b = 0;
			color = "#" + toHex(r) + toHex(g) + toHex(b);
		}
		return color;
	}

	private static String pingStatus(final long ms) {
		return "<span style = 'color:" + getColor(ms) + "'>" + ms + "ms</span>";
	}

	/**
	 * The label falls back to DISCONNECTED when the supplier returns a negative value or throws.
	 * Exceptions are logged here, not passed on to the caller.
	 */
	private static void updatePingLabel(final String title, final JLabel label, final PingSupplier pingSupplier) {
		String status = "<span style = 'color:red'>DISCONNECTED</span>";
		try {
			final long pingMs = pingSupplier.getPingMs();
			if (pingMs >= 0) status = pingStatus(pingMs);
		} catch (Exception e) {
			log.error("Error updating ping", e);
		}

		// The grey body color covers only the title, because the status carries its own span
		// color.
		label.setText("<html><body style = 'color:#a5a5a5'>" + title + "<span style = 'color:white'>" + status + "</span></body></html>");
	}

	void init() {
		setLayout(new BorderLayout());
		setBackground(ColorScheme.DARK_GRAY_COLOR);
		setBorder(new EmptyBorder(10, 10, 10, 10));

		{
			final JPanel sidePanel = new JPanel();
			sidePanel.setBackground(ColorScheme.DARKER_GRAY_COLOR);
			sidePanel.setBorder(new EmptyBorder(10, 10, 10, 10));
			// Zero rows and one column stack the labels vertically in the order they are added.
			sidePanel.setLayout(new GridLayout(0, 1));

			final Font smallFont = FontManager.getRunescapeSmallFont();

			final JLabel icmpPingLabel;
			{
				icmpPingLabel = new JLabel();
				icmpPingLabel.setFont(smallFont);
			}

			final JLabel totalPingLabel;
			{
				totalPingLabel = new JLabel();
				totalPingLabel.setFont(smallFont);
			}

			{
				icmpPingLabel.setToolTipText("Does not account for routing or server processing time");
				totalPingLabel.setToolTipText("Includes routing and server processing time");
			}

			{
				final String host = System.getProperty("ping.host", "host.example");
				final int port = 43594;
				// The instance is stored in the field so deinit can close its socket, and in a
				// local so the lambda keeps using that same instance.
				final TotalPing totalPing = this.totalPing = new TotalPing();
				// The TCP read timeout is the same 3000 ms as the refresh interval.
				final PingSupplier icmpPingSupplier = () -> Ping.ping(host, port), totalPingSupplier = () -> totalPing.ping(host, port, (int) PING_INTERVAL_MS);

				icmpPingThread = new PingThread(PING_INTERVAL_MS, () -> updatePingLabel(ICMP_PING_TITLE, icmpPingLabel, icmpPingSupplier));
				icmpPingThread.setRunning(true);
				totalPingThread = new PingThread(PING_INTERVAL_MS, () -> updatePingLabel(TOTAL_PING_TITLE, totalPingLabel, totalPingSupplier));
				totalPingThread.setRunning(true);

				icmpPingThread.start();
				totalPingThread.start();

			}

			sidePanel.add(icmpPingLabel);
			sidePanel.add(totalPingLabel);

			add(sidePanel, BorderLayout.NORTH);
		}
	}

	/**
	 * Clears each running flag, closes the total ping's socket and drops the references. Calling
	 * this again is harmless because null fields are skipped.
	 */
	void deinit() {
		{
			// The volatile field is read once into a local, so the null check and the calls see
			// the same object.
			final PingThread icmpPingThread = this.icmpPingThread;
			if (icmpPingThread != null) {
				icmpPingThread.setRunning(false);
				this.icmpPingThread = null;
			}
		}
		{
			final PingThread totalPingThread = this.totalPingThread;
			if (totalPingThread != null) {
				totalPingThread.setRunning(false);
				this.totalPingThread = null;
			}
		}
		{
			final TotalPing totalPing = this.totalPing;
			if (totalPing != null) {
				try {
					totalPing.close();
				} catch (IOException e) {
					log.warn("Error closing the total ping socket", e);
				}
				this.totalPing = null;
			}
		}
	}

}
