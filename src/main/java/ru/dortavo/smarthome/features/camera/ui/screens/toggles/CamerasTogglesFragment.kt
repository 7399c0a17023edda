/*
 * Shows the camera toggles bottom sheet as a RecyclerView list backed by a Groupie adapter. Two
 * view-model flows feed that adapter, both collected through collectOnStart. `content` hands full
 * lists of groups to `update`, which replaces the items. `changes` rebinds ranges of rows already
 * shown, with a payload. Snackbar events from the view model are shown inside the sheet, anchored
 * to `viewAnchor`.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseBottomSheetDialogFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHandler
import ru.dortavo.smarthome.databinding.FragmentCamerasTogglesBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CamerasTogglesFragment : BaseBottomSheetDialogFragment<CamerasTogglesViewModel>(
    CamerasTogglesViewModel::class,
    R.layout.fragment_cameras_toggles
) {

    private val binding by viewBinding(FragmentCamerasTogglesBinding::class.java)

    /**
     * Created once per fragment instance and attached again to each new RecyclerView in
     * onViewCreated.
     */
    private val adapter = GroupieAdapter()

    @ColorRes
    override val navigationBarColorResId: Int = R.color.cameras_toggles_background

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.content.collectOnStart {
            adapter.update(it)
        }

        viewModel.changes.collectOnStart {
            // The positions in each NotifyInfo must match the order of items set by the last
            // `update`, or the wrong rows get rebound.
            adapter.handleNotifyInfo(it)
        }

        binding.rvToggles.run {
            // Qualified `this` is needed because inside `run` a bare `adapter` means the
            // RecyclerView's own property.
            adapter = this@CamerasTogglesFragment.adapter
            addItemDecoration(CamerasTogglesOffsetDecoration())
        }

        SnackbarEventsHandler(
            rootView = binding.root, anchorView = binding.viewAnchor, lifecycleOwner = lifecycleOwner
        ).handle(viewModel.snackbarEvents)
    }
}
