/*
 * Turns a numeric device type and a UI action into analytics strings: a screen path, a per-type
 * event name and a per-type label. The two public event builders, resolveChangeEventParams and
 * resolveStateChangedEvent, call checkScreenName (directly or through resolveChangeModeScreenName)
 * and deviceEventLabel with Devices.DEVICE; on/off taps also call deviceEventName. They then pack
 * the results into an event object. The mapper holds no state, so calls can come in any order and
 * can repeat. Each lookup falls back to an empty string for a type it does not list, or for a
 * category a type's table does not list, so unknown input yields blank fields rather than an
 * error.
 */
package ru.dortavo.smarthome.features.devices.ui.analytics

import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsEvent
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsScreenNameBuilder
import ru.dortavo.smarthome.core.infra.analytics.model.Devices
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.infra.analytics.model.MtsAnalyticsDeviceEventLabel

/**
 * Maps device configuration changes into analytics metadata and event payloads.
 */
open class DeviceAnalyticsEventMapper @Inject constructor() {

    /**
     * Builds the change-mode event for a device type. The screen name is the type's screen path,
     * followed by meta.screenNamePostfix when that is present. eventContent copies meta.modeTag
     * unchanged, and eventLabel is the type's label in its Devices.DEVICE form. For example,
     * commonType 10062 picks the DATCHIK_TEMPERATURY_I_VL label, not the DEVICE_LOCATION one. A
     * null or unlisted commonType leaves the type-derived parts empty, while modeTag and the
     * postfix still pass through.
     */
    fun resolveChangeEventParams(meta: AnalyticsChangeEventMeta, commonType: Int?): AnalyticsChangeElementEvent {
        // Only screenNamePostfix and modeTag are read from meta, and no device event name is
        // computed here, unlike the on/off builder below.
        return AnalyticsChangeElementEvent(
            screenName = resolveChangeModeScreenName(meta.screenNamePostfix, commonType),
            eventContent = meta.modeTag,
            eventLabel = commonType?.let { deviceEventLabel(it, Devices.DEVICE) }.orEmpty(),
        )
    }

    /**
     * Builds a widget on/off tap event. An explicit screenName wins over the type lookup. Unlike
     * resolveChangeEventParams, a null commonType gives an empty eventLabel too.
     */
    fun resolveStateChangedEvent(commonType: Int?, isTurnOn: Boolean, screenName: String? = null): AnalyticsEvent {
        // The action word and the category passed to deviceEventName below both come from
        // isTurnOn, so the on action is never paired with the off event name. Change both
        // together.
        val eventAction = if (isTurnOn) {
            "vkluchit"
        } else {
            "vykluchit"
        }
        // eventName is non-empty only for types whose deviceEventName branch maps
        // VIDZHETY_TAP_VKLUCHIT / VIDZHETY_TAP_VYKLUCHIT: 10035 and 10036 explicitly, and 15046
        // and 15060 through their composed names. Any other type, or a null type, gets "".
        return AnalyticsEvent(
            eventCategory = "vidzhety",
            eventAction = eventAction,
            eventContext = "element_tap",
            buttonLocation = null,
            eventName = deviceEventName(
                commonType,
                if (isTurnOn) EventCategory.VIDZHETY_TAP_VKLUCHIT else EventCategory.VIDZHETY_TAP_VYKLUCHIT,
            ),
            screenName = screenName ?: checkScreenName(commonType),
            eventLabel = commonType?.let { deviceEventLabel(it, Devices.DEVICE) }.orEmpty(),
        )
    }

    /**
     * Assembles the screen path for resolveChangeEventParams with AnalyticsScreenNameBuilder: the
     * type's base path goes first, then the optional postfix. How the parts are joined is left to
     * the builder. A new builder is created on each call, so no parts carry over between events.
     */
    private fun resolveChangeModeScreenName(screenNamePostfix: String?, commonType: Int?): String {
        val builder = AnalyticsScreenNameBuilder()
        // checkScreenName returns an empty string for null or unlisted types, and that empty
        // string is still appended as a part. What the builder does with an empty part decides the
        // final name.
        builder.appendPart(checkScreenName(commonType))
        // A null postfix adds nothing. For example, type 10035 with no postfix builds from the
        // single part /ustroistva/rozetka.
        if (screenNamePostfix != null) {
            builder.appendPart(screenNamePostfix)
        }
        return builder.build()
    }

