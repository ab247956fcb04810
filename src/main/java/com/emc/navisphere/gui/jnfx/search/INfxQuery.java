/*
 * Sets out the contract for search queries: a query names and describes itself and exposes its
 * criteria, select properties and from targets, with a displayable subset of criteria and targets.
 * It turns a set of objects into search requests, either through getQueryRequests or by running
 * them with executeQuery, reporting to the given listener. clone is public so callers holding only
 * this interface can copy a query.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.navisphere.commapi.cimapi.batchrequest.SearchQueryRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.query.INfxQueryBatchRequestListener;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

public interface INfxQuery extends Cloneable {

	@XmlType
	@XmlEnum(String.class)
	public enum QueryType {
		@XmlEnumValue("BASIC_QUERY")
		BASIC_QUERY, 
		@XmlEnumValue("ADV_QUERY")
		ADV_QUERY, 
		@XmlEnumValue("CANNED_QUERY")
		CANNED_QUERY, 
		@XmlEnumValue("USER_QUERY")
		USER_QUERY
	}
	
	/**
	 * Executes this query on the given objects.
	 * 
	 * @param objsToQuery
	 *            the list of objects to query
	 * @param queryListener
	 *            the query listener of this query
	 */
	public void executeQuery(INaviObject[] objsToQuery,
			INfxQueryBatchRequestListener queryListener) throws Exception;
	
	public INfxQueryCriteria[] getQueryCriteria();
	
	public QueryType getType();
	
	public String getLocalizedName();
	
	public String getName();
	
	public void setName(String name);
	
	public String getLocalizedDescription();
	
	public void setDescription(String description);
	
	public String getId();
	
	public ArrayList<JNfxSelectProperty> getSelect();
	
	public INfxQueryCriteria[] getDisplayableQueryCriteria();
	
	public void setDisplayableQueryCriteria(
			INfxQueryCriteria[] displayableQueryCrteria);
	
	public ArrayList<JNfxFromWrapper> getDisplayableFrom();
	
	public ArrayList<JNfxFromWrapper> getFrom();
	
	public void setType(QueryType type);
	
	public SearchQueryRequest[] getQueryRequests(INaviObject[] objs,
			INfxQueryBatchRequestListener queryListener);
	
	public Object clone() throws CloneNotSupportedException;
	
	
}
