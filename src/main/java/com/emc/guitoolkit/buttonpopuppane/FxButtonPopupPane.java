/*
 * Shows a panel of buttons that must use a FlowLayout inside a viewport, and adds a "more" button
 * when the pane is too narrow to show them all. The more button opens a popup menu that repeats
 * every button that does not fit. Each resize or show of the pane recomputes which buttons are
 * hidden and whether the more button is visible. The resulting hidden list is kept in
 * _hiddenButtons. The popup's action listener reads that list and copies each hidden FxButton or
 * FxLink into an FxMenuItem that carries the same action handler.
 */
package com.emc.guitoolkit.buttonpopuppane;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.menu.FxMenuItem;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;

public class FxButtonPopupPane extends FxPanel {

    /**
     * The panel containing the buttons
     */
    private FxPanel _buttonPanel;

    /**
     * List of the hidden buttons
     */
    private ArrayList<Component> _hiddenButtons = null;

    /**
     * The more buttons button
     */
    private FxButton _moreButtonsButton;


    // Resource bundle
    private static final FxResourceBundle bundle =
            FxResourceBundle.getBundle("com.emc.guitoolkit.buttonpopuppane.resources.buttonpopuppane");

    private static final ImageIcon moreButtonsButtonPressedIcon =
            bundle.getIconFromKey("BUTTONS_MORE_PRESSED_ICON");

    private static final ImageIcon moreButtonsButtonIcon =
            bundle.getIconFromKey("BUTTONS_MORE_NORMAL_ICON");


    /**
     * Creates a FxButtonPopupPane with the specified button panel
     */
    public FxButtonPopupPane(FxPanel buttonPanel)  throws Exception{
        // Format layout
        BorderLayout layout = new BorderLayout();
        // This 5-pixel gap between the viewport and the more button is read back from the layout
        // by getHiddenButtons, so changing it here also changes the space calculation.
        layout.setHgap(5);
        this.setLayout(layout);

        // Add the control buttons
        _buttonPanel = buttonPanel;
        // The viewport clips the button panel instead of letting the pane squeeze it, so buttons
        // past the visible width are cut off and listed as hidden.
        JViewport viewPort = new JViewport();
        viewPort.setView( _buttonPanel );
        viewPort.setOpaque(false);
        this.addComponentListener(new FxButtonPopupPaneComponentListener());
        this.add(viewPort, BorderLayout.CENTER);

        _moreButtonsButton = new FxButton();
        _moreButtonsButton.setIcon(moreButtonsButtonIcon);
        _moreButtonsButton.setPressedIcon(moreButtonsButtonPressedIcon);
        _moreButtonsButton.addActionListener(new PopupMenu());
        _moreButtonsButton.setName("FxButtonPopupPaneMoreButtonsButton");
        // The pane is not yet valid here, so getHiddenButtons returns null and the more button
        // starts hidden until the first resize or show event.
        setMoreButtonsButtonVisibility();
        this.add(_moreButtonsButton, BorderLayout.LINE_END);

        // This check runs only after the panel is installed. getHiddenButtons casts the panel's
        // layout to FlowLayout, which would fail for any other layout.
        if (!(buttonPanel.getLayout() instanceof FlowLayout)) {
            throw new IllegalArgumentException("buttonPanel must use a flow layout");
        }

        // Set spacing between the buttons and the right side
        this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        this.setOpaque(false);
    }

    /**
     * Returns the buttons whose running total width passes the available space, or null when all
     * fit or the panel is not visible and valid. For example, a pane 300 wide with a gap of 5
     * leaves 295, and a visible more button 30 wide leaves 260. With a flow gap of 5 and buttons
     * 80 wide, the totals are 85, 170, 255 and 340, so only the fourth button is hidden. After the
     * first overflow the total keeps growing, so every later button is added as well.
     */
    private ArrayList<Component> getHiddenButtons() {
        ArrayList<Component> hiddenButton = null;
        if (_buttonPanel != null && _buttonPanel.isVisible() && _buttonPanel.isValid()) {
            int borderLayoutHgap = ((BorderLayout)getLayout()).getHgap();

            // Calculate total amount of space available for the buttons
            int totalAmountOfSpaceAvailableWidth = getWidth() - borderLayoutHgap;
            if (_moreButtonsButton.isVisible()) {
                totalAmountOfSpaceAvailableWidth = totalAmountOfSpaceAvailableWidth - _moreButtonsButton.getWidth() - borderLayoutHgap;
            }

            // Check buttons to see if they fit in the amount of space available
            int flowLayoutHgap = ((FlowLayout) _buttonPanel.getLayout()).getHgap();
            int totalButtonWidth = 0;
            for (int i=0; i < _buttonPanel.getComponentCount(); i++) {
                Component button = _buttonPanel.getComponent(i);
                totalButtonWidth = totalButtonWidth + button.getWidth() + flowLayoutHgap;
                if (totalButtonWidth > totalAmountOfSpaceAvailableWidth) {
                    if (hiddenButton == null) {
                        hiddenButton = new ArrayList<Component>();
                    }
                    hiddenButton.add(button);
            }
            }
        }
        // Callers test for null, never for an empty list, to mean that nothing is hidden.
        return hiddenButton;
    }

