/*
 * A table cell button whose left part is a JIDE split button and which keeps a reference to an
 * action source. createButton is called from the inherited init, so the split button already
 * exists when these constructor bodies run and can receive the displayable's icon.
 */
package com.emc.guitoolkit.table.component;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxSplitButton;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.jidesoft.swing.JideSplitButton;

import javax.swing.Icon;

public class FxMenuTableButton extends FxIconTableButton {

    public IFxActionSource _actionSource = null;

    /**
     * Initialisation of the layout
     *
     * @param text label text
     */
    public FxMenuTableButton(String text) {
        super(text);
    }

    public FxMenuTableButton() {
        super();
    }

    public FxMenuTableButton(IFxDisplayable dis) {
        super(dis);
        // Here the icon always leaves the label, while the three-argument constructor moves it
        // only when the lowest flag bit is set.
        Icon icon = dis.getDisplayBuilder().getIcon();
        if (icon != null)
            ((JideSplitButton)_button).setIcon(icon);
        getLabel().setIcon(null);
    }

    public FxMenuTableButton(IFxDisplayable dis, long displayFlags, IFxActionSource actionSource) {
        super(dis, displayFlags);
        setActionSource(actionSource);
        // with the lowest flag bit set, the displayable's icon moves from the label to the button
        if ((displayFlags & 1L) > 0) {
            final Icon icon = dis.getDisplayBuilder().getIcon();
            if (icon != null) {
                ((JideSplitButton)_button).setIcon(icon);
            }
            getLabel().setIcon(null);
        }
    }



    protected void createButton() {
        JideSplitButton smb = new FxSplitButton();
        // With always-dropdown on, a click anywhere on the button opens its menu;
        // FxSplitMenuTableButton turns this off.
        smb.setAlwaysDropdown(true);
        smb.setIcon(getDefaultButtonIcon());
        _button = smb;
    }



    /**
     * Stores a reference to a FxActionSource.
     */
    public void setActionSource(IFxActionSource actionSource) {
        _actionSource = actionSource;
    }

    /**
     * Returns the action source.
     */
    public IFxActionSource getActionSource() {
        return _actionSource;
    }
}
