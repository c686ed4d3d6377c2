// Stand-in for com.sg.brironor.pay.UnityExitCallback of the pay/ad SDK: the answer of the exit dialog.
package com.sg.brironor.pay;

public interface UnityExitCallback {
	void exit();

	void cancel();
}
