package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * The InputListener the pop-ups subclass.
 */
public class MyInputListener extends InputListener {
}
