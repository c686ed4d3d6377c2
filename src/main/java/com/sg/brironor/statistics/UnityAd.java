/*
 * Wraps one underlying ad object, gdt3Ad, and decides from config strings read through the Unity
 * object whether and when banner (type 0), interstitial (type 1) and video (type 2) requests reach
 * it. showAd re-reads every config-derived field on each call and then dispatches by adType;
 * interstitials can be delayed and banners repeated on one shared Timer. After a completed
 * interstitial, showclose_gdt may show a close handle on alternating calls and counts those shows
 * per day in SharedPreferences. readRMS resets that count when the stored date is not today.
 * initAd must run before showAd, because it sets the context, timer and MndjAd helpers that the
 * other methods use.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityADAdapter;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityAdInterface;

import java.util.Calendar;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UnityAd extends UnityADAdapter {
	/**
	 * Every show, dismiss and destroy request is delegated to this object; the class itself only
	 * gates and sequences the calls.
	 */
	private UnityAdInterface gdt3Ad = new Gdt3ad();
	private String orientation;
	/**
	 * True when config "startgame" is "0"; it decides whether the even or the odd alternate
	 * showclose call shows the close handle.
	 */
	boolean startgame;
	int delayTime;
	boolean isAdCancel;
	boolean isAdClose;
	boolean isShow2,isShow3;
	/**
	 * Daily cap on counted close-handle shows: 2 when "dialTime" is absent, and raised to 1 when
	 * the config gives less.
	 */
	int clicktimeMax;
	boolean isBanner,bannerCanclose;
	/**
	 * Lets showAd pass the Unity object to gdt3Ad only once, on its first call.
	 */
	boolean firstLoad = true;
	boolean firstLog = true;
	boolean MndjAdsuccess;
	boolean isFirst;

	@Override
	public void ApplicationInitAd(Object app) {
		gdt3Ad.ApplicationInitAd(app);
	}
	
	int firstIn=0;
	Context context;
 Timer timer;
	MndjAd gdtClose;
	@Override
	public void initAd(Object ac) {
		showTest("initAd:");
    context=(Context) ac;
		gdt3Ad.initAd(ac);
		try
		{
			// If the class or field is missing, the exception is only printed and orientation
			// stays null.
			Class clz = Class.forName("com.sg.brironor.ad.BuildConfig");
			orientation=(String) (clz.getField("orientation").get(null));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		gdtClose=new MndjAd();
		gdtClose.initAd((Activity)ac,"gdt");
		bClose=new MndjAd();
		bClose.initAd((Activity)ac,"gdt");
		// One Timer thread serves both the interstitial delays and the banner loop; after
		// destroyAd cancels it, any further schedule call throws IllegalStateException.
		timer=new Timer();
		// readRMS runs last because it needs the context set above.
		readRMS();
	}


	/**
	 * Shows a banner once. With bannerCanclose set, bClose shows its handle on odd counts: the
	 * first completion raises bannerIndex 0→1 and shows, the second 1→2 does not, the third 2→3
	 * shows.
	 */
	public void showadBannerClose(final UnityAdInterface ad, final int adType,
								  final Map<String, Object> params, final UnityAdCallback callback, boolean isFailed) {
		ad.showAd(adType, params, new UnityAdCallback() {
			@Override
			public void failed(String msg) {
				// The wrapped failure message is replaced by a fixed string.
				callback.failed("shibai");
			}

			@Override
			public void completed() {
				showTest("completed：");
				if(bannerCanclose) {
					if (++bannerIndex % 2 == 1) {
						bClose.showClosehandle(true, 2, true, true);
					}
				}
			}

			@Override
			public void close() {
				showTest("close：");
			}

			@Override
			public void click() {
				showTest("click：");
			}
		});
	}
	
	MndjAd bClose;
  boolean bannerClose;
  int bannerDelay,bannerIndex,bannerRestart;
	/**
	 * The callback passed in is never invoked; the loop's own inner callback handles only close.
	 */
	public void showADBanner(final UnityAdInterface ad, final int adType,
			final Map<String, Object> params, final UnityAdCallback callback) {
		bannerClose=false;
		isdismissAd=false;
		// bannerLoopStarted makes the repeating banner task start only once per instance. It runs after 1 ms
		// and then every bannerDelay ms. Timer.schedule throws if bannerDelay is zero or negative.
		if(!bannerLoopStarted) {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {  // Overrides TimerTask.run
					showTest("showADBanner :"+bannerClose);
					// Each tick requests a banner only while bannerClose is false, so a close or
					// dismissAd pauses the loop without cancelling it.
					if (!bannerClose) {
						ad.showAd(adType, params, new UnityAdCallback() {
							@Override
							public void failed(String msg) {

							}

							@Override
							public void completed() {

							}

							@Override
							public void close() {
								// Pauses the loop, then after bannerRestart ms resumes it unless
								// dismissAd has set isdismissAd. With the default of 30000, ticks
								// in the next 30 s do nothing, and then bannerClose becomes false
								// again.
								bannerClose = true;
								timer.schedule(new TimerTask() {
									@Override
									public void run() {  // Overrides TimerTask.run
										bannerClose = isdismissAd;
									}
								}, bannerRestart);
							}

							@Override
							public void click() {

							}
						});
					}
				}
			}, 1,bannerDelay);
			bannerLoopStarted = true;
		}
	}
	
  int index=1;
     boolean isadclick = false;
  boolean bannerLoopStarted;
  
	@Override
	public void showAd(final int adType, final Map<String, Object> params, final UnityAdCallback callback) {
    if(firstLoad)
    {
    	gdt3Ad.setUnity((Unity) unity);
    	firstLoad=false;
    }
			// Config is re-read on every call, so changes apply to the next request; a non-numeric
			// value in any numeric key makes Integer.parseInt throw NumberFormatException.
			isAdClose="1".equals(((Unity) unity).getConfig("adClose1"));
		// Config seconds become milliseconds: "3" gives 3000; absent gives 5000.
		if(((Unity) unity).getConfig("adClose3")==null)
			jiangeTime=5000;
		else
				jiangeTime=Integer.parseInt(((Unity) unity).getConfig("adClose3"))*1000;	
		if(((Unity) unity).getConfig("limit")==null)
			delayTime=1000;
		else
			delayTime=Integer.parseInt(((Unity) unity).getConfig("limit"))*1000;	
		isgdt3Inserter="1".equals(((Unity) unity).getConfig("mwpay"));
		if(((Unity) unity).getConfig("dialTime")==null)
			clicktimeMax=2;
		else {
			clicktimeMax=Integer.parseInt(((Unity) unity).getConfig("dialTime"));
			if(clicktimeMax<1)clicktimeMax=1;
		}
		startgame="0".equals(((Unity) unity).getConfig("startgame"));
		isAdCancel="1".equals(((Unity) unity).getConfig("huoyue"));
			showTest("showAd:"+adType);
			isGdt="1".equals(((Unity) unity).getConfig("gdt"));
			isGdt3="1".equals(((Unity) unity).getConfig("exitgame"));
			isDouble="1".equals(((Unity) unity).getConfig("load"));
			if(((Unity) unity).getConfig("bannerTime")==null)
				bannerDelay=10000;
			else
				bannerDelay=Integer.parseInt(((Unity) unity).getConfig("bannerTime"))*1000;	
			if(((Unity) unity).getConfig("bannerTime2")==null)
				bannerRestart=30000;
			else
				bannerRestart=Integer.parseInt(((Unity) unity).getConfig("bannerTime2"))*1000;
			isBanner="1".equals(((Unity) unity).getConfig("kbz1"));
			bannerCanclose="1".equals(((Unity) unity).getConfig("miwan2"));
			isShow3="1".equals(((Unity) unity).getConfig("miwan1"));
			// Must follow the assignments of isShow3 and isAdCancel, which setShow3 reads.
			setShow3();

		 if(firstLog){
	    	showTest(" isGdt:"+isGdt+" isGdt3:"+isGdt3+" isDouble:"+isDouble+" isAdClose:"+isAdClose+" jiangeTime:"+jiangeTime+"startgame:"+startgame+"   isBanner:"+isBanner+"   bannerCanclose:"+bannerCanclose);
	    	firstLog=false;
		  	}
		switch (adType) {
		case 0: {
			// Type 0 requires an Integer under "gdt" in params; if it is absent, intValue throws
			// NullPointerException.
			Integer gdt=(Integer) params.get("gdt");	
			showTest("gdt.intValue() time："+gdt.intValue());
			if (isGdt) {
				bannerClose=false;
			  if(isBanner)
			  {
				  // A value of 1 gives a single banner with a possible close handle; any other
				  // value starts the repeating loop.
				  if(gdt.intValue()==1)
					  showadBannerClose(gdt3Ad,adType,params,callback,false);
				  else
					  showADBanner(gdt3Ad,adType,params,callback);
			  }
			  else
				  gdt3Ad.showAd(adType, params, callback);
			}
			break;
		}
		case 1: {
			// Config "kbz2" equal to "1" rejects every interstitial at once.
			boolean noInInterstitital = "1".equals(((Unity) unity).getConfig("kbz2"));
			if(noInInterstitital)
			{
				callback.failed("shibai");
				 break;
			}
			// With the default of 1000 ms the interstitial is shown from the timer thread, so the
			// callback also runs there; "limit" of "0" shows it on the caller's thread.
			if(delayTime<=0)
			showINTERSTITIAL(adType, params, callback);
			else{
				timer.schedule(new TimerTask() {
					@Override
					public void run() {  // Overrides TimerTask.run
						showINTERSTITIAL(adType, params, callback);
						System.out.println("schedule time：");

					}
				}, delayTime);
			}
			break;
		}
		case 2:
			showTest("TYPE_VIDEO");
			// Videos go through only when config "gdt" is "1"; otherwise the callback is never
			// called.
			if (isGdt) {
  				showGdt(adType, params, callback);
			}
			break;
		default:
			break;
		}
	}
	boolean isGdt,isdismissAd,isGdt3;
	boolean isDouble,isgdt3Inserter;
	/**
	 * Fails fast inside the jiangeTime window after the last ad click or the last ad show.
	 * Example: jiangeTime 5000 and a click 3000 ms ago gives 3000 < 5000, so failed is called.
	 */
	public void showINTERSTITIAL(final int adType, final Map<String, Object> params, final UnityAdCallback callback)
	{
		showTest("    isGdt:"+isGdt+"   isDouble:"+isDouble+"   isgdt3Inserter:"+isgdt3Inserter);
		if (isGdt) {
				if(isClick())
				{
					callback.failed("失败");
				}
				else{
					if(isGdtTooshort())
						callback.failed("失败");
					else{
						gdtFail(adType, params, callback,false);
					}
				}
		}
	}
	
	/**
	 * completed is not forwarded to the caller; it leads to showclose_gdt instead, while close and
	 * click are forwarded.
	 */
	public void gdtFail(final int adType, final Map<String, Object> params, final UnityAdCallback callback,final boolean isFailed)
	{
		gdt3Ad.showAd(adType, params, new UnityAdCallback() {
            @Override
            public void failed(String msg) {
            	showTest("gdtFail:failed");
          	   callback.failed("shibai");
            }
            @Override
            public void completed() {
            	showTest("gdtFail:completed");
          	   showclose_gdt(gdtClose);
            }
            @Override
            public void close() {
            		showTest("gdtFail:close");
            		callback.close();
            }
            @Override
            public void click() {
            	 showTest("gdtFail:click");
             callback.click();
            }
        });
	}
	public void gdt3FailVeadio(final int adType, final Map<String, Object> params, final UnityAdCallback callback,final boolean isFail)
	{
		// Forwards only close and click; failures and completions stop here.
		gdt3Ad.showAd(adType, params, new UnityAdCallback() {
            @Override
            public void failed(String msg) {
            }
            @Override
            public void completed() {
            	 	showTest("gdt3FailVeadio:completed");
            }
            @Override
            public void close() {
            		showTest("gdt3FailVeadio:close");
            		callback.close();
            }
            @Override
            public void click() {
            	 showTest("gdt3FailVeadio:click");
                callback.click();
            }
        });
	}
	int gdtClicktime;
	int jiangeTime;
  public boolean isClick()
  {	  
	  return System.currentTimeMillis()- gdt3Ad.getAdClickTimeMillis()< jiangeTime;
  }
  public boolean isGdtTooshort()
  {	  
	  boolean isMore=System.currentTimeMillis()- gdt3Ad.getAdcurrentTimeMillis()< jiangeTime;
	  showTest("isGdtTooshort"+isMore);
			return  isMore;
  }
	void showGdt(int adType,Map<String, Object> params,UnityAdCallback callback)
	{
        gdt3Ad.showAd(adType, params, callback);	
	}
	/**
	 * Config "smskey" gives a show count; absent or ≤ 0 disables the check, otherwise the result
	 * is true once the ad's show count reaches it.
	 */
	public boolean isInserterClickMore(UnityAdInterface ad) {
		int configtime=0;
				if(((Unity) unity).getConfig("smskey")==null)
					configtime=0;
				else {
					configtime=Integer.parseInt(((Unity) unity).getConfig("smskey"));
				}
		  showTest("showGdt time:"+configtime+"     getAdShowTime():"+getAdShowTime());
		         if (configtime<=0) {
			   return false;
		         }
		         else {
		        	 return (ad.getAdShowTime() >= configtime);
				}
	
	}
	public boolean isVideoClickMore(UnityAdInterface ad) {
      return ad.isClickMore();
	}
    /**
     * adtime lives only in this instance and is never persisted, so the alternation starts at 0
     * again after each restart.
     */
    int adtime,clicktime;	
    int year, month, day;
	boolean closeShownPending;
	
	/**
	 * With only adClose1 on, mode 0 is shown on alternate calls; with only huoyue on, mode 1 is
	 * shown every time; with both on, mode 0 and mode 1 alternate. With neither, nothing happens.
	 * With startgame false, adtime 0 shows mode 0, 1 skips and 2 shows; with startgame true, 0
	 * skips and 1 shows. Alternation stops once gdtClicktime reaches clicktimeMax.
	 */
	public void showclose_gdt(MndjAd close) {
		showTest("showclose isAdClose:" + isAdClose +"   isAdCancel:" + isAdCancel + "   clicktime:" + clicktime+"    clicktimeMax:" + clicktimeMax+ "   firstIn："+firstIn+"   adtime:"+adtime);
		if (isAdClose && !isAdCancel) {
			if (gdtClicktime < clicktimeMax) {
				if (startgame) {

					if (adtime > 0 && adtime % 2 == 1) {
						close.showClosehandle(true, 0, isShow2, isShow3);
						closeShownPending=true;
					}
					adtime++;
				}
				else{
					if (adtime % 2 == 0) {
						close.showClosehandle(true, 0, isShow2, isShow3);
						closeShownPending = true;
					}
					adtime++;
				}

			}
		} else if (!isAdClose && isAdCancel) {
			close.showClosehandle(true, 1, isShow2, isShow3);
		} else if(isAdClose&&isAdCancel) {
		 if (gdtClicktime < clicktimeMax) {
			if (startgame) {
				if (adtime > 0 && adtime % 2 == 1) {
					close.showClosehandle(true, 0, isShow2, isShow3);
					closeShownPending=true;
				} else
					close.showClosehandle(true, 1, isShow2, isShow3);
				adtime++;
			}
			else{
       if (adtime %2 ==0) {
						close.showClosehandle(true, 0, isShow2, isShow3);
						closeShownPending=true;
				}
				else
					close.showClosehandle(true, 1, isShow2, isShow3);
				adtime++;
			}
		}
		 }
		// a close button was shown: count it for today and persist
		if (closeShownPending) {
			closeShownPending = false;
			gdtClicktime++;
			writeRMS();
		}
	
	}
	
	/**
	 * The isShow2/isShow3 pair becomes (true,false) when "miwan1" is on, otherwise (true,true)
	 * when "huoyue" is on, otherwise (false,false).
	 */
	void setShow3()
	{
	 if(isShow3)
	 {
		 isShow2=true;
		 isShow3=false;
	 }
	 else if(isAdCancel)
	 {
		 isShow2=true;
		 isShow3=true;
	 }
	else
	{
		isShow2=false;
		isShow3=false;
	}
	}
	
	/**
	 * Same branching as showclose_gdt, but capped by clicktime. The closeShownPending flag it sets
	 * is not cleared here, so the next showclose_gdt call counts and persists it.
	 */
	public void showclose(MndjAd close) {
		showTest("showclose isAdClose:" + isAdClose +"   isAdCancel:" + isAdCancel + "   clicktime:" + clicktime+"    clicktimeMax:" + clicktimeMax+ "   firstIn："+firstIn+"   adtime:"+adtime);
		if (isAdClose && !isAdCancel) {
			if (clicktime < clicktimeMax) {
				if (startgame) {

					if (adtime > 0 && adtime % 2 == 1) {
						close.showClosehandle(true, 0, isShow2, isShow3);
						closeShownPending=true;
					}
					adtime++;
				}
				else{
					if (adtime % 2 == 0) {
						close.showClosehandle(true, 0, isShow2, isShow3);
						closeShownPending = true;
					}
					adtime++;
				}

			}
		} else if (!isAdClose && isAdCancel) {
			close.showClosehandle(true, 1, isShow2, isShow3);
		} else if(isAdClose&&isAdCancel) {
		 if (clicktime < clicktimeMax) {
			if (startgame) {
				if (adtime > 0 && adtime % 2 == 1) {
					close.showClosehandle(true, 0, isShow2, isShow3);
					closeShownPending=true;
				} else
					close.showClosehandle(true, 1, isShow2, isShow3);
				adtime++;
			}
			else{
       if (adtime %2 ==0) {
						close.showClosehandle(true, 0, isShow2, isShow3);
						closeShownPending=true;
				}
				else
					close.showClosehandle(true, 1, isShow2, isShow3);
				adtime++;
			}
		}
		 }
	
	}

	@Override
	public void dismissAd(int adType) {
		if(adType==0)
		{
			if(isGdt)
			{
				gdt3Ad.dismissAd(adType);
			  bannerClose=true;
				showTest("dismissAd");
			}
			isdismissAd=true;
		}

	}

	@Override
	public void destroyAd() {
		gdt3Ad.destroyAd();
		timer.cancel();
	}

	@Override
	public String getAdName() {
		return "gdt3";
	}
	
	public void showTest(String str)
	{
	 System.err.println("gdt3:"+str);
	}
	
	/**
	 * Saves today's date with the counters so that readRMS keeps them only on the same day; commit
	 * writes synchronously.
	 */
	private void writeRMS() {
		SharedPreferences mPerferences = context.getSharedPreferences("MndjAdclickTime",
				Context.MODE_PRIVATE);
		// 第二步：使用SharedPreferences的edit()方法获得它的内部类Editor。
		SharedPreferences.Editor editor = mPerferences.edit();
		Calendar today = Calendar.getInstance();
		year = today.get(Calendar.YEAR);
		month = today.get(Calendar.MONTH) + 1;
		day = today.get(Calendar.DAY_OF_MONTH);
		// // 第三步：使用Editor接口的putXXX()方法写入一些键值对数据。
		editor.putInt("clickTime", clicktime);
		editor.putInt("year", year);
		editor.putInt("month", month);
		editor.putInt("day", day);
		editor.putInt("firstIn", firstIn);
		editor.putInt("gdtClicktime", gdtClicktime);
		editor.commit();
		showTest("writeRMS   clickTime:" + mPerferences.getInt("clickTime", 0));
	}

	private void readRMS() {
		// 1.使用Context.getSharedPreferences()方法构建SharedPreferences对象。
		SharedPreferences mPerferences = context.getSharedPreferences(
				"MndjAdclickTime", Context.MODE_PRIVATE);
		// // 2.使用SharedPreferences的getXXX()方法来获取该对象的内容。
		clicktime = mPerferences.getInt("clickTime", 0);
		// The default date of year 1 never matches today, so on a first run isOneDay is false and
		// the counters start at zero.
		year = mPerferences.getInt("year", 1);
		month = mPerferences.getInt("month", 1);
		day = mPerferences.getInt("day", 1);
		firstIn = mPerferences.getInt("firstIn", 0);
		gdtClicktime=mPerferences.getInt("gdtClicktime", 0);
		showTest("readRMS   clickTime:" + mPerferences.getInt("clickTime", 0)+"      "+mPerferences.getInt("gdtClicktime", 0));
		if (!isOneDay()) {
			clicktime = 0;
		  gdtClicktime = 0;
		}
		showTest("isOneDay:" + isOneDay() + "    year:" + year + "   month:"
				+ month + "   day:" + day);
	}

	/**
	 * Adds 1 to MONTH, as writeRMS does, so the stored and current months compare on the same 1–12
	 * scale.
	 */
	public boolean isOneDay() {
		Calendar now = Calendar.getInstance();
		int nowyear = now.get(Calendar.YEAR);
		int nowmonth = now.get(Calendar.MONTH) + 1;
		int nowday = now.get(Calendar.DAY_OF_MONTH);
		return year == nowyear && month == nowmonth && day == nowday;
	}






}
