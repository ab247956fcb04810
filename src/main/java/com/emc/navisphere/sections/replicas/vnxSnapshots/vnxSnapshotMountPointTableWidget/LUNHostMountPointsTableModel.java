/*
 * Supplies the rows of snap LUs related to an EV_MLU and fills column 2 with each row's host LUN
 * ID, found by matching WWNs against the virtual LUNs of the LU's virtual arrays. getINaviObjects
 * gives the rows. For each column-2 cell, getDisplayInfoForColumn clears the shared map, has
 * _getHostLUNID fill it, and reads back the entry for that row's instance name. Every other column
 * is left to the base model.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointTableWidget;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.table.CIMObjectTableModel;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArray;
import com.emc.navisphere.gui.wrappers.JEV_VirtualLUN;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.HashMap;

import org.w3c.dom.Node;

/**
 * Table model listing the snapshot mount points (snap LUs) related to an LU, with the host LUN ID
 * shown in column 2.
 */
public class LUNHostMountPointsTableModel extends CIMObjectTableModel {
	/**
	 * Scratch map from snap LU instance name to virtual LUN number; it is cleared before each
	 * column-2 lookup, so it only holds the entry of the row being drawn.
	 */
	private HashMap<INaviInstanceName, String> _hostLunIdsLuMap = new HashMap<INaviInstanceName, String>();

	public LUNHostMountPointsTableModel(Node xmlElement) throws Exception {
		super(xmlElement);
	}

	public INaviObject[] getINaviObjects() {
		INaviObject[] mountPointsList = null;
		if (_naviObject != null) {
			INaviObject lun = ObjectPool.getInstance().getOrCreateObject(_naviObject);

			// When no object is set or it is not an EV_MLU, the method returns null rather than an
			// empty array.
			if (_naviObject.classIsA("EV_MLU")) {
				mountPointsList = CIMAPI.NaviValuesToNaviObjects(lun.associators("EV_HasRelatedSnapLU", "EV_SnapLU", null));
			}
		}

		return mountPointsList;
	}

	@Override
	protected Object getDisplayInfoForColumn(int colIndex, TableColumnInfo columnInfo, INaviObject object, String value) {
		Object displayValue = null;
		// A row of any other class gets null in every column.
		if (object.classIsA("EV_SnapLU")) {
			JEV_SnapLU snapLU = JEV_SnapLUFactory.Create(object);
			if (colIndex == 2) {
				_hostLunIdsLuMap.clear();
				_getHostLUNID(snapLU);
				// This is null when no searched virtual LUN had a WWN matching the snap LU.
				displayValue = _hostLunIdsLuMap.get(object.getInstanceName());
			} else {
				displayValue = super.getDisplayInfoForColumn(colIndex, columnInfo, object, value);
			}
		}

		return displayValue;
	}

	protected FxResourceBundle getResourceBundle() {
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshotHostMountPointsTable");

		return _bundle;
	}

	// Looks up the virtual LUN number of the snap LU in every non-physical virtual array
	private void _getHostLUNID(JEV_SnapLU snapLU) {
		String propertyNames[] = { "FlareLUNWWN", "VirtualLUNNumber" };

		try {
			JEV_VirtualArray[] vaList = snapLU.GetVirtualArrayList();

			if (vaList != null)

				for (int index = 0; index < vaList.length; index++) {
					// The array named ~physical is skipped; only the other virtual arrays are
					// searched.
					if (!vaList[index].Name().equals("~physical")) {
						JEV_VirtualLUN vvList[] = vaList[index].EV_HasVLUList(propertyNames);
						if ((vvList != null) && vvList.length > 0) {
							String luWWN = snapLU.WWN();
						    
							for (int vvIndex = 0; vvIndex < vvList.length; vvIndex++) {
							    INaviObject vvNaviObject = vvList[vvIndex].getNaviObject();
								String vvWWN = vvNaviObject.getPropertyValueByName("FlareLUNWWN");
								// WWNs are compared ignoring case. If several virtual LUNs match,
								// each put overwrites the last, so the final match's number is
								// shown.
								if ((luWWN != null) && (vvWWN != null) && (luWWN.compareToIgnoreCase(vvWWN) == 0)) {
									String globalLunId = vvNaviObject.getPropertyValueByName("VirtualLUNNumber");
									_hostLunIdsLuMap.put(snapLU.getInstanceName(), globalLunId);
								}
							}
						}
					}
				}

		} catch (Exception ex) {
			// A failure is logged and swallowed, which leaves any entry already put; the cell
			// shows that entry or null.
			FxCoreLogManager.getCoreLogger(this.getClass().getName()).exception(ex);
		}
	}
}
