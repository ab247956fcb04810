package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.sancopy.DataMoverHelper;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * First wizard page. It shows the description and help links, checks that a SAN Copy storage
 * system exists, and chooses which branch the state machine follows.
 */
public class StartStep extends JNfxWizardStep
{
    private JNfxResourceManager _rscMgr;
    private DmWizardData _data = null;
    private String _title = "";
    private String _strSysName = "";
    boolean _isInvalidInput = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JTextArea jDescriptionText = new JTextArea();
    private JNfxHelpLink _helpLinkFC = new JNfxHelpLink();
    private JNfxHelpLink _helpLinkiSCSI = new JNfxHelpLink();
    private JPanel _instructionTextPanel = new JPanel();
    private BorderLayout _borderLayout = new BorderLayout();

     /**
      * Uses _data, so setDataModel must run first. Any exception is logged and the page may be
      * left partly built.
      */
     protected void jbInit()
    {
        try
        {
            // Load the ResourceBundle
            _rscMgr = new JNfxResourceManager("DmPropertyRsc");
            setLayout(borderLayout1);

            // Set the width and height constraints.
            jDescriptionText.setPreferredSize(new Dimension(90, 60));
            jDescriptionText.setMinimumSize(new Dimension(90, 60));

            jDescriptionText.setFont(getFont());

            // Format the WIZARD_START_STEP_DESCRIPTION string with the system name.

            String wizardStartStepDescription = _rscMgr.getString("WIZARD_START_STEP_DESCRIPTION");
            MessageFormat messageFormat = new MessageFormat(wizardStartStepDescription);
            // _strSysName fills placeholder {0} of the description resource.
            String wizardTitle = messageFormat.format(new Object[] { _strSysName });
            
            // Initialize Help Links
            _helpLinkFC.setLinkText(_rscMgr.getString("WIZARD_HELP_LINK_FC"));
            _helpLinkFC.setHelpTopic(_rscMgr.getString("WIZARD_FC_SC_HELP_ID"));
            _helpLinkiSCSI.setLinkText(_rscMgr.getString("WIZARD_HELP_LINK_iSCSI"));
            _helpLinkiSCSI.setHelpTopic(_rscMgr.getString("WIZARD_iSCSI_SC_HELP_ID"));

            _instructionTextPanel.setLayout(_borderLayout);

            _instructionTextPanel.add(_helpLinkFC, BorderLayout.CENTER);
            _instructionTextPanel.add(_helpLinkiSCSI, BorderLayout.SOUTH);

            String description;

            // Pick the details text by caller and by incremental feature availability
            if (_data.getCallerID() == 0)
            {
                // Caller ID 0 uses the first text set and any other ID uses the "2" variants. In
                // each branch the incremental text applies only when the ISC feature is reported
                // present.
                if (_data.getIsISCFeaturePresent() == true)
                    description = wizardTitle + _rscMgr.getString("WIZARD_START_STEP_DETAILS_INCREMENTAL");
                else
                    description = wizardTitle + _rscMgr.getString("WIZARD_START_STEP_DETAILS_FULL");
            }
            else
            {
                if (_data.getIsISCFeaturePresent() == true)
                    description = wizardTitle + _rscMgr.getString("WIZARD_START_STEP_DETAILS_INCREMENTAL2");
                else
                    description = wizardTitle + _rscMgr.getString("WIZARD_START_STEP_DETAILS_FULL2");
            }

            jDescriptionText.setText(description);
            jDescriptionText.setLineWrap(true);
            jDescriptionText.setWrapStyleWord(true);
            jDescriptionText.setEditable(false);
            jDescriptionText.setOpaque(false);
            this.add(jDescriptionText, BorderLayout.CENTER);
            add(_instructionTextPanel,  BorderLayout.SOUTH);
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception occurred: "+e.getMessage(),"StartStep.jbInit()");
        }
    }   // End jbInit()

    /**
     * Get the title to display in the breadcrumb for this step.
     */
    public String getStepTitle()
    {
        return _title;
    }

    /**
     * Set the title to display in the breadcrumb for this step.
     */
    public void setStepTitle(String title)
    {
        _title = title;
    }

    /**
     * Get the underlying data model for this component.
     */
    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    /**
     * Set the data model for this component.
     */
    public void setDataModel(JNfxWizardData data)
    {
        // Any data model that is not a DmWizardData throws ClassCastException here.
        _data = (DmWizardData) data;
    }

    /**
     * Nothing to update on the display for this step.
     */
    public void updateDisplay()
    {
    }

   /**
     * Check that a SAN Copy storage system is available; otherwise mark the input
     * as invalid and show an error message.
     */
    public void updateDataModel(boolean bEnabled)
    {
        if (bEnabled)
        {
            Object subsystem;

            // If no valid storage system is available, display an appropriate error message.
            subsystem = DataMoverHelper.getSANCopyStorageSystem();
            _isInvalidInput = false;
            if ( subsystem == null )
            {
                _isInvalidInput = true;
                String message = _rscMgr.getString("SANCOPY_WIZARD_NO_VALID_SYSTEM_ERROR");
                JNfxMessageBox.showErrorMessage( message, _rscMgr.getString("WIZARD_TITLE_STR") );
                return;
            }
        }
    }

    /**
     * Return the String name of the step to pass control to after clicking the "Back"
     * or "Next" button, as given by getStateMachine().getNext().
     */
    public String getNext( boolean bBack )
    {
        // Order matters here. "invalid" wins over a taskbar launch, which wins over the
        // Incremental/Full choice based on feature presence.
        ArrayList args = new ArrayList();

        if(true == _isInvalidInput)
        {
            args.add("invalid");
        }
        else if (_data.isLaunchedFromTaskBar)
        {
            args.add("Taskbar");

        }
        else
        {
            if (_data.getIsISCFeaturePresent() == true)
            {
                args.add("Incremental");
            }
            else
            {
                args.add("Full");
            }
        }

        return( _data.getStateMachine().getNext( bBack, args ) );
    }   // End getNext();


    /**
     * Both help links must be released when the step is destroyed.
     */
    public void onDestroy()
    {
        _helpLinkFC.onDestroy();
        _helpLinkiSCSI.onDestroy();
    }
}
