package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;

public class MyUItools {

	/** Resumes the game: every layer acts again and MyFail.isPause is cleared. */
	public static void setALLRun() {
		for (GLayer layer : GLayer.values())
			GStage.getLayer(layer).setPause(false);
		MyFail.isPause = false;
	}

	/**
	 * Drag-to-scroll: dragging moves target along x (horizontal) or y with the pointer, once the
	 * drag exceeds minDrag px, kept within [-(contentLen - viewLen), 0].
	 */
	public static InputListener getMoveListener(final Actor target, final float contentLen, final float viewLen, final float minDrag, final boolean horizontal) {
		return new InputListener() {
			private float startPointer, startPos;
			private boolean dragging;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				startPointer = horizontal ? event.getStageX() : event.getStageY();
				startPos = horizontal ? target.getX() : target.getY();
				dragging = false;
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				float d = (horizontal ? event.getStageX() : event.getStageY()) - startPointer;
				if (!dragging && Math.abs(d) < minDrag)
					return;
				dragging = true;
				float pos = MathUtils.clamp(startPos + d, -Math.max(0, contentLen - viewLen), 0);
				if (horizontal)
					target.setX(pos);
				else
					target.setY(pos);
			}
		};
	}
}
