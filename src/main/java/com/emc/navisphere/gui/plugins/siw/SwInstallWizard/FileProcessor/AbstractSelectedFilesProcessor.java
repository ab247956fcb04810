package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleData;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileSelectionHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException.FileProcessExceptionReason;
import com.emc.navisphere.gui.plugins.siw.common.AssociationFile;
import com.emc.navisphere.gui.plugins.utilities.BundleFileHelper;
import com.emc.navisphere.gui.plugins.utilities.IProgressMonitor;
import com.emc.navisphere.gui.plugins.utilities.ISwInstallFile;
import com.emc.navisphere.gui.plugins.utilities.NullProgressMonitor;
import com.emc.navisphere.gui.plugins.utilities.SWInstallListFile;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *         There are three steps when processing the selected files.
 *          
 *          1. Run rules
 *             Update the base alert and ndu rules by according to the 
 *             rule bundled in the files.
 *              
 *          2. Unpack files
 *             Unpack the selected files to a temp directory.  
 *              
 *          3. Transfer files
 *             Transfer the selected files to target storage system. 
 */

public abstract class AbstractSelectedFilesProcessor implements ISelectedFilesProcessor {

	/**
	 * Directory of the selected bundle file.
	 */
	protected String strCurrentDirectory;
	
	/**
	 * Paths of the selected bundle files that contain rule files.
	 */
	protected List<String> selectedBundleFilesWithRules = new ArrayList<String>();
	
	/**
	 * Raw file selection which contains at least one file and not NULL.
	 */
	protected List<File> rawSelFiles = null;
	
	/** Processed information of the raw file list. */
	protected List<ISwInstallFile>selectedFiles = null;
	
	/** The installation wizard data. */
	protected SwInstallWizardData data;

	private boolean _bPkgFilesReady = false;

	private ProcessedFilesInfo _filesInfo = null;
	
	/** Destination to store unpacked file. */
	private File _zipExtractDestination = null;
	
	/** Cancel request flag. */
	private volatile boolean _cancelRequest = false;
	
	private IFileProcessCallBack _processorCallBack = 
		new FileProcessorCallBackAdapter();
	
	private Map<ProcessTask, IProgressMonitor> _progMonitorMap = 
		new HashMap<ProcessTask, IProgressMonitor>();
	
	private Map<ProcessTask, INaviToolCallback> _callBackMap = 
		new HashMap<ProcessTask, INaviToolCallback>();
	
	/**
	 * Construct the processor with options.
	 * @param rawSelFiles      Selected file list
	 * @param data             Application data
	 * @throws FileProcessException On arguments are not set properly
	 */
	public AbstractSelectedFilesProcessor(
				List<File> rawSelFiles, 
				SwInstallWizardData data) 
		throws FileProcessException {
		// A null or empty selection is rejected here, so later steps may assume rawSelFiles holds
		// at least one file. The list is kept as given.
		if ((rawSelFiles == null) || (rawSelFiles.size() == 0)) {
			JNfxLog.ERROR("Selected file list is empty",
					"constructor of AbstractSelectedFilesProcessor.");
			throw new FileProcessException
				(FileProcessExceptionReason.NO_FILES_SELECTED);
		}
		this.rawSelFiles = rawSelFiles;
		this.data = data;
	}

	/**
	 * @see ISelectedFilesProcessor#processSelectedFiles().
	 */
	public void processSelectedFiles() throws FileProcessException {
		try {
			_doProcessSelectedFiles();
		} finally {
			// Cleanup runs on every exit: normal finish, early return after a cancel or a declined
			// notification, and any exception from a step. Subclasses can keep the extracted files
			// by overriding needClearTmpFiles().
			_cleanUp();
		}
	}
	
	/**
	 * @see ISelectedFilesProcessor#cancel()
	 */
	public final void cancel() {
		// The flag is set before doCancel(), so the subclass hook already sees cancelRequested()
		// as true. It is volatile because cancel() may come from a thread other than the one
		// processing.
		_cancelRequest = true;
		doCancel();
	}
	

	/**
	 * To be implemented my subclass to do further work 
	 * in cancel operation.
	 */
	protected void doCancel() {}
	
	/**
	 * @see ISelectedFilesProcessor#setFileProcessCallBack(IFileProcessCallBack)
	 */
	public void setFileProcessCallBack(IFileProcessCallBack cb) {
		_processorCallBack = cb;
	}
	
