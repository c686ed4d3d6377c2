// Stand-in for cn.gundam.sdk.shell.exception.AliLackActivityException of the UC channel SDK:
// thrown when a call needs an Activity and got none.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
	public AliLackActivityException() {
		super("no activity");
	}
}
