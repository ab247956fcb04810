/*
 * Builds and runs a tabbed editor for an event monitor template. onInit creates one tab object per
 * response type over one shared EmTemplateData, and jbInit adds the general, email, paging and
 * SNMP tabs, two more in engineering mode, and one CustomResponseTab per stored custom response.
 * OK and Apply follow the same steps. The pre-task checks the general tab and copies each dirty
 * tab into the shared model while latching per-page flags. The task collects tab errors and, when
 * the template is dirty or is of handle type 3, rewrites the custom responses and saves the model.
 * The finished step clears the latched flags.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.template;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxTabbedDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.eventmonitor.base.EmData;

import java.awt.Cursor;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class is responsible for creating the EventMonitor Template 
 */
public class EmTemplateDlg extends JNfxTabbedDialog
{

    /**
     * Shared model handed to every tab; tabs read from it and write back into it, and
     * _commitChanges persists it with saveData.
     */
    private EmTemplateData _data = null;

    private GeneralTab _tabGeneral = null;

    private EmailTab _tabEmail = null;

    private PagingTab _tabPaging = null;

    private PhoneTab _tabPhone = null;

    private SnmpTab _tabSnmp = null;

    private ConnectHomeTab _tabConnectHome = null;

    private EMCEmailHomeTab _emcEmailHomeTab = null;

    /**
     * CustomResponseTab objects in the order their tabs were added; created in onInit, so anything
     * that walks it needs onInit to have run.
     */
    private ArrayList _customRspnsList = null;

    /**
     * Lets removing a custom tab make the template dirty even when no remaining page changed;
     * cleared by _cleanUp.
     */
    private boolean _isCustomResponseDeleted = false;

    /**
     * This flag and the five after it are set only by _initiateValidation, when the matching tab
     * reports changes, and are cleared only by _cleanUp, so they remember edits between the
     * pre-task and the task.
     */
    private boolean _generalPageDirty = false;

    private boolean _emailPageDirty = false;

    private boolean _pagingPageDirty = false;

    private boolean _snmpPageDirty = false;

    private boolean _phonePageDirty = false;

    private boolean _connectHomePageDirty = false;

    /**
     * Copied from the base dialog in onInit; decides whether the phone and connect-home tabs are
     * added, validated and read during commit.
     */
    protected boolean _engrMode = false;

    /**
     * Set once the first Apply finishes; after that, OK no longer commits a type 3 template that
     * has no changes.
     */
    private boolean _isApplyClicked = false;

    /**
     * Separators for the per-tab error lines built in _validateErrorMessage, giving lines such as
     * "title: error" followed by a newline.
     */
    final static String colonSpace = ": ";

    final static String newLine = "\n";

    JNfxResourceManager rscMgr = null;

    /**
     * Default Constructor of the class, EmTemplateDlg
     */
    public EmTemplateDlg(EmTemplateData data)
    {
        super();
        _data = data;
    }

    /**
     * Constructor of the class, EmTemplateDlg
     * 
     * templateType - How this template will be created
     */
    public EmTemplateDlg(EmTemplateData data, int templateType)
    {
        // Stores the handling type on the shared model before any tab is built; later code checks
        // it for the values 1 and 3.
        _data = data;
        _data.setHandleTemplateType(templateType);
    }

    /**
     * This function creates an instance of each of 
     * the following tabs: GeneralTab, EmailTab, PagingTab, SnmpTab, 
     * for receiving the records of respective types from the 
     * Template data.
     */
    public void onInit()
    {
        try
        {
            // Engineering mode is written into the model before the tabs are built from that
            // model.
            _engrMode = super.getEngineeringMode();
            _data.setEngineeringMode(_engrMode);
            _tabGeneral = new GeneralTab(_data);
            _tabEmail = new EmailTab(_data);
            _tabPaging = new PagingTab(_data);
            _tabSnmp = new SnmpTab(_data);
            _tabPhone = new PhoneTab(_data);
            _tabConnectHome = new ConnectHomeTab(_data);
            // Created here, before jbInit appends the stored custom response tabs to it.
            _customRspnsList = new ArrayList();
            _emcEmailHomeTab = new EMCEmailHomeTab(_data);
            // Must come after the tab objects exist, because jbInit adds and sets up those same
            // objects.
            jbInit();            
        }
        catch (Exception e)
        {
            // A failure here is only printed; the dialog keeps whatever tabs were added before the
            // exception.
            e.printStackTrace();
        }
    }

