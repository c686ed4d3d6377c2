package com.selrelio.gdxgame.core.assets;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Images of PAK_ASSETS.imageNameStr by index or file name. Packed images come from
 * pack/&lt;packName&gt;.atlas (region = file name without extension), the others are loose files.
 * Every region is a flipped copy, made once and cached.
 */
public class MyAssetsTools {
	private static final TextureRegion[] regions = new TextureRegion[PAK_ASSETS.imageNameStr.length];
	private static HashMap<String, Integer> indexByName;

	/** The pack of image i, or null for a loose image. */
	public static String getPackName(int i) {
		for (String[] pack : PAK_ASSETS.packNameStr) {
			if (Integer.parseInt(pack[0]) <= i && i < Integer.parseInt(pack[1]))
				return pack[2];
		}
		return null;
	}

	public static TextureRegion getRegion(int imgIndex) {
		TextureRegion region = regions[imgIndex];
		if (region != null)
			return region;
		String fileName = PAK_ASSETS.imageNameStr[imgIndex];
		String packName = getPackName(imgIndex);
		if (packName == null) {
			region = GAssetsManager.getTextureRegion(fileName);
		} else {
			TextureAtlas atlas = GAssetsManager.getAtlas(MyAssets.PACK_PATH + packName + ".atlas");
			TextureRegion found = atlas == null ? null : atlas.findRegion(fileName.substring(0, fileName.lastIndexOf('.')));
			if (found != null) {
				region = new TextureRegion(found);
				region.flip(false, true);
			}
		}
		if (region == null)
			Gdx.app.error("MyAssetsTools", "no image " + imgIndex + " " + fileName);
		regions[imgIndex] = region;
		return region;
	}

	/** An image by its file name with extension, e.g. "gift19.png". */
	public static TextureRegion getRegion(String fileName) {
		if (indexByName == null) {
			indexByName = new HashMap<String, Integer>();
			for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++)
				indexByName.put(PAK_ASSETS.imageNameStr[i], i);
		}
		Integer i = indexByName.get(fileName);
		if (i == null) {
			Gdx.app.error("MyAssetsTools", "no image " + fileName);
			return null;
		}
		return getRegion(i);
	}
}
