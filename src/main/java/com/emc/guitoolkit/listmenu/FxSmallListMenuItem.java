package com.emc.guitoolkit.listmenu;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.view.IFxOrderableView;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * FxSmallListMenuItem.<br>
 * A list menu item that shows an icon and an underlined title.<br>
 */
public class FxSmallListMenuItem extends FxListMenuItem {
  private Font _font = null;

  public FxSmallListMenuItem() {
    super();
  }

  /**
   * Constructor of FxSmallListMenuItem using DOM node in XML
   * <p>
   *
   * @param domNode The dom Node.
   * @throws Exception
   */
  public FxSmallListMenuItem(final Node domNode) throws Exception {
    super(domNode);
  }

  /**
   * Create and validate all UI components of FxSmallListMenuItem
   */
  @Override
  public void initialize() {
    // The font must be registered under this key before initialize, because it is derived below.
    _font = UIManager.getDefaults().getFont("SmallListMenuItem.font");

    // Leaves a 7-pixel gap below each item.
    setBorder(BorderFactory.createEmptyBorder(0, 0, 7, 0));
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

    // Initialize the content
    _iconLabel.setAlignmentX(LEFT_ALIGNMENT);
    _iconLabel.setAlignmentY(CENTER_ALIGNMENT);
    // BoxLayout on the X axis places the icon first and the title after it.
    add(_iconLabel);

    // Empty border to space the title from the icon
    _titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 7, 0, 0));

    // Adds underlining to the base font's attributes.
    Map attrs = new HashMap();
    attrs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
    Font font = _font.deriveFont(attrs);
    _titleLabel.setFont(font);

    _titleLabel.setText(getTitle());
    _titleLabel.setAlignmentX(LEFT_ALIGNMENT);
    _titleLabel.setAlignmentY(CENTER_ALIGNMENT);
    _titleLabel.setForeground(Color.blue);
    add(_titleLabel);

    // Runs after the labels are added, since the rules and the handler may hide the item or
    // disable its labels.
    super.setDisplayEffect();
    // Adds a new listener each time, so unInitialize must run before initialize is called again.
    super.setupMouseListener();
    super.setToolTipText(_tooltip);
  }

  /**
   * This method gets all small list menu items object from XML document under the specified Node.
   * <p>
   *
   * @param domNode The Node.
   * @return A list of FxSmallListMenuItems.
   * @throws Exception
   */
  public static List<IFxOrderableView> getSmallListMenuItems(final Node domNode)
          throws Exception {
    return FxXMLLoader.getObjects(domNode,
            "smalllistmenuitem", IFxOrderableView.class,
            FxSmallListMenuItem.class);
  }

  /**
   * Unregister listeners and perform unload logic
   */
  @Override
  public void unInitialize() {
    // Removes the labels so the next initialize can add them again without duplicates.
    removeAll();
    super.removeMouseListener();
  }
}
