/*
 * Supplies a three-slice storage capacity pie chart (unused disk, available pool space, used space
 * plus RAID overhead) and handles clicks on its slice tool tips. initialize sets legend labels,
 * units and colors from the resource bundle before the base class initializes. loadData calls
 * setCapacityDataModelValues, which installs default values and then builds a CapacityData that
 * queries the block scope's subsystem for real-time capacity metrics. It then sets rounded slice
 * values and formatted tool tips and notifies listeners. Each tool tip carries one of the three
 * key constants, and actionToolTipHandler matches the clicked key against those constants to
 * navigate to disks, storage pools or LUNs.
 */
package com.emc.navisphere.sections.provision.Summary;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.chartingpanel.FxPieChartDataModel;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.common.ActionToolTip;
import com.emc.navisphere.common.NaviSectionNavigationHelper;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.wrappers.JNavi_RealTimeCapacityMetrics;
import com.emc.navisphere.gui.wrappers.JNavi_RealTimeCapacityMetricsFactory;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.scopeservice.IFxScope;
import com.emc.utilities.i18n.FxCoreDecimalFormat;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

public class StorageAllocationPieChartModel extends FxPieChartDataModel
{
    /**
     * Named after the runtime class; loadData uses it for timing and CapacityData uses it to
     * report a missing metrics feature.
     */
    IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    private FxResourceBundle _rscBundle = null;
    /**
     * Holds the default slice values; only setDefaultValues writes it.
     */
    private double [] _chartDataValue;

    /**
     * These keys are attached to the tool tips and compared by reference in performAction, so both
     * sides must use these same constant instances.
     */
    protected static final String unusedKey = "unused";
    protected static final String availableKey = "available";
    protected static final String usedKey = "used";


    public StorageAllocationPieChartModel(Node node) throws Exception
    {
        // Loaded at construction so that initialize and setCapacityDataModelValues can read
        // legend, units and tool tip texts from it.
        _rscBundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.summary");  
    }

    /**
     * Labels, units and colors must be set before super.initialize runs; the label order (unused,
     * available, used) is the slice order that setCapacityDataModelValues produces.
     */
    public void initialize()
    {      
        //We know how many series of data we have
        setLegendLabels(new String[] { _rscBundle.getString("STORAGE_SUMMARY_CAPACITY_UNUSED_LEGEND_TEXT"),
                                       _rscBundle.getString("STORAGE_SUMMARY_CAPACITY_AVAILABLE_LEGEND_TEXT"),
                                       _rscBundle.getString("STORAGE_SUMMARY_CAPACITY_USED_LEGEND_TEXT")     });

        setDataValueUnits(_rscBundle.getString("STORAGE_SUMMARY_CAPACITY_UNITS_TEXT"));

        //Use custom colors for each slice
        setCustomColors(new int[] { 0xc6ddff, 0xfbb117, 0xc48793 });

        // Called last so the base class starts with the legend, units and colors already
        // configured.
        super.initialize();
    }

    public double[] loadData()
    {
        // time stays 0 unless TIMER logging is enabled, and the timer call below is made in either
        // case.
        long time = 0;
        if( _logger.isLoggable(FxCoreLevel.TIMER) )
            time = System.currentTimeMillis();

        // Returns null when the subsystem reports zero total capacity; the default values set
        // inside that call then remain on the chart.
        double[] chartDataValues = setCapacityDataModelValues();

        _logger.timer("*** Loaded StorageAllocationPieChartModel Data", time);

        return chartDataValues;
    }


