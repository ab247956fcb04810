package com.emc.guitoolkit.statusbar.widgets;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.statusbar.FxAbstractStatusBarWidget;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.BoxLayout;

import org.w3c.dom.Node;

/**
 * {@link FxRoleWidget} is a Status bar widget which displays the current user role.
 * 
 * <pre>
 * <code>
 *  IFxStatusBar statusBar = (IFxStatusBar) window.getStatusBar();
 *  
 *  FxRoleWidget rw = new FxRoleWidget("SystemRole", null, AlignmentConstants.MIDDLE);
 *  statusbar.addWidget(rw);
 * </code>
 * </pre>
 */

public final class FxRoleWidget extends FxAbstractStatusBarWidget {
    private FxLabel _label = null;
    private ScopeMessageSubscriber _scopeSubscriber = null;
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.statusbar.widgets.resources.widgets");
    
    /**
     * Creates a FxRoleWidget.
     * 
     * @param node xml configuration node
     */
    public FxRoleWidget(Node node) {
        super(node);
        initialize();
    }

    /**
     * Creates a FxRoleWidget with the specified id, label and alignment
     * 
     * @param id the widget id
     * @param label the label for the widget
     * @param alignment the alignment value for the widget
     */
    public FxRoleWidget(String id, String label, int alignment) {
        super(id, label, alignment);
        initialize();
    }
    
    /**
     * Initializes the FxRoleWidget
     */
    @Override
    public void initialize() {
        _scopeSubscriber = new ScopeMessageSubscriber();
        ((IFxMessageService) FxServiceFactory.getService("MessageService")).subscribe(
                "ScopeService", 
                _scopeSubscriber);
        
        this.setOpaque(false);
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        _label = new FxLabel();

        _label.setForeground(getDefaultLabelColor());
        _label.setName("RoleName");
        _label.setOpaque(false);
        // Placeholder text until the first scope message or refresh; FX_PUNCTUATE is passed as
        // argument 0.
        _label.setText(_bundle.getFormattedString("FX_ROLEWIDGET_BLANK_ROLE_TEXT",
                                                  new Object[]{_bundle.getString("FX_PUNCTUATE")}));
        _label.setFont(getDefaultLabelFont());

        this.add(_label);
    }
    
    /**
     * Uninitializes the FxRoleWidget
     */
    @Override
    public synchronized void unInitialize() {
        // After this call _label and _bundle are null, so setRole and refresh may only be used
        // before it.
        if (_scopeSubscriber != null) {
            ((IFxMessageService) FxServiceFactory.getService("MessageService")).unSubscribe("ScopeService", _scopeSubscriber);
            _scopeSubscriber = null;
        }
        this.removeAll();
        _label.removeAll();
        _label = null;
        _bundle = null;
    }

     /**
     * Sets the role for the widget
     * @param roleName The role name
     */
    public void setRole(String roleName) {
        // A null role empties the label instead of restoring the placeholder text.
        if (roleName != null) {
            // FX_PUNCTUATE is argument 0 and the role name argument 1 of FX_ROLEWIDGET_ROLE_TEXT.
            _label.setText(_bundle.getFormattedString("FX_ROLEWIDGET_ROLE_TEXT",
                                                      new Object[]{_bundle.getString("FX_PUNCTUATE"),
                                                      roleName}));
        }else {
            _label.setText("");
        }
    }
    
    /**
     * Suspend
     */
    @Override
    public void suspend() {
    }
    
    /**
     * Resume
     */
    @Override
    public void resume() {
    }
    
    /**
     * Refreshes the widget
     */
    @Override
    public void refresh() {
        IFxScopeService scopeService = 
            (IFxScopeService)FxServiceFactory.getService("ScopeService");

        IFxScope scope = scopeService.getCurrentScope();
        IFxCredential credential = null;
        // A missing scope or missing credential both leave userRole null, which clears the label.
        if ( null != scope ) {
            credential = scope.getUserCredentials();
        }
        String userRole = null;
        if ( null != credential ) {
            userRole = credential.getUserRole();
        }
        setRole(userRole);
        
        // The text length changes with the role, so the layout is recomputed.
        this.revalidate();
    }


    /**
     * MessageSubscriber for Scope messages
     */
    private class ScopeMessageSubscriber extends FxMessageSubscriber {
        public ScopeMessageSubscriber() {
            // Notifications arrive in the EDT context, so refresh() can update the label directly.
            super(20, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        @Override
        public synchronized void onProcessMessage(IFxMessage msg) {
            // Every ScopeService message triggers a refresh regardless of its content,
            // unless the widget has been uninitialized.
            synchronized (FxRoleWidget.this) {
                if (_label != null && _bundle != null) {
                    refresh();
                }
            }
        }
    }

}
