package com.selrelio.gdxgame.core.util;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;

/**
 * Sound effects (PAK_ASSETS.SOUND_NAME by index) and the one background music. A missing or
 * unplayable file is skipped.
 */
public class GSound {
	private static final HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	private static Music music;

	/** Plays sound id once, unless the sound setting is off. */
	public static void playSound(int id) {
		if (MyData.gameData != null && !MyData.gameData.isSound())
			return;
		Sound sound = getSound(PAK_ASSETS.SOUND_PATH + PAK_ASSETS.SOUND_NAME[id]);
		if (sound != null)
			sound.play();
	}

	private static Sound getSound(String path) {
		if (sounds.containsKey(path))
			return sounds.get(path);
		Sound sound = null;
		try {
			sound = GAssetsManager.getSound(path);
			if (sound == null) {
				FileHandle file = Gdx.files.internal(path);
				if (file.exists())
					sound = Gdx.audio.newSound(file);
			}
		} catch (Exception e) {
			Gdx.app.error("GSound", "cannot load " + path + ": " + e);
		}
		sounds.put(path, sound);
		return sound;
	}

	/** Replaces the current music with sound/fileName; does not start it. */
	public static void initMusic(String fileName) {
		if (music != null) {
			music.stop();
			music.dispose();
			music = null;
		}
		FileHandle file = Gdx.files.internal(PAK_ASSETS.SOUND_PATH + fileName);
		try {
			if (file.exists())
				music = Gdx.audio.newMusic(file);
		} catch (Exception e) {
			Gdx.app.error("GSound", "cannot load " + file.path() + ": " + e);
		}
	}

	/** Plays the current music; does nothing while it is already playing. */
	public static void playMusic(boolean loop) {
		if (music == null)
			return;
		music.setLooping(loop);
		if (!music.isPlaying())
			music.play();
	}

	public static void pauseMusic() {
		if (music != null)
			music.pause();
	}
}
