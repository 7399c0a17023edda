/*
 * Declares the device and app facts the SDK reads, such as ids, versions, carrier, locale, screen,
 * root and debug flags, plus loaders and savers for stored state. Getters typed Object or taking a
 * Continuation are Kotlin values or suspend functions seen from Java. When such a call suspends,
 * it may return a marker object instead of the value.
 */
package ru.telvolin.analytics.sdk;

import android.content.pm.PackageInfo;

import kotlin.coroutines.Continuation;

public interface DeviceInfoProvider3 {
  void clearCache();

  /**
   * The advertising id and the token arrive through a continuation, so callers must be in a
   * coroutine to fetch them.
   */
  Object fetchAdvertisingId(Continuation<? super String> continuation);

  Object fetchToken(Continuation<? super String> continuation);

  String getAppId();

  String getAppName();

  Object getAppVersion();

  Object getAdvertisingId();

  String getCarrier();

  Object getDeviceModel();

  Object getDeviceId();

  Object getUserAgent();

  ScreenData getNetworkState();

  Object getLocale();

  PackageInfo getPackageInfo();

  String getManufacturer();

  Object getOsVersion();

  Object getScreenInfo();

  Object getSdkVersion();

  Object getTimezone();

  Long getVersionCode();

  Boolean isDebug();

  Boolean isRooted();

  /**
   * Settings and profile are loaded asynchronously. The save methods take no continuation, so each
   * returns its result directly as Object.
   */
  Object loadSettings(Continuation<? super InstallationState> continuation);

  Object loadProfile(Continuation<? super SessionInfo> continuation);

  Object saveSettings(OutgoingEvent outgoingEvent);

  Object saveProfile(TrackerResumeContinuation trackerResumeContinuation);

  Object saveDeviceInfo(DeviceInfo deviceInfo);

  Object saveLocale(LocaleInfo localeInfo);

  Object saveNetworkState(NetworkState networkState);

  Object saveToken(AuthToken authToken);

  Object saveUser(User user);
}
