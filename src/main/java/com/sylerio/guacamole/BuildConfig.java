package com.sylerio.guacamole;

import com.global.guacamole.brand.Brand;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sylerio.player.xfm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "radioX";
  public static final int VERSION_CODE = 1601718;
  public static final String VERSION_NAME = "47.2.0";
  public static final int URL_MAX_LENGTH = 1800;
  public static final Brand DEFAULT_BRAND = Brand.RADIOX;
  public static final int BRAND_ID = 23;
}
