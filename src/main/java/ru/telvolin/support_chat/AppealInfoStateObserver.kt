/*
 * Reacts to state markers for closing an appeal by updating the modal card and the toasts on
 * AppealInfoFragment. On loading, it turns on the loader of the card's primary button. On success,
 * it dismisses the card and shows a success toast. On error, it dismisses the card and shows an
 * error toast raised above the two bottom buttons. Any other marker, and null, falls through the
 * when and does nothing.
 */
package ru.telvolin.support_chat

import android.view.ViewGroup
import ru.telvolin.design.MTSToast
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.findMTSModalCard
import ru_telvolin.chat_domain.R

/**
 * Контроллер модального окна обращения
 * */
class AppealInfoStateObserver(
    private val fragment: AppealInfoFragment
) : (ChatStateMarker?) -> Unit {
    fun onChanged(chatStateMarker: ChatStateMarker?) {
        when (chatStateMarker) {
            // The safe calls make this do nothing when no card is found or the card has no primary
            // button.
            LoadingEvent -> {
                (fragment.findMTSModalCard() as SimpleMTSModalCard?)?.primaryButton?.enableLoader()
            }
            SuccessResult3.INSTANCE -> {
                fragment.dismissMTSModalCard()
                MTSToast.SuccessToastBuilder(fragment.binding.root)
                    .duration(5000)
                    .message(fragment.getString(R.string.chat_sdk_appeal_close_success_toast))
                    .build()
                    .show()
            }
            ErrorState.INSTANCE -> {
                fragment.dismissMTSModalCard()
                MTSToast.ErrorToastBuilder(fragment.binding.root)
                    .duration(5000)
                    .message(fragment.getString(R.string.chat_sdk_appeal_close_error_toast))
                    .marginBottom(with(fragment.binding) {
                        // The offset is both buttons' heights plus their bottom margins plus 12;
                        // for example, heights 48 and 48 with margins 16 and 8 give 132. Layout
                        // params without margins count as 0.
                        askInChatButton.height +
                                ((askInChatButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                                closeButton.height +
                                ((closeButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + 12
                    })
                    .build()
                    .show()
            }
        }
    }

    /**
     * Lets the observer be passed as a plain function by forwarding to onChanged.
     */
    override fun invoke(chatStateMarker: ChatStateMarker?) {
        onChanged(chatStateMarker)
    }
}
