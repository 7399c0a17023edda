/*
 * Defines a flat catalogue of string constants that name analytics events, with no methods, no
 * mutable state and no required call order. Most values are hyphen-separated segments. The first
 * segment is a section such as "cross", "vidzhety" or "dobUstroistva", the second is an action
 * such as tap, confirmed, rejected, status, change or click, and a target and sometimes a device
 * suffix follow, with underscores joining words inside one segment. Every member is a const val,
 * so the compiler copies each string into the code that references it, and a changed value only
 * takes effect in code recompiled against it. The compiler does not check values for uniqueness,
 * so two constants could share one string unnoticed.
 */
package ru.dortavo.smarthome.core.infra.analytics.model

/**
 * Event type identifiers used for MTS analytics tracking.
 * Each constant is an event name or an event name prefix.
 */
object MtsAnalyticsEventType {

    // ── Authorization ────────────────────────────────────────────────────────
    const val AVTORIZACIYA_TAP_VOITI = "avtorizaciya-tap-voiti"
    /**
     * Uses the action segment "confirmed" where the other member of this section uses "tap".
     * Splitting this value on hyphens gives three segments: "avtorizaciya", "confirmed" and
     * "uspeshnaya_avtorizaciya".
     */
    const val AVTORIZACIYA_CONFIRMED_USPESHNAYA_AVTORIZACIYA = "avtorizaciya-confirmed-uspeshnaya_avtorizaciya"

    // ── Navigation ───────────────────────────────────────────────────────────
    const val CROSS_TAP_DOM = "cross-tap-dom"
    /**
     * Each navigation value starts with "cross-tap-" and puts its target in the remaining text; a
     * multiword target such as "spisok_lokatsiy" stays one segment joined by underscores.
     */
    const val CROSS_TAP_PLUS = "cross-tap-plus"
    const val CROSS_TAP_RESHENIYA = "cross-tap-resheniya"
    /**
     * Unlike its neighbours, this value has a fourth hyphen segment, "icon", so a parser that
     * expects exactly three segments in the cross section would split it differently.
     */
    const val CROSS_TAP_UVEDOMLENIYA_ICON = "cross-tap-uvedomleniya-icon"
    const val CROSS_TAP_PROFILE = "cross-tap-profile"
    const val CROSS_TAP_SPISOK_LOKATSIY = "cross-tap-spisok_lokatsiy"
    /**
     * This constant and the next differ by one final letter in both name and value, "ustroistva"
     * against "ustroistvo", so choosing the wrong one still compiles and silently reports the
     * other event.
     */
    const val CROSS_TAP_USTROISTVA = "cross-tap-ustroistva"
    const val CROSS_TAP_USTROISTVO = "cross-tap-ustroistvo"

    // ── Home ─────────────────────────────────────────────────────────────────
    const val DOM_TAP = "dom-tap-"
    /**
     * A string template of a const joined to a literal is itself a constant expression, so this
     * resolves at compile time to "dom-tap-kamera". Editing DOM_TAP changes this value and the
     * four that follow it together.
     */
    const val DOM_TAP_KAMERA = "$DOM_TAP"+"kamera"
    const val DOM_TAP_DOBAVIT_USTRISTVO = "$DOM_TAP"+"dobavit_ustroistvo"
    const val DOM_TAP_BEZOPASNOST = "$DOM_TAP"+"bezopasnost"
    const val DOM_TAP_ZAKRYT = "$DOM_TAP"+"zakryt"
    /**
     * Unlike its siblings, this value ends in an underscore, "dom-tap-modal_page_", so any text
     * appended to it joins directly with no separator. For example, appending "2" would give
     * "dom-tap-modal_page_2".
     */
    const val DOM_TAP_MODAL_PAGE = "$DOM_TAP"+"modal_page_"

    // ── Onboarding ───────────────────────────────────────────────────────────
    const val SOS_TAP_ONBOARDING = "onboarding-tap-posmotret"
    const val ONBOARDING_TAP_DALEE_DOBRO_POJALOVAT = "onboarding-tap-dalee-dobro_pojalovat"
    /**
     * The string ends in "vse_pod_kontrolem", a segment that does not appear in the constant's
     * name. The emitted event is the string, so renaming the constant leaves the event unchanged,
     * while editing the string changes it.
     */
    const val ONBOARDING_TAP_DALEE_SOZDAYTE_UYUT = "onboarding-tap-dalee-vse_pod_kontrolem"
    const val ONBOARDING_TAP_DALEE_OBESPECHTE_BEZOPASNOST = "onboarding-tap-dalee-obespechte_bezopasnost"
    /**
     * Although this name and the next two start with SOS, their values start with "onboarding-".
     * They therefore fall in the same section as the three DALEE entries above.
     */
    const val SOS_ONBOARDING_TAP_ZAKRYT = "onboarding-tap-zakryt"
    const val SOS_ONBOARDING_TAP_RASSKAZAT_OB_OBEKTE = "onboarding-tap-rasskazat_ob_obekte"
    /**
     * The value is only "onboarding-tap-pozzhe"; the RASSKAZAT_OB_OBEKTE part of the name is not
     * in the string. It differs from the previous constant by its last segment alone.
     */
    const val SOS_ONBOARDING_TAP_RASSKAZAT_OB_OBEKTE_POZZHE = "onboarding-tap-pozzhe"

    // ── SOS ──────────────────────────────────────────────────────────────────
    const val SOS_TAP_SOS = "sos-tap-sos"
    /**
     * From here to the end of this section the values use the first segment "dobavlenie_sos",
     * whereas SOS_TAP_SOS uses "sos". The two groups therefore never share a section prefix.
     */
    const val SOS_TAP_PROVERKA_NE_PROIDENA = "dobavlenie_sos-tap-proverka_ne_proidena"
    const val SOS_ADDITION_TAP_SOS_BUTTON = "dobavlenie_sos-tap-knopku_sos"
    /**
     * Names in this group drop TAP, yet every value from here to SOS_PRESALE_TERMS_TAP still
     * carries the "-tap-" action segment.
     */
    const val SOS_POVTORIT = "dobavlenie_sos-tap-povtorit"
    const val SOS_PONYATNO = "dobavlenie_sos-tap-ponyatno"
    const val SOS_K_OPLATE = "dobavlenie_sos-tap-pereiti_k_oplate"
    /**
     * The three PRESALE values share the "dobavlenie_sos-tap-" prefix with the rest of the block.
     * Only the last segment, "oformit", "zakryt" or "uslovie_polzovatelskogo_soglasheniya", tells
     * them apart.
     */
    const val SOS_PRESALE_ACTIVATE_TAP = "dobavlenie_sos-tap-oformit"
    const val SOS_PRESALE_CLOSE_TAP = "dobavlenie_sos-tap-zakryt"
    const val SOS_PRESALE_TERMS_TAP = "dobavlenie_sos-tap-uslovie_polzovatelskogo_soglasheniya"

