/*
 * Shows a fixed info screen for a camera's combined tariff. The screen reads its parcelable args
 * from the "data" bundle key. It fills the title, image and description from the tariff type and
 * camera type. The toolbar back icon, the OK button and the system back action all go through
 * onBackPressed. That method either steps back through the router or resets the stack to the main
 * flow, depending on whether the screen was opened from settings.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff

import android.os.Build
import android.os.Bundle
import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.databinding.FragmentCameraCombinedTariffBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.tariff.TariffDetails
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens

class CameraCombinedTariffFragment :
    BaseFragment<CameraCombinedTariffViewModel>(
        CameraCombinedTariffViewModel::class,
        R.layout.fragment_camera_combined_tariff
    ),
    OnBackPressedHandler {

    private val binding by viewBinding(FragmentCameraCombinedTariffBinding::class.java)

    /**
     * Read lazily on first use in onViewCreated. The value is null when there are no arguments or
     * no Args parcelable under "data", and then each setter below falls to its default branch. API
     * 33 and later use the typed getParcelable, while older versions use the deprecated untyped
     * one.
     */
    private val args: CameraScreens.CameraCombinedTariff.Args? by lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", CameraScreens.CameraCombinedTariff.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("data")
            }
        }
    }

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar back icon reuses onBackPressed, so it behaves exactly like system back.
        binding.toolbar.setOnBackIconClickListener { onBackPressed() }

        setTariffName()
        setMainImageDrawable()
        setDescriptionText()
        configurePrimaryButton()
    }

    override fun onBackPressed(): Boolean {
        // When routeFromSettings is true, one screen is popped back. When it is false or args are
        // null, the whole stack is replaced by the main flow. Returning true marks the back event
        // as handled.
        if (args?.routeFromSettings == true) {
            viewModel.navigateBack()
        } else {
            viewModel.closeScreen()
        }

        return true
    }

    private fun setTariffName() {
        // Only CONVERGENT and FREE have titles, so any other type or missing args leaves the title
        // empty.
        val tariffName = when (args?.tariffType) {
            TariffDetails.TariffType.CONVERGENT -> {
                getString(R.string.camera_settings_convergent_tariff_title)
            }
            TariffDetails.TariffType.FREE -> {
                getString(R.string.camera_settings_free_tariff_title)
            }
            else -> {
                ""
            }
        }

        binding.tvTitle.text = tariffName
    }

    private fun setMainImageDrawable() {
        val cameraType = args?.cameraType
        // A null type or any non-battery type falls to the default camera drawable.
        val backgroundIcon = if (cameraType != null && CameraType.isBatteryCamera(cameraType)) {
            R.drawable.img_combined_tariff_camera_battery
        } else {
            R.drawable.img_combined_tariff_camera_mts
        }

        binding.ivCamera.setImageResource(backgroundIcon)
    }

    private fun setDescriptionText() {
        val descriptionTartTextId = when (args?.tariffType) {
            TariffDetails.TariffType.CONVERGENT -> {
                R.string.camera_settings_convergent_tariff_description
            }
            TariffDetails.TariffType.FREE -> {
                R.string.camera_settings_free_tariff_description
            }
            else -> {
                null
            }
        }

        // A null id gives an empty string, so the layout's own text is overwritten rather than
        // kept.
        binding.tvDescription.text = descriptionTartTextId?.let { getString(it) }.orEmpty()
    }

    private fun configurePrimaryButton() {
        val btnPrimary = binding.btnPrimary

        btnPrimary.text = getString(R.string.device_ok)
        // OK closes the screen through the same back logic, using the design library's
        // single-click listener instead of a plain click listener.
        btnPrimary.setOnSingleClickListener { onBackPressed() }
    }

}
