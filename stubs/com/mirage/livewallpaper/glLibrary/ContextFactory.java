// Stand-in for the GL library's context factory: an EGL context of this GLES version.
package com.mirage.livewallpaper.glLibrary;

import android.opengl.GLSurfaceView;
import javax.microedition.khronos.egl.*;

public class ContextFactory implements GLSurfaceView.EGLContextFactory {
	private final int version;
	public ContextFactory(int version) { this.version = version; }
	public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
		int[] attribs = {0x3098 /* EGL_CONTEXT_CLIENT_VERSION */, version, EGL10.EGL_NONE};
		return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribs);
	}
	public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) { egl.eglDestroyContext(display, context); }
}
