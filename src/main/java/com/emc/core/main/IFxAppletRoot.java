package com.emc.core.main;

/**
 * Full-featured wrapper around the applet class using standard interfaces
 * 
 */
public interface IFxAppletRoot extends IFxSwingRoot
{
	// Empty
}
