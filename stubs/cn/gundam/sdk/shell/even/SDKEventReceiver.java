// Stand-in for cn.gundam.sdk.shell.even.SDKEventReceiver of the UC channel SDK: a receiver whose
// @Subscribe methods (of any visibility) get the SDK's events.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