    /**
     *  This function adds all the tabs to this Template and sets its title
     */
    private void jbInit() throws Exception
    {
        // Kept in the field so the rest of setup reads titles and the icon from the model's
        // resource manager.
        rscMgr = _data.getResources();
        setTitle(rscMgr.getString("TEMPLATE_DLG_TITLE"));        
        setPreferredSize(new Dimension(630, 500));
        
        String strTitle= rscMgr.getString("GENERAL_TAB_TITLE");
        addTab(_tabGeneral,strTitle);
        setupTab(_tabGeneral,strTitle);
        Object tmp = _tabGeneral.getEditorComponent();

        strTitle= rscMgr.getString("EMAIL_TAB_TITLE");
        addTab(_tabEmail,strTitle);
        setupTab(_tabEmail,strTitle);
        // Must follow setupTab, because the response panel is given the container that setupTab
        // has just assigned to the tab.
        _tabEmail.setParentToResponsePanel();
        tmp = _tabEmail.getEditorComponent();

        strTitle= rscMgr.getString("PAGING_TAB_TITLE");
        addTab(_tabPaging,strTitle);
        setupTab(_tabPaging,strTitle);
        _tabPaging.setParentToResponsePanel();
        tmp = _tabPaging.getEditorComponent();

        strTitle= rscMgr.getString("SNMP_TAB_TITLE");
        addTab(_tabSnmp,strTitle);
        setupTab(_tabSnmp,strTitle);
        _tabSnmp.setParentToResponsePanel();
        tmp = _tabSnmp.getEditorComponent();

        // In engineering mode the phone-home title slot holds either the email-home tab or the
        // phone tab, chosen by _isLegacySytem, and the connect-home tab always follows it.
        // _tabPhone is constructed in both cases.
        if (_engrMode)
        {
            strTitle = rscMgr.getString("EMC_PHONE_HOME_TAB_TITLE");
            if (!_isLegacySytem())
            {
                addTab(_emcEmailHomeTab,strTitle);
                setupTab(_emcEmailHomeTab,strTitle);            
                tmp = _emcEmailHomeTab.getEditorComponent();
            }
            else  //Legacy System does not support Email EMC phone Home feature.
            {
                addTab(_tabPhone,strTitle);
                setupTab(_tabPhone,strTitle);
                _tabPhone.setParentToResponsePanel();
                tmp = _tabPhone.getEditorComponent();
            }
            strTitle = rscMgr.getString("EMC_CONNECT_HOME_TAB_TITLE");
            addTab(_tabConnectHome,strTitle);
            setupTab(_tabConnectHome,strTitle);
            _tabConnectHome.setParentToResponsePanel();
            tmp = _tabConnectHome.getEditorComponent();
        }
        
        // Adds one tab per stored custom response, titled with its name, and appends each tab to
        // _customRspnsList so the list keeps the same order as the tabs.
        ArrayList customRspnsList = _data.getCustomRspnsList();
        int size = customRspnsList.size();
        for (int i = 0; i < size; i++)
        {
            CustomRspnsData custrspns = (CustomRspnsData) customRspnsList
                    .get(i);
            CustomResponseTab cstmRspnsTab = new CustomResponseTab(_data);
            _customRspnsList.add(cstmRspnsTab);
            String customTabName = custrspns.getName();
            addTab(cstmRspnsTab, customTabName);
            setupTab(cstmRspnsTab,customTabName);
        }

        int tabsToShow = 15;
        showButtons(tabsToShow);
        
        setTitleIcon(rscMgr.getIcon("TEMPLATE_TITLE_ICON"));
        
    }
    
    /**
     *  This function sets the resources, title and its display for the particular tab
     */
    protected void setupTab(EmAbstractTab tab, String title)
    {
        // Called once for each tab right after addTab: resources and title are set before
        // updateDisplay, and the container is set last.
        tab.setResources(_data.getResources());
        tab.setTitle(title);
        tab.updateDisplay();
        tab.setTabContainer(this);
    }

