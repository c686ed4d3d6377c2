package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An action run every frame until act returns true. Keeps no state of its own, so it can be
 * restarted (e.g. inside Actions.repeat).
 */
public abstract class GSimpleAction extends Action {

	public interface GActInterface {
		/** @return true when finished; actor is the actor the action runs on. */
		boolean run(float delta, Actor actor);
	}

	/** An action whose act returns callback.run(delta, actor). */
	public static Action simpleAction(final GActInterface callback) {
		return new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				return callback.run(delta, getActor());
			}
		};
	}
}
