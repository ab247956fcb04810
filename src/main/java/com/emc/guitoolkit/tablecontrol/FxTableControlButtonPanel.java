/*
 * Lays out a row of buttons and links for a table control and keeps their action handlers informed
 * of the table's current selection. Components come from XML or from addButton/addButtons, and
 * they must be in the list before initialize(FxTableControl) runs. That method sorts them by
 * order, adds them to a FlowLayout with the chosen alignment, and maps each action view whose
 * handler listens for table selection. The inner listener is registered on the table's selection
 * model. It then pushes the selected rows and their source objects to every mapped handler and
 * button, and unInitialize undoes the registration and clears the map.
 */
package com.emc.guitoolkit.tablecontrol;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.component.IFxOrderableActionView;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.view.IFxOrderableView;

import java.awt.Component;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.Node;

public class FxTableControlButtonPanel extends FxPanel 
{
    private FxTableControl _tableControl = null;
    /**
     * Unsorted until initialize sorts it in place; getComponentList returns this same list, so
     * callers edit it directly.
     */
    private List<IFxOrderable> _components = null;
    /**
     * Stays LEFT unless the XML or setOrientation changes it, and it is read only when initialize
     * builds the layout.
     */
    private int _orientation = FlowLayout.LEFT; 
    /**
     * Insertion-ordered once initialize creates it, so handlers are notified in the sorted
     * component order; it holds only views whose handler is an IFxTableSelectionListener.
     */
    private HashMap<IFxOrderableActionView, IFxTableSelectionListener> _buttonMap = null;
    private ButtonListSelectionListener _selectionListener = null;
    public FxTableControlButtonPanel()
    {
    	super();
    	_components = new ArrayList<IFxOrderable>();
    }

    public FxTableControlButtonPanel(Node properties)
    	throws Exception
    {
        super();
        List<? extends IFxOrderable> buttons = FxButton.getOrderableButtons(properties);
        _components = FxXMLLoader.getObjects(properties, "component", IFxOrderable.class);
        // Buttons described by the XML are appended after the generic "component" entries; the
        // sort in initialize settles their final order.
        _components.addAll(buttons);
        String orientString = FxXMLLoader.getAttributeValue(properties, "orientation");
        // Matching ignores case, so "right" and "Right" both give FlowLayout.RIGHT; a value
        // matching none of the branches leaves the LEFT default.
        if(orientString == null) {
        	_orientation = FlowLayout.LEFT;
        } else if(orientString.compareToIgnoreCase("RIGHT") == 0) {
        	_orientation = FlowLayout.RIGHT;
        } else if(orientString.compareToIgnoreCase("LEFT") == 0) {
        	_orientation = FlowLayout.LEFT;
        } else if(orientString.compareToIgnoreCase("CENTER") == 0) {
        	_orientation = FlowLayout.CENTER;
        }
    }
    
    /**
     * Takes a FlowLayout alignment constant; it has no effect on a panel that is already
     * initialized, because the layout is built in initialize.
     */
    public void setOrientation(int orientation) {
    	_orientation = orientation;
    }
    
    public static FxTableControlButtonPanel getTableControlButtonPanel(Node buttonPanel)
    	throws Exception
    {
    	FxTableControlButtonPanel panel = FxXMLLoader.getObject(buttonPanel, "buttonpanel", FxTableControlButtonPanel.class, FxTableControlButtonPanel.class);
    	return panel;
    }
    
    /**
     * Throws IllegalArgumentException because the panel needs the owning table control; callers
     * must use initialize(FxTableControl).
     */
    public void initialize()
    {
    	throw new IllegalArgumentException("Use initialize - FxTableControl");
    }
     
