package com.emc.guitoolkit.tablecontrol;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;

import org.w3c.dom.Node;

/**
 * FxMultiDescriptionTableFilterPanel is a specialized implementation of the FxTableFilterPanel that displays a list
 * of description text with optional icon.
 * @see FxTableFilterPanel
 */
public class FxMultiDescriptionTableFilterPanel extends FxTableFilterPanel {

    /**
     * Assigned by createDescriptionPanel; it stays null before that and after unInitialize, and
     * updateDescriptionPanel() skips the redraw while it is null.
     */
    private FxPanel                     _descriptionPanel = null;
    /**
     * Kept across unInitialize, so entries added or removed while the panel is down show up when
     * the panel is next created.
     */
    private List<FxFilterPanelDescription> _descriptionList = new ArrayList<FxFilterPanelDescription>();

    /**
     * Constructs an instance of FxMultiDescriptionTableFilterPanel.
     * 
     * @param node  XML Node that represents a filter panel
     * @exception   Exception if the constructor fails
     */
    public FxMultiDescriptionTableFilterPanel(Node node) throws Exception {
        super(node);

        // The base class's single icon and label are cleared so that only the entries of this list
        // are shown.
        super.setDescriptionIcon(null);
        super.setDescriptionLabel(null);
        
    	// Each "description" child element becomes one entry, in document order, holding its
    	// localized text and icon.
    	List objects = FxXMLLoader.getObjects(node, "description", FxResourceDisplayBuilder.class, FxResourceDisplayBuilder.class);
    	for (int i = 0; i < objects.size(); i++) {
    	    FxFilterPanelDescription description = new FxFilterPanelDescription();
    		FxResourceDisplayBuilder builder = (FxResourceDisplayBuilder)objects.get(i);
    		description.setDescription(builder.getLocalizedText());
    		description.setIcon(builder.getIcon());
    		_descriptionList.add(description);
    	}
    }
    
    /**
     * Create the description panel.
     * 
     * @return the description panel
     * @see FxTableFilterPanel#createDescriptionPanel()
     */
    protected FxPanel createDescriptionPanel() {
        _descriptionPanel = new FxPanel(new GridBagLayout());
        _descriptionPanel.setOpaque(false);
        updateDescriptionPanel(_descriptionPanel);
        return _descriptionPanel;
    }
    
    /**
     * Update the description panel with the latest data.
     * 
     * @param descriptionPanel  the panel that contains the description
     */
    protected void updateDescriptionPanel(FxPanel descriptionPanel) {
        // Cleared first so that repeated calls rebuild the grid instead of adding a second copy of
        // every row.
        descriptionPanel.removeAll();
	    // Entry i goes to grid row i, with the icon in column 0 and the text in column 1. An entry
	    // with neither icon nor text adds nothing.
	    for (int i = 0; i < _descriptionList.size(); i++) {
		    FxFilterPanelDescription description = _descriptionList.get(i);
		    Icon icon = description.getIcon();
		    String strDescription = description.getDescription();
		    if (icon != null) {
		    	// The icon in its own column at the beginning
			    GridBagConstraints constraints = new GridBagConstraints();
			    constraints.fill = GridBagConstraints.HORIZONTAL;
			    constraints.weightx = 0;
			    // Icon-only entry: with no text in column 1, the icon takes the row's spare width.
			    if (strDescription == null) {
				    // Let the icon take the extra width when there is no description
				    constraints.weightx = 1.00;
			    }
			    constraints.gridx = 0;
			    constraints.gridy = 0 + i;
			    FxLabel label = new FxLabel();
		        label.setIcon(icon);
		        label.setBorder(BorderFactory.createEmptyBorder(5, 0, 10, 10));
		        label.setOpaque(false);
			    descriptionPanel.add(label, constraints);
		    }
		    if (strDescription != null) {
			    // The text description
			    GridBagConstraints constraints = new GridBagConstraints();
			    constraints.fill = GridBagConstraints.HORIZONTAL;
			    // Text takes all spare width, so an icon next to it keeps only its preferred
			    // width.
			    constraints.weightx = 1.0;
			    constraints.gridx = 1;
			    constraints.gridy = 0 + i;
			
			    FxTextArea textArea = new FxTextArea(strDescription);
		        textArea.setBorder(BorderFactory.createEmptyBorder(5, 0, 10, 5));
		        textArea.setLineWrap(true);
		        textArea.setWrapStyleWord(true);
		        textArea.setOpaque(false);
		        textArea.setEditable(false); 
			    descriptionPanel.add(textArea, constraints);
		    }
	    }	
    }
    
    /**
     * Update the description panel with the latest data.
     */
    public void updateDescriptionPanel() {
    	// Before the panel is created, changes to the list are picked up by
    	// createDescriptionPanel.
    	if (isInitialized() && _descriptionPanel != null) {
    		updateDescriptionPanel(_descriptionPanel);
    		// Re-lays out the rebuilt children so they show without waiting for another layout
    		// pass.
    		_descriptionPanel.validate();
    	}
    }
    
    /**
     * Uninitializes the table view block and all its components.
     * 
     * @see FxTableFilterPanel#unInitialize
     */
    public void unInitialize() {
    	super.unInitialize();
    	
    	// Dropped so that later add or remove calls do not rebuild a panel that is no longer
    	// shown.
    	_descriptionPanel = null;
    }
    
    /**
     * Returns the description at the specified index in the list.
     * @param index index of the description 
     * @return FxFilterPanelDescription 
     */
    public FxFilterPanelDescription getDescription(int index) {
    	// Throws IndexOutOfBoundsException when the index is not in the range 0 to size - 1.
    	return _descriptionList.get(index);
    }
    /**
     * Adds the description to the end of the list.
     * @param description item to be added to the list  
     */
    public void addDescription(FxFilterPanelDescription description) {
    	_descriptionList.add(description);
    	updateDescriptionPanel();
    }
    /**
     * Removes the first occurrence of the item in the list.
     * @param description item to be removed from the list if present  
     */

    public void removeDescription(FxFilterPanelDescription description) {
    	// FxFilterPanelDescription does not override equals, so the instance must be the same one
    	// that was added.
    	_descriptionList.remove(description);
    	updateDescriptionPanel();
    }
    /**
     * Returns an array of all the descriptions present in the list.
     * @return FxFilterPanelDescription[] 
     */

    public FxFilterPanelDescription[] getDescriptions() {
    	// Returns a new array each time. Changing the array leaves the list as it is, but the
    	// entries themselves are shared.
    	FxFilterPanelDescription[] array = new FxFilterPanelDescription[_descriptionList.size()];
    	return _descriptionList.toArray(array);
    }
    
    /*
     * Internal class to hold data needed for the additional description panels.
     */
    public static class FxFilterPanelDescription {
	    /**
	     * Either field may be null. An entry with both fields null shows nothing.
	     */
	    private String _strDescription = null;
	    private Icon _icon = null;
	    
	    /**
	     * Get the text description.
	     * @return the description text
	     */
	    public String getDescription() {
	    	return _strDescription;
	    }
	    /**
	     * Set the text description.
	     * @param description
	     */
	    public void setDescription(String description) {
	    	_strDescription = description;
	    }
	    /**
	     * Get the icon.
	     * @return the icon
	     */
	    public Icon getIcon() {
	    	return _icon;
	    }
	    /**
	     * Set the icon.
	     * @param icon
	     */
	    public void setIcon(Icon icon) {
	    	_icon = icon;
	    }
    }
}
