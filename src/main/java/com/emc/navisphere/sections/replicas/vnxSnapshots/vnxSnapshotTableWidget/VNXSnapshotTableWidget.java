/*
 * Shows a snapshot's rows in a table whose layout comes from an XML file, titled from a resource
 * bundle. The constructor attaches the snapshot, loads the logger and bundle, sets the title, then
 * calls initialize, which registers the widget with VNXSnapshotTableButtonActionHandler. update()
 * re-runs the base refresh, and updateView turns off the refresh hourglass when the table's model
 * is an XML model.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.commonwidgets.TableWidget;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;
import com.emc.utilities.i18n.FxResourceBundle;

public class VNXSnapshotTableWidget extends TableWidget implements
		INfxRefreshListener {
	private FxResourceBundle _bundle = null;
	private IFxCoreLogger _logger = null;
	private static String widgetsBundle = "com.emc.navisphere.sections.replicas.resources."
			+ "VNXSourceSnapshotTable";
	public static final String XML_FILE_PATH = "culham/dataProtection/subsection/snapshotsection-tabs/vnxsnapshot/snapshotTable.xml";

	private boolean _torefersh = false;

	public VNXSnapshotTableWidget(INaviObject snap, String tablePath) {
		// The base is built with no object, and the snapshot is attached right after through
		// setObject.
		super(null, tablePath);
		super.setObject(snap);

		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		_bundle = FxResourceBundle.getBundle(widgetsBundle);
		setTitle(_bundle
				.getString("SNAPSHOT_TABLE_WIDGET_TITLE"));
		// initialize runs last, after the title is set, so the widget is registered with the
		// button handler only once it is fully built.
		initialize();

	}

	public VNXSnapshotTableWidget(INaviObject snap) {
		// Falls back to the default snapshot table layout in XML_FILE_PATH.
		this(snap, XML_FILE_PATH);
	}

	// ///////////////////////////////////////////////////////////////////////
	//
	// BASIC OVERRIDES
	//
	// ///////////////////////////////////////////////////////////////////////
	@Override
	public void initialize() {
		super.initialize();
		// listen to table button actions
		VNXSnapshotTableButtonActionHandler.addListener(this);
	}

	@Override
	public void updateView(Object data) {
		super.updateView(data);
		IFxTableModel model = getTableControl().getBaseModel();
		// Only NaviObjectXMLTableModel has the hourglass switch; other models and a null model are
		// left as they are.
		if (model != null
				&& model instanceof NaviObjectXMLTableModel) {
			((NaviObjectXMLTableModel) model).setHourglassOnRefresh(false);
		}

	}

	/**
	 * Swaps the snapshot the table shows but does not refresh it.
	 */
	public void setSnapshotSource(INaviObject snap) {
		super.setObject(snap);
	}

	@Override
	public void update() {
		// Handles the refresh-listener callback by delegating to the base refresh.
		super.refresh();
	}
}
