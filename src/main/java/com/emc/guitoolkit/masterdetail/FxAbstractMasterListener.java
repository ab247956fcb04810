package com.emc.guitoolkit.masterdetail;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxViewContainer;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * <code>FxAbstractMasterListener</code> registers FxAbstractMasterListener
 * to listen for a specific master and respond when the master objects change.
 * <p/>
 * A listener can optionally be restricted to a container, and posts can
 * optionally be delayed so that rapid changes are coalesced.
 *
 * @see FxMasterDetailMessageMap
 */
public abstract class FxAbstractMasterListener
        extends FxMessageSubscriber {
    //
    //  Listeners belong to a container.
    //
    private Container _container = null;

    //
    //  This is the master's key.
    //
    private String _strMasterKey = null;

    //
    //  Timer listener
    //
    private ActionListener _timerAction = null;

    //
    //  Old event
    //
    private FxMasterEvent _oldEvent = null;

    //
    //  New event
    //
    private FxMasterEvent _newEvent = null;

    //
    //  Delay in milliseconds.  If set to 0, then listener objects will receive
    //  the message as soon as it is posted.  If set to greater than 0, then
    //  a changed event is only posted once the delay has elapsed without
    //  further changes.
    //
    private int _delay = 0;

    //
    //  Use a swing timer to put time lapses between posts
    //
    private Timer _timer = null;

    /**
     * Constructs an instance which listens to the specified master.
     *
     * @param strMasterKey The key for the master to be listening to
     */
    public FxAbstractMasterListener(String strMasterKey) {
        // With no container, every event carrying this key reaches onMasterObjectsChanged,
        // whichever container holds the master.
        this(strMasterKey, (Container) null);
    }

    /**
     * Constructs an instance which listens to the specified master.
     *
     * @param strMasterKey The key for the master to be listening to
     * @param container    A container to track and restrict that listener.
     */
    public FxAbstractMasterListener(String strMasterKey,
                                    Container container) {
        // A delay of 0 means every change is published immediately, without the timer.
        this(strMasterKey, 0, container);
    }

    /**
     * Constructs an instance of <code>FxAbstractMasterListener</code> with
     * the given master key and delay.
     *
     * @param strMasterKey The key for the master to be listening to
     * @param delay        A millisecond delay to wait for when sending events.
     * @param container    A container to track and restrict that listener.
     */
    public FxAbstractMasterListener(String strMasterKey,
                                    int delay,
                                    Container container) {
        // Only MASTER_CHANGE messages are delivered here, on the message service's own
        // notification thread.
        super(FxMasterDetailMessageMap.MASTER_CHANGE,
                IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE);

        setMasterKey(strMasterKey);

        // Fires once the delay has passed with no further restart. It publishes only the latest
        // pending event, and only if it differs from the last one published. _oldEvent is never
        // null here, because _newEvent is only set after _oldEvent has been set. Clearing
        // _newEvent makes later ticks do nothing until another change arrives.
        _timerAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (_newEvent != null) {
                    if (!_oldEvent.equals(_newEvent)) {
                        post(_newEvent);
                        _oldEvent = _newEvent;
                        _newEvent = null;
                    }
                }
            }
        };

        // The timer is built from this value in initialize(), so a delay set before initialize()
        // still applies.
        _delay = delay;

        // Only IFxViewContainer instances restrict delivery. Any other container is ignored, so
        // the listener then behaves as if no container was given.
        if (container instanceof IFxViewContainer)
            _container = container;

    }

    /**
     * Set delay
     *
     * @param delay this value is in milliseconds
     */
    public void setDelay(int delay) {
        _delay = delay;

        // The timer exists only between initialize() and unInitialize(). A delay set outside that
        // window takes effect when initialize() next creates the timer.
        if (_timer != null)
            _timer.setDelay(_delay);

    }

    /**
     * Return the current delay in milliseconds.
     *
     * @return delay
     */
    public int getDelay() {
        return _delay;
    }

    /**
     * Initialize
     */
    public void initialize() {
        //
        //  Get the message service
        //
        IFxMessageService msgService =
                (IFxMessageService) FxServiceFactory.getService("MessageService");

        // The timer below is created even when no message service is found. post() and delayed
        // posting both use _timer, so initialize() must run before any change is posted.
        if (msgService != null) {
            //
            //  Tell it that we want to subscribe to the MasterDetail
            //  message category
            //
            msgService.subscribe(FxMasterDetailMessageMap.CATEGORY, this);
        }

        //
        //  Create timer object
        //
        _timer = new Timer(getDelay(), _timerAction);
    }

    /**
     * Uninitialize
     */
    public void unInitialize() {
        //
        //  Get message service
        //
        IFxMessageService msgService =
                (IFxMessageService)
                        FxServiceFactory.getService("MessageService");

        // After unsubscribing, onProcessMessage receives no further messages.
        if (msgService != null) {
            //
            //  Unsubscribe yourself
            //
            msgService.unSubscribe(this);
        }

        //
        //  unset timer
        //
        if (_timer != null)
            _timer.stop();
        _timer = null;
    }

    /**
     * Set self to respond to master events for this master.
     *
     * @param strMasterKey String key of master object.
     */
    public void setMasterKey(String strMasterKey) {
        // Compared with String.equals against each incoming event's key, so a new key applies from
        // the next message on.
        _strMasterKey = strMasterKey;
    }

    /**
     * Post an <code>FxMasterEvent</code> instance to through the
     * message service. Listener objects will catch this event if they are
     * listening to this master object.
     *
     * @param event The <code>FxMasterEvent</code> to be posted
     */
    public void postMasterChangeEvent(FxMasterEvent event) {
        // With a positive delay this coalesces rapid changes. Example with a 300 ms delay: A is
        // published at once. B arrives 100 ms later and restarts the timer. C arrives 100 ms after
        // that and restarts it again, so C alone is published 300 ms after C if it differs from A.
        // An event equal to the last published one stops the timer and drops the pending change.
        if (event == null)
            return;

        //
        //  Check if we should delay messages
        //
        if (getDelay() <= 0)
            post(event);

        else {
            //
            //  Don't delay the first time through
            //
            if(_oldEvent == null) {
                // The first event becomes the baseline that later events are compared against with
                // FxMasterEvent.equals.
                _oldEvent = event;
                post(event);

            } else {
                //
                //  Use the new event to determine if we should start
                //  the timer
                //
                _newEvent = event;

                //
                //  Check if event changed.  If so, then restart timer
                //
                if (_oldEvent.equals(_newEvent))
                    _timer.stop();
                else
                    _timer.restart();
            }
        }
    }

    /**
     * Post
     *
     * @param event Master event
     */
    private void post(FxMasterEvent event) {
        // Publishes to every subscriber of the category, this listener included. Each subscriber
        // then filters by key and container in onProcessMessage.
        IFxMessageService msgService =
                (IFxMessageService)
                        FxServiceFactory.getService("MessageService");

        if (msgService != null) {
            //
            //  Publish message
            //
            msgService.publishMessage(new FxMessage(
                    FxMasterDetailMessageMap.CATEGORY,
                    FxMasterDetailMessageMap.MASTER_CHANGE,
                    event));
        }

        //
        //  If the timer is running then stop it
        //
        if (_timer.isRunning())
            _timer.stop();

    }

    /**
     * Provide concrete implementation.  There is usually no reason to
     * override this method.
     *
     * @param message An instance of IFxMessage.
     */
    public final void onProcessMessage(IFxMessage message) {
        //
        //  Check for valid message
        //
        if (message == null)
            return;

        //
        //  Get payload
        //
        Object payload = message.getPayload();

        if (payload == null)
            return;

        // Payloads of any other type are ignored. An event's master key must not be null, because
        // equals is called on it.
        if (payload instanceof FxMasterEvent) {
            //
            //  Check model keys
            //
            FxMasterEvent event = (FxMasterEvent) payload;

            //
            //  Check if this is the one we're listening for
            //
            if (!event.getMasterKey().equals(_strMasterKey))
                return;  // This is not the master we're listening for

            //
            //  If this listener is associated with a container, then only
            //  process this message if we have this container
            //
            if (_container != null) {
                //
                //  Get the master container
                //
                Container container = FxView.getContainer(event.getMaster());

                // Containers are compared by identity. The master's container is looked up per
                // message, so a master moved to another container stops matching.
                if (_container == container)
                    onMasterObjectsChanged(event);
            } else
                onMasterObjectsChanged(event);
        }
    }

    /**
     * Subclasses override this method to respond to the master event
     *
     * @param event <code>FxMasterEvent</code> to respond to.
     */
    public abstract void onMasterObjectsChanged(FxMasterEvent event);
}
