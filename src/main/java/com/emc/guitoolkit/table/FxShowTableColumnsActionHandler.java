package com.emc.guitoolkit.table;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.jidesoft.grid.TableColumnChooser;

import java.util.List;

import org.w3c.dom.Node;

/**
 * Shows exactly the schema-listed columns through the TableColumnChooser stored on the table as a
 * client property. Every other column is hidden.
 */
public class FxShowTableColumnsActionHandler extends FxDefaultActionHandler {
    /**
     * An array of column names to show.
     * If this array is null, column visibility is left unchanged.
     * If this array is size zero, no columns shall be shown.
     */
    private String[] _columnsToShow = null;
    
	public FxShowTableColumnsActionHandler(Node schemaNode) throws Exception {
		super(schemaNode);
        List<FxColumnToShow> columnsToShow = FxColumnToShow.getColumnsToShow(schemaNode);
        // Without column entries the array stays null and performAction leaves the table
        // unchanged. An empty entry list hides every column.
        if (columnsToShow != null) {
        	_columnsToShow = new String[columnsToShow.size()];
        	int index = 0;
            for (FxColumnToShow column : columnsToShow) {
            	_columnsToShow[index++] = column.getColumnName();
            }
        }
	}
	
	/**
	 * Utility to retrieve the action handler
	 * @param view the schema node holding the action handler definition
	 * @return the action handler
	 * @throws Exception thrown from schema processing
	 */
	public static IFxActionHandler getActionHandler(Node view) throws Exception {
        return FxXMLLoader.getObject(view, "actionhandler", IFxActionHandler.class, FxShowTableColumnsActionHandler.class);
	}

    public void performAction(IFxActionSource[] sources) {
        FxDefaultTable table = null;
        // Only the first source is examined, so a non-null array must hold at least one element.
        // Tables without the TableColumnChooser client property are left alone.
        if (sources != null) {
        	if (sources[0] instanceof FxDefaultTable) {
        		table = (FxDefaultTable)sources[0];
        	}
        	if (table != null) {
    	    	TableColumnChooser tableColumnChooser =
    	    		(TableColumnChooser)table.getClientProperty("TableColumnChooser");
	        	if (tableColumnChooser != null && _columnsToShow != null) {
	        		for (int i = 0; i < table.getModel().getColumnCount(); i++) {
	        			if (isVisible(table.getModel().getColumnName(i))) {
	        				if (!TableColumnChooser.isVisibleColumn(table, i)) {
	        					// The model index is also used as the view position.
	        					TableColumnChooser.showColumn(table, i, i);
	        				}
	        			} else {
	        				TableColumnChooser.hideColumn(table, i);
	        			}
	        		}
	        	}
        	}
        }
    }
    
    /**
     * Returns true if the column in the current view has a matching name 
     * to one of the columns defined in the schema.
     * @param columnName the name of the column in the view
     * @return boolean
     */
    private boolean isVisible(String columnName) {
    	boolean visible = false;
    	for (int i = 0; i < _columnsToShow.length; i++) {
    		// Matching is exact and case-sensitive. Schema names hold the localized resource text,
    		// so they must equal what getColumnName returns.
    		if (_columnsToShow[i].compareTo(columnName) == 0) {
    			visible = true;
    			break;
    		}
    	}
    	return visible;
    }
    
    public void setColumnsToShow(String[] columns) {
    	// Stores the given array itself. Null turns the action into a no-op.
    	_columnsToShow = columns;
    }
    
    public String[] getColumnsToShow() {
    	return _columnsToShow;
    }
    
    public static class FxColumnToShow {
    	private String _columnName = "";
    	
    	public FxColumnToShow(String columnName) {
    		_columnName = columnName;
    	}
    	
    	public FxColumnToShow(Node bundleNode) throws Exception {
    		FxResourceDisplayBuilder displayBuilder =
    			new FxResourceDisplayBuilder(bundleNode);
    		if (displayBuilder != null) {
    			setColumnName(displayBuilder.getLocalizedText());
    		}
    	}
    	
    	public void setColumnName(String columnName) {
    		_columnName = columnName;
    	}
    	
    	public String getColumnName() {
    		return _columnName;
    	}
    	
        public static List<FxColumnToShow> getColumnsToShow(Node node) throws Exception {
            return FxXMLLoader.getObjects(node, "column", FxColumnToShow.class, FxColumnToShow.class);
        }
    }

}
