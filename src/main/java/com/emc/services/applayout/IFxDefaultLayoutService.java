package com.emc.services.applayout;

import com.emc.core.servicemgr.IFxService;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.section.FxSectionPanel;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.guitoolkit.statusbar.IFxStatusBar;
import com.emc.services.scopeservice.IFxScope;

/**
 * This represents a layout service that allows clients to contribute sections specific to the selection in
 * the scope selector.
 *
 */


public interface IFxDefaultLayoutService extends IFxService {

    /**
     * Name under which this service is looked up, in the same way the panes pass string names to
     * FxServiceFactory.getService.
     */
    public static final String APPLICATION_LAYOUT_SERVICE_NAME = "DefaultLayoutService";
   
    /**
     * Gets the statusbar with which clients may interact.
     * @return - the reference to the status bar
     */
    IFxStatusBar getStatusBar();
    
    /**
     * This interface provides a way for contributing FxSection objects 
     * into the DefaultLayoutService FxSectionPanel bean.
     *
     */
    public interface IFxSectionContributor {
        
        /**
         * Gets an array of section to be added to the Default Layout Service.
         * 
         * @param inScope the scope the sections are requested for
         * @return FxSection[]
         */
        IFxSection[] getSections(IFxScope inScope);
    }
    
    /**This method adds a section contributor for the given scope to the Default Layout Service.
     * 
     * @param inSectionManager
     * @param inScope
     */
    boolean addSectionManager(IFxSectionContributor inSectionManager,IFxScope inScope);

    
    /**
     * This method provides a way to add contributor with the class of the scope as param 
     * 
     */
    boolean addSectionManager(IFxSectionContributor inSectionManager,Class<?> inScope);

    /**
     * This method refreshes the Default Layout.
     */
    void refresh();

    void addToolbarComponent(IFxOrderable theToolbarComponent);	
    
    void displayScopeSelector(boolean displayScopeSelector);
    
    void displayScopeSelector(boolean displayScopeSelector, boolean resetSectionPanelInfo);
 
    FxSectionPanel getSectionPanel();
    
    IFxScope getSelectedScope();
}
