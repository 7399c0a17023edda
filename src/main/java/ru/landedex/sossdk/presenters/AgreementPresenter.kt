/*
 * Downloads the signed agreement PDF for one object and shows it as a list of pages. It polls the
 * repository until the agreement has been built, then renames the temporary download to the final
 * file. It reads the page count and first-page proportions on the IO dispatcher and publishes one
 * page view model per page. Progress and errors reach the view through AgreementViewModel and the
 * view state, and loading starts when the first view attaches.
 */
package ru.landedex.sossdk.presenters

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

import com.briletec.databinding.observable.setValue
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import moxy.presenterScope

import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.AgreementIn
import ru.landedex.sossdk.controls.PdfPageView
import ru.landedex.sossdk.dependencies.FilesDep
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.models.ApiResult
import ru.landedex.sossdk.models.ErrorCode
import ru.landedex.sossdk.repositories.objects.ObjectsRepository
import ru.landedex.sossdk.viewmodels.AgreementViewModel
import ru.landedex.sossdk.viewmodels.PdfPageViewModel
import ru.landedex.sossdk.views.AgreementView

class AgreementPresenter(private val args: AgreementIn) : SdkPresenter<AgreementView>() {

    private val repository: ObjectsRepository = RepositoriesDep.objects(args.accessToken)
    private val privateDir = FilesDep.privateDir()
    /**
     * The download goes to a per-object temp file and gets the .pdf name only through the rename
     * on the null-result path below.
     */
    private val agreementFileTemp = File(privateDir, "agreement_${args.objectId}.temp")
    private val agreementFile = File(privateDir, "agreement_${args.objectId}.pdf")
    /**
     * Codes in this set route to showCriticalError instead of the common error message.
     */
    private val criticalErrors = setOf(
        ErrorCode.SECURE_OBJECT_NOT_FOUND,
        ErrorCode.INSUFFICIENT_PERMISSIONS)

    private val viewModel = AgreementViewModel()
    private var pdfInfo: PdfInfo? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.init(viewModel)

        loadAgreement()
    }

    /**
     * Returns the job so callers can cancel or join it; cancellation ends polling through isActive
     * or the delays.
     */
    fun loadAgreement(): Job = presenterScope.launchHere {
        var result: ErrorCode? = null
        viewModel.hasProgress.setValue(true)

        // Retry until the signed agreement has been built
        while (isActive) {
            val response = repository.downloadSignedAgreement(args.objectId, agreementFileTemp)

            // A response with code 100 is not inspected and just waits ten seconds for the next
            // attempt; any other code ends the loop unless the API says the build is still in
            // progress.
            if (response.code != 100) {
                val data = response.data as ApiResult?
                result = data?.codeDescription

                // A null data object also breaks here with result null, which the when below
                // handles the same as no error.
                if (data?.isSuccess == true || data?.codeDescription != ErrorCode.BUILDING_SIGNED_AGREEMENT_NOT_COMPLETED)
                    break
            }

            delay(10000)
        }

        delay(500)
        // A null result means no error code was recorded, so the temp file becomes the PDF.
        when (result) {
            in criticalErrors -> viewState.showCriticalError()
            null -> {
                agreementFileTemp.renameTo(agreementFile)
                loadPageCountAndShow()

                viewModel.hasProgress.setValue(false)
            }
            else -> {
                viewModel.hasProgress.setValue(false)
                viewState.showError(string(R.string.sos_sdk_error_common))
            }
        }
    }

    private suspend fun loadPageCountAndShow() {
        val pdfInfo = withContext(Dispatchers.IO) {
            ParcelFileDescriptor.open(agreementFile, ParcelFileDescriptor.MODE_READ_ONLY).use {
                PdfRenderer(it).let { renderer ->
                    try {
                        // A PDF with no pages has no page 0 to open, so it gets zero items and a
                        // default 1:1 ratio.
                        if (renderer.pageCount > 0)
                            renderer.openPage(0).let {
                                try {
                                    // The ratio is the first page's width:height, so a 595 by 842
                                    // page gives "595:842".
                                    PdfInfo(renderer.pageCount, "${it.width}:${it.height}")
                                } finally {
                                    it.close()
                                }
                            }
                        else PdfInfo(renderer.pageCount, "1:1")
                    } finally {
                        renderer.close()
                    }
                }
            }
        }

        // Kept in a field because updateViewModel reads the page info from here.
        this.pdfInfo = pdfInfo
        updateViewModel()
    }

    private fun updateViewModel() {
        pdfInfo?.let { info ->
            if (agreementFile.exists() && agreementFile.length() > 0) {
                viewModel.items.transferTo(
                    (0 until info.pageCount).map { PdfPageViewModel(it).apply {
                        this.page.setValue(PdfPageView.PdfPage(agreementFile, it))
                        this.ratio.setValue(info.ratio)
                    } },
                    { viewModel, other -> viewModel.id == other.id },
                    { old, new -> old.changeTo(new) })
            }
        }
    }

    /**
     * Page count plus the first-page ratio, computed once per successful load.
     */
    private data class PdfInfo(
        val pageCount: Int,
        val ratio: String
    )
}
