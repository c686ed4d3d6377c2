/*
 * Checks how UnityAd picks and shows banner, interstitial and video ads from the cloud config that
 * CloudConfig has SGManager reload. Each ad is recorded in the static Gdt3ad.shows list and each
 * close handle in MndjAd.handles, and both lists are cleared before every test. The tests drive
 * the recorded shows by hand (complete, click, close, fail) and read what reached the caller's
 * callback in heard. Ads made with newAd are kept so tearDown can stop their timers, and the daily
 * close-handle count is checked in SharedPreferences.
 */
package com.sg.brironor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.sg.brironor.CloudConfig;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.unity.SGUnity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class UnityAdTest {
	Activity activity;
	SGUnity unity;
	/**
	 * Every ad from newAd, so tearDown can cancel its timer and destroy it even when an assertion
	 * failed midway.
	 */
	List<UnityAd> ads = new ArrayList<UnityAd>();
	/** What the ad callback of the caller heard, in order. */
	List<String> heard = new CopyOnWriteArrayList<String>();
	/**
	 * Each method appends one entry to heard, so a test can compare the full order of click,
	 * completed, close and failed messages.
	 */
	UnityAdCallback callback = new UnityAdCallback() {
		@Override
		public void failed(String msg) {
			heard.add("failed " + msg);
		}

		@Override
		public void completed() {
			heard.add("completed");
		}

		@Override
		public void close() {
			heard.add("close");
		}

		@Override
		public void click() {
			heard.add("click");
		}
	};

	@Before
	public void setUp() {
		// shows and handles are static and survive between tests, so they are emptied before each
		// one.
		Gdt3ad.shows.clear();
		MndjAd.handles.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// An empty config: no key is set until a test loads its own, which is why the first showAd
		// calls show nothing.
		CloudConfig.set();
		unity = new SGUnity(activity, new UnityInitCallback() {
			@Override
			public void success() {
			}

			@Override
			public void fail(String position) {
			}
		});
	}

	@After
	public void tearDown() {
		for (UnityAd ad : ads) {
			// The timer is cancelled before destroyAd so a banner loop left running cannot add
			// shows after the test.
			ad.timer.cancel();
			ad.destroyAd();
		}
		unity.onDestroy();
		CloudConfig.clear();
	}

	/**
	 * Same order as the host uses: link SGUnity, then ApplicationInitAd, then initAd.
	 */
	UnityAd newAd() {
		UnityAd ad = new UnityAd();
		ad.setUnity(unity);
		ad.ApplicationInitAd(activity.getApplication());
		ad.initAd(activity);
		ads.add(ad);
		return ad;
	}

	static Map<String, Object> params(int gdt) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("gdt", gdt);
		return p;
	}

	static Gdt3ad.Show lastShow() {
		return Gdt3ad.shows.get(Gdt3ad.shows.size() - 1);
	}

	/**
	 * Counts the recorded close handles of one type; the tests use 2 for banner handles and 0 for
	 * interstitial ones.
	 */
	static int handles(int type) {
		int n = 0;
		for (MndjAd.Handle h : MndjAd.handles) {
			if (h.type == type) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Polls every 20 ms until at least shows entries exist or ms have passed; it never fails by
	 * itself, so callers assert the count afterwards.
	 */
	static void waitFor(int shows, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (Gdt3ad.shows.size() < shows && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
	}

	@Test
	public void bannerFollowsConfig() throws Exception {
		UnityAd ad = newAd();
		ad.showAd(0, params(0), callback); // no "gdt": no banner
		assertEquals(0, Gdt3ad.shows.size());

		CloudConfig.load(activity, "gdt", "1"); // no "kbz1": straight to the network
		ad.showAd(0, params(0), callback);
		assertEquals(1, Gdt3ad.shows.size());
		assertEquals(0, lastShow().adType);
		assertSame(callback, lastShow().callback);

		// "kbz1" with gdt 1: a closeable banner, "miwan2" adds a close handle on completions 1, 3, ...
		Gdt3ad.shows.clear();
		CloudConfig.load(activity, "gdt", "1", "kbz1", "1", "miwan2", "1");
		ad.showAd(0, params(1), callback);
		Gdt3ad.Show banner = lastShow();
		// With "kbz1" the network gets a wrapping callback instead of the caller's, which is how
		// completions turn into close handles.
		assertNotSame(callback, banner.callback);
		banner.complete();
		banner.complete();
		banner.complete();
		// Three completions give handles on the first and third only, so 2.
		assertEquals(2, handles(2));
		banner.fail("no fill");
		// The fail message is the only entry: none of the completions reached the caller.
		assertEquals(List.of("failed shibai"), heard);

		// "kbz1" with another gdt: a banner loop every "bannerTime" seconds until dismissAd
		Gdt3ad.shows.clear();
		CloudConfig.load(activity, "gdt", "1", "kbz1", "1", "bannerTime", "1");
		ad.showAd(0, params(0), callback);
		// With bannerTime 1 a new banner is due about every second; up to 60 s is allowed for the
		// second one.
		waitFor(2, 60000);
		assertTrue(Gdt3ad.shows.size() >= 2);
		ad.dismissAd(0);
		// The 300 ms let a run already under way finish; the 1.5 s that follow are longer than the
		// 1 s period, so a loop still running would add a show.
		Thread.sleep(300);
		int shown = Gdt3ad.shows.size();
		Thread.sleep(1500);
		assertEquals(shown, Gdt3ad.shows.size());
	}

	@Test
	public void destroyAdStopsTheBannerLoop() throws Exception {
		CloudConfig.load(activity, "gdt", "1", "kbz1", "1", "bannerTime", "1");
		UnityAd ad = newAd();
		ad.showAd(0, params(0), callback);
		waitFor(1, 60000);
		assertTrue(Gdt3ad.shows.size() >= 1);
		ad.destroyAd();
		// the banner's timer is cancelled: neither the banner task nor any other runs on it again
		try {
			// A cancelled java.util.Timer throws IllegalStateException on schedule, so reaching
			// fail means destroyAd left the timer running.
			ad.timer.schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 1);
			fail("the banner timer still runs after destroyAd");
		} catch (IllegalStateException e) {
		}
	}

	@Test
	public void interstitialFollowsConfig() throws Exception {
		UnityAd ad = newAd();
		CloudConfig.load(activity, "gdt", "1", "kbz2", "1"); // "kbz2": no interstitial
		ad.showAd(1, params(0), callback);
		assertEquals(0, Gdt3ad.shows.size());
		// The refusal still reaches the caller's failed callback.
		assertEquals(List.of("failed shibai"), heard);

		heard.clear();
		CloudConfig.load(activity, "gdt", "1", "limit", "0"); // "limit" 0: at once
		ad.showAd(1, params(0), callback);
		assertEquals(1, Gdt3ad.shows.size());
		assertEquals(1, lastShow().adType);
		lastShow().click();
		lastShow().complete();
		lastShow().close();
		// For an interstitial the click and the close reach the caller, but the completion does
		// not.
		assertEquals(List.of("click", "close"), heard);

		// within "adClose3" (5 s by default) of the last show or click: refused
		heard.clear();
		ad.showAd(1, params(0), callback);
		assertEquals(1, Gdt3ad.shows.size());
		// No second show is recorded, and the refusal message differs from the one given under
		// "kbz2".
		assertEquals(List.of("failed 失败"), heard);

		// "limit" 1: one second later
		CloudConfig.load(activity, "gdt", "1", "limit", "1", "adClose3", "0");
		ad.showAd(1, params(0), callback);
		// adClose3 0 removes the refusal window, but "limit" 1 delays the show, so nothing is
		// recorded yet.
		assertEquals(1, Gdt3ad.shows.size());
		waitFor(2, 60000);
		assertEquals(2, Gdt3ad.shows.size());
	}

	@Test
	public void videoFollowsConfig() {
		UnityAd ad = newAd();
		ad.showAd(2, params(0), callback); // no "gdt": no video
		assertEquals(0, Gdt3ad.shows.size());

		CloudConfig.load(activity, "gdt", "1");
		ad.showAd(2, params(0), callback);
		assertEquals(1, Gdt3ad.shows.size());
		assertEquals(2, lastShow().adType);
		lastShow().complete();
		lastShow().close();
		// Unlike an interstitial, a video passes its completion on to the caller.
		assertEquals(List.of("completed", "close"), heard);
	}

	@Test
	public void closeHandleCountIsKeptForTheDay() {
		String[] config = { "gdt", "1", "limit", "0", "adClose3", "0", "adClose1", "1" };
		// limit 0 and adClose3 0 let each of the six interstitials show at once, so every pass of
		// the loop records a show.
		CloudConfig.load(activity, config);
		UnityAd ad = newAd();
		for (int i = 0; i < 6; i++) {
			ad.showAd(1, params(0), callback);
			lastShow().complete();
		}
		// a handle on the 1st and 3rd ad, then the "dialTime" limit (2 by default) is reached
		assertEquals(2, handles(0));
		SharedPreferences prefs = activity.getSharedPreferences("MndjAdclickTime", Context.MODE_PRIVATE);
		Calendar today = Calendar.getInstance();
		// The count and the date live in the "MndjAdclickTime" preferences; month is stored as
		// Calendar.MONTH + 1 because Calendar counts months from 0.
		assertEquals(2, prefs.getInt("gdtClicktime", -1));
		assertEquals(today.get(Calendar.YEAR), prefs.getInt("year", -1));
		assertEquals(today.get(Calendar.MONTH) + 1, prefs.getInt("month", -1));
		assertEquals(today.get(Calendar.DAY_OF_MONTH), prefs.getInt("day", -1));

		// the same day, in a new start: the limit still holds
		MndjAd.handles.clear();
		// A new UnityAd reads the stored count 2 for today, so its completion adds no handle.
		ad = newAd();
		ad.showAd(1, params(0), callback);
		lastShow().complete();
		assertEquals(0, handles(0));

		// a new day: the count starts again
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// Rewriting the stored date to yesterday makes the next ad treat the stored count as
		// belonging to another day.
		prefs.edit().putInt("year", yesterday.get(Calendar.YEAR)).putInt("month", yesterday.get(Calendar.MONTH) + 1)
				.putInt("day", yesterday.get(Calendar.DAY_OF_MONTH)).commit();
		ad = newAd();
		ad.showAd(1, params(0), callback);
		lastShow().complete();
		assertEquals(1, handles(0));
		// The count restarted and was counted again: 1 handle, a stored count of 1 and today's
		// day.
		assertEquals(1, prefs.getInt("gdtClicktime", -1));
		assertEquals(today.get(Calendar.DAY_OF_MONTH), prefs.getInt("day", -1));
	}
}
