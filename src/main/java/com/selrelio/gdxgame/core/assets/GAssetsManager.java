package com.selrelio.gdxgame.core.assets;

import java.util.HashMap;
import java.util.HashSet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Static wrapper of one libGDX AssetManager. Files are internal. Everything handed to actors is
 * flipped in Y once (the stage is y-down).
 */
public class GAssetsManager {
	/** Folder of the 13 loose images (PAK_ASSETS.imageNameStr 645..657). */
	public static final String IMAGE_PATH = "image/";

	private static AssetManager manager;
	private static final HashSet<TextureAtlas> flippedAtlases = new HashSet<TextureAtlas>();
	private static final HashMap<String, Object> direct = new HashMap<String, Object>();
	private static final HashMap<String, TextureRegion> looseRegions = new HashMap<String, TextureRegion>();

	private static AssetManager getManager() {
		if (manager == null) {
			manager = new AssetManager();
			manager.setErrorListener(new AssetErrorListener() {
				@Override
				public void error(AssetDescriptor asset, Throwable throwable) {
					Gdx.app.error("GAssetsManager", "cannot load " + asset.fileName, throwable);
				}
			});
		}
		return manager;
	}

	/** Queues a file if it exists (a missing file is reported and skipped). */
	public static <T> void load(String fileName, Class<T> type) {
		if (!Gdx.files.internal(fileName).exists()) {
			Gdx.app.error("GAssetsManager", "missing " + fileName);
			return;
		}
		if (type == Texture.class) {
			TextureLoader.TextureParameter p = new TextureLoader.TextureParameter();
			p.minFilter = Texture.TextureFilter.Linear;
			p.magFilter = Texture.TextureFilter.Linear;
			getManager().load(fileName, Texture.class, p);
		} else {
			getManager().load(fileName, type);
		}
	}

	/** Advances the asynchronous loading by one step. */
	public static boolean update() {
		return getManager().update();
	}

	/** Loading progress in percent, 0..100. */
	public static float getProgress() {
		return getManager().getProgress() * 100;
	}

	public static boolean isFinished() {
		return getManager().isFinished();
	}

	/**
	 * A loaded asset. One the manager has not loaded yet is read now, outside the manager
	 * (Texture and TextureAtlas only). Null if the file does not exist or cannot be read.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T get(String fileName, Class<T> type) {
		AssetManager m = getManager();
		if (m.isLoaded(fileName, type))
			return m.get(fileName, type);
		Object asset = direct.get(fileName);
		if (asset == null) {
			FileHandle file = Gdx.files.internal(fileName);
			if (!file.exists()) {
				Gdx.app.error("GAssetsManager", "missing " + fileName);
				return null;
			}
			try {
				if (type == Texture.class) {
					Texture texture = new Texture(file);
					texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
					asset = texture;
				} else if (type == TextureAtlas.class) {
					asset = new TextureAtlas(file);
				}
			} catch (Exception e) {
				Gdx.app.error("GAssetsManager", "cannot load " + fileName, e);
			}
			if (asset == null)
				return null;
			direct.put(fileName, asset);
		}
		return (T) asset;
	}

	/** An atlas as loaded (regions not flipped), e.g. for particle effects. */
	public static TextureAtlas getAtlas(String fileName) {
		return get(fileName, TextureAtlas.class);
	}

	/** textureAtlas/name.atlas with its regions flipped for the y-down stage. */
	public static TextureAtlas getTextureAtlas(String name) {
		TextureAtlas atlas = getAtlas(PAK_ASSETS.TEXTUREATLAS_PATH + name + ".atlas");
		if (atlas != null && flippedAtlases.add(atlas)) {
			for (AtlasRegion r : atlas.getRegions())
				r.flip(false, true);
		}
		return atlas;
	}

	/** A loose image under image/ by its file name, flipped; loaded now if needed. */
	public static TextureRegion getTextureRegion(String fileName) {
		TextureRegion region = looseRegions.get(fileName);
		if (region == null) {
			Texture texture = get(IMAGE_PATH + fileName, Texture.class);
			if (texture == null)
				return null;
			region = new TextureRegion(texture);
			region.flip(false, true);
			looseRegions.put(fileName, region);
		}
		return region;
	}

	/** A sound already loaded by the manager, or null. */
	public static Sound getSound(String fileName) {
		AssetManager m = getManager();
		return m.isLoaded(fileName, Sound.class) ? m.get(fileName, Sound.class) : null;
	}
}
