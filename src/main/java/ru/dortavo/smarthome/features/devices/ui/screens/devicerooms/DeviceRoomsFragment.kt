/*
 * Shows a list of rooms to choose from as radio items and reacts to the view model's state through
 * an anonymous ContentHandler that switches between the list, a progress indicator and an error
 * layout. showContent pushes RadioGroupUi items into a GroupieAdapter, sets the confirm button's
 * label and enabled state, may fade the list in, and sets whether back navigation is allowed. That
 * last choice is held in preventBackPress, which the handler writes and onBackPressed reads.
 * Clicks on confirm, retry and the toolbar menu are forwarded to the view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicerooms

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.fadeShow
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentDeviceRoomsBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.common.RadioGroupUi
import ru.dortavo.smarthome.features.devices.ui.common.RadioItemUi
import timber.log.Timber

/**
 * Start delay in milliseconds, set on the list's view animator just before fadeShow runs.
 */
private const val CONTENT_ANIMATION_DELAY = 300L

class DeviceRoomsFragment : BaseFragment<DeviceRoomsViewModel>(
    viewModelClass = DeviceRoomsViewModel::class,
    layoutId = R.layout.fragment_device_rooms
), OnBackPressedHandler {

    /**
     * False by default, so back works until a state turns it off; showEmpty always turns it on.
     */
    private var preventBackPress = false

    private val viewBinding: FragmentDeviceRoomsBinding by viewBinding()
    /**
     * Lives as long as the fragment, not the view, which is why onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onBackPressed(): Boolean {
        return preventBackPress
    }

    override fun onDestroyView() {
        // Drops the RecyclerView's reference to the adapter, which outlives the view, before the
        // view is torn down.
        viewBinding.rvMyRooms.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()
        initContent()
        initToolbar()
        with(viewBinding) {
            rvMyRooms.adapter = adapter

            // Bound to viewLifecycleOwner, so state updates stop with the view rather than the
            // fragment.
            object : ContentHandler<RadioGroupUi> {
                override val lifecycleOwner: LifecycleOwner = viewLifecycleOwner

                override fun showContent(isInProgress: Boolean, content: RadioGroupUi) {
                    // Groupie diffs the new items against the current ones instead of rebuilding
                    // the whole list.
                    adapter.updateAsync(content.items)
                    with(viewBinding) {
                        errorLayout.hide()
                        progress.hide()
                        btnConfirm.text =
                            if (content.isButtonNext) getString(R.string.next) else getString(R.string.save)
                        btnConfirm.isEnabled = content.isButtonEnabled
                        val showAnimation = content.isNeedAnimation
                        // Without animation the alpha is reset to 1, in case an earlier fade left
                        // the list partly transparent.
                        if (!showAnimation) {
                            rvMyRooms.alpha = 1f
                            rvMyRooms.show()
                        } else {
                            // The fade runs only once loading has finished and the list is still
                            // hidden, so later updates to a visible list do not animate again.
                            if (!isInProgress && rvMyRooms.visibility != View.VISIBLE) {
                                rvMyRooms.animate().setStartDelay(CONTENT_ANIMATION_DELAY)
                                rvMyRooms.fadeShow(true)
                            }
                        }
                    }
                    // Back navigation follows the content's canGoBack flag on every update.
                    enableBack(content.canGoBack)
                }

                override fun showEmpty() {
                    viewBinding.rvMyRooms.hide()
                    viewBinding.errorLayout.show()
                    viewBinding.progress.hide()
                    // An empty result blocks going back.
                    enableBack(false)
                }

                override fun showProgress() {
                    viewBinding.rvMyRooms.hide()
                    viewBinding.errorLayout.hide()
                    viewBinding.progress.show()
                }

                /**
                 * Unlike showEmpty, an error leaves the back setting as it was.
                 */
                override fun showError(error: Throwable) {
                    Timber.e(error)
                    viewBinding.rvMyRooms.hide()
                    viewBinding.errorLayout.show()
                    viewBinding.progress.hide()
                }

                private fun enableBack(enable: Boolean) {
                    // Stored inverted, so onBackPressed returns true exactly when going back is
                    // disabled.
                    preventBackPress = !enable
                    viewBinding.toolbar.backIconEnabled = enable
                }
            }.handle(viewModel.state)

            // The card decoration is applied only to views of the RadioItemUi layout type.
            rvMyRooms.addItemDecoration(
                SectionCardLayerDecoration(
                    context = viewBinding.context,
                    offset = SectionCardLayerDecoration.HorizontalPadding.DP_52_16,
                    viewTypes = *intArrayOf(RadioItemUi.layoutId)
                )
            )
        }
    }

    private fun initToolbar() = with(viewBinding.toolbar) {
        setOnMenuItemClickListener { viewModel.goToCreateRoom() }
    }

    private fun initContent() = with(viewBinding) {
        // Passes the button's current label, either Next or Save, so the view model can tell which
        // action was meant.
        btnConfirm.setOnSingleClickListener { viewModel.onConfirmClick(btnConfirm.text?.toString()) }
        // The error layout's button reloads the data.
        errorLayout.primaryButton.setOnSingleClickListener { viewModel.sync() }
    }
}
