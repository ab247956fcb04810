/*
 * Runs a consumer loop that takes cluster-state messages from a blocking queue, which other
 * threads fill through produce, and uses them to drive the logout dialog controller. A message
 * about the root system in BAD state asks the controller to show the dialog. A message about the
 * root system in any state other than BAD or UNKNOWN closes the dialog if it is shown, then
 * republishes the recovered scope and selects it in the scope selector. The root system comes from
 * NaviDomain's root domain. When there is no root domain, a merged child scope counts as the root
 * if NSTbase reports exactly one non-base scope. _isGuiDisplayed links the show and close paths,
 * and cancle sets a volatile flag that the loop checks once per message.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.services.domainservice.FxClusterScopeStatePayload;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.concurrent.BlockingQueue;

public class ConnectionLossHelper implements Runnable{
    
    /**
     * Shared between producers calling produce and the single consumer in run; run clears it on
     * start, so anything queued before run begins is dropped.
     */
    private final BlockingQueue<IFxMessage> _queue;
    
    /**
     * Volatile so a cancle call from another thread is seen, but it is read only at the top of
     * each iteration, so a thread blocked in take keeps waiting until a message arrives or it is
     * interrupted.
     */
    private volatile boolean _stop = false;
    
    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(ConnectionLossHelper.class.getName());
    
    /**
     * Pause in milliseconds after an interrupted take or after a message that carries no state.
     */
    private final int WAIT_PERIOD = 1000;
    
    private ConnectionLossLogoutDialogController _logoutController = new ConnectionLossLogoutDialogController();
    
    /**
     * Records whether the last show call reported the dialog as displayed; only this thread reads
     * or writes it, and the close path runs only while it is true.
     */
    private boolean _isGuiDisplayed = false;
    
    public ConnectionLossHelper(BlockingQueue<IFxMessage> queue) {
        _queue = queue;
    }
    public void run() {
        
        // Clear the remaining messages.
        _queue.clear();
        
        // Reset so the same helper can run again after an earlier cancle.
        _stop = false;
        
        while(!_stop) {
            //Try to get a message. If there is no message , wait for 1 second
            IFxMessage msg = consume();
            // take blocks until a message is available, so consume returns null only when the
            // thread was interrupted.
            if(msg == null) {
                try {
                    Thread.sleep(WAIT_PERIOD);
                } catch (InterruptedException e) {
                }
                
                continue;
            }
            // Get the message state
            IFxClusterScope.ClusterState msgState = getMessageState(msg);
            
            // getMessageState gives null for any id other than 16 and for a missing payload.
            if(msgState == null) {
                // The message is not DomainMemberStateChanged message. Do not process it ; wait for next message
                try {
                    Thread.sleep(WAIT_PERIOD);
                } catch (InterruptedException e) {
                }
                continue;
            }
            
            if (msgState == IFxClusterScope.ClusterState.BAD) {
                // Disconnetion is possible.
                if (_isRootSystem(msg)) {
                    // The root system is report unreachable. Show the dialog.
                    _logger.warning("Connections to the root system are all lost. Showing the connection recovery dialog");
                    // Show the popup. It may display fail if same condition has been checked.
                    _isGuiDisplayed = _logoutController.showOnConnectionLoss(msg);
                    // The controller also returns true when a dialog is already open, and false
                    // when its checks reject the scope, the name is missing or the current scope
                    // is already base.
                    _logger.info("The connection recovery dialog displayed: " + _isGuiDisplayed);
                }
                // A BAD message that is not about the root system is ignored.
                continue;
            } else if (msgState != IFxClusterScope.ClusterState.UNKNOWN) {
                // All the system are OK, try to close the dialog.
                if (_isRootSystem(msg) && _isGuiDisplayed) {
                    // Cleared before closing, so later recovery messages for the same root do not
                    // trigger a second close and republish.
                    _isGuiDisplayed = false;
                    // The connection is recovered. Close the dialog.
                    _logger.info("Got one message to close the dialog since the connection is recoverrd");
                    // This only raises a flag; the dialog is closed later by the controller's
                    // watcher thread, not here.
                    _logoutController.closeOnConnectionRecover(msg);
                    _logger.warning("The connection recovery dialog is closed after recovery");
                    IFxScope scope = _getScopeFromDomainMemberStateChangedMessage(msg);
                    if(scope == null) {
                        _logger.error("Can't get the scope for nofiying recover the scope selector.");
                        // return leaves run altogether, so no further messages are processed after
                        // this point.
                        return;
                    }
                    // Only NaviDomainMember scopes are republished here; merged scopes are
                    // restored by the controller's watcher thread.
                    if(scope instanceof NaviDomainMember) {
                        // Notify the scope selector.
                        FxMessage message = new FxMessage("ScopeService", 4L, scope);
                        IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
                        messageService.publishMessage(message);
                        // Select the recovered scope in the scope selector
                        IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
                        scopeService.getScopeSelectorComboModel().setSelectedItem(scope);
                        _logger.warning("Sent message to notify the CLARIION scope selector to refresh");
                    }
                }
            }

        }
    }
    
    // Cancel the helper; but do not remove the pending messages.
    public void cancle() {
        _stop = true;
    }
    

    /**
     * put blocks while a bounded queue is full; an interrupt is logged and rethrown so the caller
     * still sees it.
     */
    public void produce(IFxMessage msg) throws InterruptedException {
        try {
            _queue.put(msg);
        } catch (InterruptedException e) {
            _logger.info("Interrupted when trying to put the message");
            throw e;
        }
    }
    
    private IFxMessage consume() {
        try {
            return _queue.take();
        } catch (InterruptedException e) {
            _logger.info("Interrupted when trying to get one message");
            return null;
        }
     
    }
    
    private IFxClusterScope.ClusterState getMessageState(IFxMessage msg) {
        // Id 16 is the message treated in this class as a domain member state change; the cast
        // assumes its payload is always an FxClusterScopeStatePayload.
        if(msg.getId() == 16L) {
            FxClusterScopeStatePayload payload = (FxClusterScopeStatePayload)msg.getPayload();            
            if(payload != null) {
                return payload.getState();
            }
        }
        return null;
    }
    
    /**
     * Compares by reference. Example: if there is no root domain and the message scope is a merged
     * child scope, a count of 1 non-base scope gives true and a count of 2 gives false.
     */
    private boolean _isRootSystem(IFxMessage msg) {
        IFxScope systemScope = _getScopeFromDomainMemberStateChangedMessage(msg);
        if(systemScope == null) {
            return false;
        }

        IFxScope rootSystem = _getRootSystem();
        
        if(rootSystem != null && rootSystem == systemScope) {
            return true;
        }
        
        if (rootSystem == null) {
            // Root system is not an managed system
            if (systemScope instanceof IMergedChildScope) {
                if (NSTbase.getCountOfNonNSTbaseScope() == 1) {
                    return true;
                }
            }
        }

        return false;
    }

    private IFxScope _getScopeFromDomainMemberStateChangedMessage(IFxMessage msg) {
        if(msg == null) {
            return null;
        }
        if(msg.getId() != 16L) {
            // Not a domain member state changed message
            return null;
        }
        
        FxClusterScopeStatePayload payload = (FxClusterScopeStatePayload)msg.getPayload();
        
        if(payload == null) {
            return null;
        }
        
        return payload.getDomainMember();
    }
    
    /**
     * Returns null when NaviDomain has no root domain, which sends _isRootSystem to its
     * merged-child fallback.
     */
    private IFxScope _getRootSystem() {
        IFxDomainScope rootDomain = NaviDomain.getRootDomain();
        if (rootDomain == null) {
            // No root domain available.
            return null;
        }
        return rootDomain.getRootSystem();
    }
    
}
