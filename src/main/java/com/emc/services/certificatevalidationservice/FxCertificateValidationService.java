package com.emc.services.certificatevalidationservice;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.statusbar.IFxStatusBar;
import com.emc.guitoolkit.statusbar.widgets.FxFIPSWidget;
import com.emc.services.applayout.IFxDefaultLayoutService;
import com.emc.services.certificatevalidationservice.dialogs.FxCertificateMgmtDialog;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.utilities.i18n.FxResourceBundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.Provider;
import java.security.Security;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * *
 * Supplies the certificate validation service for the application.
 *
 */
public class FxCertificateValidationService implements IFxCertificateValidationService {

    private FxCertificateStore _certStore = null;
    private boolean _isEnabled = true;
    private FxSecureSystemsManager _secureSystemsMgr = null;
    private FxCertificate _initialURLCertificate = null;
    /**
     * Session-only flag that only setFIPSMode changes. It can differ from the persisted property.
     */
    private boolean _FIPSModeEnabled = false;
    /**
     * Shared key for the persisted FIPS choice, which setFIPSMode stores as the string "true" or
     * "false". Startup, isFIPSModeRequested and the layout subscriber all read it, so renaming it
     * orphans earlier choices.
     */
    private static String FIPS_MODE_PROPERTY_NAME = "EnableFIPSMode";
    // lazy init FIPS allowed: cache value after running query once
    private String _FIPSAllowedInit = null;

    /**
     * *
     * Constructor.
     *
     * Creates the secure systems manager and initialises the certificate store.
     */
    public FxCertificateValidationService() {
        // create
        if (null == _secureSystemsMgr) {
            _secureSystemsMgr = new FxSecureSystemsManager();
        }

        if (null == _certStore) {
            _certStore = new FxCertificateStore();
            // The store is initialised once, here. After shutDown it stays null, so getCertStore
            // returns null.
            _certStore.init();
        }
    }

    /**
     * *
     * Teardown.
     */
    @Override
    protected void finalize() {

        // destroy
        if (null != _certStore) {
            // Deinit runs only if shutDown has not already released the store.
            _certStore.deinit();
            _certStore = null;
        }

        _secureSystemsMgr = null;
    }

    /**
     * *
     * Service name identification query.
     *
     * @return The service name.
     */
    public String getName() {
        return "CertificateValidationService";
    }

    /**
     * *
     * Shut down the service.
     */
    public void shutDown() {
        // reset the default https trust manager
        if (_isEnabled) {
            FxX509TrustManager.resetDefaultHttpsTrustManager();
        }

        // remove cert store
        if (null != _certStore) {
            _certStore.deinit();
            _certStore = null;
        }

        _secureSystemsMgr = null;
        // Clearing the cache makes the next isFIPSAllowed call run the checks again.
        _FIPSAllowedInit = null;
    }

