package ru.telvolin.support_chat

class AdapterListSubmitter(private val listHolder: AppealsFragment) :
    (List<Any>) -> Unit {

    override fun invoke(list: List<Any>) {
        // Forwards each new list to the fragment's adapter on every call.
        listHolder.adapter.value.submitList(list)
    }
}
