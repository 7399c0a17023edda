/*
 * Shows a camera's motion sensitivity as a stepped slider, with an info banner for Zentarix
 * cameras, and asks the view model to save the chosen level when the button is pressed. The view
 * model's state flow is collected once the view exists, and each emitted state goes to handle from
 * ContentHandler; this class overrides showContent and onError. showContent rebuilds the whole
 * Groupie list from the state. Slider moves are only reported to the view model, and nothing is
 * sent until save is pressed.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.enums.BannerInfoIcon
import ru.telvolin.design.enums.BannerType
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.models.BannerBackgroundState
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.BannerUi
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsWithSaveButtonBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSliderUI

class CameraSettingsMotionSensitivityFragment :
    BaseFragment<CameraSettingsMotionSensitivityViewModel>(
        viewModelClass = CameraSettingsMotionSensitivityViewModel::class,
        layoutId = R.layout.fragment_camera_settings_with_save_button
    ),
    ContentHandler<CameraSettingsMotionSensitivityViewModel.MotionSensitivityStateUi> {

    private val binding by viewBinding(FragmentCameraSettingsWithSaveButtonBinding::class.java)

    private val rvAdapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvContent.apply {
                // The list gets its layout manager and adapter before collection starts at the end
                // of this method, so the first state always has an adapter to fill.
                layoutManager = LinearLayoutManager(context)
                adapter = rvAdapter
            }

            btnSave.setOnSingleClickListener {
                // The value sent is the one the slider last reported through
                // changeCurrentSensitivity, not the level held in the displayed state.
                viewModel.updateMotionSensitivity()
            }
        }

        collectOnStart(viewModel.state) {
            handle(it)
        }
    }

    /**
     * Every emitted state makes the list visible, hides progress and error, and replaces all
     * groups.
     */
    override fun showContent(
        isInProgress: Boolean,
        content: CameraSettingsMotionSensitivityViewModel.MotionSensitivityStateUi
    ) = with(binding) {
        // Zentarix cameras get a different title string from other camera types.
        toolbar.title = if (CameraType.isZentarixCamera(content.cameraType)) {
            getString(R.string.camera_settings_sensitivity_motion)
        } else {
            getString(R.string.camera_settings_motion_sensitivity)
        }
        rvContent.show()
        progress.hide()
        error.hide()
        val content = buildContentList(state = content)
        // GroupieAdapter.update computes the differences between the new group list and the
        // current one and applies them.
        rvAdapter.update(content)
    }

    /**
     * On failure only the error view stays visible; both the list and the spinner are hidden.
     */
    override fun onError(throwable: Throwable) = with(binding) {
        rvContent.hide()
        progress.hide()
        error.show()
    }

    private fun buildContentList(
        state: CameraSettingsMotionSensitivityViewModel.MotionSensitivityStateUi
    ): List<Group> = mutableListOf<Group>().apply {
        // The slider runs from 1 to N, where N is the number of MotionSensitivityLevel entries,
        // with one point per entry and step 1, so each position matches exactly one level.
        val minValue = SLIDER_FROM_VALUE
        val maxValue = MotionSensitivityLevel.entries.size
        // The initial slider position comes from getSensitivityLevel applied to the state's level.
        val currentValue = getSensitivityLevel(state.sensitivity)
        val stepsCount = MotionSensitivityLevel.entries.size

        // Slider positions start at 1 while entries start at 0, hence value - 1. Position 1
        // selects entries[0] and position 3 selects entries[2].
        add(
            CameraSettingsSliderUI(
                from = minValue,
                to = maxValue,
                step = SLIDER_STEP,
                initialValue = currentValue,
                pointCount = stepsCount,
                showInput = true,
                attachToPoints = true,
                needSoundLabel = false,
                onChangeValue = { value ->
                    viewModel.changeCurrentSensitivity(
                        MotionSensitivityLevel.entries[value - 1]
                    )
                }
            )
        )

        // The info banner is added after the slider and only for Zentarix cameras.
        if (CameraType.isZentarixCamera(state.cameraType)) {
            val bannerText = getString(R.string.camera_settings_sensitivity_description)

            add(
                BannerUi(
                    text = bannerText,
                    bannerType = BannerType.TERTIARY,
                    backgroundState = BannerBackgroundState.GREY,
                    icon = BannerInfoIcon.INFO
                )
            )
        }
    }

    /**
     * A start of 1 and a step of 1 keep every slider value a whole position that maps onto an
     * entry index through value - 1.
     */
    private companion object {
        /**
         * Начальное значение ползунка
         * */
        const val SLIDER_FROM_VALUE = 1

        /**
         * Шаг ползунка
         * */
        const val SLIDER_STEP = 1
    }
}
