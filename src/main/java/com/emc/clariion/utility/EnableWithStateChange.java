package com.emc.clariion.utility;

import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;

/**
 * Class to hold and process state changes
 */

public class EnableWithStateChange implements ItemSelectable {
    private NotifyItemListeners listeners = new NotifyItemListeners();
    private boolean enable;

    /**
     * Constructor
     * @param enable
     */
    public EnableWithStateChange(boolean enable) {
        this.enable = enable;
    }

    /**
     * empty Constructor
     */
    public EnableWithStateChange() {
        this(false);
    }

    /**
     * Add Item Listener
     * @param l
     */
    public void addItemListener(ItemListener l) {
        listeners.addItemListener(l);
    }

    /**
     * Remove Item Listener
     * @param l
     */
    public void removeItemListener(ItemListener l) {
        listeners.removeItemListener( l );
    }

    /**
     * Get selected objects
     * @return
     */
    public Object[] getSelectedObjects() {
        // The selected item is this object itself, not its boolean state.
        return new Object[] {this};
    }

    /**
     * return the Boolean value of the state
     * @return
     */
    public boolean getEnable() {
        return enable;
    }

    /**
     * Set the state of the object
     * @param enable
     */
    public void setEnable(boolean enable) {
        // Listeners are notified only on an actual change, so setting the same value twice
        // notifies once.
        if ( this.enable != enable ) {
            this.enable = enable;
            // SELECTED means enable became true, DESELECTED that it became false.
            ItemEvent i = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, enable ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
            listeners.fireItemStateChanged(i);
        }
    }

    /**
     * return a JcheckBox
     * @param label
     * @return
     */
    public JCheckBox getCheckBox( String label ) {
        return new CheckBox(label);
    }

    /**
     * Class for the check box
     */
    class CheckBox extends JCheckBox {
        public CheckBox( String label ) {
            // The box takes its starting state from enable. It is not registered with listeners,
            // so later setEnable calls do not update it.
            super(label,enable);
            addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        isSelected();
                        getEnable();

                        if ( isSelected() != getEnable() )
                            setEnable(isSelected());
                    }
                }
            );
        }
    }

    /**
     * return the Checkbox menu item object
     * @param action
     * @return
     */
    public JCheckBoxMenuItem getCheckBoxMenuItem(Action action) {
        return new CheckBoxMenuItem(action);
    }

    /**
     * Return a CheckBoxMenu item
     * @param label
     * @return
     */
    public JCheckBoxMenuItem getCheckBoxMenuItem(String label) {
        return new CheckBoxMenuItem(label);
    }

    /**
     * Class for the Checkbox menu Item
     */
    class CheckBoxMenuItem extends JCheckBoxMenuItem implements ItemListener {
        public CheckBoxMenuItem( String label ) {
            super(label,enable);
            // Registered with listeners so the item follows setEnable calls. Its own clicks are
            // passed into enable.
            listeners.addItemListener(this);
            addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if ( isSelected() != getEnable() )
                            setEnable(isSelected());
                    }
                }
            );
        }

        public CheckBoxMenuItem( Action action ) {
            super(action);
            // The Action constructor takes its selected state from the action, so it is set from
            // enable here.
            setSelected(enable);
            listeners.addItemListener(this);
        }

        public void itemStateChanged(ItemEvent e) {
            // Whenever enable changes, the item is brought back into line with it.
            if ( isSelected() != getEnable() )
                setSelected(getEnable());
        }
    }
}
