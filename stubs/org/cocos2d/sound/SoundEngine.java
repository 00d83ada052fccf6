/* Stand-in for cocos2d-android's sound engine: keeps which sound plays and whether it is paused; no audio is driven. */
package org.cocos2d.sound;

import android.content.Context;

public class SoundEngine {
    private static SoundEngine sharedEngine;
    private int sound;
    private boolean paused;

    public static SoundEngine sharedEngine() {
        if (sharedEngine == null) sharedEngine = new SoundEngine();
        return sharedEngine;
    }

    public void playSound(Context context, int resId, boolean loop) {
        sound = resId;
        paused = false;
    }

    public void pauseSound() { paused = true; }

    public void resumeSound() { paused = false; }

    public void stopSound() { sound = 0; }

    public int getSound() { return sound; }

    public boolean isPlaying() { return sound != 0 && !paused; }
}
