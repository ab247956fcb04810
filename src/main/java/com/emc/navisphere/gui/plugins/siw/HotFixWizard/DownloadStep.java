package com.emc.navisphere.gui.plugins.siw.HotFixWizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.Downloadable;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Wizard step that shows the shared download handler's status panel and, unless the review step
 * was skipped, starts the selected downloads.
 */
public class DownloadStep extends JNfxWizardStep
{

    //-----------------------------------------------------------------------------
    // Constructors
    //-----------------------------------------------------------------------------

    /**
     * Default Constructor.
     */
    public DownloadStep()
    {
    } // end of constructor



    //-----------------------------------------------------------------------------
    // JNfxWizardStep (public) interface methods implementation
    //-----------------------------------------------------------------------------

    /**
     * Called automatically after this wizard step becomes the "CurrentStep".
     * <br>Subclasses should perform their dialog initialization here by
     * modifying their visual components.
     */
    public void updateDisplay()
    {
        try {
            DownloadGuiHandler handler = _data.getDownloadGuiHandler();
            JPanel panel = handler.getDownloadStatusPanel();
            handler.updateDisplay();       
            // The step is shown again on each visit, so the old content is removed before the
            // handler's panel is re-added as the only child; revalidate and repaint are needed
            // after changing children of a visible container.
            removeAll(); 
            add(panel,BorderLayout.CENTER);
            revalidate();
            repaint();
	          		
            // Next is turned off before the download starts; this step never turns it back on.
            if (_requireDownload) {
            	getDataModel().getWizardNavigator().setNextEnabled(false);
                handler.startDownload();
            }
        } catch (Exception ex) {
            // Errors are only logged, so the step can stay on screen with partial content.
            JNfxLog.ERROR("Exception occurred: " + ex, "DownloadStep.updateDisplay()");
        }
    } // end of updateDisplay()

    /**
     * Set by updateDataModel; true unless the review step was skipped.
     */
    private boolean _requireDownload = true;
    public void updateDataModel(boolean reviewStepSkipped)
    {
        // With the review step shown, nothing is copied here and the current hot fix selection is
        // left as it is.
        _requireDownload = ! reviewStepSkipped;
        if (! reviewStepSkipped) return;
        
        Vector downloadables = _data.getDownloadGuiHandler().getSelectedDownloads();
        // A null or empty download list leaves the selected hot fix list unchanged instead of
        // clearing it.
        if (downloadables == null || downloadables.isEmpty()) {
            JNfxLog.ERROR("Download list is empty. " , "DownloadStep.updateDataModel()");
            return;
        }
        ArrayList fromList = new ArrayList();
        for (Object obj: downloadables) {
            Downloadable d = (Downloadable)obj;
            File file = d.getFile();
            // A download just finished may not have its file set yet by the status table's
            // refresh: take it where its container put it, as the status table does.
            if (file == null && d.getStatus() == Downloadable.DOWNLOADED) {
                file = new File(d.getFileContainer().getFilePath(), d.getFileContainer().getFileName());
            }
            // Entries without a file are skipped, so the stored list can be shorter than the
            // selection, or even empty.
            if (file == null) {
                JNfxLog.ERROR("File object is null for: " + d.getFilename(), "DownloadStep.updateDataModel()");
                continue;
            }
            fromList.add(file);
        }
        
        _data.setSelectedHotFix(fromList);        
    } // end of updateDataModel()



    /**
     * Sets the wizard data model.
     * @param dataModel               wizard data model.
     */
    public void setDataModel(JNfxWizardData dataModel)
    {
        // The model must be a HotFixWizardData; any other type throws ClassCastException.
        _data = (HotFixWizardData) dataModel;
    } // end of setDataModel()


    /**
     * Returns the wizard data model.
     * @return HotFixWizard data model.
     */
    public JNfxWizardData getDataModel()
    {
        return _data;
    } // end of getDataModel()        



    //-----------------------------------------------------------------------------
    // Protected methods
    //-----------------------------------------------------------------------------      

    /**
     * Initialize the GUI component.
     */
    protected void jbInit()
    {
        try {
            setLayout(new BorderLayout());
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e, "DownloadStep.jbInit()");
        }
    }



    //-----------------------------------------------------------------------------
    // Private Data
    //-----------------------------------------------------------------------------    

    private HotFixWizardData _data = null;


} // end of class DownloadStep