    // ── Subscription ──────────────────────────────────────────────────────────
    const val PODPISKA_TAP_OSTAVIT_PODPISKU = "podpiska-tap-ostavit_podpisku-sos"
    /**
     * This value and PODPISKA_TAP_OTMENIT_PODPISKU_SOS differ only by a trailing "-sos" segment.
     * PODPISKA_TAP_OSTAVIT_PODPISKU above also ends in "-sos", even though its name does not say
     * so.
     */
    const val PODPISKA_TAP_OTMENIT_PODPISKU = "podpiska-tap-otmenit_podpisku"
    const val PODPISKA_TAP_VOZOBNOVIT_PODPISKU = "podpiska-tap-vozobnovit_podpisku"
    const val PODPISKA_TAP_POVTORIT_POPYTKU_OPLATY = "podpiska-tap-povtorit_popytku_oplaty"
    const val PODPISKA_TAP_POSMOTRET_DOGOVOR = "podpiska-tap-posmotret_dogovor"
    const val PODPISKA_TAP_SPOSOB_OPLATY = "podpiska-tap-sposob_oplaty"
    const val PODPISKA_TAP_OTMENIT_PODPISKU_SOS = "podpiska-tap-otmenit_podpisku-sos"
    // ── Widgets ──────────────────────────────────────────────────────────────
    const val VIDZHETY_TAP_DATCHIK_DVIZHENIYA = "vidzhety-tap-datchik_dvizheniya"
    const val VIDZHETY_TAP_DATCHIK_DYMA = "vidzhety-tap-datchik_dyma"
    const val VIDZHETY_TAP_DATCHIK_OTKRYTIYA = "vidzhety-tap-datchik_otkrytiya"
    const val VIDZHETY_TAP_DATCHIK_PROTECHKI = "vidzhety-tap-datchik_protechki"
    /**
     * This section spells the temperature target in full, "datchik_temperatury_i_vlazhnosti",
     * while the add-device and widget-settings blocks end in "datchik_temperatury_i_vl". Matching
     * on one suffix string therefore never finds the other.
     */
    const val VIDZHETY_TAP_DATCHIK_TEMPERATURY_I_VLAZHNOSTI = "vidzhety-tap-datchik_temperatury_i_vlazhnosti"
    /**
     * Here "vkluchit" and "umnaya_lampochka" are separate hyphen segments, giving four segments.
     * VIDZHETY_TAP_VKLUCHIT_BEZOPASNOST instead joins its target with an underscore into one
     * segment, giving three.
     */
    const val VIDZHETY_TAP_VKLUCHIT_UMNAYA_LAMPOCHKA = "vidzhety-tap-vkluchit-umnaya_lampochka"

    // ── Add Device Flow ──────────────────────────────────────────────────────
    const val DOB_USTROISTVA_TAP_LAMPA = "dobUstroistva-tap-lampa"
    /**
     * The add-device section uses the camelCase segment "dobUstroistva". This block and each block
     * down to the QR pair repeat the same 13 device suffixes, so keeping the blocks aligned for a
     * new device type takes one new constant in each of them.
     */
    const val DOB_USTROISTVA_TAP_ROZETKA = "dobUstroistva-tap-rozetka"
    const val DOB_USTROISTVA_TAP_CAMERA = "dobUstroistva-tap-camera"
    const val DOB_USTROISTVA_TAP_DATCHIK_DVIZHENIYA = "dobUstroistva-tap-datchik_dvizheniya"
    const val DOB_USTROISTVA_TAP_DATCHIK_DYMA = "dobUstroistva-tap-datchik_dyma"
    const val DOB_USTROISTVA_TAP_DATCHIK_GAZA = "dobUstroistva-tap-datchik_gaza"
    const val DOB_USTROISTVA_TAP_DATCHIK_PROTECHKI = "dobUstroistva-tap-datchik_protechki"
    const val DOB_USTROISTVA_TAP_DATCHIK_OTKRYTIYA = "dobUstroistva-tap-datchik_otkrytiya"
    const val DOB_USTROISTVA_TAP_DATCHIK_TEMPERATURY_I_VL = "dobUstroistva-tap-datchik_temperatury_i_vl"
    const val DOB_USTROISTVA_TAP_SMART_REMOTE = "dobUstroistva-tap-smart_remote"
    const val DOB_USTROISTVA_TAP_SMART_AIR_CONDITIONER = "dobUstroistva-tap-smart_air_conditioner"
    const val DOB_USTROISTVA_TAP_DSR_HUB = "dobUstroistva-tap-dsr_hub"
    const val DOB_USTROISTVA_TAP_DOMASHNII_CENTR = "dobUstroistva-tap-domashnii_centr"


    /**
     * These values insert the segment "kak_eto_rabotaet" between the action and the device suffix,
     * giving four segments, for example "dobUstroistva-tap-kak_eto_rabotaet-camera".
     */
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_CAMERA = "dobUstroistva-tap-kak_eto_rabotaet-camera"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_DATCHIK_DVIZHENIYA = "dobUstroistva-tap-kak_eto_rabotaet-datchik_dvizheniya"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_DATCHIK_DYMA = "dobUstroistva-tap-kak_eto_rabotaet-datchik_dyma"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_DATCHIK_GAZA = "dobUstroistva-tap-kak_eto_rabotaet-datchik_gaza"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_DATCHIK_PROTECHKI = "dobUstroistva-tap-kak_eto_rabotaet-datchik_protechki"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_DATCHIK_OTKRYTIYA = "dobUstroistva-tap-kak_eto_rabotaet-datchik_otkrytiya"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_DATCHIK_TEMPERATURY_I_VL = "dobUstroistva-tap-kak_eto_rabotaet-datchik_temperatury_i_vl"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_SMART_REMOTE = "dobUstroistva-tap-kak_eto_rabotaet-smart_remote"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_SMART_AIR_CONDITIONER = "dobUstroistva-tap-kak_eto_rabotaet-smart_air_conditioner"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_DSR_HUB = "dobUstroistva-tap-kak_eto_rabotaet-dsr_hub"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_DOMASHNII_CENTR = "dobUstroistva-tap-kak_eto_rabotaet-domashnii_centr"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_ROZETKA = "dobUstroistva-tap-kak_eto_rabotaet-rozetka"
    const val DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET_LAMPA = "dobUstroistva-tap-kak_eto_rabotaet-lampa"