    /**
     *  This function validates the user selections
     */
    public boolean onOkPreTask()
    {
        final boolean disabled = false;
        boolean bValid = true;
        // setEnabled is called with 7 and false before validation, and with 3 and true when
        // validation fails; the result is returned to the base dialog.
        setEnabled(7, disabled);
        // Returns false after showing an error box when the name or category check fails;
        // otherwise it pushes each dirty tab into the model and returns true.
        bValid = _initiateValidation();
        if (!bValid)
        {
            setEnabled(3, true);
        }
        return bValid;
    }

    /**
     * Checks whether the current template is dirty or not, by checking
     * if the current template state is different from the one previously
     * stored
     * 
     *  @return boolean true if the template is dirty
     */
    private boolean _isTemplateDirty()
    {
        boolean isDirty = false;

        boolean customRspnsTabDirty = false;
        // Custom tabs are asked for their live dirty state, while the built-in pages count only
        // through the flags latched in _initiateValidation. For example, editing only the email
        // tab sets _emailPageDirty during the pre-task, which makes this method return true.
        for (Iterator itr = _customRspnsList.listIterator(); itr.hasNext();)
        {
            CustomResponseTab customTab = (CustomResponseTab) itr.next();
            if (customTab.isPageDirty())
            {
                customRspnsTabDirty = true;
                break;
            }
        }
        if (_isCustomResponseDeleted || _generalPageDirty || _emailPageDirty
                || _pagingPageDirty || _snmpPageDirty || _phonePageDirty 
                || _connectHomePageDirty || customRspnsTabDirty)
        {
            isDirty = true;
        }
        return isDirty;
    }

    /**
     * Responds to the OK button click
     */
    public void onOkTask()
    {
        // The change-event flag is cleared first and set to true again only when a commit happens.
        setChangeEventFlag(false);
        // Commits when the template is dirty and no tab reports an error, or when a type 3
        // template is confirmed before any Apply. Because of short-circuiting,
        // _validateErrorMessage and its error box run only when the template is dirty. Example: a
        // type 3 template with no edits and no Apply fails the first branch but passes the second,
        // so it is committed.
        if ((_isTemplateDirty() && _validateErrorMessage())
                || (false == _isApplyClicked && _isHandleTemplateOfTypeBasedOn()))
        {
            _commitChanges();
            setChangeEventFlag(true);
        }
    }

    /**
     * Runs after onOkTask. A single main tab that is not dirty is enough to clean up and return
     * true. Custom, phone and connect-home tabs are not checked here.
     */
    public boolean onOkTaskFinished()
    {
        setEnabled(3, true);
        // If all of the main tabs are still dirty, retain the dialog
        // display by returning false.
        if (_tabGeneral.isPageDirty() && _tabEmail.isPageDirty()
                && _tabPaging.isPageDirty() && _tabSnmp.isPageDirty())
        {
            return false;
        }
        _cleanUp();
        return true;
    }

    /**
     * This function validates the user selections
     */
    private boolean validateUserSelections()
    {
        JNfxResourceManager resources = _data.getResources();
        //Check for name uniqueness unless the template type is 1.
        if ((_data.getHandleTemplateType() != 1) )
        {
            // Example: a type 3 copy that keeps an existing template's name fails this check, and
            // its name fills the first argument of the duplicate-name pattern.
            if (!_tabGeneral.isTemplateNameValid())
            {
                String templateName = _tabGeneral.getTemplateName();
                String str = resources.getString("ERR_DUPLICATE_NAME_STR2");
                MessageFormat duplName = new MessageFormat(str);
                String strMsg = duplName.format(new Object[] { templateName });
                // Show Error message
                JNfxMessageBox.showErrorMessage(strMsg, resources
                        .getString("ERR_CREATEING_TEMPLATE_TITLE"));
                return false;
            }
        }
        // Fails only when the explicit radio button is not selected and no event category is
        // chosen. Each check returns on its first failure, so at most one error box is shown.
        if ((false == _tabGeneral.isRadioButtonExplicitSelected())
                && (false == _tabGeneral.isAtleastOneEventCategorySelected()))
        {
            String errmsg = resources
                    .getString("MSG_NO_EVENT_CATEGORY_SELECTED_ERROR_STR");
            JNfxMessageBox.showErrorMessage(errmsg, resources
                    .getString("NO_EVENT_CATEGORY_SELECTED_TITLE"));
            return false;
        }
        return true;
    }

