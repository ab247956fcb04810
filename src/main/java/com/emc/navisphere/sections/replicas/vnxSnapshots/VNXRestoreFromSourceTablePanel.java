package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.common.commonwidgets.TableWidget;
import com.emc.navisphere.common.table.NaviObjectXMLTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * <p><B>Description:</B><BR>
 * TablePanel to render Restore Snapshots From Source Dialog table data.TableWidget class
 * is used as base class to extend basic framework features. </p>
 * <p><B>Main Strategy:</B><BR>
 * -  Retrieves data for XML file for the table to be displayed.</p>
 * <p><B>Implementation Details:</B><BR>
 * - Overides the corresponding methods from the TableWidgets to suite our needs.</p>
 * 
 * <p> Interaction With Other Class:
 * <li>  -- TableWidget
 * <li>  -- FxTableControl
 */

public class VNXRestoreFromSourceTablePanel extends TableWidget implements INfxRefreshListener

{
    private VNXRestoreFromSourceDialog _dialog;
    private FxResourceBundle _bundle;
    private FxTableControl _tableControl;
    public static final String XML_FILE_PATH = 
        "culham/dataProtection/subsection/snapshotsection-tabs/vnxsnapshot/VNXRestoreFromSourceTable.xml";
    /**
     * The object the dialog was opened for. It picks the no-snapshot message in
     * notifyLoadingChanged and is not changed by setSnapshotSource.
     */
    public INaviObject _naviObject = null;

	/**
	 * Description: Constructor of the Restore VNXSnapshot From Source Tablepanel.
	 * Passing the XML Filepath, which needs to be displayed in the table.
	 * @param dialog
	 * @param naviObject
	 */    	
    public VNXRestoreFromSourceTablePanel(VNXRestoreFromSourceDialog dialog, INaviObject naviObject)
    {
        // TableWidget constructor, takes in the context and xml config file.
        super(null,VNXRestoreFromSourceTablePanel.XML_FILE_PATH);
        _naviObject = naviObject;
        // This call is mandatory to set the current object. The property items
        // beneath are refreshed only for this object.
        super.setObject(naviObject);
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		// The bundle must be loaded before initialize() runs below, because initialize reads the
		// border title from it.
		_bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");		
        
        this._dialog = dialog;
        // This initializes the table.
        initialize();
    }
    
    /*
     * Function Name: initialize
     * Function Description: Method to initialize the table panel and set its border
     * @see com.emc.navisphere.common.commonwidgets.TableWidget#initialize()
     *
     */
	public void initialize()
	{
		super.initialize();
		String SELECTED_STRING = _bundle.getString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_SELECT_SNAPSHOT");
		// Create a TitledBorder.
		Border etchedBorder = BorderFactory.createEtchedBorder(Color.white , new Color(148, 145, 140));
		TitledBorder border = new TitledBorder(etchedBorder,SELECTED_STRING);
		// Adds 10 pixels of padding on the left, bottom and right inside the titled border, and
		// none on top.
		CompoundBorder outerBorder = BorderFactory.createCompoundBorder(border, BorderFactory.createEmptyBorder(0,10,10,10));

		// Set the border.
		setBorder(outerBorder);
    }

	/**
	 * Function Name: unInitialize()
	 * Function Description: Method is used to unInitialize Restore Snapshot from
	 * Source Table.Deregisters added listeners.
	 */
	public void unInitialize()
	{
		super.unInitialize();
		// Removes this panel as a data loader after the base teardown.
		deregisterDataLoaders(this);
	}

	/**
	 * Function Name: updateView(Object parameter)
	 * Function Description: Updates the GUI with it's associated table.
	 * @param Object parameter
	 */
	public void updateView(java.lang.Object parameter)
	{
		super.updateView(parameter);
		// _tableControl is only assigned here. getSelectedRowCount, getSelectedSnapshot,
		// notifyLoadingChanged and the selection listener all dereference it, so they need
		// updateView to have run first, or they throw NullPointerException.
		_tableControl = getTableControl();
		IFxTableModel model = _tableControl.getBaseModel();
		if (model != null && model instanceof NaviObjectXMLTableModel)
		{
			NaviObjectXMLTableModel xmlTableModel = (NaviObjectXMLTableModel) model;
			// set to false so the table won't try and create any cursors
			xmlTableModel.setHourglassOnRefresh(false);
		}
		_tableControl.setPreferredSize( new Dimension(330, 375) );
		// Single selection lets getSelectedSnapshot rely on getSelectedRow alone.
		_tableControl.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Add a list selection listener to enable/disable the restore push button
		// depending if items are selected or not
		_tableControl.getTable().getSelectionModel().addListSelectionListener(new SnapshotListListener());
	}
    
    /**
     * This method is used to get the count of selected snapshot(s)
     * 
     * @return int
     */
    public int getSelectedRowCount()
    {
        return _tableControl.getTable().getSelectedRowCount();
    }
    
