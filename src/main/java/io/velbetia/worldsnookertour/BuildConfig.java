package io.velbetia.worldsnookertour;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cysanix.wst";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1013;
  public static final String VERSION_NAME = "2.6.0";
}
