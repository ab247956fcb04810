/*
 * Keeps every scope in a tree under a root node and in a parallel list in add order, and tracks
 * the current scope from navigation messages. addScope and removeScope change the tree and the
 * list while holding the root node's lock. They publish SCOPE_ADDED, SCOPE_REMOVED or
 * SCOPE_HIERARCHY_CHANGED messages only after releasing that lock. Two subscribers, registered in
 * startup, react to messages: one sets the current scope from each navigation payload and
 * announces CURRENT_SCOPE_CHANGED, the other moves a child node below its parent. startup must run
 * first, because publishing is skipped while no message service is known.
 */
package com.emc.services.scopeservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.utilities.FxTreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Scope service implementation. The scopes are kept in a tree of {@link FxTreeNode}s below a
 * root node. The current scope follows the navigation: each NAVIGATE message of the navigation
 * service makes the scope named first in the path the current one.
 *
 * The first selectable, logged in scope added while there is no current scope is navigated to,
 * so the application shows a scope as soon as one exists.
 */
public class FxScopeService implements IFxScopeService
{
    /**
     * Delivered before the other navigation subscribers, so they find the new current scope.
     */
    private static final int NAVIGATION_PRIORITY = 10;

    /** The root holds no scope: the scopes added without a parent are its children. */
    private FxTreeNode _rootNode = new FxTreeNode();
    /**
     * Holds the same scopes as the tree, in add order, and serves lookups and copies; it and the
     * tree are changed together under the root node's lock.
     */
    private List<IFxScope> _scopes = new ArrayList<IFxScope>();
    private IFxScope _currentScope = null;
    /**
     * -1 sets every bit, so every action bit reads as allowed until setAllowedActions narrows it.
     */
    private long _allowedActions = -1L;
    /**
     * Set once a navigation to a newly added scope has been started, so later additions do not
     * start another one; only removeScope clears it, when it takes away the current scope.
     */
    private boolean _navigationRequested = false;
    private FxScopeComboBoxModel _comboModel = null;

    private IFxMessageService _msgService = null;
    private NavigationSubscriber _navSubscriber = null;
    private HierarchySubscriber _hierarchySubscriber = null;

    public FxScopeService()
    {
    }

    @Override
    public String getName()
    {
        return SCOPE_SERVICE_NAME;
    }

    @Override
    public void startup(IFxServiceManager manager, Map<String, String> propertyMap)
    {
        _msgService = (IFxMessageService) manager.getService("MessageService");
        _navSubscriber = new NavigationSubscriber();
        _hierarchySubscriber = new HierarchySubscriber();
        // Navigation messages come in the "NavigationService" category; hierarchy messages are
        // published by this service in its own category and come back to the hierarchy subscriber.
        _msgService.subscribe("NavigationService", _navSubscriber);
        _msgService.subscribe(FxScopeMessageMap.CATEGORY, _hierarchySubscriber);
    }

    @Override
    public void shutDown()
    {
        if (_msgService != null)
        {
            _msgService.unSubscribe(_navSubscriber);
            _msgService.unSubscribe(_hierarchySubscriber);
        }
        if (_comboModel != null)
        {
            _comboModel.cleanup();
            _comboModel = null;
        }
        // The list, the tree and the current scope are cleared under the same lock the add and
        // remove paths use, so getAllScopes, which also locks, sees the list before or after the
        // clear, never during it.
        synchronized (_rootNode)
        {
            _scopes.clear();
            _rootNode.removeAllChildren();
            _currentScope = null;
        }
    }

    @Override
    public IFxScope getCurrentScope()
    {
        return _currentScope;
    }

    @Override
    public FxTreeNode getRootNodeScope()
    {
        return _rootNode;
    }

    @Override
    public IFxScope[] getAllScopes()
    {
        synchronized (_rootNode)
        {
            // Returns a copy, so callers may iterate while scopes are being added or removed.
            return _scopes.toArray(new IFxScope[_scopes.size()]);
        }
    }

