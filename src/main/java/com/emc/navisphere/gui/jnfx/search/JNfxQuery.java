/*
 * Holds a saved search query (its id, name, description, type, and select, from and where lists)
 * and turns it into a query string that is sent to storage systems. _buildCQLString builds the
 * string from the three lists. getQueryRequests wraps that string in one SearchQueryRequest per
 * target, and executeQuery sends those requests as a single batch. The where list mixes criteria
 * shown to the user with hidden ones, and the displayable getters and setter split and merge them
 * by their display flag. The setters ignore null, so the strings and lists keep their non-null
 * defaults unless JAXB sets them.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchQueryRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.SearchQueryRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.query.INfxQueryBatchRequestListener;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.ListIterator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class is responsible for creating a query string by assembling 
 * the different components and executing the query.
 * 
 */
@XmlType() 
@XmlAccessorType(XmlAccessType.FIELD)
public class JNfxQuery implements INfxQuery {

    @XmlElement(name="Id")
    private String _id = "";
    
    /**
     * Declared as the interface type but bound by JAXB as JNfxQueryCriteria, which is the concrete
     * class the XML unmarshals into.
     */
    @XmlElement(name="Where", type=com.emc.navisphere.gui.jnfx.search.JNfxQueryCriteria.class)
    private ArrayList<INfxQueryCriteria> _whereClause= new ArrayList<INfxQueryCriteria>();
    
    @XmlElement(name="Name")
    private String _name = "";
    
    @XmlElement(name="Description")
    private String _description = "";
    
    /**
     * Defaults to CANNED_QUERY, and setType keeps that default when given null.
     */
    @XmlElement(name="Type")
    private QueryType _type = QueryType.CANNED_QUERY;
    
    @XmlElement(name="Select")
    private ArrayList<JNfxSelectProperty> _selectClause = new ArrayList<JNfxSelectProperty>();
    
    @XmlElement(name="From")
    private ArrayList<JNfxFromWrapper> _fromClause = new ArrayList<JNfxFromWrapper>();

	/**
	 * Treats the stored name and description as keys in the Queries resources to produce localized
	 * text.
	 */
	private JNfxResourceManager rscMgr = new JNfxResourceManager("Queries");
    
    /**
     * Each argument goes through its setter, so a null argument leaves that field at its default
     * instead of clearing it.
     */
    public JNfxQuery (ArrayList<JNfxSelectProperty> selectList,
                      ArrayList<JNfxFromWrapper> fromList,
                      ArrayList<INfxQueryCriteria> whereList,
                      String id,
                      String name,
                      String description,
                      QueryType type) {
        super();
        setId(id);
        setName(name);
        setType(type);
        setDescription(description);
        setSelect(selectList);
        setFrom(fromList);
        setWhere(whereList);
    }
    
    public JNfxQuery() {
    }
    
    /**
     * Returns a new array of every where criterion, displayed or hidden, in list order.
     */
    public INfxQueryCriteria[] getQueryCriteria(){
        ArrayList<INfxQueryCriteria> list = getWhere();
        return list.toArray(new INfxQueryCriteria[getWhere().size()]);
    }
     
    public String toString() {
    	return getLocalizedName();
    }

    /**
     * Builds a string of the form SELECT First n props FROM objects, optionally followed by WHERE,
     * an optional ANY and the criteria joined by AND. Example: select properties A.x and A.y, from
     * object A, one criterion rendering as A.x = 'v' and the default cap give SELECT First 501,
     * the two names joined by createCSV, FROM A, then WHERE A.x = 'v'. It throws
     * IllegalArgumentException when select or from is null or empty, or when where is null; an
     * empty where list simply omits WHERE.
     */
    private String _buildCQLString() {

        StringBuffer buff = new StringBuffer();
        ArrayList list = null;
        ListIterator iter = null;
        int count = 0;
        boolean isStringArray = false;

        if ((getSelect() == null) || (getSelect().size()<= 0)){
            throw new IllegalArgumentException("NULL Select Clause");
        }

        String[] selectList = new String[getSelect().size()];
        list = getSelect();
        iter = list.listIterator();
        while(iter.hasNext()==true) {
            JNfxSelectProperty select = (JNfxSelectProperty)iter.next();
            selectList[count++] = select.getProperty().getPropertyName();
        }
        
        if ((getFrom() == null) || (getFrom().size()<=0)) {
            throw new IllegalArgumentException("NULL From Clause");
        }

        String[] fromList = new String[getFrom().size()];
        list = getFrom();
        iter = list.listIterator();
        count = 0;
        while(iter.hasNext()==true) {
            JNfxFromWrapper from = (JNfxFromWrapper)iter.next();
            fromList[count++] = from.getTargetObj().getObjectName();
        }
        
        // The row cap comes from the runtime property MaxSearchReturnObjects, with 501 passed as
        // the fallback.
        int maxRows = JNfxRunEnvironment.getRuntimeProperty("MaxSearchReturnObjects", 501);
        String objName = null;
        buff.append("SELECT ");
        buff.append("First "+maxRows+" ");
        objName = JNfxStringUtils.createCSV(selectList);
        buff.append(objName);

        buff.append(" FROM "); 
        objName = JNfxStringUtils.createCSV(fromList);
        buff.append(objName);
              
        if (getWhere() == null) {
            throw new IllegalArgumentException("NULL Where Clause");
        }

        if (getWhere().size() > 0) {
            
            buff.append(" WHERE ");
            ArrayList whereList = new ArrayList();
            ListIterator l = _whereClause.listIterator();
            while(l.hasNext()) {
                INfxQueryCriteria queryCriteria = (INfxQueryCriteria)l.next();
                whereList.add(queryCriteria.getCriteria());
                // A single stringarray criterion is enough to mark the whole clause.
                if (queryCriteria.getObjParam().getPropertyType().equalsIgnoreCase("stringarray")) {
                	isStringArray = true;
                }
            }
            
            // ANY is written once, ahead of all criteria rather than per criterion, so with mixed
            // types it still prefixes the whole AND chain.
            if(isStringArray){
            	buff.append(" ANY ");
            }

            // Criteria are joined with AND only; no OR grouping is produced.
            String clause = JNfxStringUtils.createDSV(whereList.toArray()," AND ");
            buff.append(clause);

        }

        return buff.toString();
    }
    
