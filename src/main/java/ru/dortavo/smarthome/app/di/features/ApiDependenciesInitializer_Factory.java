/*
 * Creates ApiDependenciesInitializer objects for Dagger from twenty-two dependency providers: one
 * for Glide and twenty-one for feature packages. The constructor and create store the providers.
 * The get method passes them through newInstance, which calls the ApiDependenciesInitializer
 * constructor with the providers themselves rather than their values. This class never calls get()
 * on any provider, so resolving a dependency happens only where the initializer chooses to do it.
 * Every method uses the same argument order, and that order must match the
 * ApiDependenciesInitializer constructor.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.app.glide.GlideDependencies;
import ru.dortavo.smarthome.features.auth.AuthDependencies;
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselDependencies;
import ru.dortavo.smarthome.features.camera.CameraDependencies;
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsDependencies;
import ru.dortavo.smarthome.features.devices.DevicesDependencies;
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformDependencies;
import ru.dortavo.smarthome.features.entityname.EntityNameDependencies;
import ru.dortavo.smarthome.features.help.HelpDependencies;
import ru.dortavo.smarthome.features.home.HomeDependencies;
import ru.dortavo.smarthome.features.location.LocationDependencies;
import ru.dortavo.smarthome.features.notifications.NotificationsDependencies;
import ru.dortavo.smarthome.features.pdf.PdfDependencies;
import ru.dortavo.smarthome.features.polls.PollsDependencies;
import ru.dortavo.smarthome.features.profile.ProfileDependencies;
import ru.dortavo.smarthome.features.push.PushDependencies;
import ru.dortavo.smarthome.features.rooms.RoomsDependencies;
import ru.dortavo.smarthome.features.scripts.ScriptsDependencies;
import ru.dortavo.smarthome.features.security.SecuritySettingsDependencies;
import ru.dortavo.smarthome.features.solutions.SolutionsDependencies;
import ru.dortavo.smarthome.features.sos.SosDependencies;
import ru.dortavo.smarthome.features.update.UpdateAppDependencies;

public final class ApiDependenciesInitializer_Factory implements Factory<ApiDependenciesInitializer> {
  /**
   * This is the only provider whose type comes from the app.glide package; the other twenty-one
   * come from packages under features. Each field is set once in the constructor and never
   * reassigned.
   */
  private final Provider<GlideDependencies> glideDependenciesProvider;

  private final Provider<AuthDependencies> authDependenciesProvider;

  private final Provider<BannersCarouselDependencies> bannersCarouselDependenciesProvider;

  private final Provider<CameraDependencies> cameraDependenciesProvider;

  private final Provider<DeveloperOptionsDependencies> developerOptionsDependenciesProvider;

  private final Provider<DevicesDependencies> devicesDependenciesProvider;

  private final Provider<EnablementPlatformDependencies> enablementPlatformDependenciesProvider;

  private final Provider<EntityNameDependencies> entityNameDependenciesProvider;

  private final Provider<HelpDependencies> helpDependenciesProvider;

  private final Provider<HomeDependencies> homeDependenciesProvider;

  private final Provider<LocationDependencies> locationDependenciesProvider;

  private final Provider<NotificationsDependencies> notificationsDependenciesProvider;

  private final Provider<PdfDependencies> pdfDependenciesProvider;

  private final Provider<PollsDependencies> pollsDependenciesProvider;

  private final Provider<ProfileDependencies> profileDependenciesProvider;

  private final Provider<PushDependencies> pushDependenciesProvider;

  private final Provider<RoomsDependencies> roomsDependenciesProvider;

  private final Provider<ScriptsDependencies> scriptsDependenciesProvider;

  private final Provider<SecuritySettingsDependencies> securitySettingsDependenciesProvider;

  private final Provider<SolutionsDependencies> solutionsDependenciesProvider;

  private final Provider<SosDependencies> sosDependenciesProvider;

  /**
   * This is the last of the twenty-two fields. After the leading Glide entry, the fields follow
   * the constructor order, which is alphabetical by feature name, from auth through updateApp. A
   * new feature provider therefore has a clear slot in every parameter list below.
   */
  private final Provider<UpdateAppDependencies> updateAppDependenciesProvider;

  /**
   * The parameters are positional, but each has a distinct type argument. Passing a
   * Provider<AuthDependencies> where a Provider<GlideDependencies> is expected fails to compile
   * instead of wiring the wrong dependency.
   */
  public ApiDependenciesInitializer_Factory(
      Provider<GlideDependencies> glideDependenciesProvider,
      Provider<AuthDependencies> authDependenciesProvider,
      Provider<BannersCarouselDependencies> bannersCarouselDependenciesProvider,
      Provider<CameraDependencies> cameraDependenciesProvider,
      Provider<DeveloperOptionsDependencies> developerOptionsDependenciesProvider,
      Provider<DevicesDependencies> devicesDependenciesProvider,
      Provider<EnablementPlatformDependencies> enablementPlatformDependenciesProvider,
      Provider<EntityNameDependencies> entityNameDependenciesProvider,
      Provider<HelpDependencies> helpDependenciesProvider,
      Provider<HomeDependencies> homeDependenciesProvider,
      Provider<LocationDependencies> locationDependenciesProvider,
      Provider<NotificationsDependencies> notificationsDependenciesProvider,
      Provider<PdfDependencies> pdfDependenciesProvider,
      Provider<PollsDependencies> pollsDependenciesProvider,
      Provider<ProfileDependencies> profileDependenciesProvider,
      Provider<PushDependencies> pushDependenciesProvider,
      Provider<RoomsDependencies> roomsDependenciesProvider,
      Provider<ScriptsDependencies> scriptsDependenciesProvider,
      Provider<SecuritySettingsDependencies> securitySettingsDependenciesProvider,
      Provider<SolutionsDependencies> solutionsDependenciesProvider,
      Provider<SosDependencies> sosDependenciesProvider,
      Provider<UpdateAppDependencies> updateAppDependenciesProvider) {
    // Stores each provider as given, with no null check. This class itself never dereferences the
    // providers, so a null here is not detected at construction time.
    this.glideDependenciesProvider = glideDependenciesProvider;
    this.authDependenciesProvider = authDependenciesProvider;
    this.bannersCarouselDependenciesProvider = bannersCarouselDependenciesProvider;
    this.cameraDependenciesProvider = cameraDependenciesProvider;
    this.developerOptionsDependenciesProvider = developerOptionsDependenciesProvider;
    this.devicesDependenciesProvider = devicesDependenciesProvider;
    this.enablementPlatformDependenciesProvider = enablementPlatformDependenciesProvider;
    this.entityNameDependenciesProvider = entityNameDependenciesProvider;
    this.helpDependenciesProvider = helpDependenciesProvider;
    this.homeDependenciesProvider = homeDependenciesProvider;
    this.locationDependenciesProvider = locationDependenciesProvider;
    this.notificationsDependenciesProvider = notificationsDependenciesProvider;
    this.pdfDependenciesProvider = pdfDependenciesProvider;
    this.pollsDependenciesProvider = pollsDependenciesProvider;
    this.profileDependenciesProvider = profileDependenciesProvider;
    this.pushDependenciesProvider = pushDependenciesProvider;
    this.roomsDependenciesProvider = roomsDependenciesProvider;
    this.scriptsDependenciesProvider = scriptsDependenciesProvider;
    this.securitySettingsDependenciesProvider = securitySettingsDependenciesProvider;
    this.solutionsDependenciesProvider = solutionsDependenciesProvider;
    this.sosDependenciesProvider = sosDependenciesProvider;
    this.updateAppDependenciesProvider = updateAppDependenciesProvider;
  }

  /**
   * Builds a new initializer on every call. The factory holds no instance of its own, so two calls
   * always give two distinct objects.
   */
  @Override
  public ApiDependenciesInitializer get() {
    // Hands over the stored providers, not the results of provider.get(), so none of the
    // twenty-two dependencies is resolved here. Compare
    // WebSocketModule_Companion_WebsocketManagerFactory.get, which resolves all of its providers
    // before construction.
    return newInstance(glideDependenciesProvider, authDependenciesProvider, bannersCarouselDependenciesProvider, cameraDependenciesProvider, developerOptionsDependenciesProvider, devicesDependenciesProvider, enablementPlatformDependenciesProvider, entityNameDependenciesProvider, helpDependenciesProvider, homeDependenciesProvider, locationDependenciesProvider, notificationsDependenciesProvider, pdfDependenciesProvider, pollsDependenciesProvider, profileDependenciesProvider, pushDependenciesProvider, roomsDependenciesProvider, scriptsDependenciesProvider, securitySettingsDependenciesProvider, solutionsDependenciesProvider, sosDependenciesProvider, updateAppDependenciesProvider);
  }

  /**
   * Static counterpart of the constructor. It takes the same twenty-two providers in the same
   * order and returns a new factory that holds them.
   */
  public static ApiDependenciesInitializer_Factory create(
      Provider<GlideDependencies> glideDependenciesProvider,
      Provider<AuthDependencies> authDependenciesProvider,
      Provider<BannersCarouselDependencies> bannersCarouselDependenciesProvider,
      Provider<CameraDependencies> cameraDependenciesProvider,
      Provider<DeveloperOptionsDependencies> developerOptionsDependenciesProvider,
      Provider<DevicesDependencies> devicesDependenciesProvider,
      Provider<EnablementPlatformDependencies> enablementPlatformDependenciesProvider,
      Provider<EntityNameDependencies> entityNameDependenciesProvider,
      Provider<HelpDependencies> helpDependenciesProvider,
      Provider<HomeDependencies> homeDependenciesProvider,
      Provider<LocationDependencies> locationDependenciesProvider,
      Provider<NotificationsDependencies> notificationsDependenciesProvider,
      Provider<PdfDependencies> pdfDependenciesProvider,
      Provider<PollsDependencies> pollsDependenciesProvider,
      Provider<ProfileDependencies> profileDependenciesProvider,
      Provider<PushDependencies> pushDependenciesProvider,
      Provider<RoomsDependencies> roomsDependenciesProvider,
      Provider<ScriptsDependencies> scriptsDependenciesProvider,
      Provider<SecuritySettingsDependencies> securitySettingsDependenciesProvider,
      Provider<SolutionsDependencies> solutionsDependenciesProvider,
      Provider<SosDependencies> sosDependenciesProvider,
      Provider<UpdateAppDependencies> updateAppDependenciesProvider) {
    // Forwards every argument unchanged and in the same order, so a mismatch between create and
    // the constructor would silently swap nothing only as long as the types differ.
    return new ApiDependenciesInitializer_Factory(glideDependenciesProvider, authDependenciesProvider, bannersCarouselDependenciesProvider, cameraDependenciesProvider, developerOptionsDependenciesProvider, devicesDependenciesProvider, enablementPlatformDependenciesProvider, entityNameDependenciesProvider, helpDependenciesProvider, homeDependenciesProvider, locationDependenciesProvider, notificationsDependenciesProvider, pdfDependenciesProvider, pollsDependenciesProvider, profileDependenciesProvider, pushDependenciesProvider, roomsDependenciesProvider, scriptsDependenciesProvider, securitySettingsDependenciesProvider, solutionsDependenciesProvider, sosDependenciesProvider, updateAppDependenciesProvider);
  }

  /**
   * Can be used without a factory instance to build an initializer directly from providers. It
   * does nothing beyond calling the ApiDependenciesInitializer constructor.
   */
  public static ApiDependenciesInitializer newInstance(
      Provider<GlideDependencies> glideDependenciesProvider,
      Provider<AuthDependencies> authDependenciesProvider,
      Provider<BannersCarouselDependencies> bannersCarouselDependenciesProvider,
      Provider<CameraDependencies> cameraDependenciesProvider,
      Provider<DeveloperOptionsDependencies> developerOptionsDependenciesProvider,
      Provider<DevicesDependencies> devicesDependenciesProvider,
      Provider<EnablementPlatformDependencies> enablementPlatformDependenciesProvider,
      Provider<EntityNameDependencies> entityNameDependenciesProvider,
      Provider<HelpDependencies> helpDependenciesProvider,
      Provider<HomeDependencies> homeDependenciesProvider,
      Provider<LocationDependencies> locationDependenciesProvider,
      Provider<NotificationsDependencies> notificationsDependenciesProvider,
      Provider<PdfDependencies> pdfDependenciesProvider,
      Provider<PollsDependencies> pollsDependenciesProvider,
      Provider<ProfileDependencies> profileDependenciesProvider,
      Provider<PushDependencies> pushDependenciesProvider,
      Provider<RoomsDependencies> roomsDependenciesProvider,
      Provider<ScriptsDependencies> scriptsDependenciesProvider,
      Provider<SecuritySettingsDependencies> securitySettingsDependenciesProvider,
      Provider<SolutionsDependencies> solutionsDependenciesProvider,
      Provider<SosDependencies> sosDependenciesProvider,
      Provider<UpdateAppDependencies> updateAppDependenciesProvider) {
    // Passes the providers positionally to ApiDependenciesInitializer. If that constructor's
    // parameter list changes, this call, create, the constructor and get all need the same change
    // in the same order.
    return new ApiDependenciesInitializer(glideDependenciesProvider, authDependenciesProvider, bannersCarouselDependenciesProvider, cameraDependenciesProvider, developerOptionsDependenciesProvider, devicesDependenciesProvider, enablementPlatformDependenciesProvider, entityNameDependenciesProvider, helpDependenciesProvider, homeDependenciesProvider, locationDependenciesProvider, notificationsDependenciesProvider, pdfDependenciesProvider, pollsDependenciesProvider, profileDependenciesProvider, pushDependenciesProvider, roomsDependenciesProvider, scriptsDependenciesProvider, securitySettingsDependenciesProvider, solutionsDependenciesProvider, sosDependenciesProvider, updateAppDependenciesProvider);
  }
}
