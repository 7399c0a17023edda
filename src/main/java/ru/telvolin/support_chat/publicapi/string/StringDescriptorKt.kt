/*
 * Builds StringDescriptor values that put off turning a string resource id or a literal into text
 * until a Context is supplied, and combines them by formatting and concatenation. Each factory
 * wraps a private resolver in a lambda, so nested descriptors resolve in turn only when getString
 * is called.
 */
package ru.telvolin.support_chat.publicapi.string

import android.content.Context

public fun StringDescriptor(stringId: Int): StringDescriptor {
    return StringDescriptor { resolveResource(stringId, it) }
}

public fun StringDescriptor(string: String): StringDescriptor {
    return StringDescriptor { resolveLiteral(string, it) }
}

private fun resolveResource(resId: Int, context: Context): String = context.getString(resId)

private fun resolveLiteral(value: String, @Suppress("UNUSED_PARAMETER") context: Context): String = value

private fun resolveFormatted(
    descriptor: StringDescriptor,
    formatArgs: Array<out Any>,
    context: Context
): String {
    // The receiver is resolved first and its text is used as the pattern; String.format then
    // applies the JVM default locale to the arguments.
    val format = descriptor.getString(context)
    return String.format(format, *formatArgs)
}

public fun StringDescriptor.format(vararg args: Any): StringDescriptor {
    return StringDescriptor { resolveFormatted(this, args, it) }
}

private fun resolveConcatenated(
    first: StringDescriptor,
    second: StringDescriptor,
    context: Context
): String = first.getString(context) + second.getString(context)

public operator fun StringDescriptor.plus(other: StringDescriptor): StringDescriptor {
    // Both sides resolve against the same Context, the left one first.
    return StringDescriptor { resolveConcatenated(this, other, it) }
}

public inline val String.descriptor: StringDescriptor
    get() = StringDescriptor(this)

public inline val Int.stringDescriptor: StringDescriptor
    get() = StringDescriptor(this)
