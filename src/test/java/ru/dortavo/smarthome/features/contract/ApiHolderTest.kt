/*
 * Checks ApiHolder's caching with a minimal subclass whose create returns a new object on every
 * call. get returns the same instance until the holder is closed, and the holder is found in the
 * global apiProviders list.
 */
package ru.dortavo.smarthome.features.contract

import javax.inject.Provider
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiHolderTest {

    private class Holder : ApiHolder<Any, String>() {
        override val dependencies: Provider<String> = Provider { "deps" }
        override fun create(dependencies: String): Any = Any()
    }

    /** A holder keeps its api until closed; the logout cleaner closes every holder through apiProviders. */
    @Test
    fun apiIsKeptUntilClosedThroughApiProviders() {
        val holder = Holder()
        val first = holder.get()
        assertSame(first, holder.get())
        assertTrue(apiProviders.contains(holder))

        apiProviders.forEach { it.close() }

        assertNotSame(first, holder.get())
    }
}
