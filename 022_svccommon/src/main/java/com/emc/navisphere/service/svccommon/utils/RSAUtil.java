/*
 * Encrypts and decrypts with RSA under PKCS#1 padding, either one string at a time or block by
 * block for whole files, and converts keys to and from Base64 text. For files, encryptDecryptFile
 * cuts plaintext into 100-byte chunks and encrypts each one, writing the Base64 results back to
 * back. Decryption reads that text in 172-character pieces, then decodes and decrypts each piece.
 * doRSAEncryption is the instance entry point: it registers the BouncyCastle provider, loads a
 * public key file under the run environment's base path and encrypts a given file into
 * Registration.config in a given directory. The static cipher helpers log failures and rethrow
 * them, while doRSAEncryption and the private helpers only log.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.EncodedKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class RSAUtil
{
    protected static final String ALGORITHM = "RSA";

    private static String base64Encode(byte[] bytes) {

		Base64 base64 = new Base64();
		return base64.encodeToString(bytes);
	}

	/**
	 * Returns null instead of throwing when decoding fails, so callers receive null input after
	 * the error has been logged.
	 */
	private static byte[] base64Decode(String encryptedText) {

		byte[] raw = null;
		Base64 base64 = new Base64();

		try {
			raw = base64.decode(encryptedText);
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.base64Decode()");
		}
		return raw;
	}

	private static final String REGISTRATION_CONFIG = "Registration.config";
	/**
	 * Appended directly to the run environment's base path string, so the separators in this
	 * constant become part of the final path.
	 */
	private static final String RSAKEY_FILENAME = "\\config\\RSAPublic.key";

	public static void init(){
		// Registers the BouncyCastle provider with the JCA, which makes it available to the
		// getInstance lookups that follow.
		Security.addProvider(new BouncyCastleProvider());
	}

	public static KeyPair generateKey() throws NoSuchAlgorithmException {
		KeyPairGenerator keyGen = KeyPairGenerator
				.getInstance(ALGORITHM);
		// With a 1024-bit modulus each cipher block is 128 bytes. PKCS#1 padding limits plaintext
		// to 128 - 11 = 117 bytes per block, so the 100-byte file chunks fit.
		keyGen.initialize(1024);
		KeyPair keyPair = keyGen.generateKeyPair();
		return keyPair;
	}

	/*Encodes the key as a Base64 string*/
	public static String getKeyAsString(Key key) {
		byte[] keyBytes = key.getEncoded();
		Base64 base64 = new Base64();
		return  base64.encodeToString(keyBytes);

	}

	/**
	 * Expects Base64 text of a PKCS#8-encoded private key, as getKeyAsString produces for keys
	 * whose getEncoded returns that format. Bad Base64 or a bad key spec propagates as an
	 * exception.
	 */
	public static PrivateKey getPrivateKeyFromString(String key)
			throws Exception {
		KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
		Base64 base64 = new Base64();

		EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(
				base64.decode(key));
		PrivateKey privateKey = keyFactory
				.generatePrivate(privateKeySpec);
		return privateKey;
	}

	/**
	 * Expects Base64 text of an X.509 SubjectPublicKeyInfo encoding, the format getEncoded gives
	 * for RSA public keys.
	 */
	public static PublicKey getPublicKeyFromString(String key)
			throws Exception {
		Base64 base64 = new Base64();
		KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);

		EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(
				base64.decode(key));
		PublicKey publicKey = keyFactory.generatePublic(publicKeySpec);
		return publicKey;
	}

	public void doRSAEncryption(String llFilePath, String userConfigFilePath) {
		// Provider registration comes first so that the KeyFactory lookups below can resolve.
		init();
		try {
			generateKey();
		} catch (NoSuchAlgorithmException e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.doRSAEncryption()");
		}
		// readData returns null only when the file cannot be opened or read. An existing but empty
		// file yields an empty array, which then fails in generatePublic and is logged.
		byte [] pubKeyData = readData(JNfxRunEnvironment.getBasePathString()+ RSAKEY_FILENAME);
		if(pubKeyData == null)
		{
			JNfxLog.ERROR("the public key file could not be read", "RSAUtil.doRSAEncryption()");
			return;
		}
		KeyFactory keyFactory = null;
		try {
			keyFactory = KeyFactory.getInstance(ALGORITHM);
		} catch (NoSuchAlgorithmException e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.doRSAEncryption()");
		}

		X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(pubKeyData);

		PublicKey publicKey = null;

		try {
			if(keyFactory != null)
			{
				publicKey = keyFactory.generatePublic(publicKeySpec);
				// The destination is always Registration.config inside userConfigFilePath, joined
				// with the platform separator. Any failure is logged here and not passed to the
				// caller.
				encryptFile(llFilePath, userConfigFilePath+File.separator+REGISTRATION_CONFIG, publicKey);
			}
			else
			{
				JNfxLog.WARNING("the keyFactory is null", "RSAUtil.doRSAEncryption()");
			}
		} catch (InvalidKeySpecException e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.doRSAEncryption()");
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.doRSAEncryption()");
		}
	}

    public static void encryptFile(String sourceFile, String destinationFile, PublicKey key) throws Exception {
        encryptDecryptFile(sourceFile, destinationFile, key, Cipher.ENCRYPT_MODE);
    }

    public static void decryptFile(String sourceFile, String destinationFile, PrivateKey key) throws Exception {
        encryptDecryptFile(sourceFile, destinationFile, key, Cipher.DECRYPT_MODE);
    }

    public static void encryptDecryptFile(String sourceFile, String destinationFile, Key key, int cipherMode) throws Exception {

        OutputStream outputStream = null;
        InputStream inputStream = null;
        Cipher  cipher = null;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            byte[] resultBytes = null;
            byte[] inputBytes = null;
            if(cipherMode == Cipher.ENCRYPT_MODE){
                // Encryption reads up to 100 plaintext bytes per cipher block. Decryption reads
                // 172 characters, the Base64 length of one 128-byte block (43 groups of 4
                // characters). Decryption therefore lines up only when every encoded block is
                // exactly that long.
                inputBytes = new byte[100];
            }else{
                inputBytes = new byte[172];
            }
            int nRead = 0;
            cipher.init(cipherMode, key);
            // The output stream is opened before the input stream, so the destination is created
            // or truncated even when the source then fails to open.
            outputStream = new FileOutputStream(destinationFile);
            inputStream = new FileInputStream(sourceFile);

            while((nRead = inputStream.read(inputBytes)) != -1){
                //If smaller buffer then the calculated size is created for doFinal method
                resultBytes = null;
                if(cipherMode == Cipher.ENCRYPT_MODE){
                    // copyBytes trims the last, shorter read to nRead bytes, so a 250-byte file is
                    // encrypted as chunks of 100, 100 and 50 bytes.
                    resultBytes = encrypt(copyBytes(inputBytes,nRead), (PublicKey)key);
                    // Blocks are written as Base64 text with no separator between them; the fixed
                    // decrypt read size is what splits them again.
                    outputStream.write(base64Encode(resultBytes).getBytes());
                }else{
                    Base64 base64 = new Base64();
                    byte[] decoded = base64.decode(new String(inputBytes, 0, nRead));
                    // An empty decoded piece is skipped, so no doFinal call is made for it.
                    if(decoded.length > 0){
                        resultBytes = decrypt(copyBytes(decoded, decoded.length), (PrivateKey)key);
                        outputStream.write(resultBytes);
                    }
                }
            }

            outputStream.flush();

        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.encryptDecryptFile()");
            // Cipher and I/O errors are logged and rethrown. Errors from closing the streams in
            // the finally block are only logged.
            throw e;
        }finally {
            try {
                if(outputStream != null){
                    outputStream.close();
                }
                if(inputStream != null){
                    inputStream.close();
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.encryptDecryptFile()");
            }
        }
    }

    /**
     * Returns the same array, not a copy, when size equals its length; otherwise it returns a new
     * array holding the first size bytes. size must not exceed dest.length.
     */
    public static byte[] copyBytes(byte[] dest, int size){

        byte[] destinationBytes = null;

        if(dest.length == size){
            destinationBytes = dest;
        }else{
            destinationBytes = new byte[size];
            for(int count =0; count<size; count++){
                destinationBytes[count] = dest[count];
            }
        }

        return destinationBytes;
    }

	public static byte[] encrypt(byte[] text, PublicKey key)throws Exception{

		byte[] cipherText = null;

		try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// A fresh Cipher is created per call, and doFinal processes the whole input as one
			// block, so the text must fit one RSA block.
			cipherText = cipher.doFinal(text);
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.encrypt()");
			throw e;
		}
		return cipherText;
	}

	public static String encrypt(String plainText, PublicKey key)throws Exception{

		String encryptedText = null;

		try {
            // The string is encoded as UTF-8 before encryption and the result is returned as
            // Base64. Longer strings are not split into blocks the way files are.
            encryptedText = base64Encode(encrypt(plainText.getBytes("UTF8"), key));
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.encrypt()");
			throw e;
		}
		return encryptedText;
	}

	public static byte[] decrypt(byte[] text, PrivateKey key)throws Exception{

		byte[] dectyptedText = null;

		try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, key);
			dectyptedText = cipher.doFinal(text);
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.decrypt()");
			throw e;
		}
		return dectyptedText;
	}

	public static String decrypt(String text, PrivateKey key)throws Exception{

		String result = null;

		try {
			// Reverses the string encrypt: Base64 text is decoded, decrypted as one block, then
			// read back as UTF-8.
			byte[] decryptedInput = decrypt(base64Decode(text), key);
			result = new String(decryptedInput, "UTF8");
		} catch (Exception e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.decrypt()");
			throw e;
		}
		return result;
	}

	private void writeData(String osName, byte[] outData) {
		OutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(osName);
		} catch (FileNotFoundException e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.writeData()");
		}
		try
		{
			outputStream.write(outData);
			outputStream.close();
		}
		catch(IOException e)
		{
			JNfxLog.ERROR("Exception occurred: " + e.getMessage() , "RSAUtil.writeData()");
		}
		finally
		{
			try {
				outputStream.close();
			}
			 catch (IOException e) {
				 JNfxLog.ERROR("Exception occurred: " + e.getMessage() , "RSAUtil.writeData()");
		    }

		}
	}


	/**
	 * The buffer is sized from File.length before opening, and the loop repeats partial reads
	 * until that many bytes arrive or end of stream is reached. A missing file raises
	 * FileNotFoundException, an IOException, so null is returned.
	 */
	private byte[] readData(String isName) {
		File file = new File(isName);
		FileInputStream fileInputStream = null;

		int length = (int) file.length();
		byte[] fileData = new byte[length];
		try {
			fileInputStream = new FileInputStream(file);
			// read until the buffer is full or the end of the file is reached
			int offset = 0;
			while(offset < length)
			{
				int nRead = fileInputStream.read(fileData, offset, length - offset);
				if(nRead == -1)
				{
					break;
				}
				offset += nRead;
			}

		} catch (IOException e) {
			JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "RSAUtil.readData()");
			return null;
		}
		finally
		{
			try
			{
				if(null != fileInputStream)
				{
					fileInputStream.close();
				}
			}

			catch(Exception exp)
			{
				JNfxLog.WARNING("Exception occurred: " + exp.getMessage() , "RSAUtil.readData()");
			}
		}
		return fileData;
	}

}
