/*
 * Runs a passport-scan screen: it wires the view model's click handlers to view commands and
 * switches the view model between photo and confirm states. showConfirmation writes the captured
 * bitmap to a temp photo on the IO dispatcher in scanJob. Confirming waits for that job, copies
 * the resulting URI into a new temp document and exits with that document's URI. The scan URI is
 * saved to and restored from a Bundle, and on first attach a restored URI is decoded back into the
 * confirm state.
 */
package ru.landedex.sossdk.presenters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.core.net.toFile

import com.briletec.databinding.observable.value
import com.briletec.ui.utils.asDrawable
import com.briletec.utils.closeSafe
import com.briletec.utils.copyToSafe
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import com.briletec.utils.writeSafe
import com.briletec.utils.Utils

import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import moxy.presenterScope

import ru.landedex.sossdk.models.documents.TempDoc
import ru.landedex.sossdk.utils.fileName
import ru.landedex.sossdk.viewmodels.PassportScanViewModel
import ru.landedex.sossdk.views.PassportScanView
import ru.telvolin.design.IconButtonType

class PassportScanPresenter(inState: Bundle?) : SdkPresenter<PassportScanView>() {

    private val model = PassportScanViewModel()

    /**
     * The flash button tint depends on both colors, so setting either one recomputes it at once.
     */
    var iconPrimaryColor = 0
        set(value) {
            field = value
            updateFlashTint()
        }
    var backgroundPrimaryColor = 0
        set(value) {
            field = value
            updateFlashTint()
        }

    internal val tempFile = TempDoc()
    /**
     * API 33 and above use the typed getParcelable; older versions cast the result, so any value
     * that is not a Uri becomes null.
     */
    private var scanUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        inState?.getParcelable(KEY_MODEL, Uri::class.java)
    else
        @Suppress("DEPRECATION") inState?.getParcelable<Parcelable?>(KEY_MODEL) as? Uri

    /**
     * The setter keeps flashType and flashTint in step with the toggle.
     */
    private var withFlash = false
        set(value) {
            field = value
            model.flashType.value =
                if (value) IconButtonType.PRIMARY_ALTERNATIVE
                else IconButtonType.SECONDARY
            updateFlashTint()
        }
    private var scanJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Assigning the value runs the setter, which sets the initial flash button type and tint.
        withFlash = false
        model.onCloseClick.value = { viewState.exit() }
        model.onGalleryClick.value = { viewState.scanFromGallery() }
        model.onTakeClick.value = { viewState.take(withFlash) }
        model.onFlashClick.value = { withFlash = !withFlash }
        model.onConfirmClick.value = {
            viewState.sendAnalyticsEventScan()
            awaitScanUriAndExit()
        }
        model.onRetakeClick.value = {
            viewState.sendAnalyticsEventRetake()
            toPhotoState()
        }

        viewState.init(model)

        // If there is no saved URI, the stream cannot be opened or decoding fails, the screen
        // stays in its default state.
        presenterScope.launchHere {
            val uri = scanUri ?: return@launchHere
            val stream = runCatching { Utils.context.contentResolver.openInputStream(uri) }
                .getOrNull() ?: return@launchHere
            val bitmap = try { BitmapFactory.decodeStream(stream) } finally { stream.closeSafe() }
            toConfirmState((bitmap ?: return@launchHere).asDrawable())
        }
    }

    fun saveSate(outState: Bundle) {
        val scanUri = scanUri ?: return
        outState.putParcelable(KEY_MODEL, scanUri)
    }

    fun showConfirmation(bitmap: Bitmap) {
        // scanUri is set only after the file is written, so if that fails it stays null and
        // confirming sends no result. The confirm image is shown at once, before the write
        // finishes.
        scanJob = presenterScope.launchUI {
            val uri = withContext(Dispatchers.IO) {
                tempFile.createTempPhoto()
                    ?.takeIf { it.writeSafe(bitmap) }
                    ?.let(Uri::fromFile)
            } ?: return@launchUI

            scanUri = uri
        }
        toConfirmState(bitmap.asDrawable())
    }

    fun saveTempFileAndExitWithResult(scan: Uri): Job = presenterScope.launchHere {
        val pair = scan.fileName()?.let { it.substringBeforeLast('.') to it.substringAfterLast('.', "").ifEmpty { null } }
        // For "scan.jpg", "jpg" is passed as the extension and "scan" as the name. Without a dot,
        // "png" is used. Without a name, "doc" is used.
        val file = TempDoc().createTempDoc(pair?.second ?: "png", pair?.first ?: "doc") ?: return@launchHere
        // If the stream cannot be opened or the copy returns false, no result is sent.
        Utils.context.contentResolver.openInputStream(scan)
            ?.use { it.copyToSafe(FileOutputStream(file)) }
            ?.takeIf { it } ?: return@launchHere
        viewState.exitWithResult(TempDoc.uriFromFile(file))
    }

    /**
     * The join makes sure the write from showConfirmation has finished before scanUri is read. The
     * progress flag is cleared as soon as the save is launched, without waiting for that job.
     */
    private fun awaitScanUriAndExit(): Job = presenterScope.launchHere {
        model.hasConfirmProgress.value = true
        scanJob?.join()
        scanUri?.let { saveTempFileAndExitWithResult(it) }
        model.hasConfirmProgress.value = false
    }

    private fun toConfirmState(image: Drawable) {
        model.confirmationImage.value = image
        model.hasConfirmControls.value = true
        model.hasPhotoControls.value = false
    }

    private fun toPhotoState() {
        // toFile throws for URIs whose scheme is not file, so the delete is wrapped in runCatching
        // and the error is only printed.
        runCatching { scanUri?.toFile()?.delete() }
            .onFailure(Throwable::printStackTrace)
        scanUri = null
        model.hasConfirmControls.value = false
        model.hasPhotoControls.value = true
        model.confirmationImage.value = null
    }

    private fun updateFlashTint() {
        // With the flash off the icon color is used, and with it on the background color.
        model.flashTint.value = if (!withFlash) iconPrimaryColor else backgroundPrimaryColor
    }

    private companion object {
        const val KEY_MODEL = "KEY_MODEL"
    }
}
