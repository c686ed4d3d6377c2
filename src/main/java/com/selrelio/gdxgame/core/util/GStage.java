package com.selrelio.gdxgame.core.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Static facade over the one scene2d Stage of the game: 848x480, y axis down, origin top-left,
 * with one group per GLayer and the update services that run every frame.
 */
public class GStage {
	public static final int STAGE_WIDTH = 848;
	public static final int STAGE_HEIGHT = 480;

	private static Stage stage;
	private static GLayerGroup[] layers;
	private static float delta;
	private static final LinkedHashMap<String, GUpdateService> services = new LinkedHashMap<String, GUpdateService>();

	/** Called every frame; returning true ends (unregisters) the service. */
	public interface GUpdateService {
		boolean update(float delta);
	}

	/** A layer group. A paused layer is still drawn, but it and its children do not act. */
	public static class GLayerGroup extends Group {
		private boolean pause;

		public void setPause(boolean pause) {
			this.pause = pause;
		}

		public boolean isPause() {
			return pause;
		}

		@Override
		public void act(float delta) {
			if (!pause)
				super.act(delta);
		}
	}

	/** Builds the stage (y-down camera) and its layers. */
	public static void init() {
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(true, STAGE_WIDTH, STAGE_HEIGHT);
		stage = new Stage(new StretchViewport(STAGE_WIDTH, STAGE_HEIGHT, camera));
		GLayer[] values = GLayer.values();
		layers = new GLayerGroup[values.length];
		for (int i = 0; i < values.length; i++) {
			layers[i] = new GLayerGroup();
			stage.addActor(layers[i]);
		}
	}

	public static Stage getStage() {
		return stage;
	}

	public static void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	/** Acts the stage and then the update services. */
	public static void act(float delta) {
		GStage.delta = delta;
		stage.act(delta);
		for (Map.Entry<String, GUpdateService> e : new ArrayList<Map.Entry<String, GUpdateService>>(services.entrySet())) {
			if (e.getValue().update(delta) && services.get(e.getKey()) == e.getValue())
				services.remove(e.getKey());
		}
	}

	public static void draw() {
		stage.getViewport().apply();
		stage.draw();
	}

	public static void dispose() {
		if (stage != null)
			stage.dispose();
		stage = null;
		services.clear();
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		layers[layer.ordinal()].addActor(actor);
	}

	public static GLayerGroup getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	/** Removes every actor of every layer but hint (hints remove themselves); update services keep running. */
	public static void clearAllLayers() {
		for (GLayerGroup layer : layers)
			if (layer != getLayer(GLayer.hint))
				layer.clearChildren();
	}

	/** Delta of the current frame in seconds. */
	public static float getDelta() {
		return delta;
	}

	/** Registers a per-frame service; a service of the same name is replaced. */
	public static void registerUpdateService(String name, GUpdateService service) {
		services.put(name, service);
	}
}
