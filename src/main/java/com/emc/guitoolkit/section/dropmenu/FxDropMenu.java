/*
 * Builds a popup menu listing the sub-sections of one section's navigation view and shows it next
 * to a section button. When the section has an FxSectionMenu, that menu is placed beside the items
 * in a split pane. The constructor fills _menuPanel once and creates a one-shot hide timer. Each
 * showPopup closes any open popup and wraps the same panel in a new popup. It then attaches a
 * mouse listener to the whole popup tree, so leaving the popup starts the timer and re-entering
 * stops it. Item actions are wrapped so the popup hides before the real handler runs.
 */
package com.emc.guitoolkit.section.dropmenu;

import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.FxRuntimePropertiesService;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxSplitPane;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.section.FxAbstractNavigationPanel;
import com.emc.guitoolkit.section.FxNavigationActionHandler;
import com.emc.guitoolkit.section.FxSectionButton;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.guitoolkit.view.IFxView;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.jidesoft.popup.JidePopup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.IllegalComponentStateException;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * The drop down menu of a section button in the navigation panel.
 */
public class FxDropMenu {
  /**
   * Built once in the constructor and reused by every popup; holds the items in sorted order
   * followed by one glue component.
   */
  private FxPanel _menuPanel = new FxPanel();
  /**
   * Recreated on every showPopup and null before the first one, which is why validate checks it.
   */
  private FxPanel _mainPanel = null;
  private FxSectionMenu _sectionMenu = null;
  /**
   * Non-null only while a popup is open; hidePopup sets it back to null.
   */
  private FxPopup _popup = null;
  private IFxSection _section = null;
  private Timer _timer = null;
  /**
   * Replaced on each showPopup; hidePopup must remove this exact instance, so it runs before the
   * field is overwritten.
   */
  private MouseAdapter _mouseAdapter;

  /**
   * Passed as the fallback to getRuntimeProperty, so it applies only when the runtime property
   * gives no value of its own.
   */
  private static int DEFAULT_POPUP_HIDE_DELAY_MILLIS = 500;
  private Color _backgroundColor = null;

