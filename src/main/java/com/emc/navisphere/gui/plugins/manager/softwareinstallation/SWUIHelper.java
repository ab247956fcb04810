package com.emc.navisphere.gui.plugins.manager.softwareinstallation;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.manager.misc.DiskHelperClass;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.ExampleFileFilter;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionDialog;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

//This class interacts with the UI and holds helper routines for it.
public class SWUIHelper 
{
    private SWInstallHelper swInstallHelper = null;
    private SubsystemInfo subInfoHelper = null;
    private NDUHelper nduHelper = null;
    private SWInstallPanel _installPanel = null;
    private JComboBox _comboFilterBy = null;
    
    /**
     * Indexed by the filter combo's selected index. Row 0 is always {-1,-1}, which
     * _populateAvailableDisks treats as "no filter". Each later row holds the two values read from
     * one cabinet.
     */
    private int[][] _iComboBusIds_EnclosureIds = null;
    private JNfxTableModel _availDiskModel = null;
    private JNfxTableModel _selDiskModel = null;
    /**
     * _vDisk, _availDiskModel, _selDiskModel and _comboFilterBy are set only while the disk
     * selection dialog is open, and are set back to null after it closes.
     * _SelectionDlgEnclosureComboChange checks the two models for null, so a late combo event does
     * nothing.
     */
    private Vector _vDisk = null;
    
    private JNfxResourceManager _rscMgr = null;
    
    /**
     * Disk table column indexes. They follow the order of the rows built by getDiskTableData and
     * the header set in _setAvailableDisks.
     */
    public static final int COL_DISK = 0;
    public static final int COL_STATE = 1;
    public static final int COL_FIRMWARE_REV = 2;
    public static final int COL_MANUFACTURER = 3;
    public static final int COL_CAPACITY = 4;    
    public static final int COL_DRIVE_TYPE = 5;
    
    // Subsystem table columns
    public static final int COL_NAME = 0;
    /**
     * Subsystem table column indexes, in the order of the rows built by getSubsystemTableData.
     */
    public static final int COL_TYPE = 1;
    public static final int COL_SOFTWARE = 2;

    public SWUIHelper(SWInstallHelper swInstallHelper, NDUHelper nduHelper, JNfxResourceManager rscMgr, SWInstallPanel installPanel, SubsystemInfo subInfoHelper)
    {
        this.swInstallHelper = swInstallHelper;
        this.nduHelper = nduHelper;
        _rscMgr = rscMgr;
        _installPanel = installPanel;
        this.subInfoHelper = subInfoHelper;
    }    

    // Launch a file chooser dialog for the user with filters set up for the requested file type
    boolean showFileOpenDialog(boolean isBinary, ArrayList fileList, String sInitialPath, boolean diskFirmware, JPanel panelKey)
    {
        String sFileName = "";
        int selection = 0;

        // If there is no initial path set, default to the logged in users home directory
        if(0 == sInitialPath.length())
        {
            sInitialPath = System.getProperty("user.home");
        }

        // Create a new file chooser and add file filters to it
        JNfxFileChooser chooser = new JNfxFileChooser(sInitialPath);
        chooser.setMultiSelectionEnabled(false);
        ExampleFileFilter filter = new ExampleFileFilter();
        ExampleFileFilter listfilter = null;

        if(diskFirmware)
        {
          filter.addExtension("fdf");
          filter.setDescription(_rscMgr.getString("SWINSTALL_FILTER_FILE_DISKFIRMWARE"));
        }
        else if(false == isBinary)
        {
            filter.addExtension("upf");
            filter.addExtension("ena");
            filter.addExtension("lst");
            filter.setDescription(_rscMgr.getString("SWINSTALL_FILTER_FILE_NDU"));

            // Filters for enabler list files
            chooser.setMultiSelectionEnabled(true);
            listfilter = new ExampleFileFilter();
            listfilter.addExtension("ena");
            listfilter.addExtension("lst");
            listfilter.setDescription(_rscMgr.getString("SWINSTALL_FILTER_FILE_LISTFILE"));
        }
        else
        {
            filter.addExtension("bin");
            filter.setDescription(_rscMgr.getString("SWINSTALL_FILTER_FILE_BINARY"));
        }

        // Add the filters to our chooser
        if(null != listfilter)
        {
            // Turning the accept-all filter off and then on again places it after the two custom
            // filters in the chooser's list. The list-file filter is then made the active one.
            chooser.setAcceptAllFileFilterUsed(false);
            chooser.addChoosableFileFilter(listfilter);
            chooser.addChoosableFileFilter(filter);
            chooser.setAcceptAllFileFilterUsed(true);
            chooser.setFileFilter(listfilter);
        }
        else
        {
            chooser.setFileFilter(filter);
        }

  
        int selectionMode=JFileChooser.FILES_ONLY;
        chooser.setFileSelectionMode(selectionMode);// allow user to only select a file, not a directory
        // Launch the file chooser and capture the return value
        if ( chooser.showOpenDialog(panelKey) == JFileChooser.APPROVE_OPTION)
        {
            // The multi-selection flag set above decides whether all selected files or the single
            // selected file is collected.
            if(true == chooser.isMultiSelectionEnabled())
            {
                 for(int i = 0; i < chooser.getSelectedFiles().length; i++)
                    fileList.add(chooser.getSelectedFiles()[i]);
            }
            else
                fileList.add(chooser.getSelectedFile());

            return true;
        }
        else
            return false;
    }

