package ru.telvolin.analytics.sdk.publicapi.event

/** Legacy event form: a name and its parameters; the SDK converts it to Event2. */
@Deprecated("Please use: ru.telvolin.analytics.sdk.publicapi.event2.Event2")
public open class Event(
    public val eventName: String,
    public val params: Map<String, Any?> = emptyMap()
)
