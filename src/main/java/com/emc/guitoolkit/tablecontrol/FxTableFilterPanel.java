/*
 * Builds the filter bar shown above a table control, made of an optional description with icon and
 * wrapped text, a quick text filter field and a row of combo-box filter groups.
 * initialize(FxTableControl) wraps the table's model in an FxFilterableTableModel and gives it to
 * the quick filter. It also installs the first entry of each visible group as that group's active
 * filter and listens for group selection changes. Each change swaps the previous filter for the
 * new one and refreshes the model, with row filters kept in slot -2 and other table filters in
 * slot -1. A component listener recomputes the filter area's height as its boxes wrap across
 * lines, and unInitialize detaches the listeners and clears the panels.
 */
package com.emc.guitoolkit.tablecontrol;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxComboBox;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxQuickTableFilterField;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.table.FxFilterableTableModel;
import com.emc.guitoolkit.table.FxTableRowFilter;
import com.emc.guitoolkit.table.IFxTableFilter;
import com.emc.guitoolkit.table.IFxTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;

import org.w3c.dom.Node;

public class FxTableFilterPanel extends FxPanel 
{
    private FxQuickTableFilterField _quickFilter = null;
    /**
     * Created only on the first initialize and not cleared by unInitialize, so a later initialize
     * reuses the same filtering model.
     */
    private FxFilterableTableModel _filterModel = null;
    
    private FxTableControl _tableControl = null;

    
    /**
     * Sorted by order in the XML constructor; groups set through setFilterGroups or setFilterGroup
     * keep the order they were given.
     */
    private List<FxFilterGroup> _groups = null;


    private FilterActionHandler _filterActionHandler = null;
    
    
    private String _descriptionLabel = null;
    private Icon _descriptionIcon = null;
    
    private FxPanel _filterPanel = null;
    private FxLabel _descriptionIconLabel = null;
    private FxTextArea _descriptionTextArea = null;
    
    /**
     * Attached to the filter area and to each box in it, so a resize, move or show of any of them
     * recomputes the area's height.
     */
    private FilterBoxComponentListener _filterBoxComponentListener = new FilterBoxComponentListener();
    
    /**
     * Serves both as the filter area's FlowLayout gap and in the height computation, so the
     * computed wrap points match the real layout.
     */
    private static int HGAP = 5;
    
    public FxTableFilterPanel() {
    	super(new FlowLayout(FlowLayout.LEFT, 0, 0));
    	_groups = new ArrayList<FxFilterGroup>();
    	_quickFilter = new FxQuickTableFilterField();
    }
    
    
    public FxTableFilterPanel(Node filterPanel)
    	throws Exception
    {
    	super(new FlowLayout(FlowLayout.LEFT, 0, 0));
    	
    	// The description element is optional; without it neither icon nor text is shown.
    	FxResourceDisplayBuilder descriptionBuilder =
    			FxXMLLoader.getObject(filterPanel, "description", FxResourceDisplayBuilder.class, FxResourceDisplayBuilder.class);
    	if(descriptionBuilder != null) {
    		_descriptionLabel = descriptionBuilder.getLocalizedText();
    		_descriptionIcon = descriptionBuilder.getIcon();
    	}
    	_groups = FxFilterGroup.getFilterGroups(filterPanel);
    	_quickFilter = createQuickTableFilter(filterPanel);
    	Collections.sort(_groups, new IFxOrderable.FxOrderableComparator());
    }
    
	public static FxTableFilterPanel getTableFilterPanel(Node parent)
		throws Exception
	{
		FxTableFilterPanel filterPanel = FxXMLLoader.getObject(parent, "filterpanel", 
				FxTableFilterPanel.class,FxTableFilterPanel.class);
		return filterPanel;
	}
    
    /**
     * Throws because the panel needs the table control to build its filtering model.
     */
    public void initialize()
    {
    	throw new IllegalArgumentException("Use initialize - FxTableControl");
    }
    
    public IFxTableModel getFilterModel() {
    	return (FxFilterableTableModel) _quickFilter.getDisplayTableModel();
    }
    
