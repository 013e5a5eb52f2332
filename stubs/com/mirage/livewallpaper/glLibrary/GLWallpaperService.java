// Stand-in for the GL wallpaper library: its engine keeps its GL parts, renders nothing.
package com.mirage.livewallpaper.glLibrary;

import android.opengl.GLSurfaceView.*;
import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {
	public class GLEngine extends Engine {
		private EGLContextFactory glContextFactory;
		private EGLConfigChooser glConfigChooser;
		private Renderer glRenderer;
		private int glRenderMode;
		public GLEngine(GLWallpaperService service) {}
		public void setEGLContextFactory(EGLContextFactory factory) { glContextFactory = factory; }
		public void setEGLConfigChooser(EGLConfigChooser chooser) { glConfigChooser = chooser; }
		public void setRenderer(Renderer renderer) { glRenderer = renderer; }
		public void setRenderMode(int mode) { glRenderMode = mode; }
	}
}
