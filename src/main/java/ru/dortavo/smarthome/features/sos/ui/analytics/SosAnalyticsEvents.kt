/*
 * Defines the SOS feature's analytics events as fixed values, grouped by their first value into
 * dobavlenie_sos, onboarding, sos, profile and PODPISKA events. Each event is built from six
 * positional values with no other logic. The first value groups it, the third names the kind of
 * tap, and the fourth is always null. The fifth mostly joins the lowercased first value, the word
 * tap and the second value, and the sixth is a path starting with a slash.
 */
package ru.dortavo.smarthome.features.sos.ui.analytics

import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsEvent

/**
 * Properties are created once, when the object is first accessed, and the same instance is reused
 * wherever an event is referenced.
 */
object SosAnalyticsEvents {
    val TAP_DOBAVLENIE_KNOPKU_SOS = AnalyticsEvent(
        "dobavlenie_sos",
        "knopku_sos",
        "element_tap",
        null,
        "dobavlenie_sos-tap-knopku_sos",
        "/moi_dom",
    )

    /**
     * The three presale events share one path and differ in label and tap kind; the terms event is
     * the only link tap in the object.
     */
    val TAP_PRESALE_CLOSE = AnalyticsEvent(
        "dobavlenie_sos",
        "zakryt",
        "element_tap",
        null,
        "dobavlenie_sos-tap-zakryt",
        "/sos/zaschitite_vash_dom",
    )

    val TAP_PRESALE_ACTIVATE = AnalyticsEvent(
        "dobavlenie_sos",
        "oformit",
        "button_tap",
        null,
        "dobavlenie_sos-tap-oformit",
        "/sos/zaschitite_vash_dom",
    )

    val TAP_PRESALE_TERMS = AnalyticsEvent(
        "dobavlenie_sos",
        "uslovie_polzovatelskogo_soglasheniya",
        "link_tap",
        null,
        "dobavlenie_sos-tap-uslovie_polzovatelskogo_soglasheniya",
        "/sos/zaschitite_vash_dom",
    )

    /**
     * Its first five values match TAP_OPLATA_USPESHNA_PONYATNO exactly, so only the path tells the
     * two apart.
     */
    val TAP_ZAYAVKA_V_OBRABOTKE_PONYATNO = AnalyticsEvent(
        "dobavlenie_sos",
        "ponyatno",
        "button_tap",
        null,
        "dobavlenie_sos-tap-ponyatno",
        "/sos/podkluchenie/zayavka_na_podkluchenie_v_obrabotke",
    )

    val TAP_K_OPLATE = AnalyticsEvent(
        "dobavlenie_sos",
        "pereiti_k_oplate",
        "button_tap",
        null,
        "dobavlenie_sos-tap-pereiti_k_oplate",
        "/sos/podkluchenie/zayavka_odobrena",
    )

    val TAP_OPLATA_USPESHNA_PONYATNO = AnalyticsEvent(
        "dobavlenie_sos",
        "ponyatno",
        "button_tap",
        null,
        "dobavlenie_sos-tap-ponyatno",
        "/sos/podkluchenie/oplata_proshla_uspeshno",
    )

    /**
     * The only card tap here; it shares its path with TAP_POVTORIT_OPLATU.
     */
    val TAP_PROVERKA_NE_PROIDENA = AnalyticsEvent(
        "dobavlenie_sos",
        "proverka_ne_proidena",
        "card_tap",
        null,
        "dobavlenie_sos-tap-proverka_ne_proidena",
        "/sos/podkluchenie/proveryaem_status_oplaty",
    )

    /**
     * The only onboarding event on this path; the other three onboarding events share a different
     * one.
     */
    val TAP_ONBOARDING = AnalyticsEvent(
        "onboarding",
        "posmotret",
        "button_tap",
        null,
        "onboarding-tap-posmotret",
        "/sos/knopka_uspeshno_nastroena",
    )

    val TAP_POVTORIT_OPLATU = AnalyticsEvent(
        "dobavlenie_sos",
        "povtorit",
        "button_tap",
        null,
        "dobavlenie_sos-tap-povtorit",
        "/sos/podkluchenie/proveryaem_status_oplaty",
    )

