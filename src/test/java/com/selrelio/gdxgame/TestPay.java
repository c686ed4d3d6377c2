package com.selrelio.gdxgame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;

/**
 * Billing for tests: answers every purchase paid (or unpaid) on the GL thread, keeps the pay
 * indices it was sent, and returns the getAB() value a test gives.
 */
public class TestPay implements PayInterface {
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

	@Override
	public int getValue() {
		return 0;
	}

	@Override
	public void showViodelAd(ShowAdCallBack showAdCallBack, int index) {
		if (showAdCallBack != null)
			Gdx.app.postRunnable(showAdCallBack::success);
	}

	@Override
	public void showInterstitialAd(ShowAdCallBack showAdCallBack) {
	}

	@Override
	public String[] initSGManger() {
		return null;
	}

	@Override
	public Map<String, String> getSharedPreferences() {
		return new HashMap<String, String>();
	}

	@Override
	public boolean isAD() {
		return false;
	}

	@Override
	public boolean isPopAd() {
		return false;
	}

	@Override
	public void setGDT(int index) {
	}

	@Override
	public void updataPlayer() {
	}

	@Override
	public void getName() {
	}

	@Override
	public void exit() {
	}

	@Override
	public void clearBanner() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void showBanner(int index) {
	}

	@Override
	public void moreGame() {
	}

	@Override
	public void loadData() {
	}

	@Override
	public void call(String phone) {
	}

	@Override
	public void testIsLoad() {
	}

	@Override
	public void delete(String xiba) {
	}
}
