/*
 * Builds the speed page of an SP properties dialog: one row per port of a single SP and port type,
 * each row showing the port's current speed and a combo of selectable speeds, and applies the
 * chosen speeds. Construction filters the dialog's port list, sizes parallel arrays indexed like
 * _myPorts, registers observers and builds empty rows. The combos are filled only when onSelected
 * first calls populateData. A combo listener marks the page dirty when a selection differs from
 * the port's reference speed, and GetChanges and Apply use that same comparison. Observer updates
 * refresh cached values on a background worker, then reselect the combos with the listener
 * switched off so these programmatic changes do not dirty the page.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * A component which handles the speed page for the SP Properties.
 *
 */
public class SpPropertiesSpeedTab extends JPanel
{
    /**
     * Returns zero when no port of this SP and type matched, or when construction failed before
     * jbInit filled the list.
     */
    public int getNumberOfPortsInTab()
    {
      return _myPorts.size();
    }
    
    /**
     * Any exception, including the one thrown for a null dialog, is caught and logged, so a failed
     * tab still exists but has no rows. In that case _spDlg stays null and onSelected does
     * nothing.
     */
    public SpPropertiesSpeedTab (SpPropertiesDialog spDlg, int portType)
    {	
        try
        {
            // Called first so _logger is already set when the catch block below uses it.
            _getLogger();

            if (spDlg == null)
            {
                throw new IllegalArgumentException("Speed Tab creation Failed");
            }

            _spDlg = spDlg;
            _spUtil = spDlg.spUtil;
            _portType = portType;
            // _allPorts is static, so this assignment replaces the list seen by every instance of
            // the tab.
            _allPorts = spDlg.spPorts;
            jbInit();
        }
        catch (Exception ex)
        {
            _logger.exception(ex);
        }
    }

    /**
     * Gets a reference to a Logging Manager
     */
    private IFxCoreLogger _getLogger()
    {
        // Created lazily on first call; later calls return the same logger.
        if (_logger == null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        return _logger;
    }


    /**
     * The order matters: ports are filtered first, then the parallel arrays are sized from that
     * count, and only then are observers registered and rows built, because both of those steps
     * index by port position.
     */
    private void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("SPProperties");  // Get resource manager
        _iscsiRscMgr = new JNfxResourceManager("PortPropertiesRsc");

        _myPortObserver = new MyPortObserver();


        //Get my Subsystems Ports
        for (int index = 0; index < _allPorts.size(); index++)
        {
            SPPort port = (SPPort)_allPorts.get(index);

            // A port is kept only if its SP id equals the "DeviceSuffix" value of the dialog's SP
            // and its type equals _portType. The resulting order follows _allPorts, and that index
            // is shared by every array below.
            if ( ( port.getSPID() == _spUtil.getValueAsInt(_spUtil.getSP(), "DeviceSuffix") ) &&
                (port.getPortType() == _portType))
            {
                _myPorts.add(port);
            }
        }

        // The entries stay null until populateData or an observer update fills them, and
        // updateControls skips ports whose entry is still null.
        _actualPortSpeeds = new String[_myPorts.size()];

        // Long array entries start at 0, so a port whose RequestedSpeed is never read keeps a
        // reference speed of 0.
        _lRequestedSpeed = new long[_myPorts.size()];

        _isAutoNegotiateEnabled = new boolean[_myPorts.size()];

        // Observers are registered before the combos exist. Any update that arrives early is
        // dropped by update() because _isInitialized is still false, so it never touches null
        // controls.
        registerObservers();

        _portPanel = new JPanel[_myPorts.size()];
        _speedCombo = new JComboBox[_myPorts.size()];
        actualSpeed = new JLabel[_myPorts.size()];

        BorderLayout bl = new BorderLayout();

        border2 = BorderFactory.createEmptyBorder(5,5,0,0);

        headerPanel.setLayout(bl);
        portLabel = new JLabel(_rscMgr.getString("SP_STR_SPEED_PAGE_PORT_LABEL"));

        Object[] oParams = new Object[1];

        // Port type 1 gets the GB unit string and any other type gets MB. This unit fills the {0}
        // placeholder of both header labels.
        if (_portType == 1)
        {
            oParams[0] = _rscMgr.getString("SP_STR_PORT_SPEED_UNIT_GB");
        }
        else
        {
            oParams[0] = _rscMgr.getString("SP_STR_PORT_SPEED_UNIT_MB");
        }
        
        String strLabel = _rscMgr.getString("SP_STR_SPEED_PAGE_ACTUAL_SPEED_LABEL");
        MessageFormat msgFormat1 = new MessageFormat(strLabel);
        
        actualSpeedLabel = new JLabel(_rscMgr.getString( msgFormat1.format(oParams)), (SwingConstants.CENTER));
        
        strLabel = _rscMgr.getString("SP_STR_SPEED_PAGE_SELECTED_SPEED_LABEL");
        MessageFormat msgFormat2 = new MessageFormat(strLabel);
        selectedSpeedLabel = new JLabel(_rscMgr.getString( msgFormat2.format(oParams)));

        headerPanel.add(portLabel, BorderLayout.WEST);
        headerPanel.add(actualSpeedLabel, BorderLayout.CENTER);
        headerPanel.add(selectedSpeedLabel, BorderLayout.EAST);

        // Rows must exist before the loop below adds them to the grid.
        _createPortPanels();

        //Create a panel for the ports
        JPanel gridPanel = new JPanel();
        gridPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // One grid row per port plus one for the header, so with zero ports the grid holds only
        // the header.
        GridLayout gr = new GridLayout(_myPorts.size()+1,1);
        gridPanel.setLayout(gr);
        gr.setHgap(5);
        gr.setVgap(5);
        gridPanel.add(headerPanel);

        for (int index = 0; index < _myPorts.size(); index++)
        {
            if (_portPanel[index] != null)
            {
                gridPanel.add(_portPanel[index]);
            }
        }

        //Create a panel for the titled border
        JPanel labelPanel = new JPanel();
        String strBorderLabel =
            _rscMgr.getString("SP_STR_SPEED_PAGE_BORDER_LABEL");
        TitledBorder tb = new TitledBorder(
            BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), strBorderLabel);
        labelPanel.setLayout(new BorderLayout());
        labelPanel.setBorder(tb);
        labelPanel.add(gridPanel);

