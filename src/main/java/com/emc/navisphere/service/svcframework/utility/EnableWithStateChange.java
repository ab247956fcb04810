/*
 * Holds one shared boolean flag and tells item listeners whenever its value actually changes. It
 * also hands out Swing check boxes and check box menu items bound to that flag. Clicking a check
 * box, or a menu item built from text, pushes the component's selected state into the flag through
 * setEnable. Menu items also register themselves as listeners, so they follow the flag when it is
 * changed from anywhere else. The plain check box does not listen, so it shows the flag's value
 * only as it was when the box was created.
 */
package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.utility.NotifyItemListeners;

import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;

public class EnableWithStateChange implements ItemSelectable {
    private NotifyItemListeners listeners = new NotifyItemListeners();
    private boolean enable;

    public EnableWithStateChange(boolean enable) {
        this.enable = enable;
    }

    public EnableWithStateChange() {
        this(false);
    }

    public void addItemListener(ItemListener l) {
        listeners.addItemListener(l);
    }

    public void removeItemListener(ItemListener l) {
        listeners.removeItemListener(l);
    }

    /**
     * The flag owner itself is reported as the selected object, whatever the flag's value.
     */
    public Object[] getSelectedObjects() {
        return new Object[] { this };
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean newVal) {
        // The event fires only on a real change, so setting the same value again is silent. This
        // also stops the loop between setEnable and the menu items' itemStateChanged, which calls
        // setSelected back.
        if (enable != newVal) {
            enable = newVal;
            // Both the source and the item are this owner; true maps to SELECTED and false to
            // DESELECTED.
            ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, (newVal) ? ItemEvent.SELECTED
                    : ItemEvent.DESELECTED);
            listeners.fireItemStateChanged(e);
        }
    }

    public JCheckBox getCheckBox(String text) {
        return new CheckBox(text);
    }

    public JCheckBoxMenuItem getCheckBoxMenuItem(Action action) {
        return new CheckBoxMenuItem(action);
    }

    public JCheckBoxMenuItem getCheckBoxMenuItem(String text) {
        return new CheckBoxMenuItem(text);
    }

    /**
     * The initial state is read from the flag at construction; the box is not added to the
     * listener list.
     */
    class CheckBox extends JCheckBox {
        public CheckBox(String text) {
            super(text, enable);
            addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The comparison skips setEnable when the flag already matches the click.
                    if (isSelected() != getEnable()) {
                        setEnable(isSelected());
                    }
                }
            });
        }
    }

    class CheckBoxMenuItem extends JCheckBoxMenuItem implements ItemListener {
        public CheckBoxMenuItem(String text) {
            super(text, enable);
            listeners.addItemListener(this);
            // Its own clicks are passed into the shared value.
            addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (isSelected() != getEnable()) {
                        setEnable(isSelected());
                    }
                }
            });
        }

        /**
         * JCheckBoxMenuItem(Action) takes no selected argument, so the flag is applied after
         * super. No action listener is added here, so this item follows the flag, but its own
         * clicks do not change it.
         */
        public CheckBoxMenuItem(Action action) {
            super(action);
            this.setSelected(enable);
            listeners.addItemListener(this);
        }

        /**
         * Brings the item's check mark in line with the flag; the comparison avoids calling
         * setSelected when they already agree.
         */
        public void itemStateChanged(ItemEvent e) {
            if (isSelected() != getEnable()) {
                setSelected(getEnable());
            }
        }
    }
}
