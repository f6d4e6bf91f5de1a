package com.tallevio.prismandroid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.normetec.prismandroid.recette";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "diraRecette";
  public static final int VERSION_CODE = 58048;
  public static final String VERSION_NAME = "5.8.048";
  public static final String COLLECTIVITE = "dira";
  public static final int COMPILE_SDK_VERSION = 37;
}