    /**
     * Some names in this block contain USTROISTVO, but no value does. This one is
     * "dobUstroistva-tap-horosho-camera", the same shape as its siblings whose names lack that
     * word.
     */
    const val DOB_USTROISTVA_TAP_HOROSHO_USTROISTVO_CAMERA = "dobUstroistva-tap-horosho-camera"
    const val DOB_USTROISTVA_TAP_HOROSHO_DATCHIK_DVIZHENIYA = "dobUstroistva-tap-horosho-datchik_dvizheniya"
    const val DOB_USTROISTVA_TAP_HOROSHO_DATCHIK_DYMA = "dobUstroistva-tap-horosho-datchik_dyma"
    const val DOB_USTROISTVA_TAP_HOROSHO_USTROISTVO_DATCHIK_GAZA = "dobUstroistva-tap-horosho-datchik_gaza"
    const val DOB_USTROISTVA_TAP_HOROSHO_DATCHIK_PROTECHKI = "dobUstroistva-tap-horosho-datchik_protechki"
    const val DOB_USTROISTVA_TAP_HOROSHO_DATCHIK_OTKRYTIYA = "dobUstroistva-tap-horosho-datchik_otkrytiya"
    const val DOB_USTROISTVA_TAP_HOROSHO_DATCHIK_TEMPERATURY_I_VL = "dobUstroistva-tap-horosho-datchik_temperatury_i_vl"
    const val DOB_USTROISTVA_TAP_HOROSHO_USTROISTVO_SMART_REMOTE = "dobUstroistva-tap-horosho-smart_remote"
    const val DOB_USTROISTVA_TAP_HOROSHO_USTROISTVO_SMART_AIR_CONDITIONER = "dobUstroistva-tap-horosho-smart_air_conditioner"
    const val DOB_USTROISTVA_TAP_HOROSHO_USTROISTVO_DSR_HUB = "dobUstroistva-tap-horosho-dsr_hub"
    const val DOB_USTROISTVA_TAP_HOROSHO_DOMASHNII_CENTR = "dobUstroistva-tap-horosho-domashnii_centr"
    const val DOB_USTROISTVA_TAP_HOROSHO_ROZETKA = "dobUstroistva-tap-horosho-rozetka"
    const val DOB_USTROISTVA_TAP_HOROSHO_LAMPA = "dobUstroistva-tap-horosho-lampa"

    /**
     * The dalee block has the same four-segment shape and suffix set, with "dalee" as the third
     * segment.
     */
    const val DOB_USTROISTVA_TAP_DALEE_CAMERA = "dobUstroistva-tap-dalee-camera"
    const val DOB_USTROISTVA_TAP_DALEE_DATCHIK_DVIZHENIYA = "dobUstroistva-tap-dalee-datchik_dvizheniya"
    const val DOB_USTROISTVA_TAP_DALEE_DATCHIK_DYMA = "dobUstroistva-tap-dalee-datchik_dyma"
    const val DOB_USTROISTVA_TAP_DALEE_DATCHIK_GAZA = "dobUstroistva-tap-dalee-datchik_gaza"
    const val DOB_USTROISTVA_TAP_DALEE_DATCHIK_PROTECHKI = "dobUstroistva-tap-dalee-datchik_protechki"
    const val DOB_USTROISTVA_TAP_DALEE_DATCHIK_OTKRYTIYA = "dobUstroistva-tap-dalee-datchik_otkrytiya"
    const val DOB_USTROISTVA_TAP_DALEE_DATCHIK_TEMPERATURY_I_VL = "dobUstroistva-tap-dalee-datchik_temperatury_i_vl"
    const val DOB_USTROISTVA_TAP_DALEE_SMART_REMOTE = "dobUstroistva-tap-dalee-smart_remote"
    const val DOB_USTROISTVA_TAP_DALEE_SMART_AIR_CONDITIONER = "dobUstroistva-tap-dalee-smart_air_conditioner"
    const val DOB_USTROISTVA_TAP_DALEE_DSR_HUB = "dobUstroistva-tap-dalee-dsr_hub"
    const val DOB_USTROISTVA_TAP_DALEE_DOMASHNII_CENTR = "dobUstroistva-tap-dalee-domashnii_centr"
    const val DOB_USTROISTVA_TAP_DALEE_ROZETKA = "dobUstroistva-tap-dalee-rozetka"
    const val DOB_USTROISTVA_TAP_DALEE_LAMPA = "dobUstroistva-tap-dalee-lampa"

    /**
     * These values use the action segment "status" instead of "tap", with "ischem_ustroistvo" as
     * the third segment before the device suffix.
     */
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_CAMERA = "dobUstroistva-status-ischem_ustroistvo-camera"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_DATCHIK_DVIZHENIYA = "dobUstroistva-status-ischem_ustroistvo-datchik_dvizheniya"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_DATCHIK_DYMA = "dobUstroistva-status-ischem_ustroistvo-datchik_dyma"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_DATCHIK_GAZA = "dobUstroistva-status-ischem_ustroistvo-datchik_gaza"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_DATCHIK_PROTECHKI = "dobUstroistva-status-ischem_ustroistvo-datchik_protechki"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_DATCHIK_OTKRYTIYA = "dobUstroistva-status-ischem_ustroistvo-datchik_otkrytiya"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_DATCHIK_TEMPERATURY_I_VL = "dobUstroistva-status-ischem_ustroistvo-datchik_temperatury_i_vl"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_SMART_REMOTE = "dobUstroistva-status-ischem_ustroistvo-smart_remote"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_SMART_AIR_CONDITIONER = "dobUstroistva-status-ischem_ustroistvo-smart_air_conditioner"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_DSR_HUB = "dobUstroistva-status-ischem_ustroistvo-dsr_hub"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_DOMASHNII_CENTR = "dobUstroistva-status-ischem_ustroistvo-domashnii_centr"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_ROZETKA = "dobUstroistva-status-ischem_ustroistvo-rozetka"
    const val DOB_USTROISTVA_STATUS_ISCHEM_USTROISTVO_LAMPA = "dobUstroistva-status-ischem_ustroistvo-lampa"

