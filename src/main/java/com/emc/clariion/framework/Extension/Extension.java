/*
 * Holds one extension entry: the application it targets, the object name it attaches to, and the
 * class name to instantiate for each match.
 */
package com.emc.clariion.framework.Extension;

public class Extension
{
	String application;
	String objectName;
	String className;
	
	public Extension(String application, String objectName, String className)
	{
		this.application = application;
		this.objectName  = objectName;
		this.className   = className;
	}
	
	public String getApplication()
	{
		return application;
	}
	
	public String getName()
	{
		return objectName;
	}
	
	public String getClassName()
	{
		return className;
	}
}
