/*
 * Fills the add-camera QR screen from the view model's content flow: each emission sets the title,
 * an optional description and the list of numbered items in the recycler view. The
 * SUPPORT_NUMBERED_LISTS toggle picks the list source: `numberList` entries with title and
 * subtitle when it is on, plain `bulletList` strings when it is off. When the toggle is on, the
 * description is hidden. A null emission leaves every view as it was.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr

import android.os.Bundle
import android.view.View
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.groupie.decorator.SimpleItemDecoration
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.AbstractCameraShowQrFragment
import ru.dortavo.smarthome.features.camera.ui.screens.common.CameraNumberedTextUI

class AddCameraShowQrFragment :
    AbstractCameraShowQrFragment<AddCameraShowQrViewModel>(AddCameraShowQrViewModel::class) {

    override val toolbarTitleRes: Int = R.string.add_camera_title

    /**
     * One adapter lives as long as the fragment, so the recycler keeps the same adapter across
     * emissions and each update replaces its items.
     */
    private val contentAdapter: GroupieAdapter = GroupieAdapter()

    @Inject
    lateinit var featureToggle: FeatureToggle

    override fun injectDependencies() = CameraComponentHolder.cameraFlowScreenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configureRecycler runs again on every emission and re-attaches the adapter; its guard
        // keeps the item decoration to one.
        viewModel.content.collectOnStart { content ->
            configureRecycler()
            with(binding) {
                content?.let { data ->
                    tvShowCameraQrTitle.setText(data.title)

                    with(tvShowCameraQrDescription) {
                        // The description is shown only when the text is non-blank and the toggle
                        // is off; with the toggle on it is hidden even if text is present.
                        if (data.text.isNullOrBlank().not() && !featureToggle.isEnabled(FeatureToggleType.SUPPORT_NUMBERED_LISTS)) {
                            setText(data.text)
                            applyAlignment(data.textAlign)
                            show()
                        } else {
                            hide()
                        }
                    }

                    // Numbering starts at 1, so three entries become items 1, 2 and 3. A null
                    // `numberList` gives an empty list, and a subtitle is shown only when it is
                    // non-empty.
                    val items = if (featureToggle.isEnabled(FeatureToggleType.SUPPORT_NUMBERED_LISTS)) {
                        data.numberList.orEmpty().mapIndexed { index, item ->
                            CameraNumberedTextUI(
                                number = index + 1,
                                text = item.title.orEmpty(),
                                subtitle = item.subtitle,
                                isSubtitleVisible = item.subtitle.isNullOrEmpty().not(),
                            )
                        }
                    } else {
                        // Bullet items carry only text, so the subtitle fields keep their defaults
                        // in `CameraNumberedTextUI`.
                        data.bulletList.mapIndexed { index, item ->
                            CameraNumberedTextUI(
                                number = index + 1,
                                text = item,
                            )
                        }
                    }

                    // Groupie's `updateAsync` diffs the new items against the current ones off the
                    // main thread before applying the changes.
                    contentAdapter.updateAsync(items)
                }
            }
        }
    }

    override fun configureRecycler(): Unit = binding.rvShowCameraQrContent.run {
        adapter = contentAdapter
        if (itemDecorationCount == 0) addItemDecoration(SimpleItemDecoration(0, 0, 4, 0))
    }
}
