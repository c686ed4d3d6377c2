/*
 * Connects a Unity payment interface to SIM operator detection, an SGManager config source,
 * statistics services, and the UCGameSdk pay and exit flows. The constructor detects the SIM
 * operator group and loads that group's comma-separated pay codes from BuildConfig. It then starts
 * SGManager, which reports to the caller's init callback, starts Statistics with config-backed
 * callables, and registers the UC event receiver before initialising the UC SDK. pay() stores the
 * callback and item id in fields that the receiver's success and failure handlers read later, so
 * results go to the most recent pay call. initHD and initHDSuccess build signed GET URLs from
 * device identifiers and BuildConfig values and send them on a background thread through sendGet.
 */
package com.sg.brironor.unity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.datalab.SGInitCallback;
import com.datalab.SGManager;
import com.sg.brironor.pay.PayInfo;
import com.sg.brironor.pay.SGPayAdapter;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.brironor.statistics.Statistics;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;

public class SGUnity extends Unity {
	/**
	 * -1 means no ready SIM or an unrecognised subscriber ID; 0 to 2 are row indexes of the table
	 * in getOperatorId. It also stays -1 when getOperatorId throws, because that catch is empty.
	 */
	private int simId = -1;
	private String gameName = "";
	/**
	 * Bound to the looper of the thread that constructs this object; onPaySucc posts the game's
	 * success callback through it.
	 */
	Handler handler = new Handler();

	/**
	 * These defaults survive only if the BuildConfig reflection below fails; initUcSdk runs
	 * Integer.parseInt on app_Id, so it must stay numeric.
	 */
	String app_Id = "1111";
	String app_Key = "2222222";
	String APP_NAME = "kbz";

