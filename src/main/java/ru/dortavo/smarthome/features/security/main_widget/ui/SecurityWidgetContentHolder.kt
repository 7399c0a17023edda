package ru.dortavo.smarthome.features.security.main_widget.ui

import com.xwray.groupie.Group

import java.io.Closeable

import ru.dortavo.smarthome.core.ui.content.BaseContentHolder

/**
 * It is also Closeable, so whoever owns it should call close() when done.
 */
internal abstract class SecurityWidgetContentHolder : BaseContentHolder<List<Group>>(false), Closeable {
    abstract fun changeCacheRefreshingState(isRefreshing: Boolean)

}
