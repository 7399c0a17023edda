package ru.dortavo.smarthome.core.infra.analytics.model

/**
 * [screenName] - Название видимого изменения в интерфейсе(параметр перехода на экран)
 *
 * [eventCategory] - Категория наблюдаемого события.
 *
 * [eventAction] - Действие в наблюдаемом событии.
 *
 * [eventLabel] - Дополнительная информация о событии.
 *
 * [eventName] - нейминг события
 *
 * [buttonLocation] -
 *  header - кнопка на топбаре
 *  popup - в попапе
 *  screen - на любой экранной кнопке или кнопка из инпута
 * */
data class AnalyticsEvent(
    val eventCategory: String,
    val eventLabel: String,
    val eventAction: String?,
    val buttonLocation: String?,
    val eventName: String,
    val screenName: String,
    val actionGroup: String = "",
    val eventContext: String = "",
    val eventContent: String? = null,
)