	public SGUnity(Activity activity, UnityInitCallback callback) {
		super(activity, callback);
		// 有sim卡的类型，没有sim卡，返回-1
		try {
			simId = getOperatorId(activity); // 0：移动 1：电信 2：联通
		} catch (Exception e) {
		}
		// 得到点位
		String points00;
		// No SIM (-1) and any unlisted value fall to the same key as group 0.
		switch (simId) {
		case 0:
			points00 = getBuildConfig("com.sg.brironor.unity", "cmcc");
			break;
		case 1:
			points00 = getBuildConfig("com.sg.brironor.unity", "ctcc");
			break;
		case 2:
			points00 = getBuildConfig("com.sg.brironor.unity", "cucc");
			break;
		default:
			points00 = getBuildConfig("com.sg.brironor.unity", "cmcc");
			break;
		}

		// payUC indexes this array by item id, so a config value of "a,b,c" gives item 2 the pay
		// code "c".
		if (points00 != null) {
			payPoint = points00.split(",");
		}
		showTest("payPoint:" + payPoint.length);
		for (int i = 0; i < payPoint.length; i++) {
			showTest("payPoint:" + i + " " + payPoint[i]);
		}
		gameName = getBuildConfig("com.sg.brironor.unity", "GAME_NAME");
		
		// Read by reflection, so a missing field only prints a stack trace and leaves the defaults
		// above in place.
		try {
			app_Id = (String) Class.forName("com.sg.brironor.unity.BuildConfig").getField("APP_ID").get(null);
			app_Key = (String) Class.forName("com.sg.brironor.unity.BuildConfig").getField("APP_KEY").get(null);
			appendText("app_Id:" + app_Id);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only SGManager's init result reaches the caller's callback; the UC SDK init below
		// reports only to the log.
		SGManager.init(activity,new SGInitCallback() {
			
			@Override
			public void success() {
				callback.success();
			}
			
			@Override
			public void fail(String position) {
				callback.fail(position);
			}
		});
		Statistics.init(activity);
		// Each callable looks up its key through getConfig only when Statistics invokes it, not at
		// this point.
		Statistics.init(activity, new Callable<String>() {
			public String call() throws Exception {
				// 注册回调
				return getConfig("utou");
			}
		});
		Statistics.initRTSDK(activity, new Callable<String>() {
			public String call() throws Exception {
				return getConfig("root");
			}
		});
		Statistics.initBaidu(activity, new Callable<String>() {
			public String call() throws Exception {
				return getConfig("ad");
			}
		});
		// Must run after app_Id and app_Key are read, because initUcSdk passes both to the UC SDK.
		initUC();
	}

	@Override
	public String getName() {
		return "uc";
	}

	@Override
	public void prePay(int series, int[] ps) {

	}

	@Override
	public String getConfig(String key) {
		return SGManager.getResult(key);
	}

	@Override
	public void init() {

	}


	/**
	 * Item id from the latest pay call; the UC event handlers report this id, not one captured at
	 * the time of payment.
	 */
	private int index;
	private UnityPayCallback callback; // 在支付时填充，在支付成功和失败的回调里面使用
	/**
	 * A model of 99 is replaced by the "value" config parsed as an int, or by 1 if that config is
	 * null; a non-numeric value throws NumberFormatException. A device with no recognised SIM is
	 * then forced to model 2. For example, 99 with config "2" goes to payUC, and 99 with a null
	 * config and simId 1 becomes 1 and goes to defaultPay.
	 */
	@Override
	public void pay(int customModel, int id, UnityPayCallback callback) {
		this.callback = callback;
		this.index = id;
		if (customModel == 99) {
			String key = getConfig("value");
			if(key != null){
				customModel = Integer.parseInt(key);
			}else{
				customModel = 1;
			}
		}
		if (simId == -1) {
			// 无sim卡的用户走uc sdk
			customModel = 2;
		}
		switch (customModel) {
		case 2:
			payUC(id, callback);
			break;
		default:
			defaultPay(null, id, callback);
			break;
		}
	}

	
	@Override
	protected void defaultPay(SGPayAdapter pay, int id, UnityPayCallback callback) {
		three(id, callback);
	}

	private void three(int id, UnityPayCallback callback) {
		switch (simId) {
		default:
			break;
		}
	}


	/**
	 * Prices are in hundredths, so 600 becomes 6.00. Formatting with Locale.US keeps '.' as the
	 * separator on every device locale. When simId is not 0, a price of 1 is sent as 0.10 instead
	 * of 0.01.
	 */
	private void payUC(int id, UnityPayCallback callback) {
		PayInfo payInfo = getPayInfos(id);
		float money = payInfo.price/100f;
		int value = getSimID();
		if(value != 0){
			if(payInfo.price == 1){
				money = 0.1f;
			}
		}
		SDKParams sdkParams = new SDKParams();
		
        sdkParams.put("app_name", gameName);
        sdkParams.put("product_name", payInfo.name);
        sdkParams.put("order_amount", String.format(Locale.US, "%.2f", money));
        sdkParams.put("notify_url", null);
        // Both values come from separate reads of the millisecond clock, and the SDK receives them
        // as longs.
        sdkParams.put("attach_info", System.currentTimeMillis() + 1);
        sdkParams.put("cp_order_id", System.currentTimeMillis());
        // id indexes payPoint directly and outside the try, so an id at or beyond the number of
        // configured codes throws here.
        sdkParams.put("pay_code", payPoint[id]);

        appendText("uc payUC:");
        // Failure is reported synchronously only when pay throws; otherwise the result arrives as
        // receiver event 7 or 8.
        try {
        	UCGameSdk.defaultSdk().pay(activity, sdkParams);
        } catch (Exception e) {
            appendText("uc payErr:");
            callback.payFail(index);
        }
	}

	/**
	 * Returns 1 only for SIM group 0 and 0 for everything else, including no SIM; the config read
	 * has no effect on the result.
	 */
	@Override
	public int getSmall() {
		getConfig("value");
		int operatorId = getSimID();
		if(operatorId == 0){
			return 1;
		}
		return 0;
	}

	@Override
	public void resetPay() {
	}

	@Override
	public void moreGame() {
	}

	/**
	 * The callback is stored before exit is called so that the receiver's event 15 and 16 handlers
	 * can reach it. If the SDK throws either listed exception, exit is invoked immediately
	 * instead.
	 */
	@Override
	public void exitGame(UnityExitCallback callback) {
		exitCallback = callback;
		try {
			 UCGameSdk.defaultSdk().exit(activity, null);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
			exitCallback.exit();
		} catch (AliNotInitException e) {
			e.printStackTrace();
			exitCallback.exit();
		}
	}
	
	/**
	 * Null until exitGame runs, and the receiver's exit handlers dereference it.
	 */
	private UnityExitCallback exitCallback;

	@Override
	public void onCreate() {
		Statistics.init(activity);
	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onPause() {
		Statistics.onPause(activity);
	}

	@Override
	public void onResume() {
		Statistics.onResume(activity);
	}

	/**
	 * Removes the receiver that initUC registered.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onNewIntent() {
	}

	/**
	 * Writes to stderr with a "uc:" prefix; showTest uses "UC:".
	 */
	static void appendText(String info){
		System.err.println("uc:" + info);
	}
	
	SDKEventReceiver eventReceiver;
	private void initUC(){
		// Each handler is bound to an SDK event by its @Subscribe number, not by its method name.
		eventReceiver = new SDKEventReceiver() {
	        @Subscribe(event = 15)
	        private void onExit(String msg) {
	        	if(getSimID() == 0){
	        		exitCallback.exit();
	        	}else{
	        		exitCallback.exit();
	        	}
	        }
	        @Subscribe(event = 16)
	        private void onExitCanceled(String msg) {
	        	exitCallback.cancel();
	        	appendText("onExitCanceled:" + msg);
	        }
	        @Subscribe(event = 1)
	        private void onInitSucc() {
	        	appendText("onInitSucc:");
	        }

	        @Subscribe(event = 2)
	        private void onInitFailed(String msg) {
	        	appendText("onInitFailed:" + msg);
	        }
	        // The success handler writes "result" into the bundle and posts paySuccess through
	        // handler. The event 8 handler instead calls payFail directly on the thread that
	        // delivers the event.
	        @Subscribe(event = 7)
			private void onPaySucc(final Bundle data) {
				data.getString("response");
				data.putString("result", "00");
				showTest("onPaySucc innnnn");
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.paySuccess(index);
						showTest("此处为支付成功回调: callback data = " + data.getString("response"));
					}
				});
			}
	        @Subscribe(event = 8)
			private void onPayFail(String msg) {
	        	callback.payFail(index);
	        	Log.i("alisdk", "pay exit");
	        }
	        
	    };
	    
