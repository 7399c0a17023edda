package ru.dortavo.smarthome.core.utils.lang

/**
 * Специализированный интерфейс [Action] позволяет выполнить произвольный код с возможностью использования ключевого слова `suspend`.
 */
interface SuspendableAction : Action {

  /**
   * Точка входа Action асинхронная.
   */
  suspend operator fun invoke()

}

fun SuspendableAction(block: suspend () -> Unit): SuspendableAction = object : SuspendableAction {
  override suspend fun invoke() = block()
}
