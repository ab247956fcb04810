package com.emc.guitoolkit.statusbar.widgets;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.statusbar.FxAbstractStatusBarWidget;
import com.emc.services.certificatevalidationservice.FxCertificateUtilities;
import com.emc.services.certificatevalidationservice.FxCertificateValidationService;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * Status bar widget for displaying if FIPS is allowed and enabled.
 * @see FxAbstractStatusBarWidget
 * @see FxCertificateValidationService
 */
public class FxFIPSWidget extends FxAbstractStatusBarWidget {
    private FxLabel _label = null;

    /**
     * Creates an instance of this class.
     * 
     * @param elem xml configuration node
     */
    public FxFIPSWidget(Node elem) {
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
    public FxFIPSWidget(String label, String id, int align) {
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
        FxCertificateValidationService certificateValidationService = 
            (FxCertificateValidationService)FxCertificateUtilities.getCertificateValidationService();
        // Nothing is added unless the service exists and FIPS is allowed, leaving the widget
        // empty.
        if (null != certificateValidationService && certificateValidationService.isFIPSAllowed()) {
            FxResourceBundle bundle = 
                FxResourceBundle.getBundle("com.emc.guitoolkit.statusbar.widgets.resources.widgets");
            // Defaults to the disabled text and switches only when FIPS mode is enabled.
            String status = bundle.getString("FX_FIPS_DISABLED_TEXT");
            
            if (certificateValidationService.isFIPSModeEnabled()) {
                status = bundle.getString("FX_FIPS_ENABLED_TEXT");
            }
            
            // Produces the caption, a space, then the status text.
            _label = new FxLabel(bundle.getString("FX_FIPS_TEXT") + " " + status);
            _label.setForeground(getDefaultLabelColor());
            _label.setFont(getDefaultLabelFont());
            add(_label);
        }
    }

    /**
     * Uninitializes this class
     */
    @Override
    public synchronized void unInitialize() {
        // Only the reference is cleared; the label added in initialize stays in the widget.
        _label = null;
    }

}
