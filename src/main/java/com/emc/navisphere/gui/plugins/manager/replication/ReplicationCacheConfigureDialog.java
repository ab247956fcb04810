/*
 * Runs a dialog for viewing and changing a SnapView cache configuration, showing either a
 * global-pool panel or a per-SP panel depending on the flag _globalPool. onInit sets that flag and
 * creates exactly one panel. onRequestData then fetches the matching cache objects, and
 * onReceivedData hands them to that panel. The OK and Apply flows each run in three steps. The
 * pre-task step checks the panel's dirty state and asks for confirmation. The task step stores the
 * panel's applyChanges result in _errorSuccessString. The finished step reports that result. These
 * steps share _globalPool, _noChangesmade and _errorSuccessString, so they must run in that order.
 */
package com.emc.navisphere.gui.plugins.manager.replication;

import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_SnapCopyFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSnap_CachePool;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.border.Border;

public class ReplicationCacheConfigureDialog extends JNfxDialog {
    /**
     * Subsystem wrapper built from the constructor's second argument; used for the title and to
     * match removal events in update.
     */
    private JEV_Subsystem _wObjectSubsystem = null ;
    private TopLevelObjectManager _topMgr = null;
    
    /**
     * Filled only when the global pool is in use, from the feature's cache-pool association;
     * onReceivedData passes element 0 to the global panel.
     */
    private JNaviSnap_CachePool[] _wObjectsCachePool = null;
    /**
     * Per-SP cache arrays, filled only when the global pool is not in use; element 0 of each goes
     * to the per-SP panel.
     */
    private JNaviSnap_CachePool[] _wObjectsSPACache = null;
    private JNaviSnap_CachePool[] _wObjectsSPBCache = null;
    
    /**
     * Feature wrapper that every version check and cache query goes through; onClose sets it to
     * null.
     */
    private JNaviSnap_SnapViewFeature _wObjectSVFeature = null;
    private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();
    private ReplicationCacheConfigurePanel _cacheConfigurePanel = null;
    private ReplicationCacheConfigureGlobalPanel _cacheConfigureGlobalPanel = null;
    private JNfxResourceManager _rscMgr = null;
    
    /**
     * Not read or assigned anywhere in this class.
     */
    private CIMObserverProperty _obsSubsystemRemoval = null;
    private ReplicationUtilities _replicationUtils = new ReplicationUtilities();
    
    private boolean _bSuccess = false;
    /**
     * Set to true by a pre-task when nothing is dirty; the task steps then skip applyChanges and
     * the finished steps report nothing.
     */
    private boolean _noChangesmade  = false;
    /**
     * Chosen once in onInit; every later method uses it to pick which of the two panel fields to
     * touch, because the other one stays null.
     */
    private boolean _globalPool = false;
    /**
     * Three states: null means nothing was applied, an empty string means the apply succeeded, and
     * any other text is the error message to show.
     */
    private String _errorSuccessString = null;
    /**
     * Leaves every wrapper null; only the two-argument constructor sets up the feature and
     * subsystem that onInit and onRequestData dereference.
     */
    public ReplicationCacheConfigureDialog() throws Exception {
    }
    
