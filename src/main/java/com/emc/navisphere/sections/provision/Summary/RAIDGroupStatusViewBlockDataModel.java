/*
 * Builds the data for a bar chart of free capacity per RAID group on the currently selected
 * storage subsystem, at most five bars, with a MOST/LEAST menu choice that is persisted. loadData
 * first fetches the groups and keeps the non-private ones in _rgList (getCapacityDataForDisplay).
 * It then sorts them ascending by free space and builds the chart arrays through
 * setCapacityChartView, setCapacity and _setCapacityChartValues. titleButtonPushed switches the
 * view from the already loaded list, while setSettings restores the saved choice and reloads.
 * _rscBundle is set in initialize and is needed by every title, tooltip and label built later.
 */
package com.emc.navisphere.sections.provision.Summary;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.xml.FxXmlReferenceInsert;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.chartingpanel.FxBarChartDataModel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.common.NaviSectionNavigationHelper;
import com.emc.navisphere.common.chart.INaviChartModel;
import com.emc.navisphere.common.chart.NaviChartSubscriber;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.utilities.Format.CoreDecimalFormat;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroupFeature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.persistenceservice.IFxPersistable;
import com.emc.utilities.i18n.FxCoreDecimalFormat;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Chart model for the RAID group free-capacity view block; it also listens for view-block menu
 * actions and persists the chosen MOST/LEAST option.
 */
