/*
 * Screen that lists the Wi-Fi networks a camera can see and shows its current network on a
 * separate button. In `onViewCreated` it wires pull-to-refresh to `viewModel.sync`, stops the
 * refresh spinner when the view model signals it, and binds the current SSID. It then attaches the
 * adapter to a vertical RecyclerView and gives the view model's state to a content handler, which
 * switches between the list, loading, empty and error views.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsWifiListBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CameraSettingsWiFiListFragment : BaseFragment<CameraSettingsWiFiListViewModel>(
    CameraSettingsWiFiListViewModel::class,
    R.layout.fragment_camera_settings_wifi_list,
) {
    /**
     * Internal so the content handler can toggle the refresh layout.
     */
    internal val binding by viewBinding(FragmentCameraSettingsWifiListBinding::class.java)

    /**
     * Created together with the fragment and reattached to the RecyclerView each time the view is
     * created.
     */
    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun injectDependencies() = CameraComponentHolder.screenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The listener only starts a sync. The spinner stays visible until `hideRefreshEvent`
            // clears it.
            ptrWifiList.setOnRefreshListener {
                viewModel.sync()
            }
        }
        collectOnStart(viewModel.hideRefreshEvent) {
            binding.ptrWifiList.isRefreshing = false
        }
        // A null SSID shows an empty title.
        collectOnStart(viewModel.currentSsid) { ssid ->
            binding.btWifiListCurrentNetwork.setTitle(ssid ?: "")
        }

        // The adapter is attached before the handler starts pushing state into it.
        initializeRecyclerView()
        handleContentUpdates()
    }

    private fun initializeRecyclerView() {
        with(binding) {
            rvWifiListContent.apply {
                adapter = this@CameraSettingsWiFiListFragment.adapter
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false,
                )
            }
        }
    }

    private fun handleContentUpdates() {
        with(binding) {
            // The handler is not stored. It is tied to `viewLifecycleOwner`, and its retry button
            // triggers the same sync as pull-to-refresh.
            CameraSettingsWiFiListContentHandler(
                fragment = this@CameraSettingsWiFiListFragment,
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                rvContent = rvWifiListContent,
                pbLoading = pbWifiList,
                errorLayout = errorLayoutWifiList,
                onErrorButtonClicked = { viewModel.sync() },
            ).handle(viewModel.state)
        }
    }
}
