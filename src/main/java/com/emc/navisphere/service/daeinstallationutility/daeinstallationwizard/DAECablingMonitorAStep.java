/*
 * A wizard step that walks the user through cabling the SP A side of a new DAE and watches for the
 * cable to arrive. jbInit builds the form, and it must run before anything else because it loads
 * the resource manager. updateDisplay then fills the from/to connection panes, obtains a monitor
 * from the array helper, registers this step as its listener and starts it. Monitor events go
 * through eventOccurred, which updates the status field, shared connection flags and wizard
 * buttons. updateDataModel detaches and stops the monitor, and getNext turns the flags into
 * condition strings for the wizard state machine.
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
 * Only usable after updateDisplay has run, because that call is what assigns _helper, _data and
 * _replacementMonitor; events, the flash button and updateDataModel all dereference them.
 */
public class DAECablingMonitorAStep extends JNfxWizardStep implements ISVCEventListener
{
    private javax.swing.JScrollPane _bottomTextScrollPane;
    private javax.swing.JScrollPane _jScrollPane1;
    private javax.swing.JScrollPane _jScrollPane2;
    private javax.swing.JLabel _labelConn1;
    private javax.swing.JLabel _labelConnFrom1;
    private javax.swing.JLabel _labelConnTo1;
    private javax.swing.JLabel _labelSPA;
    private javax.swing.JTextPane _listFrom1;
    private javax.swing.JTextPane _listTo1;
    private javax.swing.JTextField _statusSPA;
    private javax.swing.JTextPane _textBottom;
    private javax.swing.JTextPane _textConnIntro;
    private javax.swing.JScrollPane _topTextScrollPane;
    private JButton _flashToggleButton;
    private JLabel _flashLabel;

    /**
     * Cached by _getWizardData on first use, and reassigned from the same getter in updateDisplay.
     */
    private DAEInstallationWizardData _data = null;
    private JNfxResourceManager _rscMgr = null;
    /**
     * Supplied by the helper in updateDisplay and started there; updateDataModel stops it and
     * removes this step as a listener.
     */
    private DAEInstallationMonitor _replacementMonitor = null;
    /**
     * Each flag is only ever set from false to true by _updateConnStatus, so once an SP is seen
     * connected it stays counted for getNext.
     */
    private boolean _SPAConn = false, _SPBConn = false;
    private DAEInstArrayHelper _helper = null;
    /**
     * Set only by error type 18; getNext consults it just when neither SP flag is set.
     */
    private boolean _wrongBus = false;
    /**
     * Set by error types 14, 2 and 1, and it takes priority over every other branch in getNext.
     */
    private boolean _unacceptableErrorFound = false;
    /**
     * Defaults to false, so the first click of the flash button turns flashing on.
     */
    private boolean _flashingState; // start with off state
    private IFxCoreLogger _coreLogger = null;



    /**
     * Empty entry point.
     * @param args String[]
     */
    public static void main(String[] args)
    {
    }



