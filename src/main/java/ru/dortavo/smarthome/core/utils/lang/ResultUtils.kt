package ru.dortavo.smarthome.core.utils.lang

import java.util.concurrent.CancellationException

/**
 * Выбрасывает исключение из [Result], если оно относится к классу [T].
 * Если исключение отсутствует или принадлежит другому типу, результат возвращается без изменений.
 *
 * @param T тип исключения, которое нужно выбросить.
 * @param R тип значения в [Result].
 * @return исходный [Result], если не было выброшено исключение.
 */
inline fun <reified T : Throwable, R> Result<R>.throwIfError(): Result<R> = this.onFailure { throwable ->
  if (throwable is T) throw throwable
}

/**
 * Выбрасывает исключение из [Result], если ошибка отсутствует или её тип отличается от [T].
 * Полезно в ситуациях, когда ожидается определённый тип ошибки, а все остальные нужно прокинуть выше.
 *
 * @param T тип исключения, которое считается допустимым.
 * @param R тип значения в [Result].
 * @return исходный [Result], если ошибка отсутствует или совпадает с [T].
 */
inline fun <reified T : Throwable, R> Result<R>.throwIfNotError(): Result<R> =
  onFailure { throwable ->
    if (throwable !is T) throw throwable
  }

/**
 * In this receiver variant, the receiver is passed to block as its argument.
 */
inline fun <T, R> T.runSuspendCatching(block: (T) -> R): Result<R> = try {
  Result.success(block(this))
} catch (throwable: Throwable) {

  // Cancellation must propagate so a cancelled coroutine stops instead of being reported as an
  // ordinary failure. Every other Throwable, including Errors, becomes Result.failure.
  if (throwable is CancellationException) {
    throw throwable
  }

  Result.failure(throwable)
}

inline fun <R> runSuspendCatching(block: () -> R): Result<R> = try {
  Result.success(block())
} catch (throwable: Throwable) {

  if (throwable is CancellationException) {
    throw throwable
  }

  Result.failure(throwable)
}
