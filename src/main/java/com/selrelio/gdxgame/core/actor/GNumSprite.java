/*
 * The constructor cuts the strip into equal glyph regions once. setNum stores the text and resizes
 * the actor to its drawn width, and left/top use that size to place the anchored picture, so draw
 * and both coordinate conversions follow the current text.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;

/**
 * A number drawn from a strip image of 10 + extra.length() equal glyphs: the digits 0-9, then
 * the characters of extra in order. x/y is the anchor point (see Anchor); the size is the size of
 * the drawn text. Not touchable unless enabled.
 */
public class GNumSprite extends Actor {
	private final TextureRegion[] glyphs;
	private final String extra;
	private final int spacing;
	private final int anchor;
	private final int glyphWidth, glyphHeight;
	private String text = "";

	public GNumSprite(TextureRegion strip, String num, String extra, int spacing, int anchor) {
		this.extra = extra == null ? "" : extra;
		this.spacing = spacing;
		this.anchor = anchor;
		int count = 10 + this.extra.length();
		// Integer division drops leftover pixels: a 125-pixel strip with no extra gives 10 glyphs
		// of 12, leaving the last 5 columns unused.
		glyphWidth = strip == null ? 0 : strip.getRegionWidth() / count;
		glyphHeight = strip == null ? 0 : strip.getRegionHeight();
		glyphs = new TextureRegion[count];
		if (strip != null) {
			for (int i = 0; i < count; i++)
				glyphs[i] = Anchor.sub(strip, null, i * glyphWidth, 0, glyphWidth, glyphHeight);
		}
		setTouchable(Touchable.disabled);
		// Runs last, since setNum sizes the actor from glyphWidth and glyphHeight.
		setNum(num);
	}

	public GNumSprite(TextureRegion strip, int num, String extra, int spacing, int anchor) {
		this(strip, String.valueOf(num), extra, spacing, anchor);
	}

	public GNumSprite(int imgIndex, int num, int spacing, int anchor) {
		this(MyAssetsTools.getRegion(imgIndex), String.valueOf(num), "", spacing, anchor);
	}

	public void setNum(int num) {
		setNum(String.valueOf(num));
	}

	public void setNum(String num) {
		text = num == null ? "" : num;
		// Height stays glyphHeight even for empty text, whose width is 0.
		setSize(getNumImageWidth(), glyphHeight);
	}

	/** The number shown (0 if the text is not a whole number). */
	public int getNum() {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Width of the drawn text. */
	public float getNumImageWidth() {
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			// A character with no glyph, such as '-' when extra lacks it, is skipped and takes no
			// width.
			if (glyphIndex(text.charAt(i)) >= 0)
				n++;
		}
		// Spacing falls only between glyphs: "123" with 20-pixel glyphs and spacing 2 is 3*20 +
		// 2*2 = 64.
		return n == 0 ? 0 : n * glyphWidth + (n - 1) * spacing;
	}

	private int glyphIndex(char c) {
		if (c >= '0' && c <= '9')
			return c - '0';
		int k = extra.indexOf(c);
		return k < 0 ? -1 : 10 + k;
	}

	private float left() {
		return getX() - Anchor.offX(anchor, getWidth());
	}

	private float top() {
		return getY() - Anchor.offY(anchor, getHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (glyphWidth == 0)
			return;
		Color c = getColor();
		// Copies the batch colour so it can be restored after tinting.
		Color old = batch.getColor().cpy();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float left = left(), top = top(), gx = 0;
		for (int i = 0; i < text.length(); i++) {
			int g = glyphIndex(text.charAt(i));
			if (g < 0)
				continue;
			// The origin is shifted back by gx, so every glyph rotates and scales about the one
			// actor origin and the number stays rigid.
			batch.draw(glyphs[g], left + gx, top, getOriginX() - gx, getOriginY(), glyphWidth, glyphHeight, getScaleX(), getScaleY(), getRotation());
			gx += glyphWidth + spacing;
		}
		batch.setColor(old);
	}

	@Override
	public Vector2 parentToLocalCoordinates(Vector2 parentCoords) {
		// Left/top come from the current size, so hits follow the text width.
		return Anchor.parentToLocal(this, left(), top(), parentCoords);
	}

	@Override
	public Vector2 localToParentCoordinates(Vector2 localCoords) {
		return Anchor.localToParent(this, left(), top(), localCoords);
	}
}
