package com.emc.guitoolkit.statusbar.widgets;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.statusbar.FxAbstractStatusBarWidget;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.BoxLayout;

import org.w3c.dom.Node;

/**
 *         This class is for displaying the security text in the status bar.
 */
public class FxSecurityWidget extends FxAbstractStatusBarWidget {

	/** Used when GUI is Initialized */
	private FxLabel _label = null;

	/** Used to pick out FX_SECURITY_TEXT attribute from the properties file */
	private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.statusbar.widgets.resources.widgets");

    /**Constructor*/
    public FxSecurityWidget(final Node node) {
        super(node);
        // Built in the constructor so the label exists as soon as the widget is created from a
        // node.
        initialize();
    }
    
    /**
     * Constructor used to set the values of key, value and action type for security widget
     *
     * @param key The key for the security widget
     * @param value The value for the security widget
     * @param action The type of action for the security widget
     */
    public FxSecurityWidget(final String key, final String value, final int action) {
        super(key, value, action);
        initialize();
    }

    /** {@inheritDoc} */
    @Override
    public synchronized void initialize() {
        // Transparent so the status bar background shows behind the text.
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        _label = new FxLabel();
        _label.setName("Security");
        _label.setForeground(getDefaultLabelColor());
        _label.setOpaque(false);
        // The text is read once from FX_SECURITY_TEXT and stays fixed afterwards.
        _label.setText(_bundle.getString("FX_SECURITY_TEXT"));
        _label.setFont(getDefaultLabelFont());
        add(_label);
    }
    
    /**This method performs the necessary cleanup required */
    @Override
    public synchronized void unInitialize() {
        // Call once per initialize: afterwards _label and _bundle are null, so a second call or a
        // later initialize would throw.
        removeAll();
        _label.removeAll();
        _label = null;
        _bundle = null;
    }
    
    /**This method is called, when the Widget Panel gets focus and can be used
     * to do related work */
    @Override
    public void resume() {}

    /**This method is called, when the Widget Panel looses focus and can be used
     * to do related work */
    @Override
    public void suspend() {
    }
}
