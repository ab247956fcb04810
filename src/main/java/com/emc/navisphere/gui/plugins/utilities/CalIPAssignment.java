package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.gui.wrappers.JClar_IPAssignment;
import com.emc.navisphere.gui.wrappers.JClar_IPv4AssignmentFactory;
import com.emc.navisphere.gui.wrappers.JClar_IPv6AssignmentFactory;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Base of the cached IP assignment data of a port: CalIPv4Assignment or CalIPv6Assignment, made by
 * create() from the class of the assignment instance.
 */
public class CalIPAssignment
{
	public JClar_IPAssignment wIPAssignment;

	public CalIPAssignment(JClar_IPAssignment wIPAssignment)
	{
		this.wIPAssignment = wIPAssignment;
	}

	/**
	 * Returns CalIPv4Assignment for a Clar_IPv4Assignment instance, CalIPv6Assignment for a
	 * Clar_IPv6Assignment instance, and null for any other class.
	 */
	public static CalIPAssignment create(JClar_IPAssignment wAssignment) throws Exception
	{
		if (wAssignment == null)
			return null;

		String className = wAssignment.getInstanceName().getClassName();
		if ("Clar_IPv4Assignment".equals(className))
		{
			return new CalIPv4Assignment(JClar_IPv4AssignmentFactory.Create(wAssignment.getNaviObject()));
		}
		else if ("Clar_IPv6Assignment".equals(className))
		{
			return new CalIPv6Assignment(JClar_IPv6AssignmentFactory.Create(wAssignment.getNaviObject()));
		}

		JNfxLog.ERROR("Unknown IP assignment class: " + className, "CalIPAssignment.create");
		return null;
	}

	public JClar_IPAssignment getIPAssignmentWrapper()
	{
		return wIPAssignment;
	}
}
