package ru.dortavo.smarthome.core.utils

// No-op: leak detection is not configured in this build.
fun configureLeakCanary(isEnable: Boolean = false) {
}
