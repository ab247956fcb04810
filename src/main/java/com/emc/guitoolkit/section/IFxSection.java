package com.emc.guitoolkit.section;

import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.view.IFxView;

/**
 * 
 * This is the interface definition for an IFxSectionDefinition component.
 *
 */
public interface IFxSection extends IFxDisplayable, IFxActionSource, IFxOrderable
{
    /**
     * Get the section handler that needs to be used to display this section
     * @return the view handler
     */
    IFxViewHandler getSectionHandler();
    
    /**
     * Get the action handler that is defined for this section
     * @return the action handler
     */
    IFxActionHandler getSectionActionHandler();
    
    /**
     * Get a key for the section.
     * 
     * @return key
     */
    public abstract String getKey();

    /**
     * Get a UID definition for the section
     * @return the UID definition for the section.
     */
    String getInstanceUID();


    /**
     * Answers whether this section should be selected by default. If true, this
     * causes the section selected as default when requestDefualtSection() callback
     * is called, instead of the first section.
     * 
     * @return true if this section should be selected by default.
     */
    public abstract boolean isDefaultSection();
    
    /**
     * Get the menu that is defined for this section.  It can be null.
     * @return the menu etc
     */
    IFxView getSectionMenu();
    
    /**
     * Add a menu to this section.
     * @param m the menu to be added.
     */
    void setSectionMenu(IFxView m);
}
