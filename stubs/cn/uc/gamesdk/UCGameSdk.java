// Stand-in for cn.uc.gamesdk.UCGameSdk, the UC channel SDK. Plain stand-in: initSdk reports event 1
// (init success); pay keeps the order until the player answers the pay page (finishPay: paid ->
// event 7 with a Bundle whose "response" describes the order, not paid -> event 8); exit waits for
// the player's answer to the exit dialog (finishExit: exit -> event 15, stay -> event 16). Events go
// to the @Subscribe methods of every registered SDKEventReceiver.
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UCGameSdk {
	private static final UCGameSdk sdk = new UCGameSdk();

	private final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<SDKEventReceiver>();
	private SDKParams initParams;
	private SDKParams payParams;
	private boolean exitShown;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		initParams = params;
		fire(1);
	}

	public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		if (initParams == null) {
			throw new AliNotInitException();
		}
		payParams = params;
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		if (initParams == null) {
			throw new AliNotInitException();
		}
		exitShown = true;
	}

	/** The parameters of the order on the pay page, or null. */
	public SDKParams getPayParams() {
		return payParams;
	}

	/** The player's answer on the pay page of the current order. */
	public void finishPay(boolean paid) {
		SDKParams order = payParams;
		if (order == null) {
			throw new IllegalStateException("no order on the pay page");
		}
		payParams = null;
		if (paid) {
			Bundle data = new Bundle();
			data.putString("response", "cp_order_id=" + order.get("cp_order_id") + "&pay_code=" + order.get("pay_code")
					+ "&order_amount=" + order.get("order_amount"));
			fire(7, data);
		} else {
			fire(8, "pay cancelled");
		}
	}

	/** Whether the exit dialog is open. */
	public boolean isExitShown() {
		return exitShown;
	}

	/** The player's answer to the exit dialog. */
	public void finishExit(boolean exit) {
		if (!exitShown) {
			throw new IllegalStateException("no exit dialog");
		}
		exitShown = false;
		if (exit) {
			fire(15, "exit");
		} else {
			fire(16, "exit cancelled");
		}
	}

	private void fire(int event, Object... args) {
		for (SDKEventReceiver r : receivers) {
			for (Class<?> c = r.getClass(); c != Object.class; c = c.getSuperclass()) {
				for (Method m : c.getDeclaredMethods()) {
					Subscribe s = m.getAnnotation(Subscribe.class);
					if (s == null || s.event() != event) {
						continue;
					}
					m.setAccessible(true);
					try {
						m.invoke(r, m.getParameterCount() == 0 ? new Object[0] : args);
					} catch (InvocationTargetException e) {
						Throwable t = e.getCause();
						if (t instanceof RuntimeException) {
							throw (RuntimeException) t;
						}
						if (t instanceof Error) {
							throw (Error) t;
						}
						throw new RuntimeException(t);
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
