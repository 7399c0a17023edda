/*
 * Declares preloading of device category and connection images, and cancelling pending preloads.
 */
package ru.dortavo.smarthome.core.glide.preload

interface DeviceImagePreloader {

	fun preloadDeviceCategoryImages()

	fun preloadDeviceConnectionStep0Images()

	fun cancelAll()

	fun preloadDeviceConnectionImages(images: List<String>)
}
