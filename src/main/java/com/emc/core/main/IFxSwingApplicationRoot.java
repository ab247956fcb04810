package com.emc.core.main;

import java.awt.Image;

/**
 * Represents the Swing application root, which also carries an application image.
 * 
 */
public interface IFxSwingApplicationRoot extends IFxSwingRoot
{
	/**
	 * Set the image/icon used to graphically represent the application.
	 * 
	 * @param img Image
	 */
	public void setApplicationImage(Image img);
}
