/*
 * Gives typed access to an EM_ConnectEMCNotification object. Seven getters read its properties,
 * seven simple setters each push one value through a remote method of the same name, Verify runs a
 * remote check, and SetParentResponse links it to a JEM_Response. Each getter runs testProperty,
 * looks the property up by name, converts it to a long or String, and logs and rethrows on
 * failure. Setters and Verify go through executeMethod with named Param values. SetParentResponse
 * is the only method that reads output parameters, and it writes a new wrapper back into the
 * caller's one-element array.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/* ======================= EM_ConnectEMCNotification ======================= */
public class JEM_ConnectEMCNotificationAuto
	extends JEV_Object
	{
	public JEM_ConnectEMCNotificationAuto( INaviObject namv )
		{
		super(namv);
		}

	public JEM_ConnectEMCNotificationAuto( INaviObject namv, boolean live )
		{
		super(namv, live);
		}

	public JEM_ConnectEMCNotificationAuto( INaviObject namv, String [] notifications )
		{
		super(namv, notifications);
		}

	public JEM_ConnectEMCNotificationAuto(INaviObject namv, boolean live, String [] notifications)
		{
		super(namv, live, notifications );
		}

	public long Retry() throws Exception
		{
		// Retry, Timeout and Id read through getAsUInt into a long; the 0 default is either
		// overwritten or an exception is thrown, so it is never returned.
		long jRetry = 0;
		testProperty("Retry");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("Retry");
            jRetry = property.getValue().getAsUInt();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property Retry in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
			throw e;
			}
		return(jRetry);
		}

	public long Timeout() throws Exception
		{
		long jTimeout = 0;
		testProperty("Timeout");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("Timeout");
            jTimeout = property.getValue().getAsUInt();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property Timeout in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
			throw e;
			}
		return(jTimeout);
		}

	public String Type() throws Exception
		{
		// The string getters use "unavailable" as a placeholder, and it is likewise never
		// returned.
		String jType = "unavailable";
		testProperty("Type");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("Type");
            jType = property.getValue().getAsString();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property Type in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
			throw e;
			}
		return(jType);
		}

	public String Destination() throws Exception
		{
		String jDestination = "unavailable";
		testProperty("Destination");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("Destination");
            jDestination = property.getValue().getAsString();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property Destination in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
			throw e;
			}
		return(jDestination);
		}

	public String Method() throws Exception
		{
		String jMethod = "unavailable";
		testProperty("Method");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("Method");
            jMethod = property.getValue().getAsString();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property Method in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
			throw e;
			}
		return(jMethod);
		}

	public String MailServer() throws Exception
		{
		String jMailServer = "unavailable";
		testProperty("MailServer");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("MailServer");
            jMailServer = property.getValue().getAsString();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property MailServer in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
			throw e;
			}
		return(jMailServer);
		}

	public long Id() throws Exception
		{
		long jId = 0;
		testProperty("Id");
		try
			{
			INaviProperty property = _naviObject.getPropertyByName("Id");
            jId = property.getValue().getAsUInt();
			}
        catch(Exception e)
			{
			JNfxLog.ERROR("Exception detected obtaining property Id in class EM_ConnectEMCNotification", "EM_ConnectEMCNotification");
			throw e;
			}
		return(jId);
		}

	public void SetRetry(long retry) throws Exception
		{
		// Setters neither check the value nor read any reply; any error comes from executeMethod
		// itself.
		Param param1 = new Param("retry", retry);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetRetry", params, paramRetArray);
		}

	public void SetTimeout(long timeout) throws Exception
		{
		Param param1 = new Param("timeout", timeout);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetTimeout", params, paramRetArray);
		}

	public void SetType(String type) throws Exception
		{
		Param param1 = new Param("type", type);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetType", params, paramRetArray);
		}

	public void SetDestination(String destination) throws Exception
		{
		Param param1 = new Param("destination", destination);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetDestination", params, paramRetArray);
		}

	public void SetMethod(String method) throws Exception
		{
		Param param1 = new Param("method", method);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetMethod", params, paramRetArray);
		}

	public void SetMailServer(String mailServer) throws Exception
		{
		Param param1 = new Param("mailServer", mailServer);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetMailServer", params, paramRetArray);
		}

	public void SetId(long id) throws Exception
		{
		Param param1 = new Param("id", id);
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetId", params, paramRetArray);
		}

	public JEV_ERROR Verify() throws Exception
		{
		// null is returned when executeMethod yields no value, so callers must handle that case
		// apart from an EV_ERROR wrapper.
		JEV_ERROR ccRet = null;
		// Verify takes no input parameters, so the array is empty.
		INaviActualParameter params[] =
			{
			};
		ParamArrayList paramRetArray = new ParamArrayList();
		INaviValue result = _naviObject.executeMethod("Verify", params, paramRetArray);
		if (result == null)
			{
			return(ccRet);
			}
		try
			{
            // WrapperUtility copies the returned value into an EV_ERROR object, which is then
            // wrapped with live set to true.
            ccRet = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(result, "EV_ERROR"), true);
			}
		catch(Exception e)
			{
			JNfxLog.ERROR("Exception generated in method Verify obtaining return result", "Verify");
			throw e;
			}
		return(ccRet);
		}

	/**
	 * parentResponse is a one-element in/out array. Element 0 must be non-null on entry, because
	 * its instance name is sent as the input, and on return it may be replaced by a wrapper built
	 * from the output parameter of the same name.
	 */
	public void SetParentResponse(JEM_Response [] parentResponse) throws Exception
		{
		// Only index 0 is read. An empty array throws ArrayIndexOutOfBoundsException and a null
		// element throws NullPointerException, both before any remote call.
		Param param1 = new Param("parentResponse", parentResponse[0].getNaviObject().getInstanceName());
		INaviActualParameter params[] = { param1};
		ParamArrayList paramRetArray = new ParamArrayList();
		_naviObject.executeMethod("SetParentResponse", params, paramRetArray);
		// The output parameters are copied into an array so each one can be checked by name.
		INaviActualParameter[] outParams = ((INaviActualParameter[]) paramRetArray.toArray(new INaviActualParameter[paramRetArray.size()]));
		for(int i=0; i < outParams.length; i++)
			{
			if (outParams[i] == null)
				{
				continue;
				}
			// Only entries named exactly parentResponse are used, since compareTo returns 0 only
			// on a case-sensitive match. If several entries match, the last one processed wins.
			if ((outParams[i].getName().compareTo("parentResponse")) != 0)
			    {
			    continue;
			    }
			try
				{
				// The value may arrive as an array or as a single object. For an array only the
				// first element is used, and a null or empty array leaves parentResponse[0]
				// holding the caller's input wrapper.
				if (outParams[i].getValue().getType().isArray())
					{
					INaviValue[] asArray = outParams[i].getValue().getAsArray();
					// the returned array may be empty
					if(asArray != null && asArray.length > 0)
						{
						// Replaces the caller's element with a live wrapper of the first returned
						// object.
						parentResponse[0] = JEM_ResponseFactory.Create(outParams[i].getValue().getAsArray()[0].getAsObject(), true);
						}
					}
				else
					{
					parentResponse[0] = JEM_ResponseFactory.Create(outParams[i].getValue().getAsObject(), true); 
					}
				}
			catch(Exception e)
				{
				JNfxLog.ERROR("Exception retrieving output parameter parentResponse in method SetParentResponse", "SetParentResponse");
				// On any failure the caller's element is cleared to null before rethrowing, so
				// after an exception the caller sees null rather than the input wrapper.
				parentResponse[0] = null;
				throw e;
				}
			}
		}

	}
