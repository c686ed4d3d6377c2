package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor drawing one pooled particle effect at its position, rotated and scaled with the actor.
 * The effect is mirrored in Y, so it looks as authored on the y-down stage. A finished effect that
 * is not continuous frees itself.
 */
public class GParticleSprite extends Actor {
	private PooledEffect effect;
	private final Matrix4 oldTransform = new Matrix4();
	private final Matrix4 transform = new Matrix4();

	GParticleSprite(PooledEffect effect) {
		this.effect = effect;
		if (effect != null)
			effect.start();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (effect == null)
			return;
		effect.update(delta);
		if (effect.isComplete())
			free();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (effect == null)
			return;
		oldTransform.set(batch.getTransformMatrix());
		transform.set(oldTransform).translate(getX(), getY(), 0).rotate(0, 0, 1, getRotation()).scale(getScaleX(), -getScaleY(), 1);
		batch.setTransformMatrix(transform);
		effect.draw(batch);
		batch.setTransformMatrix(oldTransform);
	}

	/** Stops the effect, returns it to its pool and removes this actor. */
	public void free() {
		remove();
		if (effect != null) {
			effect.free();
			effect = null;
		}
	}
}
