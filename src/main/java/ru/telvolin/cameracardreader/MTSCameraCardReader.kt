/*
 * Public entry point that forwards recognition start, stop and torch switching to a single
 * SmartIDReaderCameraX instance, and offers a static check for a camera on the device.
 * startRecognition registers the client callback before it initializes CameraX with the lifecycle
 * owner and reader view.
 */
package ru.telvolin.cameracardreader

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleOwner
import ru.telvolin.cameracardreader.internal.SmartIDReaderCameraX

class MTSCameraCardReader {

    private val smartIDReaderCameraX = SmartIDReaderCameraX()

    fun startRecognition(
        lifecycleOwner: LifecycleOwner,
        cameraCardReaderCallback: MTSCameraCardReaderCallback,
        mtsCameraCardReaderView: MTSCameraCardReaderView
    ) {
        smartIDReaderCameraX.setSmartIDReaderCallback(cameraCardReaderCallback)
        smartIDReaderCameraX.initCameraX(lifecycleOwner, mtsCameraCardReaderView)
    }

    fun torchOFF() {
        smartIDReaderCameraX.torchOFF()
    }

    fun torchON() {
        smartIDReaderCameraX.torchON()
    }

    fun stopRecognition() {
        smartIDReaderCameraX.stopRecognition()
    }

    companion object {
        const val KEY_CARD_NUMBER = "number"
        const val KEY_CARD_EXPIRY_DATE = "expiry_date"

        @JvmStatic
        fun isCameraAvailable(context: Context): Boolean {
            // FEATURE_CAMERA_ANY is true for a camera facing any direction, including external
            // ones.
            return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        }
    }

}
