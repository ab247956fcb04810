/*
 * Dialog view whose initialize runs the base initialization first, then create builds and
 * initializes a CBESimPanel and adds it with addPanel; the panel field is null until then.
 */
package com.emc.navisphere.gui.plugins.security.cbe.sim;

import com.emc.guitoolkit.view.FxDialogView;

public class CBESimDialog extends FxDialogView {

    private CBESimPanel _panel = null;

    public CBESimDialog() {
    }

    @Override
    public void initialize() {
        super.initialize();
        create();
    }

    protected void create() {
        _panel = new CBESimPanel();
        _panel.initialize();
        addPanel((javax.swing.JComponent) _panel);
    }
}