    /**
     * Initialize this panel.
     */
    protected void jbInit() throws Exception
    {
        // Loaded first because every label and button text below comes from this resource manager.
        _rscMgr = DAEInstallationUtility.getResources();

        _labelConn1 = new JLabel();
        _labelConnFrom1 = new JLabel();
        _labelConnTo1 = new JLabel();
        _labelSPA = new JLabel();
        _statusSPA = new JTextField();
        _jScrollPane1 = new JScrollPane();
        _listFrom1 = new JTextPane();
        _jScrollPane2 = new JScrollPane();
        _listTo1 = new JTextPane();
        _topTextScrollPane = new javax.swing.JScrollPane();
        _textConnIntro = new javax.swing.JTextPane();
        _bottomTextScrollPane = new javax.swing.JScrollPane();
        _textBottom = new javax.swing.JTextPane();
        _flashLabel = new JLabel();
        _flashToggleButton = new JButton();

        //
        // Panel
        //
        setLayout(new GridBagLayout());

        // Layout rows by gridy: 1 connection heading, 2 and 3 the "from" label and pane, 4 and 5
        // the "to" label and pane, 6 bottom text, 8 flash controls, 10 SP A status; the intro pane
        // keeps the default relative position.
        GridBagConstraints gridBagConstraints;

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(_labelConn1, gridBagConstraints);


        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        add(_labelConnFrom1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        add(_labelConnTo1, gridBagConstraints);


        //_flashLabel Started
        _flashLabel.setText(_rscMgr.getString("WIZARD_SPE_CONNECTOR_LEDS"));
        // Label and button share row 8, label in column 0 anchored east and button in column 1
        // anchored west, so they sit side by side.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        gridBagConstraints.weighty = 0.9;
        add(_flashLabel, gridBagConstraints);
        //_flashLabel Ended

        //_flashToggleButton started
        _flashToggleButton.setText(_rscMgr.getString("WIZARD_FLASH_ON"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        gridBagConstraints.weighty = 0.9;
        // The listener only flips the flash state; the button is hidden unless updateDisplay finds
        // a Fleet SPE connection.
        _flashToggleButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                _toggleFlash();
            }
        });
        add(_flashToggleButton,gridBagConstraints);


        //_flashToggleButton ended

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        add(_labelSPA, gridBagConstraints);

        // Read-only status field that starts yellow "waiting" and is later recoloured by
        // _updateConnStatus or retitled by the wrong-bus branch.
        _statusSPA.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(_statusSPA, gridBagConstraints);

        // The from and to panes use a 10-point plain version of this panel's font and are
        // transparent, so only the scroll pane frame shows.
        _listFrom1.setFont(new Font(getFont().getName(), Font.PLAIN, 10));
        _listFrom1.setOpaque(false);
        _jScrollPane1.setViewportView(_listFrom1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        // Both connection panes have weightx and weighty of 1.0, so they absorb most extra space
        // while the text panes above and below take 0.9.
        add(_jScrollPane1, gridBagConstraints);

        _listTo1.setFont(new Font(getFont().getName(), Font.PLAIN, 10));
        _listTo1.setOpaque(false);
        _jScrollPane2.setViewportView(_listTo1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        add(_jScrollPane2, gridBagConstraints);

        // top text panel
        _topTextScrollPane.setBorder(null);
        _textConnIntro.setEditable(false);
        _textConnIntro.setOpaque(false);
        _textConnIntro.setPreferredSize(new Dimension(101, 15));
        _topTextScrollPane.setViewportView(_textConnIntro);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = .9;
        add(_topTextScrollPane, gridBagConstraints);

        // bottom text panel
        _bottomTextScrollPane.setBorder(null);
        _textBottom.setBorder(null);
        _textBottom.setEditable(false);
        _textBottom.setOpaque(false);
        _bottomTextScrollPane.setViewportView(_textBottom);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = .9;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(_bottomTextScrollPane, gridBagConstraints);

        /* ***************************************
         * Text
         ****************************************/
        /* Connection Info */
        _labelConn1.setText(_rscMgr.getString("WIZARD_CONNECTION") + "1");
        // The heading is the localized "connection" text with a literal "1" appended, since this
        // step shows a single connection.
        _labelConnFrom1.setText(_rscMgr.getString("WIZARD_CONNECTION_FROM"));
        _labelConnTo1.setText(_rscMgr.getString("WIZARD_CONNECTION_TO"));

        _labelSPA.setText(_rscMgr.getString("WIZARD_A_STATUS"));
        _statusSPA.setText(_rscMgr.getString("WIZARD_WAITING"));
        // Yellow marks the waiting state; _updateConnStatus switches it to green when SP A
        // connects.
        _statusSPA.setBackground(Color.YELLOW);

        /* Intro text */
        _textConnIntro.setText(_rscMgr.getString("WIZARD_DAE_INSTALLATION_INTRO_A"));

        /* Bottom text */
        _textBottom.setText(_rscMgr.getString("WIZARD_DAE_INSTALLATION_MESSAGE"));

        // Made read-only after being filled with layout; updateDisplay still changes their content
        // through the StyledDocument.
        _listFrom1.setEditable(false);
        _listTo1.setEditable(false);

    }
    /**
     * Alternates button text and LED flashing: when off, the button shows the OFF text and port 1
     * flashing is turned on; when on, the reverse. It relies on _helper, which updateDisplay
     * assigns.
     */
    private void _toggleFlash()
    {
        if( !_flashingState ){
            _flashToggleButton.setText(_rscMgr.getString("WIZARD_FLASH_OFF"));
            _flashingState = true;
            _helper.flashConnectingFlexPort(1 ,true);
        }else{
            _flashToggleButton.setText(_rscMgr.getString("WIZARD_FLASH_ON"));
            _flashingState = false;
            _helper.flashConnectingFlexPort(1,false);
        }
    }
    /**
     * Update the data model.
     * @param yes boolean - true if a change has been made in this step.
     */
    public void updateDataModel(boolean yes)
    {
        // Detaching and stopping happen on every call, so no further events reach this step once
        // the wizard leaves it.
        _replacementMonitor.removeEventListener(this);
        _replacementMonitor.stop();
        // Only when the step reports no change are the monitor and the helper's initial connection
        // record reset as well.
        if (yes == false)
        {
            _replacementMonitor.resetMonitor();
            _helper.resetInitialConnections();
        }
    }

    /**
     * Update the display.
     */
    public void updateDisplay()
    {
        // The helper is fetched again on every display, so everything below reflects the current
        // wizard data.
        _helper = _getWizardData().getDAEArrayHelper();
        PortConnectionInformation conn = _helper.getPortInSPAConnectionInformation();
        // With no SP A port information the step reports error type 1, which opens the
        // unexpected-event dialog and clicks Cancel afterwards; the monitor is not started in this
        // case.
        if (conn == null)
        {
            _errorEventReceived(1);
            return;
        }
        // The SAS flag picks the bus or loop title and decides whether port diagram icons follow
        // the text.
        boolean isSAS = conn.isSas();

        if (isSAS)
        {
            this.setStepTitle(_rscMgr.getString("WIZARD_DAE_INST_WIZ_CONNECT_SPA_BUS_TITLE"));
            this.getWizardPanel().updateTitle(_rscMgr.getString("WIZARD_DAE_INST_WIZ_CONNECT_SPA_BUS_TITLE"));
        }
        else
        {
            this.setStepTitle(_rscMgr.getString("WIZARD_DAE_INST_WIZ_CONNECT_SPA_LOOP_TITLE"));
            this.getWizardPanel().updateTitle(_rscMgr.getString("WIZARD_DAE_INST_WIZ_CONNECT_SPA_LOOP_TITLE"));
        }
        /* Display connection info */

        StyledDocument connFromDoc = (StyledDocument)_listFrom1.getDocument();

        // The old content is removed before inserting, so repeated displays don't append duplicate
        // text.
        try
        {
            // clear the old document
            connFromDoc.remove(0, connFromDoc.getLength());
            connFromDoc.insertString(0, conn.getConnectionStr(), null/*attr*/);
            // The expansion-port icon is added only for SAS connections whose location type is not
            // 2; the to-pane adds its icon for every SAS connection.
            if (isSAS && conn.getLocationType() != 2)
            {
                // The caret is moved to the end so insertIcon places the diagram after the
                // connection text rather than at offset 0.
                _listFrom1.setCaretPosition(connFromDoc.getLength());
                _listFrom1.insertIcon(_rscMgr.getIcon("WIZARD_DAE_CABLING_INSTALLATION_DIAGRAM_EXPANSION_PORT"));
            }
        }
        catch (BadLocationException e)
        {
            // If the document rejects an offset, the pane falls back to the plain connection
            // string without an icon.
            _coreLogger.error("Exception occurs while populating from connection panel. Show the wording only.");
            _listFrom1.setText(conn.getConnectionStr());
        }

        StyledDocument connToDoc = (StyledDocument)_listTo1.getDocument();

        try
        {
            // clear the old document
            connToDoc.remove(0, connToDoc.getLength());
            // The "to" side is the helper's formatted description of the new DAE rather than a
            // PortConnectionInformation.
            connToDoc.insertString(0, _helper.getFormatConnectionStringOfNewDAE(), null);
            if (isSAS)
            {
                _listTo1.setCaretPosition(connToDoc.getLength());
                _listTo1.insertIcon(_rscMgr.getIcon("WIZARD_DAE_CABLING_INSTALLATION_DIAGRAM_PRIMARY_PORT"));
            }
        }
        catch (BadLocationException e)
        {
            _coreLogger.error("Exception occurs while populating to connection panel. Show the wording only.");
            // The fallback recomputes the helper string and shows it as plain text, with no icon.
            _listTo1.setText(_helper.getFormatConnectionStringOfNewDAE());
        }
        // the flash label and button are only shown for a Fleet SPE connection
        if (_helper.isFleetSPEConnection()) {
            _flashToggleButton.setVisible(true);
            _flashLabel.setVisible(true);
        }else {
            _flashToggleButton.setVisible(false);
            _flashLabel.setVisible(false);
        }

        // Cached again so the navigator and monitor calls below use the same data model that
        // _getWizardData returned.
        _data = _getWizardData();
        // The listener is added before start() so this step is registered by the time the monitor
        // is running.
        _replacementMonitor = _helper.getMonitor(_data.getDAESettings(), _data.getUserDAEInfo());
        _replacementMonitor.addEventListener(this);
        _replacementMonitor.start();

        // Next starts disabled and is enabled only by a progress, success or type-18 error event;
        // Previous stays disabled for the whole step.
        _enableNextButton(false);
        _enableCancelButton(true);
        _enableFinishButton(false);
        _enablePreviousButton(false);
        // Force the focus onto the Next button.
        _data.getWizardNavigator().requestNextFocus();
    }


    /**
     * Receives the SVCEvent.
     */
    public void eventOccurred(SVCEvent event)
    {
        // Dispatches on the event's runtime class; any other event type is ignored.
        if (event instanceof SVCErrorEvent)
        {
            int type = ((SVCErrorEvent)event).getErrorType();

            // Every error type except 15 marks the wizard data as having an error, including types
            // that this step otherwise ignores.
            if (type != 15)
            {
                _getWizardData().setErrorOccurred(true);
            }

            // Types 15, 14, 2, 1 and 18 get handling below; other types only set the error flag
            // above.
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

    /**
     * Progress event received.
     */
    private void _progressEventReceived()
    {
        _updateConnStatus();
        // Next is enabled once SP A has been seen connected or the monitor itself reports that
        // enabling Next is allowed; it is never disabled here.
        if (_SPAConn || _replacementMonitor.enableNextPassed())
        {
            _enableNextButton(true);
        }
    }


    /**
     * Update the connection status.
     */
    private void _updateConnStatus()
    {
        // SP index 0 drives the A flag and the visible status; the guard ensures the text and
        // colour are set only on the first connected report.
        if (_SPAConn == false && _replacementMonitor.SPConnected(0))
        {
            _SPAConn = true;
            _statusSPA.setText(_rscMgr.getString("WIZARD_CONNECTED"));
            _statusSPA.setBackground(Color.GREEN);
        }
        // SP index 1 only sets the B flag; this step shows no status field for it.
        if (_SPBConn == false && _replacementMonitor.SPConnected(1))
        {
            _SPBConn = true;
        }
    }


    /**
     * True if both SPs are connected.
     * @return boolean
     */
    private boolean _bothSPsConnected()
    {
        // Both flags must be set; since they never reset, this stays true once reached.
        return (_SPAConn && _SPBConn);
    }


    /**
     * True if this is a single-SP array and it is connected.
     * @return boolean
     */
    private boolean _singleSPArrayConnected()
    {
        // The result is true only when the subsystem reports a non-HA array and SP A is connected;
        // any exception from the subsystem query yields false.
        boolean nonHA = false;

        try
        {
            if (_helper.getSubsystem().IsNonHA())
            { // array with one SP
                if (_SPAConn)
                {
                    nonHA = true;
                }
            }
        }
        catch (Exception e)
        {
            nonHA = false;
        }
        return nonHA;
    }


    /**
     * Called when an error event is received.
     * @param errorType int
     */
    private void _errorEventReceived(int errorType)
    {
        // Type 15 opens a ContinueDialog tied to the monitor and the wizard; nothing else in this
        // step changes state for it.
        if (errorType == 15)
        {
            // The dialog is queued with invokeLater so it is built and shown on the Swing event
            // thread.
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    ContinueDialog dialog = new ContinueDialog(_replacementMonitor, (DAEInstallationWizard)getWizardPanel());
                    dialog.setTitle(_rscMgr.getString("WIZARD_CONTINUE_DIALOG_TITLE"));
                    try
                    {
                        // If showing the modal dialog throws, the exception is only logged and the
                        // step remains open.
                        dialog.showModalWindow(null);
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DAEInstallationStep._errorEventReceived(int)");
                    }
                }
            });
        }
        else if (errorType == 14 ||
                 errorType == 2 ||
                 errorType == 1)
        {
            JNfxLog.WARNING("Received error event " + errorType, "DAEInstallationStep._errorEventReceived(int)");
            // The helper records the error type so it can later produce a matching message.
            _helper.setUnExpectedErrorMsg(errorType);
            // This makes getNext return "unacceptableError" whatever the connection flags are.
            _unacceptableErrorFound = true;
            // After the modal dialog closes, the wizard's Cancel button is clicked
            // programmatically; if the dialog throws, Cancel is not clicked and only a log entry
            // is made.
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    UnexpectedEventDialog dialog = new UnexpectedEventDialog();
                    dialog.setTitle(_rscMgr.getString("WIZARD_DAE_INSTALLATION_UNEXPECTED_ERROR"));
                    try
                    {
                        dialog.showModalWindow(null);
                        ((ButtonNavigator)_data.getWizardNavigator()).getCancelButton().doClick();
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "DAEInstallationStep._errorEventReceived(int)");
                    }
                }
            });
        }
        else if (errorType == 18)
        { // wrong bus: flag a cabling error but let the user go on
            // Next is enabled here even though no SP is flagged connected, and the status text
            // changes while its colour stays as it was.
            _enableNextButton(true);
            _wrongBus = true;
            _statusSPA.setText(_rscMgr.getString("WIZARD_STATUS_CABLING_ERROR"));
        }
    }



    /**
     * Called when a success event is received.
     * @param successType int
     */
    private void _successEventReceived(int successType)
    {
        // Every success type is treated the same: it only enables Next.
        _enableNextButton(true);
    }


    /**
     * Enable the Next button.
     * @param yes boolean
     */
    private void _enableNextButton(boolean yes)
    {
        // The button helpers below all go through the cached _data, so they need updateDisplay or
        // _getWizardData to have run first.
        _data.getWizardNavigator().setNextEnabled(yes);
    }


    /**
     * Enable the Cancel button.
     * @param yes boolean
     */
    private void _enableCancelButton(boolean yes)
    {
        _data.getWizardNavigator().setCancelEnabled(yes);
    }


    /**
     * Enable the Finish button
     * @param yes boolean
     */
    private void _enableFinishButton(boolean yes)
    {
        _data.getWizardNavigator().setFinishEnabled(yes);
    }


    /**
     * Enable the Previous button.
     * @param yes boolean
     */
    private void _enablePreviousButton(boolean yes)
    {
        _data.getWizardNavigator().setBackEnabled(yes);
    }

    /**
     * For JNfxWizard.
     * Check whether the user can go to the next step.
     * @return boolean - true.
     */
    public boolean onClose()
    {
        // Always allows leaving the step; the routing decision is made in getNext.
        return true;
    }



    /**
     * Get a reference to the state-aware data model.
     * @return DAEInstallationWizardData - the data model.
     */
    private DAEInstallationWizardData _getWizardData()
    {
        // The data model is looked up once and reused, so later calls return the same object.
        if (_data == null)
        {
            _data = (DAEInstallationWizardData)getDataModel();
        }
        return _data;
    }


    /**
     * Get the next panel in this wizard.
     * @param forward boolean
     * @return String - the next state.
     */
    @Override
    public String getNext(boolean forward)
    {
        // Exactly one outcome is chosen per call, except the both-connected branch, which can put
        // "PostCheck" ahead of "BothSPSConnected".
        ArrayList vConditions = new ArrayList();

        // An unacceptable error wins over any connection state.
        if (_unacceptableErrorFound)
        {
            vConditions.add("unacceptableError");
        }
        else if (_bothSPsConnected() || _singleSPArrayConnected())
        {
            // A non-HA array with only SP A connected also reaches this branch through
            // _singleSPArrayConnected.
            if (_data.hasApplicablePostInstallationCheck())
            {
                vConditions.add("PostCheck");
            }

            vConditions.add("BothSPSConnected");
        }
        else if (_SPAConn && !_SPBConn)
        {
            // Example: A connected, B not, on an HA array, so the result is
            // "AConnectedBNotConnected".
            vConditions.add("AConnectedBNotConnected");
        }
        else if (_SPBConn ^ _SPAConn)
        {
            // At this point the XOR holds only when B is connected and A is not, and that case is
            // routed as "NotConnected".
            vConditions.add("NotConnected");
        }
        else if (_wrongBus)
        {
            // Reached only when neither SP is flagged connected, so a wrong-bus report is ignored
            // once either SP has connected.
            vConditions.add("WrongDAEBus");
        }
        else
        {
            // Neither SP seen connected and no wrong bus reported.
            vConditions.add("NotConnected");
        }

        // The wizard data's state machine maps the direction and collected conditions to the name
        // of the next step.
        return _getWizardData().getStateMachine().getNext(forward, vConditions);
    }
}
