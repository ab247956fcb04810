/*
 * Shows the power-saving state of a RAID group's disks: a summary line saying whether all disks
 * support power savings, and a sortable table with one row per disk giving name and icon,
 * qualified, eligible and spin state. The constructor only lays out the panels. The first
 * onSelected sets up the columns and fills the rows through the RaidGroupUtil shared by the parent
 * dialog, and later selections leave the table as it is. The Refresh button runs a background
 * worker that fetches the group and every disk in one batch request, then rebuilds the summary and
 * the rows in done(). The refresh reuses the disk list stored by populateData, so it depends on
 * the tab having been filled first.
 */
package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchGetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.GetInstanceRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class RaidGroupPowerSavingsDisksTab extends JPanel implements
        ActionListener {

    // Controls
    private JLabel _eligibleValue;
    /**
     * The disks from the last populateData; a refresh requests these same instance names again.
     */
    private INaviObject[] _diskObjs;
    private RaidGroupUtil _rgUtil; // Helper Class
    private JNfxResourceManager _rscMgr;
    private JNfxResourceManager _psRscMgr;
    /**
     * Set after the first selection so that the table is set up and filled only once.
     */
    private boolean _isInitialized = false;

    private RaidGroupPowerSavingsDialog _psDlg;
    private JNfxTable _diskTable = new JNfxTable(true);
    private JNfxTableModel _diskTableModel = new JNfxTableModel();
    private JButton _refreshButton;

    private String _psEnabled;
    private String _psDisabled;

    /**
     * Last value read from RaidGroupUtil; it chooses between _psEnabled and _psDisabled for the
     * summary.
     */
    private boolean _rgPSCapable;

    /**
     * Creates a RaidGroupPowerSavingsDisksTab
     */
    public RaidGroupPowerSavingsDisksTab(RaidGroupPowerSavingsDialog dlg) {
        // A null dialog throws here and the exception is only logged, so the panel keeps no
        // children.
        try {
            if (dlg == null)
                throw new Exception("Disk Tab creation Failed");

            _psDlg = dlg;
            // The helper comes from the dialog, which must have created it before this tab is
            // built.
            _rgUtil = dlg.rgUtil;

            jbInit();
        } catch (Exception e) {
            JNfxLog.handleException(e, "RaidGroupPowerSavingsDisksTab");
        }
    }

    private void jbInit() {
        // RGProperties supplies the disk health icons and PowerSavings supplies the text and state
        // icons.
        _rscMgr = new JNfxResourceManager("RGProperties");
        _psRscMgr = new JNfxResourceManager("PowerSavings");
        _psEnabled = _psRscMgr.getString("PS_STR_ALL_DISKS_SUPPORT_PS");
        _psDisabled = _psRscMgr.getString("PS_STR_DISKS_NOT_SUPPORT_PS");

        JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _eligibleValue = new JLabel();
        topPanel.add(_eligibleValue);
        topPanel.setBorder(new TitledBorder(BorderFactory
                .createEtchedBorder(Color.white, new Color(134, 134, 134)),
                _psRscMgr.getString("PS_STR_DISK_PS_SUMMARY")));

        _diskTable.setGridColor(java.awt.Color.white);

        JPanel tablePanel = new JPanel();
        tablePanel.setLayout(new BorderLayout());
        tablePanel.add(_diskTable.getComp(), BorderLayout.CENTER);
        tablePanel.setBorder(new TitledBorder(BorderFactory
                .createEtchedBorder(Color.white, new Color(134, 134, 134)),
                _psRscMgr.getString("PS_STR_DISK_PS_DETAILS")));

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        _refreshButton = new JButton(_psRscMgr.getString("PS_STR_REFRESH"));
        _refreshButton.addActionListener(this);
        buttonPanel.add(_refreshButton);

        this.setLayout(new BorderLayout());
        this.add(topPanel, BorderLayout.NORTH);
        this.add(tablePanel, BorderLayout.CENTER);
        this.add(buttonPanel, BorderLayout.SOUTH);

        // Initialize help for this component
        JNfxHelp help = JNfxHelp.getInstance();
        String helpContext = _psRscMgr.getString("PS_STR_RG_DISKS_HELP");

        // Help is registered only when the help instance exists and the context text is not empty.
        if (help != null && helpContext.length() > 0) {
            help.registerComponent(this, helpContext);
        } else
            JNfxLog.ERROR("Could not initialize help.",
                    "RaidGroupPowerSavingsDisksTab.jbInit()");
    }

    private void _initializeControls() {
        // The four headers match row indices 0 to 3 built in _getDiskInfo.
        String[] diskHdr = new String[] { _psRscMgr.getString("PS_STR_NAME"),
                _psRscMgr.getString("PS_STR_DISK_QUALIFIED"),
                _psRscMgr.getString("PS_STR_DISK_ELIGIBLE"),
                _psRscMgr.getString("PS_STR_STATE") };

        _diskTableModel.setHeader(diskHdr);
        _diskTable.setModel(_diskTableModel);
        _diskTable.setTableSortable();
        _diskTable.getColumnModel().getColumn(0).setMinWidth(150);

        // Both yes/no columns use DiskRenderer, which centres them and adds a tooltip to a No
        // cell.
        _diskTable.getColumnModel().getColumn(1)
                .setCellRenderer(new DiskRenderer());
        _diskTable.getColumnModel().getColumn(2)
                .setCellRenderer(new DiskRenderer());
    }

    /**
     * Indicates that the tab has been selected to populate data if this is the
     * first time its been clicked on
     */
    public void onSelected() {
        // Runs once; after that, only the Refresh button updates the table.
        if (!this._isInitialized) {
            _psDlg.setWaitCursor(true);
            _initializeControls();
            populateData(false);
            _psDlg.setWaitCursor(false);
            _isInitialized = true;
        }
    }

    /**
     * Call to populate the tab's fields
     * 
     * @param refresh
     *            Boolean indicating whether or not to refresh the application
     *            cache
     */

    public void populateData(boolean refresh) {
        // The summary is set before the disk fetch, so it updates even when the disk list is null;
        // a null list leaves the old rows in place.
        _rgPSCapable = _rgUtil.getDisksPowerSavingCapable();
        _eligibleValue.setText(_rgPSCapable ? _psEnabled : _psDisabled);
        _diskObjs = _rgUtil.getDisks(refresh);

        if (_diskObjs == null)
            return;

        // All rows are removed and rebuilt in the order of the disk array.
        _diskTableModel.removeAllRows();
        for (int i = 0; i < _diskObjs.length; i++) {
            INaviObject diskObj = _diskObjs[i];
            _diskTableModel.addRow(_getDiskInfo(diskObj));

        }
    }

    // Build the specified disk info into a table row	
    private Object[] _getDiskInfo(INaviObject diskObj) {
        // Index 0 holds the name with its icon, 1 qualified, 2 eligible, and 3 the power-saving
        // state.
        Object[] rowData = new Object[6];

        String diskName = _rgUtil.getLocalizedDiskName(diskObj);
        // The health icon is the default; states 1 to 4 replace it with a state icon. For example,
        // state 1 gives the spun-down text and icon, state 0 keeps the health icon, and any other
        // value leaves column 3 null.
        int diskHealthForIcon = _rgUtil.getDiskStateForIcon(diskObj);
        ImageIcon diskIcon = _rscMgr
                .getIcon("RG_ICON_DISK", diskHealthForIcon);

        try {
            long psState = (diskObj.getPropertyByName("PowerSavingState")
                    .getValue().getAsInt());
            if (psState == 0) {
                rowData[3] = _psRscMgr.getString("PS_STR_DISK_SPUN_UP");
            } else if (psState == 1) {
                rowData[3] = _psRscMgr.getString("PS_STR_DISK_SPUN_DOWN");
                diskIcon = this._psRscMgr
                        .getIcon("JNFX_ICON_STATE_SPUN_DOWN_16");
            } else if (psState == 2) {
                rowData[3] = _psRscMgr.getString("PS_STR_DISK_SPINNING_DOWN");
                diskIcon = this._psRscMgr
                        .getIcon("JNFX_ICON_STATE_SPINNING_DOWN_16");
            } else if (psState == 3) {
                rowData[3] = _psRscMgr.getString("PS_STR_DISK_SPINNING_UP");
                diskIcon = this._psRscMgr
                        .getIcon("JNFX_ICON_STATE_SPINNING_UP_16");
            } else if (psState == 4) {
                rowData[3] = _psRscMgr.getString("PS_STR_DISK_REMOVED");
                diskIcon = this._psRscMgr.getIcon("JNFX_ICON_STATE_EMPTY");
            }

        } catch (Exception e) {
            rowData[3] = _psRscMgr.getString("PS_STR_UNAVAILABLE");
            JNfxLog.handleException(e,
                    "PowerSavingState in RaidGroupPowerSavingsGeneralTab._getDiskInfo");
        }

        rowData[0] = new JNfxIconLabel(diskName, diskIcon);

        // The yes/no strings are the texts that DiskRenderer compares against the No string to
        // choose tooltips.
        try {
            rowData[1] = diskObj.getPropertyByName("IsHWSpinDownQualified")
                    .getValue().getAsBool() ? _psRscMgr.getString("PS_STR_YES")
                    : _psRscMgr.getString("PS_STR_NO");
        } catch (Exception e) {
            rowData[1] = _psRscMgr.getString("PS_STR_UNAVAILABLE");
            JNfxLog.handleException(e,
                    "IsHWSpinDownQualified in RaidGroupPowerSavingsGeneralTab._getDiskInfo");
        }

        try {
            rowData[2] = diskObj.getPropertyByName("IsHWSpinDownCapable")
                    .getValue().getAsBool() ? _psRscMgr.getString("PS_STR_YES")
                    : _psRscMgr.getString("PS_STR_NO");
        } catch (Exception e) {
            rowData[2] = _psRscMgr.getString("PS_STR_UNAVAILABLE");
            JNfxLog.handleException(e,
                    "IsHWSpinDownCapable in RaidGroupPowerSavingsGeneralTab._getDiskInfo");
        }
        return (rowData);
    }

    private void _refreshActionPerformed() {

        // The batch holds the RAID group request first and then one request per disk in _diskObjs
        // order; done() rebuilds the table from the responses.
        FxCoreSwingWorker sw = new FxCoreSwingWorker() {

            INaviValue[][] batchResponses = null;

            @Override
            public Object doInBackground() {

                // The wait cursor turned on here is turned off at the end of done().
                _psDlg.setWaitCursor(true);

                String[] rgProps = { "IsRGHardwarePowerSavingEligible" };

                String[] diskProps = { "Name", "IsHWSpinDownQualified",
                        "IsHWSpinDownCapable", "PowerSavingState" };

                BatchGetInstanceRequest batch = new BatchGetInstanceRequest();
                batch.addRequest(new GetInstanceRequest(_rgUtil.getRg()
                        .getInstanceName(), rgProps));

                for (int i = 0; i < _diskObjs.length; ++i) {
                    batch.addRequest(new GetInstanceRequest(_diskObjs[i]
                            .getInstanceName(), diskProps));
                }

                batch.send();

                batchResponses = batch.getResponseValues();

                return null;
            }

            @Override
            public void done() {
                // When there are no responses, the table is left as it was. The first value of
                // each response is the returned object; the group updates the summary and each
                // disk adds a row.
                if (batchResponses != null) {
                    _diskTableModel.removeAllRows();
                    for (int i = 0; i < batchResponses.length; ++i) {
                        try {
                            /*
                             * The object is either the RAID group or one of
                             * its disks
                             */
                            INaviObject naviObject = batchResponses[i][0]
                                    .getAsObject();
                            if (naviObject.classIsA("EV_RAIDGroup")) {
                                // The refreshed summary text comes from RaidGroupUtil, not from
                                // the _psEnabled and _psDisabled pair used by populateData.
                                _eligibleValue.setText(_rgUtil
                                        .getDisksPowerSavingCapableText());
                            } else {
                                _diskTableModel
                                        .addRow(_getDiskInfo(naviObject));
                            }
                        } catch (NaviAPIException e) {
                            // A response that cannot be read is logged and skipped, and the loop
                            // goes on with the rest.
                            JNfxLog.handleException(
                                    e,
                                    "RaidGroupPowerSavingsDisksTab._refreshActionPerformed()");
                        }

                    }
                }
                _psDlg.setWaitCursor(false);
            }
        };

        sw.execute();

    }

    /**
     * The group's eligibility property is refreshed before the subsystem poll; a poll failure is
     * logged, not thrown.
     */
    public void pollSubsystem(INaviObject beginCounterOp) {
        // we also want to refresh IsRGHardwarePowerSavingEligible here
        _rgUtil.getRg().refreshProperties(
                new String[] { "IsRGHardwarePowerSavingEligible" });
        try {
            SubsystemInfo.pollSubsystem(beginCounterOp);
        } catch (Exception e) {
            JNfxLog.handleException(e,
                    "RaidGroupPowerSavingsDisksTab.pollSubsystem()");
        }
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Only the Refresh button is registered with this listener.
        if (ae.getSource() == _refreshButton)
            _refreshActionPerformed();
    }

    /**
     * Centres the yes/no cells. Because a DefaultTableCellRenderer reuses one label for every
     * cell, the tooltip is cleared on each call; a No in column 1 gets the disk-capable message
     * and a No in column 2 gets the slot-capable message, compared without regard to case.
     */
    private class DiskRenderer extends DefaultTableCellRenderer {
        public DiskRenderer() {
            super();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            JLabel b = (JLabel) super.getTableCellRendererComponent(table,
                    value, isSelected, hasFocus, row, column);
            b.setHorizontalAlignment(JLabel.CENTER);
            b.setToolTipText(null);
            if (column == 1) {
                if (b.getText().equalsIgnoreCase(
                        _psRscMgr.getString("PS_STR_NO"))) {
                    b
                            .setToolTipText(_psRscMgr
                                    .getString("PS_STR_MESSAGE_DISK_CAPABLE"));
                }
            } else if (column == 2) {
                if (b.getText().equalsIgnoreCase(
                        _psRscMgr.getString("PS_STR_NO"))) {
                    b
                            .setToolTipText(_psRscMgr
                                    .getString("PS_STR_MESSAGE_SLOT_CAPABLE"));
                }
            }
            return b;
        }
    }
}
