package com.sg.brironor.unity;

// Settings of the channel plug-in SGUnity, read by reflection: the pay code of each pay index 0..17
// (GMessage.PP_*) for China Mobile, China Telecom and China Unicom, and the UC app's name, id and key.
public final class BuildConfig {
    public static final String cmcc = "cmcc00,cmcc01,cmcc02,cmcc03,cmcc04,cmcc05,cmcc06,cmcc07,cmcc08,cmcc09,cmcc10,cmcc11,cmcc12,cmcc13,cmcc14,cmcc15,cmcc16,cmcc17";
    public static final String ctcc = "ctcc00,ctcc01,ctcc02,ctcc03,ctcc04,ctcc05,ctcc06,ctcc07,ctcc08,ctcc09,ctcc10,ctcc11,ctcc12,ctcc13,ctcc14,ctcc15,ctcc16,ctcc17";
    public static final String cucc = "cucc00,cucc01,cucc02,cucc03,cucc04,cucc05,cucc06,cucc07,cucc08,cucc09,cucc10,cucc11,cucc12,cucc13,cucc14,cucc15,cucc16,cucc17";
    public static final String GAME_NAME = "kbz";
    public static final String APP_ID = "100001";
    public static final String APP_KEY = "ucappkey100001";
}
