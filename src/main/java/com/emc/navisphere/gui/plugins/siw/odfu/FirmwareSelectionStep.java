/*
 * Lays out the shared body of an ODFU drive-firmware wizard step: a titled upper panel holding a
 * notice line, the subclass's tables component and a warning label, and a titled lower panel with
 * a concurrent-upgrade combo box. _createTablesPanel must fill _tablesPane and the matched-disk
 * table fields, because the helpers below use them. _rscMgr (through setResources) and _data must
 * be set before jbInit, which reads resource strings and caches the navigator from _data.
 * _adjustWarningMessageLabel reads _hasNoneQualifiedDisks, so that flag is set first.
 * _clearMatchedDisks empties the disk table, clears the flag, refits the layout and disables Next.
 */
package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxSplitPane;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.odfu.tables.MatchedDiskTable;
import com.emc.navisphere.gui.plugins.siw.odfu.tables.MatchedDiskTableModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;

/**
 * Common part of the ODFU firmware selection steps: the firmware and matched-disk tables built by
 * the subclass above a warning line, and the concurrent upgrade choice below them.
 */
public abstract class FirmwareSelectionStep extends JNfxWizardStep
{
    protected JNfxResourceManager _rscMgr = null;
    protected IFxCoreLogger _logger = null;
    protected ODFUWizardData _data = null;
    protected WizardNavigator _navigator = null;
    /**
     * True when the step is reached going forward, so its data is populated again.
     */
    protected boolean _forwardToStep = true;
    /**
     * True while some matched disks do not qualify; it selects the warning text and is cleared by
     * _clearMatchedDisks.
     */
    protected boolean _hasNoneQualifiedDisks = false;
    protected int _maxCurrentNum = 0;

    protected FxComboBox _concurrentUpdateCombox;
    protected DefaultComboBoxModel _comboBoxModel;

    protected FxSplitPane _tablesPane;
    protected FxTableControl _availableFwTableCtrl;
    protected FxTableControl _matcheDiskTableCtrl;
    protected MatchedDiskTable _matcheDiskTable;
    protected MatchedDiskTableModel _matcheDiskTableModel;

    private FxLabel _warningLabel;

    /**
     * Height shared by the tables pane and the warning label; the tables get whatever the label
     * does not take.
     */
    private final static int TABLES_PANE_HEIGHT = 466;

    /**
     * _createTablesPanel runs before _warningLabel exists, so _adjustWarningMessageLabel cannot be
     * called until jbInit has returned.
     */
    protected void jbInit() throws Exception
    {
        _logger = FxCoreLogManager.getCoreLogger(this);
        _navigator = _data.getWizardNavigator();

        setLayout(new BorderLayout());

        FxLabel tip = new FxLabel(_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_SELECT_NOTICE"));
        tip.setFont(this.getFont());
        JComponent tablesComp = _createTablesPanel();

        _warningLabel = new FxLabel();
        _warningLabel.setFont(this.getFont());
        FxPanel upPanel = new FxPanel();
        upPanel.setLayout(new BorderLayout());
        upPanel.add(tip, BorderLayout.NORTH);
        upPanel.add(tablesComp, BorderLayout.CENTER);
        upPanel.add(_warningLabel, BorderLayout.SOUTH);
        upPanel.setBorder(BorderFactory.createTitledBorder(
            _rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_SELECTION_BORDER_TITLE")));
        this.add(upPanel, BorderLayout.CENTER);
        this.add(_createConfigurationPanel(), BorderLayout.SOUTH);
    }

    /**
     * Builds the firmware and matched-disk tables and sets the table fields.
     */
    protected abstract JComponent _createTablesPanel();

    @Override
    public void setResources(JNfxResourceManager rscMgr)
    {
        _rscMgr = rscMgr;
    }

    public Object loadData()
    {
        return null;
    }

    public void updateView(Object data)
    {
    }

    private FxPanel _createConfigurationPanel()
    {
        FxPanel panel = new FxPanel(new BorderLayout());
        FxPanel firstLine = new FxPanel(new FlowLayout(FlowLayout.LEFT));
        FxLabel label = new FxLabel(_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_LABEL"));
        label.setFont(this.getFont());
        firstLine.add(label);
        firstLine.add(Box.createHorizontalStrut(2));

        // A single option with number 1 is offered; the combo box displays its title through
        // toString.
        _comboBoxModel = new DefaultComboBoxModel();
        _comboBoxModel.addElement(new ConcurrentUpgradeOption(
            _rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_OPTION1"), 1));
        _concurrentUpdateCombox = new FxComboBox(_comboBoxModel);
        firstLine.add(_concurrentUpdateCombox);
        panel.add(firstLine, BorderLayout.PAGE_START);
        panel.setBorder(BorderFactory.createTitledBorder(
            _rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_CONFIGRATION_BORDER")));
        return panel;
    }

    /**
     * Shows the service warning while some matched disks do not qualify, and gives the rest of
     * the height to the tables.
     */
    protected void _adjustWarningMessageLabel()
    {
        if (_hasNoneQualifiedDisks) {
            _warningLabel.setText(_rscMgr.getString("WIZARD_DRIVE_FIRMWARE_SELECTION_STEP_WARN_SERVICE_DFU"));
        } else {
            _warningLabel.setText("");
        }
        _warningLabel.repaint();
        _warningLabel.revalidate();

        // The label is revalidated first so its preferred height matches the new text; for
        // example, a label 16 pixels high leaves 466 - 16 = 450 for the tables.
        int height = TABLES_PANE_HEIGHT - (int) _warningLabel.getPreferredSize().getHeight();
        // The width is the pane's current width, which is 0 until the pane has been laid out.
        _tablesPane.setPreferredSize(new Dimension(_tablesPane.getWidth(), height));
        repaint();
        // Revalidating the step makes the layout honour the new preferred height of the tables
        // pane.
        revalidate();
    }

    /**
     * Resets the disk table for a fresh firmware choice; Next waits for qualified disks.
     */
    protected void _clearMatchedDisks()
    {
        _matcheDiskTable.clearAllRows();
        _hasNoneQualifiedDisks = false;
        _adjustWarningMessageLabel();
        _navigator.setNextEnabled(false);
    }

    /**
     * One choice of the concurrent upgrade combo box; the combo shows the title.
     */
    static class ConcurrentUpgradeOption
    {
        private String _title;
        private int _number;

        public ConcurrentUpgradeOption(String title, int number)
        {
            _title = title;
            _number = number;
        }

        public int getNumber()
        {
            return _number;
        }

        @Override
        public String toString()
        {
            return _title;
        }
    }
}
