// Stand-in for com.sg.brironor.statistics.MndjAd, the close-handle overlay of an ad network. Plain
// stand-in: every handle it is asked to show is kept in handles (newest last), where the screen
// would draw it.
package com.sg.brironor.statistics;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MndjAd {
	/** The close handles shown by every MndjAd, in order. */
	public static final List<Handle> handles = new CopyOnWriteArrayList<Handle>();

	Activity activity;
	String network;

	public void initAd(Activity activity, String network) {
		this.activity = activity;
		this.network = network;
	}

	public void showClosehandle(boolean show, int type, boolean show2, boolean show3) {
		if (activity == null) {
			throw new IllegalStateException("MndjAd not initialised");
		}
		handles.add(new Handle(this, show, type, show2, show3));
	}

	/** One close handle put on the screen. */
	public static class Handle {
		public final MndjAd ad;
		public final boolean show;
		public final int type;
		public final boolean show2, show3;

		Handle(MndjAd ad, boolean show, int type, boolean show2, boolean show3) {
			this.ad = ad;
			this.show = show;
			this.type = type;
			this.show2 = show2;
			this.show3 = show3;
		}
	}
}
