/*
 * Presents a wizard step where the user picks asynchronous or synchronous mirroring, and checks
 * that choice against limits on both storage systems. jbInit builds the page once: a styled
 * instruction text, a pros-and-cons grid and two radio buttons in one ButtonGroup. Each forward
 * entry runs updateDisplay, which calls _populateRadioButtons to read the wizard data, compute
 * limit flags into fields, set which buttons are enabled and selected, and report reached limits
 * through _getUserMessageEdgeConditions, which reads those same fields. On commit, updateDataModel
 * checks the LU count against the group maximum and stores the chosen type, and getNext routes on
 * the resulting invalid flag.
 */
package com.emc.navisphere.gui.plugins.mirrorview.Wizard;

import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * Holds the page's Swing components as package-visible fields declared at the end, plus the limit
 * flags that the button logic and the error message share.
 */
public class MirrorviewSelectMirrorTypePage extends JNfxWizardStep
{

    /**
     * Resource lookup for every visible string and message format; it is assigned in jbInit, so
     * the other methods need jbInit to have run first.
     */
    private JNfxResourceManager _rscMgr = null;
    /**
     * Navigator fetched from the data model on the first updateDisplay call and reused afterwards
     * to toggle the Next button.
     */
    WizardNavigator _nav = null;
    
    // below values indicate the mirror data as per source site
    JEV_SPSubsystem primarySystem = null;
    /**
     * Target system from wizard key "Secondary"; its name fills the remote-site messages, just as
     * primarySystem, from key "storage system", fills the source-site ones.
     */
    JEV_SPSubsystem secondarySystem = null;
    /**
     * Obtained from the primary system via MirrorviewHelper.GetPMFeature; the asynchronous
     * mirror-limit and group-limit flags for the source site are computed from it.
     */
    JNavi_PMFeature priPmirrorFeature = null; 
    /**
     * True when the primary system's asynchronous feature reports its mirror limit reached; it
     * blocks the async choice whatever the number of selected LUs.
     */
    boolean bPAsycMaxMirror = false;   
    /**
     * Obtained from the primary system via MirrorviewHelper.GetSyncFeature; the synchronous limit
     * flags for the source site come from it.
     */
    JNavi_SyncFeature priSmirrorFeature= null; 
    /**
     * True when the primary system has reached its synchronous mirror limit; it blocks the sync
     * choice for any LU count.
     */
    boolean bPSyncMaxMirror = false;
    // It is possible that Max group has reached 
    // on source or remote site
    // below 2 flags indicate the condition on source site
    // There are 2 separate flags because either Max group 
    // might have reached or both
    boolean bPAsycMaxGroups = false;   
    /**
     * Group flags only matter when more than one source LU is checked; both the button logic and
     * the message builder ignore them for a single LU.
     */
    boolean bPSyncMaxGroups = false;    
    
    // below values indicate the mirror data as per remote site
    JNavi_PMFeature secPmirrorFeature = null; 
    /**
     * Remote-site counterpart of bPAsycMaxMirror, computed from the secondary system's feature;
     * either site reaching the limit blocks async.
     */
    boolean bSAsycMaxMirror = false;   
    JNavi_SyncFeature secSmirrorFeature= null;  
    /**
     * Remote-site counterpart of bPSyncMaxMirror; either of the two being set blocks sync.
     */
    boolean bSSyncMaxMirror = false;
    // below 2 flags indicate the condition on remote site
    // There are 2 separate flags because either Max group 
    // might have reached or both
    boolean bSAsycMaxGroups = false;   
    boolean bSSyncMaxGroups = false;        


    /**
     * Selected source LUs read from wizard key "SourceLUs" on each forward entry; its size decides
     * whether group limits apply, and both _populateRadioButtons and _getUserMessageEdgeConditions
     * call size() on it without a null check, so the key must be set before this page is shown.
     */
    private ArrayList _checkedSourceLUs = null;

    /**
     * Set by updateDataModel when the LU count exceeds the group maximum; getNext turns it into
     * the "invalid" state-machine condition. Cleared at the start of every updateDataModel call.
     */
    boolean _isInvalidInput = false;


    public MirrorviewSelectMirrorTypePage()
    {

    }

