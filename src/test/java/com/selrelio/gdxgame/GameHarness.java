package com.selrelio.gdxgame;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.desktop.DesktopPayInterface;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

/**
 * Runs the real GMain in an 848x480 LWJGL3 window (under xvfb-run), once per JVM, on a daemon
 * thread, and lets tests act on it on the GL thread as a player would.
 */
public final class GameHarness {
	private static final long GL_TIMEOUT_MS = 60000;
	/** The loading percentages the start showed, in order, and the screen that followed them. */
	public static final java.util.List<Integer> loadingSeen = new java.util.ArrayList<Integer>();
	public static GScreen screenAfterLoading;
	private static Thread glThread;
	private static volatile Throwable crash;

	private GameHarness() {
	}

	/** Starts the game with the desktop billing stand-in (once per JVM) and waits for the first screen. */
	public static void start() {
		start(null);
	}

	/**
	 * Starts the game with pay as GMain.payInter (DesktopPayInterface when null) and waits for the
	 * first screen. If the game already runs, only swaps GMain.payInter (when pay is not null).
	 */
	public static synchronized void start(final PayInterface pay) {
		if (glThread != null) {
			if (pay != null)
				onGL(() -> GMain.payInter = pay);
			return;
		}
		GMain.payInter = pay != null ? pay : new DesktopPayInterface();
		glThread = new Thread(() -> {
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setTitle("gdxgame test");
			config.setWindowedMode(GStage.STAGE_WIDTH, GStage.STAGE_HEIGHT);
			config.setForegroundFPS(60);
			config.useVsync(false);
			config.disableAudio(true);
			try {
				new Lwjgl3Application(new GMain(), config);
			} catch (Throwable t) {
				crash = t;
				t.printStackTrace();
			}
			if (crash == null)
				crash = new IllegalStateException("the game window closed");
		}, "gdx-gl");
		glThread.setDaemon(true);
		glThread.start();
		long end = System.currentTimeMillis() + GL_TIMEOUT_MS;
		while (Gdx.app == null) {
			checkAlive();
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the game did not start");
			sleep(20);
		}
		if (!waitFor(() -> GScreen.getCurrentScreen() != null, GL_TIMEOUT_MS))
			throw new AssertionError("no screen after start");
		// Watches the loading screen until it is left, keeping each "加载中N%" value seen.
		end = System.currentTimeMillis() + GL_TIMEOUT_MS;
		while (currentScreen() instanceof MyZhongGaoScreen && System.currentTimeMillis() < end) {
			String text = findText("加载中");
			if (text != null) {
				int n = Integer.parseInt(text.substring(3, text.length() - 1));
				if (loadingSeen.isEmpty() || loadingSeen.get(loadingSeen.size() - 1) != n)
					loadingSeen.add(n);
			}
		}
		screenAfterLoading = currentScreen();
	}