    // Sets the pie chart's capacity data and tool tips
    private double[] setCapacityDataModelValues()
    {
        double[] chartDataValues = null;
        // Formatting with this pattern and parsing the result back rounds each value to two
        // decimals, e.g. 123.4567 becomes "123.46" and then 123.46.
        FxCoreDecimalFormat formatter = new FxCoreDecimalFormat("#####.##"); //$NON-NLS-1$

        // Defaults are installed first so the chart has a full single slice and empty tool tips if
        // the method returns early below.
        setDefaultValues();

        // Constructing CapacityData performs the remote metrics query; every field stays 0 when no
        // metrics are obtained.
        CapacityData capacityData = new CapacityData();

        // Don't proceed futher if you got zeros. Just return whatever default
        //  values were set
        if( capacityData.totalCapacity == 0 )
            return null;

        try {
            // Slice order matches the legend: unused disk, free RAID group space, then LUN
            // capacity plus RAID overhead. If formatting or parsing throws, chartDataValues stays
            // null and null is what gets set and returned.
            chartDataValues = new double[]{
                formatter.parse(formatter.format(capacityData.unUsedDiskCapacity)).doubleValue(),
                formatter.parse(formatter.format(capacityData.freeRGCapacity)).doubleValue(),
                formatter.parse(formatter.format(capacityData.totalLUNCapacity+capacityData.raidOverhead)).doubleValue()};
        }
        catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                "StorageAllocationPieChartModel class - setCapacityDataModelValues: ",  //$NON-NLS-1$
                e);
        }

        setChartDataValues(chartDataValues);

        String unusedCapacityToolTip = null;
        String usableCapacityToolTip = null;
        String allocatedCapacityToolTip = null;

        // Each percentage is the part times 100 over total capacity, e.g. 250 GB unused of 1000 GB
        // gives 25.
        unusedCapacityToolTip = _rscBundle.getFormattedString("STORAGE_SUMMARY_CAPACITY_UNUSED_TOOLTIP_TEXT",  //$NON-NLS-1$
                new Object[]{
                formatter.format(capacityData.unUsedDiskCapacity),
                formatter.format((capacityData.unUsedDiskCapacity*100)/(capacityData.totalCapacity))});
        
        usableCapacityToolTip = _rscBundle.getFormattedString("STORAGE_SUMMARY_CAPACITY_AVAILABLE_TOOLTIP_TEXT",  //$NON-NLS-1$
                new Object[]{
                formatter.format(capacityData.freeRGCapacity),
                formatter.format(capacityData.freeRGCapacity*100/capacityData.totalCapacity)});
        
        allocatedCapacityToolTip = _rscBundle.getFormattedString("STORAGE_SUMMARY_CAPACITY_USED_TOOLTIP_TEXT",  //$NON-NLS-1$
                new Object[]{
                formatter.format((capacityData.totalLUNCapacity+capacityData.raidOverhead)),
                formatter.format((capacityData.totalLUNCapacity+capacityData.raidOverhead)*100/(capacityData.totalCapacity))});

        // Each tool tip pairs its text with the key that performAction later uses to choose a
        // navigation target.
        setToolTipValues(new Object[] { new ActionToolTip(unusedCapacityToolTip, unusedKey),
                                        new ActionToolTip(usableCapacityToolTip, availableKey),
                                        new ActionToolTip(allocatedCapacityToolTip, usedKey)
                                     });

        // Listeners are notified only after both data values and tool tips have been replaced.
        notifyListeners();

        return chartDataValues;
    }

    private void setDefaultValues() 
    {
        // Putting 100 in the first slice draws a whole circle of the unused color while no real
        // data is available.
        _chartDataValue = new double [] {100.0, 0, 0};
        setChartDataValues(_chartDataValue);
        setToolTipValues(new Object[] { "", "", "" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     *	This method should be called whenever this instance of this class is ready for garbage
     *         collection.  Beans with this interface allow for clean up activities
     *
     */
    public void unInitialize() 
    {
        super.unInitialize();
    }

    /**
     * Reads one subsystem's real-time capacity metrics in its constructor and keeps them in
     * gigabytes.
     */
    private class CapacityData
    {
        INaviObject subSystemObject;
        double boundRGCapacity;
        double freeRGCapacity;
        double totalCapacity;
        double totalLUNCapacity;
        double unUsedDiskCapacity;
        double raidOverhead;
        double totalRGCapacity;
        double capacityUtilization;

        public CapacityData()
        {
            // subSystemObject stays null when the block scope is not a NaviScope or its base
            // object is not an INaviObject.
            IFxScope subsystemScope = ScopeUtility.getBlockScope();
            if (subsystemScope instanceof NaviScope) {
                NaviScope ns = (NaviScope)subsystemScope;
                if (ns.getBaseObject() instanceof INaviObject) {
                    subSystemObject = ns.getBaseObject();
                }
            }

            // Returning here leaves every capacity at 0, which makes setCapacityDataModelValues
            // keep its defaults.
            INaviObject metricsFeature = getMetricsFeature();
            if (metricsFeature == null) {
                _logger.error("StorageAllocationPieChartModel.java: Unable to get Metrics Provider feature."); //$NON-NLS-1$
                return;
            }

            ParamArrayList pal = getRealTimeMetrics(metricsFeature);
            INaviValue[] rtcm = null;
            // The loop reads every returned parameter, but only the array from the last one that
            // succeeds stays in rtcm.
            for( int i=0; i<pal.size(); i++ )
            {
                try {
                    rtcm = ((INaviActualParameter) pal.get(i)).getValue().getAsArray();
                }
                catch (NaviAPIException e) {
                    e.printStackTrace();
                }
            }

            // A null rtcm is accepted and leaves the capacities at 0.
            getRealTimeCapacityMetrics(rtcm);
        }

        private INaviObject getMetricsFeature()
        {
            SubsystemFeatureCacheManager cacheManager = SubsystemFeatureCacheManager.getInstance();

            // The feature is looked up for subSystemObject, which is null if the scope check above
            // failed.
            return cacheManager.getSubsystemFeatureByName(subSystemObject, "Navi_MetricsFeature"); //$NON-NLS-1$
        }

        private void getRealTimeCapacityMetrics( INaviValue[] metricsCapacity )
        {
            // Reported sizes are divided by 1024 to get the displayed units, e.g. 2048 becomes
            // 2.0.
            final long GB_CONV = 1024; 

            if( metricsCapacity != null )
            {
                for (int i = 0; i < metricsCapacity.length; i++) {
                    // put metricProviderCapacity object in a JNavi_RealTimeCapacityMetrics object i.e. a wrapper provided to
                    // expose the native methods available from the metricsCapacity object
                    try {
                        // Wraps the raw metrics object so its capacity accessors can be called.
                        JNavi_RealTimeCapacityMetrics capacityMetrics = 
                            JNavi_RealTimeCapacityMetricsFactory.Create(metricsCapacity[i].getAsObject());
                        boundRGCapacity = (double) capacityMetrics.BoundRGCapacity()/GB_CONV;
                        freeRGCapacity = (double) capacityMetrics.FreeRGCapacity()/GB_CONV;
                        totalRGCapacity = (double) capacityMetrics.TotalRGCapacity()/GB_CONV;
                        totalCapacity = (double) capacityMetrics.TotalCapacity()/GB_CONV;
                        // Utilization is stored as reported, without the 1024 division.
                        capacityUtilization = capacityMetrics.CapacityUtilization();
                        totalLUNCapacity = (double) capacityMetrics.TotalLUNCapacity()/GB_CONV;
                        unUsedDiskCapacity = (double) capacityMetrics.UnusedDiskCapacity()/GB_CONV;
                    }
                    catch( Exception ex ) 
                    {}

                    // Overhead is whatever part of the total is not LUN, free or unused space,
                    // e.g. 1000 - (600 + 200 + 150) = 50; it runs even after a failed read, using
                    // the fields' current values.
                    raidOverhead = totalCapacity - (totalLUNCapacity + freeRGCapacity + unUsedDiskCapacity);
                    // Clamped so that a negative remainder counts as zero overhead.
                    raidOverhead = raidOverhead > 0 ? raidOverhead : 0;
                }
            }
        }

        private ParamArrayList getRealTimeMetrics(INaviObject naviObject) 
        {
            // Asks for metrics of a single managed element, named by the subsystem's instance
            // name.
            Param managedElementsParam   = new Param("managedElements", new Value[] {new Value(subSystemObject.getInstanceName())}, "array");   //$NON-NLS-1$ //$NON-NLS-2$
            Param metric_enumParam       = new Param("metric_enum", 4L);                    //$NON-NLS-1$

            INaviActualParameter paramsToSend[] = { managedElementsParam,
                                                    metric_enumParam};

            ParamArrayList list = new ParamArrayList();
            
            // The provider fills list with its output parameters, which the constructor then
            // unpacks.
            naviObject.executeMethod("GetRealTimeMetrics", paramsToSend, list); //$NON-NLS-1$
            
            return list;
        }
    }
    
    
    /** 
    * This handler is specific to Summary Section pie chart model. A method can be added to this handler class to perform 
    * specific tasks based on the links clicked on the model. 
    */
    public static class actionToolTipHandler extends FxDefaultActionHandler
    {
        /**
         * default constructor
         */
        public actionToolTipHandler()
        {
            super();
        }
    
        /**
         *  Constructor to be used by the Factory
         * @param theNode DOM node
         * @throws Exception
         *
         */
        public actionToolTipHandler( Node theNode ) throws Exception
        {
            super( theNode );
        }
    
        /**
         * This method identifies the display effect for the actionHandler.
         * @param actionSources array of action sources
         * @return display effect mask
         */
        public int getDisplayEffectMask( IFxActionSource[] actionSources )
        {
            // Returns the same mask whatever sources are passed.
            return 3;
        }
        
        
        /**
         * Selects the disk, storage pool or LUN navigation item depending on the
         * key of the clicked tool tip.
         * @param actionSources the currently selected input action sources.
         */
        public void performAction( IFxActionSource actionSources[] )
        {                
            // Only the first action source is used, and nothing happens when the array is null,
            // empty or starts with null.
            if (actionSources != null && actionSources.length > 0 && actionSources[0] != null)
            {
                String storageType = actionSources[0].getKey();
    
                // Unused capacity leads to the disk view, available capacity to storage pools, and
                // used capacity to LUNs; any other key does nothing.
                if( storageType == unusedKey )
                    FxNavigationInformation.requestCurrentSelection( 
                            new FxNavigationInformation(NaviSectionNavigationHelper.getDiskNavigationStack()));
    
                else if( storageType == availableKey )
                    FxNavigationInformation.requestCurrentSelection(
                            new FxNavigationInformation(NaviSectionNavigationHelper.getStoragePoolNavigationStack(true)));
    
                else if( storageType == usedKey )
                    FxNavigationInformation.requestCurrentSelection(
                            new FxNavigationInformation(NaviSectionNavigationHelper.getLUNNavigationStack()));
            }
        }
    }

}
