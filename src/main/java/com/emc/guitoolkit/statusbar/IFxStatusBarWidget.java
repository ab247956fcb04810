package com.emc.guitoolkit.statusbar;

import com.emc.guitoolkit.view.IFxView;

/**
 * Defines an interface for all widgets that can be added into a status bar.
 */
public interface IFxStatusBarWidget extends Comparable<IFxStatusBarWidget>, IFxView {

   /**
    * Provides the widget with a position to present itself inside of the view area. <br>
    * <br>
    * Widgets with a lower number will appear to the left of widgets with a higher number within the same
    * container.<br>
    * <br>
    * Position 0 is not designated.
    * 
    * @return integerReference its position in its designated container.
    */
   public int getWidgetPosition();

   /**
    * Provides the widget with a wish to be located on the left or right side of the status bar.
    * 
    * @return widgetLocation string indicating the location.
    */
   public String getWidgetLocation();

   /**
    * Retrieves a string reference describing the id of the widget.
    * 
    * @return widgetID
    */
   public String getWidgetID();

   /**
    * Method to suspend running tasks.
    */
   public void suspend();
   /**
    * Method to resume running tasks.
    */
   public void resume();
}
