/*
 * Picks a wrapper under JCIM_ManagedElement for an INaviObject by its CIM class name, fanning out
 * to the collection, managed-system-element, setting-data, capabilities, iSCSI node, iSCSI portal
 * group and next-hop-route factories. Only the four-argument Create does the work. An exact
 * CIM_ManagedElement name builds the base wrapper; otherwise each sub-factory receives the same
 * three arguments until one returns non-null. The order of the checks sets the precedence, so a
 * name accepted by two factories goes to whichever comes first.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

///////////////////////////////////////////////////////////
//  Class: JCIM_ManagedElementFactory
///////////////////////////////////////////////////////////

public class JCIM_ManagedElementFactory
{
    /**
     * Defaults to callRefresh false and no property list.
     */
    public static JCIM_ManagedElement Create(INaviObject aNaviObj)
    {
        return Create(aNaviObj,false,null);
    }

    public static JCIM_ManagedElement Create(INaviObject aNaviObj,boolean callRefresh)
    {    return Create(aNaviObj,callRefresh,null);  }


    /**
     * Defaults callRefresh to true whenever a property list is given; passing null for that list
     * still sets it to true.
     */
    public static JCIM_ManagedElement Create(INaviObject aNaviObj,String[] includeProperties)
    {
        return Create(aNaviObj,true,includeProperties);
    }


    public static JCIM_ManagedElement Create(INaviObject aNaviObj,boolean callRefresh,String[] includeProperties)
    {
        JCIM_ManagedElement rv=null;
        // The match is exact and case-sensitive; a null object or a null class name throws
        // NullPointerException before any factory runs.
        String test=aNaviObj.getInstanceName().getClassName();

        //
        // First class test
        //
        if(test.equals("CIM_ManagedElement"))
        {
            // Once this base wrapper is built, every later check sees a non-null rv and is
            // skipped, so no sub-factory is consulted.
            rv=new JCIM_ManagedElement(aNaviObj,callRefresh,includeProperties);
        }

        //
        // If it's not the base class it may be a derivative
        //

        // There are one or more derivative classes so search them for the correct derivative

        if(rv==null)
        {
            // First sub-factory asked; it receives the caller's callRefresh and includeProperties
            // exactly as passed in.
            rv=JCIM_CollectionFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            // Setting data is tried before capabilities, and both come after the
            // managed-system-element factory.
            rv=JCIM_SettingDataFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_CapabilitiesFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            // The Clar iSCSI factories come after the CIM factories, so a class name accepted by
            // an earlier factory never reaches them.
            rv=JClar_iSCSINodeFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JClar_iSCSIPortalGroupFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_CapabilitiesFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_CapabilitiesFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_SettingDataFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_SettingDataFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_CapabilitiesFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            // JCIM_NextHopRouteFactory is reached only after all the preceding factories have
            // returned null.
            rv=JCIM_NextHopRouteFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_NextHopRouteFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        if(rv==null)
        {
            rv=JCIM_ManagedSystemElementFactory.Create(aNaviObj,callRefresh,includeProperties);
        }

        // Null means no branch recognised the class name, and callers must handle it before using
        // the wrapper.
        return rv;
    }

}
