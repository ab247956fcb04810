/*
 * Wraps one CIM object that stands for a mirror image and exposes it through typed calls. Getters
 * read named properties directly, and some translate numeric codes to the display strings
 * "SPA"/"SPB", "High"/"Medium"/"Low" and "Auto"/"Manual". Setters and actions do the reverse,
 * turning those strings into codes, and invoke a named CIM method through executeMethod. Each such
 * method wraps a non-null return value in an ErrorWrapper and otherwise returns null. Further
 * methods follow the association to the owning mirror and pass observer registration straight
 * through to the wrapped object.
 */
package com.emc.navisphere.gui.plugins.mirrorview;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;

public class MirrorImageWrapper
{
    /**
     * Every method delegates to this single object without a null check, so a wrapper built around
     * null throws on first use.
     */
    CIMObject _cimObject = null;

    public MirrorImageWrapper(CIMObject cimObject )
    {
	_cimObject = cimObject;
    }

    public MirrorImageWrapper(INaviObject naviObject )
    {
	// The cast throws ClassCastException if the object is not a CIMObject.
	_cimObject = (CIMObject)naviObject;
    }

    public String getWWN() throws NaviAPIException, Exception {
	return _cimObject.getStringProperty ( "WWN");
    }
    
    public String GetStateAsString ( ) throws NaviAPIException, Exception {
	return _cimObject.getStringProperty ( "StateAsString");
    }
    
    public String GetImageConditionAsString ( ) throws NaviAPIException, Exception {
	return _cimObject.getStringProperty ( "ImageConditionAsString");
    }
    
    public int GetImageCondition ( ) throws NaviAPIException, Exception {
	return _cimObject.getIntProperty ( "ImageCondition");
    }

    public int getNumberOfLUNs() throws NaviAPIException, Exception {
	return _cimObject.getIntProperty( "NumberOfLUNs" );
    }

    public int getSyncProgress() throws NaviAPIException, Exception {
	return _cimObject.getIntProperty( "SyncProgress" );
    }

    public int GetImageState ( ) throws NaviAPIException, Exception {
	return _cimObject.getIntProperty ( "ImageState");
    }

    public String getPreferredSP() throws NaviAPIException, Exception {
	// The code 1 maps to "SPA" and 2 to "SPB"; any other value yields an empty string.
	int spValue = _cimObject.getIntProperty("PreferredSP");
	String preferredSP = "";

	// spa -> 1
	if ( 1  == spValue )
	    preferredSP = "SPA";

	// spb -> 2
	if ( 2  == spValue )
	    preferredSP = "SPB";

	return preferredSP;
    }


    public String getRecoveryPolicy() throws NaviAPIException, Exception {
	// The property is true for manual recovery, so true returns "Manual" and false returns "Auto".
	boolean auto = _cimObject.getBooleanProperty("IsRecoveryManual");

	String s = "";
	if( auto )
	    s = "Manual";
	else
	    s = "Auto";

	return s;

    }

    // 0 - High  // 1 - Medium  // 2 - Low 
    public String getSyncRate() throws NaviAPIException, Exception
    {
	// The codes are 0 for High, 1 for Medium and 2 for Low; any other code yields an empty string.
	int syncRateValue = _cimObject.getIntProperty("SyncRate");

	String rate = "";

	if(1  == syncRateValue)
	    rate =  "Medium";
	else if (0 == syncRateValue)
	    rate =  "High";
	else if (2 == syncRateValue)
	    rate =  "Low";
	
	return rate;
    }

    public ErrorWrapper SetSyncRate(String rate) throws NaviAPIException, Exception 
    {
	ErrorWrapper errorWrapper = null;

	int value = 0;

	// This reverses getSyncRate, but any string other than exactly "High" or "Medium" becomes 2,
	// so a misspelled rate is sent as Low; a null rate throws NullPointerException.
	if(0 == rate.compareTo("High"))
	    value = 0;
	else if (0 == rate.compareTo("Medium"))
	    value = 1;
	else
	    value = 2;

	int userDefSyncRate = 0;

	// Two parameters go to the method: the rate code and a userDefSyncRate that is always 0 here.
	Param p0 = new Param("syncRate", value);
	Param p1 = new Param("userDefSyncRate", userDefSyncRate);

	INaviActualParameter naviParams[] = {p0, p1};

	ParamArrayList outParms = new ParamArrayList();

	// A null return produces a null ErrorWrapper, so callers get null whenever the CIM call
	// returned no value.
	INaviValue returnValue = _cimObject.executeMethod ("SetSynchronizationRate",naviParams, outParms);
	if (returnValue != null)
	{
	    errorWrapper = new ErrorWrapper(returnValue);
	}
	    
	return errorWrapper;
    }

