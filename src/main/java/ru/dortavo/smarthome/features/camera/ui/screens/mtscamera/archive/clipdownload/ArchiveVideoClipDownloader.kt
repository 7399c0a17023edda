/*
 * Downloads a cloud clip's URL through the platform DownloadManager into the public Movies folder
 * as an MP4. It keeps the download id so a later cancel call can remove the same download. Only
 * one id is held, so a newer download replaces the one a cancel call targets.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import javax.inject.Inject
import ru.dortavo.smarthome.features.camera.domain.CreatedCloudClip
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader

class ArchiveVideoClipDownloader @Inject constructor(
    private val context: Context,
) : VideoClipDownloader {

    private var downloadClipId: Long? = null

    override fun downloadVideo(clip: CreatedCloudClip) {
        // A clip without a URL starts nothing and leaves the stored id unchanged.
        val url = clip.url ?: return
        val manager = context.getSystemService(DownloadManager::class.java)
        manager?.run {
            downloadClipId = null
            // The file name uses the current time in milliseconds, so a clock value of 12345 gives
            // video-12345.mp4.
            downloadClipId = manager.enqueue(
                DownloadManager.Request(Uri.parse(url))
                    .setMimeType("video/mp4")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_MOVIES,
                        "$VIDEO_PREFIX${System.currentTimeMillis()}$FORMAT_MP4"
                    )
            )
        }
    }

    override fun cancelVideoDownload() {
        val manager = context.getSystemService(DownloadManager::class.java)
        // With no DownloadManager available the id is kept. Otherwise any stored download is
        // removed and the id is cleared.
        manager?.run {
            downloadClipId?.run {
                manager.remove(this)
            }
            downloadClipId = null
        }
    }

    private companion object {
        const val VIDEO_PREFIX = "video-"
        const val FORMAT_MP4 = ".mp4"
    }

}
