/*
 * View type codes that rows report and onCreateViewHolder uses to choose a layout.
 */
package ru.telvolin.design

internal const val BULLETED_TITLE_VIEW_TYPE = 0

internal const val NUMBERED_TITLE_VIEW_TYPE = 1

internal const val SUBTITLE_VIEW_TYPE = 2

internal const val CHILD_VIEW_TYPE = 3
