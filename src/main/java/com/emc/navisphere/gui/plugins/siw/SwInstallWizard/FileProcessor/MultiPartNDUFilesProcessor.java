package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileSelectionHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.InstallableChecker;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.gui.plugins.utilities.IProgressMonitor;
import com.emc.navisphere.gui.plugins.utilities.ISwInstallFile;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Processes one part of a multi-part NDU bundle per call. The part index is read from the data
 * model before the superclass runs, because the overridden hooks below depend on it. The index
 * only advances if processing does not throw, so a failed part keeps its index.
 */
public class MultiPartNDUFilesProcessor 
    extends AbstractSelectedFilesProcessor
{
    // The index of part to process.
    private int _idxToInstall = 0;
    
    public MultiPartNDUFilesProcessor(List<File> selectedFiles, 
        SwInstallWizardData data)
        throws FileProcessException
    {
        super(selectedFiles, data);
    }
    
    /**
     * Preprocess tasks run only for part 0. Later parts rely on what that first pass set up.
     */
    @Override
    protected void preProcessTasks() throws FileProcessException {
        // Execute preprocess tasks before the first package is processed.
        if (_idxToInstall == 0) {
            super.preProcessTasks();
        }
    }
    
    /**
     * Process the package file of the bundle whose index is given by
     * the data model, then advance that index.
     */
    @Override
    public void processSelectedFiles()
        throws FileProcessException
    {
        // The index of part we're processing is provided by
        // data model.
        _idxToInstall = data.indexMultiPartInstall;
        
        // The real work of processing files is delegated to the super class.
        super.processSelectedFiles();
        
        // Increment the index.
        data.indexMultiPartInstall++;              
    }
    
    @Override
    protected boolean needClearTmpFiles() 
    {
        // Temp files are cleared only after the last part. With totalNumOfPkgs = 3, parts 0 and 1
        // keep them and part 2 clears them. The count comes from unpacking during part 0.
        return _idxToInstall + 1 == data.totalNumOfPkgs;
    }
    
    @Override
    protected void unpackBundleFiles() 
        throws FileProcessException
    {        
        // 1. The bundle will be unpacked only upon the first package.
        if (_idxToInstall > 0) {
            // Later parts return here because part 0 already unpacked the whole bundle and
            // recorded the part count.
            return;
        }
        
        // 2. Must have progress callback for progress reporting.
        INaviToolCallback callBack = getCallBack(ISelectedFilesProcessor.ProcessTask.UNPACK_BUNDLE);
        // Start is reported even when no selected file is a bundle. Complete then follows straight
        // away.
        callBack.notifyStart(null);
        for (ISwInstallFile file : selectedFiles) {
            // Skip the raw package files.
            if ( !(file instanceof BundleFile) ) {
                continue;
            }
            
            // Get the progress monitor and unpack the bundle file with it.
            try {
                BundleFile bf = (BundleFile)file;
                IProgressMonitor pm = getProgressMonitor(ISelectedFilesProcessor.ProcessTask.UNPACK_BUNDLE);                            
                // The whole bundle is unpacked at once, so each later part's package file is
                // already on disk.
                bf.unpackBundleFile(getZipExtractDestination(), pm);
                
                // Update the bIsMultiPartNDU property of data model;
                // NOTE: the value is updated at preprocess stage of the first 
                //       part only.
                data.bIsMultiPartNDU = bf.isMultiPartNDUBundle();
                // If several bundles are selected, the values from the last one remain.
                data.totalNumOfPkgs  = bf.getNumOfPkgs();
            } catch (FileProcessException fpe) {
                // The error is reported before rethrowing. Complete is never sent for this task on
                // failure.
                callBack.notifyError(null);
                throw fpe;
            }
        }
        callBack.notifyComplete(true, null);
    }

    @Override
    protected void transferFiles() 
        throws FileProcessException
    {
        // Setup the TransferTask and execute it. 
        DestinationInfo info = 
                FileSelectionHelper.createCurrentDestinationInfo(
                        data.getSubsystems());
        
        // Update data with destination info. 
        data.setSPDeviceSuffix(info.getDeviceSuffix());
        // Destination info is recomputed and stored again for every part.
        data.setPrimaryCimomURL(info.getCimomURL());
        
        IProgressMonitor pm = 
            getProgressMonitor(ISelectedFilesProcessor.ProcessTask.TRANSFER_FILES);
        INaviToolCallback callBack = 
            getCallBack(ISelectedFilesProcessor.ProcessTask.TRANSFER_FILES);
        // Only the current part's package is transferred. An index past the package list gives an
        // empty list.
        List<String> filenames = _getSinglePartFileName(_idxToInstall);
        new TransferTask(info, callBack).execute(filenames, pm);
    }
    
    @Override
    protected void extraTask() throws FileProcessException 
    {
        // Check installability of the current part.
        INaviToolCallback callBack = getCallBack(ISelectedFilesProcessor.ProcessTask.VALIDATE);
        callBack.notifyStart(null);
        try {
            // Complete is reported only when validation returns without throwing.
            _validate();
            callBack.notifyComplete(true, null);
        } catch (FileProcessException fpe) {
            callBack.notifyError(null);
            throw fpe;
        }        
    }
    
    private void _validate() 
        throws FileProcessException
    {
        // 1. Validate the partial package files
        boolean result = 
            new InstallableChecker(data).checkInstallable(
                _getSinglePartFileName(_idxToInstall));
        
        // 2. Check pass if the partial packages are installable (or require
        //    reboot is specified as skipped)
        if ( !result && !(data.getSkipReboot()) ) {  
            // If it requires reboot, confirmation is required.
            throw new 
            FileProcessException(FileProcessException.FileProcessExceptionReason.REQUIRES_REBOOT_INVALID);
        }
        
        // 3. Check errors
        if (result) {
            FileProcessException.FileProcessExceptionReason fper = 
                new FileProcessException.FileProcessExceptionReason(
                    data.getErrorMsg(), null, data.getErrorTitle()
                    );
            throw new FileProcessException(fper);
        }
    }
    
    /**
     * Rules are left unchanged for every part. Only a warning is logged.
     */
    @Override
    protected void updateRules(IRuleMgr ruleMgr) 
    {
        // No need to update the rules in multi-part install.
        JNfxLog.WARNING("No need to update rules in multi-part NDU.", 
                "MultiPatNDUFilesProcessor.updateRules()");    
    }
    
    //
    // Utility
    //
    
    /**
     * Get the filename of specified part file for installation. 
     * 
     * @param index the part index specified. Always starting from 0.
     * @return a list of file path (with full path) of specified part file.
     */
    private List<String> _getSinglePartFileName(int index) 
    {
        // Never returns null. A missing list or an out-of-range index gives an empty list, and the
        // problem is only logged. Index 0 is the first package, and log messages number parts from
        // 1.
        List<String> filenames = new ArrayList<String>();
        
        // Get all package filenames with full path.
        List<String> pkgNames = getPkgFileNames();
        if (pkgNames == null || pkgNames.size() == 0) {
            JNfxLog.ERROR("No package files found.", "_getSinglePartFileName()");
        }
        if (pkgNames != null && index < pkgNames.size()) {
            filenames.add(pkgNames.get(index));
        } else {
            JNfxLog.ERROR("Unable to find the part file: " + (index + 1), 
                    "_getSinglePartFileName()");
        }
        return filenames;
    }
}