    public ErrorWrapper SetPreferredSP(String preferredSP) throws NaviAPIException, Exception {

	ErrorWrapper errorWrapper = null;
	int value;

	// Only exactly "SPA" gives 1; every other string, including "spa", sends 2, matching the
	// mapping in getPreferredSP.
	if(0 == preferredSP.compareTo("SPA"))
	    value = 1;
	else
	    value = 2;

	Param param = new Param("preferredSP", value);

	INaviActualParameter[] naviParams = { param };

 	ParamArrayList outParms = new ParamArrayList();

	INaviValue returnValue = _cimObject.executeMethod ("SetPreferredSP",naviParams, outParms);

	if (returnValue != null)
	{
	    errorWrapper = new ErrorWrapper(returnValue);
	}
	    
	return errorWrapper;
    }

    
    public ErrorWrapper SetRecoveryPolicy(String recoveryPolicy) throws NaviAPIException, Exception {

	ErrorWrapper errorWrapper = null;
	boolean manual;

	// Only exactly "Auto" requests automatic recovery; any other string sends
	// recoverManually=true.
	if(0 == recoveryPolicy.compareTo("Auto"))
	    manual = false;
	else
	    manual = true;

	Param param0 = new Param("recoverManually", manual);

	INaviActualParameter[] naviParams = { param0 };

 	ParamArrayList outParms = new ParamArrayList();

	INaviValue returnValue = _cimObject.executeMethod ("SetRecoveryPolicy",naviParams, outParms);

	if (returnValue != null) {
	    errorWrapper = new ErrorWrapper(returnValue);
	}
	    
	return errorWrapper;
    }

    /**
     * Combines the three separate setters in one CIM call and applies the same string-to-code
     * rules to each argument.
     */
    public ErrorWrapper SetImageProperties(String recoveryPolicy, String syncRate, String preferredSP) throws NaviAPIException, Exception {

	ErrorWrapper errorWrapper = null;
	boolean manual;

	if(0 == recoveryPolicy.compareTo("Auto"))
	    manual = false;
	else
	    manual = true;

	Param p0 = new Param("recoveryPolicyManual", manual);

	int value = 0;

	if(0 == preferredSP.compareTo("SPA"))
	    value = 1;
	else
	    value = 2;

	Param p1 = new Param("preferredSP", value);

	// The int is reused for the sync rate; p1 already holds the SP code because Java passes the
	// primitive by value.
	value = 0;

	if(0 == syncRate.compareTo("High"))
	    value = 0;
	else if (0 == syncRate.compareTo("Medium"))
	    value = 1;
	else
	    value = 2;

	int userDefSyncRate = 0;

	Param p2 = new Param("syncRate", value);
	Param p3 = new Param("userDefSyncRate", userDefSyncRate);

	// Parameters are sent in the order recovery, sync rate, preferred SP, userDefSyncRate, which
	// differs from the order they were built in.
	INaviActualParameter[] naviParams = { p0, p2, p1, p3 };

 	ParamArrayList outParms = new ParamArrayList();

	INaviValue returnValue = _cimObject.executeMethod ("SetImageProperties",naviParams, outParms);

	if (returnValue != null)
	{
	    errorWrapper = new ErrorWrapper(returnValue);
	}
	    
	return errorWrapper;
    }



    public boolean isMaster() throws NaviAPIException, Exception
    {
	return _cimObject.getBooleanProperty ( "IsMaster");
    }

    public boolean CanRemove() throws NaviAPIException, Exception
    {
	return _cimObject.getBooleanProperty ( "CanRemove");
    }

    public boolean CanPromote() throws NaviAPIException, Exception
    {
	return _cimObject.getBooleanProperty ( "CanPromote");
    }

    public boolean CanFracture() throws NaviAPIException, Exception
    {
	return _cimObject.getBooleanProperty (  "CanFracture" );
    }

    public boolean CanSynchronize() throws NaviAPIException, Exception
    {
	return _cimObject.getBooleanProperty (  "CanSynchronize" );
    }


