// Stand-in for AndEngine's GLHelper: only the projection reset that a camera override calls from
// a renderer, which the stand-in does not have.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void setProjectionIdentityMatrix(final GL10 pGL) {
		pGL.glMatrixMode(GL10.GL_PROJECTION);
		pGL.glLoadIdentity();
	}
}
