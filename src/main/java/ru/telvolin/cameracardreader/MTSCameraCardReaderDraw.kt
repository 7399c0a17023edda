/*
 * Contract for the preview overlay: redraw, a crop rectangle for a given image size, and a
 * recognition highlight toggle.
 */
package ru.telvolin.cameracardreader

import com.smartengines.common.Rectangle

interface MTSCameraCardReaderDraw {
    fun invalidate()
    fun getCropRectangle(imageWidth: Int, imageHeight: Int): Rectangle
    fun showMatching(isStartRecognition: Boolean)
}
