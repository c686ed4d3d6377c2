// Stand-in for com.sg.brironor.statistics.Gdt3ad, the ad network behind UnityAd. Plain stand-in:
// each showAd puts an ad "on screen" (kept in shows, newest last) and stamps the show time. What
// the player then does with it (watches it to the end, closes it, clicks it) or a failure of the
// network is played through the Show; clicks stamp the click time. dismissAd takes the banner off.
package com.sg.brironor.statistics;

import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityAdInterface;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Gdt3ad implements UnityAdInterface {
	/** The ads shown by every Gdt3ad, in order. */
	public static final List<Show> shows = new CopyOnWriteArrayList<Show>();

	Object app;
	Object activity;
	Unity unity;
	long clickTime, showTime;
	int showCount, clickCount;
	boolean destroyed;

	@Override
	public void ApplicationInitAd(Object app) {
		this.app = app;
	}

	@Override
	public void initAd(Object ac) {
		activity = ac;
		destroyed = false;
	}

	@Override
	public void setUnity(Unity unity) {
		this.unity = unity;
	}

	@Override
	public void showAd(int adType, Map<String, Object> params, UnityAdCallback callback) {
		if (activity == null || destroyed) {
			callback.failed("gdt3 not initialised");
			return;
		}
		showTime = System.currentTimeMillis();
		showCount++;
		shows.add(new Show(this, adType, params, callback));
	}

	@Override
	public long getAdClickTimeMillis() {
		return clickTime;
	}

	@Override
	public long getAdcurrentTimeMillis() {
		return showTime;
	}

	@Override
	public int getAdShowTime() {
		return showCount;
	}

	/** True when the player clicked more often than ads were shown. */
	@Override
	public boolean isClickMore() {
		return clickCount > showCount;
	}

	@Override
	public void dismissAd(int adType) {
		for (Show s : shows) {
			if (s.ad == this && s.adType == adType) {
				s.onScreen = false;
			}
		}
	}

	@Override
	public void destroyAd() {
		destroyed = true;
		for (Show s : shows) {
			if (s.ad == this) {
				s.onScreen = false;
			}
		}
	}

	/** One ad put on the screen by showAd. */
	public static class Show {
		public final Gdt3ad ad;
		public final int adType;
		public final Map<String, Object> params;
		public final UnityAdCallback callback;
		public volatile boolean onScreen = true;

		Show(Gdt3ad ad, int adType, Map<String, Object> params, UnityAdCallback callback) {
			this.ad = ad;
			this.adType = adType;
			this.params = params;
			this.callback = callback;
		}

		/** The player watched the ad to its end. */
		public void complete() {
			callback.completed();
		}

		/** The player closed the ad. */
		public void close() {
			onScreen = false;
			callback.close();
		}

		/** The player clicked the ad. */
		public void click() {
			ad.clickTime = System.currentTimeMillis();
			ad.clickCount++;
			callback.click();
		}

		/** The network could not show the ad. */
		public void fail(String msg) {
			onScreen = false;
			callback.failed(msg);
		}
	}
}