    /**
     * The confirmed and rejected blocks share the third segment "ustroistvo_gotovo" and the same
     * suffixes. For one device the pair differs only in the second segment, for example
     * "dobUstroistva-confirmed-ustroistvo_gotovo-lampa" against
     * "dobUstroistva-rejected-ustroistvo_gotovo-lampa".
     */
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_CAMERA = "dobUstroistva-confirmed-ustroistvo_gotovo-camera"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_DATCHIK_DVIZHENIYA = "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_dvizheniya"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_DATCHIK_DYMA = "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_dyma"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_DATCHIK_GAZA = "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_gaza"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_DATCHIK_PROTECHKI = "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_protechki"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_DATCHIK_OTKRYTIYA = "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_otkrytiya"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_DATCHIK_TEMPERATURY_I_VL = "dobUstroistva-confirmed-ustroistvo_gotovo-datchik_temperatury_i_vl"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_SMART_REMOTE = "dobUstroistva-confirmed-ustroistvo_gotovo-smart_remote"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_SMART_AIR_CONDITIONER = "dobUstroistva-confirmed-ustroistvo_gotovo-smart_air_conditioner"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_DSR_HUB = "dobUstroistva-confirmed-ustroistvo_gotovo-dsr_hub"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_DOMASHNII_CENTR = "dobUstroistva-confirmed-ustroistvo_gotovo-domashnii_centr"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_ROZETKA = "dobUstroistva-confirmed-ustroistvo_gotovo-rozetka"
    const val DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO_LAMPA = "dobUstroistva-confirmed-ustroistvo_gotovo-lampa"

    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_CAMERA = "dobUstroistva-rejected-ustroistvo_gotovo-camera"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_DATCHIK_DVIZHENIYA = "dobUstroistva-rejected-ustroistvo_gotovo-datchik_dvizheniya"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_DATCHIK_DYMA = "dobUstroistva-rejected-ustroistvo_gotovo-datchik_dyma"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_DATCHIK_GAZA = "dobUstroistva-rejected-ustroistvo_gotovo-datchik_gaza"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_DATCHIK_PROTECHKI = "dobUstroistva-rejected-ustroistvo_gotovo-datchik_protechki"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_DATCHIK_OTKRYTIYA = "dobUstroistva-rejected-ustroistvo_gotovo-datchik_otkrytiya"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_DATCHIK_TEMPERATURY_I_VL = "dobUstroistva-rejected-ustroistvo_gotovo-datchik_temperatury_i_vl"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_SMART_REMOTE = "dobUstroistva-rejected-ustroistvo_gotovo-smart_remote"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_SMART_AIR_CONDITIONER = "dobUstroistva-rejected-ustroistvo_gotovo-smart_air_conditioner"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_DSR_HUB = "dobUstroistva-rejected-ustroistvo_gotovo-dsr_hub"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_DOMASHNII_CENTR = "dobUstroistva-rejected-ustroistvo_gotovo-domashnii_centr"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_ROZETKA = "dobUstroistva-rejected-ustroistvo_gotovo-rozetka"
    const val DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO_LAMPA = "dobUstroistva-rejected-ustroistvo_gotovo-lampa"

    /**
     * This block ends with lampa before rozetka, the reverse of the neighbouring blocks;
     * declaration order inside the object has no effect on any value.
     */
    const val DOB_USTROISTVA_TAP_START_VIDEO_CAMERA = "dobUstroistva-tap-start_video-camera"
    const val DOB_USTROISTVA_TAP_START_VIDEO_DATCHIK_DVIZHENIYA = "dobUstroistva-tap-start_video-datchik_dvizheniya"
    const val DOB_USTROISTVA_TAP_START_VIDEO_DATCHIK_DYMA = "dobUstroistva-tap-start_video-datchik_dyma"
    const val DOB_USTROISTVA_TAP_START_VIDEO_DATCHIK_GAZA = "dobUstroistva-tap-start_video-datchik_gaza"
    const val DOB_USTROISTVA_TAP_START_VIDEO_DATCHIK_PROTECHKI = "dobUstroistva-tap-start_video-datchik_protechki"
    const val DOB_USTROISTVA_TAP_START_VIDEO_DATCHIK_OTKRYTIYA = "dobUstroistva-tap-start_video-datchik_otkrytiya"
    const val DOB_USTROISTVA_TAP_START_VIDEO_DATCHIK_TEMPERATURY_I_VL = "dobUstroistva-tap-start_video-datchik_temperatury_i_vl"
    const val DOB_USTROISTVA_TAP_START_VIDEO_SMART_REMOTE = "dobUstroistva-tap-start_video-smart_remote"
    const val DOB_USTROISTVA_TAP_START_VIDEO_SMART_AIR_CONDITIONER = "dobUstroistva-tap-start_video-smart_air_conditioner"
    const val DOB_USTROISTVA_TAP_START_VIDEO_DSR_HUB = "dobUstroistva-tap-start_video-dsr_hub"
    const val DOB_USTROISTVA_TAP_START_VIDEO_DOMASHNII_CENTR = "dobUstroistva-tap-start_video-domashnii_centr"
    const val DOB_USTROISTVA_TAP_START_VIDEO_LAMPA = "dobUstroistva-tap-start_video-lampa"
    const val DOB_USTROISTVA_TAP_START_VIDEO_ROZETKA = "dobUstroistva-tap-start_video-rozetka"

