/*
 * Computes MD5 and SHA-256 digests of a stream as lowercase hex strings. Each method reads the
 * stream to its end in 1024-byte chunks and closes it, then returns an empty string on null input,
 * on any exception, or when the hex length is wrong.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.navisphere.logging.JNfxLog;

import java.io.InputStream;
import java.security.MessageDigest;

public class CalCheckSum {
	/**
	 * 16 digest bytes at two hex digits each give 32 characters; SHA-256's 32 bytes give 64.
	 */
	public static int MD5_CHECKSUM_LENGTH = 32;
	public static int SHA256_CHECKSUM_LENGTH = 64;
	
	// Compute Check Sum of an input stream
	public String getMD5CheckSum(InputStream is) {
		if (is == null) {
			JNfxLog.ERROR("Empty InputStream ","CalCheckSum:getMD5CheckSum()");
			return "";
		}
		
		MessageDigest md;
		byte[] buffer = new byte[1024];
		byte[] byteData;
		String checkSum = "";
		
		try {
			md = MessageDigest.getInstance("MD5");
			int read = 0;
			// read returns -1 only at end of stream; a zero-byte read is skipped without ending
			// the loop.
			do {
				read = is.read(buffer);
				if (read > 0)
					md.update(buffer, 0, read);
			} while (read != -1);
			byteData = md.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < byteData.length; i++) {
				// Adding 0x100 forces three hex digits and substring(1) keeps the low two, so byte
				// 0x0a becomes "10a" and then "0a".
				hexString.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
			}
			checkSum = hexString.toString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught: " + e.getMessage(),"CalCheckSum:getMD5CheckSum()");
		} finally {
			// The stream is closed even after a failure, so callers cannot reuse it.
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
			}
		}
		
		// After an exception checkSum stays empty, so "" is returned.
		if (checkSum.length() != MD5_CHECKSUM_LENGTH) {
			return "";
		}
			
		return checkSum;
	}
	
	
	public String getSHA256CheckSum(InputStream is) {
		if (is == null) {
			JNfxLog.ERROR("Empty InputStream ","CalCheckSum:getSHA256CheckSum()");
			return "";
		}
		
		MessageDigest md;
		byte[] buffer = new byte[1024];
		byte[] byteData;
		String checkSum = "";

		try {
			md = MessageDigest.getInstance("SHA-256");
			int read = 0;
			do {
				read = is.read(buffer);
				if (read > 0)
					md.update(buffer, 0, read);
			} while (read != -1);
			byteData = md.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < byteData.length; i++) {
				hexString.append(Integer.toString((byteData[i] & 0xff) + 0x100,	16).substring(1));
			}
			
			checkSum = hexString.toString();
			while  (checkSum.length() < 64) {
				checkSum = "0" + checkSum;
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught: " + e.getMessage(),"CalCheckSum:getSHA256CheckSum()");
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
			}
		}
		
		if (checkSum.length() != SHA256_CHECKSUM_LENGTH) {
			return "";
		}
			
		return checkSum;
	}
}
