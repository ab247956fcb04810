package com.emc.clariion.utility;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;

/**
 * Boolean extension of a check box to handle state and item Listeners
 */
public abstract class ControlledCheckBox extends JCheckBox implements ItemListener {

    public ControlledCheckBox( AbstractAction action ) {
        super(action);
        // getState runs from the constructor before subclass fields are initialized, so it must
        // not depend on subclass instance fields.
        setSelected(getState());
    }

    public abstract boolean getState();

    public void itemStateChanged(ItemEvent e) {
        if ( isSelected() != getState() )
            setSelected(getState());
    }
}