    /**
     * Maps a device type to its screen path under /ustroistva/. A null argument matches no listed
     * constant and falls to else, which gives an empty string. resolveStateChangedEvent uses this
     * as its fallback screen name, and resolveChangeModeScreenName uses it as the first builder
     * part, so changing a path here changes both events.
     */
    fun checkScreenName(deviceCommonType: Int?): String = when (deviceCommonType) {
        10014 -> "/ustroistva/datchik_otkrytiya"
        10017 -> "/ustroistva/datchik_protechki"
        10035 -> "/ustroistva/rozetka"
        10036 -> "/ustroistva/umnaya_lampochka"
        10038 -> "/ustroistva/datchik_dvizheniya"
        10044 -> "/ustroistva/datchik_dyma"
        10047 -> "/ustroistva/datchik_gaza"
        10062 -> "/ustroistva/datchik_temperatury_i_vlazhnosti"
        15046 -> "/ustroistva/kondicioner"
        // Unlike the literal paths, this one is composed from the HUMIDIFIER label's eventName, so
        // the path follows that label if it changes. deviceEventLabel and deviceEventName use the
        // same label for 15060.
        15060 -> "/ustroistva/" + MtsAnalyticsDeviceEventLabel.HUMIDIFIER.eventName
        // Types 10056, 100005 and 15050 have event names and labels further down but no entry
        // here. Their screen name is therefore empty unless a caller passes one explicitly.
        100003 -> "/ustroistva/domashnii_centr_mts"
        else -> ""
    }

    /**
     * Looks up the event name for a device type and an event category through a two-level when:
     * the outer level switches on the type, the inner level on the category. Most types use a
     * literal table, and each inner table ends in an else that returns an empty string for any
     * category it does not list. Types 15046 and 15060 instead compose the name from the
     * category's own eventName. A null or unlisted type gives an empty string. Example: (10035,
     * VIDZHETY_TAP_VKLUCHIT) gives vidzhety-tap-vkluchit-rozetka, while (10038,
     * VIDZHETY_TAP_VKLUCHIT) falls to the inner else and gives an empty string.
     */
    fun deviceEventName(deviceCommonType: Int?, eventCategory: EventCategory): String = when (deviceCommonType) {
        // This table holds only the fifteen categories that every literal table in this when
        // lists. It has neither VIDZHETY_TAP nor the on/off categories, so those return an empty
        // string for 10056.
        10056 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-smart_remote"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-smart_remote"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-smart_remote"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-smart_remote"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-smart_remote"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-smart_remote"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-smart_remote"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-smart_remote"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-smart_remote"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-smart_remote"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-smart_remote"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-smart_remote"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-smart_remote"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-smart_remote"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-smart_remote"

            else -> {
                ""
            }
        }
        // Besides the shared fifteen, this table maps VIDZHETY_TAP. Among the literal tables, the
        // same extra entry appears only for 10017, 10038, 10044, 10062 and 100003, so a plain
        // widget tap gets an empty name for the other literal types.
        10014 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-datchik_otkrytiya"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-datchik_otkrytiya"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-datchik_otkrytiya"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-datchik_otkrytiya"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-datchik_otkrytiya"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_otkrytiya"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-datchik_otkrytiya"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-datchik_otkrytiya"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-datchik_otkrytiya"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-datchik_otkrytiya"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-datchik_otkrytiya"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-datchik_otkrytiya"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-datchik_otkrytiya"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-datchik_otkrytiya"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-datchik_otkrytiya"

            EventCategory.VIDZHETY_TAP -> "vidzhety-tap-datchik_otkrytiya"

