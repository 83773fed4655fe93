// Stands in for the device's "AndroidKeyStore" security provider, which Robolectric lacks: RSA key
// pairs are made in software by the JDK's own KeyPairGenerator and kept in memory for the process.
// Register it with AndroidKeyStoreStandIn.install() before the app builds its KeyStore.
package keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date

/**
 * Serves a JCA "KeyStore" and an RSA "KeyPairGenerator" from one in-memory map of alias to key
 * pair that both inner classes share, so a pair generated under the alias in the spec can then be
 * read back through the store.
 */
class AndroidKeyStoreStandIn : Provider(NAME, "1.0", "AndroidKeyStore stand-in") {

    private val pairs = mutableMapOf<String, KeyPair>()

    init {
        putService(object : Service(this, "KeyStore", NAME, "", null, null) {
            override fun newInstance(param: Any?) = Store()
        })
        putService(object : Service(this, "KeyPairGenerator", "RSA", "", null, null) {
            override fun newInstance(param: Any?) = Generator()
        })
    }

    /** The public half, as the device store hands it out through getCertificate(). */
    class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = throw UnsupportedOperationException()
        override fun verify(key: PublicKey, sigProvider: String) = throw UnsupportedOperationException()
        override fun toString() = "KeyCertificate($key)"
        override fun getPublicKey() = key
    }

    inner class Generator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 2048

        // The spec is android.security.keystore.KeyGenParameterSpec, read by reflection so that it
        // may come from another Robolectric class loader.
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            (params.javaClass.getMethod("getKeySize").invoke(params) as Int).let { if (it > 0) keySize = it }
        }

        override fun initialize(keysize: Int, random: SecureRandom?) {
            keySize = keysize
        }

        override fun generateKeyPair(): KeyPair = KeyPairGenerator.getInstance("RSA", "SunRsaSign")
            .apply { initialize(keySize) }.generateKeyPair().also { pairs[alias!!] = it }
    }

    inner class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = pairs[alias]?.private
        override fun engineGetCertificate(alias: String) = pairs[alias]?.let { KeyCertificate(it.public) }
        override fun engineGetCertificateChain(alias: String) = engineGetCertificate(alias)?.let { arrayOf<Certificate>(it) }
        /**
         * Always gives null here, whereas the Android keystore reports when the entry was created.
         */
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Importing a key throws in this stub, unlike the Android keystore, which accepts key
         * entries.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { pairs.remove(alias) }
        override fun engineAliases() = Collections.enumeration(pairs.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in pairs
        override fun engineSize() = pairs.size
        override fun engineIsKeyEntry(alias: String) = alias in pairs
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /** Registers a fresh, empty store under "AndroidKeyStore", replacing any earlier one. */
        @JvmStatic
        fun install() {
            Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
