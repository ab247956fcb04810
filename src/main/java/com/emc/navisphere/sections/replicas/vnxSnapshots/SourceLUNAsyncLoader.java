/*
 * Fills one column of an asynchronous table with the source LUN names behind each row, computed in
 * a Swing worker. The worker marks the column LOADING, turns each row's data object into an
 * INaviObject, gets its text from _getSourceLUNName and writes it through updateTableModel. A snap
 * leaf maps to the names of its associated EV_MLU LUNs. A snap set leaf maps to the names for each
 * of its snaps, all joined with commas. Unlike the row loop, the final event and done do not check
 * isAskedToStop, so COMPLETED is set after every finish.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.asyncloader.NaviDefaultAsyncDataLoader;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * Source LUN Async data loader.
 * 
 * 
 */
public class SourceLUNAsyncLoader extends NaviDefaultAsyncDataLoader {
	/**
	 * The Constructor.
	 * 
	 * @param tableNode
	 * @throws Exception
	 */
	public SourceLUNAsyncLoader(Node tableNode) throws Exception {
		super(tableNode);
	}

	/**
	 * Get the resource bundle.
	 */
	@Override
	protected FxResourceBundle getResourceBundle() {
		_bundle = FxResourceBundle
				.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSourceSnapshotTable");
		return _bundle;
	}

	/**
	 * Loads the source LUN column in a background worker.
	 * 
	 * @param strKeys
	 *            String
	 */
	@Override
	protected void processData(final String[] strKeys) {
		// Only the first key is kept, in a one-element array that names the single column this
		// loader writes.
		final String strSourceLUNKey[] = new String[1];
		strSourceLUNKey[0] = strKeys[0];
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
				// The count is read once, so rows added during loading are not visited.
				int numberOfRows = tableModel.getRowCount();
				updateAsyncState(strSourceLUNKey, IFxAsyncDataLoader.AsyncLoaderState.LOADING);
				for (int i = 0; i < numberOfRows; i++) {
					// A stop request ends the loop before the next row; cells already written stay
					// filled.
					if (isAskedToStop()) {
						return null;
					}
					FxTableRow tableRow = tableModel.getRowAt(i);

					if (tableRow != null) {
						// Defaults to empty so a row whose object can't be resolved, or whose
						// query throws, still gets a cell written.
						String sourceLUNName = "";
						Object object = tableRow.getDataObject();
						naviObject = null;
						// Instance names are resolved through the object pool, tree nodes through
						// their instance name; other row types leave naviObject null and are
						// logged at DEBUG.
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
								String sourceLun = _getSourceLUNName(naviObject);
								if (sourceLun != null) {
									sourceLUNName = sourceLun;
								} else {
									sourceLUNName = "";
								}
							} else {
								FxCoreLogManager
										.getCoreLogger(this)
										.log(
												FxCoreLevel.DEBUG,
												"SourceLUNAsyncLoader - processData (in OS thread): ",
												"Can not get the table row navi object");
							}
						} catch (Exception e) {
							// The exception is logged and the row still receives the empty default
							// name.
							FxCoreLogManager
									.getCoreLogger(this)
									.log(
											FxCoreLevel.ERROR,
											"SourceLUNAsyncLoader class - processData (in OS thread): ",
											e);
						}
						// update table model
						updateTableModel(sourceLUNName, i, strSourceLUNKey);
					}
				}
				// Fires even after a stop request, since this point is reached only once the loop
				// has run to the end.
				fireTableColumnChanged();
				return null;
			}

			/**
			 * Called when the background work is done.
			 */
			@Override
			public void done() {
				// Sets COMPLETED whenever the worker finishes, including after a stop request.
				updateAsyncState(strSourceLUNKey, IFxAsyncDataLoader.AsyncLoaderState.COMPLETED);
				fireTableColumnChanged();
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
		int columnIndex = getTableModel().findColumn(strKeys[0]);
		getTableModel().setValueAt(value, row, columnIndex);
	}

	private String _getSourceLUNName(INaviObject naviObj) {
		String sourceLunName = "";
		// Objects that are neither snap leaves nor snap set leaves give the empty string.
		if (naviObj.classIsA("EMC_UEM_SnapLeaf")) {
			sourceLunName = _getSourceLUNNameforSnap(naviObj);
		} else if (naviObj.classIsA("EMC_UEM_SnapSetLeaf")) {
			// A snap set's source names come from each of its member snaps in turn.
			INaviObject[] naviSnap = CIMAPI.NaviValuesToNaviObjects(naviObj
					.associators("EMC_UEM_SnapSnapSetAssocLeaf",
							"EMC_UEM_Snap", null));
			StringBuffer sb = new StringBuffer();
			if (naviSnap != null) {
				// For snaps s1, s2 with sources "L1" and "L2,L3", the result is "L1,L2,L3"; one
				// snap gives its names alone and no snaps give "".
				if (naviSnap.length > 1) {
					for (int i = 0; i < (naviSnap.length - 1); ++i) {
						sb.append(_getSourceLUNNameforSnap(naviSnap[i]));
						sb.append(",");

					}
					sb.append(_getSourceLUNNameforSnap(naviSnap[naviSnap.length - 1]));
				} else if (naviSnap.length > 0) {

					sb.append(_getSourceLUNNameforSnap(naviSnap[0]));
				}
				sourceLunName = sb.toString();
			}
		}
		return sourceLunName;
	}

	/**
	 * Returns the comma-joined Name of every EV_MLU associated with the snap, or the empty string
	 * for a null snap or no association.
	 */
	private String _getSourceLUNNameforSnap(INaviObject naviObject) {
		StringBuffer sb = new StringBuffer();
		if (naviObject != null) {
			INaviObject[] lunName = CIMAPI.NaviValuesToNaviObjects(naviObject
					.associators("EMC_UEM_SourceLUToSnapAssoc", "EV_MLU", null));
			// The last name is added after the loop so no trailing comma appears; names A and B
			// give "A,B".
			if (lunName.length > 1) {
				for (int j = 0; j < (lunName.length - 1); ++j) {
					sb.append(lunName[j].getPropertyValueByName("Name"));
					sb.append(",");
				}
				sb.append(lunName[lunName.length - 1]
						.getPropertyValueByName("Name"));
			} else if (lunName.length > 0) {
				sb.append(lunName[0].getPropertyValueByName("Name"));
			}
		}
		return sb.toString();
	}
}
