package ru.dortavo.smarthome.features.developeroptions.utils

// No-op in this build.
fun configureLeakCanary(isEnable: Boolean = true) {
}
