/*
 * Drives the remote mirror menu actions: getDisplayEffectMask decides from the action key and the
 * selected objects whether each menu entry is shown, and performAction sends the same key to a
 * dialog, a per-mirror or per-image operation, or a mirror group operation. The per-mirror and
 * per-image operations ask the user through a _confirm method first. They then loop over the
 * selection and resolve parent and master subsystems through a BaseViewUtility. Each call runs on
 * the instance found on the master side, failures are gathered into index-aligned vectors for one
 * error report, and a change event is fired. Most polling after a success runs in
 * FxCoreSwingWorker tasks, which copy the instance fields their loop pass set. performAction
 * refreshes _subsystemList through _getSubsystemList before any helper that reads it.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroup;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorGroupFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSource;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorSourceFactory;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_PMSecondaryImage;
import com.emc.navisphere.gui.wrappers.JNavi_Rule;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JNavi_SecondaryMirrorImageFactory;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncMirrorSourceAuto;
import com.emc.navisphere.gui.wrappers.JNavi_SyncSecondaryMirrorImage;
import com.emc.navisphere.gui.wrappers.JRule_Feature;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Actions class for the Remote Mirror feature.
 */
public class RemoteMirrorActions extends JNfxAction {
    /**
     * Operation IDs handed to the confirmation and error-report helpers, where switches on them
     * pick resource strings; they are not the action keys parsed in getDisplayEffectMask.
     */
    private static final int MENU_ITEM_ID_ACTIVATE = 0;
    private static final int MENU_ITEM_ID_DEACTIVATE = 1;
    private static final int MENU_ITEM_ID_DESTROY_MIRROR = 2;
    private static final int MENU_ITEM_ID_SYNCHRONIZE = 3;
    private static final int MENU_ITEM_ID_PROMOTE = 4;
    private static final int MENU_ITEM_ID_REMOVE = 5;
    private static final int MENU_ITEM_ID_FRACTURE = 6;
    private static final int MENU_ITEM_ID_LOCALORFORCE_PROMOTE = 7; // used for error reporting only

    /**
     * IDs read only by _confirmGroupOperation; their values overlap the MENU_ITEM_ID values
     * numerically, so the two sets must never be mixed in one switch.
     */
    private static final int GROUP_FRACTURE     = 1;
    private static final int GROUP_SYNCHRONIZE = 2;
    private static final int GROUP_DESTROY      = 3;
    private static final int GROUP_PROMOTE       = 4;

    /**
     * Error codes from a failed Promote(0) on a periodic image; only these three make
     * _executePromote open PromoteMessageBox to offer a force or local promote.
     */
    private static final long K10_FAR_PROMOTE_EXISTING_IMAGE_UNREACHABLE = 1901232252L;
    private static final long K10_FAR_PROMOTE_EXISTING_PRIMARY_WILL_BE_OOS = 1901232253L;
    private static final long FAR_MVCLONES_PROMOTE_EXISTING_PRIMARY_REVERSE_SYNCING = 1901233892L;

    /**
     * These fields carry state from the action loops into their background pollers. Each worker
     * started from a loop copies the ones it reads when it is created, so it sees the values of
     * its own loop pass.
     */
    private JEV_Subsystem _pParentStorageSystem  = null;
    /**
     * Master subsystem of the mirror handled in the current loop pass, as returned by
     * GetMasterStorageSystemForMirror.
     */
    private JEV_Subsystem _pMasterStorageSystem  = null;
    private String        _pParentRemoteMirrorWWN   = null;
    /**
     * WWN of the mirror picked for destroy; only _executeDestroy sets it.
     */
    private String        _pSelectedRemoteMirrorWWN = null;
    private String        _pSelectedMirrorImageWWN  = null;
    /**
     * Second subsystem that the synchronize, remove and fracture pollers visit, in addition to the
     * target subsystem.
     */
    private JEV_Subsystem _theOtherSubsystem     = null;
    /**
     * Subsystem holding the selected image; only _executeRemove sets it, before deciding which
     * subsystem to act on.
     */
    private JEV_Subsystem _pImageStorageSystem   = null;
    /**
     * Subsystem that an image operation acts on and polls first: the master subsystem for
     * synchronize, and for remove either the image subsystem or the master subsystem.
     */
    private JEV_Subsystem _pStorageSystemToPoll  = null;
    /**
     * Every top-level subsystem, rebuilt by performAction before each mirror, image or group
     * operation and read by the execute, confirm, warning and name helpers; null when no subsystem
     * is known.
     */
    private JEV_Subsystem[] _subsystemList = null;

    public RemoteMirrorActions() {
    }

    /**
     *
     * @param o the action definition node
     */
    public RemoteMirrorActions( Node o ) throws Exception {
        super( o );
    }

