/*
 * Names the two directions along the time axis, as used by load-state item keys.
 */
package com.zentarix.sdk.ui.compose.timeline

enum class TimeDirection { Backward, Forward }
