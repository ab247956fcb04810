package com.emc.guitoolkit.statusbar.widgets;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.statusbar.FxAbstractStatusBarWidget;
import com.emc.services.alertservice.IFxAlert;
import com.emc.services.alertservice.IFxAlertService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * {@link FxAlertsWidget} is a Status bar widget which displays the current
 * alert count.
 * Severity icon and severity count is also displayed based on the active alerts present in the alert service.
 * Each widget object is associated with an action handler. By implementing the {@link IFxActionHandler}
 * interface you can perform a specific operation based on the alert icon selection.
 * <pre>
 * <code>
 *  IFxStatusBar statusBar = (IFxStatusBar) window.getStatusBar();
 *  FxAlertsWidget aw = new FxAlertsWidget("Alerts", null, AlignmentConstants.MIDDLE);
 *
 *  FxActionHandler alertHandler = new FxActionHandler()
 *  {
 *     public void performAction(FxTrackingTag tag)
 *     {
 *        System.out.println("Clicked action");
 *     };
 *  };
 *   aw.setHandler(alertHandler);
 *
 *   statusbar.addWidget(aw);
 * </code>
 * </pre>
 */
public final class FxAlertsWidget extends FxAbstractStatusBarWidget {

	private IFxMessageService _msgService = null;
	private IFxAlertService _alertService = null;
	private FxResourceBundle _bundle = null;
	private IFxActionHandler _actionHandler = null;
	private Font _font = null;

	/**
	 * Set true before the processor thread starts and false in unInitialize; the processor loop
	 * checks it before each take.
	 */
	boolean _isInitialized = false;

	/**
	 * Message subscriber variables
	 */
	AlertMessageSubscriber _alertSubscriber = null;

	/**
	 * Synchronized blocking queue variable for storing all the alert messages
	 */
	private BlockingQueue<IFxMessage>	_alertMsgs = null;

	/**
	 * An alert message processor is a runnable object which takes messages from the queue and
	 * start processing them.
	 */
	AlertMsgProcessor _msgProcessor = null;

	private Thread _processorThread = null;

	private FxAlertWidgetMouseListener _handlerListener = null;

	/**
	 * Creates a FxAlertsWidget.
	 * 
	 * @param node
	 *            xml configuration node
	 */
	public FxAlertsWidget(Node node) {
		super(node);
		initialize();
	}

	/**
	 * Creates a FxAlertsWidget with the specified id, label and alignment
	 * 
	 * @param id
	 *            the widget id
	 * @param label
	 *            the label for the widget
	 * @param alignment
	 *            the alignment value for the widget
	 */
	public FxAlertsWidget(String id, String label, int alignment) {
		super(id, label, alignment);
		initialize();
	}

	/**
	 * Initializes the FxAlertsWidget
	 */
	@Override
	public void initialize() {
		_bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.statusbar.widgets.resources.widgets");
		_font = UIManager.getFont("Widget.labelFont");
		this.setOpaque(false);
		IFxServiceManager serviceMgr = FxServiceFactory.getInstance();
	    _msgService = (IFxMessageService) serviceMgr.getService("MessageService");
		_alertService = (IFxAlertService) serviceMgr.getService("AlertService");
		// Without the alert service the widget stays empty: no queue, processor thread or
		// subscription is created, and the count is never shown.
		if(_alertService != null)
		{
		    synchronized(this)
		    {
		        // The queue, processor and flag are created before the subscription below, so a
		        // message delivered right after subscribing always finds a queue to land in.
		        _alertMsgs = new LinkedBlockingQueue<IFxMessage>();
		        _msgProcessor = new AlertMsgProcessor();
		        _isInitialized = true;
		        // The processor thread blocks on the queue until messages arrive; its loop is tied
		        // to _isInitialized.
		        _processorThread = new Thread(_msgProcessor);
		        _processorThread.start();
		        
		        /**
		         * Create the message subscriber. It is different from the
		         * message processor.
		         */
		        _alertSubscriber = new AlertMessageSubscriber();
		        
		        /**
		         * Add a subscriber the message service that implements the 
		         * onProcessMessage() method to handle what is to occur
		         * when a particular message is posted.
		         */
		        getMessageService().subscribe("AlertMessageMap", _alertSubscriber);
		        
		    }
			this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			updateAlertCount();
		} 
	}


	/**
	 * Resume
	 */
	@Override
	public void resume() {
	}

