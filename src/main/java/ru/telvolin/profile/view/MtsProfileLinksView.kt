/*
 * Shows ServiceLink items as a vertical column of TextViews, one per item, and passes the tapped
 * link to the listener.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import ru.telvolin.profile.data.model.services.ServiceLink

/** A column of link titles; a tap hands the link to the listener. */
class MtsProfileLinksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var listener: ((ServiceLink) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Only the latest listener is kept.
     */
    fun setOnClickListener(listener: (ServiceLink) -> Unit) {
        this.listener = listener
    }

    fun setItems(items: List<ServiceLink>) {
        // Clears the old rows, so each call shows exactly the given list; an empty list leaves the
        // view empty.
        removeAllViews()
        items.forEach { link ->
            addView(TextView(context).apply {
                setText(link.name)
                // The listener is read at tap time, so one set after setItems still gets taps;
                // with none set, a tap does nothing.
                setOnClickListener { listener?.invoke(link) }
            })
        }
    }
}