    /**
     * Sends every per-target request together in one batch, and a null target array sends nothing.
     * Exceptions from building the query string propagate to the caller.
     */
    public void executeQuery(INaviObject[] target, INfxQueryBatchRequestListener listener)
            throws Exception {

        BatchQueryRequest _batchQueryRequest = null;
        SearchQueryRequest[] _queryRequests = null;

        if (target != null) {
            ArrayList requests = new ArrayList();
            _batchQueryRequest = new BatchQueryRequest();
            _queryRequests = getQueryRequests(target, listener);
            _batchQueryRequest.addRequest(_queryRequests);
            _batchQueryRequest.send();
        }

    }
    
    /**
     * Builds the query string once and reuses it for each target, pairing it with that target's
     * instance name and the shared listener. Returns null for a null target array; an empty array
     * still builds and logs the string, then yields an empty array.
     */
    public SearchQueryRequest[] getQueryRequests(INaviObject[] target,
            INfxQueryBatchRequestListener listener) {
        SearchQueryRequest[] queries = null;

        if (target != null) {

            String objName = _buildCQLString();
            // The full query text is logged at INFO before any request is created.
            FxCoreLogManager.getInstance()
                    .getCoreLogger(this.getClass().getName())
                    .log(FxCoreLevel.INFO, "Query", objName);

            queries = new SearchQueryRequest[target.length];
            for (int i = 0; i < target.length; i++) {
                queries[i] = new SearchQueryRequest(target[i].getInstanceName(), objName, listener);
            }
        }
        return queries;

    }

	public String getLocalizedName() {
		return rscMgr.getString(getName());
	}

	public String getLocalizedDescription() {
		return rscMgr.getString(getDescription());
	}
    
	/**
	 * Collects only the from entries flagged for display into a new list, keeping their original
	 * order.
	 */
	public ArrayList<JNfxFromWrapper> getDisplayableFrom() {
		ArrayList<JNfxFromWrapper> retList = new ArrayList<JNfxFromWrapper>();
		ArrayList<JNfxFromWrapper> fromList = getFrom();
		for (int i = 0; i < fromList.size(); i++) {
			JNfxFromWrapper wrapper = fromList.get(i);
			if (wrapper.isDisplay() == true) {
				retList.add(wrapper);
			}
		}
		return retList;
	}
	
	/**
	 * Replaces the displayed criteria with the given ones: hidden criteria are kept first in their
	 * existing order, and the new ones are appended after them. The field receives a new list, so
	 * a list obtained earlier from getWhere no longer reflects the query.
	 */
	public void setDisplayableQueryCriteria(INfxQueryCriteria[] criteria) {
		ArrayList<INfxQueryCriteria> retList = new ArrayList<INfxQueryCriteria>();
		Iterator<INfxQueryCriteria> whereList = _whereClause.iterator();
		while (whereList.hasNext()) {
			INfxQueryCriteria wrapper = whereList.next();
			if (wrapper.isDisplay() == false) {
				retList.add(wrapper);
			}
		}
		_whereClause = retList;
		Collections.addAll(_whereClause, criteria);
	}
	