    /**
     * This block spells the segment "zakrit", while DOM_TAP_ZAKRYT and SOS_PRESALE_CLOSE_TAP use
     * "zakryt". String comparison is literal, so the two spellings never match each other.
     */
    const val DOB_USTROISTVA_TAP_ZAKRIT_CAMERA = "dobUstroistva-tap-zakrit-camera"
    const val DOB_USTROISTVA_TAP_ZAKRIT_DATCHIK_DVIZHENIYA = "dobUstroistva-tap-zakrit-datchik_dvizheniya"
    const val DOB_USTROISTVA_TAP_ZAKRIT_DATCHIK_DYMA = "dobUstroistva-tap-zakrit-datchik_dyma"
    const val DOB_USTROISTVA_TAP_ZAKRIT_DATCHIK_GAZA = "dobUstroistva-tap-zakrit-datchik_gaza"
    const val DOB_USTROISTVA_TAP_ZAKRIT_DATCHIK_PROTECHKI = "dobUstroistva-tap-zakrit-datchik_protechki"
    const val DOB_USTROISTVA_TAP_ZAKRIT_DATCHIK_OTKRYTIYA = "dobUstroistva-tap-zakrit-datchik_otkrytiya"
    const val DOB_USTROISTVA_TAP_ZAKRIT_DATCHIK_TEMPERATURY_I_VL = "dobUstroistva-tap-zakrit-datchik_temperatury_i_vl"
    const val DOB_USTROISTVA_TAP_ZAKRIT_SMART_REMOTE = "dobUstroistva-tap-zakrit-smart_remote"
    const val DOB_USTROISTVA_TAP_ZAKRIT_SMART_AIR_CONDITIONER = "dobUstroistva-tap-zakrit-smart_air_conditioner"
    const val DOB_USTROISTVA_TAP_ZAKRIT_DSR_HUB = "dobUstroistva-tap-zakrit-dsr_hub"
    const val DOB_USTROISTVA_TAP_ZAKRIT_DOMASHNII_CENTR = "dobUstroistva-tap-zakrit-domashnii_centr"
    const val DOB_USTROISTVA_TAP_ZAKRIT_ROZETKA = "dobUstroistva-tap-zakrit-rozetka"
    const val DOB_USTROISTVA_TAP_ZAKRIT_LAMPA = "dobUstroistva-tap-zakrit-lampa"

    /**
     * The QR pair has no device suffix, only three segments each, and the two values differ solely
     * in the action, confirmed or rejected.
     */
    const val DOB_USTROISTVA_CONFIRMED_QR = "dobUstroistva-confirmed-qr"
    const val DOB_USTROISTVA_REJECTED_QR = "dobUstroistva-rejected-qr"

    // ── Widget toggles ────────────────────────────────────────────────────────
    const val VIDZHETY_TAP_VKLUCHIT_BEZOPASNOST = "vidzhety-tap-vkluchit_bezopasnost"
    /**
     * The security on and off values join action and target with an underscore, as in
     * "vykluchit_bezopasnost", so they have three segments, unlike the lamp toggles with four.
     */
    const val VIDZHETY_TAP_VYKLUCHIT_BEZOPASNOST = "vidzhety-tap-vykluchit_bezopasnost"
    /**
     * This value has the same shape as VIDZHETY_TAP_VKLUCHIT_UMNAYA_LAMPOCHKA: "vykluchit" and
     * "umnaya_lampochka" are separate segments.
     */
    const val VIDZHETY_TAP_VYKLUCHIT_UMNAYA_LAMPOCHKA = "vidzhety-tap-vykluchit-umnaya_lampochka"

    // ── Widget settings ───────────────────────────────────────────────────────
    const val VIDZHETY_TAP_NASTROIKI_LAMPA = "vidzhety-tap-nastroiki-lampa"
    /**
     * The widget-settings blocks use four segments, as in "vidzhety-tap-nastroiki-lampa", with the
     * same 13 suffixes as the add-device flow. The lamp therefore appears as "lampa" here but as
     * "umnaya_lampochka" in the toggle values above.
     */
    const val VIDZHETY_TAP_NASTROIKI_SMART_AIR_CONDITIONER = "vidzhety-tap-nastroiki-smart_air_conditioner"
    const val VIDZHETY_TAP_NASTROIKI_SMART_REMOTE = "vidzhety-tap-nastroiki-smart_remote"
    const val VIDZHETY_TAP_NASTROIKI_DSR_HUB = "vidzhety-tap-nastroiki-dsr_hub"
    const val VIDZHETY_TAP_NASTROIKI_DOMASHNII_CENTR = "vidzhety-tap-nastroiki-domashnii_centr"
    const val VIDZHETY_TAP_NASTROIKI_DATCHIK_DYMA = "vidzhety-tap-nastroiki-datchik_dyma"
    const val VIDZHETY_TAP_NASTROIKI_DATCHIK_GAZA = "vidzhety-tap-nastroiki-datchik_gaza"
    const val VIDZHETY_TAP_NASTROIKI_DATCHIK_PROTECHKI = "vidzhety-tap-nastroiki-datchik_protechki"
    const val VIDZHETY_TAP_NASTROIKI_DATCHIK_TEMPERATURY_I_VL = "vidzhety-tap-nastroiki-datchik_temperatury_i_vl"
    const val VIDZHETY_TAP_NASTROIKI_DATCHIK_OTKRYTIYA = "vidzhety-tap-nastroiki-datchik_otkrytiya"
    const val VIDZHETY_TAP_NASTROIKI_DATCHIK_DVIZHENIYA = "vidzhety-tap-nastroiki-datchik_dvizheniya"
    const val VIDZHETY_TAP_NASTROIKI_CAMERA = "vidzhety-tap-nastroiki-camera"
    const val VIDZHETY_TAP_NASTROIKI_ROZETKA = "vidzhety-tap-nastroiki-rozetka"

