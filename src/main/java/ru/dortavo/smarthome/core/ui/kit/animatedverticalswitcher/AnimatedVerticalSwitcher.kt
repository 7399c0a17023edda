/*
 * Implements a vertical selector: a column of fixed-size rows stacked inside
 * binding.switcherLayout, with one background image that slides behind the highlighted row. set
 * rebuilds everything from a list of items and registers each row in itemViews under its list
 * position. A click on a row calls changeSelectedItem and then the caller's onSelected callback.
 * changeSelectedItem moves selectedId one row at a time toward the target, queues a cross-fade for
 * each step with staggered delays, and plays them with the background slide in a single
 * AnimatorSet. Both methods cancel any running set first, and cancelling snaps every row to that
 * set's target state.
 */
package ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.LayoutVerticalSwitcherBinding
import ru.dortavo.smarthome.core.ui.kit.databinding.LayoutVerticalSwitcherItemBinding
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import java.lang.ref.WeakReference
import kotlin.math.abs

class AnimatedVerticalSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The inflated layout is added as a child of this view. All rows and the background are
     * children of its switcherLayout, not of this ConstraintLayout itself.
     */
    private val binding = LayoutVerticalSwitcherBinding
        .inflate(LayoutInflater.from(context))
        .also { addView(it.root) }

    private var backgroundView: ImageView? = null
    /**
     * Held weakly, so get() can return null once nothing else references the set; cancel is then
     * skipped.
     */
    private var currentAnimatorSet: WeakReference<AnimatorSet> = WeakReference(null)
    /**
     * Position of the highlighted row. During changeSelectedItem it steps through each position
     * between the old and new selection before any animation starts.
     */
    private var selectedId: Int = 0

    /**
     * Used only to offset the background's animated position relative to a row's y.
     */
    private val itemPadding = context.resources.getDimensionPixelSize(R.dimen.switcher_padding)
    private val itemWidth = context.resources.getDimensionPixelSize(R.dimen.switcher_width)
    private val itemHeight = context.resources.getDimensionPixelSize(R.dimen.switcher_height)
    /**
     * Maps a row's position, which is also its view id, to the row's root layout.
     * changeSelectedItem and applyItemState look rows up here.
     */
    private val itemViews = hashMapOf<Int, ConstraintLayout>()
    /**
     * Title text uses textActive/textInactive and the header uses headerActive/headerInactive.
     * Both inactive colours come from the same resource.
     */
    private val textInactiveColor = ContextCompat.getColor(context, R.color.text_headline)
    private val textActiveColor = ContextCompat.getColor(
        context,
        R.color.background_primary_elevated,
    )
    private val headerInactiveColor = ContextCompat.getColor(context, R.color.text_headline)
    private val headerActiveColor = ContextCompat.getColor(context, R.color.active)

    /**
     * Rebuilds the switcher from scratch. Call it again to replace the items. selectedItemId is
     * expected to be a position in items.
     */
    fun set(
        selectedItemId: Int = 0,
        items: List<AnimatedVerticalSwitcherItem> = emptyList(),
        onSelected: (Int) -> Unit = {},
    ) {
        // Clearing the layout and the map first keeps repeated calls from stacking old rows.
        // Cancelling runs the old set's cancel listener against views that are being discarded.
        binding.switcherLayout.removeAllViews()
        currentAnimatorSet.get()?.cancel()
        itemViews.clear()
        selectedId = selectedItemId
        val inflater = LayoutInflater.from(context)
        val set = ConstraintSet().apply { clone(binding.switcherLayout) }
        // The background's id is items.size, one past the last row id, so it cannot collide with
        // rows 0..size-1.
        createBackground(context, items.size).let {
            binding.switcherLayout.addView(it)
            set.constrainWidth(it.id, itemWidth)
            set.constrainHeight(it.id, itemHeight)
            // The background starts behind the selected row, for example selectedId 2 with a 48px
            // row height gives a translation of 96px. Position 0 needs no offset.
            if (selectedId != 0) set.setTranslationY(it.id, (itemHeight * selectedId).toFloat())
            backgroundView = it
        }
        // The background is added and constrained before any row. Rows added later come after it
        // in child order, so they draw on top of it.
        set.applyTo(binding.switcherLayout)
        items.forEach { item ->
            val itemBinding = LayoutVerticalSwitcherItemBinding.inflate(inflater)
            with(itemBinding) {
                // A null icon resource hides that icon view instead of leaving a stale image.
                item.activeIconResId?.let {
                    itemBinding.ivSwitcherItemActiveIcon.show()
                    ivSwitcherItemActiveIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            it,
                        )
                    )
                } ?: ivSwitcherItemActiveIcon.hide()

                item.inactiveIconResId?.let {
                    itemBinding.ivSwitcherItemInactiveIcon.show()
                    ivSwitcherItemInactiveIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            it,
                        )
                    )
                } ?: ivSwitcherItemInactiveIcon.hide()
                tvSwitcherItemTitle.text = context.resources.getString(item.textResId)
                item.titleResId?.let {
                    itemBinding.tvSwitcherItemHeader.show()
                    tvSwitcherItemHeader.text = context.resources.getString(it)
                } ?: tvSwitcherItemHeader.hide()

                // Each item's view id is its list position. The stacking margins (id * itemHeight) and
                // the one-step walk in changeSelectedItem both rely on ids being consecutive from
                // 0.
                root.id = items.indexOf(item)
                // Every row except the last shows a divider below it.
                dividerSwitcherItem.isVisible = root.id != items.lastIndex

                binding.switcherLayout.addView(root)
                itemViews[root.id] = root
                // Only the initially selected row gets active styling. The active icon is fully
                // opaque and the inactive icon is transparent, and the reverse holds for every
                // other row.
                if (root.id == selectedId) {
                    ivSwitcherItemActiveIcon.alpha = MAX_ALPHA
                    ivSwitcherItemInactiveIcon.alpha = MIN_ALPHA
                    tvSwitcherItemTitle.setTextColor(textActiveColor)
                    tvSwitcherItemHeader.setTextColor(headerActiveColor)
                } else {
                    ivSwitcherItemActiveIcon.alpha = MIN_ALPHA
                    ivSwitcherItemInactiveIcon.alpha = MAX_ALPHA
                    tvSwitcherItemTitle.setTextColor(textInactiveColor)
                    tvSwitcherItemHeader.setTextColor(headerInactiveColor)
                }

                // The first row is pinned to the top of the parent. Each later row is offset from
                // the parent's top by its position times the row height.
                if (root.id == 0)
                    set.connect(root.id, TOP, PARENT_ID, TOP, 0)
                else
                    set.connect(root.id, TOP, PARENT_ID, TOP, itemHeight * root.id)
                set.connect(root.id, START, PARENT_ID, START, 0)
                set.connect(root.id, END, PARENT_ID, END, 0)
                set.constrainWidth(root.id, itemWidth)
                set.constrainHeight(root.id, itemHeight)

                // The shared ConstraintSet accumulates each row's constraints. Applying it after
                // every row keeps all rows added so far constrained, and the last apply covers all
                // of them.
                set.applyTo(binding.switcherLayout)

                // By the time onSelected runs, changeSelectedItem has already moved selectedId to
                // the clicked position, so the callback gets the clicked row's id.
                itemBinding.root.setOnClickListener { view ->
                    changeSelectedItem(view.id)
                    onSelected.invoke(selectedId)
                }
            }
        }
    }

    /**
     * Moves the highlight to newId. Reselecting the current row does nothing. An id with no row in
     * itemViews also does nothing, apart from cancelling a running animation.
     */
    fun changeSelectedItem(newId: Int) {
        if (newId == selectedId) return
        // Cancelling the previous set fires its cancel listener, which snaps all rows to that
        // set's target before this animation is built.
        currentAnimatorSet.get()?.cancel()
        itemViews[newId]?.let { new ->
            itemViews[selectedId]?.let { current ->
                ValueAnimator.ofFloat(current.y - itemPadding, new.y - itemPadding).apply {
                    addUpdateListener { backgroundView?.translationY = animatedValue as Float }
                    duration = DEFAULT_ITEM_ANIMATION_DURATION
                }.let { topAnimation ->
                    val steps = abs(new.id - selectedId)
                    val isDown = new.id > selectedId
                    val itemsToAnimate = mutableListOf<Animator>()
                    itemsToAnimate.add(topAnimation)

                    // Walk one item at a time towards the target, cross-fading each neighbouring pair in turn.
                    for (step in 1..steps) {
                        // If a neighbouring row is missing, the method returns without starting
                        // any animation.
                        val currentView = itemViews[selectedId] ?: return
                        val targetView =
                            (if (isDown) itemViews[selectedId + 1] else itemViews[selectedId - 1])
                                ?: return

                        // Example with a step count of 3: each step lasts 200ms, with delays of 0,
                        // 200 and 400ms. Integer division can shorten the total slightly, since
                        // 600/7 is 85ms per step, or 595ms.
                        val itemAnimationDuration = DEFAULT_ITEM_ANIMATION_DURATION / steps
                        val itemAnimationStartDelay =
                            itemAnimationDuration * (step - 1)

                        // Relies on each row's children being ordered as active icon, inactive
                        // icon, header, then title. The indices 0 to 3 and the casts below depend
                        // on that order.
                        with(itemsToAnimate) {
                            add(
                                viewHideAnimator(
                                    currentView[0] as ImageView,
                                    itemAnimationDuration,
                                    itemAnimationStartDelay
                                )
                            )
                            add(
                                viewShowAnimator(
                                    currentView[1] as ImageView,
                                    itemAnimationDuration,
                                    itemAnimationStartDelay
                                )
                            )
                            add(
                                viewShowAnimator(
                                    targetView[0] as ImageView,
                                    itemAnimationDuration,
                                    itemAnimationStartDelay
                                )
                            )
                            add(
                                viewHideAnimator(
                                    targetView[1] as ImageView,
                                    itemAnimationDuration,
                                    itemAnimationStartDelay
                                )
                            )
                            add(
                                textViewColorAnimator(
                                    currentView[2] as TextView,
                                    headerActiveColor,
                                    headerInactiveColor,
                                    itemAnimationDuration,
                                    itemAnimationStartDelay
                                )
                            )
                            add(
                                textViewColorAnimator(
                                    targetView[2] as TextView,
                                    headerInactiveColor,
                                    headerActiveColor,
                                    itemAnimationDuration,
                                    itemAnimationStartDelay
                                )
                            )
                            add(
                                textViewColorAnimator(
                                    currentView[3] as TextView,
                                    textActiveColor,
                                    textInactiveColor,
                                    itemAnimationDuration,
                                    itemAnimationStartDelay
                                )
                            )
                            add(
                                textViewColorAnimator(
                                    targetView[3] as TextView,
                                    textInactiveColor,
                                    textActiveColor,
                                    itemAnimationDuration,
                                    itemAnimationStartDelay
                                )
                            )
                        }
                        // Advancing selectedId here makes the next step pair the row just
                        // activated with its own neighbour, giving the chain 0→1, 1→2, and so on.
                        selectedId = if (isDown) selectedId + 1 else selectedId - 1
                    }
                    // All animators are played together, but their start delays make the per-step
                    // cross-fades run one after another while the background slide spans the full
                    // duration.
                    val animatorSet = AnimatorSet().apply { playTogether(itemsToAnimate) }
                    animatorSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {}
                        override fun onAnimationEnd(animator: Animator) {
                            // Runs only if, at the end, selection no longer matches this set's
                            // target. The target row is then reset to inactive and the row at
                            // selectedId to active.
                            if (selectedId != newId) {
                                new.let {
                                    it[0].alpha = MIN_ALPHA
                                    it[1].alpha = MAX_ALPHA
                                    (it[2] as TextView).setTextColor(headerInactiveColor)
                                    (it[3] as TextView).setTextColor(textInactiveColor)
                                }
                                itemViews[selectedId]?.let {
                                    it[0].alpha = MAX_ALPHA
                                    it[1].alpha = MIN_ALPHA
                                    (it[2] as TextView).setTextColor(headerActiveColor)
                                    (it[3] as TextView).setTextColor(textActiveColor)
                                }
                            }
                        }

                        // Android fires this before onAnimationEnd on cancel. Every row jumps
                        // straight to its final state for this set's newId, so an interrupted fade
                        // leaves no half-faded rows.
                        override fun onAnimationCancel(animator: Animator) {
                            itemViews.forEach { (id, view) -> applyItemState(view, id == newId) }
                        }
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                    // Stored so the next set or changeSelectedItem call can cancel it.
                    currentAnimatorSet = WeakReference(animatorSet)
                    animatorSet.start()
                }
            }
        }
    }

    /**
     * ArgbEvaluator blends each colour channel separately. Plain integer interpolation between
     * packed ARGB values would give unrelated colours in between.
     */
    private fun textViewColorAnimator(
        view: TextView,
        from: Int,
        to: Int,
        animationDuration: Long,
        delay: Long,
    ) = ValueAnimator.ofInt(from, to).apply {
        setEvaluator(ArgbEvaluator())
        addUpdateListener { view.setTextColor(animatedValue as Int) }
        duration = animationDuration
        startDelay = delay
    }

    /**
     * Fades a view from opaque to transparent after the given delay.
     */
    private fun viewHideAnimator(
        view: View,
        animationDuration: Long,
        delay: Long,
    ) =
        ValueAnimator.ofFloat(MAX_ALPHA, MIN_ALPHA).apply {
            addUpdateListener { view.alpha = animatedValue as Float }
            duration = animationDuration
            startDelay = delay
        }

    /**
     * Fades a view from transparent to opaque after the given delay.
     */
    private fun viewShowAnimator(
        view: View,
        animationDuration: Long,
        delay: Long,
    ) = ValueAnimator.ofFloat(MIN_ALPHA, MAX_ALPHA).apply {
        addUpdateListener { view.alpha = animatedValue as Float }
        duration = animationDuration
        startDelay = delay
    }

    /**
     * Sets a row's final look with no animation, using the same child order as changeSelectedItem.
     */
    private fun applyItemState(view: ConstraintLayout, isActive: Boolean) {
        view[0].alpha = if (isActive) MAX_ALPHA else MIN_ALPHA
        view[1].alpha = if (isActive) MIN_ALPHA else MAX_ALPHA
        (view[2] as TextView).setTextColor(if (isActive) headerActiveColor else headerInactiveColor)
        (view[3] as TextView).setTextColor(if (isActive) textActiveColor else textInactiveColor)
    }

    /**
     * The id argument becomes the view id. set passes items.size, so an empty list gives id 0.
     */
    private fun createBackground(context: Context, id: Int) =
        ImageView(context).apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.background_vertical_switcher_item,
                )
            )
            this.id = id
        }

    private companion object {
        /**
         * Total time for one selection change, split evenly across the rows passed through.
         */
        private const val DEFAULT_ITEM_ANIMATION_DURATION = 600L
        private const val MAX_ALPHA = 1.0F
        private const val MIN_ALPHA = 0.0F
    }
}
