/*
 * Subclasses SosWidgetProvider with an empty body, so it adds no behavior of its own.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget.single

import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetProvider

class SosSingleWidgetProvider : SosWidgetProvider()
