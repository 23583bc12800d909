/*
 * Ids are plain ints, and what each one means is left to the implementer.
 */
package com.cbmg.temple.traingame2.tracker;

/**
 * Receives the ids of the screens that the game shows and of the events it reports.
 */
public interface GameTracker {
	void trackScreen(int stringId);

	void trackEvent(int stringId);
}
