/*
 * Supplies the children of a tree node. For an EV_MLU or EV_SnapLU parent, the children are the
 * snaps associated with the parent's LU, passed through VNXSnapshotHelper.getSnapandSnapSet. For
 * any other parent, they are the snap sets associated with the consistency group found by the
 * parent's ElementName.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

public class SnapshotNodeBuilder extends DefaultNodeBuilder {

	/**
	 * Method loadChildren.
	 * 
	 * @return INaviObject[]
	 */

	@Override
	protected INaviObject[] loadChildren() {
		INaviObject[] result = null;
		INaviObject[] instances = null;
		INaviInstanceName selectedLUNwwn = getParent().getInstanceName();
		// A parent without an instance name, an object missing from the pool, or no matching LU or
		// group each leaves the result null.
		if (selectedLUNwwn != null) {
			if (selectedLUNwwn.classIsA("EV_MLU")
					|| selectedLUNwwn.classIsA("EV_SnapLU")) {
				INaviObject obj = ObjectPool.getInstance().getObject(
						selectedLUNwwn);
				if (obj != null) {
					INaviObject cimObj = CIMVNXSnapshotRelatedDummyObject
							.getLUFromDummyObj(obj);
					if (cimObj != null) {
						INaviObject[] snaps = CIMAPI
								.NaviValuesToNaviObjects(cimObj.associators(
										"EMC_UEM_SourceLUToSnapAssoc",
										"EMC_UEM_Snap", null));
						result = VNXSnapshotHelper.getSnapandSnapSet(snaps);
					}
				}

			} else {
				INaviObject obj = ObjectPool.getInstance().getObject(
						selectedLUNwwn);
				if (obj != null) {
					// Non-LU parents are matched to a consistency group by display name, not by
					// instance name.
					INaviObject cimObj = CIMVNXSnapshotRelatedDummyObject
							.getCGbyName(obj.getPropertyValueByName("ElementName"));
					if (cimObj != null) {
						instances = CIMAPI
								.NaviValuesToNaviObjects(cimObj.associators(
										"EMC_UEM_ConsistencyGroupSnapSetAssocLeaf",
										"EMC_UEM_SnapSet", null));
						result = instances;
					}
				}
			}
		}
		return result;
	}
}
