/*
 * Wraps a remote EV_30ElmoSubsystem object and adds two remote operations to JEV_SPSubsystem, all
 * carried out through the inherited _naviObject. Update30ElmoSubsystem passes another subsystem to
 * a server-side method by its instance name and turns the reply into a boolean.
 * EV_Has30ElmoCabinet follows one association and wraps each linked object through
 * JEV_30ElmoCabinetFactory.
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
 * Wrapper class EV_30ElmoSubsystem 
 */
public class JEV_30ElmoSubsystemAuto extends JEV_SPSubsystem 
{
	/**
	 * Default constructor
	 * @param naviObj INaviObject. 
	 */
    public JEV_30ElmoSubsystemAuto(INaviObject naviObj)
    {
    	super(naviObj);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean
	 */
    public JEV_30ElmoSubsystemAuto(INaviObject naviObj, boolean initialize)
    {
    	super(naviObj, initialize);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param properties String[]
	 */
    public JEV_30ElmoSubsystemAuto(INaviObject naviObj, String[] properties)
    {
    	super(naviObj, properties);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean @param properties String[]
	 */
    public JEV_30ElmoSubsystemAuto(INaviObject naviObj, boolean initialize, String[] properties)
    {
    	super(naviObj, initialize, properties);
    }


/**
 * Old must not be null, because its instance name is read before the remote call; only that name
 * is sent, as "Old".
 */
public boolean Update30ElmoSubsystem(JEV_30ElmoSubsystem Old)throws Exception 
{
	boolean Update30ElmoSubsystemRetVal = false;
	
	INaviActualParameter Params[] = null;
	Param aParam = null;
	
	//input parameter Old
	aParam = new Param("Old",Old.getNaviObject().getInstanceName());
	Params = new INaviActualParameter[]{aParam};

	ParamArrayList outParamArray = new ParamArrayList();
    INaviValue retVal = _naviObject.executeMethod("Update30ElmoSubsystem", Params, outParamArray);
    // A null reply leaves the result false; a failed boolean conversion is logged and rethrown,
    // not turned into false.
    if (retVal != null)
    {
	try
	{
	    Update30ElmoSubsystemRetVal = retVal.getAsBool();
	}
	catch (Exception e) 
	{
	    JNfxLog.ERROR("Exception generated in method Update30ElmoSubsystem"+ "obtaining return result", "Update30ElmoSubsystem");
	    throw e;
	}
    }

return Update30ElmoSubsystemRetVal;
}

public JEV_30ElmoCabinet [] EV_Has30ElmoCabinet(String [] properties)
{
    JEV_30ElmoCabinet[] EV_Has30ElmoCabinetRetVal = null;

    INaviObject [] naviObjectAsoc = CIMAPI.NaviValuesToNaviObjects(
    		_naviObject.associators("EV_Has30ElmoCabinet", 
    				"EV_30ElmoCabinet", 
    				properties));
    // A null or empty list leaves the result null, so callers must test for null rather than for
    // length zero.
    if (naviObjectAsoc != null)
    {
	int naviObjectAsocLength = naviObjectAsoc.length;
	if (naviObjectAsocLength != 0)
	{
		int ii;
	    EV_Has30ElmoCabinetRetVal = new JEV_30ElmoCabinet[naviObjectAsocLength];
	    for (ii = 0; ii < naviObjectAsocLength; ii++)
	    {
	    	// With a properties array, the factory builds with init true and returns null for any
	    	// object whose class name is not exactly "EV_30ElmoCabinet". Such entries stay null
	    	// even when the array itself is not.
	    	EV_Has30ElmoCabinetRetVal[ii] = 
	    		JEV_30ElmoCabinetFactory.Create(naviObjectAsoc[ii], properties);
	    }
	}
    }
return EV_Has30ElmoCabinetRetVal;
}


}
