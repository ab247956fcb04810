package com.emc.navisphere.service.svccommon.appupdate;

import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Tooltip popup to show notifications. 
 * With popup message cache enabled, it can continue to display the popup message when the owner component is showing again.
 */
public class TooltipPopup implements MouseListener, ActionListener {
    /**
     * Default display time in seconds, kept when the constructor is given a duration of zero or
     * less.
     */
    private static int AUTO_TOOL_TIP_DISPLAY_DURATION = 10;     // in seconds
    private static int SECOND_TO_MILLSEC_UNIT = 1000;
    private static String PROPERTIES_BUNDLE ="com.emc.navisphere.service.svccommon.resources.NSTUpdateAction";

    private Component _owner = null;
    private FxResourceBundle _rscMgr = null;
    private Popup _tooltipPopup = null;
    private PopupFactory _popupFactory = null;
    private JPanel  _mainPanel = null;
    private JLabel  _titleLabel = null;
    private JButton _closeButton = null;
    private JLabel  _infoLabel = null;
    /**
     * Default is 10 * 1000 = 10000 ms; the two-argument constructor overwrites it only for a
     * positive duration.
     */
    private int _displayDurationInMilliSec = AUTO_TOOL_TIP_DISPLAY_DURATION * SECOND_TO_MILLSEC_UNIT;
    private Timer _timer;       // Javax SwingTimer
    private CachedPopupMessage  _lastCachedMsg;
    private boolean _enableCachedPopup = true;
    private java.util.Timer _timerCachedPopup;
    private TimerTask _pipePopupTimerTask;
    /**
     * Polling period in ms for the cached-message timer; the first check runs 1000 ms after a
     * message is cached.
     */
    private static int CHECK_FOR_PIPEMSG_INTERVAL = 1000; 
    private final ReentrantLock _lock = new ReentrantLock();
    
    public TooltipPopup(Component positionComponent) throws IllegalArgumentException {
        this(positionComponent, AUTO_TOOL_TIP_DISPLAY_DURATION);
    }
    
    /**
     * 
     * @param positionComponent : the popup will show on the top-right corner of positionComponent.
     * @param duration of the display in seconds
     * @throws IllegalArgumentException, when  positionComponent is null 
     */
    public TooltipPopup(Component positionComponent, int duration) throws IllegalArgumentException {
        
        // A null owner is rejected up front because position and visibility are both read from it
        // later.
        if (null != positionComponent) {
            _owner = positionComponent;
        } else {
            throw new IllegalArgumentException("positionComponent is null, can not pop up");
        }
        
        if (duration > 0) {
            _displayDurationInMilliSec = duration * SECOND_TO_MILLSEC_UNIT;
        } 

        _rscMgr = FxResourceBundle.getBundle(PROPERTIES_BUNDLE);
        _popupFactory = PopupFactory.getSharedInstance();

        _initMainPanel();
    }
    
