/*
 * Lays out a table cell component with a button on the left and a label filling the rest, 5 pixels
 * apart. Each constructor runs init, which loads the resource bundle and then calls the
 * overridable createButton and createLabel, so subclasses can swap in other button or label types
 * during construction. The label can be replaced later, and its text is the component's string
 * form.
 */
package com.emc.guitoolkit.table.component;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class FxIconTableButton extends FxPanel {

    protected FxResourceBundle _bundle = null;
    protected AbstractButton _button = null;
    protected JLabel _label = null;

    public FxIconTableButton(String text) {
        init();
        if (_label != null)
            _label.setText(text);
    }

    public FxIconTableButton() {
        this("");
    }

    public FxIconTableButton(IFxDisplayable dis) {
        // Passing -1 sets every display flag bit.
        this(dis, -1);
    }

    /**
     * The displayable is applied to the label, so createLabel must produce an FxLabel or a
     * subclass of it.
     */
    public FxIconTableButton(IFxDisplayable dis, long displayFlags) {
        init();
        if (dis == null) {
            throw new IllegalArgumentException();
        }
        ((FxLabel)_label).applyDisplayableObject(dis, displayFlags);
    }


    /**
     * Initialisation of the layout
     */
    protected void init() {
        setOpaque(true);
        // The bundle must be loaded before createButton, because the default icon comes from it.
        if (_bundle == null)
            _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.table.resources.table");
        BorderLayout layout = new BorderLayout();
        setLayout(layout);
        layout.setHgap(5);
        createButton();
        createLabel();
        add(_button, BorderLayout.WEST);
        add(_label, BorderLayout.CENTER);
    }

    protected void createLabel() {
        _label = new FxLabel();
    }

    protected void createButton() {
        _button = new FxButton();
        _button.setIcon(getDefaultButtonIcon());
    }


    public ImageIcon getDefaultButtonIcon() {
        return _bundle.getIconFromKey("BUTTON_CIRCLE");
    }
    
    public AbstractButton getButton() {
        return _button;
    }

    public void setLabel(JLabel label) {
        remove(_label);
        _label = label;
        add(_label, BorderLayout.CENTER);
        // validate lays out the panel again so the new label takes the center slot.
        validate();
    }

    public JLabel getLabel() {
        return _label;
    }

    public String toString() {
        return _label.getText();
    }
}
