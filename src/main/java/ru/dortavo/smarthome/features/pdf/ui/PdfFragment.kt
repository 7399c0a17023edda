/*
 * Shows a PDF that Glide downloads, with a toolbar title, a progress indicator and an error panel
 * whose button retries the download. The arguments arrive as an ArgumentWrapper holding Args under
 * the key argument_wrapper, which PdfScreens.PdfViewer sets. loadPdf starts the download, and the
 * target's three callbacks switch the view between the progress, loaded and error states.
 */
package ru.dortavo.smarthome.features.pdf.ui

import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority

import java.io.Serializable

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.arguments.ArgumentWrapper
import ru.dortavo.smarthome.core.utils.android.arguments.BundleExtractorDelegate
import ru.dortavo.smarthome.features.pdf.impl.R
import ru.dortavo.smarthome.features.pdf.impl.databinding.FragmentPdfBinding

class PdfFragment : Fragment(R.layout.fragment_pdf) {

    private val binding: FragmentPdfBinding by viewBinding(FragmentPdfBinding::class.java)

    // Reads the Args that PdfScreens.PdfViewer stored in the fragment arguments
    private val args: Args by BundleExtractorDelegate { thisRef: Fragment ->
        val wrapper = thisRef.arguments?.get("argument_wrapper") as? ArgumentWrapper<*>
            ?: throw IllegalArgumentException("Argument wrapper not found")
        // A wrapper holding some other type fails here with a ClassCastException, not the
        // IllegalArgumentException above.
        wrapper.argument as Args
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // A null title leaves the toolbar title empty.
            tlb.title = args.title.orEmpty()

            loadPdf()

            // Retrying builds the same request again from args.url, so the progress state is shown
            // before the next outcome.
            error.primaryButton.setOnSingleClickListener { loadPdf() }
        }
    }

    /**
     * The callbacks run in order: showProgress when loading starts, then either pdfLoaded or
     * showError.
     */
    private fun FragmentPdfBinding.loadPdf() {
        Glide.with(this@PdfFragment).downloadOnly().priority(Priority.HIGH)
            .load(args.url)
            .into(pdfViewer, { showProgress() }, { pdfLoaded() }, { showError() })
    }

    /**
     * Runs only once the PDFView has loaded the downloaded file, not just when the download
     * finishes.
     */
    private fun FragmentPdfBinding.pdfLoaded() {
        progress.isGone = true
        error.isGone = true
    }

    private fun FragmentPdfBinding.showError() {
        progress.isGone = true
        error.isVisible = true
    }

    private fun FragmentPdfBinding.showProgress() {
        progress.isVisible = true
        error.isGone = true
    }


    /**
     * Carried inside the ArgumentWrapper; tryThirdPartyApps is not part of it, because only the
     * in-app viewer uses these arguments.
     */
    data class Args(val url: String, val title: String?) : Serializable
}
