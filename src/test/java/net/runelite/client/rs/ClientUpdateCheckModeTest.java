/*
 * Checks ClientUpdateCheckMode's URLs: every mode without the RSPS_ prefix returns AUTO's URL, and
 * the RSPS_ modes return three distinct URLs, none of them AUTO's.
 */
package net.runelite.client.rs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ClientUpdateCheckModeTest {

	@Test
	public void clientModesShareOneUrlAndServerModesHaveTheirOwn() {
		final String clientUrl = ClientUpdateCheckMode.valueOf("AUTO").getURL();
		final Set<String> serverUrls = new HashSet<>();
		for (final ClientUpdateCheckMode mode : ClientUpdateCheckMode.values()) {
			if (mode.name().startsWith("RSPS_")) {
				serverUrls.add(mode.getURL());
			} else {
				assertEquals(clientUrl, mode.getURL());
			}
		}
		// The set keeps one copy of each URL, so two RSPS_ modes sharing a URL would count once.
		assertEquals(3, serverUrls.size());
		assertFalse(serverUrls.contains(clientUrl));
		assertThrows(IllegalArgumentException.class, () -> ClientUpdateCheckMode.valueOf("UNKNOWN"));
	}
}
