/*
 * Reports whether the fragment's web view has back history to go to.
 */
package ru.telvolin.support_chat

class CanGoBackCheck(
    private val holder: FaqFragment
) : Function0<Boolean> {
    public override operator fun invoke(): Boolean {
        return ((holder.binding as SupportChatBinding).webView.canGoBack())
    }
}
