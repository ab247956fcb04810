/*
 * Shows a transparent panel with one centred label whose icon and text reflect a data loader's
 * state. Three constructor flags decide whether the panel appears at all and whether the icon and
 * text parts are used. notifyLoadingChanged records the reported state and passes it to refresh,
 * which chooses the text and icon and sets visibility. The loader registration methods do nothing,
 * and getLoadingState returns the last recorded state.
 */
package com.emc.guitoolkit.viewblock;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class FxDataLoadIndicatorPanel extends FxPanel implements IFxLoader
{

    /** Resource bundle for the data loading indicator */
    private FxResourceBundle _bundle = FxResourceBundle
            .getBundle("com.emc.guitoolkit.viewblock.resources.dataloadingindicator");
    /** String used to set the proper display text in the label */
    private String _displayText = null;
    /** Loading Icon - shown while sync data is loading */
    private ImageIcon _iconLoading = _bundle.getIconFromKey("DATA_LOADING_INDICATOR");

    /** Label showing the loading icon and text */
    FxLabel _iconTextLabel = null;
    /** State of the loading process */
    private LOADING_STATE _currentState = LOADING_STATE.NOT_APPLICABLE;
    /** FxDataLoadIndicatorPanel is displayed when this parameter is set */
    private boolean _bShowDataLoadingIndicator = false;

    /**
     * When false, refresh clears the label icon whenever the panel is shown, whatever the state.
     */
    private boolean _bShowLoadingIcon = false;
    /**
     * When false, refresh clears the label text whenever the panel is shown.
     */
    private boolean _bShowLoadingText = false;

    /**
     * FxDataLoadIndicatorPanel class Constructor
     */
    public FxDataLoadIndicatorPanel(boolean showDataLoadingIndicator, boolean showLoadingIcon,
            boolean showLoadingText)
    {
        _bShowDataLoadingIndicator = showDataLoadingIndicator;
        _bShowLoadingIcon = showLoadingIcon;
        _bShowLoadingText = showLoadingText;
        setOpaque(false);
        setLayout(new BorderLayout(0, 0));

        // The label starts with the loading icon and empty text, with the text placed under the
        // icon and both centred.
        _iconTextLabel = new FxLabel("", _iconLoading, SwingConstants.CENTER);
        _iconTextLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
        _iconTextLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        add(_iconTextLabel, BorderLayout.CENTER);
        // Runs once the label exists, so the icon, text and visibility follow the flags from the start.
        refresh(LOADING_STATE.NOT_APPLICABLE);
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
        // The comparison only skips a redundant assignment, refresh still runs when the state
        // repeats, and lastRefreshTime is ignored.
        if (_currentState != newState)
        {
            _currentState = newState;
        }

        // A null state is stored as NOT_APPLICABLE, so getLoadingState returns non-null after this
        // call.
        if (_currentState == null)
        {
            _currentState = LOADING_STATE.NOT_APPLICABLE;
        }

        refresh(_currentState);
    }

    /**
     * Refresh the data loading indicator
     *
     * @param newState
     */
    public void refresh(LOADING_STATE newState)
    {
        boolean bShowIcon = false;
        // Does nothing until the label exists.
        if (_iconTextLabel != null)
        {
            if (_bShowDataLoadingIndicator)
            {
                // States other than these three, such as NOT_APPLICABLE, keep _displayText from
                // the previous call with bShowIcon false, so LOADING_SYNC_DATA then NOT_APPLICABLE
                // keeps the in-progress text but drops the icon.
                if (newState == LOADING_STATE.LOADING_SYNC_DATA)
                {
                    _displayText = _bundle.getString("FX_LOADING_IN_PROGRESS");
                    bShowIcon = true;
                }
                else if (newState == LOADING_STATE.SYNC_DATA_COMPLETE)
                {
                    _displayText = null;
                    bShowIcon = false;
                }
                else if (newState == LOADING_STATE.ERROR)
                {
                    _displayText = _bundle.getString("FX_ERROR_LOADING");
                    bShowIcon = false;
                }

                if (_bShowLoadingText == true)
                {
                    if (_displayText != null)
                    {
                        _iconTextLabel.setText(_displayText);
                    }
                    else
                    {
                        _iconTextLabel.setText(null);
                    }
                }
                else if (_bShowLoadingText == false)
                {
                    _iconTextLabel.setText(null);
                }

                if (_bShowLoadingIcon == true)
                {
                    if (_iconLoading != null)
                    {
                        if (bShowIcon == true)
                        {
                            _iconTextLabel.setIcon(_iconLoading);
                            // Makes the label the image observer, so that if the image is animated
                            // its frame updates repaint this label.
                            _iconLoading.setImageObserver(_iconTextLabel);
                        }
                        else
                        {
                            _iconTextLabel.setIcon(null);
                        }
                    }
                }
                else if (_bShowLoadingIcon == false)
                {
                    _iconTextLabel.setIcon(null);
                }

                // The panel becomes visible for every state, SYNC_DATA_COMPLETE included, even
                // when both label parts are cleared.
                setVisible(true);
            }
            else
            {
                // With the indicator disabled, the label is emptied and the panel hidden whatever
                // the state.
                _iconTextLabel.setIcon(null);
                _iconTextLabel.setText(null);
                setVisible(false);
            }
        }
    }

    /**
     * Does nothing, since the panel only reacts to notifyLoadingChanged.
     */
    @Override
    public void registerDataLoader(IFxLoader loader)
    {

    }

    @Override
    public void deregisterDataLoaders(IFxLoader loader)
    {
    }

    @Override
    public LOADING_STATE getLoadingState()
    {
        // Starts as NOT_APPLICABLE, and the constructor's refresh call leaves it unchanged.
        return _currentState;
    }

}
