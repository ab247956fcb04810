package com.emc.guitoolkit.viewblock;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.view.IFxOrderableView;
import com.emc.guitoolkit.view.IFxView;
import com.emc.services.helpservice.FxHelpComponentAssociator;
import com.emc.services.helpservice.IFxHasHelpSupport;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Contains the buttons displayed in the FxViewBlockTitlePane
 * <P>
 */

public class FxViewBlockButtonPanel extends FxPanel implements IFxHasHelpSupport
{
    /**
     * The button panel keeps two collections. _buttons holds what is laid out, in sort order.
     * _buttonMap holds the eight default buttons by name, and those appear only after
     * addDefaultButtons adds them to _buttons.
     */
    private static final long         serialVersionUID = 1L;

    /** store the parent view. May be null */
    private IFxView                   _containerView   = null;

    /** Array of buttons to be displayed in the ViewBlock */
    private List<IFxOrderableView>      _buttons         = new ArrayList<IFxOrderableView>();

    private HashMap<String, FxButton> _buttonMap       = new HashMap<String, FxButton>();
    private FxResourceBundle          _bundle;
    /**
     * HelpTopic for the buttonpanel
     */
    private String                    _helpTopic       = null;

    /**
     * Constructor
     */
    public FxViewBlockButtonPanel(List<IFxOrderableView> buttons, IFxView container)
    {
        this(buttons, container, "com.emc.guitoolkit.viewblock.resources.titlebar");
    }

    /**
     * Constructor
     * 
     * @param buttons
     *            - list of buttons to be displayed on the viewblocks title 
     * @param container
     *            - parent view, may be null
     * @param bundleName
     *            - name of the resource bundle for the default buttons
     */
    public FxViewBlockButtonPanel(List<IFxOrderableView> buttons, IFxView container, String bundleName)
    {
        _bundle = FxResourceBundle.getBundle(bundleName);

        setOpaque(false);

        _containerView = container;
        if (buttons != null)
        {
            for (int i = 0; i < buttons.size(); i++)
            {
                IFxOrderableView button = buttons.get(i);

                if (button != null)
                {
                    String name = button.getName();
                    // Names not already starting with "FxIB" get "FxIB" plus the container name
                    // prepended. For example, container "Grid" and button "Save" give
                    // "FxIBGridSave". A null button name ends in "null".
                    if (name == null || name.startsWith("FxIB") == false)
                    {
                        String prefix = "FxIB";
                        if (_containerView != null)
                        {
                            if (_containerView.getName() != null)
                            {
                                prefix += _containerView.getName();
                            }
                        }
                        button.setName(prefix + name);
                    }

                    // Null entries in the list are skipped.
                    _buttons.add(button);
                }
            }
        }
        // Only fills _buttonMap. The defaults are not laid out until addDefaultButtons puts them
        // in _buttons.
        _createButton();
    }

    @Override
    public void initialize()
    {
        super.initialize();

        // Clearing and re-adding lets initialize run repeatedly without duplicating children.
        // Sorting first applies any sort order set since construction.
        removeAll();
        Collections.sort(_buttons, new IFxOrderable.FxOrderableComparator());
        setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 1));

        if (_buttons != null)
        {
            // Add to panel
            for (int i = 0; i < _buttons.size(); i++)
            {
                IFxOrderableView button = _buttons.get(i);
                // Every entry must be a Component, or this cast throws ClassCastException.
                add((Component)button);
                button.initialize();
            }
        }
        // Help always exists in _buttonMap, because the constructor creates it, even if it was
        // never added to the panel.
        FxButton helpBtn = this.getButton("Help");
        FxHelpComponentAssociator.associate(this, helpBtn);
    }

    private void _createButton()
    {
        String[] buttonNames = new String[]
        {
                "Refresh", "Filter", "Find", "Tool", "Print", "Export", "Help", "Close"
        };
        for (int i = 0; i < buttonNames.length; i++)
        {
            String buttonName = buttonNames[i];
            String tooltipText = _bundle.getString("FX_" + buttonName.toUpperCase() + "_TOOLTIP");
            ImageIcon icon = _bundle.getIconFromKey("FX_" + buttonName.toUpperCase() + "_ICON");
            ImageIcon selectedIcon = _bundle.getIconFromKey("FX_" + buttonName.toUpperCase() + "_SELECTED_ICON");
            // Without a selected icon in the bundle, the normal icon is used for the selected
            // state too.
            if (selectedIcon == null)
            {
                selectedIcon = icon;
            }
            FxButton button = new FxButton(icon);
            button.setSelectedIcon(selectedIcon);
            button.setDisabledIcon(icon);
            if (tooltipText != null)
            {
                button.setToolTipText(tooltipText);
            }
            // Sort orders are spaced by 100: Refresh 0, Filter 100, and so on up to Close 700. The
            // gaps leave room for custom buttons to sort between defaults, for example 150 between
            // Filter and Find.
            button.setSortOrder(i * 100);
            //prefix button name with parent + FXIB 
            String buttonPrefix = "FxIB";
            if (_containerView != null)
            {
                if (_containerView.getName() != null)
                {
                    buttonPrefix += _containerView.getName();
                }
            }
            // Same naming rule as the constructor, but applied unconditionally, since default
            // names never start with "FxIB".
            button.setName(buttonPrefix + buttonName);

            _buttonMap.put(buttonName, button);
        }
    }

    /**
     * Using action and command from FxViewBlockPane for the newly created default buttons
     * 
     * @param buttonNames
     *            - Names of buttons to create in order
     * @param viewBlockPaneActionListener
     *            - listener added to each of the default buttons
     */
    public void addDefaultButtons(String buttonNames[], ActionListener viewBlockPaneActionListener)
    {
        for (int i = 0; i < buttonNames.length; i++)
        {
            // Each name must be one of the eight defaults, or getting the button returns null and
            // the next line throws. Repeating a name adds the button and its listener twice.
            FxButton button = _buttonMap.get(buttonNames[i]);
            // The command equals the map key, so one listener can tell the defaults apart by
            // action command.
            button.setActionCommand(buttonNames[i]);
            button.addActionListener(viewBlockPaneActionListener);
            _buttons.add(button);
        }
    }

    @Override
    public void unInitialize()
    {
        // Undoes the help association made at the end of initialize.
        FxButton helpBtn = this.getButton("Help");
        FxHelpComponentAssociator.deAssociate(this, helpBtn);
        
        removeAll();

        if (_buttons != null)
        {
            // UnInitialize each button
            for (int i = 0; i < _buttons.size(); i++)
            {
                IFxOrderableView button = _buttons.get(i);
                // Buttons stay in _buttons, so a later initialize adds and initializes the same
                // instances again.
                button.unInitialize();
            }
        }

    }

    /**
     * @param buttonName
     * @return
     */
    public FxButton getButton(String buttonName)
    {
        return _buttonMap.get(buttonName);
    }

    /**
     * Sets the filename location for associated help content.
     * @param helpTopic String
     */
    public void setHelpTopic(String helpTopic)
    {
        _helpTopic = helpTopic;
    }

    /**
     * Gets the help topic for this component's associated help content.
     */
    @Override
    public String getHelpTopic()
    {
        return _helpTopic;
    }

} // end FxViewBlockButtonPanel
