/*
 * Collects the attributes of a new mirror group in a wizard step: a group name (only when more
 * than one source LU is chosen), an update interval (only for asynchronous mirrors) and a sync
 * rate. jbInit builds the nested panels and must run first, since it sets the resource manager
 * every other method reads. updateDisplay reads the source LUs, servers, storage system and mirror
 * type from the wizard data, then sets defaults and shows or hides fields. updateDataModel
 * validates through _validateFields, then writes GroupName, UpdateInterval (in minutes for async)
 * and Syncrate back. When validation fails, getNext passes an "invalid" marker to the state
 * machine, and the next updateDisplay keeps the user's entries.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.navisphere.gui.common.utilities.IntegerTextField;
import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Mirror Wizard Step AttributePage.
 */
public class MirrorviewAttributePage extends JNfxWizardStep
{
    
    /**
     * Assigned in jbInit; every label and every string compared in updateDisplay and
     * updateDataModel comes from it.
     */
    private JNfxResourceManager _rscMgr = null;
    
    /**
     * Fetched lazily on the first updateDisplay and used to set the Next button's state.
     */
    WizardNavigator _nav = null;
    
    /**
     * Reset at the start of each updateDataModel and set there when validation fails; getNext
     * turns it into the "invalid" state marker.
     */
    boolean _isInvalidInput = false;
    
    // set to true if displaying an error dialog
    // update display should clear this boolean and not recompute display fields
    boolean _updateDisplayedError = false;
    
    // constants
    protected static final int MAX_GROUP_NAME_LENGTH = 32;
    
    /**
     * Three characters, so a truncated default name keeps 29 characters of the built name and
     * still totals MAX_GROUP_NAME_LENGTH.
     */
    protected static final String ELLIPSIS = "...";
    
    // wizard step components
    
    JLabel jGroupNameLabel = new JLabel();
    
    /**
     * Hidden together with the interval field and unit combo for synchronous mirrors.
     */
    JLabel jUpdateLabel = new JLabel();
    
    JLabel jSyncRateLabel = new JLabel();
    
    JTextArea _instructionText = new JTextArea();
    
    JTextField jGroupNameField = new JTextField();
    
    IntegerTextField jUpdateField = new IntegerTextField();
    
    /**
     * Index 0 is minutes and index 1 is hours; _validateUpdateField and updateDataModel read the
     * selected text to scale the interval.
     */
    JComboBox jHoursMinutesCombo = new JComboBox();
    
    /**
     * Holds low, medium and high in that order; the selected display text is stored as Syncrate.
     */
    JComboBox jSyncRateCombo = new JComboBox();
    
    /**
     * Released in onDestroy.
     */
    JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();

    // layout managers
    BorderLayout mainBorderLayout = new BorderLayout();
    
    BorderLayout instructionTextBorderLayout = new BorderLayout();

    BorderLayout labelDataBorderLayout = new BorderLayout();
    
    BorderLayout overallBorderLayout = new BorderLayout();
    
    BorderLayout labelDataNorthBorderLayout = new BorderLayout();
    
    /**
     * Zero rows lets the grid grow one row per added component, keeping label rows aligned with
     * the rows of dataGridLayout.
     */
    GridLayout labelGridLayout = new GridLayout(0, 1); // 3 rows x 1 column

    GridLayout dataGridLayout = new GridLayout(0, 1); // 3 rows x 1 column
    
    /**
     * One row with any number of columns, so the interval field and unit combo sit side by side in
     * a single data row.
     */
    GridLayout updateIntervalGridLayout = new GridLayout(1, 0);


    // subcontainers
    JPanel updateIntervalDataPanel = new JPanel();
    /**
     * Holds labelDataPanel at NORTH so the grid rows keep their preferred height instead of
     * stretching.
     */
    JPanel labelDataNorthPanel = new JPanel();
    JPanel overallPanel = new JPanel();
    JPanel labelPanel = new JPanel();
    JPanel dataPanel = new JPanel();
    JPanel labelDataPanel = new JPanel();
    JPanel instructionTextPanel = new JPanel();
    JPanel troubleshootingLinkPanel = new JPanel();

    /**
     * Compared in _validateFields and passed to MirrorviewHelper.getMirrorFeature to pick the
     * feature for the mirror type.
     */
    final int ASYNC_MIRROR_TYPE = 0;
    
    final int SYNC_MIRROR_TYPE = 1;
    
    /**
     * Stays async until a forward updateDisplay reads MirrorType.
     */
    private int _mirrorType = ASYNC_MIRROR_TYPE;
    