    /**
     * The replay timer runs only while a message is cached; it polls until the owner is on screen,
     * replays the message once and then stops. Called with _lock held.
     */
    private void _startCachedPopupTimer() {
        if (_timerCachedPopup != null) {
            return;
        }
        _timerCachedPopup = new java.util.Timer(true);
        _pipePopupTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Same lock as _cachePopupMsg and _cancelCachedPopup, so the message check and
                // the cancel see a consistent value across threads.
                _lock.lock();
                
                try {
                    // Replays the last cached message only once the owner is on screen, then
                    // stops polling until another message is cached.
                    if (null != _lastCachedMsg && _owner.isShowing()) {
                        showTooltip(_lastCachedMsg._title, _lastCachedMsg._text);
                        _lastCachedMsg = null;
                        _stopCachedPopupTimer();
                    }
                } finally {
                    _lock.unlock();
                } 
            }
        };
        
        _timerCachedPopup.schedule(_pipePopupTimerTask, CHECK_FOR_PIPEMSG_INTERVAL, CHECK_FOR_PIPEMSG_INTERVAL);
    }
    
    /**
     * Called with _lock held.
     */
    private void _stopCachedPopupTimer() {
        if (_timerCachedPopup != null) {
            _timerCachedPopup.cancel();
            _timerCachedPopup = null;
            _pipePopupTimerTask = null;
        }
    }
    
    /**
     * Show the tooltip popup with title and info.
     * If the target component is not showing on the screen, the popup message is cached.
     * @param title
     * @param info
     */
    public  void showTooltip(final String title, final String info) {
        
        // getLocationOnScreen throws IllegalComponentStateException for a component that is not
        // showing, so it is read only in this branch.
        if (_owner.isShowing()) {
            // Screen position is captured on the calling thread and reused inside the Swing task.
            final int ownerLocationX = _owner.getLocationOnScreen().x;
            final int ownerLocationY = _owner.getLocationOnScreen().y;
            final int ownerWidth = _owner.getWidth();

            // Label text, sizing and popup creation run on the event dispatch thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    _titleLabel.setText(title);
                    _infoLabel.setText(info);

                    // Height is read after the new text is set, so the popup sits fully above the
                    // owner whatever the text length.
                    int panelHeight = (int) Math.round(_mainPanel
                            .getPreferredSize().getHeight());

                    // A direct show drops any pending cached message.
                    _cancelCachedPopup();

                    // Only one popup is open at a time; hiding it also stops its hide timer.
                    if (_tooltipPopup != null) {                  
                        hidePopup();
                    }
                    
                    // Example: owner at (100, 200), width 50, panel height 40 gives (155, 155), 5
                    // px right of the owner and 5 px above its top edge.
                    _tooltipPopup = _popupFactory.getPopup(_owner, _mainPanel,
                            ownerLocationX + ownerWidth + 5, ownerLocationY
                                    - (panelHeight + 5));

                    // The hide timer starts only when a popup was actually created.
                    if (_tooltipPopup != null) {
                        _tooltipPopup.show();                        
                        _timerToHidePopUp();
                    }
                }
            });

        } else {        // cache the popup message if the pos component is not showing
            // With caching off, a message for a hidden owner is dropped.
            if (_enableCachedPopup) {       // cache the popup msg when it is enabled
                _cachePopupMsg(title, info);
            }
        }
    }

    /**
     * Keeps only the latest message; a newer call replaces an earlier one.
     */
    private void _cachePopupMsg(String title, String text) {
        
        _lock.lock();
        
        try {
            _lastCachedMsg = new CachedPopupMessage(title, text);
            _startCachedPopupTimer();
        } finally {
            _lock.unlock();            
        }
    }
    
    /**
     * Affects only later showTooltip calls; a message already cached is still replayed.
     */
    public void enableCachedPopupMsg(boolean enabled) {
        _enableCachedPopup = enabled;
    }

    private void _cancelCachedPopup() {
        _lock.lock();
    
        try {
            _lastCachedMsg = null;      // drop previous cached message
            _stopCachedPopupTimer();
        } finally {
            _lock.unlock();            
        }
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {       
    }

    /**
     * Only a left-button event with click count 1 reaches handleClick.
     */
    public void mouseClicked(MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            if (event.getClickCount() == 1) {
                handleClick();
            }           
        }
    }

    public void actionPerformed(ActionEvent event){
        if (event.getSource() == _closeButton) {
            _popUpCleanUp();          
        } else if (event.getSource() == _infoLabel) {
            handleClick();
        }        
    }
    public void hidePopup(){
        _popUpCleanUp();
    }

    /**
     * Hook for subclasses to react to a click on the message; by default it only closes the popup.
     */
    protected void handleClick(){
        _popUpCleanUp();
    }

    private void _initMainPanel(){      
        _mainPanel = new JPanel();
        _titleLabel = new JLabel();
        _closeButton = new JButton();
        _infoLabel = new JLabel();
        
        ImageIcon img = _rscMgr.getIconFromKey("JNFX_CLOSE_ICON");
        _closeButton.setIcon(img);
        
        // The close button is sized exactly to its icon.
        int width = img.getIconWidth();
        int height = img.getIconHeight();
        Dimension closeButtonSize = new Dimension(width, height);
        
        _closeButton.setSize(closeButtonSize);
        _closeButton.setPreferredSize(closeButtonSize);
        
        _mainPanel.setOpaque(true);
        _mainPanel.setBackground(new Color(255, 250, 204));
        _mainPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        _mainPanel.setLayout(new GridBagLayout());
        
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 3;
        constraints.gridheight = 1;
        constraints.insets = new Insets(0, 5, 0, 0);
        constraints.anchor = GridBagConstraints.WEST;

        _mainPanel.add(_titleLabel, constraints);
        
        // The constraints object is reused, so the close button keeps the title's left inset and
        // WEST anchor.
        constraints.gridx = 3;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        
        _mainPanel.add(_closeButton, constraints);

        constraints.gridx = 0;
        constraints.gridy = 1;
        // gridwidth stays 1 from the close button, so the info label spans one column and three
        // rows.
        constraints.gridheight = 3;
        constraints.insets = new Insets(0, 5, 5, 5);
        
        _mainPanel.add(_infoLabel, constraints);

        _closeButton.addActionListener(this);
        _infoLabel.addMouseListener(this);          
    }
    
    /**
     * Does nothing when no timer is running and no popup is open, so repeated calls are harmless.
     */
    private void _popUpCleanUp() {
        if (null != _timer && _timer.isRunning()) {
            _timer.stop();
        }
        
        if (_tooltipPopup != null) {
            _tooltipPopup.hide();
            _tooltipPopup = null;
        }
    }
    
    /**
     * A new one-shot timer per show; it fires on the event dispatch thread after the configured
     * duration.
     */
    private void _timerToHidePopUp() {
        AbstractAction doHidePopupAction = new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                hidePopup();
            }
        };

        _timer = new Timer(_displayDurationInMilliSec, doHidePopupAction);            
        _timer.setRepeats(false);			
        _timer.start();
    }

    /**
     * Cached popup message used to contain title and content
     * of the Popup
     *
     */
    private static class CachedPopupMessage {
        String  _title;
        String  _text;
        
        CachedPopupMessage(String title, String text) {
            _title = title;
            _text = text;
        }
    }
}
