/*
 * Builds the Swing widgets for one progress item and keeps them in step with its model. A caller
 * places the state icon and the information panel it exposes. The panel always holds the title at
 * row 1. The progress bar at row 2, the message at row 3 and the custom component at row 4 are
 * added or removed as the model's values change. Each change event makes stateChanged re-read the
 * whole model, so the view never depends on which property changed.
 */
package com.emc.navisphere.service.SystemReports.util.progressItems;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ProgressItemView implements ChangeListener
{
   private static final long serialVersionUID = 967924837384395144L;

   private IProgressItemModel model;
   
   private FxLabel stateIcon;
   
   private FxPanel informationPanel;
   
   private FxLabel titleLabel;
   
   private JProgressBar progressBar;
   
   private FxTextArea message;
   
   private Component customComponent = null;
   
   /**
    * Registers as a listener first and then builds the widgets. The container is used only for its
    * font.
    */
   public ProgressItemView(IProgressItemModel progressItemModel, Container container) throws Exception
   {
      model = progressItemModel;
      model.addChangeListener(this);
      jbInit(container);
   }
   
   public FxPanel getInformationPanel()
   {
      return informationPanel;
   }
   
   public FxLabel getIcon()
   {
      return stateIcon;
   }

   /**
    * Only the title label is added to the panel here. The bar and message area are created now but
    * shown lazily by the update methods. The closing stateChanged(null) shows the model's current
    * values; a null event is fine because stateChanged ignores its argument.
    */
   private void jbInit(Container c) throws Exception
   {
      informationPanel = new FxPanel(new GridBagLayout());

      stateIcon = new FxLabel();
      stateIcon.setHorizontalAlignment(JLabel.CENTER);
      
      titleLabel = new FxLabel();
      
      progressBar = new JProgressBar();
      progressBar.setStringPainted(true);

      message = new FxTextArea();
      // Gives the message area the host container's font, so it matches the surrounding text.
      message.setFont(c.getFont());
      message.setBorder(null);
      message.setEditable(false);
      message.setLineWrap(true);
      message.setWrapStyleWord(true);

      GridBagConstraints cnstContent = new GridBagConstraints(); 
      cnstContent.anchor = GridBagConstraints.NORTHWEST; 
      cnstContent.fill = GridBagConstraints.HORIZONTAL; 
      cnstContent.weightx = 1; 
      cnstContent.weighty = .5; 
      cnstContent.gridy = 1; 
      informationPanel.add(titleLabel, cnstContent);

      stateChanged(null);
   }

   /**
    * Row numbers are fixed (progress 2, message 3, custom 4) so each optional row keeps its
    * relative position. Rows that are absent take no space in GridBagLayout.
    */
   public void stateChanged(ChangeEvent e)
   {
      setStateIcon(model.getState(), stateIcon);
      titleLabel.setText(model.getTitle());

      // The font is derived from the label's current font, so switching between bold and plain
      // keeps its family and size.
      if (model.getState() == IProgressItemModel.ProgressItemState.IN_PROGRESS)
         titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
      else
         titleLabel.setFont(titleLabel.getFont().deriveFont(Font.PLAIN));

      int gridy = 2;
      updateProgress(gridy++, model);
      updateMessage(gridy++, model);
      updateCustomComponent(gridy++, model);
      
      // Needed because the update methods may have added or removed children since the last
      // layout.
      informationPanel.revalidate();
   }
   
   /**
    * The bar is visible only while the percentage is neither 0 nor 100. For example, 0→40 sets the
    * value and adds the bar, 40→70 only sets the value, and 70→100 removes it. A jump from 0→100
    * adds the bar and removes it again, leaving it hidden. The bar starts at value 0, so an
    * initial 0 changes nothing.
    */
   protected void updateProgress(int gridy, IProgressItemModel newState)
   {
      int oldProgress = progressBar.getValue();
      int newProgress = newState.getPercentComplete();

      if (newProgress != oldProgress)
      {
         progressBar.setValue(newProgress);
         // 0 and 100 are exactly the values at which the bar is absent, so leaving them means the
         // bar must be added.
         if ((oldProgress == 0 || oldProgress == 100))
         {
            GridBagConstraints cnstProgress = new GridBagConstraints(); 
            cnstProgress.anchor = GridBagConstraints.SOUTHWEST; 
            cnstProgress.fill = GridBagConstraints.HORIZONTAL; 
            cnstProgress.weightx = 1; 
            cnstProgress.weighty = .5; 
            cnstProgress.gridy = gridy; 
            cnstProgress.insets.left = 20; 
            cnstProgress.insets.right = 10; 
            cnstProgress.insets.top = 5; 
            cnstProgress.insets.bottom = 5; 
            informationPanel.add(progressBar, cnstProgress);
         }
         if (newProgress == 0 || newProgress == 100)
            informationPanel.remove(progressBar);
      }
   }

   /**
    * Same pattern as the progress bar, keyed on emptiness: "" → "Failed" adds the area at its row,
    * "Failed" → "Other" only replaces the text, and → "" removes it. The old value is read back
    * from the text area itself.
    */
   protected void updateMessage(int gridy, IProgressItemModel newState)
   {
      String oldMessage = message.getText();
      String newMessage = newState.getMessage();

      if (!oldMessage.equals(newMessage))
      {
         message.setText(newMessage);
         if (oldMessage.length() == 0)
         {
            GridBagConstraints cnstProgress = new GridBagConstraints(); 
            cnstProgress.anchor = GridBagConstraints.SOUTHWEST; 
            cnstProgress.fill = GridBagConstraints.HORIZONTAL; 
            cnstProgress.weightx = 1; 
            cnstProgress.weighty = .5; 
            cnstProgress.gridy = gridy; 
            cnstProgress.insets.left = 20; 
            cnstProgress.insets.right = 10; 
            cnstProgress.insets.top = 5; 
            cnstProgress.insets.bottom = 5; 
            informationPanel.add(message, cnstProgress);
         }
         
         if (newMessage.length() == 0)
            informationPanel.remove(message);
      }
   }
   
   /**
    * The field remembers what this view added, because removal needs that exact instance after the
    * model has moved on.
    */
   protected void updateCustomComponent(int gridy, IProgressItemModel newState)
   {
      Component oldComponent = customComponent;
      Component newComponent = newState.getCustomComponent();

      // Compared by identity. When the model's value changes, the old component is removed and the
      // new one, if any, is added.
      if (oldComponent != newComponent)
      {
         customComponent = newComponent;
         if (newComponent != null)
         {
            GridBagConstraints cnstProgress = new GridBagConstraints(); 
            cnstProgress.anchor = GridBagConstraints.SOUTHWEST; 
            cnstProgress.fill = GridBagConstraints.HORIZONTAL; 
            cnstProgress.weightx = 1; 
            cnstProgress.weighty = .5; 
            cnstProgress.gridy = gridy; 
            cnstProgress.insets.left = 20; 
            cnstProgress.insets.right = 10; 
            cnstProgress.insets.top = 5; 
            cnstProgress.insets.bottom = 5; 
            informationPanel.add(customComponent, cnstProgress);
         }
         
         if (oldComponent != null)
            informationPanel.remove(oldComponent);
      }
   }

   /**
    * A null state, which is the model's value before any setState call, keeps the fallback code.
    * Each enum constant maps to its own code.
    */
   protected void setStateIcon(IProgressItemModel.ProgressItemState state, JLabel stateIconLabel)
   {
      // Icon codes understood by SVCUtil.setIconLabel
      int icon = 7;
      if (state != null)
      {
         switch (state)
         {
         case NOT_STARTED:
            icon = 5;
            break;
         case IN_PROGRESS:
            icon = 1;
            break;
         case COMPLETED:
            icon = 2;
            break;
         case ERROR:
            icon = -1;
            break;
         }
      }
      
      SVCUtil.setIconLabel(icon, stateIconLabel);
   }
}
