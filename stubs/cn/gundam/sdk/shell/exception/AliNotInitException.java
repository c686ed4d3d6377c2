// Stand-in for cn.gundam.sdk.shell.exception.AliNotInitException of the UC channel SDK: thrown
// when a call comes before initSdk.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
	public AliNotInitException() {
		super("sdk not initialised");
	}
}
