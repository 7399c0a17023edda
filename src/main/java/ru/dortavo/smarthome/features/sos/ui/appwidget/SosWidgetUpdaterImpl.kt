/*
 * Redraws every placed SOS home-screen widget from a map of SOS statuses to locations. updateViews
 * asks AppWidgetManager for the ids of both widget providers. Single widgets are built from the
 * first map entry, turned into a SosAppWidgetState by the mapper. List widgets are built from the
 * whole map plus a minimum size kept in FeaturesPreferencesStore. List widgets pass their entries
 * to SosWidgetListService through an intent extra and route item taps through one broadcast
 * template, while single widgets open AppActivity directly.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Size
import android.view.View
import android.widget.RemoteViews

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.push.data.PushAction
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosAppWidgetState
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosWidgetMapper
import ru.dortavo.smarthome.features.sos.ui.appwidget.list.SosListWidgetProvider
import ru.dortavo.smarthome.features.sos.ui.appwidget.list.SosWidgetListService
import ru.dortavo.smarthome.features.sos.ui.appwidget.single.SosSingleWidgetProvider

internal class SosWidgetUpdaterImpl(
    private val mapper: SosWidgetMapper,
    private val featuresPreferencesStore: FeaturesPreferencesStore,
    private val resourcesProvider: ResourcesProvider
) : SosWidgetUpdater {

    private companion object {
        /**
         * Extra key under which the serialized button entries are put on the SosWidgetListService
         * intent.
         */
        const val KEY_SOS_BUTTONS_LIST_DATA = "KEY_SOS_BUTTONS_LIST_DATA"
    }

    override fun updateViews(context: Context, sosButtons: Map<SosStatus, Location?>) {
        val appWidgetManager = AppWidgetManager.getInstance(context)

        for (appWidgetId in appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                SosSingleWidgetProvider::class.java,
            )
        )) {
            adjustSmallView(context, sosButtons, appWidgetManager, appWidgetId)
        }

        for (appWidgetId in appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                SosListWidgetProvider::class.java,
            )
        )) {
            // A list widget with no stored minimum size is not redrawn on this pass, because its
            // column count depends on that width.
            val minSize = featuresPreferencesStore.getSosWidgetMinSize(appWidgetId) ?: continue
            adjustLargeView(context, minSize, sosButtons, appWidgetManager, appWidgetId)
        }
    }

    /**
     * A null map selects the error background and warning text, and an empty map shows the prompt
     * view instead; a non-empty map hides both.
     */
    private fun adjustLargeView(
        context: Context,
        minSize: Size,
        sosButtons: Map<SosStatus, Location?>?,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // One tap action per entry, in the map's iteration order.
        val tapActions = sosButtons?.map {
            mapper.toAppWidgetState(it.toPair()).tapAction
        }
        // Pairs of location name and the tap action of that location; null for locations without an id
        val buttons = sosButtons?.map {
            val location = it.value
            val id = location?.id
            if (id == null) {
                null
            } else {
                // The action is matched by location id, so entries sharing an id all get the first
                // matching action.
                val action = tapActions?.find { action -> action.locationId == id }?.action
                Pair(location?.name, action)
            }
        }

        val serviceIntent = Intent(context, SosWidgetListService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Entries become "name=action" joined with ", ", and an entry without a location id
            // becomes "null=null"; a null map puts a null extra.
            putExtra(KEY_SOS_BUTTONS_LIST_DATA, buttons?.joinToString { "${it?.first}=${it?.second}" })
            // Using the intent's own URI as its data makes intents for different widget ids
            // unequal under Intent.filterEquals, so each widget gets its own adapter rather than a
            // shared one.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }

        val layout = R.layout.sos_widget_large_layout
        val views = RemoteViews(context.packageName, layout)
        views.setRemoteAdapter(R.id.grid_sos_widget, serviceIntent)
        // Two columns only when the stored width is strictly greater than the integer resource; a
        // width equal to it still gives one column.
        views.setInt(
            R.id.grid_sos_widget,
            "setNumColumns",
            if (minSize.width > resourcesProvider.getInt(R.integer.sos_widget_one_column_list_width)) 2 else 1
        )

        val backgroundImage = when {
            sosButtons == null -> R.drawable.img_sos_widget_bg_large_error
            else -> R.drawable.img_sos_widget_bg_large_active
        }
        views.setImageViewResource(R.id.iv_sos_widget_large_background, backgroundImage)

        val serviceNotChosenVisibility = when {
            sosButtons?.isEmpty() == true -> View.VISIBLE
            else -> View.GONE
        }
        views.setViewVisibility(R.id.tv_sos_widget_large_button, serviceNotChosenVisibility)

        val errorVisibility = when {
            sosButtons == null -> View.VISIBLE
            else -> View.GONE
        }
        views.setViewVisibility(R.id.tv_sos_widget_large_warning, errorVisibility)

        val templateIntent = Intent(context, SosListWidgetProvider::class.java).apply {
            action = "ru.dortavo.smarthome.features.sos.SOS_TAP_ACTION"
            // The template carries the bundle of all tap actions; each grid item's fill-in intent
            // is merged into it when tapped.
            putExtras(mapper.toBundle(tapActions.orEmpty()))
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            templateIntent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setPendingIntentTemplate(R.id.grid_sos_widget, pendingIntent)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun adjustSmallView(
        context: Context,
        sosButtons: Map<SosStatus, Location?>,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val layout = R.layout.sos_single_widget_layout
        val views = RemoteViews(context.packageName, layout)
        // Only the first entry in the map's iteration order is shown; an empty map passes null to
        // the mapper.
        val button = sosButtons.entries.firstOrNull()?.toPair()
        val state = mapper.toAppWidgetState(button)

        adjustSmallViews(context, state, views)
        setupClickIntent(context, views, state.tapAction)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun adjustSmallViews(context: Context, state: SosAppWidgetState, views: RemoteViews) {
        // Active shows its own text, Alarm shows the alarm string, and Error gets null, which
        // clears the text view.
        val locationName = (state as? SosAppWidgetState.Active)?.text
            ?: (context.getString(R.string.sos_widget_alarm).takeIf { state is SosAppWidgetState.Alarm })
        views.setTextViewText(R.id.tv_sos_widget_location, locationName)

        val backgroundImage = when (state) {
            is SosAppWidgetState.Active -> R.drawable.img_sos_widget_bg_small_active
            is SosAppWidgetState.Alarm -> R.drawable.img_sos_widget_bg_small_alarm
            is SosAppWidgetState.Error -> R.drawable.img_sos_widget_bg_small_error
        }
        views.setImageViewResource(R.id.iv_sos_widget_background, backgroundImage)

        val locationNameVisibility = if (state is SosAppWidgetState.Error) View.GONE else View.VISIBLE
        views.setViewVisibility(R.id.tv_sos_widget_location, locationNameVisibility)

        val errorState = state as? SosAppWidgetState.Error
        // Within Error the icon and the description are exclusive: the icon shows only when no
        // description is needed, and other states hide both.
        val errorIconVisibility = if (errorState == null || errorState.needDescription) View.GONE else View.VISIBLE
        views.setViewVisibility(R.id.iv_sos_widget_warning, errorIconVisibility)

        val errorDescriptionVisibility = if (errorState?.needDescription == true) View.VISIBLE else View.GONE
        views.setViewVisibility(R.id.tv_sos_widget_warning, errorDescriptionVisibility)
    }

    private fun setupClickIntent(context: Context, views: RemoteViews, action: PushAction.SosWidgetTapAction) {
        val resultIntent = Intent(context, AppActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing AppActivity at the top
            // of its task instead of stacking a new one, and NEW_TASK is needed to start an
            // activity from outside an activity context.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
            putExtras(mapper.toBundle(action))
        }
        views.setOnClickPendingIntent(
            R.id.rl_sos_widget,
            PendingIntent.getActivity(
                context,
                0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }
}
