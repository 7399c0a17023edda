/*
 * Feeds a fixed list of onboarding pages to a RecyclerView-based pager. Each page inflates
 * item_onboarding, gets the constructor's gravity once when it is created, and has its title,
 * description and image set again for each position it is bound to.
 */
package ru.dortavo.smarthome.core.ui.widgets.viewpager

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.getContext

class OnboardingAdapter(
    private val items: List<OnboardingItemUI>,
    private val gravity: Int = Gravity.CENTER
) : RecyclerView.Adapter<OnboardingViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false gives the view correct layout params while
        // leaving the attaching to RecyclerView.
        val view = inflater.inflate(
            R.layout.item_onboarding,
            parent,
            false
        )
        (view as? LinearLayout)?.gravity = gravity
        return OnboardingViewHolder(view)
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvOnboardingTitle.setText(item.title)
        holder.binding.tvOnboardingDescription.setText(item.description)
        holder.binding.ivOnboardingSlide.setImageDrawable(
            ResourcesProvider.getDrawableRes(holder.binding.getContext(), item.slide)
        )
    }
}
