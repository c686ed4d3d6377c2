// Stand-in for com.sg.brironor.pay.UnityAdCallback of the pay/ad SDK: what became of a shown ad.
package com.sg.brironor.pay;

public interface UnityAdCallback {
	void failed(String msg);

	void completed();

	void close();

	void click();
}
