/*
 * Derives a password-based DES key from a passphrase and sets up two ciphers from it, one for
 * encrypting and one for decrypting. Both use the same salt and iteration count, so text encrypted
 * by one instance decrypts with another built from the same passphrase. encrypt turns UTF-8 text
 * into Base64 ciphertext, and decrypt reverses those steps. Each returns null when one of its
 * caught exceptions occurs.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import java.util.Base64;

/** encrypt and decrypt both ways for simple obfusication */
public class DesEncrypter {
    /**
     * Both ciphers are set only in the constructor and stay null if any of the exceptions it
     * catches is thrown.
     */
    Cipher ecipher;
    Cipher dcipher;

    // 8-byte Salt
    byte[] salt = {
        (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,
            (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00
    };

    // Iteration count
    int iterationCount = 19;

    /**
     * The passphrase must not be null, since its characters are read at once to build the key
     * spec.
     */
    public DesEncrypter(String passPhrase) {
        try {
            // Create the key
            PBEKeySpec keySpec = new PBEKeySpec(passPhrase.toCharArray(), salt, iterationCount);
            // The key reports the same algorithm name, so both ciphers created from
            // key.getAlgorithm() match the key.
            SecretKey key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec);
            ecipher = Cipher.getInstance(key.getAlgorithm());
            dcipher = Cipher.getInstance(key.getAlgorithm());

            // Prepare the parameter to the ciphers
            PBEParameterSpec paramSpec = new PBEParameterSpec(salt, iterationCount);

            // Create the ciphers
            ecipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
            // Both ciphers get the same parameter spec; decryption needs the salt and iteration
            // count used for encryption.
            dcipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
        } catch (InvalidAlgorithmParameterException e) {
        } catch (InvalidKeySpecException e) {
        } catch (NoSuchPaddingException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeyException e) {
        }
    }

    /**
     * doFinal resets the cipher after each call, so one instance can encrypt many strings in turn.
     */
    public String encrypt(String str) {
        try {
            // Encode the string into bytes using utf-8
            byte[] utf8 = str.getBytes("UTF8");

            // Encrypt
            byte[] enc = ecipher.doFinal(utf8);

            // Encode bytes to base64 to get a string
            return Base64.getEncoder().encodeToString(enc);
        } catch (BadPaddingException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (UnsupportedEncodingException e) {
        } catch (IOException e) {
        } 
        // Reached only after one of the caught exceptions, so callers must handle a null result.
        return null;
    }

    /**
     * The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
     * wrapped input still decodes; encrypt's own output has no line breaks.
     */
    public String decrypt(String str) {
        try {
            // Decode base64 to get bytes
            byte[] dec = Base64.getMimeDecoder().decode(str);

            // Decrypt
            byte[] utf8 = dcipher.doFinal(dec);

            // Decode using utf-8
            return new String(utf8, "UTF8");
        } catch (BadPaddingException e) {
        } catch (IllegalBlockSizeException e) {
        } catch (UnsupportedEncodingException e) {
        } catch (IOException e) {
        } 
        // A wrong passphrase usually surfaces as a padding failure, and ciphertext whose length is
        // not a multiple of eight bytes as a block size failure; both end here with null.
        return null;
    }
}
