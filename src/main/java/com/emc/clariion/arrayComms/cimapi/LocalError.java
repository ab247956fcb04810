/*
 * Error built locally from a number and a message, optionally layered over another IError whose
 * code takes precedence.
 */
package com.emc.clariion.arrayComms.cimapi;

public class LocalError implements IError 
{
  public int _errorNumber = 0;
  public String _msg = "";
  public IError _errorWrapper = null;

  public LocalError() {}
  public LocalError(int errorNumber) { _errorNumber = errorNumber; }
  public LocalError(int errorNumber, String msg) { _errorNumber = errorNumber; _msg = msg; }
  public LocalError(int errorNumber, IError errorWrap) { _errorNumber = errorNumber; _errorWrapper = errorWrap; }

  public void _set(int errorNumber, String msg) { _errorNumber = errorNumber; _msg = msg; }
  public int getErrorCode()
  { 
     if (_errorWrapper != null)
       return _errorWrapper.getErrorCode();
     else
      return _errorNumber;
  }
  public String getErrorString() 
  { 
    if (_errorWrapper == null)
      return _msg;
    // For example, wrapped text "Timeout" with message "retrying" gives "Timeout", a line
    // separator, then "retrying"; an empty message adds no separator.
    String newLine = (_msg.length() == 0)?"":System.getProperty("line.separator");
    return _errorWrapper.getErrorString() + newLine + _msg; 
  }
}
