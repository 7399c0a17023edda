/*
 * View model for the door opener control screen: it reads device ids from its argument bundle,
 * passes them to the injected content holder and exposes that holder's flows to the view. List
 * content and sync are delegated to the holder, while this class adds derived flows and
 * navigation. obtainArguments must run before openSettings, because mtsId is set only there.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens

class DoorOpenerControlViewModel @Inject constructor(
    private val contentHolder: DoorOpenerControlContentHolder
) : BaseViewModel(), ContentHolder<List<Group>> by contentHolder, Sync<Unit> by contentHolder {

    private lateinit var mtsId: String
    private lateinit var landedexId: String

    /**
     * True whenever the latest event's content is null.
     */
    val shouldShowEmptyMessage: Flow<Boolean>
        get() = contentHolder.eventsState.map { event -> event.content == null }

    val showPaginationLoading: Flow<Boolean>
        get() = contentHolder.isPaginationLoading

    val toolBarState: Flow<Pair<String, String>>
        get() = contentHolder.toolbarState

    /**
     * Emits whenever progress turns false, including a first state that is already not in
     * progress; distinctUntilChanged keeps repeated false states from emitting again.
     */
    val hideRefreshEvent: Flow<Unit>
        get() = state
            .map { it.isInProgress }
            .distinctUntilChanged()
            .filter { isInProgress -> !isInProgress }
            .map { }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A null bundle throws here, and a missing "data" entry throws at the cast below.
        requireNotNull(arguments)
        // The typed getParcelable overload exists only from API 33.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("data", DoorOpenerScreens.DoorOpenerControl.Arguments::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("data")
        }
        (parcelable!! as DoorOpenerScreens.DoorOpenerControl.Arguments).let {
            mtsId = it.deviceMtsId
            landedexId = it.deviceLandedexId
            contentHolder.setDeviceIds(mtsId, landedexId)
        }
    }

    fun loadNextPage() {
        contentHolder.loadNextPage()
    }

    fun openSettings() {
        router.navigateTo(DoorOpenerScreens.DoorOpenerSettings(mtsId))
    }
}