	private void _doProcessSelectedFiles()  throws FileProcessException {
		
		// Do pre-process work.
		preProcessTasks();
		
		// If cancel not requested, notify that process is about to start.
		if (cancelRequested() || 
				!_processorCallBack.notifyStart(_filesInfo)) {
			// A cancel, or a false return from a notify method, ends processing quietly with no
			// exception. Later steps, including postProcessTasks(), are then skipped.
			return;
		}
		
		// If the file list contains rule files, update rules
		if (_filesInfo.getNumOfRules() > 0) {
			updateRules(data.getRuleMgr());
		}
		
		if (cancelRequested() || 
			!_processorCallBack.notifyUpdateRuleComplete(_filesInfo)) {
			return;
		}
		
		// unpack all bundle files one by one
		unpackBundleFiles();
		// The flag is set before notifyUnpackComplete, so getPkgFileNames() already works inside
		// that callback and in every later step.
		_bPkgFilesReady = true;	
		if (cancelRequested() || 
			!_processorCallBack.notifyUnpackComplete(_filesInfo, 
					_zipExtractDestination)) {
			return;
		}
		
		// prepare and copy all selected files to the reserved file
		// area for processing
		transferFiles();
		
		if (cancelRequested() ||
			!_processorCallBack.notifyTransferComplete(_filesInfo)) {
			return;
		}
		
		// do extra work here.
		extraTask();
		
		// last process task.
		postProcessTasks();
		
		// The return value of notifyFinish is ignored because nothing follows it.
		_processorCallBack.notifyFinish(_filesInfo);
	}
	
	private void _cleanUp() {
		if (this.needClearTmpFiles()) {
			doClearLocalExtractedFiles();
		}
	}

	/**
	 * Check whether a cancellation is requested.
	 * @return Whether a cancellation requested.
	 */
	protected final boolean cancelRequested() {
		return _cancelRequest;
	}
	
	/**
	 * Subclass should overwrite this method to
	 * do extra task before post process ends.
	 * @throws FileProcessException On error occurred
	 */
	protected void extraTask() throws FileProcessException { }
	
	/**
	 * Do the tasks before process. 
	 * @throws FileProcessException If error occurred.
	 */
	protected void preProcessTasks() throws FileProcessException {
		// if the bundle file in the list file is windows short cut, return.
		if (FileSelectionHelper.isWindowsShortcutSelected(rawSelFiles)) {
			throw new FileProcessException(
				FileProcessExceptionReason.SHORTCUT_NOT_SUPPORTED);
		}
		
		// Validate file selection
		_validateFiles(rawSelFiles);
		
		// Find bundle file and count rules
		_filesInfo = _findBundleAndRules(rawSelFiles);
		
		// Construct selected file list
		selectedFiles = _constructSelectedFilesList(rawSelFiles);
		// The wrapped list is stored in the shared info object before the callbacks receive it.
		_filesInfo.setSelectedFiles(selectedFiles);
		
		// Get information about the template if any
		if (_filesInfo.hasBundle()) {
			_initTemplateInfoForBundle(
					data.getRuleMgr().getRuleHelper(), 
					_filesInfo.getBundle());
		}
	}
	
	/**
	 * Validate the selected files.
	 * @param rawFiles Raw list of selected files.
	 * @throws FileProcessException If validation failed.
	 */
	private void _validateFiles(List<File> rawFiles) 
		throws FileProcessException {
		for (File file : rawFiles ) {
			// Check whether the files can be read
			if (!file.canRead()) {
				throw new FileProcessException(
					FileProcessExceptionReason.FILE_NOT_FOUND, 
					file.getPath());
			}
			
			// Check whether the file is valid
			if (!BundleFileHelper.isValidFile(file.getName())) {
				throw new FileProcessException(
					FileProcessExceptionReason.INVALID_PACKAGE);
			}
		}
	}

