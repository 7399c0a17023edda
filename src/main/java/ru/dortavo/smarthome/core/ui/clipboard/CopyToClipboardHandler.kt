/*
 * Abstraction for copying text to the clipboard with an optional confirmation toast.
 */
package ru.dortavo.smarthome.core.ui.clipboard

interface CopyToClipboardHandler {
    suspend fun copyToClipboard(text: String, toastText: String? = null)
}
