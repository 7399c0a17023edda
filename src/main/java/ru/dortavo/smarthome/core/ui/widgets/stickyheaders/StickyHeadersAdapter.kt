package ru.dortavo.smarthome.core.ui.widgets.stickyheaders

import com.xwray.groupie.GroupieAdapter

/** A Groupie adapter whose [StickyItem] items are the sticky section headers. */
class StickyHeadersAdapter : GroupieAdapter() {
    fun isStickyHeader(position: Int): Boolean = getItem(position) is StickyItem
}