    /**
     * Returns null when the method result or its array view is null, and a zero-length array when
     * the image reports no LUNs.
     */
    public String[] GetLUNWWNs() throws NaviAPIException, Exception
    {
	String[] returnStringArray = null;

	INaviActualParameter[] naviParams = {};

 	ParamArrayList outParms = new ParamArrayList();

	INaviValue lunWWNArray = _cimObject.executeMethod ("GetLUNWWNs",naviParams, outParms);

	if (lunWWNArray != null)
	{
	    INaviValue[] naviArray = lunWWNArray.getAsArray();

	    if (naviArray != null)
	    {
	       returnStringArray = new String[naviArray.length];

		for(int i = 0; i < naviArray.length; i++)
		{
		    returnStringArray[i] = naviArray[i].getAsString();
		}
	    }
	}
	    
	return returnStringArray;
    }


    /**
     * The index is passed through unchecked; range handling is left to the CIM method, and a null
     * result gives null.
     */
    public String getLUNWWNAt(int index) throws NaviAPIException, Exception {
	String returnString = null;

	Param param = new Param("index", index);

	INaviActualParameter[] naviParams = { param };

 	ParamArrayList outParms = new ParamArrayList();

	INaviValue returnValue = _cimObject.executeMethod ("GetLUNWWNAt",naviParams, outParms);

	if (returnValue != null)
	{
	    returnString = returnValue.getAsString();
	}
	    
	return returnString;
    }

    /**
     * Synchronize, Promote, Remove and Fracture share this pattern: no parameters, and the raw
     * return value is wrapped in an ErrorWrapper when it is present.
     */
    public ErrorWrapper Synchronize() throws NaviAPIException, Exception
    {
	ErrorWrapper errorWrapper = null;

	INaviActualParameter[] naviParams = {};
 	ParamArrayList outParms = new ParamArrayList();
	INaviValue returnValue = _cimObject.executeMethod ("Synchronize",naviParams, outParms);

	if (returnValue != null) {
	    errorWrapper = new ErrorWrapper( returnValue );
	}
    
	return errorWrapper;
    }

    public ErrorWrapper Promote() throws NaviAPIException, Exception
    {
	ErrorWrapper errorWrapper = null;

	INaviActualParameter[] naviParams = {};
 	ParamArrayList outParms = new ParamArrayList();
	INaviValue returnValue = _cimObject.executeMethod ("Promote",naviParams, outParms);

	if (returnValue != null) {
	    errorWrapper = new ErrorWrapper( returnValue );
	}
    
	return errorWrapper;
    }

    public ErrorWrapper Remove() throws NaviAPIException, Exception
    {
	ErrorWrapper errorWrapper = null;

	INaviActualParameter[] naviParams = {};
 	ParamArrayList outParms = new ParamArrayList();
	INaviValue returnValue = _cimObject.executeMethod ("Remove",naviParams, outParms);

	if (returnValue != null) {
	    errorWrapper = new ErrorWrapper( returnValue );
	}
    
	return errorWrapper;
    }

    public ErrorWrapper Fracture() throws NaviAPIException, Exception
    {
	ErrorWrapper errorWrapper = null;

	INaviActualParameter[] naviParams = {};
 	ParamArrayList outParms = new ParamArrayList();
	INaviValue returnValue = _cimObject.executeMethod ("Fracture",naviParams, outParms);

	if (returnValue != null) {
	    errorWrapper = new ErrorWrapper( returnValue );
	}
    
	return errorWrapper;
    }

    public CIMObject getCIMObject()
    {
      return _cimObject;
    }

    /**
     * Only the first associated EV_RemoteMirror is wrapped; a null set or a null first element
     * returns null.
     */
    public MirrorWrapper GetParentMirror() throws NaviAPIException, Exception{
        MirrorWrapper parent = null;

        // Follow the parent mirror association to the owning mirror
        INaviObject [] parentSet = CIMAPI.NaviValuesToNaviObjects(_cimObject.associators( 
		"EV_HasParentMirror",
                "EV_RemoteMirror",
                null));

        if (parentSet != null && parentSet[0] != null)
                parent = new MirrorWrapper(parentSet[0]);

        return parent;
    }

    // Register as a general network observer of the current CIM instance.
    public INaviValue registerNetworkObserver(CIMObserverProperty 
						notice) {
        // Passes straight through to the CIM object and returns its value unchanged;
        // deregisterNetworkObserver below works the same way.
        return _cimObject.registerNetworkObserver(notice);
    }

    // Deregister as a general network observer of the current CIM instance.
    public INaviValue deregisterNetworkObserver(CIMObserverProperty 
						notice) {
        return _cimObject.deregisterNetworkObserver(notice);
    }

    public INaviInstanceName getInstanceName()
    {
	return _cimObject.getInstanceName();
    }
}
