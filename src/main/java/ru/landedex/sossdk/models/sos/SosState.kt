package ru.landedex.sossdk.models.sos

/**
 * Constants follow the call's course from IDLE; moving them changes ordinal and compareTo.
 * CANCELLED, as described below, resets to IDLE.
 */
internal enum class SosState {
    /**
     * Ничего не происходит, вызов еще не структурирован
     */
    IDLE,

    /**
     * Вызов структуируется
     */
    PRESSED,

    /**
     * Вызов структурирован, идет отправка данных на сервер
     */
    PROGRESS,

    /**
     * Вызов сделан, но отменяем вызов, если таковой допускается
     */
    CANCELLABLE_SUCCESS,

    /**
     * Вызов сделан, надо показать экран "Ответственный оповещен"
     */
    SUCCESS,

    /**
     * Внутренне состояние, означающее, что провайдер данных уже показал
     * пользователю информационный систнбэр "Ответственный оповещен"
     */
    COMPLETE,

    /**
     * Вызов не был завершен, но и не был отменен по инициативе пользователя
     * Пользователь приземляется на главной и происходит сброс на стандартное
     * состояние it = IDLE
     */
    CANCELLED;
}
