/* Stand-in for cocos2d-android's director: keeps the view, the screen size, the running scene
   and whether it is paused; it draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static CCDirector sharedDirector;
    private CCGLSurfaceView view;
    private CGSize screenSize;
    private CCScene runningScene;
    private boolean paused;

    public static CCDirector sharedDirector() {
        if (sharedDirector == null) sharedDirector = new CCDirector();
        return sharedDirector;
    }

    public void attachInView(CCGLSurfaceView view) { this.view = view; }

    public void setDeviceOrientation(int orientation) { }

    public CGSize winSize() {
        return screenSize != null ? screenSize : CGSize.make(view.getWidth(), view.getHeight());
    }

    public void setScreenSize(float width, float height) { screenSize = CGSize.make(width, height); }

    public void setAnimationInterval(double interval) { }

    public void setDisplayFPS(boolean display) { }

    public void runWithScene(CCScene scene) { runningScene = scene; }

    public CCScene getRunningScene() { return runningScene; }

    public boolean getIsPaused() { return paused; }

    public void onPause() { paused = true; }

    public void onResume() { paused = false; }

    /* Ends the game: the scene stops running and the screen size is forgotten. */
    public void end() {
        runningScene = null;
        screenSize = null;
    }
}
