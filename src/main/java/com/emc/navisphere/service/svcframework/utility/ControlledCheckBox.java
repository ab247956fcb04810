package com.emc.navisphere.service.svcframework.utility;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;

/** a JCheckBox whose selected state is controlled by getState() */
public abstract class ControlledCheckBox 
    extends JCheckBox implements ItemListener {

    /** the initial selection is taken from getState() */
    public ControlledCheckBox(AbstractAction action) {
        super(action);
        setSelected(getState());
        
    }
    /** return true if this box should show as 'true' */
    public abstract boolean getState();
    /** on any item event, bring the selected state back in line with getState() */
    public void itemStateChanged(ItemEvent e) { 
        if (isSelected() != getState()) setSelected(getState());
    }
}
