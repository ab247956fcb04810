package com.emc.services.scopeservice;

import com.emc.core.servicemgr.IFxService;
import com.emc.utilities.FxTreeNode;

/**
 * The scope service holds every scope of the application in one tree and knows the current
 * scope, which is the scope of the current navigation path. Changes are published in the
 * "ScopeService" message category (see {@link FxScopeMessageMap}).
 */
public interface IFxScopeService extends IFxService
{
    /**
     * Name under which the service is registered.
     */
    public static final String SCOPE_SERVICE_NAME = "ScopeService";

    /**
     * @return the scope of the current navigation path, or null before the first navigation
     */
    IFxScope getCurrentScope();

    /**
     * @return the root of the scope tree; its user object is not a scope
     */
    FxTreeNode getRootNodeScope();

    /**
     * @return every scope, in the order they were added
     */
    IFxScope[] getAllScopes();

    /**
     * @return the scope with this unique ID (case ignored), or null
     */
    IFxScope getScopeWithUniqueID(String uniqueID);

    /**
     * @param stateMask state bits the scope must have
     * @param featureFilter feature bits of which the scope must have at least one; -1 takes every scope
     * @return the matching scopes, never null
     */
    IFxScope[] getScopesWithState(long stateMask, long featureFilter);

    /**
     * @param featureMask feature bits the scope must have
     * @param stateFilter state bits of which the scope must have at least one; -1 takes every scope
     * @return the matching scopes, never null
     */
    IFxScope[] getScopesWithFeatures(long featureMask, long stateFilter);

    /**
     * Adds a scope at the top level of the scope tree.
     *
     * @return false if a scope with the same unique ID is already present
     */
    boolean addScope(IFxScope scope);

    /**
     * Adds a scope below a parent scope; without a parent in the tree it goes to the top level.
     *
     * @return false if a scope with the same unique ID is already present
     */
    boolean addScope(IFxScope scope, IFxScope parentScope);

    /**
     * Removes a scope and its children.
     *
     * @return true if the scope was present
     */
    boolean removeScope(IFxScope scope);

    /**
     * Tells the subscribers that a property of the scope changed.
     */
    void fireScopePropertyChanged(IFxScope scope);

    /**
     * @return the actions allowed on scopes: 1 add a system, 2 remove a system
     */
    long getAllowedActions();

    /**
     * Sets the actions allowed on scopes.
     */
    void setAllowedActions(long allowedActions);

    /**
     * @return the model of the scope selector combo box, made on first use
     */
    FxScopeComboBoxModel getScopeSelectorComboModel();
}
