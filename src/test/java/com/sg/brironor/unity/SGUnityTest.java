/*
 * Checks SGUnity's pay routing, channel callbacks, exit dialog and its two HTTP reports against
 * the UCGameSdk singleton and a local HTTP server. The singleton keeps the pending order, the exit
 * dialog state and the registered receivers across tests, so tearDown destroys every built SGUnity
 * and closes any open pay page. SIM state comes from the Robolectric TelephonyManager shadow and
 * is set per case by sim. Pay results reach the callbacks only after the main looper is idled, and
 * server requests are awaited by polling.
 */
package com.sg.brironor.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.sg.brironor.CloudConfig;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SGUnityTest {
	Activity activity;
	TelephonyManager tm;
	/**
	 * Every SGUnity made by build, destroyed in tearDown.
	 */
	List<SGUnity> built = new ArrayList<SGUnity>();
	List<Integer> paid = new ArrayList<Integer>();
	List<Integer> unpaid = new ArrayList<Integer>();
	UnityPayCallback payCallback = new UnityPayCallback() {
		@Override
		public void paySuccess(int id) {
			paid.add(id);
		}

		@Override
		public void payFail(int id) {
			unpaid.add(id);
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Kept so the shadow can set SIM state, subscriber id, device id and SIM serial before
		// SGUnity is built.
		tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// An empty config: pay model 99 finds no "value" key, and the channel key stays unset
		// unless a test sets it.
		CloudConfig.set();
	}

	@After
	public void tearDown() {
		for (SGUnity u : built) {
			u.onDestroy();
		}
		// Clears an order a test left open, which getPayParams would otherwise still return in the
		// next test.
		closePayPage();
		shadowOf(tm).resetSimStates();
		CloudConfig.clear();
		// Drops the server address set by the HTTP test.
		System.clearProperty("sgunity.hdServer");
	}

	SGUnity build() {
		SGUnity u = new SGUnity(activity, new UnityInitCallback() {
			@Override
			public void success() {
			}

			@Override
			public void fail(String position) {
				// Throwing here fails the test if SGUnity reports an init failure.
				throw new AssertionError(position);
			}
		});
		built.add(u);
		return u;
	}

	void sim(String imsi) {
		// null means no SIM, so SIM_STATE_ABSENT; otherwise the SIM is ready with imsi as its
		// subscriber id.
		if (imsi == null) {
			shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		} else {
			shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
			shadowOf(tm).setSubscriberId(imsi);
		}
	}

	static void closePayPage() {
		// finishPay throws when no order is open, so it is called only when getPayParams is not
		// null.
		if (UCGameSdk.defaultSdk().getPayParams() != null) {
			UCGameSdk.defaultSdk().finishPay(false);
		}
	}

	@Test
	public void operatorPayCodesFollowTheSim() {
		// imsi, operator id, pay code of pay index 3
		String[][] cases = { { "460001234567890", "0", "cmcc03" }, { "460031234567890", "1", "ctcc03" },
				{ "460011234567890", "2", "cucc03" }, { null, "-1", "cmcc03" } };
		for (String[] c : cases) {
			sim(c[0]);
			SGUnity u = build();
			// The operator id follows the SIM, and is -1 with none.
			assertEquals(Integer.parseInt(c[1]), u.getSimID());
			// model 99 with no "value" in the config: a SIM takes the operator pay, no SIM the channel pay
			u.pay(99, 3, payCallback);
			SDKParams order = UCGameSdk.defaultSdk().getPayParams();
			if (c[0] == null) {
				assertEquals(c[2], order.get("pay_code"));
			} else {
				// null depends on the previous pass having closed its page, since getPayParams
				// keeps an order until finishPay.
				assertNull(order);
			}
			// model 2 is the channel pay, with the pay code of the SIM's operator
			u.pay(2, 3, payCallback);
			// Without a SIM the expected code is cmcc03, the same as for the first case.
			assertEquals(c[2], UCGameSdk.defaultSdk().getPayParams().get("pay_code"));
			u.onDestroy();
			closePayPage(); // nobody listens any more
		}
		// Every page was closed unpaid, so paySuccess never ran.
		assertTrue(paid.isEmpty());
	}

	@Test
	public void payReachesChannelAndSucceedsOnItsEvent() {
		SGUnity u = build();
		u.pay(99, 13, payCallback);
		// order holds the parameters SGUnity passed to UCGameSdk.pay; its fields are checked one
		// by one.
		SDKParams order = UCGameSdk.defaultSdk().getPayParams();
		assertEquals("cmcc13", order.get("pay_code"));
		assertEquals("14.00", order.get("order_amount"));
		assertEquals("活力礼包", order.get("product_name"));
		assertEquals("kbz", order.get("app_name"));

		UCGameSdk.defaultSdk().finishPay(true);
		assertTrue(paid.isEmpty()); // posted to the Looper of the thread that built SGUnity
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList(13), paid);

		// the amount keeps its point in any language of the device
		Locale locale = Locale.getDefault();
		// Germany's default number format would write 14,00, so the expected 14.00 shows that the
		// amount is formatted without the default locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			u.pay(2, 13, payCallback);
			assertEquals("14.00", UCGameSdk.defaultSdk().getPayParams().get("order_amount"));
		} finally {
			// Restored in finally so a failure cannot leak the locale into later tests.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void payFailsOnTheChannelsFailEvent() {
		build().pay(2, 13, payCallback);
		// finishPay(false) fires event 8; after the looper idle only payFail has run, with the pay
		// index 13.
		UCGameSdk.defaultSdk().finishPay(false);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(paid.isEmpty());
		assertEquals(Collections.singletonList(13), unpaid);
	}

	@Test
	public void exitGameAnswersExitOrCancel() {
		SGUnity u = build();
		final List<String> answers = new ArrayList<String>();
		UnityExitCallback cb = new UnityExitCallback() {
			@Override
			public void exit() {
				answers.add("exit");
			}

			@Override
			public void cancel() {
				answers.add("cancel");
			}
		};
		u.exitGame(cb);
		// exitGame opens the exit dialog and waits; finishExit(true) fires event 15, which reaches
		// the callback as exit.
		assertTrue(UCGameSdk.defaultSdk().isExitShown());
		UCGameSdk.defaultSdk().finishExit(true);
		u.exitGame(cb);
		// finishExit(false) fires event 16, giving cancel; unlike in the pay tests, no looper idle
		// comes before the assertion.
		UCGameSdk.defaultSdk().finishExit(false);
		assertEquals(List.of("exit", "cancel"), answers);
	}

	@Test
	public void initHDAndInitHDSuccessReachTheServer() throws Exception {
		final List<URI> received = new CopyOnWriteArrayList<URI>();
		// Port 0 lets the system pick a free port, read back below for the server address; the
		// handler records each request URI and answers 200 with "ok".
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.add(exchange.getRequestURI());
			byte[] body = "ok".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			// SGUnity sends its reports to the address in this property.
			System.setProperty("sgunity.hdServer", "http://127.0.0.1:" + server.getAddress().getPort());
			// mf_channel is sent as the channel parameter and is part of both signatures.
			CloudConfig.set("mf_channel", "uc01");
			sim("460001234567890");
			shadowOf(tm).setDeviceId("867530012345678");
			shadowOf(tm).setSimSerialNumber("89860012345678901234");
			SGUnity u = build();
			String release = Build.VERSION.RELEASE, brand = Build.BRAND, model = Build.MODEL;
			String key = "SIGN_KEY_PLACEHOLDER";

			u.initHD(u);
			URI regist = await(received, 1);
			assertEquals("/osdk/sdkRegistUser.do", regist.getPath());
			Map<String, String> q = query(regist);
			assertEquals("1001", q.get("appId"));
			assertEquals("uc01", q.get("channel"));
			assertEquals("460001234567890", q.get("imsi"));
			assertEquals("867530012345678", q.get("imei"));
			assertEquals("89860012345678901234", q.get("iccid"));
			assertEquals(release, q.get("osVersion"));
			assertEquals(brand, q.get("brand"));
			assertEquals(model, q.get("ua"));
			// The sign is the lowercase hex MD5 of channel, app id, imei, imsi, iccid, OS release,
			// model and key, joined with no separator.
			assertEquals(md5("uc01" + "1001" + "867530012345678" + "460001234567890" + "89860012345678901234" + release
					+ model + key), q.get("sign"));

			// pay index 5 costs 10 fen, logged as price 1
			u.initHDSuccess(5, "order0001");
			URI log = await(received, 2);
			assertEquals("/osdk/paySdkSmsLog.do", log.getPath());
			q = query(log);
			assertEquals("1001", q.get("appId"));
			assertEquals("uc01", q.get("channel"));
			assertEquals("order0001", q.get("orderId"));
			assertEquals("opay05", q.get("gameFeeCode"));
			assertEquals("", q.get("spFeeCode"));
			assertEquals("1", q.get("spFeePrice"));
			assertEquals("1", q.get("platform"));
			// Here the fields are gameFeeCode, the two values 1, channel, app id, order id and
			// key, in that order.
			assertEquals(md5("opay05" + "1" + "1" + "uc01" + "1001" + "order0001" + key), q.get("sign"));
			// Month, day and time fields may have one or two digits, so a time without zero
			// padding still matches.
			assertTrue(q.get("orderTime"), q.get("orderTime").matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}:\\d{1,2}"));
			assertEquals("867530012345678", q.get("imei"));
			assertEquals("460001234567890", q.get("imsi"));
			assertEquals("89860012345678901234", q.get("iccid"));
			assertEquals(release, q.get("osVersion"));
			assertEquals(model, q.get("ua"));
			assertEquals("7.3.0", q.get("version"));
			assertEquals(brand, q.get("brand"));
		} finally {
			// Stopped in finally so a failed assertion does not leave the port bound.
			server.stop(0);
		}
	}

	/**
	 * Polls every 20 ms for up to 60 s, then asserts the exact count, so an extra request also
	 * fails, and returns the count-th request.
	 */
	static URI await(List<URI> received, int count) throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		while (received.size() < count && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertEquals(count, received.size());
		return received.get(count - 1);
	}

	static Map<String, String> query(URI uri) throws Exception {
		Map<String, String> q = new LinkedHashMap<String, String>();
		// Splits on & and on the first = of each pair; only values are URL-decoded, so both
		// "a%20b" and "a+b" become "a b".
		for (String pair : uri.getRawQuery().split("&")) {
			int eq = pair.indexOf('=');
			q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return q;
	}

	static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
			// %02x gives two lowercase hex digits per byte, a negative byte included (-1 becomes
			// ff), so the digest is always 32 characters.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
