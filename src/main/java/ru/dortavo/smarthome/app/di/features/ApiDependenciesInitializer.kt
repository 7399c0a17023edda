/*
 * Hands each feature holder the injector-supplied provider of that feature's dependencies, so each
 * holder can reach them later without being injected itself. The injector fills the constructor
 * with one Provider per dependencies type. initialize then copies each one into the static
 * dependencies property of the matching holder, 22 pairs in all. No provider's get() is called
 * here, so neither building this class nor calling initialize creates any dependencies object.
 * That happens only when some code later calls get() on a stored provider.
 */
package ru.dortavo.smarthome.app.di.features

import javax.inject.Inject
import javax.inject.Provider

import ru.dortavo.smarthome.app.glide.GlideComponentHolder
import ru.dortavo.smarthome.app.glide.GlideDependencies
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.auth.AuthDependencies
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselComponentHolder
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselDependencies
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsDependencies
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformComponentHolder
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformDependencies
import ru.dortavo.smarthome.features.entityname.EntityNameApiHolder
import ru.dortavo.smarthome.features.entityname.EntityNameDependencies
import ru.dortavo.smarthome.features.help.HelpComponentHolder
import ru.dortavo.smarthome.features.help.HelpDependencies
import ru.dortavo.smarthome.features.home.HomeComponentHolder
import ru.dortavo.smarthome.features.home.HomeDependencies
import ru.dortavo.smarthome.features.location.LocationApiHolder
import ru.dortavo.smarthome.features.location.LocationDependencies
import ru.dortavo.smarthome.features.notifications.NotificationsComponentHolder
import ru.dortavo.smarthome.features.notifications.NotificationsDependencies
import ru.dortavo.smarthome.features.pdf.PdfComponentHolder
import ru.dortavo.smarthome.features.pdf.PdfDependencies
import ru.dortavo.smarthome.features.polls.PollsApiHolder
import ru.dortavo.smarthome.features.polls.PollsDependencies
import ru.dortavo.smarthome.features.profile.ProfileComponentHolder
import ru.dortavo.smarthome.features.profile.ProfileDependencies
import ru.dortavo.smarthome.features.push.PushApiHolder
import ru.dortavo.smarthome.features.push.PushDependencies
import ru.dortavo.smarthome.features.rooms.RoomsComponentHolder
import ru.dortavo.smarthome.features.rooms.RoomsDependencies
import ru.dortavo.smarthome.features.scripts.ScriptsComponentHolder
import ru.dortavo.smarthome.features.scripts.ScriptsDependencies
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder
import ru.dortavo.smarthome.features.security.SecuritySettingsDependencies
import ru.dortavo.smarthome.features.solutions.SolutionsComponentHolder
import ru.dortavo.smarthome.features.solutions.SolutionsDependencies
import ru.dortavo.smarthome.features.sos.SosComponentHolder
import ru.dortavo.smarthome.features.sos.SosDependencies
import ru.dortavo.smarthome.features.update.UpdateAppApiHolder
import ru.dortavo.smarthome.features.update.UpdateAppDependencies

/**
 * Передаёт провайдеры *Dependencies в соответствующие холдеры фич (*ApiHolder / *ComponentHolder).
 */
class ApiDependenciesInitializer @Inject constructor(
    private val glideDependencies: Provider<GlideDependencies>,
    private val authDependencies: Provider<AuthDependencies>,
    private val bannersCarouselDependencies: Provider<BannersCarouselDependencies>,
    private val cameraDependencies: Provider<CameraDependencies>,
    private val developerOptionsDependencies: Provider<DeveloperOptionsDependencies>,
    private val devicesDependencies: Provider<DevicesDependencies>,
    private val enablementPlatformDependencies: Provider<EnablementPlatformDependencies>,
    private val entityNameDependencies: Provider<EntityNameDependencies>,
    private val helpDependencies: Provider<HelpDependencies>,
    private val homeDependencies: Provider<HomeDependencies>,
    private val locationDependencies: Provider<LocationDependencies>,
    private val notificationsDependencies: Provider<NotificationsDependencies>,
    private val pdfDependencies: Provider<PdfDependencies>,
    private val pollsDependencies: Provider<PollsDependencies>,
    private val profileDependencies: Provider<ProfileDependencies>,
    private val pushDependencies: Provider<PushDependencies>,
    private val roomsDependencies: Provider<RoomsDependencies>,
    private val scriptsDependencies: Provider<ScriptsDependencies>,
    private val securitySettingsDependencies: Provider<SecuritySettingsDependencies>,
    private val solutionsDependencies: Provider<SolutionsDependencies>,
    private val sosDependencies: Provider<SosDependencies>,
    private val updateAppDependencies: Provider<UpdateAppDependencies>
) {
    // Only assigns: it reads nothing from the holders and returns nothing. Each line overwrites
    // the holder's previous value, so a second call stores the same providers again rather than
    // adding to them. Adding a feature takes two steps: a new constructor parameter and a matching
    // line here. A holder left out keeps whatever value it held before.
    fun initialize() {
        // Glide sits under the app package rather than features, yet it is wired exactly like the
        // feature holders.
        GlideComponentHolder.dependencies = glideDependencies
        // Holders named ApiHolder and ComponentHolder are treated alike here. The only thing this
        // method needs from either kind is an assignable dependencies property that accepts the
        // matching Provider.
        AuthApiHolder.dependencies = authDependencies
        BannersCarouselComponentHolder.dependencies = bannersCarouselDependencies
        CameraComponentHolder.dependencies = cameraDependencies
        DeveloperOptionsComponentHolder.dependencies = developerOptionsDependencies
        DevicesComponentHolder.dependencies = devicesDependencies
        EnablementPlatformComponentHolder.dependencies = enablementPlatformDependencies
        EntityNameApiHolder.dependencies = entityNameDependencies
        HelpComponentHolder.dependencies = helpDependencies
        HomeComponentHolder.dependencies = homeDependencies
        LocationApiHolder.dependencies = locationDependencies
        NotificationsComponentHolder.dependencies = notificationsDependencies
        PdfComponentHolder.dependencies = pdfDependencies
        PollsApiHolder.dependencies = pollsDependencies
        ProfileComponentHolder.dependencies = profileDependencies
        // No line here reads a value set by another line. Their order simply follows the
        // constructor parameters, which are alphabetical after Glide.
        PushApiHolder.dependencies = pushDependencies
        RoomsComponentHolder.dependencies = roomsDependencies
        ScriptsComponentHolder.dependencies = scriptsDependencies
        SecuritySettingsComponentHolder.dependencies = securitySettingsDependencies
        SolutionsComponentHolder.dependencies = solutionsDependencies
        SosComponentHolder.dependencies = sosDependencies
        // This is the last assignment. Once the method returns, each of the 22 holders listed here
        // refers to a provider taken from this instance's constructor.
        UpdateAppApiHolder.dependencies = updateAppDependencies
    }
}
