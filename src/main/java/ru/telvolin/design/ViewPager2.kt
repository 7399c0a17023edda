/*
 * Extension helpers for ViewPager2: one installs a bounce edge effect on the pager's inner
 * RecyclerView, and the other lets neighbouring pages show at the sides.
 */
package ru.telvolin.design

import androidx.annotation.Px
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps pages on each side attached so the side pages are already laid out when they come into
 * view.
 */
const val VIEW_PAGER_DEFAULT_OFFSCREEN_PAGE_LIMIT = 3

/**
 * Bounce-эффект для pager2
 */
fun ViewPager2.setBounceEdgeEffect(bounceDirection: BounceDirection) {
    // Relies on the pager's first child being a RecyclerView; the cast throws if it is not.
    val recyclerView = getChildAt(0) as RecyclerView
    val edgeEffectFactory = BounceEdgeEffectFactory(bounceDirection)
    recyclerView.edgeEffectFactory = edgeEffectFactory
}

/**
 * Позволяет отображать соседние слайды/страницы между которыми можно свайпнуть
 *
 * @param pageMarginPx разметка под страницы
 * @param offsetPx отступ по бокам
 */
fun ViewPager2.setShowSideItems(
    @Px
    pageMarginPx: Int,
    @Px
    offsetPx: Int,
) {
    // With clipping off, translated neighbour pages can draw outside the padded area.
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = VIEW_PAGER_DEFAULT_OFFSCREEN_PAGE_LIMIT

    setPageTransformer { page, position ->
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // The horizontal shift is mirrored for right-to-left layouts.
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }
    }
}
