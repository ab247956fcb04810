/*
 * Wraps a split button whose main part runs an action handler and whose dropdown shows either
 * items taken from an XML-defined menu or a popup built on demand by the menu service.
 * Constructors only gather configuration. The XML constructor reads sort order, menu key, name,
 * mnemonic, menu and drop-down mode. Listeners are attached by initialize and removed by
 * unInitialize, so configuration must come first. Both listeners read the source objects when they
 * fire, but the display mask is computed once from the sources present at initialize, so
 * setSourceObjects should precede initialize.
 */
package com.emc.guitoolkit.component;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.guitoolkit.menu.FxMenuItem;
import com.emc.guitoolkit.menu.FxSeparator;
import com.emc.services.menumanager.IFxMenuService;
import com.jidesoft.swing.JideSplitButton;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.w3c.dom.Node;

/**
 * A wrapper class for JideSplitButton
 */
@SuppressWarnings("serial")
public class FxSplitButton extends JideSplitButton implements IFxOrderableActionView {
    /**
     * Handler run on a click of the main part; when null at initialize, the button is forced
     * visible and enabled instead.
     */
    private IFxActionHandler    _actionHandler      = null;
    private IFxActionSource[]   _sourceObjects      = null;

    /**
     * Ordering value exposed through getSortOrder, 0 unless set by the XML "sortorder" attribute
     * or setSortOrder.
     */
    private int                 _nSortOrder         = 0;

    private ActionListener      _handlerListener    = null;
    private MenuListener        _menuListener       = null;
    /**
     * When non-null at initialize, the dropdown is filled by the menu service under this key each
     * time it opens.
     */
    private String              _strMenuKey         = null;
    /**
     * Menu read from the XML node; its popup items are added to this button's dropdown in
     * initialize.
     */
    private FxMenu              _menu               = null;

    public FxSplitButton() {
        super();
    }

    public FxSplitButton(Icon siconDefault) {
        super(siconDefault);
    }

    /**
     * The handler is only stored here; it takes effect when initialize attaches the action
     * listener.
     */
    public FxSplitButton(Node xmlNode) throws Exception {
        this(new FxResourceDisplayBuilder(xmlNode));
        IFxActionHandler handler = FxDefaultActionHandler.getActionHandler(xmlNode);
        _nSortOrder = FxXMLLoader.getAttributeValueAsInt(xmlNode, "sortorder", 0);
        _strMenuKey = FxXMLLoader.getAttributeValue(xmlNode, "menukey");
        setName(FxXMLLoader.getAttributeValue(xmlNode, "UIDName"));

        setActionHandler(handler);

        FxButton.setMnemonic(xmlNode, this);

        _menu = createMenu(xmlNode);

        // Without the attribute this defaults to false.
        setAlwaysDropdown(FxXMLLoader.getAttributeValueAsBoolean(xmlNode, "always_drop", false));

        setBorder(BorderFactory.createEmptyBorder());

    }

    public FxSplitButton(FxActionInformation actionInformation) {
        this((IFxDisplayable)actionInformation);
        if (actionInformation != null)
            setActionHandler(actionInformation.getActionHandler());
    }

    public FxSplitButton(IFxDisplayable displayable) {
        this(displayable, -1);
    }

    /**
     * A null displayable is rejected with IllegalArgumentException before any display properties
     * are applied.
     */
    public FxSplitButton(IFxDisplayable displayable, long lMask) {
        if (displayable == null) {
            throw new IllegalArgumentException();
        }

        FxButton.applyDisplayableObject(this, displayable, lMask);
    }

    public FxSplitButton(String stext) {
        super(stext);
    }

    public FxSplitButton(Action saction) {
        super(saction);
    }

    public FxSplitButton(String stext, Icon siconDefault) {
        super(stext, siconDefault);
    }

    public IFxActionHandler getActionHandler() {
        return _actionHandler;
    }

    /**
     * Returns null for a null node; otherwise delegates to FxMenu.getMenu.
     */
    private FxMenu createMenu(Node xmlNode) throws Exception {
        FxMenu menu = null;

        if (xmlNode != null) {
            menu = FxMenu.getMenu(xmlNode);
        }

        return menu;
    }

