/*
 * Talks to the appeals backend through AppealsNetworkApi: it closes one appeal by number and loads
 * the appeal list page by page, mapping DTOs to domain types. Each call retries once, after
 * refreshing the token with getToken(true), when the error's cause is EmptyItem. The shared
 * appealsApi.cancelled flag links the paging calls: observeAll clears it, getById sets it on an
 * empty page, and later getById calls then skip the network.
 */
package ru.telvolin.support_chat

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import ru.telvolin.support_chat.data.network.dto.AppealCloseOperationDto
import ru.telvolin.support_chat.data.network.dto.AppealDto
import ru.telvolin.support_chat.data.network.dto.AppealOperation
import ru.telvolin.support_chat.data.network.dto.AppealOperationDto
import ru.telvolin.support_chat.data.network.dto.AppealStatusDto

class AppealsRepositoryImpl2(
	private val appealsApi: AppealsNetworkApi,
	private val mapper: AppealMapper
) : ChatDataSource2 {

	override fun getByKeys(number: String, userKey: String): ChatResult<AppealCloseOperation> {
		appealsApi.logger?.d(message = "Appeals Api: close appeal number:$number", tag = "AppealsNetworkApi")

		// The body carries the CLOSE operation, the user's key and the API's productId, serialized
		// with the API's Gson.
		val appealOperationDto = AppealOperationDto(AppealOperation.CLOSE, userKey, appealsApi.productId)
		val request = Request.Builder()
			.url(
				HttpUrl.Builder()
					.scheme("https")
					.host(appealsApi.urlProvider.getHost())
					.addPathSegment("my-appeals")
					.addPathSegment("api")
					.addPathSegment("appeals")
					.addPathSegment(number)
					.addPathSegment("operation")
					.build()
			)
			.addHeader("Content-Type", "application/json")
			.addHeader("Accept", "application/json")
			.post(
				appealsApi.gson.toJson(appealOperationDto).toRequestBody("application/json".toMediaType())
			)
			.build()

		// The retry sends the same built request again, and there is at most one retry.
		var result = appealsApi.closeAppeal(request)
		// при ошибке авторизации обновляем токен и повторяем запрос
		if ((result as? ChatResultError)?.exception?.cause is EmptyItem) {
			appealsApi.tokenProvider.getToken(true)
			result = appealsApi.closeAppeal(request)
		}
		return when (result) {
			is ChatResultSuccess -> {
				// A success whose data is not an AppealCloseOperationDto, including null, is
				// turned into an error.
				val closeOperationDto = result.data as? AppealCloseOperationDto
					?: return ChatResultError(WrappedException(Exception("Appeal closing error: empty answer")))
				// A null id becomes an empty string; closeDate passes through unchanged.
				ChatResultSuccess(
					AppealCloseOperation(
						id = closeOperationDto.id.orEmpty(),
						closeDate = closeOperationDto.closeDate,
						status = when (closeOperationDto.status!!) {
							// Each of the three DTO statuses maps to the domain status with the
							// same name.
							AppealStatusDto.NEED_CHECK -> AppealStatus.NEED_CHECK
							AppealStatusDto.IN_PROGRESS -> AppealStatus.IN_PROGRESS
							AppealStatusDto.RESOLVED -> AppealStatus.RESOLVED
						}
					)
				)
			}
			is ChatResultError -> result
		}
	}

	/**
	 * Loads the first page and wraps the outcome in SuccessResult or ErrorResult rather than in
	 * ChatResult.
	 */
	override fun observeAll(): ResultWrapper {
		appealsApi.logger?.d(message = "Appeals Api: load initial appeals page", tag = "AppealsNetworkApi")

		// Clearing the flag here lets getById fetch again after an earlier load reached the last
		// page.
		appealsApi.cancelled = false
		with(appealsApi) {
			// Passing null requests the initial page, whereas getById passes its page number.
			val request = buildAppealsRequest(null)

			var result = fetchAppeals(request)
			if ((result as? ChatResultError)?.exception?.cause is EmptyItem) {
				tokenProvider.getToken(true)
				result = fetchAppeals(request)
			}
			return when (result) {
				is ChatResultSuccess -> SuccessResult(mapper.mapAppeals(result.data as List<AppealDto>))
				is ChatResultError -> ErrorResult(result.exception)
			}
		}
	}

	/**
	 * Loads the page with the given number; observeAll should run first, since only it clears
	 * cancelled.
	 */
	override fun getById(number: Int): ChatResult<List<Appeal>> {
		appealsApi.logger?.d(message = "Appeals Api: load next appeals page $number", tag = "AppealsNetworkApi")

		// Once cancelled is set, the result is an empty list and no request is made.
		val chatResult: ChatResult<Any> = if (appealsApi.cancelled) {
			ChatResultSuccess(listOf<AppealDto>())
		} else {
			val request = appealsApi.buildAppealsRequest(number)
			with(appealsApi) {
				var result = fetchAppeals(request)
				if ((result as? ChatResultError)?.exception?.cause is EmptyItem) {
					tokenProvider.getToken(true)
					result = fetchAppeals(request)
				}
				// пустая страница означает, что все обращения загружены
				if (result is ChatResultSuccess && (result.data as List<*>).isEmpty()) {
					// The flag stays set until observeAll runs again.
					cancelled = true
				}

				result
			}
		}

		return when (chatResult) {
			is ChatResultSuccess -> ChatResultSuccess(mapper.mapAppeals(chatResult.data as List<AppealDto>))
			is ChatResultError -> chatResult
		}
	}
}
