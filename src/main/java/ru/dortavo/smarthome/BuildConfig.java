package ru.dortavo.smarthome;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.telvolin.smarthome";
  public static final String BUILD_TYPE = "release";
  public static final String DEFAULT_APP_BUILD_CONFIG = "%7B%22backendHost%22%3A%22backend.example%22%2C%22backendLandedexHost%22%3A%22events.example%22%2C%22remoteConfigVersion%22%3A%222.14.2%22%2C%22mtsSdkPollsConfig%22%3A%22prod%22%2C%22mtsSdkAnalyticsConfig%22%3A%22prod%22%2C%22mtsSdkSosConfig%22%3A%22prod%22%2C%22mtsSdkSupportConfig%22%3A%22prod%22%2C%22mtsSdkCheckoutConfig%22%3A%7B%22name%22%3A%22prod%22%2C%22link%22%3A%22https%3A%2F%2Fbackend.example%2Fstatic%2Fep-cart%2Fandroid_subscription_checkout_production.html%22%2C%22fileName%22%3A%22subscription_checkout_prod.html%22%7D%2C%22mtsSdkPaymentConfig%22%3A%22prod%22%2C%22buildTypeName%22%3A%22release%22%2C%22isSslCheckingEnabled%22%3Atrue%2C%22isAutotestDeeplinkEnabled%22%3Afalse%2C%22isChuckerEnabled%22%3Afalse%2C%22isDeveloperScreenEnabled%22%3Afalse%2C%22isLoggingEnabled%22%3Afalse%2C%22isDebuggable%22%3Afalse%2C%22appVersion%22%3A%222.14.2%22%7D";
  public static final int VERSION_CODE = 686;
  public static final String VERSION_NAME = "2.14.2";
}
