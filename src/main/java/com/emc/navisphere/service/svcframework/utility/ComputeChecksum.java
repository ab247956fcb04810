package com.emc.navisphere.service.svcframework.utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class ComputeChecksum {

    private ComputeChecksum() { } // no instances

    public static long getChecksumValue(File file, Checksum checksum) throws IOException {
        // Open a buffered stream on the file and compute the checksum
        return getChecksumValue(new BufferedInputStream(new FileInputStream(file)), checksum);
    }

    public static long getChecksumValue(BufferedInputStream is, Checksum checksum) 
        throws IOException
    {
        
        // Use a 1k buffer
        byte[] tempBuf = new byte[1024];

        int cnt = 0;
        try {
        while ((cnt = is.read(tempBuf)) >= 0) {
            if (cnt > 0) 
                checksum.update(tempBuf, 0, cnt);
        }
        } finally {
        is.close();
        }

        return checksum.getValue();
    }

    public static byte[] getChecksumValue(File file, MessageDigest md) throws IOException {
        // Open a buffered stream on the file and compute the digest
        BufferedInputStream is = new BufferedInputStream(new FileInputStream(file));

        // Use a 1k buffer
        byte[] tempBuf = new byte[1024];

        int cnt = 0;
        try {
        while ((cnt = is.read(tempBuf)) >= 0) {
            if (cnt > 0)
                md.update(tempBuf, 0, cnt);
        }
        } finally {
        is.close();
        }

        return md.digest();
    }

    public static long getCRC32ChecksumValue(File f) throws IOException {
        return getChecksumValue(f, new CRC32());
    }

    /**
     * This method gets the CRC32 checksum for a remote file
     * @return the CRC32 checksum value.
     */
    public static long getCRC32ChecksumValue(URL urlName) throws IOException {
        // Get a URLInputStream and compute the checksum
        return getChecksumValue(new BufferedInputStream(urlName.openStream()),
                                new CRC32());
    }

    /**
     * This method gets the MD5 checksum for a file
     * @return the MD5 checksum value.
     */
    public static byte[] getMD5ChecksumValue(File f) 
        throws IOException, NoSuchAlgorithmException 
    {
        return getChecksumValue(f, MessageDigest.getInstance("MD5"));
    }

    /**
     * Get the checksum for the given file and compare it to the checksum passed
     * in.
     *
     * @param f file to validate
     * @param checkCRC CRC value to compare to
     * @param checksum the type of checksum to use. Example: CRC32
     *
     * @return true if the checksums match
     */
    public static boolean validateFile(File f, long checkCRC, Checksum checksum) 
        throws IOException 
    {
        long calcCheckSum = getChecksumValue(f, checksum);
        boolean rc = false;

        if (checkCRC == calcCheckSum)
            rc = true;
        return rc;
    }

    /**
     * Get the checksum for the given file and compare it to the checksum passed
     * in.
     *
     * @param f file to validate
     * @param checkCRC digest value to compare to
     * @param md function for calculating the digest
     *
     * @return true if the checksums match
     */
    public static boolean validateFile(File f, byte[] checkCRC, MessageDigest md) 
        throws IOException, NoSuchAlgorithmException 
    {
        byte[] calcCheckSum = getChecksumValue(f, md);

        boolean rc = calcCheckSum.length == checkCRC.length;
        for (int i = 0; rc && i < checkCRC.length; i++) 
            rc = rc && checkCRC[i] == calcCheckSum[i];

        return rc;
    }

}
