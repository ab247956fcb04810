package com.emc.guitoolkit.listmenu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLink;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.view.IFxOrderableView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * FxListMenuPanel.<br>
 * A selection panel that contains a list of menu items.<br>
 */
public class FxListMenuPanel extends FxPanel {

  /**
   * Set once parseNode finishes, so a linked node is parsed only on the first initialize.
   */
  protected boolean _isNodeParsed = false;
  private String _intro = null;
  private FxLabel _introLabel = null;
  protected List<IFxOrderableView> _listMenuItems = null;
  protected FxXMLLink _xmlLink = null;
  private FxPanel _contentPanel = null;
  private FxScrollPane _scroll = null;
  /**
   * True only when the XML parent is named viewblock, in any case. The content is then added
   * without a scroll pane.
   */
  private boolean _isInViewBlock = false;

  public FxListMenuPanel() {
    super();
    _listMenuItems = new ArrayList<IFxOrderableView>();
  }

  /**
   * Constructor of FxListMenuPanel using the intro text and the FxListMenuItem
   * list
   */
  public FxListMenuPanel(final String intro, final List<IFxOrderableView> listMenuItems) {
    // this() creates the item list; setListMenuItems then throws on a null or empty list.
    this();
    setIntroduction(intro);
    setListMenuItems(listMenuItems);
  }

  /**
   * Constructor of FxListMenuPanel using a domNode within the XML document
   * <p>
   *
   * @param domNode The dom Node.
   * @throws Exception
   */
  public FxListMenuPanel(final Node domNode) throws Exception {
    // This constructor calls super(), not this(), so the item list stays null until parseNode
    // runs, which for a linked node is the first initialize.
    super();
    if (domNode == null) { throw new IllegalArgumentException(
            "FxListMenuPanel constructor: domNode can not be null"); }

    if ((domNode.getParentNode() != null)
            && (domNode.getParentNode().getNodeName()
                    .equalsIgnoreCase("viewblock"))) {
      _isInViewBlock = true;
    } else {
      _isInViewBlock = false;
    }

    // For a linked node, parsing waits for initialize; otherwise it happens here.
    _xmlLink = FxXMLLink.getXMLLink(domNode);
    if (_xmlLink == null) {
      parseNode(domNode);
    }
  }

  /**
   * static method used to get a FxListMenuPanel from its XML node
   */
  public static FxListMenuPanel getListMenuPanel(final Node domNode) throws Exception {
    return FxXMLLoader.getObject(domNode,
            "listmenupanel", FxListMenuPanel.class,
            FxListMenuPanel.class);
  }

  /**
   * Returns an array of FxListMenuItems
   */
  public IFxOrderableView[] getListMenuItems() {
    if (_listMenuItems == null) {
      return new IFxOrderableView[0];
    }
    IFxOrderableView[] menuItemsArray = new IFxOrderableView[_listMenuItems.size()];
    return _listMenuItems.toArray(menuItemsArray);
  }

  /**
   * Sets the introduction text for the list menu panel
   *
   * @param text Introduction text
   */
  public void setIntroduction(final String text) {
    _intro = text;
  }

  /**
   * Returns introduction text
   *
   * @return Introduction text
   */
  public String getIntroduction() {
    return _intro;
  }

