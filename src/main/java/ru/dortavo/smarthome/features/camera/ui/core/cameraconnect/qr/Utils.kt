/*
 * Renders a string as a square UTF-8 QR code bitmap with QRGen, sized from dimension resources.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr

import android.graphics.Bitmap

import net.glxn.qrgen.android.QRCode

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

/**
 * Создает qr код и обрезает с каждой стороны поле шириной camera_connection_qr_border_size
 */
fun ResourcesProvider.generateQrCode(pattern: String): Bitmap {
    val fullSize = getDimenPixelSize(R.dimen.camera_connection_qr_size)
    val paddingSize = getDimenPixelSize(R.dimen.camera_connection_qr_border_size)
    // This is the side of the cropped square. For example, fullSize 300 and paddingSize 20 give
    // 260, cut from offset (20, 20), so equal margins are removed on every side.
    val size = fullSize - paddingSize * 2
    val bitmap = QRCode.from(pattern)
        .withSize(fullSize, fullSize)
        .withCharset("UTF-8")
        .bitmap()
    return Bitmap.createBitmap(bitmap, paddingSize, paddingSize, size, size)
}
