package ru.dortavo.smarthome.core.utils.lang

import java.lang.ref.WeakReference

/** Получить слабую ссылку на объект */
fun <T> T.asWeakRef(): WeakReference<T> = WeakReference(this)

/** Безопасное приведение к Int. Устарело, используйте [asIntOrNull] */
@Deprecated(message = "use asIntOrNull", replaceWith = ReplaceWith("asIntOrNull()"))
fun Any?.toIntOrNull(): Int? = (this as? Number)?.toInt()

/** Безопасное приведение к Int, null если объект не является числом */
fun Any?.asIntOrNull(): Int? = (this as? Number)?.toInt()

/** Безопасное приведение к Double. Устарело, используйте [asDoubleOrNull] */
@Deprecated(message = "use asDoubleOrNull", replaceWith = ReplaceWith("asDoubleOrNull()"))
fun Any?.toDoubleOrNull(): Double? = (this as? Number)?.toDouble()

/** Безопасное приведение к Double, null если объект не является числом */
fun Any?.asDoubleOrNull(): Double? = (this as? Number)?.toDouble()

/** Строковое представление объекта, пустая строка для null */
fun Any?.toStringOrEmpty(): String {
  // A null receiver gives an empty string, not "null".
  return this?.toString().orEmpty()
}

/**
 * Приведение строкового представления объекта к Boolean. Для null возвращает false, для строки,
 * отличной от "true"/"false", бросает исключение
 */
fun Any?.toBoolean(): Boolean {
  // Strict parsing is case-sensitive, so "True" throws, while a Boolean true passes through
  // toString.
  return this?.toString()?.toBooleanStrict() ?: false
}

/**
 * Приведение строкового представления объекта к Boolean. Для null и строки, отличной от
 * "true"/"false", возвращает null
 */
fun Any?.toBooleanOrNull(): Boolean? {
  // Also case-sensitive, so "TRUE" gives null.
  return this?.toString()?.toBooleanStrictOrNull()
}

/**
 * Uses the runtime class without its package, so a subclass instance reports its own name.
 */
fun Any.getClassName(): String = javaClass.simpleName
