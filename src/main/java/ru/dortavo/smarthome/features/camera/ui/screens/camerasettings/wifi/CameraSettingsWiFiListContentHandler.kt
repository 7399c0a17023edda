/*
 * Extends the shared recycler content handler so that pull-to-refresh on the Wi-Fi list matches
 * the current display state. Each override runs the base display change first and then sets
 * whether the refresh gesture is enabled. The gesture is enabled when content or the empty screen
 * is shown, and disabled while loading or while the error layout is showing.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi

import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.EmptyScreen
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler

class CameraSettingsWiFiListContentHandler(
    private val fragment: CameraSettingsWiFiListFragment,
    lifecycleOwner: LifecycleOwner,
    adapter: GroupieAdapter,
    rvContent: RecyclerView,
    pbLoading: ProgressBar,
    errorLayout: EmptyScreen,
    onErrorButtonClicked: () -> Unit,
) : RecyclerListContentHandler(
    lifecycleOwner,
    adapter,
    rvContent,
    errorLayout,
    pbLoading,
    errorAction = onErrorButtonClicked,
) {

    override fun showContent(isSecondarySyncInProgress: Boolean, content: List<Group>) {
        super.showContent(isSecondarySyncInProgress, content)
        fragment.binding.run {
            ptrWifiList.isEnabled = true
        }
    }

    override fun showEmpty() {
        super.showEmpty()
        fragment.binding.run {
            ptrWifiList.isEnabled = true
        }
    }

    /**
     * Disabled during loading so a pull cannot start a second sync while one is already running.
     */
    override fun showProgress() {
        super.showProgress()
        fragment.binding.run {
            ptrWifiList.isEnabled = false
        }
    }

    /**
     * The error layout has its own retry button wired to `errorAction`, so the pull gesture stays
     * off here.
     */
    override fun showError(error: Throwable) {
        super.showError(error)
        fragment.binding.run {
            ptrWifiList.isEnabled = false
        }
    }
}
