/*
 * Keeps a toolbar search box in step with the storage subsystems the console knows and with the
 * signed-in user's roles. startup does three things: it registers for security events and for
 * top-level object additions and removals, creates the box, and, when a default layout service
 * exists, adds the box to the toolbar hidden. Each of those four callbacks runs the same two
 * steps. First it shows the box only if some subsystem passes the 6.29.0 CIMOM check and the user
 * does not hold only role 4. Then it rebuilds the box's query list from the 7.32.0 CIMOM check and
 * the advanced-snaps feature state. shutDown undoes both registrations.
 */
package com.emc.navisphere.gui.jnfx.search;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.clariionservices.systemObjService.TopLevelObjectListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviRole;
import com.emc.navisphere.commapi.interfaces.INaviSecurityListener;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.jnfx.framework.toolbar.JNfxSearchBox;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceAuto;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.domainservice.IFxDomainScope;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SearchService implements IFxService,INaviTopLevelObjectListener,INaviSecurityListener {

    /**
     * Fixed set of query names passed with every rebuild of the box's query list; being static, it
     * is shared by all instances.
     */
    private static final Set<String> _removeQueryList = new HashSet<String>(Arrays.asList(
            "VNX_SNAPSHOT_QUERY_NAME",
            "SNAPSHOT_MOUNT_POINTS_QUERY_NAME",
            "SNAPSHOT_CONSISTENCY_GROUP_QUERY_NAME",
            "VNX_SNAPSHOT_SET_QUERY_NAME"
            ));

    /**
     * Query-name mapping passed with every rebuild; each validation puts the same single entry
     * again, so the map never grows past one entry.
     */
    private HashMap<String, String> _replaceQueryMap = new HashMap<String, String>();

    /**
     * Assigned in startup; shutDown deregisters only when it is non-null, so calling shutDown
     * without startup does nothing here.
     */
    private TopLevelObjectListener _topLevelObjectListener = null;
    private JNfxSearchBox _searchbox = null;

    @Override
    public String getName()
    {
        return "ManagerSearch";
    }

    @Override
    public void shutDown()
    {
        if(_topLevelObjectListener != null) {
            _topLevelObjectListener.deregisterAddRemoveListener();
        }
        stopSecurityListening();
    }

    @Override
    public void startup(IFxServiceManager fxsvcmanager, Map<String, String> unused)
    {
        startSecurityListening();

        _searchbox = new JNfxSearchBox();
        // Registration is what makes notifyObjectAdded and notifyObjectRemoved run; shutDown calls
        // the matching deregister.
        _topLevelObjectListener = new TopLevelObjectListener(this, 1L);
        _topLevelObjectListener.registerAddRemoveListener();

        IFxDefaultLayoutService defaultLayoutService =
                (IFxDefaultLayoutService)fxsvcmanager.getService("DefaultLayoutService");

        // Without a layout service the box is never placed in the toolbar, though later callbacks
        // still set its visibility.
        if(defaultLayoutService != null) {
            // Starts hidden; the first validation after a subsystem change, login change or role
            // change decides whether it shows.
            _searchbox.setVisible(false);
            defaultLayoutService.addToolbarComponent(_searchbox);
        }
    }

    private INaviObject[] _getSubsystemObjects() {
        EVSubsystemService subSysService = (EVSubsystemService)FxServiceFactory.getService("SubsystemService");
        // Returns null when no subsystem service is registered; every caller treats null like an
        // empty array, which makes each check false.
        if(subSysService == null)
            return null;

        return subSysService.getAllSubsystems();
    }

    @Override
    public void notifyObjectAdded(INaviObject object, String location, IFxDomainScope domainScope)
    {
        // Both steps rerun for every added or removed object, since the set of subsystems their
        // checks scan has changed.
        this.validateSearchPanel();
        this._validateSearchQueries();
    }

    @Override
    public void notifyObjectRemoved(INaviObject object, String location, IFxDomainScope domainScope)
    {
        this.validateSearchPanel();
        this._validateSearchQueries();
    }

    private boolean isSearchSupported() {
        boolean result = false;
        INaviObject[] objectarray = this._getSubsystemObjects();
        JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
        // Stops at the first subsystem that passes; with none, or with a null array, the result
        // stays false. For example, three subsystems where only the second passes give true after
        // two checks.
        if(null != objectarray && objectarray.length > 0) {
            for(int i = 0; i < objectarray.length; i++) {
                if(versionManager.IsCimomAtLeastVersion(objectarray[i], "6.29.0")) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private void validateSearchPanel() {
        boolean rc = false;
        rc = isSearchSupported();
        boolean notSecAdm = _isNotSecurityAdmin();
        // Both conditions must hold; failing either one hides the box.
        this._searchbox.setVisible(rc && notSecAdm);
    }

    @Override
    public void loginChanged(boolean flag, int i) {
        this.validateSearchPanel();
        this._validateSearchQueries();
    }

    @Override
    public void roleChanged(INaviRole inavirole) {
        this.validateSearchPanel();
        this._validateSearchQueries();
    }

    private boolean _isNotSecurityAdmin() {
        NaviSecurityInformation instance = NaviSecurityInformation.getInstance();
        if (instance != null) {
            // hasOnlyRole(4) alone decides; a true answer makes the method return false, which
            // hides the box.
            if (instance.hasOnlyRole(4)){
                return false;
            }
            else {
                return true;
            }
        }

        // With no security information available the method returns false, so validateSearchPanel
        // hides the box.
        return false;
    }

    /**
     * Makes loginChanged and roleChanged run; nothing is registered when no security instance
     * exists.
     */
    public void startSecurityListening()
    {
        NaviSecurityInformation instance = NaviSecurityInformation.getInstance();
        if (instance != null) {
            instance.addListener(this);
        }
    }

    public void stopSecurityListening()
    {
        NaviSecurityInformation instance = NaviSecurityInformation.getInstance();
        if (instance != null) {
            instance.removeListener(this);
        }
    }

    private void _validateSearchQueries()
    {
        // Basic and advanced query types are rebuilt together in one call.
        INfxQuery.QueryType[] searchQryTypes = new INfxQuery.QueryType[] {INfxQuery.QueryType.BASIC_QUERY, INfxQuery.QueryType.ADV_QUERY};
        this._replaceQueryMap.put("SNAPVIEW_SNAPSHOT_QUERY_NAME", "SNAPSHOT_QUERY_NAME");

        INaviObject[] objarray = this._getSubsystemObjects();
        boolean blCimomSupported = this._isCimomVersionValid(objarray);
        boolean blFeatureEnabled = this._isFeatureEnabled(objarray);
        // Both flags are computed first, but the list is rebuilt only when at least one subsystem
        // exists; with none, the box keeps its previous query list.
        if(objarray != null && objarray.length > 0) {
            _searchbox.repopulateLookingForInputComboBox(blCimomSupported, blFeatureEnabled, _removeQueryList, this._replaceQueryMap, searchQryTypes);
        }
    }

    private boolean _isCimomVersionValid(INaviObject[] objarray) {
        boolean result = false;
        JNfxVersionManager versionManager = JNfxVersionManager.getInstance();
        if(objarray != null && objarray.length > 0) {
            for(int i = 0; i < objarray.length; i++) {
                // Same first-match scan as isSearchSupported, but against 7.32.0; the resulting
                // flag goes to the rebuild rather than to visibility.
                if(versionManager.IsCimomAtLeastVersion(objarray[i], "7.32.0")) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private boolean _isFeatureEnabled(INaviObject[] objarray) {
        boolean result = false;
        SubsystemFeatureCacheManager featureCacheManager = SubsystemFeatureCacheManager.getInstance();
        if(objarray != null && objarray.length > 0) {
            for(int i = 0; i < objarray.length; i++) {
                try {
                    // A null lookup means the subsystem has no such feature, and the loop moves on
                    // to the next one.
                    INaviObject obj = featureCacheManager.getSubsystemFeatureByName(objarray[i], "EMC_UEM_AdvancedSnapsBLService");
                    if(obj != null) {
                        JEMC_UEM_AdvancedSnapsBLServiceAuto advSnapApi = (JEMC_UEM_AdvancedSnapsBLServiceAuto)JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(obj);
                        if(advSnapApi.IsEnabled()) {
                            result = true;
                            break;
                        }
                    }
                }
                catch(Exception e) {
                    // A failure on one subsystem is logged and the scan continues, so one failing
                    // subsystem cannot stop a later one from setting the flag.
                    FxCoreLogManager.getCoreLogger(this).exception(e);
                }
            }
        }
        return result;
    }

}
