/*
 * Pushes an unread count into the fragment's router and redraws only when the value changed.
 * Nothing happens while router is null.
 */
package ru.telvolin.support_chat

class UnreadBadgeUpdater(private val owner: ChatHomeFragment) :
    (Int) -> Unit {
    override fun invoke(count: Int) {
        with(owner) {
            router?.let {
                if (it.counter != count) {
                    it.counter = count
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
