/*
 * Supplies the widget's Groupie groups as a Flow and is Closeable.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.widget

import com.xwray.groupie.Group
import kotlinx.coroutines.flow.Flow
import java.io.Closeable

interface InOutHomeWidgetHolder : Closeable {
    val content: Flow<List<Group>>
}