    /**
     * Reset on each forward updateDisplay and left at 0 when no SourceLUs entry exists; above 1
     * the group name is shown, defaulted and validated.
     */
    private int _luncount = 0;
    
    // Wizard data objects
    private ArrayList _checkedSourceLUs = null;
    
    /**
     * Only the host name of the first entry is used, in the default group name.
     */
    private ArrayList _servers = null;
    
    /**
     * Used to look up the mirror feature for duplicate group name checks.
     */
    private JEV_SPSubsystem _subsystem = null;
    
    /**
     * Reassigned by both getGroupName and _validateFields; when it is null, validation skips the
     * duplicate check.
     */
    private JNavi_MirrorFeature _feature = null;
    
    /**
     * Component initialization.
     */
    protected void jbInit()
    {
        // Fetched first because every text lookup that follows uses it.
        _rscMgr = getResources();

        // instruction text
        _instructionText.setFont(getFont());
        // Transparent so the panel background shows through and the text reads as part of the
        // step.
        _instructionText.setOpaque(false);
        _instructionText.setEditable(false);
        _instructionText.setLineWrap(true);
        _instructionText.setWrapStyleWord(true);
        _instructionText.setText(getDescription());
        // Not focusable, so tabbing skips the read-only text and lands on the inputs.
        _instructionText.setFocusable(false);

        // labels
        jGroupNameLabel.setText(_rscMgr.getString(
                "GROUP_NAME_LABEL"));

        jUpdateLabel.setText(_rscMgr.getString(
                "UPDATE_LABEL"));

        jSyncRateLabel.setText(_rscMgr.getString(
                "SYNCRATE_LABEL"));

        // combo boxes
        jSyncRateCombo.addItem(_rscMgr.getString(
                "LOW"));

        jSyncRateCombo.addItem(_rscMgr.getString(
                "MEDIUM"));

        jSyncRateCombo.addItem(_rscMgr.getString(
                "HIGH"));

        // Index 1 makes medium the default rate.
        jSyncRateCombo.setSelectedIndex(1);

        jHoursMinutesCombo.addItem(_rscMgr.getString(
                "MINUTES"));

        jHoursMinutesCombo.addItem(_rscMgr.getString(
                "HOURS"));

        // Index 1 defaults to hours; with the default "4" set in updateDisplay, an untouched async
        // entry is stored as 240 minutes.
        jHoursMinutesCombo.setSelectedIndex(1);

        // integer only text field
        jUpdateField.setMinimum(1);
        // Matches the group name field's font so both inputs look alike.
        jUpdateField.setFont(jGroupNameField.getFont());

        // - help link
        _troubleshootingLink.setLinkText(_rscMgr.getString(
                "WIZARD_TROUBLESHOOTING_LINK"));
        _troubleshootingLink.setHelpTopic(_rscMgr.getString(
                "SELECT_ATTRIBUTE_HELP_ID"));

        // sub container layouts

        // 1 - update sequence panel:
        // nb. should reflect the layout manager of data panel

        updateIntervalDataPanel.setLayout(updateIntervalGridLayout);
        updateIntervalDataPanel.add(jUpdateField);
        updateIntervalDataPanel.add(jHoursMinutesCombo);

        // 2 - label panel:
        labelPanel.setLayout(labelGridLayout);
        // The order here must match the order in dataPanel, because each label lines up with the
        // data row at the same grid index.
        labelPanel.add(jGroupNameLabel);
        labelPanel.add(jUpdateLabel);
        labelPanel.add(jSyncRateLabel);

        // 3 - attribute data panel:
        dataPanel.setLayout(dataGridLayout);
        dataPanel.add(jGroupNameField);
        dataPanel.add(updateIntervalDataPanel);
        dataPanel.add(jSyncRateCombo);

        // 4 - overall attribute layout
        labelDataPanel.setLayout(labelDataBorderLayout);
        // Puts a 5 pixel gap between the label column and the data column.
        labelDataBorderLayout.setHgap(5);
        labelDataPanel.add(labelPanel, BorderLayout.WEST);
        labelDataPanel.add(dataPanel, BorderLayout.CENTER);

        labelDataNorthPanel.setLayout(labelDataNorthBorderLayout);
        labelDataNorthPanel.add(labelDataPanel, BorderLayout.NORTH);

        // 5 - create the instruction text area
        instructionTextPanel.setLayout(instructionTextBorderLayout);
        // CENTER lets the text span the panel's width so word wrapping follows it.
        instructionTextPanel.add(_instructionText, BorderLayout.CENTER);

        // 6 - troubleshooting link
        troubleshootingLinkPanel.add(_troubleshootingLink);

        // 7 - main panel
        overallPanel.setLayout(overallBorderLayout);
        // Puts 10 pixels between the instructions, the attributes and the link.
        overallBorderLayout.setVgap(10);
        overallPanel.add(instructionTextPanel, BorderLayout.NORTH);
        overallPanel.add(labelDataNorthPanel, BorderLayout.CENTER);
        overallPanel.add(troubleshootingLinkPanel, BorderLayout.SOUTH);
        
        // 8 - main step container layout
        setLayout(mainBorderLayout);
        // NORTH keeps the step's content at the top rather than stretched over the whole step.
        add(overallPanel, BorderLayout.NORTH);
    }

