/*
 * Gson type adapter factory that, for Kotlin classes only, checks each object after the normal
 * Gson read for non-null properties that ended up holding null. Each read first runs the delegate
 * adapter, then collects the class's properties. It can then rebuild the object through its
 * primary constructor so that null optional parameters take their defaults. In strict mode it
 * throws on the first non-null property still holding null. Failures are logged and rethrown, so
 * one bad object fails the whole parse, while writing passes straight to the delegate.
 */
package ru.dortavo.smarthome.core.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Modifier
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty
import kotlin.reflect.KVisibility
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaMethod
import timber.log.Timber

/**
 * Фабрика [TypeAdapterFactory], которая при десериализации
 * проверяет наличие значений полей не-null типов в классах для возможности корректной
 * работы null safety
 *
 * @property useStrictNullSafety если true, проверка null значений для non-null полей
 * сработает и прервет парсинг при наличии проблемы.
 * @property useDefaultValues если true, при возможности замена некорректных полей
 * их значением по умолчанию
 * @property skipPrivateFields позволяет включить фильтрацию приватных полей
 * по полю visibility, позволяя выбрать, проверять ли их также
 */
class NullableTypeAdapterFactory(
    private val useStrictNullSafety: Boolean = true,
    private val useDefaultValues: Boolean = false,
    private val skipPrivateFields: Boolean = false,
) : TypeAdapterFactory {
    /**
     * Returns null for classes without Kotlin metadata, which lets Gson fall through to the next
     * factory for them.
     */
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        //пока устанавливаем на котлин классы
        val delegateAdapter: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
        type.rawType.declaredAnnotations.forEach { annotation ->
            if (annotation.annotationClass.qualifiedName == KOTLIN_METADATA) {
                return object : TypeAdapter<T>() {
                    /**
                     * Serialization is not checked; values are written exactly as the delegate
                     * writes them.
                     */
                    override fun write(out: JsonWriter, value: T) {
                        delegateAdapter.write(out, value)
                    }

                    override fun read(input: JsonReader): T? {
                        // A null result, such as one read from a JSON null, skips every check and
                        // is returned as is.
                        val result = delegateAdapter.read(input)
                        result?.let { value ->
                            val kProperties = type.rawType.kotlin
                            // Locks on the class so that reads of the same type change getter
                            // accessibility one thread at a time. The return statements inside
                            // this block leave read directly.
                            runCatching { synchronized(type.rawType) {
                                //если енум, то вообще не проверяем
                                if (value.javaClass.isEnum) {
                                    return value
                                }
                                val members = mutableListOf<KProperty<*>>()
                                val tempMembers = kProperties.members.filterIsInstance<KProperty<*>>()
                                // With skipPrivateFields, only properties that are public both in
                                // Kotlin and on their Java getter are checked. Otherwise every
                                // property is checked and its getter is opened for reflective
                                // calls.
                                if (skipPrivateFields) {
                                    members.addAll(
                                        tempMembers.filter {
                                            (it.getter.javaMethod?.let { method ->
                                                Modifier.isPublic(method.modifiers)
                                            } ?: false) &&
                                                it.visibility == KVisibility.PUBLIC
                                        }
                                    )
                                } else {
                                    tempMembers.forEach { member ->
                                        member.getter.isAccessible = true
                                    }
                                    members.addAll(tempMembers)
                                }
                                val finalMembers = members.toList()

                                val changedNull = if (useDefaultValues) {
                                    @Suppress("UNCHECKED_CAST")
                                    changeNullsToDefaults(value, finalMembers, kProperties) as? T
                                } else {
                                    null
                                }

                                // When defaults were applied, the rebuilt object is validated and
                                // returned in place of the delegate result; otherwise the original
                                // object is validated.
                                if (useStrictNullSafety) {
                                    if (changedNull != null) {
                                        validateOrThrow(changedNull, finalMembers)
                                        return changedNull
                                    } else {
                                        validateOrThrow(value, finalMembers)
                                    }
                                }

                                finalMembers.forEach { member ->
                                    member.getter.isAccessible = false
                                }
                            } }.onFailure {
                                // Cancellation is rethrown before the logging step, so only other
                                // failures are written to Timber. Both paths end by propagating
                                // the error to the Gson caller.
                                if (it is CancellationException) throw it
                            }.onFailure {
                                Timber.d(it.stackTraceToString())
                                throw it
                            }
                        }
                        return result
                    }

                    private fun checkProperty(value: Any, member: KProperty<*>): Boolean {
                        // A property passes if its declared type allows null or its getter returns
                        // a non-null value for this object.
                        return member.returnType.isMarkedNullable ||
                            member.getter.call(value) != null
                    }

                    private fun changeNullsToDefaults(
                        value: Any,
                        fields: List<KProperty<*>>,
                        kotlinClass: KClass<*>,
                    ): Any {
                        // Objects that already pass are returned unchanged; only failing objects
                        // are rebuilt.
                        if (!validateOrThrow(value, fields, true)) {
                            val newProperties =
                                mutableMapOf<KParameter, Any?>()

                            kotlinClass.primaryConstructor?.parameters?.forEach { kParameter ->
                                val property =
                                    fields.firstOrNull { it.name == kParameter.name } ?: return@forEach
                                val parameterValue = property.getter.call(value)

                                // Required parameters copy the delegate's value as is, null
                                // included.
                                if (!kParameter.isOptional) {
                                    newProperties[kParameter] = parameterValue

                                    return@forEach
                                }

                                // Optional parameters fall back to their declared default when
                                // they are null. For example, with A(n: Int = 5,
                                // s: String? = "d"), reading n=null and s="x" yields A(5, "x").
                                val replaceToDefaultValue =
                                    parameterValue == null

                                if (!replaceToDefaultValue) {
                                    newProperties[kParameter] = parameterValue
                                }
                            }
                            // Properties outside the primary constructor are not carried over to
                            // the rebuilt object. If there is no primary constructor, the original
                            // value is returned.
                            return kotlinClass.primaryConstructor?.callBy(newProperties) ?: value
                        }
                        return value
                    }

                    private fun validateOrThrow(
                        value: Any,
                        fields: List<KProperty<*>>,
                        catchThrow: Boolean = false,
                    ): Boolean {
                        // Stops at the first failing property in member order; catchThrow turns
                        // the exception into a false result for the default-filling pass.
                        fields.forEach {
                            if (!checkProperty(value, it)) {
                                if (catchThrow) {
                                    return false
                                } else {
                                    throw Exception("Value of non-nullable member [${it.name}] cannot be null")
                                }
                            }
                        }
                        return true
                    }
                }
            }
        }
        return null
    }

    companion object {
        /**
         * Qualified name of the annotation that marks a class as written in Kotlin.
         */
        private const val KOTLIN_METADATA = "kotlin.Metadata"
    }
}
