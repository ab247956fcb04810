package com.emc.navisphere.service.svcframework.utility;

import java.io.IOException;

/**
 * A named, line-based input source that is read until done and then closed.
 */
public interface IInputInterface {
	/**
	 * Get the name of this input
	 * @return The name of this input
	 */
	public String getName();
	
	/**
	 * Get the name of this input without any embeded directory names
	 * @return The actual name of the property
	 */
	public String getSimpleName();
	
	/**
	 * Read the next line in the input.
	 * @return The next line int the input
	 * @throws Exception
	 */
	public String readLine() throws Exception;
	
	/**
	 * Close this input
	 * @throws IOException
	 */
	public void close() throws IOException;
}
