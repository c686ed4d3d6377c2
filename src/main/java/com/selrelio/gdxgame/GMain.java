package com.selrelio.gdxgame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

/**
 * The application: builds the stage, loads the font, starts the loading screen, and each frame
 * switches a pending screen, acts the stage and the update services, runs the current screen and
 * draws. The back key (Escape on the desktop) goes to the current screen's exitAction(true), a long
 * press to its gLongPress in stage coordinates.
 */
public class GMain implements ApplicationListener {
	/** The billing/ad bridge of the platform; set before the application starts. */
	public static PayInterface payInter;

	/** Longest frame step, so a slow frame (e.g. a synchronous load) does not jump the game. */
	private static final float MAX_DELTA = 0.1f;

	@Override
	public void create() {
		GStage.init();
		MyAssets.initFont();
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE)
					return false;
				GScreen screen = GScreen.getCurrentScreen();
				if (screen != null)
					screen.exitAction(true);
				return true;
			}
		}, new GestureDetector(new GestureDetector.GestureAdapter() {
			@Override
			public boolean longPress(float x, float y) {
				GScreen screen = GScreen.getCurrentScreen();
				if (screen == null)
					return false;
				Vector2 v = GStage.getStage().screenToStageCoordinates(new Vector2(x, y));
				return screen.gLongPress(v.x, v.y);
			}
		}), GStage.getStage()));
		GScreen.startScreen(new MyZhongGaoScreen());
		GScreen.updateScreen();
	}

	@Override
	public void resize(int width, int height) {
		GStage.resize(width, height);
	}

	@Override
	public void render() {
		float delta = Math.min(Gdx.graphics.getDeltaTime(), MAX_DELTA);
		GScreen.updateScreen();
		GStage.act(delta);
		GScreen screen = GScreen.getCurrentScreen();
		if (screen != null)
			screen.run();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		GStage.draw();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		GStage.dispose();
	}
}