    /**
     * Builds the component tree; any exception, including a failed resource lookup or a failed
     * insert into the styled document, is logged and the page is left partly built.
     */
    protected void jbInit()
    {
  
        try
        {
            _rscMgr = getResources();
    
            // _border2 is created here but used by _addProsAndConsToTable, which is why that call
            // comes after this point.
            _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0);
            _border2 =
                new TitledBorder(BorderFactory
                .createEtchedBorder(Color.white, new Color(148, 145, 140)), "");
            this.setLayout(_borderLayout1);
            
            _instructionText.setBorder(_border1);
            _instructionText.setFont(this.getFont());
            _instructionText.setOpaque(false);
            _instructionText.setEditable(false);

            // The instruction text is four inserts appended at the document end, alternating the
            // bold heading style and the regular body style, async first and then sync.
            StyledDocument doc = _instructionText.getStyledDocument();

            //Initialize some styles.
            Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);

            Style regular = doc.addStyle("regular", def);
            StyleConstants.setFontFamily(def, "SansSerif");

            // "bold" inherits from "regular" and only adds bold, so headings share the body's
            // other attributes.
            Style s = doc.addStyle("bold", regular);
            StyleConstants.setBold(s, true);

            doc.insertString(doc.getLength(), _rscMgr.getString("ASYNC_HEAD"), s);
            doc.insertString(doc.getLength(), _rscMgr.getString("ASYNC_DEFINITION"), regular);
            doc.insertString(doc.getLength(), _rscMgr.getString("SYNC_HEAD"), s);
            doc.insertString(doc.getLength(), _rscMgr.getString("SYNC_DEFINITION"), regular);

            _textPanel.setLayout(_borderLayout3);
            _controlPanel.setLayout(_borderLayout5);
            _radioBtnTopPane.setLayout(_borderLayout4);
            _radioBtnBottomPane.setLayout(_borderLayout6);
            _radioBtnPane.setLayout(_borderLayout2);
            
            _asyncDes.setText(_rscMgr.getString("ASYNC_LABEL"));
            _asyncDes.setOpaque(false);
            _syncDes.setText(_rscMgr.getString("SYNC_LABEL"));
            _syncDes.setOpaque(false);
            
            _borderLayout3.setVgap(3);
            _spaceLabel.setText(" ");
            
            _radioBtnTopPane.add(_asyncRB, BorderLayout.WEST);
            _radioBtnTopPane.add(_asyncDes, BorderLayout.CENTER);
            _radioBtnBottomPane.add(_syncRB, BorderLayout.WEST);
            _radioBtnBottomPane.add(_syncDes, BorderLayout.CENTER);
            _radioBtnPane.add(_radioBtnTopPane, BorderLayout.NORTH);
            _radioBtnPane.add(_radioBtnBottomPane, BorderLayout.SOUTH);

            _troubleshootingPanel.setLayout(_borderLayout7);
            _troubleshootingLink.setLinkText(_rscMgr.getString("WIZARD_TROUBLESHOOTING_LINK"));
            _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_MIRROR_TYPE_HELP_ID"));
            _linkPanel.setLayout(_borderLayout8);
            _linkPanel.add(_troubleshootingLink, BorderLayout.WEST);
            _troubleshootingPanel.add(_linkPanel, BorderLayout.CENTER);
                        
            // Must run after _rscMgr and _border2 are assigned above, since it reads both.
            this._addProsAndConsToTable();
            
            _mainLabel.setText(this.getDescription());
            
            _instructionText.setFocusable(false);
            
            _textPanel.add(_instructionText, BorderLayout.NORTH);
            _textPanel.add(_mirrorProConPanel, BorderLayout.CENTER);
            _textPanel.add(_mainLabel, BorderLayout.SOUTH);
            
            _controlPanel.add(_textPanel, BorderLayout.CENTER);
            _controlPanel.add(_radioBtnPane, BorderLayout.SOUTH);

            this.add(_controlPanel, BorderLayout.CENTER);
            
