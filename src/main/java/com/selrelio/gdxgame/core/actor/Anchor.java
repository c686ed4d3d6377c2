package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Anchors of MyImage, MyImgButton and GNumSprite: anchor = 3*h + v with h 0 left, 1 centre,
 * 2 right and v 0 top, 1 middle, 2 bottom (0 top-left, 4 centre, 5 centre/bottom). The actor's
 * x/y is the anchor point; the picture, its origin and its local coordinates start at the top-left
 * corner of the drawn rectangle.
 */
final class Anchor {
	private static final float[] PART = { 0, 0.5f, 1 };

	private Anchor() {
	}

	static float offX(int anchor, float width) {
		return width * PART[(anchor / 3) % 3];
	}

	static float offY(int anchor, float height) {
		return height * PART[anchor % 3];
	}

	/** Parent coordinates to local ones, for an actor whose drawn rectangle starts at (left, top). */
	static Vector2 parentToLocal(Actor a, float left, float top, Vector2 p) {
		float rotation = a.getRotation(), scaleX = a.getScaleX(), scaleY = a.getScaleY();
		float ox = a.getOriginX(), oy = a.getOriginY();
		if (rotation == 0) {
			if (scaleX == 1 && scaleY == 1) {
				p.x -= left;
				p.y -= top;
			} else {
				p.x = (p.x - left - ox) / scaleX + ox;
				p.y = (p.y - top - oy) / scaleY + oy;
			}
		} else {
			float cos = MathUtils.cosDeg(rotation), sin = MathUtils.sinDeg(rotation);
			float tox = p.x - left - ox, toy = p.y - top - oy;
			p.x = (tox * cos + toy * sin) / scaleX + ox;
			p.y = (tox * -sin + toy * cos) / scaleY + oy;
		}
		return p;
	}

	/** The inverse of parentToLocal. */
	static Vector2 localToParent(Actor a, float left, float top, Vector2 p) {
		float rotation = -a.getRotation(), scaleX = a.getScaleX(), scaleY = a.getScaleY();
		float ox = a.getOriginX(), oy = a.getOriginY();
		if (rotation == 0) {
			if (scaleX == 1 && scaleY == 1) {
				p.x += left;
				p.y += top;
			} else {
				p.x = (p.x - ox) * scaleX + ox + left;
				p.y = (p.y - oy) * scaleY + oy + top;
			}
		} else {
			float cos = MathUtils.cosDeg(rotation), sin = MathUtils.sinDeg(rotation);
			float tox = (p.x - ox) * scaleX, toy = (p.y - oy) * scaleY;
			p.x = (tox * cos + toy * sin) + ox + left;
			p.y = (tox * -sin + toy * cos) + oy + top;
		}
		return p;
	}

	/**
	 * The part (x, y, w, h) of region r, x/y counted from its top-left in texture pixels, flipped
	 * as r is.
	 */
	static TextureRegion sub(TextureRegion r, TextureRegion out, int x, int y, int w, int h) {
		int left = Math.round(Math.min(r.getU(), r.getU2()) * r.getTexture().getWidth());
		int top = Math.round(Math.min(r.getV(), r.getV2()) * r.getTexture().getHeight());
		if (out == null)
			out = new TextureRegion();
		out.setTexture(r.getTexture());
		out.setRegion(left + x, top + y, w, h);
		out.flip(r.isFlipX(), r.isFlipY());
		return out;
	}
}
