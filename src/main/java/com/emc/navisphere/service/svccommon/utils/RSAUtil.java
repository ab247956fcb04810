package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.util.Base64;

/**
 * Static helpers for RSA key handling and block-wise file encryption. The instance method
 * doRSAEncryption writes the encrypted registration file.
 */
public class RSAUtil {

    /**
     * Used for KeyFactory and KeyPairGenerator only. The ciphers name the full
     * "RSA/ECB/PKCS1Padding" transformation themselves.
     */
    protected static final String ALGORITHM = "RSA";

    /**
     * File name that doRSAEncryption creates inside registrationDir.
     */
    private static final String REGISTRATION_CONFIG = "Registration.config";

    /**
     * Path, relative to the base path, of the file holding the X.509 encoded RSA public key
     * used to encrypt the registration file.
     */
    private static final String RSAKEY_FILENAME = File.separator + "config" + File.separator + "RSAPublic.key";

    public RSAUtil() {
    }

    /**
     * @param byte[] binaryData - Array containing the data
     * @return String - Base64-encoded string
     */
    private static String base64Encode(byte[] binaryData) {
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(binaryData);
    }

    /**
     * @param String - base64Data - Base64EncodedData
     * @return byte[] - Decoded Data
     */
    private static byte[] base64Decode(String base64Data) {
        Base64.Decoder decoder = Base64.getMimeDecoder();
        byte[] decodedByte = null;
        try {
            decodedByte = decoder.decode(base64Data);
        } catch (Exception eBASE64Decode) {
            JNfxLog.ERROR("Exception occurred: " + eBASE64Decode.getMessage(),
                      "RSAUtil.base64Decode()");
        }
        // On malformed input the error is logged and null is returned, so callers get null rather
        // than an exception.
        return decodedByte;
    }

    public static void init() {
        // addProvider returns -1 and changes nothing if BouncyCastle is already installed, so
        // calling this on every doRSAEncryption is harmless.
        Security.addProvider(new BouncyCastleProvider());
    }

    public static KeyPair generateKey() throws NoSuchAlgorithmException {

        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM);
        // A 1024-bit key gives 128-byte RSA blocks. PKCS#1 v1.5 padding uses 11 of them, so one
        // block carries at most 117 bytes of plain data.
        keyPairGenerator.initialize(1024);

