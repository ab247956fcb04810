package com.emc.navisphere.common.commonwidgets;

/**
 * ICommonWidget designed to allow a component with 2 work parts, one in the
 * background thread, the second to be run on the foreground GUI thread. It is
 * meant for displays and components that do a large amount of data
 * aggregation, so that this work does not have to be done on the GUI thread.
 * 
 * 
 */
public interface ICommonWidget {

    /**
     * This is intended to be implemented in a background thread method used to
     * fill the individual components of the widget
     */
    public Object loadData();

    /**
     * This is intented to be implemented in the foreground GUI thread method
     * 
     * Called after loadData() has been completed
     * 
     * sample implementation:
     * 
     * foo_Component.setValue(newValue);
     */
    public void updateView(Object obj);

    /**
     * clean up things like remove Data Loaders, etc.
     */
    public void unInitialize();

    /**
     * Redraws this widget.
     */
    public void refresh();

}
