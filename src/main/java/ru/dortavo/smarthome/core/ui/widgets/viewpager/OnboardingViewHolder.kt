/*
 * Binds each page view to ItemOnboardingBinding once at construction, so every adapter rebind
 * reuses it.
 */
package ru.dortavo.smarthome.core.ui.widgets.viewpager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.databinding.ItemOnboardingBinding

class OnboardingViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val binding = ItemOnboardingBinding.bind(itemView)
}
