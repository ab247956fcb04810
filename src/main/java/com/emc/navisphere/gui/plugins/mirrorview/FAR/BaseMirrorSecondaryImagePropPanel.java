/*
 * Abstract base for secondary image property panels. Subclasses build their controls in initialize
 * and expose radio buttons for auto, manual, low, medium and high choices so callers can read or
 * set them.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

public abstract class BaseMirrorSecondaryImagePropPanel extends JPanel
{

   public BaseMirrorSecondaryImagePropPanel()
   {
   }

   // Methods
   public abstract void initialize();    
   public abstract JRadioButton getAutoButton();    
   public abstract JRadioButton getManualButton();    
   public abstract JRadioButton getLowButton();    
   public abstract JRadioButton getMediumButton();    
   public abstract JRadioButton getHighButton();    
}
