/*
 * Binding adapters that set the text, enabled flag and loader of the design Button.
 */
package ru.landedex.sossdk.binding

import androidx.databinding.BindingAdapter
import ru.telvolin.design.Button
import ru.telvolin.design.ButtonLoaderState

@BindingAdapter("bind:buttonTextCompat")
internal fun Button.setButtonTextCompat(text: String?) {
    setText(text)
    // Re-sets the current enabled flag right after the text changes, mirroring the enabled
    // adapter, which re-sets the text after the flag.
    this.isEnabled = this.isEnabled
}

@BindingAdapter("bind:buttonEnabledCompat")
internal fun Button.setButtonTextEnabled(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    setText(text)
}

@BindingAdapter("bind:buttonHasProgressCompat")
internal fun Button.setButtonHasProgress(hasProgress: Boolean) {
    // Toggles the loader only when the wanted state differs from the current one, so repeated
    // binds with the same value make no call.
    if(this.loaderState == ButtonLoaderState.ENABLED && !hasProgress) {
        this.disableLoader()
    } else if(this.loaderState != ButtonLoaderState.ENABLED && hasProgress) {
        this.enableLoader()
    }
}
