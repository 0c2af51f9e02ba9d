/*
 * Keeps one PingPanel from startUp to shutDown; each startUp makes a fresh panel, so the host must
 * call getPanel() again after a restart.
 */
package net.runelite.client.plugins.ping;

import net.runelite.client.ui.PluginPanel;

/**
 * The plug-in's start, called by the host client: startUp() creates the panel and starts its
 * pings, shutDown() stops them, getPanel() hands the panel to the host to show.
 */
public class PingPlugin {
	private PingPanel panel;

	public void startUp() {
		panel = new PingPanel();
		panel.init();
	}

	public void shutDown() {
		panel.deinit();
	}

	public PluginPanel getPanel() {
		return panel;
	}
}
