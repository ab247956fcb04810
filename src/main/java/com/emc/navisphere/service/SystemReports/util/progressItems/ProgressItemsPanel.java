/*
 * Shows a vertically scrolling list of progress items. Each model gets a ProgressItemView whose
 * icon goes in column 1 and whose information panel goes in column 2 of a GridBagLayout content
 * panel. Separators go between items, and a filler closes the list. The content panel tracks the
 * viewport width and horizontal scrolling is off, so the wrapped message text fits the visible
 * width.
 */
package com.emc.navisphere.service.SystemReports.util.progressItems;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicSeparatorUI;

/**
 * Provides a view of a collection of IProgressItems. Each item is represented by an icon and a label.
 */
public class ProgressItemsPanel extends FxScrollPane
{
   private static final long serialVersionUID = 413361339640811142L;

   private Collection<? extends IProgressItemModel> models;
   
   /**
    * Used as the viewport view so that its Scrollable answers control the width and scrolling
    * behaviour.
    */
   private ScrollablePanel contentPanel = new ScrollablePanel();
   
   
   public ProgressItemsPanel() throws Exception
   {
      super(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
              ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

      contentPanel.setLayout(new GridBagLayout());
      
      setViewportView(contentPanel);
   }

   /**
    * Rebuilds the whole content on each call. A null collection is treated as empty, which leaves
    * only the filler. The first item uses row 1, and every later item is preceded by a separator
    * row. Three items therefore occupy rows 1, 3 and 5, separators rows 2 and 4, and the filler
    * row 6.
    */
   public void setProgressItemModels(Collection<? extends IProgressItemModel> models)
   {
      contentPanel.removeAll();
      
      if (models == null)
         models = new ArrayList<IProgressItemModel>();
      
      this.models = models;
      
      int gridy = 1;
      for (IProgressItemModel pim : this.models)
      {
         // If an item's view fails to build, the error is logged and the item skipped without
         // advancing gridy. As a result no gap row appears, and if the first item fails the next
         // one gets no leading separator.
         try
         {
            ProgressItemView piv = new ProgressItemView(pim, contentPanel);
            
            if (gridy > 1)
            {
               GridBagConstraints cnstLine = new GridBagConstraints();
               cnstLine.anchor = GridBagConstraints.CENTER;
               cnstLine.fill = GridBagConstraints.HORIZONTAL;
               cnstLine.weightx = 0;
               cnstLine.weighty = 0;
               cnstLine.gridx = 1;
               cnstLine.gridy = gridy;
               cnstLine.gridwidth = 2;
               cnstLine.insets.left = 10;
               cnstLine.insets.right = 10;
               JSeparator line = new JSeparator(SwingConstants.HORIZONTAL);
               // Setting the UI explicitly gives the separator the basic separator rendering
               // whatever look and feel is installed.
               line.setUI(new BasicSeparatorUI());
               contentPanel.add(line, cnstLine);
               gridy++;
            }
            
            GridBagConstraints cnstIcon = new GridBagConstraints(); 
            cnstIcon.anchor = GridBagConstraints.NORTH; 
            cnstIcon.fill = GridBagConstraints.NONE; 
            // The 0.1 and 0.9 weights split any extra width between the icon and text columns.
            cnstIcon.weightx = .1; 
            cnstIcon.weighty = 0; 
            cnstIcon.gridx = 1; 
            cnstIcon.gridy = gridy; 
            cnstIcon.insets.top = 5; 
            cnstIcon.insets.bottom = 5; 
            cnstIcon.insets.left = 5; 
            cnstIcon.insets.right = 5; 
            contentPanel.add(piv.getIcon(), cnstIcon);
      
            GridBagConstraints cnstText = new GridBagConstraints(); 
            cnstText.anchor = GridBagConstraints.NORTHWEST; 
            cnstText.fill = GridBagConstraints.BOTH; 
            cnstText.weightx = .9; 
            cnstText.weighty = 0; 
            cnstText.gridx = 2; 
            cnstText.gridy = gridy; 
            cnstText.insets.top = 5; 
            cnstText.insets.bottom = 5; 
            cnstText.insets.left = 5; 
            cnstText.insets.right = 5; 
            contentPanel.add(piv.getInformationPanel(), cnstText);

            gridy++;
         }
         catch (Exception e)
         {
            FxCoreLogManager.getCoreLogger(this).exception(e);
         }
      }

      // Only this filler has nonzero vertical weight, so it absorbs leftover height and keeps the
      // item rows packed at the top.
      contentPanel.add(new JPanel(), new GridBagConstraints(
              1, gridy, 2, 1, 1.0, 1.0, 
              GridBagConstraints.PAGE_START, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      contentPanel.validate();
   }

   /**
    * Tracking the viewport width but not its height means content wider than the view is squeezed
    * to fit, while taller content scrolls vertically.
    */
   private static class ScrollablePanel extends FxPanel implements Scrollable
   {
      private static final long serialVersionUID = -8730811131105042548L;

      public Dimension getPreferredScrollableViewportSize()
      {
         return getPreferredSize();
      }

      public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction)
      {
         return 0;
      }

      public boolean getScrollableTracksViewportHeight()
      {
         return false;
      }

      public boolean getScrollableTracksViewportWidth()
      {
         return true;
      }

      public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
      {
         return 0;
      }
      
   }
}
