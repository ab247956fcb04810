/*
 * Builds the data for a thin pool bar chart on the storage summary, showing up to five pools with
 * the most or least free capacity. getCapacityDataForDisplay loads the selected subsystem's pools
 * into _thinPoolList. setCapacityDataForDisplay then sorts them ascending by free capacity and
 * applies the chosen view, and setCapacity orients the list and charts its last five entries. The
 * list's orientation is shared state tracked by _isThinPoolListReversed, so loading must come
 * before display, and each load resets the flag. Menu and title-button choices switch between the
 * MOST and LEAST views and notify listeners.
 */
package com.emc.navisphere.sections.provision.Summary;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXmlReferenceInsert;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.common.NaviSectionNavigationHelper;
import com.emc.navisphere.common.chart.INaviChartModel;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.utilities.i18n.FxCoreDecimalFormat;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Node;

public class ThinPoolStatusViewBlockDataModel extends RAIDGroupStatusViewBlockDataModel {

    /**
     * Holds the pools from the latest load. After sorting it is ascending by free capacity, or
     * descending while _isThinPoolListReversed is true.
     */
    private ArrayList<JNaviProvision_ThinPool> _thinPoolList = null;
    private final String TOOL_MENU_PERSISTENCE_KEY = "ClariionStorageSummary_ThinPoolStatus_Menu";
    private FxViewBlockPane _capcityChartPane = null;
    /**
     * True while _thinPoolList is in descending order, so setCapacity flips the list only when the
     * requested view needs the other order and repeated calls do not toggle it back and forth.
     */
    private boolean _isThinPoolListReversed = false;
    private ThinPoolStatusViewBlockDataModel.ShowDetailsViewBlockPanel _showDetailsLink = null;
    /**
     * Set true when a fetch returns no pools and false when it returns some. It is left unchanged
     * when the feature is missing or the fetch throws.
     */
    private boolean _hideChart = false;

    public ThinPoolStatusViewBlockDataModel(Node configurationElement) throws Exception {
        super(configurationElement);
    }

    public void initialize() {
        super.initialize();
    }

    public void unInitialize() {
        super.unInitialize();
        // Drops the list reference; the next load builds a new list.
        if (_thinPoolList != null)
        {
            _thinPoolList = null;
        }
    }

    /**
     * Receives the chart's view block pane from the XML configuration; setCapacity rewrites its
     * title on every view change.
     */
    @FxXmlReferenceInsert
    public void setTHINPOOL_STATUS_VIEWBLOCK(FxViewBlockPane pane)
    {
        _capcityChartPane = pane;
    }

    /**
     * Unlike titleButtonPushed, this does not store the choice in _persistedMenuOption. Action
     * types other than LEAST and MOST only update _currentView.
     */
    public void setView(INaviChartModel.ActionType actionType)
    {
        _currentView = actionType.name();

        switch (actionType)
        {
            case LEAST :
                this.setCapacity(false);
                super.notifyListeners();
                break;
            case MOST :
                this.setCapacity(true);
                super.notifyListeners();
                break;
        }
    }

    public void titleButtonPushed(ActionEvent actionEvent)
    {
        _currentView = actionEvent.getActionCommand();

        // Only the MOST and LEAST commands redraw and are persisted, so a later
        // setCapacityChartView reuses the choice.
        if (_currentView.equals("MOST"))
        {
            this.setCapacity(true);
            _persistedMenuOption = _currentView;
            super.notifyListeners();
        }
        else if (_currentView.equals("LEAST"))
        {
            this.setCapacity(false);
            _persistedMenuOption = _currentView;
            super.notifyListeners();
        }
    }

