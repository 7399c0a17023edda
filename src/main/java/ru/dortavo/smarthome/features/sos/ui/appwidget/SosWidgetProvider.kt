/*
 * Handles the SOS home-screen widget's system broadcasts. onUpdate queues periodic background
 * refreshes. A change to a widget's size options starts one immediate refresh on the injected
 * coroutine scope. A tap broadcast opens AppActivity carrying the tapped SOS action, and removing
 * the last widget cancels the queued work. onReceive injects the fields before super dispatches to
 * the other callbacks, so those callbacks depend on that order.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.sos.SosComponentHolder
import ru.dortavo.smarthome.features.sos.di.SosComponent
import ru.dortavo.smarthome.features.sos.domain.UpdateSosWidgetUseCase
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosWidgetMapper

import timber.log.Timber

open class SosWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var featuresPreferencesStore: FeaturesPreferencesStore

    @Inject
    lateinit var scheduler: SosWidgetUpdateScheduler

    @Inject
    lateinit var updateSosWidgetUseCase: UpdateSosWidgetUseCase

    @Inject
    lateinit var mapper: SosWidgetMapper

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // The widget ids are ignored, and the scheduler keeps any existing schedule, so repeated
        // updates do not restart the period.
        scheduler.scheduleWidgetUpdate()
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // A null bundle skips the refresh, but the bundle's contents are never read, since the use
        // case rebuilds the whole widget.
        newOptions ?: return
        coroutineScope.launchSuspendCatching(
            onFailure = {
                Timber.e(it)
            }
        ) {
            // A null context ends the coroutine without calling the use case, and a thrown error
            // only reaches the log through onFailure.
            updateSosWidgetUseCase(context ?: return@launchSuspendCatching, immediate = true)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Every widget callback comes through here, so the fields are injected first (not in init: a manifest
        // receiver may be built before the app's onCreate sets up the graph; Robolectric builds them at install).
        // If the holder does not return a SosComponent, nothing is injected and the first use of any lateinit
        // field throws.
        (SosComponentHolder.get() as? SosComponent)?.inject(this)
        // The extras are mapped into a list of actions, and the first whose locationId equals the
        // KEY_LOCATION_ID extra is picked. Missing extras or no match leave sosAction null.
        if (intent?.action == SOS_TAP_ACTION) {
            val sosAction = intent.extras
                ?.let { mapper.toActions(it) }
                ?.firstOrNull { it.locationId == intent.getStringExtra(KEY_LOCATION_ID) }

            val startIntent = Intent(context, AppActivity::class.java)
            // NEW_TASK is needed to start an activity from a receiver context. CLEAR_TOP with
            // SINGLE_TOP reuses a running AppActivity instead of stacking a new one.
            startIntent.addFlags(FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK)

            sosAction?.let { startIntent.putExtras(mapper.toBundle(it)) }

            context?.startActivity(startIntent)
        }
        // Called after the tap handling so the standard widget actions still reach onUpdate,
        // onDisabled and the other callbacks.
        super.onReceive(context, intent)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        scheduler.cancelWork()
    }

    companion object {
        /**
         * The tap intent must use this action and put the location id under KEY_LOCATION_ID for
         * the action lookup to match.
         */
        const val SOS_TAP_ACTION = "ru.dortavo.smarthome.features.sos.SOS_TAP_ACTION"
        const val KEY_LOCATION_ID = "KEY_LOCATION_ID"
    }
}
