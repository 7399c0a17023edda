package ru.dortavo.smarthome.core.ui.kit.animatedhorizontalseekbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ViewSeekbarControlBinding

/**
 * defStyleAttr and defStyleRes only affect the attribute lookup in init.
 */
class AnimatedSeekbarControl @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : ConstraintLayout(context, attrs) {
	/**
	 * Declared before init so the views exist when initAttributes runs. Passing true attaches the
	 * inflated layout to this view.
	 */
	private val binding = ViewSeekbarControlBinding.inflate(
		LayoutInflater.from(context),
		this,
		true
	)

	init {
		val typedArray = context.theme.obtainStyledAttributes(
			attrs,
			R.styleable.AnimatedSeekbarControl,
			defStyleAttr,
			defStyleRes
		)

		initAttributes(typedArray)
		// The array must not be read after recycling, so all attributes are consumed first.
		typedArray.recycle()
	}

	fun setMinValue(minValue: Float) { binding.seekbarControlSlider.minValue = minValue }

	fun setMaxValue(maxValue: Float) { binding.seekbarControlSlider.maxValue = maxValue }

	fun setStepSize(stepSize: Int) { binding.seekbarControlSlider.stepSize = stepSize }

	fun setProgress(newProgress: Float) { binding.seekbarControlSlider.progress = newProgress }

	fun setOnSeekBarChangeListener(listener: AnimatedHorizontalSeekbar.OnSeekBarChangeListener) =
		binding.seekbarControlSlider.setOnSeekBarChangeListener(listener)

	fun showSeekbarJustActive(isActive: Boolean) =
		binding.seekbarControlSlider.showSeekbarJustActive(isActive)

	fun showSeekbarMinValue(isActive: Boolean) =
		binding.seekbarControlSlider.showSeekbarMinValue(isActive)

	fun setRightText(newText: String) = binding.tvSeekbarControlRightText.setText(newText)

	fun setIcon(iconRes: Int?) {
		if (iconRes == null)
			binding.ivSeekbarControlLeftIcon.setImageDrawable(null)
		else
			binding.ivSeekbarControlLeftIcon.setImageResource(iconRes)
	}

	/**
	 * The initializer does not run this setter, so the slider visibility and colors keep their
	 * layout defaults until isActive is first assigned.
	 */
	var isActive: Boolean = false
		set(value) {
			field = value
			binding.seekbarControlSlider.visibility = if (value) View.VISIBLE else View.GONE
			if (value) {
				binding.ivSeekbarControlLeftIcon
					.setColorFilter(
						ContextCompat.getColor(context, R.color.icon_primary),
						PorterDuff.Mode.SRC_IN
					)
				binding.tvSeekbarControlRightText
					.setTextColor(
						ContextCompat
							.getColor(context, R.color.text_primary)
					)
			} else {
				binding.ivSeekbarControlLeftIcon
					.setColorFilter(
						ContextCompat.getColor(context, R.color.icon_tertiary),
						PorterDuff.Mode.SRC_IN
					)
				binding.tvSeekbarControlRightText
					.setTextColor(
						ContextCompat
							.getColor(context, R.color.text_tertiary)
					)
			}
		}

	private fun initAttributes(attrArray: TypedArray) {
		// Resource id 0 is passed when leftIcon is not set.
		binding.ivSeekbarControlLeftIcon
			.setImageResource(attrArray.getResourceId(R.styleable.AnimatedSeekbarControl_leftIcon, 0))
	}
}
