/*
 * Declares the platform bridge for payment, ads, banners, stored preferences and exit. GMessage
 * calls send, getValue and getAB on GMain.payInter.
 */
package com.selrelio.gdxgame.core.charging;

import java.util.Map;

public abstract interface PayInterface
{
  /**
   * GMessage passes product indices 0 to 17 here.
   */
  public abstract void send(int index);

  public abstract void setGDT(int index);

  public abstract int getAB();

  public abstract int getValue();

  public abstract void updataPlayer();

  public abstract void getName();

  public abstract void exit();

  public abstract void clearBanner();

  public abstract void pause();

  public abstract void showBanner(int index);

  public abstract boolean isAD();

  public abstract void moreGame();

  public abstract void loadData();

  public abstract void call(String phone);

  public abstract boolean isPopAd();

  public abstract String[] initSGManger();

  public abstract void testIsLoad();

  public abstract Map<String, String> getSharedPreferences();

  public abstract void delete(String xiba);

  /**
   * Returns nothing; ad outcomes come back through the given ShowAdCallBack.
   */
  public abstract void showViodelAd(ShowAdCallBack showAdCallBack, int index);
  
  public abstract void showInterstitialAd(ShowAdCallBack showAdCallBack);

}
