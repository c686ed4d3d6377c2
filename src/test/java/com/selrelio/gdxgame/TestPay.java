package com.selrelio.gdxgame;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.desktop.DesktopPayInterface;

/**
 * Billing for tests: the desktop stand-in, but it answers every purchase paid (or unpaid) on the
 * GL thread, keeps the pay indices it was sent, and returns the getAB() value a test gives.
 */
public class TestPay extends DesktopPayInterface {
	public final boolean paid;
	public final int ab;
	public final List<Integer> sent = new ArrayList<Integer>();

	public TestPay(boolean paid, int ab) {
		this.paid = paid;
		this.ab = ab;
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
}
