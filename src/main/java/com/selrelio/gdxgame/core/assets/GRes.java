/*
 * Resolves a bundled file name to an internal handle without checking that it exists.
 */
package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Bundled files.
 */
public class GRes {
	public static FileHandle openFileHandle(String fileName) {
		return Gdx.files.internal(fileName);
	}
}
