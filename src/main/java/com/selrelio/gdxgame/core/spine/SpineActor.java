/*
 * Turns a named JSON description and a picture into a drawable Actor driven by an AnimationState.
 * The constructor takes size and animations from the per-name cache in skeletonData, turns each
 * animation and its timed events into AnimationState.Animation objects, and loads the texture
 * through GAssetsManager. Each frame, act advances the state by the frame delta, and draw renders
 * the picture with the actor's colour, scale, rotation and flip flags. The public setters only
 * forward to the state or store flags.
 */
package com.selrelio.gdxgame.core.spine;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;

/**
 * A spine animation, read from the stand-in format: spine/&lt;name&gt;.json
 * ({"width", "height", "animations": {name: {"duration", "events": {name: time}}}}) and the picture
 * spine/&lt;name&gt;.png, drawn centred on the actor position, scaled, rotated and flipped with the
 * actor. The AnimationState advances the tracks and fires the listeners.
 */
public class SpineActor extends Actor {
	/**
	 * Shared by all instances and keyed by name. A missing file is cached as null, so the file
	 * check and the error log happen once per name.
	 */
	private static final HashMap<String, JsonValue> skeletons = new HashMap<String, JsonValue>();

	private final AnimationState state;
	private TextureRegion region;
	/**
	 * Zero is the value when the JSON lacks these keys or is missing. It makes draw fall back to
	 * the picture's own pixel size.
	 */
	private float skeletonWidth, skeletonHeight;
	private boolean flipX, flipY;

	public SpineActor(String name) {
		JsonValue data = skeletonData(name);
		HashMap<String, AnimationState.Animation> animations = new HashMap<String, AnimationState.Animation>();
		if (data != null) {
			skeletonWidth = data.getFloat("width", 0);
			skeletonHeight = data.getFloat("height", 0);
			JsonValue anims = data.get("animations");
			// Without "animations" the loop does not run and the map stays empty. An animation
			// without "duration" gets 1.
			for (JsonValue a = anims == null ? null : anims.child; a != null; a = a.next) {
				AnimationState.Animation animation = new AnimationState.Animation(a.name, a.getFloat("duration", 1));
				JsonValue events = a.get("events");
				for (JsonValue e = events == null ? null : events.child; e != null; e = e.next)
					animation.addEvent(e.name, e.asFloat());
				animations.put(a.name, animation);
			}
		}
		// Built even with no data, so the forwarding methods never meet a null state.
		state = new AnimationState(animations);
		Texture texture = GAssetsManager.get(PAK_ASSETS.SPINE_PATH + name + ".png", Texture.class);
		if (texture != null) {
			region = new TextureRegion(texture);
			// Flipped vertically to suit the y-down camera built in GStage.init. With no texture,
			// region stays null and draw returns at once.
			region.flip(false, true);
		}
	}

	private static JsonValue skeletonData(String name) {
		if (!skeletons.containsKey(name)) {
			FileHandle file = Gdx.files.internal(PAK_ASSETS.SPINE_PATH + name + ".json");
			JsonValue data = null;
			if (file.exists())
				data = new JsonReader().parse(file);
			else
				Gdx.app.error("SpineActor", "missing " + file.path());
			skeletons.put(name, data);
		}
		return skeletons.get(name);
	}

	public void setAnimation(int trackIndex, String animationName, boolean loop) {
		state.setAnimation(trackIndex, animationName, loop);
	}

	public void addAnimation(int trackIndex, String animationName, boolean loop, float delay) {
		state.addAnimation(trackIndex, animationName, loop, delay);
	}

	public void addStateListener(AnimationState.AnimationStateAdapter listener) {
		state.addListener(listener);
	}

	public void setDefaultMix(float mix) {
		state.setDefaultMix(mix);
	}

	public void setTimeScale(float timeScale) {
		state.setTimeScale(timeScale);
	}

	/**
	 * These flags are read only in draw, where a set flag negates that axis's scale.
	 */
	public void setFlip(boolean flipX, boolean flipY) {
		this.flipX = flipX;
		this.flipY = flipY;
	}

	/** Removes this actor; it no longer acts, so its animations stop. */
	public void free() {
		remove();
		clearActions();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Actions run first, then the animation state advances by the same delta.
		state.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null)
			return;
		Color c = getColor();
		// The copy keeps the batch's previous tint for the restore after drawing, since setColor
		// changes the batch colour.
		Color old = batch.getColor().cpy();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float w = skeletonWidth > 0 ? skeletonWidth : region.getRegionWidth();
		float h = skeletonHeight > 0 ? skeletonHeight : region.getRegionHeight();
		// Example: width 0 and a 128x64 picture give w 128 and h 64, drawn from (x-64, y-32) with
		// origin (64, 32). Scaling, rotation and the negative-scale flip therefore all pivot on
		// the actor position.
		batch.draw(region, getX() - w / 2, getY() - h / 2, w / 2, h / 2, w, h, flipX ? -getScaleX() : getScaleX(), flipY ? -getScaleY() : getScaleY(), getRotation());
		batch.setColor(old);
	}
}