	/**
	 * Counterpart of setDisplayableQueryCriteria: returns only the criteria flagged for display,
	 * in order.
	 */
	public INfxQueryCriteria[] getDisplayableQueryCriteria() {
		ArrayList<INfxQueryCriteria> retList = new ArrayList<INfxQueryCriteria>();
		Iterator<INfxQueryCriteria> whereList = _whereClause.iterator();
		while (whereList.hasNext()) {
			INfxQueryCriteria wrapper = whereList.next();
			if (wrapper.isDisplay() == true) {
				retList.add(wrapper);
			}
		}
		return retList.toArray(new INfxQueryCriteria[retList.size()]);
	}
    
	/**
	 * @return the _id
	 */
    public String getId() {
        return _id;
    }

    /**
     * @param id the _id to set
     */
    public void setId(String id) {
        // Null is ignored and the previous id is kept; the other setters below follow the same
        // rule.
        if (id != null) {
        	this._id = id;
        }
    }
    
    /**
	 * @return the _name
	 */
    public String getName() {
        return _name;
    }

    /**
     * @param name the _name to set
     */
    public void setName(String name) {
        if (name != null) {
        	this._name = name;
        }
    }
    
	/**
	 * @return the _description
	 */
    public String getDescription() {
        return _description;
    }

    /**
     * @param description the _description to set
     */
    public void setDescription(String description) {
        if (description != null) {
        	this._description = description;
        }
    }
    
    /**
	 * @return the _type
	 */
    public QueryType getType() {
        return _type;
    }

    /**
     * @param type the _type to set
     */
    public void setType(QueryType type) {
        if (type != null) {
        	this._type = type;
        }
    }
    
    /**
	 * @return the _selectClause
	 */
    public ArrayList<JNfxSelectProperty> getSelect() {
        return _selectClause;
    }

    /**
     * @param list the _selectClause to set
     */
    public void setSelect(ArrayList<JNfxSelectProperty> list) {
        if (list != null) {
        	this._selectClause = list;
        }
    }
    
    /**
     * @return the _fromClause
     */
    public ArrayList<JNfxFromWrapper> getFrom() {
        return _fromClause;
    }

    /**
     * @param list the _fromClause to set
     */
    public void setFrom(ArrayList<JNfxFromWrapper> list) {
        if (list != null) {
        	_fromClause = list;
        }
    }
    
    /**
     * @return the _whereClause
     */
    public ArrayList<INfxQueryCriteria> getWhere() {
        return _whereClause;
    }

    /**
     * @param list the _whereClause to set
     */
    public void setWhere(ArrayList<INfxQueryCriteria> list) {
        if (list != null) {
        	this._whereClause = list;
        }
    }
    
	/**
	 * Deep copies the where, select and from lists by cloning each element, so editing a copy's
	 * criteria leaves the original untouched. Strings, type and the resource manager stay shared
	 * through the shallow super.clone. If cloning is refused, the error is logged and null is
	 * returned.
	 */
	public Object clone() {
		JNfxQuery query = null;
		try {
			query = (JNfxQuery)super.clone();
			
			query._whereClause = new ArrayList<INfxQueryCriteria>(_whereClause.size());
			for (int i = 0; i < _whereClause.size(); i ++) {
				query._whereClause.add((INfxQueryCriteria)_whereClause.get(i).clone());
			}
			
			query._selectClause = new ArrayList<JNfxSelectProperty>(_selectClause.size());
			for (int i = 0; i < _selectClause.size(); i ++) {
				query._selectClause.add((JNfxSelectProperty)_selectClause.get(i).clone());
			}
			
			query._fromClause = new ArrayList<JNfxFromWrapper>(_fromClause.size());
			for (int i = 0; i < _fromClause.size(); i ++) {
				query._fromClause.add((JNfxFromWrapper)_fromClause.get(i).clone());
			}
			
		} catch (CloneNotSupportedException e){
	        FxCoreLogManager.getInstance()
			 .getCoreLogger(this.getClass().getName())
			 .log(FxCoreLevel.ERROR, "clone error", e);
		}
		return query;
	}

	/**
	 * Compares id, name, description and the three lists element by element; type is not compared.
	 * List equality relies on each element's equals, and for criteria that also compares values.
	 */
	public boolean equals (Object o) {
		boolean equals = false;
		if (o != null) {
			if (o instanceof JNfxQuery) {
				JNfxQuery query = (JNfxQuery)o;
				if (query.getId().equals(getId()) && query.getName().equals(getName()) &&
					query.getDescription().equals(getDescription()) && query.getWhere().equals(getWhere()) && 
					query.getSelect().equals(getSelect()) && query.getFrom().equals(getFrom())) {
					equals = true;
				}
			}
		}
		return equals;
	}
	
	/**
	 * Gives subclasses and same-package code the built string, with the same exceptions as the
	 * builder.
	 */
	protected String getCQLString() {
		return _buildCQLString();
	}

}
