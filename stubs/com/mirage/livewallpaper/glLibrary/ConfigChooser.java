// Stand-in for the GL library's config chooser: an EGL config of these sizes.
package com.mirage.livewallpaper.glLibrary;

import static javax.microedition.khronos.egl.EGL10.*;

import android.opengl.GLSurfaceView;
import javax.microedition.khronos.egl.*;

public class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
	private final int[] spec;
	public ConfigChooser(int r, int g, int b, int a, int depth, int stencil) {
		spec = new int[] {EGL_RED_SIZE, r, EGL_GREEN_SIZE, g, EGL_BLUE_SIZE, b, EGL_ALPHA_SIZE, a, EGL_DEPTH_SIZE, depth, EGL_STENCIL_SIZE, stencil, EGL_NONE};
	}
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		EGLConfig[] configs = new EGLConfig[1];
		egl.eglChooseConfig(display, spec, configs, 1, new int[1]);
		return configs[0];
	}
}
