package ru.telvolin.support_chat.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout
import ru.telvolin.support_chat.screenWidth

@Suppress("DEPRECATION")
class CustomFlexBoxLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * A new item is moved to a new line when the current line already holds more than one item and
     * its mainSize exceeds the screen width.
     */
    override fun onNewFlexItemAdded(view: View?, index: Int, newIndex: Int, flexLine: FlexLine?) {

        if (view != null) {
            val parentWidth = view.context.screenWidth()
            if (flexLine != null) {
                val lineWidth = flexLine.mainSize
                val itemCount = flexLine.itemCount

                if (itemCount > 1 && parentWidth < lineWidth) {
                    val lp = view.layoutParams as? FlexboxLayout.LayoutParams
                    // Assigning the params back is what applies the wrap flag. Lines with a single
                    // item never wrap.
                    lp?.isWrapBefore = true
                    lp?.let { view.layoutParams = it }
                }
            }
        }

        // Runs in every case, including a null view or flexLine.
        super.onNewFlexItemAdded(view, index, newIndex, flexLine)
    }

}
