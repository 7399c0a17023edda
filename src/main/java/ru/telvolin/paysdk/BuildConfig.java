package ru.telvolin.paysdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APP_LINK_SDK_SBP_RETURN = ".paysdksbpreturn://";
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "ru.telvolin.paysdk";
  public static final String PAY_SDK_OKHTTP_LOG_TAG = "mts-pay-okhttp";
  public static final String SDK_VERSION = "3.7.4";
}
