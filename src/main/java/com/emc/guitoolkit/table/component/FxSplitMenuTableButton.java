/*
 * A variant of the menu table button whose split button does not always drop down, so its main
 * part and its arrow part act separately.
 */
package com.emc.guitoolkit.table.component;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.jidesoft.swing.JideSplitButton;

public class FxSplitMenuTableButton extends FxMenuTableButton {

    /**
     * Initialisation of the layout
     *
     * @param text label text
     */
    public FxSplitMenuTableButton(String text) {
        super(text);
    }

    public FxSplitMenuTableButton() {
        super();
    }

    public FxSplitMenuTableButton(IFxDisplayable dis) {
        super(dis);
    }

    public FxSplitMenuTableButton(IFxDisplayable dis, long displayFlags, IFxActionSource actionSource) {
        super(dis, displayFlags, actionSource);
    }

    protected void createButton() {
        // The parent creates the split button and sets its icon; only the dropdown setting is
        // changed afterwards.
        super.createButton();
        ((JideSplitButton)_button).setAlwaysDropdown(false);
    }
}