    /**
     *
     * @param actionSources the selected action sources
     * @return the display effect of the action
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource[] actionSources) {
        // Starts at 2, which is also the value returned for an unknown key and whenever a test
        // throws.
        int iReturn = 2;

        // The base class mask is checked first; without DISPOP_ENABLE in it the entry is hidden
        // before the selection is examined at all.
        int displayEffect = super.getDisplayEffectMask( actionSources );
        if ( !hasDisplayEffect(DISPOP_ENABLE, displayEffect) )
            return DISPOP_HIDE;

        String key = getKey();
        // With no selected objects, the action's subsystem becomes a one-element selection, so
        // every later naviObjects[0] access has an element.
        INaviObject[] naviObjects = getNaviObjects(actionSources);
        if (naviObjects==null)
        {
            naviObjects = new INaviObject[1];
            naviObjects[0] = getSubsystem();
        }
        // Only DriverNameList is refreshed, and only when the first object is an LU; every
        // selected object gets the refresh.
        if(naviObjects[0].classIsA ("EV_LU"))
        {
            String [] attr = new String[1];
            attr[0] = "DriverNameList";
            for (int i = 0; i < naviObjects.length; i++)
                naviObjects[i].refreshProperties(attr);
        }
        String param = "";
        String item = "";
        // Keys may carry a parameter after the first colon:
        // "ADD_SECONDARY_IMAGE:Navi_SyncMirrorSource" gives item "ADD_SECONDARY_IMAGE" and param
        // "Navi_SyncMirrorSource", while a key without a colon becomes item unchanged and leaves
        // param empty.
        int index = key.indexOf(':');
        if ( index > -1 ) {
            item = key.substring(0, index);
            param = key.substring(index+1, key.length());
        } else {
            item = key;
        }

        try{
            // no effect while a state changing operation is running on a selected object
            for ( int i = 0; i < naviObjects.length; i++)
            {
                int fxState = JNfxResourceManager.getInstance().getState( naviObjects[i] );

                // A single selected object in state 4 or 12 is enough to make the whole entry
                // return 0; objects whose state lookup throws end the check silently.
                if ( fxState == 4 || fxState == 12 )
                {
                    iReturn = 0;
                    return iReturn;
                }
            }
        }catch(Exception e)
        {
            // if you catch an exception here, ignore it,
            // most likely its because you are calling getState
            // on an object that is not a registered object
        }

        try {
            // special action for LUNs
            if ( key.compareTo("50") == 0 )
            {
                int result = 0;
                JEV_Subsystem jev_subsystem = null;

                if ( naviObjects != null ){
                    // use the first object whose subsystem supports any mirroring
                    for (int i=0; i<naviObjects.length; i++)
                    {
                        INaviObject naviObject =  naviObjects[i];
                        if (naviObject != null )
                        {
                            // LU-like classes go through JEV_LU so that clone destinations can be
                            // refused and the subsystem found through the LU; any other class is
                            // wrapped directly as a subsystem.
                            if ((naviObject.getInstanceName().getClassName().compareToIgnoreCase("EV_LUN") == 0)
                                    ||(naviObject.getInstanceName().getClassName().compareToIgnoreCase("EV_ConcreteLU") == 0) ||
                                    (naviObject.getInstanceName().getClassName().compareToIgnoreCase("EV_CelerraDevice")==0)  ||
                                    (naviObject.getInstanceName().classIsA("EV_MLU") == true ))
                            {
                                JEV_LU temp_lu = JEV_LUFactory.Create(naviObject,true);

                                // One clone destination disables the entry at once, even when
                                // other selected objects would qualify.
                                if (temp_lu.IsCloneDestination()) {
                                    return DISPOP_DISABLE;
                                }

                                // the MLU or Celerra object only has an SP, we need to get the subsystem from elsewhere
                                INaviObject subObj = this.getSubsystem(naviObject);
                                if (subObj != null)
                                {
                                    jev_subsystem = JEV_SubsystemFactory.Create(subObj);
                                }

                                // still no subsystem, fall back to the LU's parent subsystem
                                if (jev_subsystem == null)
                                {
                                    jev_subsystem = temp_lu.GetParentSubsystem();
                                }
                            } else {
                                jev_subsystem = JEV_SubsystemFactory.Create(naviObject, true);
                            }
                            // See if one of the following is supported
                            if (_isAnyMirroringSupported(jev_subsystem)) {
                                // A qualifying subsystem gives 3 only when the first selected
                                // object fails the security-administrator check and
                                // isNaviExpressEnabled is false for the subsystem; otherwise it
                                // gives 0.
                                if (RolesHelperUtil.isSecAdmin(naviObjects[0]) || TopLevelObjectManager.isNaviExpressEnabled(jev_subsystem.getNaviObject())) {
                                    result = 0;
                                } else {
                                    result = 3;
                                }

                                // thin LUNs can not be mirrored unless the feature supports them
                                if (!jev_subsystem.GetAnyRMFeature().IsThinSupported() && (naviObject.getInstanceName().getClassName().compareToIgnoreCase("EV_ThinLU") == 0))
                                {
                                    // The thin check runs after the role check and overrides it,
                                    // so a thin LU on a subsystem whose feature lacks thin support
                                    // always ends as 0.
                                    result = 0;
                                }
                                // Only the first object whose subsystem has any mirroring feature
                                // decides the result; later objects are not examined.
                                break;
                            }

                        }
                    }

                    // can create a Remote Mirrorview mirror with only one LUN selected
                    if ( result == 3 && naviObjects.length != 1 )
                        result = 2;
                }

                // Example: two LUNs on a qualifying subsystem give 3 from the loop and then 2 from
                // the length check; when no selected object's subsystem supports mirroring, result
                // stays 0.
                return result;

            }
            // naviObjs is the same array as naviObjects, so swapping feature objects for their
            // subsystems below also changes what the key tests read from naviObjects.
            INaviObject[] naviObjs = naviObjects;
            if ( naviObjects != null )
            {
                // Only the first object's class decides whether every element is replaced by its
                // subsystem.
                String name = naviObjects[0].getInstanceName().getClassName();
                // feature objects can be selected, and we need the subsystem, so just get the subsystem directly
                if ((name.compareToIgnoreCase("Navi_SyncFeature") ==0)||(name.compareToIgnoreCase("Navi_PMFeature") == 0 )|| (name.compareToIgnoreCase("EV_RemoteMirrorFeature") ==0))
                {
                    for (int i=0; i<naviObjects.length; i++)
                    {
                        INaviObject obj = getSubsystem(naviObjects[i]);
                        naviObjs[i] = obj;
                    }
                }
            }
            // Test Operation states
            if (item.compareTo("MANAGE_CONNECTIONS") == 0) // Manage Mirror Connections
                iReturn = _testManageMirrorViewConnections(naviObjs);
            else if (item.compareTo("CREATE_MIRROR_ON_SUBSYSTEM") == 0) // Create Mirror
                iReturn = _testCreateRemoteMirrorOnSubsystem(naviObjs);
            else if (item.compareTo("CONFIGURE_MIRRORS") == 0)  // Configure Mirrors
                iReturn = _testConfigureMirrors(naviObjs);
            else if  (item.compareTo("CREATE_GROUP_ON_SUBSYSTEM") == 0) // Create Group
                iReturn = _testCreateGroup(naviObjs);
            else if ( key.compareTo("201") == 0 ) // Activate
            {
                // Activate and Deactivate match whole keys "201" and "202". Both give 2 for more
                // than one object; for one mirror they refresh all properties and read
                // SourceState, where state 1 gives 0 for Activate and 3 for Deactivate, and any
                // other state gives the reverse.
                iReturn = 2;
                if ( naviObjects.length == 1 ){
                    naviObjects[0].refreshProperties(null); // need to refresh the states for syncview

                    JNavi_MirrorSource mirrorSource = JNavi_MirrorSourceFactory.Create(naviObjects[0],true);
                    if ( mirrorSource.SourceState() == 1L )
                        iReturn = 0;
                    else
                        iReturn = 3;
                }
            }
            else if ( key.compareTo("202") == 0 ) // Deactivate
            {
                iReturn = 2;
                if ( naviObjects.length == 1 ){
                    naviObjects[0].refreshProperties(null); // need to refresh the states for syncview
                    JNavi_MirrorSource mirrorSource = JNavi_MirrorSourceFactory.Create(naviObjects[0],true);
                    if ( mirrorSource.SourceState() == 1L )
                        iReturn = 3;
                    else
                        iReturn = 0;
                }
            }
            else if (item.compareTo("ADD_SECONDARY_IMAGE") == 0) // Add Secondary Image
            {
                // With one object, 3 stays when it is of the class named by param and becomes 0
                // otherwise; with several objects the result is 2 for param Navi_SyncMirrorSource
                // and 0 for any other param.
                iReturn = 3;
                if (naviObjects.length != 1)
                    if (param.compareTo("Navi_SyncMirrorSource")==0)
                        iReturn = 2;
                    else
                        iReturn = 0;
                else
                if (!naviObjects[0].classIsA(param))
                    iReturn = 0;
            }
            else if ( item.compareTo("DESTROY_MIRROR") == 0 ) // Destroy.
            {
                // The per-object keys from DESTROY_MIRROR through CREATE_SECONDARY_LUN check only
                // the selection count: 3 for exactly one object, 2 otherwise, with no state test.
                iReturn = 3;
                if ( naviObjects.length != 1 ){
                    iReturn = 2;
                }
            }
            else if ( item.compareTo("MIRROR_PROPERTIES") == 0 ) //Properties
            {
                if ( naviObjects != null ){
                    iReturn = 3;
                    if (naviObjects.length != 1 )
                        iReturn = 2;
                }
            }
            else if ( item.compareTo("SYNCHRONIZE_IMAGE") ==0 ) // Synchronize Image
            {
                iReturn = 3;
                if ( naviObjects.length != 1 )
                    iReturn = 2;
            }
            else if ( item.compareTo("PROMOTE_IMAGE") ==0 ) // Promote Image
            {
                iReturn = 3;
                if ( naviObjects.length != 1 )
                    iReturn = 2;
            }
            else if ( item.compareTo("REMOVE_IMAGE") ==0 ) // Remove Image
            {
                iReturn = 3;
                if ( naviObjects.length != 1 )
                    iReturn = 2;
            }
            else if ( item.compareTo("FRACTURE_IMAGE") ==0 ) // Fracture Image
            {
                iReturn = 3;
                if ( naviObjects.length != 1 )
                    iReturn = 2;
            }
            else if ( item.compareTo("CREATE_MIRROR_ON_LU") == 0 ) // Create Mirror
            {
                iReturn = 3; // can create a mirror with 1 LUN selected at a time
                if ( naviObjects.length != 1 )
                    iReturn = 2;
            }
            else if ( item.compareTo("CREATE_SECONDARY_LUN") == 0 ) // Create Secondary Image LUN
            {
                iReturn = 3; // can create a secondary image with 1 LUN selected at a time
                if ( naviObjects.length != 1 )
                    iReturn = 2;
            }
            else if ( item.compareTo("GROUP_SYNCHRONIZE") ==0 ) // Group Synchronize
            {
                iReturn = 3;
                if ( naviObjects.length != 1 )
                {
                    iReturn = 2;
                }
                else {
                    JNavi_MirrorGroup group =
                            JNavi_MirrorGroupFactory.Create(naviObjects[0],null);

                    // Group Synchronize, Destroy and Fracture drop to 0 unless Locality returns 1;
                    // when Locality throws, locality stays 0 and the entry is 0.
                    long locality = 0;
                    try{
                        locality = group.Locality();
                    }catch(Exception e){
                    }
                    if ( locality != 1)
                        iReturn = 0;
                }
            }
            else if ( item.compareTo("GROUP_PROMOTE") ==0 ) // Group Promote
            {

                iReturn = 3;
                if ( naviObjects.length != 1 )	{
                    iReturn = 2;
                }
                else {
                    JNavi_MirrorGroup group =
                            JNavi_MirrorGroupFactory.Create(naviObjects[0],null);

                    long locality = 0;
                    try{
                        locality = group.Locality();
                    }catch(Exception e){
                    }
                    // Group Promote keeps 3 except when Locality is 1 and isGroupScrambled is
                    // false, which gives 0; a throwing Locality leaves 0 and so keeps 3.
                    BaseViewUtility base = UtilityFactory.Create(naviObjects[0]);
                    if ( locality == 1 && !base.isGroupScrambled(group))
                        iReturn = 0;
                }
            }
            else if ( item.compareTo("GROUP_DESTROY") == 0) // Group Destroy
            {
                iReturn = 3;
                if ( naviObjects.length != 1 )
                {
                    iReturn = 2;
                }
                else {
                    JNavi_MirrorGroup group =
                            JNavi_MirrorGroupFactory.Create(naviObjects[0],null);

                    long locality = 0;
                    try{
                        locality = group.Locality();
                    }catch(Exception e){
                    }
                    if ( locality != 1)
                        iReturn = 0;
                }
            }
            else if ( item.compareTo("GROUP_FRACTURE") == 0) // Group Fracture
            {

                iReturn = 3;
                if ( naviObjects.length != 1 )
                {
                    iReturn = 2;
                }
                else {
                    JNavi_MirrorGroup group =
                            JNavi_MirrorGroupFactory.Create(naviObjects[0],null);
                    long locality = 0;
                    try{
                        locality = group.Locality();
                    }catch(Exception e){
                    }

                    if ( locality != 1)
                        iReturn = 0;
                }
            }
            else if ( item.compareTo("GROUP_PROPERTIES") == 0 ) // Group Properties
            {
                iReturn = 3;
                if ( naviObjects.length != 1 )
                {
                    iReturn = 2;
                }
            }

            else // This is an err condition.
            {
                iReturn = 2;
            }
        } catch ( Exception ex )
        {
            // Any exception from the tests is logged through _handleException and the entry falls
            // back to 2.
            _handleException(ex, "getDisplayEffect");
            iReturn = 2;
        }
        return iReturn;
    }

    /**
     *
     * @param actionSources the selected action sources
     */
    public void performAction(IFxActionSource[] actionSources){
        String key = getKey();
        // Same fallback as in getDisplayEffectMask: no selection means the action's subsystem is
        // the only object.
        INaviObject[] naviObjects = getNaviObjects(actionSources);
        if (naviObjects == null)
        {
            naviObjects = new INaviObject[1];
            naviObjects[0] = getSubsystem();
        }
        String selectionErr = null;

        // The result of getValidNaviObjects, called with a label chosen from the first object's
        // class, replaces the selection; when it is null, no action in this method runs.
        JNfxResourceManager res = new JNfxResourceManager("MirrorViewActions");
        // Get a list of valid objects; the label depends on what is selected
        if ( naviObjects[0].classIsA("EV_LUN") )
        {
            naviObjects = getValidNaviObjects(naviObjects, null, "Name", res.getString("STR_LUN"));
        }
        // condition for MetaLUN
        else if ( naviObjects[0].classIsA("EV_ConcreteLU") )
        {
            naviObjects = getValidNaviObjects(naviObjects, null, "Name", res.getString("STR_METALUN"));
        }
        else // For 'Navi_SyncFeature' and all else..
        {
            naviObjects = getValidNaviObjects(naviObjects, null, "Name", res.getString("STR_REMOTE_MIRROR"));
        }


        if ( naviObjects != null )
        {
            String item = ""; // Stores the item minus key
            INaviObject[] naviObjs = naviObjects;
            int index = key.indexOf(':'); // if key is something like '10000:Navi_Mirror'
            if ( index > -1 )
                item = key.substring(0,index);
            else
                item = key;
            // Feature selections are replaced by their subsystems as in getDisplayEffectMask,
            // again through the shared array, so naviObjects changes too.
            if (naviObjects != null )
            {
                String name = naviObjects[0].getInstanceName().getClassName();
                // feature objects can be selected, and we need the subsystem, so just get the subsystem directly
                if ((name.compareToIgnoreCase("Navi_SyncFeature") ==0)||(name.compareToIgnoreCase("Navi_PMFeature") == 0 )|| (name.compareToIgnoreCase("EV_RemoteMirrorFeature") ==0))
                {
                    for (int i=0; i<naviObjects.length; i++)
                    {
                        INaviObject obj = getSubsystem(naviObjects[i]);
                        naviObjs[i] = obj;
                    }
                }
            }
            // Dialog and single-object actions run inside this try; an exception shows an internal
            // error naming selectionErr, so each branch sets selectionErr before its first call
            // that can throw.
            try{
                if ( item.compareTo("MANAGE_CONNECTIONS") == 0 ) // Manage Mirror Connections
                {
                    selectionErr = "Manage MirrorView Connections dialog"; // for err reporting..

                    // A utility whose GetRMFeature finds no feature on the subsystem is passed to
                    // the dialog as null, so the dialog only gets utilities for mirror kinds the
                    // subsystem has.
                    JEV_Subsystem parentsubsystem = new JEV_Subsystem(naviObjs[0]);
                    PeriodicViewUtility PMUtility = new PeriodicViewUtility();
                    SyncViewUtility SyncUtility = new SyncViewUtility();

                    if(PMUtility.GetRMFeature(parentsubsystem)==null)
                        PMUtility = null;
                    if(SyncUtility.GetRMFeature(parentsubsystem)==null)
                        SyncUtility = null;


                    ManageConnectionsDialog mgrConnDlg = new ManageConnectionsDialog(SyncUtility, PMUtility);
                    mgrConnDlg.showModelessWindow(naviObjs[0], naviObjs, false);
                }
                else if ( item.compareTo("CREATE_MIRROR_ON_SUBSYSTEM") == 0 ) // Create Remote Mirror
                {
                    setWaitCursor( true );
                    selectionErr = "Create Remote Mirror dialog";
                    JEV_Subsystem parentsubsystem = new JEV_Subsystem(naviObjs[0]);
                    PeriodicViewUtility PMUtility = new PeriodicViewUtility();
                    SyncViewUtility SyncUtility = new SyncViewUtility();
                    if(PMUtility.GetRMFeature(parentsubsystem)==null)
                        PMUtility = null;
                    if(SyncUtility.GetRMFeature(parentsubsystem)==null)
                        SyncUtility = null;
                    // The third argument is false here and true in the CREATE_MIRROR_ON_LU branch,
                    // which also finds the subsystem through the selected LU instead.
                    CreateMirrorDialog dlg = new CreateMirrorDialog(SyncUtility, PMUtility, false);
                    dlg.showModelessWindow( naviObjs[0], naviObjs, false);
                    setWaitCursor( false );
                }
                else if ( item.compareTo("CONFIGURE_MIRRORS") == 0 ) // Configure Mirrors
                {
                    JEV_Subsystem parentsubsystem = JEV_SubsystemFactory.Create(naviObjs[0]);

                    // Nothing happens unless the subsystem has an enabled sync feature, matching
                    // the test in _testConfigureMirrors.
                    JNavi_MirrorFeature myPF = parentsubsystem.GetSyncRMFeature();
                    if (myPF != null && myPF.IsEnabled())
                    {

                        String []attr = new String[1];
                        attr[0] = "IsWriteIntentLogAllocated";
                        // Only IsWriteIntentLogAllocated is refreshed, so the choice between
                        // deallocating and allocating reads a current value.
                        myPF.refreshProperties(attr);


                        if(myPF.IsWriteIntentLogAllocated())
                        {
                            selectionErr = "Deallocate Write Intent Log";

                            naviObjs[0].refreshProperties( null );
                            // Deallocation is gated by CanWriteIntentLogBeAllocated after a full
                            // refresh of the subsystem; false shows DEALLOCATE_WIL_UNABLE and
                            // leaves the log in place.
                            boolean canDestroy = myPF.CanWriteIntentLogBeAllocated();
                            if ( !canDestroy)
                            {
                                JNfxLog.ERROR("CanWriteIntentLogBeDeallocated() returned false", "actionPerformed 102");

                                JNfxMessageBox.showErrorMessage(
                                        res.getString( "DEALLOCATE_WIL_UNABLE" ),
                                        res.getString( "MVACTIONS_TITLE" ));
                            } else
                            {
                                // Otherwise, deallocate the WIL..
                                _executeDeallocateWriteIntentLog(naviObjs);
                            }


                        }
                        else
                        {
                            selectionErr = "Allocate Write Intent Log dialog";
                            AllocateWILDialog alloc_dialog = new AllocateWILDialog();
                            alloc_dialog.showModelessWindow(naviObjs[0], naviObjs, false);
                        }
                    }
                }
                else if ( item.compareTo("CREATE_GROUP_ON_SUBSYSTEM") == 0 ) // Create Group
                {
                    selectionErr = "Create Group dialog";
                    // Create Group turns the shared EnablableSelectionPanel check box off and
                    // Group Properties turns it on, so the setting depends on which of the two
                    // dialogs opened last.
                    EnablableSelectionPanel.setCheckBoxEnableorNot(false);
                    JEV_Subsystem parentsubsystem = JEV_SubsystemFactory.Create(naviObjs[0], true);
                    PeriodicViewUtility PMUtility = new PeriodicViewUtility();
                    SyncViewUtility SyncUtility = new SyncViewUtility();

                    if(PMUtility.GetRMFeature(parentsubsystem)==null)
                        PMUtility = null;
                    if(SyncUtility.GetRMFeature(parentsubsystem)==null)
                        SyncUtility = null;

                    // CreateGroupDialog and GroupPropertiesDialog take the periodic utility first,
                    // while the mirror dialogs take the sync utility first.
                    CreateGroupDialog s_dlg = new CreateGroupDialog(PMUtility, SyncUtility);
                    s_dlg.showModelessWindow( naviObjs[0],naviObjs, false);
                }
                else if ( key.compareTo("201") == 0 ) // Activate
                {
                    selectionErr = "Activate Remote Mirror";
                    // The list is rebuilt before each operation so that master subsystems are
                    // resolved against the current top-level subsystems.
                    _subsystemList = _getSubsystemList();
                    SyncViewUtility utility = new SyncViewUtility();
                    // TestActivate is asked only about the first selected object; a return of 1
                    // lets _executeActivate handle the whole selection.
                    if (utility.TestActivate(naviObjects[0])== 1)
                        _executeActivate(naviObjects);
                }
                else if ( key.compareTo("202") == 0 ) // Deactivate
                {
                    selectionErr = "Deactivate Remote Mirror";
                    _subsystemList = _getSubsystemList();
                    SyncViewUtility utility = new SyncViewUtility();
                    // Same gate as Activate, except that TestDeactivate also receives the
                    // subsystem list.
                    if (utility.TestDeactivate(naviObjects[0],_subsystemList)== 1)
                        _executeDeactivate(naviObjects);
                }
                else if ( item.compareTo("ADD_SECONDARY_IMAGE") == 0 ) // Add Secondary Image
                {
                    selectionErr = "Add Secondary Image dialog";
                    // The utility and mirror type come from the first object only; the dialog
                    // receives the whole selection.
                    BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);
                    int mirrorType = UtilityFactory.GetMirrorType(naviObjects[0]);
                    AddSecondaryDialog asd = new AddSecondaryDialog(utility, mirrorType);
                    asd.showModelessWindow( naviObjects[0], naviObjects, false);
                }
                else if ( item.compareTo("DESTROY_MIRROR") == 0 ) // Destroy Mirror
                {
                    selectionErr = "Destroy Remote Mirror";
                    _subsystemList = _getSubsystemList();
                    BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);
                    // Every selected object becomes a refreshed JNavi_MirrorSource, but
                    // TestDestroy checks only the first, and _executeDestroy destroys only the
                    // first.
                    JNavi_MirrorSource[] mirrorSources = new JNavi_MirrorSource[naviObjects.length];
                    for (int idx = 0; idx < mirrorSources.length; idx++) {
                        mirrorSources[idx] = JNavi_MirrorSourceFactory.Create(naviObjects[idx]);
                        mirrorSources[idx].refreshProperties(null);
                    }
                    boolean start_destroy = utility.TestDestroy(mirrorSources[0],_subsystemList);
                    if ( start_destroy )
                        _executeDestroy(mirrorSources);
                }
                else if ( item.compareTo("MIRROR_PROPERTIES") == 0 ) // Properties
                {
                    selectionErr = "Remote Mirror Properties dialog";
                    if ( naviObjects[0] != null )
                    {
                        try{
                            BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);
                            int mirrorType = UtilityFactory.GetMirrorType(naviObjects[0]);
                            MirrorPropertiesDialog mpd = new MirrorPropertiesDialog(utility, mirrorType);
                            mpd.showModelessWindow(naviObjects[0], naviObjects, false);
                        }catch(Exception e )
                        {
                            JNfxLog.ERROR("Exception thrown while creating Remote Mirror Properties Dialog","MirrorView actions");
                        }
                    }
                }
                else if ( item.compareTo("SYNCHRONIZE_IMAGE") == 0 ) // Synchronize Mirror
                {
                    selectionErr = "Synchronize Mirror Image";
                    _subsystemList = _getSubsystemList();
                    BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);
                    int mirrorType          = UtilityFactory.GetMirrorType(naviObjects[0]);
                    // Get mirror images to pass into the synchronize test
                    JNavi_SecondaryMirrorImage[] images = new JNavi_SecondaryMirrorImage[naviObjects.length];
                    for (int idx = 0; idx < naviObjects.length; idx++) {
                        naviObjects[idx].refreshProperties(null);
                        images[idx] = JNavi_SecondaryMirrorImageFactory.Create(naviObjects[idx], null);
                    }
                    // Each image is refreshed before it is wrapped; TestSynchronize on the first
                    // image decides for the whole selection, and the mirror type of the first
                    // object applies to every image.
                    if ( utility.TestSynchronize(images[0],_subsystemList) )
                        _executeSynchronize(images, mirrorType);
                }
                else if ( item.compareTo("PROMOTE_IMAGE") ==0 ) // Promote Mirror
                {
                    selectionErr = "Promote Mirror Image";

                    _subsystemList = _getSubsystemList();
                    JNavi_SecondaryMirrorImage[] images = new JNavi_SecondaryMirrorImage[naviObjects.length];
                    int mirrorType = UtilityFactory.GetMirrorType(naviObjects[0]);

                    for (int i=0; i<naviObjects.length; i++)
                    {
                        naviObjects[i].refreshProperties(null);
                        images[i] = JNavi_SecondaryMirrorImageFactory.Create(naviObjects[i],null);
                    }
                    BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);
                    // TestPromote is the only image test here that takes no subsystem list.
                    boolean  start_promote = utility.TestPromote(images[0]);

                    if ( start_promote  )
                        _executePromote(images, mirrorType);

                }
                else if ( item.compareTo("REMOVE_IMAGE") ==0 ) // Remove Mirror
                {
                    selectionErr = "Remove Mirror Image";
                    // Remove and Fracture follow the Synchronize pattern: refresh and wrap every
                    // image, test the first, then run the execute helper on all of them.
                    _subsystemList = _getSubsystemList();

                    JNavi_SecondaryMirrorImage[] images = new JNavi_SecondaryMirrorImage[naviObjects.length];

                    for (int i=0; i<naviObjects.length; i++)
                    {
                        naviObjects[i].refreshProperties(null);
                        images[i] = JNavi_SecondaryMirrorImageFactory.Create(naviObjects[i],null);
                    }
                    BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);
                    boolean  start_remove = utility.TestRemove(images[0],_subsystemList);

                    if ( start_remove  )
                        _executeRemove(images);

                }
                else if ( item.compareTo("FRACTURE_IMAGE") ==0 ) // Fracture Mirror
                {

                    selectionErr = "Fracture Mirror Image";
                    _subsystemList = _getSubsystemList();

                    JNavi_SecondaryMirrorImage[] images = new JNavi_SecondaryMirrorImage[naviObjects.length];

                    int mirrorType = UtilityFactory.GetMirrorType(naviObjects[0]);

                    for (int i=0; i<naviObjects.length; i++)
                    {
                        naviObjects[i].refreshProperties(null);
                        images[i] = JNavi_SecondaryMirrorImageFactory.Create(naviObjects[i],null);
                    }

                    BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);
                    boolean  start_fracture = utility.TestFracture(images[0],_subsystemList);

                    if ( start_fracture  )
                        _executeFracture(images, mirrorType);
                }
                else if ( item.compareTo("CREATE_MIRROR_ON_LU") == 0 ) // Create Mirror
                {
                    selectionErr = "Create Remote Mirror dialog";
                    JEV_LU selectedLu = new JEV_LU(naviObjects[0]);
                    PeriodicViewUtility PMUtility = new PeriodicViewUtility();
                    SyncViewUtility SyncUtility = new SyncViewUtility();

                    // The parent subsystem is found from the selected LU through the periodic
                    // utility and is then used to test both features.
                    JEV_Subsystem parentsubsystem = PMUtility.GetParentStorageSystemForLun(selectedLu);
                    if(PMUtility.GetRMFeature(parentsubsystem)==null)
                        PMUtility = null;
                    if(SyncUtility.GetRMFeature(parentsubsystem)==null)
                        SyncUtility = null;

                    CreateMirrorDialog dlg = new CreateMirrorDialog(SyncUtility, PMUtility, true);
                    dlg.showModelessWindow( naviObjects[0], naviObjects, false);
                }
                else if ( item.compareTo("CREATE_SECONDARY_LUN") == 0 ) // Create Secondary Image LUN
                {
                    // show this as wait cursor
                    setWaitCursor(true);
                    selectionErr= "Create Secondary Image LUN dialog";

                    CreateSecondaryLunDialog clsDialog = new CreateSecondaryLunDialog();
                    clsDialog.showModelessWindow( naviObjects[0], naviObjects, false);
                    setWaitCursor(false);
                }
            }catch(Exception e){

                // The group branches below are outside this try, so their exceptions leave
                // performAction unless they catch them themselves.
                JNfxMessageBox.showInternalErrorMessage(selectionErr);
            }
            //------------------------ group ops


            if ( item.compareTo("GROUP_SYNCHRONIZE") ==0 ) // Synchronize Mirror Group
            {
                // item matches at most one key, so these plain ifs never run alongside a branch
                // above.
                selectionErr = "Group Periodic Synchronize";

                _subsystemList = _getSubsystemList();
                BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);

                // Get JNavi_MirrorGroup out of the object
                JNavi_MirrorGroup mirrorGroup = JNavi_MirrorGroupFactory.Create(naviObjects[0],null);
                // Only the first selected object becomes a group, refreshed before
                // testGroupSynchronize reads it.
                mirrorGroup.refreshProperties(null);

                if ( utility.testGroupSynchronize(mirrorGroup,_subsystemList)  )
                {
                    _executeGroupSynchronize(mirrorGroup, _subsystemList);
                }
            }
            //------------------------
            if ( item.compareTo("GROUP_PROMOTE") ==0 ) // Promote Mirror Group
            {
                selectionErr = "Group Periodic Promote";

                _subsystemList = _getSubsystemList();
                BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);

                // Get JNavi_MirrorGroup out of the object
                JNavi_MirrorGroup[] mirrorGroup = new JNavi_MirrorGroup[naviObjects.length];
                // Every selected object is wrapped as a group, but only the first is tested and
                // handed to GroupPromoteDialog; no _execute helper runs for group promote.
                for (int i=0; i<naviObjects.length; i++)
                {
                    naviObjects[i].refreshProperties(null);
                    mirrorGroup[i] = JNavi_MirrorGroupFactory.Create(naviObjects[i],null);
                }

                // test
                boolean start_promote = utility.testGroupPromote(mirrorGroup[0],_subsystemList);

                if ( start_promote  )
                {
                    GroupPromoteDialog dialog = new GroupPromoteDialog(mirrorGroup[0],_subsystemList);
                    try{
                        // This dialog gets the group's own object, a null selection and true,
                        // unlike the other dialogs; an exception from it is only logged.
                        dialog.showModelessWindow(mirrorGroup[0].getNaviObject(),null,true);
                    }catch(Exception e)
                    {
                        _handleException(e,"actionPerformed");
                    }
                }

            }

            if ( item.compareTo("GROUP_DESTROY") == 0) //Group Destroy
            {

                selectionErr = "Group Periodic Destroy";
                _subsystemList = _getSubsystemList();
                BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);


                // Get JNavi_MirrorGroup out of the object
                JNavi_MirrorGroup mirrorGroup = JNavi_MirrorGroupFactory.Create(naviObjects[0],null);

                mirrorGroup.refreshProperties(null);

                if ( utility.testGroupDestroy(mirrorGroup,_subsystemList) )
                    _executeGroupDestroy(mirrorGroup, _subsystemList);
            }

            if ( item.compareTo("GROUP_FRACTURE") == 0) //Group Fracture
            {

                selectionErr = "Group Periodic Fracture";
                _subsystemList = _getSubsystemList();
                BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);

                // Get JNavi_MirrorGroup out of the object
                JNavi_MirrorGroup mirrorGroup = JNavi_MirrorGroupFactory.Create(naviObjects[0],null);
                mirrorGroup.refreshProperties(null);
                if ( utility.testGroupFracture(mirrorGroup,_subsystemList))
                    _executeGroupFracture(mirrorGroup, _subsystemList);
            }

            if ( item.compareTo("GROUP_PROPERTIES") == 0 ) // Group Properties
            {
                selectionErr = "Group Periodic Properties";
                // Turns the shared check box on before GroupPropertiesDialog opens; Create Group
                // turns it off.
                EnablableSelectionPanel.setCheckBoxEnableorNot(true);
                _subsystemList = _getSubsystemList();

                // Get JNavi_MirrorGroup out of the object
                JNavi_MirrorGroup mirrorGroup = JNavi_MirrorGroupFactory.Create(naviObjects[0],null);
                mirrorGroup.refreshProperties(null);

                // Features are looked up on the group's parent subsystem rather than on the
                // selected object.
                JEV_Subsystem parentsubsystem = mirrorGroup.GetParentSubsystem();
                PeriodicViewUtility  PMUtility = new PeriodicViewUtility();
                SyncViewUtility SyncUtility = new SyncViewUtility();

                if(PMUtility.GetRMFeature(parentsubsystem)==null)
                    PMUtility = null;
                if(SyncUtility.GetRMFeature(parentsubsystem)==null)
                    SyncUtility = null;

                try{
                    GroupPropertiesDialog propDialog = new GroupPropertiesDialog( PMUtility, SyncUtility );
                    propDialog.showModelessWindow( naviObjects[0], naviObjects, false );
                }catch(Exception e)
                {
                    JNfxMessageBox.showInternalErrorMessage(selectionErr);
                }

            }
        }//valid objects check
    }

    /**
     * This will throw an internal error if an operational exception is thrown.
     *
     * @param naviObjects the selected objects
     * @return the display effect
     */
    private int _testManageMirrorViewConnections(INaviObject[] naviObjects)throws Exception {
        // Gives 3 for one selected subsystem that has any of the three mirroring features, and 2
        // for any other selection.
        int iReturn = 2;
        if ( naviObjects.length == 1){
            JEV_Subsystem jev_subsystem = JEV_SubsystemFactory.Create(naviObjects[0], true);
            if (_isAnyMirroringSupported(jev_subsystem))
            {
            	 iReturn = 3;
            }
        }
        return iReturn;
    }
    /**
     * This will throw an internal error if an operational exception is thrown.
     *
     * @param naviObjects the selected objects
     * @return the display effect
     */
    private int _testCreateRemoteMirrorOnSubsystem(INaviObject[] naviObjects)throws Exception {
        // Same rule as _testManageMirrorViewConnections: one subsystem with any mirroring feature
        // gives 3, anything else 2.
        int iReturn = 2;

        if ( naviObjects.length == 1 )
        {
            JEV_Subsystem jev_subsystem = JEV_SubsystemFactory.Create(naviObjects[0], true);
            if(_isAnyMirroringSupported(jev_subsystem) )
            	iReturn = 3;
        }
        return iReturn;
    }
    /**
     * Deallocates the write intent log of the subsystem.  May throw an exception.
     *
     * @param naviObjects the selected subsystem
     */

    private void _executeDeallocateWriteIntentLog(INaviObject[] naviObjects)throws Exception
    {
        JNfxResourceManager res = new JNfxResourceManager("MirrorViewActions");

        // The title lookup uses the literal text as its resource key.
        String dialog_title = res.getString("Deallocate Write Intent Log");
        JEV_Subsystem jev_subsystem = JEV_SubsystemFactory.Create(naviObjects[0], true);

        String parentName = jev_subsystem.Name();

        // Perform confirmation window
        String msg = res.getString("DEALLOCATE_WIL_FMT");
        MessageFormat form = new MessageFormat(msg);
        String[] args =
                {parentName}; // Filler for format specifiers
        String usrConf = form.format(args);
        // Only reply code 16 proceeds; any other reply leaves the log untouched.
        int selection = JNfxMessageBox.showWarningMessage(usrConf, dialog_title);

        if ( selection == 16 )
        {
            setWaitCursor( true );
            try{
                JEV_LU primaryLu = null;

                JEV_LU secondaryLu = null;

                JNavi_SyncFeature SyncFeature = jev_subsystem.GetSyncRMFeature();

                if ( null != SyncFeature){
                    // The first LU from each of the two write intent log associations is read
                    // before DeallocateWriteIntentLog runs and is made host-visible after it
                    // succeeds; empty or null arrays leave that LU null.
                    JEV_LU[] primaryLuArray = SyncFeature.Navi_SyncFeatureHasSPAWIL(null);
                    JEV_LU[] secondaryLuArray = SyncFeature.Navi_SyncFeatureHasSPBWIL(null);
                    if (primaryLuArray != null && primaryLuArray.length > 0)
                        primaryLu = primaryLuArray[0];
                    if (secondaryLuArray != null && secondaryLuArray.length > 0)
                        secondaryLu = secondaryLuArray[0];

                    JNavi_Error error = SyncFeature.DeallocateWriteIntentLog();
                    // A failed result is shown and the method returns with the cursor cleared; the
                    // LUs keep their visibility.
                    if ( error != null && !error.success())
                    {
                        JNfxMessageBox.showErrorMessage(error.getNaviObject(), dialog_title );
                        setWaitCursor( false );
                        return;
                    }

                    if(null != primaryLu)
                    {
                        // Each LU found is made host-visible with its own DefaultOwner as the
                        // owner argument.
                        primaryLu.SetHostVisibility(true, primaryLu.DefaultOwner());

                    }
                    if(null != secondaryLu)
                    {
                        secondaryLu.SetHostVisibility(true, secondaryLu.DefaultOwner());
                    }
                    // The successful result is shown, and polling runs only when that call returns
                    // true or when there is no result to show.
                    if ( null == error || true == JNfxMessageBox.showErrorMessage(error.getNaviObject(),dialog_title))
                    {
                        SyncViewUtility s_utility = new SyncViewUtility();
                        // This poll runs on the calling thread, unlike the background polling used
                        // by the mirror and image operations.
                        s_utility.pollSubsystemOrFeature(jev_subsystem);
                    }

                }
            }catch(Exception e) {
                // The cursor is reset before the exception is rethrown so a failure does not leave
                // it in the wait state.
                setWaitCursor( false );
                throw e;
            }
            setWaitCursor( false );
        }
    }

    /**
     * Activate the selected remote mirrors.  May throw Ev exceptions.
     *
     * @param naviObjects the selected remote mirrors
     */
    private void _executeActivate( INaviObject[] naviObjects )throws Exception
    {
        // Perform confirmation window
        if ( true == _confirmMirrorOperation(MENU_ITEM_ID_ACTIVATE, naviObjects))
        {
            // Set wait cursor
            setWaitCursor( true );

            // operation state tracking vars
            boolean stopOp = false;       // set when at least one activation failed
            boolean cacheFailed = true;  // Cache failed arrays only if true.
            boolean allActivated = false;
            Vector failedMirrorSourceErrors = new Vector();
            Vector failedMirrorSources = new Vector(); // If the op fails, use this for err rep.
            Vector failedMirrorSourceErrorSubsystems = new Vector();

            SyncViewUtility utility = new SyncViewUtility();

            // Objects are handled one by one; a null mirror, parent, master or master instance
            // skips that object without recording it as failed.
            for (int i=0; i<naviObjects.length; i++)
            {
                JNavi_MirrorSource jnm_mirrorSource = JNavi_MirrorSourceFactory.Create(naviObjects[i]);

                if(null == jnm_mirrorSource) continue;
                // These fields are set in every pass so the worker created below can copy the
                // values for this mirror.
                _pParentRemoteMirrorWWN = jnm_mirrorSource.MirrorWWN();

                _pParentStorageSystem = utility.GetParentStorageSystemForMirror(jnm_mirrorSource);
                if(null == _pParentStorageSystem) continue;

                JNavi_Error error = null;

                // The master subsystem is looked up among _subsystemList, so performAction must
                // rebuild that list before calling here.
                _pMasterStorageSystem = utility.GetMasterStorageSystemForMirror(_pParentStorageSystem, jnm_mirrorSource,  _subsystemList);
                if (null == _pMasterStorageSystem) continue;

                JNavi_MirrorSource jnm_mirrorSourceT =  null;
                // Matching WWNs mean the selected mirror is already the master instance; otherwise
                // GetMasterRemoteMirrorInstance finds the copy on the master side, and Activate
                // runs on that instance.
                if ( 0 == _pParentStorageSystem.WWN().compareTo(_pMasterStorageSystem.WWN()) )
                    jnm_mirrorSourceT = jnm_mirrorSource;
                else{
                    jnm_mirrorSourceT     = utility.GetMasterRemoteMirrorInstance(_pParentStorageSystem, jnm_mirrorSource, _subsystemList);    // Get master-primary image.
                }

                if(null == jnm_mirrorSourceT) continue;

                error = jnm_mirrorSourceT.Activate();

                // A null error counts as neither success nor failure: no poll starts and nothing
                // is recorded.
                if (null != error){
                    if ( true == error.success()){
                        // The worker copies _pParentStorageSystem and _pMasterStorageSystem when
                        // it is created, so it polls the subsystems of the mirror activated in
                        // this pass.
                        FxCoreSwingWorker swingWorker = new FxCoreSwingWorker() {
                            private JEV_Subsystem _pParentStorageSystem = RemoteMirrorActions.this._pParentStorageSystem;
                            private JEV_Subsystem _pMasterStorageSystem = RemoteMirrorActions.this._pMasterStorageSystem;

                            @Override
                            public Object doInBackground() {

                                try {
                                    // Matching WWNs mean one subsystem, polled once; otherwise the
                                    // parent is polled and then the master.
                                    if (0 == _pParentStorageSystem.WWN().compareTo(_pMasterStorageSystem.WWN()))
                                    {
                                        utility.pollSubsystemOrFeature(_pMasterStorageSystem);
                                    } else {
                                        utility.pollSubsystemOrFeature(_pParentStorageSystem);
                                        utility.pollSubsystemOrFeature(_pMasterStorageSystem);
                                    }
                                }
                                catch (Exception e) {
                                    _handleException(e, "_executeActivate");
                                }

                                return null;
                            }

                            @Override
                            public void done()
                            {

                            }
                        };

                        swingWorker.execute();
                    } else {
                        // The selected mirror, not the master instance, is recorded, with its
                        // error at the same index so _displayMirrorErrorReport can pair them.
                        stopOp = true;
                        if (true == cacheFailed){
                            failedMirrorSources.addElement(jnm_mirrorSource);
                            failedMirrorSourceErrors.addElement(error);
                        }
                    }
                }

            }
            setWaitCursor( false );

            JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");

            // all activated successfully, so go ahead and show the informative dialog
            if (stopOp  == false)
            {
                // Shown whenever no failure was recorded, including when every object was skipped;
                // no change event fires on this path.
                JNfxMessageBox.showMessage( rm.getString("SUCC_MIRRORS_ACTIVATE"), rm.getString( "MVACTIONS_TITLE"));

            }
            // errors were incurred..
            else
            {
                // Recorded failures are listed one line per mirror; the change event below fires
                // only on this failure path.
                if ( failedMirrorSourceErrors.size() > 0 ){
                    _displayMirrorErrorReport( MENU_ITEM_ID_ACTIVATE,
                            failedMirrorSources,
                            failedMirrorSourceErrors);
                } // Else just report the last error.
                else{
                    JNfxMessageBox.showErrorMessage(( (JNavi_Error)failedMirrorSourceErrors.elementAt(0)).getNaviObject(),
                            rm.getString("SUCC_REST_MIRRORS_ACTIVATE"), rm.getString("MVACTIONS_TITLE"));
                }
                // fire the state change event on the mirror after all errors and dialogs are shown
                super.fireChangeEvent();
            }
        }
    }

    /** Deactivate secondary mirrors.
     *
     * @param naviObjects INaviObject Array
     * @throws Exception
     */
    private void _executeDeactivate( INaviObject[] naviObjects ) throws Exception
    {
        // Perform confirmation window
        if ( true == _confirmMirrorOperation(MENU_ITEM_ID_DEACTIVATE, naviObjects))
        {
            // Set wait cursor
            setWaitCursor( true );

            // operation state tracking vars
            boolean opFailed = false;     // set when at least one deactivation failed
            boolean cacheFailed = true;  // Cache failed arrays only if true.
            boolean stopOp = false;       // If stopOp, failures were systemic in nature.
            Vector failedMirrorSourceErrors = new Vector();
            Vector failedMirrorSources = new Vector(); // If the op fails, use this for err rep.

            // Unlike activate, a utility is made for each object through UtilityFactory rather
            // than one SyncViewUtility for all.
            for (int i=0;(stopOp==false) && (i < naviObjects.length);i++)
            {
                BaseViewUtility utility = UtilityFactory.Create(naviObjects[i]);

                JNavi_MirrorSource mirror = JNavi_MirrorSourceFactory.Create(naviObjects[i],true);
                if(null == mirror) continue;
                _pParentRemoteMirrorWWN = mirror.MirrorWWN();

                _pParentStorageSystem = utility.GetParentStorageSystemForMirror(mirror);
                if(null == _pParentStorageSystem) continue;

                // Master lookup and instance choice follow _executeActivate; Deactivate runs on
                // the master-side instance.
                JEV_Subsystem master = utility.GetMasterStorageSystemForMirror(
                        _pParentStorageSystem, mirror,  _subsystemList);
                _pMasterStorageSystem = master;
                if(null == master) continue;

                JNavi_Error error =  null;
                JNavi_MirrorSource primary =  null;

                if ( 0 == _pParentStorageSystem.WWN().compareTo(master.WWN()) )
                    primary = mirror; // Valid object.
                else{
                    primary     = utility.GetMasterRemoteMirrorInstance(_pParentStorageSystem, mirror,_subsystemList);    // Get master-primary image.
                }

                if(null == primary) continue;

                error = primary.Deactivate();

                if (null != error)
                {
                    // If error is 'success', start polling in the background
                    if ( true == error.success()) {
                        FxCoreSwingWorker swingWorker =new FxCoreSwingWorker() {
                            private JEV_Subsystem _pParentStorageSystem = RemoteMirrorActions.this._pParentStorageSystem;
                            private JEV_Subsystem _pMasterStorageSystem = RemoteMirrorActions.this._pMasterStorageSystem;
                            // The mirror WWN is copied as well, so the lookup after polling uses
                            // this pass's mirror.
                            private String _pParentRemoteMirrorWWN = RemoteMirrorActions.this._pParentRemoteMirrorWWN;

                            @Override
                            public Object doInBackground() {


                                try {
                                    if (0 == _pParentStorageSystem.WWN().compareTo(_pMasterStorageSystem.WWN())) {
                                        utility.pollSubsystemOrFeature(_pMasterStorageSystem);
                                    } else {
                                        utility.pollSubsystemOrFeature(_pParentStorageSystem);
                                        utility.pollSubsystemOrFeature(_pMasterStorageSystem);
                                    }
                                    int source_state = (int) utility.GetRMFeature(_pMasterStorageSystem).GetRemoteMirrorByWWN(_pParentRemoteMirrorWWN).SourceState();
                                }
                                catch (Exception e)
                                {
                                    _handleException(e,"_executeDeactivate");
                                }

                                return null;
                            }

                            @Override
                            public void done()
                            {

                            }
                        };

                        swingWorker.execute();
                    }
                    else {
                        // Failures record the selected mirror and its error at matching indexes.
                        opFailed = true;
                        failedMirrorSources.addElement(mirror);
                        failedMirrorSourceErrors.addElement(error);
                    }
                } // Else do nothing, keep going...
            }
            setWaitCursor( false );

            JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");

            if ( opFailed == false ){
                // Shown when no deactivation failed; as with activate, the change event fires only
                // after failures.
                JNfxMessageBox.showMessage( rm.getString("SUCC_MIRRORS_DEACTIVATE"), rm.getString("MVACTIONS_TITLE") );
            } else {
                if ( failedMirrorSourceErrors.size() > 0 ){
                    _displayMirrorErrorReport( MENU_ITEM_ID_DEACTIVATE,
                            failedMirrorSources,
                            failedMirrorSourceErrors);
                } // Else just report the last error.
                else
                    JNfxMessageBox.showErrorMessage(
                            ((JNavi_Error)failedMirrorSourceErrors.elementAt(0)).getNaviObject(),
                            rm.getString("SUCC_REST_MIRRORS_DEACTIVATE"),
                            rm.getString("MVACTIONS_TITLE") );
                super.fireChangeEvent(); // Fire to handle potential state changes.
            }
        }
    }

    /** Destroy the first selected remote mirror.  May throw Ev exceptions.
     */

    private void _executeDestroy( JNavi_MirrorSource[] mirrorSources ) throws Exception
    {
        // Only the first mirror is destroyed, though the confirmation dialog lists every mirror in
        // the array.
        JNavi_MirrorSource mirror_obj = mirrorSources[0];
        INaviObject      naviObject = mirror_obj.getNaviObject();

        // Perform confirmation window
        if ( true == _confirmMirrorOperation(MENU_ITEM_ID_DESTROY_MIRROR, mirrorSources))
        {
            // Set wait cursor
            setWaitCursor( true );

            BaseViewUtility utility = UtilityFactory.Create(mirror_obj);

            JNavi_MirrorSource mirror = mirror_obj;
            _pSelectedRemoteMirrorWWN = mirror.MirrorWWN();
            if(null != mirror)
            {
                // The parent subsystem found here is the one polled with its features after a
                // successful destroy.
                _pParentStorageSystem = utility.GetParentStorageSystemForMirror(mirror);

                if(null != _pParentStorageSystem)
                {

                    JNavi_Error primeError = null;
                    // Marking for deletion happens right after a successful call, and the change
                    // event fires right after the call, both before its result is shown.
                    primeError = mirror.Destroy(false);
                    if ( null != primeError && primeError.success() )
                        naviObject.setMarkedForDeletion(true);
                    super.fireChangeEvent();
                    JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
                    String msg = rm.getString("DESTROY_MIRROR_FMT");

                    // Background polling starts only when the result dialog returns true.
                    if ( true == JNfxMessageBox.showErrorMessage(primeError.getNaviObject(),null, msg) ){
                        FxCoreSwingWorker swingWorker =new FxCoreSwingWorker() {
                            @Override
                            public Object doInBackground()
                            {
                                try {
                                    // This worker reads the _pParentStorageSystem field when it
                                    // runs instead of taking a copy; no loop here changes the
                                    // field in between.
                                    utility.pollSubsystemAndFeatures(_pParentStorageSystem);

                                }
                                catch (Exception e)
                                {
                                    _handleException(e,"_executeDestroy");
                                }

                                return null;
                            }

                            @Override
                            public void done()
                            {

                            }
                        };

                        swingWorker.execute();
                    }
                }
            }
            setWaitCursor( false );
        }
    }
    /** Synchronize the selected secondary images.  May throw Ev exceptions.
     *
     * @param selectedMirrorImageObj the selected secondary images
     * @param mirrorType 1 for synchronous, 2 for asynchronous mirrors
     */
    private void _executeSynchronize( JNavi_SecondaryMirrorImage[] selectedMirrorImageObj, int mirrorType )throws Exception{
        // Perform confirmation window
        if ( true == _confirmImageOperation(MENU_ITEM_ID_SYNCHRONIZE, selectedMirrorImageObj))
        {
            // Set wait cursor
            setWaitCursor( true );

            // operation state tracking vars
            boolean stopOp = false;       // set when at least one synchronization failed
            boolean cacheFailed = true;  // Cache failed arrays only if true.
            boolean allSynced  = false;
            Vector failedMirrorImageErrors = new Vector();
            Vector failedMirrorImages = new Vector(); // If the op fails, use this for err rep.
            Vector failedMirrorImageErrorSubsystems = new Vector();
            Vector failedMirrorSources = new Vector();

            for (int i=0; i < selectedMirrorImageObj.length;i++)
            {
                JNavi_SecondaryMirrorImage image = selectedMirrorImageObj[i];
                // A utility is made for each image, but the cast below follows the single
                // mirrorType that performAction took from the first selected object.
                BaseViewUtility utility = UtilityFactory.Create(selectedMirrorImageObj[i]);
                if ( null == image ) continue;

                _pParentStorageSystem = utility.GetParentStorageSystemForMirrorImage(image);
                if(null == _pParentStorageSystem) continue;

                JNavi_MirrorSource mirror = image.GetParentMirror();
                if(null == mirror) continue;
                _pSelectedMirrorImageWWN = image.ImageWWN();
                _pParentRemoteMirrorWWN = mirror.MirrorWWN();

                // The master subsystem decides which instance of the image is synchronized: the
                // one returned by GetMirrorImageInstanceOnSystem on the master side.
                _pMasterStorageSystem = utility.GetMasterStorageSystemForMirror(_pParentStorageSystem,mirror,_subsystemList);
                if(null == _pMasterStorageSystem) continue;

                JNavi_SecondaryMirrorImage synchHandle =  null;
                synchHandle    = utility.GetMirrorImageInstanceOnSystem(_pMasterStorageSystem,_pParentStorageSystem,mirror,image);

                _pStorageSystemToPoll = _pMasterStorageSystem;
                // The second subsystem for the poller is the one in _subsystemList whose WWN
                // matches the image WWN.
                _theOtherSubsystem = utility.ConvertArrayWWNtoSubsystem(image.ImageWWN(),_subsystemList);

                JNavi_Error error = null;

                // Type 1 casts to JNavi_SyncSecondaryMirrorImage and calls Synchronize(); type 2
                // casts to JNavi_PMSecondaryImage and calls Synchronize(0); any other type leaves
                // error null and skips the image.
                if (mirrorType == 1)
                {
                    JNavi_SyncSecondaryMirrorImage synchImageObj = (JNavi_SyncSecondaryMirrorImage) (Object) synchHandle;
                    if ( null != synchImageObj ) // main logic
                        error = synchImageObj.Synchronize();
                }else if (mirrorType == 2)
                {
                    JNavi_PMSecondaryImage synchImageObj = (JNavi_PMSecondaryImage) synchHandle;
                    if ( null != synchImageObj ) // main logic
                        error = synchImageObj.Synchronize(0x0L);
                }

                // A null error, from an absent master instance or an unknown type, records
                // nothing.
                if ( null != error ){
                    if ( true == error.success() ){
                        // poll both subsystems in the background
                        FxCoreSwingWorker swingWorker =new FxCoreSwingWorker() {
                            private JEV_Subsystem _pStorageSystemToPoll = RemoteMirrorActions.this._pStorageSystemToPoll;
                            private JEV_Subsystem _theOtherSubsystem = RemoteMirrorActions.this._theOtherSubsystem;
                            private JEV_Subsystem _pMasterStorageSystem = RemoteMirrorActions.this._pMasterStorageSystem;
                            private String _pParentRemoteMirrorWWN = RemoteMirrorActions.this._pParentRemoteMirrorWWN;
                            private String _pSelectedMirrorImageWWN = RemoteMirrorActions.this._pSelectedMirrorImageWWN;

                            @Override
                            public Object doInBackground()
                            {
                                try {

                                    // The master-side subsystem is polled first and then the
                                    // WWN-matched subsystem, both in this one worker.
                                    utility.pollSubsystemOrFeature(_pStorageSystemToPoll);
                                    utility.pollSubsystemOrFeature(_theOtherSubsystem);
                                    int percent = (int) utility.GetRMFeature(_pMasterStorageSystem)
                                            .GetRemoteMirrorByWWN(_pParentRemoteMirrorWWN)
                                            .GetImageByWWN(_pSelectedMirrorImageWWN)
                                            .PercentSynced();

                                }
                                catch (Exception e)
                                {
                                    _handleException(e,"_executeSynchronize");
                                }

                                return null;
                            }

                            @Override
                            public void done()
                            {

                            }
                        };

                        swingWorker.execute();
                    } else {
                        stopOp = true;
                        // The image and its error are added at the same index for
                        // _displayImageErrorReport.
                        failedMirrorImages.addElement(image);
                        failedMirrorImageErrors.addElement(error);
                    }
                }
            }

            setWaitCursor( false );
            JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
            String diTitle = rm.getString( "MVACTIONS_TITLE" );

            // successful synchronization of all selected images
            if ( stopOp == false ) {
                // Synchronize and fracture report success with showMessageWithRefreshNote;
                // activate, deactivate, promote and remove use plain showMessage.
                JNfxMessageBox.showMessageWithRefreshNote(rm.getString("SUCC_IMAGES_SYNCHRONIZED"),diTitle);
            } else {
                if ( failedMirrorImageErrors.size() > 0 ){
                    _displayImageErrorReport( MENU_ITEM_ID_SYNCHRONIZE,
                            failedMirrorImages,
                            failedMirrorImageErrors);
                }
            }
            // Here the change event fires after both success and failure, unlike activate and
            // deactivate.
            super.fireChangeEvent();
        } // dialog confirmation
    } // _executeSynchronize

    /** Promote the selected secondary images.  May throw Ev exceptions.
     *
     * @param selectedMirrorImageObj the selected secondary images
     * @param mirrorType 1 for synchronous, 2 for asynchronous mirrors
     */

    private void _executePromote( JNavi_SecondaryMirrorImage[] selectedMirrorImageObj , int mirrorType)throws Exception{
        // Perform confirmation window
        if ( true == _confirmImageOperation(MENU_ITEM_ID_PROMOTE, selectedMirrorImageObj))
        {
            // Set wait cursor
            setWaitCursor( true );

            // operation state tracking vars
            boolean forceOrLocalPromote = false; // set when a force or local promote was requested
            boolean stopOp = false;       // set when at least one promote failed or was cancelled
            boolean cacheFailed = true;
            boolean allPromoted = false;
            Vector failedMirrorImageErrors = new Vector();
            Vector failedMirrorImages = new Vector(); // If the op fails, use this for err rep.
            Vector failedMirrorImageErrorSubsystems = new Vector();
            Vector failedMirrorSources = new Vector();

            for (int i=0; i < selectedMirrorImageObj.length;i++)
            {
                JNavi_SecondaryMirrorImage secImage = selectedMirrorImageObj[i];
                BaseViewUtility utility = UtilityFactory.Create(selectedMirrorImageObj[i]);
                if ( null == secImage ) continue;

                // Promote acts on the image's own subsystem rather than on the master: matching
                // WWNs use the selected image, otherwise its instance on secSubsystem.
                JEV_Subsystem parentSubsystem = utility.GetParentStorageSystemForMirrorImage(secImage);
                if (null == parentSubsystem) continue;

                JNavi_MirrorSource primMirror = secImage.GetParentMirror();
                if( null == primMirror) continue;

                primMirror.Name();
                JEV_Subsystem secSubsystem = utility.GetStorageSystemForMirrorImage(parentSubsystem,secImage,_subsystemList);
                if ( null == secSubsystem ) continue;

                JNavi_SecondaryMirrorImage handleRef = null;
                if ( 0 == parentSubsystem.WWN().compareTo(secSubsystem.WWN()) ) {
                    handleRef = secImage;
                    utility.GetMasterStorageSystemForMirror(parentSubsystem,primMirror,_subsystemList);
                } else {
                    handleRef = utility.GetMirrorImageInstanceOnSystem(secSubsystem, parentSubsystem, primMirror, secImage);
                }

                JNavi_Error error = null;
                if ( mirrorType == 1 )
                {
                    JNavi_SyncSecondaryMirrorImage syncImage = (JNavi_SyncSecondaryMirrorImage) (Object) handleRef;
                    // For type 1, _checkWriteIntentLog may offer a modeless allocation dialog on
                    // the image subsystem; Promote runs right after, whatever the user chose.
                    if ( null != syncImage ) {
                        // offers to allocate a write intent log on the secondary system
                        _checkWriteIntentLog(parentSubsystem, primMirror, secSubsystem);
                        handleRef.Navi_SecondaryHasLUs(new String[]{"WWN"})[0].WWN();
                        error = syncImage.Promote();
                    }
                }
                else if ( mirrorType == 2 )
                {
                    JNavi_PMSecondaryImage pmImage = (JNavi_PMSecondaryImage) handleRef;
                    if ( null != pmImage ) {
                        // Type 2 first tries Promote(0), and only the three error codes declared
                        // at the top lead to the PromoteMessageBox.
                        error = pmImage.Promote(0L);
                        if ( null != error && false == error.success() ) {
                            long errorCode = error.errorCode();
                            // these errors can be resolved by a force or local promote
                            if ( errorCode == K10_FAR_PROMOTE_EXISTING_IMAGE_UNREACHABLE
                                    || errorCode == K10_FAR_PROMOTE_EXISTING_PRIMARY_WILL_BE_OOS
                                    || errorCode == FAR_MVCLONES_PROMOTE_EXISTING_PRIMARY_REVERSE_SYNCING ) {
                                PromoteMessageBox promoteBox = new PromoteMessageBox(error);
                                promoteBox.showModalWindow(null);
                                // Force maps to Promote(1) and local to Promote(2), and both set
                                // forceOrLocalPromote; any other choice cancels this image, so
                                // error becomes null and nothing is recorded, but stopOp is set.
                                int promoteOption = promoteBox.getResult();
                                if ( promoteOption == PromoteMessageBox.FORCE_PROMOTE ) {
                                    forceOrLocalPromote = true;
                                    error = pmImage.Promote(1L);
                                } else if ( promoteOption == PromoteMessageBox.LOCAL_PROMOTE ) {
                                    forceOrLocalPromote = true;
                                    error = pmImage.Promote(2L);
                                } else {
                                    error = null;
                                    // Example: one image, cancelled in the box, ends with stopOp
                                    // true and empty failure vectors, so neither the success
                                    // message nor an error report is shown; only the change event
                                    // fires.
                                    stopOp = true;
                                }
                            }
                        }
                    }
                }

                if ( null != error ) {
                    if ( true == error.success() ) {
                        // poll all subsystems holding an image of the promoted mirror
                        JNavi_MirrorSource promotedMirror = handleRef.GetParentMirror();
                        if ( null != promotedMirror ) {
                            JNavi_SecondaryMirrorImage[] secondaries = promotedMirror.Navi_MirrorSourceHasSecondary(null);
                            JEV_Subsystem promotedSubsystem = promotedMirror.GetParentSubsystem();
                            if ( null != promotedSubsystem ) {
                                for (int j = 0; j < secondaries.length; j++) {
                                    JEV_Subsystem imageSubsystem = utility.GetStorageSystemForMirrorImage(promotedSubsystem, secondaries[j], _subsystemList);
                                    if ( null != imageSubsystem )
                                        utility.pollSubsystemOrFeature(imageSubsystem);
                                }
                            }
                            JEV_Subsystem sourceSubsystem = utility.ConvertArrayWWNtoSubsystem(promotedMirror.SourceImageWWN(), _subsystemList);
                            if ( sourceSubsystem != null )
                                utility.pollSubsystemOrFeature(sourceSubsystem);
                        }
                    } else {
                        stopOp = true;
                        // The selected image, not handleRef, is recorded with its error.
                        failedMirrorImages.addElement(secImage);
                        failedMirrorImageErrors.addElement(error);
                    }
                }
            }

            setWaitCursor( false );

            JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
            String diTitle = rm.getString( "MVACTIONS_TITLE" );

            // successful promote of all selected images
            if ( stopOp  == false )
            {
                JNfxMessageBox.showMessage(rm.getString("SUCC_IMAGES_PROMOTED"), diTitle );
            } else {
                if ( failedMirrorImageErrors.size() > 0 ){
                    // Once any image used force or local promote, the whole report uses that ID;
                    // _displayImageErrorReport has no case for it, so that report starts with no
                    // heading text.
                    if ( forceOrLocalPromote ){
                        _displayImageErrorReport(
                                MENU_ITEM_ID_LOCALORFORCE_PROMOTE,
                                failedMirrorImages,
                                failedMirrorImageErrors);
                    }
                    else
                        _displayImageErrorReport(
                                MENU_ITEM_ID_PROMOTE,
                                failedMirrorImages,
                                failedMirrorImageErrors);
                }
            }
            super.fireChangeEvent();

        } // dialog confirmation
    } // _executePromote(selectedMirrorImageObj[])

    /** Remove the selected secondary images.  May throw Ev exceptions.
     *
     * @param selectedMirrorImageObj the selected secondary images
     */

    private void _executeRemove( JNavi_SecondaryMirrorImage[] selectedMirrorImageObj )throws Exception{
        // Perform confirmation window
        if ( true == _confirmImageOperation(MENU_ITEM_ID_REMOVE, selectedMirrorImageObj))
        {
            // Set wait cursor
            setWaitCursor( true );

            // operation state tracking vars
            boolean stopOp = false;       // set when at least one removal failed
            boolean cacheFailed = true;  // Cache failed arrays only if true.
            Vector failedMirrorImageErrors = new Vector();
            Vector failedMirrorImages = new Vector(); // If the op fails, use this for err rep.
            Vector failedMirrorImageErrorSubsystems = new Vector();
            Vector failedMirrorSources = new Vector();

            JNavi_Error error = null;

            for (int i=0; i < selectedMirrorImageObj.length;i++)
            {
                JNavi_SecondaryMirrorImage image = selectedMirrorImageObj[i];
                BaseViewUtility utility = UtilityFactory.Create(selectedMirrorImageObj[i]);

                // error is declared outside the loop but reset at the start of every pass, so a
                // skipped image never reuses the last result.
                error  = null;

                if ( null == image) continue;

                _pParentStorageSystem = utility.GetParentStorageSystemForMirrorImage(image);
                if(null == _pParentStorageSystem) continue;

                JEV_LU[] secondaryLunArray = null;

                JNavi_MirrorSource mirror = image.GetParentMirror();
                if(null == mirror) continue;

                _pSelectedMirrorImageWWN = image.MirrorWWN();
                _pParentRemoteMirrorWWN = mirror.MirrorWWN();


                JEV_Subsystem secName = utility.GetStorageSystemForMirrorImage(_pParentStorageSystem,image,_subsystemList); // poll this one via feature and subsystem
                _pImageStorageSystem = secName;
                // An orphaned image is removed and polled on its own subsystem; otherwise the
                // master subsystem of the mirror is used.
                boolean firstTime =  utility.IsRemoteImageOrphaned(_pParentStorageSystem, mirror, image);
                if ( true == firstTime){
                    // orphaned image: work on the image's own subsystem
                    _pStorageSystemToPoll = _pImageStorageSystem;
                }else{
                    _pStorageSystemToPoll = utility.GetMasterStorageSystemForMirror(_pParentStorageSystem, mirror, _subsystemList );
                }

                JNavi_SecondaryMirrorImage synchHandle =  null;
                // The image instance is looked up on _pStorageSystemToPoll; when none is found the
                // image is skipped without being reported.
                synchHandle    = utility.GetMirrorImageInstanceOnSystem(_pStorageSystemToPoll,_pParentStorageSystem,mirror,image);

                _theOtherSubsystem = utility.ConvertArrayWWNtoSubsystem(image.ImageWWN(),_subsystemList);

                if ( null != synchHandle )
                {
                    // The image's LUs are read before RemoveImage so that
                    // RemoveRMDriverForImageLUNs can receive them after the image is gone.
                    secondaryLunArray = image.Navi_SecondaryHasLUs(null);
                    error = synchHandle.RemoveImage();
                } else {
                    continue; // keep going through the selection
                }

                if ( null != error ){
                    if ( true == error.success()  ){
                        // After success the WWN-matched subsystem is polled at once on this
                        // thread, and polled again with the target subsystem in the worker below.
                        if( _theOtherSubsystem != null)
                            utility.pollSubsystemAndFeatures(_theOtherSubsystem);

                        // With no image subsystem found, the driver cleanup and the background
                        // poll are both skipped.
                        if ( null != secName )
                        {
                            // Each string in the returned vector is shown as its own error dialog;
                            // an empty vector shows nothing.
                            Vector failed = utility.RemoveRMDriverForImageLUNs(secondaryLunArray,image,secName);
                            if (!failed.isEmpty()) {
                                Iterator iter = failed.iterator();
                                JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
                                String diTitle = rm.getString("MVACTIONS_TITLE");
                                while (iter.hasNext()) {
                                    JNfxMessageBox.showErrorMessage((String) iter.next(), diTitle);
                                }
                            } // end failure check

                            FxCoreSwingWorker swingWorker =new FxCoreSwingWorker() {
                                private JEV_Subsystem _pStorageSystemToPoll = RemoteMirrorActions.this._pStorageSystemToPoll;
                                private JEV_Subsystem _theOtherSubsystem = RemoteMirrorActions.this._theOtherSubsystem;
                                private String _pParentRemoteMirrorWWN = RemoteMirrorActions.this._pParentRemoteMirrorWWN;
                                private String _pSelectedMirrorImageWWN = RemoteMirrorActions.this._pSelectedMirrorImageWWN;

                                @Override
                                public Object doInBackground()
                                {
                                    try {
                                        utility.pollSubsystemAndFeatures(_pStorageSystemToPoll);
                                        utility.pollSubsystemAndFeatures(_theOtherSubsystem);

                                        utility.GetRMFeature(_pStorageSystemToPoll)
                                                .GetRemoteMirrorByWWN(_pParentRemoteMirrorWWN)
                                                .GetImageByWWN(_pSelectedMirrorImageWWN);
                                    }
                                    catch (Exception e)
                                    {
                                        _handleException(e,"_executeRemove");
                                    }

                                    return null;
                                }

                                @Override
                                public void done()
                                {

                                }
                            };

                            swingWorker.execute();
                        }
                    } else {
                        stopOp = true;
                        // Failures record the selected image and its error at matching indexes.
                        failedMirrorImages.addElement(selectedMirrorImageObj[i]);
                        failedMirrorImageErrors.addElement(error);
                    }
                }
            }
            setWaitCursor( false );

            JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
            String diTitle = rm.getString( "MVACTIONS_TITLE" );
            if ( stopOp == false )
            {
                // Shown when no removal failed; the change event below fires in both cases.
                JNfxMessageBox.showMessage( rm.getString("SUCC_IMAGES_REMOVED"), diTitle);
            } else
            {
                if ( failedMirrorImageErrors.size() > 0 ){
                    _displayImageErrorReport( MENU_ITEM_ID_REMOVE,
                            failedMirrorImages,
                            failedMirrorImageErrors);
                }
            }

            super.fireChangeEvent();
        } // dialog confirmation
    } // Private Execute Remove

    /** Fracture the selected secondary images.  May throw Ev exceptions.
     *
     * @param selectedMirrorImageObj the selected secondary images
     * @param mirrorType 1 for synchronous, 2 for asynchronous mirrors
     */

    private void _executeFracture( JNavi_SecondaryMirrorImage[] selectedMirrorImageObj, int mirrorType)throws Exception{
        // Perform confirmation window
        if ( true == _confirmImageOperation(MENU_ITEM_ID_FRACTURE, selectedMirrorImageObj))
        {
            // Set wait cursor
            setWaitCursor( true );

            // operation state tracking vars
            boolean stopOp = false;       // set when at least one fracture failed
            boolean cacheFailed = true;  // Cache failed arrays only if true.
            Vector failedMirrorImageErrors = new Vector();
            Vector failedMirrorImages = new Vector(); // If the op fails, use this for err rep.
            Vector failedMirrorImageErrorSubsystems = new Vector();
            Vector failedMirrorSources = new Vector();

            JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");

            for (int i=0; i < selectedMirrorImageObj.length;i++)
            {
                JNavi_SecondaryMirrorImage image = selectedMirrorImageObj[i];

                BaseViewUtility utility = UtilityFactory.Create(selectedMirrorImageObj[i]);

                if ( null == image) continue;

                _pParentStorageSystem = utility.GetParentStorageSystemForMirrorImage(image);
                if(null == _pParentStorageSystem) continue;

                JNavi_MirrorSource mirror = image.GetParentMirror();
                if(null == mirror) continue;

                JEV_Subsystem master = utility.GetMasterStorageSystemForMirror(_pParentStorageSystem, mirror, _subsystemList);
                _pMasterStorageSystem = master; // for poll later

                _pSelectedMirrorImageWWN = image.ImageWWN();
                _pParentRemoteMirrorWWN = mirror.MirrorWWN();
                if(null == master) continue;

                JNavi_SecondaryMirrorImage handleRef = null;

                // When the parent is the master, the selected image is fractured and its own
                // subsystem becomes _theOtherSubsystem; otherwise the master-side instance is used
                // and _theOtherSubsystem is not updated in this pass.
                if ( 0 == _pParentStorageSystem.WWN().compareTo(master.WWN()) ){
                    handleRef = image;
                    _theOtherSubsystem = utility.GetStorageSystemForMirrorImage(_pParentStorageSystem,image,_subsystemList);
                }
                else{
                    handleRef = utility.GetMasterMirrorImageInstance(_pParentStorageSystem,mirror, image,_subsystemList);
                }

                JNavi_Error error  = null;

                if (null != handleRef) {
                    error = handleRef.Fracture();
                }
                else{
                    // no primary image to fracture from, report this image as failed
                    rm.getString("FRACTURE_WITHOUT_PRIMARY");
                    // With no master-side instance, the image is recorded with a null error so
                    // both vectors stay index-aligned; _displayImageErrorReport skips pairs whose
                    // error is null.
                    stopOp = true;
                    error = null;
                    failedMirrorImages.addElement(image);
                    failedMirrorImageErrors.addElement(null);
                }

                if ( null != error ){
                    if ( true == error.success() ) {

                        FxCoreSwingWorker swingWorker =new FxCoreSwingWorker() {
                            private JEV_Subsystem _pParentStorageSystem = RemoteMirrorActions.this._pParentStorageSystem;
                            private JEV_Subsystem _pMasterStorageSystem = RemoteMirrorActions.this._pMasterStorageSystem;
                            private JEV_Subsystem _theOtherSubsystem = RemoteMirrorActions.this._theOtherSubsystem;
                            private String _pParentRemoteMirrorWWN = RemoteMirrorActions.this._pParentRemoteMirrorWWN;
                            private String _pSelectedMirrorImageWWN = RemoteMirrorActions.this._pSelectedMirrorImageWWN;

                            @Override
                            public Object doInBackground()
                            {
                                try {
                                    // The worker compares its own copies, taken at the time this
                                    // image was fractured.
                                    if ( 0 == _pParentStorageSystem.WWN().compareTo( _pMasterStorageSystem.WWN() ) ){

                                        // Matching WWNs poll the master and the image subsystem;
                                        // different WWNs poll the parent and then the master.
                                        utility.pollSubsystemOrFeature(_pMasterStorageSystem);
                                        utility.pollSubsystemOrFeature(_theOtherSubsystem);
                                        _pParentStorageSystem = _theOtherSubsystem;
                                    }
                                    else
                                    {
                                        utility.pollSubsystemOrFeature(_pParentStorageSystem);
                                        utility.pollSubsystemOrFeature(_pMasterStorageSystem);
                                    }
                                    int condition = (int)utility.GetRMFeature(_pMasterStorageSystem).
                                            GetRemoteMirrorByWWN(_pParentRemoteMirrorWWN).
                                            GetImageByWWN(_pSelectedMirrorImageWWN).ImageCondition();
                                }
                                catch (Exception e)
                                {
                                    _handleException(e,"_executeFracture");
                                }

                                return null;
                            }

                            @Override
                            public void done()
                            {

                            }
                        };

                        swingWorker.execute();
                    } else {
                        stopOp = true;
                        failedMirrorImages.addElement(image);
                        failedMirrorImageErrors.addElement(error);
                    }
                }
            }
            setWaitCursor( false );

            String diTitle = rm.getString( "MVACTIONS_TITLE" );
            if ( stopOp == false ) {
                // Shown when no fracture failed; the change event fires after both outcomes.
                JNfxMessageBox.showMessageWithRefreshNote(rm.getString("SUCC_IMAGES_FRACTURED"),diTitle);
            }
            else
            {
                if ( failedMirrorImageErrors.size() > 0 ){
                    _displayImageErrorReport( MENU_ITEM_ID_FRACTURE,
                            failedMirrorImages,
                            failedMirrorImageErrors);
                }
            }
            super.fireChangeEvent();
        }
    }
    /*
     *  Confirms and executes the group synchronize operation.
     */
    private void _executeGroupSynchronize( JNavi_MirrorGroup info, JEV_Subsystem[] subsystemList ){

        JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");

        if ( true == _confirmGroupOperation(GROUP_SYNCHRONIZE, info))
        {
            // Set wait cursor
            setWaitCursor( true );

            JNavi_MirrorGroup primGroup = null;
            JNavi_MirrorGroup secGroup = null;

            // Error testing vars.
            JNavi_Error error = null;

            JNavi_MirrorGroup
                    origGroup       = info;

            BaseViewUtility utility = UtilityFactory.Create(info );

            // Primary and secondary groups are looked up among subsystemList; with no primary the
            // operation ends with GROUP_ERROR_NO_PRIMARY, naming the group or UNKNOWN if its name
            // can't be read.
            primGroup  = utility.getPrimaryGroup( origGroup, subsystemList, null);
            secGroup     = utility.getSecondaryGroup( origGroup, subsystemList, null);

            if ( null == primGroup ){
                String msg = rm.getString("GROUP_ERROR_NO_PRIMARY"); // [0] is group name
                MessageFormat format = new MessageFormat(msg);
                Object[] string =
                        {null}; // Place-holders
                try{
                    string[0] = info.Name();
                }catch(Exception e){
                    string[0] = rm.getString("UNKNOWN");
                }
                String msgOut = format.format(string);
                JNfxMessageBox.showErrorMessage( msgOut, rm.getString("MVACTIONS_TITLE"));
                setWaitCursor( false );
                return;
            }

            boolean success = false;
            try{
                // The synchronize runs on the primary group; if the call throws, error stays null
                // and the internal error message is shown.
                error = utility.synchronize(primGroup);
                if ( error != null && error.success() == true){
                    success = true;
                }
            }catch(Exception e){
                success = false;
            }

            if ( success ){
                // On success the primary's subsystem is polled on this thread before the message,
                // and both subsystems are polled again in the background below.
                utility.pollSubsystemOrFeature( primGroup.GetParentSubsystem());
                JNfxMessageBox.showMessageWithRefreshNote(rm.getString("JNFX_STR_SUCCESS"),rm.getString("MVACTIONS_TITLE"));
            }else if ( error != null ){
                JNfxMessageBox.showErrorMessage(error.getNaviObject(), rm.getString("MVACTIONS_TITLE"));

            }else{
                JNfxMessageBox.showInternalErrorMessage("Group Periodic Synchronize");
            }
            try{
                JEV_Subsystem sub1 = primGroup.GetParentSubsystem();
                JEV_Subsystem sub2 = null;
                if ( secGroup != null ){
                    sub2 = secGroup.GetParentSubsystem();
                }
                // The background poll and the change event sit in a try whose exceptions are
                // dropped, so the cursor is always reset afterwards.
                if ( error != null && error.success() ){
                    _pollSubsystemsInThread( utility, sub1, sub2);
                }
                super.fireChangeEvent();
            }catch(Exception e){
            }
            setWaitCursor( false );
        }
    }

    /** Confirms and destroys the mirror group.
     *
     * @param info The mirror group instance
     */
    private void _executeGroupDestroy( JNavi_MirrorGroup info, JEV_Subsystem[] subsystemList ){

        JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");

        if ( true == _confirmGroupOperation(GROUP_DESTROY, info))
        {
            // Set wait cursor
            setWaitCursor( true );

            JNavi_MirrorGroup primGroup = null;

            // Error testing vars.
            JNavi_Error error = null;

            JNavi_MirrorGroup
                    origGroup       = info;

            BaseViewUtility utility = UtilityFactory.Create(info );

            primGroup  = utility.getPrimaryGroup( origGroup, subsystemList, null);

            if ( null == primGroup ){
                String msg = rm.getString("GROUP_ERROR_NO_PRIMARY"); // [0] is group name
                MessageFormat format = new MessageFormat(msg);
                Object[] string =
                        {null}; // Place-holders
                try{
                    string[0] = info.Name();
                }catch(Exception e) {
                    string[0] = rm.getString("UNKNOWN");
                }
                String msgOut = format.format(string);

                JNfxMessageBox.showErrorMessage( msgOut, rm.getString("MVACTIONS_TITLE") );
                setWaitCursor( false );
                return;
            }

            boolean success = false;
            try{
                // The destroy call goes to the primary group with argument 0.
                error = primGroup.DestroyMirrorGroup(0x0L);

                if ( error != null && error.success() == true){
                    success = true;
                }
            }catch(Exception e){
                success = false;
            }

            // Only the primary's subsystem is polled after a destroy; no secondary group is looked
            // up here.
            if ( success == true )
                _pollSubsystemsInThread( utility, primGroup.GetParentSubsystem(), null );

            super.fireChangeEvent();

            // The result is shown through showErrorMessage on success and on failure, or an
            // internal error is shown when there is no result.
            if ( error != null )
                JNfxMessageBox.showErrorMessage(error.getNaviObject(), rm.getString("MVACTIONS_TITLE"));
            else
                JNfxMessageBox.showInternalErrorMessage("Group Periodic Destroy");

            setWaitCursor( false );
        }
    }

    /** Confirms and fractures the mirror group.
     *
     * @param info The mirror group instance
     */
    private void _executeGroupFracture( JNavi_MirrorGroup info, JEV_Subsystem[] subsystemList ){
        JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");

        if ( true == _confirmGroupOperation(GROUP_FRACTURE, info))
        {
            // Set wait cursor
            setWaitCursor( true );

            JNavi_MirrorGroup primGroup = null;
            JNavi_MirrorGroup secGroup = null;

            // Error testing vars.
            JNavi_Error error = null;

            JNavi_MirrorGroup
                    origGroup       = info;

            BaseViewUtility utility = UtilityFactory.Create(info );

            primGroup  = utility.getPrimaryGroup( origGroup, subsystemList, null);
            secGroup     = utility.getSecondaryGroup( origGroup, subsystemList, null);

            if ( null == primGroup ){
                String msg = rm.getString("GROUP_ERROR_NO_PRIMARY"); // [0] is group name
                MessageFormat format = new MessageFormat(msg);
                Object[] string =
                        {null}; // Place-holders
                try{
                    string[0] = info.Name();
                }catch(Exception e){
                    string[0] = rm.getString("UNKNOWN");
                }
                String msgOut = format.format(string);
                JNfxMessageBox.showErrorMessage( msgOut, rm.getString("MVACTIONS_TITLE"));
                setWaitCursor( false );
                return;
            }
            boolean success = false;
            try{
                // The fracture runs on the primary group; on success both group subsystems are
                // polled in the background before the success message.
                error = utility.fracture( primGroup );

                if ( error != null && error.success() == true){
                    success = true;
                }
            }catch(Exception e){
                success = false;
            }

            if ( success == true ){
                JEV_Subsystem sub1 = primGroup.GetParentSubsystem();
                JEV_Subsystem sub2 = null;
                if ( secGroup != null )
                    sub2 = secGroup.GetParentSubsystem();
                _pollSubsystemsInThread( utility, sub1, sub2 );
                JNfxMessageBox.showMessageWithRefreshNote(rm.getString("JNFX_STR_SUCCESS"),rm.getString("MVACTIONS_TITLE"));
            }else if ( error != null ){
                JNfxMessageBox.showErrorMessage(error.getNaviObject(), rm.getString("MVACTIONS_TITLE"));
            }else{
                JNfxMessageBox.showInternalErrorMessage("Group Periodic Fracture");
            }
            super.fireChangeEvent();
            setWaitCursor( false );
        }
    }

    /**
     *
     * @param naviObjects the selected objects
     * @return the display effect
     */
    private int _testConfigureMirrors(INaviObject[] naviObjects)throws Exception
    {
        // Gives 3 only for one selected subsystem whose sync feature exists and is enabled, else
        // 2, matching the guard in the CONFIGURE_MIRRORS action.
        int iReturn = 2;

        if ( ( naviObjects != null ) && ( naviObjects.length == 1 ) )
        {

            JEV_Subsystem jev_subsystem = JEV_SubsystemFactory.Create(naviObjects[0]);

            JNavi_MirrorFeature myPM = jev_subsystem.GetSyncRMFeature();

            if ( myPM != null && myPM.IsEnabled()){
                iReturn =  3;
            }
        }
        return iReturn;
    }

    /**
     * @param naviObjects the selected objects
     */
    private int _testCreateGroup(INaviObject[] naviObjects) throws Exception
    {
        // Starts at 0, not 2, so a null or multiple selection also yields 0.
        int iReturn = 0;

        if (( naviObjects != null ) && ( naviObjects.length == 1 ))
        {
            JEV_Subsystem jev_subsystem = JEV_SubsystemFactory.Create(naviObjects[0], true);
            boolean asyncSupport = false;

            PeriodicViewUtility PMUtility = new PeriodicViewUtility();
            // The periodic feature is cast to JNavi_PMFeature and the sync feature to
            // JNavi_SyncFeature; a null from GetRMFeature simply counts that kind as unsupported.
            JNavi_PMFeature feature = (JNavi_PMFeature)PMUtility.GetRMFeature(jev_subsystem);


            // check for synchronous mirroring support
            SyncViewUtility SyncUtility = new SyncViewUtility();
            JNavi_SyncFeature sync_feature = (JNavi_SyncFeature) SyncUtility.GetRMFeature(jev_subsystem);
            boolean syncSupport = false;

            if ( sync_feature != null && ( 1 == SyncUtility.testCreateGroup(naviObjects[0])))
                syncSupport = true;

            // check for asynchronous mirroring support
            if (feature !=null && ( 1 == PMUtility.testCreateGroup(naviObjects[0]) ))
                asyncSupport = true;

            // Each feature counts only when its testCreateGroup returns 1.
            if ( asyncSupport || syncSupport ) {
                iReturn =  3;
            }
            else
                iReturn = 0 ;
        }
        return iReturn;
    }

    /**
     *
     * @param selectedFeature
     * @throws Exception
     */
    private boolean _CanManageMirrorViewConnections(JNavi_MirrorFeature selectedFeature)throws Exception
    {
        return selectedFeature.IsExplicitConnectionUsed();
    }

    // -------------------------------------------------------
    //              'PRIVATE' UTILITY METHODS
    // -------------------------------------------------------

    /**
     * Return if current mirror operation is approved by admin or not.
     *
     * @param menuItemID
     * @param naviObjects
     * @return
     */
    private boolean _confirmMirrorOperation(int menuItemID, INaviObject[] naviObjects) throws Exception
    {
        // Builds the message from resource strings, shows a warning dialog when warning text was
        // set and a plain confirmation otherwise, and returns true only for reply 16.
        setWaitCursor( true );

        String msg = "";
        String msgStr = ""; // used to store actual object names
        String warnMsg = "";
        boolean confirmed = false;
        boolean displayWarning = false;

        JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
        String diTitle = rm.getString( "MVACTIONS_TITLE" );

        // Display single obj confirmation statement
        if ( naviObjects.length == 1 ) {
            // For one mirror the message is verb, space, name and a period: verb V and name N give
            // "V N."; the name stays empty when the object is not a mirror source or has no parent
            // subsystem.
            String verb = "", name = "";
            // Activate sets no warning; Deactivate and Destroy add one, which turns the dialog
            // into a warning.
            switch ( menuItemID ){
                case MENU_ITEM_ID_ACTIVATE :
                    verb = rm.getString("ACTIVATE_MIRROR_FMT");
                    break;
                case MENU_ITEM_ID_DEACTIVATE   :
                    verb = rm.getString("DEACTIVATE_MIRROR_FMT");
                    warnMsg = rm.getString("DEACTIVATE_WARNING");
                    break;
                case MENU_ITEM_ID_DESTROY_MIRROR:
                    verb = rm.getString("DESTROY_MIRROR_FMT");
                    warnMsg = rm.getString("DESTROY_WARNING");
                    break;
            }

            if ( naviObjects[0] != null ) {
                BaseViewUtility utility = UtilityFactory.Create(naviObjects[0]);

                JNavi_MirrorSource mirrorObj = JNavi_MirrorSourceFactory.Create(naviObjects[0]);

                if ( null != mirrorObj ){
                    if ( null != utility.GetParentStorageSystemForMirror(mirrorObj)
                            )
                        name = mirrorObj.Name();
                }
            }
            msg = verb + " " + name + ".";
        }

        // Display selected mirrors confirmation statement
        else
        {
            // For several mirrors the heading string is followed by each resolvable mirror name
            // after a blank line.
            switch ( menuItemID ){
                case MENU_ITEM_ID_ACTIVATE :   msg = rm.getString("ACTIVATE_MULT_MIRROR");    break;
                case MENU_ITEM_ID_DEACTIVATE : msg = rm.getString("DEACTIVATE_MULT_MIRROR"); warnMsg = rm.getString("DEACTIVATE_WARNING"); break;
                case MENU_ITEM_ID_DESTROY_MIRROR:   msg = rm.getString("DESTROY_MULT_MIRROR"); warnMsg = rm.getString("DESTROY_WARNING"); break;
            }

            for ( int i = 0; i < naviObjects.length; i++ ){

                JNavi_MirrorSource mirrorObj = JNavi_MirrorSourceFactory.Create(naviObjects[i]);
                BaseViewUtility utility = UtilityFactory.Create(naviObjects[i]);
                if(null != mirrorObj)
                {
                    if ( null != utility.GetParentStorageSystemForMirror(mirrorObj))
                    {
                        msgStr = mirrorObj.Name();
                        // Parse results.
                        msg += "\r\n";
                        msg += "\r\n";
                        msg += msgStr;
                    }
                }
            }
        }

        // Check for warning.
        if ( warnMsg.length() > 0 )
        {
            displayWarning = true;
            // The warning goes first, then a blank line, then the message.
            msg = warnMsg + "\r\n" + "\r\n" + msg;
        }

        // Clear up wait cursor
        setWaitCursor( false );

        // Display appropriate confirm/warn dialog
        int reply;
        if ( displayWarning == true )
        {
            reply = JNfxMessageBox.showWarningMessage( msg, diTitle );
        } else
        {
            reply = JNfxMessageBox.showConfirmationMessage( msg, diTitle );
        }

        if ( reply == 16 )
            confirmed = true;

        return confirmed;
    }
    /**
     * Return if current mirror operation is approved by admin or not.
     *
     * @param menuItemID
     * @param mirrorObjs
     * @return
     */
    private boolean _confirmMirrorOperation(int menuItemID, JNavi_MirrorSource[] mirrorObjs) throws Exception
    {
        // Same message rules as the INaviObject overload, with a rule check added for a single
        // mirror destroy.
        setWaitCursor( true );

        String msg = "";
        String msgStr = ""; // used to store actual object names
        String warnMsg = "";
        boolean confirmed = false;
        boolean displayWarning = false;

        JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
        String diTitle = rm.getString( "MVACTIONS_TITLE" );

        // Display single obj confirmation statement
        if ( mirrorObjs.length == 1 ) {
            String verb = "", name = "";
            switch ( menuItemID ){
                case MENU_ITEM_ID_ACTIVATE :
                    verb = rm.getString("ACTIVATE_MIRROR_FMT");
                    break;
                case MENU_ITEM_ID_DEACTIVATE   :
                    verb = rm.getString("DEACTIVATE_MIRROR_FMT");
                    warnMsg = rm.getString("DEACTIVATE_WARNING");
                    break;
                case MENU_ITEM_ID_DESTROY_MIRROR:
                    verb = rm.getString("DESTROY_MIRROR_FMT");
                    warnMsg = rm.getString("DESTROY_WARNING");
                    RuleResultInfo resultInfo = null;
                    // For destroy of one mirror, the CustomerRule package's Navi_MirrorDestroyRule
                    // runs synchronously; a resultCode of 3 appends each default message of the
                    // rule to the warning after a blank line.
                    for (JNavi_MirrorSource mirrorObj : mirrorObjs) {
                        try {
                            JRule_Feature rules = NaviRuleHelper.GetRuleFeature(JEV_SubsystemFactory.Create(getSubsystem(mirrorObj.getNaviObject())));

                            if (rules != null) {
                                resultInfo = new RuleResultInfo();
                                JNavi_Rule remoteMirrorDestroyRule = NaviRuleHelper.GetRuleByName(NaviRuleHelper.GetRulePackageByName(rules, "CustomerRule"), "Navi_MirrorDestroyRule");

                                // For WWN w on a sync mirror the parameter is "<RuleParameter " +
                                // _getAttrStr("MIRRORWWN", w) + _getAttrStr("ISSYNC", "true") + ">
                                // </RuleParameter>"; a null or empty WWN leaves out the MIRRORWWN
                                // attribute.
                                StringBuilder strBuffer = new StringBuilder("<RuleParameter ");

                                String parameterValue = mirrorObj.MirrorWWN();
                                if (parameterValue != null && parameterValue.length() > 0)
                                    strBuffer.append(NaviRuleHelper._getAttrStr("MIRRORWWN", parameterValue));

                                if ((Object) mirrorObj instanceof JNavi_SyncMirrorSourceAuto)
                                   strBuffer.append(NaviRuleHelper._getAttrStr("ISSYNC", "true"));
                                else
                                   strBuffer.append(NaviRuleHelper._getAttrStr("ISSYNC", "false"));

                                strBuffer.append("> ");
                                strBuffer.append("</RuleParameter>");

                                NaviRuleHelper.runRuleSync(remoteMirrorDestroyRule, strBuffer.toString(), resultInfo);

                                if (resultInfo.resultCode == 3) {
                                    for (Object message : resultInfo.defaultMsg) {
                                        warnMsg += "\n\n" + message.toString();
                                    }

                                    break;  // don't show more than one warning
                                }
                            }
                        } catch (Exception e) {
                            // A failing rule lookup or run is only logged and never blocks the
                            // confirmation.
                            _handleException(e, "_confirmMirrorOperation");
                        }
                    }
                    break;
            }

            if ( mirrorObjs[0] != null ) {
                BaseViewUtility utility = UtilityFactory.Create(mirrorObjs[0]);

                JNavi_MirrorSource mirrorObj =  mirrorObjs[0];

                if ( null != mirrorObj ){
                    if ( null != utility.GetParentStorageSystemForMirror(mirrorObj)
                            )
                        name = mirrorObj.Name();
                }
            }
            msg = verb + " " + name + ".";
        }

        // Display selected mirrors confirmation statement
        else
        {
            switch ( menuItemID ){
                case MENU_ITEM_ID_ACTIVATE :   msg = rm.getString("ACTIVATE_MULT_MIRROR");    break;
                case MENU_ITEM_ID_DEACTIVATE : msg = rm.getString("DEACTIVATE_MULT_MIRROR"); warnMsg = rm.getString("DEACTIVATE_WARNING"); break;
                case MENU_ITEM_ID_DESTROY_MIRROR:   msg = rm.getString("DESTROY_MULT_MIRROR"); warnMsg = rm.getString("DESTROY_WARNING"); break;
            }

            for ( int i = 0; i < mirrorObjs.length; i++ ){

                JNavi_MirrorSource mirrorObj = mirrorObjs[i];
                BaseViewUtility utility = UtilityFactory.Create(mirrorObjs[i]);

                if(null != mirrorObj)
                {
                    if ( null != utility.GetParentStorageSystemForMirror(mirrorObj))
                    {
                        msgStr = mirrorObj.Name();
                        // Parse results.
                        msg += "\r\n";
                        msg += "\r\n";
                        msg += msgStr;
                    }
                }
            }
        }

        // Check for warning.
        if ( warnMsg.length() > 0 )
        {
            displayWarning = true;
            msg = warnMsg + "\r\n" + "\r\n" + msg;
        }

        // Clear up wait cursor
        setWaitCursor( false );

        // Display appropriate confirm/warn dialog
        int reply;
        if ( displayWarning == true )
        {
            reply = JNfxMessageBox.showWarningMessage( msg, diTitle );
        } else
        {
            reply = JNfxMessageBox.showConfirmationMessage( msg, diTitle );
        }

        if ( reply == 16 )
            confirmed = true;

        return confirmed;
    }

    /**
     * Used to double-confirm actions on images.
     *
     * @param menuItemID
     * @param selectedObjs
     * @return
     */
    boolean _confirmImageOperation( int menuItemID, JNavi_SecondaryMirrorImage[] selectedObjs ) throws Exception
    {
        // For one image the message is verb A, image subsystem name, verb B, mirror name and a
        // period; for several it is a heading plus one CFM_IMAGEA line per image, with per-image
        // warnings gathered by the _set...WarningStr helpers.
        setWaitCursor( true );

        String msg  = "";
        String warnMsg = "";
        String newline_separator = "\r\n";
        boolean confirmed = false;
        boolean displayWarning = false;

        JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
        String diTitle = rm.getString( "MVACTIONS_TITLE" );

        if ( selectedObjs.length == 1 ) {
            String verbA = "";
            String verbB = "";

            // Extract standard strings for name and mirror name
            String[] imageName = new String[1];
            String[] mirrorName = new String[1];

            _getImageInfo( selectedObjs[0], imageName, mirrorName );
            // Construct message
            switch ( menuItemID ){
                case MENU_ITEM_ID_SYNCHRONIZE:
                    verbA = rm.getString("SYNCHRONIZE_IMAGEA");
                    verbB = rm.getString("SYNCHRONIZE_IMAGEB");
                    // Synchronize always carries IO_IMPACT_WARNING, so its confirmation is always
                    // a warning dialog.
                    warnMsg = rm.getString("IO_IMPACT_WARNING");
                    break;
                case MENU_ITEM_ID_PROMOTE      :

                    verbA = rm.getString("PROMOTE_IMAGEA");
                    verbB = rm.getString("PROMOTE_IMAGEB");

                    String[] warnMsgTemp = new String[1];
                    warnMsgTemp[0] = warnMsg;

                    // The helpers take a one-element array so they can append to the warning and
                    // hand the text back; _setPromoteWarningStr always appends PROMOTE_NOTE, so a
                    // promote confirmation that reaches it is a warning.
                    _setPromoteWarningStr( selectedObjs[0], warnMsgTemp, false, imageName[0], mirrorName[0] );

                    warnMsg = warnMsgTemp[0];

                    break;
                case MENU_ITEM_ID_REMOVE       :
                    verbA = rm.getString("REMOVE_IMAGEA");
                    verbB = rm.getString("REMOVE_IMAGEB");

                    String[] tempMsg = new String[1];

                    tempMsg[0] = warnMsg;

                    _setRemoveWarningStr( selectedObjs[0], tempMsg, false, imageName[0], mirrorName[0] );

                    warnMsg = tempMsg[0];

                    break;
                case MENU_ITEM_ID_FRACTURE     :
                    verbA = rm.getString("FRACTURE_IMAGEA");
                    verbB = rm.getString("FRACTURE_IMAGEB");
                    String[] tempWarningString = new String[1];
                    tempWarningString[0] = warnMsg;

                    _setFractureWarningStr( selectedObjs[0], tempWarningString, false, imageName[0], mirrorName[0] );

                    warnMsg = tempWarningString[0];

                    break;
            }
            msg = verbA + " " + imageName[0] + " " + verbB + " " + mirrorName[0] + ".";
        }// end if selectedobjs.length

        // Else, construct confirm msg for selection.
        else
        {
            switch ( menuItemID ){
                case MENU_ITEM_ID_SYNCHRONIZE:
                    msg = rm.getString("SYNCHRONIZE_MULT_IMAGE");
                    warnMsg = rm.getString("IO_IMPACT_WARNING");
                    break;
                case MENU_ITEM_ID_PROMOTE      :
                    msg = rm.getString("PROMOTE_MULT_IMAGE");
                    break;
                case MENU_ITEM_ID_REMOVE       :
                    msg = rm.getString("REMOVE_MULT_IMAGE");
                    break;
                case MENU_ITEM_ID_FRACTURE     :
                    msg = rm.getString("FRACTURE_MULT_IMAGE");
                    break;
            }

            for ( int i = 0; i < selectedObjs.length; i++ )
            {
                JNavi_SecondaryMirrorImage curImage = selectedObjs[i];

                if ( null != curImage ){
                    // Extract standard strings for image name and mirror name

                    String[] imageName = new String[1];
                    String[] mirrorName = new String[1];

                    _getImageInfo( selectedObjs[i], imageName, mirrorName );

                    // Fetch string
                    String msgPattern = rm.getString("CFM_IMAGEA");
                    // Format
                    MessageFormat format = new MessageFormat(msgPattern);
                    Object[] string =
                            {imageName[0],mirrorName[0]}; // Place-holders
                    String msgOut = format.format(string);

                    // Parse results.
                    msg += newline_separator;
                    msg += newline_separator;
                    msg += msgOut;
                    msg += ".";
                    // Only promote passes true for multiSelection, so only its warnings use the
                    // per-image _FMTA formats; remove and fracture pass false and add the generic
                    // warning text once for each image that needs it.
                    if ( MENU_ITEM_ID_PROMOTE == menuItemID ){
                        // Returns string with object specific warnings
                        String[] pattern = new String[1];
                        pattern[0] = warnMsg;
                        this._setPromoteWarningStr( selectedObjs[i], pattern, true, imageName[0], mirrorName[0] ); // true == multiple selection

                        warnMsg = pattern[0];
                    }
                    else if ( MENU_ITEM_ID_REMOVE == menuItemID ) {
                        String[] pattern = new String[1];
                        pattern[0] = warnMsg;

                        this._setRemoveWarningStr( selectedObjs[i], pattern, false, imageName[0], mirrorName[0] );

                        warnMsg = pattern[0];

                    }
                    else if ( MENU_ITEM_ID_FRACTURE == menuItemID ) {


                        String[] tempWarningstr = new String[1];
                        tempWarningstr[0] = warnMsg;
                        this._setFractureWarningStr( selectedObjs[i], tempWarningstr, false, imageName[0], mirrorName[0] );

                        warnMsg = tempWarningstr[0];
                    }
                }
            } // end for
        }

        // Check for warning.
        if ( warnMsg.length() > 0 )
        {
            // Fracture and remove get the warning dialog even when no warning text was built.
            displayWarning = true;
            // string placement work.
            msg = warnMsg + newline_separator + newline_separator + msg;
        }
        else if ( menuItemID == MENU_ITEM_ID_FRACTURE || menuItemID == MENU_ITEM_ID_REMOVE ) // force action
            displayWarning = true;



        // Clear up wait cursor
        setWaitCursor( false );

        // Display appropriate confirm/warn dialog
        int reply;
        if ( displayWarning == true )
        {
            reply = JNfxMessageBox.showWarningMessage( msg, diTitle );
        } else
        {
            reply = JNfxMessageBox.showConfirmationMessage( msg, diTitle );
        }

        if ( reply == 16 )
            confirmed = true;

        return confirmed;
    }

    /**
     * This overload wraps each object with JNavi_SecondaryMirrorImageFactory and otherwise follows
     * the same message and warning rules as the image-array overload.
     */
    boolean _confirmImageOperation( int menuItemID, INaviObject[] selectedObjs ) throws Exception
    {
        setWaitCursor( true );

        String msg  = "";
        String warnMsg = "";
        String newline_separator = "\r\n";
        boolean confirmed = false;
        boolean displayWarning = false;

        JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
        String diTitle = rm.getString( "MVACTIONS_TITLE" );

        if ( selectedObjs.length == 1 ) {
            String verbA = "";
            String verbB = "";

            // Extract standard strings for name and mirror name
            String[] imageName = new String[1];
            String[] mirrorName = new String[1];

            // The single object is wrapped without a null check, unlike the loop below, which
            // skips objects that the factory returns as null.
            JNavi_SecondaryMirrorImage secondaryObj = JNavi_SecondaryMirrorImageFactory.Create(selectedObjs[0]);

            _getImageInfo( secondaryObj, imageName, mirrorName );
            // Construct message
            switch ( menuItemID ){
                case MENU_ITEM_ID_SYNCHRONIZE:
                    verbA = rm.getString("SYNCHRONIZE_IMAGEA");
                    verbB = rm.getString("SYNCHRONIZE_IMAGEB");
                    warnMsg = rm.getString("IO_IMPACT_WARNING");
                    break;
                case MENU_ITEM_ID_PROMOTE      :

                    verbA = rm.getString("PROMOTE_IMAGEA");
                    verbB = rm.getString("PROMOTE_IMAGEB");

                    String[] warnMsgTemp = new String[1];
                    warnMsgTemp[0] = warnMsg;

                    _setPromoteWarningStr( secondaryObj, warnMsgTemp, false, imageName[0], mirrorName[0] );

                    warnMsg = warnMsgTemp[0];

                    break;
                case MENU_ITEM_ID_REMOVE       :
                    verbA = rm.getString("REMOVE_IMAGEA");
                    verbB = rm.getString("REMOVE_IMAGEB");

                    String[] tempMsg = new String[1];

                    tempMsg[0] = warnMsg;

                    _setRemoveWarningStr( secondaryObj, tempMsg, false, imageName[0], mirrorName[0] );

                    warnMsg = tempMsg[0];

                    break;
                case MENU_ITEM_ID_FRACTURE     :
                    verbA = rm.getString("FRACTURE_IMAGEA");
                    verbB = rm.getString("FRACTURE_IMAGEB");

                    String[] tempWarningString = new String[1];
                    tempWarningString[0] = warnMsg;

                    _setFractureWarningStr( secondaryObj, tempWarningString, false, imageName[0], mirrorName[0] );

                    warnMsg = tempWarningString[0];

                    break;
            }
            msg = verbA + " " + imageName[0] + " " + verbB + " " + mirrorName[0] + ".";
        }// end if selectedobjs.length

        // Else, construct confirm msg for selection.
        else
        {
            switch ( menuItemID ){
                case MENU_ITEM_ID_SYNCHRONIZE:
                    msg = rm.getString("SYNCHRONIZE_MULT_IMAGE");
                    warnMsg = rm.getString("IO_IMPACT_WARNING");
                    break;
                case MENU_ITEM_ID_PROMOTE      :
                    msg = rm.getString("PROMOTE_MULT_IMAGE");
                    break;
                case MENU_ITEM_ID_REMOVE       :
                    msg = rm.getString("REMOVE_MULT_IMAGE");
                    break;
                case MENU_ITEM_ID_FRACTURE     :
                    msg = rm.getString("FRACTURE_MULT_IMAGE");
                    break;
            }

            for ( int i = 0; i < selectedObjs.length; i++ )
            {
                JNavi_SecondaryMirrorImage curImage = JNavi_SecondaryMirrorImageFactory.Create(selectedObjs[i]);

                if ( null != curImage ){
                    // Extract standard strings for image name and mirror name

                    String[] imageName = new String[1];
                    String[] mirrorName = new String[1];

                    _getImageInfo( curImage, imageName, mirrorName );

                    // Fetch string
                    String msgPattern = rm.getString("CFM_IMAGEA");
                    // Format
                    MessageFormat format = new MessageFormat(msgPattern);
                    Object[] string =
                            {imageName[0],mirrorName[0]}; // Place-holders
                    String msgOut = format.format(string);

                    // Parse results.
                    msg += newline_separator;
                    msg += newline_separator;
                    msg += msgOut;
                    msg += ".";
                    if ( MENU_ITEM_ID_PROMOTE == menuItemID ){
                        // Returns string with object specific warnings
                        String[] pattern = new String[1];
                        pattern[0] = warnMsg;
                        this._setPromoteWarningStr( curImage, pattern, true, imageName[0], mirrorName[0] ); // true == multiple selection

                        warnMsg = pattern[0];
                    }
                    else if ( MENU_ITEM_ID_REMOVE == menuItemID ) {
                        String[] pattern = new String[1];
                        pattern[0] = warnMsg;

                        this._setRemoveWarningStr( curImage, pattern, false, imageName[0], mirrorName[0] );

                        warnMsg = pattern[0];

                    }
                    else if ( MENU_ITEM_ID_FRACTURE == menuItemID ) {

                        String[] tempWarningstr = new String[1];
                        tempWarningstr[0] = warnMsg;
                        this._setFractureWarningStr( curImage, tempWarningstr, false, imageName[0], mirrorName[0] );

                        warnMsg = tempWarningstr[0];
                    }
                }
            } // end for
        }

        // Check for warning.
        if ( warnMsg.length() > 0 )
        {
            displayWarning = true;
            // string placement work.
            msg = warnMsg + newline_separator + newline_separator + msg;
        }
        else if ( menuItemID == MENU_ITEM_ID_FRACTURE || menuItemID == MENU_ITEM_ID_REMOVE ) // force action
            displayWarning = true;



        // Clear up wait cursor
        setWaitCursor( false );

        // Display appropriate confirm/warn dialog
        int reply;
        if ( displayWarning == true )
        {
            reply = JNfxMessageBox.showWarningMessage( msg, diTitle );
        } else
        {
            reply = JNfxMessageBox.showConfirmationMessage( msg, diTitle );
        }

        if ( reply == 16 )
            confirmed = true;

        return confirmed;
    }
    /**
     * Used to double-confirm actions on groups.
     * @param menuItemID
     * @param info JNavi_MirrorGroup
     */
    private boolean _confirmGroupOperation( int menuItemID, JNavi_MirrorGroup info )
    {
        // Fills the group name, or UNAVAILABLE if it can't be read, into the GROUP_CFM_ pattern
        // for the ID; only promote adds a warning, and an unknown ID leaves the pattern and so the
        // message empty.
        setWaitCursor( true );
        String msg                                   = ""; // Final confirmation msg
        String warnMsg             = "";
        String newline_separator = "\r\n";
        String msgPattern    = "";
        boolean confirmed     = false;
        boolean displayWarning = false;

        JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
        String diTitle = rm.getString( "MVACTIONS_TITLE" );

        // Construct message
        switch ( menuItemID ){
            case GROUP_FRACTURE     :
                msgPattern = rm.getString("GROUP_CFM_FRACTURE");
                break;
            case GROUP_SYNCHRONIZE:
                msgPattern = rm.getString("GROUP_CFM_SYNCHRONIZE");
                break;
            case GROUP_DESTROY      :
                msgPattern = rm.getString("GROUP_CFM_DESTROY");
                break;
            case GROUP_PROMOTE       :
                msgPattern = rm.getString("GROUP_CFM_PROMOTE");
                warnMsg = rm.getString("GROUP_PROMOTE_WARNING");
                break;
            default: break;
        }

        // Format
        MessageFormat format = new MessageFormat(msgPattern);
        Object[] string = {null};  // One arg...
        try{
            string[0] = info.Name();
        }catch(Exception e){
            string[0] = rm.getString("UNAVAILABLE");
        }
        msg = format.format(string);

        // Display warning if pertinent
        if ( warnMsg.length() > 0 ){
            displayWarning = true;
            msg = warnMsg + newline_separator + newline_separator + msg;
        }

        // Clear up wait cursor
        setWaitCursor( false );

        // Display appropriate confirm/warn dialog
        int reply;
        if ( displayWarning == true ){
            reply = JNfxMessageBox.showWarningMessage( msg, diTitle );
        } else {
            reply = JNfxMessageBox.showConfirmationMessage( msg, diTitle );
        }

        if ( reply == 16 )
            confirmed = true;

        return confirmed;
    }

    /** Producing specific error messages/background data for
     * failed operations.  Shares many traits with
     * _displayImageErrorReport
     *
     * @param menuItemID
     * @param failedSources
     * @param errors
     */
    private void _displayMirrorErrorReport(
            int menuItemID,
            Vector failedSources,
            Vector errors) throws Exception
    {
        // Builds one error dialog: the operation heading, then for each pair a blank line and
        // "name: why", for example heading H with mirror M failing for reason R gives H, a blank
        // line, then "M: R".
        String path = "", newline_separator = "\r\n";
        String colon = ":", space = " ";

        JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
        String diTitle = rm.getString( "MVACTIONS_TITLE" );

        switch ( menuItemID ){
            case MENU_ITEM_ID_ACTIVATE     : path = rm.getString("ERR_REP_ACTIVATE_MIRROR");    break;
            case MENU_ITEM_ID_DEACTIVATE   : path = rm.getString("ERR_REP_DEACTIVATE_MIRROR");    break;
            case MENU_ITEM_ID_DESTROY_MIRROR: path = rm.getString("ERR_REP_DESTROY_MIRROR"); break;
        }

        // Pairs are read by index up to the shorter vector; a pair with a null mirror or error, or
        // a mirror without a parent subsystem, adds no line.
        for ( int i = 0; i < failedSources.size()   // bounds check
                &&  i < errors.size(); i++ ){         // bounds check

            BaseViewUtility utility = UtilityFactory.Create((JNavi_MirrorSource)failedSources.elementAt(i));

            JNavi_MirrorSource mirrorObj = (JNavi_MirrorSource) failedSources.elementAt(i);
            JNavi_Error err = (JNavi_Error) errors.elementAt(i);

            if ( null != mirrorObj && null != err ) {
                if ( null != utility.GetParentStorageSystemForMirror(mirrorObj)  )
                {

                    String mirror = mirrorObj.Name();

                    path += newline_separator;
                    path += newline_separator;
                    path += mirror;
                    path += colon;
                    path += space;
                    path += err.why();

                }
            }
        }
        // The dialog is shown even when no pair added a line, leaving only the heading.
        JNfxMessageBox.showErrorMessage( path, diTitle);
    }

    private void _displayImageErrorReport(
            int menuItemID,
            Vector failedImages,
            Vector errors
    ) throws Exception
    {
        String aDesc = "";
        String whyStmt = "";
        String newline_separator = "\r\n";
        String colon = ":", space = " ";
        boolean displayFractureWarning = false;


        JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
        String diTitle = rm.getString( "MVACTIONS_TITLE" );

        // IDs without a case, including MENU_ITEM_ID_LOCALORFORCE_PROMOTE, leave the heading
        // empty.
        switch ( menuItemID ){
            case MENU_ITEM_ID_SYNCHRONIZE:   aDesc = rm.getString("ERR_REP_SYNCHRONIZE_IMAGE");    break;
            case MENU_ITEM_ID_PROMOTE      :  aDesc = rm.getString("ERR_REP_PROMOTE_IMAGE");    break;
            case MENU_ITEM_ID_REMOVE       :  aDesc = rm.getString("ERR_REP_REMOVE_IMAGE");    break;
            case MENU_ITEM_ID_FRACTURE       :  aDesc = rm.getString("ERR_REP_FRACTURE_IMAGE");    break;
        }

        for ( int i = 0; i < failedImages.size()      // If supplied with conflicting information, or
                &&  i < errors.size(); i++ ){           // invalid array sizes, fail.

            JNavi_SecondaryMirrorImage imageObj = (JNavi_SecondaryMirrorImage)failedImages.elementAt(i);
            JNavi_Error err                                        = (JNavi_Error)errors.elementAt(i);

            // skip entries without an image or an error object
            if ( null != imageObj && null != err ){
                String[] imageName = new String[1];
                String[] mirrorName= new String[1];

                // Each line is the CFM_IMAGEA text filled with the image subsystem and mirror
                // names, then ": " and the error's why text.
                _getImageInfo( imageObj, imageName, mirrorName );

                String pattern = rm.getString("CFM_IMAGEA");

                // Format
                MessageFormat form = new MessageFormat(pattern);
                Object[] string =
                        {imageName[0],mirrorName[0]}; // Place-holders
                pattern = form.format(string);
                whyStmt         = err.why();

                // Parse results.
                aDesc += newline_separator; // Filler
                aDesc += newline_separator; // Filler
                aDesc += pattern;
                aDesc += colon;
                aDesc += space;
                aDesc += whyStmt;

            }

            if ( err != null )
                if( err.success() == true )
                    displayFractureWarning = true;

        }
        JNfxMessageBox.showErrorMessage( aDesc, diTitle );
    }


    /**
     *
     * @param snaviObject the secondary image
     * @param imageName receives the name of the image's subsystem, or the image WWN
     * @param mirrorName receives the name of the parent mirror
     */
    private void _getImageInfo(JNavi_SecondaryMirrorImage snaviObject, String[] imageName, String[] mirrorName) throws Exception
    {
        // Both entries stay unset when the image has no parent subsystem or parent mirror; the
        // image name falls back to ImageWWN when no subsystem in _subsystemList holds the image.
        BaseViewUtility utility = UtilityFactory.Create(snaviObject);
        JEV_Subsystem subsystem = utility.GetParentStorageSystemForMirrorImage(snaviObject);
        if ( null != subsystem){ // Can't call unless valid object is returned.
            JNavi_MirrorSource parentMirror = snaviObject.GetParentMirror();

            if ( null != parentMirror ) {
                mirrorName[0] = parentMirror.Name();

                JEV_Subsystem ids = utility.GetStorageSystemForMirrorImage(subsystem,snaviObject,_subsystemList);

                if ( null != ids )
                    imageName[0] = ids.Name();
                else
                    imageName[0] = snaviObject.ImageWWN();
            }
        }
    }

    /**
     * Appends the promote warnings for the image to warnMsgTemp[0].
     */
    private void _setPromoteWarningStr(
            JNavi_SecondaryMirrorImage image,
            String[] warnMsgTemp,
            boolean multiSelection,
            String imageName,
            String mirrorName ) throws Exception
    {
        String  pattern = null;
        String newline_separator = "\r\n";
        // Flags.
        boolean bindWILWarn      = false;
        boolean bindIOHaltWarn  = false;
        boolean bindConWarn     = false;
        String warnMsg = warnMsgTemp[0];

        BaseViewUtility utility = UtilityFactory.Create(image);
        JEV_Subsystem parentSubsystem = utility.GetParentStorageSystemForMirrorImage(image);
        if ( null != parentSubsystem) {
            JNavi_MirrorSource parentInfo = image.GetParentMirror();
            if( null != parentInfo) {
                JEV_Subsystem secSubsystem = utility.GetStorageSystemForMirrorImage(parentSubsystem,image,_subsystemList);
                if ( null !=secSubsystem)
                {
                    // The write intent log state is read from the feature on the image's
                    // subsystem, the subsystem that would become primary.
                    boolean isWIL_allocated = utility.GetRMFeature(secSubsystem).IsWriteIntentLogAllocated();

                    // only synchronous mirrors use a write intent log
                    if((UtilityFactory.GetMirrorType(parentInfo.getNaviObject()) == 1) &&
                            (true == parentInfo.IsUsingWriteIntentLog()) &&
                            !isWIL_allocated )
                        bindWILWarn = true;
                    // The I/O halt warning is set whenever the parent subsystem, parent mirror and
                    // image subsystem all resolve.
                    bindIOHaltWarn           = true;
                    // The consistency warning depends on type and state: type 1 with ImageState 2,
                    // or type 2 with ImageState 1.
                    if((UtilityFactory.GetMirrorType(image)==1) && (2L == image.ImageState()))
                        bindConWarn    = true;
                    else if ((UtilityFactory.GetMirrorType(image)==2) && (1L == image.ImageState()))
                        bindConWarn    = true;
                }
            }
        }
        JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
        String title = rm.getString("MVACTIONS_TITLE");

        // Warnings are appended in the order write intent log, I/O halt, consistency, each after a
        // blank line when text precedes it; multiple selections use the _FMTA pattern filled with
        // image and mirror names.
        if ( bindWILWarn ){

            if (warnMsg.length() > 0){
                warnMsg += newline_separator; // Filler
                warnMsg += newline_separator; // Filler
            }

            if ( multiSelection == true )
            {
                pattern = rm.getString("NO_WIL_WARNING_FMTA");
                MessageFormat form = new MessageFormat(pattern);
                Object[] string = {imageName,mirrorName};
                pattern = form.format(string);
                warnMsg += pattern;
            }
            else
                warnMsg +=  rm.getString("NO_WIL_WARNING");
        }

        if ( bindIOHaltWarn ){
            if (warnMsg.length() > 0){
                warnMsg += newline_separator; // Filler
                warnMsg += newline_separator; // Filler
            }

            if ( multiSelection == true )
            {
                pattern = rm.getString("HALT_IO_WARNING_FMTA");
                MessageFormat form = new MessageFormat(pattern);
                Object[] string = {imageName,mirrorName};
                pattern = form.format(string);
                warnMsg += pattern;
            }
            else
                warnMsg +=  rm.getString("HALT_IO_WARNING");
        }

        if ( bindConWarn ){
            if (warnMsg.length() > 0){
                warnMsg += newline_separator; // Filler
                warnMsg += newline_separator; // Filler
            }

            if ( multiSelection == true )
            {
                pattern = rm.getString("CONSISTENT_WARNING_FMTA");
                MessageFormat form = new MessageFormat(pattern);
                Object[] string = {imageName,mirrorName};
                pattern = form.format(string);
                warnMsg += pattern;
            }
            else
                warnMsg +=  rm.getString("CONSISTENT_WARNING");

        }

        if ( warnMsg.length() > 0 ) {
            warnMsg += newline_separator;
            warnMsg += newline_separator; // Filler
        }

        // Example: an empty start with only the I/O halt warning on one image gives
        // HALT_IO_WARNING, a blank line, then PROMOTE_NOTE, which is appended in every case.
        warnMsg += rm.getString("PROMOTE_NOTE");

        warnMsgTemp[0] = warnMsg;
    }


    /**
     * Logs only the method name under a fixed source label; the exception object itself is not
     * passed to the log.
     */
    private void _handleException( Exception ex, String method ) {
        JNfxLog.ERROR("caught exception " + method
                , "MirrorViewSubsystemActions" );
    }


    private void _setRemoveWarningStr(
            JNavi_SecondaryMirrorImage image,
            String[] warnMsgTemp,
            boolean multiSelection,
            String imageName,
            String mirrorName ) throws Exception
    {
        String newline_separator = "\r\n";
        String warnMsg = warnMsgTemp[0];
        boolean bindMinWarn = false;



        BaseViewUtility utility = UtilityFactory.Create(image);
        JEV_Subsystem subsystem = utility.GetParentStorageSystemForMirrorImage(image);
        if ( null != subsystem) {

            JNavi_MirrorSource parentSource = image.GetParentMirror();
            if ( null != parentSource) {
                // Example: minimum 1 with NumberOfImagesInMirror 3 gives actualImages 2, and 2 - 1
                // = 1 is not below 1, so no warning; with 2 images, 1 - 1 = 0 < 1 warns. A minimum
                // of -1 never warns here.
                int currImages = (int) parentSource.MinNumberOfImages(); // minimum number of images required
                int actualImages = (int)parentSource.NumberOfImagesInMirror() - 1;
                bindMinWarn        = ( currImages != -1 && ( ( actualImages - 1 ) < currImages ));
            }
        }

        if ( true == bindMinWarn ) {
            if (warnMsg.length() > 0) {
                warnMsg += newline_separator; // Filler
                warnMsg += newline_separator; // Filler
            }
            JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
            String title = rm.getString("MVACTIONS_TITLE");
            if (multiSelection == true) {
                String pattern = rm.getString("REQ_IMAGES_WARNING_FMTA");

                MessageFormat form = new MessageFormat(pattern);
                Object[] string = {imageName, mirrorName};
                pattern = form.format(string);
                warnMsg += pattern;
            }
            else
                warnMsg += rm.getString("REQ_IMAGES_WARNING");
        }

        warnMsgTemp[0] = warnMsg;
    }

    private void _setFractureWarningStr(
            JNavi_SecondaryMirrorImage image,
            String[] warnMsgTemp,
            boolean multiSelection,
            String imageName,
            String mirrorName ) throws Exception
    {
        String newline_separator = "\r\n";
        String warnMsg = warnMsgTemp[0];
        boolean bindMinWarn = false;

        BaseViewUtility utility = UtilityFactory.Create(image);
        JEV_Subsystem subsystem = utility.GetParentStorageSystemForMirrorImage(image);
        if ( null != subsystem) {

            JNavi_MirrorSource parentSource = image.GetParentMirror();
            if ( null != parentSource) {
                int currImages = (int) parentSource.MinNumberOfImages(); // minimum number of images required
                int actualImages = (int)parentSource.NumberOfImagesInMirror() - 1;
                // Same count as in _setRemoveWarningStr, but a minimum of -1 always warns here;
                // for example, minimum 1 with 2 images gives 0 < 1 and warns.
                bindMinWarn        = ( currImages == -1 || ( ( actualImages - 1 ) < currImages ));
            }
        }

        if ( true == bindMinWarn ) {
            if (warnMsg.length() > 0) {
                warnMsg += newline_separator; // Filler
                warnMsg += newline_separator; // Filler
            }
            JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
            String title = rm.getString("MVACTIONS_TITLE");
            if (multiSelection == true) {
                String pattern = rm.getString("FRACTURE_REQ_IMAGES_WARNING_FMTA");

                MessageFormat form = new MessageFormat(pattern);
                Object[] string = {imageName, mirrorName};
                pattern = form.format(string);
                warnMsg += pattern;
            }
            else
                warnMsg += rm.getString("FRACTURE_REQ_IMAGES_WARNING");
        }

        warnMsgTemp[0] = warnMsg;
    }


    private boolean _checkWriteIntentLog(
            JEV_Subsystem primarySubsystem,
            JNavi_MirrorSource primaryMirror,
            JEV_Subsystem secondarySubsystem
    ) throws Exception{
        // Returns true when the mirror uses a write intent log and the image subsystem has none
        // allocated but can allocate one; only then is the user asked, and a yes opens
        // AllocateWILDialog for that subsystem.
        setWaitCursor( true );

        boolean result = false;
        JNavi_MirrorFeature feature = null;

        BaseViewUtility utility = UtilityFactory.Create(primaryMirror);

        boolean isForMirrorUsingWriteIntent = primaryMirror.IsUsingWriteIntentLog();
        String mirrorName                                    = primaryMirror.Name();


        if ( true == isForMirrorUsingWriteIntent ) {
            feature = utility.GetRMFeature(secondarySubsystem);

            boolean isWIL_allocatedOnSecondary          = feature.IsWriteIntentLogAllocated();
            boolean featureCanReceiveWriteIntentLog = feature.CanWriteIntentLogBeAllocated();

            // if not allocated on secondary but can be allocated there
            if ( ( false == isWIL_allocatedOnSecondary ) &&
                    ( true == featureCanReceiveWriteIntentLog )){

                result = true;
                String secName               = secondarySubsystem.Name();
                JNfxResourceManager rm = new JNfxResourceManager("MirrorViewActions");
                String diTitle               = rm.getString( "MVACTIONS_TITLE" );
                String msgPattern        = rm.getString("ALLOCATE_WIL_PROMOTE_FMTA");

                // Format
                MessageFormat format = new MessageFormat(msgPattern);
                Object[] string =
                        {mirrorName,secName}; // Place-holders
                String msgOut = format.format(string);

                boolean allocateWIL = _confirmAllocateWIL( msgOut, diTitle );
                if ( true == allocateWIL ){
                    INaviObject[] naviObjects = {secondarySubsystem.getNaviObject()};
                    AllocateWILDialog wilDialog = new AllocateWILDialog();

                    // The cursor is cleared before the modeless dialog opens, since the dialog
                    // stays up after this method returns.
                    setWaitCursor( false ); // Stops wait cursor for mouse

                    wilDialog.showModelessWindow(
                            naviObjects[0],
                            naviObjects,
                            false);
                }
            }
        }
        setWaitCursor( false ); // Clears wait cursor for mouse

        return result; // true whenever the allocation was offered, whatever the user chose
    }

    /**
     *
     * @return true if the user confirmed the allocation
     */
    private boolean _confirmAllocateWIL( String msg, String diTitle ){
        // Clears the wait cursor before asking, and treats reply 16 as a yes.
        setWaitCursor( false );

        int reply = JNfxMessageBox.showConfirmationMessage(msg,
                diTitle);

        // Check response code.
        boolean allocateWIL = false;
        if ( reply == 16 ){
            allocateWIL = true;
        }

        return allocateWIL;
    }

    private boolean _isAnyMirroringSupported(JEV_Subsystem jev_subsystem)
    {
        boolean bResult = false;
        // Looks up Navi_SyncFeature, Navi_PMFeature and EV_RemoteMirrorFeature in that order in
        // the feature cache and stops at the first hit; for example, a subsystem with only the PM
        // feature gives a miss, a hit, and true.
        SubsystemFeatureCacheManager subsCache = SubsystemFeatureCacheManager.getInstance();

        INaviObject  feat1 = subsCache.getSubsystemFeatureByName(jev_subsystem.getNaviObject(), "Navi_SyncFeature");

        if (feat1 == null)
            feat1 = subsCache.getSubsystemFeatureByName(jev_subsystem.getNaviObject(), "Navi_PMFeature");
        if (feat1 == null)
            feat1 = subsCache.getSubsystemFeatureByName(jev_subsystem.getNaviObject(), "EV_RemoteMirrorFeature");
        if (feat1 != null)
        {
            bResult = true;
        }
        return bResult;
    }

    private JEV_Subsystem[] _getSubsystemList()
    {
        JEV_Subsystem[] subsystemList = null;

        // Wraps every top-level EV_Subsystem with only its WWN requested, and returns null rather
        // than an empty array when there are none.
        INaviObject[] allSubsystems = TopLevelObjectManager.getInstance().getTopLevelObjectInstances("EV_Subsystem");
        if (allSubsystems != null && allSubsystems.length > 0) {
            subsystemList = new JEV_Subsystem[allSubsystems.length];
            for (int i=0; i < allSubsystems.length; i++) {
                subsystemList[i] = JEV_SubsystemFactory.Create(allSubsystems[i], new String[]{"WWN"});
            }
        }
        return subsystemList;
    }

    private void _pollSubsystemsInThread(final BaseViewUtility utility, final JEV_Subsystem subsystem, final JEV_Subsystem otherSubsystem)
    {
        // Polls the two subsystems in order inside one background worker and skips any that is
        // null; the parameters are final so the anonymous worker can read them.
        FxCoreSwingWorker swingWorker = new FxCoreSwingWorker( ){
            public Object doInBackground() {
                if( subsystem != null)
                    utility.pollSubsystemOrFeature(subsystem);
                if(otherSubsystem != null)
                    utility.pollSubsystemOrFeature(otherSubsystem);

                return null;
            }

            public void done()
            {

            }
        };

        swingWorker.execute();
    }
}
