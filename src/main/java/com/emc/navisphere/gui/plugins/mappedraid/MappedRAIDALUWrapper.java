package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_LUNFactory;

import java.util.ArrayList;

/**
 * This is a class that provides simple access to the Mapped RAID ALU fields
 */
public class MappedRAIDALUWrapper extends MappedRAIDLUBaseWrapper {
    /**
     * Parent feature, components and component count are cached per wrapper. A count of -1 means
     * components were never read.
     */
    private MappedRAIDFeatureWrapper _parentFeature = null;
    MappedRAIDALUComponentWrapper[] _components = null;
    private int _numComponents = -1;

    /**
     * Unlike LunWrapper, getters here read properties as currently held and do not refresh them
     * first.
     */
    public MappedRAIDALUWrapper(INaviObject naviObject) {
        super(naviObject);
    }

    /**
     * @return ID
     */
    public String getID() {
        // The ID comes from ALUID, and getWWN returns this same value.
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "ALUID");
    }

    public long getLUIDNumber() {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "LUNNumber", 0L);
    }

    public String getWWN() {
        return getID();
    }

    public String getName () {
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "NiceName");
    }

    /**
     * @return GangID
     */
    public String getGangID(){
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "GangID");
    }

    /**
     * @return DefaultOwner
     */
    public long getDefaultOwningSPID() {
        // The value is returned as held, with 0 when missing. There is no 1-to-0 mapping as in
        // LunWrapper.
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "DefaultOwner", 0L);
    }

    public long getCurrentOwner() {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "CurrentOwner", 0L);
    }

    public int getCurrentState() {
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "CurrentState", 0);
    }


    public boolean isFaulted() {
        int currentState = getCurrentState();
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "IsFaulted", false);
    }

    public boolean isTransitioning() {

        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "IsTransitioning", false);
    }

    public long getPercentExpanded()
    {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "PercentExpanded", 0L);
    }

    /**
     * @return longArray
     */
    public long[] getDriveType() {
        return DiskUtils.getDriveTypes(_naviObject);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getRAIDType()
     */
    public int getRAIDType() {

        JEV_LUN lun;
        int raidType = -1;
        MappedRAIDALUComponentWrapper component;
        LunWrapper[] lusArray=null;

        try {
            // RAID type is taken from the first LU of the highest-numbered component through
            // JEV_LUN. It is -1 when there is no component or that component has no LUs.
            component = getLastComponent();
            if(null == component) return raidType;
            lusArray  = component.getLUs();
            if(null == lusArray || lusArray.length <=0) return raidType;
            lun = (JEV_LUNFactory.Create(lusArray[0].getObject()));
            if(lun != null) {
                // The long RAID type is narrowed to int.
                raidType = new Long(lun.RAIDType()).intValue();
            }
        }
        catch (Exception e) {
            MappedRAIDUtility.handleException(e, "ExpandStorageWizardData.getLURAIDType");
        }
        return raidType;
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getSizeOfLUNForStriping()
     *          uses the capacity of the first LU of the last component
     */
    public long getSizeOfLUNForStriping() {
        // The result is 0 when there is no component or the last component has no LUs.
        long size = 0;
        MappedRAIDALUComponentWrapper lastComp;
        LunWrapper[] lusArray;
        lastComp = getLastComponent();
        if(null == lastComp) return size;
        lusArray = lastComp.getLUs();

        if(null != lusArray && lusArray.length > 0) {
            size = lusArray[0].getCapacity();
        }
        return size;
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#isRedundant()
     */
    public boolean isRedundant() {
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "IsRedundant", false);
    }


    public long getPhysicalSize()
    {
        return MappedRAIDUtility.getUInt64Property((CIMObject) _naviObject, "Physical", 0L);
    }

    public long getTotalUser()
    {
        return MappedRAIDUtility.getUInt64Property((CIMObject) _naviObject, "TotalUser", 0L);
    }

    public long getAvailableUser()
    {
        return MappedRAIDUtility.getUInt64Property((CIMObject) _naviObject, "AvailableUser", 0L);
    }

    /**
     * @return long
     */
    public long getCapacity()
    {
        // Capacity is the ConfiguredUser property, and getConfiguredUser returns the same value.
        return MappedRAIDUtility.getUInt64Property((CIMObject) _naviObject, "ConfiguredUser", 0L);
    }

    /**
     * @return long
     */
    public long getConfiguredUser()
    {
        return getCapacity();
    }

    /**
     * @return int
     */
    public int getStripeCount()
    {
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "StripeCount", 0);
    }

    public long getAlignmentOffset()
    {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "AlignmentOffset", 0L);
    }

    /**
     * @return long
     */
    public long getElementSize()
    {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "ElementSize", 0L);
    }

    /**
     * Get element size from lun in ALU Component
     * @return
     */
    public long getComponentLUNElementSize() {
        // Element size comes from the first LU of the first component in array order, not of the
        // last component. It is 0 when none exists.
        long elementSize=0;

        // retrieve element size from lun in ALU Component
        getALUComponents();
        // getALUComponents is called only to fill or refresh _components, and its return value is
        // not used.
        if(_components!=null && _components.length>0) {
            LunWrapper[] lusArray=_components[0].getLUs();
            if(lusArray!=null && lusArray.length>0)
                elementSize=lusArray[0].getElementSize();
        }

        return elementSize;
    }

    public int getExpandPriority()
    {
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "ExpansionRate", 0);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getAutoAssign()
     */
    public boolean getAutoAssign() {
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "AutoAssign", false);
    }

    /**
     * @see com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper#getAutoTrespass()
     */
    public boolean getAutoTrespass() {
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "AutoTrespass", false);
    }

    public int getNumberOfComponents()
    {
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "NumberOfComponents", 0);
    }

    public long getBlocksRead()
    {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "BlocksRead", 0L);
    }

    public long getBlocksWritten()
    {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "BlocksWritten", 0L);
    }

    public long getNumberOfReads()
    {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "NumberOfReads", 0L);
    }

    public long getNumberOfWrites()
    {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "NumberOfWrites", 0L);
    }

    public long getBusyTicks()
    {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "BusyTicks", 0L);
    }

    public long getIdleTicks()
    {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "IdleTicks", 0L);
    }

    public double getTimeStamp()
    {
        return MappedRAIDUtility.getDoubleProperty((CIMObject) _naviObject, "TimeStamp", 0.0);
    }

    public int[] getReadHistogramValues()
    {
        return MappedRAIDUtility.getArrayProperty((CIMObject) _naviObject, "ReadHistogramValues", 0);

    }

    public int[] getWriteHistogramValues()
    {
        return MappedRAIDUtility.getArrayProperty((CIMObject) _naviObject, "WriteHistogramValues", 0);

    }

    public long getFLUReadCrossings()
    {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "FLUReadCrossings", 0L);
    }

    public long getFLUWriteCrossings()
    {
        return MappedRAIDUtility.getUIntProperty((CIMObject) _naviObject, "FLUWriteCrossings", 0L);
    }

    /**
     * @return the number defining the LU type (physical, meta, mapped)
     */
    public int getLUType()
    {
        // An ALU always reports LU type 2, while LunWrapper reports 0.
        return 2;
    }

    /**
     * @param LUNList
     * @param MoveLUs
     * @param changeCapacity
     * @return
     */
    public ErrorWrapper expandALUComponents(String[] LUNList, boolean MoveLUs, long changeCapacity)
    {
        INaviValue result = null;

        // Create the parameter list to be passed in
        Value [] luNumberValues = new Value[LUNList.length];
        // Each LU string is wrapped in order as a Value for the array parameter LUList.
        for(int i = 0; i < LUNList.length; i++ ) {
            luNumberValues[i] = new Value(LUNList[i]);
        }

        Param luList = new Param( "LUList",luNumberValues,"array");
        Param changeComponent = new Param( "ComponentExpansion", MoveLUs );
        Param newCap = new Param( "ChangeCapacity", changeCapacity, true );
        INaviActualParameter[] methodParams = { luList, changeComponent, newCap };

        // The response value that we'll get back from calling the method
        ParamArrayList arrayList = new ParamArrayList();

        // Call the method
        CIMAPI cimapi = CIMAPI.getInstance();
        // The timeout is raised to 600 for this method call and then set back to the value it had
        // before.
        int origTimeout = cimapi.getTimeout();
        cimapi.setTimeout(600);
        try {
            result = _naviObject.executeMethod( "ExpandALUComponents", methodParams, arrayList );
        } finally {
            cimapi.setTimeout(origTimeout);
        }

        // Return the value returned by the call to the calling program
        return new ErrorWrapper(result);
    }

    public boolean canALUBeDestroyed()
    {
        boolean result = false;

        try
        {
            // Create the parameter list to be passed in
            INaviActualParameter[] methodParams = new INaviActualParameter[0];

            // The response value that we'll get back from calling the method
            ParamArrayList arrayList = new ParamArrayList();

            // Call the method
            INaviValue value = _naviObject.executeMethod( "CanALUBeDestroyed", methodParams, arrayList );
            // Any failure, including a missing return value, leaves the result false.
            result = value.getAsBool();
        }
        catch(Exception e)
        {
        }

        // Return the value returned by the call to the calling program
        return result;
    }

    public boolean canALUBeExpanded()
    {
        boolean result = false;

        try
        {
            // Create the parameter list to be passed in
            INaviActualParameter[] methodParams = new INaviActualParameter[0];

            // The response value that we'll get back from calling the method
            ParamArrayList arrayList = new ParamArrayList();

            // Call the method
            INaviValue value = _naviObject.executeMethod( "CanALUBeExpanded", methodParams, arrayList );
            // Any failure, including a missing return value, leaves the result false.
            result = value.getAsBool();
        }
        catch(Exception e)
        {
        }

        // Return the value returned by the call to the calling program
        return result;
    }

    /**
     * @return ErrorWrapper
     */
    public ErrorWrapper destroyALU()
    {
        INaviValue result = null;

        // Create the parameter list to be passed in
        INaviActualParameter[] methodParams = new INaviActualParameter[0];

        // The response value that we'll get back from calling the method
        ParamArrayList arrayList = new ParamArrayList();

        // Call the method
        CIMAPI cimapi = CIMAPI.getInstance();
        // The timeout is raised to 600 for the destroy call and then set back to the value it had
        // before.
        int origTimeout = cimapi.getTimeout();
        cimapi.setTimeout(600);
        try {
            result = _naviObject.executeMethod( "DestroyALUComponents", methodParams, arrayList );
        } finally {
            cimapi.setTimeout(origTimeout);
        }

        // Return the value returned by the call to the calling program
        return new ErrorWrapper(result);
    }

    /**
     * @param newName
     * @param defaultOwner
     * @param autoAssign
     * @param newCapacity
     * @param expandPriority
     * @return
     */
    public ErrorWrapper SetProperties(String newName, long defaultOwner, boolean autoAssign, long newCapacity, int expandPriority)
    {
        INaviValue result = null;

        // Create the parameter list to be passed in
        Param name = new Param( "NiceName", newName );
        Param newOwner = new Param( "DefaultOwner", defaultOwner );
        Param autoAssignMode = new Param( "AutoAssign", autoAssign );
        Param newCap = new Param( "ConfiguredUser", newCapacity, true );
        Param expand = new Param( "ExpansionRate", expandPriority );
        // Every call sends all five values, so values meant to stay unchanged must be passed as
        // they currently are.
        INaviActualParameter[] methodParams = { name, newOwner, autoAssignMode, newCap, expand};

        // The response value that we'll get back from calling the method
        ParamArrayList arrayList = new ParamArrayList();

        // Call the method
        result = _naviObject.executeMethod( "SetProperties", methodParams, arrayList );

        // Return the value returned by the call to the calling program
        return new ErrorWrapper(result);
    }

    public MappedRAIDFeatureWrapper getMappedRAIDFeature()
    {
        INaviObject[] associationsArray = null;

        /* on first access ... */
        if(_parentFeature == null) {
            /* ... get the parent feature instance */
            associationsArray = CIMAPI.NaviValuesToNaviObjects(
                    _naviObject.associators("NaviALU_FeatureHasALUs","NaviALU_ALUFeature",null));
            // The first associated feature is cached. When none is found the field stays null, and
            // the lookup is tried again on the next call.
            if(associationsArray != null) {
                _parentFeature = new MappedRAIDFeatureWrapper(associationsArray[0]);
            }

        }

        return _parentFeature;
    }


    /* get an array of Mapped RAID ALUComponent CIMObjects for this ALU */
    public MappedRAIDALUComponentWrapper[] getALUComponents() {

        INaviObject[] componentsArray = null;
        ArrayList componentArray = null;
        int curNoComponents = -1;

        try {
            curNoComponents = getNumberOfComponents();
            // Components are fetched again only when NumberOfComponents differs from the stored
            // count or nothing is cached yet.
            if (curNoComponents != _numComponents || _components == null)
            {
                componentsArray = CIMAPI.NaviValuesToNaviObjects(
                        _naviObject.associators("NaviALU_ALUHasComponents","",null));

                if(null != componentsArray)
                {
                    componentArray = new ArrayList();
                    for(int i = 0; i < componentsArray.length; i++)
                    {
                        MappedRAIDALUComponentWrapper componentWrap = new MappedRAIDALUComponentWrapper(componentsArray[i]);
                        componentArray.add(componentWrap);
                    }
                }
                _components = (MappedRAIDALUComponentWrapper[])componentArray.toArray(new MappedRAIDALUComponentWrapper[0]) ;
                /* update the number of Components */
                _numComponents = curNoComponents;
            }
        }
        catch (Exception e) {
            // On failure the previously cached array, possibly null, is returned.
            MappedRAIDUtility.handleException(e, "MappedRAIDFeatureWrapper.GetALUComponents");
        }
        return _components;
    }

    public INaviObject getSubsystem() {
        // First get the parent feature
        // then get the subsystem
        MappedRAIDFeatureWrapper feature = getMappedRAIDFeature();
        if (null != feature) {
            // Get the subsystem associated with this mapped RAID Feature.
            return feature.getSubsystem();
        }
        else {
            // Null when the ALU has no associated feature.
            return null;
        }
    }



    /**
     * @return the component with the highest component number
     */
    public MappedRAIDALUComponentWrapper getLastComponent() {

        MappedRAIDALUComponentWrapper lastComponent = null;

        try {
            MappedRAIDALUComponentWrapper[] components = getALUComponents();
            if (null != components && components.length > 0) {
                // A linear scan keeps the highest ComponentNumber, and on a tie the earlier entry
                // wins. For example, numbers 0, 2, 1 select the component numbered 2.
                lastComponent = components[0];
                if(components.length > 1) {
                    for(int i = 1; i < components.length ; i++) {
                        MappedRAIDALUComponentWrapper nextComponent=components[i];
                        if(lastComponent.getComponentNumber() < nextComponent.getComponentNumber())
                        {
                            lastComponent = nextComponent;
                        }
                    }
                }
            }
        }
        catch(Exception e) {
            MappedRAIDUtility.handleException(e, "MappedRAIDALUWrapper.getLastComponent");
        }
        return lastComponent;
    }


}
