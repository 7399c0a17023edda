/*
 * Shows one list item holding a ViewPager2 carousel of banners, with a tab indicator and looping
 * scroll. The banner list is padded with a copy of the last banner at the front and a copy of the
 * first banner at the end. Whenever the pager settles on one of those copies, it jumps without
 * animation to the matching real page and selects the matching tab. Diffing compares the banner
 * lists and an auto-scroll counter. The change payload then tells the rebind whether to advance
 * one page with animation.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.model

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import kotlin.math.abs
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.features.bannerscarousel.impl.R
import ru.dortavo.smarthome.features.bannerscarousel.impl.databinding.ItemBannersCarouselBinding

internal data class BannersCarouselUi(
    val banners: List<CarouselBannerStateUi>,
    val autoScrollCount: Int = 0,
    private val imageLoader: ImageLoader,
    private val onClick: (CarouselBannerStateUi) -> Unit,
    private val onCloseClick: (CarouselBannerStateUi) -> Unit
) : BindableItem<ItemBannersCarouselBinding>() {

    override fun getLayout(): Int = R.layout.item_banners_carousel

    override fun initializeViewBinding(view: View): ItemBannersCarouselBinding {
        return ItemBannersCarouselBinding.bind(view)
    }

    /**
     * Any two carousel items count as the same item, so a change always arrives as a content
     * update of the one carousel.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is BannersCarouselUi

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? BannersCarouselUi)?.let {
            it.banners == banners && it.autoScrollCount == autoScrollCount
        } ?: false
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        return (newItem as? BannersCarouselUi)?.let {
            // Banners count as changed only when their id sequence differs, so content-only edits
            // keep this false. Position counts as changed only when the counter grows, for example
            // from 3 to 4.
            CarouselChangePayload(
                isBannersChanged = it.banners.map(CarouselBannerStateUi::id) != banners.map(CarouselBannerStateUi::id),
                isCurrentPositionChanged = it.autoScrollCount > autoScrollCount
            )
        }
    }

    override fun ItemBannersCarouselBinding.bindItem(position: Int, payloads: List<Any>) = with(this) {
        val pagerAdapter = vpItemBannersCarousel
        // Setup is skipped only when the last payload is the Boolean true; a CarouselChangePayload
        // or an empty payload list goes through it.
        if (payloads.lastOrNull() != true) {
            // Sizing and adapter creation happen only for a pager that has no adapter yet, so a
            // recycled view keeps them.
            if (pagerAdapter.adapter == null) {
                // For example, a 1080 px screen with 16 px padding on each side gives a width of
                // 1048 and a height of 1048 * 140 / 351, which is 418 px.
                val screenWidth =
                    pagerAdapter.context.resources.displayMetrics.widthPixels.toFloat() -
                        2 * pagerAdapter.context.resources.getDimension(R.dimen.banners_carousel_list_horizontal_padding)
                val bannerWidth = screenWidth.toInt()
                val bannerHeight = (screenWidth * DEFAULT_BANNER_HEIGHT / DEFAULT_BANNER_WIDTH).toInt()
                pagerAdapter.layoutParams = FrameLayout.LayoutParams(
                    bannerWidth,
                    bannerHeight
                )
                pagerAdapter.adapter = GroupieAdapter()
            }
            val pageMarginPx = PAGE_MARGIN.fromDpToPx()
            val marginTransformer = MarginPageTransformer(pageMarginPx)
            // Pages more than one page away are left as they are. Nearer pages get the margin and
            // fade, so position 0.25 gives alpha 0.75.
            pagerAdapter.setPageTransformer { page, position ->
                val offset = abs(position)
                if (offset <= 1f) {
                    marginTransformer.transformPage(page, position)
                    page.alpha = 1 - offset
                }
            }
            val tabs = mutableListOf<TabLayout.Tab>()
            // There is one tab per real banner, so tab i matches pager page i + 1 in the padded
            // list.
            if (banners.size >= 2) {
                tlItemBannersCarousel.show()
                tlItemBannersCarousel.removeAllTabs()
                repeat(banners.size) {
                    tlItemBannersCarousel.addTab(tlItemBannersCarousel.newTab().also { tabs.add(it) })
                }
            } else {
                tlItemBannersCarousel.hide()
            }
            checkFakeInfiniteScroll(
                vp = pagerAdapter,
                adapter = pagerAdapter.adapter,
                tabLayout = tlItemBannersCarousel,
                tabs = tabs
            )
            (pagerAdapter.tag as? ViewPager2.OnPageChangeCallback)?.let(pagerAdapter::unregisterOnPageChangeCallback)
            // The previous callback, kept in the pager's tag, was unregistered just above. The new
            // one is stored in the tag, so rebinds never stack callbacks that hold stale tab
            // lists.
            pagerAdapter.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        when (state) {
                            // The jump off a fake page waits until scrolling stops, so the swap
                            // does not happen mid-swipe.
                            ViewPager2.SCROLL_STATE_IDLE -> {
                                checkFakeInfiniteScroll(
                                    vp = pagerAdapter,
                                    adapter = pagerAdapter.adapter,
                                    tabLayout = tlItemBannersCarousel,
                                    tabs = tabs
                                )
                            }
                        }
                    }
                }.also { pagerAdapter.tag = it }
            )
        }
        (pagerAdapter.adapter as? GroupieAdapter)?.update(
            addFakeCarouselItems(banners)
                .map { BannersCarouselItemUi(it, imageLoader, onClick, onCloseClick) }
        )
        // A full bind with more than one banner starts at page 1, the first real banner, not the
        // fake copy at page 0.
        if (payloads.isEmpty() && banners.size > 1) {
            pagerAdapter.setCurrentItem(1, false)
        } else {
            val payload = (payloads.lastOrNull() as? CarouselChangePayload)
            if (payload?.isCurrentPositionChanged == true && !payload.isBannersChanged) {
                // With 3 banners the pages are 0 to 4. Page 4 goes to page 1; otherwise the pager
                // moves one page forward, for example from 3 to 4, and the idle callback then
                // moves 4 to 1.
                val newPosition = if (pagerAdapter.currentItem == banners.size + 1) 1 else pagerAdapter.currentItem + 1
                pagerAdapter.setCurrentItem(newPosition, true)
            }
        }
    }

    // Jumps from a fake edge page to its real counterpart and syncs the selected tab.
    private fun checkFakeInfiniteScroll(
        vp: ViewPager2,
        adapter: RecyclerView.Adapter<*>?,
        tabLayout: TabLayout,
        tabs: List<TabLayout.Tab>
    ) {
        val childCount = adapter?.itemCount ?: 0
        // A single banner gives one page and nothing to wrap.
        if (childCount < 2) { return }
        // With 3 banners there are 5 pages. Page 0 jumps to page 3 and selects tab 2, and page 4
        // jumps to page 1 and selects tab 0.
        when (vp.currentItem) {
            0 -> {
                vp.setCurrentItem(childCount - 2, false)
                tabs.getOrNull(childCount - 3)?.let(tabLayout::selectTab)
            }
            childCount - 1 -> {
                vp.setCurrentItem(1, false)
                tabs.getOrNull(0)?.let(tabLayout::selectTab)
            }
            else -> tabs.getOrNull(vp.currentItem - 1)?.let(tabLayout::selectTab)
        }
    }

    // Wraps the list with a copy of the last item at the start and of the first item at the end.
    private fun <T> addFakeCarouselItems(items: List<T>): List<T> {
        // Lists of zero or one item come back as plain copies; [A, B, C] becomes [C, A, B, C, A].
        val resultItems = items.toMutableList()
        if (items.size > 1) {
            resultItems.add(0, items.last())
            resultItems.add(items.first())
        }
        return resultItems
    }

    /**
     * Diff result passed from getChangePayload to bindItem.
     */
    private data class CarouselChangePayload(
        val isBannersChanged: Boolean,
        val isCurrentPositionChanged: Boolean
    )

    private companion object {
        /**
         * PAGE_MARGIN is in dp; the width and height fix the banner's aspect ratio.
         */
        const val PAGE_MARGIN = 8
        const val DEFAULT_BANNER_WIDTH = 351
        const val DEFAULT_BANNER_HEIGHT = 140
    }
}
