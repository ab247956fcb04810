/*
 * Shows a table of storage pools, laid out from an XML resource and bound to the thin-provisioning
 * feature object of a block subsystem, and reports the pool in the selected row. The constructor
 * binds the subsystem if one is given, loads the resource bundle, sets the title and initializes
 * the table. setBlockSystem can rebind the table later. validate and getStoragePool both read the
 * table's current selection, so they only give useful results after the user has picked a row.
 */
package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.commonwidgets.TableWidget;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPoolFactory;
import com.emc.utilities.i18n.FxResourceBundle;

public class StoragePoolTableWidget extends TableWidget {

	private FxResourceBundle _poolBundle = null;
	private IFxCoreLogger _logger = null;

	private static String widgetsBundle = "com.emc.navisphere.sections.provision.resources.StoragePoolTableWidget";

	public static final String XML_FILE_PATH =
														"culham/storage/commonwidgets/StoragePoolTable.xml";

	public StoragePoolTableWidget(JEV_SPSubsystem subsystem) {

		// No object is passed to the base class here, so a widget built with a null subsystem
		// stays unbound until setBlockSystem is called.
		super(null, StoragePoolTableWidget.XML_FILE_PATH);

		if (subsystem != null) {
			super.setObject(subsystem.getThinFeature().getNaviObject());
		}

		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		// The bundle has to be loaded before the title lookup just below uses it.
		_poolBundle = FxResourceBundle.getBundle(widgetsBundle);

		setTitle(_poolBundle.getString("SELECT_STORAGE_POOL_LABEL"));

		initialize();
	}

	public Object loadData() {
		// The base load runs for its side effects, and its return value is discarded in favour of
		// null.
		super.loadData();
		return null;
	}

	public void updateView(Object data) {

		// The base update runs first, so the setting below lands on whatever base model is current
		// after it.
		super.updateView(data);

		IFxTableModel model = getTableControl().getBaseModel();
		// Only a NaviObjectXMLTableModel has this switch, and other model types are left
		// unchanged.
		if ((model != null) && model instanceof NaviObjectXMLTableModel) {
			((NaviObjectXMLTableModel) model).setHourglassOnRefresh(false);
		}
	}

	public void initialize() {
		super.initialize();
	}

	public void setBlockSystem(JEV_SPSubsystem subsystem) {

		if (subsystem != null) {
			super.setObject(subsystem.getThinFeature().getNaviObject());
		} else {
			_logger.error("Null system in StroagePoolTableWidget.setBlockSystem()");
		}
	}

	/**
	 * strArr works as an out parameter and needs at least one slot. When nothing is selected, the
	 * message goes into strArr[0] and the result is false. A null array is only logged and also
	 * gives false.
	 */
	public boolean validate(String[] strArr) {

		if (strArr == null) {
			_logger.error("null error Message string in UPSingleMultipleNameWidget.validate()");
			return false;
		}

		// This reads _tableControl without checking it, so it must already be set here.
		int[] selRows = _tableControl.getTable().getSelectedRows();

		if ((selRows == null) || (selRows.length == 0)) {
			strArr[0] = _poolBundle.getString("NO_POOL_SELECTED");
			return false;
		}

		return true;

	}

	/**
	 * Returns null when there is no table control, nothing is selected, or the row's source is not
	 * an INaviObject. With several rows selected, only the first selected index is used.
	 */
	public JNaviProvision_ThinPool getStoragePool() {

		if (_tableControl != null) {
			int[] selRows = _tableControl.getTable().getSelectedRows();

			if ((selRows == null) || (selRows.length == 0)) {
				return null;
			}

			FxTableRow[] rowarr = new FxTableRow[1];
			rowarr[0] = (FxTableRow) _tableControl.getTable().getRowAt(selRows[0]);

			if ((rowarr == null) || (rowarr.length < 1)) {
				_logger.error("Could not find selected rows in StoragePoolTableWidget.getThinPool"
						);
				return null;
			}

			// Turns the row into its action source objects, and only the first one is wrapped as a
			// pool.
			IFxActionSource[] navisources = FxDefaultTable.getSourceObjects(rowarr);

			if ((navisources != null) && navisources[0] instanceof INaviObject) {

				return JNaviProvision_ThinPoolFactory.Create((INaviObject) navisources[0]);

			}

		}

		return null;
	}
}