    /**
     * The raspolozhenie block repeats the settings block's 13 suffixes in the same order, lampa
     * first and rozetka last.
     */
    const val VIDZHETY_TAP_RASPOLOZHENIE_LAMPA = "vidzhety-tap-raspolozhenie-lampa"
    const val VIDZHETY_TAP_RASPOLOZHENIE_SMART_AIR_CONDITIONER = "vidzhety-tap-raspolozhenie-smart_air_conditioner"
    const val VIDZHETY_TAP_RASPOLOZHENIE_SMART_REMOTE = "vidzhety-tap-raspolozhenie-smart_remote"
    const val VIDZHETY_TAP_RASPOLOZHENIE_DSR_HUB = "vidzhety-tap-raspolozhenie-dsr_hub"
    const val VIDZHETY_TAP_RASPOLOZHENIE_DOMASHNII_CENTR = "vidzhety-tap-raspolozhenie-domashnii_centr"
    const val VIDZHETY_TAP_RASPOLOZHENIE_DATCHIK_DYMA = "vidzhety-tap-raspolozhenie-datchik_dyma"
    const val VIDZHETY_TAP_RASPOLOZHENIE_DATCHIK_GAZA = "vidzhety-tap-raspolozhenie-datchik_gaza"
    const val VIDZHETY_TAP_RASPOLOZHENIE_DATCHIK_PROTECHKI = "vidzhety-tap-raspolozhenie-datchik_protechki"
    const val VIDZHETY_TAP_RASPOLOZHENIE_DATCHIK_TEMPERATURY_I_VL = "vidzhety-tap-raspolozhenie-datchik_temperatury_i_vl"
    const val VIDZHETY_TAP_RASPOLOZHENIE_DATCHIK_OTKRYTIYA = "vidzhety-tap-raspolozhenie-datchik_otkrytiya"
    const val VIDZHETY_TAP_RASPOLOZHENIE_DATCHIK_DVIZHENIYA = "vidzhety-tap-raspolozhenie-datchik_dvizheniya"
    const val VIDZHETY_TAP_RASPOLOZHENIE_CAMERA = "vidzhety-tap-raspolozhenie-camera"
    const val VIDZHETY_TAP_RASPOLOZHENIE_ROZETKA = "vidzhety-tap-raspolozhenie-rozetka"

    /**
     * The nazvanie block has the same 13 suffixes in the same order, with "nazvanie" as the third
     * segment.
     */
    const val VIDZHETY_TAP_NAZVANIE_LAMPA = "vidzhety-tap-nazvanie-lampa"
    const val VIDZHETY_TAP_NAZVANIE_SMART_AIR_CONDITIONER = "vidzhety-tap-nazvanie-smart_air_conditioner"
    const val VIDZHETY_TAP_NAZVANIE_SMART_REMOTE = "vidzhety-tap-nazvanie-smart_remote"
    const val VIDZHETY_TAP_NAZVANIE_DSR_HUB = "vidzhety-tap-nazvanie-dsr_hub"
    const val VIDZHETY_TAP_NAZVANIE_DOMASHNII_CENTR = "vidzhety-tap-nazvanie-domashnii_centr"
    const val VIDZHETY_TAP_NAZVANIE_DATCHIK_DYMA = "vidzhety-tap-nazvanie-datchik_dyma"
    const val VIDZHETY_TAP_NAZVANIE_DATCHIK_GAZA = "vidzhety-tap-nazvanie-datchik_gaza"
    const val VIDZHETY_TAP_NAZVANIE_DATCHIK_PROTECHKI = "vidzhety-tap-nazvanie-datchik_protechki"
    const val VIDZHETY_TAP_NAZVANIE_DATCHIK_TEMPERATURY_I_VL = "vidzhety-tap-nazvanie-datchik_temperatury_i_vl"
    const val VIDZHETY_TAP_NAZVANIE_DATCHIK_OTKRYTIYA = "vidzhety-tap-nazvanie-datchik_otkrytiya"
    const val VIDZHETY_TAP_NAZVANIE_DATCHIK_DVIZHENIYA = "vidzhety-tap-nazvanie-datchik_dvizheniya"
    const val VIDZHETY_TAP_NAZVANIE_CAMERA = "vidzhety-tap-nazvanie-camera"
    const val VIDZHETY_TAP_NAZVANIE_ROZETKA = "vidzhety-tap-nazvanie-rozetka"

    /**
     * The udalit block has the same shape again. Values across these blocks differ only in the
     * third segment, so a copied line that keeps the wrong third segment still compiles and
     * reports a different event.
     */
    const val VIDZHETY_TAP_UDALIT_LAMPA = "vidzhety-tap-udalit-lampa"
    const val VIDZHETY_TAP_UDALIT_SMART_AIR_CONDITIONER = "vidzhety-tap-udalit-smart_air_conditioner"
    const val VIDZHETY_TAP_UDALIT_SMART_REMOTE = "vidzhety-tap-udalit-smart_remote"
    const val VIDZHETY_TAP_UDALIT_DSR_HUB = "vidzhety-tap-udalit-dsr_hub"
    const val VIDZHETY_TAP_UDALIT_DOMASHNII_CENTR = "vidzhety-tap-udalit-domashnii_centr"
    const val VIDZHETY_TAP_UDALIT_DATCHIK_DYMA = "vidzhety-tap-udalit-datchik_dyma"
    const val VIDZHETY_TAP_UDALIT_DATCHIK_GAZA = "vidzhety-tap-udalit-datchik_gaza"
    const val VIDZHETY_TAP_UDALIT_DATCHIK_PROTECHKI = "vidzhety-tap-udalit-datchik_protechki"
    const val VIDZHETY_TAP_UDALIT_DATCHIK_TEMPERATURY_I_VL = "vidzhety-tap-udalit-datchik_temperatury_i_vl"
    const val VIDZHETY_TAP_UDALIT_DATCHIK_OTKRYTIYA = "vidzhety-tap-udalit-datchik_otkrytiya"
    const val VIDZHETY_TAP_UDALIT_DATCHIK_DVIZHENIYA = "vidzhety-tap-udalit-datchik_dvizheniya"
    const val VIDZHETY_TAP_UDALIT_CAMERA = "vidzhety-tap-udalit-camera"
    const val VIDZHETY_TAP_UDALIT_ROZETKA = "vidzhety-tap-udalit-rozetka"

    /**
     * These two end in a repeated "-bezopasnost" segment. They are separate events from
     * VIDZHETY_TAP_VKLUCHIT_BEZOPASNOST and VIDZHETY_TAP_VYKLUCHIT_BEZOPASNOST, whose values stop
     * after "vkluchit_bezopasnost" or "vykluchit_bezopasnost".
     */
    const val VIDZHETY_TAP_VKLUCHIT_BEZOPASNOST_BEZOPASNOST = "vidzhety-tap-vkluchit_bezopasnost-bezopasnost"
    const val VIDZHETY_TAP_VYKLUCHIT_BEZOPASNOST_BEZOPASNOST = "vidzhety-tap-vykluchit_bezopasnost-bezopasnost"
    /**
     * The rozetka toggles follow the lamp toggle shape, with four hyphen segments, for example
     * "vidzhety-tap-vkluchit-rozetka".
     */
    const val VIDZHETY_TAP_VKLUCHIT_ROZETKA = "vidzhety-tap-vkluchit-rozetka"
    const val VIDZHETY_TAP_VYKLUCHIT_ROZETKA = "vidzhety-tap-vykluchit-rozetka"