        //Create the frame of the dialog
        JPanel centerPanel = new JPanel();
        BorderLayout borderLayout3 = new BorderLayout();
        this.setLayout(borderLayout3);
        borderLayout3.setHgap(5);
        borderLayout3.setVgap(5);
        this.setBorder(border2);

        // NORTH gives the titled panel its preferred height, while the empty center panel takes up
        // the rest of the space.
        this.add(labelPanel, BorderLayout.NORTH);
        this.add(centerPanel, BorderLayout.CENTER);
    }



    /*
    ** Called when the user selects this tab
    */
    public void onSelected()
    {
        // Data is loaded only on the first selection, and later selections reuse the filled
        // combos. The dialog's wait cursor is shown during the load.
        if ((!_isInitialized) && (_spDlg != null))
        {

            _isInitialized = true;
            _spDlg.setWaitCursor(true);
            populateData();
            _spDlg.setWaitCursor(false);

            // Shown at most once, for port type 2, when populateData or an observer update flagged
            // a port with a manual speed whose current speed is "0".
            if ((_portType == 2) && 
                (_firstPass == true) &&
                (_showInitialPortSpeedWarning == true))
            {
                String strPortSpeedUnknown =
                    _iscsiRscMgr.getString("ISCSI_STR_PORT_SPEED_UNKONWN");
                String strTitle =
                    _iscsiRscMgr.getString("ISCSI_STR_PORT_SPEED_UNKNOWN_TITLE_FORMAT");

                // The title is formatted with {0} as the subsystem name, {1} as the SP name and
                // {2} as the unknown-speed text.
                String strMessageTitle = MessageFormat.format(
                    strTitle,
                    new Object[] {_spDlg._strSubSystemName,
                                  _spDlg._strSPName,
                                  strPortSpeedUnknown});
                String strMessageText =
                    _iscsiRscMgr.getString("ISCSI_STR_SP_PROP_INIT_PORT_SPEED_WARNING");

                JNfxMessageBox.showMessage(strMessageText, strMessageTitle);
                _firstPass = false;
            }
        }
    } //onSelected()

    /**
    * Populate the data
    */
    public void populateData()
    {
        JEV_FlexPort[] flexPorts;
        JEV_IOModuleDevice[] ioModDevs;

        String strNotApplicable =
            _rscMgr.getString("SP_STR_NOT_APPLICABLE");

        // Dirty detection is off while the combos are filled, because addItem on an empty combo
        // and setSelectedItem both fire action events that would otherwise be taken as user edits.
        _fireActionList = false;

        //Get ports for our SP
        for (int index = 0; index < _myPorts.size(); index++)
        {

            SPPort port = (SPPort) _myPorts.get(index);
            // Get Port wrapper from manageable port.
            JEV_SPPort evSpPort = port.getPortWrapper();
            if (evSpPort != null)
            {
                // Only the first flex port, and below it only the first I/O module device, are
                // examined.
                flexPorts = evSpPort.EV_HasFlexPort(new String[]
                    {"SFPEMCPartNumber",
                     "SFPEMCSerialNumber",
                     "SFPVendorPartNumber",
                     "SFPVendorSerialNumber"});

                if ((flexPorts != null) && (flexPorts.length > 0) &&
                    (flexPorts[0] != null))
                {
                     ioModDevs =
                         flexPorts[0].EV_HasIOModuleDevice(new String [] {"SLICType"});
                     try
                     {
                         // When that device's SLICType equals 8192, the not-applicable entry is
                         // added and the combo is disabled. The code then still goes on to add the
                         // port's available speeds. Failures reading SLICType are logged and the
                         // loop continues.
                         if (ioModDevs != null &&
                             ioModDevs.length > 0 &&
                             ioModDevs[0].SLICType() ==
                             8192L)
                         {
                             _speedCombo[index].addItem(strNotApplicable);
                             _speedCombo[index].setEnabled(false);
                         }
                     }
                     catch (Exception ex)
                     {
                         JNfxLog.ERROR(ex.getMessage(), 
                          "SpPropertiesSpeedTab::populateData");
                     }
                }
            }
            // Speeds are read from the port one at a time, first then next, until null. If there
            // is no first speed, the port gets a single disabled not-applicable entry and skips
            // the auto-negotiate, requested-speed and fault handling below.
            String item = port.getFirstAvailablePortSpeed();

            if (item == null)
            {
                _speedCombo[index].addItem(strNotApplicable);
                _speedCombo[index].setEnabled(false);
            }
            else
            {
                while (item != null)
                {
                    _speedCombo[index].addItem(item);
                    item = port.getNextAvailablePortSpeed();
                }
                // These values are cached per index so that updateControls and workerRefresh can
                // keep them current later.
                boolean bAutoNegotiateEnabled = port.isAutoNegotiateEnabled();
                _isAutoNegotiateEnabled[index] = bAutoNegotiateEnabled;

                //Reflect actual port settings in the combo box
                _actualPortSpeeds[index] =
                    port.getCurrentPortSpeedAsString();
                // The requested speed is read only on CIMOM 6.22.0 or later. If the read fails,
                // the error is logged and the entry keeps its previous value, which is 0 on a
                // first load.
                if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                        port.getPortWrapper().getNaviObject(),
                        "6.22.0"))
                {
                    // Get the same information from RequestedSpeed property
                    // if the cimom supports it
                    try
                    {
                        JEV_SPPort spPort = port.getPortWrapper();

                        _lRequestedSpeed[index] = spPort.RequestedSpeed();
                    }
                    catch (Exception ex)
                    {
                        _logger.error(ex.toString(),
                                        "SpPropertiesSpeedTab",
                                        "populateData");
                    }
                }

                // Selection rule: auto-negotiate selects the "auto" resource entry. Otherwise the
                // requested speed's display text is selected on 6.22.0 or later, else the current
                // speed string. A value not in a non-editable combo's list leaves the first added
                // item selected.
                if (bAutoNegotiateEnabled == true)
                {
                    _speedCombo[index].setSelectedItem(
                        _rscMgr.getString("SP_STR_PORT_SPEED_AUTO"));

                } else {
                    // Newer CIMOMs: select the requested speed instead of the current one
                    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                        port.getPortWrapper().getNaviObject(),
                        "6.22.0"))
                    {
                         _speedCombo[index].setSelectedItem(
                           SPPort.getDisplaySpeed(_lRequestedSpeed[index],_portType));
                    }
                    else
                    {
                        _speedCombo[index].setSelectedItem(
                         port.getCurrentPortSpeedAsString());
                    }

                    // A port type 2 port with a manual speed whose current speed reads "0" sets
                    // the flag that onSelected checks.
                    if ((_portType == 2)  &&
                        (port.getCurrentPortSpeedAsString().equalsIgnoreCase(
                            ZEROSPEED)))
                    {
                        _showInitialPortSpeedWarning = true;
                    }
                }

                // Type 1 combos are disabled when SubsystemInfo.isPiranhaSubsys returns true for
                // this dialog's subsystem.
                if (_portType == 1)
                {
                    if (SubsystemInfo.isPiranhaSubsys(_spUtil.getSubSystem()))
                    {
                        _speedCombo[index].setEnabled(false);
                    }
                }

                // On 6.22.0 or later, a faulted port's combo is disabled. A failure in the fault
                // check is logged and leaves the combo enabled.
                if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                        port.getPortWrapper().getNaviObject(),
                        "6.22.0"))
                {
                    try
                    {
                        if (port.getPortWrapper().IsFaulted())
                        {
                            _speedCombo[index].setEnabled(false);
                        }
                    }
                    catch (Exception ex)
                    {
                        _logger.error(ex.toString(),
                        "SPPortPropertiesSpeedTab",
                        "populateData");
                    }
                }
            }
        }

        // Turned back on only after every combo is filled and selected, so only later user
        // selections can mark the page dirty.
        _fireActionList = true;

    } //populateData()


    /*
    ** GetChanges() -- get a string describing the pending speed changes.
    */
    public String GetChanges()
    {
        // Empty until the tab has loaded and a user change has dirtied it. Each changed port then
        // adds one formatted line: {0} is the displayed port ID, {1} the old speed and {2} the
        // selection. Lines are joined by the platform separator, and one more separator follows
        // the last line. For example, two changed ports give line1, separator, line2, separator.
        StringBuffer sb = new StringBuffer();
        StringBuffer changeBuffer;
        String selectedSpeed = null;
        String msgFormat1, newSpeed;
        MessageFormat mFormat1;

        String newline = System.getProperty("line.separator");

        // Don't retrieve Changes if the _isInitialized flag has not been set
        if (!_isInitialized)
        {
            return sb.toString();
        }

        if (!_isPageDirty)
        {
            return sb.toString();
        }


        // Gather changes for all Ports on this SP
        for (int i = 0; i < _myPorts.size(); i++)
        {
            SPPort port = (SPPort) _myPorts.get(i);
            if (_hasCurrentSpeedChanged(i))
            {
                changeBuffer = new StringBuffer();
                // An empty string is used when the combo has no selection, so the {2} placeholder
                // is never filled with null.
                selectedSpeed = "";
                Object o = _speedCombo[i].getSelectedItem();

                if (o != null)
                {
                    selectedSpeed = o.toString();
                }

                if (sb.length() > 0)
                {
                    changeBuffer.append(newline);
                }

                msgFormat1 = _rscMgr.getString(
                        "SP_STR_SPEED_PAGE_SPEED_CHANGE_MSG_1");

                mFormat1 = new MessageFormat(msgFormat1);

                newSpeed =  port.getCurrentPortSpeedAsString();

                // The old speed shown matches the reference used by _hasCurrentSpeedChanged: the
                // requested speed's display text on 6.22.0 or later, else the current speed
                // string.
                if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                            port.getPortWrapper().getNaviObject(),
                            "6.22.0"))
                {
                   newSpeed = SPPort.getDisplaySpeed(_lRequestedSpeed[i],_portType);
                }

                changeBuffer.append(mFormat1.format(new Object[]
                      {port.getDisplayedPortID(),
                       newSpeed,
                       selectedSpeed}
                   ));

                sb.append(changeBuffer);
            }
        }

        if (sb.length() > 0)
        {
            sb.append(newline);
        }

        return sb.toString();

    } //GetChanges


    /*
    ** Apply() -- apply the changes.
    */
    public String[] Apply()
    {
        // Element 0 collects the messages from ports that were set successfully, and element 1
        // collects the messages from ports that failed.
        String[] apply = new String[2];
        StringBuffer successBuffer = new StringBuffer();
        StringBuffer failedBuffer = new StringBuffer();
        boolean bIgnore = false;

        Vector failedPorts = new Vector();
        boolean needsPollForNewPortSpeed = false;

        // Go thru the array lists to see what has changed.
        for (int index = 0; index < _myPorts.size(); index++)
        {
            SPPort port = (SPPort) _myPorts.get(index);
            if (_hasCurrentSpeedChanged(index))
            {
                String value = _speedCombo[index].getSelectedItem().toString();

                // Confirmation is asked only once, at the first changed port; later changed ports
                // proceed without asking. Type 1 and type 2 use different warning texts, and for
                // any other type retVal stays 0.
                if (bIgnore == false)
                {
                    int retVal = 0;
                    String strConfirm = null;
                    if (_portType == 1)
                    {
                      strConfirm = _rscMgr.getString("SP_STR_SPEED_CHANGE_WARNING");
                      retVal =
                        JNfxMessageBox.showConfirmationMessage(
                            strConfirm,
                            _rscMgr.getString("SP_STR_SPEED_PAGE_CHANGE_TITLE"));
                    }
                    else if (_portType == 2)
                    {
                        strConfirm = _iscsiRscMgr.getString("ISCSI_STR_CHANGING_PROPERTIES_WARNING");
                        retVal =
                            JNfxMessageBox.showConfirmationMessage(strConfirm,
                            _rscMgr.getString("SP_STR_ISCSI_SPEED_PAGE_CHANGE_TITLE"));
                    }
                    // Only the value 16 goes on; any other value ends the loop before a speed is
                    // sent, leaving both buffers empty. The pause and poll below still run in that
                    // case.
                    if (retVal == 16)
                    {
                        bIgnore = true;
                    }
                    else
                    {
                        break;
                    }
                }

                // Every port that a speed is sent to is collected here, whether setting it
                // succeeds or not, so each one is refreshed after the poll.
                failedPorts.add(port);
                if (port.setFrontEndSpeed(value))
                {
                    successBuffer.append(port.getLastMessage());
                }
                else
                {
                    failedBuffer.append(port.getLastMessage());
                }
            }
        }
        String strPortSpeedUnknown  = null;
        try
        {
            // A fixed 8 second pause on the calling thread comes before the subsystem poll. An
            // interruption ends the pause and skips the poll without logging.
            Thread.sleep(8000); // sleep for 8 secs
            SubsystemInfo.pollSubsystem(_spDlg._objectSubSystem);
        }
        catch (java.lang.InterruptedException ex)
        {
            // Expected
        }
        catch (Exception ex)
        {
             _logger.exception(ex);
        }
        Iterator it = failedPorts.iterator();
        while (it.hasNext() == true)
        {
            SPPort portThatIsFailed = (SPPort) it.next();

            // Each collected port is re-read. A single type 2 port whose current speed still reads
            // "0" is enough to show the warning once, however many ports match.
            portThatIsFailed.refresh();

            if (portThatIsFailed.getPortType() == 2 &&
                portThatIsFailed.getCurrentPortSpeedAsString().equalsIgnoreCase(ZEROSPEED))
            {
                needsPollForNewPortSpeed = true;
            }
        }
        if (needsPollForNewPortSpeed)
        {
            strPortSpeedUnknown =
                _iscsiRscMgr.getString("ISCSI_STR_PORT_SPEED_UNKONWN");
            String strTitle = _iscsiRscMgr.getString(
                "ISCSI_STR_PORT_SPEED_UNKNOWN_TITLE_FORMAT");
            String strMessageTitle = MessageFormat.format(strTitle,
                new Object[] {_spDlg._strSubSystemName,
                _spDlg._strSPName,
                strPortSpeedUnknown});

            String strMessageText = _iscsiRscMgr.getString(
                "ISCSI_STR_SP_PROP_SET_PORT_SPEED_WARNING");

            // Clearing _firstPass keeps onSelected from showing its initial warning once this one
            // has appeared.
            _firstPass = false;

            JNfxMessageBox.showMessage(strMessageText, strMessageTitle);
        }

        apply[0] = successBuffer.toString();
        apply[1] = failedBuffer.toString();

        return apply;

    } //Apply()

    /**
    * Create the panels for each port.
    */
    private void _createPortPanels()
    {
        // Each row is built as port ID, glue, current speed label, glue, then a nested panel
        // holding a combo that stays empty until populateData runs.
        for (int index = 0; index < _myPorts.size(); index++)
        {
            JPanel newPanel = new JPanel();
            BoxLayout boxLayout = new BoxLayout(newPanel, BoxLayout.X_AXIS);

        	JLabel label1 = new JLabel(((SPPort)_myPorts.get(index)).getDisplayedPortID());
            String actualSpeedString = (((SPPort)_myPorts.get(index)).getCurrentPortSpeedAsString());
            JLabel actualSpeedLabel = new JLabel(actualSpeedString);
            // The label is kept per index so updateControls can later replace the text taken here
            // at construction.
            actualSpeed[index] = actualSpeedLabel;

            JComboBox combo = new JComboBox();

            newPanel.setLayout(boxLayout);
            newPanel.add(label1);
            newPanel.add(Box.createHorizontalGlue());

            newPanel.add(actualSpeedLabel);
            newPanel.add(Box.createHorizontalGlue());

            JPanel panel = new JPanel();
            panel.add(combo, BorderLayout.EAST);

            newPanel.add(panel, BorderLayout.EAST);

            _portPanel[index] = newPanel;
            _speedCombo[index] = combo;
            // Every combo shares the listener logic, which finds the combo that fired by identity.
            _speedCombo[index].addActionListener(new SpeedTabModifiedActionListener());
        }
    } //_createPortPanels


    /**
     * The page is marked dirty only when both flags are true:
     * _speedTabModifiedActionListenerEnabled, which is off during updateControls, and
     * _fireActionList, which is off during populateData. Choosing the original speed again does
     * not clear the dirty flag.
     */
    private class SpeedTabModifiedActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent evt)
        {
            boolean bSpeedChanged = false;
            if (_speedTabModifiedActionListenerEnabled == true)
            {
                Object source = evt.getSource();
                if (_fireActionList == true)
                {
                    for (int index = 0; index < _myPorts.size(); index++)
                    {
                        if (source == _speedCombo[index])
                        {
                            bSpeedChanged = _hasCurrentSpeedChanged(index);
                            break;
                        }
                    }
                }
                if (bSpeedChanged == true)
                {
                    _spDlg.setModifiedFlag(true);
                    _isPageDirty = true;
                }
            }
        }
    } // class SpeedTabModifiedActionListener

    /**
    * Checks if the selected speed of the given port differs from its current speed.
    */
    private boolean _hasCurrentSpeedChanged(int index)
    {
        SPPort port = (SPPort)_myPorts.get(index);
        // Needs a selected item, which exists only after populateData has filled this combo.
        String portSpeed = _speedCombo[index].getSelectedItem().toString();

        long longSpeed = port.getCurrentPortSpeed();

        // The reference speed is the cached requested speed on CIMOM 6.22.0 or later, otherwise
        // the port's current speed.
        if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                port.getPortWrapper().getNaviObject(),
                "6.22.0"))
        {
           longSpeed = _lRequestedSpeed[index];
        }

        try
        {
            // The selected text is converted to a speed code for this port type. Text that cannot
            // be parsed, such as a non-numeric entry, raises NumberFormatException and is treated
            // as a change. For example, with a reference of 0, any entry whose code is non-zero
            // counts as changed.
            if (SPPort.getPortSpeedCode
                (portSpeed, _portType) != longSpeed)
            {
                return true;
            }
        }
        catch (NumberFormatException e)
        {
            return true;
        }
        return false;
    } //hasCurrentSpeedChanged

    /**
    * Registers our Port Observer to watch for any property changes.
    */
    public void registerObservers()
    {
        // All requests are batched and sent together with sendInBackground. Each one targets one
        // port, uses the shared _myPortObserver and registers with _obsManager.
        BatchObserverRequest batch = new BatchObserverRequest();

        for (int index = 0; index < _myPorts.size(); index++)
        {
            INaviProperty[] naviPropList = null;
            SPPort port = (SPPort)_myPorts.get(index);

            // On 6.22.0 or later both RequestedSpeed and FrontEndSpeed are watched, otherwise only
            // FrontEndSpeed.
            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                port.getPortWrapper().getNaviObject(),
                "6.22.0"))
            {
                naviPropList = ObserverRequest.getProperties(new String[]
                        {"RequestedSpeed",
                         "FrontEndSpeed"});
            }
            else
            {
                naviPropList = ObserverRequest.getProperties(new String[]
                        {"FrontEndSpeed"});
            }

            ObserverRequest req =
                new ObserverRequest(port.getWrapper().getInstanceName(),
                naviPropList,
                _myPortObserver,
                1,
                _obsManager);
            batch.addRequest(req);
        }
        batch.sendInBackground();

    } //registerObservers



    /**
    * Reverses what was done in registerObservers method.
    */
    public void deregisterObservers()
    {
        //deregister all this tab's observers
        _obsManager.deregisterAllObservers();

    } //deregisterObservers


    /**
    * This class receives Observer updates triggered by a port.
    */
    class MyPortObserver implements INaviObserver
    {

        /**
         * The changed-property argument is not read. Every update re-reads the whole port:
         * workerRefresh runs in the worker's background step and updateControls runs in done.
         */
        public synchronized void update(final INaviObject obj,
            INaviObject key,
            CIMObserverProperty changeToBeRendered )
        {

            // Don't do anything if page is not initialized yet
            if ( (!_isInitialized) || (obj == null))
            {
                return;
            }

            FxCoreSwingWorker worker = new FxCoreSwingWorker()
            {
                public Object doInBackground()
                {
                    workerRefresh(obj);
                    return null;
                }

                public void done()
                {
                    updateControls();
                }
            };
            worker.execute();
        }

        /*
        ** This is where page must go to get updated data.
        ** This method is synchronized.
        */
        synchronized void workerRefresh(INaviObject obj)
        {
            // A new SPPort is built from the notified object and matched against this tab's ports
            // with compareTo equal to zero. A notification for a port that is not listed changes
            // nothing.
            JEV_SPPort tmpPort = JEV_SPPortFactory.Create(obj);

            _updatedSPPort = new SPPort(_spDlg._objectSubSystem, tmpPort);

            for ( int i = 0; i < _myPorts.size(); i++)
            {

                // On a match, the port is refreshed and its cached speed, auto-negotiate flag and,
                // on 6.22.0 or later, requested speed are overwritten at that index.
                if (_updatedSPPort.compareTo((SPPort)_myPorts.get(i)) == 0)
                {
                    // Refresh updated SP port data
                    _updatedSPPort.refresh();

                    // Get updated parameters
                    _actualPortSpeeds[i] = _updatedSPPort.
                            getCurrentPortSpeedAsString();
                    _isAutoNegotiateEnabled[i] = _updatedSPPort.
                       isAutoNegotiateEnabled();
                    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                        _updatedSPPort.getPortWrapper().getNaviObject(),
                        "6.22.0"))
                    {
                        // Get the same information from RequestedSpeed property
                        try
                        {
                            JEV_SPPort spPort = _updatedSPPort.getPortWrapper();
                            _lRequestedSpeed[i] = spPort.RequestedSpeed();
                        }
                        catch (Exception ex)
                        {
                            _logger.error(ex.toString(),"SpPropertiesSpeedTab","workerRefresh");
                        }
                    }
                }
            }
        }

        /* Disable for the Change event and enable for the other event.
        ** This method gets invoked on the event dispatching thread and is not
        ** synchronized!  Access to any SP Ports will need to be protected.
        */
        void updateControls()
        {

            // The listener is disabled so that the setSelectedItem calls below are not taken as
            // user edits.
            _speedTabModifiedActionListenerEnabled = false;

            for ( int i = 0; i < _myPorts.size(); i++)
            {

                SPPort sPPort = (SPPort)_myPorts.get(i);

                if (_actualPortSpeeds[i] == null)
                {
                    continue;
                }

                actualSpeed[i].setText(_actualPortSpeeds[i]);

                // A port type 2 port with a manual speed whose actual speed is "0" re-arms the
                // flag used by onSelected.
                if ((_portType == 2) &&
                     (_isAutoNegotiateEnabled[i] == false) &&
                     (_actualPortSpeeds[i].equalsIgnoreCase(ZEROSPEED)))
                {
                    _showInitialPortSpeedWarning = true;
                }

                // A manual, non-zero speed selects the requested or actual speed. Auto-negotiate,
                // or a manual speed that reads "0", selects the "auto" entry instead. For example,
                // a manual port reporting "0" has its combo set to "auto".
                if ( (_isAutoNegotiateEnabled[i] == false) &&
                     (!_actualPortSpeeds[i].equalsIgnoreCase(ZEROSPEED)) )
                {
                    if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
                        sPPort.getPortWrapper().getNaviObject(),
                        "6.22.0"))
                    {
                        _speedCombo[i].setSelectedItem(
                            SPPort.getDisplaySpeed(_lRequestedSpeed[i], _portType));
                    }
                    else
                    {
                        _speedCombo[i].setSelectedItem(
                            _actualPortSpeeds[i]);
                    }
                }
                else
                {
                    _speedCombo[i].setSelectedItem(
                        _rscMgr.getString("SP_STR_PORT_SPEED_AUTO"));
                }
            } //for
            // Re-enabled only after every combo has been reselected.
            _speedTabModifiedActionListenerEnabled = true;

        } //updateControls()

    } //class MyPortObserver

    private SubsystemInfo _subsysInfo = new SubsystemInfo();

    /* Reference to the SPProperties Dialog */
    private SpPropertiesDialog _spDlg = null;
    /**
     * Filled by _getLogger, which the constructor calls before anything can fail.
     */
    private IFxCoreLogger _logger = null;

    private JPanel[] _portPanel;
    private JComboBox[] _speedCombo;

    /**
     * The ports of this SP and type. Its index is shared by _portPanel, _speedCombo, actualSpeed
     * and the three cached arrays.
     */
    private ArrayList _myPorts = new ArrayList();
    private static ArrayList _allPorts = new ArrayList();
    /**
     * Holds every observer registered in registerObservers, and deregisterObservers removes all of
     * them at once.
     */
    private ObserverManager _obsManager = new ObserverManager();

    private MyPortObserver _myPortObserver = null;

    /**
     * Current speed text per port, null until it is loaded.
     */
    private String[] _actualPortSpeeds = null;

    private boolean[] _isAutoNegotiateEnabled = null;

    /**
     * Used as the reference speed only when the port's CIMOM is 6.22.0 or later.
     */
    private long[] _lRequestedSpeed = null; //RequestedSpeed is used for cimom
                                               // supports it.

    private boolean _speedTabModifiedActionListenerEnabled = true;

    /**
     * Overwritten by each workerRefresh call with the port built from the latest notification.
     */
    private SPPort _updatedSPPort = null;

    /**
     * Compared case-insensitively with a port's current speed string.
     */
    private final String ZEROSPEED = "0";
    /**
     * Set by populateData or updateControls, and read only by onSelected.
     */
    private boolean _showInitialPortSpeedWarning = false;
    /**
     * Cleared after the initial warning is shown, or when Apply shows its own warning.
     */
    private boolean _firstPass = true;

    // Indicate whether page is initialized or not.
    private boolean _isInitialized = false;
    /**
     * Set only by the combo listener. GetChanges returns an empty string while it is false.
     */
    private boolean _isPageDirty = false;

    //  Only respond to actionListener events while the data is not being populated.
    private boolean _fireActionList = true;

    /* Ports must only be of this port type. */
    private int _portType = 0;

    /**
     * Main resource bundle, used for labels, the "auto" entry and the not-applicable entry.
     */
    private JNfxResourceManager _rscMgr = null;
    /**
     * Supplies the port type 2 warning texts used in onSelected and Apply.
     */
    private JNfxResourceManager _iscsiRscMgr = null;

    /**
     * Taken from the dialog and used for the SP's "DeviceSuffix" value and the subsystem check.
     */
    private SpPropertiesUtility _spUtil = null;

    BorderLayout borderLayout1 = new BorderLayout();
    TitledBorder titledBorder1;
    Border border1;
    Component vertRigid = Box.createRigidArea(new Dimension(0, 10));
    /**
     * Filled in jbInit with the port, actual-speed and selected-speed labels on the west, center
     * and east.
     */
    JPanel headerPanel = new JPanel();
    JPanel innerPanel = new JPanel();
    JLabel portLabel;
    JLabel actualSpeedLabel;
    JLabel selectedSpeedLabel;
    /**
     * One label per port, created in _createPortPanels and updated by updateControls.
     */
    JLabel[] actualSpeed;

    Border border2;


} //SpPropertiesSpeedTab
