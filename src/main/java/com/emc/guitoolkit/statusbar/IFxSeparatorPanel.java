package com.emc.guitoolkit.statusbar;

/**
 * Interface definition for the separator panel.
 * 
 */
public interface IFxSeparatorPanel {
   /**
    * Returns the status bar widget associated with this seperator.
    * 
    * @return IFxStatusBarWidget
    */
   IFxStatusBarWidget getWidget();
}
