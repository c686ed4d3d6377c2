/*
 * Builds a MyImage from the file at MyUITools.downloadName, giving null both when the file is
 * absent and when loading it fails.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import java.io.File;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.gdxgame.core.actor.MyImage;

/**
 * 下载的二维码图片：从本地文件downloadName读出，没有下载过时返回null
 */
public class DownloadTools {

	public MyImage getImage() {
		File file = new File(MyUITools.downloadName);
		if (!file.exists())
			return null;
		try {
			TextureRegion region = new TextureRegion(new Texture(new com.badlogic.gdx.files.FileHandle(file)));
			// Flips the region vertically before it is wrapped.
			region.flip(false, true);
			return new MyImage(region, 424, 240, 4);
		} catch (Exception e) {
			return null;
		}
	}
}
