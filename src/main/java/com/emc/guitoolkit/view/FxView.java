package com.emc.guitoolkit.view;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.xml.FxXMLLink;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxGradientPanel;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.windowservice.IFxWindowService;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Base view panel. Holds an optional view object, content view or xml link and
 * listens for engineering mode changes.
 */
public class FxView extends FxGradientPanel {
    protected Object _viewObject = null;
    private FxXMLLink _xmlLink = null;
    private IFxView _content = null;
    private ModeMessageListener _engrModeListener = null;
    private IFxViewContainer _closeWindow = null;
    private WindowAdapter _closeListener = null;

    /**
     * Constructs a default FxView with a view object.
     *
     * @param viewObject
     */
    public FxView(Object viewObject) {
        this();
        _viewObject = viewObject;
    }

    /**
     * Default constructor
     */
    public FxView() {
        super();
        // Every other constructor chains here, so all views start with the gradient turned off
        // before any field is set.
        this.setGradient(false);
    }

    /**
     * Constructor
     * @param view
     */
    public FxView(IFxView view) {
        this();
        _content = view;
    }

    /**
     * Constructor
     * @param xmlLink
     */
    public FxView(FxXMLLink xmlLink) {
        this();
        _xmlLink = xmlLink;
    }

    /**
     * Sets the content view.
     * @param content
     */
    public void setContentPanel(IFxView content) {
        _content = content;
    }

