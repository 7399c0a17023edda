/*
 * Builds bottom-of-screen Snackbar notices in a few colour variants. Each variant subclass only
 * overrides the accent colour resource, and build() reads that value when it runs and tints the
 * bar's view with it. The toast builder joins an optional title and message into one text and can
 * lift the bar by a bottom margin. The snackbar builder takes one message and adds an action
 * button only when button text was set. Setters only store values, so they may be called in any
 * order before build(), and each build() call makes a new Snackbar.
 */
package ru.telvolin.design

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import ru.telvolin.design.colors.R as ColorsR

/** Short notices at the bottom of a screen, made as material [Snackbar]s in the design's colours. */
object MTSToast {

    open class Builder(private val view: View) {
        /**
         * Colour resource for the bar's background. Subclasses override it, and build() reads it
         * after construction, so the override is the value used.
         */
        @ColorRes
        protected open val accent: Int = ColorsR.color.background_inverted
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var duration: Int = Snackbar.LENGTH_LONG
        /**
         * Null leaves the bar's own bottom margin unchanged.
         */
        private var marginBottom: Int? = null

        fun title(title: CharSequence?) = apply { this.title = title }
        fun message(message: CharSequence?) = apply { this.message = message }

        /** How long it stays, in milliseconds (or a Snackbar LENGTH_ constant). */
        fun duration(duration: Int) = apply { this.duration = duration }
        fun marginBottom(margin: Int) = apply { marginBottom = margin }

        fun build(): Snackbar {
            // Null parts are dropped before joining. Title "Saved" with message "Done" gives
            // "Saved\nDone", the title alone gives "Saved", and neither gives an empty text.
            val text = listOfNotNull(title, message).joinToString("\n")
            return Snackbar.make(view, text, duration).also { bar ->
                val context = view.context
                bar.view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, accent))
                // The text view is looked up by the material library's id; if it is not found, the
                // colour step is skipped.
                bar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                    ?.setTextColor(ContextCompat.getColor(context, ColorsR.color.text_inverted))
                // The margin is applied only when the bar's layout params carry margins; other
                // params leave the position as it is.
                marginBottom?.let { margin ->
                    (bar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin
                }
            }
        }
    }

    class InfoToastBuilder(view: View) : Builder(view) {
        override val accent = ColorsR.color.background_inverted
    }

    class SuccessToastBuilder(view: View) : Builder(view) {
        override val accent = ColorsR.color.accent_positive
    }

    class WarningToastBuilder(view: View) : Builder(view) {
        override val accent = ColorsR.color.accent_warning
    }

    class ErrorToastBuilder(view: View) : Builder(view) {
        override val accent = ColorsR.color.accent_negative
    }

    class ProfileToastBuilder(view: View) : Builder(view)
}

/** Like [MTSToast], with an optional action button. */
object MTSSnackbar {

    open class Builder(private val view: View) {
        @ColorRes
        protected open val accent: Int = ColorsR.color.background_inverted
        private var message: CharSequence? = null
        private var buttonText: CharSequence? = null
        private var buttonClick: ((View) -> Unit)? = null
        private var duration: Int = Snackbar.LENGTH_LONG

        fun message(message: CharSequence?) = apply { this.message = message }

        /** Sets the action's text; null when [text] is null, so a caller can fall back. */
        fun buttonText(text: CharSequence?): Builder? = text?.let { apply { buttonText = it } }
        fun buttonClickListener(listener: (View) -> Unit) = apply { buttonClick = listener }
        fun duration(duration: Int) = apply { this.duration = duration }

        /**
         * A null message becomes an empty text.
         */
        fun build(): Snackbar = Snackbar.make(view, message ?: "", duration).also { bar ->
            val context = view.context
            bar.view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, accent))
            val action = buttonText
            // The action appears only when text was set, so a listener given without text is never
            // shown. The listener is looked up at tap time, and with none set the tap runs no code
            // from this builder.
            if (action != null) bar.setAction(action) { buttonClick?.invoke(it) }
        }
    }

    class SuccessSnackbarBuilder(view: View) : Builder(view) {
        override val accent = ColorsR.color.accent_positive
    }

    class WarningSnackbarBuilder(view: View) : Builder(view) {
        override val accent = ColorsR.color.accent_warning
    }

    class InfoSnackbarBuilder(view: View) : Builder(view)

    class ErrorSnackbarBuilder(view: View) : Builder(view) {
        override val accent = ColorsR.color.accent_negative
    }

    class TimerSnackbarBuilder(view: View) : Builder(view)
}
