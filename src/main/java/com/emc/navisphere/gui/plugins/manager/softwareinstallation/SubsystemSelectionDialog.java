package com.emc.navisphere.gui.plugins.manager.softwareinstallation;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionDialog;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanel;

/**
 * Dialog for users to select which subsystems to install software on. The
 * dialog contains tables for selected and available subsystems.
 */
class SubsystemSelectionDialog extends JNfxSelectionDialog
{
    /**
     * This is the caller's model, not a copy, so selections made here show in the main dialog.
     */
    private JNfxTableModel  _selSubsysModel          = null;      // list of selected subsystems. changes passed to main dlg
    private JNfxTableModel  _availSubsysModel        = null;      // list of currently available subsystems 
    private JNfxResourceManager _rscMgr				 = null;      // Resouce manager which provides access to previously loaded resources.
    private JNfxVersionManager _versionManager       = JNfxVersionManager.getInstance();
    private SWUIHelper      _uiHelper                = null;
    private INaviObject[]   _naviObjects = null;

    
    /**
     * @param selectedTableModel
     *              user's previous selected table model to be used for init.
     * @param swuiHelper
     *              SWUIHelper
     * @param rscMgr
     *              resource manager for localized strings
     */
    public SubsystemSelectionDialog(JNfxTableModel selectedTableModel, 
            SWUIHelper swuiHelper, JNfxResourceManager rscMgr)
    {
        super();
        
        _selSubsysModel = selectedTableModel;
        _uiHelper = swuiHelper;
        _rscMgr = rscMgr;
        
        // Set the help id for this panel
        setHelpTopic(_rscMgr.getString("JNFX_SUBSYS_SELECTION_HELP_TOPIC"));
    }
    
    /**
     * on init handler
     */
    public void onInit()
    {
        // An exception here stops the rest of the setup and is only printed. _naviObjects is then
        // null, and onRequestData adds nothing.
        try
        {
            super.onInit();
            //
            //  Localized title and icon
            //
            setTitle(_rscMgr.getString("SWINSTALL_STR_SUBSYSSELECTION_DLG_TITLE"));
            setTitleIcon(this._rscMgr.getIcon("JNFX_ICON_SWINSTALL16"));
            
            JNfxSelectionPanel jnfxSelectionPanel = getPanel();
            
            // The subsystem list is read here and used later by onRequestData, so onInit must run
            // first.
            _naviObjects = TopLevelObjectManager.getInstance().
                getAllTopLevelObjectInstances("EV_Subsystem");
                
            jnfxSelectionPanel.showFilterPanel(false);
            
            jnfxSelectionPanel.setSelectedTableModel(_selSubsysModel);
            
            jnfxSelectionPanel.setAvailableTableTitle(
                    _rscMgr.getString("SWINSTALL_STR_SUBSYSSELECTION_AVAILABLE_TITLE"));
            jnfxSelectionPanel.setSelectedTableTitle(
                    _rscMgr.getString("SWINSTALL_STR_SUBSYSSELECTION_SELECTED_TITLE"));
            jnfxSelectionPanel.setSelectionPanelTitle(
                    _rscMgr.getString("SWINSTALL_STR_SUBSYSSELECTION_SELECT_LBL"));

            //
            //  Create available table model;
            //
            _availSubsysModel = new JNfxTableModel();
            
            // There are three columns: name, type and software. The third is hidden in both tables
            // below but stays in the model.
            String ary[] = {
                            _rscMgr.getString("SWINSTALL_SUBSYSTEM_TABLE_COLNAME"),
                            _rscMgr.getString("SWINSTALL_SUBSYSTEM_TABLE_COLTYPE"),
                            _rscMgr.getString("SWINSTALL_SUBSYSTEM_TABLE_COLSOFTWARE")
                            };
            _availSubsysModel.setHeader(ary);
            jnfxSelectionPanel.setAvailableTableModel(_availSubsysModel);
            
            //
            //  Setup column widths
            //
            jnfxSelectionPanel.getAvailableTable().setColWidth(0, 150);
            jnfxSelectionPanel.getAvailableTable().setColWidth(1, 75);
            jnfxSelectionPanel.getAvailableTable().hideColumn(2);                
            
            jnfxSelectionPanel.getSelectedTable().setColWidth(0, 150);
            jnfxSelectionPanel.getSelectedTable().setColWidth(1, 75);            
            jnfxSelectionPanel.getSelectedTable().hideColumn(2);                
        }
        catch(Exception e)
        {
            System.out.println("Exception occurred in SubsystemSelectionDialog.onInit");
            e.printStackTrace();
            _naviObjects = null;
        }
    }
    
    /**
     * Packs the available subsystems
     */
    public void onRequestData()
    {
        if(null != _naviObjects)
        {
            for(int ii = 0; ii < _naviObjects.length; ii++)
            {
                // A subsystem already in the selected table is not offered as available, and null
                // entries are skipped.
                if((null != _naviObjects[ii]) && (!_isSubsystemInTable(_selSubsysModel, _naviObjects[ii])))
                {
                    _addSubsystemToTable(_availSubsysModel, _naviObjects[ii]);
                }
            }
        }
    }
    
    /**
     *  An override of JNfxSelectionDialog onReceivedData method
     *  that sets the F1 help link.
     */
    public void onReceivedData()
    {
        setF1HelpLink(_rscMgr.getString("JNFX_SUBSYS_SELECTION_HELP_TOPIC"));
    }
    
    /**
     * @param obj1
     *          a node to compare
     * @param obj2
     *          a node to compare
     * @return boolean obj1 equals obj2 by UniqueKeyFromObject
     */
    private boolean _isEqual(INaviObject obj1, INaviObject obj2)
    {
        try
        {
            // Keys are compared ignoring case. Any exception, such as a missing key, counts as not
            // equal, so the subsystem may be listed again.
            return (obj1.getPropertyValueByName("UniqueKeyFromObject").
                compareToIgnoreCase(obj2.getPropertyValueByName("UniqueKeyFromObject"))==0);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * @param model
     *              JNfxTableModel to which to add the subsystem
     * @param obj
     *              the subsystem to add to the model if the framework supports
     *              object CIMOM
     */
    private void _addSubsystemToTable(JNfxTableModel model, INaviObject obj)
    {
        // Only subsystems whose framework supports object CIMOM are listed, and each one only
        // once.
        if(_versionManager.frameworkSupportsObjectCIMOM(obj) && !_isSubsystemInTable(model, obj))
        {
            _availSubsysModel.addRow(_uiHelper.getSubsystemTableData(obj, true), obj);
        }
    }

    /**
     * @param model
     *              JNfxTableModel to search
     * @param obj 
     *              the subsystem to look for
     * @return boolean whether the subsystem is already in the table model
     */
    private boolean _isSubsystemInTable(JNfxTableModel model, INaviObject obj)
    {
        INaviObject curObj;
        int ii, jj = model.getRowCount();
        
        // This is a linear scan of the model. Rows whose item data is null never match.
        for(ii = 0; ii < jj; ++ii)
        {
            curObj = (INaviObject)model.getItemData(ii);
            if(null != curObj && _isEqual(obj, curObj))
            {
                return true;
            }
        }
        return false;
    }

}