    val TAP_ZAKRYT_ONBOARDING = AnalyticsEvent(
        "onboarding",
        "zakryt",
        "element_tap",
        null,
        "onboarding-tap-zakryt",
        "/sos/kak_polzovatsya_knopkoi_sos",
    )

    val TAP_RASSKAZAT_OB_OBEKTE = AnalyticsEvent(
        "onboarding",
        "rasskazat_ob_obekte",
        "button_tap",
        null,
        "onboarding-tap-rasskazat_ob_obekte",
        "/sos/kak_polzovatsya_knopkoi_sos",
    )

    val TAP_RASSKAZAT_OB_OBEKTE_POZZHE = AnalyticsEvent(
        "onboarding",
        "pozzhe",
        "button_tap",
        null,
        "onboarding-tap-pozzhe",
        "/sos/kak_polzovatsya_knopkoi_sos",
    )

    /**
     * Shares the /moi_dom path with TAP_DOBAVLENIE_KNOPKU_SOS, so the first and second values
     * separate the two taps.
     */
    val TAP_SOS_BUTTON = AnalyticsEvent(
        "sos",
        "sos",
        "button_tap",
        null,
        "sos-tap-sos",
        "/moi_dom",
    )

    /**
     * The only event on the /profile path.
     */
    val TAP_PROFILE_CENTR_PODPISOK = AnalyticsEvent(
        "profile",
        "centr_podpisok",
        "element_tap",
        null,
        "profile-tap-centr_podpisok",
        "/profile",
    )

    /**
     * The first value is uppercase while the fifth is lowercase, and the fifth appends -sos
     * although the label lacks it. The next event has the same label but is a button tap with no
     * suffix.
     */
    val TAP_OTMENIT_PODPISKU_SOS = AnalyticsEvent(
        "PODPISKA",
        "otmenit_podpisku",
        "element_tap",
        null,
        "podpiska-tap-otmenit_podpisku-sos",
        "/sos/upravlenie_podpiskoi/knopka_sos",
    )

    val TAP_OTMENIT_PODPISKU = AnalyticsEvent(
        "PODPISKA",
        "otmenit_podpisku",
        "button_tap",
        null,
        "podpiska-tap-otmenit_podpisku",
        "/sos/upravlenie_podpiskoi/knopka_sos",
    )

    /**
     * Here the -sos suffix sits in the label itself, so the fifth value still follows the usual
     * pattern.
     */
    val TAP_OSTAVIT_PODPISKU = AnalyticsEvent(
        "PODPISKA",
        "ostavit_podpisku-sos",
        "button_tap",
        null,
        "podpiska-tap-ostavit_podpisku-sos",
        "/sos/upravlenie_podpiskoi/knopka_sos",
    )

    val TAP_VOZOBNOVIT_PODPISKU = AnalyticsEvent(
        "PODPISKA",
        "vozobnovit_podpisku",
        "button_tap",
        null,
        "podpiska-tap-vozobnovit_podpisku",
        "/sos/upravlenie_podpiskoi/knopka_sos",
    )

    val TAP_POVTORIT_POPYTKU_OPLATY = AnalyticsEvent(
        "PODPISKA",
        "povtorit_popytku_oplaty",
        "button_tap",
        null,
        "podpiska-tap-povtorit_popytku_oplaty",
        "/sos/upravlenie_podpiskoi/knopka_sos",
    )

    /**
     * Every PODPISKA event shares one path, so label and tap kind alone set them apart.
     */
    val TAP_PODPISKA_SPOSOB_OPLATY = AnalyticsEvent(
        "PODPISKA",
        "sposob_oplaty",
        "element_tap",
        null,
        "podpiska-tap-sposob_oplaty",
        "/sos/upravlenie_podpiskoi/knopka_sos",
    )

    /**
     * Last of the group; an element tap like TAP_PODPISKA_SPOSOB_OPLATY, differing only in label
     * and fifth value.
     */
    val TAP_PODPISKA_POSMOTRET_DOGOVOR = AnalyticsEvent(
        "PODPISKA",
        "posmotret_dogovor",
        "element_tap",
        null,
        "podpiska-tap-posmotret_dogovor",
        "/sos/upravlenie_podpiskoi/knopka_sos",
    )
}
