/*
 * QR display screen of the reconnect flow: its configureRecycler override attaches a
 * GroupieAdapter held by the fragment, adds a single spacing decoration and posts two numbered
 * instructions through showContent. The adapter lives as long as the fragment instance, while the
 * RecyclerView it is attached to belongs to the current binding.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.offline.qr

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.decorator.SimpleItemDecoration
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentCameraShowQrBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.AbstractCameraShowQrFragment
import ru.dortavo.smarthome.features.camera.ui.screens.common.CameraNumberedTextUI

class ReconnectCameraShowQrFragment : AbstractCameraShowQrFragment<ReconnectCameraShowQrViewModel>(
        viewModelClass = ReconnectCameraShowQrViewModel::class,
    ) {
        override val toolbarTitleRes: Int = R.string.reconnect_camera_title
        private val contentAdapter = GroupieAdapter()

        override fun injectDependencies() {
            CameraComponentHolder.cameraFlowScreenComponent.inject(this)
        }

        override fun configureRecycler() {
            binding.apply {
                rvShowCameraQrContent.adapter = contentAdapter
                // Checking the count keeps repeated calls on the same RecyclerView from stacking
                // another decoration on top of the first one.
                if (rvShowCameraQrContent.itemDecorationCount == 0) {
                    rvShowCameraQrContent.addItemDecoration(
                        SimpleItemDecoration(0, 0, RECYCLER_FIRST_ITEM_OFFSET, 0),
                    )
                }
                // Step two is the only item with a visible subtitle, the brightness hint; step one
                // uses the item's defaults.
                showContent(
                    listOf(
                        CameraNumberedTextUI(
                            number = 1,
                            text = getString(R.string.camera_connection_qr_show_first_tip),
                        ),
                        CameraNumberedTextUI(
                            number = 2,
                            text = getString(R.string.camera_connection_qr_show_second_tip),
                            subtitle = getString(R.string.camera_connection_qr_show_second_tip_brightness),
                            isSubtitleVisible = true,
                        ),
                    ),
                )
            }
        }

        private fun FragmentCameraShowQrBinding.showContent(items: List<Group>) {
            // updateAsync diffs the new groups against the current ones off the main thread before
            // applying them, and the list is made visible right after, without waiting for that
            // diff.
            contentAdapter.updateAsync(items)
            rvShowCameraQrContent.show()
        }

        private companion object {
            private const val RECYCLER_FIRST_ITEM_OFFSET = 12
        }
    }