	/**
	 * Find whether a bundle is selected along with the count of the 
	 * rules specified in the bundle and the directory that hold 
	 * those files.
	 * @throws FileProcessException If multiple bundle exists in selection
	 */
	private ProcessedFilesInfo _findBundleAndRules(List<File> rawFiles) 
		throws FileProcessException {
		int numBundles = 0;
		int numRules  = 0;
		int numRuleFilesInBundles = 0;
		int numRuleFilesInDir = 0;
		File bundleFile = null;
		
		for (File file : rawFiles) {
			String strFilePath = file.getPath();

			if (BundleFileHelper.isBundleFile(strFilePath)) {
                bundleFile = file;
                ++numBundles;
                this.strCurrentDirectory = strFilePath.substring(0, strFilePath.lastIndexOf(System.getProperty("file.separator")));
                // The check comes after the counter is incremented. The second bundle therefore
                // triggers MULTIPLE_BUNDLE, but strCurrentDirectory already points at its
                // directory.
                if (numBundles > 1) {
                    throw new FileProcessException(FileProcessExceptionReason.MULTIPLE_BUNDLE);
                }
                numRuleFilesInBundles = BundleFileHelper.getNumRuleFilesInBundleFile(strFilePath);
                if (numRuleFilesInBundles > 0) {
                	selectedBundleFilesWithRules.add(strFilePath);
                }
                numRuleFilesInDir = BundleFileHelper.getNumRuleFilesInDir(this.strCurrentDirectory);
                // Only bundle files add to the rule count. It is the rule files inside the bundle
                // plus those in the bundle's directory. For example, a bundle with 2 rule files in
                // a directory holding 1 gives numRules = 3.
                numRules += (numRuleFilesInBundles + numRuleFilesInDir);
            }
		}
    
		return new ProcessedFilesInfo(rawFiles, bundleFile, numRules);
	}
	
	/**
	 * Construct a list of file wrappers rather than native file object.
	 * @throws FileProcessException If the file can't be parsed.
	 */
	private List<ISwInstallFile> _constructSelectedFilesList(
				List<File> rawFiles) 
		throws FileProcessException {
		List<ISwInstallFile> fileList = new ArrayList<ISwInstallFile>();
		for(File file : rawFiles) {
			String path = file.getPath();
			if (BundleFileHelper.isBundleFile(path)) {
				fileList.add(new BundleFile(path));
			} else {
				// File is list file not bundled file
				SWInstallListFile lstFile = null;
				try {
					lstFile = new SWInstallListFile(path);
				} catch (Exception e) {
					JNfxLog.ERROR("Exception occurred: " + e.toString(), 
							"AbstractSelectedFilesProcessor." +
							"_constructSelectedFilesList()");
					FileProcessExceptionReason reason = null;
					String key = e.getMessage();
					reason = new FileProcessExceptionReason(key, null, 
							"WIZARD_UNABLE_TO_PARSE_LISTFILE");
					throw new FileProcessException(reason, e.getCause());
					
				}
				boolean bIsMultiPartNDU = lstFile.getNduInstallMode().equals("sequential");
				if (bIsMultiPartNDU) {
					// A sequential (multi-part) list file must be the only selection. For example,
					// selecting it together with any other file raises MULTIPLE_FILE_SELECTED.
					if (rawFiles.size() != 1) {
						throw new FileProcessException(
							FileProcessExceptionReason.MULTIPLE_FILE_SELECTED);
					}
					// These shared wizard fields are overwritten for each list file, so with
					// several list files the last one decides.
					data.bIsMultiPartNDU = bIsMultiPartNDU;
					data.totalNumOfPkgs = lstFile.getPkgFilePaths().size();
				} else {
					data.bIsMultiPartNDU = bIsMultiPartNDU;
					data.totalNumOfPkgs = lstFile.getPkgFilePaths().size();
				}
				fileList.add(lstFile);
			}
		}			
		return fileList;
	}
	
	private void _initTemplateInfoForBundle(RuleHelper ruleHelper, 
											File bundleFile) {
		String strName = AssociationFile.getTemplateName(bundleFile);
		RuleData ruleData = ruleHelper.getRuleData();
		// A null template name means no valid association. An empty name means the association is
		// valid but there is no new template. Any other name resolves to a file beside the bundle.
		if (strName == null) {
			ruleData.setAssocValid(false);
			ruleData.setNewTemplate(null);
		} else {
			ruleData.setAssocValid(true);
			if(strName.equals("")) {	
				ruleData.setNewTemplate(null);
			} else {
				ruleData.setNewTemplate(new File(bundleFile.getParent(), strName));		
			}
		}
	}
	
	/**
	 * Do the update rule task.
	 * <P>
	 * Subclass must overwrite this method to implement logic 
	 * for their approaches.
	 * @param ruleMgr Rule manager instance to use.
	 */
	protected abstract void updateRules(IRuleMgr ruleMgr);

