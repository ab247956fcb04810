/*
 * Shows certificate validation status on the status bar: a localized caption, the number of secure
 * systems, and, when any are unaccepted, an icon with that count plus a text label. When the
 * validation service exists and has validation enabled, initialize subscribes to
 * "CertificateValidationMap" messages and adds a click listener that opens the certificate
 * management dialog, and unInitialize detaches both. Each message carrying an FxSecureSystem calls
 * update, which rebuilds the contents on the Swing event thread, either directly or queued with
 * invokeLater. Every rebuild clears the old children first, so repeated updates replace the
 * display instead of appending to it.
 */
package com.emc.guitoolkit.statusbar.widgets;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.statusbar.FxAbstractStatusBarWidget;
import com.emc.services.certificatevalidationservice.FxCertificateValidationService;
import com.emc.services.certificatevalidationservice.FxSecureSystem;
import com.emc.services.certificatevalidationservice.FxSecureSystemsManager;
import com.emc.services.certificatevalidationservice.IFxCertificateValidationService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

/**
 * Status bar widget for Certificate Validation Service.
 * @see FxAbstractStatusBarWidget
 * @see FxCertificateValidationService
 */
public class FxCertificateWidget extends FxAbstractStatusBarWidget {
    /**
     * Set only by initialize when validation is enabled, so it stays null otherwise and
     * unInitialize must check it before removing it.
     */
    private FxMouseListener _mouseListener = null;
    /**
     * Non-null only while subscribed; unInitialize nulls it after unsubscribing, so a second
     * unInitialize does nothing here.
     */
    private CertificateValidationSubscriber _validationSubscriber = null;

    /**
     * Creates an instance of this class.
     * 
     * @param elem xml configuration node
     */
    public FxCertificateWidget(Node elem) {
        super(elem);
        initialize();
    }

    /**
     * Creates an instance of this class.
     * 
     * @param label the label of the widget.
     * @param id the label of the widget.
     * @param align the alignment of the widget on the status bar.
     */
    public FxCertificateWidget(String label, String id, int align) {
        super(label, id, align);
        initialize();
    }

    /**
     * Resume
     */
    @Override
    public void resume() {
    }
    /**
     * Suspend
     */
    @Override
    public void suspend() {
    }

    /**
     * Initializes this class
     */
    @Override
    public void initialize() {
        this.setOpaque(false);
        IFxCertificateValidationService certificateValidationService = 
            (IFxCertificateValidationService)FxServiceFactory.getService("CertificateValidationService");
        // Both checks gate the subscription and the click listener; with no service or validation
        // disabled the widget keeps neither.
        if (null != certificateValidationService && certificateValidationService.isValidationEnabled()) {
            /**
             * Create the message subscriber.
             */
            _validationSubscriber = new CertificateValidationSubscriber();

            /**
             * Add a subscriber the message service that implements the 
             * onProcessMessage() method to handle what is to occur
             * when a particular message is posted.
             */
            IFxMessageService messageService = (IFxMessageService)FxServiceFactory.getService("MessageService");
            // The topic must match the one passed to unSubscribe, or unInitialize leaves this
            // subscriber registered.
            messageService.subscribe("CertificateValidationMap", _validationSubscriber);

            this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

            // Clicks open the certificate management dialog; see FxMouseListener.
            _mouseListener = new FxMouseListener();
            this.addMouseListener(_mouseListener);
        }

        // Runs even when validation is off; doUpdate re-checks the service and then adds nothing,
        // leaving the widget empty.
        update();
    }

    /**
     * Uninitializes this class
     */
    @Override
    public void unInitialize() {
        // The mouse listener and message subscriber are detached here; both are null when
        // validation was off at initialize.
        if (null != _mouseListener) {
            this.removeMouseListener(_mouseListener);
        }
        if (null != _validationSubscriber) {
            IFxMessageService messageService = (IFxMessageService)FxServiceFactory.getService("MessageService");
            messageService.unSubscribe("CertificateValidationMap", _validationSubscriber);
            _validationSubscriber = null;
        }
    }

