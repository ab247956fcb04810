package com.emc.navisphere.logging;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Utility functions for tokenizing strings.
 *  
 */
public class JNfxTokenizer
{	
/**
 * Tokenizer using a comma as the delimiter.
 * 
 * @param str - The string to tokenize.
 * 
 * @return An array of tokenized strings.
 */
public static String[] tokenizer (String str)
{
    return tokenizer (str, ",");
}

/**
 * Tokenizer
 * 
 * @param str - The string to tokenize.
 * @param delim - The delimiter.
 * 
 * @return An array of tokenized strings, or null if str is null.
 */
public static String [] tokenizer (String str, String delim)
{
	if (null == str)
		return null;		
	
    // Each character of delim is a separate delimiter, and empty tokens are skipped, so "a,,b"
    // gives two tokens.
    StringTokenizer tokenizer = new StringTokenizer (str, delim);
    // Counted before any token is consumed, so the array length matches the loop exactly.
    String			tokenArray[] 		= new String [tokenizer.countTokens()];
    
    for (int x=0; tokenizer.hasMoreTokens()==true; x++)
        tokenArray[x] = tokenizer.nextToken();
	
    return tokenArray;
}

/**
 * Tokenize string into a hashtable.
 * 
 * @param str - The string to tokenze.
 * 
 * @return A hashtable.
 */
public static Hashtable tokenizerToHashtable (String str)
{
	return tokenizerToHashtable (str, ",");
}

/**
 * Tokenize string into a hashtable of alternating keys and values.
 * 
 * @param str - The string to tokenze.
 * 
 * @param delim - The delimeter.
 * 
 * @return A hashtable.
 */
public static Hashtable tokenizerToHashtable (String str, String delim)
{
    // Unlike tokenizer, a null str is not checked here, and StringTokenizer throws
    // NullPointerException.
    StringTokenizer tokenizer = new StringTokenizer (str, delim);    
    Hashtable 		table = new Hashtable();
    
    String key = null;
    boolean parity = false;
    
    // Tokens alternate key and value, so "a,1,b,2" gives {a=1, b=2}. A trailing key with no value
    // is dropped, and a repeated key keeps its last value.
    while (tokenizer.hasMoreTokens()==true)
    {
        if (parity == false) 
        {   
            key = tokenizer.nextToken();        
            parity = true;
        }
        else 
        {
            table.put(key, tokenizer.nextToken());                         
            parity = false;
        }
    }

    return table;
}

}	// Tokenizer class
