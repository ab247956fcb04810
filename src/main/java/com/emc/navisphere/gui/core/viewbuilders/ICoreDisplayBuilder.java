package com.emc.navisphere.gui.core.viewbuilders;

import javax.swing.Icon;

/**
 * Builders are Comparable so they can be sorted. The default implementation orders them by label.
 */
public interface ICoreDisplayBuilder extends Comparable
{	
	/**
	 * This method is used to configure the builder with an POJO
	 * 
	 * @param object the data associated with this builder
	 * 
	 */
	public void configure(Object object)
		throws Exception;
	

	/**
	 * This method returns an icon associated with this object
	 * 
	 * @return the icon
	 */
	public Icon getIcon();
	
	/**
	 * This method returns a tool tip for this object
	 * 
	 * @return the tooltip
	 */
	public String getToolTip();
	
	/**
	 * This method returns a label that identifies this object
	 * 
	 * @return the label
	 */
	public String getLabel();
	
	/**
	 * This method is used to register another listener to receive notification
	 * of changes to the object.
	 * 
	 * @param listener the listener so notify when a change occurs
	 */
	public void addChangeListener( ICoreDisplayBuilderChangeListener listener );

	/**
	 * This method is used to un-register another listener from the display builder.
	 * 
	 * @param listener the listener so notify when a change occurs
	 */
	public void removeChangeListener( ICoreDisplayBuilderChangeListener listener );
	
	/**
	 * If for some reason this data needs to be cleaned up so it can be garbage collected 
	 * then this method should be overridden accordingly.
	 */
	public void cleanup();

    /**
	 * When configured this method can return an ICoreMenuManager for this object.	 
	 * 
	 * @return the menu manager or null if the menu manager is to be created by the developer.
	 */
	public ICoreMenuManager getMenuManager();	
}
