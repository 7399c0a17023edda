/*
 * A Groupie list row that shows a number beside a text, with a subtitle under them. The subtitle
 * is shown or hidden by its own flag. The diff callbacks decide whether a row is the same item and
 * whether it must be rebound.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.common

import android.view.View

import androidx.core.view.isVisible

import com.xwray.groupie.Item

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemCameraNumberedTextBinding

class CameraNumberedTextUI(
    val number: Int,
    val text: CharSequence,
    val subtitle: CharSequence? = null,
    val isSubtitleVisible: Boolean = false
) : BindableItem<ItemCameraNumberedTextBinding>() {

    override fun initializeViewBinding(view: View) = ItemCameraNumberedTextBinding.bind(view)

    /**
     * Identity compares only number and text. Content also compares subtitle and isSubtitleVisible,
     * so a row that differs only in those is rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is CameraNumberedTextUI &&
            other.number == number &&
            other.text == text

    override fun hasSameContentAs(other: Item<*>): Boolean = other is CameraNumberedTextUI &&
            other.number == number &&
            other.text == text &&
            other.subtitle == subtitle &&
            other.isSubtitleVisible == isSubtitleVisible

    /**
     * Every view is set on each bind, so a recycled row keeps no values from an earlier item.
     */
    override fun ItemCameraNumberedTextBinding.bindItem(position: Int, payloads: List<Any>) {
        // The number is shown as its decimal string, so 3 becomes "3".
        numberTextView.text = number.toString()
        contentTextView.text = text
        contentSubtitle.text = subtitle
        // Visibility depends only on the flag and not on subtitle. A null subtitle with
        // isSubtitleVisible true shows an empty view, and false hides the view as GONE.
        contentSubtitle.isVisible = isSubtitleVisible
    }

    override fun getLayout(): Int = R.layout.item_camera_numbered_text
}
