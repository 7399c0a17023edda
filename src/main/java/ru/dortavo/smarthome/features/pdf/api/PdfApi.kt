/*
 * Exposes the PDF viewer as a navigable screen, with a default title guessed from the URL's file
 * name.
 */
package ru.dortavo.smarthome.features.pdf.api

import android.webkit.URLUtil

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen

interface PdfApi {
    fun pdfViewer(
        url: String,
        title: String? = URLUtil.guessFileName(url, null, null),
        tryThirdPartyApps: Boolean = false,
    ): AppScreen
}