    public FxMenu getMenu() {
        return _menu;
    }

    public void setMnemonic(String mnemonic) {
        FxButton.setMnemonic(mnemonic, this);
    }

    @Override
    public void initialize() {
        // Only FxMenuItem, FxSeparator and FxMenu children are added; any other popup component is
        // skipped.
        if (_menu != null) {
            Component[] comps = _menu.getPopupMenu().getComponents();
            for (int i = 0; i < comps.length; i++) {
                Component comp = comps[i];
                if (comp instanceof FxMenuItem) {
                    add((FxMenuItem)comp);
                } else if (comp instanceof FxSeparator) {
                    add((FxSeparator)comp);
                } else if (comp instanceof FxMenu) {
                    add((FxMenu)comp);
                }
            }
        }

        if (_strMenuKey != null) {
            _menuListener = new MenuListener() {
                @Override
                public void menuSelected(MenuEvent paramMenuEvent) {
                    IFxMenuService menuService = (IFxMenuService)FxServiceFactory
                            .getService("MenuService");

                    // The popup is placed just below the button, at its x and at y plus its
                    // height, in the parent's coordinates. A single action source carries the menu
                    // key and the source objects read at selection time, and the parent must be a
                    // JComponent for the cast to succeed.
                    menuService.handlePopUp(getX(), getY() + getHeight(),
                            new IFxActionSource[] { new IFxExtendedActionSource() {
                                @Override
                                public String getKey() {
                                    return _strMenuKey;
                                }

                                @Override
                                public Object getActionObject() {
                                    return getSourceObjects();
                                }
                            } }, (JComponent)getParent());
                }

                @Override
                public void menuDeselected(MenuEvent paramMenuEvent) {
                }

                @Override
                public void menuCanceled(MenuEvent paramMenuEvent) {
                }
            };

            addMenuListener(_menuListener);
        }

        // The listener reads getSourceObjects on each click, so sources set after initialize still
        // reach performAction.
        if (_actionHandler != null) {
            _handlerListener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    _actionHandler.performAction(getSourceObjects());
                }
            };

            addActionListener(_handlerListener);
            // Evaluated once here; later changes to the source objects do not recompute visibility
            // or enablement.
            applyDisplayMask(_actionHandler.getDisplayEffectMask(getSourceObjects()));
        } else {
            _actionHandler = null;
            this.setVisible(true);
            this.setEnabled(true);
        }
    }

    /**
     * Listeners are detached but the fields keep their values, so a later initialize creates and
     * adds fresh listeners.
     */
    @Override
    public void unInitialize() {
        if (_handlerListener != null) {
            removeActionListener(_handlerListener);
        }

        if (_menuListener != null) {
            removeMenuListener(_menuListener);
        }
    }

    public void setActionHandler(IFxActionHandler actionHandler) {
        _actionHandler = actionHandler;
    }

    /**
     * Both properties are set on every call, so a mask lacking a bit hides or disables the button
     * rather than leaving it unchanged.
     */
    public void applyDisplayMask(int lDisplayMask) {
        // bit 2 controls visibility, bit 1 controls enablement
        this.setVisible(FxDefaultDisplayHandler.hasDisplayEffect(2, lDisplayMask));
        this.setEnabled(FxDefaultDisplayHandler.hasDisplayEffect(1, lDisplayMask));
    }

    @Override
    public String toString() {
        return getText();
    }

    public void setSourceObjects(IFxActionSource[] sourceObj) {
        _sourceObjects = sourceObj;

        // The same sources are passed to the XML menu so its items act on what the button acts on.
        if (_menu != null) {
            _menu.setMenuSource(sourceObj);
        }
    }

    public IFxActionSource[] getSourceObjects() {
        return _sourceObjects;
    }

    /**
     * Defaults to 0 when never configured.
     */
    public int getSortOrder() {
        return _nSortOrder;
    }

    public void setMenuKey(String menuKey) {
        _strMenuKey = menuKey;
    }

    public void setSortOrder(int nSortOrder) {
        _nSortOrder = nSortOrder;
    }
}
