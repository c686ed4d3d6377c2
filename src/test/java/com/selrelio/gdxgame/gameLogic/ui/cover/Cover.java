package com.selrelio.gdxgame.gameLogic.ui.cover;

import static com.selrelio.gdxgame.GameHarness.callGL;
import static com.selrelio.gdxgame.GameHarness.findActor;
import static com.selrelio.gdxgame.GameHarness.newPlayerAt;
import static com.selrelio.gdxgame.GameHarness.waitFor;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.gdxgame.GameHarness;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGameData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;

/** Puts a new player who has seen the tutorials on the main menu, once its bars have slid in. */
final class Cover {
	private Cover() {
	}

	static MyCoverScreen open(PayInterface pay) {
		MyCoverScreen cover = newPlayerAt(() -> {
			MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true, true);
			MyData.teach.setPlayFisrtRank(true);
			return new MyCoverScreen();
		}, pay);
		assertTrue(waitFor(() -> findActor("startgame").getActions().size == 0
				&& findActor("cornucopia").getActions().size == 0, 60000));
		return cover;
	}

	static MyCoverScreen open() {
		return open(null);
	}

	static MyGameData gd() {
		return callGL(() -> MyData.gameData);
	}

	/** Lets the game run for ms (animations). */
	static void pause(long ms) {
		waitFor(() -> false, ms);
	}

	/** Waits until an actor named name is shown (or gone, when shown is false). */
	static void waitShown(String name, boolean shown) {
		assertTrue(GameHarness.currentScreen().getClass().getSimpleName() + ": " + name + (shown ? " not shown" : " still shown"),
				waitFor(() -> (findActor(name) != null) == shown, 60000));
	}

	static TextureRegion region(Actor image) {
		return (TextureRegion) field(image, "region");
	}

	/** The value of the field name that o's class or one of its superclasses declares. */
	static Object field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
