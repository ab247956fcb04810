/*
 * Builds one method-call request for a batch: a target instance, a method name and its actual
 * parameters. getXML writes the instance as the ObjectName parameter, then each actual parameter
 * in array order, and wraps them in a multi-request. The cluster's version string chooses how
 * parameters are encoded. Versions above 6.4 use the new style, others use the old style, and a
 * missing version uses the new style. getOutParameters returns a list created empty in the
 * constructor.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.CIMMultiRequest;
import com.emc.navisphere.commapi.cimapi.CIMtoXML;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.util.ParamArrayList;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class MethodRequest extends Request
{
	INaviInstanceName _instanceName = null;
	String _strMethod = null;
	INaviActualParameter[] _actualParameters = null;
	ParamArrayList _outParams = null;

	public MethodRequest(INaviInstanceName instanceName, String strMethod, INaviActualParameter[] actualParameters)
	{
		_instanceName = instanceName;
		_strMethod = strMethod;
		_actualParameters = actualParameters;
		_outParams = new ParamArrayList();
		// A null instance name or method name is rejected. The parameter array is not checked
		// here, but getXML loops over it.
		if ( _instanceName == null || strMethod == null )
		{
			throw new IllegalArgumentException("MethodRequest Invalid Value");
		}
	}
	
	public ParamArrayList getOutParameters()
	{
		return _outParams;
	}
	
	public INaviInstanceName getInstanceName()
	{
		return this._instanceName;
	}
	
	public int getRequestLength()
	{
		return this.getXML().length();
	}
	

	
	protected String getXML()
	{
		ArrayList paramList = new ArrayList();
		// Kept as true when the cluster reports no version.
		boolean bNewParameterStyle = true;
		
		//Check for old proxy agent where it needs the old style parameters.
		String strSPRevision = _instanceName.getCimomCluster().getCimomClusterVersion();
		if ( strSPRevision != null )
		{
			int nMajor = 0;
			int nMinor = 0;
			
			StringTokenizer strTok = new StringTokenizer(strSPRevision,".");
			
			// Only the first two dot-separated parts are read. Examples: "6.5" gives new style,
			// "6.4" gives old style, "7.0" gives new style, and "6.24" gives new style because 24
			// > 4.
			nMajor = Integer.parseInt(strTok.nextToken());
			nMinor = Integer.parseInt(strTok.nextToken());
			
			if ( nMajor > 6 || (nMajor == 6 && nMinor > 4) )
			{
				bNewParameterStyle = true;
			}
			else
			{
				bNewParameterStyle = false;
			}									
		}
									
		// Uses PARAMVALUE here, where GetInstanceRequest uses IPARAMVALUE.
		StringBuffer objectName = new StringBuffer("<PARAMVALUE NAME=\"ObjectName\">");
		objectName.append(CIMtoXML.getInstanceName(this._instanceName));
		objectName.append("</PARAMVALUE>");
		paramList.add(objectName.toString());

		//For each parameter, add it to the parameter list
		for ( int i=0; i < _actualParameters.length; i++ )
		{
			INaviActualParameter param = _actualParameters[i];
			// Each parameter is encoded in the style chosen above.
			paramList.add(new String(CIMtoXML.getParameter(param, false, bNewParameterStyle)));			
		}

		String[] paramArray = new String[paramList.size()];
		paramList.toArray(paramArray);
			
		CIMMultiRequest request = new CIMMultiRequest(_strMethod, false, paramArray, "root/emc/navisphere");
		return request.getRequestText();				
	}
}
