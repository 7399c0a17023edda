/*
 * Suspends while the user log data is fetched from the collector's log data source.
 */
package ru.telvolin.support_chat

class GetValueCoroutine(
    private val source: LogArchiveCollector,
) {
    public suspend operator fun invoke() =
        source.userLogDataSource.get()
}
