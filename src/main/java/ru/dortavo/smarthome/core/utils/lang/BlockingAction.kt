package ru.dortavo.smarthome.core.utils.lang

/** Что-то "экшенобразное", которое можно вызвать через [invoke]. */
interface BlockingAction : Action {
  /**
   * The operator modifier lets an instance be called directly as action().
   */
  operator fun invoke()
}

fun BlockingAction(block: () -> Unit): BlockingAction = object : BlockingAction {
  override fun invoke() = block()
}
