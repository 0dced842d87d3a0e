package com.easy.online.shopping.fr;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.easy.online.shopping.fr";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.3.7";
  public static final int VERSION_CODE = 1008;
}
