// Stand-in for com.sg.brironor.pay.UnityAdInterface of the pay/ad SDK: one ad network.
package com.sg.brironor.pay;

import java.util.Map;

public interface UnityAdInterface {
	void ApplicationInitAd(Object app);

	void initAd(Object ac);

	void setUnity(Unity unity);

	void showAd(int adType, Map<String, Object> params, UnityAdCallback callback);

	/** Epoch ms of the last click on an ad of this network, 0 if none. */
	long getAdClickTimeMillis();

	/** Epoch ms of the last ad shown by this network, 0 if none. */
	long getAdcurrentTimeMillis();

	/** Number of ads shown by this network. */
	int getAdShowTime();

	boolean isClickMore();

	void dismissAd(int adType);

	void destroyAd();
}
