// Stand-in for the host client's colours, which is not rebuilt: the two dark greys the panel uses.
package net.runelite.client.ui;

import java.awt.Color;

public final class ColorScheme {
	public static final Color DARK_GRAY_COLOR = new Color(44, 44, 44);
	public static final Color DARKER_GRAY_COLOR = new Color(32, 32, 32);

	private ColorScheme() {
	}
}