    /**
     * The first object is wrapped as the SnapView feature and the second as the subsystem,
     * whatever their parameter names suggest.
     */
    public ReplicationCacheConfigureDialog(INaviObject naviSubsystem, INaviObject objectSPA ) 
    throws Exception
    {
        _wObjectSVFeature = JNaviSnap_SnapViewFeatureFactory.Create( naviSubsystem );
        _wObjectSubsystem = JEV_SubsystemFactory.Create( objectSPA );
    }
    
    
    
    
    /**
     * onOkPreTask
     *
     */    
    public boolean onOkPreTask() {
   
        //set the OK button disabled during the task
        setChangeEventFlag(false);
        // The same code 7 is passed back to setEnabled with true on every early false return
        // below, so the buttons are restored whenever the task is cancelled.
        setEnabled(7, false);
        
        // The chunk size result is discarded here; the call is made before didChunkSizeChange is
        // consulted below.
        if( !_globalPool ) {
            _cacheConfigurePanel.getSelectedChunkSize();
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        if( !_globalPool ) {
            try { 
                // When neither the dirty flag nor the chunk size changed, this still returns true
                // so the OK task runs, but _noChangesmade makes it apply nothing.
                if( !_cacheConfigurePanel._mbIsDirty &&
                        !_cacheConfigurePanel.didChunkSizeChange() ) {
                    // if nothing has changed.
                    _noChangesmade = true;
                }
                else {
                    // Any return other than 16 cancels the OK: the buttons and cursor are restored
                    // and false stops the task from running.
                    int iNo = _cacheConfigurePanel.confirmConfigureCache(); 
                    
                    if( iNo != 16 ){
                        //restore the button state
                        setEnabled(7, true);
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        return false;
                    }
                }
            }
            catch( Exception e) {
            }
        }
        else {
            try { 
                // The global panel has no chunk-size check; its dirty flag alone decides whether
                // anything is applied.
                if( ! _cacheConfigureGlobalPanel._mbIsDirty ) {
                    _noChangesmade = true;
                }
                else {
                    int iNo = _cacheConfigureGlobalPanel.confirmConfigureCache(); 
                    
                    if( iNo != 16 ){
                        //restore the button state
                        setEnabled(7, true);
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        return false;
                    }
                }
            }
            catch( Exception e) {
    
            }
        }
        return true;
    }

    /**
     * onOkTask
     *
     */
    public void onOkTask() {
        // Applies through whichever panel onInit created; when nothing changed or the panel is
        // missing, the result is null so that the finished step shows nothing.
        if( !_globalPool ) {
            if (!_noChangesmade && null != _cacheConfigurePanel) {
                _errorSuccessString = _cacheConfigurePanel.applyChanges();
            }
            else {
                _errorSuccessString = null;
            }
        } else {
            if (!_noChangesmade && null != _cacheConfigureGlobalPanel) {
                _errorSuccessString = _cacheConfigureGlobalPanel.applyChanges();
            } else {
                _errorSuccessString = null;
            }
        }
        // Observers are removed only after success or a no-op; when an error string comes back
        // they stay registered, because the dialog remains open to show the error.
        if( _errorSuccessString == null  || _errorSuccessString.length() == 0 )
            _deregisterObserver();
    }

    /**
     * onOkTaskFinished
     *
     */
    public boolean onOkTaskFinished(){

        // A null result or an unchanged dialog returns true without showing a message. For "" the
        // success box is shown and true is returned; for any error text the global panel is
        // reloaded, the error box is shown and false is returned.
        if (!_noChangesmade) {
            if( _errorSuccessString != null) {
                if ( _errorSuccessString.length() == 0 ) {
                    _bSuccess = true;
                 } else {
                    _bSuccess = false;
                    if( _globalPool ) {
                        _cacheConfigureGlobalPanel.populateControls();
                    }
                }
                _displayErrorSuccessMessage(_errorSuccessString);
                // Restore the button state.
                setEnabled(3, true);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return _bSuccess;
            }
        } 
        return true;
    }


    /**
     * onApplyPreTask
     *
     */
    public boolean onApplyPreTask()
    {
        //set the Apply button disabled during the task
        setChangeEventFlag(false);
        // Unlike OK, an unchanged dialog here returns false at once, with buttons, cursor and
        // change events restored, so onApplyTask never runs.
        setEnabled(7, false);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        if( !_globalPool ) {
            // As in the OK path, the chunk size is read before the dirty and chunk-size checks.
            _cacheConfigurePanel.getSelectedChunkSize();
            try { 
                if( !_cacheConfigurePanel._mbIsDirty &&
                    !_cacheConfigurePanel.didChunkSizeChange() ) {
                    setEnabled(7, true);
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    setChangeEventFlag(true);
                    return false;
                }
                else{
                    // Any confirmation value other than 16 aborts the Apply, the same way as in
                    // onApplyPreTask's OK counterpart.
                    int iNo = _cacheConfigurePanel.confirmConfigureCache(); 
                
                    if( iNo != 16 ){
                        //restore the button state
                        setEnabled(7, true);
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        return false;
                    }
                }
            }
            catch( Exception e) { }
        } else {
            try { 
                if( ! _cacheConfigureGlobalPanel._mbIsDirty ) {
                    setEnabled(7, true);
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    setChangeEventFlag(true);
                    return false;
                }
                else {
                    int iNo = _cacheConfigureGlobalPanel.confirmConfigureCache(); 
                    
                    if( iNo != 16 ){
                        //restore the button state
                        setEnabled(7, true);
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                        return false;
                    }
                }
            }
            catch( Exception e) {
    
            }
        }
        return true;
    }

    /**
     * onApplyTask
     *
     */
    public void onApplyTask()
    {
        // _noChangesmade is not checked here because onApplyPreTask already returns false when
        // nothing changed; if the panel is null, the previous result string is left in place.
        if( !_globalPool ) {
            if (null != _cacheConfigurePanel) {
                _errorSuccessString = _cacheConfigurePanel.applyChanges();
            }
        } else {
            if (null != _cacheConfigureGlobalPanel) {
                _errorSuccessString = _cacheConfigureGlobalPanel.applyChanges();
            }
        }
    }
    /**
     * onApplyTaskFinished
     *
     */
    public boolean onApplyTaskFinished(){
        // The message is shown before the checks, so a null result shows nothing, and an empty or
        // non-empty result shows success or error before the buttons are restored.
        _displayErrorSuccessMessage( _errorSuccessString );
        if (!_noChangesmade) {
            if( _errorSuccessString != null) {
                if ( _errorSuccessString.length() == 0 ) {
                    _bSuccess = true;
                }     
                // The success flag ends up true exactly when the result is empty.
                _bSuccess = _errorSuccessString.length() == 0;
                // The global panel, if it exists, is repopulated after both success and failure so
                // it reflects the state after the apply.
                if( _cacheConfigureGlobalPanel != null) {
                    _cacheConfigureGlobalPanel.populateControls();
                }
                // Restore the button state.
                setEnabled(3, true);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                return _bSuccess;
            }
        }
        
        return true;
    }
    
    /**
     * _displayErrorSuccessMessage
     *
     *  Display an appropriate message to the user based upon the 
     *  success or failure of the previous operation.
     */
    private void _displayErrorSuccessMessage( String sErrorString  ){
        // Null means no apply happened, so no message is shown and change events are not switched
        // back on here.
        if( sErrorString == null ){
            return;
        }
        
        if( sErrorString.length() == 0 ){
            JNfxMessageBox.showMessage( 
                _rscMgr.getString("SV_CACHE_CONFIGURE_STR_CHANGE_SUCCESS"),
                _rscMgr.getString("SV_CACHE_CONFIGURE_STR_DIALOG_TITLE"));
        }
        else{
            // On error, the active panel's dirty flag is cleared and its controls are repopulated
            // before the error box appears.
            if( !_globalPool ) {
                _cacheConfigurePanel._mbIsDirty = false;
                _cacheConfigurePanel.populateControls();
            } else {
                _cacheConfigureGlobalPanel._mbIsDirty = false;
                _cacheConfigureGlobalPanel.populateControls();
            }
            JNfxMessageBox.showErrorMessage(
                sErrorString, 
                _rscMgr.getString("SV_CACHE_CONFIGURE_STR_DIALOG_TITLE"));
        }
        // Switches change events back on after the pre-task turned them off, whether the apply
        // succeeded or failed.
        setChangeEventFlag(true);
    }
    
    /**
     * onClose()
     *
     */
    @Override
    public boolean onClose()
    {
        // Closes only the panel that onInit created, then removes observers; any failure is logged
        // and reported, but close is still allowed by returning true.
        try {
            if( !_globalPool ) {
                if( _cacheConfigurePanel != null )
                _cacheConfigurePanel.onClose();
            } else {
                if( _cacheConfigureGlobalPanel != null ) {
                    _cacheConfigureGlobalPanel.onClose();
                }
            }
            
            _deregisterObserver();
               _wObjectSVFeature = null;
           }
          catch (Exception e) {
             JNfxLog.ERROR("Exception caught in onClose () " + e.getMessage() ,"ReplicationCacheConfigureDialog");
             JNfxMessageBox.showInternalErrorMessage(
                "Configure Reserved LUN Pool Dialog");
          }
          
          return true;
    }

    /**
     * onInit
     *
     */
    public void onInit()
    {
        // Get the resource manager.
        _rscMgr = new JNfxResourceManager("Replication");
        // The title icon comes from the shared resource manager, while strings come from the
        // "Replication" manager created just above; onReceivedData and the message methods need
        // that manager set here first.
        setTitleIcon(JNfxResourceManager.getInstance().getIcon( "JNFX_ICON_CACHEPOOL_16" ));
        
        // Global-pool detection is attempted only for a CIMOM at version 6.24.0 or later; below
        // that, _globalPool stays false and the per-SP panel is used.
        if( _versionManager.IsCimomAtLeastVersion(
                        _wObjectSVFeature.getNaviObject(),
                        "6.24.0") ){
            // Refreshing these properties, including globalCacheState, happens before
            // IsUsingGlobalLUNPool is asked, so the answer reflects current data.
            String [] propertyList = {"ChunkSize",
                      "maxLunsPerCacheOperation",
                      "IsMultiSessionSupported",
                      "NumberOfSessions",
                      "MaxSnapCacheLUNs",
                      "globalCacheState"
                      };
            if( _wObjectSVFeature != null ){
                _wObjectSVFeature.refreshProperties( propertyList );
                try{
                    _globalPool = false;
                     // If this query throws, the error is logged and _globalPool stays false from
                     // the line above, falling back to the per-SP panel.
                     if( _wObjectSVFeature.IsUsingGlobalLUNPool() ) {
                         _globalPool = true;
                     }
                }
                catch( Exception e ){
                    JNfxLog.ERROR("Exception caught in onInit () " + e.getMessage() ,"ReplicationCacheConfigureDialog");
                }
            }
        }
        
        // Exactly one panel is created and added; the other field stays null for the life of the
        // dialog.
        if( ! _globalPool ) {
            _cacheConfigurePanel = new ReplicationCacheConfigurePanel();
            addPanel( _cacheConfigurePanel );
        } else {
            _cacheConfigureGlobalPanel = new ReplicationCacheConfigureGlobalPanel();
            addPanel( _cacheConfigureGlobalPanel );
        }

        // Call When All the panels are added
        setButtonLocation("South");
        // use the default buttons
        showButtons(15);
        // Code 3 starts disabled; panels can switch it on through enableOkAndCancel.
        setEnabled(3, false);
        setModifiedFlag(false);
    } 
    /**
     * _setDialogTitle
     *
     * return sb
     *  
     */
    private String _setDialogTitle() 
    throws NaviAPIException {
        // If reading the subsystem name fails, the title falls back to " - " followed by the
        // dialog title string.
        StringBuffer sb = new StringBuffer("");
        
        try{
            sb = new StringBuffer( _wObjectSubsystem.Name());
        }
        catch( Exception e ){
            JNfxLog.ERROR("Exception caught in update () " + e.getMessage() ,"ReplicationCacheConfigureDialog");
        }
        
        sb.append(" - ");
        sb.append(_rscMgr.getString("SV_CACHE_CONFIGURE_STR_DIALOG_TITLE"));
        return sb.toString();
        
    }
    
    /**
     * onRequestData
     *
     */
    public void onRequestData()
    {
        // We have to get a snap cache feature, snapcache pool object.
        String[] szFeatureProps;
        String[] itemProps;

        try {
            // These feature properties are refreshed only in the per-SP branch below.
            szFeatureProps = new String[] {
                  "ChunkSize",
                  "maxLunsPerCacheOperation",
                  "IsMultiSessionSupported",
                  "NumberOfSessions",
                  "MaxSnapCacheLUNs"
                 };
            // The property requested for each SP cache depends on the CIMOM version: OwnerSP on
            // 6.24.0 and later, SPSuffix before that.
            if( _versionManager.IsCimomAtLeastVersion(
                            _wObjectSVFeature.getNaviObject(),
                            "6.24.0") ){
                itemProps = new String[] {"OwnerSP"};
            } else {
                itemProps = new String[] {"SPSuffix"};
            }
            
            if( _wObjectSVFeature != null ){
                // The global pool is fetched with a null property list; the per-SP path refreshes
                // the feature first, then fetches the SP A and SP B caches separately.
                if( _globalPool )
                    _wObjectsCachePool = _wObjectSVFeature.NaviSnap_FeatureHasCachePool( null );
                else {
                    _wObjectSVFeature.refreshProperties( szFeatureProps );
                    _wObjectsSPACache = _wObjectSVFeature.NaviSnap_FeatureHasSPACache( itemProps );
                    _wObjectsSPBCache = _wObjectSVFeature.NaviSnap_FeatureHasSPBCache( itemProps );
                }
            }

            _topMgr = TopLevelObjectManager.getInstance();

        }
        catch(Exception e) {
            JNfxLog.ERROR("Exception caught in onRequestData () " + e.getMessage() ,"ReplicationCacheConfigureDialog");
            JNfxMessageBox.showInternalErrorMessage(
                "Configure Reserved LUN Pool Dialog");
        }
        
        return;
    }


    /**
     * onReceivedData
     *
     */
    public void onReceivedData()
    {
        try{
            setTitle(_setDialogTitle() );

            String sTemp = "";
            
        
            // An empty help string is logged instead of setting a help link.
            sTemp = _rscMgr.getString("SV_CACHE_CONFIGURE_STR_HELP");
            if( sTemp.length() > 0 )
                setF1HelpLink( sTemp );
            else
                JNfxLog.ERROR("Could not initialize help","CreateFolderDialog::onInit()");


            // On a 6.24.0-or-later CIMOM whose feature class is EV_SnapCopyFeature, a missing SP A
            // or SP B cache array shows an error and destroys the window before any panel receives
            // objects.
            String s = _wObjectSVFeature.getNaviObject().getInstanceName().getClassName();
            if (_versionManager.IsCimomAtLeastVersion (_wObjectSVFeature.getNaviObject(),
                                "6.24.0")  && s.equals("EV_SnapCopyFeature") ) {
                if ( (null == _wObjectsSPACache) || (null == _wObjectsSPBCache)) {
                    JNfxMessageBox.showErrorMessage(_rscMgr.getString("SV_CACHE_CONFIGURE_FEATUREOBJ_ERROR"),
                        _rscMgr.getString("SV_CACHE_CONFIGURE_STR_DIALOG_TITLE"));
                    destroyWindow(); 
                    return;                    
                }
            } 
            
            if( ! _globalPool ) {
                // The wrapper this creates is not kept.
                JEV_SnapCopyFeatureFactory.Create(
                        _wObjectSVFeature.getNaviObject());
                // Only element 0 of each SP cache array is used; an empty array throws here and
                // ends up in the catch below, which logs it and shows an internal error.
                _cacheConfigurePanel.setObjects(_wObjectSubsystem, 
                    _wObjectsSPACache[0],
                    _wObjectsSPBCache[0],
                    _wObjectSVFeature,
                    this);
                _cacheConfigurePanel.populateControls();
            } else {
                // call setObjects on global panel
                _cacheConfigureGlobalPanel.setObjects( _wObjectSubsystem, 
                    _wObjectsCachePool[0],
                    _wObjectSVFeature,
                    this);
                _cacheConfigureGlobalPanel.populateControls();
            }
        }
        catch(Exception e) {
                JNfxLog.ERROR("Exception caught in onReceivedData () " + e.getMessage() ,"ReplicationCacheConfigureDialog");
                JNfxMessageBox.showInternalErrorMessage(
                "Configure Reserved LUN Pool Dialog");
            }
    }



    /**
     * The panels receive this dialog through setObjects, which gives them a way to toggle code 3.
     */
    public void enableOkAndCancel(boolean bEnableButtons) {
        setEnabled(3, bEnableButtons);
    }

    /**
     * Deregisters only when the active panel reports that its observers are registered. The per-SP
     * panel removes LUN observers and the global panel removes its observers. Both onOkTask and
     * onClose can call this.
     */
    private void _deregisterObserver() {
        try {
            if( !_globalPool ) {
            
                if (_cacheConfigurePanel.getRegisterState())
                    _cacheConfigurePanel.deregisterLUNObservers();     
                
            } else {
                if( _cacheConfigureGlobalPanel.getRegisterState())
                    _cacheConfigureGlobalPanel.deregisterObservers();
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception caught in _deregisterObserver () " + e.getMessage() ,"ReplicationCacheConfigureDialog");
        }
    }
    
    /**
     * update
     *
     */
    public void update( INaviObject changedObject,
                      INaviObject objectAction,
                      CIMObserverProperty prop ) {
        // Closes the dialog when the event property type is 3 and the acted-on object's string
        // form equals the subsystem wrapper's string form; any exception, including a null prop,
        // is only logged.
        try{
            if( prop.getType() == 3 &&
                objectAction != null                                 &&
                _wObjectSubsystem != null                            && 
                _wObjectSubsystem.toString().compareTo( objectAction.toString() ) == 0 ) {
                closeWindow();   
            }
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception caught in update () " + e.getMessage() ,"ReplicationCacheConfigureDialog");
        }    
    }

    /**
     * onHelp()
     *
     */
    public void onHelp() {
        // get the app's helpmanager
        JNfxHelp helpManager = JNfxHelp.getInstance();
        if (null != helpManager){
            // show the help for the help button
            helpManager.showHelpForComponent(getHelpButton());}
        else {
            JNfxLog.ERROR("Error in onHelp() -- No Help Manager ","ReplicationCacheConfigureDialog");}
    }


    //Component initialization
    private void jbInit() throws Exception  {
        // Only delegates to onInit.
        onInit();

    }
    BorderLayout borderLayout1 = new BorderLayout();
    Border border1;
    Border border2;
    Border border3;
}
