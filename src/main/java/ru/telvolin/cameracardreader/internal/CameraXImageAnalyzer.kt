package ru.telvolin.cameracardreader.internal

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer

internal class CameraXImageAnalyzer(
    private val listener: (bytes: ByteArray, width: Int, height: Int, rotationDegrees: Int) -> Unit
) : ImageAnalysis.Analyzer {
    
    /**
     * Rewinds first so the whole buffer is copied, whatever position an earlier read left.
     */
    private fun ByteBuffer.toByteArray(): ByteArray {
        rewind()
        val data = ByteArray(remaining())
        get(data)
        return data
    }

    override fun analyze(image: ImageProxy) {
        val buffer = yuv420ThreePlanesToNV21(image, image.width, image.height)
        buffer?.let {
            listener(it.toByteArray(), image.width, image.height, image.imageInfo.rotationDegrees)
        }
        // The frame is closed only after its bytes are copied; CameraX holds back later frames
        // until it is closed.
        image.close()
    }

    /**
     * Checks whether the U and V planes are one interleaved VU buffer offset by one byte, which
     * allows a bulk copy.
     */
    private fun areUVPlanesNV21(image: ImageProxy, width: Int, height: Int): Boolean {
        val imageWidth = width
        val imageHeight = height
        val uBuffer = image.planes[1].buffer
        val vBuffer = image.planes[2].buffer

        // Backup buffer properties.
        val vBufferPosition = vBuffer.position()
        // Position and limit are changed only briefly and restored below, so the later copy sees
        // the original buffers.
        val uBufferLimit = uBuffer.limit()

        // Advance the V buffer by 1 byte, since the U buffer will not contain the first V value.
        vBuffer.position(vBufferPosition + 1)
        // Chop off the last byte of the U buffer, since the V buffer will not contain the last U value.
        uBuffer.limit(uBufferLimit - 1)

        // Check that the buffers are equal and have the expected number of elements.
        val areNV21 = vBuffer.remaining() == (imageWidth * imageHeight * 2 / 4 - 2) && vBuffer.compareTo(uBuffer) == 0

        // Restore buffers to their initial state.
        vBuffer.position(vBufferPosition)
        uBuffer.limit(uBufferLimit)
        return areNV21
    }

    /**
     * Builds NV21: the full Y plane, then interleaved V,U pairs. 640x480 gives 307200 + 2*76800 =
     * 460800 bytes.
     */
    private fun yuv420ThreePlanesToNV21(
        image: ImageProxy, width: Int, height: Int
    ): ByteBuffer? {
        val imageWidth = width
        val imageHeight = height
        val ySize = width * height
        val uvSize = width * height / 4
        val nv21 = ByteArray(ySize + uvSize * 2)

        val yBuffer = image.planes[0].buffer // Y
        val uBuffer = image.planes[1].buffer // U
        val vBuffer = image.planes[2].buffer // V

        var pos = 0

        // For 640x480 the check expects 640*480/2 - 2 = 153598 shared bytes.
        if (areUVPlanesNV21(image, width, height)) {
            // Copy the Y values.
            yBuffer[nv21, 0, ySize]
            // Copy the first V value.
            vBuffer[nv21, ySize, 1]
            // Copy the remaining interleaved UV values.
            uBuffer[nv21, ySize + 1, 2 * ySize / 4 - 1]
        } else {
            // Fallback to copying the UV values one by one, which is slower but also works.
            // Unpack Y.
            unpackPlane(image.planes[0], imageWidth, imageHeight, nv21, pos, 1)
            // V lands on even offsets after the Y plane and U on odd ones, which is NV21's VU
            // order.
            pos = ySize
            // Unpack U.
            unpackPlane(image.planes[1], imageWidth, imageHeight, nv21, pos + 1, 2)
            // Unpack V.
            unpackPlane(image.planes[2], imageWidth, imageHeight, nv21, pos, 2)
        }
        return ByteBuffer.wrap(nv21)
    }

    private fun unpackPlane(
        plane: ImageProxy.PlaneProxy,
        imageWidth: Int,
        imageHeight: Int,
        out: ByteArray,
        offset: Int,
        pixelStride: Int
    ) {
        val buffer = plane.buffer
        buffer.rewind()

        // Compute the size of the current plane.
        // We assume that it has the aspect ratio as the original image.
        val numRow = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
        // An empty plane leaves its part of the output as zeros.
        if (numRow == 0) {
            return
        }
        // A chroma plane with half the rows gives 2, so only width/2 columns are read.
        val scaleFactor = imageHeight / numRow
        val numCol = imageWidth / scaleFactor

        // Extract the data in the output buffer.
        var outputPos = offset
        var rowStart = 0
        for (row in 0 until numRow) {
            var inputPos = rowStart
            for (col in 0 until numCol) {
                out[outputPos] = buffer[inputPos]
                outputPos += pixelStride
                // The input advances by the plane's own pixel stride, and the output by the
                // interleave step passed in.
                inputPos += plane.pixelStride
            }
            rowStart += plane.rowStride
        }
    }
}
