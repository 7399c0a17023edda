package ru.telvolin.support_chat

/**
 * Сущность сообщения-вложения сообщения оператора.
 *
 * @property userKey идентификатор клиента следователь и владелец файлового сообщения
 * @property id сквозной идентификатор сообщения
 * @property dialogId идентификатор диалога
 * @property slaveId идентификатор обращения
 * @property fileUrl ссылка на вложение сообщения
 * @property fileName наименование файлового сообщения
 * @property fileSize размер файлового сообщения в байтах
 * @property sendAt время создания сообщения
 * @property progress прогресс передачи файла (закачка/скачка) сообщения
 * @property isNew является ли сообщение новым или прочитанным
 * @property status статус прочтения (доставки) файлового сообщения
 * @property operatorId идентификатор оператора
 * @property avatarUrl ссылка на аватар оператора
 * @property operatorName наименование оператора
 */
data class OperatorFileMessageEntity(
    @JvmField val userKey: String,
    @JvmField val id: String,
    @JvmField val dialogId: String?,
    @JvmField val slaveId: String,
    @JvmField val fileUrl: String?,
    @JvmField val fileName: String,
    @JvmField val fileSize: Long,
    @JvmField val sendAt: Long,
    @JvmField val progress: Int,
    @JvmField val isNew: Boolean,
    @JvmField val status: MessageStatus,
    @JvmField val operatorId: String?,
    @JvmField val avatarUrl: String?,
    @JvmField val operatorName: String?
)
