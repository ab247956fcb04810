/*
 * Shows the snapshots of a consistency group in a table widget built from an XML table definition.
 * The constructor sets the group as the widget's object, creates a logger, loads the VNXSnapshot
 * resource bundle and then runs initialize. initialize registers the panel with
 * VNXSnapshotTableButtonActionHandler as a refresh listener. updateView turns off the hourglass
 * during model refresh and fixes the table size, and update reloads the table through the widget's
 * refresh.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.common.commonwidgets.TableWidget;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.VNXSnapshotTableButtonActionHandler;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;

/**
 *
 * SnapshotsPageTablePanel displays the Snapshots for the selected Consistency Group
 *
 */
public class SnapshotsPageTablePanel extends TableWidget implements INfxRefreshListener {

    private FxResourceBundle                                  _bundle;
    private IFxCoreLogger                                     _logger;
    
    public  static final String XML_FILE_PATH = "culham/dataProtection/subsection/snapshotsection-tabs/vnxsnapshot/consistencyGroupSnapshotTable.xml";

    public SnapshotsPageTablePanel(INaviObject cg) {
        super(null, XML_FILE_PATH);
        super.setObject(cg);

        // The logger and bundle are set before initialize, so both exist by the time the panel is
        // registered for refresh events.
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        _bundle = FxResourceBundle
                .getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
        
        initialize();
    }


    @Override
	public void initialize() {
    	super.initialize();
    	// add the listener for getting the refresh events
    	VNXSnapshotTableButtonActionHandler.addListener(this);
	}


	/**
	 * Unlike the member table, no model listener is attached here, so changes to the table do not
	 * mark anything as modified.
	 */
	@Override
	public void updateView(Object anObject) {
		super.updateView(anObject);
		
		FxTableControl tableControl = getTableControl();
		IFxTableModel tModel=tableControl.getBaseModel();
		if (tModel != null && tModel instanceof NaviObjectXMLTableModel) {
			((NaviObjectXMLTableModel) tModel).setHourglassOnRefresh(false);
		}
		// The same fixed 330 by 280 size as the member table, applied again on every view update.
		tableControl.setPreferredSize(new Dimension(330, 280));
	}

	/**
     * Sets the snapshot for which the table should be built.
     */
    public void setSnapshotSource(INaviObject cg) {
        // Takes the same kind of group object that the constructor sets.
        super.setObject(cg);
    }

    /**
	 *  refreshes the Snapshot table
	 */
	public void update() {
		super.refresh();
		
	}

}
