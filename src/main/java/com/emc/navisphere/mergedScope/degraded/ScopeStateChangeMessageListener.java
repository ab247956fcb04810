/*
 * Tracks the layout of the current merged scope and asks for a layout refresh when that layout
 * changes. It subscribes to message id 32 and looks only at messages whose payload is the current
 * merged scope. For each one it sorts the scope into normal, file-degraded or block-degraded and
 * compares the result with the layout it remembered from the previous message.
 */
package com.emc.navisphere.mergedScope.degraded;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;

public class ScopeStateChangeMessageListener extends FxMessageSubscriber {

    private enum LayoutMode {
        NORMAL_LAYOUT,
        FILE_DEGRADED_LAYOUT,
        BLOCK_DEGRADED_LAYOUT
    };
    IFxCoreLogger _coreLogger = FxCoreLogManager.getCoreLogger( this );
    /**
     * The layout from the last matching message; it is null before the first one, and after any
     * message whose state fits no layout.
     */
    private LayoutMode _originalLayout = null;

    /**
     * Constructor; listens for scope state change
     */
    public ScopeStateChangeMessageListener() {
        // Subscribes to the same id 32 that onProcessMessage checks for, using the ACTIVE_OBJECT
        // notification thread context.
        super( 32L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT );
    }


    @Override
    public void onProcessMessage(IFxMessage message) {
        if(message != null) {
            long msgId = message.getId();
            MergedScope mergedScope = null;
            Object payload = message.getPayload();
            if ( payload instanceof MergedScope ) {
                mergedScope = (MergedScope) payload;
            }
            IFxScope currentScope = ScopeUtility.getCurrentScope();
            if(currentScope == null) {
                _coreLogger.warning("currentScope is null");
                return;    
            }

            // Messages with another id, a payload that is not a MergedScope, or a scope other than
            // the current one are ignored and leave _originalLayout unchanged.
            if ( 32L == msgId && mergedScope != null && mergedScope.getScopeUniqueID().equals( currentScope.getScopeUniqueID() ) ) {
                LayoutMode currentLayout = null;
                if ( !mergedScope.isDegraded() )
                    currentLayout = LayoutMode.NORMAL_LAYOUT;
                else if ( mergedScope.getNodeTypeLoggedInState( IMergedScopeConnection.NodeType.FILE ) && mergedScope.getNodeTypeManagedState( IMergedScopeConnection.NodeType.FILE) ) {
                    // If the scope is degraded but both file and block are logged in and managed,
                    // no branch assigns a layout, so currentLayout stays null.
                    if( !mergedScope.getNodeTypeLoggedInState( IMergedScopeConnection.NodeType.BLOCK ) || !mergedScope.getNodeTypeManagedState( IMergedScopeConnection.NodeType.BLOCK ) )
                        currentLayout = LayoutMode.FILE_DEGRADED_LAYOUT;
                }
                else
                    currentLayout = LayoutMode.BLOCK_DEGRADED_LAYOUT;

                // Example: after NORMAL_LAYOUT was recorded, a degraded scope with file
                // unavailable gives BLOCK_DEGRADED_LAYOUT, so a refresh is requested. The first
                // matching message only sets the baseline.
                if ( null != _originalLayout && null != currentLayout && _originalLayout != currentLayout )
                    requestRefresh();
                // A null layout is also stored here, so the next change after it sets a new
                // baseline and does not request a refresh.
                _originalLayout = currentLayout;
            }
        }
    }

    /**
     * Publish a refresh message.
     */
    private void requestRefresh() {
        IFxMessageService messageSvc = (IFxMessageService) FxServiceFactory.getService("MessageService");
        // Publishes an FxMessage built from "LayoutService" and id 1; this is the only effect a
        // layout change has.
        messageSvc.publishMessage(new FxMessage( "LayoutService", 1L ));
    }
}
