/*
 * Renders the router connection screen from the view model's state flow, toggling progress,
 * content, icon, gradients and the error stub for each state. Error events arrive on a separate
 * flow and reset the view to a start-like layout. The error stub's primary button first calls
 * tryAgain, but after an ERROR event it calls retryCreateRouter, so which retry runs depends on
 * whether such an event has been handled since the view was created.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.core.utils.android.toDp
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentZigbeeConnectBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.utils.deviceImageError

/**
 * Экран подключения роутера. Показывает состояния: start, loading, connected, а также ошибки подключения.
 */
class RouterConnectFragment : BaseFragment
<RouterConnectViewModel>(RouterConnectViewModel::class, R.layout.fragment_zigbee_connect), OnBackPressedHandler {

    private val binding by viewBinding(FragmentZigbeeConnectBinding::class.java)
    private val connectedStateTitleMarginTop = 84.toDp

    @Inject
    lateinit var imageLoader: ImageLoader

    // Fills imageLoader, which is lateinit, so renderContent throws if it runs before this
    // injection.
    override fun injectDependencies() = DevicesComponentHolder.screenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackScreenEvent()

        collectOnStart(viewModel.state) { ui ->
            when (ui) {
                is RouterConnectUi.Start -> {
                    // Start passes only imageUrl to renderContent, so the title, text and button
                    // text are reset to empty strings and the button action to a no-op.
                    binding.progress.hide()
                    binding.content.hide()
                    binding.ivIcon.show()
                    binding.ivSearchGradient.show()

                    renderContent(
                        imageUrl = ui.imageUrl,
                    )
                }
                is RouterConnectUi.Loading -> {
                    // Loading leaves ivIcon and esZigbeeConnect untouched, so they keep whatever
                    // visibility the previous state or error left.
                    binding.progress.show()
                    binding.content.hide()
                    binding.ivConnectedGradient.hide()
                    binding.layoutCheckmark.root.hide()
                    binding.tvTitle.hide()
                }
                is RouterConnectUi.Connected -> {
                    binding.content.show()
                    binding.progress.hide()
                    binding.ivSearchGradient.hide()
                    binding.esZigbeeConnect.hide()
                    binding.tvTitle.show()
                    binding.layoutCheckmark.root.show()
                    binding.ivConnectedGradient.show()
                    // The 84 dp top margin is applied only here, so the title keeps it in any
                    // state rendered after Connected.
                    binding.tvTitle.setMarginTop(connectedStateTitleMarginTop)
                    binding.ivConnectedGradient.setImageResource(R.drawable.img_gradient_success_content)

                    renderContent(
                        imageUrl = ui.imageUrl,
                        title = ui.title,
                        text = ui.text,
                        textAlign = ui.textAlign,
                        buttonText = ui.buttonText,
                        buttonAction = ui.buttonAction,
                        buttonType = ButtonTypeState.PRIMARY,
                    )
                }
            }
        }

        // Error events bypass the state `when`, so the screen can show an error while the last
        // rendered state is still held by the view model.
        collectOnStart(viewModel.errorEvents) { ui ->
            handleError(ui)
        }

        // This listener is replaced by showError after the first ERROR event and is not restored
        // afterwards.
        binding.esZigbeeConnect.primaryButton.setOnSingleClickListener {
            viewModel.tryAgain()
        }
    }

    private fun renderContent(
        imageUrl: String = "",
        title: String = "",
        text: String = "",
        textAlign: TextAlignment? = null,
        buttonText: String = "",
        buttonAction: () -> Unit = {},
        buttonType: ButtonTypeState = ButtonTypeState.PRIMARY,
    ) {
        // Loads into ivIcon with deviceImageError as the failure fallback; in the Start state only
        // this image changes.
        imageLoader.with(binding.ivIcon)
            .load(imageUrl)
            .deviceImageError()
            .into(binding.ivIcon)

        binding.tvTitle.text = title
        with(binding.tvText) {
            this.text = text
            // A null alignment leaves the alignment from the previous render in place.
            textAlign?.let { applyAlignment(it) }
        }
        binding.btnAction.setText(buttonText)
        // The listener is replaced on every render, so only the latest buttonAction runs.
        binding.btnAction.setOnSingleClickListener { buttonAction() }
        binding.btnAction.setTypeState(buttonType)
    }

    private fun View.setMarginTop(marginTop: Int) {
        val layoutParams = layoutParams as ViewGroup.LayoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            setMargins(leftMargin, marginTop, rightMargin, bottomMargin)
        }
        // Reassigning layoutParams makes the new margin take effect; if the params are not
        // MarginLayoutParams, the margins stay unchanged.
        this.layoutParams = layoutParams
    }

    private fun handleError(error: RouterErrorUi) {
        binding.progress.hide()
        binding.content.hide()
        binding.ivIcon.show()
        binding.ivSearchGradient.show()

        // Only ERROR shows the stub; EXIST and NOT_FOUND get only the reset layout above, and
        // their title and message resources are not read here.
        when (error) {
            RouterErrorUi.ERROR -> showError()
            else -> {}
        }
    }

    private fun showError() {
        binding.esZigbeeConnect.show()
        binding.esZigbeeConnect.primaryButton.setOnSingleClickListener {
            viewModel.retryCreateRouter()
        }
    }

    // Returns true for every back press and takes no other action.
    override fun onBackPressed() = true
}