    @Override
    public void initialize() {
        super.initialize();
        
        // If an xml link was passed in, load the xml and perform initialization
        if (_xmlLink != null) {
            try {
                this.setLayout(new BorderLayout());
                // The parsed view replaces any content given to a constructor or to
                // setContentPanel. If parsing throws, only a message is logged and the earlier
                // content stays.
                _content = FxDefaultViewHandler.parse(_xmlLink.getNode());

            } catch (Exception e) {
                FxCoreLogManager.getCoreLogger(this).error("Caught Exception while trying to get node from xml link ");
            }
        }

        // Initialize and add in the view content.
        if (_content != null) {
            // Content is initialized before it is added. Content that is not a JComponent is
            // initialized but never placed in this panel.
            _content.initialize();
            if (_content instanceof JComponent ) {
                this.setLayout(new BorderLayout());
                this.add((JComponent) _content, BorderLayout.CENTER);
            }
        }

        Container container = getContainer();
        // Only a real view container gets the listener, not an enclosing IFxView. The listener
        // is removed again in unInitialize.
        if( container instanceof IFxViewContainer ) {
            final IFxViewContainer window = (IFxViewContainer) container;
            _closeWindow = window;
            _closeListener = new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    boolean status = close();
                    // The listener stays attached when canClose refuses, so the next close attempt
                    // asks again.
                    if( status ) window.removeWindowListener(this);
                } // windowClosing
            };
            window.addWindowListener(_closeListener);

        }

        // *** Kick off starting thread. ***
        // Check if the instance is a FxView object or is a child class. A separate
        // initialization thread will only be kicked off if this is a child class.
        _startInitThread();

        // Subscribe to mode service.
        _engrModeListener = new ModeMessageListener(4);
        // With no message service the listener is created but never subscribed.
        IFxMessageService svc = (IFxMessageService)FxServiceFactory.getInstance().getService("MessageService");
        if( svc != null )
            svc.subscribe("ModeService", _engrModeListener);

    } // initialize

    @Override
    public void unInitialize() {
        super.unInitialize();
        removeAll();
        if (_content != null)
            _content.unInitialize();

        if (_closeWindow != null && _closeListener != null)
            _closeWindow.removeWindowListener(_closeListener);
        _closeWindow = null;
        _closeListener = null;

        // Unsubscribe from mode service.
        IFxServiceManager svcManager = FxServiceFactory.getInstance();
        if( svcManager != null )
        {
            IFxMessageService svc = (IFxMessageService)svcManager.getService("MessageService");
            if( svc != null )
                svc.unSubscribe("ModeService", _engrModeListener);
        }
        // A later initialize creates a fresh listener, so the old reference is dropped here.
        _engrModeListener = null;

    } // unInitialize


    /**
     * Convenience method. It will try to get the container associated with this
     * view and if found, close the view.
     *
     * @return boolean
     */
    public boolean close() {
        // Returns false when there is no container, when the nearest one is only an enclosing
        // IFxView, or when canClose refuses.
        boolean status = false;
        Container container = getContainer();

        if (container != null) {
            if (container instanceof IFxViewContainer) {
                IFxViewContainer vc = (IFxViewContainer) container;
                if (canClose()) {
                    vc.dispose();
                    status = true;
                }
            }
        }
        return status;
    } // close

    /**
     * Force a Container to close.  This is similar to close but does not query
     * canClose.  If the container exists, the container is simply disposed of.
     *
     * @return boolean
     */
    public boolean forceClose() {
        // Same lookup as close, but disposes without asking canClose.
        boolean status = false;
        Container container = getContainer();

        if (container != null) {
            if (container instanceof IFxViewContainer) {
                IFxViewContainer vc = (IFxViewContainer) container;
                vc.dispose();
                status = true;
            }
        }
        return status;
    } // forceClose

    /**
     * Will be invoked when a FxViewContainer associated with this view tries to
     * close. The default implementation always returns <code>true</code>.
     *
     * @return boolean
     */
    public boolean canClose() {
        return true;
    } // canClose

    ///////////////////////////////////////////////////////////////////////////
    //
    // Window/Container Management
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Returns the FxViewContainer that contains this FxView, or else the enclosing
     * IFxView.  If neither is found, null is returned.
     *
     * @return Container
     */
    public Container getContainer() {
        return FxView.getContainer(this);
    } // getContainer

    /**
     * Prefers the nearest IFxViewContainer ancestor even when an IFxView lies in between, and
     * falls back to the nearest IFxView. The view must be a Component, or the cast throws
     * ClassCastException.
     */
    public static Container getContainer(IFxView view) {
        Container ancestor = null;

        // Find the ancestor of IFxViewContainer type.
        ancestor = SwingUtilities.getAncestorOfClass(IFxViewContainer.class, (Component) view);
        if( ancestor == null ) {
            ancestor = SwingUtilities.getAncestorOfClass(IFxView.class, (Component) view);
        }
        
        return ancestor;
    } // getContainer
    
    protected void _startInitThread() {

        // Check if the instance is a FxView object or is a child class. A separate
        // initialization thread will only be kicked off if this is a child class.
        String superName = this.getClass().getSimpleName();
        // Compared by simple name only, so a subclass in another package that is also named FxView
        // gets no init thread.
        if (!superName.equals(FxView.class.getSimpleName())) {
            // *** Create the "worker" thread ***
            FxCoreSwingWorker initThread = new FxCoreSwingWorker("FxView::startInit") {
                public Object doInBackground() {
                    // Subclasses override loadData; it runs inside the worker, not inside
                    // initialize.
                    return loadData();
                }

                public void done() {
                    try {
                        // Receives the worker's result object. The finally clears the wait cursor
                        // even when updateView throws.
                        updateView(this.getObject());
                    } finally {
                        FxHourGlassService.setWaitCursor(false);
                    }
                }
            };

            // The cursor is set before execute, so done can never reset it before it is set.
            FxHourGlassService.setWaitCursor(true);
            initThread.execute();
        }
    } // _startInitThread

    /**
     * The default method for loading data.
     *
     * @return Object the data object to set to the update view
     */
    protected Object loadData() {
        return null;
    } // loadData


    /**
     * Place holder for updating the view with data after load data has been completed.
     *
     * @param obj the data to set to the view
     */
    protected void updateView(Object obj) {
        return;
    } // updateView

    ///////////////////////////////////////////////////////////////////////////
    //
    // Container utility methods
    //
    ///////////////////////////////////////////////////////////////////////////
    public IFxViewContainer showContainer(String title, Image icon) {
        return showContainer(title, icon, -1L);
    } // showContainer

    public IFxViewContainer showContainer(String title) {
        return showContainer(title, null);
    } // showContainer

    public IFxViewContainer showModalContainer(String title) {
        return showContainer(title, null, FxGUIConstants.removeEffects(1L));
    } // showModalContainer

    public IFxViewContainer showModalContainer(String title, Image icon) {
        return showContainer(title, icon, FxGUIConstants.removeEffects(1L));
    } // showModalContainer

    public IFxViewContainer showModelessContainer(String title) {
        return showContainer(title, null);
    } // showModelessContainer

    public IFxViewContainer showContainer(String title, Image icon, long styles) {
        // Returns null when no window service is registered.
        IFxViewContainer viewContainer = null;
        IFxWindowService windowService = (IFxWindowService)
        FxServiceFactory.getService("WindowService");
        if (windowService != null)
            viewContainer = windowService.createContainer(this, title, icon, styles);
        return viewContainer;
    } // showContainer

    public IFxViewContainer showContainer(String title, long styles) {
        return showContainer(title, null, styles);
    } // showContainer

    /**
     * Returns the view object associated with this view. May return null.
     *
     * @return Object
     */
    public Object getViewObject() {
        return _viewObject;
    } // getViewObject

    /**
     * Sets the view object associated with this view. May be null.
     *
     * @param viewObject
     */
    public void setViewObject(Object viewObject) {
        this._viewObject = viewObject;
    } // setViewObject

    public FxXMLLink getXMLLink() {
        return _xmlLink;
    }

    public void setXMLLink(FxXMLLink xmlLink) {
        _xmlLink = xmlLink;
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj == null || !(obj instanceof FxView))
            equal = super.equals(obj);
        else {
            FxView other = (FxView) obj;
            // Views whose view objects are both non-null are equal exactly when those objects are
            // equal; otherwise the superclass decides.
            if (this.getViewObject() == null || other.getViewObject() == null)
                equal = super.equals(obj);
            else
                equal = this.getViewObject().equals(other.getViewObject());
        }
        return equal;
    } // equals

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // This matches equals: a view object with hash 10 gives 31 * 1 + 10 = 41 for every view
        // holding an equal object. Changing the view object changes the hash, so keep it stable
        // while the view sits in a hash collection.
        if (_viewObject != null)
            result = prime * result + _viewObject.hashCode();
        else
            result = super.hashCode();
        return result;
    } // hashCode

    /**
     * Returns whether the engineering mode is active.
     *
     * @return Returns the mode.
     */
    public boolean getEngineeringMode() {
        boolean result = false;

        // The mode service is not null-checked, so it must be registered before this is called.
        IFxModeService modeService = (IFxModeService) FxServiceFactory.getService("ModeService");
        FxMode mode = modeService.getMode("ENG_MODE");
        if( mode != null && mode.isModeActive() ) result = true;

        return result;
    } // getEngineeringMode

    public void onEngineeringMode(boolean enableEngMode) {
        // Hook for subclasses. The mode listener calls it with the new ENG_MODE active flag.
        return;
    } // onEngineeringMode

    
    private class ModeMessageListener extends FxMessageSubscriber {
        public ModeMessageListener(long coalescePeriod)
        {
            super(coalescePeriod, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE, 0);
        }
        
        @Override
        public void onProcessMessage(IFxMessage message)
        {
            if( message != null )
            {
                // Any non-null payload on the ModeService topic must be an FxMode, or the cast
                // throws. Only ENG_MODE changes are forwarded.
                FxMode modePayload = (FxMode)message.getPayload();
                if( modePayload != null && modePayload.getModeName().equals("ENG_MODE") )
                {
                    onEngineeringMode(modePayload.isModeActive());
                }
            }
            
        } // onProcessMessage
    } // class ModeMessageListener
} // class FxView
