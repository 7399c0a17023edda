package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

/**
 * Body of enable-power-mode: the mode key as the settings response names it ("powerMode").
 */
data class PowerModeRequest(@SerializedName("powerMode") val powerMode: String)
