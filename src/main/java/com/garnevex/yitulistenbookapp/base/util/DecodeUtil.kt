/*
 * Turns Base64 text into strings by RSA PKCS#1 decryption with the embedded X.509 public key, and
 * encrypts bytes with a key the caller supplies. decodeConfigJson cuts the text into 344-character
 * pieces, and base64Decrypt Base64-decodes each one and hands the bytes to decryptByRSA1, which
 * initialises a cipher from getPublicKey. encryptBase64 goes the other way, through encrypt and
 * Base64Util.
 */
package com.garnevex.yitulistenbookapp.base.util

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.math.min

class DecodeUtil {
    companion object {
        /**
         * Serves as the byte slice length in decryptByRSA1 and as the character piece length in
         * decodeConfigJson.
         */
        private const val MAX_DECRYPT_BLOCK= 344
        private const val CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
        const val PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuTx7ONxN0Ghy55NdLbjSC7yz9Pv1f7XvSCQcjd1P+Pkd2Y6tzpEcyfzEvPgVPp/Co0/YR9zRQYrd/kPg0VXcU4Zn2L5gCI3OiJXdE/kSHEPot+0NVUG1hKnoKrF5ZpL4qKm06L1n/YuF8+6eaWiHEZF/fiZsRgAOJkqJEo9KF+dngDnw5lCdUjzceFvC86OuZwIG0vPIviju3NudeIp3qAzu4A5arZ6otA052cf6u5vJhUmAI/TSssmLiqfhy/NDucPGy2wBXN1YsjF8utVgHnfpiCh5oiVOcLrhvW3rD6Jdh1BohtbycnyJ9SPOgcl9Sms2O4bg8zAM/FsiuGyJ3wIDAQAB"

        /**
         * Decodes the Base64 text, decrypts it and reads the result as UTF-8.
         */
        private fun base64Decrypt(data: String): String {
            return String(decryptByRSA1(Base64.decode(data.toByteArray(), Base64.DEFAULT)))
        }


        /**
         * A null input yields an empty array; otherwise the slices are decrypted in order and
         * concatenated.
         */
        private fun decryptByRSA1(data: ByteArray?): ByteArray {
            val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, getPublicKey())
            if (data != null) {
                var inputLen = data.size

                var offSet = 0
                var cache: ByteArray?
                var i = 0

                // count rounds the number of slices up and only sizes the output buffer; for
                // example, 700 bytes give 3.
                var count = inputLen / MAX_DECRYPT_BLOCK
                if (inputLen % MAX_DECRYPT_BLOCK != 0) {
                    count++
                }

                val out1 = ByteArrayOutputStream(count * MAX_DECRYPT_BLOCK)

                // Each pass decrypts at most 344 bytes from offSet, and offSet and the remaining
                // length are recomputed from i, so 700 bytes are read as 344, 344 and 12. Pieces
                // from decodeConfigJson decode to at most 258 bytes, so for them the loop runs
                // once.
                while (inputLen > 0) {
                    cache = when {
                        inputLen > MAX_DECRYPT_BLOCK -> {
                            cipher.doFinal(data, offSet, MAX_DECRYPT_BLOCK)
                        }
                        else -> {
                            cipher.doFinal(data, offSet, inputLen)
                        }
                    }
                    out1.write(cache)
                    i++
                    offSet = i * MAX_DECRYPT_BLOCK
                    inputLen = data.size - offSet
                }
                out1.close()

                return out1.toByteArray()

            }
            return byteArrayOf()
        }

        /**
         * Any failure in key parsing or encryption is rethrown wrapped in a RuntimeException.
         */
        private fun encrypt(
            str: ByteArray?,
            publicKey: ByteArray?
        ): ByteArray {
            try {
                val keyFactory = KeyFactory.getInstance("RSA")
                val keyFromStore = X509EncodedKeySpec(publicKey)
                val pk = keyFactory.generatePublic(keyFromStore) as RSAPublicKey

                val cipher = Cipher.getInstance(
                    CIPHER_TRANSFORMATION
                )
                cipher.init(Cipher.ENCRYPT_MODE, pk)
                return cipher.doFinal(str)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }

        }

        /**
         * Strips line breaks from PUBLIC_KEY before Base64-decoding it into an X.509 key spec.
         */
        private fun getPublicKey(): PublicKey? {
            var keyString: String
            keyString = PUBLIC_KEY.replace("\r\n".toRegex(), "")
            keyString = keyString.replace("\r".toRegex(), "")
            keyString = keyString.replace("\n".toRegex(), "")
            val keyBytes =
                Base64.decode(keyString.toByteArray(), Base64.DEFAULT)
            val keySpec =
                X509EncodedKeySpec(
                    keyBytes
                )
            val keyFactory =
                KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        }

        /** Decrypts the text in Base64 chunks of 344 characters and joins the results. */
        fun decodeConfigJson(text: String = ""): String {
            val dataArray = text
            val temp = StringBuilder()
            val size = dataArray.length
            var start = 0
            // Walks the text 344 characters at a time: start counts the pieces and min shortens
            // the last one, so 700 characters split into 344, 344 and 12. Empty text gives an
            // empty range, and the result is an empty string.
            for (i in 0..(size - 1) step 344) {
                start++
                val str2 = dataArray.substring(
                    (start - 1) * 344,
                    (start - 1) * 344 + min(344, dataArray.length - (start - 1) * 344)
                )

                temp.append(base64Decrypt(str2))
            }
            val re = temp.toString()
            return re
        }

        /**
         * Passes the RSA ciphertext to Base64Util.encode.
         */
        fun encryptBase64(str : ByteArray?, publicKey: ByteArray?) : String? {
            return Base64Util.encode(encrypt(str, publicKey))
        }
    }
}
