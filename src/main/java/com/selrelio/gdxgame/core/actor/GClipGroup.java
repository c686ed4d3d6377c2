/*
 * setClip turns clipping on for good; before that, draw and hit fall through to Group. draw
 * applies the group transform before clipBegin, so the rectangle is taken in local coordinates.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group whose children are drawn, and hit, only inside the clip rectangle (local coordinates).
 */
public class GClipGroup extends Group {
	private boolean clip;
	private float clipX, clipY, clipW, clipH;

	public void setClip(float x, float y, float w, float h) {
		clip = true;
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!clip) {
			super.draw(batch, parentAlpha);
			return;
		}
		if (isTransform())
			applyTransform(batch, computeTransform());
		if (clipBegin(clipX, clipY, clipW, clipH)) {
			drawChildren(batch, parentAlpha);
			// Flushes while the scissor is still set, or batched children would be drawn after
			// clipEnd, unclipped.
			batch.flush();
			clipEnd();
		}
		if (isTransform())
			resetTransform(batch);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Right and bottom edges are exclusive: with clipX 0 and clipW 100, x 100 misses.
		if (clip && (x < clipX || x >= clipX + clipW || y < clipY || y >= clipY + clipH))
			return null;
		return super.hit(x, y, touchable);
	}
}
