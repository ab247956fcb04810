package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointTableWidget;

import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.commonwidgets.TableWidget;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.VNXSnapshotTableButtonActionHandler;
import com.emc.utilities.i18n.FxResourceBundle;

/**
 * Table of the host mount points of an LU's snapshots.
 * <p>
 * The table refreshes itself when notified by the VNX snapshot table button actions.
 */
public class LUNHostMountPointsTableWidget extends TableWidget implements INfxRefreshListener {

	private FxResourceBundle _bundle = null;

	/* resource bundle for the table title; the XML file with the column info is below */
	private static String widgetsBundle = "com.emc.navisphere.sections.replicas.resources.VNXSnapshotHostMountPointsTable";
	/**
	 * Must stay identical to the literal path in the one-argument constructor.
	 */
	public static final String XML_FILE_PATH = "culham/dataProtection/subsection/snapshotsection-tabs/vnxsnapshot/SnapshotHostMountPointTable.xml";

	/**
	 * Creates a new Host Mount Points Table. Most of the initialization is done in the parent's constructor. This
	 * constructor adds any missing features not implemented by the base class.
	 *
	 * @param object
	 *            the object model for the table we are creating.
	 * @param xmlpath
	 *            the path to the XML file that stores the View's data for generating the table.
	 */
	public LUNHostMountPointsTableWidget(INaviObject object, String xmlpath) {
		// The object is set after construction rather than passed to the base constructor.
		super(null, xmlpath);
		super.setObject(object);
		this._bundle = FxResourceBundle.getBundle(widgetsBundle);
		setTitle(this._bundle.getString("HOSTMOUNTPOINTS_TABLE_WIDGET_TITLE"));
		this.initialize();
	}	

	/**
	 * Creates a new Host Mount Points Table using the default XML file.
	 *
	 * @param object
	 *            the object model for the table we are creating.
	 */
	public LUNHostMountPointsTableWidget(INaviObject object) {
		// Same path as XML_FILE_PATH, so change both together.
		this(object, "culham/dataProtection/subsection/snapshotsection-tabs/vnxsnapshot/SnapshotHostMountPointTable.xml");
	}

	/*
	 * ***********************************************************************
	 * @function: public void initialize()
	 * @description: Supplements the base initialize() and registers this table
	 *               for refresh notifications.
	 * @parameters: none
	 * @returns: void
	 * ***********************************************************************
	 */
	@Override
	public void initialize() {
		super.initialize();

		// Registration makes update() run when the VNX snapshot table button actions notify their
		// listeners.
		VNXSnapshotTableButtonActionHandler.addListener(this);
	}

	/**
	 * Overrides the base class's implementation so it calls setHourglassOnRefresh() after super.updateView().
	 */
	@Override
	public void updateView(Object obj) {
		super.updateView(obj);
		// don't want this table refresh with hourglass
		IFxTableModel tableModel = this.getTableControl().getBaseModel();
		if (tableModel != null && tableModel instanceof NaviObjectXMLTableModel)
			((NaviObjectXMLTableModel) tableModel).setHourglassOnRefresh(false);

	}

	/**
	 * Sets a new snapshot source/extent.
	 * 
	 * @param source
	 *            the snapshot source (INaviObject)
	 */
	public void setSnapshotSource(INaviObject source) {
		super.setObject(source);
	}

	/**
	 * The method for updating the table.
	 */
	@Override
	public void update() {		
		// An update is just a refresh of the base table.
		super.refresh();
	}


}
