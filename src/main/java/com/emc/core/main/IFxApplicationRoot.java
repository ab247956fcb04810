package com.emc.core.main;

import java.net.URL;
import java.util.Map;

/**
 * This interface defines a minimal set of interface used by the Framework to coordinate lifecycle and application
 * infrastructure interaction.
 */
public interface IFxApplicationRoot
{
	/**
	 * Return the codebase which represents the root of the applications installation directory
	 * @return URL
	 */
	URL getCodeBase();

	/**
	 * Restart the framework by stopping the core service infrastructure and creating it again.
	 */
	void restartFramework();

	/**
	 * Return the properties of the application.
	 *
	 * @return Map<String, String>
	 */
	Map<String, String> getProperties();

	/**
	 * Shutdown the Framework and its services
	 */
	void applicationShutdown();
}
