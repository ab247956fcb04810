/*
 * Stores and reads strings as files, one per key, under a relative Responses directory, with each
 * file named from the key's hash code. insert writes a key's file and lookUp reads the whole file
 * back, returning null on any failure.
 */
package com.emc.navisphere.commapi.cimapi;

import java.io.FileReader;
import java.io.FileWriter;

public class CIMDiskCache {

    public CIMDiskCache() {
        
    }

    /**
     * Overwrites any existing file for the key; a failure, such as a missing Responses directory,
     * is printed to standard output and not thrown.
     */
    public void insert(String key, String data) {
        String fileName = _createFileName(key);
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(fileName);
            fileWriter.write(data);
            fileWriter.close();
        } catch (Throwable e) {
            System.out.println("Could not write '" + fileName + "': " + e.getMessage());
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Throwable e) {
                }
            }
        }
    }
    
    /**
     * Reads the file in 4096-character chunks and joins them; an empty file gives "" and a missing
     * or unreadable one gives null.
     */
    public String lookUp(String key) {
        String spoolData = null;
        FileReader fileReader;

        String fileName = _createFileName(key);
        try {
            fileReader = new FileReader(fileName);
            char[] spoolData1 = new char[4096];
            int length1 = 0;
            String hugeString = "";
            int length;
            while ((length = fileReader.read(spoolData1, 0, 4096)) != -1) {
                String temp = new String(spoolData1, 0, length);
                hugeString += temp;
                length1 += length;
            }
            fileReader.close();
            spoolData = hugeString;
        } catch (Throwable e1) {
            spoolData = null;
        }
        
       return spoolData;
    }
    
    public void clear() {
        
    }
    
    /**
     * Uses the key's hashCode in hex: "abc" hashes to 96354, giving Responses/17862.xml. Keys with
     * equal hash codes share a file, and a null key throws.
     */
    private String _createFileName(String key) {
        String digest = Integer.toHexString(key.hashCode());
        String result = "Responses/" + digest + ".xml";
        
        return result;
    }
}
