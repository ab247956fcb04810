package com.emc.guitoolkit.statusbar;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Class to encapsulate a Status Bar Widget and a Seperator that is
 * used by the StatusBar.
 */
public final class FxSeparatorPanel extends FxPanel implements IFxSeparatorPanel{
   /**
    * Keep track of Status Bar Widget.
    */
   private IFxStatusBarWidget _widget = null;
   /**
    * Separator.
    */
   private JSeparator         _separator = new JSeparator(SwingConstants.HORIZONTAL);
   /**
    * Resource bundle for status bar properties.
    */
   private FxResourceBundle   _bundle    =  FxResourceBundle.getBundle("com.emc.guitoolkit.statusbar.resources.statusbar");
   /**
    * Separator line color 1.
    */
   private Color              _separatorColorOne = UIManager.getDefaults().getColor("StatusBar.separator.color.one");
   /**
    * Separator line color 2.
    */
   private Color              _separatorColorTwo = UIManager.getDefaults().getColor("StatusBar.separator.color.two");
   
   /**
    * Constructor.
    * 
    * @param widget to be added
    * @param location panel containing separator panel
    */
   public FxSeparatorPanel(IFxStatusBarWidget widget, String location) {
      
      super();
      // The widget must be a JComponent, since it is cast for its border and added as a component.
      // Its own border is replaced by 7-pixel side padding.
      _widget = widget;
      // Width 2 fits the two stacked 1-pixel left matte borders below, one per separator color.
      // The height follows the status bar height from the same bundle.
      _separator.setPreferredSize(new Dimension(2, _bundle.getInteger("FX_STATUSBAR_HEIGHT")));
      _separator.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, _separatorColorOne),
         BorderFactory.createMatteBorder(0, 1, 0, 0, _separatorColorTwo)));
      setOpaque(false);
      setLayout(new BorderLayout(0, 0));
      // add a small buffer of space before and after the widget.
      ((JComponent) _widget).setBorder(BorderFactory.createEmptyBorder(0, 7, 0, 7));
      
      // constraint the separator, depending on where the widget it to appear
      if(location.equals(FxStatusBar.LEFT)){
         // Left-side widgets get the separator on their right edge and right-side widgets on their
         // left. Any location not exactly equal to LEFT, including a container name that differs
         // from it, puts the separator on the west side. A null location throws here.
         add(_separator, BorderLayout.EAST);
      }else{
         add(_separator, BorderLayout.WEST);
      }
      add((Component) _widget, BorderLayout.CENTER);
   }
   
   /**
    * Returns the IFxStatusBarWidget that is tied to this seperator panel.
    * 
    * @return IFxStatusBarWidget
    */
   public IFxStatusBarWidget getWidget() {

      return _widget;
   }
}