    /**
     * Computes the hidden list twice, because showing the more button takes width away from the
     * buttons. The second pass can hide more buttons than the first.
     */
    private void setMoreButtonsButtonVisibility() {
        _hiddenButtons = getHiddenButtons();
        if (_hiddenButtons != null) {
            _moreButtonsButton.setVisible(true);
    }
    else {
            _moreButtonsButton.setVisible(false);
        }
        // validate lays out the newly shown or hidden more button, so the second count uses its
        // real width.
        validate();
        if (_moreButtonsButton.isVisible()) {
            _hiddenButtons = getHiddenButtons();
        }
    }

    /**
     * Resize and show are the only events that change the available width, so the other two
     * callbacks do nothing.
     */
    private class FxButtonPopupPaneComponentListener implements ComponentListener {
        public void componentHidden(ComponentEvent event) {
        }
        public void componentMoved(ComponentEvent event) {
        }
        public void componentResized(ComponentEvent event) {
            setMoreButtonsButtonVisibility();
        }
        public void componentShown(ComponentEvent event) {
      setMoreButtonsButtonVisibility();
        }
    }

    private class PopupMenu implements ActionListener {

         /**
          * Copies the button's mnemonic as well. The FxLink version below copies no mnemonic.
          */
         private FxMenuItem createFxMenuItem(FxButton button) {
            FxMenuItem menuItem = new FxMenuItem();
            menuItem.setName(button.getName());
            menuItem.setText(button.getText());
            menuItem.setMnemonic(button.getMnemonic());
            menuItem.setToolTipText(button.getToolTipText());
            menuItem.setIcon(button.getIcon());
            menuItem.setActionHandler(button.getActionHandler());
            menuItem.setMenuSource(button.getSourceObjects());
            menuItem.setEnabled(button.isEnabled());
                menuItem.setSortOrder(button.getSortOrder());
            return menuItem;
        }
        private FxMenuItem createFxMenuItem(FxLink link) {
            FxMenuItem menuItem = new FxMenuItem();
            menuItem.setName(link.getName());
            menuItem.setText(link.getText());
            menuItem.setToolTipText(link.getToolTipText());
            menuItem.setIcon(link.getIcon());
            menuItem.setActionHandler(link.getActionHandler());
            menuItem.setMenuSource(link.getSourceObjects());
            menuItem.setEnabled(link.isEnabled());
                menuItem.setSortOrder(link.getSortOrder());
            return menuItem;
        }

        /**
         * When nothing is hidden the click does nothing, so no empty menu appears.
         */
        public void actionPerformed(ActionEvent actionEvent) {
            if (_hiddenButtons != null) {
                JPopupMenu moreButtonsPopupMenu = new JPopupMenu();
                for (Component component : _hiddenButtons) {
                    if (component instanceof FxButton) {
                        moreButtonsPopupMenu.add(createFxMenuItem((FxButton) component));
                } else if (component instanceof FxLink) {
                        moreButtonsPopupMenu.add(createFxMenuItem((FxLink) component));
                }
                }
                // Shifts the popup left so its right edge lines up with the pane's right edge, and
                // up so it sits 10 pixels above the pane. For example, a popup 150×60 on a pane
                // 400 wide gives offSet -250 and offSetUp 70, so it is shown at (250, -70).
                int offSet = moreButtonsPopupMenu.getPreferredSize().width - getWidth( );
                int offSetUp = moreButtonsPopupMenu.getPreferredSize().height + 10;
                moreButtonsPopupMenu.validate();
                moreButtonsPopupMenu.show(FxButtonPopupPane.this, -offSet, -offSetUp);
            }
        }
   }
}
