package ru.dortavo.smarthome.features.camera.face.data

/**
 * 5 * 60 * 1000 = 300000 milliseconds, held as an Int.
 */
private const val CACHE_DURATION_MS = 5 * 60 * 1000 // 5 minutes
private const val FEATURE_NAME = "videoanalytics"