    // Check if a file exists locally and is readable
    boolean isLocalFileExisting(String fileName)
    {
        File testFile = new File(fileName);

        if(false == testFile.canRead())
        {
            // An error occured finding the file, show error message
            String strDialogTitle = _rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE");
            String messageFormat = _rscMgr.getString("SWINSTALL_FILENOTFOUND_ERROR1");
            MessageFormat message = new MessageFormat(messageFormat);
            Object[] msgArgs = {fileName};
            JNfxMessageBox.showErrorMessage(message.format(msgArgs), strDialogTitle);
            return false;
        }

        return true;
    }


    // Collect the non null storage systems held in the table model
    Vector getSubsystemList(JNfxTableModel model)
    {
        Vector sslist = new Vector();

        for(int i = 0; i < model.getRowCount(); i++)
        {
            INaviObject storageSystem = (INaviObject) model.getItemData(i);

            // Add non null items to our list
            if(null != storageSystem)
                sslist.add(storageSystem);
        }

        return sslist;
    }

    
    // Add an array of storage systems to the storage system table
    void updateStorageSystemList(INaviObject[] selectedSSList, JNfxTableModel model) throws NaviAPIException
    {
        for(int i = 0; i < selectedSSList.length; i++)
        {
            INaviObject storagesystem = selectedSSList[i];
            if(null != storagesystem)
            {
                updateStorageSystemList(storagesystem, model);
            }
        }
    }

    void updateStorageSystemList(INaviObject storagesystem, JNfxTableModel model) throws NaviAPIException
    {
         if(null != storagesystem)
         {
                Object[] rowData = getSubsystemTableData(storagesystem, false);
                if(null != rowData)
                {
                    model.addRow(rowData, storagesystem);
                    _installPanel.registerSubsystemObserver(storagesystem);
                }
         }
    }

    // Get a row of data to populate the subsystem table
    Object[] getSubsystemTableData(INaviObject subsystem, boolean summaryOnly)
    {
        try {
            JNfxIconLabel subIcon = swInstallHelper.getSubsystemIconWithName(subsystem);
            String subType = SubsystemInfo.getSubsysTypeString(subsystem); 
            String software = "";            
             
            if(false == summaryOnly)
            {          
                // Only set the software revision value if SP is supported on the subsystem.
                if (true == isSPSupported(subsystem))
                {
                    software = swInstallHelper.getSoftwareString(subsystem);
                }
            }
            return new Object[]{subIcon, subType, software};           
    
        } catch (NaviAPIException ex) {
        }
        
        return null;
    }
    
    // Get the row number of a subsystem in the subsystem table
    int getSubsystemRow(INaviObject subsystem, JNfxTableModel model)
    {
        try {
            for(int i = 0; i < model.getRowCount(); i++)
            {
                INaviObject storageSystem = (INaviObject) model.getItemData(i);

                if(null != storageSystem)
                {
                    // Check if the storage system Ids match
                    if(0 == storageSystem.getPropertyByName("Id").getValue().getAsString().compareTo(subsystem.getPropertyByName("Id").getValue().getAsString()))
                        return i;
                }
            }
        } catch (NaviAPIException ex) {
        }
        
        return -1;
    }

    
    // Add a set of disks to the disk table
    void updateDisksList(INaviObject [] selectedDList, JNfxTableModel model) {
        INaviObject disk;

        try {
            // Sorting is suspended during the bulk add and restored after the last disk is added.
            model.setSortEnabled(false);
            for(int i = 0; i < selectedDList.length; i++)
            {
                disk = selectedDList[i];
                try {
                    updateDisksList(disk, model);
                } catch (NaviAPIException ex) {
                    JNfxLog.WARNING("Cannot add disk :"+ex.getMessage(), "SWUIHelper.updateDisksList()");
                }
            }
        } finally {
            model.setSortEnabled(true);
        }
        
        
    }

    // Add a disk to the disk table
    void updateDisksList(INaviObject disk, JNfxTableModel model) throws NaviAPIException
    {
         if(null != disk)
         {
            // Dont add duplicate disks to the list
            if (false == _isDiskAlreadyInList(disk, model))
            {
                // Update dialog data table with new data
                model.addRow(getDiskTableData(disk, false), disk);
                _installPanel.registerDiskObserver(disk);
            }
         }
    }


