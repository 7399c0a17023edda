/*
 * Contract to start a created cloud clip's download and to cancel it.
 */
package ru.dortavo.smarthome.features.camera.domain

interface VideoClipDownloader {

    fun downloadVideo(clip: CreatedCloudClip)

    fun cancelVideoDownload()
}
