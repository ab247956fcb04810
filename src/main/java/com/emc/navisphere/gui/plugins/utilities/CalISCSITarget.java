package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.gui.wrappers.JClar_iSCSIPortalGroup;
import com.emc.navisphere.gui.wrappers.JClar_iSCSITargetPortal;

/**
 * 
 * This class has four members.
 *   	1.   CalVirtualPort - The NG wrapper for JClar_VirtualPort.
 *      2.   CalIPAssignment - The NG wrapper for either JClar_IPAssignment or JClar_IPv6Assignment.  
 *      3.   JClar_iSCSITargetPortal - The Clar instance of the iSCSI target.
 *      4.   JClar_iSCSIPortalGroup - The Clar instance containing iSCSI settings for the underlying portal group.
 *
 */
public class CalISCSITarget
{
	CalVirtualPort calVirtualPort = null;
	CalIPAssignment calIPAssignment = null;
	JClar_iSCSITargetPortal wISCSITarget = null;
	JClar_iSCSIPortalGroup wISCSIPortalGroup = null;
	
	/**
	 * No argument is checked. Each value, null included, is returned as given by its getter.
	 * Package access limits construction to this package.
	 */
	CalISCSITarget(CalVirtualPort calVirtualPort_in, CalIPAssignment calIPAssignment_in, JClar_iSCSITargetPortal wISCSITarget_in, 
			JClar_iSCSIPortalGroup wISCSIPortalGroup_in)
	{
		calVirtualPort = calVirtualPort_in;
		calIPAssignment = calIPAssignment_in;
		wISCSITarget = wISCSITarget_in;
		wISCSIPortalGroup = wISCSIPortalGroup_in;
	}
	
	public CalVirtualPort getCalVirtualPort()
	{
		return calVirtualPort;
	}
	
	public CalIPAssignment getCalIPAssignment()
	{
		return calIPAssignment;
	}
	
	public JClar_iSCSITargetPortal getISCSITargetWrapper()
	{
		return wISCSITarget;
	}
	
	public JClar_iSCSIPortalGroup getISCSIPortalGroup()
	{
		return wISCSIPortalGroup;
	}

}
