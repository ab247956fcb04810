/*
 * Holds one CIM associators query for an instance name, with an association class, an optional
 * result class and an optional property list. The query can run alone through send, which calls
 * CIMAPI directly and posts the results. It can also contribute its XML fragment, built by getXML,
 * to a batch that concatenates fragments from several requests. getNaviObjects turns the recorded
 * response values into objects.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMMultiRequest;
import com.emc.navisphere.commapi.cimapi.CIMtoXML;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;

import java.util.ArrayList;

/**
 * A request used to associate an object
 *
 */

public class AssociatorRequest extends Request {
    protected INaviInstanceName _instanceName = null;
    protected String[] _props = null;
    protected String _associationName = null;
    protected String _resultClass = null;

    public AssociatorRequest (INaviInstanceName instanceName,
				     String associationName, String resultClass,
				     String[] requestedProperties) {
	super ();
	_instanceName = instanceName;
	_props = requestedProperties;
	_associationName = associationName;
	_resultClass = resultClass;
	// Only the instance name and association name are required; the result class and the property
	// list may be null.
	if (_instanceName == null || _associationName == null) {
	    throw new IllegalArgumentException ("GetInstanceRequest Ivalid Value");
	}

    }

    @Override
    public void postRequest (INaviValue[] results) {
	super.postRequest (results);
    }

    public String getAssociationName () {
	return _associationName;
    }

    public String getResultClass () {
	return _resultClass;
    }

    @Override
    public INaviInstanceName getInstanceName () {
	return _instanceName;
    }

    @Override
    public int getRequestLength () {
	// The XML is rebuilt on every call, so the length always matches the current fields.
	return getXML ().length ();
    }

    protected String getXML () {
	ArrayList parameters = new ArrayList ();
	// The fragment is assembled from IPARAMVALUE pieces in a fixed order: ObjectName, AssocClass,
	// then the optional ResultClass and PROPERTYLIST.
	StringBuffer sb = new StringBuffer ("<IPARAMVALUE NAME=\"ObjectName\">");
	sb.append (CIMtoXML.getInstanceName (_instanceName));
	sb.append ("</IPARAMVALUE>");
	parameters.add (sb.toString ());
	sb = new StringBuffer ("<IPARAMVALUE NAME=\"AssocClass\" >");
	sb.append ("<CLASSNAME NAME=\"");
	sb.append (_associationName).append ("\" /></IPARAMVALUE>");
	parameters.add (sb.toString ());
	// A null or empty result class leaves out the ResultClass parameter.
	if ((_resultClass != null) && (_resultClass.length () > 0)) {
	    sb = new StringBuffer ("<IPARAMVALUE NAME=\"ResultClass\" >");
	    sb.append ("<CLASSNAME NAME=\"");
	    sb.append (_resultClass).append ("\" /></IPARAMVALUE>");
	    parameters.add (sb.toString ());
	}
	// A non-null but empty array still sends an empty VALUE.ARRAY, while null leaves out
	// PROPERTYLIST.
	if (_props != null) {
	    sb = new StringBuffer (50);
	    sb.append ("<IPARAMVALUE NAME=\"PROPERTYLIST\">");
	    sb.append ("<VALUE.ARRAY>");
	    for (int ii = 0; ii < _props.length; ii++) {
		sb.append ("<VALUE>");
		sb.append (_props[ii]);
		sb.append ("</VALUE>");
	    }
	    sb.append ("</VALUE.ARRAY></IPARAMVALUE>");
	    parameters.add (sb.toString ());
	}

	String[] propertyArray = (String[]) parameters.toArray (new String[parameters.size ()]);

	// All pieces are wrapped into one ASSOCIATORS call in the namespace root/emc/navisphere.
	return (new CIMMultiRequest ("ASSOCIATORS", true, propertyArray,
				     "root/emc/" +
				     "navisphere")).getRequestText ();
    }

    public INaviObject[] getNaviObjects () {
	INaviObject[] result = null;
	// With no recorded response, the result is an empty array rather than null.
	if (_response != null) {
	    result = CIMAPI.getInstance ().NaviValuesToNaviObjects (_response);
	} else {
	    result = new INaviObject[0];
	}
	return result;
    }

    /**
     * Runs the query alone rather than in a batch, and records the results through postRequest.
     */
    public void send () {
	INaviValue[] values = CIMAPI.getInstance ().associators (_instanceName,
								 _associationName, _resultClass, _props);
	postRequest (values);

    }

}
