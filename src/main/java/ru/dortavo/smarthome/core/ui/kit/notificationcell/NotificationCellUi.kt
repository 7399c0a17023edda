package ru.dortavo.smarthome.core.ui.kit.notificationcell

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemNotificationCellBinding

/**
 * One event cell of a notification or archive list: a titled event with its time, description
 * lines, a preview (one image or several), an optional right icon, a red dot while unviewed and a
 * check box in choose mode (isChosen not null).
 */
data class NotificationCellUi(
    val itemId: String?,
    val eventTime: String,
    val titleInfo: TitleInfo,
    val descriptionLines: List<String>,
    val isSelected: () -> Boolean = { false },
    val isChosen: (() -> Boolean)? = null,
    val onItemClick: (() -> Unit)? = null,
    val onRightIconClick: (() -> Unit)? = null,
    val previewUrl: String? = null,
    val previewIcons: List<IPreviewImage>? = null,
    @DrawableRes val previewPlaceholderResId: Int? = null,
    @DrawableRes val rightIcon: Int? = null,
    val isRightIconEnabled: Boolean = true,
    val isUnviewed: Boolean = false,
    val imageLoader: ImageLoader,
) : BindableItem<ItemNotificationCellBinding>() {

    data class TitleInfo(
        val title: String = "",
        @DrawableRes val icon: Int? = null,
        @ColorRes val iconColor: Int? = null,
    )

    override fun getLayout() = R.layout.item_notification_cell

    override fun initializeViewBinding(view: View) = ItemNotificationCellBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean = other is NotificationCellUi && other.itemId == itemId

    override fun hasSameContentAs(other: Item<*>): Boolean = other == this

    override fun ItemNotificationCellBinding.bindItem(position: Int, payloads: List<Any>) {
        root.isSelected = isSelected()

        tvNotificationEventName.text = titleInfo.title
        ivNotificationEventType.isVisible = titleInfo.icon != null
        titleInfo.icon?.let { ivNotificationEventType.setImageResource(it) }
        ivNotificationEventType.imageTintList = titleInfo.iconColor?.let {
            ColorStateList.valueOf(ContextCompat.getColor(root.context, it))
        }
        tvNotificationTime.text = eventTime
        tvNotificationDescription.text = descriptionLines.joinToString("\n")
        tvNotificationDescription.isVisible = descriptionLines.isNotEmpty()

        bindPreview()

        ivNotificationRightIcon.isVisible = rightIcon != null
        rightIcon?.let { ivNotificationRightIcon.setImageResource(it) }
        ivNotificationRightIcon.isEnabled = isRightIconEnabled
        // Left alone when null: a host item may have set its own listener on the icon.
        onRightIconClick?.let { click -> ivNotificationRightIcon.setOnClickListener { click() } }

        viewNotificationRedDot.isVisible = isUnviewed
        cbNotificationSelected.isVisible = isChosen != null
        cbNotificationSelected.isChecked = isChosen?.invoke() == true

        root.setOnClickListener(onItemClick?.let { click -> View.OnClickListener { click() } })
    }

    /**
     * Several preview icons go to the multiple view; one icon, the preview URL or the placeholder
     * go to the single preview, in that order. With none of them no preview shows.
     */
    private fun ItemNotificationCellBinding.bindPreview() {
        val icons = previewIcons.orEmpty()
        val isMultiple = icons.size > 1
        ivNotificationPreviewMultiple.isVisible = isMultiple
        if (isMultiple) {
            ivNotificationPreviewMultiple.bind(icons, imageLoader)
            ivNotificationPreview.isVisible = false
            return
        }
        val model: Any? = icons.firstOrNull()?.image ?: previewUrl
        ivNotificationPreview.isVisible = model != null || previewPlaceholderResId != null
        when {
            model != null -> imageLoader.with(ivNotificationPreview).load(model).centerCrop().apply {
                previewPlaceholderResId?.let { placeholder(it) }
            }.into(ivNotificationPreview)
            previewPlaceholderResId != null -> ivNotificationPreview.setImageResource(previewPlaceholderResId)
        }
    }
}
