/*
 * Renders the home-screen security widget as a Groupie list item from one SecurityWidgetState,
 * sending taps to onEvent. When the list diffs two versions of the item, getChangePayload compares
 * the widget's visual state fields. If none of them changed, it returns a toggle payload, and bind
 * then refreshes only the progress bar and the state field. Otherwise it returns OFF_TO_ON for a
 * switch from off to on, or null for other changes. A full bind passes that payload string on to
 * the security control, the waves view and the state field, which can use it to pick a transition.
 */
package ru.dortavo.smarthome.features.security.main_widget.ui

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.WidgetSecurityBinding
import ru.dortavo.smarthome.features.security.main_widget.model.SecurityWidgetState
import ru.dortavo.smarthome.features.security.main_widget.model.SensorIndicatorUi
import ru.dortavo.smarthome.features.security.main_widget.model.WidgetUiType

internal data class SecurityWidgetUi(
	val state: SecurityWidgetState,
	val onEvent: (SecurityWidgetEvents) -> Unit
) : BindableItem<WidgetSecurityBinding>() {

	override fun initializeViewBinding(view: View): WidgetSecurityBinding {
		return WidgetSecurityBinding.bind(view)
	}

	/**
	 * Any two SecurityWidgetUi count as the same item, so the list treats them as a single slot.
	 * Content equality uses the data class state only; onEvent is ignored.
	 */
	override fun isSameAs(other: Item<*>): Boolean = other is SecurityWidgetUi

	override fun hasSameContentAs(other: Item<*>): Boolean {
		return other is SecurityWidgetUi && state == other.state
	}

	override fun createViewHolder(itemView: View): GroupieViewHolder<WidgetSecurityBinding> {
		return super.createViewHolder(itemView)
	}

	override fun getLayout(): Int = R.layout.widget_security

	/**
	 * Example: if only toggleProgress differs between the two states, none of the fields below
	 * differ, so the result is TOGGLE_PAYLOAD. Fields not listed here never trigger a full rebind
	 * through this path.
	 */
	override fun getChangePayload(newItem: Item<*>): Any? {
		val newSecurity = (newItem as? SecurityWidgetUi) ?: return null

		val stateChanged =
			state.leakState != newSecurity.state.leakState ||
					state.background != newSecurity.state.background ||
					state.stateField != newSecurity.state.stateField ||
					state.guardControl != newSecurity.state.guardControl ||
					state.smokeState != newSecurity.state.smokeState ||
					state.gasState != newSecurity.state.gasState ||
					state.type != newSecurity.state.type

		// Example: SECURITY_OFF to SECURITY_ON gives OFF_TO_ON. ARMED to SECURITY_ON, or a
		// background-only change, gives null, and RecyclerView then rebinds with no payload.
		return if (!stateChanged) TOGGLE_PAYLOAD else resolveTransitionState(newSecurity.state.type, state.type)
	}

	private fun resolveTransitionState(type: WidgetUiType, oldType: WidgetUiType): String? {
		return if (oldType == WidgetUiType.SECURITY_OFF && type == WidgetUiType.SECURITY_ON) {
			OFF_TO_ON
		} else {
			null
		}
	}

	override fun bind(viewBinding: WidgetSecurityBinding, position: Int, payloads: List<Any>) {
		if (payloads.isNotEmpty()) {
			// Если в списке изменений только обновление кнопки, ничего лишнее не трогаем
			if (payloads.all { it == TOGGLE_PAYLOAD }) {
				viewBinding.progressBar.visibility =
					if (state.toggleProgress) View.VISIBLE else View.GONE
				viewBinding.widgetState.configure(state)
				return
			}

			// When payloads are mixed, only OFF_TO_ON is forwarded. A TOGGLE_PAYLOAD mixed with
			// other payloads falls through to a full bind with a null payload.
			val payload = payloads.firstOrNull {
				it == OFF_TO_ON
			}?.toString()
			bind(viewBinding, payload)
			return
		}

		bind(viewBinding, null)
	}

	override fun bind(viewBinding: WidgetSecurityBinding, position: Int) = bind(viewBinding, null)

	/**
	 * Sets up every view of the widget. The same payload reaches the three child views, so they
	 * all see the same transition.
	 */
	private fun bind(binding: WidgetSecurityBinding, payload: String?) {
		binding.root.setOnSingleClickListener {
			onEvent(SecurityWidgetEvents.GO_TO_PANEL)
		}

		with(binding.root) {
			background =
				ResourcesProvider.getDrawableRes(binding.getContext(), R.drawable.bg_rounded_transparent)
		}

		binding.progressBar.visibility =
			if (state.toggleProgress) View.VISIBLE else View.GONE

		binding.bgAlarmTime.clipToOutline = true

		// Настраиваем вью охраны
		binding.securityControl.setState(state, onEvent, payload)

		// Настраиваем фон виджета
		configureWidgetBackground(binding, payload)

		// Настраиваем поле, где показывается состояние охраны и время для снятия
		configureWidgetStateField(binding, payload)

		// Индикаторы
		binding.leakState.configureSensor(state.leakState)
		binding.fireState.configureSensor(state.smokeState)
		binding.gasState.configureSensor(state.gasState)
	}

	/**
	 * A null indicator only hides the view. Its tint and alpha keep their previous values until a
	 * non-null state arrives.
	 */
	private fun ImageView.configureSensor(state: SensorIndicatorUi?) {
		if (state != null) {
			setTint(state.color)
			alpha = state.opacity
			visibility = if (state.isVisible) View.VISIBLE else View.GONE
		} else {
			visibility = View.GONE
		}
	}

	// Настраиваем фон и анимацию виджета по состоянию охраны
	private fun configureWidgetBackground(binding: WidgetSecurityBinding, payload: String?) {
		binding.widgetWaves.setState(state = state, payload = payload)

		val backgroundState = state.background
		// A background with opacity is dimmed to 12 percent, otherwise it is fully opaque. The
		// alpha is assigned only when it differs from the current value.
		val alpha = if (backgroundState.hasOpacity) .12f else 1f
		binding.cardBackground.run {
			setBackgroundResource(backgroundState.color)

			if (this.alpha != alpha) {
				this.alpha = alpha
			}
		}

		with(binding.securityWidgetBackgroundAnimation) {
			// Only ARMED and SECURITY_ON show a looping Lottie animation. The other two types hide
			// the view and stop the animation.
			when (state.type) {
				WidgetUiType.ARMED -> {
					setAnimation(R.raw.alarm_widget)
					repeatCount = LottieDrawable.INFINITE
					playAnimation()
					show()
				}

				WidgetUiType.SECURITY_ON -> {
					setAnimation(R.raw.widget_on)
					repeatCount = LottieDrawable.INFINITE
					playAnimation()
					show()
				}

				WidgetUiType.SECURITY_OFF -> {
					hide()
					cancelAnimation()
				}

				WidgetUiType.INACTIVE -> {
					hide()
					cancelAnimation()
				}
			}
		}
	}

	private fun configureWidgetStateField(binding: WidgetSecurityBinding, payload: String?) {
		binding.widgetState.configure(state, payload)

		// An empty armed time is treated like null, so the blurred time block stays hidden.
		val alarmTime = state.stateField.armedTime?.takeIf { it.isNotEmpty() }
		if (alarmTime != null) {
			binding.bgAlarmTime.show()
			// The blur is set up only when the context resolves to an activity, but it is enabled
			// either way.
			getActivity(binding.getContext())
				?.let { activity -> binding.bgAlarmTime.setupBlurView(activity) }
			binding.bgAlarmTime.setBlurEnabled(true)
			binding.alarmTime.text = alarmTime
		} else {
			binding.bgAlarmTime.hide()
		}
	}

	private fun ImageView.setTint(@ColorRes colorResId: Int) {
		// SRC_IN paints the resolved colour over the image while keeping the image's alpha shape.
		setColorFilter(
			ContextCompat.getColor(context, colorResId),
			PorterDuff.Mode.SRC_IN
		)
	}

	companion object {
		/**
		 * Public so that the child views can compare the payload string they receive with this
		 * value.
		 */
		const val OFF_TO_ON: String = "OFF_TO_ON"
		private const val TOGGLE_PAYLOAD = "TOGGLE_PAYLOAD"
	}
}
