package ru.telvolin.profile

/**
 * Слушатель для синхронизации.
 */
public interface MtsProfileUpdateListener {
    /**
     * Метод для уведомления об изменении данных
     *
     * @param field поле с изменившимся значением.
     * @param value новое значение поля.
     */
    public fun onUpdate(field: String, value: String)

    /**
     * Values passed as field to onUpdate; any other string falls outside these constants.
     */
    public companion object {
        /**
         * Изменения никнейма
         */
        public const val FIELD_ALIAS: String = "alias"
        /**
         * Изменение аватарки
         */
        public const val FIELD_AVATAR: String = "avatar"
    }
}
