/*
 * A horizontal list of preset amounts with a gradient view at each side, built on a
 * ConstraintLayout. The init block inflates the layout and looks up the recycler and both
 * gradients. It then sets up the recycler with a spacing decoration, a scroll listener and the
 * adapter, and builds one HideAnimator per gradient. The scroll listener reports a flag for each
 * end: true shows that end's gradient at full opacity, and false starts its hide animation. A tap
 * on an item goes through the adapter's callback to whatever handler was last given to
 * setOnItemClick.
 */
package ru.telvolin.paysdkuikit.prepared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.animation.HideAnimator
import ru.telvolin.paysdkuikit.ext.show
import ru.telvolin.paysdkuikit.prepared.adapters.PreparedAmountScrollListener
import ru.telvolin.paysdkuikit.prepared.adapters.PreparedAmountsAdapter
import ru.telvolin.paysdkuikit.prepared.adapters.PreparedAmountsItemDecoration

class PaySdkUiKitPreparedAmountRecycler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val GRADIENT_ANIM_DURATION = 4_000L
    }

    /**
     * This stays null until setOnItemClick is called. The adapter lambda reads it with a safe call
     * at click time, so taps before then are dropped, and a new handler takes effect without
     * rebuilding the adapter.
     */
    private var onItemClick: ((String, Int) -> Unit)? = null

    fun setOnItemClick(block: ((String, Int) -> Unit)?) { onItemClick = block }

    private val recycler: RecyclerView
    private val viewLeftGradient: View
    private val viewRightGradient: View
    /**
     * The adapter passes the amount as an Int, and it is turned into its decimal string before
     * reaching the handler: 500 becomes "500", passed along with the item's position.
     */
    private var adapter =
        PreparedAmountsAdapter { prepAmount, pos ->
            onItemClick?.invoke(prepAmount.toString(), pos)
        }

    private val rightGradientAnimator: HideAnimator
    private val leftGradientAnimator: HideAnimator

    /**
     * findViewById must run before initRecyclerView and the animator constructors, because both
     * use the views assigned here.
     */
    init {
        inflate(context, R.layout.mts_pay_sdk_uikit_prepared_amount_recycler, this)
        recycler = findViewById(R.id.paySdkUiKitPreparedAmountRecycler)
        viewLeftGradient = findViewById(R.id.paySdkUiKitPreparedAmountLeftGradient)
        viewRightGradient = findViewById(R.id.paySdkUiKitPreparedAmountRightGradient)

        initRecyclerView()

        rightGradientAnimator = HideAnimator(
            viewRightGradient,
            GRADIENT_ANIM_DURATION
        )
        leftGradientAnimator = HideAnimator(
            viewLeftGradient,
            GRADIENT_ANIM_DURATION
        )
    }

    /**
     * When the view stops being visible overall, only the right gradient's animation is cancelled.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible.not()) {
            rightGradientAnimator.cancel()
        }
    }

    private fun initRecyclerView() {
        recycler.addItemDecoration(
            PreparedAmountsItemDecoration(
                spaceSize = 8
            )
        )
        recycler.addOnScrollListener(
            PreparedAmountScrollListener(
                onRightEnd = { isScrolled -> onScrollRight(isScrolled) },
                onLeftEnd = { isScrolled -> onScrollLeft(isScrolled) },
            )
        )
        recycler.adapter = adapter
    }

    /**
     * When the flag is true, any running hide is cancelled and alpha is reset to 1 before showing.
     * This makes a half-faded gradient opaque at once. When the flag is false, the hide animation
     * starts, with a 4000 ms duration.
     */
    private fun onScrollLeft(isScrolled: Boolean) {
        if (isScrolled) {
            leftGradientAnimator.cancel()
            viewLeftGradient.alpha = 1f
            viewLeftGradient.show()
        } else {
            leftGradientAnimator.start()
        }
    }

    /**
     * This mirrors onScrollLeft for the right gradient and its animator.
     */
    private fun onScrollRight(isScrolled: Boolean) {
        if (isScrolled) {
            rightGradientAnimator.cancel()
            viewRightGradient.alpha = 1f
            viewRightGradient.show()
        } else {
            rightGradientAnimator.start()
        }
    }

    /**
     * Метод меняет предустановленные суммы.
     * */
    fun changePreparedAmounts(preparedAmounts: ArrayList<Int>) {
        adapter.changePreparedAmounts(preparedAmounts)
    }

    /**
     * Метод добавляет предустановленную сумму в начало списка.
     * */
    fun addFirstPrepAmount(amount: Int) =
        adapter.addFirstPrepAmount(amount)
}
