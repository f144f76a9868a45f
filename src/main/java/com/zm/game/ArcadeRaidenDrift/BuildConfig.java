package com.zm.game.ArcadeRaidenDrift;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.zm.game.ArcadeRaidenDrift.google";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "GoogleEn";
	public static final int VERSION_CODE = 3;
	public static final String VERSION_NAME = "1.0";
	// Fields from product flavor: GoogleEn
	public static final String FLAVOR_App = "Google";
	public static final String FLAVOR_Language = "en";
}
