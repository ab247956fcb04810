/*
 * Wraps a remote EV_ATFArrayDescriptorBlock object on JEV_Object, with all work done through the
 * inherited _naviObject. Three getters read named properties, calling testProperty first and
 * logging then rethrowing any failure. SetParentATFSA uses a one-element array as an in/out
 * holder: it sends the parent's instance name to a server-side method and replaces the element
 * with the parent named in the reply. Two association walkers wrap the linked LUN information
 * records and parent ATFSA objects, returning null when nothing is linked.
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
 * Wrapper class EV_ATFArrayDescriptorBlock 
 */
public class JEV_ATFArrayDescriptorBlockAuto extends JEV_Object 
{
	/**
	 * Default constructor
	 * @param naviObj INaviObject. 
	 */
    public JEV_ATFArrayDescriptorBlockAuto(INaviObject naviObj)
    {
    	super(naviObj);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean
	 */
    public JEV_ATFArrayDescriptorBlockAuto(INaviObject naviObj, boolean initialize)
    {
    	super(naviObj, initialize);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param properties String[]
	 */
    public JEV_ATFArrayDescriptorBlockAuto(INaviObject naviObj, String[] properties)
    {
    	super(naviObj, properties);
    }

	/**
	 * Additional constructors
	 * @param naviObj INaviObject. @param initialize boolean @param properties String[]
	 */
    public JEV_ATFArrayDescriptorBlockAuto(INaviObject naviObj, boolean initialize, String[] properties)
    {
    	super(naviObj, initialize, properties);
    }


	/**
	 * Read through getAsString. A failed read is logged and rethrown, so the "unavailable"
	 * starting value is not handed back on error.
	 */
	public String ArraySerialNumber() throws Exception
	{
		String tempRetVal = "unavailable";
		String p = "ArraySerialNumber";
	    testProperty(p);
	    try
	    {
	       	tempRetVal = _naviObject.getPropertyByName(p).getValue().getAsString();
	    }
	    catch (Exception e)
	    {
	    	JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_ATFArrayDescriptorBlock", "EV_ATFArrayDescriptorBlock");
	    	throw e;
	    }
	    return tempRetVal;
	}

	/**
	 * Read with getAsInt into an int, unlike the record count below, which uses getAsUInt into a
	 * long.
	 */
	public int ATFStatus() throws Exception
	{
		int tempRetVal = 0;
		String p = "ATFStatus";
	    testProperty(p);
	    try
	    {
	       	tempRetVal = _naviObject.getPropertyByName(p).getValue().getAsInt();
	    }
	    catch (Exception e)
	    {
	    	JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_ATFArrayDescriptorBlock", "EV_ATFArrayDescriptorBlock");
	    	throw e;
	    }
	    return tempRetVal;
	}

	public long NumberOfLunInformationRecords() throws Exception
	{
		long tempRetVal = 0;
		String p = "NumberOfLunInformationRecords";
	    testProperty(p);
	    try
	    {
	       	tempRetVal = _naviObject.getPropertyByName(p).getValue().getAsUInt();
	    }
	    catch (Exception e)
	    {
	    	JNfxLog.ERROR("Exception detected obtaining property " + p + " in class EV_ATFArrayDescriptorBlock", "EV_ATFArrayDescriptorBlock");
	    	throw e;
	    }
	    return tempRetVal;
	}

/**
 * naviObj must hold at least one element and naviObj[0] must not be null, because its instance
 * name is read before the call. Only element 0 is used, sent as "atfSA".
 */
public void SetParentATFSA(JEV_ATFSA [] naviObj) throws Exception
{
    int i;
    INaviActualParameter Params[] = null;
    Param aParam = null;
    INaviActualParameter []outPM = null;
    ParamArrayList paramList= new ParamArrayList();
    aParam = new Param("atfSA", naviObj[0].getNaviObject().getInstanceName());
    Params = new INaviActualParameter[]{aParam};

    // The method's return value is not read; the result arrives only through paramList.
    _naviObject.executeMethod("SetParentATFSA", Params, paramList);
// Copies the out parameters into a typed array so each one can be checked by name.
outPM = (INaviActualParameter [])paramList.toArray(new INaviActualParameter[paramList.size()]);
    for (i = 0; i < outPM.length; i++)
    {
        // Null entries are skipped, and a name must equal "atfSA" exactly, case included. If
        // several entries match, the last one decides naviObj[0]; if none match, the element keeps
        // its input value.
        if ((outPM[i]!= null) && (outPM[i].getName().compareTo("atfSA") == 0))
        {
           try
           {
               // An array reply uses its first element and leaves naviObj[0] unchanged when the
               // array is empty; a single value is wrapped directly. Both cases go through
               // JEV_ATFSAFactory with init true.
               if (outPM[i].getValue().getType().isArray())
               {
                   INaviValue[] tempValArr = outPM[i].getValue().getAsArray();
                   if (tempValArr != null && tempValArr.length > 0)
                   {
                       naviObj[0] = 
                           JEV_ATFSAFactory.Create(outPM[i].getValue().getAsArray()[0].getAsObject(), true);
                   }
               }
               else
               {
               naviObj[0] = 
                   JEV_ATFSAFactory.Create(outPM[i].getValue().getAsObject(), true);
               }
           }
           catch(Exception x)
           {
               JNfxLog.ERROR("Exception retrieving output parameter atfSA in method SetParentATFSA", "SetParentATFSA");
               // If the conversion fails, the holder is cleared to null before the rethrow, so the
               // caller cannot mistake the input for a result.
               naviObj[0] = (JEV_ATFSA)null;
               throw x;
           }
           
        }
    }
}
public JEV_ATFLunInformationRecord [] EV_HasLunInformationRecord(String [] properties)
{
    JEV_ATFLunInformationRecord[] EV_HasLunInformationRecordRetVal = null;

    INaviObject [] naviObjectAsoc = CIMAPI.NaviValuesToNaviObjects(
    		_naviObject.associators("EV_HasLunInformationRecord", 
    				"EV_ATFLunInformationRecord", 
    				properties));
    // A null or empty list leaves the result null rather than a zero-length array.
    if (naviObjectAsoc != null)
    {
	int naviObjectAsocLength = naviObjectAsoc.length;
	if (naviObjectAsocLength != 0)
	{
		int ii;
	    EV_HasLunInformationRecordRetVal = new JEV_ATFLunInformationRecord[naviObjectAsocLength];
	    for (ii = 0; ii < naviObjectAsocLength; ii++)
	    {
	    	// Each record wrapper gets the caller's properties array, in association order.
	    	EV_HasLunInformationRecordRetVal[ii] = 
	    		JEV_ATFLunInformationRecordFactory.Create(naviObjectAsoc[ii], properties);
	    }
	}
    }
return EV_HasLunInformationRecordRetVal;
}

public JEV_ATFSA [] EV_HasParentATFSA(String [] properties)
{
    JEV_ATFSA[] EV_HasParentATFSARetVal = null;

    // Unlike SetParentATFSA, this only reads existing EV_HasParentATFSA links to EV_ATFSA objects
    // and changes nothing on the server side.
    INaviObject [] naviObjectAsoc = CIMAPI.NaviValuesToNaviObjects(
    		_naviObject.associators("EV_HasParentATFSA", 
    				"EV_ATFSA", 
    				properties));
    // The same null-for-empty rule applies here, so a block with no linked parent yields null.
    if (naviObjectAsoc != null)
    {
	int naviObjectAsocLength = naviObjectAsoc.length;
	if (naviObjectAsocLength != 0)
	{
		int ii;
	    EV_HasParentATFSARetVal = new JEV_ATFSA[naviObjectAsocLength];
	    for (ii = 0; ii < naviObjectAsocLength; ii++)
	    {
	    	EV_HasParentATFSARetVal[ii] = 
	    		JEV_ATFSAFactory.Create(naviObjectAsoc[ii], properties);
	    }
	}
    }
return EV_HasParentATFSARetVal;
}


}
