package com.emc.clariion.utility1;

import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;

import java.io.File;

/**
 * An object that carries an SP event log, as shown by splat.
 */
public interface SplatObjectInterface 
{
	/**
	 * True when a log file or log data is present.
	 */
	public boolean hasLog();

	public String getName();

	public File getLogFile();

	/**
	 * The log, loaded on first use.
	 */
	public EntryListModel getLog();

	/**
	 * Drops the loaded log; the next getLog loads it again.
	 */
	public void clearLog();
}
