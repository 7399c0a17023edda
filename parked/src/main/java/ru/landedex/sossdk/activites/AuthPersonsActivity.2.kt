package ru.landedex.sossdk.activites

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.BindingAdapter
import ru.landedex.sossdk.R

@BindingAdapter("bind:motionLayout_isInEditMode")
fun MotionLayout.setMotionLayoutEditMode(isInEditMode: Boolean) {
    val key = R.string.sos_sdk_motion_layout_is_in_edit_mode_attach_time
    // Animate only when the view has been attached for more than 100 ms, otherwise jump to the state
    val toStateTransitionDuration = (getTag(key) as? Long)
        ?.let {
            val isAttachTimePassed = (System.currentTimeMillis() - it) > 100
            if (isAttachTimePassed) 300 else 1
        }
        ?: 1

    // When detached, the listener below applies the state on attach instead.
    if (isAttachedToWindow) {
        transitionToState(if (isInEditMode) R.id.edit else R.id.view, toStateTransitionDuration)
    }

    val attachStateChangeListenerKey = R.string.sos_sdk_motion_layout_is_in_edit_mode_attach_state_change_listener
    val attachStateChangeListener = getTag(attachStateChangeListenerKey) as? View.OnAttachStateChangeListener

    // Drop the listener left by the previous bind, so rebinding never stacks listeners that each
    // replay an older isInEditMode.
    attachStateChangeListener?.let(this::removeOnAttachStateChangeListener)
    val newAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(itemView: View) {
            // Stores the attach time that the 100 ms check reads on later binds.
            setTag(key, System.currentTimeMillis())
            // Posted, with a 1 ms transition, so the current state is applied without animation
            // once attach handling finishes.
            post { transitionToState(if (isInEditMode) R.id.edit else R.id.view, 1) }
        }

        override fun onViewDetachedFromWindow(view: View) {}
    }

    addOnAttachStateChangeListener(newAttachStateChangeListener)
    setTag(attachStateChangeListenerKey, newAttachStateChangeListener)
}
