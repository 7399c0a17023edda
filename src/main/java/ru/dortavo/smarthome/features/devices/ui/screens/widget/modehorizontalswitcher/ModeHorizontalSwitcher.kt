/*
 * Shows the modes of a ModeEnum array as a horizontal list that looks endless: the adapter reports
 * a huge item count and every position maps back to a mode modulo the mode count, so the view
 * starts near the middle. setValues must run before setInitialElement, which scrolls to the chosen
 * mode. Drags, arrow taps and item taps move one item at a time, and when scrolling stops the
 * listener gets the mode under the first visible position.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.databinding.ViewModeHorizontalSwitcherBinding

class ModeHorizontalSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewModeHorizontalSwitcherBinding =
        ViewModeHorizontalSwitcherBinding.inflate(LayoutInflater.from(context), this)
    private val viewManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    /**
     * First visible position when the latest drag, arrow tap or item tap began; it stays -1 until
     * one happens, and until then scrollToPreviousPosition does nothing.
     */
    private var previousPosition: Int = -1

    private var itemsEnum: Array<out ModeEnum> = emptyArray<ModeEnum>()

    /**Обработчик выбора режима*/
    private var modeChangeListener: (ModeEnum) -> Unit = {}

    fun setModeChangeListener(listener: (ModeEnum) -> Unit) {
        modeChangeListener = listener
    }
    /**
     * С этим enum взаимодействует переключатель
     */
    fun setValues(values: Array<out ModeEnum>) {
        itemsEnum = values
        configureRecyclerView()
    }

    private lateinit var selectedMode: ModeEnum
    /**
     * Задает начальное положение переключателя.
     * Если не вызывать этот метод, то будет первый режим из [itemsEnum]
     */
    fun setInitialElement(initialElement: ModeEnum?) {
        // Falls back to the first mode; if no modes have been set yet, the array is empty and this
        // throws.
        val mode = initialElement ?: itemsEnum[0]
        selectedMode = mode
        // For example, two modes and index 1 scroll to 1073741822 + 1 = 1073741823.
        binding.rvSwitcherMode.scrollToIndex(mode.index)
    }

    /**
     * Позволяет скрыть стрелки переключения
     */
    fun setArrowsVisibility(isVisible: Boolean) {
        binding.groupArrows.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
    /**
     * Позволяет переместиться к предыдущей позиции переключателя.
     * Не срабатывает, если предыдущей позиции нет.
     */
    fun scrollToPreviousPosition() {
        if (previousPosition != -1) {
            binding.rvSwitcherMode.smoothSnapToPosition(previousPosition)
        }
    }

    private fun configureRecyclerView() {
        binding.rvSwitcherMode.apply {
            // Tapping any item advances to the next mode, like the right arrow.
            val switchAdapter = ModeHorizontalSwitcherAdapter {
                binding.rvSwitcherMode.nextItem()
            }

            switchAdapter.items = itemsEnum.toList()

            setHasFixedSize(true)

            /** Задаем лэйаут */
            layoutManager = viewManager

            /** Указываем адаптер */
            adapter = switchAdapter

            /** Добавляем дейкоратор */
            addItemDecoration(ModeHorizontalSwitcherItemDecorator())

            /** Листенер для скролла к точке привязки */
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            previousPosition = binding.rvSwitcherMode.getCurrentPosition()
                        }
                        // Runs each time scrolling comes to rest, even if the mode is unchanged;
                        // the listener is called before selectedMode is updated.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val i = binding.rvSwitcherMode.getRealPosition()
                            modeChangeListener(itemsEnum[i])
                            selectedMode = itemsEnum[i]
                        }
                    }
                }
            })

            PagerSnapHelper().attachToRecyclerView(this)

            binding.ivSwitcherArrowLeft.setOnSingleClickListener(DEBOUNCE_DELAY) {
                binding.rvSwitcherMode.previousItem()
            }
            binding.ivSwitcherArrowRight.setOnSingleClickListener(DEBOUNCE_DELAY) {
                binding.rvSwitcherMode.nextItem()
            }
        }
    }

    /**
     * Переводит получаемый индекс в эмут индекс для начального смещения
     * */
    private fun RecyclerView.scrollToIndex(index: Int) {
        scrollToPosition(calculateFirstElementPosition() + index)
    }

    private fun calculateFirstElementPosition() : Int {
        // Largest multiple of the mode count not above Integer.MAX_VALUE / 2, so it maps to mode 0
        // with room to scroll both ways; two modes give 1073741822. With no modes the modulo
        // throws.
        return Integer.MAX_VALUE / 2 - ((Integer.MAX_VALUE / 2) % itemsEnum.size)
    }

    private fun RecyclerView.smoothSnapToPosition(position: Int) {
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    private val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Time per pixel is MILLISECONDS_PER_INCH over the density, for example 100 / 480 dpi
            // ≈ 0.21 ms; without metrics the base speed applies.
            return displayMetrics?.densityDpi?.let { MILLISECONDS_PER_INCH / it } ?: super.calculateSpeedPerPixel(displayMetrics)
        }
    }


    private fun RecyclerView.nextItem() {
        previousPosition = getCurrentPosition()
        // Targets the item after the last visible one, and SNAP_TO_START aligns it to the list's
        // start; for example, a last visible position of 1073741822 leads to 1073741823.
        this.smoothSnapToPosition(viewManager.findLastVisibleItemPosition() + 1)
    }

    private fun RecyclerView.previousItem() {
        previousPosition = getCurrentPosition()
        this.smoothSnapToPosition(viewManager.findLastVisibleItemPosition() - 1)
    }

    private fun RecyclerView.getCurrentPosition(): Int {
        return (this.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    private fun RecyclerView.getRealPosition(): Int {
        // Uses the same wrap as the adapter's binding, so the reported mode matches the shown one;
        // two modes and position 1073741823 give 1.
        return this.getCurrentPosition() % itemsEnum.size
    }

    private companion object {
        const val DEBOUNCE_DELAY = 500
        private const val MILLISECONDS_PER_INCH = 100f
    }
}
