/*
 * Shows a right-aligned, transparent panel with one label giving a loading or error message or the
 * formatted last-updated time. The choice depends on the loader state, on whether the refresh time
 * is shown, and on a behaviour name matched case-insensitively against SHOW_LOADING_INITIAL and
 * SHOW_LOADING_ALL. Any other name, HIDE_TEXT and null included, falls to a branch that shows the
 * time when it is enabled and nothing otherwise. notifyLoadingChanged stores the state and hands
 * it with the refresh time to refresh, which builds text through getCurrentTime or the bundle and
 * hides the panel whenever no text results.
 */
package com.emc.guitoolkit.viewblock;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.FlowLayout;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FxLastRefreshInfoPanel extends FxPanel  implements IFxLoader
{

    /** String for the last refresh panel Resource Bundle */
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.viewblock.resources.refreshpanel");
    /** JLabel to manage the font, color and text for the last refresh timestamp label */
    private FxLabel _lastRefreshInfoLabel = null;
    /** FxLastRefreshInfoPanel is displayed when this parameter is set */
    private boolean _bShowRefreshTime = false;
    /** State of the loading process */
    private LOADING_STATE _currentState = LOADING_STATE.NOT_APPLICABLE;
    /** String used to set the proper display text in the panel */
    private String _displayText = null;
    /** String used to set the proper display behavior in the panel */
    private String _strLoadingBehavior = null;
	
    /** Fx Refresh Panel Loading Behaviors */
    private final String HIDE_TEXT = "HIDE_TEXT";
    /**
     * Only the synchronous load, its completion and an error change the text here, so the
     * asynchronous and NOT_APPLICABLE states keep the previous text.
     */
    private final String SHOW_LOADING_INITIAL = "SHOW_LOADING_INITIAL";
    /**
     * Here the message stays "in progress" through LOADING_SYNC_DATA, SYNC_DATA_COMPLETE and
     * LOADING_ASYNC_DATA, and the time, or nothing, appears only on ALL_DATA_COMPLETE.
     */
    private final String SHOW_LOADING_ALL = "SHOW_LOADING_ALL";
    /**
     * FxLastRefreshInfoPanel class Constructor
     */
    public FxLastRefreshInfoPanel(boolean showRefreshTime, String loadingBehavior)
    {
    	_bShowRefreshTime = showRefreshTime;
    	_strLoadingBehavior = loadingBehavior;
    	
    	// A null behaviour becomes HIDE_TEXT, so the equalsIgnoreCase calls in refresh never run
    	// on null.
    	if (_strLoadingBehavior == null)
    	{
    		_strLoadingBehavior = HIDE_TEXT;
    	}
        setOpaque(false);
        _lastRefreshInfoLabel = new FxLabel();
        setLayout(new FlowLayout(FlowLayout.RIGHT));
        // Runs before the label is added, and with NOT_APPLICABLE only showRefreshTime with a
        // non-matching behaviour produces text, the current time, so every other combination
        // starts hidden.
        refresh(LOADING_STATE.NOT_APPLICABLE, Calendar.getInstance().getTime());
        add(_lastRefreshInfoLabel);
    }

    @Override
    public void setName(String name)
    {
        super.setName(name);
        // The label name follows the panel's, so a panel named "Grid" gives "GridFX_LR_lab".
        _lastRefreshInfoLabel.setName(name + "FX_LR_lab");
    }

    /**
     * Called when the data loader has changed state
     * 
     * @param newState
     * @param lastRefreshTime
     */
    @Override
	public void notifyLoadingChanged(LOADING_STATE newState, Date lastRefreshTime)
	{
		// A null state is stored as NOT_APPLICABLE, and refresh runs on every call, even when the
		// state repeats.
		if (_currentState != newState)
		{
			_currentState = newState;
		}
		
		if (_currentState == null)
		{
			_currentState = LOADING_STATE.NOT_APPLICABLE;
		}
		
		refresh(_currentState, lastRefreshTime);
	}
    
    /**
     * Refresh the last updated time stamp
     *
     * @param newState
     */
    public void refresh(LOADING_STATE newState, Date lastRefreshTime)
    {
    	if (_bShowRefreshTime)
    	{
    		// With the time shown, a null lastRefreshTime makes getCurrentTime use the current
    		// moment.
    		if (_strLoadingBehavior.equalsIgnoreCase(SHOW_LOADING_INITIAL))
    		{
    			if (newState == LOADING_STATE.LOADING_SYNC_DATA)
            	{
            		_displayText = _bundle.getString("FX_LOADING_IN_PROGRESS");
            	}
    			else if (newState == LOADING_STATE.SYNC_DATA_COMPLETE)
            	{
            		_displayText = getCurrentTime(lastRefreshTime);
            	}
    			else if (newState == LOADING_STATE.ERROR)
            	{
            		_displayText = _bundle.getString("FX_ERROR_LOADING");
            	}
    		}
    		else if (_strLoadingBehavior.equalsIgnoreCase(SHOW_LOADING_ALL))
    		{
    			if (newState == LOADING_STATE.LOADING_SYNC_DATA ||
    				newState == LOADING_STATE.SYNC_DATA_COMPLETE ||
    				newState == LOADING_STATE.LOADING_ASYNC_DATA)
            	{
    				_displayText = _bundle.getString("FX_LOADING_IN_PROGRESS");
            	}
    			else if (newState == LOADING_STATE.ALL_DATA_COMPLETE)
            	{
            		_displayText = getCurrentTime(lastRefreshTime);
            	}
    			else if (newState == LOADING_STATE.ERROR)
            	{
            		_displayText = _bundle.getString("FX_ERROR_LOADING");
            	}
    		}
    		else
    		{
    			// HIDE_TEXT and unrecognised behaviours show the time for every state, loading and
    			// error included.
    			_displayText = getCurrentTime(lastRefreshTime);
    		}
    	}
    	else
    	{
    		// Without the time, the completion states clear the text, which hides the panel below.
    		if (_strLoadingBehavior.equalsIgnoreCase(SHOW_LOADING_INITIAL))
    		{
    			if (newState == LOADING_STATE.LOADING_SYNC_DATA)
            	{
            		_displayText = _bundle.getString("FX_LOADING_IN_PROGRESS");
            	}
    			else if (newState == LOADING_STATE.SYNC_DATA_COMPLETE)
            	{
    				_displayText = null;
            	}
    			else if (newState == LOADING_STATE.ERROR)
            	{
            		_displayText = _bundle.getString("FX_ERROR_LOADING");
            	}
    		}
    		else if (_strLoadingBehavior.equalsIgnoreCase(SHOW_LOADING_ALL))
    		{
    			if (newState == LOADING_STATE.LOADING_SYNC_DATA ||
    				newState == LOADING_STATE.SYNC_DATA_COMPLETE ||
    				newState == LOADING_STATE.LOADING_ASYNC_DATA)
            	{
    				_displayText = _bundle.getString("FX_LOADING_IN_PROGRESS");
            	}
    			else if (newState == LOADING_STATE.ALL_DATA_COMPLETE)
            	{
            		_displayText = null;
            	}
    			else if (newState == LOADING_STATE.ERROR)
            	{
            		_displayText = _bundle.getString("FX_ERROR_LOADING");
            	}
    		}
    		else
    		{
    			// HIDE_TEXT and unrecognised behaviours always hide the panel when the time is
    			// off.
    			_displayText = null;
    		}
    	}
    	
		// if text is available display it
    	// otherwise hide the panel
    	if (_displayText != null)
    	{
    		// Hiding leaves the label's last text in place, so only visibility changes in the
    		// other branch.
    		_lastRefreshInfoLabel.setText(_displayText);
    		setVisible(true);
    	}
    	else
    	{
    		setVisible(false);
    	}
    }
    
    /**
     * Get formatted "last updated" text for the given date, or for now if the date is null
     */
    private String getCurrentTime(Date date)
    {
        // A new formatter is built on each call from the bundle pattern, and SimpleDateFormat
        // throws IllegalArgumentException if that pattern is invalid.
        DateFormat dateFormat = new SimpleDateFormat(_bundle.getString("FX_REFRESH_PANEL_TIME_DATE_FORMAT"));
        String currentTime = null;
        
        if(date != null)
		{
			currentTime = dateFormat.format(date);
		}
        else
		{
			currentTime = dateFormat.format(new java.util.Date());
		}
		
        // Fills the bundle's format pattern with the localized "last updated" label as the first
        // argument and the formatted time as the second.
        currentTime = _bundle.getFormattedString("FX_REFRESH_PANEL_TXT_FORMAT_TIME", new Object[]{_bundle.getString("FX_LAST_UPDATED"), currentTime });
        return currentTime;
    }

	/**
	 * Does nothing, since the panel only responds to notifyLoadingChanged.
	 */
	@Override
	public void registerDataLoader(IFxLoader loader) {
		
	}

	@Override
	public void deregisterDataLoaders(IFxLoader loader)
	{
	}

	@Override
	public LOADING_STATE getLoadingState()
	{
		// Stays NOT_APPLICABLE until notifyLoadingChanged is first called, since refresh never
		// changes it.
		return _currentState;
	}

}