    public void initialize(FxTableControl tableControl)
    {
    	super.initialize();
    	// Goes through the overridden setVisible, which adds a 5 pixel border only when there is a
    	// visible quick filter or at least one group.
    	this.setVisible(true);
        // Replaces the FlowLayout given to the constructor, putting the description on top and the
        // filter boxes in the center.
        this.setLayout(new BorderLayout(0,0));
    	_filterActionHandler = new FilterActionHandler();
    	_tableControl = tableControl;
    	if(_filterModel == null) {
    		_filterModel = new FxFilterableTableModel((IFxTableModel) _tableControl.getTable().getModel());
    		_quickFilter.setTableModel(_filterModel);
    		_quickFilter.setTable(_tableControl.getTable());
    	}
    	_quickFilter.initialize();
    	_filterPanel = new FxPanel(new FlowLayout(FlowLayout.LEFT, HGAP, 0));
    	// A hidden quick filter is left out of the row, so it takes no slot in the height
    	// computation.
    	if(_quickFilter.isVisible()) {
    		_filterPanel.add(_quickFilter);
    	}
    	_quickFilter.setOpaque(true);
    	_filterPanel.setOpaque(false);
    	for(FxFilterGroup group : _groups)
    	{
    		// Every group is initialized, but only visible ones are placed and contribute a
    		// filter.
    		group.initialize(_tableControl);
        	if(group.isVisible()) {
        		addFilterGroup(group);
        	}
    	}
    	add(createDescriptionPanel(), BorderLayout.NORTH);
    	
    	// Listeners are attached after all boxes are added; boxes added to the area later are not
    	// tracked.
    	_filterPanel.addComponentListener(_filterBoxComponentListener);
    	int components = _filterPanel.getComponentCount();
    	for(int i=0; i < components; i++) {
    		// Track each filter box so the panel height can be recomputed
    		_filterPanel.getComponent(i).addComponentListener(_filterBoxComponentListener);
    	}
    	add(_filterPanel, BorderLayout.CENTER);
    }
    
    protected FxPanel createDescriptionPanel()
    {
    	FxPanel descriptionPanel = new FxPanel(new GridBagLayout());
    	descriptionPanel.setOpaque(false);
    	
    	if(_descriptionIcon != null) {
        	GridBagConstraints gbc = new GridBagConstraints();
        	gbc.fill = GridBagConstraints.HORIZONTAL;
        	// The icon takes the spare width only when there is no text; with text, the text
        	// column at weight 1 stretches and the icon keeps its natural size.
        	gbc.weightx = _descriptionLabel == null ? 1 : 0;
        	gbc.gridx = 0;
        	gbc.gridy = 0;
        	_descriptionIconLabel = new FxLabel();
        	_descriptionIconLabel.setIcon(_descriptionIcon);
        	_descriptionIconLabel.setBorder(BorderFactory.createEmptyBorder(5,0,10,10));
        	_descriptionIconLabel.setOpaque(false);
        	descriptionPanel.add(_descriptionIconLabel, gbc);
    	}
    	
    	if(_descriptionLabel != null) {
    		GridBagConstraints gbc = new GridBagConstraints();
    		gbc.fill = GridBagConstraints.HORIZONTAL;
    		gbc.weightx = 1;
    		gbc.gridx = 1;
    		gbc.gridy = 0;
    		// Kept in fields so setDescriptionLabel and setDescriptionIcon can update the shown
    		// panel after initialize.
    		_descriptionTextArea = new FxTextArea(_descriptionLabel);
    		_descriptionTextArea.setBorder(BorderFactory.createEmptyBorder(5,0,10,5));
    		_descriptionTextArea.setLineWrap(true);
    		_descriptionTextArea.setWrapStyleWord(true);
    		_descriptionTextArea.setOpaque(false);
    		_descriptionTextArea.setEditable(false);
    		descriptionPanel.add(_descriptionTextArea, gbc);
    	}
    	
    	return descriptionPanel;
    }
    
    @Override
	public void setVisible(boolean visible) 
    {
    	// For example, visible true with a hidden quick filter and an empty group list gives no
    	// border.
    	if(visible && (getQuickFilterField().isVisible() || getFilterGroups().size() > 0)) {
    		this.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
    	} else {
    		this.setBorder(null);
    	}
		super.setVisible(visible);
	}
    
