// Stand-in for com.sg.brironor.pay.UnityADAdapter of the pay/ad SDK: the base class of an ad plug-in.
// The host hands it the channel plug-in with setUnity before the first showAd.
package com.sg.brironor.pay;

import java.util.Map;

public abstract class UnityADAdapter {
	protected Object unity;
	protected int adShowTime;

	public void setUnity(Unity unity) {
		this.unity = unity;
	}

	public int getAdShowTime() {
		return adShowTime;
	}

	public abstract void ApplicationInitAd(Object app);

	public abstract void initAd(Object ac);

	public abstract void showAd(int adType, Map<String, Object> params, UnityAdCallback callback);

	public abstract void dismissAd(int adType);

	public abstract void destroyAd();

	public abstract String getAdName();
}