  public FxDropMenu(IFxSection section) {
    // UIDefaults.getColor returns null when the key is missing or not a Color, and that null is
    // later passed to setBackground.
    _backgroundColor = UIManager.getDefaults().getColor("DropMenu.Background.Color");
    _section = section;
    _menuPanel.setName("FxDropMenuPanel");

    // Only an FxSectionMenu is kept; any other section menu is ignored, and the popup then shows
    // the items alone.
    if (_section.getSectionMenu() != null && _section.getSectionMenu() instanceof FxSectionMenu) {
      _sectionMenu = (FxSectionMenu)_section.getSectionMenu();
    }

    _menuPanel.setLayout(new BoxLayout(_menuPanel, BoxLayout.Y_AXIS));
    // The layout must be set before items are added so they stack vertically.
    applyMenuItems();

    FxRuntimePropertiesService svc = (FxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
    int baseDelay = svc.getRuntimeProperty("popupHideDelayMillis", DEFAULT_POPUP_HIDE_DELAY_MILLIS);

    _timer = new Timer(baseDelay, new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        hidePopup();
      }
    });
    // With repeats off, each start fires hidePopup at most once.
    _timer.setRepeats(false);
  }

  /**
   * Fill the drop menu with menu items for each sub section
   *
   */
  protected void applyMenuItems() {
    if (_section != null) {
      IFxView view = _section.getSectionHandler().getView();

      // Only a view that is an FxAbstractNavigationPanel supplies items; for any other view the
      // panel gets only the trailing glue.
      if (view instanceof FxAbstractNavigationPanel) {
        FxAbstractNavigationPanel navigationView = (FxAbstractNavigationPanel)view;
        IFxSection[] sections = navigationView.getSections();

        if (sections != null) {
          // The comparator fixes the top-to-bottom order of the items.
          Arrays.sort(sections, new IFxOrderable.FxOrderableComparator());

          for (int i = 0; i < sections.length; i++) {
            IFxSection section = sections[i];
            // Selection uses identity, so only the very object returned by getCurrentSection is
            // marked selected.
            addMenuItem(section, navigationView.getCurrentSection() == section);
          }
        }
      }

      _menuPanel.add(Box.createGlue());
    }
  }

  /**
   * Add a menu item for the specified section
   * @param section the section for which a menu item is added
   * @param isSelected whether the section is the current section
   *
   */
  protected void addMenuItem(IFxSection section, boolean isSelected) {
    if (section != null) {
      // The mask is computed for a one-element array holding just this section.
      int displayEffectMask = section.getSectionHandler().getDisplayEffectMask(new IFxSection[]{section});

      // An item is added only when the mask has display effect 2. Lacking effect 1 leaves the item
      // shown but disabled.
      if (FxDefaultViewHandler.hasDisplayEffect(2, displayEffectMask)) {
        FxDropMenuItem menuItem = new FxDropMenuItem(section, isSelected, this);
        menuItem.setAlignmentX(Component.LEFT_ALIGNMENT);

        if (!FxDefaultViewHandler.hasDisplayEffect(1, displayEffectMask)) {
          menuItem.setEnabled(false);
        }

        _menuPanel.add(menuItem);

        int itemMask = displayEffectMask;
        IFxActionHandler actionHandler = section.getSectionActionHandler();

        // A section with no action handler, or with a plain FxNavigationActionHandler, gets an
        // internal handler that reports the captured mask and navigates by key path.
        if (actionHandler == null || (actionHandler instanceof FxNavigationActionHandler)) {
          actionHandler = new InternalNavigationActionHandler(section, itemMask);
        }

        // The wrapper hides the popup before running the chosen handler.
        menuItem.setActionHandler(new ActionHandlerWrapper(actionHandler));
      }
    }
  }

  /**
   * Hide the drop down menu
   */
  public void hidePopup() {
    if (_popup != null) {
      // Listeners are removed while the popup's component tree is still intact, so every component
      // that got the adapter loses it.
      recursivelyRemoveMouseListener(_popup, _mouseAdapter);
      // FxPopup's override also uninitializes every item and the section menu.
      _popup.hidePopupImmediately(true);
      _popup = null;
    }
  }

  /**
   * Get the number of menu items
   * @return the item number
   */
  public int getMenuItemCount() {
    // The count includes the trailing glue, so three items give 4.
    return _menuPanel.getComponentCount();
  }

  /**
   * Get menu item by index
   * @param index the index of the menu item in the menu
   * @return the menu item
   */
  public FxDropMenuItem getMenuItem(int index) {
    FxDropMenuItem menuItem = null;

    // An index past the end returns null. So does the glue's index, because it is not an
    // FxDropMenuItem.
    if (index + 1 > _menuPanel.getComponentCount()) {
      menuItem = null;
    } else {
      Component cp = _menuPanel.getComponent(index);
      if (cp instanceof FxDropMenuItem) {
        menuItem = (FxDropMenuItem) cp;
      }
    }
    return menuItem;
  }

  /**
   * Get menu item by title
   * @param title
   *            the title of the menu item
   * @return the menu item
   */
  public FxDropMenuItem getMenuItem(String title) {
    if (null == title) {
      return null;
    }

    int count = _menuPanel.getComponentCount();
    for (int i = 0; i < count; i++) {
      Component cp = _menuPanel.getComponent(i);
      if (cp instanceof FxDropMenuItem) {
        FxDropMenuItem menuItem = (FxDropMenuItem) cp;
        String menuItemTitle = menuItem.getTitle();
        // Titles match case-insensitively; the first match wins and items with a null title are
        // skipped.
        if (null != menuItemTitle && 0 == menuItemTitle.compareToIgnoreCase(title)) {
          return menuItem;
        }
      }
    }
    return null;
  }

  /**
   * Show the drop down menu
   *
   * @param x the X location of the drop down menu
   * @param y the Y location of the drop down menu
   * @param owner the section button to which the drop menu belongs
   */
  public void showPopup(int x, int y, JComponent owner) {
     // Closing any open popup first keeps at most one popup per menu and detaches the old
     // listener.
     hidePopup();
    _popup = new FxPopup();
    int count = _menuPanel.getComponentCount();
    // Items are initialized on every show, which pairs with the unInitialize calls in
    // FxPopup.hidePopupImmediately.
    for (int i = 0; i < count; i++) {
      Component com = _menuPanel.getComponent(i);
      if (com instanceof FxDropMenuItem) {
        ((FxDropMenuItem) com).initialize();
      }
    }

    _mainPanel = new FxPanel(new BorderLayout(0, 0));

   if (_sectionMenu != null) {
      // Items go on the left and the section menu on the right. Proportional layout is then turned
      // off and the divider size set to zero.
      FxSplitPane splitPane = new FxSplitPane(new IFxView[] {_menuPanel, _sectionMenu},
          new double[] {0.5}) {
        // The empty override leaves the split pane without its default border.
        public void setDefaultBorder() {
        }
      };
      splitPane.setHideDivider(true);
      splitPane.setShowGripper(false);
      splitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
      splitPane.initialize();
      splitPane.setProportionalLayout(false);
      splitPane.setDividerSize(0);
      _mainPanel.add(splitPane);
    } else {
      _mainPanel.add(_menuPanel);
    }

    _popup.add(_mainPanel);
    _popup.setMovable(false);
    _popup.setResizable(false);
    _popup.setAttachable(false);
    _popup.setBackground(_backgroundColor);

    _mouseAdapter = new MouseAdapter() {
      @Override
      public void mouseExited(MouseEvent evt) {
        Shape bds = getPopupBounds();
        // mouseExited also fires when the pointer moves from one child to another. Converting the
        // point into popup coordinates starts the timer only when the pointer is really outside.
        // For example, moving from an item onto the surrounding panel stays inside the bounds and
        // starts nothing.
        if (!bds.contains(SwingUtilities.convertPoint(evt.getComponent(), evt.getPoint(), _popup))) {
          startHidePopupTimer();
        }
      }

      @Override
      public void mouseEntered(MouseEvent e) {
        // Entering any component of the popup cancels a pending hide.
        stopHidePopupTimer();
      }
    };
    // Swing delivers mouse events to the innermost component that has mouse listeners, so every
    // component needs the adapter.
    recursivelyAddMouseListener(_popup, _mouseAdapter);
    _popup.showPopup(x, y, owner);
    _mainPanel.beginFade();
  }

  /**
   * The bounds are local, starting at 0,0 with the popup's size, which matches the point converted
   * into popup coordinates; null when no popup is open.
   */
  public Shape getPopupBounds() {
    Shape result = null;
    if (_popup == null) {
      result = null;
    } else {
      result = SwingUtilities.getLocalBounds(_popup);
    }
    return result;
  }

  /**
   * Containers get the listener and are then walked into; the else branch only reaches components
   * that are not Containers.
   */
  private void recursivelyAddMouseListener(Container container, MouseListener listener) {
       container.addMouseListener(listener);
       List<Component> children = Arrays.asList(container.getComponents());
       for (Component child : children) {
          if (child instanceof Container) {
             recursivelyAddMouseListener((Container)child, listener);
          }
          else {
             child.addMouseListener(listener);
          }
       }
    }

    private void recursivelyRemoveMouseListener(Container container, MouseListener listener) {
       container.removeMouseListener(listener);
       List<Component> children = Arrays.asList(container.getComponents());
       for (Component child : children) {
          if (child instanceof Container) {
             recursivelyRemoveMouseListener((Container)child, listener);
          }
          else {
             child.removeMouseListener(listener);
          }
       }
    }

  /**
   * Start the timer that handles the drop menu disappearing after the mouse leaves the popup region
   *
   */
  public void startHidePopupTimer() {
    // After the configured delay hidePopup runs, unless stopHidePopupTimer is called first.
    _timer.start();
  }

  /**
   * Stop the timer that handles the drop menu disappearing if the mouse returns into the popup again before the delay passes
   *
   */
  public void stopHidePopupTimer() {
    _timer.stop();
  }

  public String getSectionKey() {
    return _section.getKey();
  }

  /**
   * Validate the drop down menu for updates
   */
  public void validate(){
    _menuPanel.revalidate();
    if (_sectionMenu != null && _mainPanel != null) {
      _sectionMenu.revalidate();
      _mainPanel.revalidate();
    }
    if (_popup != null) {
      _popup.revalidate();
    }
  }

  public class FxPopup extends JidePopup {
    public FxPopup() {
      setPopupType(0);
    }

    public void hidePopupImmediately(boolean releaseResource) {
      // The superclass hides the window first, then items and section menu are uninitialized so
      // the next show can initialize them again.
      super.hidePopupImmediately(releaseResource);
      int count = _menuPanel.getComponentCount();
      for (int i = 0; i < count; i++) {
        Component com = _menuPanel.getComponent(i);
        if (com instanceof FxDropMenuItem) {
          ((FxDropMenuItem) com).unInitialize();
        }
      }

      if (_sectionMenu != null) {
        _sectionMenu.unInitialize();
      }
    }

    protected void internalShowPopup(int x, int y, Component owner) {
      // When no owner is given, the popup's own owner is used for placement.
      _actualOwner = owner == null ? getOwner() : owner;
      FxSectionButton sectionButton = null;
      // Only a section button gets the right-edge adjustment below.
      if (owner != null && owner instanceof FxSectionButton) {
        sectionButton = (FxSectionButton)owner;
      }

      if (_actualOwner != null) {
        try {
          _actualOwnerLocation = _actualOwner.getLocationOnScreen();
        } catch (IllegalComponentStateException e) {
          return;
        }

      }

      // The window is created first so that _popup.getWidth gives the real width; _popup is this
      // instance, assigned in showPopup before showPopup is called on it.
      createWindow(_actualOwner, x, y);

      IFxApplicationRoot root = FxServiceFactory.getApplicationRoot();

      if (root instanceof IFxSwingRoot && sectionButton != null) {
        Container contentPane = ((IFxSwingRoot) root).getContentPane();
        int contentPaneRightEdge = contentPane.getLocationOnScreen().x + contentPane.getWidth();
        int popupWidth = _popup.getWidth();

        // if popup would hang off the edge of the content pane, align its right edge with the section button instead
        if (x + popupWidth > contentPaneRightEdge) {
          int newX = x + sectionButton.getWidth() - popupWidth;

          // If the shifted position would fall at or left of the pane's left edge, the window
          // keeps its first position.
          if (newX > contentPane.getLocationOnScreen().x) {
            createWindow(_actualOwner, newX, y);
          }
        }
      }

      showPopupImmediately();
    }
  }

  private class ActionHandlerWrapper extends FxDefaultActionHandler {
    private IFxActionHandler _innerHandler;

    public ActionHandlerWrapper(IFxActionHandler innerHandler) {
      _innerHandler = innerHandler;
    }

    /**
     * The mask comes straight from the wrapped handler.
     */
    public int getDisplayEffectMask(IFxActionSource[] actionSources) {
      return _innerHandler.getDisplayEffectMask(actionSources);
    }

    public void performAction(IFxActionSource[] actionSources) {
      // Hiding first closes the menu even when there is no inner handler to run.
      hidePopup();

      // only invoke inner handler if one is set
      if (_innerHandler != null) {
        _innerHandler.performAction(actionSources);
      }
    }
  }

  private class InternalNavigationActionHandler extends FxDefaultActionHandler {
    private IFxSection section;
    private int displayEffectMask;

    public InternalNavigationActionHandler(IFxSection section, int displayEffectMask) {
      this.section = section;
      this.displayEffectMask = displayEffectMask;
    }

    public int getDisplayEffectMask(IFxActionSource[] actionSources) {
      return displayEffectMask;
    }

    public void performAction(IFxActionSource[] actionSources) {
      // _section is the outer section and section is the sub-section, so the scope moves to the
      // two-key path parent then child.
      FxNavigationInformation.moveCurrentScope(new Object[] {_section.getKey(), section.getKey()});
    }
  }
}