    /**
     * Update the display
     */
    public void updateDisplay()
    {
        if (_nav == null)
        {
            _nav = getDataModel().getWizardNavigator();
        }
        // Fields are reset only when arriving forward and not right after a failed validation, so
        // going back or redisplaying after an error keeps what the user typed.
        if (isDirectionForward() && !_updateDisplayedError)
        {
            WizardData wizData = getDataModel();
            // Set up the update field depending on the mirroring type
            _checkedSourceLUs = (ArrayList) wizData
                    .getWizardData("SourceLUs");

            _servers = (ArrayList) wizData
                    .getWizardData("servers");

            // Reads the same data model as wizData.
            _subsystem = (JEV_SPSubsystem) getDataModel().getWizardData(
                    "storage system");

            // Cleared so a count from an earlier visit is not reused when SourceLUs is absent.
            _luncount = 0;
            // Must not be null, because equals is called on it below.
            String type = (String) wizData
                    .getWizardData("MirrorType");
            
            if (null != _checkedSourceLUs)
            {
                _luncount = _checkedSourceLUs.size();
            }
            
            // Compares against the localized async type string, the same test updateDataModel
            // uses.
            if (type.equals(_rscMgr.getString(
                    "ASYNC_TYPE")))
            {
                // asynchronous
                // populate the field with a default update interval of 4
                jUpdateField.setText("4");
                _mirrorType = ASYNC_MIRROR_TYPE;
                jUpdateField.setVisible(true);
                jUpdateField.setEnabled(true);
                jHoursMinutesCombo.setEnabled(true);
                jHoursMinutesCombo.setVisible(true);
                jUpdateLabel.setVisible(true);
                jUpdateLabel.setEnabled(true);
            }
            else
            {
                // Synchronous mirrors have no update interval, so its controls are hidden and
                // _validateFields skips the interval check.
                _mirrorType = SYNC_MIRROR_TYPE;
                jUpdateField.setEnabled(false);
                jUpdateField.setVisible(false);
                jHoursMinutesCombo.setEnabled(false);
                jHoursMinutesCombo.setVisible(false);
                jUpdateLabel.setVisible(false);
                jUpdateLabel.setEnabled(false);
            }
            
            // Set up the group name field with a default group name
            // when more than one LU is mirrored
            if (_luncount > 1)
            {
                
                // getGroupName returns null if building the name throws, for example with no
                // servers; validation then rejects the empty name.
                jGroupNameField.setText(getGroupName());
                jGroupNameField.setVisible(true);
                jGroupNameField.setEnabled(true);
                jGroupNameLabel.setVisible(true);
                jGroupNameLabel.setEnabled(true);
                // Puts the cursor in the only field that needs typing.
                jGroupNameField.requestFocus();
            }
            else
            {
                // With zero or one LU no group is formed, so the name controls are hidden and not
                // validated.
                jGroupNameField.setVisible(false);
                jGroupNameField.setEnabled(false);
                jGroupNameLabel.setVisible(false);
                jGroupNameLabel.setEnabled(false);
            }
            
        }

        // Cleared on every call, so only the single display right after an error is skipped.
        _updateDisplayedError = false;
        
        // _shouldNextBeEnabled returns true, so Next is enabled on each display.
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }

