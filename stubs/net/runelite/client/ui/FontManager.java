// Stand-in for the host client's fonts, which is not rebuilt: a plain small default font.
package net.runelite.client.ui;

import java.awt.Font;

public final class FontManager {
	private FontManager() {
	}

	public static Font getRunescapeSmallFont() {
		return new Font(Font.SANS_SERIF, Font.PLAIN, 11);
	}
}