    /**
     *  This function performs pre processing tasks related to apply button
     */
    public boolean onApplyPreTask()
    {
        // Follows the same steps as onOkPreTask.
        final boolean disabled = false;
        boolean bValid = true;
        setEnabled(7, disabled);
        bValid = _initiateValidation();
        if (!bValid)
        {
            setEnabled(3, true);
        }
        return bValid;
    }

    /**
     *  This function responds to the Apply button click
     */
    public void onApplyTask()
    {
        setChangeEventFlag(false);
        // The operands are in the reverse order from onOkTask. A type 3 template commits on every
        // Apply, whatever _isApplyClicked holds, and then skips _validateErrorMessage.
        if (_isHandleTemplateOfTypeBasedOn()
                || (_isTemplateDirty() && _validateErrorMessage()))
        {
            _commitChanges();
            setChangeEventFlag(true);
        }

    }

    /**
     *  This function responds after the Apply button click processing task is finished
     */
    public boolean onApplyTaskFinished()
    {
        setEnabled(3, true);
        // Records that Apply ran, so a later OK commits a type 3 template only if it is dirty.
        _isApplyClicked = true;

        // Reset the dirty flags unless all of the main tabs are still dirty.
        if (!_tabGeneral.isPageDirty() || !_tabEmail.isPageDirty()
                || !_tabPaging.isPageDirty() || !_tabSnmp.isPageDirty())
        {
            _cleanUp();
        }
        return true;
    }

    /**
     * Resets only the latched flags; custom tabs keep their own dirty state, which
     * _isTemplateDirty asks for directly.
     */
    private void _cleanUp()
    {
        _generalPageDirty = false;
        _emailPageDirty = false;
        _pagingPageDirty = false;
        _snmpPageDirty = false;
        _phonePageDirty = false;
        _connectHomePageDirty = false;
        _isCustomResponseDeleted = false;
    }

    /**
     *  This function validates the error message
     */
    private boolean _validateErrorMessage()
    {
        // Collects one line per failing tab. A built-in page contributes only when its latched
        // flag is set and its trimmed error is not empty. Example: if the email tab's error is
        // "bad address" and the paging tab has none, the email title, ": " and "bad address" plus
        // a newline form the whole text.
        StringBuffer error_msg = new StringBuffer();
        JNfxResourceManager resources = _data.getResources();

        String itemError = null;
        if (_generalPageDirty)
        {
            itemError = _tabGeneral.getErrorMsg().trim();
            if (itemError.length() != 0)
            {
                error_msg.append(resources.getString("GENERAL_TAB_TITLE")
                        + colonSpace + itemError + newLine);
            }
        }
        if (_emailPageDirty)
        {
            itemError = _tabEmail.getErrorMsg().trim();
            if (itemError.length() != 0)
            {
                error_msg.append(resources.getString("EMAIL_TAB_TITLE")
                        + colonSpace + itemError + newLine);
            }
        }
        if (_pagingPageDirty)
        {
            itemError = _tabPaging.getErrorMsg().trim();
            if (itemError.length() != 0)
            {
                error_msg.append(resources.getString("PAGING_TAB_TITLE")
                        + colonSpace + itemError + newLine);
            }
        }
        if (_snmpPageDirty)
        {
            itemError = _tabSnmp.getErrorMsg().trim();
            if (itemError.length() != 0)
            {
                error_msg.append(resources.getString("SNMP_TAB_TITLE")
                        + colonSpace + itemError + newLine);
            }
        }
        //Only for engineering mode
        if(_engrMode)
        {
            // In engineering mode the phone and connect-home tabs are checked through isSelected,
            // not through their dirty flags.
            if (_tabPhone.isSelected())
            {
                itemError = _tabPhone.getErrorMsg().trim();
                if (itemError.length() != 0)
                {
                    error_msg.append(resources
                            .getString("EMC_PHONE_HOME_TAB_TITLE")
                            + colonSpace + itemError + newLine);
                }
            }
            if (_tabConnectHome.isSelected()) 
            {
                itemError = _tabConnectHome.getErrorMsg().trim();
                if (itemError.length() != 0)
                {
                    error_msg.append(resources
                            .getString("EMC_CONNECT_HOME_TAB_TITLE")
                            + colonSpace + itemError + newLine);
                }
            }
        }
        
        // The SNMP conflict text comes from the separate EventMonitorRsc bundle and is appended
        // with no tab title or newline.
        JNfxResourceManager NavResources = new JNfxResourceManager(
                "EventMonitorRsc");
        if (SNMPCompoundConflict())
            error_msg.append(NavResources.getString("ERR_SNMP_CONFLICT"));

        // Any collected text blocks the commit: the message is shown with the prefix, the cursor
        // is reset to the default, and false is returned.
        if (error_msg.length() != 0)
        {
            JNfxMessageBox.showErrorMessage(resources
                    .getString("PREFIX_ERROR_MSG")
                    + error_msg, NavResources.getString("CREATE_TEMPLATE_TITLE"));
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return false;
        }
        return true;
    }

