/*
 * Holds the tracker it is constructed with and, on every frame, fills the colour buffer with one
 * fixed colour.
 */
package com.cbmg.temple.traingame2;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.cbmg.temple.traingame2.tracker.GameTracker;

/**
 * Stands in for the platformer, whose levels and art are not among these files: it is built with
 * the tracker that the game reports to, and its screen is cleared to one solid colour.
 */
public class SuperPlatformer extends ApplicationAdapter {
	private final GameTracker tracker;

	public SuperPlatformer(GameTracker tracker) {
	  this.tracker = tracker;
	}

	@Override
	public void render() {
	  // glClearColor only sets the colour, and glClear then fills the buffer with it, so this
	  // order is needed.
	  Gdx.gl.glClearColor(0.2f, 0.5f, 0.8f, 1f);
	  Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
}