        KeyPair key = keyPairGenerator.generateKeyPair();
        return key;
    }

    /**
     * Return the key argument as a String
     * 
     * @param key -
     *            Key to be converted
     * @return the String representation of key
     */
    public static String getKeyAsString(Key key) {
        // Get the bytes of the key
        byte[] keyBytes = key.getEncoded();
        // getEncoded gives X.509 for public keys and PKCS#8 for private keys. These are the
        // formats getPublicKeyFromString and getPrivateKeyFromString expect, so the string
        // round-trips.
        return Base64.getEncoder().encodeToString(keyBytes);
    }

    /**
     * Convert a String to a Private key
     * 
     * @param keyAsString -
     *            String representation of the private key
     * @return PrivateKey inside a PrivateKey object
     */
    public static PrivateKey getPrivateKeyFromString(String keyAsString) throws Exception {
        KeyFactory kf = KeyFactory.getInstance(ALGORITHM);

        Base64.Decoder decoder = Base64.getMimeDecoder();

        // Input must be Base64 of a PKCS#8 private key encoding. Anything else fails in
        // generatePrivate with InvalidKeySpecException.
        PrivateKey key = kf.generatePrivate(new PKCS8EncodedKeySpec(decoder.decode(keyAsString)));
        return key;
    }

    /**
     * Convert a String to a Public key
     * 
     * @param keyAsString -
     *            String representation of the public key
     * @return PublicKey inside a PublicKey object
     */
    public static PublicKey getPublicKeyFromString(String keyAsString) throws Exception {

        Base64.Decoder decoder = Base64.getMimeDecoder();
        KeyFactory kf = KeyFactory.getInstance(ALGORITHM);

        // Input must be Base64 of an X.509 public key encoding, as getKeyAsString produces for a
        // public key.
        PublicKey key = kf.generatePublic(new X509EncodedKeySpec(decoder.decode(keyAsString)));
        return key;
    }

    /**
     * Encrypts filePathNamewithExt with the public key read from the base path and writes the
     * result to registrationDir/Registration.config. Errors are logged, not thrown, so the caller
     * cannot tell whether the file was written.
     */
    public void doRSAEncryption(String filePathNamewithExt, String registrationDir) {
        // Add the security Provider.
        init();
        KeyPair keypair = null;
        try {
            keypair = RSAUtil.generateKey();
        } catch (NoSuchAlgorithmException eRSAKeyGen) {
            JNfxLog.ERROR("Exception occurred: " + eRSAKeyGen.getMessage(),
                      "RSAUtil.doRSAEncryption()");

        }

        KeyFactory keyFactory = null;
        X509EncodedKeySpec publicKeySpec = null;
        PublicKey publicKey = null;
        RSAPrivateKey privateKey = null;
        if (keypair != null) {
            privateKey = (RSAPrivateKey)keypair.getPrivate();
        }

        byte[] publicKeyBytes = null;

        /**
         * Get the Public key from the file RSAKEY_FILENAME
         */
        publicKeyBytes = readData(JNfxRunEnvironment.getBasePathString()+RSAKEY_FILENAME);

        try {
            keyFactory = KeyFactory.getInstance(ALGORITHM);
        } catch (NoSuchAlgorithmException eKeyFactory) {
            JNfxLog.ERROR("Exception occurred: " + eKeyFactory.getMessage(),
                      "RSAUtil.doRSAEncryption()");

        }

        try {
            publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
            publicKeyBytes = null;
            // keyFactory is null only if RSA was unavailable. Then no output is written and only a
            // warning is logged.
            if (keyFactory != null) {
                publicKey = keyFactory.generatePublic(publicKeySpec);

                File fileNamewithPath = new File(registrationDir + File.separator + REGISTRATION_CONFIG);
                // Any existing Registration.config is overwritten.
                RSAUtil.encryptFile(filePathNamewithExt, registrationDir + File.separator + REGISTRATION_CONFIG,
                                    publicKey);
            } else {
                JNfxLog.WARNING("the keyFactory is null", "RSAUtil.doRSAEncryption()");
            }
        } catch (InvalidKeySpecException eInvalideKeySpecific) {
            JNfxLog.ERROR("Exception occurred: " + eInvalideKeySpecific.getMessage(),
                      "RSAUtil.doRSAEncryption()");

        } catch (Exception eOtherException) {
            JNfxLog.ERROR("Exception occurred: " + eOtherException.getMessage(),
                      "RSAUtil.doRSAEncryption()");
        }
    }

    /**
     * Encrypt the contents of a file
     * 
     * @param in
     *            String - Path of the file to encrypt
     * @param out
     *            String - Path of the encrypted file
     * @param key
     *            PublicKey - the key to encrypt with
     * @throws Exception
     *             If something goes wrong during the encryption process
     */
    public static void encryptFile(String in, String out, PublicKey key) throws Exception {
        encryptDecryptFile(in, out, key, Cipher.ENCRYPT_MODE);
    }

    /**
     * Decrypt the contents of a file
     * 
     * @param in
     *            String - Path of the file to decrypt
     * @param out
     *            String - Path of the decrypted file
     * @param key
     *            PrivateKey - the key to decrypt with
     * @throws Exception
     *             If something goes wrong during the decryption process
     */
    public static void decryptFile(String in, String out, PrivateKey key) throws Exception {
        encryptDecryptFile(in, out, key, Cipher.DECRYPT_MODE);
    }

    /**
     * Do the actual encryption/decryption
     * 
     * @param in
     *            String - name of the file to be encrypted or decrypted
     * @param out
     *            String - name of the decrypted or encrypted file
     * @param key
     *            PublicKey or PrivateKey
     * @param cipherMode
     *            int
     */
    public static void encryptDecryptFile(String in, String out, Key key, int cipherMode) throws Exception {

        BufferedWriter outputStream = null;
        Cipher cipher;
        InputStream inputStream = null;
        try {

            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            byte[] inputBlock = null;
            if (cipherMode == Cipher.ENCRYPT_MODE) {
                // 100 bytes stays under the 117-byte limit of one 1024-bit PKCS#1 block, so each
                // chunk fits into a single encryption.
                inputBlock = new byte[100];
            } else {
                // Encrypted blocks are read as 172 Base64 characters, one 128-byte block, at a time
                inputBlock = new byte[172];
            }
            // Initialising here makes a bad key or wrong key type fail before any file is opened.
            // Per-block work uses the fresh ciphers in encrypt and decrypt.
            cipher.init(cipherMode, key);

            // The output file is created or truncated before the input is opened. A missing input
            // therefore still leaves an empty output file.
            outputStream = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(out), "ISO-8859-1"));
            inputStream = new FileInputStream(in);

            // read in the bytes - for the actual length of inputBlock
            int bytesRead;
            byte[] outputBlock;
            // While you can read ...
            while ((bytesRead = inputStream.read(inputBlock)) != -1) {
                // Encrypt or decrypt
                if (cipherMode == Cipher.ENCRYPT_MODE) {
                    // Each read becomes its own block. For example, a 250-byte file is read as
                    // 100, 100 and 50 bytes and yields three 128-byte ciphertext blocks.
                    outputBlock = encrypt(copyBytes(inputBlock, bytesRead),
                                          (PublicKey)key);
                } else {
                    // In decrypt mode the input is read as 172-character Base64 blocks, each one
                    // 128-byte ciphertext block. This matches a 1024-bit key only.
                    byte[] decoded = base64Decode(new String(copyBytes(inputBlock, bytesRead), "ISO-8859-1"));
                    // A last read of only line breaks (a trailing newline) decodes to nothing.
                    if (decoded != null && decoded.length == 0) {
                        continue;
                    }
                    outputBlock = decrypt(decoded, (PrivateKey)key);
                }
                // Blocks are written back to back with no separator. A 128-byte ciphertext block
                // becomes 172 Base64 characters. Decrypted blocks are written as their raw bytes.
                String tempOutputStr = (cipherMode == Cipher.ENCRYPT_MODE)
                                       ? base64Encode(outputBlock)
                                       : new String(outputBlock, "ISO-8859-1");
                outputStream.write(tempOutputStr);
                tempOutputStr = null;
                outputBlock = null;
            }
            outputStream.flush();
            inputBlock = null;
            cipher = null;
        } catch (Exception eEncryptDecryptfile) {
            JNfxLog.ERROR("Exception occurred: " + eEncryptDecryptfile.getMessage(),
                              "RSAUtil.encryptDecryptFile()");
            // Processing errors are logged and rethrown. Errors while closing in the finally block
            // are only logged.
            throw eEncryptDecryptfile;
        } finally {
            // Close both files
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception eClose) {
                JNfxLog.ERROR("Exception occurred: " + eClose.getMessage(),
                              "RSAUtil.encryptDecryptFile()");
            }
        }
    }

    /**
     * Copy the relevant bytes from one array to another
     * 
     * @param input
     *            Source array
     * @param length
     *            the number of elements to copy
     * @return A smaller (if required) byte array
     */
    public static byte[] copyBytes(byte[] input, int length) {

        byte[] output = null;
        // When the whole buffer was filled, the same array is returned, not a copy. The caller
        // must use it before the next read overwrites it. A length larger than input.length throws
        // ArrayIndexOutOfBoundsException.
        if (input.length == length) {
            output = input;
        } else {
            output = new byte[length];
            for (int i = 0; i < length; i++) {
                output[i] = input[i];
            }
        }
        return output;
    }

    /**
     * Encrypt byte array
     * 
     * @param inputBytes
     * @param key
     * @return
     */
    public static byte[] encrypt(byte[] inputBytes, PublicKey key) throws Exception {

        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Here you are initializing the cipher to encrypt mode
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // Encrypts one block only. With a 1024-bit key, more than 117 bytes of input fails in
            // doFinal.
            return cipher.doFinal(inputBytes);
        } catch (Exception eEncrypt) {
            JNfxLog.ERROR("Exception occurred: " + eEncrypt.getMessage(),
                              "RSAUtil.encrypt()");
            throw eEncrypt;
        }

    }

    /**
     * Does the encryption and base64 encodes the data
     * 
     * @param plain
     *            String
     * @param key
     *            PublicKey
     * @return String - base64 encoded ciphertext
     */
    public static String encrypt(String plain, PublicKey key) throws Exception {

        String cipherStr = "";
        try {
            // The 117-byte limit counts UTF-8 bytes. That allows 117 ASCII characters but only 58
            // two-byte characters.
            byte[] plainByte = plain.getBytes("UTF8");
            byte[] cipherByte = encrypt(plainByte, key);
            plainByte = null;
            // One 1024-bit ciphertext block of 128 bytes gives 172 Base64 characters.
            cipherStr = base64Encode(cipherByte);
        } catch (Exception eEncrypt) {
            JNfxLog.ERROR("Exception occurred: " + eEncrypt.getMessage(),
                              "RSAUtil.encrypt()");
            throw eEncrypt;
        }
        return cipherStr;
    }

    /**
     * Decrypt byte array
     * 
     * @param inputBytes
     * @param key
     * @return
     */
    public static byte[] decrypt(byte[] inputBytes, PrivateKey key) throws Exception  {

        Cipher cipher = null;
        byte[] decryptedBytes = null;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            decryptedBytes = cipher.doFinal(inputBytes);
        } catch (Exception eDecrypt) {
            JNfxLog.ERROR("Exception occurred: " + eDecrypt.getMessage(),
                              "RSAUtil.decrypt()");
            throw eDecrypt;

        }
        return decryptedBytes;
    }

    /**
     * Base64 decodes and decrypts a string
     * 
     * @param encStr
     *            String - base64 encoded ciphertext
     * @param key
     *            PrivateKey
     * @return String - the decrypted text
     */
    public static String decrypt(String encStr, PrivateKey key) throws Exception {

        String plainStr = null;
        try {
            // A decoding failure yields null here instead of an exception.
            byte[] inputBytes = base64Decode(encStr);
            byte[] decryptedBytes = decrypt(inputBytes, key);
            inputBytes = null;
            // Decoded as UTF-8 to match encrypt(String).
            plainStr = new String(decryptedBytes, "UTF8");
        } catch (Exception eDecrypt) {
            JNfxLog.ERROR("Exception occurred: " + eDecrypt.getMessage(),
                              "RSAUtil.decrypt()");
            throw eDecrypt;
        }
        return plainStr;
    }

    /**
     * Write data encrypted to a file
     * 
     * @param fileName
     *            String - name of the file to hold the data
     * @param data
     *            byte[]
     */
    private void writeData(String fileName, byte[] data) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileName);
        } catch (FileNotFoundException eFileWrite) {
            JNfxLog.ERROR("Exception occurred: " + eFileWrite.getMessage(),
                      "RSAUtil.writeData()");

        }
        try {
            out.write(data);
            out.close();
        } catch (IOException eComplete) {
            JNfxLog.ERROR("Exception occurred: " + eComplete.getMessage(),
                      "RSAUtil.writeData()");

        } finally {
            try {
                out.close();
            } catch (IOException eSubsequentClose) {
                JNfxLog.ERROR("Exception occurred: " + eSubsequentClose.getMessage(),
                              "RSAUtil.writeData()");

            }
        }
    }

    /**
     * Read data encrypted from a file
     * 
     * @param fileName
     *            String - name of the file which holds the data
     * @return byte[] - data encrypted
     */
    private byte[] readData(String fileName) {

        File input = new File(fileName);
        // For a missing file, length() is 0 and the FileInputStream constructor throws, so the
        // method logs and returns null.
        int length = (int)input.length();
        byte[] data = new byte[length];
        InputStream inputStream = null;
        int offset = 0;
        int numRead = 0;
        try {
            inputStream = new FileInputStream(input);

            // read may return fewer bytes than asked for, so the loop continues until the array is
            // full or the stream ends. A file shorter than its reported length leaves trailing
            // zero bytes.
            while (offset < length && (numRead = inputStream.read(data, offset, length - offset)) != -1) {
                offset += numRead;
            }
            return data;
        } catch (IOException eReadData) {
            JNfxLog.ERROR("Exception occurred: " + eReadData.getMessage(),
                    "RSAUtil.readData()");
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception eInputStream) {
                JNfxLog.WARNING("Exception occurred: " + eInputStream.getMessage(),
                                "RSAUtil.readData()");
            }
        }
    }

}