    /**
	 * *
	 * Start up the service.
	 *
	 * @param serviceManager The service manager.
	 * @param config			    Any startup configuration items (unused).
	 */
    public void startup(IFxServiceManager serviceManager, Map<String, String> config) {

        // read whether certificate validation is enabled
        IFxRuntimePropertiesService rtPropsSvc = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
        // Validation defaults to on when the property is absent.
        _isEnabled = rtPropsSvc.getRuntimeProperty("enableCertificateValidation", true);
        if (!_isEnabled) {
            FxCoreLogManager.getCoreLogger(this).debug("[FxCV] CV is disabled");
        }

        // fetch the dialog box resources so we can present options
        FxResourceBundle rBundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatevalidation");

        // listen for the layout message so the FIPS status bar widget can be added
        IFxMessageService msgSvc = (IFxMessageService) FxServiceFactory.getService("MessageService");
        // Subscribed before the FIPS question so the status bar widget can be added once the
        // layout message arrives.
        msgSvc.subscribe("LayoutService",
                new LayoutSubscriber());

        // check user preference for FIPS mode, asking the user if needed
        Object fipsModeObj = rtPropsSvc.getRuntimeProperty(FIPS_MODE_PROPERTY_NAME, null);
        // if the runtime property is null...
        if (null == fipsModeObj) {
            // ask whether or not to enable FIPS mode if available
            if (isFIPSAllowed()) {
                // A return of 0 is taken as consent. Any other value persists "false", so the
                // question is not asked again.
                int retVal = FxOptionPane.showConfirmDialog(rBundle.getString("FIPS_ENFORCEMENT_POSSIBLE"), rBundle.getString("FIPS_DIALOG_TITLE"), 0);
                if (0 == retVal) {
                    // enable, persist
                    setFIPSMode(true, true);
                } else {
                    // disable, persist
                    setFIPSMode(false, true);
                }
            }
        } else if (!isFIPSAllowed()) { // if this is non-null and yet FIPS not allowed from the VM
            // A choice was persisted, but this VM cannot honour it. Removing the property puts the
            // next start back on the null path, so a capable VM asks again.
            FxOptionPane.showMessageDialog(rBundle.getString("FIPS_NOT_POSSIBLE_BUT_PERSISTED"), rBundle.getString("FIPS_DIALOG_TITLE"), 0);
            // remove runtime property in case user gets a new JVM that supports FIPS
            rtPropsSvc.removeRuntimeProperty(FIPS_MODE_PROPERTY_NAME);
        }

        // did the user ask to enable FIPS?
        if (isFIPSModeRequested()) {
            // enable for this session, don't persist
            setFIPSMode(true, false);
        }

        // implement FIPS
        if (isFIPSModeEnabled()) {
            // load security provider
            _insertFIPSSecurityProvider();

            // change "https.cipherSuites" property
            System.setProperty("https.cipherSuites", FxCertificateUtilities.getFIPSCipherSuites());
        }

        // always let the default https trust manager know about the CV
        FxX509TrustManager.setDefaultHttpsTrustManager();
    }

    /**
	 * *
	 * Enables or disables FIPS mode.
	 *
	 * @param enableFIPSMode
	 * @param persist
	 */
    public void setFIPSMode(boolean enableFIPSMode, boolean persist) {
        // store user selection
        IFxRuntimePropertiesService rtPropsSvc = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");

        // Enabling also requires the VM to allow FIPS. A request on an incapable VM sets the mode
        // off and, if persisting, stores "false".
        if (enableFIPSMode && isFIPSAllowed()) {
            _FIPSModeEnabled = true;

            if (persist) {
                // enable FIPS, persist
                rtPropsSvc.setRuntimeProperty(FIPS_MODE_PROPERTY_NAME, "true");
            }
        } else {
            _FIPSModeEnabled = false;
            if (persist) {
                // disable FIPS, persist
                rtPropsSvc.setRuntimeProperty(FIPS_MODE_PROPERTY_NAME, "false");
            }
        }
    }

    /**
	 * *
	 * Fetches the state of FIPS mode.
	 *
	 * @return True if enabled, false otherwise.
	 */
    public boolean isFIPSModeEnabled() {
        // Reflects only this session's setFIPSMode calls, not the stored property.
        return _FIPSModeEnabled;
    }

    /**
	 * *
	 * Did the user ask to enable FIPS?
	 *
	 * @return True if FIPS is requested, false otherwise.
	 */
    public boolean isFIPSModeRequested() {
        IFxRuntimePropertiesService rtPropsSvc = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
        // Returns false when no choice has been persisted.
        boolean getFIPSModeInt = rtPropsSvc.getRuntimeProperty(FIPS_MODE_PROPERTY_NAME, false);
        return getFIPSModeInt;
    }

