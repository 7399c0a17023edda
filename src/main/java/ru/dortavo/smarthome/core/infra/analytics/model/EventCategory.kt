/*
 * Fixed event names, each built once when the enum class initializes, by chaining
 * AnalyticsEventNameBuilder parts. Each name has a category from Categories, then a verb ("tap",
 * "status" or an EventAction value), then optional Labels parts. The result is kept in eventName,
 * so callers read a ready hyphen-joined string. Underscores inside parts survive because the
 * builder only trims hyphens.
 */
package ru.dortavo.smarthome.core.infra.analytics.model

enum class EventCategory(val eventName: String) {
    /**
     * Two parts give "dobUstroistva-tap".
     */
    DOB_USTROISTVA_TAP(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.DOB_USTROISTVA)
            .appendPart("tap")
            .build()
    ),

    /**
     * Labels.DALEE is the third segment: "dobUstroistva-tap-dalee".
     */
    DOB_USTROISTVA_TAP_DALEE(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.DOB_USTROISTVA)
            .appendPart("tap")
            .appendPart(Labels.DALEE)
            .build()
    ),

    /**
     * Uses "status" instead of "tap": "dobUstroistva-status-ischem_ustroistvo".
     */
    DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.DOB_USTROISTVA)
            .appendPart("status")
            .appendPart(Labels.ISCHEM_USTROISTVO)
            .build()
    ),

    DOB_USTROISTVA_TAP_HOROSHO(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.DOB_USTROISTVA)
            .appendPart("tap")
            .appendPart(Labels.HOROSHO)
            .build()
    ),

    DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.DOB_USTROISTVA)
            .appendPart("tap")
            .appendPart(Labels.KAK_ETO_RABOTAET)
            .build()
    ),

    /**
     * EventAction.CONFIRMED takes the verb slot and the label's underscore is kept, giving
     * "dobUstroistva-confirmed-ustroistvo_gotovo".
     */
    DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.DOB_USTROISTVA)
            .appendPart(EventAction.CONFIRMED)
            .appendPart(Labels.USTROISTVO_GOTOVO)
            .build()
    ),

    /**
     * Has the same label as the confirmed entry above, so the two names differ only in the middle
     * segment, "rejected".
     */
    DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.DOB_USTROISTVA)
            .appendPart(EventAction.REJECTED)
            .appendPart(Labels.USTROISTVO_GOTOVO)
            .build()
    ),

    /**
     * Passes the literal "zakrit", the same text as Labels.ZAKRIT, giving
     * "dobUstroistva-tap-zakrit".
     */
    DOB_USTROISTVA_TAP_ZAKRIT(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.DOB_USTROISTVA)
            .appendPart("tap")
            .appendPart("zakrit")
            .build()
    ),

    /**
     * The underscore in the label stays: "dobUstroistva-tap-start_video".
     */
    DOB_USTROISTVA_TAP_START_VIDEO(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.DOB_USTROISTVA)
            .appendPart("tap")
            .appendPart(Labels.START_VIDEO)
            .build()
    ),

    /**
     * The widget names start from the category value "vidzhety", so this one is "vidzhety-tap".
     */
    VIDZHETY_TAP(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.VIDZHETY)
            .appendPart("tap")
            .build()
    ),

    VIDZHETY_TAP_VKLUCHIT(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.VIDZHETY)
            .appendPart("tap")
            .appendPart(Labels.VKLUCHIT)
            .build()
    ),

    VIDZHETY_TAP_VYKLUCHIT(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.VIDZHETY)
            .appendPart("tap")
            .appendPart(Labels.VYKLUCHIT)
            .build()
    ),

    VIDZHETY_TAP_NASTROIKI(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.VIDZHETY)
            .appendPart("tap")
            .appendPart(Labels.NASTROIKI)
            .build()
    ),

    VIDZHETY_TAP_NAZVANIE(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.VIDZHETY)
            .appendPart("tap")
            .appendPart(Labels.NAZVANIE)
            .build()
    ),

    VIDZHETY_TAP_SOHRANIT(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.VIDZHETY)
            .appendPart("tap")
            .appendPart(Labels.SOHRANIT)
            .build()
    ),

    VIDZHETY_TAP_RASPOLOZHENIE(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.VIDZHETY)
            .appendPart("tap")
            .appendPart(Labels.RASPOLOZHENIE)
            .build()
    ),

    VIDZHETY_TAP_UDALIT(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.VIDZHETY)
            .appendPart("tap")
            .appendPart(Labels.UDALIT)
            .build()
    ),

    /**
     * Four parts give "vidzhety-tap-udalit-podtverdit"; the next entry has the same shape with
     * "otmena" as its last segment.
     */
    VIDZHETY_TAP_UDALIT_PODTVERDIT(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.VIDZHETY)
            .appendPart("tap")
            .appendPart(Labels.UDALIT)
            .appendPart(Labels.PODTVERDIT)
            .build()
    ),

    VIDZHETY_TAP_UDALIT_OTMENA(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.VIDZHETY)
            .appendPart("tap")
            .appendPart(Labels.UDALIT)
            .appendPart(Labels.OTMENA)
            .build()
    ),

    /**
     * Differs from VIDZHETY_TAP_UDALIT_OTMENA only in lacking the udalit segment:
     * "vidzhety-tap-otmena".
     */
    VIDZHETY_TAP_OTMENA(
        AnalyticsEventNameBuilder()
            .appendPart(Categories.VIDZHETY)
            .appendPart("tap")
            .appendPart(Labels.OTMENA)
            .build()
    )
}
