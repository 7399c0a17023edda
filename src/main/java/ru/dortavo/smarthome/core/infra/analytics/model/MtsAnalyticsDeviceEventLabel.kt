/*
 * Maps device kinds to the label strings held in eventName; most strings repeat the constant name
 * in lower case.
 */
package ru.dortavo.smarthome.core.infra.analytics.model

enum class MtsAnalyticsDeviceEventLabel(val eventName: String) {
    CAMERA("camera"),

    DOMASHNII_CENTR("domashnii_centr"),

    DATCHIK_DVIZHENIYA("datchik_dvizheniya"),

    DATCHIK_DYMA("datchik_dyma"),

    DATCHIK_GAZA("datchik_gaza"),

    SMART_REMOTE("smart_remote"),

    DSR_HUB("dsr_hub"),

    /**
     * Here and for HUMIDIFIER the English constant name maps to another word: "kondicioner" and
     * "uvlazhnitel".
     */
    SMART_AIR_CONDITIONER("kondicioner"),

    DATCHIK_OTKRYTIYA("datchik_otkrytiya"),

    DATCHIK_PROTECHKI("datchik_protechki"),

    DATCHIK_TEMPERATURY_I_VL("datchik_temperatury_i_vl"),

    LAMPA("lampa"),

    DOMASHNII_CENTR_MTS("domashnii_centr_mts"),

    DATCHIK_TEMPERATURY_I_VLAZHNOSTI("datchik_temperatury_i_vlazhnosti"),

    ROZETKA("rozetka"),

    HUMIDIFIER("uvlazhnitel"),
}
