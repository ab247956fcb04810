package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import java.io.File;

/**
 * <B>IFileProcessCallBack </B> provide callbacks to get notifications from FileProcessor
 * according to different processing stage of each type of files.
 * 
 * IFileProcessCallBack provides a way for client to be notified whenever
 * a beginning of one stage or a finishing of one stage happens.
 * When FileProcessor is asked to process hybrid list of files, the callback
 * will be called multiple times by different sequences indicating
 * each type of files' processed status.
 */
public interface IFileProcessCallBack
{
	/**
	 * Called before ProcessTasks on current type of file.
	 * 
	 * Shall not allocate unrecoverable resource at this point.
	 * @param processedFiles contains filesInfo of all types of files
	 * associated with the selected file list in the previous execution
	 * of FileProcessor.
	 * @return return false will cancel the process.
	 */
	public boolean notifyStart(ProcessedFilesInfo processedFiles) throws FileProcessException;

	/**
	 * Called after update rule task succeed.
	 * @param processedFiles contains all the processed files info.
	 * @return return false will cancel the process.
	 */
	public boolean notifyUpdateRuleComplete(ProcessedFilesInfo processedFiles) throws FileProcessException;
	/**
	 * This function is called after file unpack complete.
	 * 
	 * @param processedFiles - contains all the processed files info.
	 * @param directory 	 - location of the unpacked files.
	 * @return return false will cancel the process.
	 */		
	public boolean notifyUnpackComplete(ProcessedFilesInfo processedFiles,File directory) throws FileProcessException;
	
	/**
	 * This function is called after file transfer complete.
	 * @param processedFiles contains all the processed files info.
	 * @return return false will cancel the process.
	 */
	public boolean notifyTransferComplete(ProcessedFilesInfo processedFiles) throws FileProcessException;
	
	/**
	 * The last function which will be called at the end of <B>ProcessSelectedFiles()</B>
	 * @param processedFiles.
	 *         Contains all info of the processed files, the current processed type
	 *         though has finished processing.
	 * @return return false will cancel the process.
	 */
	public boolean notifyFinish(ProcessedFilesInfo processedFiles) throws FileProcessException;
}
