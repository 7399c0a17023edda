package ru.dortavo.smarthome.core.utils.lang

/** Выполнить действие только если коллекция не пустая */
inline fun <T> List<T>.ifNotEmpty(block: (List<T>) -> Unit) {
  if (isNotEmpty()) block(this)
}

/** Вернуть копию списка с добавленным в конец элементом */
fun <T> List<T>.add(element: T): List<T> {
  // Returns a new list and never modifies the receiver.
  return toMutableList().apply { add(element) }
}

/** Копия списка в виде ArrayList */
fun <T> List<T>.toArrayList(): ArrayList<T> {
  return ArrayList(this)
}

/** Является ли элемент последним в списке */
fun <T> List<T>.isLastIndex(element: T): Boolean {
  // Compares only the first match from indexOf, so an equal element earlier in the list gives
  // false.
  return indexOf(element) == lastIndex
}

/** Является ли элемент первым в списке */
fun <T> List<T>.isFirstIndex(element: T): Boolean {
  return indexOf(element) == 0
}

/** Маппинг списка в ArrayList */
fun <T, R> List<T>.mapToArrayList(transform: (T) -> R): ArrayList<R> {
  return mapTo(ArrayList(), transform)
}

/** Маппинг списка в мутабл список */
fun <T, R> List<T>.mapToMutableList(transform: (T) -> R): MutableList<R> {
  return mapTo(ArrayList(), transform)
}

/** Удаление по условию из мутабл списка. */
fun <T> MutableList<T>.removeBy(predicate: (T) -> Boolean): Int {
  var removed = 0
  // Walks from the end so removeAt never shifts elements not yet checked.
  var i = size - 1
  while (i > -1) {
    if (predicate(get(i))) {
      removeAt(i)
      removed++
    }
    i--
  }
  return removed
}

/** Замена элемента в листе */
fun <T> MutableList<T>.replace(newElement: T, oldElement: T): MutableList<T> {
  // Only the first equal element is replaced. If none matches, the list is returned unchanged.
  val index = indexOf(element = oldElement)
  if (index >= 0) {
    removeAt(index)
    add(index, newElement)
  }
  return this
}
