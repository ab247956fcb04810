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

import javax.swing.JCheckBoxMenuItem;

import org.w3c.dom.Node;

/**
 * <code>FxCheckBoxMenuItem</code> is much the same thing as FxMenuItem, with one
 * major difference: its selected state is also driven by the display effect
 * mask of its action handler.
 *
 * @see com.emc.guitoolkit.action.IFxActionHandler
 */
public class FxCheckBoxMenuItem
        extends JCheckBoxMenuItem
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
     * Read by IFxOrderable.FxOrderableComparator when FxMenu orders its children. It defaults to
     * 0.
     */
    private int _nSortOrder = 0;

    public FxCheckBoxMenuItem() {
        super();
    }

    /**
     * Create a MenuItem with an action handler.
     *
     * @param actionHandler instance of
     *                      <code>IFxActionHandler</code>.
     */
    public FxCheckBoxMenuItem(IFxActionHandler actionHandler) {
        // No display builder, so text, icon and tooltip stay unset.
        this(actionHandler, (IFxDisplayBuilder) null);

    }

    /**
     * Constructs an instance with action handler and display builder.
     *
     * @param actionHandler  The <code>IFxActionHandler</code>.
     * @param displayBuilder A display builder.
     */
    public FxCheckBoxMenuItem(IFxActionHandler actionHandler, IFxDisplayBuilder displayBuilder) {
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
     * Set action handler
     *
     * @param actionHandler The <code>IFxActionHandler</code>.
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
                            new FxCoreNamedRunnable("FxCheckBoxMenuItem:action") {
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
     * Construct an instance with a DOM xml node containing an action handler
     * and display builder.
     *
     * @param node The node which represents this component
     * @throws Exception
     */
    public FxCheckBoxMenuItem(Node node) throws Exception {
        // The handler comes from the node, or a default one. The display builder is always built
        // from the node.
        this(createActionHandler(node),
                new FxResourceDisplayBuilder(node));

        // Applied after the constructor has set the text.
        FxButton.setMnemonic(node, this);

        //
        //  Set a Name so that we can use it for testing
        //
        setName(FxXMLLoader.getAttributeValue(node, "UIDName"));

        //
        //  Set the selected value
        //
        boolean bSelected = FxXMLLoader.getAttributeValueAsBoolean(node, "selected", false);
        // The XML "selected" value holds only until setMenuSource is called with non-null sources,
        // which overwrites it from the mask.
        setSelected(bSelected);

        //
        //  Get the sort order
        //
        _nSortOrder = FxXMLLoader.getAttributeValueAsInt(node, "sortorder", 0);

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
     * Protected to allow subclasses to override implementation.  The
     * default implementation of this method is to create an instance of
     * <code>FxDefaultActionHandler</code>.
     *
     * @param node DOM xml node
     * @return The <code>IFxActionHandler</code> for this component.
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
            // With null sources or no handler, visibility, enabled state and selection are left
            // unchanged. The sources are still stored.
            if (_actionHandler != null) {
                int nDisplayEffect = _actionHandler.getDisplayEffectMask(actionSources);

                //  2 = visible, 1 = enabled, 3 = checked
                boolean bVisible = FxDefaultDisplayHandler
                        .hasDisplayEffect(2,
                                nDisplayEffect);
                setVisible(bVisible);

                boolean bEnabled = FxDefaultDisplayHandler
                        .hasDisplayEffect(1,
                                nDisplayEffect);
                setEnabled(bEnabled);

                boolean bChecked = FxDefaultDisplayHandler
                        .hasDisplayEffect(3,
                                nDisplayEffect);
                // Replaces any user toggle or XML "selected" value on every call with non-null
                // sources.
                setSelected(bChecked);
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
     * used for sorting artifacts among each other.
     * This order is arbitrarily assigned by the developer to guarantee
     * a definitive order of the artifact. For example, in a menu,
     * order is a decent way to list menu items, instead of just in order
     * of creation.
     *
     * @return int
     */
    public int getSortOrder() {
        return _nSortOrder;
    }

    /**
     * Create a clone of this FxCheckBoxMenuItem.
     *
     * @return A clone of this FxCheckBoxMenuItem
     */
    public Object clone() {
        Object o = null;

        try {
            // Needs an accessible no-argument constructor in the runtime class. Otherwise the
            // exception is logged and null is returned.
            FxCheckBoxMenuItem cbmi = (FxCheckBoxMenuItem) getClass().newInstance();

            //
            //  Clone the widget
            //
            cbmi.setName(getName());
            cbmi.setText(getText());
            // getMnemonic() returns an int, so this resolves to AbstractButton.setMnemonic(int),
            // not the String overload.
            cbmi.setMnemonic(getMnemonic());
            cbmi.setToolTipText(getToolTipText());
            cbmi.setIcon(getIcon());
            //
            //  Clone the action handler
            //
            cbmi.setActionHandler(_actionHandler);

            //
            //  Set the state
            //
            cbmi.setSelected(getState());

            //
            //  Set the orders
            //
            cbmi._nSortOrder = _nSortOrder;

            //
            //  Set the menu item object
            //
            o = (Object) cbmi;

        } catch (Exception e) {
            //
            //  Log an error
            //
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }

        // Null on failure. Menu sources are not copied, so the clone starts with none.
        return o;
    }
}
