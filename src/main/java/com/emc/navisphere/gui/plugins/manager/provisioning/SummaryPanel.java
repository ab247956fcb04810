/*
 * Panel showing a disk summary title and a warning label above a hot spare policy table. The table
 * widget is built from the XML path and the initial disk counts given to the constructor. The
 * panel registers itself as that widget's loader, so it refreshes the warning once all data has
 * loaded. updateWarning is also called directly by the selection dialog after table changes.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.navisphere.gui.plugins.manager.hotsparepolicy.HotSparePolicyTableWidget;
import com.emc.navisphere.gui.plugins.manager.hotsparepolicy.HotSparePolicyUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Date;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class SummaryPanel extends FxPanel implements IFxLoader 
{

    private JPanel _labelPanel = new JPanel();
    private JLabel _diskSummaryLabel = new JLabel();
    private JLabel _warningLabel = new JLabel();
    private JPanel _diskSummaryPanel = new JPanel();
    private HotSparePolicyTableWidget _hotSparePolicyTableWidget;
    private FlowLayout _labelLayout = new FlowLayout();
    private BorderLayout _diskSummaryTableLayout = new BorderLayout();
    private String _xmlFilePath;
    private Map<String, Integer> _unusedDisksToRemove;

    public SummaryPanel(String xmlFilePath, Map<String, Integer> unusedDisksToRemove)
    {
        _xmlFilePath = xmlFilePath;
        _unusedDisksToRemove = unusedDisksToRemove;
        init();
    }

    private void init()
    {
        setLayout(new BorderLayout());
        // The title and the warning label share one left-aligned row at the top, with the warning
        // label placed right after the title.
        _labelPanel.setLayout(_labelLayout);
        _diskSummaryLabel.setText(HotSparePolicyUtil.BUNDLE.getString("DISK_SUMMARY_TITLE_TEXT"));
        _labelPanel.add(_diskSummaryLabel);
        _labelLayout.setAlignment(FlowLayout.LEFT);
        add(_labelPanel, BorderLayout.NORTH);
        _labelPanel.add(_warningLabel);


        _diskSummaryPanel.setLayout(_diskSummaryTableLayout);
        _hotSparePolicyTableWidget = new HotSparePolicyTableWidget(_xmlFilePath, _unusedDisksToRemove);
        // Registering this panel lets the widget report loading progress through
        // notifyLoadingChanged.
        _hotSparePolicyTableWidget.registerDataLoader(this);
        _diskSummaryPanel.add(_hotSparePolicyTableWidget, BorderLayout.CENTER);
        // The preferred size of 700 by 200 applies only to the table area, not to the label row.
        _diskSummaryPanel.setPreferredSize(new Dimension(700, 200));
        add(_diskSummaryPanel, BorderLayout.CENTER);
    }

    public JLabel getDiskSummaryLabel()
    {
        return _diskSummaryLabel;
    }

    public JLabel getWarningLabel()
    {
        return _warningLabel;
    }

    public HotSparePolicyTableWidget getHotSparePolicyTableWidget()
    {
        return _hotSparePolicyTableWidget;
    }

    /**
     * Both loader hooks are empty; this panel only receives loading notifications and keeps no
     * loaders of its own.
     */
    public void registerDataLoader(IFxLoader parent)
    {

    }

    public void deregisterDataLoaders(IFxLoader parent)
    {

    }

    public void notifyLoadingChanged(LOADING_STATE state, Date ts)
    {
        // Only ALL_DATA_COMPLETE triggers a refresh; all other loading states are ignored.
        if (LOADING_STATE.ALL_DATA_COMPLETE == state)
        {
            updateWarning();
        }
    }

    public LOADING_STATE getLoadingState()
    {
        return null;
    }


    /**
     * Shows the warning icon and tooltip when the widget reports at least one violated policy, and
     * clears both otherwise. Returns whether any violation exists.
     */
    public boolean updateWarning()
    {
        boolean hasViolations = false;
        if (_hotSparePolicyTableWidget.getViolatedPolicies().size() > 0)
        {
            hasViolations = true;
            _warningLabel.setIcon(HotSparePolicyUtil.BUNDLE.getIconFromKey("WARNING_ICON"));
            _warningLabel.setToolTipText(HotSparePolicyUtil.BUNDLE.getString("HOTSPARE_POLICY_VIOLATION_WARNING_OVERALL_TOOLTIP"));
        } else
        {
            _warningLabel.setIcon(null);
            _warningLabel.setToolTipText("");
        }
        return hasViolations;
    }
}