	/**
	 * Suspend
	 */
	@Override
	public void suspend() {
	}
	/**
	 * Uninitialize
	 */
	@Override
	public void unInitialize() {
	    // Cleared first so the processor loop ends at its next check instead of posting further
	    // refreshes.
	    _isInitialized = false;
	    if (null != _processorThread) {
	        _processorThread.interrupt();
	        _processorThread = null;
	    }

		// Unsubscribes before the queue is nulled below, since onProcessMessage adds every
		// delivered message to that queue.
		if (null != _alertSubscriber) {
		getMessageService().unSubscribe("AlertMessageMap", _alertSubscriber);
		
		synchronized (_alertSubscriber)
        {
		    _alertSubscriber = null;
        }
		}
		
		if(null != _actionHandler) {
			setHandler(null);
		}

		if (null != _alertMsgs) {
		_alertMsgs.clear();
		_alertMsgs = null;
		}

		this.removeAll();
	}

	/**
	 * Updates the alert widget with the current alert count and each severity icon with
	 * its corresponding severity count.
	 */
	private void updateAlertCount() {
		if (_alertService != null) {

			int alertCount = 0;
			int severityAlertCount = 0;
			IFxAlert.FxSeverityLevel maxAlertSeverity = null;
			int loopIndex = 0, idx = 0;
			alertCount = _alertService.getAlertCount();
			// The widget is rebuilt from scratch on every update, so earlier labels and spacers
			// are dropped first.
			this.removeAll();

			/** Add an alert count display */
			FxLabel alertServiceLabel = new FxLabel(_bundle.getString("FX_ALERT_TEXT"));

			alertServiceLabel.setForeground(getDefaultLabelColor());
			alertServiceLabel.setFont(_font);
			Integer alertCountValue = new Integer(alertCount);
			FxLabel alertCountLabel = new FxLabel(alertCountValue.toString());

			alertCountLabel.setForeground(getDefaultLabelColor());
			alertCountLabel.setFont(_font);
			this.add(alertServiceLabel);
			// Seven-pixel gap between caption and count; the same gap separates the severity icon
			// from its text, and a 13-pixel gap precedes the severity group.
			this.add(Box.createRigidArea(new Dimension(7, 0)));
			this.add(alertCountLabel);
			// Tooltip for the count alone; setToolTip replaces it when a severity with alerts is
			// found.
			String tooltipText = _bundle.getFormattedString("FX_ALERT_WIDGET_TOOLTIP_TEXT", alertCount);
			this.setToolTipText(tooltipText);


			/** Guard against zero alerts */
			if (alertCount != 0) {

				/** Find the first severity level in the severity array that has alerts */
				IFxAlert.FxSeverityLevel[] severityLevels = IFxAlert.FxSeverityLevel.SEVERITY_ARRAY;
				// Stops at the first level in SEVERITY_ARRAY with a non-zero count, so the array
				// order decides which severity is shown, not the largest count.
				for (loopIndex = 0; loopIndex < severityLevels.length; loopIndex++) {
					severityAlertCount = _alertService.getAlertCount(severityLevels[loopIndex]);
					if (severityAlertCount != 0) {

						/**
					     * This severity level is required to get the corresponding tooltip
						 * for the particular widget element
						 */
						maxAlertSeverity = severityLevels[loopIndex];
						break;
					}
				}

				// Stays null when the total is non-zero yet every listed level reports zero; then
				// only the total is shown.
				if (maxAlertSeverity != null) {

					final FxLabel severityLabel = new FxLabel();
					final FxLabel severityAlertCountLabel = new FxLabel();

					severityLabel.setForeground(getDefaultLabelColor());
					severityLabel.setFont(_font);
					severityLabel.setIcon(maxAlertSeverity.getDisplayBuilder().getIcon());
					severityLabel.setIconTextGap(7);
					// This label carries the icon and the per-severity count; the next one carries
					// the localized severity name. For example, 12 alerts with 3 at the first
					// matching level show the caption, 12, the icon with 3, then the name.
					severityLabel.setText(new Integer(severityAlertCount).toString());
					severityAlertCountLabel.setForeground(getDefaultLabelColor());
					severityAlertCountLabel.setFont(_font);
					severityAlertCountLabel.setText(_bundle.getString(maxAlertSeverity.getDisplayBuilder().getLocalizedText()));
					this.add(Box.createRigidArea(new Dimension(13, 0)));
					this.add(severityLabel);
					this.add(Box.createRigidArea(new Dimension(7, 0)));
					this.add(severityAlertCountLabel);
					setToolTip(alertCount, severityAlertCount, _bundle.getString(maxAlertSeverity.getDisplayBuilder().getLocalizedText()) );
				}
			}

			/** Ensure the widget is valid */
			this.revalidate();
		}
	}

