/*
 * Wraps a remote EV_20ElmoSubsystem object and adds two remote operations to JEV_SPSubsystem, all
 * carried out through the inherited _naviObject. Update20ElmoSubsystem passes another subsystem to
 * a server-side method by its instance name and turns the reply into a boolean.
 * EV_Has20ElmoCabinet follows one association and wraps each linked object as a cabinet through
 * its factory, using the caller's property list for both the query and the new wrappers.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper class EV_20ElmoSubsystem 
 */
public class JEV_20ElmoSubsystemAuto extends JEV_SPSubsystem 
{
	/**
	 * Default constructor
	 * @param naviObj INaviObject. 
	 */
    public JEV_20ElmoSubsystemAuto(INaviObject naviObj)
    {
    	super(naviObj);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean
	 */
    public JEV_20ElmoSubsystemAuto(INaviObject naviObj, boolean initialize)
    {
    	super(naviObj, initialize);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param properties String[]
	 */
    public JEV_20ElmoSubsystemAuto(INaviObject naviObj, String[] properties)
    {
    	super(naviObj, properties);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean @param properties String[]
	 */
    public JEV_20ElmoSubsystemAuto(INaviObject naviObj, boolean initialize, String[] properties)
    {
    	super(naviObj, initialize, properties);
    }


/**
 * Old must not be null, because its instance name is read before any remote call; only that name
 * is sent, as the input parameter "Old".
 */
public boolean Update20ElmoSubsystem(JEV_20ElmoSubsystem Old)throws Exception 
{
	boolean Update20ElmoSubsystemRetVal = false;
	
	INaviActualParameter Params[] = null;
	Param aParam = null;
	
	//input parameter Old
	aParam = new Param("Old",Old.getNaviObject().getInstanceName());
	Params = new INaviActualParameter[]{aParam};

	ParamArrayList outParamArray = new ParamArrayList();
    INaviValue retVal = _naviObject.executeMethod("Update20ElmoSubsystem", Params, outParamArray);
    // A null reply leaves the result false; a reply that cannot be read as a boolean is logged and
    // rethrown, so a conversion failure never comes back as false.
    if (retVal != null)
    {
	try
	{
	    Update20ElmoSubsystemRetVal = retVal.getAsBool();
	}
	catch (Exception e) 
	{
	    JNfxLog.ERROR("Exception generated in method Update20ElmoSubsystem"+ "obtaining return result", "Update20ElmoSubsystem");
	    throw e;
	}
    }

return Update20ElmoSubsystemRetVal;
}

public JEV_20ElmoCabinet [] EV_Has20ElmoCabinet(String [] properties)
{
    JEV_20ElmoCabinet[] EV_Has20ElmoCabinetRetVal = null;

    // Only EV_20ElmoCabinet objects linked through EV_Has20ElmoCabinet are requested, and they are
    // fetched with the given properties.
    INaviObject [] naviObjectAsoc = CIMAPI.NaviValuesToNaviObjects(
    		_naviObject.associators("EV_Has20ElmoCabinet", 
    				"EV_20ElmoCabinet", 
    				properties));
    // A null list and an empty list both leave the result null, never a zero-length array, so
    // callers must test for null.
    if (naviObjectAsoc != null)
    {
	int naviObjectAsocLength = naviObjectAsoc.length;
	if (naviObjectAsocLength != 0)
	{
		int ii;
	    EV_Has20ElmoCabinetRetVal = new JEV_20ElmoCabinet[naviObjectAsocLength];
	    for (ii = 0; ii < naviObjectAsocLength; ii++)
	    {
	    	// Entries keep the order of the association list, and each wrapper gets the same
	    	// properties array.
	    	EV_Has20ElmoCabinetRetVal[ii] = 
	    		JEV_20ElmoCabinetFactory.Create(naviObjectAsoc[ii], properties);
	    }
	}
    }
return EV_Has20ElmoCabinetRetVal;
}


}