    // Get a row of data to populate the disk table
    Object[] getDiskTableData(INaviObject disk, boolean summaryOnly) throws NaviAPIException
    {
        JNfxIconLabel diskIcon = swInstallHelper.getDiskIconWithName(disk);
        String state = DiskHelperClass.getDiskState(disk); 

        long capacity = 0;
        INaviValue propVal = SWInstallHelper.getPropertyValue(disk, "Capacity");
        if(null != propVal)
            capacity = propVal.getAsUInt64();
        float capacity_GB = ((capacity / 1024f));
        String capacityStr = new DecimalFormat("#.## GB").format(capacity_GB);
        
        String revision = "";
        String manufacturer = "";

        propVal = SWInstallHelper.getPropertyValue(disk, "ProductRevision");
        if(null != propVal)
            revision = propVal.getAsString();        
        if(false == summaryOnly)
        {
            propVal = SWInstallHelper.getPropertyValue(disk, "Vendor");
            if(null != propVal)
                manufacturer = propVal.getAsString();
        }
        String drivetype=DiskUtils.getDriveTypesAsString(disk);

        return new Object[]{diskIcon, state, revision, manufacturer, capacityStr, drivetype};
    } 

    // Get the row number of a disk in the disk table
    int getDiskRow(INaviObject disk, JNfxTableModel model) throws NaviAPIException
    {
        
        for(int i = 0; i < model.getRowCount(); i++)
        {
            INaviObject selDisk = (INaviObject) model.getItemData(i);

            if(null != selDisk)
            {
                // Check if the disk names match
                if(0 == selDisk.getPropertyByName("Name").getValue().getAsString().compareTo(disk.getPropertyByName("Name").getValue().getAsString()))
                    return i;
            }
        }

        return -1;
    }

    
    //Get the subsystems selected by the user and start the download. Compile the result and show it to the user.
    void doDownload(JNfxTableModel subsystemModel, JNfxTableModel diskModel, SWFirmwareDownloadStatusDialog swFirmwareDownloadStatusDialog, boolean bValidateOnly, boolean bUpgradeAllEligible, String sFilePath, boolean verifyDownload,boolean bIsdriveSlot,boolean bIsDiskFirmware) throws NaviAPIException
     {
        int row = 0;        
     
        INaviObject storageSystem;
        String strResultLine = "";
        INaviValue returnValues = null;
 
        for(row = 0; row < subsystemModel.getRowCount(); row++)
        {
            // Get the current storage system pointed to in the table.
            storageSystem = (INaviObject) subsystemModel.getItemData(row);
            
            String strSubsysName=null;
            if(null != storageSystem)
            {
                strSubsysName=swInstallHelper.getSubsystemName(storageSystem);
                String IP=swInstallHelper.getHostIP(storageSystem);
                
                strResultLine+= strSubsysName;
                strResultLine+=_rscMgr.getString("SWINSTALL_STR_COLON");
                strResultLine+=SWInstallHelper.strSpace;
                
                //Indicate the subsystem which is getting data
               String statusMsg= _rscMgr.getString("SWINSTALL_TRANSFER_IN_PROGRESS1");
               swFirmwareDownloadStatusDialog.setStatus(MessageFormat.format(statusMsg,new Object[]{strSubsysName}));
                
                String fileName = null;
                      
               //Extract the file name from the full file path 
                String fullFileName=sFilePath;
                fileName = NDUHelper.getFileName(fullFileName);
                
                if(true==verifyDownload)
                {
                     // verifyDownload first copies the file to the array. _transferFile returns an
                     // empty string on success, so any text means failure, and the download for
                     // this subsystem is skipped.
                     String strReason=this._transferFile(IP,storageSystem,sFilePath,fileName);
                
                     if(strReason.length()>0)//dont try to download it if the transfer failed
                     {
                        strResultLine+=_rscMgr.getString("SWINSTALL_STR_INSTALL_FAILED");
                        strResultLine+=SWInstallHelper.strSpace;
                        strResultLine+=strReason;
                        strResultLine+=SWInstallHelper.strNewLine;
                        continue;
                     }                
                }
                
                // The array refers to the file by the NDU home directory plus the bare file name,
                // not by the local path.
                String fullDestinationFileName=NDUHelper.strNDUHomeDirectory+fileName;
               
                // Indicate the subsystem that is currently upgrading
                String progressString = _rscMgr.getString("SWINSTALL_FIRMWARE_IN_PROGRESS1");
                swFirmwareDownloadStatusDialog.setStatus(MessageFormat.format(progressString,new Object[]{strSubsysName}));
    
                // Any row in diskModel restricts the download to those disks. An empty disk model
                // means every disk of the subsystem is targeted.
                if(diskModel.getRowCount() > 0)
                {
                    //disable verify for K10 and later
                    if(JEV_Subsystem.IsK10OrBeyond(storageSystem)) 
                        verifyDownload=false;
                    
                    returnValues=swInstallHelper.downloadToSpecificDisks(storageSystem,fullDestinationFileName,IP,diskModel,verifyDownload);                    
                }
                else
                {
                    //if no disk is selected, download to all disks
                    if(JEV_Subsystem.IsK10OrBeyond(storageSystem)) 
                    {
                        returnValues=swInstallHelper.downloadToAllDisks(storageSystem,fullDestinationFileName,IP,false);
                    }
                    else if(true==isSPSupported(storageSystem))
                        if(bUpgradeAllEligible)
                            returnValues=swInstallHelper.downloadToAllDisks(storageSystem,fullDestinationFileName,IP,verifyDownload);
                        else
                            returnValues=swInstallHelper.downloadFirmware(storageSystem, fullDestinationFileName, IP, verifyDownload, bIsdriveSlot, bIsDiskFirmware, bUpgradeAllEligible);
                    else
                    {
                        returnValues=swInstallHelper.downloadToAllDisks(storageSystem,fullDestinationFileName,IP,verifyDownload);
                    }

                }

                // A null return from the download call is reported as success (see the else branch
                // below).
                CIMObject retCIMObject = null;
                try {
                    if(null != returnValues)
                    {
                        retCIMObject = (CIMObject) returnValues.getAsObject();
                    }
                } catch(Exception e) {
                    strResultLine+=_rscMgr.getString("SWINSTALL_STR_INSTALL_FAILED");
                    strResultLine+=SWInstallHelper.strSpace;
                    String sMsg = e.getMessage();
                    if (null == sMsg || sMsg.length() <= 0) {
                        sMsg = _rscMgr.getString("SWINSTALL_STR_UNKNOWN");
                    }
                    strResultLine+= sMsg;
                    strResultLine+=SWInstallHelper.strNewLine;
                    continue;
                }

                if(null!=retCIMObject) {
                    // When Success is false, the text of the Why property is appended after the
                    // failure label.
                    boolean isSuccess = retCIMObject.getPropertyByName("Success").getValue().getAsBool();
                    if(isSuccess)
                        strResultLine+=_rscMgr.getString("SWINSTALL_STR_INSTALL_SUCCESS");
                    else
                    {
                        strResultLine+=_rscMgr.getString("SWINSTALL_STR_INSTALL_FAILED");
                        strResultLine+=SWInstallHelper.strSpace;
                        strResultLine+= retCIMObject.getPropertyByName("Why").getValue().getAsString();
                    }
                } else {
                    strResultLine+=_rscMgr.getString("SWINSTALL_STR_INSTALL_SUCCESS");
                }
                strResultLine+=SWInstallHelper.strNewLine;
            }
        }
  
        // The status dialog is closed before the summary is shown. If every row held null, the
        // summary text is empty.
        swFirmwareDownloadStatusDialog.destroyWindow();
        
        JNfxMessageBox.showMessage(strResultLine, _rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE"));
        
       
    }

    //Show a dialog for the user to choose a subsystem.
    int showSubsystemSelectionDialog(JNfxTableModel model) throws NaviAPIException
    {
        SubsystemSelectionDialog subsystemSelectionDialog = new SubsystemSelectionDialog(model,this,_rscMgr);
        subsystemSelectionDialog.setPreferredSize(new Dimension(560,430));
        try
        {
            subsystemSelectionDialog.showModalWindow(null);
            return subsystemSelectionDialog.getReturnValue();
        }
        catch(Exception e)
        { 
            String errorMsg="Software Installation: showSubsystemSelectionDialog";
            System.out.println(errorMsg);
            return 0;
        }
    }

    
    /**
     * Show an error or warning message listing the subsystems whose write cache state blocks updating the SPFirmware or Disk firmware.
     * @param table - List of subsystems
     * @param bIsSPFirmware - Is this a SPFirmware or DiskFirmware operation
     * @return - false if update operation should be stopped by caller
     *           true if nothing was listed or the user chose to continue
     * @throws com.emc.navisphere.commapi.util.NaviAPIException
     */
    @Deprecated
    boolean showWriteCacheMessage(JNfxTableModel table, boolean bIsSPFirmware) throws NaviAPIException
    {
          
        String strMessageString = "";
        String strReason="";
        int writeCacheState=-1;

        
         for(int i = 0; i < table.getRowCount(); i++)
         {

             
             INaviObject storageSystem = (INaviObject) table.getItemData(i);
             if(null != storageSystem)
             {
                  int subSystemType = storageSystem.getPropertyByName("SubsystemType").getValue().getAsInt();
                  if(subSystemType!=27 &&
                    subSystemType!=28 ||  
                    true==isSPSupported(storageSystem))
                 { 
                    writeCacheState=_getWriteCacheState(storageSystem);
                    int enabledFlag=-1;
                    if(false==bIsSPFirmware)
                    {
                        int writeCacheSizeForSubsystem = _getWriteCacheSizeForSubsystem(storageSystem);
                        if(!( 0 == writeCacheSizeForSubsystem && writeCacheState == 8))
                        {
                            strReason+=swInstallHelper.getSubsystemName(storageSystem);
                            strReason+=SWInstallHelper.strNewLine;
                        }
                    }
                    else if(writeCacheState==2 || writeCacheState==3)
                    {
                        strReason+=swInstallHelper.getSubsystemName(storageSystem);
                        strReason+=SWInstallHelper.strNewLine;
                    }

                 }

             }
              
         }         
         
         //If the user selects yes, continue with the current process.
         if(strReason.length()>0)
         {
            if(true!=bIsSPFirmware){
              strMessageString = _rscMgr.getString( "SWINSTALL_SPFIRMWARE_WRITECACHE_ERROR1");
              strMessageString += SWInstallHelper.strNewLine;
              strMessageString += _rscMgr.getString( "SWINSTALL_SPFIRMWARE_WRITECACHE_ERROR2");
              strMessageString+= SWInstallHelper.strNewLine;
              
            
              strMessageString += SWInstallHelper.strNewLine;
              strReason=strMessageString+ strReason;
              JNfxMessageBox.showConfirmationMessage(strReason,_rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE"));
              return false;
            }
            else//give the user a prompt whether to continue
            {
              strMessageString = _rscMgr.getString( "SWINSTALL_DISKFIRMWARE_WRITECACHE_WARNING1");
              strMessageString += SWInstallHelper.strNewLine;
              strMessageString += _rscMgr.getString( "SWINSTALL_DISKFIRMWARE_WRITECACHE_WARNING2");
              strMessageString += SWInstallHelper.strNewLine;
              
                   
              strMessageString += SWInstallHelper.strNewLine; 
              strReason=strMessageString+strReason; 
              int userSelection= JNfxMessageBox.showConfirmationMessage(strReason,_rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE"));            
              // A result of 64 from the confirmation dialog stops the operation; any other result
              // continues.
              if(64==userSelection)
                return false;
            }
            

        }
          
         return true;
        
    }
    
        
     //Get the size of the write cache  
    private int _getWriteCacheSizeForSubsystem(INaviObject storageSystem) throws NaviAPIException
    {
        //get associated storage processors.
        INaviObject [] associatedSP = null;
        INaviObject singleSP=null;
        int retValue=0;
        
        associatedSP = CIMAPI.NaviValuesToNaviObjects(storageSystem.associators("EV_HasSP", "", null));

        if(null != associatedSP)
        {
            for(int i= 0; i< associatedSP.length; i++)
            {
                singleSP = associatedSP[i];

                if (null != singleSP)
                {
                    // Make sure the SP is valid (not empty)
                    if (false == singleSP.getPropertyByName("IsEmpty").getValue().getAsBool())
                    {
                        retValue=getWriteCacheSize(singleSP);
                        // Only get status from the one valid SP
                        return retValue;
                    }
                }
            }
        }
        return retValue;
    }
    
    /**
     * Calls GetWriteCacheSize with an index of 0. On NaviAPIException a warning is logged and -1
     * is returned.
     */
    static int getWriteCacheSize(INaviObject singleSP) {  
        int retValue=-1;
        Param calibrationP = new Param("index", 0);
        INaviActualParameter[] naviInputParam = {
            calibrationP
        };
        ParamArrayList namedParameters = new ParamArrayList();
        try{
             retValue=singleSP.executeMethod("GetWriteCacheSize", naviInputParam,namedParameters).getAsInt();
        }
        
        catch(NaviAPIException e) {
               JNfxLog.WARNING("Cannot get cache size :"+e.getMessage(), "SWUIHelper.getWriteCacheSize()");
        }
       
        return retValue;
    }

    //Get the WriteCacheState property of the subsystem, -1 if it is not available
    private int _getWriteCacheState(INaviObject strObj) throws NaviAPIException
    {
        INaviValue value = SWInstallHelper.getPropertyValue(strObj, "WriteCacheState");
        if(null != value)
        {
            return value.getAsInt();
        }
       return -1;
    }
    
    
    
    /**
     * Exactly one subsystem must be in the table. Otherwise an error is shown and 2 is returned
     * without opening the dialog. Disks picked by the user end up in selDiskModel. The dialog's
     * return value is returned even if setting up the dialog threw.
     */
    int showDiskSelectionDialog(JNfxTableModel selDiskModel, JNfxTableModel selectedStorageSystemTable) throws NaviAPIException
    {
        JNfxTableModel availDiskModel = new JNfxTableModel();
        // Check if the user selected more than 1 subsystem.
        // If so then throw an error that this option is only valid for a single subsystem selection.
        if(selectedStorageSystemTable.getRowCount() != 1)
        {
             JNfxMessageBox.showErrorMessage(_rscMgr.getString("SWINSTALL_STR_MULTIPLESUBSYS_FOR_DISK_ERROR"),_rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE"));            
             return 2;
        }
        JNfxSelectionDialog selectDisksDialog = new JNfxSelectionDialog();                          
        selectDisksDialog.setPreferredSize(new Dimension(550,300));
        selectDisksDialog.setHelpTopic(_rscMgr.getString("JNFX_DISK_SELECTION_HELP_TOPIC"));
        selectDisksDialog.setTitle(_rscMgr.getString("SWINSTALL_STR_DISKSELECTION_DLG_TITLE")); //DLG title
        selectDisksDialog.setTitleIcon(_rscMgr.getIcon("JNFX_ICON_SWINSTALL16"));
        INaviObject storageSysObj = (INaviObject) selectedStorageSystemTable.getItemData(0);
        
        // _vDisk must be set before the listeners below can fire, because they rebuild the list
        // from it.
        _vDisk = this._setAvailableDisks(availDiskModel, storageSysObj);

        try
        {// local final variables cannot be referenced from inner class expression, hence ...
            final JNfxSelectionPanel diskSelectionPanel = selectDisksDialog.getPanel();
            diskSelectionPanel.setAvailableTableTitle(_rscMgr.getString("SWINSTALL_STR_DISKSELECTION_AVAILABLE_TITLE"));
            diskSelectionPanel.setSelectedTableTitle(_rscMgr.getString("SWINSTALL_STR_DISKSELECTION_SELECTED_TITLE"));
            diskSelectionPanel.setSelectionPanelTitle(_rscMgr.getString("SWINSTALL_STR_DISKSELECTION_SELECT_LBL"));
            diskSelectionPanel.getFilterForCombobox().setVisible(false);//combo is initially not required
            diskSelectionPanel.getFilterForCombobox().setPreferredSize(new Dimension(250,21));
            diskSelectionPanel.getFilterForLabel().setVisible(false);
                       
            //setting the filterby combo
           
            diskSelectionPanel.getFilterByLabel().setText(_rscMgr.getString("SWINSTALL_STR_DISKSELECTION_FILTERBY"));
            _comboFilterBy = diskSelectionPanel.getFilterByCombobox();
            
            _availDiskModel=availDiskModel;
            _selDiskModel=selDiskModel;
            
            // After disks are moved back, the available list is rebuilt using the current filter.
            // Unselected disks reappear only if they match that filter, and still-selected disks
            // are left out.
            diskSelectionPanel.getUnSelectButton().addActionListener(new java.awt.event.ActionListener()
             { public void actionPerformed(ActionEvent e) 
                {
                    diskSelectionPanel.unselectButton_actionPerformed(e);
                    _populateAvailableDisks(_vDisk, _iComboBusIds_EnclosureIds[_comboFilterBy.getSelectedIndex()],_availDiskModel,_selDiskModel);
                }
             });

            // The models are attached to the panel before they are filled, so the panel shows the
            // rows added below.
            diskSelectionPanel.setAvailableTableModel(availDiskModel);
            diskSelectionPanel.setSelectedTableModel(selDiskModel);
            
            //Populate the Selection dialog's BusId/Enclosure  Combo box            
                        
           _populateSelectionDlgEnclosureCombo(storageSysObj);
                        
            // The dialog opens with the "all" filter, so every disk of the subsystem not already
            // selected is listed.
            int[] busId_Enclosure = {-1,-1};

             _populateAvailableDisks(_vDisk, busId_Enclosure, availDiskModel, selDiskModel);

             //hide the manufacturer column
            diskSelectionPanel.getSelectedTable().hideColumn(COL_MANUFACTURER);
            diskSelectionPanel.getAvailableTable().hideColumn(COL_MANUFACTURER);

            //set the widths for the firmware revision column for the two tables
            diskSelectionPanel.getSelectedTable().setColWidth(COL_FIRMWARE_REV, 60);
            diskSelectionPanel.getAvailableTable().setColWidth(COL_FIRMWARE_REV, 60);
            
            // Blocks until the dialog closes. The class-level fields used by the listeners stay
            // valid until then.
            selectDisksDialog.showModalWindow(null);

        }
        catch(Exception e)
        {
            String exceptionString="Software Installation: Could not set the Data Table Model";
             System.out.println(exceptionString);
             
        }
        
        //set the classlevel variables to null.
        _vDisk=null;
        _availDiskModel=null;
        _selDiskModel=null;
        _comboFilterBy=null;
        return selectDisksDialog.getReturnValue();
       
       
    }
    
    
    /**
     * 
     * @param enclosureObj StorageSystem whose BusId/Enclosure combo is to be initialized
     * @throws com.emc.navisphere.commapi.util.NaviAPIException
     */
    private void _populateSelectionDlgEnclosureCombo(INaviObject enclosureObj) throws NaviAPIException
    {
    
        if(null != _comboFilterBy)
        {
            // The "all" entry goes in first so that combo index 0 lines up with row 0 of
            // _iComboBusIds_EnclosureIds, which holds {-1,-1}.
            _comboFilterBy.addItem(_rscMgr.getString("SWINSTALL_STR_DISKSELECTION_FILTERTYPE_ALL"));
     
            INaviObject cabinet[] = null;
                 
            INaviValue cabinetEnclosures[] = enclosureObj.associators("EV_HasCabinet", "", new String[] { "Name","EnclosureID"});
            //convert to objects
            cabinet = CIMAPI.NaviValuesToNaviObjects(cabinetEnclosures);
            
            _iComboBusIds_EnclosureIds = new int[cabinet.length+1][2];//first, initialize for all
            _iComboBusIds_EnclosureIds[0][0]=-1;//for all
            _iComboBusIds_EnclosureIds[0][1]=-1;//for all
            
            for(int iterator = 0; iterator < cabinet.length; iterator++)
            {
                INaviObject singleCabinet = cabinet[iterator];
                INaviValue propVal;                    

                if(null != singleCabinet){
                    propVal = SWInstallHelper.getPropertyValue(singleCabinet, "EnclosureID");
                    INaviValue buspropVal = SWInstallHelper.getPropertyValue(singleCabinet, "BusID");
                    if(null != propVal)
                    {
                        _iComboBusIds_EnclosureIds[iterator+1][0]=propVal.getAsInt();
                        _iComboBusIds_EnclosureIds[iterator+1][1]=buspropVal.getAsInt();
                    }
                    //Name property
                    propVal = SWInstallHelper.getPropertyValue(singleCabinet, "Name"); 
                    if(null != propVal)
                        _comboFilterBy.addItem(propVal.getAsString());
                }
            }   
            //adding ItemListener 
            ComboboxItemListener comboboxStateListener=new ComboboxItemListener();
            // The listener is attached only after every item has been added, so the automatic
            // selection of the first item does not trigger a rebuild of the available list while
            // the combo is still being filled.
            _comboFilterBy.addItemListener(comboboxStateListener);

        }
   
    }
    
    //Triggered when the filter combo value is changed in Disk Selection Dialog, repopulates the available disk list.
    private void _SelectionDlgEnclosureComboChange(int iFilterIndex)
    {
        if(null!=_selDiskModel&&null!=_availDiskModel)
             _populateAvailableDisks(_vDisk, _iComboBusIds_EnclosureIds[iFilterIndex],_availDiskModel,_selDiskModel);
    }
    
     /**
     * 
     * @param listToVerify The list (subsystems or disks) that needs to be verified for consistency.
     * @param bCheckSubsysIfTrueElseSite TRUE : the storage systems must be of the same type
     *                    FALSE : the disks must belong to the same storage system
     * 
     * @return true if the list is consistent
     */
    boolean isListConsistent(INaviObject[] listToVerify, boolean bCheckSubsysIfTrueElseSite) 
    {
        INaviObject site=null;
        
        String strBaseSubsysType=new String();
        for(int n=0;n<listToVerify.length;n++)
        {
            //verifying the subsystem type
            if(true==bCheckSubsysIfTrueElseSite)
            {
                if(0==n)//take out the base subsystem type, and compare that with every other
                {
                    strBaseSubsysType=SubsystemInfo.getSubsysTypeString(listToVerify[0]);
                }
                else
                {
                    String strSubsysType = SubsystemInfo.getSubsysTypeString(listToVerify[n]);
                    if(0!=strBaseSubsysType.compareTo(strSubsysType))
                    {
                       String toDisplay;
                       toDisplay=_rscMgr.getString("SWINSTALL_STORAGE_SYSTEM_INCONSISTENT1");
                       toDisplay+=SWInstallHelper.strNewLine;
                       toDisplay+=_rscMgr.getString("SWINSTALL_STORAGE_SYSTEM_INCONSISTENT2");
                       
                       JNfxMessageBox.showErrorMessage(toDisplay,_rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE"));
                       return false;
                    }
                }
             }
            else//verifying that all disks belong to the same subsystem
            {
                if(0==n)//take out the base subsystem, and compare that with every other
                    site=swInstallHelper.getSubsystemForDisk(listToVerify[0]);
                else
                {
                    // This is a reference comparison, so getSubsystemForDisk must return the same
                    // instance for every disk of one subsystem. Otherwise the list is reported as
                    // inconsistent.
                    if(site!=swInstallHelper.getSubsystemForDisk(listToVerify[n]) ) //object pointer comparison
                    {
                       String toDisplay;
                       toDisplay=_rscMgr.getString("SWINSTALL_DISK_INCONSISTENT1");
                       toDisplay+=SWInstallHelper.strNewLine;
                       toDisplay+=_rscMgr.getString("SWINSTALL_DISK_INCONSISTENT2");
                       JNfxMessageBox.showErrorMessage(toDisplay,_rscMgr.getString("SWINSTALL_STR_DIALOG_TITLE"));
                       return false;
                    }
                }
            }
        }
        return true;

    }
     
    
    //Set the header of the available disk model and return all disks of the storage system.
    private Vector _setAvailableDisks(JNfxTableModel diskAvailModel, INaviObject storageSysObj) throws NaviAPIException
    {
        
        String[] colNames = new String[]{_rscMgr.getString("SWINSTALL_DISK_TABLE_COLNAME"),
                                         _rscMgr.getString("SWINSTALL_DISK_TABLE_COLSTATE"),
                                         _rscMgr.getString("SWINSTALL_DISK_TABLE_COLFIRMWAREREV"),
                                         _rscMgr.getString("SWINSTALL_DISK_TABLE_COLMANUFACTURER"),
                                         _rscMgr.getString("SWINSTALL_DISK_TABLE_COLCAPACITY"),
                                         _rscMgr.getString("SWINSTALL_DISK_TABLE_COLDRIVETYPE")
                                        
                                      };
        diskAvailModel.setHeader(colNames);
            
        Vector allDisks = null;

        //include rows corresponding to all available disks of the storage system 
        allDisks = swInstallHelper.getDiskListForSubsystem(storageSysObj);
        
        return allDisks;

    }
    
    //Populate the available disk list model with the disks matching the filter that are not already selected.
    private void _populateAvailableDisks(Vector vDisk, int[] busId_Enclosure, JNfxTableModel diskAvailModel, JNfxTableModel diskSelectedModel)
    {
        try{
            diskAvailModel.removeAllRows();
            // Sorting stays off while rows are added and is turned back on after the last one.
            diskAvailModel.setSortEnabled(false);
            for(int iterator = 0;iterator < vDisk.size(); iterator++)
            {
                INaviObject allDisksObj = (INaviObject)(vDisk.get(iterator));

                if(null != allDisksObj)
                {
                    //bus_id/enclosure condition check
                    if(!(-1==busId_Enclosure[0] &&-1==busId_Enclosure[1]))
                    {   //check the condition..
                        int CurrentEnclosure_id,CurrentBus_id;
                        CurrentEnclosure_id=CurrentBus_id=-1;
                        INaviValue propVal = SWInstallHelper.getPropertyValue(allDisksObj, "DevicePrefix");
                        INaviValue busid = SWInstallHelper.getPropertyValue(allDisksObj, "BusID");
                        // A disk missing either property keeps -1 in both values, so any filter
                        // whose values are not -1 drops it.
                        if(null != propVal && null != busid)
                        {
                            CurrentBus_id=propVal.getAsInt();
                            CurrentEnclosure_id=busid.getAsInt();
                        }
                        if(busId_Enclosure[0]!=CurrentBus_id || busId_Enclosure[1]!=CurrentEnclosure_id)
                            continue;
                    }
                    //bus_id/enclosure condition check over

                    boolean bEnabled = true;

                    // Dont add already added disks
                    for(int j = 0; j < diskSelectedModel.getRowCount(); j++)
                    {
                        INaviObject selDisk = (INaviObject) diskSelectedModel.getItemData(j);

                        if(null != selDisk)
                        {
                            // Check if the disk names match
                            if(0 == selDisk.getPropertyByName("Name").getValue().getAsString().compareToIgnoreCase(allDisksObj.getPropertyByName("Name").getValue().getAsString()))
                            {
                                //Disk is already in selectedlist do not show in the avail list
                                bEnabled = false;
                                break;
                            }
                        }
                    }

                    if(true == bEnabled)
                        diskAvailModel.addRow(getDiskTableData(allDisksObj, true), allDisksObj);
                }
            }
            diskAvailModel.setSortEnabled(true);
        }
        catch (NaviAPIException ex) {
            JNfxLog.WARNING("Cannot list available disks :"+ex.getMessage(), "SWUIHelper._populateAvailableDisks()");
        }
        finally {
            diskAvailModel.setSortEnabled(true);
        }
    }

    
 
    //Prepare full destination file name and do the transfer; returns an error message or an empty string.
    private String _transferFile(String strIP, INaviObject subsysObj,String strLocalFileName, String destFileName)
    {
        MessageFormat formatter = new MessageFormat("");
        String strErrorMessage="";
            try
            {
                    if(subsysObj != null)
                    {
                        String cimomString = subsysObj.getInstanceName().getCimomCluster().getActiveCimom().getSecureURLasString();
                        //Add the destination directory and file name to our CIMOM address
                        String uploadDest = cimomString + NDUHelper.strNDUInstallDirectory + destFileName;

                        String strInstallDirectory = cimomString + NDUHelper.strNDUInstallDirectory;
                        String result = NDUHelper.postFile(strLocalFileName, uploadDest, strInstallDirectory);

                        // postFile returns empty text on success; anything else is the error
                        // detail shown to the user.
                        if(result.length()>0)
                        {
                            strErrorMessage=MessageFormat.format("{0}{1}{2}", _rscMgr.getString("SWINSTALL_DETAILS_TRANSFER_FILE_FAILURE"), "- ",result);

                        }
                    }
             }
           catch(Exception e)
            {
                JNfxLog.DEBUG("Exception occurred: "+e.getMessage(), "SWUIHelper:_transferFile()");                
                strErrorMessage=MessageFormat.format("{0}{1}{2}", _rscMgr.getString("SWINSTALL_DETAILS_TRANSFER_FILE_FAILURE"), "- ", _rscMgr.getString("SWINSTALL_STR_UNKNOWN"));
            }

            
             return strErrorMessage;
            

     }
    
            
     //return the IsSPSupported property of the subsystem, false if it is not available.
    boolean isSPSupported(INaviObject selStorageSystem) throws NaviAPIException
    {
 
        INaviValue value = SWInstallHelper.getPropertyValue(selStorageSystem, "IsSPSupported");
        
        if(null != value)
           return value.getAsBool();
            
        return false;
    }
    
    /**
     * Compares with equals, so a disk counts as present only if an equal object is already a row's
     * item data.
     */
    private boolean _isDiskAlreadyInList(INaviObject disk, JNfxTableModel model)
    {
         for(int j = 0; j < model.getRowCount(); j++)
        {
            INaviObject selDisk = (INaviObject) model.getItemData(j);

            if(null != selDisk)
            {
                // Check if the disk objects are equal
                if(true == selDisk.equals(disk))
                {
                    //Disk is already in list do not add it
                    return true;
                }
            }
        }

        return false;
         
    }
    
   //ItemListener for the disk selection dialog filter, repopulates the available disks.
     
    private class ComboboxItemListener implements ItemListener
    {
      public void itemStateChanged( ItemEvent e)
      {
         // Only SELECTED events from the filter combo are handled. Changing the selection also
         // fires a DESELECTED event for the old item, and that event would otherwise rebuild the
         // list a second time.
         if( e.getSource() == _comboFilterBy && e.getStateChange() == ItemEvent.SELECTED)
         {       
            _SelectionDlgEnclosureComboChange(_comboFilterBy.getSelectedIndex());
        
         }
      }
    }
   
}
