/*
 * A ConstraintLayout that inflates the partner-connect error screen into itself and wires up its
 * buttons. Both configure overloads set up the error content first and then run the shared
 * close-button setup. The first overload attaches a callback to the primary button. The second
 * passes a whole EmptyScreenUi model to handle.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.models.handle
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemPartnerConnectDefaultErrorScreenViewBinding

class PartnerDefaultErrorView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become this view's children
     * as soon as it is constructed.
     */
    val binding: ItemPartnerConnectDefaultErrorScreenViewBinding =
        ItemPartnerConnectDefaultErrorScreenViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only replaces the primary button's click handler, leaving the rest of the error screen as
     * the layout defines it.
     */
    fun configure(action: () -> Unit, closeAction: (() -> Unit)?) {
        with(binding) {
            esPartnerConnectError.primaryButton.setOnSingleClickListener { action() }
            configureCloseButton(closeAction)
        }
    }

    /**
     * The model drives the error screen through handle, while the close button is still controlled
     * only by closeAction.
     */
    fun configure(model: EmptyScreenUi, closeAction: (() -> Unit)?) {
        with(binding) {
            esPartnerConnectError.handle(model)
            configureCloseButton(closeAction)
        }
    }

    /** Hides the close button when there is no close action. */
    private fun configureCloseButton(closeAction: (() -> Unit)?) {
        with(binding.ibPartnerConnectClose) {
            when (closeAction) {
                null -> hide()
                else -> {
                    show()
                    setOnSingleClickListener { closeAction() }
                }
            }
        }
    }
}
