/*
 * Mutable pair of strings, set together through the constructor or setStringMap and read back one
 * at a time; null values are stored as given.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

public class StringMap 
{
  private String _strFirst = null;
  private String _strSecond = null;
  
  public StringMap(String str1, String str2)
  {
    _strFirst = str1;
    _strSecond = str2;
  }
  
  public String getFirstString()
  {
    return _strFirst;
  }
  
  public String getSecondString()
  {
    return _strSecond;
  }
  
  public void setStringMap(String str1, String str2)
  {
    _strFirst = str1;
    _strSecond = str2;
  }
}