    /**
     * The otmena block lists rozetka first rather than last, but holds the same 13 suffixes as the
     * other settings blocks.
     */
    const val VIDZHETY_TAP_OTMENA_ROZETKA = "vidzhety-tap-otmena-rozetka"
    const val VIDZHETY_TAP_OTMENA_LAMPA = "vidzhety-tap-otmena-lampa"
    const val VIDZHETY_TAP_OTMENA_SMART_AIR_CONDITIONER = "vidzhety-tap-otmena-smart_air_conditioner"
    const val VIDZHETY_TAP_OTMENA_SMART_REMOTE = "vidzhety-tap-otmena-smart_remote"
    const val VIDZHETY_TAP_OTMENA_DSR_HUB = "vidzhety-tap-otmena-dsr_hub"
    const val VIDZHETY_TAP_OTMENA_DOMASHNII_CENTR = "vidzhety-tap-otmena-domashnii_centr"
    const val VIDZHETY_TAP_OTMENA_DATCHIK_DYMA = "vidzhety-tap-otmena-datchik_dyma"
    const val VIDZHETY_TAP_OTMENA_DATCHIK_GAZA = "vidzhety-tap-otmena-datchik_gaza"
    const val VIDZHETY_TAP_OTMENA_DATCHIK_PROTECHKI = "vidzhety-tap-otmena-datchik_protechki"
    const val VIDZHETY_TAP_OTMENA_DATCHIK_TEMPERATURY_I_VL = "vidzhety-tap-otmena-datchik_temperatury_i_vl"
    const val VIDZHETY_TAP_OTMENA_DATCHIK_OTKRYTIYA = "vidzhety-tap-otmena-datchik_otkrytiya"
    const val VIDZHETY_TAP_OTMENA_DATCHIK_DVIZHENIYA = "vidzhety-tap-otmena-datchik_dvizheniya"
    const val VIDZHETY_TAP_OTMENA_CAMERA = "vidzhety-tap-otmena-camera"

    /**
     * Each sohranit value matches the otmena value for the same suffix except in the third
     * segment, for example "vidzhety-tap-sohranit-camera" against "vidzhety-tap-otmena-camera".
     */
    const val VIDZHETY_TAP_SOHRANIT_ROZETKA = "vidzhety-tap-sohranit-rozetka"
    const val VIDZHETY_TAP_SOHRANIT_LAMPA = "vidzhety-tap-sohranit-lampa"
    const val VIDZHETY_TAP_SOHRANIT_SMART_AIR_CONDITIONER = "vidzhety-tap-sohranit-smart_air_conditioner"
    const val VIDZHETY_TAP_SOHRANIT_SMART_REMOTE = "vidzhety-tap-sohranit-smart_remote"
    const val VIDZHETY_TAP_SOHRANIT_DSR_HUB = "vidzhety-tap-sohranit-dsr_hub"
    const val VIDZHETY_TAP_SOHRANIT_DOMASHNII_CENTR = "vidzhety-tap-sohranit-domashnii_centr"
    const val VIDZHETY_TAP_SOHRANIT_DATCHIK_DYMA = "vidzhety-tap-sohranit-datchik_dyma"
    const val VIDZHETY_TAP_SOHRANIT_DATCHIK_GAZA = "vidzhety-tap-sohranit-datchik_gaza"
    const val VIDZHETY_TAP_SOHRANIT_DATCHIK_PROTECHKI = "vidzhety-tap-sohranit-datchik_protechki"
    const val VIDZHETY_TAP_SOHRANIT_DATCHIK_TEMPERATURY_I_VL = "vidzhety-tap-sohranit-datchik_temperatury_i_vl"
    const val VIDZHETY_TAP_SOHRANIT_DATCHIK_OTKRYTIYA = "vidzhety-tap-sohranit-datchik_otkrytiya"
    const val VIDZHETY_TAP_SOHRANIT_DATCHIK_DVIZHENIYA = "vidzhety-tap-sohranit-datchik_dvizheniya"
    const val VIDZHETY_TAP_SOHRANIT_CAMERA = "vidzhety-tap-sohranit-camera"

    // Profile
    const val PROFILE_TAP_MTS_ID = "profile-tap-mts_id"
    /**
     * This value stops at three segments. The next two nest a fourth:
     * "profile-tap-kontaktiy_telefon-podderzhka" and "profile-tap-spravka-podderzhka" both end in
     * "-podderzhka".
     */
    const val PROFILE_TAP_PODDERZHKA = "profile-tap-podderzhka"
    const val PROFILE_TAP_KONTAKTIY_TELEFON_PODDERZHKA = "profile-tap-kontaktiy_telefon-podderzhka"
    const val PROFILE_TAP_SPRAVKA_PODDERZHKA = "profile-tap-spravka-podderzhka"
    const val PROFILE_TAP_O_PRILOZHENII = "profile-tap-o_prilozhenii"
    const val PROFILE_TAP_POLZOVATELSKOE_SOGLASHENIE = "profile-tap-polzovatelskoe_soglashenie"
    const val PROFILE_TAP_PRIVACY_POLICY = "profile-tap-privacy_policy"
    /**
     * Values with a trailing "-podtverdit" segment, this one and PROFILE_TAP_VIYTI_PODTVERDIT, are
     * separate strings from PROFILE_TAP_VIYTI_IZ_AKKAUNTA, which has no such segment.
     */
    const val PROFILE_TAP_OSTATSYA_PODTVERDIT = "profile-tap-ostatsya-podtverdit"
    const val PROFILE_TAP_VIYTI_IZ_AKKAUNTA = "profile-tap-viyti_iz_akkaunta"
    const val PROFILE_TAP_VIYTI_PODTVERDIT = "profile-tap-viyti-podtverdit"
    const val PROFILE_TAP_CENTR_PODPISOK = "profile-tap-centr_podpisok"
    const val PROFILE_TAP_OTSENIT_PRILOZHENIE = "profile-tap-otsenit_prilozhenie"