	/**
	 * Sets the alert widget tool tip
	 * @param alertCount alert count
	 * @param severityAlertCount severity alert count
	 * @param severityText severity text
	 */
	public void setToolTip(int alertCount, int severityAlertCount, String severityText) {

		// Joins the total-count text and the severity text with one space; FX_SEVERITY_TEXT
		// receives the count as argument 0 and the name as argument 1.
		StringBuffer toolTip = new StringBuffer();
		toolTip.append(_bundle.getFormattedString("FX_ALERT_WIDGET_TOOLTIP_TEXT", alertCount));
		toolTip.append(" ");
		toolTip.append( _bundle.getFormattedString("FX_SEVERITY_TEXT", new Object[]{severityAlertCount, severityText}));
		this.setToolTipText(toolTip.toString());
	}

	/**
	 * Gets the message service
	 * @return IFxMessageService
	 */
	protected final IFxMessageService getMessageService()
	{
	       return (IFxMessageService) FxServiceFactory.getService("MessageService");
	}

	/**
	 * Gets the thread service
	 * @return IFxThreadService 
	 */
	protected final IFxThreadService getThreadService()
	{
	      return (IFxThreadService) FxServiceFactory.getService("ThreadService");
	}

	/**
	 * Gets the associated action handler with this alert widget
	 * @return {@link IFxActionHandler}
	 */
	public IFxActionHandler getHandler() {
		return _actionHandler;
	}

	/**
	 * Sets the action handler to this alert widget
	 * @param actionHandler {@link IFxActionHandler}
	 */
	public void setHandler(IFxActionHandler actionHandler) {
		// Passing null detaches the mouse listener, which also ends the hand cursor on hover.
		_actionHandler = actionHandler;

		if(null != _actionHandler) {
			if(null != _handlerListener) {
				removeMouseListener(_handlerListener);
			}
			_handlerListener = new FxAlertWidgetMouseListener();
			addMouseListener(_handlerListener);

		} else {
			if(null != _handlerListener) {
				removeMouseListener(_handlerListener);
				_handlerListener = null;
			}		
		}
	}

	/**
	 * A message subscriber that is used to subscribe to messages passed along in the message service.
	 * The message should then be added to the queue of alert messages to be processed 
	 */

	private final class AlertMessageSubscriber extends FxMessageSubscriber
	{
	    /**
	   	* Constructor of the message subscriber
	 	*/
	    public AlertMessageSubscriber()
	    {
			 // The handler runs in the message service notification context, so it does no Swing
			 // work and only queues the message for the processor.
			 super(14, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE);
	    }

	    /**
		* Add a received message to the queue of alerts
		* the queue of alert messages to be processed
		* the message processor will take care of asynchronously processing
		* the messages
		*/
    	@Override
	    public void onProcessMessage(IFxMessage msg)
	    {
	        _alertMsgs.add(msg);
	    }
	}

	/**
	 * 
	 * Process each queued message to update alert count
	 *
	 */
	private class AlertMsgProcessor implements Runnable
	{
	    /**
	     * Take the messages off the blocking queue and process them
	     */
	    public void run()
	    {
	        try
	        {
	            while (_isInitialized)
	            {
	     
	                /** take a message off the queue */
	                IFxMessage msg = _alertMsgs.take();
	     
	                // Refreshes only when the queue has drained, so a burst of messages costs one
	                // EDT update: five queued messages give a single refresh after the fifth is
	                // taken.
	                if (_alertMsgs.isEmpty()){
	    
	                    /** Update the alert count on the EDT */
	                   getThreadService().runInEDT(new updateAlertCountWorker());
	                }
	            }
	        }
	        catch(InterruptedException ie)
	        {
	        	/**
	        	* If this thread was interrupted by another thread.
	        	*/
	            Thread.currentThread().interrupt();
	        }
	    }
	}
	
	/**
	 * Alert watcher mouse listener
	 *
	 */
	private class FxAlertWidgetMouseListener extends MouseAdapter {

		public FxAlertWidgetMouseListener() {
			super();
		}

		public void mouseClicked(MouseEvent event) {
			if(null != _actionHandler ) {
				// The handler receives a null tracking tag; clicks do nothing when no handler is
				// set.
				_actionHandler.performAction(null);
			} else {
				super.mouseClicked(event);
			}
		}

		public void mouseEntered(MouseEvent e) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}

		public void mouseExited(MouseEvent e) {
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * 
	 * Call the updateAlertCount() method
	 *
	 */
	private class updateAlertCountWorker implements Runnable
	{
		public void run()
		{
			updateAlertCount();
		}
	}

}
