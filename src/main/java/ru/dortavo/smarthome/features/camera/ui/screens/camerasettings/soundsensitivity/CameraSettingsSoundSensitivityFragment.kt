/*
 * Shows a list of audio sensitivity radio button rows followed by a save button, inside the shared
 * camera settings layout. The view model's state goes to an anonymous content handler, which
 * switches between the list, a progress indicator and an error view. On each content update the
 * handler appends a save button wired to viewModel.save and passes the combined list to the
 * Groupie adapter. Dependencies come from the camera screen component.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.ButtonTypeState
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.FooterDecoration
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.ui.kit.mtscellradiobutton.MtsCellRadioButtonUi
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CameraSettingsSoundSensitivityFragment :
    BaseFragment<CameraSettingsSoundSensitivityViewModel>(
        viewModelClass = CameraSettingsSoundSensitivityViewModel::class,
        layoutId = R.layout.fragment_camera_settings,
    ) {
    private val binding by viewBinding(FragmentCameraSettingsBinding::class.java)

    /**
     * The adapter is created once per fragment instance, so onViewCreated attaches it again to
     * each new RecyclerView.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.title = getString(R.string.camera_settings_audio_sensitivity_settings)
            rvContent.adapter = adapter
            rvContent.layoutManager = LinearLayoutManager(rvContent.context)
            // This runs once for each created view.
            rvContent.addItemDecorators()
        }

        handleContent(binding)
    }

    private fun RecyclerView.addItemDecorators() {
        // Applies the section card decoration to rows whose view type is the radio button layout
        // id.
        addItemDecoration(
            SectionCardLayerDecoration(
                context = context,
                viewTypes = *intArrayOf(MtsCellRadioButtonUi.layoutId),
            ),
        )
        // Registers the save button view type with the footer decoration, using a height of 64 dp
        // and a top offset of at least 20 dp.
        addItemDecoration(
            FooterDecoration(
                viewTypes =
                    *arrayOf(
                        FooterDecoration.ViewTypeData(
                            viewType = ButtonUI.layoutId(),
                            height = 64.fromDpToPx(),
                            minTopOffset = 20.fromDpToPx(),
                        ),
                    ),
            ),
        )
    }

    private fun handleContent(binding: FragmentCameraSettingsBinding) {
        // The handler gets the view's lifecycle owner rather than the fragment's, and is then
        // given viewModel.state.
        object : ContentHandler<List<MtsCellRadioButtonUi>> {
            override val lifecycleOwner: LifecycleOwner = viewLifecycleOwner

            override fun showContent(
                isInProgress: Boolean,
                content: List<MtsCellRadioButtonUi>,
            ) {
                with(binding) {
                    rvContent.show()
                    progress.hide()
                    error.hide()
                    // On every emission the list is rebuilt with the save button, and the adapter
                    // receives the full set of groups.
                    adapter.update(content.addSaveButton())
                }
            }

            override fun showProgress() {
                with(binding) {
                    rvContent.hide()
                    progress.show()
                    error.hide()
                }
            }

            override fun showError(error: Throwable) {
                with(binding) {
                    rvContent.hide()
                    progress.hide()
                    // The fragment qualifier is needed because the error parameter shadows
                    // binding.error inside this with block.
                    this@CameraSettingsSoundSensitivityFragment.binding.error.show()
                }
            }
        }.handle(viewModel.state)
    }

    /**
     * Returns the radio rows in their given order with one save button last, and that button's
     * click calls viewModel.save.
     */
    private fun List<MtsCellRadioButtonUi>.addSaveButton(): List<Group> {
        val data = buildList {
            addAll(this@addSaveButton)
            add(
                ButtonUI(
                    text = getString(R.string.save),
                    textColorRes = R.color.text_primary,
                    buttonType = ButtonTypeState.PRIMARY,
                    onClick = viewModel::save,
                ),
            )
        }

        return data
    }
}
