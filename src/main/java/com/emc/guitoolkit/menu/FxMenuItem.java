package com.emc.guitoolkit.menu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import org.w3c.dom.Node;

/**
 * <code>FxMenuItem</code> uses an action handler abstraction as an
 * integral part of its logic.
 *
 * This class can be instantiated using an action and display builder.
 *
 * @see com.emc.guitoolkit.action.IFxActionHandler
 */
public class FxMenuItem
        extends JMenuItem
        implements IFxOrderable, Cloneable {
    /**
     * Action handler associated with this JMenuItem
     */
    private IFxActionHandler _actionHandler = null;

    /**
     * Whether the action listener has been added
     */
    private boolean _bListenerAdded = false;

    /**
     * Array of action sources
     */
    private IFxActionSource[] _sourceObjects = null;

    /**
     * Member variable nOrder
     */
    private int _nSortOrder = 0;

    /**
     * Construct an instance associated with a event handler.
     *
     * @param actionHandler handler for the events that are generated
     */
    public FxMenuItem(IFxActionHandler actionHandler) {
        // No display builder, so text, icon and tooltip stay unset.
        this(actionHandler, (IFxDisplayBuilder) null);

    }

    /**
     * Default
     */
    public FxMenuItem() {
        super();
    }

    /**
     * Composes the menu with an action  handler and display builder.
     *
     * @param actionHandler  the action handler.
     * @param displayBuilder the display builder.
     */
    public FxMenuItem(IFxActionHandler actionHandler,
                      IFxDisplayBuilder displayBuilder) {
        super();

        // A listener is added only for a non-null handler.
        setActionHandler(actionHandler);

        if (displayBuilder != null) {
            setText(displayBuilder.getLocalizedText());
            setIcon(displayBuilder.getIcon());
            setToolTipText(displayBuilder.getToolTip());

        }
    }

    /**
     * Creates the instance bsed on the specified DOM node.
     *
     * @param node The node which represents this component
     *
     * @throws Exception
     */
    public FxMenuItem(Node node) throws Exception {
        // The handler comes from the node, or a default one. The display builder is always built
        // from the node.
        this(createActionHandler(node),
                new FxResourceDisplayBuilder(node));

        //
        //  Set the mnemonic for the menu item
        //
        FxButton.setMnemonic(node, this);

        //
        //  Set the name of the menu (used for testing)
        //
        setName(FxXMLLoader.getAttributeValue(node, "UIDName"));

        //
        //  Set the sort order
        //
        _nSortOrder = FxXMLLoader.getAttributeValueAsInt(node, "sortorder", 0);

    }

    /**
     * Set action handler
     *
     * @param actionHandler FxAction handler
     */
    public void setActionHandler(IFxActionHandler actionHandler) {
        // The single listener added here reads _actionHandler when fired, so it always invokes the
        // current handler.
        _actionHandler = actionHandler;

        //
        //  Make sure we have an action handler
        //
        if (_actionHandler != null && !_bListenerAdded) {
            _bListenerAdded = true;
            //
            //  Add an action listener
            //
            addActionListener(new ActionListener() {
                // The sources are captured on the event thread, so a later setMenuSource does not
                // change what this action receives.
                public void actionPerformed(ActionEvent e) {
                    //
                    //  Get the source objects before going into thread
                    //
                    final IFxActionSource[] sourceObjects = getSourceObjects();
                    final IFxActionHandler actionHandler = _actionHandler;

                    //
                    //  Execute in a thread
                    //
                    FxCoreNamedRunnable runnable =
                            new FxCoreNamedRunnable("FxMenuItem:action") {
                                public void run() {
                                    // sourceObjects is null if setMenuSource was never called.
                                    if (actionHandler != null)
                                        actionHandler.performAction(sourceObjects);
                                }
                            };
                    runnable.execute();
                }
            });
        }
    }

    /**
     * The mnemonic is used to set the underlined hotkey on the button.
     * This is one character/letter, and is an instance of java.lang.String.
     *
     * @param strMnemonic A one character String representing the mneumonic.
     */
    public void setMnemonic(String strMnemonic) {
        // Converted to a key by FxButton.
        FxButton.setMnemonic(strMnemonic, this);
    }

    /**
     * Protected to allow subclasses to override implementation.
     *
     * @param node DOM node
     * @return IFxActionHandler
     * @throws Exception
     */
    protected static IFxActionHandler createActionHandler(Node node)
            throws Exception {
        IFxActionHandler actionHandler = null;

        actionHandler = FxDefaultActionHandler.getActionHandler(node);
        // Falls back to a default so that items built from XML always have a handler.
        if (actionHandler == null)
            actionHandler = new FxDefaultActionHandler();

        return actionHandler;
    }

    /**
     * Get source objects
     *
     * @return Array of source objects
     */
    public IFxActionSource[] getSourceObjects() {
        return _sourceObjects;
    }

    /**
     * Sets the menu source for this menu item, using the action handler
     * associated with this menu item, to adjust any display effects.
     *
     * @param actionSources Array of action sources.
     */
    public void setMenuSource(IFxActionSource[] actionSources) {
        //
        //  Set the source
        //
        _sourceObjects = actionSources;

        //
        //  Adjust display effects using action handler
        //
        if (_sourceObjects != null) {
            // With null sources or no handler, visibility and enabled state are left unchanged,
            // unlike FxMenu, which forces both on. The sources are still stored.
            if (_actionHandler != null) {
                int nDisplayEffect = _actionHandler.getDisplayEffectMask(actionSources);

                //  2 = visible, 1 = enabled
                boolean bVisible = FxDefaultDisplayHandler
                        .hasDisplayEffect(2,
                                nDisplayEffect);
                setVisible(bVisible);

                boolean bEnabled = FxDefaultDisplayHandler
                        .hasDisplayEffect(1,
                                nDisplayEffect);
                setEnabled(bEnabled);

            }
        }
    }

    /**
     * Set the sort order
     *
     * @param nOrder Explicit user order of widget
     */
    public void setSortOrder(int nOrder) {
        _nSortOrder = nOrder;
    }

    /**
     * Returns the sort order
     *
     * @return int
     */
    public int getSortOrder() {
        // Read by IFxOrderable.FxOrderableComparator when FxMenu orders its children. It defaults
        // to 0.
        return _nSortOrder;
    }

    /**
     * Create a clone of this FxMenuItem.  The action handler is the
     * same as the original instance.
     *
     * @return A clone of this FxMenuItem
     */
    public Object clone() {
        FxMenuItem menuItem = null;

        try {
            // Needs an accessible no-argument constructor in the runtime class. That constructor
            // adds no listener, so setActionHandler below adds exactly one.
            menuItem = (FxMenuItem) getClass().newInstance();

            //
            //  Clone the widget
            //
            menuItem.setName(getName());
            menuItem.setText(getText());
            // getMnemonic() returns an int, so this resolves to AbstractButton.setMnemonic(int),
            // not the String overload.
            menuItem.setMnemonic(getMnemonic());
            menuItem.setToolTipText(getToolTipText());
            menuItem.setIcon(getIcon());
            //
            //  Clone the additional details
            //
            menuItem.setActionHandler(_actionHandler);

            //
            //  Assign sort order
            //
            menuItem._nSortOrder = _nSortOrder;

        } catch (Exception e) {
            //
            //  Log an error
            //
            FxCoreLogManager.getCoreLogger(this).exception(e);
            menuItem = null;
        }

        // Null on failure. Menu sources are not copied, so the clone starts with none.
        return menuItem;
    }
}
