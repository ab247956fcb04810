/*
 * Builds a Swing panel that shows a clone view's storage system name, a clone ID label and whether
 * the view is available for I/O, above a table with at most one row describing its source LUN. The
 * constructor stores the clone view and subsystem wrappers and calls jbInit, which lays out the
 * components, sets the table header on a shared model and calls _populate. _populate fills the
 * labels and, through _populateLUNsTable and _addLUNsToTable, rebuilds the table row from freshly
 * refreshed LUN properties. After registerObserver, change notifications arrive in update, which
 * reruns _populate unless a removal notification has already cleared the clone view reference.
 * deRegisterObserver detaches the observers held in the fields.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class ClonePropertiesSourceTab
    extends JNfxPanel
    implements INaviObserver
{
	/**
	 * The clone view whose source LUN and availability are shown; setCloneViewRemoval sets it to
	 * null, after which update no longer repopulates on notifications.
	 */
	private CloneViewWrapper    _passedCloneView      = null;
	private SubsystemWrapper        _passedSubsystem      = null;
	private String                  _passedCloneViewName  = "";
	/**
	 * Reassigned on every _populateLUNsTable call, possibly to null; deRegisterObserver uses it to
	 * detach _lunObserver.
	 */
	private LunWrapper              _passedSourceLUN      = null;
	private JNfxResourceManager     _rscMgr               = null;
    
    private ClonePropertiesDialog   _clonePropertiesDialog= null;
    /**
     * These four strings hold the cell texts of the most recently built table row and are
     * overwritten on every _addLUNsToTable call.
     */
    private String  _strLUNName = "";
    private String  _strLUNID = "";
    private String  _strLUNCapacity = "";
    private String  _strDriveType = "";
    
    /**
     * Stays null when registration returns false or throws, so deRegisterObserver then skips it.
     */
    private CIMObserverProperty _subsystemObserver = null;
    private CIMObserverProperty _lunObserver       = null;
    /**
     * Static, so one value is shared by every instance of this tab; update stores only the
     * Calendar.MILLISECOND field of the current time, a number from 0 to 999, in it.
     */
    private static long time1 = 0;
    /**
     * One model is reused across repopulates: the header is set once in jbInit, and rows are
     * cleared and re-added instead of a new model being built.
     */
    private JNfxTableModel _newModel     = new JNfxTableModel();
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	//---------------------------------------------
	// Constructor
	//---------------------------------------------
	public ClonePropertiesSourceTab(ClonePropertiesDialog clonePropertiesDialog, CloneViewWrapper cloneView, SubsystemWrapper subSystem)
    {
		// Any exception, including one from a null cloneView, is printed and swallowed, so the
		// panel can be left partly built and unpopulated.
		try
        {
            _passedCloneView = cloneView;
            _passedCloneViewName = _passedCloneView.GetCloneViewName();
            _passedSubsystem = subSystem;
            _clonePropertiesDialog = clonePropertiesDialog;
			jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    //---------------------------------------------
	// Component initialization
	//---------------------------------------------
	void jbInit() throws Exception
    {
        // Created first because every label text and table header below is looked up through it.
        _rscMgr         = new JNfxResourceManager("CloneView");
        border1         = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder1   = new TitledBorder(border1,
                              _rscMgr.getString("CLONEPROPERTIES_SOURCE_SOURCE_LUNS"));
        border2         = BorderFactory.createEmptyBorder(5,5,5,5);

        setLayout(borderLayout1);
        jPanel3.setLayout(borderLayout2);
        jPanel2.setBorder(titledBorder1);
        jPanel2.setLayout(borderLayout3);
        jScrollPane1.getViewport().setBackground(Color.white);
        jScrollPane1.setMinimumSize(new Dimension(300, 300));
        jScrollPane1.setPreferredSize(new Dimension(454, 200));
        borderLayout5.setHgap(10);
        jLabel2.setText(_rscMgr.getString("CLONEPROPERTIES_SOURCE_STORAGE_SYSTEM"));
        jPanel4.setLayout(gridLayout1);
        jPanel5.setLayout(gridLayout2);
        jLabel1.setText(_rscMgr.getString("CLONEPROPERTIES_SOURCE_AVAILABLE_FOR_IO"));
        jLabel3.setText(_rscMgr.getString("CLONEPROPERTIES_SOURCE_CLONE_ID"));
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(5);
        gridLayout1.setRows(3);
        gridLayout1.setVgap(5);
        gridLayout2.setColumns(1);
        gridLayout2.setHgap(5);
        gridLayout2.setRows(3);
        gridLayout2.setVgap(5);
        borderLayout2.setHgap(5);
        borderLayout2.setVgap(5);
        this.setBorder(border2);
        borderLayout1.setVgap(5);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(lunTable, null);
        this.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jPanel4, BorderLayout.WEST);
        jPanel4.add(jLabel2, null);
        jPanel4.add(jLabel3, null);
        jPanel4.add(jLabel1, null);
        jPanel3.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(jStorageSystem, null);
        jPanel5.add(jCloneID, null);
        jPanel5.add(jIsSynchronized, null);

        // The column order here must match the order of the row array built in _addLUNsToTable.
        String[] lunTableHeader = { _rscMgr.getString("CLONEPROPERTIES_SOURCE_TAB_LUN_TABLE_NAME"),
                                    _rscMgr.getString("CLONEPROPERTIES_SOURCE_TAB_LUN_TABLE_ID"),
                                    _rscMgr.getString("CLONEPROPERTIES_SOURCE_TAB_LUN_TABLE_CAPACITY"),
                                    _rscMgr.getString("CLONEPROPERTIES_SOURCE_TAB_LUN_TABLE_DRIVETYPE") };
        // The header goes on the model before _populate, because _populate adds rows and then
        // installs this model on the table.
        _newModel.setHeader(lunTableHeader);
        this._populate();
    }

    //---------------------------------------------
	// populate
	//---------------------------------------------
    public void _populate()
    {
        String subSystemName;

        // A failure reading the subsystem name only leaves this label unset; the rest of the tab
        // is still filled.
        try
        {
            subSystemName = _passedSubsystem.GetName();
            jStorageSystem.setText(subSystemName);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        jCloneID.setText("0000000000000000");
        
        String strAvailable = _passedCloneView.GetAvailableForIO() ?
                                _rscMgr.getString("CLONE_YES_TEXT") :
                                _rscMgr.getString("CLONE_NO_TEXT");
        jIsSynchronized.setText(strAvailable);

        // Rows are built before setModel, and the widths of all four columns are set to 100 after
        // it.
        this._populateLUNsTable();
        lunTable.setModel(_newModel);
        lunTable.setColWidth(0, 100);
        lunTable.setColWidth(1, 100);
        lunTable.setColWidth(2, 100);
        lunTable.setColWidth(3, 100);
    }

    //---------------------------------------------
	// _populateLUNsTable
	//---------------------------------------------
    private void _populateLUNsTable()
    {
        try
        {
            // Whatever GetSourceLUN returns, including null, is stored so deRegisterObserver sees
            // the current LUN; a null LUN makes _addLUNsToTable fail inside its own try block,
            // leaving the table empty after the clear.
            LunWrapper sourceLUN = _passedCloneView.GetSourceLUN();
            _passedSourceLUN = sourceLUN;
            // Clearing first keeps the table at one row when update calls _populate again and
            // again.
            this._clearLunTable();
        
            this._addLUNsToTable(sourceLUN);
        }
    
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    //---------------------------------------------
	// _addLUNsToTable
	//---------------------------------------------
    private void _addLUNsToTable(LunWrapper passedLUN)
    {
        try
        {
            // CIMOMs at version 6.5.0 or newer have two more properties, DriveTypeList and
            // LUNumber, requested in the same refresh.
            if(_versionManager.IsCimomAtLeastVersion(passedLUN.getCIMObject(), "6.5.0"))
            {
                String[] propertyNames = new String[7];
                propertyNames[0] = "Name";
                propertyNames[1] = "LUNNumber";
                propertyNames[2] = "Capacity";
                propertyNames[3] = "DriveType";
                propertyNames[4] = "DriveTypeList";
                propertyNames[5] = "ObjectType";
                propertyNames[6] = "LUNumber";

                passedLUN.refreshProperties(propertyNames);
            }
            else
            {
                String[] propertyNames = new String[5];
                propertyNames[0] = "Name";
                propertyNames[1] = "LUNNumber";
                propertyNames[2] = "Capacity";
                propertyNames[3] = "DriveType";
                propertyNames[4] = "ObjectType";

                passedLUN.refreshProperties(propertyNames);
            }
            // The getters below read the values just refreshed, so the refresh has to come first.
            _strLUNName = passedLUN.getName();
            _strLUNID  = Integer.toString(passedLUN.getLUNNumber());
            double blocks  = passedLUN.getCapacity();
            // Divides the capacity by 2097152; for example, 4194304 gives 2.0, which is formatted
            // as "2.000" followed by the localized gigabyte suffix.
            double gBytes = blocks * (1/2097152.0);
            DecimalFormat df = new DecimalFormat( "0.000" );
            _strLUNCapacity = df.format(gBytes) + _rscMgr.getString("GIGABYTE_SUFFIX");

            // The drive type text is built from the LUN's CIM object by DiskUtils, not from the
            // refreshed DriveType string.
            _strDriveType = DiskUtils.getDriveTypesAsString(passedLUN.getCIMObject());

            // An exception anywhere above skips this line, so a LUN that is only partly read adds
            // no row.
            Object[] rowData = { _strLUNName, _strLUNID, _strLUNCapacity, _strDriveType };
            _newModel.addRow( rowData );
        }

        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void setTabIcon()
    {
    }

    //----------------------------------------------------------------------------
	//
	//  register help functions
	//
	//----------------------------------------------------------------------------
	
	public void registerHelp()
	{
		// An empty string from the resource manager means there is no help link; that case is
		// logged instead of set.
		String helpsetName = _rscMgr.getString("CLONEPROPERTIES_STR_HELP_SOURCE_TAB");
		if(helpsetName.length() > 0)
		{
			this.setF1HelpLink(helpsetName);
		}
		else
		{
			String msg = "Clone LU Properties Dialog -- Primary page: could not initialize help.";
			JNfxLog.ERROR(msg, "ClonePropertiesSourceTab.registerHelp()");
		}
	}

    /**
     * Only the subsystem observer is built here: it watches the subsystem's Name property, is
     * registered through the clone view, and is kept only if the returned value reads true.
     */
    public void registerObserver()
    {
        if(null != _passedSubsystem)
        {
            INaviProperty[] properties = new INaviProperty[1];
            properties[0] = _passedSubsystem.getCIMObject().getPropertyByName("Name");
            _subsystemObserver = new CIMObserverProperty(
                                   1,
                                   properties,
                                   null,
                                   this);
            INaviValue value = _passedCloneView.registerNetworkObserver(_subsystemObserver);
            try
            {
                if(!value.getAsBool())
                {
                    _subsystemObserver = null;
                    JNfxLog.ERROR("Subsystem Change Observer registered failure", "ClientPropertiesSourceTab.registerObserver()");
                }
            }
            catch(NaviAPIException e)
            {
                _subsystemObserver = null;
                JNfxLog.ERROR("Subsystem Change Observer registered failure: " + e.getMessage(), "ClientPropertiesSourceTab.registerObserver()");
            }
        }
    }

    /**
     * Each observer is detached only when both it and its owning wrapper are non-null, so calling
     * this before registerObserver, or after a failed registration, does nothing for that
     * observer.
     */
    public void deRegisterObserver()
    {
        if(null != _passedSubsystem)
        {
            if(_subsystemObserver != null)
                _passedSubsystem.deregisterNetworkObserver(_subsystemObserver);
        }
        if(null != _passedSourceLUN)
        {
            if(_lunObserver != null)
                _passedSourceLUN.deregisterNetworkObserver(_lunObserver);
        }
    }
	//-----------------------------------------------------------------
	//  Implementation of INaviObserver.
	//-----------------------------------------------------------------
	public void update(INaviObject theNaviObject,
					INaviObject sourceNaviObject,
					CIMObserverProperty observer)
	{
        // observer type 3: the clone view was removed
        if(observer.getType() == 3)
		    setCloneViewRemoval();
        else if(_passedCloneView != null &&
            (observer.isMatch(_subsystemObserver) ||
            observer.isMatch(_lunObserver)))
        {
            // The first matching notification seeds time1, and later ones replace it with the
            // current millisecond field; since that field can itself be 0, a stored 0 sends the
            // next call back into this branch.
            if (time1 == 0)
            {
                GregorianCalendar gc = new GregorianCalendar();    
                time1 = gc.get(Calendar.MILLISECOND);
            }
            else
            {
                GregorianCalendar gc = new GregorianCalendar();
                long time2 = gc.get(Calendar.MILLISECOND);
                long diff = time2 - time1;
                time1 = time2;
            }
            // Any matching subsystem or LUN notification, while the clone view remains, rebuilds
            // the whole tab from the clone view.
            _populate();
        }
    }
	
	/**
	 * Only drops the reference; the observers stay registered, and update's null check then
	 * ignores later subsystem or LUN notifications.
	 */
	public void setCloneViewRemoval()
	{
		_passedCloneView = null;
	}

    private void _clearLunTable()
    {
        _newModel.removeAllRows();
    }
	//---------------------------------------------
	// Member Variables
	//---------------------------------------------

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * jPanel2 holds the titled scroll pane with the LUN table and sits at CENTER; jPanel3 sits at
     * NORTH with the caption column jPanel4 on its west side and the value column jPanel5 in its
     * center.
     */
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border1;
    TitledBorder titledBorder1;
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JNfxTable lunTable = new JNfxTable();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JLabel jLabel2 = new JLabel();
    JLabel jStorageSystem = new JLabel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jIsSynchronized = new JLabel();
    JLabel jCloneID = new JLabel();
    /**
     * Both grids get three rows and one column, so each caption in jPanel4 lines up with its value
     * in jPanel5: storage system, clone ID, then available for I/O.
     */
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    Border border2;
}
