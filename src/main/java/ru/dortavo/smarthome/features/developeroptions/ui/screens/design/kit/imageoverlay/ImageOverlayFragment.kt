/*
 * Shows the overlay demo with a settings bottom sheet attached to a child container. On each view
 * creation it first makes sure the sheet is present, then starts collecting state from the view
 * model's holder. Every state that has content resizes the overlay view and hands it the preset's
 * base drawable and its layered images.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay

import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import ru.telvolin.design.MTSModalPageBottomSheetFragment
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentDemoAppImageOverlayBinding
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.settings.ImageOverlaySettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class ImageOverlayFragment : BaseFragment<ImageOverlayViewModel>(
    viewModelClass = ImageOverlayViewModel::class,
    layoutId = R.layout.fragment_demo_app_image_overlay,
) {

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

    private val binding by viewBinding(FragmentDemoAppImageOverlayBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        handleState()
    }

    private fun setupBottomSheet() {
        // The child fragment manager restores the sheet after recreation, so adding it
        // unconditionally would stack a second copy.
        if (childFragmentManager.findFragmentById(R.id.container_demo_app_image_overlay) == null) {
        childFragmentManager.beginTransaction()
            .add(
                R.id.container_demo_app_image_overlay,
                MTSModalPageBottomSheetFragment(
                    title = getString(R.string.demo_app_display_settings),
                    isPeekHeightStatic = true,
                    backgroundColor = R.color.background_primary_elevated,
                    content = ImageOverlaySettingsFragment(),
                )
            )
            .addToBackStack(null)
            .commit()
        }
        // This runs on every view creation, including when the sheet was restored rather than
        // newly added.
        BaseUiKitSettingsFragment.applyModalSettings(binding.containerDemoAppImageOverlay)
    }

    private fun handleState() {
        // A state whose content is null is skipped, so the view keeps its last size and images.
        viewModel.stateHolder.state.collectOnStart { state ->
            state.content?.let { content ->
                binding.viewImageOverlay.updateLayoutParams {
                    // Layout params take pixels, so a size of Point(300, 300) gives a 300 by 300
                    // pixel view.
                    width = content.size.x
                    height = content.size.y
                }
                binding.viewImageOverlay.setImages(
                    mainImageResId = content.overlayImage.mainResId,
                    images = content.overlayImage.images
                )
            }
        }
    }
}
