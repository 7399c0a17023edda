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
    val userKey: String,
    val id: String,
    val dialogId: String?,
    val slaveId: String,
    val fileUrl: String?,
    val fileName: String,
    val fileSize: Long,
    val sendAt: Long,
    val progress: Int,
    val isNew: Boolean,
    val status: MessageStatus,
    val operatorId: String?,
    val avatarUrl: String?,
    val operatorName: String?
)
