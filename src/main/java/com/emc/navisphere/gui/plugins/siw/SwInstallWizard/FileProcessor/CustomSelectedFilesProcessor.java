/*
 * Runs the selected bundle and package files through the base processor's stages, overriding the
 * hooks for preprocessing, rule update, unpacking or validation, transfer to the array, and
 * cancel. Boolean flags make preprocessing, rule update and unpacking run at most once per
 * instance, so calling the process again after a failure skips stages that already finished.
 * Unpacking writes the multi-part NDU flag and package count into the shared wizard data, and
 * transfer reads that flag to decide whether to do anything. The destination and transfer task are
 * built on first use and reused, and a recoverable transfer failure turns off temp-file cleanup
 * until the next preprocessing pass.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileSelectionHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException.FileProcessExceptionReason;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.ISelectedFilesProcessor.ProcessTask;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.TransferTask.FileTransferHistoryPolicy;
import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.gui.plugins.utilities.IProgressMonitor;
import com.emc.navisphere.gui.plugins.utilities.ISwInstallFile;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

public class CustomSelectedFilesProcessor extends AbstractSelectedFilesProcessor
{
	/**
	 * Supplies the SIWCommon strings used for the no-space error and the transfer status text.
	 */
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
	private boolean _doneWithPreProcessTask = false;
	private boolean _ruleUpdated = false;
	private boolean _bundleUnpacked = false;
	/**
	 * Set false only by a recoverable transfer failure and set back to true at the start of each
	 * preProcessTasks call.
	 */
	private boolean _canCleanTempFiles=true;
	/**
	 * Resolved on the first transfer and then reused, so later calls skip the lookup and the
	 * wizard-data writes.
	 */
	private DestinationInfo _transferDestInfo = null;
	private TransferTask _transferTask = null;
	
	public CustomSelectedFilesProcessor(List<File> files, SwInstallWizardData wizardData) throws FileProcessException
	{
		super(files, wizardData);
	}
	
	@Override
	protected void preProcessTasks() throws FileProcessException
	{
		// Reset before the early return, so cleanup is allowed again on every run even when
		// preprocessing itself is skipped.
		_canCleanTempFiles=true;
		if(_doneWithPreProcessTask)
		{
			return;
		}
		
		super.preProcessTasks();
		_doneWithPreProcessTask = true;
	}

	@Override
	protected boolean needClearTmpFiles()
	{
		return _canCleanTempFiles;
	}
	
	@Override
	protected void updateRules(IRuleMgr ruleMgr)
	{
		// Runs once per instance; a later call does nothing, even if it passes a different
		// ruleMgr.
		if(!_ruleUpdated)
		{
			new UpdateRuleTask(ruleMgr).execute(selectedBundleFilesWithRules, strCurrentDirectory, getProgressMonitor(ProcessTask.UPDATE_RULE));
			_ruleUpdated = true;
		}
	}
	
	@Override
	protected void unpackBundleFiles() throws FileProcessException
	{
		// The flag is set only after every file succeeds, so a call that threw partway starts
		// again from the first file.
		if(_bundleUnpacked)
		{
			return;
		}
		
		//Make sure that there is at least _uncompressedSize.
		if(!_isEnoughSpace())
		{
			// The IOException catch covers the repository-location lookup; the
			// FileProcessException thrown inside the try is not an IOException and passes straight
			// out.
			MessageFormat form = null;
			try
			{
				form = new MessageFormat( _rscMgr.getString("WIZARD_NO_ENOUGH_SPACE"));
				throw new FileProcessException(FileProcessExceptionReason.UNPACK_FAILED, form.format(new Object[]{SMSRepositoryLocation.getRepositoryBaseLocation()}));
			} 
			catch (IOException e)
			{
				JNfxLog.ERROR("Exception: " + e.toString(), "CustomSelectedFilesProcessor.unpackBundleFiles()");
				throw new FileProcessException(FileProcessExceptionReason.UNPACK_FAILED, e.getCause());
			}
		}

		// Bundle files are unpacked and every other file is only validated.
		for(ISwInstallFile file : selectedFiles)
		{
			if (file instanceof BundleFile)
			{
				
				BundleFile bundleFile=(BundleFile)file;
				File destFile=getZipExtractDestination();
				
				//We always need to extract the LST file to a temp location.
				bundleFile.unpackLSTFile(destFile);
				
				// A multi-part NDU bundle must be the only selected file; only its LST file is
				// extracted here, not its contents.
				if(bundleFile.isMultiPartNDUBundle())
				{
					if (this.selectedFiles.size() != 1)
					{
						throw new FileProcessException(FileProcessExceptionReason.MULTIPLE_FILE_SELECTED);
					}
				}
				//For multi-part NDU, ignore the unpack path.
				else
				{
					bundleFile.unpackBundleFile(destFile, this.getProgressMonitor(ProcessTask.UNPACK_BUNDLE));
				}
				
				//Set information about the zip file.
				this.data.bIsMultiPartNDU = bundleFile.isMultiPartNDUBundle();
				// These fields are overwritten for each bundle, so with several bundles the values
				// of the last one remain.
				this.data.totalNumOfPkgs = bundleFile.getNumOfPkgs();
			}
			//Validate package file
			else
			{
				// A non-bundle file that fails validateSetupFile stops the whole stage with
				// CORRUPT_PACKAGE.
				if(!BundleFileHelper.validateSetupFile(file))
				{
					//We are not able to do anything about a corrupted package.
					throw new FileProcessException(FileProcessExceptionReason.CORRUPT_PACKAGE);
				}
			}
		}
		
		_bundleUnpacked = true;
	}
	
	@Override
	protected void transferFiles() throws FileProcessException
	{
		//Don't need to transfer bundle files
		if(data.bIsMultiPartNDU)
		{
			// Relies on unpackBundleFiles having set bIsMultiPartNDU earlier; a multi-part bundle
			// transfers nothing here.
			return;
		}
		
		List<String> fileList = this.getPkgFileNames();
		IProgressMonitor progressMonitor = this.getProgressMonitor(ProcessTask.TRANSFER_FILES);
		progressMonitor.updateProgressMessage(_rscMgr.getString("SELECTED_FILE_STATUS_PREPARE"), true);
		
		// The wizard's stored destination is preferred; otherwise one is built from the subsystems
		// and stored back so later steps share it.
		if(_transferDestInfo==null)
		{
			if(this.data.getDestInfo()!=null) {
				_transferDestInfo = this.data.getDestInfo();
			}
			else
			{
				
				_transferDestInfo = FileSelectionHelper.createCurrentDestinationInfo(this.data.getSubsystems());
				this.data.setDestInfo(_transferDestInfo);
			}
			
			//TODO:find a better place to store those data.
			//need to record following parameters.
			this.data.setPrimaryCimomURL(_transferDestInfo.getCimomURL());
			this.data.setSPDeviceSuffix(_transferDestInfo.getDeviceSuffix());
		}
		
		if(_transferTask==null)
		{
			// Engineering mode lets the user decide on transfer history; in any other mode the
			// policy is NEVER.
			if(this.data.getEngineeringMode())
			{
				_transferTask = new TransferTask(_transferDestInfo, FileTransferHistoryPolicy.USER_DECIDE, new NaviToolCallBackAdapter());
			}
			else
			{
				_transferTask = new TransferTask(_transferDestInfo, FileTransferHistoryPolicy.NEVER, new NaviToolCallBackAdapter());
			}
		}
		
		try
		{
			_transferTask.execute(fileList, progressMonitor);
		}
		catch(FileProcessException fileExcep)
		{
			// A recoverable failure keeps the temp files so a retry can reuse them;
			// needClearTmpFiles then returns false. The exception is rethrown either way.
			if(fileExcep.isRecoverable())
			{
				//Special cases that we should not remove tmp files.
				_canCleanTempFiles = false;
			}
			throw fileExcep;
		}
	}
	
	@Override
	protected void doCancel()
	{
		// Asks every bundle file to stop unpacking, then cancels the transfer task if one has been
		// created.
		super.doCancel();
		for(ISwInstallFile file : selectedFiles)
		{
			if (file instanceof BundleFile)
			{
				//If we are unpacking, then requesting cancel.
				((BundleFile)file).requestCancelUnpack();
			}
			
		}
		
		if (_transferTask != null)
		{
			_transferTask.cancel();
		}
	}
	
	
	//Make sure that we have enough space for unpacking.
	private boolean _isEnoughSpace() throws FileProcessException
	{
		// Sums the uncompressed sizes of the bundle files and compares the total with the usable
		// space at the repository base location. For example, bundles of 300 MB and 500 MB need
		// 800 MB, so 700 MB free returns false. A total of zero, such as when only packages are
		// selected, returns true without touching the disk.
		long uncompressedSize = 0;
		for(ISwInstallFile file : selectedFiles)
		{
			if (file instanceof BundleFile)
			{
				uncompressedSize += ((BundleFile)file).getUncompressedSize();
			}
		}
		
		if(uncompressedSize == 0)
		{
			//No need to check.
			return true;
		}
		
		
		File folder = null;
		//Locate the repository folder.
		try
		{
			folder = new File(SMSRepositoryLocation.getRepositoryBaseLocation());
		} 
		catch (IOException e)
		{
			JNfxLog.ERROR("Exception: " + e.toString(), "CustomSelectedFilesProcessor._isEnoughSpace()");
			throw new FileProcessException(FileProcessExceptionReason.UNPACK_FAILED, e.getCause());
		}
		
		long usableSpace = 0;
		if(folder != null)
		{
			//check if there is enough space.
			usableSpace = folder.getUsableSpace();
		}
		
		// File.getUsableSpace returns 0 when the path names no partition, so in that case any
		// nonzero need fails the check.
		if(usableSpace < uncompressedSize)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
