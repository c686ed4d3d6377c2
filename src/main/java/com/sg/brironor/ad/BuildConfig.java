package com.sg.brironor.ad;

// Settings of the ad plug-in UnityAd, read by reflection.
public final class BuildConfig {
    public static final String orientation = "landscape";
}
