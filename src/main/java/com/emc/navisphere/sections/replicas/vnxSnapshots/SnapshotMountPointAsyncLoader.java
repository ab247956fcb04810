/*
 * Fills one column of an asynchronous table with mount point text for each row, computed off the
 * UI thread. processData starts a Swing worker whose doInBackground marks the column LOADING. It
 * then turns each row's data object into an INaviObject, gets its text from _getMountPoint and
 * writes it into the row through updateTableModel. done then marks the column COMPLETED. Both the
 * row loop and done check isAskedToStop, so a stopped load neither reports COMPLETED nor fires the
 * final column event.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * Snapshot mountpoint Async data loader.
 * 
 * 
 */
public class SnapshotMountPointAsyncLoader extends
        NaviDefaultAsyncDataLoader {
	/**
	 * The Constructor.
	 * 
	 * @param tableNode
	 * @throws Exception
	 */
	public SnapshotMountPointAsyncLoader(Node tableNode) throws Exception {
		super(tableNode);
	}

	/**
	 * Get the resource bundle.
	 */
	@Override
	protected FxResourceBundle getResourceBundle() {
		// Assigns the inherited _bundle field on every call; SourceLUNAsyncLoader loads the same
		// bundle name.
		_bundle = FxResourceBundle
				.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSourceSnapshotTable");
		return _bundle;
	}

	/**
	 * Loads the mount point column in a background worker.
	 * 
	 * @param strKeys
	 *            String
	 */
	@Override
	protected void processData(final String[] strKeys) {
		// Only the first key is used, copied into a one-element array, so the worker and
		// updateTableModel see exactly one column key; keys {k0, k1} become {k0}.
		final String[] strMountPointKey = new String[1];
		strMountPointKey[0] = strKeys[0];
		// Read once here so the anonymous worker can capture it as a final local.
		final FxDefaultTableModel tableModel = getTableModel();

		FxCoreSwingWorker sw = new FxCoreSwingWorker() {
			/**
			 * Do in background.
			 * 
			 * @return Object null
			 */
			@Override
			public Object doInBackground() {
				INaviObject naviObject = null;
				// The row count is taken once before the loop, so rows added while loading are not
				// visited.
				int numberOfRows = tableModel.getRowCount();
				updateAsyncState(strMountPointKey, IFxAsyncDataLoader.AsyncLoaderState.LOADING);
				for (int i = 0; i < numberOfRows; i++) {
					// Checked before each row so a stop request ends the work at once; rows
					// already written keep their new values.
					if (isAskedToStop()) {
						return null;
					}
					FxTableRow tableRow = tableModel.getRowAt(i);

					if (tableRow != null) {
						// Starts empty so every visited row gets a cell written, even when the
						// object can't be resolved or the query throws.
						String mountPoint = "";

						Object object = tableRow.getDataObject();
						// Reset for each row so an object from the previous row is never queried
						// again.
						naviObject = null;
						// The row may hold an instance name, a loaded object or a tree node; any
						// other type leaves naviObject null and only a DEBUG line is logged.
						if (object instanceof INaviInstanceName) {
							naviObject = ObjectPool.getInstance()
									.getOrCreateObject(
											(INaviInstanceName) object);
						} else if (object instanceof INaviObject) {
							naviObject = (INaviObject) object;
						} else if (object instanceof ExtendedCLARiiONTreeNode) {
							naviObject = getNaviObject(((ExtendedCLARiiONTreeNode) object)
									.getInstanceName());
						}

						try {
							if (naviObject != null) {

								String mountPointValue = _getMountPoint(naviObject);
								if (mountPointValue != null) {
									mountPoint = mountPointValue;
								} else {
									mountPoint = "";
								}
							} else {
								FxCoreLogManager
										.getCoreLogger(this)
										.log(
												FxCoreLevel.DEBUG,
												"SnapshotMountPointAsyncLoader - processData (in OS thread): ",
												"Can not get the table row navi object");
							}
						} catch (Exception e) {
							// A failing query is logged and the row still receives the empty
							// string, because mountPoint is only replaced after _getMountPoint
							// returns.
							FxCoreLogManager
									.getCoreLogger(this)
									.log(
											FxCoreLevel.ERROR,
											"SnapshotMountPointAsyncLoader class - processData (in OS thread): ",
											e);
						}
						// update table model
						updateTableModel(mountPoint, i, strMountPointKey);
					}
				}
				// Skipped after a stop so a cancelled load does not announce a changed column.
				if (!isAskedToStop())
					fireTableColumnChanged();
				return null;
			}

			/**
			 * Called when the background work is done.
			 */
			@Override
			public void done() {
				// Runs after doInBackground; when stopped, the state stays as it was and no event
				// is fired.
				if (!isAskedToStop()) {
					updateAsyncState(strMountPointKey, IFxAsyncDataLoader.AsyncLoaderState.COMPLETED);
					fireTableColumnChanged();
				}
			}
		};
		sw.execute();
	}

	/**
	 * Updates the table model.
	 * 
	 * @param value
	 *            the new value
	 * @param row
	 *            the row index
	 * @param strKeys
	 *            the keys
	 */
	@Override
	protected void updateTableModel(Object value, int row, String[] strKeys) {
		// The column index is looked up by key on every write rather than cached.
		int columnIndex = getTableModel().findColumn(strKeys[0]);
		getTableModel().setValueAt(value, row, columnIndex);
	}

	private String _getMountPoint(INaviObject naviObj) {
		String mountPoint = "";
		// For a snap leaf the result is the Name of the first EV_SnapLU associated with it; no
		// associated LU gives the empty string.
		if (naviObj.classIsA("EMC_UEM_SnapLeaf")) {
			INaviObject naviSnapLU[] = CIMAPI.NaviValuesToNaviObjects(naviObj
					.associators("EMC_UEM_SnapToSnapLUAssoc", "EV_SnapLU",
							null));

			if (naviSnapLU.length > 0 && naviSnapLU[0] != null) {
				mountPoint = naviSnapLU[0].getPropertyValueByName("Name");
			}
		} else if (naviObj.classIsA("EMC_UEM_SnapSetLeaf")) {
			// Only the snap set branch is guarded; on an exception before the join finishes, the
			// result stays the empty string and the error is logged.
			try {
				StringBuffer sb = new StringBuffer();

				INaviObject advancedSnapsService = VNXSnapshotHelper
						.getAdvancedSnapsFeatureObject(naviObj);

				INaviActualParameter[] param = new INaviActualParameter[1];

				// The snap set's ElementName is the only input to GetSnapHostAccess.
				Param snapshotName = new Param("snapOrSnapSetName", naviObj
						.getPropertyValueByName("ElementName"));
				param[0] = snapshotName;
				ParamArrayList returnedParam = new ParamArrayList();
				advancedSnapsService.executeMethod("GetSnapHostAccess", param,
						returnedParam);
				INaviValue[] snapLUIDs = null;
				if (returnedParam != null && !returnedParam.isEmpty()) {
					if (returnedParam.getParamValueByName("snapLUID") != null) {
						snapLUIDs = returnedParam.getParamValueByName(
								"snapLUID").getAsArray();
					}
					if (snapLUIDs != null) {
						// Joins the returned IDs with commas and no trailing comma; IDs a, b, c
						// give "a,b,c", a single ID gives "a" and none gives "".
						if (snapLUIDs.length > 1) {
							for (int j = 0; j < (snapLUIDs.length - 1); ++j) {
								sb.append(snapLUIDs[j].getAsString());
								sb.append(",");
							}
							sb.append(snapLUIDs[snapLUIDs.length - 1]
									.getAsString());
						} else if (snapLUIDs.length > 0) {
							sb.append(snapLUIDs[0].getAsString());
						}
					}
				}
				mountPoint = sb.toString();
			} catch (Exception e) {
				FxCoreLogManager.getCoreLogger(this).exception(e);
			}
		}
		// Objects of any other class get the empty string.
		return mountPoint;
	}
}
