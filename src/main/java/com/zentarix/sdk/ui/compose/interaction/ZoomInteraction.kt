package com.zentarix.sdk.ui.compose.interaction

import androidx.compose.foundation.interaction.Interaction

/**
 * Stop and Cancel carry their Start, so a collector can pair each end with the exact start it
 * recorded.
 */
public sealed interface ZoomInteraction : Interaction {

    /**
     * An interaction that represents the start of a zoom action.
     * */
    public class Start : ZoomInteraction

    /**
     * An interaction that represents the stop of a zoom action.
     * @param start The corresponding [Start] zoom interaction.
     * */
    public class Stop(public val start: Start) : ZoomInteraction

    /**
     * An interaction that represents the cancellation of a zoom action.
     * @param start The corresponding [Start] zoom interaction.
     * */
    public class Cancel(public val start: Start) : ZoomInteraction
}
