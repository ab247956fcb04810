/*
 * Shows the first step of a hot-fix wizard: a description, a help link and three radio buttons for
 * download only, install only, or both, with download-and-install preselected. jbInit builds the
 * panel from resource strings, so setResources must run before it, and setDataModel must run
 * before updateDataModel or getNext. updateDataModel saves the chosen button's action command into
 * the shared HotFixWizardData with the method fixed to "Automatic". getNext reads that saved task
 * back and passes it as the single input to the wizard's state machine to pick the following step.
 */
package com.emc.navisphere.gui.plugins.siw.HotFixWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class StartStep
    extends JNfxWizardStep
{
    
    // Rsc Mgr.
    private JNfxResourceManager _rscMgr                = null;

    // Layout
    BorderLayout        borderLayout1           = new BorderLayout();    
    
    // Description label
    JLabel              jDescriptionLabel       = new JLabel();
    
    /**
     * Holds the three radio buttons; it is created in _buildOptionsPanel, so updateDataModel
     * depends on jbInit having built the panel first.
     */
    private ButtonGroup _buttonGroup            = null;
    private JRadioButton _downloadAndInstall;
    private JRadioButton _download;
    private JRadioButton _install;
    
    /**
     * Shared wizard model, set by setDataModel; it carries the task and method choices, the
     * download handler and the state machine.
     */
    private HotFixWizardData _data              = null;

    /**
     * Help key passed to LearnMoreLabel.create for the "learn more" link in the options panel.
     */
    private String      _contextSensitiveHelpFileName = "SA_DOWNLOAD_HOTFIX_HELP";

    //----------------------------------------------------------------------------
    protected void jbInit() 
    {
        
        try 
        {
            
            // Layout
            setLayout(borderLayout1);
            
            // Description label
            jDescriptionLabel.setFont(getFont());
            jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
            String descrLabelText = _rscMgr.getString("WIZARD_START_STEP_DESCRIPTION");
            jDescriptionLabel.setText(descrLabelText);
            
            // Options Panel (download, install or both)
            JPanel optionsPanel = _buildOptionsPanel();
            
            // "CLICK NEXT" text label
            String nextLabelText = _rscMgr.getString("WIZARD_START_STEP_CLICK_NEXT_TEXT");
            JLabel nextLabel = new JLabel(nextLabelText);
            
            // Add the components
            add(jDescriptionLabel, BorderLayout.NORTH);
            add(optionsPanel, BorderLayout.CENTER);
            add(nextLabel, BorderLayout.SOUTH);
            
        } 
        catch (Exception ex) 
        {
            // Any exception, such as a null _rscMgr when setResources was not called first, is
            // logged and not rethrown, so the step can be left partly built.
            JNfxLog.ERROR("Exception occurred: " + ex, "StartStep.jbInit()");
        }
    }
    //----------------------------------------------------------------------------
    @Override
    public void setResources(JNfxResourceManager rscMgr)
    {
        // Needed by jbInit and _buildOptionsPanel for every displayed string.
        _rscMgr = rscMgr;
    }
    //----------------------------------------------------------------------------
    public void updateDisplay()
    {
    }
    //----------------------------------------------------------------------------
    public void updateDataModel(boolean bGoingForward)
    {
        // One button is preselected in _buildOptionsPanel and a ButtonGroup gives the user no way
        // to clear it, so once the panel exists this yields "DownloadOnly", "InstallOnly" or
        // "DownloadAndInstall".
        String selectedAction = _buttonGroup.getSelection().getActionCommand();
        
        // Save the task selection, and set the "method" to Automatic
        _data.setTaskSelection(selectedAction);
        // The method choice is set to "Automatic" whichever task was picked.
        _data.setMethodSelection("Automatic");
        
        // For download and install, let the wizard drive the download selection.
        if (selectedAction == "DownloadAndInstall")
            _data.getDownloadGuiHandler().setWizardSelectsMode(true);
    }    

    //----------------------------------------------------------------------------
    public void setDataModel(JNfxWizardData data)
    {
        // Throws ClassCastException if the wizard passes any model other than HotFixWizardData.
        _data = (HotFixWizardData) data;
    }    
    //----------------------------------------------------------------------------
    @Override
    public JNfxWizardData getDataModel()
    {
        return _data;
    }
    //----------------------------------------------------------------------------
    @Override
    public String getNext(boolean bMovingForward)
    {
        // Going forward, the list holds exactly one task name, which acts as the state machine's
        // input; going back, null is passed instead.
        ArrayList inputs = new ArrayList();
        if (bMovingForward) 
        {
            String selectedTask = _data.getTaskSelection();
            // The task is null until updateDataModel has stored one, so it falls back to the same
            // value as the preselected button.
            if (selectedTask == null) 
            {
                // No task selected yet; default to download and install.
                inputs.add("DownloadAndInstall");
            }
            else 
            {
                inputs.add(selectedTask);
            }
            return _data.getStateMachine().getNext(bMovingForward, inputs);
        } 
        else 
        {
            // User is moving backwards.
            return _data.getStateMachine().getNext(bMovingForward, null);
        }
    }
     
    //----------------------------------------------------------------------------
    private JPanel _buildOptionsPanel()
    {
        // Get resource strings
        String downloadText = _rscMgr.getString("DOWNLOAD_LABEL");
        String installText = _rscMgr.getString("INSTALL_LABEL");
        String downloadAndInstallText = _rscMgr.getString("DOWNLOADANDINSTALL_LABEL");
        
        // "Help" panel
        JPanel helpPanel = new JPanel(new BorderLayout());
        
        String selectLabelText = _rscMgr.getString("SELECT_TEXT");
        JLabel selectLabel = new JLabel(selectLabelText);
        helpPanel.add(selectLabel, BorderLayout.NORTH);
        
        String docLinkText = _rscMgr.getString("LEARN_MORE_TEXT");
        JLabel docLink = LearnMoreLabel.create(docLinkText, _contextSensitiveHelpFileName);
        helpPanel.add(docLink, BorderLayout.LINE_START);
        
        // Selection Radio Buttons
        _download = new JRadioButton(downloadText);
        _download.setVerticalTextPosition(SwingConstants.TOP);
        // These action commands are what updateDataModel stores and getNext hands to the state
        // machine, so renaming one changes which step follows.
        _download.setActionCommand("DownloadOnly");
        _install = new JRadioButton(installText);
        _install.setVerticalTextPosition(SwingConstants.TOP);
        _install.setActionCommand("InstallOnly");
        _downloadAndInstall = new JRadioButton(downloadAndInstallText);
        // Preselecting this button keeps the group from ever having no selection, which
        // updateDataModel relies on.
        _downloadAndInstall.setSelected(true);
        _downloadAndInstall.setVerticalTextPosition(SwingConstants.TOP);
        _downloadAndInstall.setActionCommand("DownloadAndInstall");

        // Radio button group
        _buttonGroup = new ButtonGroup();
        _buttonGroup.add(_download);
        _buttonGroup.add(_install);
        _buttonGroup.add(_downloadAndInstall);

        // --------------
        // Layout options
        // --------------
        JPanel optionsPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbConstraints = new GridBagConstraints();
        
        // With gridx 0 and gridy RELATIVE, each add below goes into column 0, one row under the
        // previous component, so insertion order sets the vertical order.
        gbConstraints.anchor = GridBagConstraints.LINE_START;
        gbConstraints.weightx = 0;
        gbConstraints.weighty = 0;
        gbConstraints.fill = GridBagConstraints.HORIZONTAL;
        gbConstraints.gridx = 0;
        gbConstraints.gridy = GridBagConstraints.RELATIVE;      
        gbConstraints.gridheight = 1;
        gbConstraints.gridwidth = 1;

        //Help panel
        gbConstraints.insets = new Insets(10,0,0,0);
        optionsPanel.add(helpPanel, gbConstraints);
        
        // Download radio button
        gbConstraints.insets = new Insets(10,20,0,0);   // with top inset
        // The 20-pixel left inset indents the buttons under the help text; only this first button
        // gets a 10-pixel top gap, so the other two sit directly below it.
        optionsPanel.add(_download, gbConstraints);

        // install radio button
        gbConstraints.insets = new Insets(0,20,0,0);   // without top inset
        optionsPanel.add(_install, gbConstraints);

        // Download + Install radio button
        gbConstraints.insets = new Insets(0,20,0,0);
        optionsPanel.add(_downloadAndInstall, gbConstraints);

        // Create a panel with preferred size (1, 1) to fill the rest of the space        
        JPanel bottomPanel = new JPanel();
        bottomPanel.setPreferredSize(new Dimension(1, 1));

        // Add the bottom panel
        gbConstraints.weightx = 1.0;
        // As the only component with nonzero weights, this 1x1 filler takes all extra height and
        // width, pushing the rows to the top; its column weight also lets the HORIZONTAL fill
        // stretch the other rows across the full width.
        gbConstraints.weighty = 1.0;
        gbConstraints.fill = GridBagConstraints.BOTH;
        optionsPanel.add(bottomPanel, gbConstraints);
        
        return optionsPanel;
    }
    
}
