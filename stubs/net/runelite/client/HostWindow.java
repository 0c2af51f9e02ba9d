// Stand-in for the host client, which is not rebuilt: it prints the update-check mode's config URL,
// starts the ping plug-in, shows its panel in a window and shuts the plug-in down when the window closes.
package net.runelite.client;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.runelite.client.plugins.ping.PingPlugin;
import net.runelite.client.rs.ClientUpdateCheckMode;

public final class HostWindow {
	private HostWindow() {
	}

	// Takes an optional update-check mode name, AUTO by default
	public static void main(final String[] args) {
		final ClientUpdateCheckMode mode = ClientUpdateCheckMode.valueOf(args.length > 0 ? args[0] : "AUTO");
		System.out.println(mode + " config URL: " + mode.getURL());
		SwingUtilities.invokeLater(() -> {
			final PingPlugin plugin = new PingPlugin();
			plugin.startUp();
			final JFrame frame = new JFrame("Ping");
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosed(final WindowEvent event) {
					plugin.shutDown();
				}
			});
			frame.add(plugin.getPanel());
			frame.setSize(260, 140);
			frame.setVisible(true);
		});
	}
}
