package com.emc.navisphere.gui.plugins.siw.common.ui;

import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * This options panel consists of: a toggle button, and a descriptive text
 * underneath.
*/
public class OptionPanel extends JPanel
{
    /******************************* CONSTANTS *******************************/

    // intervals  between toggle option and description.
    protected static final int PREFERRED_VERTICAL_GAP = 3;

    /****************************** FIELDS ***********************************/

    protected JToggleButton _optionBtn = null;  // option toggle button
    /**
     * Both fields stay null when the no-argument constructor is used. Any method called before a
     * subclass sets them would dereference null.
     */
    protected JLabel _descripLable = null; // descriptive text

    /************************** CONSTRUCTORS ********************************/

    public OptionPanel()
    { ;}

    /**
     * Creates PromptedOption Panel with the input option text, description.
     *
     * @param text - Option text to be displayed in the Toggle button.
     * @param description - Descriptive content.
     */
    public OptionPanel(String text, String description)
    {
        // Options built with this constructor start enabled.
        this(text, description, true);
    }

    /**
     * Creates the Prompted option panel.
     *
     * @param text - Option text to be displayed in the Toggle button.
     * @param description - Descriptive content.
     * @param isEnabled - a flag indicating whether the option button should
     *                    be enabled.
     */
    public OptionPanel(String text, String description, boolean isEnabled)
    {
        // A radio button is used so that, once added to a ButtonGroup, only one option in the
        // group can be selected.
        this._optionBtn = new JRadioButton();
        _optionBtn.setText(text);
        _optionBtn.setEnabled(isEnabled);
        // Keeps the button aligned with the first line of multi-line option text.
        _optionBtn.setVerticalTextPosition(SwingConstants.TOP);
        // The button and the label must share LEFT_ALIGNMENT. BoxLayout shifts children that have
        // different alignments.
        _optionBtn.setAlignmentX(JComponent.LEFT_ALIGNMENT);

        _descripLable = new JLabel(description);
        _descripLable.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        

        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        add(this._optionBtn);
        add(Box.createVerticalStrut(PREFERRED_VERTICAL_GAP));
        add(this._descripLable);
        // A 6 pixel strut after the description separates it from the next stacked option.
        add(Box.createVerticalStrut(6));
        // This calls the override below, which only affects the button. The panel's own enabled
        // flag and the description label are left unchanged.
        setEnabled(isEnabled);
    }

    /**
     * Return option button's action command.
     *
     * @return option button's action command.
     */
    public String getActionCommand()
    {
        return _optionBtn.getActionCommand();
    }

    /**
     * Set option button's action command.
     *
     * @param command - the action command for this button.
     */
    public void setActionCommand(String command)
    {
        _optionBtn.setActionCommand(command);
    }

    /**
     * Return option button selection status.
     *
     * @return the option's button selection status.
     */
    public boolean isSelected()
    {
        return this._optionBtn.isSelected();
    }

    /**
     * Set the selection status of this option's button.
     *
     * @param isSelected - a flag indicating whether to select the  button or
     *                 not.
     */
    public void setSelected(boolean isSelected)
    {
        _optionBtn.setSelected(isSelected);
    }

    /**
     * Enable or disables the options button.
     *
     * @param isEnabled
     */
    public void setEnabled(boolean isEnabled)
    {
        this._optionBtn.setEnabled(isEnabled);
    }

    /**
     * Add this panel's option button to button group.
     *
     * @param btnGroup
     */
    public void addToButtonGroup(ButtonGroup btnGroup)
    {
        // Once the button is in the group, selecting it deselects the other buttons in that group.
        btnGroup.add(this._optionBtn);
    }

    /**
     * Set action listener on this options button.
     *
     * @param actionListener - action listener to be set.
     */
    public void setActionListener(ActionListener actionListener)
    {
        // Adds a listener rather than replacing one. Calling this twice registers both listeners.
        this._optionBtn.addActionListener(actionListener);
    }
}