	private static void checkAlive() {
		if (crash != null)
			throw new AssertionError("the game has stopped", crash);
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new AssertionError(e);
		}
	}

	/** Runs r on the GL thread (between frames) and waits for it. */
	public static void onGL(final Runnable r) {
		callGL(() -> {
			r.run();
			return null;
		});
	}

	/** Runs c on the GL thread (between frames), waits and returns its result; rethrows its error. */
	public static <T> T callGL(final Callable<T> c) {
		if (Thread.currentThread() == glThread) {
			try {
				return c.call();
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		checkAlive();
		final Object[] result = new Object[1];
		final Throwable[] error = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = c.call();
			} catch (Throwable t) {
				error[0] = t;
			} finally {
				done.countDown();
			}
		});
		long end = System.currentTimeMillis() + GL_TIMEOUT_MS;
		try {
			while (!done.await(50, TimeUnit.MILLISECONDS)) {
				checkAlive();
				if (System.currentTimeMillis() > end)
					throw new AssertionError("the GL thread did not answer");
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new AssertionError(e);
		}
		if (error[0] instanceof RuntimeException)
			throw (RuntimeException) error[0];
		if (error[0] instanceof Error)
			throw (Error) error[0];
		if (error[0] != null)
			throw new RuntimeException(error[0]);
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	/** The topmost visible actor named name on any layer (children before parents), or null. */
	public static Actor findActor(final String name) {
		return callGL(() -> find(GStage.getStage().getRoot(), name));
	}

	private static Actor find(Group group, String name) {
		for (int i = group.getChildren().size - 1; i >= 0; i--) {
			Actor a = group.getChildren().get(i);
			if (!a.isVisible())
				continue;
			if (a instanceof Group) {
				Actor found = find((Group) a, name);
				if (found != null)
					return found;
			}
			if (name.equals(a.getName()))
				return a;
		}
		return null;
	}

	/** The text of the first visible Label whose text contains part, or null. */
	public static String findText(final String part) {
		return callGL(() -> findText(GStage.getStage().getRoot(), part));
	}

	private static String findText(Group group, String part) {
		for (Actor a : group.getChildren()) {
			if (!a.isVisible())
				continue;
			if (a instanceof Label && ((Label) a).getText().toString().contains(part))
				return ((Label) a).getText().toString();
			if (a instanceof Group) {
				String found = findText((Group) a, part);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Taps the centre of the actor findActor(name) finds: touchDown and, a frame later, touchUp
	 * through the game's input processor, so the stage routes them to whatever lies on top there.
	 */
	public static void tap(final String name) {
		Vector2 p = callGL(() -> {
			Actor a = find(GStage.getStage().getRoot(), name);
			if (a == null)
				throw new AssertionError("no visible actor named \"" + name + "\"");
			return a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		});
		tapAt(p.x, p.y);
	}

	/** Taps the stage point (x, y) (y down). */
	public static void tapAt(final float x, final float y) {
		final Vector2 s = callGL(() -> GStage.getStage().stageToScreenCoordinates(new Vector2(x, y)));
		onGL(() -> input().touchDown((int) s.x, (int) s.y, 0, Input.Buttons.LEFT));
		onGL(() -> input().touchUp((int) s.x, (int) s.y, 0, Input.Buttons.LEFT));
	}

	/** Presses and releases a key (e.g. Input.Keys.ESCAPE, the back key). */
	public static void key(final int keycode) {
		onGL(() -> input().keyDown(keycode));
		onGL(() -> input().keyUp(keycode));
	}

	private static InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	/** Polls condition on the GL thread until it holds; false after timeoutMs. */
	public static boolean waitFor(final BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			if (callGL(() -> condition.getAsBoolean()))
				return true;
			if (System.currentTimeMillis() > end)
				return false;
			sleep(20);
		}
	}

	/**
	 * Waits until the actor named name is shown and neither it nor a group holding it has an action
	 * left (a pop-up has grown, a panel slid in), endless ones aside; fails after 60 s.
	 */
	public static void waitStill(final String name) {
		if (!waitFor(() -> {
			Actor a = find(GStage.getStage().getRoot(), name);
			if (a == null)
				return false;
			for (; a != null; a = a.getParent())
				if (busy(a))
					return false;
			return true;
		}, GL_TIMEOUT_MS))
			throw new AssertionError("\"" + name + "\" not shown at rest");
	}

	/** Waits until no actor on the stage (hints aside) has an action left, endless ones aside; fails after 60 s. */
	public static void waitStill() {
		if (!waitFor(() -> {
			for (GLayer layer : GLayer.values())
				if (layer != GLayer.hint && moving(GStage.getLayer(layer)) != null)
					return false;
			return true;
		}, GL_TIMEOUT_MS))
			throw new AssertionError("the stage did not come to rest");
	}

	/** a or the first actor in it with an action left, endless ones aside; null if none. */
	public static Actor moving(Actor a) {
		if (busy(a))
			return a;
		if (a instanceof Group)
			for (Actor child : ((Group) a).getChildren()) {
				Actor found = moving(child);
				if (found != null)
					return found;
			}
		return null;
	}

	private static boolean busy(Actor a) {
		for (Action action : a.getActions())
			if (!(action instanceof RepeatAction && ((RepeatAction) action).getCount() == RepeatAction.FOREVER))
				return true;
		return false;
	}

	/** The current screen. */
	public static GScreen currentScreen() {
		return callGL(() -> GScreen.getCurrentScreen());
	}

	/** Waits until the current screen is a type; fails after timeoutMs. */
	public static <T extends GScreen> T waitForScreen(final Class<T> type, long timeoutMs) {
		if (!waitFor(() -> type.isInstance(GScreen.getCurrentScreen()), timeoutMs)) {
			GScreen s = currentScreen();
			throw new AssertionError("expected screen " + type.getSimpleName() + " but it is " + (s == null ? null : s.getClass().getSimpleName()));
		}
		return type.cast(currentScreen());
	}

	/**
	 * A new player (no records, new-player values) on a fresh screen: starts the game if needed,
	 * waits until loading is over, sets GMain.payInter (DesktopPayInterface when pay is null), lets
	 * every layer run and switches to screen.get(); returns the new screen once it is current.
	 */
	public static <T extends GScreen> T newPlayerAt(final Supplier<T> screen, final PayInterface pay) {
		start();
		if (!waitFor(() -> !(GScreen.getCurrentScreen() instanceof MyZhongGaoScreen), GL_TIMEOUT_MS))
			throw new AssertionError("loading did not finish");
		final GScreen[] next = new GScreen[1];
		onGL(() -> {
			GMain.payInter = pay != null ? pay : new DesktopPayInterface();
			for (int id = 0; id < 4; id++)
				GRecord.recordFile(id).delete();
			MyData.load();
			MyUItools.setALLRun();
			next[0] = screen.get();
			GScreen.getCurrentScreen().setScreen(next[0]);
		});
		if (!waitFor(() -> GScreen.getCurrentScreen() == next[0], GL_TIMEOUT_MS))
			throw new AssertionError("screen did not change to " + next[0].getClass().getSimpleName());
		@SuppressWarnings("unchecked")
		T result = (T) next[0];
		return result;
	}

	public static <T extends GScreen> T newPlayerAt(final Supplier<T> screen) {
		return newPlayerAt(screen, null);
	}
}