    protected void getCapacityDataForDisplay()
    {
        // A fresh load is followed by an ascending sort, so the flag must start false to match
        // that order.
        _isThinPoolListReversed = false;

        if(NaviSectionNavigationHelper.shouldCountPools())
        {
            JNaviProvision_ThinPool[] thinPools = null;

            try
            {
                // The feature is looked up in the cache for the currently selected subsystem; if
                // it is null, the old list is kept unchanged.
                INaviObject naviProvision_ThinFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(NaviScope.getSelectedSubsystemScope(), "NaviProvision_ThinFeature");

                if (naviProvision_ThinFeature != null) {

                    // Only the four properties needed for the name, tooltip, percentage and sort
                    // are requested.
                    thinPools = JNaviProvision_ThinFeatureFactory.Create(naviProvision_ThinFeature).NaviProvision_ThinFeatureHasThinPools(new String[]{"niceName", "totalCapacity", "freeCapacity", "consumedCapacity"});

                    if (thinPools != null && thinPools.length > 0)
                    {
                        _hideChart = false;
                        // A new list replaces the old one rather than being appended to, so pools
                        // from an earlier load do not reappear.
                        _thinPoolList = new ArrayList<JNaviProvision_ThinPool>();

                        for (int i = 0; i < thinPools.length; i++)
                        {
                            _thinPoolList.add(thinPools[i]);
                        }
                    }
                    else
                    {
                        _hideChart = true;
                    }
                }
            }
            catch (Exception e)
            {
                // A failure is logged, and the previous list and _hideChart value are kept.
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception getting Pool properties in ThinPoolStatusViewBlockDataModel::getCapacityDataForDisplay", e);
            }
        }
    }

    protected double[][] setCapacityDataForDisplay()
    {
        double[][] capacityValues = null;

        // With no pools, no chart values are built, the title shows zero of zero for the persisted
        // view, and null is returned.
        if (_thinPoolList != null && _thinPoolList.size()>0)
        {
            // Sorting ascending puts the pools with the most free capacity at the end, which is
            // the part setCapacity charts.
            _sortThinPools(_thinPoolList);
            capacityValues=setCapacityChartView();
        }
        else
        {
            if (_persistedMenuOption != null && _persistedMenuOption.length() > 0)
            {
                _capcityChartPane.setTitle(getTitleForViewBlock(_persistedMenuOption.equals(INaviChartModel.ActionType.MOST.name()), 0, 0));
            }

        }

        // Listeners are notified in both branches, so the view refreshes even when there are no
        // pools.
        notifyListeners();
        return capacityValues;
    }

    private double[][] _setCapacityChartValues( List<JNaviProvision_ThinPool>  ThinPools)
    {
        double[][] capacityValues = null;

        // Formatting with this pattern and parsing back rounds a value to at most two decimals;
        // for example, 123.4567 becomes 123.46.
        FxCoreDecimalFormat decimalFormat = new FxCoreDecimalFormat("#####.##");

        String xAxisLabel = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.summary").getString("RG_CAPACITY_X_AXIS_LABEL");
        setYAxisTitle(xAxisLabel);
        // A single data row in which each column is one pool, in list order.
        capacityValues = new double[1][ThinPools.size()];

        Object[][] toolTips = new Object[1][ThinPools.size()];
        Object[] xLables = new Object[ThinPools.size()];

        for (int i = 0; i < ThinPools.size(); i++)
        {
            String[] legends = new String[1];
            legends[0] = "";
            setLegendLabels(legends);
            setDataValueUnits("");
            setMaxLabelLength(20);
            int[] color = new int[2];
            color[0] = 0xFBB117;
            color[1] = 0xC6DDFF;
            setCustomColors(color);

            JNaviProvision_ThinPool thinPool = ThinPools.get(i);

            String thinPoolName = "";

            try {
                long totalCap = 0;
                long freeCap = 0;
                long consumedCap = 0;


                totalCap = thinPool.totalCapacity();
                freeCap = thinPool.freeCapacity();
                consumedCap = thinPool.consumedCapacity();

                capacityValues[0][i] = decimalFormat.parse(decimalFormat.format(convertToGB(freeCap))).doubleValue();

                // Divides free GB by one percent of total GB: for 250 GB free of 1000 GB total,
                // 1000 / 100 = 10 and 250 / 10 = 25.
                double freeSpacePercentage = convertToGB(freeCap) / (convertToGB(totalCap) / 100);

                String toolTip = _rscBundle.getString("THINPOOL_AVAILABLE_CAPACITY_TOOLTIP_FORMAT");

                // The format receives the rounded free capacity as argument 0 and the rounded
                // percentage as argument 1.
                toolTip = new MessageFormat(toolTip).format(new Object[]{decimalFormat.format(convertToGB(freeCap)), decimalFormat.format(freeSpacePercentage)});

                toolTips[0][i] = getActionSource(thinPool.getNaviObject(), toolTip);

                // The name is read last. If an earlier read throws, that pool's value stays 0, its
                // tooltip stays null, and its label is built with an empty name.
                thinPoolName = thinPool.niceName();
            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ThinPoolStatusViewBlockDataModel class - _setCapacityChartValues: ", e);
            }

            xLables[i] = getActionSource(thinPool.getNaviObject(), thinPoolName);
            // The arrays are handed to the chart again on every pass, so after the last pass it
            // holds all columns.
            setXAxisLabels(xLables);
            setChartDataValues(capacityValues);
            setToolTipValues(toolTips);
        }

        return capacityValues;
    }

