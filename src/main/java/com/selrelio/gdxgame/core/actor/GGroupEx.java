package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;

/**
 * A container that can be freed.
 */
public class GGroupEx extends Group {

	/** Removes this group and empties it, returning particle effects inside to their pools. */
	public void free() {
		remove();
		freeParticles(this);
		clearChildren();
		clearActions();
		clearListeners();
	}

	private static void freeParticles(Group group) {
		for (Actor actor : group.getChildren().toArray(Actor.class)) {
			if (actor instanceof GParticleSprite)
				((GParticleSprite) actor).free();
			else if (actor instanceof Group)
				freeParticles((Group) actor);
		}
	}
}
