/*
 * Bundles a control's string-resource label, enabled flag and click listener.
 */
package ru.dortavo.smarthome.core.ui.view.control

import android.view.View
import androidx.annotation.StringRes

data class ControlUi(
    @StringRes val text: Int,
    val enabled: Boolean = true,
    val listener: View.OnClickListener,
)