    /**
     *  This function updates the template data model for the dirty pages
     */    
    private boolean _initiateValidation()
    {
        boolean isValid = true;

        // Returns before touching the model when the checks fail, so no flag is latched and no tab
        // data is copied.
        if (!validateUserSelections())
        {
            return false;
        }

        // Each dirty tab latches its flag and pushes its fields into the model. The flags stay
        // true until _cleanUp.
        if (_tabGeneral.isPageDirty())
        {
            _generalPageDirty = true;
            _tabGeneral.updateDataModel();
        }
        if (_tabEmail.isPageDirty())
        {
            _emailPageDirty = true;
            _tabEmail.updateDataModel();
        }
        if (_tabPaging.isPageDirty())
        {
            _pagingPageDirty = true;
            _tabPaging.updateDataModel();
        }
        if (_tabSnmp.isPageDirty())
        {
            _snmpPageDirty = true;
            _tabSnmp.updateDataModel();
        }

        // Only the phone and connect-home tabs get this treatment in engineering mode; the
        // email-home tab and the custom tabs are not updated here, and the custom tabs are written
        // during _commitChanges.
        if (_engrMode)
        {
            if (_tabPhone.isPageDirty())
            {
                _phonePageDirty = true;
                _tabPhone.updateDataModel();
            }
            if (_tabConnectHome.isPageDirty())
            {
                _connectHomePageDirty = true;
                _tabConnectHome.updateDataModel();
            }
        }

        return isValid;
    }
    
    
    /**
     * Returns true if the SNMP response is selected while the template
     * is set to single notification.
     */
    private boolean SNMPCompoundConflict()
    {
        // Uses the SNMP tab's selected state together with the model's single-notification
        // setting.
        return _tabSnmp.isSelected() && _data.isSingleNotification();
    }


    /**
     *  This function updates the data model
     */
    private void _commitChanges()
    {
        // For type 3 the general tab is pushed into the model again, whether or not it is dirty.
        if (_isHandleTemplateOfTypeBasedOn())
        {
            _tabGeneral.updateDataModel();
        }

        // Clears all responses from the model, then calls updateDataModel only on the custom tabs
        // still in the list, so a removed tab is not written back.
        _data.removeAllRspns();
        int size = _customRspnsList.size();
        for (int i = 0; i < size; i++)
        {
            CustomResponseTab custTab = (CustomResponseTab) _customRspnsList
                    .get(i);
            if (custTab != null)
            {
                custTab.updateDataModel();
            }
        }

        // Handle type 1 sets the model's confirm state to false before saving.
        if (_data.getHandleTemplateType() == 1) {
            _data.setConfirmState(false);
        }

        String phoneTo = "";
        EmData phoneTabData, ConnectHomeData = null;
        boolean bConnectPhone=false;
        // In engineering mode, for a profile that is not pre-17: if the phone tab has a
        // destination and connect-home is set to use the modem, a warning is shown and the
        // connect-home model has both its modem and connect-home settings turned off before the
        // save. Example: a non-empty phoneTo with the modem on ends with both flags false.
        if (_engrMode)
        {
            //_tabPhone will be here only for EngineeringMode
            if (!_data.profileContainsPre17())
            {
                phoneTabData = (EmData) _tabPhone.getDataModel();
                phoneTo = phoneTabData.getPhoneTo();
                ConnectHomeData = (EmData) _tabConnectHome.getDataModel();
                bConnectPhone = ConnectHomeData.getPhoneUseModem();
                if (phoneTo.length() > 0 && bConnectPhone)
                {
                    JNfxResourceManager resources = _data.getResources();
                    String str = resources.getString("WARNING_MSG_TEMPLATE_SAVE");
                    JNfxMessageBox.showMessage(str,resources.getString("TEMPLATE_DLG_TITLE"));
                    ConnectHomeData.setPhoneUseModem(false);
                    ConnectHomeData.setEMCConnectHome(false);
                }
            }
        }

        // Shows the wait cursor only around saveData.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean success = _data.saveData();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        // After a successful save the general tab's profile name field is disabled; a failed save
        // leaves it editable.
        if(true == success) {
            _tabGeneral.disableProfileNameField();
        }
    }

