package ru.telvolin.support_chat

/**
 * closeDate, terminationReasonCode, description and the incident flags are nullable; all other
 * fields are required.
 */
data class AppealEntity(
	val userKey: String,
	val id: String,
	val slaveId: String,
	val number: String,
	val theme: String,
	val createDate: Long,
	val estimationDate: Long,
	val status: AppealStatus,
	val serviceName: String,
	val closeDate: Long?,
	val terminationReasonCode: String?,
	val orderIndex: Int,
	val description: String?,
	val singleIncident: Boolean?,
	val massIncident: Boolean?
)
