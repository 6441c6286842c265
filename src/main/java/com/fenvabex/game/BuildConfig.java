package com.fenvabex.game;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.fenvabex.schoolboutique";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "oppoAppNone";
    public static final String FLAVOR_base_version = "oppoApp";
    public static final String FLAVOR_objective_store = "none";
    public static final int VERSION_CODE = 28;
    public static final String VERSION_NAME = "1.27";
    public static final long BUILD_TIME = 1547435320653L;
    public static final String APP_SCREEN_ORIENTATION = "portrait";
}
