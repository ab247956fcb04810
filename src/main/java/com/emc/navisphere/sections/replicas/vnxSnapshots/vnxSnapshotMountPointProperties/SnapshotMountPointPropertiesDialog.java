/*
 * Shows and edits the properties of one snapshot mount point (an EV_SnapLU object) as a tabbed
 * dialog. The constructor stores the object and resolves its subsystem. initialize() then
 * refreshes the object's properties into a wrapper, builds five fixed tabs, and adds a migration
 * tab when the array supports LUN migration and a qualifying session exists. Last, it sends all
 * observer registrations as one background batch. Observer callbacks arrive in update(), which
 * refreshes pages, closes the dialog on removal, or adopts and drops migration sessions. OK and
 * Apply validate the changes, confirm them with the user, apply them through the general page and
 * the migration rate, and report any errors.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotMountPointProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.plugins.manager.LUNMigration.LUNMigrationUtility;
import com.emc.navisphere.gui.plugins.utilities.LunUtility;
import com.emc.navisphere.gui.plugins.utilities.ObserverManager;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_SnapLU;
import com.emc.navisphere.gui.wrappers.JEV_SnapLUFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSession;
import com.emc.navisphere.gui.wrappers.JNavi_LUNMigrationSessionFactory;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Vector;

public class SnapshotMountPointPropertiesDialog extends FxTabbedDialogView
        implements INaviObserver,INaviTopLevelObjectListener {

    /**
     * Resource bundle name loaded into bundle by the public constructor; it supplies tab labels,
     * help names, the title pattern and the save and confirmation messages.
     */
    protected static String rscMgr =
        "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";
    protected FxResourceBundle bundle                      = null;
    protected FxResourceBundle migrationBundle             = null;
    protected FxResourceBundle folderBundle                = null;
    protected SnapshotMountPointPropertiesGeneralPage generalTab              = null;
    protected SnapshotMountPointPropertiesSnapshotsPage      snapshotsTab         = null;
    protected SnapshotMountPointPropertiesStatisticsPage     statisticsTab        = null;
    protected SnapshotMountPointPropertiesServersPage        serversTab           = null;
    protected SnapshotMountPointPropertiesFoldersPage        foldersTab           = null;
    protected SnapshotMountPointPropertiesMigrationPage  migrationTab         = null;
    /**
     * The raw object the dialog was opened for; snapshotMountPoint is the wrapper built from it by
     * updateProperties, and it stays null unless the object's class is EV_SnapLU.
     */
    protected INaviObject                            snapshotMountPointObject                 = null;
    protected JEV_SnapLU                                snapshotMountPoint                    = null;
    /**
     * Resolved once in the constructor; it is the target of the removal observer, the first
     * argument of the title and the object polled after a successful apply.
     */
    protected INaviObject                            subSystemObj         = null;
    /**
     * Last state read through LunUtility.getLunState, starting at -1 until updateProperties runs
     * and refreshed on every EV_SnapLU property notification.
     */
    protected int                                    iLunState            = -1;
    /**
     * Migration state: the feature is looked up only for a non-null subsystem, the session is the
     * one whose source is this LU, wDestLU is that session's first destination, and wLU is this
     * mount point wrapped as a LU so its WWN can be matched against new sessions.
     */
    protected JNavi_LUNMigrationFeature               wFeature             = null;
    protected JNavi_LUNMigrationSession               wSession             = null;
    protected JEV_LU                                    wDestLU              = null;
    protected JEV_LU                                    wLU                  = null;
    protected TopLevelObjectManager                  topMgr               = null;
    protected ObserverManager                        observerManager      = null;
    /**
     * Set only by handleMigration; it gates creation of wLU, the migration tab and the three
     * migration observer requests.
     */
    protected boolean                                isLUNMigrationSupported = false;

    /**
     * Cached formatted title; getTitle leaves it null when formatting fails, so the next call
     * retries.
     */
    private  String                                  _strLunDlgTitle      = null;

    protected IFxCoreLogger                           logger               = null;
  
	protected boolean                                canClose             = true;

    protected boolean                                engMode              = false;

    /**
     * Index of the last tab reported to onTabSelected, read by onHelpButton to pick the component
     * to show help for.
     */
    private int                  _selectedIndex         = 0;
    /**
     * These indices follow the order of the addTab calls in addTabs. A migration tab, when added,
     * lands at index 5, which has no constant here.
     */
    public final int GENERAL_TAB = 0;
    public final int STATISTICS_TAB = 1;
    public final int HOSTS_TAB = 2;
    public final int FOLDERS_TAB = 3;
    public final int SNAPSHOTS_TAB = 4;

    /**
     * Public entry point: it records the object, creates the logger, resolves the subsystem and
     * loads the main bundle. The other bundles and the tabs wait for initialize().
     */
    public SnapshotMountPointPropertiesDialog(INaviObject SnapshotMountPointObject)
    {
        snapshotMountPointObject = SnapshotMountPointObject;
        logger = FxCoreLogManager.getCoreLogger (getClass().getName());
        subSystemObj = LunUtility.getSubsystemforLun(snapshotMountPointObject);
        bundle     = FxResourceBundle.getBundle(rscMgr);
        setViewObject(SnapshotMountPointObject);
    }

    /**
     * Leaves every field at its default, including bundle, logger and subSystemObj.
     */
    protected SnapshotMountPointPropertiesDialog()
    {
    }

    /**
     * Order matters: updateProperties must run before addTabs because the general and snapshots
     * pages receive the snapshotMountPoint wrapper. handleMigration runs after addTabs so the
     * migration tab is appended after the five fixed tabs. registerObservers comes last because it
     * reads wFeature and wSession.
     */
    @Override
    public void initialize()
    {
        // get resource bundles
         migrationBundle     = FxResourceBundle.getBundle(
                                    "LUNMigrationPropertyTab"); 
         folderBundle        = FxResourceBundle.getBundle(
                                    "FolderProperties"); 
        
        // Read before addTabs so the statistics page gets the current mode when it is built.
        engMode = super.getEngineeringMode();
        setPreferredSize(new Dimension(620, 620));
        updateProperties();
        addTabs();
        handleMigration();
        super.initialize();
        // Building the tabs can mark the dialog modified, so the state is cleared once everything
        // is in place.
        setModified(false);
        registerObservers();
    }

    /**
     * The order of the addTab calls fixes the tab indices used by the *_TAB constants,
     * onTabSelected and onHelpButton. Only the statistics, servers and folders pages are activated
     * here.
     */
    protected void addTabs()
    {
        generalTab = new SnapshotMountPointPropertiesGeneralPage(this,
                snapshotMountPointObject, snapshotMountPoint);
        statisticsTab = new SnapshotMountPointPropertiesStatisticsPage(this,
                        snapshotMountPointObject);
        statisticsTab.onSetActive();
        statisticsTab.setEngineeringMode(engMode);
        serversTab = new SnapshotMountPointPropertiesServersPage(this,
                snapshotMountPointObject);
        serversTab.onSetActive();
        foldersTab = new SnapshotMountPointPropertiesFoldersPage();
        // The folders page gets the mount point and the subsystem, with null passed for the middle
        // argument.
        foldersTab.setObject( snapshotMountPointObject, null, subSystemObj);
        foldersTab.onSetActive();
        snapshotsTab = new SnapshotMountPointPropertiesSnapshotsPage(this,
                snapshotMountPointObject, subSystemObj, 
                    snapshotMountPoint);

        addTab(bundle.getString("SNAPSHOT_MOUNT_POINT_PROPERTIES_GENERAL_TAB"), generalTab);
        addTab(bundle.getString("SNAPSHOT_MOUNT_POINT_PROPERTIES_STATISTICS_TAB"), statisticsTab);
        addTab(bundle.getString("SNAPSHOT_MOUNT_POINT_PROPERTIES_HOSTS_TAB"),serversTab);
        addTab(bundle.getString("SNAPSHOT_MOUNT_POINT_PROPERTIES_FOLDERS_TAB"),foldersTab);
        addTab(bundle.getString("SNAPSHOT_MOUNT_POINT_PROPERTIES_SNAPSHOTS_TAB"), snapshotsTab);
            }

    // registers help depending on the selected tab
    public void onTabSelected(int iTabIndex)
    {
         JNfxHelp Help = null;
        Object     compCurrent = null;
        String strHelpName = null;
        
        _selectedIndex = iTabIndex;
        // Each known index maps to a page and a help key. Any other index, such as 5 for the
        // migration tab, leaves strHelpName null, so the help registration below is skipped with
        // an error log, while the tab is still selected.
        switch (iTabIndex)
        {
            case GENERAL_TAB:
                compCurrent = generalTab;
                strHelpName = bundle.getString("VNXSNAPSHOT_MOUNTPOINT_PROPERTIES_GENERALTAB_HELP");
                break;
            case STATISTICS_TAB:
                strHelpName = bundle.getString("VNXSNAPSHOT_MOUNTPOINT_PROPERTIES_STATISTICSTAB_HELP");
                compCurrent = statisticsTab;
                break;
             case HOSTS_TAB:
                strHelpName = bundle.getString("VNXSNAPSHOT_MOUNTPOINT_PROPERTIES_HOSTTAB_HELP");

                 compCurrent = serversTab;
                break;
            case FOLDERS_TAB:
                strHelpName = bundle.getString("VNXSNAPSHOT_MOUNTPOINT_PROPERTIES_FOLDERTAB_HELP");

                compCurrent = foldersTab;
                break; 
            case SNAPSHOTS_TAB:
                strHelpName = bundle.getString("VNXSNAPSHOT_MOUNTPOINT_PROPERTIES_SNAPSHOTTAB_HELP");
                compCurrent = snapshotsTab;
                break;            
            default:
                logger.error("Unknown Tab", "SnapshotPropertiesDialog", "onTabSelected()");
                break;
        }

        Help = JNfxHelp.getInstance();
        if (Help == null || strHelpName == null)
        {
            logger.error("Could not register for help");
        }
        else
        {
            Help.registerComponent((Component) compCurrent, strHelpName );
        }
        super.setSelectedIndex(iTabIndex);
    }

    /**
     * Runs once from initialize. A failure while looking up the feature is logged and leaves
     * migration unsupported, so no migration tab or observers are added.
     */
    protected void handleMigration()
    {
        // check if the array supports migration
        try
        {
            if (subSystemObj != null)
            {
                wFeature = LUNMigrationUtility.getLUNMigrationFeature(
                        subSystemObj);
                if (wFeature != null)
                    isLUNMigrationSupported = wFeature.IsSupported();
            }
        }
        catch (Exception e)
        {
            logger.error("caught exception " + e.getMessage(),
                    "SnapshotMountPointPropertiesDialog", "handleMigration");
        }

        if (isLUNMigrationSupported)
        {
            // Created only when migration is supported; update() later compares this wrapper's WWN
            // with each new session's source WWN.
            wLU = JEV_LUFactory.Create(snapshotMountPointObject,true);
            // Only the first session that has this LU as its source is used; null asks for no
            // specific properties.
            JNavi_LUNMigrationSession[] sessions =
                wLU.Navi_LUNMigrationSessionHasSourceLU(null);
            if (sessions != null && sessions.length > 0)
            {
                wSession = sessions[0];
                if (wSession != null)
                {
                    JEV_LU[] arrDestLU  =  wSession.Navi_LUNMigrationSessionHasDestinationLU(
                            new String[] {"Name", "LUNumber", "Capacity",
                                    "OriginatorID"});
                    if (arrDestLU != null && arrDestLU.length > 0)
                        wDestLU = arrDestLU[0];
                    if(wSession != null)
                    {
                        // If OriginatorID() throws, the value stays -1, which is not 4, so the
                        // migration tab is still created.
                        long lOriginatorID = -1;
                        try
                        {
                              lOriginatorID = wSession.OriginatorID();
                        }
                        catch(Exception e1)
                        {
                            logger.exception(e1);
                        }
                        // Sessions whose originator ID is 4 get no migration tab here, and
                        // update() ignores them the same way on enter and leave.
                        if( lOriginatorID != 4L)
                        {
                            // Create the migration page
                            migrationTab = new SnapshotMountPointPropertiesMigrationPage(this);
                            if (null == migrationTab)
                                    return;
                                addTab(migrationBundle.getString("LUN_MIGRATION_PROPERTY_TAB_LABEL"),
                                        migrationTab);
                                // The page is bound to the session and destination only after it
                                // has been added as a tab.
                                migrationTab.setObjects (  snapshotMountPointObject, wSession,wDestLU );
                                migrationTab.onSetActive();
                        }
                    }
                }
            }
        }
    }
    /**
     * Every request is tied to one ObserverManager so deregisterObserver can remove them all with
     * one call. The observer type codes are listed above update(). Since subSystemObj is
     * dereferenced directly, this relies on the subsystem having been resolved.
     */
    protected void registerObservers()
    {
        if (topMgr != null)
        {
            try
            {
                topMgr.addTopLevelObjectListener ( "EV_Subsystem", this );

            }
            catch(Exception e)
            {
                logger.exception (e);
            }
        }
        observerManager = new ObserverManager();
        BatchObserverRequest breq = new BatchObserverRequest();
        // Type 3 on the subsystem for EV_SnapLU objects; update() closes the dialog when the
        // removed object is this mount point.
        breq.addRequest( new ObserverRequest( subSystemObj.getInstanceName(),
            "EV_SnapLU",
            this,
            3,
            observerManager ) );

        // get Properties
        String [] Properties = new String[12];
        Properties[0] = "Name";
        Properties[1] = "CurrentState";
        Properties[2] = "InfoStatus";
        Properties[3] = "OpsType";
        Properties[4] = "ConsumedSize";
        Properties[5] = "IsAutoAssignEnabled";
        Properties[6] = "CurrentOwner";
        Properties[7] = "DefaultOwner";
        Properties[8] = "Capacity" ;
        Properties[9] = "HarvestPriority";
        Properties[10] = "IsAdvsnapAttachedAllowed";
        Properties[11] = "SnapCount";
        breq.addRequest( new ObserverRequest( snapshotMountPointObject.getInstanceName(),
            ObserverRequest.getProperties(Properties),
            this,
            1,
            observerManager ) );
        if(isLUNMigrationSupported )
        {
            // Types 5 and 6 watch sessions entering and leaving the feature's
            // Navi_LUNMigrationSession relationship, letting update() adopt or drop a session
            // after the dialog is open.
            breq.addRequest( new ObserverRequest( wFeature.getInstanceName(),
                "Navi_LUNMigrationSession",
                this,
                5,
                observerManager ) );

            breq.addRequest( new ObserverRequest( wFeature.getInstanceName(),
                "Navi_LUNMigrationSession",
                this,
                6,
                observerManager ) );


            // The session property observer is requested only when handleMigration found a
            // session; sessions adopted later are registered directly in update().
            if( wSession != null )
            breq.addRequest(_getChangeMigrationObserverRequest() );

        }

        // Sent in the background, so notifications may arrive after initialize() has returned.
        breq.sendInBackground();

    }
    /**
     * Removes the subsystem listener when topMgr is set, and every observer registered through
     * observerManager, including any session observer added later in update().
     */
    protected void deregisterObserver()
    {
        if(null != topMgr)
        {
            topMgr.removeTopLevelObjectListener("EV_Subsystem",this);
        }
        if( observerManager != null)
         observerManager.deregisterAllObservers();
    }
    /**
     * Observers are removed before the references are nulled, so later callbacks do not reach
     * fields that are already null.
     */
    protected void _cleanUp()
    {
        deregisterObserver();
        deleteAllPages();

        snapshotMountPointObject = null;
        snapshotMountPoint = null;
        subSystemObj = null;
        logger           = null;
    }
    /**
     * Only the servers and migration pages get onClose; the other pages are not notified.
     */
    protected void deleteAllPages()
    {
        if (null != serversTab)
            serversTab.onClose();
        if (null != migrationTab)
            migrationTab.onClose();
    }
    
    
    /**
     * Lazily formats the title pattern with the subsystem name as argument 0 and the mount point
     * name as argument 1. A failure is logged and null is returned.
     */
    public String getTitle()
    {
        // Format the title with the array name and the mount point name.
        if (_strLunDlgTitle  == null)
        {
			 try
            {
					String strTitleFormat = bundle.getString("SNAPSHOT_MOUNT_POINT_PROPERTIES_DIALOG_TITLE");
                	_strLunDlgTitle = new MessageFormat(strTitleFormat).format(
                		new Object[] {
                    		subSystemObj.getPropertyValueByName("Name"),
                    		snapshotMountPointObject.getPropertyValueByName("Name")
                		});

            }
            catch(Exception e)
            {
                logger.exception("Exception occured in Snapshot Mount Point Properties dialog's initialize()",e);
            }
        }
		return _strLunDlgTitle;
    }

    /**
     * Used to check if the data in all the tabs is valid
     * @return true, if the data in all the tabs is vaild, false otherwise
     */
    private boolean _isTabsDataValid()
    {
        boolean isDataValid = generalTab.validatePage();
        if (isDataValid)
            isDataValid = snapshotsTab.validatePage();
        return isDataValid;
    }
    /**
     * Used to determine if data has been modified
     * @return a boolean value indicating if the data has been modified
     */
    private boolean _isDataModified()
    {
        boolean isDataModified = false;
        if (generalTab.getIsPageDirty() )
        {
            isDataModified = generalTab.isDataModified();
        }
        if (isDataModified == false)
        {
                if (null != migrationTab)
                isDataModified = migrationTab.isPageDirty();
        }
        return isDataModified;
    }
    /**
     * Used to confirm the modification made by the user, before applying it
     * @return the user's choice from the confirmation box, or -1 if there
     * is nothing to confirm
     * @throws NaviAPIException
     */
    private int _confirmModification() throws NaviAPIException
    {
        Vector vHardConfirmStrings = new Vector();

        // Get all the confirmation strings
        if (generalTab != null)
        {
            String confirmString = generalTab.getConfirmationString();
            if (confirmString != null && confirmString.length() > 0)
            {
                vHardConfirmStrings.add(confirmString);
            }
        }
        if (migrationTab != null )
        {
            if (migrationTab.isPageDirty() )
            {
                String confirmString = migrationTab.buildConfirmationString();
                if (confirmString != null && confirmString.length() > 0)
                {
                    vHardConfirmStrings.add(confirmString);
                }
            }
        }
        if (vHardConfirmStrings.isEmpty() == false)
        {
            String msg = MessageFormat.format(bundle.getString("CONFIRM_CHANGES_MSG"), vHardConfirmStrings.toArray());
            if (msg != null)
            {
                return JNfxMessageBox.showConfirmationMessage(msg, getTitle());
            }
        }
        return -1;
    }
    public void onHelpButton()
    {
        JNfxHelp Help = null;
        Object     compCurrent = null;

        // Falls back to the general page for any index outside the five constants, so help from
        // the migration tab shows the general page's help.
        switch (_selectedIndex)
        {
            case GENERAL_TAB:
                compCurrent = generalTab;
                break;
            case STATISTICS_TAB:
                compCurrent = statisticsTab;
                break;
            case HOSTS_TAB:
                compCurrent = serversTab;
                break;
            case FOLDERS_TAB:
                compCurrent = foldersTab;
                break;
            case SNAPSHOTS_TAB:
                compCurrent = snapshotsTab;
                break;
            default:
                compCurrent = generalTab;
                break;
        }

				Help = JNfxHelp.getInstance();
        if (Help != null && compCurrent != null)
        {
            Help.showHelpForComponent((Component) compCurrent);
        }
        else
        {
            logger.error("Unable to launch Help Manager: SnapshotPropertiesDialog::onHelpButton()");
        }
    }
    // 16: the user confirmed the changes
    public void onOkButton()
    {
        if (_isDataModified())
        {
            if (_isTabsDataValid())
            {
                try
                {
                    if (_confirmModification() == 16)
                    {
                        if (_applyChanges())
                            super.onOkButton();
                        else
                            setModified(true);
                    }
                }
                catch (NaviAPIException e)
                {
				    logger.exception(e);
                }
            }
            else
            {
                setModified(true);
            }
        }
        else
        {
            super.onOkButton();
        }
    }
    /**
     * onCancelButton handles the cancel button event.
     */
    public void onCancelButton()
    {
        super.onCancelButton();
    }

    /**
     * Always allows closing; canClose is not consulted.
     */
    public boolean onClose()
    {

        return true;
    }    /**
     * onApplyButton handles the apply button event. If data in any of the tabs
     * has been modifed and the user confirms, calls _applyChanges() and marks
     * the dialog as unmodified only when _applyChanges() returns true,
     * i.e., when it is successful
     **/
    public void onApplyButton()
    {
		if( _isDataModified() && _isTabsDataValid())
        {
            try
            {
               int decision = _confirmModification();
			   if (decision == 16)
               {
                    if (_applyChanges())
						setModified(false);
               }
			   else if (decision == 64)
	   			{
                 		setModified(true);
	   			}
            }
            catch (NaviAPIException e)
            {
                logger.exception(e);
            }
        }
	}
    /**
     * Returns an empty string on success, or when no error object comes back, so _applyChanges can
     * test length() alone. On success the feature is polled so observers see the new rate. On
     * failure it returns the error's reason, or the exception text.
     */
    private String _changeMigrationRate()
    {
        try
        {
            long NewRate = migrationTab.getNewRate();
            JNavi_Error err = wSession.ModifyMigrationSession(NewRate);
            if(err == null)
                return "";
            if(err.success())
            {
                wFeature.Poll(false);
                return "";
            }
            else
                return err.why();
        }
        catch(Exception e)
        {
            logger.error("Caught exception " + e.getMessage(),
                    "SnapshotMountPointPropertiesDialog", "_changeMigrationRate");
            return e.toString();
        }
    }
    /**
     * _applyChanges is used to apply changes done in the tabs, by calling the
     * respective apply methods of the tabs and handling the error messages
     * returned from them. Clears a tab's dirty state only if no error
     * message string has been returned from its apply method.
     * @return a boolean value which indicates if the data was applied without
     * any error, i.e, true, if the apply methods return no error
     */
    private boolean _applyChanges()
    {
        FxHourGlassService.setWaitCursor(true);
        boolean bIsApplySuccessful = false;
        boolean barrParameterPage  = true;
        boolean barrMigrationsPage = true;

        String strGeneralPage  = null;
        String strMigrationPage = null;

        Vector vErrors = new Vector();

        // The general page's apply runs unconditionally; a non-empty returned string counts as its
        // error message.
        strGeneralPage = generalTab.applyChanges();

        if (strGeneralPage != null && strGeneralPage.length() > 0)
        {
            vErrors.add(strGeneralPage);
            barrParameterPage = false;
        }
        if (null != migrationTab && migrationTab.hasUserModifiedMigrationRate())
        {
            strMigrationPage = _changeMigrationRate();
            if(strMigrationPage.length() > 0)
            {
                barrMigrationsPage = false;
                vErrors.add(strMigrationPage);
            }
            else
            {
                barrMigrationsPage = true;
            }
        }
         if (vErrors.isEmpty())
        {
            JNfxMessageBox.showMessage(bundle.getString("SNAPSHOT_MOUNT_POINT_PROPERTY_SAVE_SUCCESS"), getTitle());
        }
        else
        {
            MessageFormat msgFormat = null;
            String msg = null;
            String errMsgKey = "SNAPSHOT_MOUNT_POINT_PROPERTY_SAVE_ERROR_";
            // The message key is picked by error count and gets every error as a format argument.
            // Example: with both pages failing, vErrors holds two strings, so
            // SNAPSHOT_MOUNT_POINT_PROPERTY_SAVE_ERROR_2 is used, with the general error as {0}
            // and the migration error as {1}.
            switch(vErrors.size())
            {
                case 1:
                    msgFormat = new MessageFormat(bundle.getString(errMsgKey + "1"));
                    msg = msgFormat.format(vErrors.toArray());
                    break;
                case 2:
                    msgFormat = new MessageFormat(bundle.getString(errMsgKey + "2"));
                    msg = msgFormat.format(vErrors.toArray());
                    break;
                case 3:
                msgFormat = new MessageFormat(bundle.getString(errMsgKey + "3"));
                    msg = msgFormat.format(vErrors.toArray());
                    break;
            }
            JNfxMessageBox.showErrorMessage(msg, getTitle());
        }
        if (barrParameterPage) {
            generalTab.setIsPageDirty(false);
        }
        if (barrMigrationsPage && null != migrationTab ) {
            migrationTab.resetDirtyBit();
        }
        bIsApplySuccessful = barrParameterPage && barrMigrationsPage;

        if(bIsApplySuccessful)
        {
            try
            {
                // Polls the subsystem only after a full success, so observers push the applied
                // values back to the pages. Errors here are logged and do not change the returned
                // result.
                SubsystemInfo.pollSubsystem(subSystemObj);
                JNfxMessageHelper.postActionMessage(null);
              
            }
            catch (Exception e)
            {
                logger.exception(e);
            }
        }
        FxHourGlassService.setWaitCursor(false);
        return bIsApplySuccessful;
    }
	/**
	 * Additions of top-level objects need no action in this dialog.
	 */
	public void notifyObjectAdded(INaviObject object, String strMessage,
            IFxDomainScope scope)
    {
    }
    /**
     * Closes the dialog when the removed top-level object is this mount point's subsystem.
     */
    public void notifyObjectRemoved(INaviObject object, String strMessage,
            IFxDomainScope scope)
    {
        if(true == LunUtility.isEqual(subSystemObj,object))
        {
          closeWindow();
        }
    }

    /**
     * Cleans up before closing so observers are gone before the window closes.
     */
    public void closeWindow()
    {
        _cleanUp();
        close();



    }
    /**
     * Updates all the pages.
     * @throws NaviAPIException
     */


    private void _UpdateAllLUNPages() throws NaviAPIException
    {
        // Update all the pages.
        try
        {
               if(null != generalTab)
             {
                 generalTab.update();
             }
        }
        catch(Exception e)
        {
            logger.error("SnapshotMountPointPropertyDialog._UpdateAllLUNPages");
        }
    }
    // observer types: 1 = properties, 3 = removed object, 5 = enter relationship, 6 = leave relationship
    public void update( INaviObject naviObject,
                        INaviObject relatedObject,
                        CIMObserverProperty observerProperty)
    {
         try
         {
             if(naviObject == null)
                 return;

            if(observerProperty.getType() == 1 )
            {
                String strCimClassName = naviObject.getInstanceName().getClassName();
                if(strCimClassName.compareTo("EV_SnapLU")  == 0 )
                {

                    // Every EV_SnapLU property notification also refreshes the cached state.
                    int iNewState = LunUtility.getLunState(snapshotMountPointObject);
                    if(iLunState != iNewState)
                    {
                           iLunState = iNewState;
                    }

                    // A change to any property other than SnapCount updates the General page;
                    // SnapCount changes only repopulate the Snapshots page.
                    String [] changedProperties = observerProperty.getChangedProperties() ;
                    if(changedProperties != null)
                    {
                        // Entries are handled in order. Example: changes ["SnapCount","Name"]
                        // first repopulate the snapshots page for SnapCount, then update the
                        // general page for Name and return. A null array updates nothing.
                        for(int iindex =0; iindex < changedProperties.length ;iindex++)
                        {
                            if(changedProperties[iindex].compareTo("SnapCount") !=0)
                            {
                                _UpdateAllLUNPages();
                                return;
                            }
                            snapshotsTab.populateFields();
                        }

                    }
                    return;
                }
                else if(strCimClassName.compareTo("Navi_LUNMigrationSession")
                        == 0)
                {
                    // Property changes on the adopted session are forwarded to the migration page
                    // when it exists.
                    if(migrationTab != null)
                        migrationTab.update();
                }
                return;
            }
            else if(observerProperty.getType()  == 3)
             {
                // Close the dialog when this mount point is removed from the subsystem.
                if ((naviObject.equals(subSystemObj)) &&
                    (relatedObject != null) &&
                    relatedObject.classIsA("EV_SnapLU") &&
                    relatedObject.equals(snapshotMountPointObject))
                {
                     logger.debug( "Snapshot Mount Point removal was called.");
                     closeWindow();
                }
                return;
            }
            else if(observerProperty.getType()  == 5)
            {
                // Type 5 observers are registered only when migration is supported, the same
                // condition under which handleMigration created wLU.
                JNavi_LUNMigrationSession session =
                    JNavi_LUNMigrationSessionFactory.Create(relatedObject,true);
                if (session == null ) 
                {
                    logger.error("Invalid object detected in ENTER RELATIONSHIP observer");
                    return;
                }
                if( session.SourceWWN().compareTo( wLU.WWN())
                                    == 0)
                {
                    if( session.OriginatorID() !=
                            4L)
                    {
                        // The new session replaces any earlier one, and its property observer is
                        // registered so later rate and progress changes reach the migration page.
                        wSession = session;
                        JEV_LU[] arrDestLU  =  wSession.Navi_LUNMigrationSessionHasDestinationLU(
                            new String[] { "Name", "LUNumber","Capacity","OriginatorID"});
                        if(arrDestLU != null && arrDestLU.length > 0)
                            wDestLU = arrDestLU[0] ;
                        observerManager.registerObserver(wSession.getInstanceName(),
                                _getChangeMigrationObserverRequest().getObserverProperty());
                        // Create the migration page if none exists yet, then point it at the new session
                        if (null == migrationTab)
                        {
                            migrationTab = new SnapshotMountPointPropertiesMigrationPage(this);
                            if (null == migrationTab)
                                     return;
                            addTab(migrationBundle.getString("LUN_MIGRATION_PROPERTY_TAB_LABEL"),
                                   migrationTab);
                        }
                          
                        // Binds the existing or newly added migration page to the adopted session
                        // and its destination.
                        migrationTab.setObjects (  snapshotMountPointObject, wSession,wDestLU );
                    }
                }
            }
            else if(observerProperty.getType()  == 6)
            {
                JNavi_LUNMigrationSession session =
                    JNavi_LUNMigrationSessionFactory.Create(relatedObject,true);
                if (session == null ) 
                {
                    logger.error("Invalid object detected in LEAVE RELATIONSHIP observer");
                    return;
                }
                if( session.SourceWWN().compareTo( wLU.WWN())
                        == 0)
                {
                    if( session.OriginatorID() !=
                            4L)
                    {
                        // Deregisters the property observer of the stored session, not of the
                        // leaving one. The migration tab stays, while wSession and wDestLU are
                        // cleared.
                        observerManager.deregisterObserver(wSession.getInstanceName(),
                                _getChangeMigrationObserverRequest().getObserverProperty());
                        JNfxMessageHelper.postActionMessage(null);
                        wSession = null;
                        wDestLU = null;
                    }
                }
                
            }
            else
            {
                return;
            }
         }
         catch(Exception e)
         {
           logger.exception(e);
         }
    }

    /**
     * Builds a type-1 request for four progress properties of wSession. It is used for the initial
     * batch and for registration and removal in update(), so wSession must be non-null when it is
     * called.
     */
    private ObserverRequest _getChangeMigrationObserverRequest()
    {
      String [] Properties = new String[4];


      Properties[0] = "MigrationSessionStatus";
      Properties[1] = "MigrationSessionPercentComplete";
      Properties[2] = "MigrationActualRate";
      Properties[3] = "MigrationSessionPriority";
      ObserverRequest observerReq =  new ObserverRequest( wSession.getInstanceName(),
        ObserverRequest.getProperties(Properties),
        this,
        1,
        observerManager ) ;
      return observerReq;
    }
    /**
     * Stores the new mode first, because the no-argument overload reads engMode.
     */
    public void onEngineeringMode(boolean wasSelected)
    {
        engMode = wasSelected;
        onEngineeringMode();
    }
    /**
     * Pushes engMode to the general, statistics, folders and migration pages; the servers and
     * snapshots pages do not receive it.
     */
    public void onEngineeringMode( )
    {
        try
        {
            if (null != generalTab)
            {
               generalTab.setEngineeringMode(engMode);
            }
            if (null != statisticsTab)
            {
               statisticsTab.setEngineeringMode(engMode);
            }
            if (null != foldersTab)
            {
               foldersTab.setEngineeringMode(engMode);
            }
            if (null != migrationTab)
            {
               migrationTab.setEngineeringMode(engMode);
            }
        }
        catch(Exception e)
        {
          logger.exception(e);
        }
    }

    /**
     * Refreshes the object with null as the argument, then records its state. The wrapper is built
     * only for EV_SnapLU objects and requests 37 properties covering identity, ownership, per-SP
     * performance counters, tiering and SnapCount.
     */
    protected void updateProperties()
    {
        if(snapshotMountPointObject != null)
        {
            snapshotMountPointObject.refreshProperties(null);
        }
        iLunState = LunUtility.getLunState(snapshotMountPointObject);

        // Get Property Values from subsystem
        if(snapshotMountPointObject != null && snapshotMountPointObject.getInstanceName().classIsA("EV_SnapLU"))
        {
            String[] properties = new String[37];
            properties[0] = "ObjectID";
            properties[1] = "CurrentState";
            properties[2] = "InfoStatus";
            properties[3] = "OpsType";
            properties[4] = "OpsState";
            properties[5] = "OpsPercentComplete";
            properties[6] = "RAIDType";
            properties[7] = "Capacity";
            properties[8] = "ConsumedSize";
            properties[9] = "AlignmentOffset";
            properties[10] = "AllocationOwner";
            properties[11] = "Name";
            properties[12] = "WWN";
            properties[13] = "LUType";
            properties[14] = "IsAutoAssignEnabled";
            properties[15] = "CurrentOwner";
            properties[16] = "DefaultOwner";

            properties[17] = "PerformanceTimestampSPA";
            properties[18] = "PerformanceTimestampSPB";
            properties[19] = "HostBlocksReadSPA";
            properties[20] = "HostBlocksReadSPB";
            properties[21] = "HostBlocksWrittenSPA";
            properties[22] = "HostBlocksWrittenSPB";
            properties[23] = "HostReadRequestsSPA";
            properties[24] = "HostReadRequestsSPB";
            properties[25] = "HostWriteRequestsSPA";
            properties[26] = "HostWriteRequestsSPB";
            properties[27] = "BusyTicksSPA";
            properties[28] = "BusyTicksSPB";
            properties[29] = "IdleTicksSPA";
            properties[30] = "IdleTicksSPB";
            properties[31] = "ExplicitTrespasses_SPA";
            properties[32] = "ExplicitTrespasses_SPB";
            properties[33] = "IsCompressed" ;
            properties[34] = "TierPlacementPreference";
            properties[35] = "AutoTieringPolicy";
            properties[36] = "SnapCount";
            snapshotMountPoint  = JEV_SnapLUFactory.Create(snapshotMountPointObject, properties);
        }
    }
    /**
     * Clears the view object that the public constructor set, after the superclass has
     * uninitialized.
     */
    @Override
    public void unInitialize()
    {
        super.unInitialize();
        setViewObject(null);        
        
    }
}
