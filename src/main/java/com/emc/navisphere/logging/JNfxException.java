package com.emc.navisphere.logging;

/**
 * JNfxException encompasses exceptions occurring in the handler and
 * any non-ui processing.  This exception will automatically handle
 * the logging of its own error message.
 * 
 */
public class JNfxException extends Exception
{
  private int _code;

  /*
   * Creates the exception and logs the exception
   */
  public JNfxException(String msg, int code)
  {
    super(msg);
    _code = code;
    System.out.println(msg);
    
    // Logged at construction, even if never thrown; the code string serves as the log source.
    JNfxLog.ERROR(msg, Integer.toString(code));
  }

  public int getCode() {
    return _code;
  }
}
