/*
 * Bundles a target address, a credential and an opaque context array for another process, filling
 * gaps while it is built. A missing credential comes from the login service's initial user
 * credentials, and the scope-based constructors take the address from the scope's SCOPE_URL
 * property. Every constructor funnels into _initialize, so the getters only return what was
 * settled there, while getAddressURL parses the stored string on demand.
 */
package com.emc.services.ipcservice;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.net.MalformedURLException;
import java.net.URL;

public class FxIPCPayload implements IFxIPCPayload {

    private Object[] _context = null;
    private String _address = null;
    private IFxCredential _creds = null;

    public FxIPCPayload(String addressStr, IFxCredential credentials, Object[] context)
    {
        _initialize(addressStr, credentials, context);
    }

    public FxIPCPayload(IFxScope currentScope, IFxCredential credentials, Object[] context)
    {
        _initialize(_getIPFromScope(currentScope), credentials, context);
    }
    
    public FxIPCPayload(String addressStr, Object[] context)
    {
        IFxCredential creds = null;
        _initialize(addressStr, creds, context);
    }

    public FxIPCPayload(IFxScope context, Object[] params)
    {
        IFxCredential creds = null;
        _initialize(_getIPFromScope(context), creds, params);
    }
    
    public FxIPCPayload(IFxCredential credentials, Object[] context)
    {
        String addressStr = null;
        _initialize(addressStr, credentials, context);
    }

    public FxIPCPayload(Object[] context)
    {
        String addressStr = null;
        IFxCredential creds = null;
        _initialize(addressStr, creds, context);
    }
    
    /**
     * Both lookups run once, here; no shown code changes the fields afterwards, and the context
     * array reference is stored as passed.
     */
    private void _initialize(String addressStr, IFxCredential credentials, Object[] context)
    {
        _address = _confirmIPAddress(addressStr);
        _creds = _confirmCredentials(credentials);
        _context = context;
    }
    
    public Object[] getContext() {
        return _context;
    }

    public IFxCredential getCredentials() {
        return _creds;
    }

    public String getAddressStr() {
        return _address;

    }
 
    public URL getAddressURL() {
        IFxCoreLogger coreLogger = FxCoreLogManager.getCoreLogger(getClass());
        URL address = null;
        if(_address != null) {
            try {
                address = new URL(_address);
            }
            catch (MalformedURLException mue) {
                // Try http buffer ahead and retry
                String httpFullAddress = "http://" + _address;
                try {
                    address = new URL(httpFullAddress);
                } catch (Exception e) {
                    coreLogger.exception("Exception while creating the urlString", e);
                }
            }
            catch (Exception e) {
                coreLogger.exception("Exception while creating the urlString", e);
            }
        }    

        return address;
    }
    
    /**
     * A non-empty address is kept as given; a null or empty one leaves the result null.
     */
    private String _confirmIPAddress(String strulr) {
        String addStrUrl = null;

        if(strulr == null || strulr.isEmpty()) {
           IFxScopeService ss = (IFxScopeService)FxServiceFactory.getService("ScopeService");
           IFxScope currentScope = ss.getCurrentScope();
           if(currentScope != null) {
           }            
        } else {
            addStrUrl = strulr;
        }
        
        return addStrUrl;
    }
    
    /**
     * A null credential is replaced by whatever the login service's getInitialUserCredentials
     * returns.
     */
    private IFxCredential _confirmCredentials(IFxCredential creds) {
        IFxCredential newCreds = null;
        
        if(creds == null) {
            IFxLoginService loginSvc = (IFxLoginService) FxServiceFactory.getService("LoginService");
            newCreds = loginSvc.getInitialUserCredentials();
        } else {
            newCreds = creds;
        }
        
        return newCreds;
    }
    
    /**
     * Only a URL-typed SCOPE_URL value is used, through its toString. A null scope or any other
     * value type yields null, which _confirmIPAddress then keeps as null.
     */
    private String _getIPFromScope(IFxScope currentScope) {
        String _scopeConnectionInfo = null;
        // get the IP from the current scope
        if(currentScope != null) {
            Object objConnectionInfo = currentScope.getPropertyValue("SCOPE_URL");
            if (objConnectionInfo instanceof URL) {
                _scopeConnectionInfo = ((URL) objConnectionInfo).toString();
            }
        }
        return _scopeConnectionInfo;
    }
}