public class RAIDGroupStatusViewBlockDataModel extends FxBarChartDataModel
        implements INaviChartModel, IFxViewBlockActionListener, IFxPersistable {
    /**
     * Subscribed to the "NaviDialogOrWizard" topic in initialize; the same instance is kept so
     * unInitialize can unsubscribe it.
     */
    protected NaviChartSubscriber _naviDialogListener = null;
    // Contains all raidGroups for an array
    private ArrayList<JEV_RAIDGroup> _rgList = null;
    /**
     * Key returned by getPersistenceKey under which the menu choice from getSettings is stored.
     */
    private final String TOOL_MENU_PERSISTENCE_KEY = "ClariionStorageSummary_RAIDGroupStatus_Menu";
    /**
     * Name of the view currently shown (MOST or LEAST action name); getSettings turns it into the
     * persisted option.
     */
    protected String _currentView = null;
    /**
     * Pane injected from XML; setCapacity writes the "shown of total" title to it.
     */
    private FxViewBlockPane _capcityChartPane = null;
    protected FxResourceBundle _rscBundle = null;
    private ShowDetailsViewBlockPanel _showDetailsLink = null;
    /**
     * True when the subsystem reports no RAID groups or only private ones; it is reset to false
     * only when a non-empty group array comes back.
     */
    private boolean _hideChart = false;
    /**
     * Option restored by setSettings or last picked from the menu; titleButtonPushed compares
     * against it to skip reloading the view already shown.
     */
    protected String _persistedMenuOption = null;
    private JNfxVersionManager _versionManager;

    /**
     * Caches the version manager singleton used later to choose how the capacity of a group
     * without LUNs is read.
     */
    public RAIDGroupStatusViewBlockDataModel(Node xmlNode) throws Exception {
        super(xmlNode);     
        _versionManager =  JNfxVersionManager.getInstance();
    }
    
    
    /**
     * If the message service cannot be found, no subscription is made and _naviDialogListener
     * stays null, so unInitialize has nothing to remove.
     */
    public void initialize() {
        _rscBundle = getResourceBundle();
        super.initialize();
        
        IFxMessageService svc =  (IFxMessageService) FxServiceFactory.getService("MessageService");
        if(svc != null)
        {
            _naviDialogListener = new NaviChartSubscriber(this);
            svc.subscribe("NaviDialogOrWizard", 
                _naviDialogListener);
        }
    }


    /**
     * Clears every chart array and cached reference. The listener is dropped only if the message
     * service is still reachable; otherwise the field keeps its value.
     */
    public void unInitialize() {
        super.unInitialize();
        setChartDataValues(null);
        setXAxisLabels(null);
        setToolTipValues(null);
        setLegendLabels(null);
        setYAxisTitle(null);
        setDataValueUnits(null);
        setCustomColors(null);
        _currentView = null;
        _rscBundle = null;
        _showDetailsLink = null;
        if (_rgList != null)
            _rgList = null;
        if (_naviDialogListener != null)
        {
            IFxMessageService svc =  (IFxMessageService) FxServiceFactory.getService("MessageService");
            if(svc != null)
            {
                svc.unSubscribe(_naviDialogListener);
                _naviDialogListener = null;
            }
        }
    }


    @FxXmlReferenceInsert
    public void setSTORAGE_RAIDGROUPCHART_VIEWBLOCK(FxViewBlockPane viewBlkPnl) {
        this._capcityChartPane = viewBlkPnl;
    }


    /**
     * The action command carries the MOST or LEAST name. A command equal to _persistedMenuOption
     * does nothing, and any other string only updates _currentView. setCapacity works on the
     * cached _rgList, so switching views does not query the array again.
     */
    public void titleButtonPushed(ActionEvent e) {
        _currentView = e.getActionCommand();

        if (!_currentView.equals(_persistedMenuOption)) {
            if (_currentView.equals(INaviChartModel.ActionType.MOST.name())) {
                setCapacity(true);
                _persistedMenuOption = _currentView;
                super.notifyListeners();
            }
            else if (_currentView.equals(INaviChartModel.ActionType.LEAST.name())) {
                setCapacity(false);
                _persistedMenuOption = _currentView;
                super.notifyListeners();
            }
        }
    }


    protected FxResourceBundle getResourceBundle() {
        _rscBundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.summary");

        return _rscBundle;
    }


    /**
     * The timer start is recorded only when TIMER logging is enabled; otherwise timerEntry stays
     * 0. The returned array is null when there are no displayable groups.
     */
    public double[][] loadData() {
        long timerEntry = 0L;

        IFxCoreLogger naviLogger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.sections.provision.summary.RAIDGroupStatusViewBlockDataModel");

        if (naviLogger.isLoggable(FxCoreLevel.TIMER)) {
            StringBuffer message = new StringBuffer();
            message.append("* RAIDGroupStatusViewBlockDataModel (Class: ");
            message.append(this.getClass().toString());
            message.append(")");
            naviLogger.log(FxCoreLevel.TIMER, message.toString());
            timerEntry = System.currentTimeMillis();
        }

        getCapacityDataForDisplay();
        double data[][] = setCapacityDataForDisplay();
        naviLogger.timer("*** Loaded RAIDGroupStatusViewBlockDataModel Data", timerEntry);

        return data;
    }


    /**
     * If the scope, subsystem or RAID group feature is null, _rgList and _hideChart keep whatever
     * the previous load left in them.
     */
    protected void getCapacityDataForDisplay() {
        INaviObject obj = NaviScope.getSelectedSubsystemScope();

        if (obj != null) {
            JEV_SPSubsystem subsystem = JEV_SPSubsystemFactory.Create(obj);
            if (subsystem != null) {
                //If Raid Group feature is available
                JEV_RAIDGroupFeature rgFeature = subsystem.getRaidGroupFeature();

                if (rgFeature != null) {
                    // The property names requested here are the ones read later by the filter, the
                    // comparator and the chart builder, except RGRaidType, which is refreshed
                    // separately.
                    JEV_RAIDGroup[] rgArray = rgFeature.EV_HasRAIDGroup(new String[] { "RAIDGroupID",
                            "LogicalCapacity", "RGFreeSpace", "IsPrivate",
                            "RAIDType", "NumberOfLUNs", "LargestUnboundSegmentSize" });
                    if (rgArray != null && rgArray.length > 0) {
                        _hideChart = false;
                        _rgList = new ArrayList<JEV_RAIDGroup>();

                        //Add the rgs that are not private from the rgArray to this list
                        for (int index = 0; index < rgArray.length; ++index) {
                            // A group whose IsPrivate call throws is logged and left out of the
                            // list, and the loop goes on with the next group.
                            try {
                                if (!rgArray[index].IsPrivate()) {
                                    _rgList.add(rgArray[index]);
                                }
                            }
                            catch (Exception ex) {
                                FxCoreLogManager.getCoreLogger(this)
                                        .log(FxCoreLevel.ERROR,
                                                "RAIDGroupStatusViewBlockDataModel class - getCapacityDataForDisplay(): ",
                                                ex);
                            }
                        }

                        // Every group was private (or failed), so there is nothing to chart.
                        if (_rgList != null && _rgList.size() == 0) {
                            _hideChart = true;
                        }
                    }
                    else { //raid group not present
                        _hideChart = true;
                    }
                }

            }
        }
    }


    /**
     * Sorting is done in place on _rgList, ascending by free space, so the MOST/LEAST selection in
     * setCapacity can simply take the tail of the list. With no groups, only the title is
     * refreshed (to "0 of 0"), and only if an option was persisted.
     */
    protected double[][] setCapacityDataForDisplay() {
        double data[][] = null;

        if ((_rgList != null) && (_rgList.size() > 0)) {
            //Sort the raid group by available capacity
            _sortRAIDGroups(_rgList);
            //By default set the capacity to most
            data = setCapacityChartView();
        }
        else if (_persistedMenuOption != null && _persistedMenuOption.length() > 0) {
            _capcityChartPane.setTitle(getTitleForViewBlock(_persistedMenuOption
                    .equals(INaviChartModel.ActionType.MOST.name()), 0, 0));
        }

        notifyListeners();

        return data;
    }


    /**
     * Placeholder content: three series of one zero value each, with empty tooltips and legends
     * and a single empty x-axis label.
     */
    protected void setDefaultValuesForBarChart() {
        setChartDataValues(new double[][] { { 0 }, { 0 }, { 0 } });
        setToolTipValues(new String[][] { { "" }, { "" }, { "" } });
        setLegendLabels(new String[] { "", "", "" });
        setXAxisLabels(new Object[] { "" });
        setYAxisTitle("");
        setDataValueUnits("");
        setMaxLabelLength(5);
        setCustomColors(new int[] { 13032959, 16494871 });
    }


    /**
     * Reads _rscBundle, so initialize must have run first.
     */
    protected FxLink createShowDetailsLink() {
        FxLink showDetailsLink = new FxLink();
        showDetailsLink.setText(_rscBundle.getString("RAIDGROUP_SHOW_DETAILS_TEXT"));
        showDetailsLink.initialize();
        showDetailsLink.setActionHandler(new ShowRAIDGroupDetailsActionHandler());
        return showDetailsLink;
    }


    @FxXmlReferenceInsert
    public void setShowDetailsViewBlockAdditionalComponent(ShowDetailsViewBlockPanel panel) {
        _showDetailsLink = panel;
    }


    //Create the Action source class that launches the details dialog
    protected IFxExtendedActionSource getActionSource(INaviObject naviObj, String name) {
        // Wraps the group's NaviObject with the display text, so chart labels and tooltips carry
        // the object that the details action needs.
        return new ObjectActionSource(naviObj, name);
    }
    

    //Display the Raid Group Capacity chart (by default it is displayed for "MOST")
    protected double[][] setCapacityChartView() {
        // An unrecognised persisted option leaves data null, yet _currentView still takes that
        // string.
        double data[][] = null;
        _currentView = INaviChartModel.ActionType.MOST.name();

        if ((_persistedMenuOption != null) && (_persistedMenuOption.length() > 0)) {
            if (_persistedMenuOption.equals(INaviChartModel.ActionType.MOST.name())) {
                data = setCapacity(true);
            }
            else if (_persistedMenuOption.equals(INaviChartModel.ActionType.LEAST.name())) {
                data = setCapacity(false);
            }

            _currentView = _persistedMenuOption;
        }
        else {
            data = setCapacity(true);
        }

        return data;
    }


    //Disply either for most|least
    protected double[][] setCapacity(boolean most) {
        int totalRGs = 0;
        int shownrgs = 0;
        double data[][] = null;
        ArrayList<JEV_RAIDGroup> filteredRGs = new ArrayList<JEV_RAIDGroup>();
        if (_rgList != null && _rgList.size() > 0) {
          filteredRGs  = filterRaidGroups(_rgList);
        }
        
        if (filteredRGs != null && filteredRGs.size() > 0) {
            // The total in the title counts groups left after filterRaidGroups, not every
            // non-private group.
            totalRGs = filteredRGs.size();

            //If Most is selected, list the Raid Groups that have most available 
           // space
            //If least is selected, list the Raid Goups with least available space  
            if (most != true) {
                Collections.reverse(filteredRGs);
            }

          //the list sublist(int fromIndex, int toIndex)
            if (filteredRGs.size() > 5) {
                shownrgs = 5;
                // subList returns a view of the last five entries of the already ordered list.
                data = _setCapacityChartValues(filteredRGs.subList(filteredRGs.size() - 5,
                        filteredRGs.size()));
            }
            else {
                shownrgs = filteredRGs.size();
                data = _setCapacityChartValues(filteredRGs);
            }

            // Enable the show detail link
            if (_showDetailsLink != null) {
                // The details panel gets its link only when there is at least one group to show.
                _showDetailsLink.setShowDetailsLink();
            }
        }

        //Set the Capacity Chart Title
        if (_capcityChartPane != null) {
            _capcityChartPane.setTitle(getTitleForViewBlock(most, shownrgs, totalRGs));
        }

        return data;
    }
    
    
    // filter RAID Group list, removing RAID Groups whose RAID type is 0x20
    private ArrayList<JEV_RAIDGroup> filterRaidGroups(ArrayList<JEV_RAIDGroup> rgList) {
        // Builds a new list so the caller may reorder it freely; null groups and groups whose
        // RAIDType equals 0x20 are left out.
        ArrayList<JEV_RAIDGroup> filteredList = new ArrayList<JEV_RAIDGroup>();
        JEV_RAIDGroup raidGroup = null;

        if (rgList != null) {
            for (int i = 0; i < rgList.size(); i++) {
                raidGroup = rgList.get(i);

                try {
                    if (raidGroup != null && raidGroup.RAIDType() != 0x20L) {
                        filteredList.add(raidGroup);
                    }
                }
                catch (Exception e) {
                    // A group whose RAIDType cannot be read is logged and excluded.
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                            "RAIDGroupStatusViewBlockDataModel class - filterRaidGroups: ", e);
                }
            }
        }
        return filteredList;
    }


    //Return the title for the view block,
    //showing how many out of how many are shown in the chart
    protected String getTitleForViewBlock(boolean most, int subsetShown, int totalShown) {
        // The pattern gets {0} the MOST/LEAST word, {1} the count shown and {2} the total. The
        // counts are passed as strings, so MessageFormat applies no number grouping to them.
        String selectedView = "";
        String titleCapcity = _rscBundle.getString("STORAGE_SUMMARY_RG_TITLE_TEXT");
        String titleCapcityFormat = _rscBundle.getString("STORAGE_SUMMARY_RG_TITLE_TEXT_FORMAT");
        MessageFormat msgFormat = new MessageFormat(titleCapcityFormat);

        if (most) {
            selectedView = _rscBundle.getString("MOST_TEXT");
        }
        else {
            selectedView = _rscBundle.getString("LEAST_TEXT");
        }

        Object[] argsCapcity = new Object[] { selectedView,
                String.valueOf(subsetShown), String.valueOf(totalShown) };

        return msgFormat.format(argsCapcity);
    }


    protected double convertToGB(long value) {
        // Converts a capacity given in blocks to gigabytes for the bar values and tooltips.
        return CoreDecimalFormat.convertCapacity(value, CoreDecimalFormat.UNIT.UNIT_BLOCK,
                CoreDecimalFormat.UNIT.UNIT_GIGABYTE);
    }


    private double[][] _setCapacityChartValues(List<JEV_RAIDGroup> rgSubList) {
        // The pattern keeps at most two fraction digits; formatting and then parsing back rounds
        // each bar value to two decimals.
        FxCoreDecimalFormat numberFormat = new FxCoreDecimalFormat("#####.##");        
        // One series with one bar per group, kept index-aligned with the tooltip and label arrays.
        double barChartData[][] = new double[1][rgSubList.size()];
        Object toolTipValues[][] = new Object[1][rgSubList.size()];
        Object xAxisLabels[] = new Object[rgSubList.size()];
        
        FxResourceBundle rb = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.summary");
        setYAxisTitle(rb.getString("RG_CAPACITY_X_AXIS_LABEL"));

        for (int i = 0; i < rgSubList.size(); i++) {
            setLegendLabels(new String[] { "" });
            setDataValueUnits("");
            setMaxLabelLength(20);

            setCustomColors(new int[] { 16494871, 13032959 });
            JEV_RAIDGroup rg = rgSubList.get(i);

            
            String format = "";

            try {
                long rgLogicalCapc = 0;
                long rgFreeSpace = 0;
                //If the raid group has no LUNs, set logical capacity and free space to the
                //largest unbound segment size or to GetCapacityAsIfBound(RAID Type).
            if (rg != null) {
                long numberOfLuns = rg.NumberOfLUNs();
                // RGRaidType is not among the properties fetched in getCapacityDataForDisplay, so
                // it is refreshed before being read.
                rg.getNaviObject().refreshProperties(
                        new String[] { "RGRaidType" });
                long rgRaidType = rg.RGRaidType();
                // With no LUNs, free space is set equal to logical capacity, so the tooltip shows
                // 100 percent available.
                if (numberOfLuns == 0) {
                    //If the RAID type is 0, 
                    //set logical capacity and free space to largest unbound segment size
                    if (rgRaidType == 0L) {
                        rgLogicalCapc = rg.LargestUnboundSegmentSize();
                        rgFreeSpace = rgLogicalCapc;
                    }
                    else {
                        INaviObject naviObj = NaviScope.getSelectedSubsystemScope();
                        // The version check decides whether the unbound segment size or
                        // GetCapacityAsIfBound supplies the capacity of a group that has a RAID
                        // type but no LUNs.
                        if (_versionManager.IsCimomAtLeastRockiesVersion(naviObj)) {
                            rgLogicalCapc = rg.LargestUnboundSegmentSize();
                        }
                        else {
                            rgLogicalCapc = rg.GetCapacityAsIfBound(rgRaidType);
                        }
                        rgFreeSpace = rgLogicalCapc;
                    }
                }
                else {
                    rgLogicalCapc = rg.LogicalCapacity();
                    rgFreeSpace = rg.RGFreeSpace();
                }
                    // Capacity in GB
                    barChartData[0][i] = numberFormat.parse(
                            numberFormat.format(convertToGB(rgFreeSpace)))
                            .doubleValue();

                    //Capacity as percentage
                    double twoDecimalCapacity = (convertToGB(rgFreeSpace) * 100)
                            / convertToGB(rgLogicalCapc);
                    
                    // Worked example: 50 GB free of 200 GB logical gives a bar of 50 and a tooltip
                    // percentage of 50*100/200 = 25.
                    format = _rscBundle.getString("AVAILABLE_CAPACITY_TOOLTIP_FORMAT");
                    MessageFormat msgFormat = new MessageFormat(format);

                    Object[] args = new Object[] { numberFormat.format(convertToGB(rgFreeSpace)), 
                            numberFormat.format(new Double(twoDecimalCapacity)) };

                    // The tooltip text is wrapped in an ObjectActionSource so it also carries the
                    // group's NaviObject; its toString gives the text.
                    toolTipValues[0][i] = getActionSource(rg.getNaviObject(), msgFormat.format(args));

                    long rgNumber = rg.RAIDGroupID();
                    Object[] params = new Object[] { String.valueOf(rgNumber) };
                    format = _rscBundle.getString("RG_NAME_FORMAT");

                    msgFormat = new MessageFormat(format);
                    // Label text comes from RG_NAME_FORMAT with the numeric RAIDGroupID as its
                    // only argument.
                    xAxisLabels[i] = getActionSource(rg.getNaviObject(), msgFormat.format(params));

                    //Set values to the various parts of the Chart
                    setXAxisLabels(xAxisLabels);
                    // The arrays are pushed to the chart on every pass. If a later group throws,
                    // the earlier bars are already set, and the failed slot keeps a 0 bar with a
                    // null tooltip and label.
                    setChartDataValues(barChartData);
                    setToolTipValues(toolTipValues);
                }
            }
            catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "RAIDGroupStatusViewBlockDataModel class - _setCapacityChartValues: ",
                        e);
            }
        }

        return barChartData;
    }


    /**
     * Ascending order by the same free-space rule the bars use, so the bar values and the sort
     * agree.
     */
    private void _sortRAIDGroups(ArrayList<JEV_RAIDGroup> rgList) {
        //Sort the raid group by available capacity
        Collections.sort(rgList, new CapacityComparator());
    }


    ///Rule that compares two Raid Groups and returns +ve|-ve|0 
    private class CapacityComparator implements Comparator<JEV_RAIDGroup> {
        /**
         * Constant return values of compare, with the smaller free space ordered first.
         */
        public static final int EQUAL = 0;        
        public static final int LESS_THAN = -1;
        public static final int GREATER_THAN = 1;

        /**
         * If either group is null, both values stay 0 and the pair compares equal. If reading r2
         * throws after r1 succeeded, r2 counts as 0. Each call can refresh properties through
         * _getRGFreeSpace.
         */
        public int compare(JEV_RAIDGroup r1, JEV_RAIDGroup r2) {
            int rc = 0;
            long r1CapcityAct = 0;
            long r2CapcityAct = 0;
            
            try {
                if (r1 != null && r2 != null) {
                    r1CapcityAct = _getRGFreeSpace(r1);
                    r2CapcityAct = _getRGFreeSpace(r2);
                }
            }
            catch (Exception ex) {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "RAIDGroupStatusViewBlockDataModel::CapacityComparator ", ex);
            }

            if (r1CapcityAct == r2CapcityAct) {
                rc = EQUAL;
            }
            else if (r1CapcityAct < r2CapcityAct) {
                rc = LESS_THAN;
            }
            else if (r1CapcityAct > r2CapcityAct) {
                rc = GREATER_THAN;
            }

            return rc;
        }
    }

    
    /**
     * Returns false, which tells the persistence side that this model does not store its own
     * settings.
     */
    public boolean getIsSelfPersistance() {
        return false;
    }

    /**
     * Serializable holder for the chosen menu option name, exchanged through getSettings and
     * setSettings.
     */
    protected static final class CapacityMenuOptionSettings implements java.io.Serializable {
        private String _strMenuOption = null;

        public void setMenuOptionType(String strMenuOption) {
            _strMenuOption = strMenuOption;
        }

        public String getMenuOptionType() {
            return _strMenuOption;
        }
    }

    //Persisting the set capacity setting
    public Serializable getSettings() {
        // Any current view other than MOST is saved as LEAST; a null view saves a settings object
        // with a null option.
        CapacityMenuOptionSettings settings = new CapacityMenuOptionSettings();

        if (_currentView != null) {
            if (_currentView.equals(INaviChartModel.ActionType.MOST.name())) {
                settings.setMenuOptionType(INaviChartModel.ActionType.MOST.name());
            }
            else {
                settings.setMenuOptionType(INaviChartModel.ActionType.LEAST.name());
            }
        }

        return settings;
    }

    //Set to persist
    public boolean setSettings(Serializable settings) {
        // loadData and notifyListeners run even when the argument is null or of the wrong type; in
        // that case the earlier _persistedMenuOption is kept and false is returned.
        boolean settingsSet = false;

        if ((settings != null) && (settings instanceof CapacityMenuOptionSettings)) {
            _persistedMenuOption = ((CapacityMenuOptionSettings) settings).getMenuOptionType();
            settingsSet = true;
        }

        loadData();
        this.notifyListeners();

        return settingsSet;
    }


    /**
     * Returns the constant key for this view block's menu settings.
     */
    public String getPersistenceKey() {
        return TOOL_MENU_PERSISTENCE_KEY;
    }
    
    
    //Return Free Space for a Raid Group
    //If the raid group has no LUNs, return the Largest Unbound Segment size
    //or GetCapacityAsIfBound(raid type)
    private long _getRGFreeSpace (JEV_RAIDGroup rgObj) throws Exception{
        
        // Uses the same rules as _setCapacityChartValues: with no LUNs, free space equals the
        // unbound segment size or the as-if-bound capacity; otherwise it is RGFreeSpace.
        // RGRaidType is refreshed only on the no-LUN path.
        long rgFreeSpace = 0;
        long rgLogicalCapc = 0;
        long rgRaidType = 0;
        
        if (rgObj.NumberOfLUNs() == 0) {
            rgObj.getNaviObject().refreshProperties(
                    new String[] { "RGRaidType" });
            rgRaidType = rgObj.RGRaidType();
            if (rgRaidType == 0L) {
                //use LargestUnboundSegmentSize
                rgLogicalCapc = rgObj.LargestUnboundSegmentSize();
            }
            else {
                INaviObject naviObj = NaviScope.getSelectedSubsystemScope();
                if (_versionManager.IsCimomAtLeastRockiesVersion(naviObj)) {
                    rgLogicalCapc = rgObj.LargestUnboundSegmentSize();
                }
                else {
                    rgLogicalCapc = rgObj.GetCapacityAsIfBound(rgRaidType);
                }
            }
            //set the Free Space to Logical Capcity, 
            //because the raid group has no LUNs
            rgFreeSpace = rgLogicalCapc;
        }
        else {
            rgFreeSpace = rgObj.RGFreeSpace();
        }
        
        return rgFreeSpace;
    }

    /**
     * Action source whose key and display text are both the tooltip string given to it.
     */
    public class BarChartActionSource implements IFxActionSource {
        private String _toolTip = null;

        public BarChartActionSource() {
        }

        public BarChartActionSource(String toolTip) {
            _toolTip = toolTip;
        }

        public String getKey() {
            return _toolTip;
        }

        public String toString() {
            return _toolTip;
        }
    }

    /**
     * Carries the RAID group's NaviObject as the action object, with a fixed key and the display
     * text as toString.
     */
    protected class ObjectActionSource implements IFxExtendedActionSource {
        private INaviObject _naviObj = null;
        private String _strName = null;

        public ObjectActionSource(INaviObject naviObj, String strName) {
            _naviObj = naviObj;
            _strName = strName;
        }

        public Object getActionObject() {
            return _naviObj;
        }

        public String getKey() {
            return "EV_RAIDGROUP";
        }

        public String toString() {
            return _strName;
        }
    }

    /**
     * Static, so it loads its own resource bundle instead of using _rscBundle. Each call sets a
     * BorderLayout and adds a new link on the east side.
     */
    public static class ShowDetailsViewBlockPanel extends FxPanel {
        public void setShowDetailsLink() {

            String ShowDetailText = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.summary")
                    .getString("RAIDGROUP_SHOW_DETAILS_TEXT");
            FxLink showDetailsLink = new FxLink();
            showDetailsLink.setText(ShowDetailText);
            showDetailsLink.initialize();
            showDetailsLink.setActionHandler(new ShowRAIDGroupDetailsActionHandler());
            this.setLayout(new BorderLayout());
            add(showDetailsLink, BorderLayout.EAST);
        }
    }

    /**
     * Ignores the action sources it receives and asks navigation to select the storage pool
     * section built by the helper.
     */
    private static class ShowRAIDGroupDetailsActionHandler extends FxDefaultActionHandler {
        public void performAction(IFxActionSource[] as) {
            Object[] navStack = NaviSectionNavigationHelper.getStoragePoolNavigationStack(false);
            FxNavigationInformation navInfo = new FxNavigationInformation(navStack);
            FxNavigationInformation.requestCurrentSelection(navInfo);
        }
    }


    /**
     * Lets the view block hide the chart when getCapacityDataForDisplay found no non-private
     * groups.
     */
    public boolean shouldHideBarChart() {
        return this._hideChart;
    }
}
