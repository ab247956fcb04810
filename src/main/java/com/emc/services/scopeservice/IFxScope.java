package com.emc.services.scopeservice;

import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.services.loginservice.IFxCredential;

/**
 * A scope is one thing the user can work on, such as a storage system, a domain or the hidden
 * base scope. The scope service keeps all scopes in one tree; navigation paths start with the
 * scope's unique ID.
 *
 * State bits: 1 logged in, 2 unmanaged, 4 unknown, 8 unsupported, 32 degraded.
 * Feature bits: 1 selectable, 2 login supported, 4 hidden.
 *
 * @see com.emc.services.scopeservice.FxScope
 */
public interface IFxScope extends IFxDisplayable
{
    /**
     * Names of the common scope properties, read with {@link IFxScope#getPropertyValue(String)}.
     */
    static public class ScopeProperty
    {
        public static final String ID = "SCOPE_ID";
        public static final String NAME = "SCOPE_NAME";
        public static final String TYPE = "SCOPE_TYPE";
        public static final String SUBTYPE = "SCOPE_SUBTYPE";
        public static final String MODEL = "SCOPE_MODEL";
        public static final String DISPLAY_MODEL = "DISPLAY_SCOPE_MODEL";
        public static final String DISPLAY_TYPE = "DISPLAY_SCOPE_TYPE";
        public static final String SW_REVISION = "SCOPE_SW_REVISION";
        public static final String URL = "SCOPE_URL";
        public static final String CHILD_SCOPES = "CHILD_SCOPES";
        public static final String SYSTEM_SECTION_NAVIGATION_STACK = "SYSTEM_SECTION_NAVIGATION_STACK";
        public static final String SCOPE_PROPERTIES_BUTTON_ACTIONHANDLER = "SCOPE_PROPERTIES_BUTTON_ACTIONHANDLER";
    }

    /**
     * @return the ID that identifies this scope in the scope service and in navigation paths
     */
    String getScopeUniqueID();

    /**
     * @return the object this scope wraps, may be null
     */
    Object getBaseObject();

    /**
     * @return the status display (state and most severe alert) of this scope
     */
    IFxScopeDisplayStatus getScopeDisplayStatus();

    /**
     * @return the value of a scope property, or null
     */
    Object getPropertyValue(String propertyName);

    /**
     * @return the state bits of this scope
     */
    long getScopeState();


    /**
     * @return the feature bits of this scope
     */
    long getScopeFeatureMask();

    /**
     * @return the credentials used for this scope, may be null
     */
    IFxCredential getUserCredentials();

    /**
     * Logs into this scope.
     *
     * @return true if the login succeeded
     */
    boolean login(IFxCredential credential);

    /**
     * Logs out of this scope.
     *
     * @return true if the logout succeeded
     */
    boolean logout();

    /**
     * Asks the scope to remove itself from the scope service.
     *
     * @return true if the scope agreed to be removed
     */
    boolean requestRemovalofScope();

    /**
     * @return the parent scope in the scope tree, or null
     */
    IFxScope getParent();


    /**
     * @return this scope, or its children, whose SCOPE_TYPE property matches, or null
     */
    IFxScope[] getScopesOfType(String type);

    /**
     * Releases what the scope holds.
     */
    void cleanup();
}