    /**
     * Builds a stand-alone show details link whose handler opens the storage pool view.
     */
    protected FxLink createShowDetailsLink()
    {
        FxLink showDetailsLink = new FxLink();
        showDetailsLink.setText(_rscBundle.getString("RAIDGROUP_SHOW_DETAILS_TEXT") );
        showDetailsLink.initialize();
        showDetailsLink.setActionHandler(new ShowThinPoolDetailsActionHandler());
        return showDetailsLink;
    }

    /**
     * Receives the panel that hosts the show details link from the XML configuration; setCapacity
     * fills it only when there are pools.
     */
    @FxXmlReferenceInsert
    public void setShowDetailsViewBlockAdditionalComponent(ThinPoolStatusViewBlockDataModel.ShowDetailsViewBlockPanel panel)
    {
        _showDetailsLink = panel;
    }

    protected synchronized double[][] setCapacityChartView()
    {
        double[][] capacityValues = null;

        // MOST is the default. A persisted option that is neither MOST nor LEAST leaves the values
        // null but still becomes the current view.
        _currentView = INaviChartModel.ActionType.MOST.name();

        if (_persistedMenuOption != null && _persistedMenuOption.length() > 0)
        {
            if (_persistedMenuOption.equals(INaviChartModel.ActionType.MOST.name()))
            {
                capacityValues = setCapacity( true );
            }
            else if (_persistedMenuOption.equals(INaviChartModel.ActionType.LEAST.name()))
            {
                capacityValues = setCapacity( false );
            }
            _currentView = _persistedMenuOption;
        }
        else
        {
            capacityValues = setCapacity( true );
        }

        return capacityValues;
    }

    protected double[][] setCapacity(boolean isMostView) {
        double[][] capacityValues = null;

        int legendValue = 0;
        int total = 0;

        if (_thinPoolList != null && _thinPoolList.size() > 0)
        {
            // Makes the list descending for LEAST and ascending for MOST, so in both cases the
            // entries to chart are the last ones.
            if (!isMostView)
            {
                if (!_isThinPoolListReversed)
                {
                    Collections.reverse(_thinPoolList);
                    _isThinPoolListReversed = true;
                }
            }
            else if (isMostView)
            {
                if (_isThinPoolListReversed)
                {
                    Collections.reverse(_thinPoolList);
                    _isThinPoolListReversed = false;
                }
            }

            // Example: free capacities 10, 20, 30, 40, 50 and 60, sorted ascending, give 20 to 60
            // for MOST. Reversed to 60 down to 10, the last five give 50 down to 10 for LEAST.
            // legendValue records how many are shown.
            if (_thinPoolList.size() > 5) {

                legendValue = 5;
                capacityValues = _setCapacityChartValues(_thinPoolList.subList(_thinPoolList.size() - 5, _thinPoolList.size()));
            }
            else
            {
                legendValue = _thinPoolList.size();
                capacityValues = _setCapacityChartValues(_thinPoolList);
            }

            if (_showDetailsLink != null)
            {
                // Add show details link to Pools panel
                _showDetailsLink.setShowDetailsLink();
            }
        }

        // The title is updated even when there are no pools; it then shows 0 of 0.
        if (_capcityChartPane != null)
        {
            if (_thinPoolList != null)
            {
                total = _thinPoolList.size();
            }

            _capcityChartPane.setTitle(getTitleForViewBlock( isMostView, legendValue, total));
        }

        return capacityValues;
    }

    /**
     * Fills the format with the localized MOST or LEAST word, the number of pools shown and the
     * total. For eight pools in the MOST view the arguments are that word, "5" and "8". The title
     * read from the MOST key is always replaced by the formatted one.
     */
    protected String getTitleForViewBlock(boolean isMostView, int legendLabelNumber, int totalThinPoolCount)
    {
        String title = _rscBundle.getString("STORAGE_SUMMARY_THINPOOL_MOST_TITLE_TEXT");
        String format = _rscBundle.getString("STORAGE_SUMMARY_THINPOOL_TITLE_TEXT_FORMAT");
        MessageFormat msgFormat = new MessageFormat(format);

        final String column_chartLegend = "";
        String viewKey = column_chartLegend;

        if (isMostView)
        {
            viewKey = _rscBundle.getString("MOST_TEXT");
        }
        else
        {
            viewKey = _rscBundle.getString("LEAST_TEXT");
        }

        title = msgFormat.format(new Object[]{viewKey, String.valueOf(legendLabelNumber), String.valueOf(totalThinPoolCount)});

        return title;
    }

