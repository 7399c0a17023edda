/*
 * Supplies the rows of an SOS home-screen widget list. The service hands the host a new factory
 * for each request, and that factory loads SOS status and location pairs in the injected coroutine
 * scope and renders one row per pair. Each finished load is reduced to a fingerprint; only a
 * changed fingerprint replaces the items and count and pushes the full map to the widget updater.
 * getViewAt can block on a running load when the host asks for a row beyond the items loaded so
 * far.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.sos.SosComponentHolder
import ru.dortavo.smarthome.features.sos.di.SosComponent
import ru.dortavo.smarthome.features.sos.domain.GetSosWidgetDataUseCase
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdater
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosAppWidgetState
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosWidgetMapper

/** Сервис для фабрики, предоставляющей список значений для отображения в SOS виджете */
internal class SosWidgetListService : RemoteViewsService() {

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var getSosWidgetDataUseCase: GetSosWidgetDataUseCase

    @Inject
    lateinit var dataScope: CoroutineScope

    @Inject
    lateinit var sosWidgetUpdater: SosWidgetUpdater

    @Inject
    lateinit var mapper: SosWidgetMapper

    @Inject
    lateinit var featuresPreferencesStore: FeaturesPreferencesStore

    /**
     * Injection runs in the constructor; if the holder's component is not a SosComponent, the safe
     * cast gives null, nothing is injected and every lateinit field throws on first access.
     */
    init {
        (SosComponentHolder.get() as? SosComponent)?.inject(this)
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return SosWidgetListViewsFactory()
    }

    inner class SosWidgetListViewsFactory : RemoteViewsFactory {

        private var items: List<Pair<SosStatus, Location?>> = emptyList()

        private var count: Int = 0

        private var lastData: String? = null

        private var fetchJob: Job? = null

        override fun onCreate() {
            // The count is seeded from the stored subscription count so the host can ask for rows
            // before the first load ends; a successful changed load overwrites it with the loaded
            // size.
            count = featuresPreferencesStore.getSosSubscriptionsCount()
            fetchData(firstRun = true)
        }

        override fun onDataSetChanged() = fetchData(firstRun = false)

        override fun onDestroy() {
            items = emptyList()
        }

        override fun getCount() = count

        override fun getViewAt(position: Int): RemoteViews = RemoteViews(
            packageName,
            R.layout.sos_widget_item_layout
        ).apply {
            if ((position >= items.size)) {
                // Ждём завершения текущей загрузки данных, если она идёт
                runBlocking {
                    // With no load ever started, join is skipped; otherwise this thread waits for
                    // the current job before the bound is checked again.
                    fetchJob?.join() ?: return@runBlocking
                }
                if ((position >= items.size)) return this
            }
            // An index still past the loaded items returns the bare item layout without texts or
            // click intent.
            val (status, location) = items.getOrNull(position) ?: return this

            val state = mapper.toAppWidgetState(status to location)
            val locationName = location?.name ?: getString(R.string.sos_widget_default_location_name)
            setTextViewText(R.id.tv_sos_widget_item_location, locationName)

            // Active shows the fixed active text only while the service is active, otherwise the
            // state's own text; Error is labelled as needing payment.
            val statusText = when (state) {
                is SosAppWidgetState.Active -> {
                    if (state.isServiceActive) {
                        getString(R.string.sos_widget_active)
                    } else {
                        state.text
                    }
                }

                is SosAppWidgetState.Alarm -> getString(R.string.sos_widget_alarm)

                is SosAppWidgetState.Error -> getString(R.string.sos_widget_need_payment)
            }

            setTextViewText(R.id.tv_sos_widget_item_status, statusText)

            setViewVisibility(
                R.id.iv_sos_widget_item_warning, when (state) {
                    is SosAppWidgetState.Error -> View.VISIBLE
                    else -> View.GONE
                }
            )

            // The fill-in intent carries only the location id, a null string when the location is
            // null, and is merged into the row's click template on tap.
            val intent = Intent()
            val extras = Bundle().apply {
                putString("KEY_LOCATION_ID", location?.id)
            }
            intent.putExtras(extras)

            setOnClickFillInIntent(R.id.ll_sos_widget_item, intent)
        }

        override fun getLoadingView() = null

        override fun getViewTypeCount() = 1

        override fun getItemId(position: Int): Long {
            // Row ids are the subscription id's hash widened to Long, and 0 for positions outside
            // the items.
            return items.getOrNull(position)?.first?.subscriptionId?.hashCode()?.toLong() ?: 0
        }

        override fun hasStableIds() = true

        private fun fetchData(firstRun: Boolean) {
            fetchJob = dataScope.launchSuspendCatching(
                { data: Map<SosStatus, Location> ->
                    val currentTimes = data.entries.joinToString { "${it.key}=${it.value.id}" }
                    // A fingerprint equal to the previous one ends here, so items, count and the
                    // widget views stay untouched.
                    if (currentTimes == lastData) return@launchSuspendCatching
                    lastData = currentTimes

                    items = data.entries.map { it.key to it.value }
                    count = items.size

                    sosWidgetUpdater.updateViews(appContext, data)
                }
            ) {
                // firstRun is passed to the use case: true from onCreate, false on each data-set
                // change.
                getSosWidgetDataUseCase(firstRun)
            }
        }
    }
}
