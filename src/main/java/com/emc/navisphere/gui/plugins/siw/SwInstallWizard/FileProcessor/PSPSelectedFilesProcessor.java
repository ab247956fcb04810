package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor;

import com.emc.navisphere.gui.plugins.siw.RulesEngine.IRuleMgr;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileSelectionHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.gui.plugins.utilities.ISwInstallFile;

import java.io.File;
import java.util.List;

/**
 * PSP processor. Bundles contribute only their LST file, and no package files are transferred.
 */
public class PSPSelectedFilesProcessor 
    extends AbstractSelectedFilesProcessor
{
    public PSPSelectedFilesProcessor(List<File> selectedFiles, 
            SwInstallWizardData data) 
        throws FileProcessException
    {
        super(selectedFiles, data);
    }
    
    @Override
    public void updateRules(IRuleMgr ruleMgr) 
    {
        // Update rules even if it is PSP.
        new UpdateRuleTask(ruleMgr).execute(selectedBundleFilesWithRules,
                strCurrentDirectory, new com.emc.navisphere.gui.plugins.utilities.NullProgressMonitor());
    }
    
    @Override
    protected void transferFiles() 
        throws FileProcessException
    {
        // NOTE: the PSP files are not transferred here; only the
        // destination info is set up.
        DestinationInfo info = 
            FileSelectionHelper.createCurrentDestinationInfo(data.getSubsystems());
        
        // Update data with destination info. 
        data.setSPDeviceSuffix(info.getDeviceSuffix());
        data.setPrimaryCimomURL(info.getCimomURL());        
    }
    
    @Override
    protected void unpackBundleFiles() 
        throws FileProcessException
    {
        for (ISwInstallFile file : selectedFiles) {
            // Skip the raw package files.
            if ( !(file instanceof BundleFile) ) {
                continue;
            }
            
            // Extract the LST file from the bundle file.
            BundleFile bf = (BundleFile)file;
            // Only the LST file is extracted here; package files stay inside the bundle.
            bf.unpackLSTFile(getZipExtractDestination());
            
            // Update data property bIsMultiPartNDU
            data.bIsMultiPartNDU     = bf.isMultiPartNDUBundle();
            // With several bundles selected, the last bundle's flag and count remain.
            data.totalNumOfPkgs = bf.getNumOfPkgs();
        }
    }
}
