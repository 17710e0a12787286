/*
 * Wraps javax.crypto AES in CFB mode with no padding. createKey turns raw bytes into an AES key
 * spec. encrypt and decrypt each build a new Cipher on every call, so no cipher state is shared
 * between calls. Decryption only gives back the data when it gets the same key and IV that were
 * used to encrypt it.
 */
package com.branelia.sgqlz.uc.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    public static SecretKeySpec createKey(final byte[] key) {
        // AES accepts only 16-, 24- or 32-byte keys; any other length fails later, when a cipher
        // is initialised with this spec.
        return new SecretKeySpec(key, "AES");
    }

    public static byte[] encrypt(final byte[] data, final SecretKeySpec keySpec,
            final IvParameterSpec ivSpec)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException {
        // CFB behaves as a stream mode, so the output is as long as the input and NoPadding
        // accepts any data length; the IV must be one 16-byte AES block.
        final Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(data);
    }

    public static byte[] decrypt(final byte[] data, final SecretKeySpec keySpec,
            final IvParameterSpec ivSpec)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidAlgorithmParameterException,
            IllegalBlockSizeException,
            BadPaddingException {
        final Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(data);
    }

}
