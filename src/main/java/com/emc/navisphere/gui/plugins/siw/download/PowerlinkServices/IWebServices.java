package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

import java.io.InputStream;

/**
 * <pre>
 * This interface provides abstract methods to be implemented to
 * get the download catalog.
 * 
 */
public interface IWebServices {
	
	/**
	 * Returns the input stream result from the URL that has all available packages that are available for download.
	 * depending on the URL parameters the package list returned is customized for the user depending the rights available for this user
	 * opn the server
	 * @throws Exception Throws java.lang.Exception
	 * @return InputStream Download catalog and the products are available for a user. depending on the rights of the user
	 */
	public InputStream getDownloadCatalog()throws Exception;

}
