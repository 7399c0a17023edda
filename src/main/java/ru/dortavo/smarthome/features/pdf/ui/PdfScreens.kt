/*
 * Describes the PDF viewer as a navigation screen. It either builds an in-app PdfFragment or, when
 * tryThirdPartyApps is set and some installed app can view PDFs, returns a system chooser intent
 * for external viewers.
 */
package ru.dortavo.smarthome.features.pdf.ui

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil

import androidx.core.net.toUri
import androidx.core.os.bundleOf

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.utils.android.arguments.ArgumentWrapper
import ru.dortavo.smarthome.features.pdf.impl.R

object PdfScreens {
    data class PdfViewer(
        private val url: String,
        private val title: String? = URLUtil.guessFileName(url, null, null),
        private val tryThirdPartyApps: Boolean = false,
    ) : AppScreen() {

        /**
         * Stores the URL and title under argument_wrapper, the same key that PdfFragment reads
         * back.
         */
        override fun getFragment(): PdfFragment {
                val args = PdfFragment.Args(
                    url = url,
                    title = title
                )
                val wrapper = ArgumentWrapper(args)
                return PdfFragment::class.java.newInstance().apply {
                    arguments = bundleOf("argument_wrapper" to wrapper)
                }
            }

        /**
         * Returns null unless third-party apps were requested and at least one activity can handle
         * the intent.
         */
        override fun getActivityIntent(context: Context): Intent? {
            if (!tryThirdPartyApps) {
                return null
            }

            val intent = Intent(Intent.ACTION_VIEW)
                .putExtra(Intent.EXTRA_TITLE, title)
                .setDataAndType(url.toUri(), "application/pdf")
            // A null result means no installed app handles application/pdf for this URI, so no
            // chooser is offered.
            if(intent.resolveActivity(context.packageManager) == null) {
                return null
            }
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an
            // Activity.
            return Intent
                .createChooser(intent, context.getString(R.string.choose_app_for_file_open))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
