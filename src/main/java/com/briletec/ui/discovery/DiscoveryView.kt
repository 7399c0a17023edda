package com.briletec.ui.discovery

import android.content.Context
import android.view.View
import com.briletec.utils.dp

/** The overlay the discovery renderers draw on; they share the radius of its inner (target) circle. */
class DiscoveryView(context: Context) : View(context) {
    companion object {
        /** Pixels. */
        val innerCircleRadius: Float get() = 40f.dp
    }
}
