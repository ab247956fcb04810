package com.emc.guitoolkit.menu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxDisplayHandler;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JSeparator;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is a <code>JMenu</code> whose visibility and enabled state are
 * controlled by a display handler, and whose children can be configured
 * from XML.
 *
 * @see IFxDisplayHandler
 */
public class FxMenu
        extends JMenu
        implements IFxOrderable, Cloneable {
    /**
     * Menu id
     */
    private String _strMenuId = null;

    /**
     * Display handler
     */
    private IFxDisplayHandler _displayHandler = null;

    /**
     * Member variable nOrder
     */
    private int _nSortOrder = 0;

    /**
     * Constructs an empty menu.
     * <p/>
     * PLEASE BE AWARE that this menu comes WITHOUT an
     * <code>IFxDisplayHandler</code> instance.
     *
     * @see IFxDisplayHandler
     */
    public FxMenu() {
        // With no display handler, setMenuSource never hides or disables this menu from a mask.
        // Null sources still force it visible and enabled, and children are still updated.
        super();
    }

    /**
     * Composes a FxMenu with the given display handler and menu id.
     *
     * @param displayHandler the display handler.
     * @param menuId         the ID of this menu
     */
    public FxMenu(IFxDisplayHandler displayHandler, String menuId) {
        // No display builder, so text, icon and tooltip stay unset.
        this(null,
                displayHandler,
                menuId);
    }

    /**
     * Construct a FxMenu from a display builder and display handler
     *
     * @param menuBuilder    the menu builder
     * @param displayHandler the display handler.
     */
    public FxMenu(IFxDisplayBuilder menuBuilder, IFxDisplayHandler displayHandler) {
        // No id, so getMenuId returns null.
        this(menuBuilder, displayHandler, null);
    }

    /**
     * Composes the FxMenu with display builder, display handler and
     * menu id
     *
     * @param menuBuilder    the menu builder
     * @param displayHandler the display handler
     * @param menuId         the ID of this menu
     */
    public FxMenu(IFxDisplayBuilder menuBuilder, IFxDisplayHandler displayHandler, String menuId) {
        super();

        _displayHandler = displayHandler;

        _strMenuId = menuId;

        if (menuBuilder != null) {
            //
            //  Setup self
            //
            setText(menuBuilder.getLocalizedText());
            setIcon(menuBuilder.getIcon());
            setToolTipText(menuBuilder.getToolTip());

        }
    }

    /**
     * Creates an instance from a specific DOM xml node.
     *
     * @param node A DOM node with this menu's configuration information.
     * @throws java.lang.Exception
     */
    public FxMenu(Node node) throws Exception {
        // The display builder is null when there is no resource_key attribute, leaving text, icon
        // and tooltip unset. The display handler is never null.
        this(createDisplayBuilder(node),
                createDisplayHandler(node),
                FxXMLLoader.getAttributeValue(node, "Id"));

        //  Set mnemonic
        FxButton.setMnemonic(node, this);

        //
        //  Set the name of the menu (used for testing)
        //
        setName(FxXMLLoader.getAttributeValue(node, "UIDName"));

        //
        //  Add sub menus and/or menu items
        //
        addMenuItems(node);

        //
        //  Set the order
        //
        _nSortOrder = FxXMLLoader.getAttributeValueAsInt(node, "sortorder", 0);

    }

    /**
     * Get collection of child menus from a <i>Menus</i> node.
     *
     * @param node "Menus" node
     * @return List of FxMenus.
     * @throws Exception
     */
    public static List<FxMenu> getMenus(Node node)
            throws Exception {
        List<FxMenu> list = FxXMLLoader.getObjects(
                node,
                "Menu",
                FxMenu.class,
                FxMenu.class
        );

        return list;
    }

    /**
     * Get menu from a <i>Menu</i> tag
     *
     * @param node "Menu" node
     * @return A FxMenu instance
     * @throws java.lang.Exception if an error occurs
     */
    public static FxMenu getMenu(Node node) throws Exception {
        return FxXMLLoader.getObject(
                node,
                "Menu",
                FxMenu.class,
                FxMenu.class
        );
    }

    /**
     * Add submenus, separators or menu items to this menu as configured in
     * the XML configuration. The children are sorted by their sort order
     * before being added.
     *
     * @param node <code>Node</code> which configures this menu
     */
    private void addMenuItems(Node node) {
        // Children are parsed and sorted before any is added. An exception from one child is
        // logged, and the menu then gets none of them.
        if (node != null) {
            try {
                //
                //  Get all the child nodes
                //
                NodeList children = node.getChildNodes();

                // Mixes menus, items and separators. Each must be an IFxOrderable for the sort and
                // a Component for add.
                List list = new ArrayList();

                //
                //  Check for children
                //
                if (children != null) {
                    //
                    //  Loop through child nodes
                    //
                    for (int i = 0; i < children.getLength(); i++) {
                        // Child nodes include text and comment nodes. Their names match no branch,
                        // so they are skipped, as are unknown element names.
                        Node child = children.item(i);

                        if (child != null) {
                            // Element names are compared case-sensitively.
                            if (child.getNodeName().equals("Menu")) {
                                //
                                //  Add menu to list
                                //
                                list.add(FxXMLLoader.createObject(
                                                child,
                                                FxMenu.class,
                                                FxMenu.class));
                            } else if(child.getNodeName().equals("Separator")){
                                //
                                //  Add separator to list
                                //
                                list.add(FxXMLLoader.createObject(
                                                child,
                                                FxSeparator.class,
                                                FxSeparator.class));
                            } else if (child.getNodeName().equals("MenuItem")) {
                                //
                                //  Add menu item to list
                                //
                                list.add(FxXMLLoader.createObject(
                                                child,
                                                FxMenuItem.class,
                                                FxMenuItem.class));
                            } else if (child.getNodeName().equals("CheckBoxMenuItem")) {
                                list.add(FxXMLLoader.createObject(
                                                child,
                                                FxCheckBoxMenuItem.class,
                                                FxCheckBoxMenuItem.class));
                            }
                        }
                    }

                    //
                    //  Sort children using the sort order
                    //
                    Collections.sort(list, new IFxOrderable.FxOrderableComparator());

                    //
                    //  Loop through the list and add them to the menu
                    //
                    for (int i = 0; i < list.size(); i++) {
                        // Collections.sort is stable, so equal sort orders, including the default
                        // 0, keep document order. Example: items with sortorder 2, 0, 1 are added
                        // as 0, 1, 2.
                        add((Component) list.get(i));
                    }
                }

            } catch (Exception e) {
                //
                //  Log an error
                //
                FxCoreLogManager.getCoreLogger(this).exception(e);
            }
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
     * Creates the display builder associated with this node.
     *
     * @param node The relevant configuration xml.
     * @return <code>FxResourceDisplayBuilder</code>
     */
    protected static FxResourceDisplayBuilder createDisplayBuilder(Node node) {
        // Returns null when there is no resource_key. The constructor then skips text, icon and
        // tooltip.
        FxResourceDisplayBuilder resourceBased = null;

        //
        //  Create a display builder only if there is a resource key
        //
        if(FxXMLLoader.getAttributeValue(node, "resource_key") != null)
            resourceBased = new FxResourceDisplayBuilder(node);

        return resourceBased;
    }

    /**
     * Creates the <code>IFxDisplayHandler</code> associated with this
     * node.
     *
     * @param node The DOM node to obtain the relevant information from.
     * @return IFxDisplayHandler The display handler
     */
    protected static IFxDisplayHandler createDisplayHandler(Node node)
            throws Exception {
        IFxDisplayHandler displayHandler = null;

        displayHandler = FxDefaultDisplayHandler.getDisplayHandler(node);

        // Falls back to a default so that menus built from XML always have a display handler.
        if (displayHandler == null)
            displayHandler = new FxDefaultDisplayHandler();

        return displayHandler;
    }

    /**
     * Set the menu sources which may control display characteristics of this
     * menu and its children.
     *
     * @param sourceObjects Array of source objects
     */
    public void setMenuSource(IFxActionSource[] sourceObjects) {

        // Unlike FxMenuItem, null sources reset this menu to visible and enabled rather than
        // leaving it unchanged.
        if (sourceObjects != null) {
            //
            //  Use the source objects to determine visibility
            //
            if (_displayHandler != null) {
                int nDisplayEffect =
                        _displayHandler.getDisplayEffectMask(sourceObjects);

                //  2 = visible, 1 = enabled
                boolean bVisibility = FxDefaultDisplayHandler
                        .hasDisplayEffect(2,
                                nDisplayEffect);
                setVisible(bVisibility);

                boolean bEnabled = FxDefaultDisplayHandler
                        .hasDisplayEffect(1,
                                nDisplayEffect);
                setEnabled(bEnabled);
            }
        } else {
            //
            //  Force it visible and enabled
            //
            setVisible(true);
            setEnabled(true);
        }

        //
        //  If we're not visible or if we're not enabled, then don't bother
        //  going on
        //
        if (!isVisible() || !isEnabled())
            return;

        // Because of the early return, children of a hidden or disabled menu keep their previous
        // state until a later pass reaches them.
        Component[] components = getPopupMenu().getComponents();

        if (components != null) {
            for (int i = 0; i < components.length; i++) {
                //
                //  Get the next component
                //
                Component component = components[i];

                // Only the Fx types are updated. Plain Swing items and separators are left alone.
                if (component instanceof FxMenu)
                    ((FxMenu) component).setMenuSource(sourceObjects);

                else if (component instanceof FxMenuItem)
                    ((FxMenuItem) component).setMenuSource(sourceObjects);
                else if ( component instanceof FxCheckBoxMenuItem)
                    ((FxCheckBoxMenuItem) component).setMenuSource(sourceObjects);
            }

            // Must run after the children are updated, because a separator's visibility depends on
            // the items after it.
            removeExtraSeparators();

        }

    }

    /**
     * Looks at the elements within a menu and hides separators that are
     * not followed by a visible component.
     *
     */
    private void removeExtraSeparators() {
        // Example: [S1, A hidden, B, S2, S3, C]. S1 is hidden as leading, S2 is hidden because S3
        // follows directly, and S3 is shown because visible C follows. Separators handled in the
        // second loop are re-evaluated on every pass, so one hidden earlier reappears once a
        // visible item follows it.
        Component[] components = getPopupMenu().getComponents();

        if (components != null) {
            int i = -1;

            Component lastSeparator = null;

            //
            //  Skip to the first visible component, hiding leading
            //  separators
            //
            while (++i < components.length) {
                //
                //  Get component
                //
                Component component = components[i];

                // Separators before the first visible item are always hidden.
                while (component instanceof JSeparator) {
                    //
                    //  Assume invisible until proven visible
                    //
                    component.setVisible(false);

                    //
                    //  Go to the very next component
                    //
                    if (++i >= components.length)
                        break;

                    component = components[i];
                }

                if (component.isVisible())
                    break;
            }

            //
            //  Now go through and remove any superfluous separators in
            //  between components
            //
            while (i < components.length) {
                Component component = components[i];

                if (component instanceof JSeparator) {

                    // Stopping at the next separator leaves i on it, so the outer loop processes
                    // that separator next. In a run of separators, only the last can stay visible.
                    lastSeparator = component;

                    //
                    //  Initialize to false.  It will be set to
                    //  true if we find a visible component
                    //
                    boolean blnVisible = false;

                    while (++i < components.length) {
                        //
                        //  Get the next component
                        //
                        component = components[i];

                        // Hidden components are skipped. Only a visible non-separator keeps the
                        // separator shown.
                        if (component.isVisible() &&
                                !(component instanceof JSeparator)) {

                            //
                            //  We have found a visible component
                            //
                            blnVisible = true;
                            break;
                        }

                        //
                        //  Check if we found another separator
                        //
                        if (component instanceof JSeparator) {
                            //
                            //  Leave if this is a separator
                            //
                            break;
                        }
                    }

                    //
                    //  Set the component visible based on
                    //  what we found
                    //
                    lastSeparator.setVisible(blnVisible);
                } else
                    i++;
            }
        }
    }

    /**
     * Returns the id of this menu.
     *
     * @return String
     */
    public String getMenuId() {
        // Null unless given. Menus built from XML take the "Id" attribute.
        return _strMenuId;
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
     * Create a clone of this FxMenu.
     *
     * @return A clone of this FxMenu
     */
    public Object clone() {
        Object o = null;

        try {
            // Needs an accessible no-argument constructor in the runtime class. Otherwise the
            // exception is logged and null is returned.
            FxMenu menu = (FxMenu) getClass().newInstance();

            //
            //  Clone the widget
            //
            menu.setName(getName());
            menu.setText(getText());
            // getMnemonic() returns an int, so this resolves to AbstractButton.setMnemonic(int),
            // not the String overload.
            menu.setMnemonic(getMnemonic());
            menu.setToolTipText(getToolTipText());
            menu.setIcon(getIcon());
            //
            //  Set the display handler
            //
            menu._displayHandler = _displayHandler;

            //
            //  Assign sort order and id
            //
            menu._nSortOrder = _nSortOrder;
            // The display handler, sort order and id are shared with the original, not copied.
            menu._strMenuId = _strMenuId;

            //
            //  Add the components
            //
            Component[] c = getMenuComponents();
            // Children are cloned recursively in their current order. Components other than these
            // four types are left out of the clone.
            for (int i = 0; i < c.length; i++) {
                if (c[i] instanceof FxMenu) {
                    //
                    //  Sub menu
                    //
                    menu.add((FxMenu)((FxMenu) c[i]).clone());
                } else if (c[i] instanceof FxMenuItem) {
                    //
                    //  Menu item
                    //
                    menu.add((FxMenuItem)((FxMenuItem) c[i]).clone());
                } else if ( c[i] instanceof FxCheckBoxMenuItem ) {
                  //
                  //  Check Box Menu Item
                  //
                  menu.add((FxCheckBoxMenuItem)((FxCheckBoxMenuItem)c[i]).clone());
                } else if(c[i] instanceof FxSeparator){
                    //
                    //  Separator
                    //
                    menu.add((FxSeparator)((FxSeparator)c[i]).clone());
                }
            }

            //
            //  Set the menu object
            //
            o = (Object) menu;

        } catch (Exception e) {
            //
            //  Log an error
            //
            FxCoreLogManager.getCoreLogger(this).exception(e);
        }

        // Null on failure.
        return o;
    }
}
