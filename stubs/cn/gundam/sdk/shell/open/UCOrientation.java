// Stand-in for cn.gundam.sdk.shell.open.UCOrientation of the UC channel SDK: the game's orientation.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
	PORTRAIT
}
