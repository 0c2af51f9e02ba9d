/*
 * Each update-check mode carries the address of a jav_config file, which getURL returns. The first
 * four modes share one address, and each of the three RSPS modes has its own.
 */
package net.runelite.client.rs;

public enum ClientUpdateCheckMode {

	AUTO("http://oldschool.runescape.com/jav_config.ws"),
	NONE("http://oldschool.runescape.com/jav_config.ws"),
	VANILLA("http://oldschool.runescape.com/jav_config.ws"),
	RUNELITE("http://oldschool.runescape.com/jav_config.ws"),
	RSPS_LOCAL("https://config.example/dev-jav_config.ws"),
	RSPS_BETA("https://config.example/beta-jav_config.ws"),
	RSPS_HOSTED("https://config.example/jav_config.ws");

	final String url;

	ClientUpdateCheckMode(final String url) {
		this.url = url;
	}

	public String getURL() {
		return url;
	}

}