    // Location management
    const val UPRAVLIENIE_LOKATSIYAMI_TAP_NASTROYKI_ICON = "upravlienie_lokatsiyami-tap-nastroyki-icon"
    /**
     * Location deletion uses the section "udalenie_lokatsii". The otmena and second udalit values
     * end in "-podtverdit", while UDALENIE_LOKATSII_TAP_UDALIT stops before it.
     */
    const val UDALENIE_LOKATSII_TAP_OTMENA_PODTVERDIT = "udalenie_lokatsii-tap-otmena-podtverdit"
    const val UDALENIE_LOKATSII_TAP_UDALIT = "udalenie_lokatsii-tap-udalit"
    const val UDALENIE_LOKATSII_TAP_UDALIT_PODTVERDIT = "udalenie_lokatsii-tap-udalit-podtverdit"

    // Добавление локации
    const val NOVAYA_LOKATSIYA_TAP_DOM_MENU = "novaya_lokatsiya-tap-dom-menu"
    /**
     * These values share "novaya_lokatsiya-tap-" and differ only in the last segment.
     * NOVAYA_LOKATSIYA_TAP_DOM_MENU above has two further segments, "dom" and "menu".
     */
    const val NOVAYA_LOKATSIYA_TAP_DOBAVIT = "novaya_lokatsiya-tap-dobavit"
    const val NOVAYA_LOKATSIYA_TAP_SOHRANIT = "novaya_lokatsiya-tap-sohranit"

    /**
     * The room section "novaya_komnata" holds both "komnatu-menu" with four segments and "komnaty"
     * with three, and these are separate strings.
     */
    const val NOVAYA_KOMNATA_TAP_KOMNATU_MENU = "novaya_komnata-tap-komnatu-menu"
    const val NOVAYA_KOMNATA_TAP_KOMNATY = "novaya_komnata-tap-komnaty"
    const val NOVAYA_KOMNATA_TAP_PLUS = "novaya_komnata-tap-plus"
    const val NOVAYA_KOMNATA_TAP_SOHRANIT = "novaya_komnata-tap-sohranit"
    /**
     * This value equals NOVAYA_KOMNATA_TAP_SOHRANIT plus a fourth segment, "spisok_lokatsiy", so
     * an exact comparison separates the two, while a prefix test on the shorter one matches both.
     */
    const val NOVAYA_KOMNATA_TAP_SOHRANIT_SPISOK_LOKATSIY = "novaya_komnata-tap-sohranit-spisok_lokatsiy"

    /**
     * This deletion section is spelled "udalenie_komnati", ending in a single "i", while location
     * deletion uses "udalenie_lokatsii".
     */
    const val UDALENIE_KOMNATI_TAP_PRODOLZHIT_PODTVERDIT = "udalenie_komnati-tap-prodolzhit-podtverdit"
    const val UDALENIE_KOMNATI_TAP_OTMENA_PODTVERDIT = "udalenie_komnati-tap-otmena-podtverdit"
    const val UDALENIE_KOMNATI_TAP_REMOVE_ICON_SPISOK_LOKATSIY = "udalenie_komnati-tap-remove_icon-spisok_lokatsiy"

    // ── Смена локации ─────────────────────────────────────────────────────────
    const val SMENA_LOKATSII_TAP_VYBOR_LOKATSII = "smena_lokatsii-tap-vybor_lokatsii"

    // Device list
    const val USTROISTVA_TAP_USTROISTVO = "ustroistva-tap-ustroistvo"

    /**
     * The name spells VIDZHETI, but the value uses "vidzhety" like every other widget entry. It
     * has only two segments and no target.
     */
    const val VIDZHETI_CHANGE = "vidzhety-change"

    /**
     * This value also carries only a section and an action, with no target segment. It shares the
     * "vidzhety-" prefix with every widget value in the object.
     */
    const val VIDZHETI_CLICK = "vidzhety-click"
    /**
     * The suffix "domashnii_centr_mts" is one segment and differs from the "domashnii_centr"
     * suffix used in the add-device and settings blocks.
     */
    const val VIDZHETY_TAP_DOMASHNII_CENTR_MTS = "vidzhety-tap-domashnii_centr_mts"

    /**
     * This value begins with the full VIDZHETI_CHANGE value followed by a hyphen. A prefix test on
     * "vidzhety-change" therefore matches both constants, while an exact comparison tells them
     * apart.
     */
    const val VIDZHETY_CHANGE_NASTROIKI_SVETA_UMNAYA_LAMPOCHKA = "vidzhety-change-nastroiki_sveta-umnaya_lampochka"

    // Уведомления
    const val UVEDOMLENIYA_TAP_DATA = "uvedomleniya-tap-data"
    /**
     * Notification values all start with "uvedomleniya-", and the tap entries name a target such
     * as "period", "kameri" or "svet" in their third segment.
     */
    const val UVEDOMLENIYA_TAP_PERIOD = "uvedomleniya-tap-period"
    const val UVEDOMLENIYA_TAP_KAMERI = "uvedomleniya-tap-kameri"
    const val UVEDOMLENIYA_TAP_ROZETKI = "uvedomleniya-tap-rozetki"
    const val UVEDOMLENIYA_TAP_SVET = "uvedomleniya-tap-svet"
    const val UVEDOMLENIYA_TAP_BEZOPASNOST = "uvedomleniya-tap-bezopasnost"
    const val UVEDOMLENIYA_TAP_TIP = "uvedomleniya-tap-tip"
    /**
     * This value has four segments, "pokazat" and then "tip", and is distinct from
     * UVEDOMLENIYA_TAP_TIP, which ends after "tip".
     */
    const val UVEDOMLENIYA_TAP_POKAZAT_TIP = "uvedomleniya-tap-pokazat-tip"
    /**
     * The last two values use the action "click" instead of "tap". They end in "data" and
     * "period", the same words as the targets of UVEDOMLENIYA_TAP_DATA and
     * UVEDOMLENIYA_TAP_PERIOD, so a test on the final segment alone matches both the tap and the
     * click event.
     */
    const val UVEDOMLENIYA_CLICK_PODTVERDIT_DATA = "uvedomleniya-click-podtverdit-data"
    const val UVEDOMLENIYA_CLICK_PRIMENIT_PERIOD = "uvedomleniya-click-primenit-period"
}
