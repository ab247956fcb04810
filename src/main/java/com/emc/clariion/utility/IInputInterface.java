package com.emc.clariion.utility;

import java.io.IOException;

/**
 * A line source with two identifiers: getName() gives the full path for file-based streams, and
 * getSimpleName() gives the name alone. close() ends reading.
 */
public interface IInputInterface {
	/**
	 * If the stream is a file based the complete path and name of the
	 * file should be returned. If the file isn't file based then
	 * a human readable identifier to the stream should be returned.
	 */
	public String getName();
	
	/**
	 * This is the method used to read the data from the
	 * input stream.
	 */
	public String readLine() throws Exception;

	/**
	 * This is the method used to complete the read process.
	 */
	public void close() throws IOException;

	/**
	 * If the stream is a file based then the name of the file without
	 * any path data should be returned. Otherwise a short identifier
	 * to the datasource should be returned.
	 */
	public String getSimpleName();
}