    @Override
    public IFxScope getScopeWithUniqueID(String uniqueID)
    {
        // Searches the copy in add order and keeps the first match, ignoring case; a null ID
        // returns null without searching, and a scope whose own ID is null never matches.
        IFxScope found = null;
        if (uniqueID != null)
        {
            for (IFxScope scope : getAllScopes())
            {
                if (uniqueID.equalsIgnoreCase(scope.getScopeUniqueID()))
                {
                    found = scope;
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public IFxScope[] getScopesWithState(long stateMask, long featureFilter)
    {
        List<IFxScope> list = new ArrayList<IFxScope>();
        for (IFxScope scope : getAllScopes())
        {
            // Example for the feature filter: featureFilter 6 keeps a scope with feature mask 4 (4
            // & 6 = 4) and drops one with mask 1 (1 & 6 = 0); -1 skips this test.
            if (FxGUIConstants.containsEffect(stateMask, scope.getScopeState())
                    && (featureFilter == -1L || (scope.getScopeFeatureMask() & featureFilter) != 0))
            {
                list.add(scope);
            }
        }
        return list.toArray(new IFxScope[list.size()]);
    }

    @Override
    public IFxScope[] getScopesWithFeatures(long featureMask, long stateFilter)
    {
        List<IFxScope> list = new ArrayList<IFxScope>();
        for (IFxScope scope : getAllScopes())
        {
            // Mirrors getScopesWithState with the roles swapped: the mask goes through
            // containsEffect against the feature bits, and the filter needs at least one state bit
            // in common, with -1 skipping it.
            if (FxGUIConstants.containsEffect(featureMask, scope.getScopeFeatureMask())
                    && (stateFilter == -1L || (scope.getScopeState() & stateFilter) != 0))
            {
                list.add(scope);
            }
        }
        return list.toArray(new IFxScope[list.size()]);
    }

    @Override
    public boolean addScope(IFxScope scope)
    {
        return addScope(scope, null);
    }

    @Override
    public boolean addScope(IFxScope scope, IFxScope parentScope)
    {
        boolean added = false;
        boolean navigate = false;
        if (scope != null)
        {
            synchronized (_rootNode)
            {
                // The duplicate check runs inside the lock, so two threads adding the same ID
                // cannot both pass it; the nested getAllScopes takes the same monitor again, which
                // Java allows for the thread that already holds it.
                if (getScopeWithUniqueID(scope.getScopeUniqueID()) == null)
                {
                    // A parent that is null or not found in the tree puts the scope directly under
                    // the root.
                    FxTreeNode parentNode = (parentScope != null) ? _rootNode.getTreeNode(parentScope) : null;
                    if (parentNode == null)
                    {
                        parentNode = _rootNode;
                    }
                    FxTreeNode node = new FxTreeNode(scope);
                    parentNode.add(node);
                    // FxScope instances get a reference to their own node, which removeScope sets
                    // back to null.
                    if (scope instanceof FxScope)
                    {
                        ((FxScope<?>) scope).setTreeNode(node);
                    }
                    _scopes.add(scope);
                    added = true;

                    // Navigation starts only for a scope added while there is no current scope and
                    // none is pending, and only if containsEffect accepts bit 1 of both its
                    // feature mask and its state.
                    if (_currentScope == null && !_navigationRequested
                            && FxGUIConstants.containsEffect(1L, scope.getScopeFeatureMask())
                            && FxGUIConstants.containsEffect(1L, scope.getScopeState()))
                    {
                        _navigationRequested = true;
                        navigate = true;
                    }
                }
            }
        }

        // Messages and the navigation call happen after the lock is released, so subscribers and
        // the navigation service run without it held; a rejected or duplicate scope publishes
        // nothing.
        if (added)
        {
            _publish(FxScopeMessageMap.SCOPE_ADDED, scope);
            // The hierarchy message goes out only when the scope itself reports the given parent,
            // compared by identity.
            if (parentScope != null && scope.getParent() == parentScope)
            {
                _publish(FxScopeMessageMap.SCOPE_HIERARCHY_CHANGED, new FxScopeRelationship(parentScope, scope));
            }
            if (navigate)
            {
                IFxNavigationService navigationService = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
                navigationService.navigateToScope(new FxNavigationInformation(scope.getScopeUniqueID()));
            }
        }
        return added;
    }

    @Override
    public boolean removeScope(IFxScope scope)
    {
        List<IFxScope> removed = new ArrayList<IFxScope>();
        synchronized (_rootNode)
        {
            // A null scope or one not in the tree leaves the result list empty, so the method
            // returns false and publishes nothing.
            FxTreeNode node = (scope != null) ? _rootNode.getTreeNode(scope) : null;
            if (node != null)
            {
                // children first, so each removal message names a scope whose children are gone
                List<FxTreeNode> subTree = node.getTreeAsListFromNode();
                for (int i = subTree.size() - 1; i >= 0; i--)
                {
                    Object obj = subTree.get(i).getUserObject();
                    // Removing from the list doubles as the membership test, so each scope that
                    // was still listed is reported exactly once.
                    if (obj instanceof IFxScope && _scopes.remove(obj))
                    {
                        removed.add((IFxScope) obj);
                    }
                }
                // Detaching the top node takes its whole subtree out of the tree in one step.
                node.removeFromParent();
                // When the current scope lies in the removed subtree it is dropped and the pending
                // flag cleared, so the next qualifying addScope navigates again.
                if (_currentScope != null && removed.contains(_currentScope))
                {
                    _currentScope = null;
                    _navigationRequested = false;
                }
            }
        }

        // Tree node references are cleared and removal messages sent outside the lock, in the
        // order collected above.
        for (IFxScope removedScope : removed)
        {
            if (removedScope instanceof FxScope)
            {
                ((FxScope<?>) removedScope).setTreeNode(null);
            }
            _publish(FxScopeMessageMap.SCOPE_REMOVED, removedScope);
        }
        return !removed.isEmpty();
    }

    @Override
    public void fireScopePropertyChanged(IFxScope scope)
    {
        _publish(FxScopeMessageMap.SCOPE_PROPERTY_CHANGED, scope);
    }

    @Override
    public long getAllowedActions()
    {
        return _allowedActions;
    }

    @Override
    public void setAllowedActions(long allowedActions)
    {
        _allowedActions = allowedActions;
    }

    @Override
    public synchronized FxScopeComboBoxModel getScopeSelectorComboModel()
    {
        // Made on the first call; the method is synchronized, so two first callers get the same
        // model, and after shutDown drops it a later call makes a new one.
        if (_comboModel == null)
        {
            _comboModel = new FxScopeComboBoxModel();
        }
        return _comboModel;
    }

    private void _publish(long id, Object payload)
    {
        // Before startup, or when the manager gave no message service, messages are dropped
        // without notice.
        if (_msgService != null)
        {
            _msgService.publishMessage(new FxMessage(FxScopeMessageMap.CATEGORY, id, payload));
        }
    }

    /**
     * Makes the scope of each navigation path the current scope.
     */
    private final class NavigationSubscriber extends FxMessageSubscriber
    {
        public NavigationSubscriber()
        {
            super(1L, NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE, NAVIGATION_PRIORITY);
        }

        @Override
        public void onProcessMessage(IFxMessage message)
        {
            if (message.getPayload() instanceof FxNavigationInformation)
            {
                IFxScope scope = ((FxNavigationInformation) message.getPayload()).getScope();
                // A payload without a scope, or one naming the scope that is already current,
                // changes nothing and publishes nothing.
                if (scope != null && scope != _currentScope)
                {
                    _currentScope = scope;
                    _publish(FxScopeMessageMap.CURRENT_SCOPE_CHANGED, scope);
                }
            }
        }
    }

    /**
     * Moves a child scope below its parent when a hierarchy change is announced.
     */
    private final class HierarchySubscriber extends FxMessageSubscriber
    {
        public HierarchySubscriber()
        {
            super(FxScopeMessageMap.SCOPE_HIERARCHY_CHANGED);
        }

        @Override
        public void onProcessMessage(IFxMessage message)
        {
            if (message.getPayload() instanceof FxScopeRelationship)
            {
                FxScopeRelationship relation = (FxScopeRelationship) message.getPayload();
                synchronized (_rootNode)
                {
                    FxTreeNode parentNode = _rootNode.getTreeNode(relation.getParent());
                    FxTreeNode childNode = _rootNode.getTreeNode(relation.getChild());
                    // The child moves only when both nodes are in the tree, the child is not
                    // already directly under the parent, and the child's descendant check on the
                    // parent is false.
                    if (parentNode != null && childNode != null && childNode.getParent() != parentNode
                            && !childNode.isNodeDescendant(parentNode))
                    {
                        parentNode.add(childNode);
                    }
                }
            }
        }
    }
}
