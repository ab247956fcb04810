package com.emc.clariion.arrayComms.cimapi;

/**
 * The outcome of a CIMOM request: 0 for success, otherwise an error code with its text.
 */
public interface IError 
{
  public int getErrorCode();
  public String getErrorString();
}