    public void unInitialize()
    {
    	super.unInitialize();
   		_quickFilter.unInitialize();
   		_descriptionTextArea = null;
   		_descriptionIconLabel = null;
    	_filterPanel.removeComponentListener(_filterBoxComponentListener);
    	
    	// Child listeners come off before removeAll, because after it the filter area reports no
    	// components and this loop would find nothing.
    	int components = _filterPanel.getComponentCount();
    	for(int i=0; i < components; i++) {
    		_filterPanel.getComponent(i).removeComponentListener(_filterBoxComponentListener);
    	}
   		removeAll();
   		_filterPanel.removeAll();
   		_tableControl = null;
       	// Removes the action handler from every group, including hidden ones that never had it
       	// attached, and uninitializes each.
       	for(int i=0; i < _groups.size(); i++) {
       		FxFilterGroup g = _groups.get(i);
       		g.removeActionListener(_filterActionHandler);
       		g.unInitialize();
       	}
    	_filterActionHandler = null;
    }
    
    public FxQuickTableFilterField getQuickFilterField()
    {
    	return _quickFilter;
    }
    
    private void addFilterGroup(FxFilterGroup group)
    {
    	if(group != null) {
    		FxLabel label = new FxLabel(group);
    		label.setOpaque(false);

    		label.setName(group.getName() + "_lbl");
    		
    		FxPanel panel = new FxPanel(new BorderLayout(0,0));
    		panel.add(label, BorderLayout.WEST);
    		panel.add(group, BorderLayout.CENTER);
    		panel.setOpaque(false);
    		panel.setBorder(BorderFactory.createEmptyBorder(5,0,0,0));
    		_filterPanel.add(panel);
    		// The group's first entry becomes its active filter. If that entry is not an
    		// IFxTableFilter, nothing is added, but filters are still marked as applied.
    		Object filter = group.getItemAt(0);
    		if(filter != null) {
    			if(filter instanceof IFxTableFilter) {
    				IFxTableFilter tableFilter = (IFxTableFilter) filter;
    				if(tableFilter instanceof FxTableRowFilter) {
    					_filterModel.addFilter(-2, tableFilter);
    				} else {
    					_filterModel.addFilter(-1, tableFilter);
    				}
    	    		// The item is selected before the action handler is attached, so this first
    	    		// selection does not reach filterGroupChanged and the filter is not added
    	    		// twice.
    	    		group.setSelectedItem(tableFilter);
    			}
    		}
    		_filterModel.setFiltersApplied(true);
    		group.addActionListener(_filterActionHandler);
    	}
    }
    
    /**
     * Before initialize only the field changes; createDescriptionPanel picks up the new text when
     * it runs.
     */
    public void setDescriptionLabel(String labelText)
    {
    	_descriptionLabel = labelText;
    	if(_descriptionTextArea != null) {
    		_descriptionTextArea.setText(_descriptionLabel);
    	}
    }
    
    public String getDescriptionLabel()
    {
    	return _descriptionLabel;
    }

    public void setDescriptionIcon(Icon icon)
    {
    	_descriptionIcon = icon;
    	if(_descriptionIconLabel != null) {
    		_descriptionIconLabel.setIcon(_descriptionIcon);
    	}
    }
    
    public Icon getDescriptionIcon()
    {
    	return _descriptionIcon;
    }
    
	/**
	 * Removes the previous filter from the slot matching its type, adds the new one the same way,
	 * then refreshes. For example, switching from a row filter to a plain filter removes from -2
	 * and adds to -1.
	 */
	private void filterGroupChanged(FxComboBox cb)
	{
		IFxTableFilter oldItem = (IFxTableFilter) cb.getPreviouslySelectedItem();
		if(oldItem instanceof FxTableRowFilter) {
			_filterModel.removeFilter(-2, oldItem);
		} else {
			_filterModel.removeFilter(-1, oldItem);
		}
		IFxTableFilter newItem = (IFxTableFilter) cb.getSelectedItem();
		if(newItem instanceof FxTableRowFilter) {
			_filterModel.addFilter(-2, newItem);
		} else {
			_filterModel.addFilter(-1, newItem);
		}
		_filterModel.refresh();
	}
	