    /**
	 * *
	 * Implements loading of RSA security providers.
	 */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void _insertFIPSSecurityProvider() {
        // Any failure here, such as a missing class, field or constructor, is only logged. startup
        // still treats FIPS mode as enabled and still sets the cipher suites.
        try {
            // import class and its static FIPS140 enum obj
            Class FIPSModeClass = Class.forName("com.rsa.jsse.FIPS140Mode");
            // setAccessible lets a non-public declared field be read.
            Field fipsEnumField = FIPSModeClass.getDeclaredField("FIPS140_SSL_MODE");
            fipsEnumField.setAccessible(true);

            // import jvm provider lib and construct it reflectively, equivalent to:
            // new com.rsa.jsse.JsseProvider(FIPS140Mode.FIPS140_SSL_MODE);
            Class JsseProviderClass = Class.forName("com.rsa.jsse.JsseProvider");
            Constructor JsseProviderConstructor = JsseProviderClass.getDeclaredConstructor(FIPSModeClass);
            // The null target reads the static enum constant.
            Provider myProvider = (Provider) JsseProviderConstructor.newInstance(fipsEnumField.get(null)); // null implies static access
            // Slot 1 is the highest precedence, and providers already installed shift down one
            // position.
            Security.insertProviderAt(myProvider, 1); // insert at highest precedence, slot 1

            // add the JsafeJCE provider
            Class jcaProviderListClass = Class.forName("com.rsa.jsafe.provider.JsafeJCE");
            Constructor myConst = jcaProviderListClass.getDeclaredConstructor();
            jcaProviderListClass.getDeclaredConstructors();

            Provider jsafeJCEProvider = (Provider) myConst.newInstance();
            // This also goes to slot 1, which pushes the JSSE provider to slot 2. So JsafeJCE ends
            // up ahead of it, and both come before the platform defaults.
            Security.insertProviderAt(jsafeJCEProvider, 1);
        } // any error is non-fatal; it is only logged
        catch (Exception ex) {
            FxCoreLogManager.getCoreLogger(this).debug("Not able to insert PROvider due to \n" + ex + "\n");
        }
    }

    /**
     * *
     * Runs a series of non-invasive checks to ensure the system meets various
     * FIPS pre-requisites:
     *
     * * Do the crypto libs (BSAFE) exist?
     *
     * * Does the installed VM allow strong encryption (key length above 128
     * bits for AES)?
     *
     * @return <code>true</code> if available, <code>false</code> otherwise.
     */
    public boolean isFIPSAllowed() {
        // check cache first
        if (null != _FIPSAllowedInit) {
            // lazy init
            if (_FIPSAllowedInit.contains("yes")) {
                return true;
            } else {
                return false;
            }

        }

        // first time in caching results
        boolean returnState = false;
        // The negative result is cached before checking, so the early return below also sticks.
        // Later calls return false without retrying until shutDown clears the cache.
        _FIPSAllowedInit = "no"; // assume the unhappy path

        // do the RSA jars exist?
        try {
            Class.forName("com.rsa.jsse.FIPS140Mode");
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).debug("[FxCV - FIPS] Could not instantiate FIPS140Mode (RSA jars not available)");
            // normal, quick exit
            return false;
        }

        // unlimited strength java policy files allow AES keys longer than 128 bits
        try {
            // The JCE reports 128 for AES under restricted policy and a larger value when
            // unlimited strength is allowed.
            if (Cipher.getMaxAllowedKeyLength("AES") > 128) {
                returnState = true;
                _FIPSAllowedInit = "yes"; // happy path
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).debug("[FxCV - FIPS] Unlimited strength Java policy files not present");
        }

