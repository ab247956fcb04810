/*
 * Plain data holder for one HBA port. The constructor sets the strings to empty, the list to a new
 * empty ArrayList and both flags to false, leaving only the port wrapper null.
 */
package com.emc.navisphere.gui.plugins.sancopy;

import com.emc.navisphere.gui.wrappers.JEV_HBAPort;

import java.util.ArrayList;

public class HBAPortInfo
{
	String 	strPortName;
	String 	strStorageSystemName;
	String 	strPortType;
	JEV_HBAPort wobjHBAPort;
	ArrayList objTmeInfoList;
	boolean bPrevConnectionState;
	boolean bAdvancedConnectionChanged;
    
    public HBAPortInfo()
	{
		strPortName					= "";
		strStorageSystemName 		= "";
		strPortType					= "";
		wobjHBAPort 				= null;
		objTmeInfoList 				= new ArrayList();
		bPrevConnectionState 		= false;
		bAdvancedConnectionChanged 	= false;
	}
}
