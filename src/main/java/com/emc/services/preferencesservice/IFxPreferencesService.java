package com.emc.services.preferencesservice;

import com.emc.core.servicemgr.IFxService;
import com.emc.guitoolkit.view.IFxTabView;

/**
 * This interface defines a service that displays a modal tabbed
 * preferences dialog.
 */
public interface IFxPreferencesService extends IFxService {
    /**
     * Name this service reports through getName. Other services here are fetched from
     * FxServiceFactory by a string name.
     */
    public final static String PREFERENCES_SERVICE_NAME = "PreferencesService";

    /**
     * Adds the tab to the preferences dialog with the given title.
     *
     * @param strTabTitle The string title to be used in the tab.
     * @param tab The panel to be used as the interface for the tab.
     */
    public void addPreferencesTab(String strTabTitle, IFxTabView tab);

    /**
     * Removes a tab from the preferences dialog given a reference to
     * a preference tab panel.
     *
     * @param tab The tab to be removed.
     */
    public void removePreferencesTab(IFxTabView tab);

    /**
     * Sets which tab panel to be selected if the preferences dialog is displayed.
     *
     * @param tab The tab to be selected.
     */
    public void setSelectedTabView(IFxTabView tab);
    
    /**
     * Displays the preferences dialog.
     */
    public void displayPreferencesDialog();

    /**
     * Sets the help topic ID to be used when the preferences dialog is created
     * or when it is re-displayed.
     * 
     * @param strHelpTopicId The top level help topic ID
     */
    public void setPreferencesDialogHelpTopicId(String strHelpTopicId);
}
