/*
 * Builds the opening screen: it starts the looping background music, adds a CoinsView for the coin
 * total and purchase menu, and places a More Games button near the bottom that hands over to the
 * activity's moreGames.
 */
package com.evsara.vegasslotfree.Layers;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCLabel;

// The first scene's layer: the coins, the coin packs and More Games.
public class MainMenuLayer extends CCLayer
{
    public MainMenuLayer()
    {
        // SoundManager.initialize() must have run first, because playBackgroundMusic passes the
        // context that it stores.
        SoundManager.sharedSoundManager().playBackgroundMusic();
        addChild(new CoinsView());

        CCMenu menu = CCMenu.menu(CCMenuItemLabel.item(CCLabel.makeLabel("More Games", "sans-serif", 32), this, "moreGames"));
        menu.setPosition(480 * Macros.SCALE_X, 60 * Macros.SCALE_Y);
        addChild(menu);
    }

    public void moreGames(Object sender)
    {
        ((VegasSlotsActivity) VegasSlotsActivity.s_activity).moreGames();
    }
}
