package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * 
 * CG Member LUN table model to bind data with table, this model fetch CG object and get its members data
 */
public class ConsistencyGroupMemberTableModel extends CIMObjectTableModel {

	/**
	 * Static, so every instance shares the last member list fetched by any instance.
	 */
	private static INaviObject[] _members;

	/**
	 * Construct Consistency Group Member table model object with DOM node
	 * 
	 * @param node
	 * @throws Exception
	 */
	public ConsistencyGroupMemberTableModel(Node node) throws Exception {
		super(node);
	}

	/*
	 * Fetch CG object and find its member LUNs
	 */
	public INaviObject[] getINaviObjects() {
		// With no object, or one that is not a consistency group, null is returned.
		INaviObject[] members = null;
		if (_naviObject != null) {
			INaviObject obj = ObjectPool.getInstance().getOrCreateObject(_naviObject);
			if (_naviObject.classIsA("EMC_UEM_ConsistencyGroup")) {
				members = CIMAPI.NaviValuesToNaviObjects(obj.associators(
						"EMC_UEM_CGToMemberLUAssoc", "EV_MLU", null));
				_members = members;
			}
		}
		return members;
	}
	
	/**
	 * Returns the list from the most recent getINaviObjects call without fetching again.
	 */
	public static INaviObject[] getCGMembers() {
		return _members;
	}

	/**
	 * Get resource bundle of CG properties for table columns header names
	 */
	protected FxResourceBundle getResourceBundle() {
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot"); 
		return _bundle;
	}	
}
