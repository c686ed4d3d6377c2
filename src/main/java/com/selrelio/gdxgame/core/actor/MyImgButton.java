package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/**
 * A named, touchable image; taps are routed by the listeners of its parents through its name.
 */
public class MyImgButton extends MyImage {

	public MyImgButton(TextureRegion region, float x, float y, String name, int anchor) {
		super(region, x, y, anchor);
		setName(name);
		setTouchable(Touchable.enabled);
	}

	public MyImgButton(int imgIndex, float x, float y, String name, int anchor) {
		this(MyAssetsTools.getRegion(imgIndex), x, y, name, anchor);
	}
}
