/*
 * Drives one whole host session: SGUnity is built with an init callback, a UnityAd is tied to it
 * and initialised, a video ad is shown and completed, a channel pay is finished and its result is
 * delivered through the main looper, then both plug-ins are torn down. Every callback appends to
 * one list, so the final assertion checks both which events came and in what order.
 */
package com.sg.brironor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.brironor.statistics.Gdt3ad;
import com.sg.brironor.statistics.UnityAd;
import com.sg.brironor.unity.SGUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The host's part: what the SDK does with the two plug-ins, from start to end. */
@RunWith(RobolectricTestRunner.class)
public class HostExampleTest {
	@Test
	public void hostBuildsThePlugInsAndCallsTheirEntries() {
		final List<String> events = new ArrayList<String>();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		SGUnity unity = new SGUnity(activity, new UnityInitCallback() {
			@Override
			public void success() {
				events.add("init");
			}

			@Override
			public void fail(String position) {
				events.add("init failed " + position);
			}
		});
		UnityAd ad = new UnityAd();
		ad.setUnity(unity);
		ad.ApplicationInitAd(activity.getApplication());
		ad.initAd(activity);
		unity.onCreate();
		unity.onResume();

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("gdt", 0);
		// shows is a static list that outlives each test, so it is emptied first for index 0 to be
		// this video's show.
		Gdt3ad.shows.clear();
		ad.showAd(2, params, new UnityAdCallback() {
			@Override
			public void failed(String msg) {
				events.add("video failed");
			}

			@Override
			public void completed() {
				events.add("video");
			}

			@Override
			public void close() {
			}

			@Override
			public void click() {
			}
		});
		// Completing the recorded show is what reaches the caller's completed callback and adds
		// "video".
		Gdt3ad.shows.get(0).complete();

		unity.pay(99, 0, new UnityPayCallback() {
			@Override
			public void paySuccess(int id) {
				events.add("paid " + id);
			}

			@Override
			public void payFail(int id) {
				events.add("pay failed " + id);
			}
		});
		UCGameSdk.defaultSdk().finishPay(true);
		// finishPay(true) only fires the channel's paid event; idling the main looper runs the
		// posted result, so paySuccess adds "paid 0" before the assertions.
		shadowOf(Looper.getMainLooper()).idle();

		unity.onPause();
		ad.dismissAd(0);
		ad.destroyAd();
		unity.onDestroy();
		// "paid 0" carries the pay index passed to pay, not the model 99.
		assertEquals(List.of("init", "video", "paid 0"), events);
		assertEquals("uc", unity.getName());
		assertEquals("gdt3", ad.getAdName());
	}
}
