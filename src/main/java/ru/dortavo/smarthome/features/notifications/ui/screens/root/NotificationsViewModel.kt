/*
 * View model for the notifications screen that forwards list content, sync and pagination to
 * NotificationsContentHolder through interface delegation and plain calls. It keeps the chosen
 * type filters and period in state flows and sends analytics events. The type filters come back
 * from a separate chooser screen opened with router.startForData, and the returned bundle
 * overwrites _typeFilters. A period change goes both into _periodFilter and to the content holder,
 * in that order.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.root

import android.os.Build
import android.os.Bundle
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.telvolin.design.model.CalendarResult
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.notifications.domain.NotificationsFilterType
import ru.dortavo.smarthome.features.notifications.ui.NotificationsScreens
import ru.dortavo.smarthome.features.notifications.ui.screens.typefilter.TypeFilter

class NotificationsViewModel @Inject constructor(
    private val contentHolder: NotificationsContentHolder,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel(), ContentHolder<List<Group>> by contentHolder, Sync<Unit> by contentHolder {

    /**
     * Stays null until the chooser returns a result. While it is null, typeFilters emits nothing
     * because of filterNotNull, and showTypeFilter opens the chooser with filtersDefault instead.
     */
    private val _typeFilters = MutableStateFlow<List<TypeFilter>?>(null)

    // Only the checked filters are emitted.
    val typeFilters: Flow<List<TypeFilter>>
        get() = _typeFilters.filterNotNull().map { it.filter { filter -> filter.isChecked } }

    /**
     * Holds the last period passed to setPeriodFilter. A null value means the period has been
     * cleared.
     */
    private val _periodFilter = MutableStateFlow<CalendarResult?>(null)
    val periodFilter: StateFlow<CalendarResult?> = _periodFilter.asStateFlow()

    /**
     * Each access to this getter asks the holder again for its pagination-loading flow.
     */
    val showPaginationLoading: Flow<Boolean>
        get() = contentHolder.isPaginationLoading()

    fun isFilterSet(): Boolean = contentHolder.isFilterSet()

    fun back() {
        router.back()
    }

    /**
     * Every event sent from this class reports the same screen path, "/sobytiya".
     */
    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/sobytiya")
    }

    fun trackEventShowCalendar() {
        analyticsEventTracker.trackEvent(
            "uvedomleniya",
            "period",
            "filter_tap",
            null,
            "uvedomleniya-tap-period",
            "/sobytiya",
        )
    }

    /**
     * Sends the same category and screen path as the other events, plus eventContent "period".
     */
    fun trackEventCalendarOnResetClick() {
        analyticsEventTracker.trackEvent(
            "uvedomleniya",
            "primenit",
            "button_click",
            null,
            "uvedomleniya-click-primenit-period",
            "/sobytiya",
            eventContent = "period",
        )
    }

    fun showTypeFilter() {
        analyticsEventTracker.trackEvent(
            "uvedomleniya",
            "tip",
            "filter_tap",
            null,
            "uvedomleniya-tap-tip",
            "/sobytiya",
        )
        // Hands the chooser the current selection, or the all-unchecked defaults if there is none
        // yet. The callback reads the result Args from the key "data".
        router.startForData(NotificationsScreens.ChooseType(NotificationsScreens.ChooseType.Args(_typeFilters.value
            ?: filtersDefault()))) { bundle: Bundle? ->
            if (bundle != null) {
                // On API 33 and above the typed getParcelable overload is used; older versions
                // fall back to the deprecated untyped call.
                val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("data", NotificationsScreens.ChooseType.Args::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<NotificationsScreens.ChooseType.Args>("data")
                }
                // A null bundle or missing Args leaves the previous selection untouched.
                if (args != null) {
                    _typeFilters.value = args.filters
                }
            }
        }
    }

    fun loadNextPage() {
        contentHolder.loadNextPage()
    }

    /**
     * needSync defaults to false and is passed unchanged to the holder.
     */
    fun setPeriodFilter(
        period: CalendarResult?,
        needSync: Boolean = false,
    ) {
        _periodFilter.value = period
        contentHolder.setPeriodFilter(period, needSync)
    }

    /**
     * Only forwards to the holder; it changes neither _typeFilters nor the typeFilters flow.
     */
    fun setTypeFilter(typeFilters: List<TypeFilter>) {
        contentHolder.setTypeFilter(typeFilters)
    }

    fun convertDateForPeriodChip(date: Long?): String {
        return contentHolder.convertDateForPeriodChip(date)
    }

    /**
     * Builds one TypeFilter per NotificationsFilterType value in enum order, each with isChecked
     * false in both branches. Exposed through typeFilters, this list would emit as empty.
     */
    private fun filtersDefault(): List<TypeFilter> {
        return buildList {
            NotificationsFilterType.values().forEach { filterType ->
                if (filterType == NotificationsFilterType.VIDEO) {
                    add(TypeFilter(filterType, false))
                } else {
                    add(TypeFilter(filterType, false))
                }
            }
        }
    }
}
