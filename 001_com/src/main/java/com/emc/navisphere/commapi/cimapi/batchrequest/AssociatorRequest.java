package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMMultiRequest;
import com.emc.navisphere.commapi.cimapi.CIMtoXML;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;

import java.util.ArrayList;

/**
 * Provides an Implementation of batchable "AssociatorName" request for CIMOM
 */
public class AssociatorRequest extends Request
{

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // V A R I A B L E   M E M B E R S
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    // Standard IntanceName interface for request
    //
    protected INaviInstanceName _instanceName = null ;

    
    // Property Filter (null returns all )
    //
    protected String[] _props = null ;

    // CIMOM AssociationName
    //
    protected String _associationName = null ;

    // CIMOM ResultClass
    //
    protected String _resultClass = null ;

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // C O N S T R U C T O R  &  I N I T I A L I S A T I O N
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    /**
     * Constructor
     *
     * @param  instanceName    CIM Instance Name of object to associate
     * @param  associationName CIM AssociationName
     * @param  resultClass     CIM ResultClass (may be null)
     * @param  props           property filter (null returns all)
     */
    public AssociatorRequest(INaviInstanceName instanceName,
                             String associationName,
                             String resultClass,
                             String[] props)
    {
        // Fields are assigned first and then checked, so a rejected request still throws before it
        // can be used.
        _instanceName = instanceName ;                
        _props = props ;
        _associationName = associationName ;
        _resultClass = resultClass ;
        
        // The instance name and association name are required; the result class and the property
        // filter may be null.
        if ((_instanceName == null) ||
            (_associationName == null))
            throw new IllegalArgumentException("GetInstanceRequest Ivalid Value") ;
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // I M P L E M E N T A T I O N
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    /**
     * Post the Request (and set response for caller)
     *
     * @param  response INaviValue Array of response for instance.
     */
    public void postRequest(INaviValue[] response)
    {
        super.postRequest(response) ;
    }  

    /**
     * return the AssociationName for this Request
     *
     * @return AssociationName
     */
    public String getAssociationName()
    {
	return _associationName ;
    }
    
    /**
     * return the ResultClass for this Request
     *
     * @return ResultClass
     */
    public String getResultClass()
    {
	return _resultClass ;
    }
    
    /**
     * return the InstanceName for this Request
     *
     * @return InstanceName
     */
    public INaviInstanceName getInstanceName()
    {
	return _instanceName ;
    }
    
    /**
     * Calculate and return the Request length for processing
     * @return int Request length
     */
    public int getRequestLength()
    {
        // The full request XML is rebuilt on every call. The length counts characters, and split()
        // compares it against the post size budget.
        return getXML().length() ;
    }

    /**
     * Build and return the CIMXML for this CIM operation
     * @return String CIMXML request string
     */
    protected String getXML()
    {
        
        // Parameters are emitted in the order OBJECTNAME, AssocClass, ResultClass, PROPERTYLIST.
        // Each entry is one complete IPARAMVALUE element.
        ArrayList xml = new ArrayList() ;
        
        // Initialize encode for Object Name auxilary param
        //
        StringBuffer paramBuf = new StringBuffer("<IPARAMVALUE NAME=\"OBJECTNAME\">") ;
	paramBuf.append(CIMtoXML.getInstanceName(_instanceName)) ;

        paramBuf.append("</IPARAMVALUE>") ;
	xml.add(paramBuf.toString()) ;
        
	StringBuffer associatonClass = new StringBuffer("<IPARAMVALUE NAME=\"AssocClass\" ><CLASSNAME NAME=\"");
	associatonClass.append(_associationName);
	associatonClass.append("\" /></IPARAMVALUE>");
        xml.add(associatonClass.toString()) ;
        
        
        // ResultClass is left out when it is null or empty, so the association is not narrowed to
        // one class.
        if (_resultClass != null && _resultClass.length() > 0 ) {
	    StringBuffer resultClass = new StringBuffer("<IPARAMVALUE NAME=\"ResultClass\" ><CLASSNAME NAME=\"");
	    resultClass.append(_resultClass);
	    resultClass.append("\" /></IPARAMVALUE>");
	    xml.add(resultClass.toString()) ;
        }
        
	// PROPERTYLIST is left out only when the filter is null. An empty array still emits an empty
	// VALUE.ARRAY, which is not the same request as sending no filter.
	if (_props != null) {
	    StringBuffer propertys = new StringBuffer(50);
	    propertys.append("<IPARAMVALUE NAME=\"PROPERTYLIST\">");
	    propertys.append("<VALUE.ARRAY>");

	    for (int i = 0; i < _props.length; i++)
	    {
		propertys.append("<VALUE>");
		propertys.append(_props[i]);
		propertys.append("</VALUE>");
	    }

	    propertys.append("</VALUE.ARRAY>");
	    propertys.append("</IPARAMVALUE>");

	    // Add Auxillary params
	    //
	    xml.add(propertys.toString());
	}
        
        
        // Create CIMXML Multirequest
        //
        CIMMultiRequest awc = new CIMMultiRequest("ASSOCIATORS", true,
						  (String[]) xml.toArray(new String[xml.size()]),
						  "root/emc/navisphere");
        

        // This is the text of this single operation. BatchAssociatorRequest concatenates these and
        // wraps them with CIMMultiRequest.finishRequest.
        return awc.getRequestText() ;

    }

        
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // P U B L I C   A C C E S S O R S
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    /**
     * return the NaviObject Array response for this Request
     *
     * @return INaviObject array
     */
    public INaviObject[] getNaviObjects()
    {
        INaviObject[] nObj = null ;
        
        // When no response has been posted, this returns an empty array rather than null.
        if (_response != null)
        {
            nObj = CIMAPI.getInstance().NaviValuesToNaviObjects(_response) ;
        }
        else
        {
            nObj = new INaviObject[0] ;
        }
        
        return nObj ;
    }
    
    /**
     * Send the request and set response 
     */
    public void send()
    {
        // This sends the request on its own, synchronously on the calling thread, and bypasses
        // batching.
        INaviValue[] nVal = CIMAPI.getInstance().associators(_instanceName, _associationName, _resultClass, _props) ;
        postRequest(nVal) ;
    }
            
    
} //  E N D   C L A S S
