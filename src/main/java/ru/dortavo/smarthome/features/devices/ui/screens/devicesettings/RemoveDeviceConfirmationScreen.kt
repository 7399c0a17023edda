/*
 * Builds a navigation screen showing a modal card that asks the user to confirm removing a device.
 * Confirming switches the card to a non-cancelable removing state, awaits the suspend removal
 * callback, then dismisses the card; cancelling runs the cancel callback and dismisses at once.
 * Strings resolve through the delegated ResourcesProvider.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.telvolin.design.BaseMTSModalCard
import ru.telvolin.design.MTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

class RemoveDeviceConfirmationScreen(
    resources: ResourcesProvider,
    @StringRes private val titleRes: Int = R.string.delete_device_title,
    @StringRes private val messageRes: Int = R.string.delete_device_message,
    @StringRes private val removingTitleRes: Int = titleRes,
    @StringRes private val removingMessageRes: Int = messageRes,
    private val onRemoveClick: suspend () -> Unit,
    private val onCancelClick: () -> Unit,
) : AppScreen(), ResourcesProvider by resources {

    /**
     * Uses the card's tag as the screen key when it is non-null, otherwise falls back to the base
     * key.
     */
    override fun getScreenKey(): String =
        MTSModalCard.TAG ?: super.screenKey

    override fun getFragment(): Fragment =
        MTSModalCard.Builder().apply {
            title(getString(titleRes))
            message(getString(messageRes))
            primaryButtonText(getString(R.string.remove_device))
            primaryButtonClickListener {
                val dialog = it.findFragment<BaseMTSModalCard>()
                // Blocks back and outside dismissal and hides cancel so the user cannot leave the
                // card while removal runs.
                dialog.isCancelable = false
                dialog.cancelButton?.isVisible = false
                dialog.primaryButton?.enableLoader()
                dialog.title?.text = getString(removingTitleRes)
                dialog.message?.text = getString(removingMessageRes)
                // Dismissal waits until onRemoveClick returns; the lifecycle scope cancels the
                // work if the card is destroyed before then.
                dialog.lifecycleScope.launch {
                    onRemoveClick()
                    dialog.dismissAllowingStateLoss()
                }
            }
            cancelButtonText(getString(R.string.cancel))
            cancelButtonClickListener {
                onCancelClick()
                it.findFragment<DialogFragment>().dismissAllowingStateLoss()
            }
        }.build()
}