	/**
	 * Falls back to a default field when no node is given or the XML yields none, so _quickFilter
	 * is non-null after this constructor.
	 */
	protected FxQuickTableFilterField createQuickTableFilter(Node properties)
		throws Exception
	{
		FxQuickTableFilterField filter = null;
		if(properties != null) {
			filter = FxQuickTableFilterField.getQuickTableFilterField(properties);
		}
		if(filter == null) {
			filter = new FxQuickTableFilterField();
		}
		return filter;
	}
	
	public List<FxFilterGroup> getFilterGroups()
	{
		return _groups;
	}
	
	public void setFilterGroups(List<FxFilterGroup> filterGroups)
	{
		_groups = filterGroups;
	}
	
	public void setFilterGroup(FxFilterGroup[] groups)
	{
		_groups = new ArrayList<FxFilterGroup>();
		Collections.addAll(_groups, groups);
	}
	
    /**
     * The text area exists only after initialize, so a name set earlier is not applied to it; the
     * quick filter is renamed as soon as it exists.
     */
    @Override
	public void setName(String name) {
		super.setName(name);
		if(_quickFilter != null) {
			_quickFilter.setName(getName() + "_QF");
		}
		if(_descriptionTextArea != null) {
			_descriptionTextArea.setName(getName() + "_DT");
		}
	}
	
	protected FxTableControl getTableControl()
	{
		return _tableControl;
	}

    private final class FilterActionHandler implements ActionListener
    {

		public void actionPerformed(ActionEvent e) {
			 FxComboBox fcb = (FxComboBox) e.getSource();
			 filterGroupChanged(fcb);
		}
    }

    private class FilterBoxComponentListener implements ComponentListener
    {
        /**
         * Mimics the FlowLayout wrap by walking the boxes left to right and adding each width plus
         * HGAP. A new row of fixed height, the first box's height plus 5, starts when the sum
         * would pass viewWidth, and the result is 0 with fewer than two boxes.
         */
        private int computeHieight(int viewWidth)
        {
            int hIdx = 0;
            int height = 0;
            int iCnt = _filterPanel.getComponentCount();
            if (iCnt > 1)
            {
                int i = 0;
                
                Component C = _filterPanel.getComponent(0);
                int size = C.getHeight() + 5;
                height = size;
                // Example: with viewWidth 300 and three boxes 120 wide and 25 high, rows are 30
                // high. Boxes 0 and 1 fill 250, box 2 would reach 375, so a second row is added
                // and box 2 starts it, giving 60.
                while (i < iCnt)
                {
                    Component C2 = _filterPanel.getComponent(i);
                    int width = C2.getWidth() + HGAP;

                    if ((hIdx + width) > viewWidth)
                    {
                        // The row count never exceeds the number of boxes. A box that overflows
                        // while already first on its row is not retried, so an over-wide box takes
                        // a row alone and the loop still ends.
                        if ((height / size) < iCnt)
                        {
                            height += size;
                        }

                        // Re-place the overflowing component on the new row
                        if (hIdx != 0)
                        {
                            i--;
                        }
                        hIdx = 0;
                    } else
                    {
                        hIdx += width;
                    }
                    i++;
                }
            } 
            else
            {
                height = 0;
            }
            return height;
        }
        
        /**
         * Acts only while the panel is visible and the computed height is positive. It sets both
         * preferred and current size, then validates the table control so the new height takes
         * effect.
         */
        private void adjustSize()
        {
        	if(isVisible()) {
	        	int height = computeHieight(_filterPanel.getWidth());
	        	if(height > 0) {
	        		Dimension size = new Dimension(_filterPanel.getWidth(), height);
	        		_filterPanel.setPreferredSize(size);
	        		_filterPanel.setSize(size);
	        		_tableControl.validate();
	        	}
        	}
        }

		/**
		 * Hiding a box does not trigger a recompute.
		 */
		public void componentHidden(ComponentEvent e) {}

		public void componentMoved(ComponentEvent e) {
            adjustSize();
		}

		public void componentResized(ComponentEvent e) {
            adjustSize();
		}

		public void componentShown(ComponentEvent e) {
            adjustSize();
		}
    }
}
