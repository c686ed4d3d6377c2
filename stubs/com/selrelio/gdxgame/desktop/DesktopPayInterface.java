/*
 * Stand-in for the Android billing/ad bridge (the platform class that implements PayInterface
 * through the pay/ad SDK). On the desktop nothing is paid: a purchase answers "failed" on the GL
 * thread; a rewarded video counts as watched, so loadData() turns the rewarded-video features on
 * (GameSpecial.bestirAd); no interstitial, banner or ad is shown. The channel's A/B case comes
 * from the setting gdxgame.ab (0-5, default 0) and loadData() applies it, as the device bridge does.
 */
package com.selrelio.gdxgame.desktop;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;

public class DesktopPayInterface implements PayInterface {
	private final Map<String, String> sharedPreferences = new HashMap<String, String>();
	private final int ab = Integer.getInteger("gdxgame.ab", 0);

	@Override
	public void send(int index) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				GMessage.sendFail();
			}
		});
	}

	@Override
	public void setGDT(int index) {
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
	public void updataPlayer() {
	}

	@Override
	public void getName() {
	}

	@Override
	public void exit() {
		Gdx.app.exit();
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
	public boolean isAD() {
		return false;
	}

	@Override
	public void moreGame() {
	}

	@Override
	public void loadData() {
		GameSpecial.bestirAd = true;
		GameSpecial.initCaseA(getAB());
	}

	@Override
	public void call(String phone) {
	}

	@Override
	public boolean isPopAd() {
		return false;
	}

	@Override
	public String[] initSGManger() {
		return null;
	}

	@Override
	public void testIsLoad() {
	}

	@Override
	public Map<String, String> getSharedPreferences() {
		return sharedPreferences;
	}

	@Override
	public void delete(String xiba) {
	}

	@Override
	public void showViodelAd(final ShowAdCallBack showAdCallBack, int index) {
		if (showAdCallBack == null)
			return;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				showAdCallBack.success();
			}
		});
	}

	@Override
	public void showInterstitialAd(ShowAdCallBack showAdCallBack) {
	}
}
