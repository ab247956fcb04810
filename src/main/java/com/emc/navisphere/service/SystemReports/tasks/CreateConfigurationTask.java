/*
 * Shows the captured configuration XML to the user as one progress step. process() reads the
 * wizard data through a weak reference and checks for the XML file. When the wizard asks for
 * forced disk references, it runs a disk-location update on a copy of that file. It then opens
 * whichever file resulted in the viewer and passes the same file to the injected component
 * factory. Any failure in the copy path falls back to the original file, and the reported path
 * stays the original either way.
 */
package com.emc.navisphere.service.SystemReports.tasks;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.service.SystemReports.util.progressItems.ProgressItemTask;
import com.emc.navisphere.service.SystemReports.wizard.SystemReportsWizardData;
import com.emc.navisphere.service.svccommon.arrayConfig.ConfigCaptureHelper;
import com.emc.navisphere.service.svccommon.arrayConfig.ViewConfigXmlFile;
import com.emc.navisphere.service.svccommon.arrayConfig.postcapservice.DiskInformationUpdateTask;
import com.emc.navisphere.service.svccommon.arrayConfig.postcapservice.IPostCaptureTask;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.navisphere.service.svccommon.utils.ServiceUtils;

import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class CreateConfigurationTask extends ProgressItemTask {
    /**
     * Held weakly so this task does not keep the wizard data alive; process() treats a cleared
     * reference as the no-wizard-data error.
     */
    private WeakReference<SystemReportsWizardData> dataReference;

    public interface CreateConfigurationTaskErrors extends IProgressTaskBaseErrors {
        // implementation should be the same as the base
    }

    /**
     * Supplies the title and detail strings that process() passes to setErrorMessage on each
     * failure.
     */
    private CreateConfigurationTaskErrors errors;
    public interface  ConfigurationViewComponent {
        Component get(File file);
    }

    /**
     * Receives the same file that was opened in the viewer, so the custom component and the viewer
     * always show matching content.
     */
    private ConfigurationViewComponent viewComponent;

    public CreateConfigurationTask(String name, SystemReportsWizardData data,
            CreateConfigurationTaskErrors errors,ConfigurationViewComponent customizer ) {
        super(name);
        dataReference = new WeakReference<SystemReportsWizardData>(data);
        this.errors = errors;
        viewComponent = customizer;
    }

    public boolean process() {
        SystemReportsWizardData data = dataReference.get();
        if (data == null) {
            setErrorMessage(errors.getQuickError(), errors.getNoWizardData());
            return false;
        }
        
        File commonXMLFile = data.getCommonXMLFile();
        if (commonXMLFile == null) {
            setErrorMessage(errors.getQuickError(), errors.getNoCXMLFile());
            return false;
        }
        
        // Starts as the original XML and is replaced only when the disk-reference copy comes back
        // non-null.
        File fileToShow = commonXMLFile;
        if( data.getForceDiskRef() )
        {
        	SVCHelper helper = data.getSVCHelper();
        	if( null != helper )
        	{
        		// Passing true asks the update to include enclosure card collections. A null
        		// result, from unreadable input or a failed copy or update, leaves fileToShow
        		// unchanged.
        		File optimizedXMLFile = _addDiskRefrenceInformation(commonXMLFile, helper.getSubsystem(), true);
        		if( null != optimizedXMLFile )
        		{
        			fileToShow = optimizedXMLFile;
        		}
        	}
        }
        ViewConfigXmlFile.display(fileToShow.getPath());
        // The constructor does not check the customizer, so a non-null one must be supplied.
        setCustomComponent(viewComponent.get(fileToShow));
       
        // The message is the original file's absolute path, even when the updated copy was the one
        // displayed.
        setMessage(commonXMLFile.getAbsolutePath());
        
        return true;
    }
    
    //this method adds disk location information to a copy of the C-XML file, it returns a File object
    //of the modified tmp file; if any errors occur NULL will be returned
    //the cxml file under client side configuration directory will keep untouched
    private static File _addDiskRefrenceInformation(
    		File cxmlFile, JEV_Subsystem subsystem, boolean includeEnclCardCollections)
    {
    	// Stays null unless the update reports CaptureSuccess, so every failure path below returns
    	// null.
    	File tmpFile = null;
    	if (cxmlFile == null || ! cxmlFile.canRead()) {
    		return tmpFile;
    	}
 		    	
		IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(CreateConfigurationTask.class.getName());
    	
    	try {
		    File copyFile = new File(ConfigCaptureHelper.getFileName(subsystem));
				
			if( null != copyFile )
			{
				ServiceUtils.copyFile(cxmlFile, copyFile);
				//make a copy of the file and update the disk location information
				IPostCaptureTask task = new DiskInformationUpdateTask();
				// Only CaptureSuccess accepts the copy; any other status logs a warning and leaves
				// tmpFile null.
				if( ConfigCaptureHelper.ConfigCaptureStatus.CaptureSuccess == task.execute(copyFile.getAbsolutePath(), 
		                includeEnclCardCollections) )
				{
					tmpFile = copyFile;
				}
				else
				{
					logger.warning("Failed to do post processing");
				}
			}
			else
			{
				logger.warning("Failed to generate tmp file name under working localtion ");
			}
    	} catch (SecurityException e) {
			// Each exception is logged as a warning and not rethrown, so the caller sees only a
			// null result.
			logger.warning("Failed to check status of file "
					+ cxmlFile.getAbsolutePath() + " because " + e.getMessage());
		} catch (FileNotFoundException e) {
			logger.warning("Cannot find speicified file because "
					+ e.getMessage());
		} catch (IOException e) {
			logger.warning("Failed to create a copy for "
					+ cxmlFile.getAbsolutePath() + " because " + e.getMessage());
		} catch (Exception e) {
			logger.warning("Exception while doing post capture processing "
					+ cxmlFile.getAbsolutePath() + " because " + e.getMessage());
		}
    	
    	return tmpFile;
    	    
    }
}
