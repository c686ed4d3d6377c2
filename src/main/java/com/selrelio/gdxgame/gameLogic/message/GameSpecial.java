/*
 * Global monetisation and gift-popup switches. initCloudNew fills them from the payment
 * interface's config array: index 0 is the A/B case, index 1 the billing type and index 3 isFail.
 * It copies the parsed numbers into MySwitch, then derives Yifen and isAddLB from the billing type
 * and isSimId. initCaseA turns a case number into a set of popup flags, price and button, unless
 * isParent forces every popup off. getChannel reads a single property from a properties file.
 */
package com.selrelio.gdxgame.gameLogic.message;

import com.badlogic.gdx.utils.StreamUtils;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.GRes;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GameSpecial {

    public static final int CZLB = 1; //充值礼包
    public static final int HHLB = 2; //活惠礼包
    public static final int GGLB = 3;

    public static final int HUANGJINLB = 1;// 金币礼包1（开启金币）
    public static final int ZUANSHILB = 2; //钻石礼包（开启钻石）

    public static boolean addgetRightTop;

    public static boolean isLTParent;
    public static boolean isDXParent;

    public static boolean autoPop;// 活惠礼包是否自动弹出
    public static boolean landPop;//是否直接弹出登陆礼包
    public static boolean hand;// 是否有手指指引
    public static boolean shopPop; //自动弹出商店
    public static boolean delay; //延迟秒杀
    public static boolean isBuyALL;//是否开启合惠礼包
    public static boolean continuousPop;//连续弹出
    public static boolean XLeftTop;
    public static boolean isShowBaoYue;//左上角显示包月
    public static boolean treasureHuntPop;//自动弹出探宝

    public static boolean isParent;//非审核状态

    public static boolean extendedX; // X显示状态
    public static boolean isFShowTurntable;//是否显示活动
    public static int giftType = 0;//礼包类型
    public static boolean isHuaWei = false; //华为标记（屏蔽首次签到）
    public static int price;
    public static int isTurnableLB = -1; //显示转盘打开礼包
    public static boolean isCRJJ = false;  //竞价功能

    public static int button;//活惠B礼包按钮

    /**
     * initCloudNew checks two values: 0 allows the extra gift and -1 turns Yifen off.
     */
    public static int isSimId = 0; // 默认值为0 为可显示 （sim卡2断网或关闭话费销关闭 -1 无网络不显示）

    public static boolean isShowNewLB;

    /**
     * Starts at CZLB, one of the three gift-kind constants declared above.
     */
    public static int isCZorHH = CZLB;
    public static boolean is360 = true;

    public static int baoyueType = 1;
    public static boolean isXiaoMiDuJia = false;//判断是否是小米渠道
    // MM或JD计费开关
    static String isMMorJD;
    public static boolean isGoldOrDiamond;
    public static boolean isButtonLinqu = false;//是否一键领取
    public static boolean videoOrInters = false;//广告插屏或视频

    public static int priceBlur = 0;

    public static boolean isExit;//退出弹出

    // A/B测试开关
    static String isABCDEF;

    public static boolean getRightCorner;  //分装领取右上角礼包图标

    public static boolean bestirAd;

    public static boolean kbz1 = false;

    //新模式下是是否有网络
    public static boolean isHaveInternet;
    public static boolean isNoSdk;
    public static boolean isSouGou;
    public static String isFail;


    //单机版不需要联网的值
    public static boolean inGame;
    //看完广告弹复活的值
    public static boolean deathRevivePop;
    //购买礼包结束后走复活
    public static boolean isAddLB;
    //转盘的跳转游戏中断
    public static boolean isMoreGame;

    public static void initCloudNew() {
        // Each value comes from a separate initSGManger call. When the first call returns null,
        // the block is skipped and MySwitch keeps its defaults.
        if (GMain.payInter.initSGManger() != null) {
            isABCDEF = GMain.payInter.initSGManger()[0];
            isMMorJD = GMain.payInter.initSGManger()[1];
            isFail = GMain.payInter.initSGManger()[3];
            if (isABCDEF != null) {//A/B测试

                // A value that is not numeric makes parseInt throw NumberFormatException, which
                // this method does not catch.
                MySwitch.isCaseA = Integer.parseInt(isABCDEF);
            } else {
                // A config array without an A/B value falls back to case 4.
                MySwitch.isCaseA = 4;
            }

            if (isMMorJD != null) {//MM或JD计费
                // When the billing entry is null, caseJiOrMM keeps its current value, 1 by
                // default.
                MySwitch.caseJiOrMM = Integer.parseInt(isMMorJD);
            }
            System.out.println("===========MySwitch.isCaseA::" + MySwitch.isCaseA);
        }

        // loadData and getAB run whether or not the config array arrived.
        GMain.payInter.loadData();
        GMain.payInter.getAB();
        // Yifen is turned off for billing type 2 or for isSimId -1. Nothing here turns it back on.
        if (MySwitch.caseJiOrMM == 2 || isSimId == -1) {
            MySwitch.Yifen = false;
        }
        // isAddLB is set only for isSimId 0 with billing type 1, and this method never resets it
        // to false.
        if (isSimId == 0) {
            if (MySwitch.caseJiOrMM == 1) {
                isAddLB = true;
            }
        }
        if (isSimId == 0) {
            if (MySwitch.caseJiOrMM == 1) {
                switch (MySwitch.isCaseA) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 4:


                        break;
                }
            }
        }


    }

    /**
     * When isParent is true, the case number is ignored and every popup is off. XLeftTop,
     * addgetRightTop and getRightCorner are not touched in that branch or in case 0, so they keep
     * earlier values. Values outside 0–5 change nothing.
     */
    public static void initCaseA(int isAB) {

        if (isParent) {
            price = 0;
            button = 0;   //合惠礼包 //
            continuousPop = false; //连续弹出//
            delay = false; //延迟秒杀//
            isBuyALL = false;  //是否开启合惠礼包
            landPop = false; // 直接弹出登陆礼包 //
            hand = false;// 是否有手指指引//
            autoPop = false;//自动弹出//
            shopPop = false; //商店礼包
        } else {
            switch (isAB) {
                case 0:
                    price = 0;// 显示类型//
                    button = 0;   //合惠礼包 //
                    continuousPop = false; //连续弹出//
                    delay = false; //延迟秒杀//
                    isBuyALL = false;  //是否开启合惠礼包
                    landPop = false; // 直接弹出登陆礼包 //
                    hand = false;// 是否有手指指引//
                    autoPop = false;//自动弹出//
                    shopPop = false; //商店礼包
                    break;

                // Case 1 is the only case that turns on continuousPop.
                case 1:
                    price = 2;
                    button = 1;   //合惠礼包 //
                    delay = true; //延迟秒杀//
                    landPop = false; // 直接弹出登陆礼包 //
                    isBuyALL = true;  //是否开启合惠礼包
                    continuousPop = true; //连续弹出//
                    hand = true;// 是否有手指指引//
                    autoPop = true;//自动弹出//
                    shopPop = true; //商店礼包
                    XLeftTop = true;
                    addgetRightTop = true;
                    getRightCorner = true;
                    break;

                case 2:
                    price = 2;
                    button = 2;   //合惠礼包 //
                    continuousPop = false; //连续弹出//
                    delay = false; //延迟秒杀//
                    landPop = false; // 直接弹出登陆礼包 //
                    isBuyALL = false;
                    hand = true;// 是否有手指指引//
                    autoPop = true;//自动弹出//
                    shopPop = true; //商店礼包
                    XLeftTop = false;
                    addgetRightTop = false;
                    getRightCorner = true;
                    break;

                // isBuyALL is not assigned here and keeps whatever value it had before.
                case 3:
                    price = 2;
                    button = 1;   //合惠礼包 //
                    continuousPop = false; //连续弹出//
                    delay = true; //延迟秒杀//
                    landPop = false; // 直接弹出登陆礼包 //
                    hand = true;// 是否有手指指引//
                    autoPop = true;//自动弹出//
                    shopPop = true; //商店礼包
                    XLeftTop = true;
                    addgetRightTop = true;
                    getRightCorner = true;
                    break;
                // Example: isAB 4 gives price 0, button 2 and landPop true. Case 4 is the only
                // case that turns on the direct login-gift popup.
                case 4://直接弹出登陆//
                    price = 0;
                    button = 2;   //合惠礼包 //
                    continuousPop = false; //连续弹出//
                    isBuyALL = false;
                    delay = false; //延迟秒杀//
                    landPop = true; // 直接弹出登陆礼包 //
                    hand = true;// 是否有手指指引//
                    autoPop = true;//自动弹出//
                    shopPop = true; //商店礼包
                    getRightCorner = true;
                    break;

                case 5:
                    price = 0;
                    button = 2;   //合惠礼包 //
                    continuousPop = false; //连续弹出//
                    delay = false; //延迟秒杀//
                    landPop = false; // 直接弹出登陆礼包 //
                    isBuyALL = false;
                    hand = true;// 是否有手指指引//
                    autoPop = true;//自动弹出//
                    shopPop = true; //商店礼包
                    XLeftTop = false;
                    addgetRightTop = false;
                    getRightCorner = true;
                    break;


            }
        }
    }

    /**
     * 读取配置文件中的属性值
     */
    public static String getChannel(String fileName, String propertyName) {
        // The stream is opened before the try block, so a failure to open the file is not caught
        // here.
        InputStream assets = GRes.openFileHandle(fileName).read();
        Properties prop = new Properties();


        try {
            prop.load(assets);
        } catch (IOException e1) {
            // A read failure returns null; the finally block still closes the stream.
            return null;
        } finally {
            StreamUtils.closeQuietly(assets);
        }
        // Returns null when the file has no such property.
        return prop.getProperty(propertyName);
    }

}