    /**
     * This method adds a custom Tab
     * 
     * @param tabName
     *            name of the custom tab
     * 
     * @return whether the tab was added successfully
     */
    public boolean addCustomTab(String tabName)
    {
        // Rejects any name that indexOfTab finds among the dialog's tabs, which includes the
        // built-in tab titles.
        if (containsCustomResponse(tabName))
        {
            return false;
        }
        CustomResponseTab customRspnsTab = new CustomResponseTab(_data);
        addTab(customRspnsTab, tabName);
        setupTab(customRspnsTab, tabName);
        customRspnsTab.setTabContainer(this);
        // Appended last, which keeps the list in the same order as the tabs.
        _customRspnsList.add(customRspnsTab);
        return true;
    }

    /**
     * This method removes a custom Tab
     * 
     * @param tabName
     *            name of the custom tab
     * 
     * @return whether the tab was removed successfully
     */
    public boolean removeCustomTab(String tabName)
    {
        boolean isRemoved = false;
        // Removal needs both a custom tab whose title matches while ignoring case and a tab index
        // found by indexOfTab. On success the deleted flag makes the next OK or Apply count as
        // dirty.
        CustomResponseTab tab = getCustomRspnsByName(tabName);
        if (tab != null)
        {
            int tabIndex = indexOfTab(tabName);
            if (tabIndex >= 0)
            {
                removeTab(tabIndex);
                _customRspnsList.remove(tab);
                _isCustomResponseDeleted = true;
                return true;
            }
        }

        return isRemoved;
    }

    /**
     * This method returns a reference to the CustomResponseTab based on the
     * name of the tab.
     * 
     * @param tabName
     *            name of the custom tab
     * 
     * @return the CustomResponseTab
     */
    public CustomResponseTab getCustomRspnsByName(String tabName)
    {
        String strSavedTabName = "";
        CustomResponseTab isRemoved = null;
        int size = _customRspnsList.size();
        // Returns the first custom tab whose title matches the name while ignoring case, or null
        // when none matches; the local isRemoved holds the found tab.
        for (int i = 0; i < size; i++)
        {
            CustomResponseTab tab = (CustomResponseTab) _customRspnsList.get(i);
            // Compare the tab title ignoring case
            strSavedTabName = tab.getTitle();
            if (strSavedTabName.compareToIgnoreCase(tabName) == 0)
            {
                isRemoved = tab;
                break;
            }
        }
        return isRemoved;
    }

    /**
     * Checks whether a tab with the given name exists.
     * 
     * @param tabName
     *            name of the tab
     * @return true if the tab exists
     */
    public boolean containsCustomResponse(String tabName)
    {
        int tabIndex = indexOfTab(tabName);
        if (tabIndex < 0)
        {
            return false;
        }
        return true;
    }
    