    private void _sortThinPools(ArrayList<JNaviProvision_ThinPool> thinPools) {

        Collections.sort(thinPools, new ThinPoolStatusViewBlockDataModel.CapacityComparator());
    }

    /**
     * Orders pools by free capacity, smallest first, as used by _sortThinPools.
     */
    private class CapacityComparator implements Comparator<JNaviProvision_ThinPool>
    {
        public static final int EQUAL = 0;
        public static final int LESS_THAN = -1;
        public static final int GREATER_THAN = 1;

        public int compare(JNaviProvision_ThinPool thinpool1, JNaviProvision_ThinPool thinPool2)
        {
            int comparison = EQUAL;

            long freeCapacity1 = 0;
            long freeCapacity2 = 0;

            try
            {
                // If either pool is null, both values stay 0 and the pools compare as equal. A
                // failed read is logged, and any value not yet read is compared as 0.
                if (thinpool1 != null && thinPool2 != null)
                {
                    freeCapacity1 = thinpool1.freeCapacity();
                    freeCapacity2 = thinPool2.freeCapacity();
                }
            }
            catch (Exception e)
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "ThinPoolStatusViewBlockDataModel::CapacityComparator ", e);
            }

            if (freeCapacity1 == freeCapacity2)
            {
                comparison = EQUAL;
            }
            else if (freeCapacity1 < freeCapacity2)
            {
                comparison = LESS_THAN;
            }
            else if (freeCapacity1 > freeCapacity2)
            {
                comparison = GREATER_THAN;
            }
            return comparison;
        }
    }

    /**
     * Pairs a pool's instance with a display name. toString returns the name, while
     * getActionObject returns the instance and getKey a fixed key.
     */
    protected class ObjectActionSource implements IFxExtendedActionSource {
        private INaviInstanceName _naviObjInstance = null;
        private String _strName = null;
        public ObjectActionSource(INaviInstanceName pNaviObjInstance, String pName)
        {
            _naviObjInstance = pNaviObjInstance;
            _strName = pName;
        }

        public Object getActionObject() {
            return _naviObjInstance;
        }

        public String getKey() {
            return "JNaviProvision_ThinPool";
        }

        public String toString() {
            return _strName;
        }
    }

    /**
     * Panel that hosts the show details link beside the chart.
     */
    public static class ShowDetailsViewBlockPanel extends FxPanel {

        public ShowDetailsViewBlockPanel()
        {
            super();
        }

        /**
         * Each call builds a new link that opens the storage pool view, and adds it at the east
         * edge under a new BorderLayout.
         */
        public void setShowDetailsLink()
        {
            String showDetailsText = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.summary").getString("RAIDGROUP_SHOW_DETAILS_TEXT");
            FxLink showDetails = new FxLink();
            showDetails.setText(showDetailsText);
            showDetails.initialize();
            showDetails.setActionHandler(new ShowThinPoolDetailsActionHandler());
            setLayout(new BorderLayout());
            add(showDetails, BorderLayout.EAST);
        }
    }

    /**
     * Reports whether the last fetch that found the feature and did not throw returned no pools.
     */
    public boolean shouldHideBarChart()
    {
        return _hideChart;
    }

    /**
     * Returns the fixed key for this block's tool menu setting.
     */
    @Override
    public String getPersistenceKey() {
        return TOOL_MENU_PERSISTENCE_KEY;
    }

    /**
     * Handler shared by both ways of building the show details link; it ignores the action source
     * it is given.
     */
    private static class ShowThinPoolDetailsActionHandler extends FxDefaultActionHandler
    {
        // Navigates to the storage pool view
        public void performAction(IFxActionSource[] source)
        {
            Object[] navNodes = NaviSectionNavigationHelper.getStoragePoolNavigationStack(true);
            FxNavigationInformation.requestCurrentSelection(new FxNavigationInformation(navNodes));
        }
    }
}
