/*
 * Shows a cell whose right block holds a switch with a progress bar laid over it, driven through
 * isSwitchChecked, isSwitchEnabled and isSwitchInProgress. initView builds a LinearLayout in
 * binding.rightBlock and inflates the switch layout into it. It also wires the click area to the
 * listener from setOnSwitchClickListener, which gets a SwitchState snapshot. The switch's enabled
 * flag is derived from both the enabled and progress flags, so every setter that changes either
 * calls updateEnabledState. State survives recreation through SavedState, which wraps the parent's
 * saved state.
 */
package ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import kotlinx.parcelize.Parcelize

import ru.telvolin.design.Switch
import ru.telvolin.design.Tooltip
import ru.telvolin.design.TooltipGravity
import ru.telvolin.design.cells.MTSCell
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.MtsCellSwitchWithProgressBinding
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.toDp
import ru.dortavo.smarthome.core.utils.android.views.setRightCompoundDrawableClickListener

/**
 * Ячейка с переключателем и прелоадером
 */
class MTSCellSwitchWithProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    titleIcon: Int? = null,
    tip: String? = null
) : MTSCell(context, attrs, defStyle) {

    /**
     * Set in initView; switchView, switchProgress and the click area all read it, so none of them
     * may be touched before initView has run.
     */
    lateinit var switchBinding: MtsCellSwitchWithProgressBinding

    /**
     * Drawable resource drawn at the end of the title; null makes initTitleIcon remove the title's
     * compound drawables.
     */
    private var titleIcon: Int? = null
    /**
     * Tooltip text for taps on the title icon; when null the tap does nothing.
     */
    private var tip: String? = null
    /**
     * When true, a tap flips isSwitchChecked before the listener runs, so the SwitchState it
     * receives already holds the new value.
     */
    var shouldToggleOnClick = false

    val switchView: ru.telvolin.design.Switch get() = switchBinding.cellSwitch

    /**
     * Фрейм с переключателем и прелоадером
     *
     * Обычный**[LinearLayout]**
     *
     *  При переключателе с прогессом [rightBlockRoot] это фрейм в правом блоке [binding.rightBlock]
     */
    val rightBlockRoot: LinearLayout get() = binding.rightBlock.findViewById(rightBlockRootId)

    val switchProgress: ProgressBar get() = switchBinding.pbCellSwitch

    /**
     * Id given to the LinearLayout created in initView, so rightBlockRoot can find it again inside
     * binding.rightBlock.
     */
    private val rightBlockRootId get() = R.id.smart_home_cell_switch_with_progress_right_block_root

    /**
     * Обработчик клика по переключателю
     */
    private var onSwitchClick: (SwitchState) -> Unit = { }

    /**
     * Управление доступностью переключателя
     */
    var isSwitchEnabled = true
        set(value) {
            // Stored first because the default argument of updateEnabledState reads this field.
            field = value
            // The switch ends up enabled only when this flag is true and no progress is shown;
            // enabled=true with inProgress=true still disables it.
            updateEnabledState(switchView)
        }

    /**
     * Обычное обновление стейта
     */
    var isSwitchChecked: Boolean
        get() = switchView.isChecked
        set(value) {
            // Equal values are skipped; toggleSwitch with isForced is the way to re-apply an
            // unchanged value.
            if (switchView.isChecked != value) {
                updateCheckState(value)
            }
        }

    /**
     * Управление стейтом загрузки. Если в загрузке, виден прогресс бар,
     *  иначе переключатель
     */
    var isSwitchInProgress = false
        set(value) {
            // Only a real change restyles the thumb, progress bar and click area.
            if (field != value) {
                field = value
                updateSwitchProgress(field)
            }
        }

    /**
     * Only stores the values; the icon is drawn when initTitleIcon runs from initView or
     * setTitleIcon.
     */
    init {
        this.titleIcon = titleIcon
        this.tip = tip
    }

    /**
     * Replaces icon and tip and redraws the title at once; a null icon clears its drawables.
     */
    fun setTitleIcon(titleIcon: Int?, tip: String?) {
        this.titleIcon = titleIcon
        this.tip = tip

        initTitleIcon()
    }

    /**
     * While loading, the thumb is tinted greyscale_0, the progress bar is shown and the click area
     * stops taking taps. The switch is disabled too; a null tint list removes the tint again.
     */
    private fun updateSwitchProgress(isSwitchInProgress: Boolean) {
        switchView.thumbTintList =
            if (isSwitchInProgress)
                ColorStateList.valueOf(context.getColor(R.color.greyscale_0))
            else
                null

        switchProgress.isVisible = isSwitchInProgress

        switchBinding.vClickArea.isClickable = !isSwitchInProgress
        updateEnabledState(switchView)
    }

    override fun initView() {
        super.initView()

        // Container for the switch layout, filling the right block in both directions.
        val rootFrame = LinearLayout(binding.context).apply {
            id = rightBlockRootId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Added inside apply so the container is attached before the switch layout is inflated
            // into it.
            binding.rightBlock.addView(this)
        }

        // attachToParent is true, so the inflated layout becomes a child of rootFrame.
        switchBinding = MtsCellSwitchWithProgressBinding.inflate(
            LayoutInflater.from(context),
            rootFrame,
            true
        ).apply {
            vClickArea.setOnClickListener {
                if (shouldToggleOnClick) {
                    // Goes through the setter, so the progress bar is also moved to the new thumb
                    // side.
                    this@MTSCellSwitchWithProgress.isSwitchChecked = !this@MTSCellSwitchWithProgress.isSwitchChecked
                }

                // Invoked on every tap whether or not toggling is on; with toggling on and the
                // switch off, the listener receives isChecked=true.
                onSwitchClick.invoke(
                    SwitchState(
                        isSwitchInProgress,
                        isSwitchEnabled,
                        isSwitchChecked
                    )
                )
            }
        }

        initTitleIcon()
    }

    /**
     * With an icon, draws it at the right of the title tinted icon_secondary, and a tap on it
     * shows the tooltip only if tip is set. With no icon, all four compound drawables are removed.
     */
    private fun initTitleIcon() {
        titleIcon?.also { iconRes ->
            with(binding.titleView) titleView@{
                setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.icon_secondary)
                    )
                )

                setRightCompoundDrawableClickListener {
                    tip?.also { showTooltip(this@titleView) }
                }
            }
        } ?: run {
            binding.titleView.setCompoundDrawables(null, null, null, null)
        }
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)

        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.MTSCellSwitchWithProgress
        )

        // The setters reach child views, so this relies on switchBinding already existing.
        try {
            isSwitchEnabled = styledAttributes.getBoolean(
                R.styleable.MTSCellSwitchWithProgress_cellSwitchEnabled,
                true
            )
            isSwitchChecked = styledAttributes.getBoolean(
                R.styleable.MTSCellSwitchWithProgress_cellSwitchChecked,
                false
            )
            isSwitchInProgress = styledAttributes.getBoolean(
                R.styleable.MTSCellSwitchWithProgress_cellSwitchInProgress,
                false
            )
            // When the attribute is absent, taps toggle the switch.
            shouldToggleOnClick = styledAttributes.getBoolean(
                R.styleable.MTSCellSwitchWithProgress_cellSwitchShouldToggleOnClick,
                true,
            )

            // Called directly because the progress setter skips unchanged values; with the default
            // false, thumb tint, progress visibility and click area state would otherwise never be
            // applied.
            updateSwitchProgress(isSwitchInProgress)
        } finally {
            // In finally so the TypedArray is recycled even if a read throws.
            styledAttributes.recycle()
        }
    }

    /**
     * Wraps the parent's state so it is handed back to the parent on restore.
     */
    override fun onSaveInstanceState(): Parcelable =
        SavedState(
            isSwitchEnabled = isSwitchEnabled,
            isSwitchChecked = isSwitchChecked,
            isSwitchInProgress = isSwitchInProgress,
            super.onSaveInstanceState()
        )

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)

            // Checked goes first, moving the progress bar; progress goes last, so the enabled
            // state is recomputed with both flags restored.
            isSwitchChecked = state.isSwitchChecked
            isSwitchEnabled = state.isSwitchEnabled
            isSwitchInProgress = state.isSwitchInProgress

            return
        }

        // States not produced by this view go to the parent unchanged.
        super.onRestoreInstanceState(state)
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    fun setOnSwitchClickListener(onClick: (SwitchState) -> Unit) {
        onSwitchClick = onClick
    }

    /**
     * Переключает [Switch]
     *
     * @param isChecked новое состояние переключателя
     * @param isForced true - состояние применяется, даже если совпадает с текущим
     */
    fun toggleSwitch(isChecked: Boolean, isForced: Boolean = false) {
        // The setter skips equal values; isForced re-runs updateCheckState, so toggleSwitch(true,
        // true) on a checked switch still re-places the progress bar.
        isSwitchChecked = isChecked
        if (isForced) updateCheckState(isChecked)
    }

    /**
     * Writes to the switch, then moves the progress bar to match the new value.
     */
    private fun updateCheckState(isChecked: Boolean) {
        switchView.isChecked = isChecked
        updateProgressGravity()
    }

    private fun updateEnabledState(
        view: ru.telvolin.design.Switch,
        isEnabled: Boolean = isSwitchEnabled && !isSwitchInProgress,
    ) {
        view.isEnabled = isEnabled
    }

    /**
     * Places the progress bar over the thumb, at END when checked and at START when not, always
     * centred vertically. The cast requires its parent to use FrameLayout.LayoutParams.
     */
    private fun updateProgressGravity() {
        val layoutParams = switchProgress.layoutParams as FrameLayout.LayoutParams

        layoutParams.gravity =
            if (isSwitchChecked) {
                Gravity.END
            } else {
                Gravity.START
            } or Gravity.CENTER_VERTICAL

        // Reassigning the params makes the gravity change take effect in layout.
        switchProgress.layoutParams = layoutParams
    }

    /**
     * Builds a tooltip above the anchor with inverted background and text colours.
     */
    private fun showTooltip(anchor: View) {
        Tooltip.Builder(anchor).apply {
            setText(tip)
            setGravity(TooltipGravity.TOP)
            setBackgroundColor(context.getColor(R.color.background_inverted))
            setTextColor(context.getColor(R.color.text_inverted))
            setCornerRadius(TOOLTIP_CORNER_RADIUS.toDp)
        }
            .build()
            .show()
    }

    /**
     * Состояние для сохранения и восстановления
     */
    @Parcelize
    private data class SavedState(
        val isSwitchEnabled: Boolean,
        val isSwitchChecked: Boolean,
        val isSwitchInProgress: Boolean,
        val superState: Parcelable?
    ) : Parcelable

    companion object {
        /**
         * Passed through toDp before showTooltip uses it as the corner radius.
         */
        const val TOOLTIP_CORNER_RADIUS = 8
    }
}
