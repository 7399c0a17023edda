/*
 * Binds one carousel bubble: a title, an optional subtitle or card-type image, and one of three
 * icon layouts picked by the image type, and reports taps by adapter position. bind sets
 * selection, click handling, title and the subtitle row, then dispatches to loadCardIcon,
 * loadBaseIcon, loadSmallIcon or hideIcons. Each of those four helpers sets the visibility of all
 * four icon views, so a recycled holder does not keep icons from an earlier item. For any other
 * image type no icon view is touched. create inflates the layout for a new holder.
 */
package ru.telvolin.paysdkuikit.paymenttoolsbox.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.databinding.MtsPaySdkUikitBubbleBinding
import ru.telvolin.paysdkuikit.ext.getInteger
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.paymenttoolsbox.model.MtsPaySdkUiKitCarouselItemImageType

/**
 * ViewHolder для карусели
 * @param onItemClick - лямбда, вызывающая при клике на айтем
 * @param binding - разметка из mts_pay_sdk_uikit_bubble.xml
 */
internal class MtsPaySdkUiKitCarouselVH(
    private val binding: MtsPaySdkUikitBubbleBinding,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        title: String? = null,
        @StringRes titleResId: Int = 0,
        subtitle: String? = null,
        imageUrl: String? = null,
        @DrawableRes imageResId: Int = R.drawable.mts_pay_sdk_uikit_ic_sbp_unknown_bank,
        imageType: MtsPaySdkUiKitCarouselItemImageType,
        @DrawableRes cardTypeImageResId: Int? = null,
        isSelected: Boolean,
        isTitleExtended: Boolean = false,
        showBottomRightIcon: Boolean = false
    ) {
        with(binding) {
            root.isSelected = isSelected
            // layoutPosition is read when the tap happens, not when bind runs, so the reported
            // position stays current after items move without a rebind.
            root.setOnSingleClickListener { onItemClick(layoutPosition) }

            with(mtsPaySdkUiKitBubbleTextViewTitle) {
                // The line count comes from an integer resource: the extended count when
                // isTitleExtended is true, otherwise the small count.
                maxLines = getInteger(
                    if (isTitleExtended) R.integer.mts_pay_sdk_uikit_bubble_title_lines_extended else R.integer.mts_pay_sdk_uikit_bubble_title_lines_small
                )
                // A non-null title string wins over titleResId; the resource is only looked up
                // when title is null.
                text = title ?: context.getString(titleResId)
            }

            // Subtitle and card-type image share one slot. With a subtitle and a
            // cardTypeImageResId both given, only the subtitle shows and the card-type image is
            // hidden. With neither given, both are hidden.
            if (subtitle != null) {
                mtsPaySdkUiKitBubbleTextViewSubtitle.apply {
                    text = subtitle
                    visibility = View.VISIBLE
                }
                mtsPaySdkUiKitBubbleImageViewCardType.isGone = true
            } else if (cardTypeImageResId != null) {
                mtsPaySdkUiKitBubbleImageViewCardType.apply {
                    setImageResource(cardTypeImageResId)
                    visibility = View.VISIBLE
                }
                mtsPaySdkUiKitBubbleTextViewSubtitle.isGone = true
            } else {
                mtsPaySdkUiKitBubbleTextViewSubtitle.isGone = true
                mtsPaySdkUiKitBubbleImageViewCardType.isGone = true
            }

            when (imageType) {
                // For CARD_SKIN a missing URL has no resource fallback: all icon views are hidden
                // instead.
                MtsPaySdkUiKitCarouselItemImageType.CARD_SKIN -> if (imageUrl != null) loadCardIcon(url = imageUrl) else hideIcons()
                // BASE falls back to imageResId when imageUrl is null. imageResId defaults to the
                // unknown-bank drawable, which is also the error image for a failed URL load.
                MtsPaySdkUiKitCarouselItemImageType.BASE -> loadBaseIcon(
                    url = imageUrl,
                    imageResId = imageResId,
                    showBottomRightImage = showBottomRightIcon
                )

                MtsPaySdkUiKitCarouselItemImageType.SMALL_ICON -> loadSmallIcon(imageResId = imageResId)

                else -> {}
            }
        }
    }

    /**
     * Показать иконку для типа карусели CARD_SKIN.
     */
    private fun loadCardIcon(url: String) = binding.apply {
        // Настройка UI.
        with(mtsPaySdkUiKitBubbleImageViewCardIcon) {
            isVisible = true
        }
        mtsPaySdkUiKitBubbleImageViewBottomRightIcon.isGone = true
        mtsPaySdkUiKitBubbleImageViewBaseIcon.isGone = true
        mtsPaySdkUiKitBubbleImageViewSmallIcon.isGone = true
        // Загрузка изображения.
        Glide.with(mtsPaySdkUiKitBubbleImageViewCardIcon)
            .load(url)
            .into(mtsPaySdkUiKitBubbleImageViewCardIcon)
    }

    /**
     * Показать базовую иконку для типа карусели BASE.
     */
    private fun loadBaseIcon(
        url: String?,
        @DrawableRes imageResId: Int,
        showBottomRightImage: Boolean
    ) = binding.apply {
        // Настройка UI.
        mtsPaySdkUiKitBubbleImageViewCardIcon.isGone = true
        mtsPaySdkUiKitBubbleImageViewBaseIcon.isVisible = true
        mtsPaySdkUiKitBubbleImageViewSmallIcon.isGone = true
        // Загрузка изображения базовой иконки.
        if (url != null) {
            // Если приходит ссылка, грузим по ней.
            Glide.with(mtsPaySdkUiKitBubbleImageViewBaseIcon)
                .load(url)
                .error(R.drawable.mts_pay_sdk_uikit_ic_sbp_unknown_bank)
                .centerInside()
                .into(mtsPaySdkUiKitBubbleImageViewBaseIcon)
        } else {
            // Иначе показываем иконку из ресурсов.
            Glide.with(mtsPaySdkUiKitBubbleImageViewBaseIcon).clear(mtsPaySdkUiKitBubbleImageViewBaseIcon)
            // The Glide clear just before this line cancels any pending URL request for this
            // recycled view. Without it, a load started for an earlier item could finish later and
            // replace this resource image.
            mtsPaySdkUiKitBubbleImageViewBaseIcon.setImageResource(imageResId)
        }
        // Настройки дополнительной иконки.
        with(mtsPaySdkUiKitBubbleImageViewBottomRightIcon) {
            // The bottom-right image is always this token drawable; only its visibility changes,
            // following showBottomRightImage.
            setImageResource(R.drawable.mts_pay_sdk_uikit_ic_sbp_token)
            isVisible = showBottomRightImage
        }
    }

    /**
     * Скрыть все иконки, когда изображения нет.
     */
    private fun hideIcons() = binding.apply {
        // Clearing both Glide targets stops a request started for an earlier item from finishing
        // into these views after they are hidden.
        Glide.with(mtsPaySdkUiKitBubbleImageViewCardIcon).clear(mtsPaySdkUiKitBubbleImageViewCardIcon)
        Glide.with(mtsPaySdkUiKitBubbleImageViewBaseIcon).clear(mtsPaySdkUiKitBubbleImageViewBaseIcon)
        mtsPaySdkUiKitBubbleImageViewCardIcon.isGone = true
        mtsPaySdkUiKitBubbleImageViewBaseIcon.isGone = true
        mtsPaySdkUiKitBubbleImageViewBottomRightIcon.isGone = true
        mtsPaySdkUiKitBubbleImageViewSmallIcon.isGone = true
    }

    /**
     * Показать маленькую иконку для типа карусели SMALL_ICON.
     */
    private fun loadSmallIcon(
        @DrawableRes imageResId: Int
    ) = binding.apply {
        // Настройка UI.
        mtsPaySdkUiKitBubbleImageViewCardIcon.isGone = true
        mtsPaySdkUiKitBubbleImageViewBaseIcon.isGone = true
        mtsPaySdkUiKitBubbleImageViewBottomRightIcon.isGone = true
        // The small icon is set straight from a resource with no Glide call. Because the base view
        // is hidden rather than cleared here, a URL load still pending there from an earlier BASE
        // binding may complete into the hidden view.
        mtsPaySdkUiKitBubbleImageViewSmallIcon.isVisible = true
        // Загрузка иконки.
        mtsPaySdkUiKitBubbleImageViewSmallIcon.setImageResource(imageResId)
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: (Int) -> Unit): MtsPaySdkUiKitCarouselVH {
            // attachToRoot is false because RecyclerView attaches item views itself. The parent is
            // still passed so the layout parameters from the XML are applied.
            val binding = MtsPaySdkUikitBubbleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MtsPaySdkUiKitCarouselVH(binding, onItemClick)
        }
    }
}
