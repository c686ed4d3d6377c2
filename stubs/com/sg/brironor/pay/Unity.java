// Stand-in for com.sg.brironor.pay.Unity of the pay/ad SDK: the base class of a channel plug-in.
// It keeps the host Activity, reads the app's BuildConfig fields by reflection and builds the
// pay infos (price in fen, name) of every pay index from com.sg.brironor.pay.BuildConfig
// (comma-separated "price" and "name").
package com.sg.brironor.pay;

import android.app.Activity;

public abstract class Unity {
	protected Activity activity;

	public Unity(Activity activity, UnityInitCallback callback) {
		this.activity = activity;
	}

	/** The value of the public static String field key of pkg.BuildConfig, or null. */
	public String getBuildConfig(String pkg, String key) {
		try {
			return (String) Class.forName(pkg + ".BuildConfig").getField(key).get(null);
		} catch (Exception e) {
			return null;
		}
	}

	public PayInfo getPayInfos(int id) {
		String prices = getBuildConfig("com.sg.brironor.pay", "price");
		String names = getBuildConfig("com.sg.brironor.pay", "name");
		if (prices == null || names == null) {
			return null;
		}
		return new PayInfo(Integer.parseInt(prices.split(",")[id].trim()), names.split(",")[id].trim());
	}

	public abstract String getName();

	public abstract void prePay(int series, int[] ps);

	public abstract String getConfig(String key);

	public abstract void init();

	public abstract void pay(int customModel, int id, UnityPayCallback callback);

	protected abstract void defaultPay(SGPayAdapter pay, int id, UnityPayCallback callback);

	public abstract int getSmall();

	public abstract void resetPay();

	public abstract void moreGame();

	public abstract void exitGame(UnityExitCallback callback);

	public abstract void onCreate();

	public abstract void onRestart();

	public abstract void onPause();

	public abstract void onResume();

	public void onDestroy() {
	}

	public abstract void onStart();

	public abstract void onStop();

	public abstract void onNewIntent();

	public abstract int getSimID();
}
