package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A filled rectangle in the actor colour (dim masks). Touchable, so a mask takes the taps meant
 * for what lies beneath it.
 */
public class GShapeSprite extends Actor {
	private static TextureRegion white;

	/** Sets the rectangle; it is the actor's bounds. */
	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		setBounds(x, y, w, h);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			white = new TextureRegion(new Texture(pixmap));
			pixmap.dispose();
		}
		Color c = getColor();
		Color old = batch.getColor().cpy();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(white, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setColor(old);
	}
}
