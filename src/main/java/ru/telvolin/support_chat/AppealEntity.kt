/*
 * Holds one appeal as an immutable data class; close date, termination reason, description and
 * both incident flags are optional.
 */
package ru.telvolin.support_chat

/**
 * As a data class, equality, hashCode and copy cover all fifteen fields.
 */
data class AppealEntity(
	@JvmField val userKey: String,
	@JvmField val id: String,
	@JvmField val slaveId: String,
	@JvmField val number: String,
	@JvmField val theme: String,
	@JvmField val createDate: Long,
	@JvmField val estimationDate: Long,
	@JvmField val status: AppealStatus,
	@JvmField val serviceName: String,
	@JvmField val closeDate: Long?,
	@JvmField val terminationReasonCode: String?,
	@JvmField val orderIndex: Int,
	@JvmField val description: String?,
	@JvmField val singleIncident: Boolean?,
	@JvmField val massIncident: Boolean?
)
