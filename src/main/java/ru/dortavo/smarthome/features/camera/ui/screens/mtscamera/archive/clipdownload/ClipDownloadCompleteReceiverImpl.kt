/*
 * Reacts to the platform download-complete broadcast by showing a result modal card on the hosting
 * AppCompatActivity. It first reads a save status from FeaturesPreferencesStore. When that status
 * is CANCELLED, the failure card is shown without looking at the download. Otherwise the status of
 * the DownloadManager row picks the success or failure card. The stored status is then reset to
 * NONE.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.dismissMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore

class ClipDownloadCompleteReceiverImpl @Inject constructor(
    private val featuresPreferencesStore: FeaturesPreferencesStore,
) : ClipDownloadCompleteReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent?
    ) {
        // Other broadcast actions, and a null intent, are ignored.
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // If the context does not resolve to an AppCompatActivity, no card is shown and the
            // stored status is not reset.
            val activity = context.getActivity() as? AppCompatActivity
            activity?.run {
                // Any modal card already shown is dismissed before a result card is chosen.
                dismissMTSModalCard()
                if (SaveVideoStatus.fromString(
                        featuresPreferencesStore.getSaveVideoStatus()
                    ) == SaveVideoStatus.CANCELLED
                ) {
                    showFailedModal()
                } else {
                    val downloadManager = context.getSystemService(DownloadManager::class.java)
                    // Only successful or failed downloads are queried, narrowed to the completed
                    // download when the broadcast names it, and the first row's status is read.
                    val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
                    val cursor =
                        downloadManager.query(
                            DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL or DownloadManager.STATUS_FAILED)
                                .apply { if (downloadId != -1L) setFilterById(downloadId) }
                        )
                    // getColumnIndex returns -1 for a missing column, and the check below treats
                    // that like an empty cursor, so no card is shown.
                    val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        when (cursor.getInt(columnIndex)) {
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                val modal = MTSModalCard.Builder().apply {
                                    title(context.getString(R.string.camera_archive_video_clip_saved))
                                    message(context.getString(R.string.camera_archive_video_clip_saved_gallery))
                                    drawable(
                                        ContextCompat.getDrawable(context, R.drawable.img_success)
                                    )
                                    primaryButtonText(context.getString(R.string.understood))
                                    primaryButtonClickListener {
                                        dismissMTSModalCard()
                                    }
                                }.build()
                                // showNow commits the fragment transaction immediately, unlike the
                                // show call used for the failure card.
                                modal.showNow(supportFragmentManager, MTSModalCard.TAG)
                            }
                            DownloadManager.STATUS_FAILED -> {
                                showFailedModal()
                            }
                        }
                    }
                    // The cursor is closed after the status is read, including when no row
                    // matched.
                    cursor.close()
                }

                // This runs on both the cancelled and the queried paths, so a CANCELLED status
                // affects only one broadcast.
                featuresPreferencesStore.setSaveVideoStatus(SaveVideoStatus.NONE.status)
            }


        }
    }

    /**
     * Failure card with a title and a button but no message; the button dismisses the card.
     */
    private fun AppCompatActivity.showFailedModal() {
        MTSModalCard.Builder().apply {
            title(getString(R.string.camera_archive_video_clip_not_saved))
            drawable(ContextCompat.getDrawable(this@showFailedModal, R.drawable.ic_error_dark))
            primaryButtonText(getString(R.string.understood))
            primaryButtonClickListener {
                dismissMTSModalCard()
            }
        }.build().show(supportFragmentManager, MTSModalCard.TAG)
    }

}
