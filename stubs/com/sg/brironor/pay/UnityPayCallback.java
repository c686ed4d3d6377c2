// Stand-in for com.sg.brironor.pay.UnityPayCallback of the pay/ad SDK: a purchase's result.
package com.sg.brironor.pay;

public interface UnityPayCallback {
	void paySuccess(int id);
	void payFail(int id);
}
