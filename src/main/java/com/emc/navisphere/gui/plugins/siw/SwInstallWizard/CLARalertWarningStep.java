/*
 * Wizard step that warns about CLARalert when the agent is updated during NDU. The framework hands
 * it a resource manager and a SwInstallWizardData model, and both must be set before jbInit runs.
 * jbInit builds a static page: an icon and title, a message picked by the model's scope, a
 * learn-more link and an instruction line. When the user moves forward, updateDataModel checks
 * whether the agent will be updated with CLARalert set up and, if so, shows a popup. The step
 * writes nothing back to the model.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.utilities.namechooser.NameChooserUtil;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

// This step supports CLARalert: it generates a warning message for users
// when the agent is going to be updated during NDU
public class CLARalertWarningStep 
    extends JNfxWizardStep
{
    /*************************************************************************
     * Variable
     *************************************************************************/
    private JNfxResourceManager _rscMgr               = null;
    private SwInstallWizardData _data                 = null;

    private JLabel _iconLabel;
    private JPanel _topPanel                          = new JPanel(new BorderLayout());
    private JPanel _msgPanel                          = new JPanel(new BorderLayout());
    /**
     * Help topic that the learn-more link opens; it is passed to LearnMoreLabel.create together
     * with the localized link text.
     */
    private String _contextSensitiveHelpFileName      = "SA_CLARALERT_HELP";

    private JLabel _instrucLabel                      = new JLabel();
        
    public CLARalertWarningStep()
    {
    }

    /**
     * Reads the link text from _rscMgr, so setResources must already have run.
     */
    private JLabel _createLearnMoreLabel()
    {
        String learnMoreLblStr = _rscMgr.getString("LEARN_MORE_TEXT");
        return LearnMoreLabel.create(learnMoreLblStr, _contextSensitiveHelpFileName);
    }

    /**
     * Uses both _rscMgr and _data, so setResources and setDataModel must be called first; if _data
     * is null, the call to _data.getScope() throws.
     */
    protected void jbInit()
    {
        setLayout(new BorderLayout());

        ImageIcon iconImage = _rscMgr.getIcon("WIZARD_WARNING_ICON_STR");
        String title = _rscMgr.getString("WIZARD_CLARALERT_WARNING_LABEL");
        _iconLabel = new JLabel(title, iconImage, JLabel.RIGHT);
        _iconLabel.setOpaque(false);
        
        JTextArea area = BlendedTextArea.create(this);        
        // NameChooserUtil chooses between the legacy and the Culham message key according to the
        // model's scope.
        area.setText(NameChooserUtil.getString(_data.getScope(), "WIZARD_CLARALERT_WARNING_MSG_LEGACY", "WIZARD_CLARALERT_WARNING_MSG_CULHAM"));
        _msgPanel.add(area, BorderLayout.NORTH);
        _msgPanel.add(_createLearnMoreLabel(), BorderLayout.WEST);
        
        _topPanel.add(_iconLabel, BorderLayout.WEST);
        // Puts the message and link below the icon title, so the top panel stacks the title above
        // the text.
        _topPanel.add(_msgPanel, BorderLayout.SOUTH);
        
        String instruction = _rscMgr.getString("WIZARD_CLARALERT_WARNING_INSTRUCTION");
        _instrucLabel.setText(instruction);
        
        add(_topPanel, BorderLayout.NORTH);
        
        add(_instrucLabel, BorderLayout.SOUTH);
    }

    @Override
    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    public void setDataModel(JNfxWizardData data)
    {
        // Throws ClassCastException for any model that is not a SwInstallWizardData.
        _data = (SwInstallWizardData) data;
    }

    @Override
    public void setResources(JNfxResourceManager resourceManager)
    {
        _rscMgr = resourceManager;
    }

    public void updateDataModel(boolean next)
    {
        // Moving back skips the check, so the popup can appear only when the user moves forward.
        if (!next)
        {
            return;
        }
        
        // if the agent is going to get updated and CLARAlert is on,
        // we will show the warning
        if (SwInstallWizardHelper.isAgentUpdateRequired(
                        JEV_SubsystemFactory.Create(_data.getSubsystems()),
                        _data.getCLARalertSetup()))
        {
            // show warning
            String title = _rscMgr.getString("WIZARD_CLARALERT_WARNING_POPUP_TITLE");

            // The popup text is picked by scope in the same way as the page text, while the title
            // is read straight from the resources.
            JNfxMessageBox.showMessage(
                    NameChooserUtil.getString(
                            _data.getScope(), 
                            "WIZARD_CLARALERT_WARNING_POPUP_MSG_LEGACY", 
                            "WIZARD_CLARALERT_WARNING_POPUP_MSG_CULHAM"), 
                    title);
        }

    }

    /**
     * Empty, because all content is built once in jbInit and nothing on the page depends on later
     * model changes.
     */
    public void updateDisplay()
    {
    }    
}
