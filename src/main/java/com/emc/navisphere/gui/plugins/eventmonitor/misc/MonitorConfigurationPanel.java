/*
 * Lets the user choose which systems to monitor, using a two-table selection panel (available and
 * selected) plus a host-name field or IP control with an add button for entering a system
 * directly. The owner calls setData with the candidate and already-selected host lists, then
 * populateControls, which builds both table models, fills them with one row per distinct host name
 * and attaches the input listeners. setData must come first because the fill loops iterate those
 * lists. Adding by name or IP validates the input, checks it against the available table, moves
 * the matching row into the selected table and marks the parent dialog modified. The lists given
 * to setData stay as a baseline, and getDirectoryChanges and buildConfirmationString compare the
 * current table rows against them to report additions and removals.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.plugins.utilities.ipControl;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Acts as the selection panel's listener, so moves between the two tables reach fireChange and
 * mark the dialog modified.
 */
public class MonitorConfigurationPanel extends JNfxPanel implements
        JNfxSelectionPanelListener
{
    /**
     * Table views taken from the selection panel in _setupSelectionPanel; both stay null until
     * populateControls runs.
     */
    private JNfxTable jTableAvailableSystems = null;

    private JNfxTable jTableSelectedSystems = null;

    /**
     * Models built in _initializeControls; each row's item data is a HostInfo, which every lookup
     * in this class casts back from getItemData.
     */
    private JNfxTableModel _availableSystemsTableModel = null;

    private JNfxTableModel _selectedSystemsTableModel = null;

    /**
     * Dialog whose modified flag is set after each successful add and on each selection-panel
     * change.
     */
    private JNfxDialog _parentDlg = null;

    private JNfxResourceManager _rscMgr = null;

    /**
     * Platform line separator appended after each host line in the confirmation text.
     */
    private String _strNewLine = null;

    /**
     * One empty string per address group, passed to setIpAddress to clear the IP control after an
     * add or when switching to name entry.
     */
    private static final String[] BLANK_IPADDRESS =
    { "", "", "", "" };

    /**
     * Candidate hosts given to setData; they fill the available table and later serve as the
     * baseline for detecting removals.
     */
    private ArrayList<HostInfo> _choiceList = null;

    /**
     * Hosts already selected when setData was called; they fill the selected table and serve as
     * the baseline for detecting additions.
     */
    private ArrayList<HostInfo> _selectedList = null;

    /**
     * Created at field initialization with this panel as its listener, so fireChange and
     * firePreChange receive its change callbacks.
     */
    private JNfxSelectionPanel _selectionPanel = new JNfxSelectionPanel(this);

    Border border1;

    TitledBorder titledBorderConfigureDirectory;

    BorderLayout borderLayout2 = new BorderLayout();

    BorderLayout borderLayoutConfigure = new BorderLayout();

    BorderLayout borderLayout12 = new BorderLayout();

    JPanel jPanelConfigureDirectory = new JPanel();

    JPanel jPanelAddNodeContainer = new JPanel();

    JPanel jLabelPanel = new JPanel();

    JLabel jLabelIPAddressToAdd = new JLabel();

    ButtonGroup hostInputGroup = new ButtonGroup();

    JLabel jLabelHostToAdd = new JLabel();

    JPanel jPanelHostAddLabelContainer = new JPanel();

    JPanel jPanelHostLabelNode = new JPanel();

    JRadioButton jRadioButtonName = new JRadioButton();

    JRadioButton jRadioButtonIP = new JRadioButton();

    JPanel jPanelIPLabelNode = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    BorderLayout borderLayout3 = new BorderLayout();

    BorderLayout borderLayout4 = new BorderLayout();

    GridLayout gridLayout1 = new GridLayout();

    JPanel jControlContainer = new JPanel();

    BorderLayout borderLayout5 = new BorderLayout();

    BorderLayout borderLayout6 = new BorderLayout();

    JPanel jPanelHostAddControlContainer = new JPanel();

    JButton jButtonAddNode = new JButton();

    ipControl ipControlNodeAddress = new ipControl();

    JPanel jDataPanel = new JPanel();

    BorderLayout borderLayHostAddDataContainer = new BorderLayout();

    JPanel jPanelHostAddDatalContainer = new JPanel();

    JTextField jHostNameText = new JTextField();

    JPanel jHostNamePanel = new JPanel();

    JPanel jHostIPPanel = new JPanel();

    /**
     * Helper used in IP mode to map an address to an event-server host name and from there to that
     * host's subsystem.
     */
    private EmUtil _emu = null;

    /**
     * Any exception from building the layout is only logged, so the caller gets a panel that may
     * be partly built instead of an error.
     */
    public MonitorConfigurationPanel(JNfxDialog dialog)
    {
        super();

        try
        {
            _parentDlg = dialog;
            _strNewLine = System.getProperty("line.separator");
            _emu = new EmUtil();
            jbInit();

        }
        catch (Exception e)
        {
            _handleException(e, "Constructor");
        }
    }

    /**
     * Only stores the references; nothing is shown until populateControls runs, and the lists are
     * held rather than copied, so later diffs compare against whatever the caller's lists then
     * contain.
     */
    public void setData(ArrayList<HostInfo> choices,
            ArrayList<HostInfo> selected)
    {
        _choiceList = choices;
        _selectedList = selected;
    }

    /**
     * Logs the exception message under this class and method name and swallows it; every caller
     * carries on after it returns.
     */
    private void _handleException(Exception e, String method)
    {
        JNfxLog.ERROR("caught exception " + e.getMessage(),
                "MonitorConfigurationPanel." + method);
        return;
    }

    /**
     * Builds the static layout only; table models and the listeners for the add button and key
     * input are attached later in _initializeControls. The name radio button starts selected,
     * which is why the host field starts editable and the IP control disabled.
     */
    void jbInit() throws Exception
    {
        // get the resource manager
        _rscMgr = new JNfxResourceManager("EventMonitorRsc");

        border1 = BorderFactory.createEmptyBorder(5, 5, 5, 5);

        titledBorderConfigureDirectory = new TitledBorder(BorderFactory
                .createEtchedBorder(Color.white, new Color(134, 134, 134)),
                _rscMgr
                        .getString("CONFIGURE_MONITOR_HOST_SELECT_SYSTEMS_LABEL"));

        jRadioButtonName.setSelected(true);
        jRadioButtonName.setMnemonic(_rscMgr.getString("MNEMONIC_N_STR")
                .charAt(0));
        jRadioButtonName.setText(_rscMgr
                .getString("CONFIGURE_MONITOR_HOST_SYSTEM_NAME"));
        this.setLayout(borderLayout2);
        this.setBorder(border1);

        jPanelHostLabelNode.setLayout(borderLayout3);
        jLabelHostToAdd.setText(_rscMgr
                .getString("CONFIGURE_MONITOR_HOST_SYSTEM_NAME"));

        jPanelHostAddLabelContainer.setLayout(borderLayout1);
        jPanelConfigureDirectory.setLayout(borderLayoutConfigure);
        jPanelAddNodeContainer.setBorder(titledBorderConfigureDirectory);

        jRadioButtonName.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jRadioButton_actionPerformed(e);
            }
        });

        jRadioButtonIP.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jRadioButton_actionPerformed(e);
            }
        });

        jRadioButtonIP.setMnemonic(_rscMgr.getString("MNEMONIC_I_STR")
                .charAt(0));
        jRadioButtonIP.setText(_rscMgr
                .getString("CONFIGURE_MONITOR_HOST_SYSTEM_IP_LABEL"));
        jPanelIPLabelNode.setLayout(borderLayout4);
        gridLayout1.setColumns(3);
        jControlContainer.setLayout(borderLayout5);
        jButtonAddNode.setFont(new java.awt.Font("Dialog", 1, 16));
        jButtonAddNode.setIcon(_rscMgr.getIcon("JNFX_ICON_RIGHT_ARROW"));

        ipControlNodeAddress.setPreferredSize(new Dimension(184, 29));
        ipControlNodeAddress.setControlEnabled(jRadioButtonIP.isSelected());

        jDataPanel.setLayout(new BorderLayout());
        jPanelHostAddDatalContainer.setLayout(borderLayHostAddDataContainer);

        jHostNameText.setForeground(Color.black);
        jHostNameText.setMinimumSize(new Dimension(184, 17));
        jHostNameText.setRequestFocusEnabled(true);
        jHostNameText.setMargin(new Insets(0, 0, 0, 0));
        jHostNameText.setEditable(jRadioButtonName.isSelected());
        jHostNamePanel.setLayout(new BorderLayout());
        jHostIPPanel.setLayout(new BorderLayout());
        // Putting both radio buttons in one group makes them exclusive, so exactly one input mode
        // is active at a time.
        hostInputGroup.add(jRadioButtonName);
        hostInputGroup.add(jRadioButtonIP);

        this.add(jPanelConfigureDirectory, BorderLayout.CENTER);
        jLabelIPAddressToAdd.setText(_rscMgr
                .getString("CONFIGURE_MONITOR_HOST_SYSTEM_IP_LABEL"));

        jLabelPanel.setLayout(new BorderLayout());
        jLabelPanel.add(jPanelHostAddLabelContainer, BorderLayout.WEST);

        // A left-aligned flow with 15-pixel gaps lays out the radio-button column, the input
        // fields and the add button side by side in that order.
        jPanelAddNodeContainer.setLayout(new FlowLayout(FlowLayout.LEFT, 15, 0));
        jPanelAddNodeContainer.add(jLabelPanel);
        jPanelConfigureDirectory.add(jPanelAddNodeContainer,
                java.awt.BorderLayout.NORTH);

        jPanelConfigureDirectory.add(_selectionPanel,
                java.awt.BorderLayout.CENTER);
        _selectionPanel.setPreferredSize(new Dimension(440, 150));
        // The filter combo boxes and their labels are both hidden and disabled, so the filter
        // controls are unavailable in this panel.
        _selectionPanel.getFilterByCombobox().setEnabled(false);
        _selectionPanel.getFilterByCombobox().setVisible(false);
        _selectionPanel.getFilterForCombobox().setEnabled(false);
        _selectionPanel.getFilterForCombobox().setVisible(false);

        _selectionPanel.getFilterByLabel().setVisible(false);
        _selectionPanel.getFilterByLabel().setEnabled(false);
        _selectionPanel.getFilterForLabel().setVisible(false);
        _selectionPanel.getFilterForLabel().setEnabled(false);

        jPanelHostAddLabelContainer.add(jPanelHostLabelNode,
                java.awt.BorderLayout.NORTH);
        jPanelHostLabelNode.add(jRadioButtonName, java.awt.BorderLayout.NORTH);
        jPanelHostAddLabelContainer.add(jPanelIPLabelNode,
                java.awt.BorderLayout.CENTER);

        jPanelIPLabelNode.add(jRadioButtonIP, java.awt.BorderLayout.NORTH);

        // With the default name selection this branch requests focus for the host name field.
        if (!jRadioButtonIP.isSelected())
        {
            jHostNameText.requestFocusInWindow();
        }
        else
        {
            ipControlNodeAddress.requestFocus();
        }

        jControlContainer.add(jPanelHostAddControlContainer,
                java.awt.BorderLayout.NORTH);
        jPanelHostAddControlContainer.add(jButtonAddNode, null);
        jPanelHostAddDatalContainer.add(jHostNamePanel,
                java.awt.BorderLayout.NORTH);
        jHostNamePanel.add(jHostNameText, java.awt.BorderLayout.CENTER);
        jPanelHostAddDatalContainer.add(jHostIPPanel,
                java.awt.BorderLayout.CENTER);
        jHostIPPanel.add(ipControlNodeAddress, java.awt.BorderLayout.NORTH);
        jDataPanel.add(jPanelHostAddDatalContainer, java.awt.BorderLayout.WEST);
        jPanelAddNodeContainer.add(jDataPanel);
        jPanelAddNodeContainer.add(jControlContainer);
    }

    /**
     * Shared handler for both radio buttons: enables the input that matches the selected mode and
     * disables the other. Switching to name mode blanks the IP control and switching to IP mode
     * empties the host name field, so stale input from the other mode cannot be added.
     */
    void jRadioButton_actionPerformed(ActionEvent e)
    {
        ipControlNodeAddress.setControlEnabled(jRadioButtonIP.isSelected());
        jHostNameText.setEditable(jRadioButtonName.isSelected());
        if (!jRadioButtonIP.isSelected())
        {
            ipControlNodeAddress.setIpAddress(BLANK_IPADDRESS);
            jHostNameText.requestFocusInWindow();
        }
        else if (!jRadioButtonName.isSelected())
        {
            jHostNameText.setText(new String(""));
            ipControlNodeAddress.requestFocus();
        }
    }

    /**
     * Turns off both radio buttons, both inputs and the add button, so no system can be typed in
     * and added from this panel.
     */
    protected void _disbleControls()
    {
        jRadioButtonIP.setEnabled(false);
        jRadioButtonName.setEnabled(false);
        ipControlNodeAddress.setControlEnabled(false);
        jHostNameText.setEnabled(false);
        jButtonAddNode.setEnabled(false);
    }

    /**
     * Creates fresh table models, fills them through _setupSelectionPanel and attaches the
     * add-button and key listeners. A failure while filling is logged and the rest of the setup
     * still runs. Call it once: each call adds another action listener to the add button.
     */
    private void _initializeControls()
    {
        // this method can potentially raise an exception
        _availableSystemsTableModel = new JNfxTableModel();
        _availableSystemsTableModel.setHeader(new String[]
        { _rscMgr.getString("CONFIGURE_MONITOR_HOST_NAME_HEADER") });

        _selectedSystemsTableModel = new JNfxTableModel();
        _selectedSystemsTableModel.setHeader(new String[]
        { _rscMgr.getString("CONFIGURE_MONITOR_HOST_NAME_HEADER") });

        try
        {
            _setupSelectionPanel();
        }
        catch (Exception e)
        {
            _handleException(e, "_initializeControls");
        }

        jTableAvailableSystems.setColWidth(0, 450);
        jTableSelectedSystems.setColWidth(0, 450);

        // The wait cursor is shown only while the add runs; validation failures return normally,
        // so the default cursor is restored on those paths too.
        jButtonAddNode.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                jButtonAddNode_actionPerformed(e);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Revalidates the address on each key release: a complete, in-range address enables the
        // add button and Enter then adds it directly, anything else disables the button. For
        // example '10.1.1' keeps it disabled until the fourth group is typed.
        ipControlNodeAddress.setKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                if (_validateIP(4))
                {
                    jButtonAddNode.setEnabled(true);
                    if (KeyEvent.VK_ENTER == e.getKeyCode())
                    {
                        _findSystemByIPAddress();
                    }
                }
                else
                {
                    jButtonAddNode.setEnabled(false);
                }
            }
        });

        // Only enables the button once the trimmed name is non-blank; disabling happens after a
        // successful add or from the IP listener.
        jHostNameText.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                if (!jHostNameText.getText().trim().equals(""))
                {
                    jButtonAddNode.setEnabled(true);
                }
            }
        });
    }

    /**
     * Binds the models and titles to the selection panel, then fills the selected table from
     * _selectedList and the available table from _choiceList. Rows are keyed by host name: an
     * entry whose name already has a row in the same table is skipped, so two HostInfo objects
     * named hostA give one row. The two lists are not checked against each other, so a host
     * present in both appears in both tables.
     */
    void _setupSelectionPanel() throws Exception
    {
        jTableAvailableSystems = _selectionPanel.getAvailableTable();
        jTableSelectedSystems = _selectionPanel.getSelectedTable();
        _selectionPanel
                .setAvailableTableTitle(_rscMgr
                        .getString("CONFIGURE_MONITOR_HOST_AVAILABLE_SYSTEMS_LABEL"));
        _selectionPanel
                .setSelectedTableTitle(_rscMgr
                        .getString("CONFIGURE_MONITOR_HOST_SELECTED_SYSTEMS_LABEL"));
        _selectionPanel.setSelectionPanelTitle("");
        _selectionPanel.setAvailableTableModel(_availableSystemsTableModel);
        _selectionPanel.setSelectedTableModel(_selectedSystemsTableModel);
        _selectionPanel.getAvailableClearButton().setVisible(true);

        for (HostInfo hostInfo : _selectedList)
        {
            int rowIndex = _getRowIndexOfSystem(hostInfo,
                    _selectedSystemsTableModel);
            if (-1 == rowIndex)
            {
                // The row shows the host name and carries the HostInfo itself as item data.
                _selectedSystemsTableModel.addRow(new String[]
                { hostInfo.getHostName() }, hostInfo);
            }
        }

        for (HostInfo hostInfo : _choiceList)
        {
            int rowIndex = _getRowIndexOfSystem(hostInfo,
                    _availableSystemsTableModel);
            if (-1 == rowIndex)
            {
                _availableSystemsTableModel.addRow(new String[]
                { hostInfo.getHostName() }, hostInfo);
            }
        }
    }

    /**
     * Invoked when the selection panel signals that a change has occurred.
     */
    public void fireChange()
    {
        // Any move the selection panel reports marks the dialog modified, with no check whether
        // the tables now differ from the baseline lists.
        _parentDlg.setModifiedFlag(true);
    }

    /**
     * Invoked before a change,implementor may decline to allow the change to
     * happen.
     * 
     * @param changeId
     *            The change constant from JNfxSelectionPanel
     * @return boolean - true to allow the change, false to prevent it
     */
    public boolean firePreChange(int changeId)
    {
        return true;
    }

    /**
     * Entry point the owner calls after setData; shows a wait cursor while the tables are built
     * and filled, logs any exception and resets the cursor in either case.
     */
    public void populateControls()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try
        {
            _initializeControls();
        }
        catch (Exception e)
        {
            _handleException(e, "populateControls");
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Both the add button and Enter in the IP control route here; the called method handles name
     * entry as well as IP entry.
     */
    void jButtonAddNode_actionPerformed(ActionEvent e)
    {
        _findSystemByIPAddress();
    }

    /**
     * Adds the typed system to the selected table: refuse when the available table is empty,
     * validate the input for the current mode, reject it if a selected row already has that name,
     * require a match in the available table (either of a row's addresses in IP mode, the host
     * name in name mode), then move the matching row across or, failing that, append a new row.
     * Each success clears both inputs, disables the add button and marks the dialog modified; each
     * validation failure shows an error and returns with the tables unchanged.
     */
    private void _findSystemByIPAddress()
    {
        int validationResult;
        // With no available rows nothing can match, so an explanatory error is shown up front
        // instead of a mismatch message.
        if (_availableSystemsTableModel.getRowCount() == 0)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr
                    .getString("MENU_EMSA_NO_ARRAYS"), _rscMgr
                    .getString("CONFIGURE_MONITOR_TITLE"));
            return;
        }

        // if the address is non null, then make sure that its legal and is not
        // already added.
        String input = null;

        if (jRadioButtonIP.isSelected())
        {
            // _validateIPFormat returns the normalized address or an empty string after showing
            // its own error, so an empty result just ends here.
            input = _validateIPFormat(4);
            if (input.length() == 0)
            {
                return;
            }
            // The duplicate check compares the address with the host names of the selected rows.
            validationResult = _getRowIndexOfSystem(input,
                    _selectedSystemsTableModel);
            if (validationResult != -1)
            {
                JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("CONFIGURE_MONITOR_IP_ADDED"), _rscMgr
                        .getString("CONFIGURE_MONITOR_TITLE"));

                ipControlNodeAddress.requestFocus();
                return;
            }
            else
            {
                // before adding this to our selected list we must make sure
                // that such an IP is available in the list that was passed to
                // us
                boolean found = false;
                for (int i = 0; i < _availableSystemsTableModel.getRowCount(); i++)
                {
                    // Casts the item data back to HostInfo to read its IP string.
                    String[] ipAddress = getIPAddress(((HostInfo) _availableSystemsTableModel
                            .getItemData(i)).getIP());
                    if ((ipAddress != null) && (ipAddress.length > 0))
                    {
                        if (ipAddress.length > 1) // 2 IP
                        {
                            if (((!ipAddress[0].isEmpty()) && (ipAddress[0]
                                    .compareTo(input) == 0))
                                    || ((!ipAddress[1].isEmpty()) && (ipAddress[1]
                                            .compareTo(input) == 0)))
                            {
                                found = true;
                                break;
                            }
                        }
                        else if ((ipAddress.length == 1)
                                && (!ipAddress[0].isEmpty())
                                && (ipAddress[0].compareTo(input) == 0))
                        // 1 IP
                        {
                            found = true;
                            break;
                        }
                    }
                }
                // An address that belongs to no available row is rejected here, before any table
                // changes.
                if (!found)
                {
                    JNfxMessageBox.showErrorMessage(_rscMgr
                            .getString("CONFIGURE_MONITOR_IP_NOT_MATCH"),
                            _rscMgr.getString("CONFIGURE_MONITOR_TITLE"));

                    ipControlNodeAddress.requestFocus();
                    return;
                }
            }
        }
        else
        {
            // in this case just see if there is a host by such a name
            input = jHostNameText.getText();
            // The raw field text is used untrimmed, and every comparison below is exact and
            // case-sensitive.
            validationResult = _getRowIndexOfSystem(input,
                    _selectedSystemsTableModel);

            // A name that is already selected is refused with an error rather than highlighting
            // its existing row.
            if (validationResult != -1)
            {
                JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("CONFIGURE_MONITOR_NAME_ADDED"), _rscMgr
                        .getString("CONFIGURE_MONITOR_TITLE"));

                jHostNameText.requestFocus();
                return;
            }
            else
            {
                // check for existance in available list.
                int cnt = _availableSystemsTableModel.getRowCount();
                boolean found = false;
                // Linear scan for an exact host-name match among the available rows.
                for (int i = 0; i < cnt; ++i)
                {
                    if (((HostInfo) _availableSystemsTableModel.getItemData(i))
                            .getHostName().compareTo(input) == 0)
                    {
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    JNfxMessageBox.showErrorMessage(_rscMgr
                            .getString("CONFIGURE_MONITOR_NAME_NOT_MATCH"),
                            _rscMgr.getString("CONFIGURE_MONITOR_TITLE"));

                    jHostNameText.requestFocus();
                    return;
                }
            }

        }

        // Three outcomes follow: a row with this name is already selected, a matching available
        // row is moved across, or a new row is appended; each ends by clearing both inputs,
        // disabling the add button and flagging the dialog modified.
        if (input != null && input.length() > 0)
        {
            int rowIndex = _getRowIndexOfSystem(input,
                    _selectedSystemsTableModel);

            if (-1 != rowIndex)
            {
                jTableSelectedSystems.setRowSelectionInterval(rowIndex,
                        rowIndex);
                ipControlNodeAddress.setIpAddress(BLANK_IPADDRESS);
                ipControlNodeAddress.invalidate();
                jHostNameText.setText(new String(""));
                jButtonAddNode.setEnabled(false);
                _parentDlg.setModifiedFlag(true);
                return;
            }

            // _moveSystemIfPresent moves the matching available row; the moved row is highlighted
            // only when a selected row's host name equals the input.
            if (_moveSystemIfPresent(input))
            {
                int nPos = _getRowIndexOfSystem(input, _selectedSystemsTableModel);
                if (nPos != -1)
                    jTableSelectedSystems.setRowSelectionInterval(nPos, nPos);
                ipControlNodeAddress.setIpAddress(BLANK_IPADDRESS);
                ipControlNodeAddress.invalidate();
                jHostNameText.setText(new String(""));
                jButtonAddNode.setEnabled(false);
                _parentDlg.setModifiedFlag(true);
                return;
            }

            // Reached when _moveSystemIfPresent moves nothing, as in IP mode when no event-server
            // host or matching subsystem is found for the address or the lookup throws; the input
            // itself then becomes a new selected row.
            int nPos = _getRowIndexOfSystem(input, _selectedSystemsTableModel);
            if (nPos != -1)
                jTableSelectedSystems.setRowSelectionInterval(nPos, nPos);
            else
            {
                HostInfo newInfo = new HostInfo(input);

                _selectedSystemsTableModel.addRow(new String[]
                { newInfo.getHostName() }, newInfo);

                // look for this one now in selected table
                int newRowIndex = _getRowIndexOfSystem(input,
                        _selectedSystemsTableModel);

                if (-1 !=  newRowIndex)
                {
                    jTableSelectedSystems.setRowSelectionInterval(newRowIndex,
                            newRowIndex);
                }
            }

            ipControlNodeAddress.setIpAddress(BLANK_IPADDRESS);
            ipControlNodeAddress.invalidate();
            jHostNameText.setText(new String(""));
            jButtonAddNode.setEnabled(false);
            _parentDlg.setModifiedFlag(true);
        }
    }

    /**
     * _validateIPFormat
     * 
     * validates the IP address format
     * 
     * @param addrLen - number of groups
     * 
     * @return string - IP address if format is fine, or empty (empty is failure
     *         indicator)
     */
    private String _validateIPFormat(int addrLen)
    {
        // The empty retVal is the failure signal and is replaced only when exactly addrLen groups
        // parsed without error.
        String retVal = "";
        StringTokenizer st;
        boolean error = false;
        int groupCount = 0;
        String newIP = "";

        // A blank control is reported at once rather than parsed.
        if (ipControlNodeAddress.getIpAddress().length() == 0)
        {
            JNfxMessageBox.showErrorMessage(_rscMgr
                    .getString("CONFIGURE_MONITOR_INVALID_IP"), _rscMgr
                    .getString("CONFIGURE_MONITOR_TITLE"));
            ipControlNodeAddress.requestFocus();
            return retVal;
        }

        st = new StringTokenizer(ipControlNodeAddress.getIpAddress(), ".");

        while (st.hasMoreTokens())
        {
            int group = 0;
            ++groupCount;

            try
            {
                // make sure a number was entered
                group = Integer.parseInt(st.nextToken());
            }
            catch (java.lang.NumberFormatException numExcp)
            {
                // A non-numeric group stops the scan, and error is set so the group-count branch
                // below does not show a second message.
                JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("CONFIGURE_MONITOR_IP_NOT_NUMERIC"),
                        _rscMgr.getString("CONFIGURE_MONITOR_TITLE"));

                error = true;
                ipControlNodeAddress.requestFocus();
                break;
            }
            if (groupCount <= 3)
            {
                // make sure entry is within range
                // limit is 0-255

                if (group < 0 || group > 255)
                {
                    JNfxMessageBox.showErrorMessage(_rscMgr
                            .getString("CONFIGURE_MONITOR_INVALID_IP"),
                            _rscMgr.getString("CONFIGURE_MONITOR_TITLE"));
                    error = true;
                    ipControlNodeAddress.requestFocus();
                    break;
                }

            }
            else
            // last one
            {
                if (group < 1 || group > 254)
                {
                    JNfxMessageBox.showErrorMessage(_rscMgr
                            .getString("CONFIGURE_MONITOR_INVALID_IP"),
                            _rscMgr.getString("CONFIGURE_MONITOR_TITLE"));
                    error = true;
                    ipControlNodeAddress.requestFocus();
                    break;
                }

            }

            // if we get here then we have a valid address group
            newIP += Integer.toString(group);
            // Dots go only between the first addrLen groups; extra groups are still counted, so
            // five groups give groupCount 5 and the length check below rejects them.
            if (groupCount < addrLen)
            {
                newIP += ".";
            }
        }

        // all groups present
        if (groupCount == addrLen)
        {
            if (!error)
            {
                retVal = newIP;
            }

        }
        else
        {
            // After a parse or range error the message was already shown, so this branch only
            // reports a wrong group count, such as three groups in '10.1.1'.
            if (!error) // invalid IP found above, so dont show error
            {
                JNfxMessageBox.showErrorMessage(_rscMgr
                        .getString("CONFIGURE_MONITOR_INVALID_IP"), _rscMgr
                        .getString("CONFIGURE_MONITOR_TITLE"));
                ipControlNodeAddress.requestFocus();
            }
        }

        return retVal;

    }

    /**
     * validate ip
     * 
     * makes sure that the IP address format is ok.
     *
     * @param addrLen - number of groups
     */

    private boolean _validateIP(int addrLen)
    {

        // Same parsing and ranges as _validateIPFormat but without messages or focus changes, so
        // it can run on every keystroke; it is true only for exactly addrLen valid groups.
        boolean isValid = false;

        StringTokenizer st;
        int groupCount = 0;

        // An empty control is invalid, and the first group that fails to parse or is out of range
        // returns false without looking at the rest.
        if (ipControlNodeAddress.getIpAddress().length() == 0)
        {
            return isValid;
        }

        st = new StringTokenizer(ipControlNodeAddress.getIpAddress(), ".");

        while (st.hasMoreTokens())
        {
            int group = 0;
            ++groupCount;

            try
            {
                // make sure a number was entered
                group = Integer.parseInt(st.nextToken());
            }
            catch (java.lang.NumberFormatException e)
            {
                return isValid;
            }
            if (groupCount <= 3)
            {
                // make sure entry is within range
                // limit is 0-255

                if (group < 0 || group > 255)
                {
                    return isValid;
                }

            }
            else
            // last one
            {
                if (group < 1 || group > 254)
                {
                    return isValid;
                }

            }
        }

        // valid only if all groups are present
        if (groupCount == addrLen)
        {
            isValid = true;
        }

        return isValid;

    }

    /**
     * Fills the caller's lists by comparing the current tables with the setData baseline: a
     * selected row whose HostInfo is not in _selectedList counts as added, and an available row
     * not in _choiceList counts as removed. Membership uses List.contains and therefore
     * HostInfo.equals, so rows built as new objects in _moveSystemIfPresent or from typed input
     * count as added unless equals treats them as equal. Results are appended to the given lists,
     * which are not cleared first.
     */
    public void getDirectoryChanges(ArrayList<HostInfo> addedSystems,
            ArrayList<HostInfo> removedSystems)
    {

        for (int index = 0; index < _selectedSystemsTableModel.getRowCount(); index++)
        {
            HostInfo newSystem = (HostInfo) _selectedSystemsTableModel
                    .getItemData(index);

            if (!_selectedList.contains(newSystem))
            { // detect any new selections
                addedSystems.add(newSystem);
            }
        }
        for (int index = 0; index < _availableSystemsTableModel.getRowCount(); index++)
        {
            HostInfo deletedSystem = (HostInfo) _availableSystemsTableModel
                    .getItemData(index);

            if (!_choiceList.contains(deletedSystem))
            { // detect any deletions
                removedSystems.add(deletedSystem);
            }
        }
    }

    public String[] getIPAddress(String ipAddress)
    {
        String result[] = null;
        if (ipAddress != null)
        {
            if (ipAddress.contains(","))
            {
                result = new String[2];
                result[0] = ipAddress.split(",")[0].trim();
                result[1] = ipAddress.split(",")[1].trim();
            }
            else
            {
                result = new String[1];
                result[0] = ipAddress;
            }
        }
        return result;
    }

    /**
     * Build a confirmation message string indicating the directory changes that
     * have been made. Do not build the string if you do not have to.
     * 
     * @return String - the confirmation string or null if no changes were made
     */
    public String buildConfirmationString()
    {
        // Uses the same added and removed rules as getDirectoryChanges. Each section header is
        // looked up only when its first host is found, so a null section means nothing to report
        // there; one added host and no removals yields the addition header, that host's formatted
        // line and a line separator.
        String resultString = null;
        String addedHostString = null;
        String removedHostString = null;

        for (int i = 0; i < _selectedSystemsTableModel.getRowCount(); i++)
        {
            HostInfo newHost = (HostInfo) _selectedSystemsTableModel
                    .getItemData(i);

            if (!_selectedList.contains(newHost))
            { // detect any new selections
                if (null == addedHostString)
                {
                    addedHostString = _rscMgr
                            .getString("CONFIGURE_MONITOR_HOST_ADDITION_CONFIRMATION_SUBSTRING");
                }
                // use the formatter to add in the host name
                String[] args =
                { newHost.getHostName() };
                // MONITOR_HOST_FMT is applied with the host name as its single argument.
                String hostText = MessageFormat.format(_rscMgr
                        .getString("MONITOR_HOST_FMT"), (Object[]) args);
                addedHostString += hostText + _strNewLine;
            }
        }

        for (int i = 0; i < _availableSystemsTableModel.getRowCount(); i++)
        {
            HostInfo deletedHost = (HostInfo) _availableSystemsTableModel
                    .getItemData(i);

            if (!_choiceList.contains(deletedHost))
            { // detect any deletions
                if (null == removedHostString)
                {
                    removedHostString = _rscMgr
                            .getString("CONFIGURE_MONITOR_HOST_REMOVAL_CONFIRMATION_SUBSTRING");
                }
                // use the formatter to add in the host name
                String[] args =
                { deletedHost.getHostName() };
                String hostText = MessageFormat.format(_rscMgr
                        .getString("MONITOR_HOST_FMT"), (Object[]) args);
                removedHostString += hostText + _strNewLine;
            }
        }

        // Additions come first; removals are appended after them, or stand alone when nothing was
        // added.
        resultString = addedHostString;

        if (null != removedHostString)
        {
            if (null != resultString)
            {
                resultString += removedHostString;
            }
            else
            {
                resultString = removedHostString;
            }
        }

        return resultString;
    }

    /**
     * Returns the first row whose HostInfo has the same host name as info, compared exactly and
     * case-sensitively, or -1 when none does; used to keep one row per name while filling the
     * tables.
     */
    private int _getRowIndexOfSystem(HostInfo info,
            JNfxTableModel jNfxSelectedTableModel)
    {
        int i = 0;
        for (i = 0; i < jNfxSelectedTableModel.getRowCount(); i++)
        {
            HostInfo item = (HostInfo) jNfxSelectedTableModel.getItemData(i);
            if (info.getHostName().compareTo(item.getHostName()) == 0)
                return i;
        }
        return -1;
    }

    /**
     * String form used for typed input: the same exact comparison against each row's host name,
     * first match or -1; in IP mode this compares an address with host names.
     */
    private int _getRowIndexOfSystem(String input,
            JNfxTableModel jNfxSelectedTableModel)
    {
        int i = 0;
        for (i = 0; i < jNfxSelectedTableModel.getRowCount(); i++)
        {
            if (((HostInfo) jNfxSelectedTableModel.getItemData(i)).getHostName()
                    .compareTo(input) == 0)
                return i;
        }
        return -1;
    }

    /**
     * Moves the first available row that matches the input into the selected table and returns
     * true, or returns false when no row matches. In name mode a match is an exact host-name match
     * and the row's own HostInfo is moved. In IP mode the address is resolved to an event-server
     * host name and then to its subsystem, and a row matches when its host name equals that
     * subsystem's Name property; the selected table then gets a row showing the address plus, when
     * the cluster has a second address, a row showing that peer, both carrying the row's host
     * name.
     */
    private boolean _moveSystemIfPresent(String input)
    {
        int cnt = _availableSystemsTableModel.getRowCount();
        for (int i = 0; i < cnt; ++i)
        {
            HostInfo hinfo = (HostInfo) _availableSystemsTableModel
                    .getItemData(i);

            if (jRadioButtonName.isSelected())
            {
                // if host name selected then just compare w/
                // host name
                if (hinfo.getHostName().compareTo(input) == 0)
                {
                    _selectedSystemsTableModel.addRow(new String[]
                    { hinfo.getHostName() }, hinfo);
                    _availableSystemsTableModel.removeRow(i);
                    return true;
                }
            }
            else
            if (jRadioButtonIP.isSelected())
            {

                // The lookup depends only on the input, so it gives the same answer for every row;
                // any exception is logged and the scan moves on to the next row.
                try
                {
                    // let's find the host with this IP
                    String hostname = _emu.getHostNameFromEvserverByIPAddress(input);

                    // skip hosts that have no evserver to process

                    if (hostname == null)
                    {
                        // A null host name means no event server reported the address; since the
                        // lookup repeats for each row, no row can match in that case.
                        continue;
                    }

                    // get subsystem for that host
                    INaviObject sys = TopLevelObjectManager
                            .getSubsystembyEmsa(_emu.getEmSaByHostName(hostname));

                    // The subsystem's Name property is what identifies the matching available row.
                    String subname = sys.getPropertyValueByName("Name");

                    // compare to hinfo.HostName
                    if (hinfo.getHostName().compareTo(subname) == 0)
                    {

                        HostInfo hostInfo = new HostInfo(
                                hinfo.getHostName(), input);

                        _selectedSystemsTableModel.addRow(new String[]
                        { input }, hostInfo);

                        // now add remaing peer's IP, if there is any
                        String peerIP = WizardUtilities.getCIMOMAddresses(sys
                                .getInstanceName().getCimomCluster());
                        String[] ipAddress = getIPAddress(peerIP);
                        if ((ipAddress != null) && (ipAddress.length > 1))
                        {
                            String otherIP = "";
                            // we have 2 cimoms, but if input is same as
                            // cluster, then take the other one
                            for (int j = 0; j < ipAddress.length; j++)
                            {
                                // Takes the first cluster address that differs from the input; if
                                // both equal it, otherIP stays empty and no peer row is added.
                                if (!ipAddress[j].equals(input))
                                {
                                    otherIP = ipAddress[j];
                                    break;
                                }
                            }
                            if (!otherIP.isEmpty())
                            {
                                hostInfo = new HostInfo(hinfo.getHostName(),
                                        otherIP);

                                _selectedSystemsTableModel.addRow(new String[]
                                { otherIP }, hostInfo);
                            }
                        }
                        // The available row is removed only after the selected rows are added, and
                        // the method returns at once, so the indices shifted by the removal are
                        // never used.
                        _availableSystemsTableModel.removeRow(i);
                        return true;

                    }

                }
                catch (Exception e)
                {
                    _handleException(e,
                            "MonitorConfigurationPanel::_moveSystemIfPresent");
                }
            }
        }
        return false;
    }

}
