package ru.dortavo.smarthome.core.ui.widgets.stickyheaders

/** Marks a list item as a section header that stays pinned at the top while its section scrolls. */
interface StickyItem
