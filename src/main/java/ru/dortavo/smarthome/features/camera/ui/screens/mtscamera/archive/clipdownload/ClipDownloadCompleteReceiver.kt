/*
 * Abstract broadcast receiver base that ClipDownloadCompleteReceiverImpl extends.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload

import android.content.BroadcastReceiver

abstract class ClipDownloadCompleteReceiver: BroadcastReceiver()