    /**
     * This method is used to get the selected snapshot INaviObject
     * 
     * @return INaviObject
     */
    public INaviObject getSelectedSnapshot()
    {
        INaviObject snapSnapSetObj = null;
        int rowIndex = _tableControl.getTable().getSelectedRow();
        // An index of -1 means nothing is selected, and the method then returns null.
        if (rowIndex > -1) 
        {
            FxTableRow row = (FxTableRow) _tableControl.getTable().getRowAt(rowIndex);
            FxTableRow[] rows = new FxTableRow[1];
            rows[0] = row;
            // Get the InstanceName out of the row and create the
            // NaviObject from the ObjectPool.
            IFxActionSource[] actionSrcFromRows = FxDefaultTable.getSourceObjects(rows);
            // Only the first source object is read, since the table allows one selected row.
            if ( null != actionSrcFromRows )
            {
                Object userObject = ((ExtendedCLARiiONTreeNode)actionSrcFromRows[0]).getUserObject();
                // In the userobject , The Instance name is set as an object .
                Object snapObject = ((ExtendedUserObject)userObject).getObject();
                // Only rows whose user object holds a CIMInstanceName resolve to an object. Other
                // rows return null.
                if ( snapObject instanceof CIMInstanceName )
                {
                    CIMInstanceName name = (CIMInstanceName) ((ExtendedUserObject)userObject).getObject();
                    snapSnapSetObj = ObjectPool.getInstance().getOrCreateObject(name);
                }
            }
        }
        
        return snapSnapSetObj;
    }
    
    /**
     * This method will get the name of the selected snapshot
     * 
     * @return String
     */
    public String getSelectedSnapshotName()
    {
        // Returns an empty string when no snapshot is selected.
        String snapName = "";
        INaviObject snapSnapSetObj = getSelectedSnapshot();
        if ( null != snapSnapSetObj)
        {
            snapName = snapSnapSetObj.getPropertyValueByName("ElementName");
        }
        
        return snapName;
    }
 
    /**
     * This method sets the snapshot source by setting the LU information
     */
    public void setSnapshotSource(INaviObject naviObject)
    {
        // This changes only the widget's object. _naviObject keeps the original, so the
        // no-snapshot message still follows the class the dialog was opened for.
        super.setObject(naviObject);
    }
    
    //************************************************************
    //**********  INfxRefreshListener Implementation   **********
    //************************************************************
    public void update() 
    {
        super.refresh();
    }
    
    public void notifyLoadingChanged(IFxLoader.LOADING_STATE state, Date lastProcessedTime)
    {
        super.notifyLoadingChanged(state, lastProcessedTime);
        // Only the sync-complete and all-complete states are checked. If the table is empty at
        // either point, the user sees an error and the dialog closes, so it never stays open with
        // nothing to restore.
        if ((state == IFxLoader.LOADING_STATE.SYNC_DATA_COMPLETE) || (state == IFxLoader.LOADING_STATE.ALL_DATA_COMPLETE))
        {
            if (_tableControl.getTable().getRowCount() <= 0)
            {
                // Pop up an error stating that no snapshot has been found
                StringBuffer errorSb = new StringBuffer();
                // A consistency group gets its own message. Every other class gets the LU message.
                if(_naviObject.classIsA("EMC_UEM_ConsistencyGroup"))
                {
                	errorSb.append(_bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_CG_NO_SNAPSHOT_ERROR"));
                }
                else
                	errorSb.append(_bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_NO_SNAPSHOT_ERROR"));

                JNfxMessageBox.showErrorMessage(errorSb.toString(), _bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_MESSAGE_TITLE"));
                
                // close the dialog
                _dialog.close();
            }
        }
    }
    
    public void deregisterDataLoaders(IFxLoader dataLoader)
    {
        super.deregisterDataLoaders(dataLoader);
    }    
    //************************************************************
    //**********  Private Class to Handle Selection       ********
    //************************************************************
    private class SnapshotListListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e) 
        {
            // Button 4 is the restore button. It is enabled only when the selected row resolves to
            // a snapshot or snapshot set leaf, so selecting a source LU child row leaves it
            // disabled.
            if ( VNXRestoreFromSourceTablePanel.this._tableControl.getTable().getSelectedRowCount() != 0 )
            {
                INaviObject returnSnapshotObject = VNXRestoreFromSourceTablePanel.this.getSelectedSnapshot();
                if( returnSnapshotObject != null && (returnSnapshotObject.classIsA("EMC_UEM_SnapLeaf") || returnSnapshotObject.classIsA("EMC_UEM_SnapSetLeaf")))
                {
                    VNXRestoreFromSourceTablePanel.this._dialog.getButtonPanel().getButton(4).setEnabled(true);
                }
                else
                {
                    VNXRestoreFromSourceTablePanel.this._dialog.getButtonPanel().getButton(4).setEnabled(false);
                }
            } else 
            {
                VNXRestoreFromSourceTablePanel.this._dialog.getButtonPanel().getButton(4).setEnabled(false);
            }
        }
    }

}
