package net.runelite.client.rs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ClientUpdateCheckModeTest {

	@Test
	public void clientModesShareOneUrlAndServerModesHaveTheirOwn() {
		final String clientUrl = ClientUpdateCheckMode.valueOf("AUTO").getURL();
		final Set<String> serverUrls = new HashSet<>();
		for (final ClientUpdateCheckMode mode : ClientUpdateCheckMode.values()) {
			final String url = ClientUpdateCheckMode.valueOf(mode.name()).getURL();
			if (mode.name().startsWith("RSPS_")) {
				assertNotEquals(clientUrl, url);
				assertTrue(serverUrls.add(url));
			} else {
				assertEquals(clientUrl, url);
			}
		}
		assertEquals(3, serverUrls.size());
		assertThrows(IllegalArgumentException.class, () -> ClientUpdateCheckMode.valueOf("UNKNOWN"));
	}
}
