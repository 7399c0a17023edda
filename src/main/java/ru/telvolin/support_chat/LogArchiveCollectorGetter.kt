package ru.telvolin.support_chat

class LogArchiveCollectorGetter(private val component: LazyDependencies) :
    () -> LogArchiveCollector {

    override fun invoke(): LogArchiveCollector {
        // Delegates to the component on every call; nothing is cached here.
        return component.userLogStore.value
    }
}
