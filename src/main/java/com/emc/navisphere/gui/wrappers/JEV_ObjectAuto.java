/*
 * Wraps a generic remote object and gives typed access to its common properties: an update time,
 * two type codes, a feature flag and a unique key string. It also calls two remote methods and
 * follows five associations. SetUpdateTime sends a value in and copies the server's output back
 * into the caller's array. OnObserverFire sends another wrapper's instance name. Each association
 * method fetches related objects through _naviObject and turns them into typed wrappers with the
 * matching factory class.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_ObjectAuto extends JEV_BASE {

    /**
     * The four constructors only forward to the JEV_BASE constructor with the same argument list.
     */
    public JEV_ObjectAuto(INaviObject naviObject) {
	super(naviObject);
    }

    public JEV_ObjectAuto(INaviObject naviObject, boolean isKey) {
	super(naviObject, isKey);
    }

    public JEV_ObjectAuto(INaviObject naviObject, String[] propertyNames) {
	super(naviObject, propertyNames);
    }

    public JEV_ObjectAuto(INaviObject naviObject, boolean isKey, String[] propertyNames) {
	super(naviObject, isKey, propertyNames);
    }


    public long UpdateTime()
	throws Exception
    {
	long rc = 0;
	// Runs outside the try, so its exceptions propagate without the log entry; each getter below
	// follows this same check, read, convert and rethrow sequence.
	testProperty("UpdateTime");
	try {
	    INaviValue value = _naviObject.getPropertyByName("UpdateTime").getValue();
	    rc = value.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property UpdateTime in class EV_Object", "EV_Object");
	    throw e;
	}
	return rc;
    }
    public long ObjectType()
	throws Exception
    {
	long rc = 0;
	testProperty("ObjectType");
	try {
	    INaviValue value = _naviObject.getPropertyByName("ObjectType").getValue();
	    rc = value.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property ObjectType in class EV_Object", "EV_Object");
	    throw e;
	}
	return rc;
    }
    public long ObjectTypeA()
	throws Exception
    {
	long rc = 0;
	testProperty("ObjectTypeA");
	try {
	    INaviValue value = _naviObject.getPropertyByName("ObjectTypeA").getValue();
	    rc = value.getAsUInt();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property ObjectTypeA in class EV_Object", "EV_Object");
	    throw e;
	}
	return rc;
    }
    public boolean IsFeature()
	throws Exception
    {
	boolean rc = false;
	testProperty("IsFeature");
	try {
	    INaviValue value = _naviObject.getPropertyByName("IsFeature").getValue();
	    rc = value.getAsBool();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property IsFeature in class EV_Object", "EV_Object");
	    throw e;
	}
	return rc;
    }
    public String UniqueKeyFromObject()
	throws Exception
    {
	// The "unavailable" default is overwritten on every path that returns normally, so a caller
	// never receives it; a failed read throws instead.
	String rc = "unavailable";
	testProperty("UniqueKeyFromObject");
	try {
	    INaviValue value = _naviObject.getPropertyByName("UniqueKeyFromObject").getValue();
	    rc = value.getAsString();
	} catch (Exception e) {
	    JNfxLog.ERROR("Exception detected obtaining property UniqueKeyFromObject in class EV_Object", "EV_Object");
	    throw e;
	}
	return rc;
    }




    /**
     * newTime is an in/out holder: element 0 is sent to the server and then replaced by the output
     * parameter of the same name. A null or empty array throws here before any remote call.
     */
    public void SetUpdateTime(long[] newTime) throws Exception
    {
	Param param1 = new Param("newTime", newTime[0]);
	INaviActualParameter params[] = {param1};
	ParamArrayList outputParams = new ParamArrayList();
	_naviObject.executeMethod("SetUpdateTime", params, outputParams);
	// The output list is copied into an array so that each returned parameter can be checked by
	// name.
	INaviActualParameter outputParam[] = (INaviActualParameter[])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
	for (int i=0; i<outputParam.length; i++) {
	    // compareTo(...) == 0 is an exact, case-sensitive name match; null entries are skipped,
	    // and if several entries match, the last one processed wins.
	    if (outputParam[i] != null && outputParam[i].getName().compareTo("newTime") == 0) {
		try {
		    // The output may come back as a scalar or as an array; for an array only element 0 is
		    // used, so a reply of [42, 7] sets newTime[0] to 42.
		    if (outputParam[i].getValue().getType().isArray()) {
			INaviValue dataArray[] = outputParam[i].getValue().getAsArray();
			// An empty returned array makes dataArray[0] throw, which the catch below handles like
			// any other conversion failure.
			newTime[0] = dataArray[0].getAsUInt();
		    } else {
			newTime[0] = outputParam[i].getValue().getAsUInt();
		    }
		}  catch (Exception e) {
		    JNfxLog.ERROR("Exception retrieving output parameter newTime in method SetUpdateTime", "SetUpdateTime");
		    // The holder is reset to 0 before rethrowing, so after a failure the caller no longer
		    // sees the value it sent in.
		    newTime[0] = 0;
		    throw e;
		}
	    }
	}
   }
    /**
     * Sends only the instance name of updateSource; any reply or output parameters are not read,
     * so the caller gets no result back.
     */
    public void OnObserverFire(JEV_Object updateSource) throws Exception
    {
	Param param1 = new Param("updateSource", updateSource.getNaviObject().getInstanceName());
	INaviActualParameter params[] = {param1};
	ParamArrayList outputParams = new ParamArrayList();
	_naviObject.executeMethod("OnObserverFire", params, outputParams);
   }



    /**
     * Returns null rather than an empty array when no related objects exist; otherwise each one is
     * wrapped by the factory in the order returned.
     */
    public JEV_ExtendedInfo[] EV_HasExtendedInfo(String [] propertyNames){
	JEV_ExtendedInfo [] associates = null;
	INaviObject[] naviPeers = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasExtendedInfo", "EV_ExtendedInfo", propertyNames));
	if (naviPeers != null && naviPeers.length != 0) {
	    int nArray = naviPeers.length;
	    associates = new JEV_ExtendedInfo[nArray];
	    for( int i = 0; i < nArray; i++) {
		associates[i] = JEV_ExtendedInfoFactory.Create(naviPeers[i], propertyNames);
	    } 
	}
	return associates;
    }
    /**
     * Same pattern as EV_HasExtendedInfo, differing only in the association name, the result class
     * name and the factory used.
     */
    public JNaviAutoTiering_TierInfo[] NaviStorage_HasTierInfo(String [] propertyNames){
	JNaviAutoTiering_TierInfo [] associates = null;
	INaviObject[] naviPeers = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviStorage_HasTierInfo", "NaviAutoTiering_TierInfo", propertyNames));
	if (naviPeers != null && naviPeers.length != 0) {
	    int nArray = naviPeers.length;
	    associates = new JNaviAutoTiering_TierInfo[nArray];
	    for( int i = 0; i < nArray; i++) {
		associates[i] = JNaviAutoTiering_TierInfoFactory.Create(naviPeers[i], propertyNames);
	    } 
	}
	return associates;
    }
    /**
     * Schedules are fetched and wrapped the same way, so the result is null when the association
     * yields nothing.
     */
    public JNaviAutoTiering_Schedule[] NaviStorage_HasSchedule(String [] propertyNames){
	JNaviAutoTiering_Schedule [] associates = null;
	INaviObject[] naviPeers = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviStorage_HasSchedule", "NaviAutoTiering_Schedule", propertyNames));
	if (naviPeers != null && naviPeers.length != 0) {
	    int nArray = naviPeers.length;
	    associates = new JNaviAutoTiering_Schedule[nArray];
	    for( int i = 0; i < nArray; i++) {
		associates[i] = JNaviAutoTiering_ScheduleFactory.Create(naviPeers[i], propertyNames);
	    } 
	}
	return associates;
    }
    /**
     * Task wrappers are built one-for-one from the returned peers, using the same propertyNames
     * that were passed to the query.
     */
    public JNaviAutoTiering_Task[] NaviStorage_HasAutoTieringTask(String [] propertyNames){
	JNaviAutoTiering_Task [] associates = null;
	INaviObject[] naviPeers = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviStorage_HasAutoTieringTask", "NaviAutoTiering_Task", propertyNames));
	if (naviPeers != null && naviPeers.length != 0) {
	    int nArray = naviPeers.length;
	    associates = new JNaviAutoTiering_Task[nArray];
	    for( int i = 0; i < nArray; i++) {
		associates[i] = JNaviAutoTiering_TaskFactory.Create(naviPeers[i], propertyNames);
	    } 
	}
	return associates;
    }
    /**
     * Relocation estimates follow the same rule: a null or empty association result gives null,
     * and any other result gives an array of the same length.
     */
    public JNaviAutoTiering_RelocationEstimate[] NaviStorage_HasRelocationEstimate(String [] propertyNames){
	JNaviAutoTiering_RelocationEstimate [] associates = null;
	INaviObject[] naviPeers = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviStorage_HasRelocationEstimate", "NaviAutoTiering_RelocationEstimate", propertyNames));
	if (naviPeers != null && naviPeers.length != 0) {
	    int nArray = naviPeers.length;
	    associates = new JNaviAutoTiering_RelocationEstimate[nArray];
	    for( int i = 0; i < nArray; i++) {
		associates[i] = JNaviAutoTiering_RelocationEstimateFactory.Create(naviPeers[i], propertyNames);
	    } 
	}
	return associates;
    }



}
