/*
 * Label strings that name the element or outcome of an event, mostly in lower snake_case. Entries
 * such as DALEE, HOROSHO, UDALIT and PODTVERDIT become trailing segments of EventCategory names.
 */
package ru.dortavo.smarthome.core.infra.analytics.model

object Labels {
    const val USTROISTVO_GOTOVO: String = "ustroistvo_gotovo"
    /**
     * DOM, USTROISTVA, PROFILE, UVEDOMLENIYA and SOS repeat the strings of the Categories entries
     * with the same names, so a label and a category can carry identical text.
     */
    const val DOM: String = "dom"
    const val USTROISTVA: String = "ustroistva"
    const val PROFILE: String = "profile"
    const val UVEDOMLENIYA: String = "uvedomleniya"
    const val SOS: String = "sos"
    const val BEZOPASNOST: String = "bezopasnost"
    const val POLZOVATELSKOE_SOGLASHENIE: String = "polzovatelskoe_soglashenie"
    const val PRIVACY_POLICY: String = "privacy_policy"
    const val O_PRILOZHENII: String = "o_prilozhenii"
    const val CENTR_PODPISOK: String = "centr_podpisok"
    const val SPRAVKA: String = "spravka"
    const val PODDERZHKA: String = "podderzhka"
    const val OTSENIT_PRILOZHENIE: String = "otsenit_prilozhenie"
    const val USPESHNAYA_AVTORIZACIYA: String = "uspeshnaya_avtorizaciya"
    const val DOBAVIT_USTROISTVO: String = "dobavit_ustroistvo"
    const val POVTORIT: String = "povtorit"
    const val PONYATNO: String = "ponyatno"
    const val KNOPKU_SOS: String = "knopku_sos"
    const val PODTVERDIT: String = "podtverdit"
    const val OTMENA: String = "otmena"
    const val VOITI: String = "voiti"
    const val PERIOD: String = "period"
    const val SPOSOB_OPLATY: String = "sposob_oplaty"
    const val PEREITI_K_OPLATE: String = "pereiti_k_oplate"
    const val POVTORIT_POPYTKU_OPLATY: String = "povtorit_popytku_oplaty"
    const val OTMENIT_PODPISKU: String = "otmenit_podpisku"
    const val VOZOBNOVIT_PODPISKU: String = "vozobnovit_podpisku"
    /**
     * The value holds a hyphen. AnalyticsEventNameBuilder only trims hyphens at a part's ends, so
     * this one stays inside and reads as an extra segment, as in "tap-ostavit_podpisku-sos".
     */
    const val OSTAVIT_PODPISKU: String = "ostavit_podpisku-sos"
    const val POZZHE: String = "pozzhe"
    /**
     * ZAKRIT and ZAKRYT below are spelled differently, so they give different strings.
     */
    const val ZAKRIT: String = "zakrit"
    const val OSTATSYA: String = "ostatsya"
    const val VIYTI: String = "viyti"
    const val RESHENIYA: String = "resheniya"
    const val KAK_ETO_RABOTAET: String = "kak_eto_rabotaet"
    const val HOROSHO: String = "horosho"
    const val TIP: String = "tip"
    const val QR: String = "qr"
    const val ISCHEM_USTROISTVO: String = "ischem_ustroistvo"
    const val OFORMIT: String = "oformit"
    const val VYBOR_LOKATSII: String = "vybor_lokatsii"
    const val PROVERKA_NE_PROIDENA: String = "proverka_ne_proidena"
    const val USTROISTVO: String = "ustroistvo"
    const val KOMNATU: String = "komnatu"
    const val USLOVIE_POLZOVATELSKOGO_SOGLASHENIYA: String = "uslovie_polzovatelskogo_soglasheniya"
    const val PRODOLZHIT: String = "prodolzhit"
    const val VIYTI_IZ_AKKAUNTA: String = "viyti_iz_akkaunta"
    const val REMOVE_ICON: String = "remove_icon"
    const val VKLUCHIT: String = "vkluchit"
    const val VKLUCHIT_BEZOPASNOST: String = "vkluchit_bezopasnost"
    const val VYKLUCHIT: String = "vykluchit"
    const val VYKLUCHIT_BEZOPASNOST: String = "vykluchit_bezopasnost"
    const val KONTAKTIY_TELEFON: String = "kontaktiy_telefon"
    const val UDALIT: String = "udalit"
    const val RASSKAZAT_OB_OBEKTE: String = "rasskazat_ob_obekte"
    const val KOMNATY: String = "komnaty"
    const val DALEE: String = "dalee"
    const val DOBAVIT: String = "dobavit"
    const val ZAKRYT: String = "zakryt"
    const val NAZVANIE: String = "nazvanie"
    const val SOHRANIT: String = "sohranit"
    const val RASPOLOZHENIE: String = "raspolozhenie"
    /**
     * NASTROIKI and NASTROYKI below are distinct strings; EventCategory uses only NASTROIKI.
     */
    const val NASTROIKI: String = "nastroiki"
    const val PLUS: String = "plus"
    const val DATA: String = "data"
    const val MTS_ID: String = "mts_id"
    const val START_VIDEO: String = "start_video"
    /**
     * The constant name and value differ; the string "camera" equals the one in
     * MtsAnalyticsDeviceEventLabel.CAMERA.
     */
    const val KAMERA: String = "camera"
    const val POSMOTRET: String = "posmotret"
    const val POKAZAT: String = "pokazat"
    const val NASTROYKI: String = "nastroyki"
    const val PRIMENIT: String = "primenit"
    const val KLIMAT: String = "klimat"
    const val NASTROIKI_SVETA: String = "nastroiki_sveta"
    const val POSMOTRET_DOGOVOR: String = "posmotret_dogovor"
    const val SPISOK_LOKATSIY: String = "spisok_lokatsiy"
    /**
     * The value ends with an underscore, and neither name builder trims underscores, so it stays
     * at the end of any part built from it.
     */
    const val MODAL_PAGE: String = "modal_page_"
}
