package com.emc.services.hourglassservice;

import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.services.windowservice.IFxWindowService;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;
import java.util.Map;

import javax.swing.RootPaneContainer;

/**
 * This service is responsible for setting the hourglass cursor for all windows.
 */
public final class FxHourGlassService implements IFxService, KeyEventDispatcher {
    /**
     * The name of my service
     */
    private static final String HOURGLASS_SERVICE_NAME = "HourGlassService";

    /**
     * The glass pane of the application root, if any.
     */
    private Component  glassPane    = null;
    private boolean    cursorSet    = false;
    private MouseAdapter _mouseAdapter = new MouseAdapter() {
    };
    private MouseMotionAdapter _mouseMotionAdapter = new MouseMotionAdapter() {
    };
    private KeyAdapter _keyAdapter   = new KeyAdapter() {
        public void keyPressed( KeyEvent e ) {
            if ( e.getKeyCode() == KeyEvent.VK_W )
            {
                resetCursorWaitCount();
                setWaitCursor( DEFAULT_CURSOR );
            }
        }
    };
    private int        _nCursorWaitCount = 0;
    private Cursor     WAIT_CURSOR       = Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR );
    private Cursor     DEFAULT_CURSOR    = Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR );

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return HOURGLASS_SERVICE_NAME;
    }

    /**
     * {@inheritDoc}
     */
    public void startup( IFxServiceManager ssm, Map<String, String> properties ) {
        resetCursorWaitCount();
        setWaitCursor( DEFAULT_CURSOR );
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher( this );
    }

    /**
     * {@inheritDoc}
     */
    public void shutDown() {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher( this );
        setWaitCursor( WAIT_CURSOR );
    }

    /**
     * This method sets the provided cursor to the glass pane of the application's root and
     * all IFxViewContainer's (only javax.swing.RootPaneContainer containers will receive the cursor).  Setting
     * the cursor higher up in the root pane container hierarchy ensures the cursor is consistent
     * across all windows.
     *
     * @param cursor Either a WAIT_CURSOR or DEFAULT_CURSOR.
     */
    private void setWaitCursor( Cursor cursor ) {
        IFxApplicationRoot applicationRoot = FxServiceFactory.getInstance().getApplicationRoot();

        if ( applicationRoot != null ) {
            if (  applicationRoot instanceof IFxSwingRoot ) {
                glassPane = ( ( IFxSwingRoot ) applicationRoot ).getGlassPane();
                if ( glassPane != null ) {
                    setComponentProperties( glassPane, cursor );
                }
            }

            // Set the cursor for all IFxViewContainer containers
            IFxWindowService svcWindow = ( IFxWindowService ) FxServiceFactory.getService( "WindowService" );
            IFxViewContainer[] views = null;
            if ( svcWindow != null ) {
                views = svcWindow.getAllContainers();
                IFxViewContainer view = null;

                for ( int i = 0; i < views.length; i++ ) {
                    if ( views[i] instanceof RootPaneContainer ) {
                        view = views[i];

                        // Set the cursor property for the container's glasspane
                        setComponentProperties( ( ( RootPaneContainer ) view ).getGlassPane(), cursor );

                        // Make sure the container accepts focus so the wait cursor is set for windows with focus
                        if ( view instanceof Component ) {
                            ( ( Component ) view ).setFocusable( true );
                        }
                    }
                }
            }
            if ( cursor.equals( WAIT_CURSOR ) ) {
                cursorSet = true;
            } else if ( cursor.equals( DEFAULT_CURSOR ) ) {
                cursorSet = false;
            }
        }
    }

    /**
     * Sets the cursor for the component.  NOTE: The input component can be null.  If so, no action is taken.
     *
     * @param component Component for which to set the properties
     * @param cursor A Cursor of type WAIT_CURSOR or DEFAULT_CURSOR
     */
    private void setComponentProperties( Component component, Cursor cursor ) {
        if ( component != null && cursor != null ) {
            // Set everything for WAIT_CURSOR
            if ( cursor.equals( WAIT_CURSOR ) ) {
                component.setCursor( WAIT_CURSOR );
                component.setVisible( true );
                component.setFocusable( true );
                component.addFocusListener( null );
                component.addMouseListener( _mouseAdapter );
                component.addMouseMotionListener( _mouseMotionAdapter );
                component.addKeyListener( _keyAdapter );
            // Undo everything for DEFAULT_CURSOR
            } else if ( cursor.equals( DEFAULT_CURSOR ) ) {
                component.setCursor( DEFAULT_CURSOR );
                component.setVisible( false );
                component.setFocusable( false );
                component.removeMouseListener( _mouseAdapter );
                component.removeMouseMotionListener( _mouseMotionAdapter );
                component.removeKeyListener( _keyAdapter );
            }
        }
    }

    /**
     * This method keeps track of the number of times the hourglass is shown i.e. the number of other events relying on it.
     *
     * @param bIncrementCount true to increment count else false
     */
    private void checkCount( boolean bIncrementCount )  {
        if ( bIncrementCount ) {
            _nCursorWaitCount++;
            if ( _nCursorWaitCount == 1 ) {
                setWaitCursor( WAIT_CURSOR );
            }
        } else {
            if ( _nCursorWaitCount > 0 ) {
                _nCursorWaitCount--;
                if ( _nCursorWaitCount == 0 ) {
                    setWaitCursor( DEFAULT_CURSOR );
                }
            }
        }
    }

    /**
     * This method sets the wait cursor - called from wherever the hourglass is needed to be shown if the cursor service is not
     * to be used.
     *
     * @param setCursor true to set cursor else false
     */
    public static void setWaitCursor( boolean setCursor ) {
        FxHourGlassService svcHourGlass = ( FxHourGlassService ) FxServiceFactory.getService( HOURGLASS_SERVICE_NAME );
        if ( svcHourGlass != null ) {
            svcHourGlass.checkCount( setCursor );
        }
    }

    /**
     * This methods always resets the cursor wait count to 0
     */
    private void resetCursorWaitCount() {
        _nCursorWaitCount = 0;
    }

    /**
     * This method is called whenever a key event is fired.  This catches the keys CTRL+SHIFT+W and resets the cursor. This is
     * one way to kill the wait cursor.
     *
     * @param e a KeyEvent
     * @return true if the wait cursor is set else false
     */
    public boolean dispatchKeyEvent( KeyEvent e ) {
        FxHourGlassService svcHourGlass = ( FxHourGlassService ) FxServiceFactory.getService( HOURGLASS_SERVICE_NAME );
        if ( svcHourGlass != null && svcHourGlass.cursorSet ) {
            if ( isKillKey( e ) ) {
                resetCursorWaitCount();
                setWaitCursor( DEFAULT_CURSOR );
            }
            return true;
        }
        return false;
    }

    /**
     * This method checks the incoming KeyEvent for:
     *     SHIFT + CTRL + W
     *
     * @param e KeyEvent
     * @return true if the incoming key event is SHIFT + CTRL + W else false
     */
    private boolean isKillKey( KeyEvent e ) {
        if ( null != e ) {
            if ( e.getID() == KeyEvent.KEY_PRESSED ) {
                if ( e.isControlDown() && e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_W ) {
                    return true;
                }
            }
        }
        return false;
    }
}
