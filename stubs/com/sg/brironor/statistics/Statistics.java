// Stand-in for com.sg.brironor.statistics.Statistics, the analytics SDK of the pay/ad SDK. Plain
// stand-in: it keeps the Activity it was started with and whether it is paused, and reports nothing.
package com.sg.brironor.statistics;

import android.app.Activity;

import java.util.concurrent.Callable;

public class Statistics {
	static Activity activity;
	static boolean paused;

	public static void init(Activity activity) {
		Statistics.activity = activity;
	}

	public static void init(Activity activity, Callable<String> config) {
		Statistics.activity = activity;
	}

	public static void initRTSDK(Activity activity, Callable<String> config) {
		Statistics.activity = activity;
	}

	public static void initBaidu(Activity activity, Callable<String> config) {
		Statistics.activity = activity;
	}

	public static void onPause(Activity activity) {
		paused = true;
	}

	public static void onResume(Activity activity) {
		paused = false;
	}
}
