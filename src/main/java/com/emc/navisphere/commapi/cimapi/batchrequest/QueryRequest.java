/*
 * Wraps a CQL query, tied to the object named by the instance name, into an "ExecuteQuery"
 * multi-request and holds the query results posted back. The constructor requires both the name
 * and the query text; getXML writes the query-language and escaped query parameters; postRequest
 * stores the results and clears the saved text. Results are read through getQueryResponse, while
 * the inherited value and object accessors return null here.
 */
package com.emc.navisphere.commapi.cimapi.batchrequest;

import com.emc.navisphere.commapi.cimapi.CIMMultiRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.query.IQueryResult;

import java.util.ArrayList;

public class QueryRequest extends Request implements Cloneable
{

    protected INaviInstanceName _instanceName = null;

    /**
     * Last request text built by getXML; postRequest resets it to null.
     */
    protected String            _strXML       = null;
    protected String            _strQuery     = null;
    /**
     * Set only by postRequest.
     */
    protected IQueryResult[]    _queryResult  = null;

    public QueryRequest(INaviInstanceName instanceName, String strQuery)
    {
        _instanceName = instanceName;
        _strQuery     = strQuery ;

        // An empty query string is accepted; only null is rejected.
        if (  _instanceName == null  || _strQuery == null)
            throw new IllegalArgumentException("QueryRequest Ivalid Value");
    }

    public IQueryResult[] getQueryResponse()
    {
        return _queryResult;
    }


    public INaviInstanceName getInstanceName()
    {
        return _instanceName;
    }

    public int getRequestLength()
    {
        return getXML().length();
    }


    public void postRequest(IQueryResult[] results)
    {
        _strXML       = null;
        _queryResult  = results;
    }

    /**
     * Builds the text afresh on every call and saves it in _strXML.
     */
    protected String getXML()
    {
        ArrayList<String> props=new ArrayList<String>() ;

        StringBuffer sbQueryLang=new StringBuffer("<IPARAMVALUE NAME=\"QueryLanguage\">") ;
        sbQueryLang.append("<VALUE>CQL</VALUE>") ;
        sbQueryLang.append("</IPARAMVALUE>") ;
        props.add(sbQueryLang.toString())  ;


        StringBuffer sbQuery=new StringBuffer("<IPARAMVALUE NAME=\"Query\">") ;
        // The query is escaped so characters such as "<" cannot break the surrounding XML.
        sbQuery.append("<VALUE>").append(escapeXml(_strQuery)).append("</VALUE>") ;
        sbQuery.append("</IPARAMVALUE>");
        props.add(sbQuery.toString())  ;

            String[] strProps = new String[props.size()] ;
        strProps=props.toArray(strProps) ;

        CIMMultiRequest multi = new CIMMultiRequest("ExecuteQuery",
                                                    true,
                                                    strProps,
                                                    "root/emc/navisphere");
        _strXML= multi.getRequestText() ;
        return _strXML;
    }

    /**
     * Ampersands are replaced first so the entities added next are not escaped again; "a<b & c"
     * becomes "a&lt;b &amp; c".
     */
    private static String escapeXml(String s)
    {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * The copy has the same instance name and query but no results or saved text.
     */
    protected Object clone()
    {
        return new QueryRequest(_instanceName,_strQuery) ;
    }

    /**
     * Query results arrive as IQueryResult through postRequest(IQueryResult[]), so there are no
     * raw values to return.
     */
    public INaviValue[] getResponseValues()
    {
        return null ;
    }

    public INaviObject[] getResponseObjects()
    {
       return null ;
    }


}
