/*
 * Shows, as a tab page, the folders that an LU belongs to, in a single-column read-only table. The
 * page is built empty in the constructor. setObject then stores the LU, related LU and subsystem
 * objects and registers a help page chosen by the LU's class name. On the first onSetActive,
 * populateControls asks the LU for its Navi_FolderHasLUs associators and adds one row per folder
 * name. The dialog actions from IFxTabView do nothing, because the page has nothing to edit.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class SnapshotMountPointPropertiesFoldersPage extends FxPanel
        implements IFxTabView
{
    private Border _border1;
    private BorderLayout _baseLayout = new BorderLayout();
    protected FxPanel folderInfoPanel = new FxPanel();
    protected JNfxTable folderTable = new JNfxTable();
    /**
     * Created in the constructor before _jbInit, which sets its header. It is attached to the
     * table only in populateControls, after the rows are added.
     */
    protected JNfxTableModel folderInfoModel = null;
    private BorderLayout _borderLayout1 = new BorderLayout();

    /**
     * Set by setObject; _registerHelp reads its class name without a null check, so setObject
     * needs a non-null LU.
     */
    protected INaviObject    LUObject = null;
    protected INaviObject ALUObject = null;
    protected INaviObject    subsystemObject = null;

    protected static String rscMgr = "FolderProperties";
    protected FxResourceBundle bundle = null;
    protected boolean engineeringMode = false;
    /**
     * Set on the first onSetActive, so the folder query runs once per page instance and later
     * activations show the same rows.
     */
    protected boolean bInitialized = false;
    protected IFxCoreLogger logger = null;

    public SnapshotMountPointPropertiesFoldersPage()
    {
        logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        try
        {
            // The bundle must load before _jbInit, which reads the column header from it; a
            // failure here is only logged and the page stays unbuilt.
            bundle = FxResourceBundle.getBundle(rscMgr);

            folderInfoModel = new JNfxTableModel();

            _jbInit();
        }
        catch(Exception e)
        {
            logger.exception(e);
        }
    }
    
    private void _jbInit() throws Exception
    {
		this.setLayout(_baseLayout);
		
		_border1 = BorderFactory.createEmptyBorder(10,10,10,10); 
		this.setBorder(_border1);
		folderInfoPanel.setLayout(_borderLayout1);
		
		// One header entry gives the table its one column; addDataToModel builds each row with
		// exactly one value to match.
		folderInfoModel.setHeader(new String[] { bundle.getString("LUPROPERTIES_STR_FOLDER_NAME") });
		folderInfoPanel.add(folderTable.getComp(),  BorderLayout.CENTER);

		this.add(folderInfoPanel, BorderLayout.CENTER);
    }



	/**
	 * Maps the LU's class name, compared case-insensitively, to a help page key. For example
	 * "ev_snaplu" matches EV_SnapLU and selects SNAPSHOT_MOUNT_POINT_FOLDERS_HELP_PAGE. A class
	 * name not in the list leaves strName empty.
	 */
	private void _registerHelp()
	{
        String strName = "";
        if (LUObject.getInstanceName().getClassName().compareToIgnoreCase("EV_LUN") == 0) {
            strName = bundle.getString("LUN_FOLDERS_HELP_PAGE");
        }
        else if (LUObject.getInstanceName().getClassName().compareToIgnoreCase("EV_ConcreteLU") == 0) {
            strName = bundle.getString("META_FOLDERS_HELP_PAGE");
        }
        else if (LUObject.getInstanceName().getClassName().compareToIgnoreCase("EV_SLU") == 0) {
            strName = bundle.getString("SNAP_FOLDERS_HELP_PAGE");
        }
        else if (LUObject.getInstanceName().getClassName().compareToIgnoreCase("EV_ThinLU") == 0) {
            strName = bundle.getString("THIN_FOLDERS_HELP_PAGE");
        }
		else if (LUObject.getInstanceName().getClassName().compareToIgnoreCase("EV_DLU") == 0) {
			strName = bundle.getString("DLU_FOLDERS_HELP_PAGE");
		}
        else if (LUObject.getInstanceName().getClassName().compareToIgnoreCase("EV_SnapLU") == 0) {
            strName = bundle.getString("SNAPSHOT_MOUNT_POINT_FOLDERS_HELP_PAGE");
        }

        // Registration needs both a help instance and a non-empty page name; otherwise only an
        // error is logged.
        JNfxHelp help = JNfxHelp.getInstance();
        if (help != null && strName.length() > 0)
            help.registerComponent(this, strName);
        else
            logger.error("Coult not register for help");
	}



    /****************************************************
    * setEngineeringMode()
    * 
    *****************************************************/ 
    public void setEngineeringMode(boolean bEngineeringMode)
    {
        engineeringMode = bEngineeringMode;
    }



    /****************************************************************************
     * setObject()
     * 
     ****************************************************************************/
    public void setObject(INaviObject luObject, INaviObject aLuObject, INaviObject subSysObject)
	{
        // All three objects are replaced on each call. Help is registered again against the new
        // LU.
        LUObject = luObject;
        ALUObject = aLuObject;
        subsystemObject = subSysObject;

		// Must follow the assignment above, because _registerHelp reads LUObject.
		_registerHelp();
	}



  	/****************************************************************************
     * onSetActive()
     * 
     ****************************************************************************/
    public void onSetActive()
    {
		// Only the first activation populates the table; bInitialized is set before populating, so
		// a failed populate is not retried.
		if (false == bInitialized)
	    {
            bInitialized = true;

     	        populateControls();
		}
    }



    /****************************************************************************
    * _getFoldersForLUWire()
    * 
    *****************************************************************************/ 
    private INaviObject[] _getFoldersForLUWire()
    {
        // Returns null, not an empty array, when there is no LU or the query finds no folders;
        // addDataToModel checks for that.
        INaviObject[] folders = null;
        INaviValue[] folderValueArray = null;

        // Requests only these properties of each folder; addDataToModel reads just folderName.
        String[] keysFolder = {"folderName",   "numberOfLUsInfolder", "FolderKey"};

        if (LUObject != null)
            folderValueArray = LUObject.associators("Navi_FolderHasLUs", " Navi_Folder", keysFolder);

        // An empty result is treated like null, so CIMAPI is called only when at least one value
        // came back.
        if (folderValueArray != null && folderValueArray.length > 0)
            folders = CIMAPI.NaviValuesToNaviObjects(folderValueArray);

        return folders;
    }


    /****************************************************************************
    * addDataToModel()
    * 
    *****************************************************************************/ 
    protected void addDataToModel()
    {
         // No folders means no rows are added; the table then shows only its header.
         INaviObject[] folderObjects = _getFoldersForLUWire();

        int i = 0;
        if (null != folderObjects)
        {
	       for(INaviObject object : folderObjects)
	       { 
                String folderName = object.getPropertyValueByName("folderName");


                Object folderInfo[] =
                {
                    folderName
                };
                // Rows are appended in the order the associator query returned them, with no
                // sorting or duplicate check.
                folderInfoModel.addRow(folderInfo);
            }
        }

    }

    /****************************************************************************
     * populateControls()
     * 
     ****************************************************************************/
    protected void populateControls()
    {
        try
        {

            // Rows are added before the model is set on the table. Any exception is caught below
            // and logged, leaving whatever rows were already added.
            addDataToModel();

            folderTable.setModel(folderInfoModel);
            folderTable.setAutoResizeMode(4);
            folderTable.setReadOnly();

        }
        catch(Exception e) 
        {
            logger.exception(e);
        }
    }


    /****************************************************************************
    * IFxTabView interface
    * 
    *****************************************************************************/ 

    public void setTabbedDialog(FxTabbedDialogView tabbedDialog)
    { 
    }

    /**
     * The page has no editable state, so apply, cancel, ok, custom buttons and refresh are no-ops.
     */
    public void apply() {}
    
    public void cancel() {}
    
    public void ok() {}
    
    public void customButton(String name) {}
    
    public void refresh() {}

}