            else -> {
                ""
            }
        }
        // Same category set as 10014, with the datchik_protechki suffix. That suffix matches this
        // type's screen path segment in checkScreenName.
        10017 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-datchik_protechki"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-datchik_protechki"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-datchik_protechki"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-datchik_protechki"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-datchik_protechki"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_protechki"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-datchik_protechki"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-datchik_protechki"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-datchik_protechki"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-datchik_protechki"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-datchik_protechki"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-datchik_protechki"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-datchik_protechki"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-datchik_protechki"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-datchik_protechki"

            EventCategory.VIDZHETY_TAP -> "vidzhety-tap-datchik_protechki"

            else -> {
                ""
            }
        }
        // This table has on/off entries but lacks VIDZHETY_TAP, so a plain widget tap on type
        // 10035 yields an empty name even though its on/off taps are named.
        10035 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-rozetka"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-rozetka"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-rozetka"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-rozetka"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-rozetka"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-rozetka"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-rozetka"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-rozetka"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-rozetka"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-rozetka"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-rozetka"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-rozetka"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-rozetka"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-rozetka"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-rozetka"

            EventCategory.VIDZHETY_TAP_VKLUCHIT -> "vidzhety-tap-vkluchit-rozetka"

            EventCategory.VIDZHETY_TAP_VYKLUCHIT -> "vidzhety-tap-vykluchit-rozetka"

            else -> {
                ""
            }
        }
        // The suffix here is not uniform. The shared categories end in lampa, while the on/off
        // entries end in umnaya_lampochka, which matches this type's screen path segment. Names in
        // this table cannot be derived from one suffix, so new entries have to be written out as
        // exact strings.
        10036 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-lampa"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-lampa"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-lampa"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-lampa"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-lampa"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-lampa"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-lampa"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-lampa"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-lampa"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-lampa"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-lampa"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-lampa"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-lampa"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-lampa"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-lampa"

            EventCategory.VIDZHETY_TAP_VKLUCHIT -> "vidzhety-tap-vkluchit-umnaya_lampochka"

            EventCategory.VIDZHETY_TAP_VYKLUCHIT -> "vidzhety-tap-vykluchit-umnaya_lampochka"

            else -> {
                ""
            }
        }
        // Same category set as 10014, including VIDZHETY_TAP, with the datchik_dvizheniya suffix.
        10038 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-datchik_dvizheniya"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-datchik_dvizheniya"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-datchik_dvizheniya"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-datchik_dvizheniya"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-datchik_dvizheniya"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_dvizheniya"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-datchik_dvizheniya"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-datchik_dvizheniya"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-datchik_dvizheniya"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-datchik_dvizheniya"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-datchik_dvizheniya"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-datchik_dvizheniya"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-datchik_dvizheniya"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-datchik_dvizheniya"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-datchik_dvizheniya"

            EventCategory.VIDZHETY_TAP -> "vidzhety-tap-datchik_dvizheniya"

            else -> {
                ""
            }
        }
        // Same category set as 10014, including VIDZHETY_TAP, with the datchik_dyma suffix.
        10044 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-datchik_dyma"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-datchik_dyma"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-datchik_dyma"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-datchik_dyma"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-datchik_dyma"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_dyma"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-datchik_dyma"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-datchik_dyma"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-datchik_dyma"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-datchik_dyma"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-datchik_dyma"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-datchik_dyma"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-datchik_dyma"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-datchik_dyma"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-datchik_dyma"

            EventCategory.VIDZHETY_TAP -> "vidzhety-tap-datchik_dyma"

            else -> {
                ""
            }
        }
        // Unlike the tables for 10014, 10017, 10038, 10044 and 10062, this one has no VIDZHETY_TAP
        // entry, so that category returns an empty string for 10047.
        10047 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-datchik_gaza"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-datchik_gaza"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-datchik_gaza"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-datchik_gaza"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-datchik_gaza"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_gaza"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-datchik_gaza"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-datchik_gaza"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-datchik_gaza"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-datchik_gaza"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-datchik_gaza"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-datchik_gaza"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-datchik_gaza"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-datchik_gaza"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-datchik_gaza"

            else -> {
                ""
            }
        }
        // Most entries end in the shortened datchik_temperatury_i_vl, but VIDZHETY_TAP ends in the
        // full datchik_temperatury_i_vlazhnosti. The same short and long pair shows up in the enum
        // names of the DEVICE and DEVICE_LOCATION labels that deviceEventLabel picks for this
        // type.
        10062 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-datchik_temperatury_i_vl"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-datchik_temperatury_i_vl"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-datchik_temperatury_i_vl"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-datchik_temperatury_i_vl"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-datchik_temperatury_i_vl"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_temperatury_i_vl"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-datchik_temperatury_i_vl"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-datchik_temperatury_i_vl"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-datchik_temperatury_i_vl"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-datchik_temperatury_i_vl"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-datchik_temperatury_i_vl"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-datchik_temperatury_i_vl"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-datchik_temperatury_i_vl"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-datchik_temperatury_i_vl"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-datchik_temperatury_i_vl"

            EventCategory.VIDZHETY_TAP -> "vidzhety-tap-datchik_temperatury_i_vlazhnosti"

            else -> {
                ""
            }
        }
        // Here too VIDZHETY_TAP uses a different suffix from the other entries. Its suffix matches
        // the screen path segment for 100003, not the shorter form used in the rest of this table.
        100003 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-domashnii_centr"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-domashnii_centr"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-domashnii_centr"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-domashnii_centr"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-domashnii_centr"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-domashnii_centr"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-domashnii_centr"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-domashnii_centr"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-domashnii_centr"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-domashnii_centr"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-domashnii_centr"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-domashnii_centr"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-domashnii_centr"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-domashnii_centr"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-domashnii_centr"

            EventCategory.VIDZHETY_TAP -> "vidzhety-tap-domashnii_centr_mts"

            else -> {
                ""
            }
        }
        // 100005 has an event-name table and a label but no screen path, and its table lists only
        // the shared fifteen categories.
        100005 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-dsr_hub"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-dsr_hub"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-dsr_hub"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-dsr_hub"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-dsr_hub"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-dsr_hub"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-dsr_hub"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-dsr_hub"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-dsr_hub"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-dsr_hub"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-dsr_hub"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-dsr_hub"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-dsr_hub"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-dsr_hub"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-dsr_hub"

            else -> {
                ""
            }
        }
        // 15046 has no table. Any category yields the category's eventName, a hyphen and the
        // SMART_AIR_CONDITIONER label's eventName, so the result always contains the hyphen and
        // never falls to an else branch. New EventCategory constants therefore get a name here
        // with no edit. Renaming that label renames every event for this type.
        15046 -> eventCategory.eventName + "-" + MtsAnalyticsDeviceEventLabel.SMART_AIR_CONDITIONER.eventName
        // Literal table with the camera suffix and only the shared fifteen categories. This type
        // also has no screen path in checkScreenName.
        15050 -> when (eventCategory) {
            EventCategory.VIDZHETY_TAP_NAZVANIE -> "vidzhety-tap-nazvanie-camera"

            EventCategory.VIDZHETY_TAP_NASTROIKI -> "vidzhety-tap-nastroiki-camera"

            EventCategory.VIDZHETY_TAP_RASPOLOZHENIE -> "vidzhety-tap-raspolozhenie-camera"

            EventCategory.VIDZHETY_TAP_SOHRANIT -> "vidzhety-tap-sohranit-camera"

            EventCategory.VIDZHETY_TAP_UDALIT -> "vidzhety-tap-udalit-camera"

            EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO -> "dobUstroistva-confirmed-ustroistvo_gotovo-camera"

            EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO -> "dobUstroistva-rejected-ustroistvo_gotovo-camera"

            EventCategory.DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO -> "dobUstroistva-status-ischem_ustroistvo-camera"

            EventCategory.DOB_USTROISTVA_TAP -> "dobUstroistva-tap-camera"

            EventCategory.DOB_USTROISTVA_TAP_DALEE -> "dobUstroistva-tap-dalee-camera"

            EventCategory.DOB_USTROISTVA_TAP_HOROSHO -> "dobUstroistva-tap-horosho-camera"

            EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET -> "dobUstroistva-tap-kak_eto_rabotaet-camera"

            EventCategory.DOB_USTROISTVA_TAP_START_VIDEO -> "dobUstroistva-tap-start_video-camera"

            EventCategory.DOB_USTROISTVA_TAP_ZAKRIT -> "dobUstroistva-tap-zakrit-camera"

            EventCategory.VIDZHETY_TAP_OTMENA -> "vidzhety-tap-otmena-camera"

            else -> {
                ""
            }
        }
        // Built the same way as 15046, but with the HUMIDIFIER label. checkScreenName and
        // deviceEventLabel use that same label for 15060, so one label change moves the screen
        // path, the event names and the label for this type together.
        15060 -> eventCategory.eventName + "-" + MtsAnalyticsDeviceEventLabel.HUMIDIFIER.eventName
        else -> ""
    }

    /**
     * Returns the label string for a device type from the shared label enum. Unlike the other two
     * lookups, the type parameter is non-null, so both callers guard with ?.let and turn a null
     * type into an empty label via orEmpty. The device argument matters only for 10062 and 100003.
     * Every other listed type ignores it, and an unlisted type gives an empty string.
     */
    fun deviceEventLabel(deviceCommonType: Int, device: Devices): String = when (deviceCommonType) {
        100005 -> MtsAnalyticsDeviceEventLabel.DSR_HUB.eventName
        15060 -> MtsAnalyticsDeviceEventLabel.HUMIDIFIER.eventName
        10038 -> MtsAnalyticsDeviceEventLabel.DATCHIK_DVIZHENIYA.eventName
        10014 -> MtsAnalyticsDeviceEventLabel.DATCHIK_OTKRYTIYA.eventName
        10035 -> MtsAnalyticsDeviceEventLabel.ROZETKA.eventName
        10036 -> MtsAnalyticsDeviceEventLabel.LAMPA.eventName
        // For 10062 the label depends on the Devices value: DEVICE picks DATCHIK_TEMPERATURY_I_VL,
        // and DEVICE_LOCATION picks DATCHIK_TEMPERATURY_I_VLAZHNOSTI. Both callers in this class
        // pass DEVICE. The inner when has no else, so adding a Devices constant breaks compilation
        // here until that constant is handled.
        10062 -> when (device) {
            Devices.DEVICE -> MtsAnalyticsDeviceEventLabel.DATCHIK_TEMPERATURY_I_VL.eventName
            Devices.DEVICE_LOCATION -> MtsAnalyticsDeviceEventLabel.DATCHIK_TEMPERATURY_I_VLAZHNOSTI.eventName
        }
        10047 -> MtsAnalyticsDeviceEventLabel.DATCHIK_GAZA.eventName
        10017 -> MtsAnalyticsDeviceEventLabel.DATCHIK_PROTECHKI.eventName
        10044 -> MtsAnalyticsDeviceEventLabel.DATCHIK_DYMA.eventName
        10056 -> MtsAnalyticsDeviceEventLabel.SMART_REMOTE.eventName
        // Same DEVICE and DEVICE_LOCATION split as 10062: DEVICE picks the DOMASHNII_CENTR label,
        // and DEVICE_LOCATION picks a separate label. The inner when is exhaustive over Devices in
        // the same way.
        100003 -> when (device) {
            Devices.DEVICE -> MtsAnalyticsDeviceEventLabel.DOMASHNII_CENTR.eventName
            Devices.DEVICE_LOCATION -> MtsAnalyticsDeviceEventLabel.DOMASHNII_CENTR_MTS.eventName
        }
        15046 -> MtsAnalyticsDeviceEventLabel.SMART_AIR_CONDITIONER.eventName
        // The fourteen types listed here are the same fourteen that deviceEventName maps. As a
        // result, every type with an event name also has a label.
        15050 -> MtsAnalyticsDeviceEventLabel.CAMERA.eventName
        else -> ""
    }
}
