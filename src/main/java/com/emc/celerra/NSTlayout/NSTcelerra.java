/*
 * Plugs Celerra views into the application when the service manager starts it. startup keeps the
 * manager and runs _setupGUI, which looks up the default layout service and registers a section
 * contributor for CelerraScope. It then registers a Celerra login candidate and, when a merged
 * scope service is available, a merged-scope login candidate. The contributor builds its sections
 * from the XML layout path returned by _getXml. Exceptions during setup are logged rather than
 * passed to the caller.
 */
package com.emc.celerra.NSTlayout;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.guitoolkit.section.FxSection;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.mergedScope.login.FileMergedChildScopeLoginCandidate;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.login.CelerraPluginLoginCandidate;
import com.emc.uniman.login.LoginUtil;
import com.emc.uniman.util.DirectoryDataProvider;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.Map;

public class NSTcelerra
implements IFxService {
    public static String SERVICE_ID = "NSTcelerra";
    private static String XML_PATH = "NSTlayout/NSTcelerra.xml";
    private static String PROPERTIES_BUNDLE = "com.emc.celerra.NSTlayout.resources.NSTcelerra";
    private IFxServiceManager _mgr = null;
    private FxResourceBundle _bundle = null;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());
    protected IFxScopeService _scopeService = null;
    protected IFxDefaultLayoutService _layoutService = null;
    protected LoginUtil loginUtil = null;
    protected static DirectoryDataProvider PROVIDER = new DirectoryDataProvider();

    public NSTcelerra() {
        this._bundle = FxResourceBundle.getBundle(PROPERTIES_BUNDLE);
        this.loginUtil = new LoginUtil();
    }

    public void startup(IFxServiceManager mgr, Map properties) {
        // _mgr must be stored before _setupGUI runs, since the layout service is looked up through
        // it; the properties map is not read.
        this._mgr = mgr;
        try {
            this._setupGUI();
        }
        catch (Exception ex) {
            this._logger.exception(ex);
        }
    }

    public void shutDown() {
    }

    public String getName() {
        return SERVICE_ID;
    }

    protected String _getXml() {
        return XML_PATH;
    }

    private void _setupGUI() {
        try {
            this._layoutService = (IFxDefaultLayoutService)this._mgr.getService("DefaultLayoutService");
            CelerraSectionContributor contributor = new CelerraSectionContributor();
            // Registered against CelerraScope.class, pairing this contributor with that scope
            // type.
            this._layoutService.addSectionManager((IFxDefaultLayoutService.IFxSectionContributor)contributor, CelerraScope.class);
            IFxLoginService loginService = (IFxLoginService)FxServiceFactory.getInstance().getService("LoginService");
            loginService.registerLoginCandidate(new CelerraPluginLoginCandidate());
            IMergedScopeService mergedScopeService = (IMergedScopeService)FxServiceFactory.getService("MergedScopeService");
            // The merged scope service may be absent, so the merged-scope login candidate is only
            // registered when the lookup returns a service.
            if (mergedScopeService != null) {
                mergedScopeService.registerMergedScopeLoginCandidate(new FileMergedChildScopeLoginCandidate());
            }
        }
        catch (Exception ex) {
            this._logger.exception(ex);
        }
    }

    /**
     * Non-static inner class, so getSections can read the layout path through the enclosing
     * instance's _getXml.
     */
    public class CelerraSectionContributor
    implements IFxDefaultLayoutService.IFxSectionContributor {
        public IFxSection[] getSections(IFxScope scope) {
            // sections stays null if loading throws, so callers receive null rather than an empty
            // array; the exception is only logged.
            IFxSection[] sections = null;
            try {
                sections = FxSection.loadSections(NSTcelerra.this._getXml());
            }
            catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this).exception(e);
            }
            return sections;
        }
    }
}
