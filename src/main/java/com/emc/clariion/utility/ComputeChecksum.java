package com.emc.clariion.utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * Class to compute Checksum value
 */
public class ComputeChecksum {
    private ComputeChecksum(){
    }
    /**
     * Gets the ChecksumValue
     * @param file
     * @param checksum
     * @return
     * @throws IOException
     */
    public static long getChecksumValue( File file, Checksum checksum ) throws IOException{
        // The stream opened here is closed by the overload it is passed to.
        BufferedInputStream is = new BufferedInputStream(new FileInputStream(file));
        return getChecksumValue(is,checksum);
    }


    /**
     * Return the chksum value
     * @param is
     * @param checksum
     * @return
     * @throws IOException
     */
    public static long getChecksumValue( BufferedInputStream is, Checksum checksum )
        throws IOException{
        byte[] buffer = new byte[1024];
        int len=0;
        // read returns -1 only at end of stream. A zero-length read is skipped and the loop keeps
        // reading.
        try {
        while ( (len=is.read(buffer)) >= 0 ){
            if ( len > 0){
                checksum.update( buffer, 0, len );
            }
        }
        } finally {
        // The caller's stream is closed here, so it cannot be read again afterwards.
        is.close();
        }

        // The checksum is not reset first. A Checksum that already holds data gives a combined
        // value, so pass a fresh one.
        return checksum.getValue();
    }
        
        /**
         * Return the digest of the file computed with the given message digest
         * @param file
         * @param checksum
         * @return
         * @throws IOException
         */
        public static byte[] getChecksumValue( File file, MessageDigest checksum) throws IOException{
        BufferedInputStream is = new BufferedInputStream(new FileInputStream(file));
        byte[] buffer = new byte[1024];
        int len=0;
        try {
        while ( (len=is.read(buffer)) >= 0 ){
            if ( len > 0){
                checksum.update( buffer, 0, len );
            }
        }
        } finally {
        is.close();
        }

        // digest() also resets the MessageDigest, so the same instance can be reused for the next
        // file.
        return checksum.digest();
    }
        
    
    /**
     * Return the CRC32 chksum of the file
     * @param file
     * @return
     * @throws IOException
     */
    public static long getCRC32ChecksumValue( File file ) throws IOException{
        // A CRC32 value is in the range 0 to 2^32-1, held in a long.
        return getChecksumValue( file, new CRC32() );
    }


    /**
     * Return the CRC32 chksum of a URL
     * @param url
     * @return
     * @throws IOException
     */
    public static long getCRC32ChecksumValue( URL url ) throws IOException{
        BufferedInputStream is = new BufferedInputStream(url.openStream());
        return getChecksumValue( is, new CRC32() );
    }
        
    /**
     * Return the MD5 value of a file
     * @param file
     * @return
     * @throws IOException
     * @throws NoSuchAlgorithmException
     */    
    public static byte[] getMD5ChecksumValue( File file ) throws IOException, NoSuchAlgorithmException{
        // Every Java platform must support MD5, so NoSuchAlgorithmException is not expected here.
        MessageDigest checksum=MessageDigest.getInstance("MD5");
        return getChecksumValue( file, checksum );
    }
    /**
     * Validates a file against a prior known checksum
     * @param file
     * @param checksumValue
     * @return true if checksumValue == computed checksum value of the existing file
     */
    public static boolean validateFile( File file, long checksumValue, Checksum checksum ) throws IOException {
        // The checksum must be fresh. If it already holds data, the comparison fails even for a
        // matching file.
        return checksumValue == getChecksumValue( file, checksum );
    }
    
    /**
     * Validates a file against a prior known digest
     * @param file
     * @param checksumValue
     * @return true if checksumValue == computed checksum value of the existing file
     */
    public static boolean validateFile( File file, byte[] checksumValue, MessageDigest checksum ) throws IOException, NoSuchAlgorithmException{
        byte[] fileChecksum=getChecksumValue( file, checksum );
        // A length mismatch stops the loop before any index is read, so arrays of different
        // lengths compare false without indexing past the shorter one.
        boolean valid = fileChecksum.length == checksumValue.length ;
        for ( int x = 0 ; valid && x < checksumValue.length; x++ ) 
            valid = valid && checksumValue[x] == fileChecksum[x];
        return valid;

    }
}
