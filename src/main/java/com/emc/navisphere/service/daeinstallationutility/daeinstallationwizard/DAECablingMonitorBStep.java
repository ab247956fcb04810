/*
 * Watches for the SP B cable of a new DAE to be connected, shows its status, and picks the
 * wizard's next step. jbInit builds a GridBagLayout panel of connection text panes, a read-only
 * status field and an LED flash toggle. Each time the step is shown, updateDisplay fills the panes
 * from the array helper, sets the title, and starts a DAEInstallationMonitor with this step as its
 * listener. Monitor events arrive through eventOccurred, which updates the shared flags and the
 * navigator buttons. updateDataModel stops the monitor when the step is left, and getNext turns
 * the flags into keys for the wizard's state machine.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.ButtonNavigator;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.daeinstallationutility.DAEInstArrayHelper;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationMonitor;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.daeinstallationutility.PortConnectionInformation;
import com.emc.navisphere.service.daeinstallationutility.dialogs.ContinueDialog;
import com.emc.navisphere.service.daeinstallationutility.dialogs.UnexpectedEventDialog;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCProgressEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.StyledDocument;

/**
 * The step monitor cabling connectivity of SPB
 *
 */
public class DAECablingMonitorBStep extends JNfxWizardStep implements ISVCEventListener {
    
    //
    // Class Data Members
    //

    // UI components
    private JScrollPane _bottomTextScrollPane;
    private JScrollPane _jScrollPane1;
    private JScrollPane _jScrollPane2;
    private JLabel _labelConn1;
    private JLabel _labelConnFrom1;
    private JLabel _labelConnTo1;
    private JLabel _labelSPB;
    private JTextPane _listFrom1;
    private JTextPane _listTo1;
    private JTextField _statusSPB;
    private JTextPane _textBottom;
    private JTextPane _textConnIntro;
    private JScrollPane _topTextScrollPane;
    private JButton _flashToggleButton;
    private JLabel _flashLabel;
    
    // Connectivity data members
    private DAEInstallationWizardData _data = null;
    private JNfxResourceManager _rscMgr = null;
    /**
     * Built anew by the helper on every updateDisplay and stopped in updateDataModel; the continue
     * dialog is also handed this instance.
     */
    private DAEInstallationMonitor    _replacementMonitor = null;
    private boolean            _SPAConn         = false;
    /**
     * Latches true on the first progress event that reports the SP connected; updateDisplay clears
     * it, _wrongBus and _unacceptableErrorFound on each entry, and getNext reads all of them.
     */
    private boolean            _SPBConn         = false;
    private boolean            _wrongBus        = false;
    private DAEInstArrayHelper _helper = null;
    
    /**
     * Set by error types 1, 2 and 14; when true, getNext takes the unacceptable-error branch
     * before it looks at any connection flag.
     */
    private boolean _unacceptableErrorFound = false;
    
    /**
     * Defaults to false and is not reset by updateDisplay, so it and the toggle button's text stay
     * in step across re-entries.
     */
    private boolean _flashingState;
    
    private IFxCoreLogger _coreLogger = null;
    
    //
    // Component initialization
    //
    
