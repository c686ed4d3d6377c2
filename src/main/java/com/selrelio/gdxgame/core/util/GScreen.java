package com.selrelio.gdxgame.core.util;

/**
 * Base of every screen. Exactly one screen is current; setScreen switches at the start of the
 * next frame (GMain calls {@link #updateScreen()} before acting the stage): the current screen is
 * disposed, then the next one is initialised.
 */
public abstract class GScreen {
	private static GScreen current;
	private static GScreen next;

	/** Back-press counter owned by the subclasses. */
	protected int backNum;

	/** Builds the screen; called when it becomes current. */
	public abstract void init();

	/** Called every frame while this screen is current. */
	public abstract void run();

	/** Tears the screen down. */
	public abstract void dispose();

	/** Back handling: true for the device back key, false for an on-screen back button. */
	public void exitAction(boolean isBack) {
	}

	/** Long press in stage coordinates. */
	public boolean gLongPress(float x, float y) {
		return false;
	}

	/** Switches to nextScreen at the start of the next frame (this screen is disposed first). */
	public void setScreen(GScreen nextScreen) {
		next = nextScreen;
	}

	/** The current screen (null before the first one starts). */
	public static GScreen getCurrentScreen() {
		return current;
	}

	/** Makes screen the next current screen, as setScreen does. */
	public static void startScreen(GScreen screen) {
		next = screen;
	}

	/** Carries out a pending switch: dispose the current screen, then init the next one. */
	public static void updateScreen() {
		if (next == null)
			return;
		GScreen screen = next;
		next = null;
		if (current != null)
			current.dispose();
		current = screen;
		screen.init();
	}
}