	/**
	 * Unpack bundle files.
	 * <P>
	 * Subclass must overwrite this method to implement logic 
	 * for their approaches.
	 * If fail to unpack the files, exception
	 * will be thrown as the reason of process 
	 * failure.
	 * @throws FileProcessException
	 */
	protected abstract void unpackBundleFiles()  throws FileProcessException; 

	/**
	 * Get the destination directory in which unpack file 
	 * will be extracted.
	 * @return The destination directory.
	 * @throws FileProcessException When unable to create directory.
	 */
	protected final File getZipExtractDestination() throws FileProcessException {
		// The directory is created lazily, once per processor. Cleanup resets it to null, so a
		// later call creates a fresh one.
		if (_zipExtractDestination == null) {
			_zipExtractDestination = 
				FileSelectionHelper.createZipExtractDestination();
		}
		return _zipExtractDestination;
	}
	/**
	 * Do the transfer file task.
	 * Subclass should check file list, prepare the file 
	 * on the disk for reading by the helper program. If fail to
	 * transfer file, exception will be thrown as the reason of 
	 * process failure. 
	 * @throws FileProcessException
	 */
	protected abstract void transferFiles() throws FileProcessException;
	
	/**
	 * Do post process task.
	 * @throws FileProcessException
	 */
	protected void postProcessTasks() throws FileProcessException {
		// This is reached only when every step completed without a cancel or a declined
		// notification.
		data.setRunInstallRules(true);
		data.clearRulesOverridden();
	}
	
	/**
	 * Get the package file paths of all selected files.
	 * @throws IllegalStateException If the package files are not ready yet.
	 */
	public List<String> getPkgFileNames() {
        List<String> pkgFileNames = new ArrayList<String>();

        // This is only valid once the unpack step has finished. Calling it earlier throws instead
        // of returning an empty list.
        if( !_bPkgFilesReady){
            JNfxLog.ERROR("The package files are not extracted or parsed.", "AbstractSelectedFilesProcessor.getPkgFileNames()");
            throw new IllegalStateException("The package files are not extracted or parsed.");
        }
        
         for (ISwInstallFile spRef : selectedFiles) {
        	pkgFileNames.addAll(spRef.getPkgFilePaths());
        }
        return pkgFileNames;
    }	

	protected boolean needClearTmpFiles() {
		return true;
	}
	
	protected final void doClearLocalExtractedFiles() {
		if (_zipExtractDestination != null) {
			BundleFileHelper.removeDirectoryTree(_zipExtractDestination);
			_zipExtractDestination = null;
		}
	}
	
	/**
	 * @see ISelectedFilesProcessor#setNaviToolCallBack(ProcessTask, INaviToolCallback)
	 */
	public void setNaviToolCallBack(ProcessTask task, INaviToolCallback cb) {
		_callBackMap.put(task, cb);
	}
	
	/**
	 * @see ISelectedFilesProcessor#setProgressMonitor(ProcessTask, IProgressMonitor)
	 */
	public void setProgressMonitor(ProcessTask task, IProgressMonitor pm) {
		_progMonitorMap.put(task, pm);
	}

	/**
	 * @see ISelectedFilesProcessor#removeNaviToolCallBack(ProcessTask)
	 */
	public void removeNaviToolCallBack(ProcessTask task) {
		_callBackMap.remove(task);
	}
	
	/**
	 * @see ISelectedFilesProcessor#removeProgressMonitor(ProcessTask)
	 */
	public void removeProgressMonitor(ProcessTask task) {
		_progMonitorMap.remove(task);
	}

	/**
	 * Get the progress monitor for specified process task.
	 * @param task The process task
	 * @return The progress monitor.
	 */
	protected final IProgressMonitor getProgressMonitor(ProcessTask task) {
		IProgressMonitor pm = _progMonitorMap.get(task);
		// Null-object defaults mean subclasses never need to null-check the monitor or the
		// callback for a task.
		if (pm == null) {
			pm = new NullProgressMonitor();
		}
		return pm;
	}
	
	/**
	 * Get the call back for specified process task.
	 * @param task The process task
	 * @return The call back.
	 */
	protected final INaviToolCallback getCallBack(ProcessTask task) {
		INaviToolCallback cb = _callBackMap.get(task);
		if (cb == null) {
			cb = new NaviToolCallBackAdapter();
		}
		return cb;
	}
}
