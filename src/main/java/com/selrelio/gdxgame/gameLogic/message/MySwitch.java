/*
 * Global payment and A/B switches whose defaults GameSpecial.initCloudNew can overwrite.
 */
package com.selrelio.gdxgame.gameLogic.message;

public class MySwitch {
    //本地A/B测试
    public static int isCaseA = 2;
    //付费方式 1MM 2简易
    public static int caseJiOrMM = 1;
    public static boolean Yifen = false;
    public static int isYiFen = 0;

}