    /**
     * Update the model based on the user entries in the GUI
     * We only update the model if we think the value is valid.
     */
    public void updateDataModel(boolean isForward)
    {
        // assume data model is valid:
        _isInvalidInput = false;

        // Moving backward stores nothing and leaves _isInvalidInput false.
        if (isForward == true)
        {
            // only update the model with valid data
            // - validate the user entries, if we detect invalid data
            // set a flag and return immediately
            if (!_validateFields())
            {
                _isInvalidInput = true;
                // Tells the next updateDisplay not to overwrite the entries the user must correct.
                _updateDisplayedError = true;
                return;
            }

            WizardData wizData = getDataModel();

            // Modify interval to always represent minutes
            String groupName = jGroupNameField.getText().trim();
            // Stores the displayed, localized text of the selected rate.
            String Syncrate = jSyncRateCombo.getSelectedItem().toString();
            
            // For synchronous mirrors this raw text is stored unchanged.
            String updateInterval = jUpdateField.getText();
            String type = (String) wizData
                    .getWizardData("MirrorType");
            
            if (type.equals(_rscMgr.getString(
                    "ASYNC_TYPE")))
            {
                // user is building out an async mirror group, normalize the value to 
                // minutes before we store it
                String updateUnit = jHoursMinutesCombo.getSelectedItem().toString();
                long minutes = 0;
                // A blank field leaves minutes at 0 instead of letting parseInt throw.
                if (jUpdateField.getText().trim().length() != 0)
                {
                    minutes = Integer.parseInt(updateInterval);
                }
                if (updateUnit.equals(_rscMgr.getString(
                        "HOURS")))
                {
                    // Example: 4 with hours selected becomes 4 * 60 = 240 minutes.
                    minutes = minutes * 60;
                }
                updateInterval = Long.toString(minutes);
            }
        
            // write the values out to the data model
            wizData.putWizardData("GroupName", groupName);
            // For async this is the minute count as a decimal string.
            wizData.putWizardData("UpdateInterval", updateInterval);
            wizData.putWizardData("Syncrate", Syncrate);

        } // up to date model
    }

    /**
     * Always returns true; updateDisplay uses it to enable Next.
     */
    public boolean _shouldNextBeEnabled()
    {
        boolean addMoreLUs = true;
        
        return addMoreLUs;
    }

    /**
     * Validates the GroupName. Group Name length is restricted to 32 chars
     * maximum.
     */
    protected boolean _isGroupNameValid(String newGroupName)
    { 
        boolean bval = false;
        // Expects a trimmed name. Example: "" fails, a 32 character name passes, a 33 character
        // name fails.
        if ((newGroupName.length() > 0) && 
                (newGroupName.length() <= MAX_GROUP_NAME_LENGTH)) 
        {    
            bval = true;
        }
 
        return bval;
    }

    /**
     * Validate the user entries and show an error dialog if any are invalid.
     * */
    
    public boolean _validateFields()
    {
        boolean valid = true;
        // Collects every failure so all of them show together in one dialog.
        Vector invalidMessage = new Vector();
        Object[] args = null;
        MessageFormat messageFormatter;
        
        // Same condition updateDisplay uses to show the name field, so hidden fields are never
        // checked.
        if (_luncount > 1)
        {
            // Validate group name
            
            String groupName = jGroupNameField.getText().trim();
         
            // Length and duplicate checks run independently, so both messages can appear for one
            // name.
            if (!_isGroupNameValid(groupName)) {
                invalidMessage.add(_rscMgr.getString
                    ("ATTRIBUTE_INVALID_GROUPNAME_ENTRY"));
                valid = false;
            }
            
            // Looked up again so the check uses the current subsystem and mirror type.
            _feature = MirrorviewHelper.getMirrorFeature(_subsystem, _mirrorType);
            
            if ( (_feature != null) &&  
                 (MirrorviewHelper.isDuplicateGroupName(_feature, groupName)) ) 
            {
                invalidMessage.add(_rscMgr.getString
                        ("ATTRIBUTE_DUPLICATE_GROUPNAME_ENTRY"));
                valid = false;
            }
        }
    
        // Validate the update interval
        
        if( _mirrorType == ASYNC_MIRROR_TYPE )
        {
            // Turns false when the text does not parse as an int, such as empty, non-numeric or
            // out-of-range input.
            boolean timeLimitSet = true;
            int timeLimit = 0;
            
            try 
            {
                timeLimit = Integer.parseInt(jUpdateField.getText());
            }
            catch (Exception e) 
            {
                timeLimitSet = false;
            }

            // After a parse failure timeLimit is 0 and passes this check, but the flag is already
            // false.
            if ( false == _validateUpdateField(timeLimit) )
            {
               timeLimitSet = false;
            }

            if ( timeLimitSet == false )
            {
                valid = false;
                String topLimitVal = _rscMgr.getString
                ("STR_END_LAST");
            
                messageFormatter =  new MessageFormat(_rscMgr.getString
                    ("STR_INVALID_UPDATE_FIELD"));
                // The second argument is the same minute limit that _validateUpdateField applies.
                args = new Object[] { topLimitVal, new Integer(40320) };
                invalidMessage.add(messageFormatter.format(args));
            }
        }

        // If there are errors then show the warnings and put up the error dialog
        if (false == valid) {
            String title = _rscMgr.getString("WIZARD_TITLE");
            
            int count = invalidMessage.size();
            StringBuffer strBuf = new StringBuffer();
            String lineBreak = "\n";
            
            // Each message is followed by a newline, giving one line per error in the dialog.
            for (int i = 0; i < count; i++) {
                strBuf.append(invalidMessage.get(i));
                strBuf.append(lineBreak);
            }
            String message = strBuf.toString();
            
            // Shown before returning, so the user sees the reasons while updateDataModel marks the
            // input invalid.
            JNfxMessageBox.showErrorMessage(message, title);

        }

        return valid;
    }

