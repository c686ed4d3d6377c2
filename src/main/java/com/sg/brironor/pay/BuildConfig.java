package com.sg.brironor.pay;

// Settings of the pay SDK, read by reflection: the fee code of each pay index 0..17 for the pay log
// (opay), the pay log's game id and version, and each pay index's price in fen and name.
public final class BuildConfig {
    public static final String opay = "opay00,opay01,opay02,opay03,opay04,opay05,opay06,opay07,opay08,opay09,opay10,opay11,opay12,opay13,opay14,opay15,opay16,opay17";
    public static final String OPAY_GAMEID = "1001";
    public static final String OPAY_VERSION = "7.3.0";
    public static final String price = "200,600,1500,2500,3000,10,1500,10,200,800,2000,1000,3000,1400,2100,2800,800,1500";
    public static final String name = "20钻石,65钻石,180钻石,超值礼包,豪华礼包,体验礼包,幸运礼包,首次复活礼包,复活礼包,复活大礼包,过关礼包,白银会员,黄金会员,活力礼包,常玩礼包,至尊礼包,黄金礼包,钻石礼包";
}
