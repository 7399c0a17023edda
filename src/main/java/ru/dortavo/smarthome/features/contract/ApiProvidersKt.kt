/*
 * Gathers the app's feature holder singletons into one list typed as ApiProvider, so callers can
 * get or close any of them without knowing its API type. DeveloperOptionsComponentHolder, an
 * ApiHolder, is one entry. For such holders, close drops the cached API and the next get rebuilds
 * it from dependencies.
 */
package ru.dortavo.smarthome.features.contract

import ru.dortavo.smarthome.app.glide.GlideComponentHolder
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselComponentHolder
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformComponentHolder
import ru.dortavo.smarthome.features.entityname.EntityNameApiHolder
import ru.dortavo.smarthome.features.help.HelpComponentHolder
import ru.dortavo.smarthome.features.home.HomeComponentHolder
import ru.dortavo.smarthome.features.location.LocationApiHolder
import ru.dortavo.smarthome.features.notifications.NotificationsComponentHolder
import ru.dortavo.smarthome.features.pdf.PdfComponentHolder
import ru.dortavo.smarthome.features.polls.PollsApiHolder
import ru.dortavo.smarthome.features.profile.ProfileComponentHolder
import ru.dortavo.smarthome.features.push.PushApiHolder
import ru.dortavo.smarthome.features.rooms.RoomsComponentHolder
import ru.dortavo.smarthome.features.scripts.ScriptsComponentHolder
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder
import ru.dortavo.smarthome.features.solutions.SolutionsComponentHolder
import ru.dortavo.smarthome.features.sos.SosComponentHolder
import ru.dortavo.smarthome.features.update.UpdateAppApiHolder

/**
 * Builds a new ArrayList on each call, so a caller can change its copy without affecting other
 * callers; entries keep the order written here.
 */
fun getApiProviders(): List<ApiProvider<*>> {
    // Naming each object initializes it on first access. For ApiHolder subclasses such as
    // DeveloperOptionsComponentHolder, this runs the init block that calls registerApiProvider,
    // unless the object was already initialized.
    return arrayListOf(
        GlideComponentHolder,
        AuthApiHolder,
        BannersCarouselComponentHolder,
        CameraComponentHolder,
        DeveloperOptionsComponentHolder,
        DevicesComponentHolder,
        EnablementPlatformComponentHolder,
        EntityNameApiHolder,
        HelpComponentHolder,
        HomeComponentHolder,
        LocationApiHolder,
        NotificationsComponentHolder,
        PdfComponentHolder,
        PollsApiHolder,
        ProfileComponentHolder,
        PushApiHolder,
        RoomsComponentHolder,
        ScriptsComponentHolder,
        SecuritySettingsComponentHolder,
        SolutionsComponentHolder,
        SosComponentHolder,
        UpdateAppApiHolder
    )
}
