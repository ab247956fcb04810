/*
 * Decides which cabinet instance names a cabinet tree node shows, using the node's ID string and
 * the integer NaviCabinetType property of each cabinet. For a known node ID, pass returns whether
 * the type is in that node's fixed set of codes. For a null name or an unknown node ID, the
 * inherited pass decides.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;

/**
 * Filters cabinets by their NaviCabinetType value so that each cabinet
 * node only passes the cabinet types that belong to it.
 * 
 * 
 * 
 * <B>JNavi</B> <BR>
 * Storage Manager project <BR>
 * 
 */

public class DPENodeBuilder extends DefaultObserverBuilder
{
	public boolean pass(INaviInstanceName name)
	{
		if ( name != null )
		{
			INaviObject obj = getNaviObject(name);
			// The property is read as text and parsed, so the branches below compare numbers, not
			// strings.
			int type = Integer.parseInt(obj.getPropertyValueByName("NaviCabinetType"));
			// The match against _strNodeID is exact and case-sensitive. Every matched branch
			// returns at once, so for these IDs the inherited pass is never consulted.
			if (_strNodeID.equals("DPE Cabinets"))
			{
				// For example, type 906 passes for "DPE Cabinets", while type 902 fails here and
				// passes only for "XPE Cabinets".
				return ( ( type == 16 ) || ( type == 906 ) || ( type == 909 ) || ( type == 917 ) || ( type == 912 ));
			}
			else if (_strNodeID.equals("DAE Cabinets"))
			{
				return ( (type == 17) || ( type == 55 ) || (type == 59 ) || (type == 61) || (type == 63) ||
						( type == 93) || (type == 905) || ( type == 907) || ( type == 908) || 
						(type==916)  || (type==920) || (type == 899) || (type == 913) || (type == 921) || (type == 929));
			}		
			else if (_strNodeID.equals("XPE Cabinets"))
			{
				return type == 902;
			}
			else if (_strNodeID.equals("XPE2 Cabinets"))
			{
				return ( ( type == 910 ) || ( type == 911 ) || ( type == 914 )|| ( type == 915 )|| ( type == 922));
			}
			else if (_strNodeID.equals("X1 Cabinets"))
			{
				return type == 904;
			}
			else if (_strNodeID.equals("DPE2 Cabinets"))
			{
				return ( ( type == 918 ) || ( type == 919) );
			}
			else if (_strNodeID.equals("JetFire Cabinets"))
			{
				return type == 923;
			}
		}		
		// Reached only for a null name or a node ID that matches none of the branches above.
		return super.pass(name);
	}
}
