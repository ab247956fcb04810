package com.emc.clariion.svcframework.Extension;

/**
 * This class represents the location/class for an extended part of an application.  
 * 
 * This includes the name of the application (e.g.: CMI, Portal), the name of the extension (e.g.: MONITOR),
 * the name of the class (e.g.: EMC.MyMonitorButton)
 */
public class Extension
{
	/**
	 * No null checks. findExtension calls equals on the application, so it must not be null there.
	 */
	String application;
	String objectName;
	String className;
	
	public Extension( String application, String name, String className )
	{
		this.application = application;
		this.objectName = name;
		this.className = className;
	}
	
	public String getApplication()
	{
		return this.application;
	}
	
	public String getName()
	{
		return this.objectName;
	}
	
	public String getClassName()
	{
		return this.className;
	}
}
