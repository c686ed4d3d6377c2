package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A particle template: one effect file with a pool of its effects. An effect that cannot be read
 * leaves the template empty; its sprites then draw nothing.
 */
public class GParticleSystem {
	private ParticleEffectPool pool;

	public GParticleSystem(String fileName, TextureAtlas atlas) {
		FileHandle file = Gdx.files.internal(fileName);
		try {
			ParticleEffect effect = new ParticleEffect();
			effect.load(file, atlas);
			pool = new ParticleEffectPool(effect, 2, 50);
		} catch (Exception e) {
			Gdx.app.error("GParticleSystem", "cannot load " + fileName + ": " + e);
		}
	}

	/** A new started effect at (x, y), added to parent. */
	public GParticleSprite create(float x, float y, Group parent) {
		GParticleSprite sprite = new GParticleSprite(pool == null ? null : pool.obtain());
		sprite.setPosition(x, y);
		parent.addActor(sprite);
		return sprite;
	}
}
