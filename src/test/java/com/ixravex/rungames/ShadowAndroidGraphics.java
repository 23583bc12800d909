/*
 * Once Robolectric registers this shadow, it calls this method in place of
 * AndroidGraphics.checkGL20; isInAndroidSdk is false because that class comes from libGDX.
 */
package com.ixravex.rungames;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's GL: the JVM has no EGL to ask for OpenGL ES 2.0, so the check answers
 * as a device that has it.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
	  return true;
	}
}