    protected void jbInit() throws Exception
    {
        // Get the Resource Manager
        _rscMgr = DAEInstallationUtility.getResources();

        // Construct the individual components
        _labelConn1 = new JLabel();
        _labelConnFrom1 = new JLabel();
        _labelConnTo1 = new JLabel();
        _labelSPB = new JLabel();
        _statusSPB = new JTextField();
        _jScrollPane1 = new JScrollPane();
        _listFrom1 = new JTextPane();
        _jScrollPane2 = new JScrollPane();
        _listTo1 = new JTextPane();
        _topTextScrollPane = new JScrollPane();
        _textConnIntro = new JTextPane();
        _bottomTextScrollPane = new JScrollPane();
        _textBottom = new JTextPane();
        _flashLabel = new JLabel();
        _flashToggleButton = new JButton();
        
        
        // Set the layout manager
        this.setLayout(new GridBagLayout());

        // Configure individual components
        // First row of stuff goes on row 1 and spans 2 columns
        GridBagConstraints constraints = new GridBagConstraints();
        // Row 1 holds the connection heading across both columns with a 10-pixel top gap; rows 2
        // and 4 hold the From and To labels, and their text panes go in rows 3 and 5 below them.
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 2;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(10,0,0,0);
        this.add(_labelConn1, constraints);

        GridBagConstraints constraints1 = new GridBagConstraints();
        constraints1.gridx = 0;
        constraints1.gridy = 2;
        constraints1.fill = GridBagConstraints.BOTH;
        constraints1.anchor = GridBagConstraints.NORTHWEST;
        constraints1.insets = new Insets(0,10,0,0);
        this.add(_labelConnFrom1, constraints1);

        GridBagConstraints constraints2 = new GridBagConstraints();
        constraints2.gridx = 0;
        constraints2.gridy = 4;
        constraints2.fill = GridBagConstraints.BOTH;
        constraints2.anchor = GridBagConstraints.NORTHWEST;
        constraints2.insets = new Insets(0,10,0,0);
        this.add(_labelConnTo1, constraints2);
 
        // Row 8 pairs the LED label with the toggle button; both take weighty 0.9 so the row
        // shares spare height, and updateDisplay hides both unless isFleetSPEConnection is true.
        _flashLabel.setText(_rscMgr.getString("WIZARD_SPE_CONNECTOR_LEDS"));
        GridBagConstraints constraints7 = new GridBagConstraints();
        constraints7.gridx = 0;
        constraints7.gridy = 8;
        constraints7.anchor = GridBagConstraints.EAST;
        constraints7.insets = new Insets(0,10,0,0);
        constraints7.weighty = 0.9;
        this.add(_flashLabel, constraints7);
        
        _flashToggleButton.setText(_rscMgr.getString("WIZARD_FLASH_ON"));
        GridBagConstraints constraints8 = new GridBagConstraints();
        constraints8.gridx = 1;
        constraints8.gridy = 8;
        constraints8.anchor = GridBagConstraints.WEST;
        constraints8.insets = new Insets(0,10,0,0);
        constraints8.weighty = 0.9;
        // The listener only flips the flash state, which calls into _helper; that field is
        // assigned in updateDisplay, so a click does its work only after the step has been
        // displayed.
        _flashToggleButton.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                _toggleFlash();                
            }
            
        });
        this.add(_flashToggleButton, constraints8);
        
        

    

        // Row 10 pairs the SP B status label with a read-only field whose text and colour the
        // event handlers change.
        GridBagConstraints constraints5 = new GridBagConstraints();
        constraints5.gridx = 0;
        constraints5.gridy = 10;
        constraints5.anchor = GridBagConstraints.EAST;
        this.add(_labelSPB, constraints5);

        _statusSPB.setEditable(false);
        GridBagConstraints constraints6 = new GridBagConstraints();
        constraints6.gridx = 1;
        constraints6.gridy = 10;
        constraints6.fill = GridBagConstraints.BOTH;
        constraints6.anchor = GridBagConstraints.WEST;
        this.add(_statusSPB, constraints6);


        // List spans two columns and goes to rows 3 and 5...
        _listFrom1.setFont( new Font(getFont().getName(), Font.PLAIN, 10));
        _listFrom1.setOpaque(false);
        _jScrollPane1.setViewportView(_listFrom1);
        // The From and To panes take weighty 1.0, above the 0.9 of the other stretching rows, so
        // they get the larger share of extra height; setOpaque(false) lets the panel background
        // show through.
        GridBagConstraints constraints3 = new GridBagConstraints();
        constraints3.gridx = 0;
        constraints3.gridy = 3;
        constraints3.gridwidth = 2;
        constraints3.fill = GridBagConstraints.BOTH;
        constraints3.anchor = GridBagConstraints.NORTH;
        constraints3.weightx = 1.0;
        constraints3.weighty = 1.0;
        constraints3.insets = new Insets(0,10,0,0);
        this.add(_jScrollPane1, constraints3);

        _listTo1.setFont( new Font(getFont().getName(), Font.PLAIN, 10));
        _listTo1.setOpaque(false);
        _jScrollPane2.setViewportView(_listTo1);
        GridBagConstraints constraints4 = new GridBagConstraints();
        constraints4.gridx = 0;
        constraints4.gridy = 5;
        constraints4.gridwidth = 2;
        constraints4.fill = GridBagConstraints.BOTH;
        constraints4.anchor = GridBagConstraints.NORTH;
        constraints4.weightx = 1.0;
        constraints4.weighty = 1.0;
        constraints4.insets = new Insets(0,10,0,0);
        this.add(_jScrollPane2, constraints4);

        // Top text panel spans two columns
        _topTextScrollPane.setBorder(null);
        _textConnIntro.setEditable(false);
        _textConnIntro.setOpaque(false);
        _textConnIntro.setPreferredSize(new Dimension(101, 15));
        _topTextScrollPane.setViewportView(_textConnIntro);
        // Unlike every other component here, the intro text leaves gridx and gridy at their
        // GridBagConstraints defaults and sets no insets.
        GridBagConstraints constraints10 = new GridBagConstraints();
        constraints10.gridwidth = 2;
        constraints10.fill = GridBagConstraints.BOTH;
        constraints10.weightx = 1.0;
        constraints10.weighty = 0.9;
        this.add(_topTextScrollPane, constraints10);

        // Bottom text panel spans two columns on row 6
        _bottomTextScrollPane.setBorder(null);
        _textBottom.setBorder(null);
        _textBottom.setEditable(false);
        _textBottom.setOpaque(false);
        _bottomTextScrollPane.setViewportView(_textBottom);
        GridBagConstraints constraints9 = new GridBagConstraints();
        constraints9.gridx = 0;
        constraints9.gridy = 6;
        constraints9.gridwidth = 2;
        constraints9.fill = GridBagConstraints.BOTH;
        constraints9.weightx = 1.0;
        constraints9.weighty = 0.9;
        constraints9.insets = new Insets(10,0,0,0);
        this.add(_bottomTextScrollPane, constraints9);

        // Most of the strings come from the Resource Manager
        _labelConn1.setText(_rscMgr.getString("WIZARD_CONNECTION") + "2");
        _labelConnFrom1.setText(_rscMgr.getString("WIZARD_CONNECTION_FROM"));
        _labelConnTo1.setText(_rscMgr.getString("WIZARD_CONNECTION_TO"));
        _labelSPB.setText(_rscMgr.getString("WIZARD_B_STATUS"));
        // Yellow with the waiting text is the starting status; updateDisplay restores the same
        // pair on every entry, and only _updateConnStatus turns it green.
        _statusSPB.setText(_rscMgr.getString("WIZARD_WAITING"));

        // Here we explicitly color the background for status panels
        _statusSPB.setBackground(Color.YELLOW);

        _textConnIntro.setText(_rscMgr.getString("WIZARD_DAE_INSTALLATION_INTRO_B"));

        _textBottom.setText(_rscMgr.getString("WIZARD_DAE_INSTALLATION_MESSAGE"));
        
        _listFrom1.setEditable(false);
        
        _listTo1.setEditable(false);

    }
    
    /**
     * The button text always names the action the next click will take, so while flashing it shows
     * the off string. Both branches pass the same port argument 2 to the helper, differing only in
     * the on/off flag.
     */
    private void _toggleFlash() {
        if (!_flashingState) {
            _flashToggleButton.setText(_rscMgr.getString("WIZARD_FLASH_OFF"));
            _flashingState = true;
            _helper.flashConnectingFlexPort(2, true);
        } else {
            _flashToggleButton.setText(_rscMgr.getString("WIZARD_FLASH_ON"));
            _flashingState = false;
            _helper.flashConnectingFlexPort(2, false);
        }
    }
    
    //
    // public methods
    //
    
    
    /**
     * Stop the monitor and remove the SVC Event Listener.
    */
    public void updateDataModel(boolean movingForward) {
        // movingForward is ignored, so leaving by Back or by Next tears down the same way: stop
        // the monitor, detach this listener, then have the helper reset its monitor.
        _replacementMonitor.stop();
        _replacementMonitor.removeEventListener(this);
        _helper.resetMonitor();
    }

    /**
     * Update the display with the local copy of the contents of user select
     */
    public void updateDisplay() {
        // Re-reads the helper and clears the per-entry flags and status each time the step is
        // shown, so a revisit starts from waiting rather than from an earlier result.
        _helper = _getWizardData().getDAEArrayHelper(); 
        _SPBConn = false;
        _wrongBus = false;
        _unacceptableErrorFound = false;
        _statusSPB.setText(_rscMgr.getString("WIZARD_WAITING"));
        _statusSPB.setBackground(Color.YELLOW);
        PortConnectionInformation stdPort = _helper.getPortInSPBConnectionInformation();
        // Without SP B port information the step reports error type 1, which shows the
        // unexpected-error dialog and then cancels the wizard, and it returns before any monitor
        // is created or started.
        if (stdPort==null) {
            _errorEventReceived(1);
            return;
        }
        // SAS ports get the bus title and others the loop title; the same string goes both to the
        // step and to the wizard panel header.
        boolean usingSAS = stdPort.isSas();
        if (usingSAS) {
            setStepTitle(_rscMgr.getString("WIZARD_DAE_INST_WIZ_CONNECT_SPB_BUS_TITLE"));
            getWizardPanel().updateTitle(_rscMgr.getString("WIZARD_DAE_INST_WIZ_CONNECT_SPB_BUS_TITLE"));
        } else {
            setStepTitle(_rscMgr.getString("WIZARD_DAE_INST_WIZ_CONNECT_SPB_LOOP_TITLE"));
            getWizardPanel().updateTitle(_rscMgr.getString("WIZARD_DAE_INST_WIZ_CONNECT_SPB_LOOP_TITLE"));
        }
        
        // Each pane's document is cleared and refilled instead of using setText so that an icon
        // can follow the text: moving the caret to the end makes insertIcon append the diagram
        // there. A BadLocationException falls back to plain text with no icon.
        StyledDocument doc = (StyledDocument)_listFrom1.getDocument();
        try {
            doc.remove(0, doc.getLength());
            doc.insertString(0, stdPort.getConnectionStr(), null);
            // The expansion-port diagram is added only for SAS when the location type is neither 0
            // nor 2.
            if (usingSAS && stdPort.getLocationType()!=2 && stdPort.getLocationType()!=0) {
                
                _listFrom1.setCaretPosition(doc.getLength());
                _listFrom1.insertIcon(_rscMgr.getIcon("WIZARD_DAE_CABLING_INSTALLATION_DIAGRAM_EXPANSION_PORT"));
                
            }
        } catch (BadLocationException ex) {
            _coreLogger.error("Exception occurs while populating from connection panel. Show the wording only.");
            _listFrom1.setText(stdPort.getConnectionStr());
        }
        
        StyledDocument doc2 = (StyledDocument)_listTo1.getDocument();
        try {
            doc2.remove(0, doc2.getLength());
            doc2.insertString(0, _helper.getFormatConnectionStringOfNewDAE(), null);
            // On the To side the primary-port diagram depends only on SAS, not on the location
            // type.
            if (usingSAS ) {
                
                _listTo1.setCaretPosition(doc2.getLength());
                _listTo1.insertIcon(_rscMgr.getIcon("WIZARD_DAE_CABLING_INSTALLATION_DIAGRAM_PRIMARY_PORT"));
                
            }
        } catch (BadLocationException ex) {
            _coreLogger.error("Exception occurs while populating to connection panel. Show the wording only.");
            _listTo1.setText(_helper.getFormatConnectionStringOfNewDAE());
        }
        
        if (_helper.isFleetSPEConnection()) {
            _flashToggleButton.setVisible(true);
            _flashLabel.setVisible(true);
        } else {
            _flashToggleButton.setVisible(false);
            _flashLabel.setVisible(false);
        }

        
        // Get the current data
        _data = _getWizardData();

        // A fresh monitor is built from the current DAE settings and user DAE info; this step is
        // registered as its listener before start so events raised once it runs are delivered
        // here.
        _replacementMonitor = _helper.getMonitor(_data.getDAESettings(), _data.getUserDAEInfo());
        _replacementMonitor.addEventListener(this);
        _replacementMonitor.start();
        
        // While waiting, Next and Finish are off and Back and Cancel stay on; a later progress,
        // success or wrong-bus event turns Next on.
        _enableNextButton(false);
        _enableCancelButton(true);
        _enableFinishButton(false);
        _enablePreviousButton(true);
        _data.getWizardNavigator().requestNextFocus();
    }

    // SVCEventListener interface
    public void eventOccurred(SVCEvent event)
    {
        // Dispatches on the concrete event class, and any other SVCEvent type is ignored. Error
        // type 15 is the only error not recorded on the wizard data; _errorEventReceived answers
        // it with the continue dialog.
        if (event instanceof SVCErrorEvent)
        {
            int type = ((SVCErrorEvent)event).getErrorType();

            // Report the error in certain cases only
            if(!(type == 15))
            {
                _getWizardData().setErrorOccurred(true);
            }
            _errorEventReceived(type);
        }
        else if (event instanceof SVCSuccessEvent)
        {
            _successEventReceived(((SVCSuccessEvent)event).getSuccessType());
        }
        else if (event instanceof SVCProgressEvent)
        {
            _progressEventReceived();
        }
    }
    
    
    //
    // Private methods
    //

    private void _progressEventReceived() {
        // _updateConnStatus may already have enabled Next on the first SP B connection; this check
        // also enables it when both SP flags are set or the monitor's enableNextPassed returns
        // true. Nothing here disables it again.
        _updateConnStatus();
        
        if ((_SPAConn && _SPBConn) || _replacementMonitor.enableNextPassed()) {
            _enableNextButton(true);
        }
    }
    
    /**
     * Update the backend_connected status
     */
    private void _updateConnStatus()
    {
        // The flag latches. Once set it is cleared only when the step is entered again, so later
        // progress events do not query the monitor again or repaint the status field.
        if (!_SPBConn && _replacementMonitor.SPConnected(1))
        {
            _SPBConn = true;
            _statusSPB.setText(_rscMgr.getString("WIZARD_CONNECTED"));
            _statusSPB.setBackground(Color.GREEN);
            
            _enableNextButton(true);
        }
    }
    
    private boolean _bothSPsConnected()
    {
        return (_SPBConn && _SPAConn);
    }

    private void _errorEventReceived(int type)
    {
        // Type 15 opens a continue dialog given the running monitor and the wizard panel. Both
        // dialogs below are built inside invokeLater, so they are created on the Swing event
        // thread and this method returns at once.
        if (type == 15)
        { 
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    ContinueDialog cont = new ContinueDialog(_replacementMonitor, (DAEInstallationWizard)getWizardPanel());
                    cont.setTitle(_rscMgr.getString("WIZARD_CONTINUE_DIALOG_TITLE"));

                    try {
                        cont.showModalWindow(null);
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DAEInstallationStep._errorEventReceived(int)");
                    }
                }               
            });

        } else if (type == 1 || type == 2 || type == 14) {
            // Types 1, 2 and 14 end the step: the helper records the message for that type,
            // getNext will route to the unacceptable-error state, and once the dialog returns
            // without an exception the navigator's Cancel button is clicked in code to leave the
            // wizard.
            JNfxLog.WARNING("Received error event " + type, "DAEInstallationStep._errorEventReceived(int)");
            _helper.setUnExpectedErrorMsg(type);
            _unacceptableErrorFound = true;
            
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    UnexpectedEventDialog dialog = new UnexpectedEventDialog();
                    dialog.setTitle(_rscMgr.getString("WIZARD_DAE_INSTALLATION_UNEXPECTED_ERROR"));

                    try {
                        dialog.showModalWindow(null);
                        ((ButtonNavigator)_data.getWizardNavigator()).getCancelButton().doClick();
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DAEInstallationStep._errorEventReceived(int)");
                    }
                }               
            });

        } else if (type == 18) {
            // DAE cabled to the wrong bus
            _enableNextButton(true);
            // Wrong bus still lets the user press Next, with getNext reaching WrongDAEBus only if
            // no earlier branch matches. Error types other than 1, 2, 14, 15 and 18 match no
            // branch and change nothing here.
            _wrongBus = true;
            _statusSPB.setText(_rscMgr.getString("WIZARD_STATUS_CABLING_ERROR"));
        }

    }
    
    private void _successEventReceived(int type)
    {   
        // The success type is not inspected; every success event just enables Next.
        _enableNextButton(true);
    }

    private void _enableNextButton(boolean enable)
    {
         // These button helpers read _data directly rather than through _getWizardData, so they
         // rely on updateDisplay having loaded it first.
         _data.getWizardNavigator().setNextEnabled(enable);
    }
    
    private void _enableCancelButton(boolean enable)
    {
        _data.getWizardNavigator().setCancelEnabled(enable);
    }
    
    private void _enableFinishButton(boolean enable)
    {
        _data.getWizardNavigator().setFinishEnabled(enable);
    }
    
    private boolean _singleSPArrayConnected()
    {
        // Counts as connected for a non-HA subsystem whose A flag is set; any exception from the
        // subsystem query is taken to mean not single-SP, giving false.
        boolean spSingle = false;
        try {
            if (_helper.getSubsystem().IsNonHA() && _SPAConn) {
                spSingle = true;
            }
        } catch (Exception e) { // Not single
            spSingle = false;
        }
        return spSingle;
    }

    private void _enablePreviousButton(boolean enable)
    {
        _data.getWizardNavigator().setBackEnabled(enable);    
    }
    
    private DAEInstallationWizardData _getWizardData()
    {
        // Caches the data model on first use; later calls return that same object without asking
        // getDataModel again.
        if(_data == null)
            _data = (DAEInstallationWizardData)getDataModel();
        return _data;
    }

    //
    // Virtual methods
    //
    @Override
    public String getNext(boolean forward) {
        // Builds a list of one or two keys for the state machine. The branches are tried in order,
        // so an unacceptable error overrides every connection state, and a full connection puts
        // PostCheck ahead of BothSPSConnected when a post-installation check applies.
        ArrayList list = new ArrayList();

        if (_unacceptableErrorFound) {
            list.add("unacceptableError");
        } else if (_bothSPsConnected() || _singleSPArrayConnected()) {
            if (_data.hasApplicablePostInstallationCheck()) {
                list.add("PostCheck");
            }
            list.add("BothSPSConnected");
        } else if (_SPAConn && !_SPBConn) {
            list.add("AConnectedBNotConnected");
        } else if (!_SPAConn && _SPBConn) {
            list.add("BConnectedANotConnected");
        } else if (_SPBConn ^ _SPAConn) {
            // Only one SP connected
            list.add("NotConnected");
        } else if (_wrongBus) {
            list.add("WrongDAEBus");
        } else {
            list.add("NotConnected");
        }
        // The state machine, not this step, maps the keys and the direction to the step that
        // follows.
        return (_getWizardData().getStateMachine().getNext(forward, list));
    }
}
