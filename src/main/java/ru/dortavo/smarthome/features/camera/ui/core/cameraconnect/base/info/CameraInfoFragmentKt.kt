@file:JvmName("CameraInfoFragmentKt")

package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info

/**
 * The argument key under which the info fragment's Details are stored and read.
 */
internal const val DETAILS_ARG = "details"
