/*
 * Wraps a generated QR code bitmap so screens can display it.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr

import android.graphics.Bitmap

data class QrUi(val image: Bitmap)
