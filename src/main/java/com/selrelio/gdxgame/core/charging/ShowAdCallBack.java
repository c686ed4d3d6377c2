package com.selrelio.gdxgame.core.charging;

/**
 * Result of a rewarded video or an interstitial ad; success = the video was watched to the end.
 */
public interface ShowAdCallBack {
	void success();

	void fail();

	void cancel();
}
