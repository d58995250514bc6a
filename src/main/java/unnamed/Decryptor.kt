/*
 * Turns the server's Base64 text back into the link. It decodes the text, then decrypts with
 * AES/CBC and PKCS5 padding, taking the key from urlHash's UTF-8 bytes and the IV from
 * ivParameter's.
 */
package unnamed

import android.util.Base64
import telbetro.akehs.com.domain.SystemManager
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Decrypts the link server's answer: Base64 of AES/CBC under the keys' hash and IV. */
interface Decryptor {
    fun decrypt(data: String): String

    class Base(private val systemManager: SystemManager) : Decryptor {
        override fun decrypt(data: String): String {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(systemManager.urlHash.toByteArray(), "AES"),
                IvParameterSpec(systemManager.ivParameter.toByteArray()))
            // Bad Base64, or a wrong key, IV or padding, makes decode, init or doFinal throw, and
            // the exception goes to the caller.
            return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)))
        }
    }
}
