package ru.dortavo.smarthome.features.sos.ui.appwidget.list

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.util.Size
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetProvider

/**
 * The list widget: like the single one, but it keeps each widget's minimum size, which
 * SosWidgetUpdaterImpl reads to choose the column count (and skips widgets without one).
 */
class SosListWidgetProvider : SosWidgetProvider() {

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        appWidgetIds?.forEach { id -> appWidgetManager?.getAppWidgetOptions(id)?.let { saveMinSize(it, id) } }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        newOptions?.let { saveMinSize(it, appWidgetId) }
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    private fun saveMinSize(options: Bundle, appWidgetId: Int) {
        featuresPreferencesStore.saveSosWidgetMinSize(
            Size(
                options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
                options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT),
            ),
            appWidgetId,
        )
    }
}
