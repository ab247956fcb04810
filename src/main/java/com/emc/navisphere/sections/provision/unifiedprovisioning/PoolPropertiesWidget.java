/*
 * Shows a storage pool's disk type, RAID type and, when the block subsystem reports FAST cache as
 * enabled, its FAST cache state, inside a titled etched border. The constructor and
 * setBlockSubsystem build the layout, and setStoragePool fills the value labels. Names sit in a
 * left grid and values in a right grid. Both grids always get the same number of rows, so each
 * name lines up with its value. After the labels change, the widget's preferred size is recomputed
 * so the border and text fit.
 */
package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.view.IFxView;
import com.emc.navisphere.common.commonwidgets.CommonWidget;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviCache_EFDCacheFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PoolPropertiesWidget extends CommonWidget {

    IFxObject             _object = null;
    IFxView               _tableView = null;
    private String _strTitle;
    private Border _etchedBorder = null;
    private TitledBorder _titleBorder = null;

    private FxPanel _mainPanel = new FxPanel();

    private JPanel _fieldsPanel = new JPanel();
    private JPanel _valuesPanel = new JPanel();

    private JLabel _diskTypeValueLabel = new JLabel();
    private JLabel _RAIDTypeValueLabel = new JLabel();
    private JLabel _deduplicationValueLabel = new JLabel();
    private JLabel _FASTCacheValueLabel = new JLabel();

    private JLabel _diskTypeLabel = new JLabel();
    private JLabel _RAIDTypeLabel = new JLabel();
    private JLabel _deduplicationFieldLabel = new JLabel();
    private JLabel _FASTCacheLabel = new JLabel();


    /**
     * Static, so every new instance reloads it and all instances share the same bundle.
     */
    protected static FxResourceBundle _bundle = null;
    private static String PoolPropertiesBundle = "com.emc.navisphere.sections.provision.resources.PoolProperties";

    protected FxTableControl _tableControl = null;
    FxPanel _panel = null;
    private JEV_SPSubsystem _blockSubsystem = null;
    JNaviProvision_ThinPool _thinPool = null;

    /**
     * Logger for logging
     */
    protected IFxCoreLogger _logger = null;

    /**
     * The bundle and logger must be set before _layoutComponents runs, because layout reads label
     * texts from the bundle and the feature check may log.
     */
    public PoolPropertiesWidget(JEV_SPSubsystem blockSubsystem) {
        _blockSubsystem = blockSubsystem;

        _bundle = FxResourceBundle.getBundle(PoolPropertiesBundle);
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        _panel = new FxPanel();
        _layoutComponents();
    }

    /**
     * May run more than once, from the constructor and from setBlockSubsystem. The name labels are
     * recreated each time, but the value labels are kept, so values already shown survive a
     * re-layout.
     */
    private void _layoutComponents() {
        // Clear out the widget.
        removeAll();
        setLayout(new BorderLayout());

        _strTitle = _bundle.getString("PANEL_TITLE");

        _diskTypeLabel = new JLabel(_bundle.getString("DISK_TYPE"));
        _RAIDTypeLabel = new JLabel(_bundle.getString("RAID_TYPE"));
        _deduplicationFieldLabel = new JLabel(_bundle.getString("DEDUP"));
        _FASTCacheLabel = new JLabel(_bundle.getString("FAST_CACHE"));

        _etchedBorder = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        _titleBorder = new TitledBorder(_etchedBorder, _strTitle);
        this.setBorder(_titleBorder);

        _fieldsPanel.removeAll();
        _valuesPanel.removeAll();
        // Both grids start with two rows, one for disk type and one for RAID type, with a 5 px
        // vertical gap. Each optional feature adds one row to both grids, keeping names and values
        // paired.
        GridLayout fieldsPanelGridLayout = new GridLayout(2, 1, 0, 5);
        _fieldsPanel.setLayout(fieldsPanelGridLayout);
        GridLayout valuesPanelGridLayout = new GridLayout(2, 1, 0, 5);
        _valuesPanel.setLayout(valuesPanelGridLayout);
        
        //label on the left
        _diskTypeLabel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        _RAIDTypeLabel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        _fieldsPanel.add(_diskTypeLabel);
        _fieldsPanel.add(_RAIDTypeLabel);
        
        _diskTypeValueLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        _RAIDTypeValueLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        _valuesPanel.add(_diskTypeValueLabel);
        _valuesPanel.add(_RAIDTypeValueLabel);
        
        if(isDedupFeaturePresent())
        {
        	fieldsPanelGridLayout.setRows(fieldsPanelGridLayout.getRows() + 1);
        	valuesPanelGridLayout.setRows(valuesPanelGridLayout.getRows() + 1);
        	_fieldsPanel.add(_deduplicationFieldLabel);
        	_valuesPanel.add(_deduplicationValueLabel);
        }
        if(isEFDFeaturePresent())
        {
        	// The row count is raised before adding, so the new label gets its own cell instead of
        	// being squeezed into the existing rows.
        	fieldsPanelGridLayout.setRows(fieldsPanelGridLayout.getRows() + 1);
        	valuesPanelGridLayout.setRows(valuesPanelGridLayout.getRows() + 1);
        	
        	_fieldsPanel.add(_FASTCacheLabel);
        	
        	// setEFDCacheColumnValue hides this label when the feature is absent. It is shown
        	// again here so it reappears if a later layout finds the feature enabled.
        	_FASTCacheValueLabel.setVisible(true);
        	_valuesPanel.add(_FASTCacheValueLabel);
        }
        FxPanel tempPanel = new FxPanel();
        tempPanel.setLayout(new BorderLayout());
        tempPanel.add(_fieldsPanel, BorderLayout.WEST);
        tempPanel.add(_valuesPanel, BorderLayout.EAST);

        _mainPanel.setLayout(new BorderLayout());
        _mainPanel.add(tempPanel, BorderLayout.WEST);
        // The empty label in CENTER takes up any extra width, so the field and value grids stay at
        // their preferred width on the left.
        _mainPanel.add(new FxLabel(""), BorderLayout.CENTER);

        _setPreferredSize();

        add(_mainPanel, BorderLayout.NORTH);
    }

    /**
     * Height is the larger of the content's preferred height and the border's minimum height.
     * Width is the larger of the two widths, raised to at least 280, then widened by 20. For
     * example, content 200 wide with a border minimum of 150 gives 280, then 300; content 310 wide
     * gives 330.
     */
    private void _setPreferredSize() {
        Dimension panelPreferredSize = _mainPanel.getPreferredSize();
        Dimension titlePanelMinimumSize = _titleBorder.getMinimumSize(this);

        int newPanelHeight = panelPreferredSize.height;
        int newPanelWidth = panelPreferredSize.width;

        if (titlePanelMinimumSize.height > newPanelHeight) {
            newPanelHeight = titlePanelMinimumSize.height;
        }
        if (titlePanelMinimumSize.width > newPanelWidth) {
            newPanelWidth = titlePanelMinimumSize.width;
        }
        if (newPanelWidth < 280) {
            newPanelWidth = 280;
        }
        newPanelWidth += 20;

        this.setPreferredSize(new Dimension(newPanelWidth, newPanelHeight));
    }

    /**
     * A null pool is stored but leaves the current label texts unchanged. Each property is read in
     * its own try block, so a failure blanks and logs only that label while the others still
     * update.
     */
    public void setStoragePool(JNaviProvision_ThinPool thinPool) {
        _thinPool = thinPool;

        if (_thinPool == null) {
            return;
        }

        try {
        	 _diskTypeValueLabel.setText(
                     DiskUtils.getDriveTypesAsString(thinPool.driveTypeList()));
        	 
        } catch (Exception e) {
        	_diskTypeValueLabel.setText("");
            _logger.exception(e);
        }

        try {
        	// The pool's RAID type is narrowed to int before being converted to display text.
        	_RAIDTypeValueLabel.setText(DiskUtils.getRaidTypeAsString((int)(thinPool.raidType())));

        } catch (Exception e) {
        	_RAIDTypeValueLabel.setText("");
            _logger.exception(e);
        }
        setDedupColumnValue();
        setEFDCacheColumnValue();
        // Recomputed because the new value texts can change the width of the values grid.
        _setPreferredSize();
    }

    /**
     * The feature check is repeated here, not reused from layout time, so the result reflects the
     * subsystem's current state.
     */
    private void setEFDCacheColumnValue() {
        if (isEFDFeaturePresent()) {
            try {
                long state = _thinPool.EFDCacheState();
                // Only state 3 is shown as on, and every other value is shown as off. If reading
                // the state throws, the label is blanked.
                if (state == 3L) {
                    _FASTCacheValueLabel.setText(_bundle.getString("STATE_ON"));
                }
                else {
                    _FASTCacheValueLabel.setText(_bundle.getString("STATE_OFF"));
                }
            }
            catch (Exception e) {
                _FASTCacheValueLabel.setText("");
                _logger.exception(e);
            }
        }
        else {
            _FASTCacheLabel.setVisible(false);
            _FASTCacheValueLabel.setVisible(false);
        }
    }

    /**
     * Determines whether FAST cache feature installed
     */
    private boolean isEFDFeaturePresent()
    {
        // Returns false when the subsystem or its FAST cache feature is null, or when IsEnabled
        // throws; the exception is logged.
        JNaviCache_EFDCacheFeature fastCacheFeature = null;
        if (_blockSubsystem != null)
        {
            fastCacheFeature = _blockSubsystem.getEFDFeature();
        }

        try
        {
            if (fastCacheFeature != null && fastCacheFeature.IsEnabled())
            {
                return true;
            }
        }
        catch (Exception nse)
        {
            _logger.exception(nse);
        }
        return false;
    }

    private void setDedupColumnValue() {
		this._deduplicationFieldLabel.setVisible(false);
        this._deduplicationValueLabel.setVisible(false);
    } 
    
	private boolean isDedupFeaturePresent() {
		return false;
	}
	
    /**
     * Replacing the subsystem rebuilds the whole layout, since the FAST cache row depends on it.
     * Value texts are not reread until setStoragePool is called again.
     */
    public void setBlockSubsystem(JEV_SPSubsystem blockSubsystem)
    {
        _blockSubsystem = blockSubsystem;
        _layoutComponents();
    }
    
}
