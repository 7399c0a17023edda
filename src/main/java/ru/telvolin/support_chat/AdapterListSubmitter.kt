package ru.telvolin.support_chat

class AdapterListSubmitter(private val listHolder: AppealsFragment) :
    (List<AppealItem>) -> Unit {

    override fun invoke(list: List<AppealItem>) {
        // Forwards each new list to the fragment's adapter on every call.
        listHolder.adapter.submitList(list)
    }
}
