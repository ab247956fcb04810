package com.emc.guitoolkit.table.renderers;

import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.async.FxAsyncTableModelEvent;
import com.emc.guitoolkit.table.async.IFxAsyncDataLoader;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The default cell column icon renderer used by asynchronous data update in FxDefaultTable.
 * It just overwrites the data loading status if the data is from asynchronous loading.
 * 
 */
public class FxDefaultAsyncColumnHeaderRenderer extends DefaultTableCellRenderer {	

	/**
     * Resource bundle for localized strings
     */
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.table.resources.table");
    
	/**
     * The loading stat
     */
    private IFxAsyncDataLoader.AsyncLoaderState _state = IFxAsyncDataLoader.AsyncLoaderState.UNDEFINED;

    /**
     * Animated button and circle icon,
     * this icon will show the status is that dat is loading
     */
    private ImageIcon _iconLoading = _bundle.getIconFromKey("ANIMATED_BUTTON_CIRCLE");

    /**
     * table which renderer is working for
     */
    FxDefaultTable _table = null;
    
	public FxDefaultAsyncColumnHeaderRenderer(FxDefaultTable table, FxAsyncTableModelEvent event){
		// Uses the header font rather than the table font; setValue applies it again on every
		// render.
		setFont(UIManager.getDefaults().getFont("Table.header.font"));
        _table = table;
	}
	
    /**
     * Set the async loading state
     * @param state the async loading state
     */
    public void setState(IFxAsyncDataLoader.AsyncLoaderState state){
        // Takes effect on the next render; this method does not repaint the header.
        _state = state;        
    }
    
    /**
     * Get the current async loading state
     * @return the current async loading state
     */
    public IFxAsyncDataLoader.AsyncLoaderState getState(){
        return _state;
    }
    
    /**
     * Set the text of this renderer
     * {@inheritDoc}
     */
    @Override
    protected void setValue(Object value) {
        // The header font is applied after super.setValue because the default renderer sets the
        // table's font before calling setValue.
        super.setValue(value);   
        
        // set the font for the async column header
		setFont(UIManager.getDefaults().getFont("Table.header.font"));
        
		// if the data is loading, then show the state in icon
        if(_state == IFxAsyncDataLoader.AsyncLoaderState.LOADING){
            // Requires the table passed to the constructor to be non-null. In the STARTED state
            // this icon stays until another state clears it.
            setIcon(_iconLoading);
            // this sentence is to make sure the icon will be loaded and refresh automatically
            _iconLoading.setImageObserver(_table.getTableHeader()); 
            
        }
        else if(_state == IFxAsyncDataLoader.AsyncLoaderState.STARTED){
            // keep the current icon
        }
        else if(_state == IFxAsyncDataLoader.AsyncLoaderState.BROKEN){
            setIcon(null);
        }
        else{
            // for all other state, it's not asynchronous column, then don't set icon
            setIcon(null);
        }
    }
}
