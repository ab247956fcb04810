/*
 * A menu table button whose label is an FxLink instead of a plain label; every constructor passes
 * straight through to FxMenuTableButton.
 */
package com.emc.guitoolkit.table.component;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;

public class FxMenuLinkTableButton extends FxMenuTableButton {

    /**
     * Initialization of the layout
     *
     * @param text label text
     */
    public FxMenuLinkTableButton(String text) {
        super(text);
    }

    public FxMenuLinkTableButton() {
        super();
    }

    public FxMenuLinkTableButton(IFxDisplayable dis) {
        super(dis);
    }

    public FxMenuLinkTableButton(IFxDisplayable dis, long displayFlags, IFxActionSource actionSource) {
        super(dis, displayFlags, actionSource);
    }

    /**
     * Called by the inherited init during construction.
     */
    protected void createLabel() {
        _label = new FxLink();
    }

    public FxLink getLink() {
        // Throws ClassCastException if setLabel has since installed a label that is not an FxLink.
        return (FxLink)_label;
    }
}
