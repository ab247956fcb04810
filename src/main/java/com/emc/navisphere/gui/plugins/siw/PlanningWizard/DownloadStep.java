package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * <p>Title: DownloadStep</p>
 *
 * <p>Description: This class represents the Download step in the Planning Wizard.
 * It is responsible for displaying the download panel or the download status panel.</p>
 *
 */
public class DownloadStep extends JNfxWizardStep
{
    private JNfxResourceManager _rscMgr = null;
    private PlanningWizardData _data = null;

    private BorderLayout _borderLayout1 = new BorderLayout();


    /**
     * Constructor for the DownloadStep class.  Nothing much to do here.
     */
    public DownloadStep()
    {
    }


    /**
     * Initializes this JPanel.
     */
    protected void jbInit()
    {
        try
        {
            // The result is not used. The call throws when no data model is set yet, which skips
            // setLayout and only logs the error.
            getDataModel().getWizardNavigator();
            this.setLayout(_borderLayout1);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e, "DownloadStep.jbInit()");
        }
    }


    /**
     * This method sets up the display for this step with the appropriate title and text.
     */
    public void updateDisplay()
    {
        try
        {
            JPanel downloadPanel;
            DownloadGuiHandler dlHandler = _data.getDownloadGuiHandler();

            // Choose the correct panel (Download vs. Download Status) and see if we are in Auto Selection Mode or not.
            String method = _data.getMethodSelection();
            // A missing selection is handled the same as manual selection.
            if (method == null || method.equals("Manual"))
            {
                // The mode is set before the handler's own updateDisplay runs below.
                dlHandler.setAutoSelectionMode(false);
                downloadPanel = dlHandler.getDownloadPanel();
            }
            else
            {
                dlHandler.setAutoSelectionMode(true);
                downloadPanel = dlHandler.getDownloadStatusPanel();
            }

            dlHandler.updateDisplay();

            // Update the display by removing all elements and adding in the component we need.
            removeAll();
            // Replacing all children keeps a single panel on repeated visits. Revalidate and
            // repaint make the swap visible.
            add(downloadPanel, BorderLayout.CENTER);
            revalidate();
            repaint();


            // See if there are active downloads going and update the buttons accordingly.
            // We should only be able to leave this step if there are NOT active downloads.
            boolean activeDownloads = DownloadGuiHandler.areDownloadsActive();
            // Next and Back both follow the active-download state, while Finish and Cancel are
            // left alone. An exception earlier in this method skips these lines and leaves the
            // buttons as they were.
            getDataModel().getWizardNavigator().setNextEnabled(!activeDownloads);
            getDataModel().getWizardNavigator().setBackEnabled(!activeDownloads);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e, "DownloadStep.updateDisplay()");
        }
    }


    /**
     * Method from JNfxWizardStep.  This step does not have a data model, so nothing needs to be done here.
     * @param wizardNext boolean
     */
    public void updateDataModel(boolean wizardNext)
    {
    }


    /**
     * This method gets the next wizard step to return to.  If download selections were made but not
     * downloaded, it asks the user for confirmation, then moves to the next step via the state machine.
     * @param wizardNext boolean
     * @return String
     */
    public String getNext(boolean wizardNext)
    {
        ArrayList data = new ArrayList();

        // The list always carries exactly one entry. It is "OK" unless the warning below gets any
        // response other than 16, which turns it into "ignore".
        data.add("OK");

        // See if the user just made download selections then clicked next without downloading them.
        DownloadGuiHandler dlHandler = _data.getDownloadGuiHandler();
        // The warning appears only when moving forward with selections that have not been
        // downloaded.
        if (wizardNext && dlHandler.areDownloadsSelected() == true)
        {
            String warningMsg = _rscMgr.getString("WIZARD_DOWNLOAD_STEP_WARNING_INSTRUCTIONS");
            String warningTitle = _rscMgr.getString("WIZARD_DOWNLOAD_STEP_WARNING_TITLE");

            int response = JNfxMessageBox.showConfirmationMessage2(warningMsg, warningTitle);
            if (response != 16)
            {
                data.set(0, "ignore");
            }
        }

        return getDataModel().getStateMachine().getNext(wizardNext, data);
    }


    /**
     * Method from JNfxWizardStep.  This method sets the resource manager.
     * @param resourceManager JNfxResourceManager
     */
    public void setResources(JNfxResourceManager resourceManager)
    {
        _rscMgr = resourceManager;
    }


    /**
     * This method sets the PlanningWizardData for this step.
     * @param dataModel JNfxWizardData
     */
    public void setDataModel(JNfxWizardData dataModel)
    {
        _data = (PlanningWizardData)dataModel;
    }


    /**
     * This method returns the PlanningWizardData for this step.
     * @return JNfxWizardData
     */
    public JNfxWizardData getDataModel()
    {
        return _data;
    }
}
