package com.selrelio.gdxgame.core.assets;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;

/**
 * The game's shared assets: the font, the map-object atlas and frame animations, and the queueing
 * of everything the loading screen loads.
 */
public class MyAssets {
	/** Folder of the pack atlases, one per PAK_ASSETS.packNameStr row. */
	public static final String PACK_PATH = "pack/";

	/** The game font, flipped for the y-down stage. */
	public static BitmapFont font;

	/** textureAtlas/mapObjects, regions flipped; set when loading has finished. */
	public static TextureAtlas mapObjectsAtlas;

	/** Frame animations read by loadAnimation: name -> {frame region names, frame duration}. */
	private static final HashMap<String, JsonValue> animationData = new HashMap<String, JsonValue>();
	private static final HashMap<String, Animation<TextureRegion>> animations = new HashMap<String, Animation<TextureRegion>>();

	/** Loads font/font.fnt (flipped). Must run before the first screen. */
	public static void initFont() {
		FileHandle file = Gdx.files.internal(PAK_ASSETS.FONT_PATH + PAK_ASSETS.FONT_NAME[PAK_ASSETS.FONT_FONT]);
		if (file.exists()) {
			font = new BitmapFont(file, true);
		} else {
			Gdx.app.error("MyAssets", "missing " + file.path() + ", using the libGDX default font");
			font = new BitmapFont(true);
		}
		for (TextureRegion r : font.getRegions())
			r.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	/** Reads the frame-animation files (ANIMATION_PATH + name). */
	public static void loadAnimation(String[] names) {
		JsonReader reader = new JsonReader();
		for (String name : names) {
			FileHandle file = Gdx.files.internal(PAK_ASSETS.ANIMATION_PATH + name);
			if (!file.exists()) {
				Gdx.app.error("MyAssets", "missing " + file.path());
				continue;
			}
			for (JsonValue anim = reader.parse(file).child; anim != null; anim = anim.next)
				animationData.put(anim.name, anim);
		}
	}

	/**
	 * A frame animation of animation/mapObjects.json, frames from mapObjectsAtlas (available once
	 * loading has finished). Null if unknown.
	 */
	public static Animation<TextureRegion> getAnimation(String name) {
		Animation<TextureRegion> animation = animations.get(name);
		if (animation == null && mapObjectsAtlas != null && animationData.containsKey(name)) {
			JsonValue data = animationData.get(name);
			Array<TextureRegion> frames = new Array<TextureRegion>();
			for (String frame : data.get("frames").asStringArray()) {
				TextureRegion r = mapObjectsAtlas.findRegion(frame);
				if (r != null)
					frames.add(r);
			}
			animation = new Animation<TextureRegion>(data.getFloat("frameDuration", 0.1f), frames);
			animations.put(name, animation);
		}
		return animation;
	}

	/** Loads the tables and the saves (data part). */
	public static void loadGameData() {
		MyData.load();
	}

	/** Queues every asset read after the loading screen. */
	public static void loadGameAssets() {
		for (String[] pack : PAK_ASSETS.packNameStr)
			GAssetsManager.load(PACK_PATH + pack[2] + ".atlas", TextureAtlas.class);
		for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++) {
			if (MyAssetsTools.getPackName(i) == null)
				GAssetsManager.load(GAssetsManager.IMAGE_PATH + PAK_ASSETS.imageNameStr[i], Texture.class);
		}
		for (String name : PAK_ASSETS.TEXTUREATLAS_NAME)
			GAssetsManager.load(PAK_ASSETS.TEXTUREATLAS_PATH + name + ".atlas", TextureAtlas.class);
		for (String name : PAK_ASSETS.SOUND_NAME)
			GAssetsManager.load(PAK_ASSETS.SOUND_PATH + name, Sound.class);
	}
}
