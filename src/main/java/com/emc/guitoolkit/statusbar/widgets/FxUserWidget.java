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
 * Status bar widget that displays the user name of the current scope.
 */
public final class FxUserWidget extends FxAbstractStatusBarWidget {

    /** Used to hold the current username */
    private FxLabel _label = null;

    /** Used to pick out FX_USERWIDGET_BLANK_USERNAME_TEXT and FX_USERWIDGET_USERNAME_TEXT
     * attribute from the properties file */
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.statusbar.widgets.resources.widgets");

    /** The subscriber for letting the class known about scope message published */
    private ScopeMessageSubscriber _messageSubscriber = null;

    /**Constructor*/
    public FxUserWidget(final Node node) {
        super(node);
        initialize();
    }

    /**
     * Constructor used to set the values of key, value and action type for user widget
     *
     * @param key The key for the user widget
     * @param value The value for the user widget
     * @param action The type of action for the user widget
     */
    public FxUserWidget(final String key, final String value, final int action) {
        super(key, value, action);
        initialize();
    }

    /** {@inheritDoc} */
    @Override
    public void initialize() {
        // Each initialize creates a new subscriber and replaces the held one, so unInitialize
        // unsubscribes only the latest.
        IFxMessageService service = (IFxMessageService) FxServiceFactory.getService("MessageService");
        _messageSubscriber = new ScopeMessageSubscriber();
        service.subscribe("ScopeService", _messageSubscriber);

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setOpaque(false);
        _label = new FxLabel();
        _label.setForeground(getDefaultLabelColor());
        _label.setName("UserNameText");
        // Shows the blank-username text, formatted with FX_PUNCTUATE, until the first scope
        // message triggers refresh.
        _label.setText(_bundle.getFormattedString("FX_USERWIDGET_BLANK_USERNAME_TEXT",
                new Object[]{_bundle.getString("FX_PUNCTUATE")}));
        _label.setOpaque(false);
        _label.setFont(getDefaultLabelFont());
        add(_label);
    }

    /**This method performs the necessary cleanup required */
    @Override
    public synchronized void unInitialize() {
        // Skips unsubscribing when no subscriber was ever created.
        if (null != _messageSubscriber) {    
           IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
           messageService.unSubscribe(_messageSubscriber);
        }
        // Call once after initialize: _label and _bundle are cleared here, so a later setUserName
        // or refresh would throw.
        _label.removeAll();
        _label = null;
        _bundle = null;
        removeAll();
    }
    
    /**
     * Set the current username.
     *
     * @param userName The current username
     */
    public void setUserName(final String userName) {
        // A null name clears the label rather than showing the blank-username text.
        if (userName != null) {
            // Argument 0 is FX_PUNCTUATE and argument 1 is the name, matching the placeholders in
            // FX_USERWIDGET_USERNAME_TEXT.
            _label.setText(_bundle.getFormattedString("FX_USERWIDGET_USERNAME_TEXT", new Object[]{
                    _bundle.getString("FX_PUNCTUATE"), userName}));
        } else {
            _label.setText("");
        }
    }

    /**This method is called, when the Widget Panel looses focus and can be used
     * to do related work */
    @Override
    public void suspend() {
    }

    /**This method is called, when the Widget Panel gets focus and can be used
     * to do related work */
    @Override
    public void resume() {
    }

    /**
     * This method must update the GUI element when request received.
     */
    @Override
    public void refresh() {
        IFxScopeService service = (IFxScopeService) FxServiceFactory.getService("ScopeService");
        IFxScope scope = service.getCurrentScope();
        IFxCredential cred = null;
        String userName = null;
        // A missing scope or missing credentials both leave userName null, which empties the
        // label.
        if (null != scope) {
            cred = scope.getUserCredentials();
        }
        if (null != cred) {
            userName = cred.getUserName();
        }
        setUserName(userName);
        // Revalidates so the layout follows the new text width.
        revalidate();
    }

    /**
     * Handle messages published in regards to scope changes.
     */
    private class ScopeMessageSubscriber extends FxMessageSubscriber {

        /**Constructor*/
        public ScopeMessageSubscriber() {
            // The EDT context delivers messages on the Swing event thread, so refresh can update
            // the label directly.
            super(20L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        /** 
         * {@inheritDoc}
         */
        public synchronized void onProcessMessage(IFxMessage message) {
            // Every ScopeService message triggers a full refresh; the message content is not read.
            FxUserWidget.this.refresh();
        }
    }
}
