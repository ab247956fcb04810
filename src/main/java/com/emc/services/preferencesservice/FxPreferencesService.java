/*
 * Keeps an ordered list of titled tab views and builds a fresh tabbed dialog from them each time
 * the dialog is shown. startup must run before displayPreferencesDialog, because it loads the
 * resource bundle that supplies the dialog title and sets the default help topic. It also
 * registers the general tab first, so that tab comes before any later additions. Tabs and the
 * selected tab are matched by reference, not by equals.
 */
package com.emc.services.preferencesservice;

import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.guitoolkit.view.FxTabbedDialogView;
import com.emc.guitoolkit.view.IFxTabView;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.Map;

public class FxPreferencesService implements IFxPreferencesService {

	private FxResourceBundle _bundle                  = null;
	private ArrayList<TabInformation> _tabs           = new ArrayList<TabInformation>();
	private String _helpTopicId                       = null;
	private IFxTabView _selectedTabView               = null;
    
    public FxPreferencesService()
    {
        // Nothing to be done in constructor
    }    
	
    /**
     * A help topic set through setPreferencesDialogHelpTopicId before startup is overwritten here.
     */
    public void startup(IFxServiceManager serviceManager, Map<String,String> properties)
    {
        _bundle = FxResourceBundle.getBundle("com.emc.services.preferencesservice.resources.preferences");
        addPreferencesTab(_bundle.getString("GENERAL_PREFERENCES_TAB_TITLE"), new FxGeneralPreferencesTab());
        _helpTopicId = _bundle.getString("PREFERENCES_HELP_TOPIC_ID");
    }

    public void shutDown() {
    }
    
    public String getName()
    {
        return PREFERENCES_SERVICE_NAME;
    }
    
	/**
	 * A null tab is ignored. Adding the same view twice creates two entries, and titles are never
	 * checked for duplicates.
	 */
	public void addPreferencesTab(String strTabTitle, IFxTabView tab)
	{
        if (null != tab) {
            _tabs.add(new TabInformation(strTabTitle, tab));
        }
	}

	/**
	 * Only the first entry holding this exact view instance is removed. A null or unknown view
	 * leaves the list unchanged.
	 */
	public void removePreferencesTab(IFxTabView tab)
	{
        if (null != tab) {
            for (int i = 0; i < _tabs.size(); ++i) {
                TabInformation tabInfo = _tabs.get(i);
                if (tabInfo.getView() == tab) {
                    _tabs.remove(tabInfo);
                    return;
                }
            }
        }
	}

    @Override
    public void setSelectedTabView(IFxTabView tab) 
    {
        // A null argument keeps the previous selection rather than clearing it.
        if (null != tab) {
            if (tab instanceof IFxTabView) {
                _selectedTabView = tab;
            }
        }
    }
    
	public void displayPreferencesDialog()
	{
	    FxTabbedDialogView tabbedDialogView = new FxTabbedDialogView();
        
        // Each view is linked to the new dialog, so it can reach the dialog that currently hosts
        // it.
        for (int i = 0; i < _tabs.size(); ++i) {
            TabInformation tabInfo = _tabs.get(i);
            tabbedDialogView.addTab(tabInfo.getTitle(), tabInfo.getView());
            tabInfo.getView().setTabbedDialog(tabbedDialogView);
        }
        
        tabbedDialogView.setViewObject(this);
        tabbedDialogView.setHelpTopic(_helpTopicId);
        tabbedDialogView.showContainer(_bundle.getString("PREFERENCES_DIALOG_TITLE"));
        
        // Index i matches the dialog's tab index because tabs were added in list order. If the
        // selected view was removed, no index is set.
        if (null != _selectedTabView) {
            for (int i = 0; i < _tabs.size(); ++i) {
                if (_tabs.get(i).getView() == _selectedTabView) {
                    tabbedDialogView.setSelectedIndex(i);
                    break;
                }
            }
        }
        tabbedDialogView.getButtonPanel().getButton(4).setEnabled(false);
	}
    
    /**
     * Immutable pairing of a tab title with its view.
     */
    private class TabInformation {
        private String _strTitle         = null;
        private IFxTabView _view         = null;
        
        public TabInformation(String strTitle,
                               IFxTabView view) {
            _strTitle = strTitle;
            _view = view;
        }
        
        public String getTitle() { return _strTitle; }
        public IFxTabView getView() { return _view; }
    }

	public void setPreferencesDialogHelpTopicId(String strHelpTopicId)
	{
        _helpTopicId = strHelpTopicId;
    }
    
}
