/*
 * A Groupie list item that draws one carousel banner and forwards its clicks to callbacks. The
 * full bind sets the listeners, background and title, then shows exactly one badge variant and
 * hides the other badge views. When two items share the same type, getChangePayload compares their
 * countdown strings. If only the countdown changed, the payload bind rewrites the counter text.
 * Because isSameAs accepts any banner item, the adapter tells banners apart only by comparing
 * their content.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.model

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerBadgeParams
import ru.dortavo.smarthome.features.bannerscarousel.impl.R
import ru.dortavo.smarthome.features.bannerscarousel.impl.databinding.ItemCarouselBannerBinding

/**
 * UI model for BannersCarousel item
 *
 * @param data - data for item
 *
 */
data class BannersCarouselItemUi(
    val data: CarouselBannerStateUi,
    private val imageLoader: ImageLoader,
    private val onClick: (CarouselBannerStateUi) -> Unit,
    private val onCloseClick: (CarouselBannerStateUi) -> Unit,
) : BindableItem<ItemCarouselBannerBinding>() {
    /**
     * super delegates to the full bind, so the whole item is redrawn first. A String payload from
     * getChangePayload then overwrites the counter text; it does not change visibility, so a
     * hidden counter stays hidden.
     */
    override fun bind(viewBinding: ItemCarouselBannerBinding, position: Int, payloads: List<Any>) {
        super.bind(viewBinding, position, payloads)
        (payloads.firstOrNull() as? String)?.let { activeUntil ->
            viewBinding.tvCarouselBannerBadgeCounter.text = activeUntil
        }
    }

    override fun bind(viewBinding: ItemCarouselBannerBinding, position: Int) {
        // Both the whole card and the badge button report the same onClick with this item's data.
        viewBinding.root.setOnSingleClickListener(listener = { onClick(data) })
        imageLoader.with(viewBinding.ivCarouselBannerBackground)
            .load(data.backgroundUrl)
            .placeholder(R.drawable.pic_placeholder_blurred)
            .into(viewBinding.ivCarouselBannerBackground)
        viewBinding.tvCarouselBannerTitle.text = data.bannerTitle
        viewBinding.ibCarouselBannerClose.setOnSingleClickListener(listener = { onCloseClick(data) })
        viewBinding.btnCarouselBanner.setOnSingleClickListener(listener = { onClick(data) })
        // Views are recycled, so each branch sets visibility on the badge views it does not use;
        // the button branch hides every badge view except the button.
        when (val badge = data.badgeParams) {
            is CarouselBannerBadgeParamsUi.CarouselBannerButtonBadgeParamsUi -> {
                viewBinding.llCarouselBannerBadge.hide()
                viewBinding.tvCarouselBannerBadgeCounter.hide()
                viewBinding.btnCarouselBanner.show()
                viewBinding.ivCarouselBannerBadge.hide()
                viewBinding.btnCarouselBanner.setTypeState(badge.buttonType)
                viewBinding.btnCarouselBanner.text = badge.buttonTitle
            }

            is CarouselBannerBadgeParamsUi.CarouselBannerLogoBadgeParamsUi -> {
                viewBinding.llCarouselBannerBadge.hide()
                viewBinding.tvCarouselBannerBadgeCounter.hide()
                viewBinding.btnCarouselBanner.hide()
                viewBinding.ivCarouselBannerBadge.show()
                imageLoader.with(viewBinding.ivCarouselBannerBadge)
                    .load(badge.logoUrl)
                    .into(viewBinding.ivCarouselBannerBadge)
            }

            is CarouselBannerBadgeParamsUi.CarouselBannerTextBadgeParamsUi -> {
                viewBinding.llCarouselBannerBadge.show()
                viewBinding.btnCarouselBanner.hide()
                viewBinding.ivCarouselBannerBadge.hide()
                viewBinding.tvCarouselBannerBadgeText.text = badge.text
                // Only STATIC hides the counter; any other text type shows the countdown from
                // data.activeUntil.
                when (badge.textType) {
                    CarouselBannerBadgeParams.TextType.STATIC -> viewBinding.tvCarouselBannerBadgeCounter.hide()
                    else -> {
                        viewBinding.tvCarouselBannerBadgeCounter.show()
                        viewBinding.tvCarouselBannerBadgeCounter.text = data.activeUntil
                    }
                }
                // The counter and the text share the parsed badge colour, which is black when
                // parsing failed.
                listOf(viewBinding.tvCarouselBannerBadgeText, viewBinding.tvCarouselBannerBadgeCounter).forEach {
                    it.setTextColor(badge.textColor)
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_carousel_banner

    override fun initializeViewBinding(view: View): ItemCarouselBannerBinding = ItemCarouselBannerBinding.bind(view)

    /**
     * Returns true for any two banner items, whatever their id, so position decides identity and
     * content equality decides redraws.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is BannersCarouselItemUi

    override fun hasSameContentAs(other: Item<*>): Boolean = other is BannersCarouselItemUi && other.data == this.data

    /**
     * Returns the new countdown string when it differs from the current one, and null otherwise.
     * The result is also null when newItem is another item type and this banner's countdown is
     * null.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        val newActiveUntil = (newItem as? BannersCarouselItemUi)?.data?.activeUntil
        return if (newActiveUntil != this.data.activeUntil) newActiveUntil else null
    }
}
