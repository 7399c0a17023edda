package ru.telvolin.sso.logger.collectors

import android.os.Build

/** Adds its part of the device data to a log entry. */
interface DataCollector {
    fun collect(data: ExtraData)
}

/** Runs the collectors in order. */
class CompositeCollector(private val collectors: List<DataCollector>) : DataCollector {
    override fun collect(data: ExtraData) = collectors.forEach { it.collect(data) }
}

/** OS version, device model and brand. */
class SystemInfoCollector : DataCollector {
    override fun collect(data: ExtraData) {
        data.os = "Android ${Build.VERSION.RELEASE}"
        data.model = Build.MODEL
        data.brand = Build.BRAND
    }
}
