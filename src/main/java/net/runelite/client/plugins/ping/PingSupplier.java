/*
 * Yields one ping in milliseconds; PingPanel shows negatives and exceptions as disconnected.
 */
package net.runelite.client.plugins.ping;

@FunctionalInterface
interface PingSupplier {
	long getPingMs() throws Exception;
}
