/*
 * Wraps a message-store object so callers can read its file name and message list, call its
 * server-side methods, and follow its event association. Properties are read by name from the
 * wrapped object, while operations go through executeMethod with named parameters. Results are
 * converted into plain Java values or further wrappers. Failures while converting a result are
 * logged and then rethrown unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEM_MessageAuto extends JEV_Object
{
	public JEM_MessageAuto(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JEM_MessageAuto(INaviObject naviObject,boolean isAContainmentObject)
	{
		super(naviObject,isAContainmentObject);
	}
	public JEM_MessageAuto(INaviObject naviObject,String[] keyProperties)
	{
		super(naviObject,keyProperties);
	}
	public JEM_MessageAuto(INaviObject naviObject,boolean isAContainmentObject, 
      String[] keyProperties)
	{
		super(naviObject,isAContainmentObject, keyProperties);
	}
	/**
	 * Reads the FileName property as a string after testProperty has been called on its name; any
	 * exception in the read is logged and propagated to the caller.
	 */
	public String FileName()
		throws Exception 
	{
		String aVal = null;
		 
		String propName = "FileName";
		aVal = "unavailable";
		
		testProperty(propName);
		try {
			aVal = _naviObject.getPropertyByName(propName).getValue().getAsString();
		} 
		catch(Exception ex) 
		{
			JNfxLog.ERROR("Exception detected obtaining property "+ propName + " in class EM_Message", "EM_Message");
			throw ex;
		}
		return aVal;
	}
	/**
	 * Copies the array-valued MessageList property into a new String array, one element per value,
	 * in the same order; an empty property gives an empty array.
	 */
	public String[] MessageList()
		throws Exception 
	{
		String [] aRet = null;
		INaviValue[] valArray = null;
		 
		String propName = "MessageList";
		
		testProperty(propName);
		
		try {

			valArray = _naviObject.getPropertyByName(propName).getValue().getAsArray();
			int len = valArray.length;
			aRet = new String[len];
			for (int i = 0; i < len; i++)
			{
				aRet[i] = valArray[i].getAsString();
			}
		} 
		catch(Exception ex) 
		{
			JNfxLog.ERROR("Exception detected obtaining property "+ propName + " in class EM_Message", "EM_Message");
			throw ex;
		}
		
		return aRet;
	}
	/**
	 * Runs the server method with no arguments. A returned value is copied into an EV_ERROR object
	 * and wrapped as a containment object, and no returned value gives null.
	 */
	public JEV_ERROR WriteMessageToFile()
		throws Exception
	{
		JEV_ERROR aRet = null;
		INaviObject objResult = null;

		INaviActualParameter[] params = 
			new INaviActualParameter[0];
 		
		ParamArrayList retParams = new ParamArrayList();
		INaviValue value = this._naviObject.executeMethod(
			"WriteMessageToFile", params, retParams);
		if (value != null)
			try {
				objResult = 
					WrapperUtility.CopyObjectFromValue(value,
						"EV_ERROR");
				aRet = JEV_ERRORFactory.Create(objResult, 
					true);
			} 
			catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method WriteMessageToFile obtaining return result",
					"WriteMessageToFile");
				throw ex;
			}
		return aRet;
	}
	/**
	 * Unlike MessageList, which reads a stored property, this asks the server to produce the list;
	 * a missing return value gives null rather than an empty array.
	 */
	public String[] GetMessageList()
		throws Exception
	{
		String[] aRet = null;

		INaviActualParameter[] params = 
			new INaviActualParameter[0];
 		
		ParamArrayList retParams = new ParamArrayList();
		INaviValue value = this._naviObject.executeMethod(
			"GetMessageList", params, retParams);
		if (value != null)
			try {
				INaviValue[] valArr;
				int len;
				valArr = value.getAsArray();
				len = valArr.length;
				aRet = new String[len];
				for (int i = 0; i < len; i++)
					aRet[i] = valArr[i].getAsString();
			} 
			catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetMessageList obtaining return result",
					"GetMessageList");
				throw ex;
			}
		return aRet;
	}
	public void SetFileName(
		String fileName)
		throws Exception
	{
		INaviActualParameter[] params = 
			new INaviActualParameter[1];
 		
		params[0] = new Param("fileName", fileName);
		ParamArrayList retParams = new ParamArrayList();
		this._naviObject.executeMethod(
			"SetFileName", params, retParams);
	}
	public void SetInitFileNumber(
		long initFileNumber)
		throws Exception
	{
		INaviActualParameter[] params = 
			new INaviActualParameter[1];
 		
		// The value is sent under the parameter name initNum rather than the Java argument name.
		params[0] = new Param("initNum", initFileNumber);
		ParamArrayList retParams = new ParamArrayList();
		this._naviObject.executeMethod(
			"SetInitFileNumber", params, retParams);
	}
	/**
	 * Takes no arguments and ignores any value the server returns.
	 */
	public void RemoveAllMessageFiles()
		throws Exception
	{
		INaviActualParameter[] params = 
			new INaviActualParameter[0];
 		
		ParamArrayList retParams = new ParamArrayList();
		this._naviObject.executeMethod(
			"RemoveAllMessageFiles", params, retParams);
	}
	/**
	 * When the server returns no value the result stays false rather than failing.
	 */
	public boolean IsNaviExpressActive()
		throws Exception
	{
		boolean aRet = false;

		INaviActualParameter[] params = 
			new INaviActualParameter[0];
 		
		ParamArrayList retParams = new ParamArrayList();
		INaviValue value = this._naviObject.executeMethod(
			"IsNaviExpressActive", params, retParams);
		if (value != null)
			try {
				aRet = value.getAsBool();
			} 
			catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method IsNaviExpressActive obtaining return result",
					"IsNaviExpressActive");
				throw ex;
			}
		return aRet;
	}
    public JEM_Event[]
        EM_HasEventPtr(
            String[] keyProperties)
    {
        JEM_Event[] aRes = null;
        // Follows the EM_HasEventPtr association to EM_Event instances, passing keyProperties both
        // to the query and to each wrapper. No results give null, not an empty array, so callers
        // must check for null.
        INaviValue[] objVals = this._naviObject.associators(
            "EM_HasEventPtr", "EM_Event",  
            keyProperties);
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(objVals);
        if (naviObjects != null && naviObjects.length != 0)
        {
            int len = naviObjects.length;
            aRes = new JEM_Event[len];
            for (int i = 0; i < len; i++)
            {
                aRes[i] = 
                    JEM_EventFactory.Create(naviObjects[i], keyProperties);
            }
        }
        return aRes;
    }
}
