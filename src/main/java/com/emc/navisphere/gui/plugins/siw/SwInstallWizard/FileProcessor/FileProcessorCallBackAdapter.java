/*
 * Returns true from every callback, so processing goes on past each stage; a subclass can override
 * only the hooks it needs.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import java.io.File;

public class FileProcessorCallBackAdapter implements IFileProcessCallBack
{

	@Override
	public boolean notifyFinish(ProcessedFilesInfo processedFiles) throws FileProcessException
	{
		return true;
	}

	@Override
	public boolean notifyStart(ProcessedFilesInfo processedFiles) throws FileProcessException
	{
		return true;
	}


	@Override
	public boolean notifyTransferComplete(ProcessedFilesInfo processedFiles) throws FileProcessException
	{
		return true;
	}

	@Override
	public boolean notifyUnpackComplete(ProcessedFilesInfo processedFiles,File directory) throws FileProcessException
	{
		return true;
	}

	@Override
	public boolean notifyUpdateRuleComplete(ProcessedFilesInfo processedFiles) throws FileProcessException
	{
		return true;
	}

}
