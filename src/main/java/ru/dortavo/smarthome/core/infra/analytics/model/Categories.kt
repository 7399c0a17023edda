/*
 * Event category strings, mostly in lower snake_case; DOB_USTROISTVA and VIDZHETY form the first
 * segment of the names built in EventCategory.
 */
package ru.dortavo.smarthome.core.infra.analytics.model

object Categories {
    const val DOM: String = "dom"
    /**
     * The value is camel case and is copied as it stands into event names, as in
     * "dobUstroistva-tap".
     */
    const val DOB_USTROISTVA: String = "dobUstroistva"
    const val VIDZHETY: String = "vidzhety"
    const val SOS: String = "sos"
    const val UVEDOMLENIYA: String = "uvedomleniya"
    const val USTROISTVA: String = "ustroistva"
    const val AVTORIZACIYA: String = "avtorizaciya"
    const val PROFILE: String = "profile"
    const val ONBOARDING: String = "onboarding"
    const val NOVAYA_KOMNATA: String = "novaya_komnata"
    const val UDALENIE_KOMNATI: String = "udalenie_komnati"
    const val CROSS: String = "cross"
    const val NOVAYA_LOKATSIYA: String = "novaya_lokatsiya"
    const val SMENA_LOKATSII: String = "smena_lokatsii"
    const val UDALENIE_LOKATSII: String = "udalenie_lokatsii"
    const val UPRAVLIENIE_LOKATSIYAMI: String = "upravlienie_lokatsiyami"
    const val PODPISKA: String = "PODPISKA"
    const val SOS_ADDITION: String = "dobavlenie_sos"
}
