package com.quaveza.gcenter;

/**
 * Automatically generated file. DO NOT MODIFY
 *
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.quaveza.gcenter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 40105490;
  public static final String VERSION_NAME = "4.1.5.490";
  public static final String MARKET = "qtt";
  public static final String LIBRARY_PACKAGE_NAME = "com.quaveza.gcenter";
}
