/*
 * Holds string constants that name app screens as slash-prefixed paths. Comments group them into
 * home, device-adding, profile and SOS sections. Every member is a const val, so it can be used in
 * annotations and when-branches.
 */
package ru.dortavo.smarthome.core.infra.analytics.model

/**
 * All constants sit at one level of this object. The deeper indentation of some lines is layout
 * only and creates no nesting or scope.
 */
object ScreenName {
    // /MoyDom
    const val MOI_DOM = "/moi_dom"
        /**
         * Home-section values repeat the /moi_dom prefix in full. Nothing here builds them from
         * MOI_DOM, so changing that parent string leaves these unchanged.
         */
        const val MOI_DOM_DOMA = "/moi_dom/doma"
        const val MOI_DOM_NOVIY_DOM = "/moi_dom/noviy_dom"
        const val MOI_DOM_KOMNATY = "/moi_dom/komnaty"
            const val MOI_DOM_NASTROYKI = "/moi_dom/nastroyki"
            // /MoyDom/Bezopasnost
            const val MOI_DOM_BEZOPASNOST = "/moi_dom/bezopasnost"
            /**
             * Unlike the line above, these two are single-segment paths with no section prefix.
             */
            const val REZHIM_ZASCHITY = "/rezhim_zaschity"
            const val SOBYTIYA = "/sobytiya"
        // /MoyDom/Nastroyki/NovayaKomnata
        const val MOI_DOM_NOVAYA_KOMNATA = "/moi_dom/novaya_komnata"
        const val MOI_DOM_NAZVANIE_KOMNATY = "/moi_dom/nazvanie_komnaty"

    // /DobavitUstroistva
    const val VTOROY_EKRAN_DOBAVIT_USTROISTVO = "/vtoroy_ekran_dobavit_ustroistvo"
        /**
         * Device-adding steps mostly use single-segment paths. The device-type screens further
         * down share the /ustroistva/ prefix with USTROISTVA.
         */
        const val PERVYI_EKRAN_DOBAVIT_USTROISTVO = "/pervyi_ekran_dobavit_ustroistvo"
        const val DOBAVIT_USTROISTVA = "/dobavit_ustroistva"
        const val VIBOR_KOMNATY = "/vibor_komnaty"
        const val USTROISTVA_DOMASHNII_CENTR_MTS = "/ustroistva/domashnii_centr_mts"
        const val NAZVANIE_USTROISTVA = "/nazvanie_ustroistva"
        const val POISK_USTROISTVA = "/poisk_ustroystva"
        const val QR_SCAN = "/qr_scan"
        const val USTROISTVA = "/ustroistva"
    const val USTROISTVO_GOTOVO_K_RABOTE = "/ustroistvo_gotovo_k_rabote"
    const val USTROISTVA_DATCHIK_DVIZHENIYA = "/ustroistva/datchik_dvizheniya"
    const val USTROISTVA_DATCHIK_DYMA = "/ustroistva/datchik_dyma"
    const val USTROISTVA_DATCHIK_GAZA = "/ustroistva/datchik_gaza"
    const val USTROISTVA_DATCHIK_TEMPERATURY_I_VLAZHNOSTI = "/ustroistva/datchik_temperatury_i_vlazhnosti"
    const val USTROISTVA_DATCHIK_PROTECHKI = "/ustroistva/datchik_protechki"
    const val USTROISTVA_DATCHIK_OTKRYTIYA = "/ustroistva/datchik_otkrytiya"
    const val USTROISTVA_ROZETKA = "/ustroistva/rozetka"
    const val USTROISTVA_UMNAYA_LAMPOCHKA = "/ustroistva/umnaya_lampochka"
    const val USTROISTVA_CONDITIONER = "/ustroistva/kondicioner"
    const val USTROISTVA_NASTROIKA = "/ustroistva/nastroika"

    // /Profile
    const val PROFILE = "/profile"
        /**
         * Profile children mix full paths under /profile with bare single-segment ones such as
         * this.
         */
        const val RECHENIYA = "/resheniya"
        const val PROFILE_PODDERZHKA = "/profile/podderzhka"
        const val PROFILE_O_PRILOZHENII = "/profile/o_prilozhenii"
        const val KAK_RABOTAET = "/kak_rabotaet"
    const val ONBOARDING = "/onboarding"
    const val WELCOME = "/welcome"

    // /SOS_Knopka
    const val USTROISTVO_PODKLUCHENO = "/ustroistvo_podklucheno"
    /**
     * SOS values share the /sos/ root, with the connection and payment flow under
     * /sos/podkluchenie/. USTROISTVO_PODKLUCHENO above has no such root.
     */
    const val SOS_PROVERYAEM_STATUS_OPLATY = "/sos/podkluchenie/proveryaem_status_oplaty"
    const val SOS_OPLATA_PROSHLA_USPESHNO = "/sos/podkluchenie/oplata_proshla_uspeshno"
    const val SOS_ZAYAVKA_NA_PODKLUCHENIE_V_OBRABOTKE = "/sos/podkluchenie/zayavka_na_podkluchenie_v_obrabotke"
    const val SOS_ZAYAVKA_ODOBRENA = "/sos/podkluchenie/zayavka_odobrena"
    const val SOS_KNOPKA_USPESHNO_NASTROENA = "/sos/knopka_uspeshno_nastroena"
    const val SOS_KAK_POLZOVATSYA_KNOPKOI_SOS = "/sos/kak_polzovatsya_knopkoi_sos"
    const val SOS_UPRAVLENIE_PODPISKOI_KNOPKA_SOS = "/sos/upravlenie_podpiskoi/knopka_sos"
    const val SOS_ZASCHITITE_VASH_DOM = "/sos/zaschitite_vash_dom"
}