            // Putting both buttons in one ButtonGroup keeps at most one of them selected at a
            // time.
            _serverButtonGroup.add(_asyncRB);
            _serverButtonGroup.add(_syncRB);
        }
        catch (Exception e)
        {
            JNfxLog.handleException(e, "MirrorviewSelectMirrorTypePage.jbinit()");
        }
    }
    
    /**
     * Lays out a title row (blank spacer, pros, cons) above a label column for async and sync
     * beside a 2x2 grid of read-only wrapped text areas. GridLayout fills row by row, so the add
     * order below is what pairs each label with its pro and con texts.
     */
    public void _addProsAndConsToTable()
    {

        _mirrorProConPanel.setLayout(_borderProConLayout);
        _mirrorProConInfoPanel.setLayout(_borderProConInfoLayout);
        _mirrorProConDataPanel.setLayout(_gridProConDataLayout);
        _mirrorProConLabelPanel.setLayout(_gridProConLabelLayout);
        _mirrorProConTitlePanel.setLayout(_gridProConTitleLayout);
    
        // Each text area is read-only, word-wrapped, uses the spacer label's font and takes the
        // control background so it reads like a label.
        _asyncPro.setWrapStyleWord(true);
        _asyncPro.setLineWrap(true);
        _asyncPro.setFont(_spacer.getFont());
        _asyncPro.setEditable(false);
        _asyncPro.setBackground(SystemColor.control);
    
        _asyncCon.setWrapStyleWord(true);
        _asyncCon.setLineWrap(true);
        _asyncCon.setFont(_spacer.getFont());
        _asyncCon.setEditable(false);
        _asyncCon.setBackground(SystemColor.control);
    
        _syncPro.setWrapStyleWord(true);
        _syncPro.setLineWrap(true);
        _syncPro.setFont(_spacer.getFont());
        _syncPro.setEditable(false);
        _syncPro.setBackground(SystemColor.control);
    
        _syncCon.setWrapStyleWord(true);
        _syncCon.setLineWrap(true);
        _syncCon.setFont(_spacer.getFont());
        _syncCon.setEditable(false);
        _syncCon.setBackground(SystemColor.control);
        
        _proTitle.setText(_rscMgr.getString("PROS"));
        _conTitle.setText(_rscMgr.getString("CONS"));
            
        _asyncLabel.setText(_rscMgr.getString("ASYNC_LABEL"));
        _asyncLabel.setBorder(_border2);
        _asyncPro.setText(_rscMgr.getString("ASYNC_PRO"));
        _asyncPro.setBorder(_border2);
        _asyncCon.setText(_rscMgr.getString("ASYNC_CON"));
        _asyncCon.setBorder(_border2);
        
        _syncLabel.setText(_rscMgr.getString("SYNC_LABEL"));
        _syncLabel.setBorder(_border2);
        _syncPro.setText(_rscMgr.getString("SYNC_PRO"));
        _syncPro.setBorder(_border2);
        _syncCon.setText(_rscMgr.getString("SYNC_CON"));
        _syncCon.setBorder(_border2);

        _mirrorProConTitlePanel.add(_spacer);
        _mirrorProConTitlePanel.add(_proTitle);
        _mirrorProConTitlePanel.add(_conTitle);
        
        _mirrorProConLabelPanel.add(_asyncLabel);
        _mirrorProConDataPanel.add(_asyncPro);
        _mirrorProConDataPanel.add(_asyncCon);
        
        _mirrorProConLabelPanel.add(_syncLabel);
        _mirrorProConDataPanel.add(_syncPro);
        _mirrorProConDataPanel.add(_syncCon);

        _mirrorProConInfoPanel.add(_mirrorProConLabelPanel, BorderLayout.WEST);
        _mirrorProConInfoPanel.add(_mirrorProConDataPanel, BorderLayout.CENTER);
            
        _mirrorProConPanel.add(_mirrorProConTitlePanel, BorderLayout.NORTH);
        _mirrorProConPanel.add(_mirrorProConInfoPanel, BorderLayout.CENTER);
    }


    /**
     * Reads all inputs fresh from the data model, so the limits reflect the systems as they are
     * when the page is entered going forward.
     */
    private void _populateRadioButtons()
    {
        // get list of Source LUs on primary system
        final MirrorviewWizardData dataModel = (MirrorviewWizardData) getDataModel();
        _checkedSourceLUs = (ArrayList) dataModel.getWizardData("SourceLUs");

        final Boolean bSyncAvailable = (Boolean) dataModel.getWizardData("SyncFeatureAvailable");
        final Boolean bFarAvailable = (Boolean) dataModel.getWizardData("FARFeatureAvailable");

        primarySystem = (JEV_SPSubsystem) dataModel.getWizardData("storage system");
        secondarySystem = (JEV_SPSubsystem) dataModel.getWizardData("Secondary");

        // Each system gets two feature lookups and, from each feature, a mirror-limit and a
        // group-limit check; these eight flags feed both the button states and the message.
        priPmirrorFeature = MirrorviewHelper.GetPMFeature(primarySystem);
        bPAsycMaxMirror = MirrorviewHelper.hasReachedMaxAsyncMirrors(priPmirrorFeature);

        priSmirrorFeature = MirrorviewHelper.GetSyncFeature(primarySystem);
        bPSyncMaxMirror = MirrorviewHelper.hasReachedMaxSyncMirrors(priSmirrorFeature);

        // bPAsycMaxGroups implies that this primary system
        // has already reached max full async groups
        bPAsycMaxGroups = MirrorviewHelper.hasReachedMaxAsyncGroups(priPmirrorFeature);
        // bPSyncMaxGroups implies that this primary system 
        // has already reached max full sync groups
        bPSyncMaxGroups = MirrorviewHelper.hasReachedMaxSyncGroups(priSmirrorFeature);

        secPmirrorFeature = MirrorviewHelper.GetPMFeature(secondarySystem);
        bSAsycMaxMirror = MirrorviewHelper.hasReachedMaxAsyncMirrors(secPmirrorFeature);

        secSmirrorFeature = MirrorviewHelper.GetSyncFeature(secondarySystem);
        bSSyncMaxMirror = MirrorviewHelper.hasReachedMaxSyncMirrors(secSmirrorFeature);

        // bSAsycMaxGroups implies that this secondary system 
        // has already reached max full async groups
        bSAsycMaxGroups = MirrorviewHelper.hasReachedMaxAsyncGroups(secPmirrorFeature);
        // bSSyncMaxGroups implies that this secondary system 
        // has already reached max full sync groups
        bSSyncMaxGroups = MirrorviewHelper.hasReachedMaxSyncGroups(secSmirrorFeature);


        if( true == _checkedSourceLUs.size() > 1 )
        {
            if (bSyncAvailable==Boolean.TRUE &&  bFarAvailable==Boolean.TRUE) 
            {
                if (bPAsycMaxGroups || bSAsycMaxGroups)
                {
                    _asyncRB.setEnabled(false);
                    _asyncRB.setSelected(false);
                    _syncRB.setEnabled(true);
                    _syncRB.setSelected(true);
                }
                else if (bPSyncMaxGroups || bSSyncMaxGroups)
                {
                    _syncRB.setEnabled(false);
                    _syncRB.setSelected(false);
                    _asyncRB.setEnabled(true);
                    _asyncRB.setSelected(true);
                }
                else
                {
                    _asyncRB.setEnabled(true);
                    _syncRB.setEnabled(true);
                    _asyncRB.setSelected(true);
                    _syncRB.setSelected(false);
                }
            }
            else if( bFarAvailable==Boolean.TRUE ) {
                if (bPAsycMaxGroups || bSAsycMaxGroups) {
                    _asyncRB.setEnabled(false);
                    _syncRB.setEnabled(false);
                    _asyncRB.setSelected(false);
                    _syncRB.setSelected(false);
                } else {
                    _asyncRB.setEnabled(true);
                    _syncRB.setEnabled(false);
                    _asyncRB.setSelected(true);
                    _syncRB.setSelected(false);
                }
            } else {
                if (bPSyncMaxGroups || bSSyncMaxGroups)
                {
                    _syncRB.setEnabled(false);
                    _syncRB.setSelected(false);
                    _asyncRB.setEnabled(false);
                    _asyncRB.setSelected(false);
                }
                else
                {
                    _syncRB.setEnabled(true);
                    _syncRB.setSelected(true);
                    _asyncRB.setEnabled(false);
                    _asyncRB.setSelected(false);
                }
            }
        }
        
        // Group limits count only for a multi-LU selection, while mirror limits on either site
        // always block. Example: three LUs with the primary at its async group limit gives
        // bAsyncBlocked true; one LU with the same flag leaves it false unless a mirror limit is
        // also reached.
        boolean bGroupCheck = _checkedSourceLUs.size() > 1;
        boolean bAsyncBlocked = bPAsycMaxMirror || bSAsycMaxMirror
            || (bGroupCheck && (bPAsycMaxGroups || bSAsycMaxGroups));
        boolean bSyncBlocked = bPSyncMaxMirror || bSSyncMaxMirror
            || (bGroupCheck && (bPSyncMaxGroups || bSSyncMaxGroups));
        // With both features available, async is preferred: blocked async falls back to sync,
        // blocked sync leaves async, and otherwise both are enabled with async selected.
        if(bSyncAvailable==Boolean.TRUE && bFarAvailable==Boolean.TRUE ) 
        {
            if (bAsyncBlocked) {
                _asyncRB.setEnabled(false);
                _asyncRB.setSelected(false);
                _syncRB.setEnabled(true);
                _syncRB.setSelected(true);
            } else if (bSyncBlocked) {
                _syncRB.setEnabled(false);
                _syncRB.setSelected(false);
                _asyncRB.setEnabled(true);
                _asyncRB.setSelected(true);
            } else {
                _asyncRB.setEnabled(true);
                _syncRB.setEnabled(true);
                _asyncRB.setSelected(true);
                _syncRB.setSelected(false);
            }
        }
        else if (bFarAvailable==Boolean.TRUE) {
            if (bAsyncBlocked) {
                _asyncRB.setEnabled(false);
                _syncRB.setEnabled(false);
                _asyncRB.setSelected(false);
                _syncRB.setSelected(false);
            } else {
                _asyncRB.setEnabled(true);
                _syncRB.setEnabled(false);
                _asyncRB.setSelected(true);
                _syncRB.setSelected(false);
            }
        } else if (bSyncBlocked) {
            _syncRB.setEnabled(false);
            _syncRB.setSelected(false);
            _asyncRB.setEnabled(false);
            _asyncRB.setSelected(false);
        } else {
            _syncRB.setEnabled(true);
            _syncRB.setSelected(true);
            _asyncRB.setEnabled(false);
            _asyncRB.setSelected(false);
        }
        
        // Inform the user which limits have been reached
        String userMessageProblem = _getUserMessageEdgeConditions();
        if(userMessageProblem.length() > 0 )
        {
            String strTitle = _rscMgr.getString("WIZARD_TITLE");
            JNfxMessageBox.showErrorMessage(userMessageProblem, strTitle);
        }
    }
    
     
    /**
     * private method to check for edge conditions
     */
    private String _getUserMessageEdgeConditions()
    {
        // Appends one formatted entry per reached limit, group limits before mirror limits and
        // primary before secondary; each format gets the system name as argument 0. If a lookup or
        // format throws, that entry is left out and the rest are still appended.
        StringBuffer sb = new StringBuffer();
                
        // If user had selected multiple LUs 
        // then report if Max Full Sync/Async groups 
        // has been reached on Primary or Remote system
        if(_checkedSourceLUs.size() > 1)
        {
            // Sync group entry first, then async; the resource keys are shared between sites and
            // only the name argument differs.
            if(true == bPSyncMaxGroups)
            {
                try 
                {
                    String formatAsString = _rscMgr.getString("SELECT_MIRRORTYPE_ERROR_MAX_SYNC_GROUP");
                    sb.append(new MessageFormat(formatAsString).format(
                        new Object[]{ primarySystem.Name() }));
                }
                catch(Exception e)
                {;}
            }
            if(true == bPAsycMaxGroups)
            {
                try 
                {
                    String formatAsString = _rscMgr.getString("SELECT_MIRRORTYPE_ERROR_MAX_ASYNC_GROUP");
                    sb.append(new MessageFormat(formatAsString).format(
                        new Object[]{ primarySystem.Name() }));
                }
                catch(Exception e)
                {;}
            }
            if(true == bSSyncMaxGroups)
            {
                try 
                {
                    String formatAsString = _rscMgr.getString("SELECT_MIRRORTYPE_ERROR_MAX_SYNC_GROUP");
                    sb.append(new MessageFormat(formatAsString).format(
                        new Object[]{ secondarySystem.Name() }));
                }
                catch(Exception e)
                {;}
            }
            if(true == bSAsycMaxGroups)
            {
                try 
                {
                    String formatAsString = _rscMgr.getString("SELECT_MIRRORTYPE_ERROR_MAX_ASYNC_GROUP");
                    sb.append(new MessageFormat(formatAsString).format(
                        new Object[]{ secondarySystem.Name() }));
                }
                catch(Exception e)
                {;}
            }
        }
        
        // Report systems that have reached their max mirrors
        if(true == bPSyncMaxMirror)
        {
            // Mirror-limit entries are added whatever the LU count, matching how bAsyncBlocked and
            // bSyncBlocked treat these flags.
            try 
            {
                String formatAsString = _rscMgr.getString("SELECT_MIRRORTYPE_ERROR_MAX_SYNC_MIRROR");
                sb.append(new MessageFormat(formatAsString).format(
                    new Object[]{ primarySystem.Name() }));
            }
            catch(Exception e)
            {;}
        }
        if(true == bPAsycMaxMirror)
        {
            try 
            {
                String formatAsString = _rscMgr.getString("SELECT_MIRRORTYPE_ERROR_MAX_ASYNC_MIRROR");
                sb.append(new MessageFormat(formatAsString).format(
                    new Object[]{ primarySystem.Name() }));
            }
            catch(Exception e)
            {;}
        }
        if(true == bSSyncMaxMirror)
        {
            try 
            {
                String formatAsString = _rscMgr.getString("SELECT_MIRRORTYPE_ERROR_MAX_SYNC_MIRROR");
                sb.append(new MessageFormat(formatAsString).format(
                    new Object[]{ secondarySystem.Name() }));
            }
            catch(Exception e)
            {;}
        }
        if(true == bSAsycMaxMirror)
        {
            try 
            {
                String formatAsString = _rscMgr.getString("SELECT_MIRRORTYPE_ERROR_MAX_ASYNC_MIRROR");
                sb.append(new MessageFormat(formatAsString).format(
                    new Object[]{ secondarySystem.Name() }));
            }
            catch(Exception e)
            {;}
        }
        
        
        // Entries are joined with no separator added here, so any line break must come from the
        // resource strings; an empty result means no limit was reached.
        return sb.toString();
        
    }

    /**
     * Runs each time the page is shown; the buttons are rebuilt only when arriving forward, so
     * coming back from a later page keeps the user's earlier choice.
     */
    public void updateDisplay()
    {
        if (_nav == null)
        {
            _nav = getDataModel().getWizardNavigator();
        }

        if (isDirectionForward())
        {
            this._populateRadioButtons();

        }
        // Next is enabled only while a mirror type can be chosen; group-size limits are caught in
        // updateDataModel instead.
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }

    /**
     * Also runs with commit false, which only clears the invalid flag. On commit, mirrorTypeCode
     * is 1 for sync and 0 for async and is passed with the primary system to
     * MirrorviewHelper.getMaxNumberofMirrorsInGroup.
     */
    public void updateDataModel(boolean commit)
    {

        this._isInvalidInput = false;

        if (commit)
        {
            WizardData dataModel = getDataModel();

            // Sync is the default: if neither button is selected, for example when both are
            // disabled, the sync type string is what gets stored.
            String mirrorType = _rscMgr.getString("SYNC_TYPE");
            int mirrorTypeCode = 1;
            if (_asyncRB.isSelected())
            {
                mirrorType = _rscMgr.getString("ASYNC_TYPE");
                mirrorTypeCode = 0;
            }

            ArrayList sourceLUs = (ArrayList) dataModel.getWizardData("SourceLUs");
            int sourceLUCount = 0;
            if (sourceLUs != null)
            {
                sourceLUCount = sourceLUs.size();
            }
            JEV_SPSubsystem storageSystem = (JEV_SPSubsystem) this.getDataModel().getWizardData("storage system");

            // Example: five LUs with a group maximum of four shows the error, sets _isInvalidInput
            // and returns before MirrorType is stored; four LUs passes. An absent or empty list
            // skips the check.
            if ((sourceLUs != null) && (sourceLUCount > 0))
            {
                if (sourceLUCount > MirrorviewHelper.getMaxNumberofMirrorsInGroup(storageSystem, mirrorTypeCode))
                {
                    String title = _rscMgr.getString("WIZARD_TITLE");
                    JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("SELECT_SOURCE_MAX_MIRRORS_IN_GROUP"), title);

                    this._isInvalidInput = true;
                    return;
                }
            }

            // The stored value is the localized type string, not the numeric code used for the
            // limit check.
            dataModel.putWizardData("MirrorType", mirrorType);

        }

    }

    /**
     * True while at least one radio button is enabled, whether or not it is selected; both are
     * disabled when every available type is blocked.
     */
    public boolean _shouldNextBeEnabled()
    {
        
        // enable Next button only when a mirror type can be chosen
        return _asyncRB.isEnabled() || _syncRB.isEnabled();

    }

    /**
     * Routes to the "invalid" state when the input failed validation.
     */
    @Override
    public String getNext(boolean bUsePageOrder)
    {
        // The condition list holds at most the single "invalid" entry; an empty list lets the
        // state machine take its ordinary next step.
        String nextStep = null;

        try
        {
            ArrayList condition = new ArrayList(1);

            if (true == this._isInvalidInput)
            {
                condition.add("invalid");
            }

            nextStep = getDataModel().getStateMachine().getNext(bUsePageOrder, condition);

        }
        catch (java.lang.NullPointerException e)
        {
            // A null data model or state machine surfaces here as a NullPointerException, which is
            // logged and leads to a null return.
            JNfxLog.handleException(e, "StorageAllocationSelectServerPage.getNext()");
        }

        return nextStep;
    }

    public void onDestroy()
    {
        // Forwards teardown to the troubleshooting help link.
        _troubleshootingLink.onDestroy();
    }

    /**
     * The components below are created with the page object and only arranged in jbInit; the
     * borders without an initializer are assigned there.
     */
    JTextPane _instructionText = new JTextPane();
    BorderLayout _borderLayout1 = new BorderLayout();
    Border _border1;
    TitledBorder _border2;
    BorderLayout _borderLayout2 = new BorderLayout();
    JPanel _textPanel = new JPanel();
    JPanel _controlPanel = new JPanel();
    JPanel _radioBtnTopPane = new JPanel();
    JPanel _radioBtnBottomPane = new JPanel();
    JPanel _radioBtnPane = new JPanel();
    /**
     * These two buttons are the page's only inputs; their enabled and selected states are read by
     * updateDataModel and _shouldNextBeEnabled.
     */
    JRadioButton _asyncRB = new JRadioButton();
    JRadioButton _syncRB = new JRadioButton();
    JLabel _asyncDes = new JLabel();
    JLabel _syncDes = new JLabel();
    BorderLayout _borderLayout3 = new BorderLayout();
    BorderLayout _borderLayout4 = new BorderLayout();
    BorderLayout _borderLayout5 = new BorderLayout();
    BorderLayout _borderLayout6 = new BorderLayout();
    JLabel _spaceLabel = new JLabel();
    ButtonGroup _serverButtonGroup = new ButtonGroup();
    
    JPanel _troubleshootingPanel = new JPanel();
    BorderLayout _borderLayout7 = new BorderLayout();
    JNfxHelpLink _troubleshootingLink = new JNfxHelpLink();
    JPanel _linkPanel = new JPanel();
    BorderLayout _borderLayout8 = new BorderLayout();

    // mirror pro con panel   
    JPanel _mirrorProConPanel = new JPanel();
    BorderLayout _borderProConLayout = new BorderLayout();
    
    JPanel _mirrorProConTitlePanel = new JPanel();
    /**
     * One row of three cells: spacer, pros title, cons title, lining up with the label column and
     * the two data columns below.
     */
    GridLayout _gridProConTitleLayout =  new GridLayout(1,3);
    
    JPanel _mirrorProConInfoPanel = new JPanel();
    BorderLayout _borderProConInfoLayout = new BorderLayout();
    
    JPanel _mirrorProConLabelPanel = new JPanel();
    GridLayout _gridProConLabelLayout =  new GridLayout(2,1);
    
    JPanel _mirrorProConDataPanel = new JPanel();
    /**
     * Two rows by two columns filled row-first: async pro, async con, then sync pro, sync con.
     */
    GridLayout _gridProConDataLayout =  new GridLayout(2,2);
    
    /**
     * Blank label that fills the top-left title cell; its font is also copied to the four text
     * areas.
     */
    JLabel _spacer = new JLabel();
    
    JLabel _proTitle = new JLabel();
    JLabel _conTitle = new JLabel();
    
    JLabel _asyncLabel = new JLabel();
    JTextArea _asyncPro = new JTextArea();
    JTextArea _asyncCon = new JTextArea();
    
    JLabel _syncLabel = new JLabel();
    JTextArea _syncPro = new JTextArea();
    JTextArea _syncCon = new JTextArea();
    
    /**
     * Shows the step description under the pros and cons table, just above the radio buttons.
     */
    JLabel _mainLabel = new JLabel();
}
