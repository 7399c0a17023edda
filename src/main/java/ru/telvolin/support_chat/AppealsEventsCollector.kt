package ru.telvolin.support_chat

/** Carries out the appeals view model's events: a new list goes to the adapter, a scroll event scrolls to the top. */
class AppealsEventsCollector(private val fragment: AppealsFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (event) {
            is List<*> -> fragment.adapter.submitList(event.filterIsInstance<AppealItem>())
            ScrollEvent -> fragment.binding.appealsRecycler.scrollToPosition(0)
        }
    }
}
