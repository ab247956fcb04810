package com.emc.guitoolkit.statusbar;

import com.emc.guitoolkit.view.IFxView;

/**
 * The status bar interface located at the bottom of the console.
 */
public interface IFxStatusBar extends IFxView {

   /**
    * Defines a location to add to the container on the left side of the taskbar.
    */
   public final static String            LEFT       = "Left";
   /**
    * Defines a location to add to the container on the right side of the taskbar.
    */
   public final static String            RIGHT      = "Right";
   /**
    * Method to return a widget from the status bar by its' ID.
    * 
    * @param id widget id for retrieving
    * @return IFxStatusBarWidget
    */
   public IFxStatusBarWidget getWidget(String id);

   /**
    * Method to add a widget to the status bar.
    * 
    * @param widget <code>IFxStatusBarWidget</code>
    */
   public void addWidget(IFxStatusBarWidget widget);

   /**
    * Method to add a widget to the status bar.
    * 
    * @param widget array of <code>IFxStatusBarWidget</code>
    */
   public void addWidget(IFxStatusBarWidget[] widget);

   /**
    * Method to remove the widget.
    * 
    * @param id widget id to remove
    * @return <code>boolean</code> success or failure
    */
   public boolean removeWidget(String id);

   /**
    * Method to show status bar.
    */
   public void    showStatusbar();
   /**
    * Method to hide status bar.
    */
   public void    hideStatusbar();
   /**
    * Method to suspend all widgets.
    */
   public void    suspendAllWidgets();
   /**
    * Method to resume all widgets.
    */
   public void    resumeAllWidgets();
}