    /**
     * Shows help for the currently selected tab.
     */
    public void onHelp()
    {

        JNfxResourceManager resources =  _data.getResources();
        int selectedIndex = getTopTab(0);

        // Resolves the index by comparing it with the index of each localized title; when no tab
        // is found, a message goes to standard error and no help is shown.
        EmAbstractTab currentTab = _getTabByIndex(selectedIndex);

        if (currentTab == null)
        {
            System.err.println("EmTemplateDlg: Unable to find context for help.");
            return;
        }
        JNfxHelp help = JNfxHelp.getInstance();
        if (help != null)
            help.showHelpForComponent(currentTab);
        else
            System.err.println("EmTemplateDlg: Unable to launch Help Manager.");
    }
    
    /**
     * Runs for each newly selected index: it refreshes the connect-home display on every visit,
     * then treats the tab's help ID as a resource key and sets the F1 link to the value.
     */
    public void onTabSelected(int index)
    {
        String id="";
        JNfxResourceManager resources =  _data.getResources();

        EmAbstractTab activeTab = _getTabByIndex(index);
        if (activeTab == null)
        {
            System.err.println("EmTemplateDlg: Could not initialize help.");
            return;
        }
        if(activeTab.equals(_tabConnectHome)){
            _tabConnectHome.updateDisplay();
        }
        id = activeTab.getHelpID();
        id = resources.getString(id);
        // A missing resource value is reported on standard output, and the F1 link is left as it
        // was.
        if(id != null)
          this.setF1HelpLink(id);
        else
            System.out.println("EmTemplateDlg: Could not initialize help.");
    }
    
    private EmAbstractTab _getTabByIndex(int index)
    {
        JNfxResourceManager resources =  _data.getResources();
        
        EmAbstractTab currentTab = null;
        // Tries each built-in title in turn and stops at the first whose tab index equals the
        // given index.
        if (index == indexOfTab(resources.getString("GENERAL_TAB_TITLE")))
        {
            currentTab = _tabGeneral;
        }
        else if (index == indexOfTab(resources.getString("EMAIL_TAB_TITLE")))
        {
            currentTab = _tabEmail;
        }
        else if (index == indexOfTab(resources.getString("PAGING_TAB_TITLE")))
        {
            currentTab = _tabPaging;
        }
        else if (index == indexOfTab(resources.getString("SNMP_TAB_TITLE")))
        {
            currentTab = _tabSnmp;
        }
        else if (index == indexOfTab(resources.getString("EMC_PHONE_HOME_TAB_TITLE")))
        {
            // Makes the same legacy check as jbInit, so this query runs again on each tab
            // selection and each help request.
            if(!_isLegacySytem())
                currentTab = _emcEmailHomeTab;
            else
                currentTab = _tabPhone;
        }
        else if (index == indexOfTab(resources.getString("EMC_CONNECT_HOME_TAB_TITLE")))
        {
            currentTab = _tabConnectHome;
        }
        else if (_customRspnsList != null
                && _customRspnsList.size() > 0)
        {
            currentTab = (EmAbstractTab) _customRspnsList.get(0);
        }
        return currentTab;
    }
    
    /*
     * This function checks if the dialog is for creating a based on template
     * false - this dialog is for Editing/change the template
     * true - this dialog is for creating a based on template
     * return boolean
     */
    private boolean _isHandleTemplateOfTypeBasedOn()
    {
        // True only for handle type 3.
        boolean result = false;
        if (_data.getHandleTemplateType() == 3)
        {
            result = true;
        }
        return result;
    }

    private boolean _isLegacySytem(){
        INaviObject subsystemScope = NaviScope.getSelectedSubsystemScope();
        // When no subsystem is selected, the system is treated as not legacy.
        if (subsystemScope == null) {
            return false;
        }
        ICimomCluster cimClu = subsystemScope.getInstanceName().getCimomCluster();
        INaviValue[] instances = null;
        
        try
        {
            // Asks the subsystem's CIM cluster for NaviESRS_Configurator instances: finding any
            // means not legacy, and finding none means legacy.
            instances = CIMAPI.getInstance()
                    .enumerateInstances("NaviESRS_Configurator", null, cimClu);
            
        }
        catch (NaviAPIException e1)
        {
            // The failure is only printed, and the code goes on with instances still null.
            e1.printStackTrace();
        }
        
        INaviObject[] ESRSConfObj = CIMAPI.NaviValuesToNaviObjects(instances);

        if (ESRSConfObj != null && ESRSConfObj.length > 0){
            return false;
        }
        else
            return true;
    }

}
