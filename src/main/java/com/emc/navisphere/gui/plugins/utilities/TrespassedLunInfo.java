/*
 * Plain holder for one LUN's host name, device ID, LUN number, current SP and default SP, plus a
 * numeric lunId. The text fields start as "" rather than null, and lunId stays 0 unless the
 * six-argument constructor sets it.
 */
package com.emc.navisphere.gui.plugins.utilities;

public class TrespassedLunInfo
{
	public String strHostName  = "";
	public String strDeviceID  = "";
	public String strLunNum    = "";
	public String strCurrSP    = "";
        public String strDefaultSP = "";
public long lunId; 	
	public TrespassedLunInfo()
	{
	}

	public TrespassedLunInfo(String strHN, String strDID, String strLN, String strCSP, String strDSP)
	{
		strHostName  = strHN;
		strDeviceID  = strDID;
		strLunNum    = strLN;
		strCurrSP    = strCSP;
                strDefaultSP = strDSP;
	}
public TrespassedLunInfo(String strHN, String strDID, String strLN, String strCSP, String strDSP, long lunId)
{
    strHostName  = strHN;
    strDeviceID  = strDID;
    strLunNum    = strLN;
    strCurrSP    = strCSP;
        strDefaultSP = strDSP;
    this.lunId = lunId;
}

}
