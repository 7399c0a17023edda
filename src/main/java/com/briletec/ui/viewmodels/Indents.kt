package com.briletec.ui.viewmodels

/** Margins in pixels around a view; null leaves that side as it is. */
data class Indents(val start: Int? = null, val top: Int? = null, val end: Int? = null, val bottom: Int? = null)
