/*
 * Checked exception that carries a numeric code and a source name; building one prints the message
 * to standard output and logs it as an error alongside the code.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.logging.JNfxLog;

public class NaviToolException extends java.lang.Exception
{

  private int     _code        = 0;
  private String  _source      = null;

  public NaviToolException(String sSource, int iCode, String sMsg)
  {
    super(sMsg);

    _code = iCode;
    _source = sSource;

    System.out.println(sMsg);

    JNfxLog.ERROR(sMsg, Integer.toString(iCode));
  }

  public int getCode()  { return _code; }

  public String getSource() { return _source; }

}
