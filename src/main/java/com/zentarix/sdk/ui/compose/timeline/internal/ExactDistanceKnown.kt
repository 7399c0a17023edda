package com.zentarix.sdk.ui.compose.timeline.internal

import java.util.concurrent.CancellationException

/**
 * Helper exception that carries a known exact distance.
 */
internal class ExactDistanceKnown(val distance: Float) : CancellationException()
