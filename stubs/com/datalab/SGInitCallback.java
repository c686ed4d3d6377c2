// Stand-in for com.datalab.SGInitCallback, the result of SGManager.init (the cloud config).
package com.datalab;

public interface SGInitCallback {
	void success();

	void fail(String position);
}