    /**
     * The cap is 40320 in minutes, or 40320 / 60 = 672 with hours selected; 672 hours passes and
     * 673 fails, since the test is strictly greater.
     */
    public boolean _validateUpdateField(int timeLimit)
    {
        boolean status = true;
        
        String updateUnit = jHoursMinutesCombo.getSelectedItem().toString();
        long minutes = 40320L; // in minutes
        
        if (updateUnit.equals(_rscMgr.getString("HOURS")))
        {
            minutes = minutes / 60;
        }
        if (timeLimit > minutes)
        {
            status = false;
        }
        
        return status;
    }

    /**
     * Return the name of the state that follows the "current" state.
     * The forward parameter indicates if the direction is forward.
     */
    @Override
    public String getNext(boolean forward) {

        String nextState = null;
        try {

            // Empty unless the last forward update failed, in which case it carries "invalid" for
            // the state machine to route on.
            ArrayList stateData = new ArrayList(1);

            if (true == _isInvalidInput)
                stateData.add("invalid");

            // A NullPointerException here, such as a missing data model or state machine, is
            // logged and the method returns null.
            nextState = getDataModel().getStateMachine().getNext(forward, stateData);

        } catch (NullPointerException npex) {
            JNfxLog.handleException(npex, "MirrorviewConfigPage.getNext()");
        }
        return nextState;
    } // getNext
    
    /**
     * Builds "<GROUP_NAME text> <first server host> lu1,lu2,...", truncates it to
     * MAX_GROUP_NAME_LENGTH and replaces it with a generated unique name if it is already taken.
     */
    private String getGroupName()
    {
        StringBuffer buf = null;
        String groupName = null;
        try
        {
            // get first server
            String serverName = ((JEV_Server) _servers.get(0)).HostName();
            buf = new StringBuffer(_rscMgr.getString(
                    "GROUP_NAME"));
            
            buf.append(" ");
            buf.append(serverName);
            buf.append(" ");
            
            // Every LU but the last gets a trailing comma; the last is appended after the loop. An
            // empty list makes get(-1) throw, which the catch turns into null.
            for (int i = 0; i < _checkedSourceLUs.size() - 1; i++) 
            {
                JEV_LU lun = (JEV_LU)_checkedSourceLUs.get(i);
                buf.append(lun.Name());
                buf.append(",");
            }
            JEV_LU lun = (JEV_LU)_checkedSourceLUs.get(_checkedSourceLUs.size() - 1);
            buf.append(lun.Name());

            // Example: a 40 character name keeps its first 29 characters plus "...", giving
            // exactly 32.
            if (buf.length() > MAX_GROUP_NAME_LENGTH)
            {
                groupName = buf.substring(0, MAX_GROUP_NAME_LENGTH - ELLIPSIS.length())
                        .concat(ELLIPSIS);
            }
            else
            {
                groupName = buf.toString();
            }
            
            // Look for unique name
            _feature = MirrorviewHelper.getMirrorFeature(_subsystem, _mirrorType);
            
            // The lookup result is not checked for null here; anything thrown is caught below and
            // the method returns null.
            if (MirrorviewHelper.isDuplicateGroupName(_feature, groupName))
            {
                // The field is set here as well as by the caller, so it ends up holding the unique
                // name either way.
                String newNameUnique = MirrorviewHelper.uniqueGroupNameGenerator(_feature, groupName);
                jGroupNameField.setText(newNameUnique);
                groupName = newNameUnique;
            }
        }
        catch (Exception ex)
        {
            // no default group name; the entry is checked during validation
            return null;
        }
        return groupName;
    }
    
    /**
     * Releases the help link's resources when the step is torn down.
     */
    public void onDestroy() {
        _troubleshootingLink.onDestroy();
    }
} // MirrorviewAttributePage