  /**
   * Create and validate all UI components of FxListMenuPanel
   */
  @Override
  public void initialize() {
    // Parse errors are logged, not thrown, and the panel is still built from whatever intro and
    // items are present.
    try {
      if (!_isNodeParsed && (_xmlLink != null)) {
        parseNode(_xmlLink.getNode());
      }
    } catch (Exception e) {
      FxCoreLogManager.getCoreLogger(this).exception(e);
    }

    _contentPanel = new FxPanel();
    _contentPanel.setLayout(new BoxLayout(_contentPanel, BoxLayout.Y_AXIS));

    // Creating the label with the introductory text.
    if ((_intro != null) && (_intro.length() > 0)) {
      _introLabel = new FxLabel(_intro);
      _introLabel.setFont(UIManager.getDefaults().getFont(
              "ListMenuIntroLabel.font"));
      _introLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
      _introLabel.setAlignmentY(Component.TOP_ALIGNMENT);
      _contentPanel.add(_introLabel);
      // Leaves an 11-pixel vertical gap between the intro and the first item.
      _contentPanel.add(Box.createRigidArea(new Dimension(0, 11)));
    }
    // Initialize and add each menu item in sort order
    if ((_listMenuItems != null) && (_listMenuItems.size() > 0)) {
      // Sorts the stored list in place, so getListMenuItems returns sorted order afterwards.
      // Collections.sort is stable, so items the comparator ranks equal keep their insertion
      // order.
      Collections.sort(_listMenuItems, new IFxOrderable.FxOrderableComparator());
      for (IFxOrderableView menuItem : _listMenuItems) {
        menuItem.initialize();
        menuItem.setAlignmentX(Component.LEFT_ALIGNMENT);
        menuItem.setAlignmentY(Component.TOP_ALIGNMENT);
        // Items that are not JComponents are still initialized but are never shown.
        if (menuItem instanceof JComponent) {
          _contentPanel.add((JComponent) menuItem);
        }
      }
    }

    // Add a glue component below the menu items
    _contentPanel.add(Box.createVerticalGlue());

    // Adding the content panel to this panel.
    setLayout(new BorderLayout());

    if (!_isInViewBlock) {
      _scroll = new FxScrollPane(_contentPanel);
      // The viewport layout keeps the content as wide as the viewport, so only vertical scrolling
      // is needed.
      _scroll.getViewport().setLayout(new FxListPanelViewportLayout());
      _scroll.getViewport().setOpaque(false);
      _scroll.setHorizontalScrollBarPolicy(
              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      _scroll.setVerticalScrollBarPolicy(
              ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

      add(_scroll, BorderLayout.CENTER);
    } else {
      add(_contentPanel, BorderLayout.CENTER);
    }

  }

  /**
   * Unregister listeners and perform unload logic.
   */
  @Override
  public void unInitialize() {
    // Clears the scroll pane or content panel first; initialize builds both again.
    removeAll();
    // Call uninitialize on each list menu item
    if ((_listMenuItems != null) && (_listMenuItems.size() > 0)) {
      for (int i = 0; i < _listMenuItems.size(); i++) {
        (_listMenuItems.get(i)).unInitialize();
      }
    }
    _contentPanel = null;
    _scroll = null;
  }

  /**
   * Adds an FxListMenuItem item to the list
   *
   * @param item
   */
  public void addListMenuItem(final IFxOrderableView item) throws IllegalArgumentException {
    if (item == null) {
      FxCoreLogManager.getCoreLogger(this).error("FxListMenuItem is null");
      throw new IllegalArgumentException(
              "com.emc.guitoolkit.listmenu.FxListMenuPanel::addListMenuItem "
              + "FxListMenuItem is null");
    }
    // Duplicates are accepted; the order is only settled by the sort in initialize.
    _listMenuItems.add(item);
  }

  /**
   * Sets the FxListMenuItem list
   *
   * @param items List of FxListMenuItems
   */
  public void setListMenuItems(final List<IFxOrderableView> items) {
    // The empty-list check also applies to XML parsing, so a node without any menu items makes
    // parseNode throw.
    if ((items == null) || (items.size() == 0)) {
      FxCoreLogManager.getCoreLogger(this).error("itemsList is null or empty");
      throw new IllegalArgumentException(
              "com.emc.guitoolkit.listmenu.FxListMenuPanel::setListMenuItems: "
              + "itemsList is null or empty");
    }
    // Keep a copy of the given list
    _listMenuItems = new ArrayList<IFxOrderableView>(items);
  }

  /**
   * This method will parse through the DOM node to retrieve the
   * FxListMenuPanel.
   *
   * @param domNode XML The node to parse
   */
  protected boolean parseNode(final Node domNode) throws Exception {

    // The flag is set only after both steps succeed, so a failed parse is tried again on the next
    // initialize.
    if (!_isNodeParsed) {
      // Adding the introduction information
      setIntroduction(domNode);

      // Adding the list of menu items to the panel's list
      setListMenuItems(domNode);

      _isNodeParsed = true;
    }

    return _isNodeParsed;
  }

  /**
   * This method will retrieve the introduction information from the ListMenuPanel node.
   *
   * @param domNode XML Node for the introduction node with ListMenuPanel
   */
  protected void setIntroduction(final Node domNode) throws Exception {
    // A null node leaves the intro as it was. A node without an intro element gives an empty
    // intro, which initialize does not display.
    if (domNode != null) {
      FxResourceDisplayBuilder displayBuilder =
            FxXMLLoader.getObject(
              domNode, "intro", FxResourceDisplayBuilder.class,
              FxResourceDisplayBuilder.class);

      if (displayBuilder != null) {
        _intro = displayBuilder.getLocalizedText();
      } else {
        _intro = "";
      }
    }
  }

  /**
   * This method will retrieve all the FxListMenuItems from the ListMenuPanel node.
   *
   * @param domNode XML node for FxListMenuItems
   */
  protected void setListMenuItems(final Node domNode) throws Exception {

    // Adding the list of menu items to the panel's list
    ArrayList<IFxOrderableView> items = new ArrayList<IFxOrderableView>();
    if (domNode != null) {
      // Collected as large, then small, then plain items. Items the sort ranks equal keep this
      // order.
      List<IFxOrderableView> largeMenuItemList = FxLargeListMenuItem
              .getLargeListMenuItems(domNode);
      Collections.addAll(items, largeMenuItemList
                .toArray(new IFxOrderableView[largeMenuItemList.size()]));
      List<IFxOrderableView> smallMenuItemList = FxSmallListMenuItem
              .getSmallListMenuItems(domNode);
      Collections.addAll(items, smallMenuItemList
                .toArray(new IFxOrderableView[smallMenuItemList.size()]));
      List<IFxOrderableView> menuItemList = FxListMenuItem.getListMenuItems(domNode);
      Collections.addAll(items, menuItemList.toArray(new IFxOrderableView[menuItemList.size()]));
    }
    setListMenuItems(items);
  }
}
