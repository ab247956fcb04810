/*
 * Combines a list of basic queries into one query that runs them all together. Criteria, select
 * properties and from targets are the concatenation of each member's, in list order.
 * getQueryRequests gathers every member's requests, and executeQuery packs them into a single
 * batch and sends it. Its identity is fixed: type BASIC_QUERY, a localized name and description
 * from the Queries bundle, and a null id and name.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchQueryRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.SearchQueryRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.query.INfxQueryBatchRequestListener;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * This class represents a pseudo Basic Query that acts as a container to run and display basic query on a given bunch
 * of the input objs
 */
public class JNfxAnyBasicQuery implements INfxQuery {
	/**
	 * Held by reference from the constructor, so later changes to the caller's list show up here;
	 * clone replaces it with a list of copies.
	 */
	private ArrayList<INfxQuery> _allBasicQueries = null;
	private JNfxResourceManager _rscMgr = new JNfxResourceManager("Queries");
    
    public JNfxAnyBasicQuery(ArrayList<INfxQuery> allBasicQueries) {
        _allBasicQueries = allBasicQueries;
    }
    
    public String getLocalizedDescription() {
        return _rscMgr.getString("ANY_QUERY_DESCRIPTION");
    }

    public String getId() {
        return null;
    }

	public void setDisplayableQueryCriteria(
			INfxQueryCriteria[] displayableQueryCrteria) {
	}

	public INfxQueryCriteria[] getDisplayableQueryCriteria() {
		return null;
	}

	/**
	 * Sends nothing when objsToQuery is null; otherwise all members' requests go into one
	 * BatchQueryRequest with a single send, and the listener is only handed to the members as
	 * their requests are built.
	 */
	public void executeQuery(INaviObject[] objsToQuery,
			INfxQueryBatchRequestListener queryListener) throws Exception {
		ArrayList<IRequest> allRequests = null;

		if (objsToQuery != null) {
			allRequests = new ArrayList<IRequest>();

			BatchQueryRequest basicQueryBatchRequest = new BatchQueryRequest();
			basicQueryBatchRequest.addRequest(getQueryRequests(objsToQuery, queryListener));
			basicQueryBatchRequest.send();
		}
	}
	
	/**
	 * Returns an empty array, not null, when objsToQuery is null. Example: two members yielding 2
	 * and 3 requests give one array of 5, the first member's requests first.
	 */
	public SearchQueryRequest[] getQueryRequests(INaviObject[] objsToQuery, 
			INfxQueryBatchRequestListener queryListener) {
		SearchQueryRequest[] requests = null;
		ArrayList<SearchQueryRequest> allRequests = new ArrayList<SearchQueryRequest>();

		if (objsToQuery != null) {
			for (INfxQuery query: _allBasicQueries) {
				Collections.addAll(allRequests, query.getQueryRequests(objsToQuery, queryListener));
			}
		}
		requests = allRequests.toArray(new SearchQueryRequest[allRequests.size()]);
		
		return requests;
	}
	
	/**
	 * Each member must return a non-null array here, since Arrays.asList on a null array throws
	 * NullPointerException.
	 */
	public INfxQueryCriteria[] getQueryCriteria() {
		ArrayList<INfxQueryCriteria> allCriteria = new ArrayList<INfxQueryCriteria>();
		for (INfxQuery query: _allBasicQueries) {
			allCriteria.addAll(Arrays.asList(query.getQueryCriteria()));
		}
		return allCriteria.toArray(new INfxQueryCriteria[0]);
	}

	/**
	 * Always reports BASIC_QUERY, and setType below ignores its argument, so the type cannot
	 * change.
	 */
	public QueryType getType() {
		return QueryType.BASIC_QUERY;
	}
	
	public void setType(QueryType type) {
	}

	public String getLocalizedName() {
		return _rscMgr.getString("ANY");
	}
	
	/**
	 * Name and description cannot be edited: both setters always throw IllegalArgumentException.
	 */
	public void setName(String name) {
		throw new IllegalArgumentException();
	}
	
    @Override
    public String getName() {
        return null;
    }

	public void setDescription(String description) {
		throw new IllegalArgumentException();
	}
	
	public ArrayList<JNfxFromWrapper> getFrom() {
		ArrayList<JNfxFromWrapper> allFromWrapper = new ArrayList<JNfxFromWrapper>();
		for (INfxQuery query: _allBasicQueries) {
			allFromWrapper.addAll(query.getFrom());
		}
		return allFromWrapper;
	}
	
	/**
	 * Builds the full list through getFrom and keeps only wrappers whose display flag is set.
	 */
	public ArrayList<JNfxFromWrapper> getDisplayableFrom() {
		ArrayList<JNfxFromWrapper> displayableFromWrapper = new ArrayList<JNfxFromWrapper>();
		ArrayList<JNfxFromWrapper> allFromWrapper = getFrom();
		
		for (JNfxFromWrapper fromWrapper: allFromWrapper) {
			if (fromWrapper.isDisplay()) {
				displayableFromWrapper.add(fromWrapper);
			}
		}
		
		return displayableFromWrapper;
	}
	
	/**
	 * Any component that shows this query through toString gets its localized name.
	 */
	@Override
	public String toString() {
		return getLocalizedName();
	}
	
	public ArrayList<JNfxSelectProperty> getSelect() {
		ArrayList<JNfxSelectProperty> allSelectedProperty = new ArrayList<JNfxSelectProperty>();
		for (INfxQuery query: _allBasicQueries) {
			allSelectedProperty.addAll(query.getSelect());
		}
		return allSelectedProperty;
	}
	
	/**
	 * Copies the member list and clones each member, so the copy shares no query objects with this
	 * one. If super.clone fails, the error is logged and null is returned; if a member's clone
	 * fails, the copy keeps only the members cloned before it.
	 */
	public Object clone() {
		JNfxAnyBasicQuery clonedOne = null;
		try {
			clonedOne = (JNfxAnyBasicQuery) super.clone();
			clonedOne._allBasicQueries = new ArrayList<INfxQuery>(_allBasicQueries.size());
			for (int i = 0; i < _allBasicQueries.size(); i++) {
				clonedOne._allBasicQueries.add((INfxQuery) _allBasicQueries.get(i).clone());
			}
		} catch (CloneNotSupportedException e) {
			FxCoreLogManager.getInstance().getCoreLogger(getClass().getName())
					.log(FxCoreLevel.ERROR, "clone error", e);
		}

		return clonedOne;
	}
}
