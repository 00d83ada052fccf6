/*
 * Keeps one lazily made instance that plays, pauses and stops the looping background track through
 * cocos2d's shared SoundEngine. initialize() must be called once the activity exists, because the
 * context it stores is what playBackgroundMusic passes.
 */
package com.evsara.vegasslotfree.common;

import android.content.Context;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.zallavel.safarianimalslots.R;

import org.cocos2d.sound.SoundEngine;

public class SoundManager
{
    private static SoundManager soundManager;
    private Context context;

    public static SoundManager sharedSoundManager()
    {
        if (soundManager == null) soundManager = new SoundManager();
        return soundManager;
    }

    public void initialize()
    {
        context = VegasSlotsActivity.s_activity;
    }

    public void playBackgroundMusic()
    {
        // The final true makes the track loop until it is paused or stopped.
        SoundEngine.sharedEngine().playSound(context, R.raw.background, true);
    }

    public void pauseMusic()
    {
        SoundEngine.sharedEngine().pauseSound();
    }

    public void stopMusic()
    {
        SoundEngine.sharedEngine().stopSound();
    }
}
