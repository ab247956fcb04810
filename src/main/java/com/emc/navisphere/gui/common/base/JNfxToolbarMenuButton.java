package com.emc.navisphere.gui.common.base;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

/**
 * This class is for toolbar drop down menu.
 * Its appearance is toolbar button. When user presses it, a popup menu is displayed.
 */
public class JNfxToolbarMenuButton extends JButton {
    private JPopupMenu _popup = null;
    
    /**
     * Set the popup menu assigned to the toolbar menu
     */
    public void setPopup(JPopupMenu popup) {
        // Each call registers a new mouse listener and action listener, so calling it again stacks
        // them on the button.
        _popup = popup;

        // ---- Mouse listener ----
        addMouseListener(new MouseAdapter() {
            /**
             * Common method to be called in both mousePressed and mouseReleased
             */
            void postToolbarMenu(MouseEvent me) {
                Component source = (Component) me.getSource();
                // With no popup set, presses and releases show nothing.
                if (_popup != null) {
                    // y equal to the button height puts the popup's top-left corner at the
                    // button's bottom-left, so it drops straight down.
                    _popup.show(source, 0, source.getHeight());
                }
            }

            /**
             * Handles showing of popup menu.
             */
            @Override
            public void mousePressed(MouseEvent e) {
                postToolbarMenu(e);
            }

            /**
             * Handles showing of popup menu.
             */
            @Override
            public void mouseReleased(MouseEvent e) {
                postToolbarMenu(e);
            }
        });

        // ---- Action listener ----
        // The action listener does nothing.
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { 
                    // Do nothing.
            }
        });
        
        // ---- Make it a bit more toolbar button like ----
        setIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_MENU_DOWN_ARROW"));
        // The text sits left of the icon, so the down arrow appears at the right edge like a
        // drop-down button.
        setHorizontalTextPosition(SwingConstants.LEFT);
   } 

}
