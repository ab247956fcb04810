package com.emc.services.alertservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.utilities.i18n.FxResourceBundle;

import org.w3c.dom.Node;

/**
 * Alert ViewBlockPane.
 *
 * Displays the given view while there are alerts, and an FxLabel with the default
 * "no alert" message otherwise.
 *
 */
public class FxAlertViewBlockPane extends FxViewBlockPane {

    //
    // DATA MEMBERS
    //
    private IFxMessageService _msgService = null;
    private IFxAlertService _alertService = null;
    private FxResourceBundle _alertResources = null;
    private FxMessageSubscriber _alertMessageSubscriber = null;

    /**
     * This is the count last seen. Only a change to or from zero rebuilds the pane.
     */
    private int _alertCount;
    private IFxView _tempView = null;


    /**
     * Default consturctor.
     *
     * Without explicitly set the view, this will default to display an FxLabel viewspec, with default alert message.
     */
    public FxAlertViewBlockPane() {
        super();
    }


    /**
     * Constructor which takes a context and a view.
     *
     * @param context - the context passed on to the super class.
     * @param view - user provided view spec to be displayed.
     */
    public FxAlertViewBlockPane(String context, IFxView view){
        super(context, view);
        // The caller's view is kept because setView may replace it with the no-alert panel, and it
        // must be restored when alerts appear.
        _tempView = view;
    }



    /**
     * Constructor for round trip from xml.
     *
     * @param context - the xml node this pane is built from.
     * @throws Exception
     */
    public FxAlertViewBlockPane(Node context) throws Exception{
        super(context);
        // can't call setter to set the view. Let's get the view from super and save it here.
        _tempView = super.getContainer();
    }


    /**
     * Called when added to the window.
     * Only display the view when there are alerts.
     *  If there's no alert, then display the "no alert found label".
     */
    public void initialize(){
        IFxServiceManager svMgr = FxServiceFactory.getInstance();

        _alertMessageSubscriber = new AlertMessageSubscriber();

        _msgService = (IFxMessageService)svMgr.getService("MessageService");
        _alertService = (IFxAlertService)svMgr.getService(IFxAlertService.ALERT_SERVICE_NAME);
        _alertResources = FxResourceBundle.getBundle( "com.emc.services.alertservice.resources.alerts");

        // Without an alert service there is no subscription, and the count stays at its last
        // value, which is 0 the first time.
        if (_alertService != null) {
            _msgService.subscribe(FxAlertMessageMap.CATEGORY, _alertMessageSubscriber);
            _alertCount =  updateAlert();
        }

        // A view given through the setter is not saved yet, so take it from super before it is replaced.
        if (_tempView == null) {
            _tempView = super.getContainer();
        }
        FxLabel bodyLabel = new FxLabel(_alertResources.getString("NO_ALERT_TEXT"));
        // With zero alerts, the label panel is shown in place of the caller's view.
        if(_alertCount==0) {
            FxPanel panel = new FxPanel();
            panel.add(bodyLabel);
            super.setView(panel);
        }else{
            super.setView(_tempView);
        }

        //call super initialize to set up the row header etc.
        super.initialize();

    }



    private int updateAlert() {

        int alertCount = 0;

        if(_alertService != null){
            alertCount = _alertService.getAlertCount();
        }

        return alertCount;
    }


    public void unInitialize(){
        _msgService.unSubscribe(FxAlertMessageMap.CATEGORY, _alertMessageSubscriber);
        super.unInitialize();
    }

    /**
     * Alert message subscriber to listen for alert add/remove/update.
     */
    final private class AlertMessageSubscriber extends FxMessageSubscriber {

        /**
         * Delivery happens on the Swing event dispatch thread, so the view may be swapped from
         * onProcessMessage. The mask ORs the three message bits this pane needs.
         */
        public AlertMessageSubscriber() {
            // listen to alert updates and aggregate add/remove messages
            super(FxAlertMessageMap.ALERT_UPDATED | FxAlertMessageMap.ALERTS_ADDED | FxAlertMessageMap.ALERTS_REMOVED,
                    IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }


        public void onProcessMessage(IFxMessage message) {

            int updatedCount = updateAlert();

            // rebuild only when switching between "no alerts" and "some alerts"
            if (_alertCount != 0 && updatedCount != 0 || _alertCount == updatedCount) {
                _alertCount = updatedCount;
                return;
            }

            // unInitialize unsubscribes this subscriber, and initialize subscribes a new instance,
            // so only one stays registered.
            unInitialize();
            initialize();
            _alertCount = updatedCount;
        }
    }



}