        return returnState;
    }

    /* IFxCertificateValidationService */
    /**
	 * *
	 * Fetch the certificate store.
	 *
	 * @return The certificate store.
	 */
    @Override
    public FxCertificateStore getCertStore() {
        return _certStore;
    }

    /**
	 * *
	 * Informs caller as to whether or not the persisted store contains 
     * trusted certs.
	 *
	 * @return <code>true</code> if so, <code>false</code> otherwise.
	 */
    @Override
    public boolean isPersistedCertStorePresent() {
        // The store is null after shutDown, and this then reports false.
        if (null != _certStore) {
            return _certStore.isPersistedStorePresent();
        }

        return false;
    }

    @Override
    public FxSecureSystemsManager getSecureSystemsManager() {
        return _secureSystemsMgr;
    }

    /**
	 * *
	 * Validation enabled query.
	 *
	 * @return <code>true</code> if enabled, <code>false</code> otherwise.
	 */
    @Override
    public boolean isValidationEnabled() {
        return _isEnabled;
    }

    /**
	 * *
	 * Notifies CV to start an async cert validation initiated by a system
     * connection.
	 *
	 * @param connection The system connection.
	 * @param scope The domain end point.
	 * @param requiresSign Whether signature validation is required.
	 */
    @Override
    public void validate(IFxSystemConnection connection, IFxDomainScope scope, boolean requiresSign) {
        // A null connection is ignored and nothing is validated.
        if (null == connection) {
            return;
        }

        // shutDown nulls the manager, after which this call does nothing.
        if (null != _secureSystemsMgr) {

            String listenerName = FxCertificateUtilities.getSystemConnectionName(connection);

            FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Initiating CV for system connection: " + listenerName);
            _secureSystemsMgr.validate(connection, scope, requiresSign);
        }
    }

    /**
	 * *
	 * Notifies CV to start an async cert validation initiated by a system
     * connection.
	 *
	 * @param connection IFxSystemConnection
	 */
    @Override
    public void validateAsDomainGateway(IFxSystemConnection connection) {
        if (null != _secureSystemsMgr) {

            String listenerName = FxCertificateUtilities.getSystemConnectionName(connection);

            FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Initiating CV for domain gateway connection: " + listenerName);
            _secureSystemsMgr.validateAsDomainGateway(connection);
        }
    }

    /**
	 * *
	 * Initiates a singular immediate cert validation (synchronous).
	 *
	 * @param url URL
	 * @param parentConnection IFxSystemConnection
	 * @param requiresSign Whether signature validation is required.
	 *
	 * @return The certificate.
	 */
    @Override
    public FxCertificate validate(final URL url, IFxSystemConnection parentConnection, boolean requiresSign) {
        // if no url, exit
        if (null == url) {
            return null;
        }

        // initiate a singular cert validation
        FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Attempting CV for URL: " + url.getHost());
        FxCertificate certificate = null;

        // Errors are only logged. The result is null if construction failed, or a certificate
        // whose validation did not finish.
        try {
            // create new cert
            certificate = new FxCertificate(url, requiresSign);
            certificate.setParentSystemConnection(parentConnection);

            // initiate the validation process
            certificate.initiateValidationProcess();
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).debug("[FxCV] CV error while validating for URL: " + url.getHost());
        }

        return certificate;
    }

    /**
	 * *
	 * Initiates a singular immediate cert validation (synchronous).
	 *
	 * @param url URL
	 * @param requiresSign Whether signature validation is required.
	 *
	 * @return The certificate.
	 */
    @Override
    public FxCertificate validate(final URL url, boolean requiresSign) {
        // A null parent connection means the certificate is tied to no system connection.
        return validate(url, null, requiresSign);
    }

    /**
	 * *
	 * Initiates a singular immediate cert validation (synchronous).
	 *
	 * @param url URL
	 *
	 * @return The certificate.
	 */
    @Override
    public FxCertificate validate(final URL url) {
        return validate(url, false);
    }

    /**
	 * *
	 * Calls certificate validation.
	 *
	 * @param url URL
	 * @param requiresSign
	 *
	 * @return The certificate.
	 */
    @Override
    public IFxCertificateValidationState validateCertificate(final URL url, boolean requiresSign) {
        // The FxCertificate result is returned through its IFxCertificateValidationState type.
        return validate(url, requiresSign);
    }

    /**
	 * *
	 * Initiates a singular cert validation (synchronous) for this initial csb
     * url. The certificate is remembered as the initial URL certificate if it
     * was accepted.
	 *
	 * @param url The initial csb url.
	 * @param requiresSign Whether signature validation is required.
	 *
	 * @return The certificate.
	 */
    @Override
    public FxCertificate validateInitialSystem(final URL url, boolean requiresSign) {
        // if no url, exit
        if (null == url) {
            return null;
        }

        // initiate a singular cert validation
        FxCoreLogManager.getCoreLogger(this).debug("[FxCV] Attempting CV for initial system: " + url.getHost());

        FxCertificate certificate = validate(url, requiresSign);
        if (null != certificate) {

            // Only an accepted certificate replaces the stored initial certificate. A rejected or
            // null result leaves the previous one in place.
            if (certificate.isAccepted()) {
                _initialURLCertificate = certificate;
            }
        }

        return certificate;
    }

    /**
	 * *
	 * Call upon by the DS when a system connection goes away.
	 *
	 * @param connection The system connection.
	 */
    @Override
    public void removeSystem(IFxSystemConnection connection) {
        if (null != _secureSystemsMgr) {
            _secureSystemsMgr.remove(connection);
        }
    }

    /**
	 * *
	 * Returns the list of systems currently being monitored by the CVS for
     * certs and subsequent system connections.
	 *
	 * @returns List of system connections
	 */
    @Override
    public IFxSystemConnection[] getSystems() {
        if (null == _secureSystemsMgr) {
            return new IFxSystemConnection[0];
        }
        return _secureSystemsMgr.getSystems();
    }

    /**
	 * *
	 * The initial URL's certificate.
	 *
	 * @return The initial url certificate.
	 */
    @Override
    public FxCertificate getInitialURLCertificate() {
        return _initialURLCertificate;
    }

    /**
	 * *
	 * Allows the caller to set the certificate state for the initial CSB URL.
	 *
	 * @param state initial CSB URL state.
	 */
    @Override
    public void setInitialCertState(IFxCertificateValidationState state) {
        // The cast requires the state to be an FxCertificate and throws ClassCastException
        // otherwise.
        setInitialURLCertificate((FxCertificate) state);
    }

    /**
	 * *
	 * Allows the caller to overwrite the initial CSB URL certificate.
     * @param certificate FxCertificate
	 */
    @Override
    public void setInitialURLCertificate(FxCertificate certificate) {
        _initialURLCertificate = certificate;
    }

    /**
	 * *
	 * Allows for caller to make request to display the dialog from the
     * validation service.
	 */
    @Override
    public void displayCertificateMgmtDialog() {

        // fetch the dialog box resources; so we can present options
        FxResourceBundle rBundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatemgmtdialog");

        // instantiate the dialog
        FxCertificateMgmtDialog certificateMgmtDialog = new FxCertificateMgmtDialog();

        // customize the dialog title and show it
        certificateMgmtDialog.showModalContainer(rBundle.getString("CERTIFICATE_MGMT_DIALOG_TITLE"));
    }

    /**
     * *
     * Private class for dealing with our interest in the post processing layout
     * message.
     */
    private final class LayoutSubscriber extends FxMessageSubscriber {

        /**
		 * *
		 * Constructor.
		 */
        public LayoutSubscriber() {
            // Notifications arrive on the event dispatch thread, which the status bar update below
            // needs.
            super(2L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT, 0);
        }

        /**
		 * *
		 * Called if message traffic exists.
		 *
		 * @param message IFxMessage
		 */
        public void onProcessMessage(IFxMessage message) {
            if (message != null) {

                if (isFIPSAllowed()) {
                    IFxRuntimePropertiesService rtPropsSvc = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
                    Object fipsModeObj = rtPropsSvc.getRuntimeProperty(FIPS_MODE_PROPERTY_NAME, null);
                    // The widget is shown only when the VM allows FIPS and a choice, true or
                    // false, has been persisted.
                    if (null != fipsModeObj) {

                        // create and install the status bar widget
                        IFxDefaultLayoutService defaultLayoutSvc = (IFxDefaultLayoutService) FxServiceFactory.getService("DefaultLayoutService");
                        // doublecheck that status bar exists
                        IFxStatusBar statusBar = defaultLayoutSvc.getStatusBar();
                        // The layout may have no status bar, in which case no widget is added.
                        if (null != statusBar) {
                            statusBar.addWidget(new FxFIPSWidget("FIPSWidget", "Left", 99));
                        }
                    }
                }
            }
        }
    }
}
