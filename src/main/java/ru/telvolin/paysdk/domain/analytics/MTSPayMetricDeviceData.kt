package ru.telvolin.paysdk.domain.analytics

import android.os.Build

/** The device as the payment metrics name it. */
internal object MTSPayMetricDeviceData {
    val DEVICE_BRAND: String = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
}
