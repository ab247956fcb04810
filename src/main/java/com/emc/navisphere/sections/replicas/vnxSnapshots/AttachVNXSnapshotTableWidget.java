/*
 * Shows the snapshots that can be attached, in a single-selection table whose layout and data come
 * from an XML file, and ties that table to AttachVNXSnapshotPanel. updateView builds the table
 * control and selects the first row. Each time loading reaches a complete state, the first row is
 * selected again, or, if the table is empty, the panel is told that loading failed and it closes
 * the dialog. The selection listener resolves the chosen row to a pooled object and passes it to
 * the panel, or passes null. The panel must be supplied at construction because every callback
 * goes through it.
 */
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
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.ExtendedCLARiiONTreeNode;
import com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*
 * Creates the TableWidget for the AttachVNXSnapshot dialog.
 */

public class AttachVNXSnapshotTableWidget extends TableWidget 
    implements INfxRefreshListener
{
	/**
	 * Receives selection changes and load results.
	 */
	private AttachVNXSnapshotPanel _mainPanel;
	private FxResourceBundle _bundle;	
    /**
     * Assigned in updateView; selectFirstRow, getSelectedSnapshot and the load callback all assume
     * updateView has already run.
     */
    private FxTableControl _tableControl;

	//The path to the XML file.
    public static final String XML_FILE_PATH =
            "culham/dataProtection/subsection/snapshotsection-tabs/vnxsnapshot/AttachVNXSnapshotTable.xml";
	/**
	 * Constructor
     * @param subsystemObject - the parent object
     */
    public AttachVNXSnapshotTableWidget(final INaviObject subsystemObject, final AttachVNXSnapshotPanel panel)
    {
        // No object is given to the superclass constructor; the subsystem object is set straight
        // after, before initialize runs.
        super(null, XML_FILE_PATH);
        super.setObject(subsystemObject);
        _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas."+
        	            "resources.VNXSnapshot");
        
        _mainPanel = panel;
        
        /* 
         * Finish creating the table widget, like adding tool tips, assigning table 
         * models etc. 
         */
        initialize();
    }    

    /*
     * Creates the TableWidget and sets the border
     * (non-Javadoc)
     * @see com.emc.navisphere.common.commonwidgets.TableWidget#initialize()
     */
    public void initialize()
    {
        // The superclass builds the widget first. A titled etched border is then wrapped around
        // it, with 10 pixels of padding on the left, right and bottom.
        super.initialize();

        //creates a titled border for the tableWidget
    	String strTitledBorder = _bundle.getString("ATTACH_VNXSNAPSHOT_DIALOG_SELECT_SNAPSHOT");
    	this.setBorder(BorderFactory.createCompoundBorder(
    	new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),strTitledBorder),
    	BorderFactory.createEmptyBorder(0,10,10,10)));    
    }

    /*
     * Creates the TableControl and sets preferred size. Selects the first row
     * (non-Javadoc)
     * @see com.emc.navisphere.common.commonwidgets.TableWidget#updateView(java.lang.Object)
     */
    public void updateView(final Object data)
    {
        // The superclass builds the view first, so getTableControl returns the control created for
        // this data.
        super.updateView(data);

        _tableControl = this.getTableControl();
        
        IFxTableModel baseTableModel = _tableControl.getBaseModel();

        if ((baseTableModel != null) && 
        		(baseTableModel instanceof NaviObjectXMLTableModel))
	    {
	        NaviObjectXMLTableModel xmlTableModel =
	                    (NaviObjectXMLTableModel)baseTableModel;
	        // Only the XML table model has this switch, so the busy cursor is turned off on
	        // refresh only when the base model is of that type.
	        xmlTableModel.setHourglassOnRefresh(false);
	    }

        // The table control's preferred size is set to 330 by 210 pixels.
        _tableControl.setPreferredSize(new Dimension(330, 210));
        
        // Set the table selection property
        _tableControl.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // Every selection change is forwarded to the panel through this listener.
        _tableControl.getTable().getSelectionModel().addListSelectionListener(new SnapshotListListener());
        
        selectFirstRow();
    }    
	
    /**
     * Get a reference to the selected snapshot.
     * @return - the selected snapshot object
     */
    public INaviObject getSelectedSnapshot()
    {
        // Stays null unless the selected row resolves to a CIMInstanceName.
        INaviObject selectedSnapshotObject = null;
        
        int selectedRowIndex = this._tableControl.getTable().getSelectedRow();                
        // The chain runs from the selected row to its source tree node, then to the node's user
        // object, and then to the value that object wraps.
        IFxActionSource[] source = FxDefaultTable.getSourceObjects(new FxTableRow[]
            {(FxTableRow)_tableControl.getTable().getRowAt(selectedRowIndex)});        
        
        if((source != null) && (source[0] != null))
        {
            final ExtendedCLARiiONTreeNode snapshotNode = (ExtendedCLARiiONTreeNode)source[0];
            final Object object = snapshotNode.getUserObject();

            if(object != null)
            {
                Object naviObject = ((ExtendedUserObject)object).getObject();
                // Only an instance name is resolved. Any other wrapped value, or a missing user
                // object, leaves the result null.
                if((naviObject != null) && (naviObject instanceof CIMInstanceName))
                {
                    CIMInstanceName selectedSnapshotInstanceName = 
                        (CIMInstanceName)((ExtendedUserObject)object).getObject();
                    // The instance name is resolved through the shared object pool, which returns
                    // the existing object or creates one.
                    selectedSnapshotObject = ObjectPool.getInstance().getOrCreateObject(selectedSnapshotInstanceName);
                }
            }
        }
        return selectedSnapshotObject;
    }
    
    /*
     * (non-Javadoc)
     * @see com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget.INfxRefreshListener#update()
     */
    public void update()
    {
        // Called through INfxRefreshListener; it reloads the table through the superclass refresh.
        super.refresh();
    }    
 
    public void unInitialize()
    {
        super.unInitialize();
        // Data loaders are deregistered after the superclass has been released.
        deregisterDataLoaders(this);
    }

    /*
     * (non-Javadoc)
     * @see com.emc.guitoolkit.view.IFxDataLoadable#deregisterDataLoaders(com.emc.guitoolkit.view.IFxLoader)
     */
    public void deregisterDataLoaders(final IFxLoader owner)
    {
        super.deregisterDataLoaders(owner);       
    }
   
    /**
     * Select the first row in the table control, which notifies the SnapshotListListener
     */
    public void selectFirstRow()
    {
        // An empty table is left with no selection.
        int rowCount = _tableControl.getTable().getRowCount();
        if(rowCount > 0)
        {
            // In the single-selection mode set in updateView, the standard Swing selection model
            // keeps only the second index, so row 0 ends up selected. This change notifies
            // SnapshotListListener.
            _tableControl.getTable().getSelectionModel().setSelectionInterval(1, 0);
        }
    }    
    /*
     * (non-Javadoc)
     * @see com.emc.guitoolkit.view.IFxLoader#notifyLoadingChanged(com.emc.guitoolkit.view.IFxLoader.LOADING_STATE, java.util.Date)
     */
    public void notifyLoadingChanged(IFxLoader.LOADING_STATE state,Date expirationTime)
    {
        super.notifyLoadingChanged(state,expirationTime);
        
        // Only the two completion states are handled here; every other state goes to the
        // superclass alone.
        if((state == IFxLoader.LOADING_STATE.SYNC_DATA_COMPLETE) ||
        		(state == IFxLoader.LOADING_STATE.ALL_DATA_COMPLETE))
        {
            int count = _tableControl.getTable().getRowCount();
            if(count <= 0)
            {
            	// Zero rows after loading means there is nothing to attach, so the panel shows an
            	// error and closes the dialog.
            	_mainPanel.validateTreeTableModel(false);
            }
            else
            {
                // Once data is in, the first row is selected so the panel holds a selection.
                selectFirstRow();
                
                _mainPanel.validateTreeTableModel(true);
            }
        }
    }
    
    /** 
     * The inner listener is called whenever a row is selected
     */
    private class SnapshotListListener implements ListSelectionListener
    {            
        /**
         * Any change, including a cleared selection, sends the panel either the resolved object or
         * null. The panel's stored selection therefore follows the table, and the panel still
         * drops objects that are not snapshot or snapshot-set leaves.
         */
        public void valueChanged(ListSelectionEvent listSelectionEvent)
        {
            boolean nothingSelected = true;
            if(_tableControl.getTable().getSelectedRowCount() != 0)
            {
                INaviObject selectedSnapshot = getSelectedSnapshot();                
                if(selectedSnapshot != null)
                {                    
                    _mainPanel.setSelectedSnapshot(selectedSnapshot);
                    nothingSelected = false;
                }
            }
            if(nothingSelected)
            {                
                _mainPanel.setSelectedSnapshot(null);
            }
        }        
    }   
}
