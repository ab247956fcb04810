package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>Title: DownloadCompleteStep</p>
 *
 * <p>Description: This class represents a wizard step for the Planning Wizard. This step informs the user
 * that the downloads have been successful and shows the repository location.</p>
 *
 */
public class DownloadCompleteStep extends JNfxWizardStep
{
    private JNfxResourceManager _rscMgr = null;
    private PlanningWizardData _data = null;
    private WizardNavigator _wizardNavigator = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jDescriptionPanel = new JPanel();
    JLabel repositoryLabel = new JLabel();
    JLabel instructionsLabel = new JLabel();
    JLabel clickNextLabel = new JLabel();


    /**
     * Constructor for the DownloadCompleteStep class.
     */
    public DownloadCompleteStep()
    {
    }


    /**
     * Initializes this JPanel.
     */
    protected void jbInit()
    {
        try
        {
            // Needs the data model to be set first. With no model, getDataModel() returns null,
            // the exception is caught and logged, and none of the layout below is applied.
            _wizardNavigator = getDataModel().getWizardNavigator();

            this.setLayout(borderLayout1);
            jDescriptionPanel.setLayout(new BorderLayout());
            // The description panel stays empty here; updateDisplay fills it on each visit.
            this.add(jDescriptionPanel, BorderLayout.NORTH);
            this.add(clickNextLabel, BorderLayout.SOUTH);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DownloadCompleteStep.jbInit()");
        }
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
     * This method sets up the display for this step with the appropriate title and text.
     */
    public void updateDisplay()
    {
        // The resource text is a MessageFormat pattern whose {0} gets the repository preference.
        // For example, "Repository: {0}" with "/opt/repo" gives "Repository: /opt/repo". Single
        // quotes in the pattern act as quote marks, not literal text.
        String repositoryTxt = _rscMgr.getString("WIZARD_REPOSITORY_LOCATION");
        MessageFormat messageFormat = new MessageFormat(repositoryTxt);

        String repositoryInfo = messageFormat.format(new Object[] {SIWUtility.getRepositoryUserPref()});

        repositoryLabel.setText(repositoryInfo);
        instructionsLabel.setText(_rscMgr.getString("WIZARD_DOWNLOAD_COMPLETE_INSTRUCTIONS"));


        // Only finishing is possible when the user just downloads.
        String selection = _data.getTaskSelection();
        if ("DownloadOnly".equals(selection))
        {
            clickNextLabel.setText(_rscMgr.getString("WIZARD_DOWNLOAD_COMPLETE_FINISH"));
            // Next and Finish are always set opposite to each other, so exactly one of them is
            // enabled.
            _wizardNavigator.setNextEnabled(false);
            _wizardNavigator.setFinishEnabled(true);
        }
        else
        {
            clickNextLabel.setText(_rscMgr.getString("WIZARD_DOWNLOAD_COMPLETE_CLICK_NEXT"));
            _wizardNavigator.setNextEnabled(true);
            _wizardNavigator.setFinishEnabled(false);
        }

        // We need to update the UI.
        jDescriptionPanel.removeAll();
        // Clearing first lets this run on every visit without stacking duplicate labels.
        // Revalidate and repaint are needed because the children of a panel that may already be
        // showing have changed.
        jDescriptionPanel.add(repositoryLabel, BorderLayout.NORTH);
        jDescriptionPanel.add(instructionsLabel, BorderLayout.CENTER);
        jDescriptionPanel.revalidate();
        jDescriptionPanel.repaint();
    }


    /**
     * Method from JNfxWizardStep.  The DownloadCompleteStep doesn't have a data model, so this method
     * does nothing.
     * @param wizardNext boolean
     */
    public void updateDataModel(boolean wizardNext)
    {
    }


    /**
     * Method from JNfxWizardStep.  This method sets the data model for this step, which is the PlanningWizardData.
     * @param dataModel JNfxWizardData
     */
    public void setDataModel(JNfxWizardData dataModel)
    {
        _data = (PlanningWizardData)dataModel;
    }


    /**
     * Method from JNfxWizardStep.  This method returns the data model associated with this step, which is the
     * PlanningWizardData.
     * @return JNfxWizardData
     */
    public JNfxWizardData getDataModel()
    {
        return _data;
    }


    /**
     * This method gets the next wizard step from the state machine.  If the user clicks next while not
     * logged in, the state machine is told that there is no connection.
     * @param wizardNext boolean
     * @return String
     */
    public String getNext(boolean wizardNext)
    {
        // Extra data goes to the state machine only when moving forward while logged out. Every
        // other case, including going back, passes null.
        ArrayList data = new ArrayList();

        // Moving forward without being logged in.
        if (wizardNext && !NaviSecurityInformation.getInstance().isLoggedIn())
        {
            data.add("NotConnected");

            return _data.getStateMachine().getNext(wizardNext, data);
        }

        return _data.getStateMachine().getNext(wizardNext, null);
    }
}