    public void initialize(FxTableControl tableControl)
    {
		_buttonMap = new LinkedHashMap<IFxOrderableActionView, IFxTableSelectionListener>();
		_selectionListener = new ButtonListSelectionListener();
		_tableControl = tableControl;
        setOpaque(false);
        Collections.sort(_components, new IFxOrderable.FxOrderableComparator());
        for(IFxOrderable button : _components)
        {
        	if(button != null) {
        		// A non-null entry that is neither FxButton nor FxLink aborts with an
        		// IllegalArgumentException, and components added to the panel before it stay
        		// added; null entries are skipped.
        		if((!(button instanceof FxButton)) &&
        			(!(button instanceof FxLink)))
        		{
        			throw new IllegalArgumentException("Only FxButton and FxLink components are allowed a table control button panel");
        		}
        		if(button instanceof IFxOrderableView) {
        			((IFxOrderableView) button).initialize();
        		}
                if( button instanceof Component ) {
                	add( (Component) button );
                }

        		// Action views whose handler is not a table selection listener are still shown but
        		// get no selection updates.
        		if(button instanceof IFxOrderableActionView) {
        			IFxOrderableActionView actionView = (IFxOrderableActionView) button;
        			IFxActionHandler actionHandler = actionView.getActionHandler();
        			IFxTableSelectionListener selectionHandler = null;
        			if(actionHandler instanceof IFxTableSelectionListener) {
        				selectionHandler = (IFxTableSelectionListener) actionHandler;
        				if(selectionHandler != null) {
        					selectionHandler.setTableControl(_tableControl);
        				}
        				_buttonMap.put(actionView, selectionHandler);
        			}
        		} 
        	}
        }
        // Puts a 5 pixel horizontal gap and no vertical gap between the buttons.
        this.setLayout(new FlowLayout(_orientation, 5, 0));
        // Registered last, so the first selection event already sees a complete button map.
        _tableControl.getTable().getSelectionModel().addListSelectionListener(_selectionListener);
    }
    
	@Override
	public void setName(String name) 
	{
		super.setName(name);
		if(_components != null) {
			for(IFxOrderable orderable : _components)
			{
				// For example, panel "grid" and button "save" give "gridsave_TCB"; only JButton
				// components are renamed.
				if(orderable instanceof JButton) {
					((JButton) orderable).setName(name + ((JButton) orderable).getName() + "_TCB");
				}
			}
		}
	}

	public void unInitialize()
    {
        for (IFxOrderable component : _components)
        {
        	if(component != null) {
				if(component instanceof IFxOrderableView) {
					((IFxOrderableView)component).unInitialize();
				}
        	}
        }
        this.removeAll();
        if(_buttonMap != null) {
        	_buttonMap.clear();
        }
        if(_tableControl != null) {
        	// The listener is removed before the fields are nulled, so no later selection event
        	// reaches the cleared map.
        	_tableControl.getTable().getSelectionModel().removeListSelectionListener(_selectionListener);
        }
        _tableControl = null;
        _buttonMap = null;
        _selectionListener = null;
    }
    
    /**
     * Buttons added after initialize are not sorted, placed or mapped.
     */
    public void addButtons(IFxOrderable[] buttons) {
    	Collections.addAll(_components, buttons);
    }
    
    public void addButton(IFxOrderable button) {
    	_components.add(button);
    }
    
    public List<IFxOrderable> getComponentList()
    {
    	return _components;
    }
    
    private final class ButtonListSelectionListener implements ListSelectionListener
    {
		public void valueChanged(ListSelectionEvent e) 
		{
			// Skips intermediate events while a selection is still changing, so handlers run once
			// per finished selection.
			if(!e.getValueIsAdjusting()) {
				Set<IFxOrderableActionView> buttons = _buttonMap.keySet();
				Object[] buttonArray = buttons.toArray();
				// Assumes the table's model implements IFxTableModel, and passes the selected row
				// indices straight to getRowsAt.
				FxTableRow[] items = ((IFxTableModel) _tableControl.getTable().getModel()).getRowsAt(_tableControl.getTable().getSelectedRows()); 
				IFxActionSource[] sourceObjects = FxDefaultTable.getSourceObjects(items);
				for(int i = 0; i < buttonArray.length; i++) {
					IFxOrderableActionView button = (IFxOrderableActionView) buttonArray[i];
					IFxTableSelectionListener tsl = _buttonMap.get(button);
					if(tsl != null) {
						// Each handler has its own try block, so a failure is logged and the
						// remaining buttons are still updated. The failing button keeps its old
						// source objects because setSourceObjects is skipped.
						try {
							tsl.tableSelectionChanged(items, (Component)button);
							button.setSourceObjects(sourceObjects);
						} catch(Exception ex) {
							FxCoreLogManager.getCoreLogger(FxTableControlButtonPanel.this).exception("Error informing IFxTableSelectionListener of selection chagne",ex);
						}
					}
				}
			}
		}
    }
}
