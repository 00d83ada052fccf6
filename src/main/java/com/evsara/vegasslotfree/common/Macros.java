package com.evsara.vegasslotfree.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class Macros
{
    // The game is designed for 960x640; what it shows is placed with these scales.
    public static float SCALE_X = 1;
    public static float SCALE_Y = 1;

    public static void INIT_SIZE_SCALE()
    {
        CGSize size = CCDirector.sharedDirector().winSize();
        SCALE_X = size.width / 960;
        SCALE_Y = size.height / 640;
    }
}
