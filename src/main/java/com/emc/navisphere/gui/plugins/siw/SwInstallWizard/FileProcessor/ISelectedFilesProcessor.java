package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.utilities.IProgressMonitor;

import java.util.List;

/**
 * <B>ISelectedFilesProcessor </B> is responsible for Processing selected files.
 * 
 * The definition of ISelectedFilesProcessor is to provide interfaces which will
 * facilitate the operation of 1) update rules, 2) extract zip file and 3) transfer
 * selected files. Since some of the operations need to report their processing
 * status back to GUI, clients can register callbacks:
 * 1) FileProcessCallBack 2) ProgressMonitor. 3) ToolCallBack.
 * <p>
 * General control flow:
 * <ol>
 * <li>... create processor.
 * <li>... create callbacks.
 * <li>... set callbacks for processor.
 * <li>... run process on the background.
 * </ol>
 * To stop processing, call cancel().
 */
public interface ISelectedFilesProcessor
{
	/**
	 * Keys for the progress monitors and tool callbacks. The custom processor looks up
	 * UPDATE_RULE, UNPACK_BUNDLE and TRANSFER_FILES.
	 */
	public enum ProcessTask
	{
		UPDATE_RULE,
		UNPACK_BUNDLE,
		TRANSFER_FILES,
		VALIDATE
	}

	/**
	 * Set the callbackHandler for getting the status about each type of files being processed.
	*/
	public void setFileProcessCallBack(IFileProcessCallBack callback);

	/*
	 *set the progressMonitor for clients to keep updating the progress 
	 *of the processes.
	*/
	public void setProgressMonitor(ProcessTask processTask, IProgressMonitor progressMonitor);
	
	/**
	 * Drops the monitor registered for this task only. Monitors for other tasks stay in place.
	 */
	public void removeProgressMonitor(ProcessTask processTask);
	
	/*
	 *set the toolCallBack for clients to run/stop NaviTool.
	*/
	public void setNaviToolCallBack(ProcessTask processTask, INaviToolCallback callback);
	
	/**
	 * Drops the tool callback registered for this task only.
	 */
	public void removeNaviToolCallBack(ProcessTask processTask);
	
	/**
	 * The core method of FileProcessor. Processes all the selected files.
	 */
	public void processSelectedFiles() throws FileProcessException;
	
	/**
	 * Clean up when cancel signal is received.
	 */
	public void cancel();
	
	/**
	 * Get a list of package files for caller
	 */
	public List<String> getPkgFileNames();
}