	    //注册sdk事件监听器
        UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
	    // Registration comes first so the receiver is already in place for the event 1 and 2
	    // handlers that log the init outcome.
	    initUcSdk();
	}
	
	 /**
	  * The game ID parse sits outside the try, so a non-numeric app_Id propagates
	  * NumberFormatException. Orientation is fixed to portrait, and initSdk failures are only
	  * logged.
	  */
	 public void initUcSdk() {
     	//创建参数对象
         ParamInfo gpi = new ParamInfo();
         //游戏ID
         gpi.setGameId(Integer.parseInt(app_Id));
         //游戏横竖屏
         gpi.setOrientation(UCOrientation.PORTRAIT);
         SDKParams sdkParams = new SDKParams();
         //将游戏创建的参数放入初始化参数集合
         sdkParams.put("gameParams", gpi);
         sdkParams.put("app_key", this.app_Key);
         sdkParams.put("app_id", this.app_Id);
         try {
         	showTest("准备执行初始化");
             UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
             showTest("执行初始化");
         } catch (Exception e) {
             e.printStackTrace();
             appendText("initSdk error:");
             showTest("uc初始化错误" + e);
         }
	 }

	 public void showTest(String string) {
		 System.err.println("UC:" + string);
	}
	 
	 /**
	  * Returns -1 when the SIM is not ready or the subscriber ID is null. Otherwise it scans the
	  * rows in order and returns the row index of the first prefix the subscriber ID starts with,
	  * or -1 if none match. getSubscriberId needs the phone-state permission, and a
	  * SecurityException ends up in the constructor's empty catch.
	  */
	 private int getOperatorId(Activity context) { // 判断sim的类型
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
			return -1;
		}
		String imsi = telManager.getSubscriberId();
		if (imsi != null) {
			String[][] IMSI_KEY_MAP = { { "46000", "46002", "46007", "898600" },
					{ "46003", "46005", "46008", "46010", "46011" }, { "46001", "46006", "46009" } };
			for (int i = 0; i < IMSI_KEY_MAP.length; i++) {
				for (int j = 0; j < IMSI_KEY_MAP[i].length; j++) {
					if (imsi.startsWith(IMSI_KEY_MAP[i][j])) {
						return i;
					}
				}
			}
		}

		return -1;
	}
	 
	@Override
	public int getSimID() {
		return simId;
	}

    /**
     * Set in the constructor from the operator group's config and indexed by item id in payUC.
     */
    private String[] payPoint;


	/**
	 * Filled by initHD and used as the query prefix of the registration URL.
	 */
	private StringBuffer COMMON_PARAM = new StringBuffer();
	String mf_channel;
	String OPAY_GAMEID = "" ;
	String OPAY_VERSION;

	private String IMEI;
	private String ICCID;
	private String IMSI;


	Unity unity;

	/**
	 * Stores u for the getPayInfos lookup in initHDSuccess and loads the "opay" pay codes used
	 * there. Device IDs are appended raw, while os version, brand and model are URL-encoded. The
	 * server base comes from the sgunity.hdServer system property and defaults to the loopback
	 * address.
	 */
	public void initHD(Unity u) {
		this.unity = u;

		// 放置支付点
		try {
			System.out.println("opay  points in:");
			String points = (String) Class.forName("com.sg.brironor.pay.BuildConfig").getField("opay").get(null);
			System.out.println("opay  points:" + points);
			this.points = points.split(",");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("opay  points error:");
		}
		
		mf_channel = getConfig("mf_channel");
		try {
			OPAY_GAMEID = (String) Class.forName("com.sg.brironor.pay.BuildConfig").getField("OPAY_GAMEID").get(null);
			OPAY_VERSION = (String) Class.forName("com.sg.brironor.pay.BuildConfig").getField("OPAY_VERSION").get(null);
			System.out.println(
					"OPAY_GAMEID: " + OPAY_GAMEID + "     mf_channel:" + mf_channel + "   OPAY_VERSION:" + OPAY_VERSION);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		IMEI = tm.getDeviceId();
		ICCID = tm.getSimSerialNumber();
		IMSI = tm.getSubscriberId();
		COMMON_PARAM.append("appId=");
		COMMON_PARAM.append(OPAY_GAMEID);
		COMMON_PARAM.append("&channel=");
		COMMON_PARAM.append(mf_channel);
		COMMON_PARAM.append("&imsi=");
		COMMON_PARAM.append(IMSI);
		COMMON_PARAM.append("&imei=");
		COMMON_PARAM.append(IMEI);
		COMMON_PARAM.append("&iccid=");
		COMMON_PARAM.append(ICCID);
		COMMON_PARAM.append("&osVersion=");
		String osver =  android.os.Build.VERSION.RELEASE;
		try {
			COMMON_PARAM.append(URLEncoder.encode(osver, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		COMMON_PARAM.append("&brand=");
		String brand = android.os.Build.BRAND;
		try {
			COMMON_PARAM.append(URLEncoder.encode(brand, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		COMMON_PARAM.append("&ua=");
		String ua = android.os.Build.MODEL;
		try {
			COMMON_PARAM.append(URLEncoder.encode(ua, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// 签名：渠道、游戏ID、设备信息加固定密钥
		StringBuffer httpUrl = new StringBuffer(System.getProperty("sgunity.hdServer", "http://127.0.0.1") + "/osdk/sdkRegistUser.do?");
		httpUrl.append(COMMON_PARAM);
		httpUrl.append("&sign=");
		// The sign covers the raw os version and model, not their encoded query forms, and brand
		// is sent but not signed. Changing the concatenation order changes the hash.
		String sign = getMD5(mf_channel + OPAY_GAMEID + IMEI + IMSI + ICCID + osver + ua + "SIGN_KEY_PLACEHOLDER");
		httpUrl.append(sign);
		sendGet(activity, httpUrl.toString());

	}

	/**
	 * Returns 32 lowercase hex characters, or null if the digest cannot be computed. getBytes uses
	 * the platform default charset.
	 */
	private String getMD5(String content) {
		String s = null;
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(content.getBytes());
			byte digest[] = md.digest(); // MD5 的计算结果是一个 128 位的长整数，
			// 用字节表示就是 16 个字节
			char str[] = new char[16 * 2]; // 每个字节用 16 进制表示的话，使用两个字符，
			// 所以表示成 16 进制需要 32 个字符
			int k = 0; // 表示转换结果中对应的字符位置
			for (int i = 0; i < 16; i++) { // 从第一个字节开始，对 MD5 的每一个字节
				// 转换成 16 进制字符的转换
				byte byte0 = digest[i]; // 取第 i 个字节
				// For byte 0xA5 (-91), sign extension gives 0xFFFFFFA5, >>>4 gives 0x0FFFFFFA, and
				// & 0xf leaves 10, which maps to 'a'. The mask is what removes the sign bits.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换
				str[k++] = hexDigits[byte0 & 0xf]; // 取字节中低 4 位的数字转换
			}
			s = new String(str); // 换后的结果转换为字符串

		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * True only when an active network exists and reports itself available.
	 */
	private boolean isOnline(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isAvailable()) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Returns silently when offline. Otherwise the request runs on a new thread with 10-second
	 * connect and read timeouts, and errors are only logged.
	 */
	private void sendGet(final Context context,final String url){
		if (!isOnline(context)) {
			return;
		}
		new Thread() {
			HttpURLConnection con = null;
			InputStream in = null;
			public void run() {
				try {
					con = (HttpURLConnection) new URL(url).openConnection();
					con.setRequestMethod("GET");
					con.setConnectTimeout(10 * 1000);
					con.setReadTimeout(10 * 1000);
					con.setDoInput(true);
					con.setDoOutput(false);
					con.connect();
					if (con.getResponseCode() == 200) {
						in = con.getInputStream();
						// The response buffer is sized from Content-Length and its contents are
						// not used.
						byte data[] = new byte[con.getContentLength()];
						in.read(data);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (in != null)
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					if (con != null)
						con.disconnect();
				}
			}
		}.start();
	}
	
	
	
	/**
	 * Removing the dashes from a random UUID leaves 32 hex characters, and the first 16 are kept.
	 */
	private String initOrderId(){
		UUID uuid = UUID.randomUUID();
		return uuid.toString().replaceAll("-", "").substring(0, 16);
	}
	
	/**
	 * Depends on initHD having already set unity, points, the OPAY fields and the device IDs. A
	 * price of 10 is reported as 1, and other prices pass through unchanged. gameFeeCode carries
	 * points[id], while spFeeCode is sent empty.
	 */
	public void initHDSuccess( int id ,String orderId){
		Log.i("SGManager","pay success order id is "+ orderId);
		PayInfo payInfo = unity.getPayInfos(id);
		String spFeeCode = points[id];
		int spFeePrice = payInfo.price;
		if(spFeePrice == 10){
			spFeePrice = 1;
		}
		StringBuffer httpUrl = new StringBuffer(System.getProperty("sgunity.hdServer", "http://127.0.0.1") + "/osdk/paySdkSmsLog.do?");
		httpUrl.append("appId=");
		httpUrl.append(OPAY_GAMEID);
		httpUrl.append("&channel=");
		httpUrl.append(mf_channel);
		httpUrl.append("&orderId=");
		httpUrl.append(orderId);
		httpUrl.append("&gameFeeCode=");
		httpUrl.append(spFeeCode);
		httpUrl.append("&spFeeCode=");
		httpUrl.append("&spFeePrice=");
		httpUrl.append(spFeePrice);
		httpUrl.append("&platform=1");
		httpUrl.append("&sign=");
		// The sign covers the code, price, the literal "1", channel, game id, order id and a fixed
		// suffix; orderTime and the device fields appended after it are unsigned.
		String sign = getMD5(spFeeCode + spFeePrice +"1"+ mf_channel + OPAY_GAMEID + orderId + "SIGN_KEY_PLACEHOLDER");
		httpUrl.append(sign);
		
		httpUrl.append("&orderTime=");
		String time = getTime();
		try {
			httpUrl.append(URLEncoder.encode(time, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		httpUrl.append("&imei=");
		httpUrl.append(IMEI);
		httpUrl.append("&imsi=");
		httpUrl.append(IMSI);
		httpUrl.append("&iccid=");
		httpUrl.append(ICCID);
		httpUrl.append("&osVersion=");
		try {
			httpUrl.append(URLEncoder.encode((android.os.Build.VERSION.RELEASE), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		httpUrl.append("&ua=");
		try {
			httpUrl.append(URLEncoder.encode((android.os.Build.MODEL), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		httpUrl.append("&version=");
		httpUrl.append(OPAY_VERSION);
		httpUrl.append("&brand=");
		try {
			httpUrl.append(URLEncoder.encode((android.os.Build.BRAND), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		sendGet(activity, httpUrl.toString());
	}
	private String[] points;
	
	/**
	 * MONTH is zero-based, hence the +1, so January yields "1". Fields are not zero-padded, so 14
	 * hours, 5 minutes and 9 seconds render as "14:5:9".
	 */
	private String getTime(){
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);           //年
        int month = ca.get(Calendar.MONTH) + 1;     //月
        int day = ca.get(Calendar.DATE);            //日
        int minute = ca.get(Calendar.MINUTE);       //分
        int hour = ca.get(Calendar.HOUR_OF_DAY);    //小时
        int second = ca.get(Calendar.SECOND);       //秒
        return year+"-"+month+"-"+day+" "+hour+":"+minute+":"+second;
	}


    
}
