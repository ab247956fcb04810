/*
 * Extends the event monitor wrapper with operations for a monitor that serves several hosts:
 * fetching per-host server attribute objects by hostname, by host id or all at once, and following
 * two associations. Each method calls the wrapped object's executeMethod or associators and wraps
 * the results through JEM_SAFactory or JEM_MultiHostEventMonitorFactory. A missing server result
 * yields null instead of an error.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEM_MultiHostEventMonitorAuto extends JEM_EventMonitor
{
	public JEM_MultiHostEventMonitorAuto(INaviObject naviObject)
	{
		super(naviObject);
	}
	public JEM_MultiHostEventMonitorAuto(INaviObject naviObject,boolean isAContainmentObject)
	{
		super(naviObject,isAContainmentObject);
	}
	public JEM_MultiHostEventMonitorAuto(INaviObject naviObject,String[] keyProperties)
	{
		super(naviObject,keyProperties);
	}
	public JEM_MultiHostEventMonitorAuto(INaviObject naviObject,boolean isAContainmentObject, 
      String[] keyProperties)
	{
		super(naviObject,isAContainmentObject, keyProperties);
	}
	/**
	 * Sends hostname as the single parameter and wraps the returned object as a containment
	 * JEM_SA; conversion errors are logged and rethrown.
	 */
	public JEM_SA GetMonitorServerAttribute(
		String hostname)
		throws Exception
	{
		JEM_SA aRet = null;
		INaviActualParameter[] params = 
			new INaviActualParameter[1];
 		
		params[0] = new Param("hostname", hostname);
		ParamArrayList retParams = new ParamArrayList();
		INaviValue value = this._naviObject.executeMethod(
			"GetMonitorServerAttribute", params, retParams);
		if (value != null)
			try {
				aRet = JEM_SAFactory.Create(
					value.getAsObject(), 
					true);
			} 
			catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetMonitorServerAttribute obtaining return result",
					"GetMonitorServerAttribute");
				throw ex;
			}
		return aRet;
	}
	/**
	 * The Java argument node is sent under the parameter name hostId; otherwise this works like
	 * the hostname lookup above.
	 */
	public JEM_SA GetMonitorServerAttributeForHostId(
		String node)
		throws Exception
	{
		JEM_SA aRet = null;
		INaviActualParameter[] params = 
			new INaviActualParameter[1];
 		
		params[0] = new Param("hostId", node);
		ParamArrayList retParams = new ParamArrayList();
		INaviValue value = this._naviObject.executeMethod(
			"GetMonitorServerAttributeForHostId", params, retParams);
		if (value != null)
			try {
				aRet = JEM_SAFactory.Create(
					value.getAsObject(), 
					true);
			} 
			catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetMonitorServerAttributeForHostId obtaining return result",
					"GetMonitorServerAttributeForHostId");
				throw ex;
			}
		return aRet;
	}
	/**
	 * Converts each returned array element to an object and wraps it as a containment JEM_SA,
	 * keeping server order. No return value gives null, while an empty array gives a zero-length
	 * result.
	 */
	public JEM_SA[] GetMonitorServerAttributes()
		throws Exception
	{
		JEM_SA[] aRet = null;
		INaviActualParameter[] params = 
			new INaviActualParameter[0];
 		
		ParamArrayList retParams = new ParamArrayList();
		INaviValue value = this._naviObject.executeMethod(
			"GetMonitorServerAttributes", params, retParams);
		if (value != null)
			try {
				INaviValue[] valArr;
				int len;
				valArr = value.getAsArray();
				len = valArr.length;
				aRet = new JEM_SA[len];
				for (int i = 0; i < len; i++)
					aRet[i] = JEM_SAFactory.Create(
						valArr[i].getAsObject(), 
						true);
			} 
			catch (Exception ex) {
				JNfxLog.ERROR("Exception generated in method GetMonitorServerAttributes obtaining return result",
					"GetMonitorServerAttributes");
				throw ex;
			}
		return aRet;
	}
    public JEM_MultiHostEventMonitor[]
        EM_HasMultiHostEventMonitor(
            String[] keyProperties)
    {
        JEM_MultiHostEventMonitor[] aRes = null;
        // Elements can be null, because the factory returns null for any associated object whose
        // class name is not exactly EM_MultiHostEventMonitor.
        INaviValue[] objVals = this._naviObject.associators(
            "EM_HasMultiHostEventMonitor", "EM_MultiHostEventMonitor",  
            keyProperties);
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(objVals);
        if (naviObjects != null && naviObjects.length != 0)
        {
            int len = naviObjects.length;
            aRes = new JEM_MultiHostEventMonitor[len];
            for (int i = 0; i < len; i++)
            {
                aRes[i] = 
                    JEM_MultiHostEventMonitorFactory.Create(naviObjects[i], keyProperties);
            }
        }
        return aRes;
    }
    public JEM_SA[]
        EM_HasMonitorServerAttributes(
            String[] keyProperties)
    {
        JEM_SA[] aRes = null;
        // The same keyProperties filter the query and are handed to each JEM_SA wrapper; as with
        // the other associations, no match returns null instead of an empty array.
        INaviValue[] objVals = this._naviObject.associators(
            "EM_HasMonitorServerAttributes", "EM_SA",  
            keyProperties);
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(objVals);
        if (naviObjects != null && naviObjects.length != 0)
        {
            int len = naviObjects.length;
            aRes = new JEM_SA[len];
            for (int i = 0; i < len; i++)
            {
                aRes[i] = 
                    JEM_SAFactory.Create(naviObjects[i], keyProperties);
            }
        }
        return aRes;
    }
}
