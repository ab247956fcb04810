/*
 * Wraps one ALU component and reaches, through CIM associations, the LUs it holds and the ALU it
 * belongs to. The simple getters read the object's current properties without refreshing them.
 * getLUs caches LunWrapper objects and rebuilds them only when the component's NumberOfLUs
 * changes. getParentALU caches the first ALU found and keeps it for the wrapper's lifetime, and
 * observer registration and refresh calls pass straight to the wrapped object.
 */
package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;

import java.util.ArrayList;

/**
 * This is a class that provides simple access to the Mapped RAID ALUComponent CIMObject
 */
public class MappedRAIDALUComponentWrapper {

    /**
     * The getters cast this object to CIMObject, so it must be one.
     */
    private INaviObject _naviObject = null;
    private LunWrapper[] _LUs = null;//work around to use a typed array for the LuS vs. object array
    /**
     * Package-visible cache filled by getParentALU; a lookup that finds nothing leaves it null, so
     * the next call tries again.
     */
    MappedRAIDALUWrapper _parentALU = null;
    /**
     * Last NumberOfLUs seen by getLUs; together with _LUs it decides whether the LU list is
     * rebuilt, and the initial -1 plus a null _LUs force the first call to load.
     */
    private int _numLUNs = -1;

    public MappedRAIDALUComponentWrapper(INaviObject naviObject) {
        _naviObject = naviObject;
    }

    public String getComponentKey() {
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "ComponentKey");
    }

    public int getComponentNumber() {
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "ComponentNumber", 0);

    }

    public int getNumLUNs() {
        // The count is read without storing it, so getLUs still detects a changed count.
        return MappedRAIDUtility.getProperty((CIMObject) _naviObject, "NumberOfLUs", 0);
    }


    public LunWrapper[] getLUs() {

        ArrayList lunArray = new ArrayList();
        INaviObject[] lusArray = null;
        int curNoLUNs = -1;

        try {
            // read without updating _numLUNs so a changed count is detected
            curNoLUNs = MappedRAIDUtility.getProperty((CIMObject) _naviObject, "NumberOfLUs", 0);
            // Example: with a cached count of 4 and the property now reading 5, the association is
            // queried again; an equal count with a filled cache returns the old array without any
            // request.
            if (curNoLUNs != _numLUNs || _LUs == null) {
                // These properties are requested for every LU in the same association call.
                final String[] properties = new String[] {
                        "Capacity",
                        "RAIDType",
                        "DriveType",
                        "DriveTypeList",
                        "IsHighAvailability",
                        "LUType",
                        "WWN",
                        "LUNNumber",
                        "Name",
                        "ObjectType",
                        "IsFaulted",
                        "IsTransitioning",
                        "ElementSize"};

                INaviValue [] naviValues  = _naviObject.associators("NaviALU_ComponentHasLUs", "", properties);
                lusArray = CIMAPI.NaviValuesToNaviObjects(naviValues);
                // A null association result leaves lunArray empty, so _LUs becomes an empty array
                // rather than null.
                if(null != lusArray)
                {
                    lunArray = new ArrayList();
                    for(int i = 0; i < lusArray.length; i++) {
                        LunWrapper lun= new LunWrapper(lusArray[i]);
                        lunArray.add(lun);
                    }
                }

                /* update the number of LUs */
                _numLUNs = curNoLUNs;
                _LUs = (LunWrapper[])lunArray.toArray(new LunWrapper[0]) ;
            }
        }
        catch (Exception e) {
            // On failure the count and the cache keep their old values, so the previous array, or
            // null before any load, is returned and the next call tries again.
            MappedRAIDUtility.handleException(e, "MappedRAIDFeatureWrapper.GetLUs");
        }
        return _LUs;
    }

    public INaviObject getObject() {
        return _naviObject;
    }
    /**
     *  Get the parent ALU for this Components
     *  @return instance
     */
    public MappedRAIDALUWrapper getParentALU() {
        final String GETPARENTALU = "MappedRAIDALUWrapper.getParentALU";
        INaviObject[] associationsArray = null;
        try {
            if (_parentALU == null)
            {
                associationsArray = CIMAPI.NaviValuesToNaviObjects(
                        _naviObject.associators("NaviALU_ALUHasComponents","NaviALU_ALU", null));
                if(associationsArray != null) {
                    // Only the first associated ALU is used.
                    _parentALU = new MappedRAIDALUWrapper(associationsArray[0]);
                }
            }
        }
        catch(Exception e) {
            MappedRAIDUtility.handleException(e, GETPARENTALU);
        }
        return _parentALU;
    }


    /**
     * Delegates to the wrapped object and returns its result unchanged, as
     * deregisterNetworkObserver and refreshProperties do too.
     */
    public INaviValue registerNetworkObserver(CIMObserverProperty observerProperties) {
        return _naviObject.registerNetworkObserver(observerProperties);
    }

    public INaviValue deregisterNetworkObserver(CIMObserverProperty observerProperties) {
        return _naviObject.deregisterNetworkObserver(observerProperties);
    }

    public void refreshProperties(String[] properties) {
        _naviObject.refreshProperties(properties);
    }

}
