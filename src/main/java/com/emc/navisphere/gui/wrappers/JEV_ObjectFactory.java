/*
 * Turns a generic INaviObject into the matching JEV_Object wrapper. The three short Create
 * overloads fill in defaults and delegate to the four-argument Create. That method builds a plain
 * JEV_Object when the object's class name is exactly "EV_Object". Otherwise it walks a fixed chain
 * of per-type factories and stops at the first non-null result. Every factory gets the same
 * object, forCreate flag and props array, and a null return from a factory means it did not take
 * the object; no state is kept between calls.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_ObjectFactory
{

    /**
     * Holds no state; every entry point is static, so an instance is never needed to build
     * wrappers.
     */
    public JEV_ObjectFactory(){}
    /**
     * Default form: forCreate is false and no property list is passed, so Create(obj) behaves
     * exactly as Create(obj, false, null).
     */
    public static JEV_Object Create(INaviObject naviobject)
    {
        return Create(naviobject, false, null);
    }

    /**
     * Keeps the caller's forCreate choice but passes no property list, so props arrives as null at
     * every factory.
     */
    public static JEV_Object Create(INaviObject naviobject, boolean forCreate)
    {
        return Create(naviobject, forCreate, null);
    }

    /**
     * Supplying a property list always selects create mode: Create(obj, new String[]{"Name"}) runs
     * as Create(obj, true, {"Name"}). To pass props with forCreate false, call the four-argument
     * form directly.
     */
    public static JEV_Object Create(INaviObject naviobject, String props[])
    {
        return Create(naviobject, true, props);
    }

    // Asks each wrapper factory in turn; the first one that recognises the object wins.
    public static JEV_Object Create(INaviObject naviobject, boolean forCreate, String props[])
    {
        // Stays null unless a branch below assigns a wrapper; when no factory accepts the object
        // the method returns null, so callers must check the result.
        JEV_Object jev = null;
        // The exact, case-sensitive class name picks the path, and naviobject and its instance
        // name must be non-null or this line throws NullPointerException before any factory runs.
        // For example, the class name "EV_Object" yields a plain JEV_Object with no factory
        // consulted, while any other name goes through the chain below.
        if(naviobject.getInstanceName().getClassName().equals("EV_Object"))
        {
            // The base wrapper is built directly and receives the same forCreate and props that
            // the factories would otherwise get.
            jev = new JEV_Object(naviobject, forCreate, props);
        } else
        {
            // jev is always still null here, so the first factory is always asked; from then on
            // each step runs only while every earlier factory has returned null.
            if(jev == null)
                jev = JEV_ERRORFactory.Create(naviobject, forCreate, props);
            // Every call passes the same three arguments untouched, so a factory sees exactly what
            // the caller supplied, including a null props array from the shorter overloads.
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            // Order sets precedence: if two factories would both accept a class name, the one
            // listed earlier builds the wrapper and the later one is never called. Inserting or
            // moving a line can therefore change which wrapper type callers receive.
            if(jev == null)
                jev = JEV_ExtendedInfoFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ERRORFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_DeviceFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_CabinetFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FRMUpgradeFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_SubsystemFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_HostFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_HostConnectionFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_EventLogEntryFactory.Create(naviobject, forCreate, props);
            // JEV_LUFactory is asked before JEV_LUStateFactory, and JEV_FlexPortFactory before
            // JEV_PortFactory further down, so the earlier one of each pair gets first chance at
            // any class name both could handle.
            if(jev == null)
                jev = JEV_LUFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_LUStateFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_MediaFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_PartitionFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_AppRevisionObjectFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_EventLogFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_KFlareFeaturesFactory.Create(naviobject, forCreate, props);
            // No call in the chain is wrapped in try/catch, so an exception from any factory ends
            // the whole lookup and reaches the caller, and later factories are not tried.
            if(jev == null)
                jev = JEV_RAIDGroupFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ServerAttributeFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_AttachedServerFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_LogicalDriveFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_StorageEntryFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ATFArrayDescriptorBlockFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ATFLunInformationRecordFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_PathInformationRecordFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_VirtualArrayStateFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_VirtualLUNFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_TargetMapEntryFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_VirtualArrayFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_VAFeatureStateFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FlexPortFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_PortFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_HBAPortListFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ServerFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_RemoteMirrorImageFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_RemoteMirrorFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_AgentConfigDeviceFactory.Create(naviobject, forCreate, props);
            // The JEV_Snap factories here come well ahead of the JNaviSnap_ factories near the end
            // of the chain, so for any class name both sets accept, the JEV_ wrapper is the one
            // produced.
            if(jev == null)
                jev = JEV_SnapLUNRegionFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_SnapCacheBaseFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_SnapCopyFeatureStateFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_SnapSessionPerformanceFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_SnapSessionMediaFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_SnapSessionFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_PSMFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_SPNetAdminFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_NDUSoftwarePackageFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_NDUSoftwareDependencyFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FileDataFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FTMPathDataFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FileDirectoryFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_RAIDXXFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_AgentSCSIDeviceFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ResumeFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_CopyDescriptorFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_DMFDestinationFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_DMFStatusFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_HBASPPortStateFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ClariionPathFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_NVRAMCardStateFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_NestLoopStateFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_CableFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_SPPortPerformanceFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_CMISPPerformanceFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_CMIVCPerformanceFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_DiskFirmwareFileFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_AlertInfoFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_EIDataFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_InternalFSLPerfFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_DiskAssignmentFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_DedupLUStateFactory.Create(naviobject, forCreate, props);
            // From here the chain also consults JEM_-prefixed factories, which are called with the
            // same three arguments and use the same null-means-declined result.
            if(jev == null)
                jev = JEM_EventDescriptionFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEM_ConnectEMCNotificationFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEM_MessageFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEM_ResponseFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEM_EventProfileFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEM_ConfigurationFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEM_EventFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEM_ArrayInfoFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEM_EventMonitorFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEM_SubsystemFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ExtendedInfoFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ExtendedInfoFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ExtendedInfoFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ExtendedInfoFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ExtendedInfoFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ExtendedInfoFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ERRORFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ExtendedInfoFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            // The JNaviSnap_ factories run only after every JEV_ and JEM_ factory listed above has
            // returned null.
            if(jev == null)
                jev = JNaviSnap_CacheFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JNaviSnap_SnapShotFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JNaviSnap_SessionFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JNaviSnap_SessionPerformanceFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JNaviSnap_SourceLURegionFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            // JEV_ThinPoolLeadingOwnerFactory is tried before JNaviProvision_ThinPoolFactory, so
            // it gets first chance at any object both would accept.
            if(jev == null)
                jev = JEV_ThinPoolLeadingOwnerFactory.Create(naviobject, forCreate, props);
            // The JNaviProvision_ factories follow the same three-argument call, and DiskPool is
            // asked before ThinPool.
            if(jev == null)
                jev = JNaviProvision_DiskPoolFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JNaviProvision_ThinPoolFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ExtendedInfoFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            // JEMC_UEM_ErrorFactory is reached only after every earlier factory has declined,
            // which makes it one of the last chances before the method gives up.
            if(jev == null)
                jev = JEMC_UEM_ErrorFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_ERRORFactory.Create(naviobject, forCreate, props);
            if(jev == null)
                jev = JEV_FeatureFactory.Create(naviobject, forCreate, props);
            // This is the last factory in the chain; if it also returns null, jev stays null and
            // that null is what the caller receives.
            if(jev == null)
                jev = JEV_ExtendedInfoFactory.Create(naviobject, forCreate, props);
        }
        // Returns the directly built JEV_Object, the first non-null factory result, or null when
        // nothing matched; this method keeps no reference to the result.
        return jev;
    }
}
