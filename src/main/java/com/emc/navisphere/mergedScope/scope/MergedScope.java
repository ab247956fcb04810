/*
 * Models one storage system that is split into a block part and a file part, each shown as a child
 * scope, and keeps the parent's own state, properties, display text, icon and alert in line with
 * those children. Children report in through updateProperties, which copies selected properties
 * upward and then derives the system type, display model, display builder and action source key.
 * updateMergedScopeStates reads each child's state flags and combines them into the parent's
 * logged-in, managed, supported and degraded flags, raising or clearing a warning alert as the
 * degraded flag changes. Both update paths are synchronized on this scope, and so are isLoggedIn
 * and setLoggedIn, which the login timer reads from its own thread. Power-off requests are passed
 * to a helper operator built for this scope.
 */
package com.emc.navisphere.mergedScope.scope;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.navisphere.mergedScope.alerts.MergedScopeAlert;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.connection.MergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.poweroff.PowerOffOperator;
import com.emc.navisphere.mergedScope.poweroff.PowerOffState;
import com.emc.navisphere.mergedScope.poweroff.PowerOffableScope;
import com.emc.navisphere.mergedScope.poweroff.UnableToPowerOffException;
import com.emc.navisphere.mergedScope.service.MergedScopePropertiesService;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.alertservice.IFxAlertService;
import com.emc.services.domainservice.FxClusterScope;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.loginservice.IFxLoginService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeDisplayStatus;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * This is a Scope rooted by a System Connection.  It represents a merged
 * system made of a block part and a file part, each held by a child scope.
 * The scope is constructed with both block and file connections.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MergedScope extends FxClusterScope<IMergedScopeSystemConnection>  implements IMergedScope, PowerOffableScope {

    // Loaded once by the constructor; it supplies the degraded and system icons, the alert texts,
    // tooltip formats and model labels used by the private helpers.
    private FxResourceBundle _bundle = null;
    // Set only by the constructor. It decides whether updateMergedScopeStates may notify the login
    // and scope services after a change.
    private boolean _isInitialScope = false;
    // The degraded alert currently registered with the alert service, or null when none is. A
    // non-null value stops a second alert from being added, and the same object is handed back
    // when the alert is removed.
    private MergedScopeAlert _degradedAlert = null;

    // Built while fields are initialised, before the constructor body runs, and given this scope.
    // All power-off and display-status calls are forwarded to it.
    private PowerOffOperator powerOffOperator = new MergedScopePowerOffOperator(this);

    /**
     * The constructor of the Merged Scope.
     *
     * @param sys a merged scope system connection
     * @param builder a display builder
     */
    public MergedScope(IMergedScopeSystemConnection sys,
            IFxDisplayBuilder builder) throws Exception {
        // Delegates to the three-argument constructor with initial set to false, so this scope
        // never sends the initial-scope notifications.
        this(sys, builder, false);
    }

    /**
     * @param sys a merged scope system connection
     * @param builder a display builder
     * @param initial true if this is the initial merged scope
     */
    public MergedScope(IMergedScopeSystemConnection sys,
            IFxDisplayBuilder builder, boolean initial) throws Exception {
        // The flag and bundle are assigned before setBaseObject, because setBaseObject writes
        // properties through the overridden putPropertyValue, which can read the degraded state
        // and the display builder.
        super(sys, builder);
        _isInitialScope = initial;
        _bundle = FxResourceBundle.getBundle("com.emc.navisphere.mergedScope.resources.mergedscope");
        // Runs this class's setBaseObject override, which stores the block and file connection
        // URLs as properties and publishes a message for this scope.
        setBaseObject(sys);
        //We will put a loginTimer to make sure that the state of the Merged 
        // Scope does not get stuck in the loading icon if the user is not
        // logged in within 2 mins. Once the timer expires, the scope
        // state is reset.
        _startLoginTimer();

    }

    @Override
    public IFxScope[] getAllChildrenScopes() {
        // Returns the child array as it is; it may be null, so callers check before iterating.
        return getChildren();
    }

    @Override
    public IFxScope[] getScopesOfType(
            IMergedScopeConnection.NodeType nodeType) {
        // Keeps only children that are IMergedChildScope instances with the requested node type,
        // skipping nulls. The result is never null: with children [block, file, null] and BLOCK
        // the answer is [block], and with no children it is an empty array.
        IFxScope[] children = getChildren();
        List<IFxScope> rv = new ArrayList<IFxScope>();
        if (children != null && children.length > 0) {
            for (IFxScope child : children) {
                if (child == null) {
                    continue;
                }
                if (!(child instanceof IMergedChildScope)) {
                    continue;
                }
                IMergedChildScope theChild = (IMergedChildScope)child;
                if (theChild.getNodeType() == nodeType) {
                    rv.add(child);
                }
            }
        }
        // toArray fills the exactly sized array and returns that same array.
        IFxScope[] retArr = new IFxScope[rv.size()];
        retArr = rv.toArray(retArr);
        return retArr;
    }

    @Override
    public synchronized boolean isLoggedIn() {
        return super.isLoggedIn();
    }

    // Also synchronized; updateMergedScopeStates calls it while already holding the lock, which
    // Java's reentrant monitors allow.
    public synchronized void setLoggedIn(boolean b) {
        super.setLoggedIn(b);
    }

    @Override
    public boolean getNodeTypeLoggedInState(IMergedScopeConnection.NodeType nt) {
        boolean loggedIn = false;
        IFxScope[] children = getScopesOfType(nt);
        // There should only ever be one child per node type.
        if (children != null && children.length > 0) {
            for (IFxScope child : children) {
                if (child == null) {
                    continue;
                }
                loggedIn = FxGUIConstants.containsEffect(
                        1L, child.getScopeState());
                if (!loggedIn) {
                    break;
                }
            }
        }
        return loggedIn;
    }

    @Override
    public boolean getNodeTypeManagedState(IMergedScopeConnection.NodeType nt) {
        boolean unmanaged = false;
        IFxScope[] children = getScopesOfType(nt);
        // There should only ever be one child per node type.
        if (children != null && children.length > 0) {
            for (IFxScope child : children) {
                if (child == null) {
                    continue;
                }
                unmanaged = FxGUIConstants.containsEffect(
                        2L, child.getScopeState());
                if (unmanaged) {
                    break;
                }
            }
        }
        return !unmanaged;
    }


    // Returns false without using the credential; this scope does no login of its own.
    public boolean login(IFxCredential credential) {
        return false;
    }

    @Override
    public boolean logout() {
        // We only issue a logout on those children which are logged in.
        IFxScope[] children = getChildren();
        if (children != null && children.length > 0) {
            for (IFxScope child : children) {
                if (child == null) {
                    continue;
                }
                boolean loggedIn = FxGUIConstants.containsEffect(
                        1L, child.getScopeState());
                if (!loggedIn) {
                    continue;
                }
                boolean loggedOut = child.logout();
                if (!loggedOut) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean requestRemovalofScope() {
        // Request the removal of the block child scope on a thread of the
        // thread service.
        IFxScope[] blocks = getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
        if (blocks != null && blocks.length > 0) {
            IFxScope blockScope = blocks[0];
            IFxThreadService tservice =
                (IFxThreadService)FxServiceFactory.getService("ThreadService");
            if (tservice != null){
                tservice.execute(new FxCoreNamedRunnable("MergedScope object being removed") {
                    @Override
                    public void run() {
                         blockScope.requestRemovalofScope();
                    }
                });
            }
        }
        return true;
    }

    @Override
    public IFxClusterMember getActiveClusterMember() {
        IFxScope[] blocks = getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
        if (blocks != null && blocks.length > 0) {
            IFxScope blockScope = blocks[0];
            if (blockScope != null && blockScope instanceof IFxClusterScope) {
                return ((IFxClusterScope)blockScope).getActiveClusterMember();
            }
        }

        IFxScope[] files = getScopesOfType(IMergedScopeConnection.NodeType.FILE);
        if (files != null && files.length > 0) {
            IFxScope fileScope = files[0];
            if (fileScope != null && fileScope instanceof IFxClusterScope) {
                return ((IFxClusterScope)fileScope).getActiveClusterMember();
            }
            
        }

        return null;
    }

    @Override
    public IFxClusterMember[] getAllClusterMembers() {
        ArrayList<IFxClusterMember> allMembers = new ArrayList<IFxClusterMember>();
        IFxScope[] childScopes = getChildren();
        if (childScopes == null) {
            return new IFxClusterMember[0];
        }
        for (int i = 0; i < childScopes.length; i++) {
            IFxScope childScope = childScopes[i];
            if (childScope == null || !(childScope instanceof IFxClusterScope)) {
                continue;
            }
            IFxClusterScope cScope = (IFxClusterScope)childScope;
            IFxClusterMember[] memberList = cScope.getAllClusterMembers();
            for (int j = 0; j < memberList.length; j++) {
                allMembers.add(memberList[j]);
            }
        }
        // Returns an empty array when no child is a cluster scope.
        return (IFxClusterMember[])allMembers.toArray(new IFxClusterMember[allMembers.size()]);
    }

    @Override
    public IFxClusterScope.ClusterState getClusterState() {
        IFxScope[] blocks = getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
        if (blocks != null && blocks.length > 0) {
            IFxScope blockScope = blocks[0];
            if (blockScope != null && blockScope instanceof IFxClusterScope) {
                return ((IFxClusterScope)blockScope).getClusterState();
            }
        }
        return IFxClusterScope.ClusterState.BAD;
    }

    @Override
    public IMergedScopeSystemConnection.SystemType getSystemType() {
        IMergedScopeSystemConnection.SystemType sysType = null;
        IMergedScopeSystemConnection sysConn = (IMergedScopeSystemConnection)getBaseObject();
        if (sysConn != null) {
            sysType = sysConn.getSystemType();
        }
        return sysType;
    }

    @Override
    public boolean isInitialMergedScope() {
        return _isInitialScope;
    }

    // The icon and alert are updated before the superclass records the new flag, because
    // _updateDegradedDisplayBuilderIcon compares the new value against isDegraded(); recording it
    // first would make them equal and the icon would never change.
    public void setScopeDegraded(boolean b) {
        _updateDegradedDisplayBuilderIcon(b);
        _updateDegradedMergedScopeAlert(b);
        super.setScopeDegraded(b);
    }


    public void setScopeUnmanaged(boolean b) {
        // Acts only on a real change: isManaged() true and b true (becoming unmanaged) differ and
        // go ahead, while isManaged() true and b false is a no-op.
        if (isManaged() != b) {
            /*
             * Reset the button action handler on the scope properties
             * when the scope is set back to managed.
             */
            if (!b) {
                 // Removing the handler here means the next updateProperties call can copy a fresh
                 // one from a child, since that property is always overwritten from the child.
                 putPropertyValue("SCOPE_PROPERTIES_BUTTON_ACTIONHANDLER", null);
            }
        	super.setScopeUnmanaged(b);
            // Two scope-service messages, codes 32 and 64, go out with this scope as their payload
            // after each change.
            IFxMessageService service = (IFxMessageService) FxServiceFactory.getService("MessageService");
            service.publishMessage(new FxMessage("ScopeService", 32L, this));
            service.publishMessage(new FxMessage("ScopeService", 64L, this));
        }
    }

    public void setScopeSupported(boolean b) {
        // Only a change is recorded, and selectability is set to the same value, so the scope is
        // selectable exactly when this call marks it supported.
        if (isScopeSupported() != b) {
        	super.setScopeSupported(b);
        	super.setScopeSelectable(b);
            IFxMessageService service = (IFxMessageService) FxServiceFactory.getService("MessageService");
            service.publishMessage(new FxMessage("ScopeService", 32L, this));
        }
    }

    @Override
    public IFxSystemConnection getSystemConnection() {
        IFxSystemConnection connection = null;
        Object bo = getBaseObject();
        if (bo instanceof IMergedScopeSystemConnection) {
            connection = (IMergedScopeSystemConnection)bo;
        }
        return connection;
    }

     /**
     * @param key - Key.
     * @param value - Associated value for the key.
     */
    public void putPropertyValue(String key, Object value) {
        // Every property write on this scope passes through here, including those from
        // _updateProperty and _setURLProperties, so each one may refresh the alert and the display
        // builder.
        super.putPropertyValue(key, value);
        // update the merged scope alert
        Object scopeURL = getPropertyValue("SCOPE_URL");
        Object scopeName = getPropertyValue("SCOPE_NAME");
        // An alert held back because the URL or name was missing is created on the first write
        // that leaves both present, provided the scope is already degraded.
        if (scopeURL != null && scopeName != null) {
            _updateDegradedMergedScopeAlert(isDegraded());
        }
        /*
         * Keep the display builder text in line with the scope name.
         */
        if(scopeName != null){
        	// The replacement builder is made from only the name and the old icon, so it is
        	// created only when the shown text differs from the name.
        	IFxDisplayBuilder oldBuilder = this.getDisplayBuilder();
        	if(oldBuilder.getLocalizedText().equals(scopeName) == false){
        		FxDefaultDisplayBuilder newBuilder = new FxDefaultDisplayBuilder(
        				(String)scopeName, oldBuilder.getIcon());
				setDisplayBuilder(newBuilder);
        	}
        }
    }

       /**
     * Used to update the logged in, managed, supported and degraded states
     * of the scope from the states of its child scopes.
     */
    public synchronized void updateMergedScopeStates() {
        // persisted args
        int notifyAll = 0;
        // current state args,
        boolean scopeLoggedIn = isLoggedIn();
        // The scope's present flags are snapshotted first; each setter below runs only when the
        // newly combined value differs from its snapshot. notifyAll becomes 1 only on a logged-in
        // or degraded change.
        boolean scopeManaged = FxGUIConstants.containsEffect(
                2L, getScopeState());
        boolean scopeSupported = FxGUIConstants.containsEffect(
                8L, getScopeState());
        // new generated args
        boolean loggedIn = false,
                blockLoggedIn = false, fileLoggedIn = false,
                managed = false,
                blockManaged = false, fileManaged = false,
                supported = false,
                blockSupported = false, fileSupported = false,
                degraded = false;
        // state information
        IMergedScopeSystemConnection.SystemType systemType = getSystemType();
        // With no system type yet, no flag is changed and no notification is sent.
        if (systemType != null) {
            // Get the child states
            if (systemType == IMergedScopeSystemConnection.SystemType.BLOCKONLY ||
                    systemType == IMergedScopeSystemConnection.SystemType.BASE ||
                    systemType == IMergedScopeSystemConnection.SystemType.OFFARRAY) {
                // For block-only, base and off-array systems the first block child alone sets the
                // merged flags. Any file child is ignored and the degraded flag is never computed
                // in this branch.
                IFxScope[] children = getScopesOfType(
                        IMergedScopeConnection.NodeType.BLOCK);
                IFxScope bc = null;
                if (children != null && children.length > 0) {
                  bc = children[0];
                }
                if (bc != null) {
                    blockLoggedIn = FxGUIConstants.containsEffect(
                            1L, bc.getScopeState());
                    managed = FxGUIConstants.containsEffect(
                            2L, bc.getScopeState());
                    supported = FxGUIConstants.containsEffect(
                             8L, bc.getScopeState());
                    loggedIn = blockLoggedIn;

                    // there has been a change, persist it
                    if (scopeLoggedIn != loggedIn) {
                        setLoggedIn(loggedIn);
                        // Only logged-in changes mark notifyAll in this branch; supported and
                        // managed changes publish their own messages inside their setters.
                        notifyAll = 1;
                    }

                    // persist supported
                    if (supported != scopeSupported) {
                    	setScopeSupported(!supported);
                    }
                    // there has been a change, persist it
                    if (managed != scopeManaged) {
                        // setScopeUnmanaged takes the unmanaged sense, so the managed flag is
                        // negated. For example, block child unmanaged and scope managed gives
                        // setScopeUnmanaged(true).
                        setScopeUnmanaged(!managed);
                    }
                }
            } else {
                // Get the child states
                IFxScope[] children = getScopesOfType(
                        IMergedScopeConnection.NodeType.BLOCK);
                // Every other system type reads both the first block child and the first file
                // child. A missing child leaves its three flags false.
                IFxScope bc = null;
                if (children != null && children.length > 0) {
                  bc = children[0];
                }
                if (bc != null) {
                    blockLoggedIn = FxGUIConstants.containsEffect(
                            1L, bc.getScopeState());
                    blockManaged = FxGUIConstants.containsEffect(
                            2L, bc.getScopeState());
                    blockSupported = FxGUIConstants.containsEffect(
                            8L, bc.getScopeState());
                }
                children = getScopesOfType(
                        IMergedScopeConnection.NodeType.FILE);
                IFxScope fc = null;
                if (children != null && children.length > 0) {
                  fc = children[0];
                }
                if (fc != null) {
                    fileLoggedIn = FxGUIConstants.containsEffect(
                            1L, fc.getScopeState());
                    fileManaged = FxGUIConstants.containsEffect(
                            2L, fc.getScopeState());
                    fileSupported = FxGUIConstants.containsEffect(
                            8L, fc.getScopeState());
                }
                // there has been a change, persist it
                loggedIn = blockLoggedIn || fileLoggedIn;
                // Logged in is an OR: block logged in and file not logged in still gives loggedIn
                // true.
                if (scopeLoggedIn != loggedIn) {
                    setLoggedIn(loggedIn);
                    notifyAll = 1;
                }
                // there has been a change, persist it
                managed = blockManaged && fileManaged;
                // Managed is an AND, so a missing or unmanaged file child makes the whole scope
                // unmanaged.
                if (managed != scopeManaged) {
                    setScopeUnmanaged(!managed);
                }
                
                // the scope is unsupported if one of the child scopes
                // is unsupported
                supported = blockSupported || fileSupported;
                // Supported is an OR over the two children, and the negated value is passed to
                // setScopeSupported.
                if (supported != scopeSupported) {
                	setScopeSupported(!supported);
                }

		// the scope is degraded if the block and file scopes differ
		// in their managed or logged in state
		degraded = (!blockManaged && fileManaged)
		    || (blockManaged && !fileManaged)
		    || (!blockLoggedIn && fileLoggedIn)
		    || (blockLoggedIn && !fileLoggedIn);
                // there has been a change, persist it, if we are logged in
                // and no child scope is unsupported
                if (degraded != isDegraded() &&
						loggedIn && !supported) {
                    // Example: block logged in, file not, both managed gives degraded true;
                    // loggedIn is then true, so the change is recorded only when the combined
                    // supported value is false, and notifyAll is set.
                    setScopeDegraded(degraded);
                    notifyAll = 1;
                }
            }
        }
        /*
         * For the initial Merged Scope under the root domain, notify the
         * login service and the scope service after a logged in or degraded
         * change.
         */
        if (isInitialMergedScope() && notifyAll == 1) {
        	// The notifications go only to the initial merged scope whose parent is the root
        	// domain; other scopes stop here even after a change.
        	IFxDomainService domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");
        	if (domainService.getRootDomain() == getParent()) {
        		IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        		IFxLoginService loginService = (IFxLoginService) FxServiceFactory.getService("LoginService");
        		// The login-service message is sent only while the application as a whole is not
        		// yet logged in.
        		if (!loginService.isApplicationLoggedIn() && messageService != null) {
        			messageService.publishMessage(new FxMessage("LoginServiceMap", 1L, Boolean.TRUE));
        		}
        		// The scope-service message depends only on an NSToptions service being
        		// registered.
        		if (FxServiceFactory.getService("NSToptions") != null) {
        			messageService.publishMessage(new FxMessage("ScopeService", 16L, this));
        		}
        	}
        }
    }

    /**
     * This method updates the scope properties from a child scope.
     *
     * flag - true if any property has been updated
     */
    public synchronized void updateProperties(IFxScope scope) {
        // Each call is written as _updateProperty(...) || flag so that every property is copied;
        // putting flag first would short-circuit and skip all properties after the first one that
        // changed.
        boolean flag = false;
        // Updates are accepted only from a scope that is one of this scope's own children, matched
        // by identity.
        boolean isChildScope = _isChildScope(scope);
        if (!isChildScope) {
            return;
     }
        // Properties with override false are filled only while empty, so the first child to report
        // one keeps it. Properties with override true, such as SCOPE_NAME, always take the value
        // from whichever child reported last.
        flag = _updateProperty(scope,
                "SCOPE_MODEL", false) || flag;
        flag = _updateProperty(scope,
                "SCOPE_URL", false) || flag;
        // The child's MergedSWRevision value is stored here under SCOPE_SW_REVISION.
        flag = _updateProperty(scope, "SCOPE_SW_REVISION",
                "MergedSWRevision", true) || flag;
        flag = _updateProperty(scope, "SCOPE_NAME", true) || flag;
        flag = _updateProperty(scope, "SCOPE_SUBTYPE", false) || flag;
        flag = _updateProperty(scope,
                "DISPLAY_SCOPE_TYPE", true) || flag;
        flag = _updateProperty(scope, "SCOPE_ID", false) || flag;
        flag = _updateProperty(scope, "SYSTEM_SECTION_NAVIGATION_STACK", true) || flag;
        flag = _updateProperty(scope, "HardwareType", false) || flag;
         flag = _updateProperty(scope,
                "SCOPE_PROPERTIES_BUTTON_ACTIONHANDLER", true) || flag;
        if (flag) {
            // The subtype runs first because _updateDisplayModel reads the system type it may set.
            // The display builder runs before _updateDisplayModel, so its tooltip uses
            // DISPLAY_SCOPE_MODEL as it stood before this call.
            _updateConnectionSubtype();
            _updateScopeDisplayBuilder(scope);
            _updateDisplayModel();
            _updateActionSourceKey(scope);
        }

        if (flag) {
            // publish scope properties changed message
            IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
            if (messageService != null) {
                messageService.publishMessage(new FxMessage("ScopeService", 16L, this));
            }
        }
    }

    @Override
    public void setBaseObject(IMergedScopeSystemConnection sys) {
        // The superclass stores the connection first so getBaseObject returns it; the connection's
        // block and file URLs are then copied into properties.
        super.setBaseObject(sys);
        // Take the URLs from the connections of the system connection.
        IFxConnection[] cons =
                sys.getConnectionsByNodeType(
                IMergedScopeConnection.NodeType.BLOCK);
        _setURLProperties(cons, IMergedScopeConnection.NodeType.BLOCK);
        cons = sys.getConnectionsByNodeType(
                IMergedScopeConnection.NodeType.FILE);
        _setURLProperties(cons, IMergedScopeConnection.NodeType.FILE);

        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        if (messageService != null) {
            messageService.publishMessage(new FxMessage("ScopeService", 16L, this));
        }
    }

    // The URL array matches the connection array index by index. A null connection leaves a null
    // slot, so [c0, null] becomes [url0, null]. A null or empty array writes nothing and leaves
    // the old property as it was.
    private void _setURLProperties(IFxConnection[] cons,
            IMergedScopeConnection.NodeType nt) {
        if (cons == null || cons.length < 1) {
            return;
    }
        URL[] urlarray = new URL[cons.length];
        for (int i = 0; i < cons.length; i++) {
            if (cons[i] == null) {
                continue;
            }
            urlarray[i] = cons[i].getConnectionURL();
        }
        if (nt == IMergedScopeConnection.NodeType.BLOCK) {
            putPropertyValue("BlockURLs", urlarray);
        } else if (nt == IMergedScopeConnection.NodeType.FILE) {
            putPropertyValue("FileURLs", urlarray);
        }
    }

    // Does nothing when the flag is unchanged or the bundle is missing. Otherwise it picks the
    // degraded or the normal system icon and copies the current builder's text, object, tooltip
    // and localized name into a new builder, so only the icon changes.
    private void _updateDegradedDisplayBuilderIcon(boolean b) {
        if (b != isDegraded()) {
            if (_bundle != null) {
                ImageIcon icon = null;
                if (b) {
                    icon = _bundle.getIconFromKey("MERGED_SCOPE_DEGRADED_ICON");
                } else {
                    icon = _bundle.getIconFromKey("MERGED_SCOPE_SYSTEM_ICON");
                }
                IFxDisplayBuilder builder = getDisplayBuilder();
                FxDefaultDisplayBuilder newBuilder = new FxDefaultDisplayBuilder(
                        builder.getLocalizedText(), icon,
                        builder.getObject(), builder.getToolTip(),
                        builder.getLocalizedName());
                setDisplayBuilder(newBuilder);
        }
    }
    }

    // Matches by reference, not equals, so only the child scope objects themselves count.
    private boolean _isChildScope(IFxScope scope) {
        if (scope != null) {
            IFxScope[] childScopes = getAllChildrenScopes();
            if (childScopes != null && childScopes.length > 0) {
                for (IFxScope childScope : childScopes) {
                    if (childScope == null) {
                        continue;
        }
                    if (childScope == scope) {
                        return true;
                    }
                }
    }
        }
        return false;
    }
    // Without an alert service nothing happens in either direction and _degradedAlert keeps its
    // value.
    private void _updateDegradedMergedScopeAlert(boolean isGoingDegraded) {
        IFxAlertService alertService =
                (IFxAlertService)FxServiceFactory.getService("AlertService");
        if (alertService == null) {
            return;
        }
        if (isGoingDegraded) {
            Object url = getPropertyValue("SCOPE_URL");
            Object name = getPropertyValue("SCOPE_NAME");
            // The alert is raised only once the URL and name are known and none is outstanding, so
            // repeated degraded calls never add duplicates.
            if (url != null && name != null &&_degradedAlert == null) {
                _degradedAlert = new MergedScopeAlert(this);
                _degradedAlert.setSeverity(IFxAlert.FxSeverityLevel.WARNING);
                _degradedAlert.setDescription(_getShortAlertDescriptionText());
                _degradedAlert.setFullDescription(_getLongAlertDescriptionText());
                _degradedAlert.setRecommendedAction(_bundle.getString(
                        "MERGED_SCOPE_DEGRADED_ALERT_ACTION"));
                // There is no associated event code
                _degradedAlert.setEventCode(-7L);
                // The alert time is the current time in milliseconds since the epoch.
                Calendar cal = Calendar.getInstance();
                _degradedAlert.setDateTime(cal.getTime().getTime());
                List list = new ArrayList();
                list.add(_degradedAlert);
                alertService.addAlerts(list);
            }
        } else {
            // After removal the field is cleared, so a later degradation creates a new alert
            // object.
            if (_degradedAlert != null) {
                List list = new ArrayList();
                list.add(_degradedAlert);
                alertService.removeAlerts(list);
                _degradedAlert = null;
            }
        }
    }

    // Returns null when SCOPE_URL is not a URL object; otherwise the URL's host is put into the
    // formatted short text.
    private String _getShortAlertDescriptionText() {
        String desc = null;
        /*
         * Get the host name of the system. Create the short description based
         * on the following formatted key and passing in the arguement. This
         * will only be called after we have gotten a valid URL and name.
         */
        Object obj = getPropertyValue("SCOPE_URL");
        if (obj != null && obj instanceof URL) {
            String host = ((URL)obj).getHost();
            desc = _bundle.getFormattedString("MERGED_SCOPE_DEGRADED_ALERT_SHORT",
                    new String[] { host });
        }
        return desc;
    }

    // The block part is checked first, so when neither part is logged in the block text is used.
    // When both are logged in, text stays null and is still passed to the format.
    private String _getLongAlertDescriptionText() {
        String desc = null;
        /*
         * Name the part of the system, block or file, that is not logged in.
         */
        String text = null;
        boolean isBlockLoggedIn =
                getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK);
        boolean isFileLoggedIn =
                getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE);
        if (!isBlockLoggedIn) {
            text = _bundle.getString("MERGED_SCIOE_DEGRADED_ALERT_BLOCK_TEXT");
        } else if (!isFileLoggedIn) {
            text = _bundle.getString("MERGED_SCOPE_DEGRADED_ALERT_FILE_TEXT");
        }
        desc =  _bundle.getFormattedString("MERGED_SCOPE_DEGRADED_ALERT_LONG",
                new String[] { text });
        return desc;
    }

    private boolean _updateProperty(IFxScope scope, String propName,
            boolean overrideExisting) {
        // Uses the same property name on the child and on this scope.
        return _updateProperty(scope, propName, propName,
                overrideExisting);
    }

    // A child value of null never erases a value already held. A true return means a value was
    // written, even one equal to the old value, so override properties report a change on every
    // call where the child has them.
    private boolean _updateProperty(IFxScope scope, String propNameInThis,
            String propNameInChild, boolean overrideExisting) {
        Object obj = getPropertyValue(propNameInThis);
        if (obj == null || overrideExisting) {
            obj = scope.getPropertyValue(propNameInChild);
            if (obj != null) {
                putPropertyValue(propNameInThis, obj);
                return true;
            }
        }
        return false;
    }

    // Only a block child can supply the key, and only while the concrete
    // MergedScopeSystemConnection has none yet. The first non-null key therefore stays, and later
    // block updates do not replace it.
    private void _updateActionSourceKey(IFxScope scope) {
        /*
         * An action source key is created from the block server. If the block
         * scope is not available the key from the merged scope will be null
         */
        if (scope  == null) {
            return;
        }

        if (scope instanceof IMergedChildScope) {
            IMergedChildScope child = (IMergedChildScope)scope;
            if (child.getNodeType() == IMergedScopeConnection.NodeType.BLOCK) {
                IMergedScopeSystemConnection connection =
                        (IMergedScopeSystemConnection)getBaseObject();
                if (connection != null
                        && connection instanceof MergedScopeSystemConnection
                        && ((MergedScopeSystemConnection)connection).getKey() == null) {
                	// use the child's action source key
                	Object obj = scope.getBaseObject();
                	if (obj != null && obj instanceof IFxActionSource) {
                		IFxActionSource actionSource = (IFxActionSource)obj;
						String key = actionSource.getKey();
                		if (key != null) {
                			((MergedScopeSystemConnection)connection).setKey(key);
						}
               		}
                }
            }
        }
    }

    /*
     * For MergedScope,
     * 1) If the Management Server is an off-array device, use the child scope icon
     * 2) If the Management Server is unsupported, use the child scope icon
     * 3) Otherwise, keep the current icon or use the merged scope system icon
     */
    private void _updateScopeDisplayBuilder(IFxScope scope) {
        // The child's icon is taken only when the child is flagged off-array or carries effect 8;
        // otherwise icon stays null and a fallback is chosen below.
        Icon icon = null;
        if (scope != null) {
            boolean offArrayMgmtServer = false;
            boolean unsupported = false;
            Object obj = scope.getPropertyValue("OFF_ARRAY_MGT_SERVER");
            if ((obj != null) && (obj instanceof Boolean)) {
                offArrayMgmtServer =  ((Boolean) obj).booleanValue();
                //persist on merged properties
                if (offArrayMgmtServer) {
                    // The off-array flag is copied up only when true, so a later false from a
                    // child never clears it.
                    putPropertyValue("OFF_ARRAY_MGT_SERVER", obj);
                }
                }
            unsupported = FxGUIConstants.containsEffect(8L, scope.getScopeState());
            if (offArrayMgmtServer||unsupported) {
            icon = scope.getDisplayBuilder().getIcon();
        }
        }
        IFxDisplayBuilder newDisplayBuilder = null;
        IFxDisplayBuilder displayBuilder = getDisplayBuilder();
        String scopeName = (String)getPropertyValue("SCOPE_NAME");
        if(scopeName != null && displayBuilder != null) {
            String txt = displayBuilder.getLocalizedText();
            String tool = displayBuilder.getToolTip();
            // Rebuilds when the shown text differs from the name, or when the tooltip is just the
            // name, as the fallback below leaves it, so a richer tooltip is tried again on the
            // next update.
            if(!scopeName.equals(txt) || scopeName.equals(tool)) {
               // update scope name localizedText, icon and tooltip
                if (icon == null) {
                    // Icon fallback order: the child's icon, then the current builder's icon, then
                    // the bundle's system icon.
                    icon = displayBuilder.getIcon();
                }
                if (icon == null) {
                    icon = _bundle.getIconFromKey("MERGED_SCOPE_SYSTEM_ICON");
                }
                tool = null;
                // A missing SCOPE_URL or parent display builder throws NullPointerException,
                // handled below. Any other failure, such as a parent that is not a domain scope,
                // is logged and leaves the tooltip null.
                try {
                	String modelName  =(String)getPropertyValue("DISPLAY_SCOPE_MODEL");
                   	URL scopeURL = (URL)getPropertyValue("SCOPE_URL");
                    String scopeHost = scopeURL.getHost();
                    IFxDisplayBuilder db  = ((IFxDomainScope)getParent()).getDisplayBuilder();
                    String domain = db.getLocalizedText();
                    if (modelName != null) {
                        tool = _bundle.getFormattedString("MERGED_SCOPE_TOOLTIP_FORMAT1",
                                new String[] {scopeName, domain, scopeHost, modelName});
                        }
                    else {
                        tool = _bundle.getFormattedString("MERGED_SCOPE_TOOLTIP_FORMAT2",
                                new String[] {scopeName, domain, scopeHost});
                        }
                }
                catch (NullPointerException npe) {
                    // missing URL or parent, use the scope name as tooltip
                	tool = scopeName;
                }
                catch (Exception e) {
                    FxCoreLogManager.getCoreLogger(MergedScopePropertiesService.class).exception(e);
                }
                finally { // always create the new builder
                    // Runs on every path, so the name and icon are applied even when the tooltip
                    // could not be formatted.
                    newDisplayBuilder = new FxDefaultDisplayBuilder(scopeName, icon, tool);
                    setDisplayBuilder(newDisplayBuilder);
                }
            }
        }
    }

    /*
     * Set the system type of the system connection from the scope subtype
     * property, if the system type is not set yet.
     */
    private void _updateConnectionSubtype() {
        // Without a subtype property there is nothing to map.
        String scopeType = (String)getPropertyValue("SCOPE_SUBTYPE");
        if (scopeType == null) {
            return;
    }
        Object obj = getBaseObject();
        // The type is set only on a concrete MergedScopeSystemConnection that has no type yet, so
        // the first subtype seen wins. A subtype string other than the five listed leaves the type
        // null.
        if (obj instanceof MergedScopeSystemConnection) {
            MergedScopeSystemConnection connection = (MergedScopeSystemConnection)obj;
            if (connection.getSystemType() == null) {
                if (scopeType.equals("blockOnly")) {
                   connection.setSystemType(IMergedScopeSystemConnection.SystemType.BLOCKONLY);
                } else if (scopeType.equals("fileOnly")) {
                    connection.setSystemType(IMergedScopeSystemConnection.SystemType.FILEONLY);
                } else if (scopeType.equals("unified")) {
                    connection.setSystemType(IMergedScopeSystemConnection.SystemType.UNIFIED);
                } else if (scopeType.equals("base")) {
                    connection.setSystemType(IMergedScopeSystemConnection.SystemType.BASE);
                } else if (scopeType.equals("offArray")) {
                    connection.setSystemType(IMergedScopeSystemConnection.SystemType.OFFARRAY);
                }
        }
            }
    }

    // Needs the bundle for the localized labels; without it DISPLAY_SCOPE_MODEL is left untouched.
    private void _updateDisplayModel() {
        if (_bundle == null) {
            return;
        }
        Object model = getPropertyValue("SCOPE_MODEL");
        IMergedScopeSystemConnection.SystemType stype = getSystemType();
        // A missing type or model stores the raw model, which may be null, as the display model.
        if (stype == null || model == null) {
            /*
             * If there is no system type, just display the scope model.
             */
            putPropertyValue("DISPLAY_SCOPE_MODEL", model);
            return;
        }
        /*
         * Display the model together with the block, file or unified type
         * of the system connection.
         */
        String blockFileType = null;
        if (stype == IMergedScopeSystemConnection.SystemType.BASE) {
            blockFileType = _bundle.getString("MERGED_SCOPE_SYSTEM_BLOCK_LOCALIZED");
        } else if (stype == IMergedScopeSystemConnection.SystemType.BLOCKONLY) {
            blockFileType = _bundle.getString("MERGED_SCOPE_SYSTEM_BLOCK_LOCALIZED");
        } else if (stype == IMergedScopeSystemConnection.SystemType.FILEONLY) {
            blockFileType = _bundle.getString("MERGED_SCOPE_SYSTEM_FILE_LOCALIZED");
        } else if (stype == IMergedScopeSystemConnection.SystemType.UNIFIED) {
            blockFileType = _bundle.getString("MERGED_SCOPE_SYSTEM_UNIFIED_LOCALIZED");
        }

        // Off-array systems get no label, so the method returns without writing and any earlier
        // DISPLAY_SCOPE_MODEL stays.
        if (blockFileType == null || blockFileType.isEmpty()) {
            return;
        }

        // Example: a model and a unified system type are joined through the display-model format
        // with the unified label.
        String display = _bundle.getFormattedString("MERGED_SCOPE_DISPLAY_MODEL_FORMAT",
                new Object[] { model, blockFileType });
        putPropertyValue("DISPLAY_SCOPE_MODEL", display);
    }

     /**
     * Start the Merged Scope login timer.
     */
    private void _startLoginTimer() {
        // The task runs once, 120000 ms (2*60*1000) after construction, on the Timer's own thread
        // rather than the Swing thread. Each scope starts its own Timer. If the scope is still not
        // logged in then, it is relabelled with the first connection's host and made
        // non-selectable.
        //create new timer
        final Timer timer = new Timer("login timer for " + getScopeUniqueID(), true);
        // The timer was created as a daemon, so its pending task does not keep the JVM running.
        TimerTask timerTask = new TimerTask( ) {
            public void run() {
                // Cancelling first ends the timer thread after this single run, even if the rest
                // of the task throws.
                timer.cancel();
                // isLoggedIn is synchronized, so this check waits for any updateMergedScopeStates
                // call in progress on another thread.
                if (!isLoggedIn()) {
                    // Label the MergedScope with the host of its first
                    // connection.
                    IFxConnection cons[] = getSystemConnection().getConnectionURLs();
                    if (cons != null && cons.length > 0) {
                        String name =  cons[0].getConnectionURL().getHost();
                        FxDefaultDisplayBuilder db = new FxDefaultDisplayBuilder(name);
                        setDisplayBuilder(db);
                    }
                    // This acts only when isManaged() is true; it then clears the
                    // properties-button handler and publishes the managed messages. A scope that
                    // is already unmanaged is left as it is.
                    setScopeUnmanaged(false);
                    // Make the Scope non-selectable
                    setScopeSelectable(false);
                }
            }
        };
        //Schedule the timer to run after 2 mins of its creation
        timer.schedule(timerTask, 2*60*1000);
    }

    // False unless the whole scope is degraded. It is then true when the block part is not logged
    // in or getNodeTypeManagedState reports it unmanaged. Example: degraded, block logged in and
    // managed, file not logged in gives false here.
    public boolean isBlockComponentDegraded() {
        boolean ret = false;
        if (isDegraded()) {
            if (!getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.BLOCK)
                    || !getNodeTypeManagedState(
                    IMergedScopeConnection.NodeType.BLOCK)) {
                ret = true;
        }
        }
        return ret;
    }

    // Same test as the block version for the file part. In the example of a degraded scope whose
    // file part is not logged in, this gives true.
    public boolean isFileComponentDegraded() {
        boolean ret = false;
        if (isDegraded()) {
            if (!getNodeTypeLoggedInState(IMergedScopeConnection.NodeType.FILE)
                    || !getNodeTypeManagedState(
                    IMergedScopeConnection.NodeType.FILE)) {
                ret = true;
    }
        }
        return ret;
    }

    public IFxScopeDisplayStatus getScopeDisplayStatus() {
        // The status shown for the scope comes entirely from the power-off operator.
        return powerOffOperator.getScopeDisplayStatus();
    }

    @Override
    public boolean isReadyToPowerOff() {
        return powerOffOperator.isReadyToPowerOff();
    }

    @Override
    public String getPowerOffCaution() {
        // Looks up a bundle of the same base name on each call instead of reading _bundle.
        final FxResourceBundle bundle = FxResourceBundle.getBundle("com.emc.navisphere.mergedScope.resources.mergedscope");
        return bundle.getString("MERGED_SCOPE_POWER_OFF_CAUTION");
    }

    @Override
    public PowerOffState getPowerOffState() {
        return powerOffOperator.getPowerOffState();
    }

    @Override
    public void setPowerOffState(PowerOffState powerOffState) {
        powerOffOperator.setPowerOffState(powerOffState);
    }

    @Override
    public void powerOff() throws UnableToPowerOffException {
        // Any UnableToPowerOffException from the operator passes straight to the caller.
        powerOffOperator.powerOff();
    }
}
