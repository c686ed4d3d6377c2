/*
 * Keeps one lazily built GParticleSystem template per particle name, in arrays indexed like
 * PAK_ASSETS.UIPARTICLE_NAME and GAMEPARTICLE_NAME. getUIp and getGAp fetch the matching atlas on
 * first need, then build and cache the template.
 */
package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSystem;

/**
 * Particle templates: UIparticle/*.px with atlas uiParticle, gameParticle/*.px with atlas
 * gameParticle. A template is read on its first use.
 */
public class MyParticleTools {
	private static final GParticleSystem[] uiParticles = new GParticleSystem[PAK_ASSETS.UIPARTICLE_NAME.length];
	private static final GParticleSystem[] gameParticles = new GParticleSystem[PAK_ASSETS.GAMEPARTICLE_NAME.length];
	private static TextureAtlas uiAtlas;
	private static TextureAtlas gameAtlas;

	public static void initUIparticle() {
		uiAtlas = GAssetsManager.getAtlas(PAK_ASSETS.TEXTUREATLAS_PATH + PAK_ASSETS.TEXTUREATLAS_NAME[PAK_ASSETS.TEXTUREATLAS_UIPARTICLE] + ".atlas");
	}

	public static void initGAMEparticle() {
		gameAtlas = GAssetsManager.getAtlas(PAK_ASSETS.TEXTUREATLAS_PATH + PAK_ASSETS.TEXTUREATLAS_NAME[PAK_ASSETS.TEXTUREATLAS_GAMEPARTICLE] + ".atlas");
	}

	/** Template of UIPARTICLE_NAME[id]. */
	public static GParticleSystem getUIp(int id) {
		// An id outside the name array throws ArrayIndexOutOfBoundsException here.
		if (uiParticles[id] == null) {
			// The atlas is fetched only while still null, so after a failed fetch it is tried
			// again for the next uncached template.
			if (uiAtlas == null)
				initUIparticle();
			uiParticles[id] = new GParticleSystem(PAK_ASSETS.UIPARTICLE_PATH + PAK_ASSETS.UIPARTICLE_NAME[id], uiAtlas);
		}
		return uiParticles[id];
	}

	/** Template of GAMEPARTICLE_NAME[id]. */
	public static GParticleSystem getGAp(int id) {
		if (gameParticles[id] == null) {
			if (gameAtlas == null)
				initGAMEparticle();
			gameParticles[id] = new GParticleSystem(PAK_ASSETS.GAMEPARTICLE_PATH + PAK_ASSETS.GAMEPARTICLE_NAME[id], gameAtlas);
		}
		return gameParticles[id];
	}
}
