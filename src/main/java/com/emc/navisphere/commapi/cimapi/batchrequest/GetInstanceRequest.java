/*
 * Builds one GETINSTANCE request for a batch, naming an instance and, if given, the properties to
 * return. getXML wraps the instance name and an optional property list in a multi-request. That
 * text's length is what split uses when packing requests. Property names are kept in a set, so
 * duplicates collapse and their order in the XML follows the set's iteration. Results come in
 * through postRequest, and getNaviObject returns the first response object.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.CIMMultiRequest;
import com.emc.navisphere.commapi.cimapi.CIMtoXML;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public class GetInstanceRequest extends Request implements Cloneable
{
	protected INaviInstanceName _instanceName = null;
	protected HashSet _propertySet = null;

	public GetInstanceRequest(INaviInstanceName instanceName, String[] asProperty)
	{
		_instanceName = instanceName;
		addProperties(asProperty);
		// A null instance name is rejected. Null properties leave the set null, and then no
		// property list is written.
		if ( _instanceName == null )
		{
			throw new IllegalArgumentException("GetInstanceRequest Ivalid Value");
		}
	}
		
	protected GetInstanceRequest(INaviInstanceName instanceName, HashSet propertySet)
	{
		_instanceName = instanceName;
		// The given set is stored as it is, so a clone and its original share one property set.
		_propertySet = propertySet;
	}

	public void addProperties(String[] asProperty)
	{
		if ( asProperty != null )
		{
			if ( _propertySet == null )
			{
				_propertySet = new HashSet();
			}
			
			// Names already in the set are not added twice.
			Collections.addAll(_propertySet, asProperty);
		}
	}
	
	public String[] getProperties()
	{
		// Returns null, not an empty array, when no properties were ever added.
		String[] asProperty = null;
		
		if ( _propertySet != null )
		{
			asProperty = new String[_propertySet.size()];
			_propertySet.toArray(asProperty);
		}
		
		return asProperty;
	}
	
	public INaviObject getNaviObject()
	{
		INaviObject object = null;
		INaviObject[] objects = getResponseObjects();
		// Returns null when there is no response or when the response is empty.
		if ( objects != null && objects.length != 0 )
		{
			object = objects[0];
		}
				
		return object;
	}
	
	public INaviInstanceName getInstanceName()
	{
		return this._instanceName;
	}
	
	public int getRequestLength()
	{
		// Rebuilds the whole XML on every call. The length counts characters, not bytes.
		return this.getXML().length();
	}
	
	public void postRequest(INaviValue[] values)
	{
		super.postRequest(values);
	}
	
	protected String getXML()
	{
		StringBuffer objectName = new StringBuffer();
		objectName.append("<IPARAMVALUE NAME=\"ObjectName\">");
		objectName.append(CIMtoXML.getInstanceName(this._instanceName));
		objectName.append("</IPARAMVALUE>");

		ArrayList propertyList = new ArrayList();
		// The ObjectName parameter always comes first. The property list follows only when a set
		// exists.
		propertyList.add(objectName.toString());

		if ( _propertySet != null )
		{				
			StringBuffer sbProperties = new StringBuffer(50);
			sbProperties.append("<IPARAMVALUE NAME=\"PROPERTYLIST\">");
			sbProperties.append("<VALUE.ARRAY>");
			
			Iterator i = _propertySet.iterator();

			while( i.hasNext() )
			{
				sbProperties.append("<VALUE>");
				
				sbProperties.append((String)i.next());
				
				sbProperties.append("</VALUE>");
			}
			sbProperties.append("</VALUE.ARRAY></IPARAMVALUE>");
			propertyList.add(sbProperties.toString());
		}

		String[] paramList = new String[propertyList.size()];
		propertyList.toArray(paramList);
	
		CIMMultiRequest request = new CIMMultiRequest("GETINSTANCE", true, paramList, "root/emc/navisphere");
			
		return request.getRequestText();				

	}
	
	protected Object clone()
	{
		// Uses the protected constructor, so the clone skips the null check and shares this
		// request's property set.
		return new GetInstanceRequest(this._instanceName, this._propertySet);
	}
}
