package com.emc.core.main;

import java.awt.Container;

import javax.swing.RootPaneContainer;

/**
 * 
 * This class represents an interface designed to interact with the top level graphical object used to contain
 * interface elements on behalf of the Framework.  This container is often considered a JFrame, JWindow, or a Container
 * for an Applet.  Methods for moving contents around a display hierarchy are supported in addition to setting the title 
 * and visibility.
 * 
 */
public interface IFxSwingRoot extends IFxApplicationRoot, RootPaneContainer
{

	/**
	 * Get the current container that holds the root pane and view components
	 * @return Container
	 */
	public Container getContainer();

	/**
	 * Set the application to be visible or hidden
	 * 
	 * @param bVisible
	 */
	public void setApplicationVisible(boolean bVisible);

	/**
	 * Set the title of the applet or frame
	 * 
	 * @param strText
	 */
	public void setApplicationTitle(String strText);
}