    /**
     * Updates the certificate validation status bar widget
     */
    private void update() {
        // Messages arrive on the message service's thread, so Swing changes made from there are
        // queued to the event thread instead of running inline.
        if (SwingUtilities.isEventDispatchThread()) {
            doUpdate();
        } else {
            // Any exception from scheduling is ignored, so the display simply keeps its previous
            // contents.
            try {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        doUpdate();
                    }
                });
            } catch (Exception e) {
            }
        }
    }
    /**
     * Handles updating the certificate validation status bar widget
     */
    private void doUpdate() {
        FxCertificateValidationService certificateValidationService = 
            (FxCertificateValidationService)FxServiceFactory.getService("CertificateValidationService");
        // The service state is read again on each update; if validation is now off, nothing is
        // removed or added and the old contents remain.
        if (null != certificateValidationService && certificateValidationService.isValidationEnabled()) {
            ImageIcon icon;
            
            // Clearing first makes each rebuild replace the previous labels rather than append to
            // them.
            this.removeAll();
            
            FxResourceBundle bundle = 
                FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatevalidation");

            FxLabel textLabel = new FxLabel(bundle.getString("STATUS_BAR_LABEL"));
            textLabel.setForeground(getDefaultLabelColor());
            textLabel.setFont(getDefaultLabelFont());
            this.add(textLabel);
            this.add(Box.createRigidArea(new Dimension(7, 0)));

            FxSecureSystemsManager secureSystemsManager = certificateValidationService.getSecureSystemsManager();
            // The total count is always shown once validation is enabled, including zero.
            Integer systemCount = secureSystemsManager.getSystemCount();
            FxLabel countLabel = new FxLabel();
            countLabel.setForeground(getDefaultLabelColor());
            countLabel.setFont(getDefaultLabelFont());
            countLabel.setText(systemCount.toString());
            this.add(countLabel);

            Integer unacceptedCount = secureSystemsManager.getUnacceptedSystemCount();
            // The unaccepted group appears only for a positive count: 5 systems with 2 unaccepted
            // show caption, 5, icon with 2, and the unaccepted text; with 0 unaccepted only
            // caption and 5 remain.
            if (unacceptedCount.intValue() > 0) {
                FxLabel unacceptedImageLabel = new FxLabel();
                icon = bundle.getIconFromKey("CERT_UNVALIDATED_IMAGE");
                unacceptedImageLabel.setForeground(getDefaultLabelColor());
                unacceptedImageLabel.setFont(getDefaultLabelFont());
                unacceptedImageLabel.setIcon(icon);
                unacceptedImageLabel.setIconTextGap(7);
                unacceptedImageLabel.setText(unacceptedCount.toString());

                FxLabel unacceptedTextLabel = new FxLabel();
                unacceptedTextLabel.setForeground(getDefaultLabelColor());
                unacceptedTextLabel.setFont(getDefaultLabelFont());
                unacceptedTextLabel.setText(bundle.getString("STATUS_BAR_UNACCEPTED"));
    
                // A wider 13-pixel gap sets the unaccepted group apart from the total, matching
                // the 7-pixel gaps used inside each group.
                this.add(Box.createRigidArea(new Dimension(13, 0)));
                this.add(unacceptedImageLabel);
                this.add(Box.createRigidArea(new Dimension(7, 0)));
                this.add(unacceptedTextLabel);
            }

            // Children changed after the widget was laid out, so revalidate makes the layout pick
            // them up.
            this.revalidate();
        }
    }
    
    /**
     * Certificate validation service message subscriber
     */
    protected class CertificateValidationSubscriber extends FxMessageSubscriber {
        public CertificateValidationSubscriber() {
            // The message service thread context means onProcessMessage runs off the event thread,
            // which is why it goes through update.
            super(112, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE);
        }

        public void onProcessMessage(IFxMessage msg) {
            // Null messages and payloads that are not FxSecureSystem are ignored; the payload's
            // contents are never read, it only triggers a full rebuild.
            if (null != msg) {
                if (msg.getPayload() instanceof FxSecureSystem) {
                    update();
                }
            }
        }
    }
    
    /**
     * Mouse listener for FxCertificateWidget
     */
    private class FxMouseListener extends MouseAdapter {

        public FxMouseListener() {
        }

        public void mouseClicked(MouseEvent e) {
            // The service is looked up at click time, so a click after validation is disabled
            // opens nothing.
            IFxCertificateValidationService certificateValidationService = 
                (IFxCertificateValidationService) FxServiceFactory.getInstance()
                        .getService("CertificateValidationService");
            if (null != certificateValidationService && certificateValidationService.isValidationEnabled()) {
                certificateValidationService.displayCertificateMgmtDialog();
            }
        }

        public void mouseEntered(MouseEvent e) {
            // The hand cursor marks the widget as clickable; mouseExited restores the default.
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }

        public void mouseExited(MouseEvent e) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

    }

}
