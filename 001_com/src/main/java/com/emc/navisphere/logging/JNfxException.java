package com.emc.navisphere.logging;

/**
 * Base exception class carrying an error code. The message is
 * printed and logged when the exception is constructed.
 */

public class JNfxException extends Exception
{
    private int code;

/**
 * Constructor
 * 
 * @param message - Exception message.
 * @param code - Exception code.
 */
public JNfxException(String message, int code)
{
	// Constructing one prints the message and logs it as an error with the code as group, even if
	// it is never thrown.
	super (message);
	this.code = code;
	System.out.println (message);
	JNfxLog.ERROR(message, Integer.toString(code));
}
    
/**
 * Returns the exception code.
 * 
 * @return The exception code.
*/
public int getCode() { return code; }

}	// Exception class
