// Stand-in for the host client's sidebar panel, which is not rebuilt: a plain JPanel.
package net.runelite.client.ui;

import javax.swing.JPanel;

public class PluginPanel extends JPanel {
}
