package com.emc.navisphere.commapi.cimapi;

import java.util.StringTokenizer;

/**
 * This class is the Base CIM Request class which is extended by
 * other classes to define the different types of CIM requests.
 *
 */
public class CIMRequest
{
    protected String _methodName;
    protected boolean _isIntrinsic;
    protected String[] _parameters;
    protected String _nameSpace;
    protected boolean _includeQualifiers;
    protected boolean _localOnly;
    protected boolean _includeClassOrigin;

    /**
     * This constructor is used to construct a CIMRequest object using
     * the specified command definition, namespace definition, and a
     * set of parameters.
     *
     * @param methodName The method name to be invoked.
     * @param isIntrinsic Distinguishes a CIM Intrinsic method from
     *                    an extrinsic method.
     * @param parameters The parameters to be put into the request.
     * @param nameSpace The namespace to be used for the request.
     * @param includeQualifiers True if the CIM object qualifiers are to be included.
     * @param localOnly True if only properties for this class (no superclass) should be included.
     * @param includeClassOrigin True if the class origin for a property should be included.
     */
    public CIMRequest(String methodName, boolean isIntrinsic, String[] parameters,
		      String nameSpace, boolean includeQualifiers,
		      boolean localOnly, boolean includeClassOrigin)
    {
        _methodName = methodName;
        _isIntrinsic = isIntrinsic;
        _parameters = parameters;
        _nameSpace = nameSpace;
        _includeQualifiers = includeQualifiers;
        _localOnly = localOnly;
        _includeClassOrigin = includeClassOrigin;
    }

    /**
     * This method is used to retrieve a text representation of a CIM request.
     *
     * @return A string containing the text representation of the CIM request.
     */
    public String getRequestText()
    {
        StringBuffer req;

        // we'll actually create the request in XML format
        req = new StringBuffer(30);

        // The MESSAGE ID and version attributes are fixed in every request.
        req.append("<?xml version=\"1.0\" ?>\n");
        req.append("<CIM CIMVERSION=\"2.0\" DTDVERSION=\"2.0\" >\n");
        req.append("<MESSAGE ID=\"877\" PROTOCOLVERSION=\"1.0\" >\n");
        req.append("<SIMPLEREQ>\n");

	if (_isIntrinsic) {
	    req.append("<IMETHODCALL");
	} else {
	    req.append("<METHODCALL");
	}
	req.append(" NAME=\"");
        req.append(_getMethodName());
        req.append("\" >\n");

        // Now deal with the LocalNamespacePath
        req.append("<LOCALNAMESPACEPATH>\n");

        // The namespace is split on "/" and each part becomes its own NAMESPACE element. Empty
        // parts are dropped, so "/a//b/" gives the elements "a" and "b". A null or empty namespace
        // gives the single element "root".
        if (!((_nameSpace == null) || (_nameSpace.length() == 0)))
        {

            // need to parse out the namespace string
            StringTokenizer st = new StringTokenizer(_nameSpace, "/");

            String nsElement = null;
            while (st.hasMoreElements()) {
                nsElement = st.nextToken();
                req.append("<NAMESPACE NAME=\"");
                req.append(nsElement);
                req.append("\" />\n");
            }
        }
        else
        {
            req.append("<NAMESPACE NAME=\"root\" />\n");
        }

        req.append("</LOCALNAMESPACEPATH>\n");

        // tack on individual parameter lines
        int parmCount = _parameters.length;

        for (int i = 0; i < parmCount; i++)
        {
            req.append(_parameters[i]);
        }

	if (_isIntrinsic) {
	    req.append("</IMETHODCALL>\n");
	} else {
	    req.append("</METHODCALL>\n");
	}

        req.append("</SIMPLEREQ>\n");
        req.append("</MESSAGE>\n");
        req.append("</CIM>\n");

        String cr = req.toString();
        return cr;
    }

    /**
     * This method is used to retrieve the method name to be used
     * when constructing a CIMRequest.
     *
     * @return The name of the CIM method.
     */
    protected String _getMethodName()
    {
        // Subclasses can override this to supply the NAME written into the method call.
        return _methodName;
    }

    /**
     * This method returns a string containing a formatted XML parameter
     * element for a given parameter name and boolean value.
     *
     * @param paramName The name of the parameter.
     * @param parmValue The boolean value of the parameter.
     */
    protected String _paramValueBool(String paramName, boolean parmValue)
    {
        StringBuffer parm = new StringBuffer("<IPARAMVALUE NAME=\"");
        parm.append(paramName);
        parm.append("\" >\n");
        parm.append("<VALUE>");

        // The value is written as uppercase TRUE or FALSE.
        if (parmValue){
            parm.append("TRUE");
        } else {
            parm.append("FALSE");
        }

        parm.append("</VALUE>\n");
        parm.append("</IPARAMVALUE>\n");

        return parm.toString();
    }

	// Formats a parameter element with a string value instead of a bool.
    protected String _paramValueString(String paramName, String parmValue)
    {
    	StringBuffer parm = new StringBuffer("<IPARAMVALUE NAME=\"");
		parm.append(paramName);
		parm.append("\" >\n");
		parm.append("<VALUE>");
		// The value is not escaped. A null value is written as the text "null".
		parm.append(parmValue);
		parm.append("</VALUE>\n");
		parm.append("</IPARAMVALUE>\n");

		return parm.toString();
    }
}
