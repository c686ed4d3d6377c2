package com.selrelio.gdxgame;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.desktop.DesktopPayInterface;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;

/**
 * Billing for tests: the desktop stand-in, but it answers every purchase paid (or unpaid) on the
 * GL thread, keeps the pay indices it was sent, returns the getAB() value a test gives, and counts
 * exit() instead of ending the shared game.
 */
public class TestPay extends DesktopPayInterface {
	public final boolean paid;
	public final int ab;
	public final List<Integer> sent = new ArrayList<Integer>();
	public int exits;

	public TestPay(boolean paid, int ab) {
		this.paid = paid;
		this.ab = ab;
	}

	/** Unpaid billing in A/B case ab, applied by loadData() as the start does; undo with caseZero(). */
	public static TestPay inCase(int ab) {
		TestPay pay = new TestPay(false, ab);
		GameHarness.start();
		GameHarness.onGL(pay::loadData);
		return pay;
	}

	/** The A/B switches back as the desktop start leaves them (case 0). */
	public static void caseZero() {
		GameHarness.onGL(() -> {
			GameSpecial.initCaseA(0);
			GameSpecial.XLeftTop = GameSpecial.addgetRightTop = GameSpecial.getRightCorner = false;
		});
	}

	@Override
	public void send(int index) {
		sent.add(index);
		Gdx.app.postRunnable(paid ? GMessage::sendSuccess : GMessage::sendFail);
	}

	@Override
	public int getAB() {
		return ab;
	}

	@Override
	public void exit() {
		exits++;
	}
}
