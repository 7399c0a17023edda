// Stands in for the device's Android key store (the "AndroidKeyStore" JCA provider), which the JVM lacks.
package ru.dortavo.smarthome.app

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/** Keys live in memory for the JVM's life; they are plain software keys used through the JVM's own ciphers. */
object DeviceKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store") {
    /**
     * Shared by Store and AesGenerator: a key generated under an alias is put here, and the store
     * reads it back. The synchronized map lets threads share it, and insertion order keeps the
     * alias order stable.
     */
    private val storedKeys = Collections.synchronizedMap(LinkedHashMap<String, Key>())

    init {
        // Registers class names, not instances. The JCA creates a new Store or AesGenerator
        // reflectively for each "AndroidKeyStore" KeyStore or AES KeyGenerator request made of
        // this provider.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    fun install() {
        // Adding only when absent makes repeated install calls, one per test's runner setup, do
        // nothing. addProvider appends at the lowest priority, so requests that name no provider
        // still reach the JVM's own providers first.
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = storedKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so any stored alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in storedKeys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            storedKeys[alias] = key
        }
        /**
         * Only Key objects can be stored; encoded key bytes and certificates throw.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException("encoded key storedKeys")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificate storedKeys")
        override fun engineDeleteEntry(alias: String) { storedKeys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later map changes do not alter an enumeration
         * already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(storedKeys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in storedKeys
        override fun engineSize() = storedKeys.size
        override fun engineIsKeyEntry(alias: String) = alias in storedKeys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Loading and storing do nothing: the store starts empty in each JVM and keeps its keys
         * only in memory.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** Takes the alias and size from the KeyGenParameterSpec (read by name: it is the sandbox's Android class). */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * 256 bits when neither a size nor a spec with a positive size is given.
         */
        private var size = 256
        private var random: SecureRandom? = null

        override fun engineInit(random: SecureRandom?) { this.random = random }
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize; this.random = random }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // A spec without these getters throws NoSuchMethodException. A key size of zero or
            // less keeps the current size; for example, -1 leaves 256.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 }?.let { size = it }
            this.random = random
        }
        override fun engineGenerateKey(): SecretKey {
            // Naming SunJCE keeps this request off this provider, whose own AES entry would lead
            // back here.
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            // Uses the caller's SecureRandom when one was given, else the JDK default source.
            random?.let { generator.init(size, it) } ?: generator.init(size)
            // The key is stored only when a spec has set an alias; a key generated without a spec
            // is returned but kept nowhere.
            return generator.generateKey().also { key -> alias?.let { storedKeys[it] = key } }
        }
    }
}
