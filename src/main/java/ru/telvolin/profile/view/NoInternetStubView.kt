/*
 * Shows a no-internet stub: it inflates its layout into itself through a ThemedContext, checks
 * that four required child views are present, and binds the update button. Callers attach the
 * retry action through setOnUpdateClickListener, which only works once construction has succeeded.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.NoInternetBinding
import ru.telvolin.profile.utils.ThemedContext

class NoInternetStubView @JvmOverloads constructor(c: Context, attrs: AttributeSet? = null) : ConstraintLayout(ThemedContext(c), attrs) {

    private val binding: NoInternetBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.mts_profile_no_internet_view, this)
        val button = ViewBindings.findChildViewById<Button>(this, R.id.btn_update)
        // The first required child view that is missing from the inflated layout, if any
        val missingId = when {
            button == null -> R.id.btn_update
            ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.iv_stub) == null -> R.id.iv_stub
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_subtitle) == null -> R.id.tv_subtitle
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_title) == null -> R.id.tv_title
            else -> null
        }
        if (missingId != null) {
            // The message includes the full resource name of the missing view, which makes a
            // broken layout easy to find.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        // button cannot be null here, because the first branch of the when above would already
        // have thrown.
        binding = NoInternetBinding(this, button!!)
    }

    /**
     * The listener goes to the retry button held by the binding through the design library's
     * setOnSingleClickListener.
     */
    fun setOnUpdateClickListener(listener: View.OnClickListener) {
        binding.retryButton.setOnSingleClickListener(listener)
    }
}
