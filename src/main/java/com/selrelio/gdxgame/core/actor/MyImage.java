package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/**
 * An image whose x/y is its anchor point (see Anchor); not touchable unless enabled.
 */
public class MyImage extends Actor {
	private TextureRegion region;
	private final int anchor;
	private boolean clip;
	private int clipX, clipY, clipW, clipH;
	private TextureRegion clipRegion;

	public MyImage(TextureRegion region, float x, float y, int anchor) {
		this.anchor = anchor;
		setTouchable(Touchable.disabled);
		setTextureRegion(region);
		setPosition(x, y);
	}

	public MyImage(int imgIndex, float x, float y, int anchor) {
		this(MyAssetsTools.getRegion(imgIndex), x, y, anchor);
	}

	/** A loose image by file name (e.g. "bg.jpg"), loaded now if needed. */
	public MyImage(String fileName, float x, float y, int anchor) {
		this(GAssetsManager.getTextureRegion(fileName), x, y, anchor);
	}

	public MyImage(TextureRegion region, float x, float y, String name, int anchor, Touchable touchable) {
		this(region, x, y, anchor);
		setName(name);
		setTouchable(touchable);
	}

	/** Swaps the picture; the anchor point stays, the size becomes the region's. */
	public void setTextureRegion(TextureRegion region) {
		this.region = region;
		if (region != null)
			setSize(region.getRegionWidth(), region.getRegionHeight());
		else
			setSize(0, 0);
	}

	/**
	 * Draws only the texture-pixel rectangle (srcX, srcY, w, h) of the picture (top row srcY), in
	 * the place where that part of the full picture lies. The actor size is unchanged.
	 */
	public void setClipArea(float srcX, float srcY, float w, float h) {
		clip = true;
		clipX = Math.round(srcX);
		clipY = Math.round(srcY);
		clipW = Math.round(w);
		clipH = Math.round(h);
	}

	/** Pulses forever between scale 1 and scale, about the centre. */
	public void standOut(float scale) {
		setOrigin(getWidth() / 2, getHeight() / 2);
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
	}

	/** MyImage never culls what lies outside a clip area, so there is nothing to switch. */
	public void setCanDrawOutside(boolean canDrawOutside) {
	}

	private float left() {
		return getX() - Anchor.offX(anchor, getWidth());
	}

	private float top() {
		return getY() - Anchor.offY(anchor, getHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null)
			return;
		Color c = getColor();
		Color old = batch.getColor().cpy();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float x = left(), y = top();
		if (!clip) {
			batch.draw(region, x, y, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		} else if (clipW > 0 && clipH > 0) {
			int regionLeft = Math.round(Math.min(region.getU(), region.getU2()) * region.getTexture().getWidth());
			int regionTop = Math.round(Math.min(region.getV(), region.getV2()) * region.getTexture().getHeight());
			float dx = clipX - regionLeft, dy = clipY - regionTop;
			clipRegion = Anchor.sub(region, clipRegion, (int) dx, (int) dy, clipW, clipH);
			batch.draw(clipRegion, x + dx, y + dy, getOriginX() - dx, getOriginY() - dy, clipW, clipH, getScaleX(), getScaleY(), getRotation());
		}
		batch.setColor(old);
	}

	@Override
	public Vector2 parentToLocalCoordinates(Vector2 parentCoords) {
		return Anchor.parentToLocal(this, left(), top(), parentCoords);
	}

	@Override
	public Vector2 localToParentCoordinates(Vector2 localCoords) {
		return Anchor.localToParent(this, left(), top(), localCoords);
	}
}
