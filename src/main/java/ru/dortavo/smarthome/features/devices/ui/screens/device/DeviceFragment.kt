/*
 * Shows one device: a toolbar, a pull-to-refresh root and a child container whose fragment comes
 * from DeviceInfoFragmentFactory. The view model's state sets the progress indicator and toolbar
 * text through the ContentHandler callbacks. contentFlow, filtered to changes of isOnline, picks
 * the child fragment. Refresh, back and settings actions go to the view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import javax.inject.Inject

import kotlinx.coroutines.flow.distinctUntilChanged

import ru.telvolin.design.blur.setupBlurView
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentDeviceBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DeviceFragment :
    BaseFragment<DeviceViewModel>(DeviceViewModel::class, R.layout.fragment_device),
    ContentHandler<DeviceInfoUi>, OnBackPressedHandler {

    @Inject
    lateinit var fragmentFactory: DeviceInfoFragmentFactory

    private val binding by viewBinding(FragmentDeviceBinding::class.java)

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handle(viewModel.state)

        binding.root.setOnRefreshListener { viewModel.sync() }

        binding.toolbar.setOnBackIconClickListener { viewModel.goBack() }
        binding.toolbar.setOnMenuItemClickListener { _ ->
            viewModel.onSettingsClick()
        }

        // The refresh spinner stays visible until the view model emits hideRefreshEvent.
        collectOnStart(viewModel.hideRefreshEvent) { binding.root.setRefreshing(false) }

        // The comparator treats two values as equal when isOnline matches, so showInfo runs on the
        // first value and then only when the online flag flips. Name or room changes don't reach
        // it.
        collectOnCreate(
            viewModel.contentFlow.distinctUntilChanged { old, new ->
                old.isOnline == new.isOnline
            },
            action = ::showInfo
        )

        setupBlurView(
            binding.deviceBlurToolbarContainer,
            requireActivity(),
            BLUR_RADIUS
        )
        binding.deviceBlurToolbarContainer.setBlurEnabled(true)
    }

    override fun onError(throwable: Throwable) {
        // Passes the error straight to BaseFragment's implementation.
        super<BaseFragment>.onError(throwable)
    }

    override fun showContent(isInProgress: Boolean, content: DeviceInfoUi) {
        binding.apply {
            // Progress is hidden as soon as content arrives, whatever isInProgress says.
            progress.hide()

            toolbar.title = content.name
            // A device with a null roomName gets the generic without-room text.
            toolbar.subtitle = content.roomName ?: getString(R.string.without_room)
        }
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    private fun showInfo(info: DeviceInfoUi) {
        // A type that the factory doesn't support leaves the container as it is.
        val fragment = fragmentFactory.create(info) ?: return

        // The tag is the class name, so the check below compares fragment classes, not instances.
        val tag = fragment.javaClass.simpleName

        val fm = childFragmentManager

        // If the container already holds a fragment of the same class, it is kept with its state.
        // A different class, or an empty container, leads to a replace.
        val present = fm.findFragmentById(R.id.fcv_device_info_container)
            ?.takeIf { it.tag == tag }

        if (present == null) {
            fm.beginTransaction()
                .replace(
                    R.id.fcv_device_info_container,
                    fragment,
                    tag
                )
                .commitNow()
        }
    }

    /**
     * Bottom padding follows the bottom inset of the given type. Top padding is reset to 0. The
     * insets are consumed, so the view's children don't receive them.
     */
    override fun offsetViewByInsets(candidate: View, insetsType: Int) {
        ViewCompat.setOnApplyWindowInsetsListener(candidate) { view, windowInsets ->
            val bottomInset = windowInsets.getInsets(insetsType).bottom
            view.updatePadding(bottom = bottomInset, top = INSET_PARENT_TOP)
            WindowInsetsCompat.CONSUMED
        }
    }

    private companion object {
        private const val BLUR_RADIUS = 10f
        private const val INSET_PARENT_TOP = 0
    }
}
