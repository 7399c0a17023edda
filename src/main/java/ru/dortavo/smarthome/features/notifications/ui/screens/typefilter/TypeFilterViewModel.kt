/*
 * Holds the state of the notification type picker as a list of rows in a StateFlow.
 * obtainArguments reads the Args parcel under "data" and maps each TypeFilter to a row labelled
 * with a localized string. A toggle from a row rewrites the matching entry and sends an analytics
 * event. setFilter maps the rows back to TypeFilter by label and returns them through the router
 * under the stored request code. getRequestCode must run before setFilter, or no result is
 * delivered.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.typefilter

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.notifications.domain.NotificationsFilterType
import ru.dortavo.smarthome.features.notifications.ui.NotificationsScreens
import ru.dortavo.smarthome.features.notifications.ui.screens.analytics.NotificationsAnalyticsEventMapper

class TypeFilterViewModel @Inject constructor(
	private val notificationsAnalyticsEventMapper: NotificationsAnalyticsEventMapper,
	private val analyticsEventTracker: AnalyticsEventTracker,
	private val resourcesProvider: ResourcesProvider
) : BaseViewModel() {

	/**
	 * Stays null until getRequestCode runs; while null, setFilter sends no result.
	 */
	private var requestCode: Int? = null

	private val _filters = MutableStateFlow<List<TypeFilterUi>>(emptyList())
	val filters: Flow<List<TypeFilterUi>> = _filters

	override fun obtainArguments(arguments: Bundle?) {
		super.obtainArguments(arguments)
		arguments?.let { bundle ->
			// The typed getParcelable overload exists only since API 33
			val args: NotificationsScreens.ChooseType.Args? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				bundle.getParcelable("data", NotificationsScreens.ChooseType.Args::class.java)
			} else {
				@Suppress("DEPRECATION")
				bundle.getParcelable("data")
			}
			args?.let {
				// Replaces the whole list; a missing bundle or Args leaves the previous list in
				// place, empty at first.
				_filters.value = it.filters.map { filter -> filter.toUi() }
			}
		}
	}

	fun setFilter() {
		// The round trip depends on each type having a distinct label; see toNotification.
		val data = _filters.value.map { it.toNotification() }
		val args = bundleOf("data" to NotificationsScreens.ChooseType.Args(data))
		// The analytics event below is sent even when there is no request code and no result goes
		// out.
		requestCode?.let { router.setResult(it, Activity.RESULT_OK, args) }
		analyticsEventTracker.trackEvent(
			"uvedomleniya",
			"pokazat",
			"button_tap",
			null,
			"uvedomleniya-tap-pokazat-tip",
			"/sobytiya",
			eventContent = "tip",
		)
	}

	fun getRequestCode(arguments: Bundle?) {
		requestCode = router.getRequestCode(arguments)
	}

	/**
	 * Rows are matched by display label, so every row with that label changes. Setting the same
	 * value produces an equal list, because copy keeps the same onCheck, and StateFlow does not
	 * re-emit an equal value.
	 */
	private fun changeSelect(type: String, isChecked: Boolean) {
		_filters.value = _filters.value.map {
			if (it.typeName == type)
				it.copy(isChecked = isChecked)
			else it
		}
		// Label and action for the event are derived from the label string, not from the enum.
		val iconLabel = notificationsAnalyticsEventMapper.notificationsTapEventLabel(type)
		val action = notificationsAnalyticsEventMapper.notificationsTapEventName(type)
		analyticsEventTracker.trackEvent(
			"uvedomleniya",
			iconLabel,
			"checkbox_tap",
			null,
			action,
			"/sobytiya",
			eventContent = "tip",
		)
	}

	/**
	 * Only SCRIPT rows are flagged isSoon, so only they stay untouchable in the list.
	 */
	private fun TypeFilter.toUi(): TypeFilterUi {
		return TypeFilterUi(
			typeName = getFilterTypeText(type),
			isChecked = isChecked,
			isSoon = type == NotificationsFilterType.SCRIPT
		) { typeName, checked ->
			changeSelect(typeName, checked)
		}
	}

	private fun TypeFilterUi.toNotification(): TypeFilter {
		// Reverse lookup by label; first throws NoSuchElementException if no enum entry produces
		// this text.
		val filterType = NotificationsFilterType.entries.first { getFilterTypeText(it) == typeName }
		return TypeFilter(filterType, isChecked)
	}

	/**
	 * The when is exhaustive, so a new NotificationsFilterType entry will not compile until it
	 * gets a label here.
	 */
	private fun getFilterTypeText(filterType: NotificationsFilterType): String = when (filterType) {
		NotificationsFilterType.SECURITY -> resourcesProvider.getString(ru.dortavo.smarthome.R.string.notifications_safty)
		NotificationsFilterType.VIDEO -> resourcesProvider.getString(ru.dortavo.smarthome.R.string.notifications_cameras)
		NotificationsFilterType.SOCKET -> resourcesProvider.getString(ru.dortavo.smarthome.R.string.notifications_sockets)
		NotificationsFilterType.LIGHT -> resourcesProvider.getString(ru.dortavo.smarthome.R.string.notifications_light)
		NotificationsFilterType.SCRIPT -> resourcesProvider.getString(ru.dortavo.smarthome.R.string.notifications_scripts)
	}

}
