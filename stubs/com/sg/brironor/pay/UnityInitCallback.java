// Stand-in for com.sg.brironor.pay.UnityInitCallback of the pay/ad SDK: the plug-in's init result.
package com.sg.brironor.pay;

public interface UnityInitCallback {
	void success();

	void fail(String position);
}
