/*
 * Lays out back, forward and home buttons in a small toolbar panel and keeps them in step with the
 * navigation history. Back and forward clicks publish NavigationService messages through the
 * MessageService instead of calling the navigation service directly. A NavigationSubscriber calls
 * updateButtonState on each notification, which enables back and forward from the
 * NavigationService's history and shows or hides home from DISPLAY_HOME_SHORTCUT. The home button
 * goes to HOME_LOCATION or, failing that, to the all-scopes scope's dashboard.
 */
package com.emc.services.applayout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.section.FxSectionButton;
import com.emc.services.allscopesscopeservice.IFxAllScopesScopeService;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.UIManager;

public final class FxBackForwardPanel extends FxPanel {

	/**
	 * Icons come from UIManager defaults; a key with no icon entry yields null, leaving the button
	 * without an icon.
	 */
	Icon forwardIcon = UIManager.getDefaults().getIcon("ForwardIcon");
	Icon backwardIcon = UIManager.getDefaults().getIcon("BackwardIcon");

	/**
	 * The -D icons are applied as disabled icons only in updateButtonState, not at construction.
	 */
	Icon forwardIconD = UIManager.getDefaults().getIcon("ForwardIcon-D");
	Icon backwardIconD = UIManager.getDefaults().getIcon("BackwardIcon-D");

	Icon homeIcon = UIManager.getDefaults().getIcon("HomeIcon");

	private FxSectionButton _backButton = new FxSectionButton(backwardIcon);
	private FxSectionButton _forwardButton = new FxSectionButton(forwardIcon);
	private FxSectionButton _homeButton = new FxSectionButton(homeIcon);
	/**
	 * These widths are public and mutable but are read only in init, so changing them after a
	 * panel is built does not resize it.
	 */
	public static int BACK_BUTTON_WIDTH = 25;
	public static int FORWARD_BUTTON_WIDTH = 25;
	private IFxMessageService _msgService = null;

	protected FxBackForwardPanel() {
		init();
	}

	private void init() {
		setOpaque(false);

		FlowLayout flowLayout = new FlowLayout();
		// A horizontal gap of -1 makes neighbouring components overlap by one pixel.
		flowLayout.setHgap(-1);
		flowLayout.setVgap(0);
		flowLayout.setAlignment(FlowLayout.LEFT);
		setLayout(flowLayout);
		setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));
		_backButton.setMargin(new Insets(0, -5, 0, -5));
		_forwardButton.setMargin(new Insets(0, -5, 0, -5));
		_homeButton.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
		

		add(_backButton);
		add(_forwardButton);
		// This 15-pixel spacer is also counted in the panel's width below, so the two numbers must
		// change together.
		add(Box.createRigidArea(new Dimension(15, 0)));
		add(_homeButton);

		_homeButton.setPreferredSize(new Dimension(_homeButton.getPreferredSize().width, FxSectionButton.DEFUALT_BUTTON_HEIGHT));
		_homeButton.setMinimumSize(new Dimension(_homeButton.getPreferredSize().width, FxSectionButton.DEFUALT_BUTTON_HEIGHT));
		
		_backButton.setPreferredSize(new Dimension(BACK_BUTTON_WIDTH, FxSectionButton.DEFUALT_BUTTON_HEIGHT));
		_backButton.setMinimumSize(new Dimension(BACK_BUTTON_WIDTH, FxSectionButton.DEFUALT_BUTTON_HEIGHT));
		_forwardButton.setPreferredSize(new Dimension(FORWARD_BUTTON_WIDTH, FxSectionButton.DEFUALT_BUTTON_HEIGHT));
		_forwardButton.setMinimumSize(new Dimension(FORWARD_BUTTON_WIDTH, FxSectionButton.DEFUALT_BUTTON_HEIGHT));
		
		// Width is the three button widths plus the 15-pixel spacer. For example, 25 + 15 + 25 + a
		// home width of 30 gives 95; the negative gap and the left border are not counted. Height
		// follows the forward button, which is DEFUALT_BUTTON_HEIGHT.
		setPreferredSize(new Dimension((int) (_forwardButton.getPreferredSize().getWidth() + 15
				+ _backButton.getPreferredSize().getWidth() + _homeButton.getPreferredSize().getWidth()),
				(int) _forwardButton.getPreferredSize().getHeight()));
		setMinimumSize(new Dimension((int) (_forwardButton.getPreferredSize().getWidth() + 15
				+ _backButton.getPreferredSize().getWidth() + _homeButton.getPreferredSize().getWidth()),
				(int) _forwardButton.getPreferredSize().getHeight()));

		_backButton.addActionListener(backChangeListener);
		_forwardButton.addActionListener(forwardChangeListener);
		_homeButton.addActionListener(homeChangeListener);

		// MessageService must be registered before this panel is built, since it is used here
		// without a null check; the subscription is made once per panel.
		_msgService = (IFxMessageService) FxServiceFactory.getInstance().getService("MessageService");
		_msgService.subscribe("NavigationService", new NavigationSubscriber());

		_backButton.setName("FxBackButton");
		_forwardButton.setName("FxForwardButton");
		_homeButton.setName("FxHomeButton");
	}

	/**
	 * Runs on every navigation notification. Home is first made visible and then set from
	 * DISPLAY_HOME_SHORTCUT, which stays true when no properties service exists.
	 */
	protected void updateButtonState() {
		IFxNavigationService nav_service = (IFxNavigationService) FxServiceFactory
				.getService("NavigationService");
		_backButton.setDisabledIcon(backwardIconD);
		_forwardButton.setDisabledIcon(forwardIconD);
		_backButton.setEnabled(nav_service.hasBackwardItems());
		_forwardButton.setEnabled(nav_service.hasForwardItems());
		_homeButton.setEnabled(true);
		_homeButton.setVisible(true);
		boolean displayHome = true;
		
		IFxRuntimePropertiesService props = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
		if(props != null){
			displayHome = props.getRuntimeProperty("DISPLAY_HOME_SHORTCUT",displayHome);			
		}
		_homeButton.setVisible(displayHome);

	}

	/**
	 * Publishes a NavigationService message with code 2L and no payload; the buttons are not
	 * updated here.
	 */
	private final ActionListener backChangeListener = new ActionListener() {
		public void actionPerformed(final ActionEvent ae) {
			if (null != _msgService) {
				_msgService.publishMessage(new FxMessage("NavigationService",
						2L, null));
			}
		}
	};

	/**
	 * Same as back but with code 4L.
	 */
	private final ActionListener forwardChangeListener = new ActionListener() {
		public void actionPerformed(final ActionEvent ae) {
			if (null != _msgService) {
				_msgService.publishMessage(new FxMessage("NavigationService",
						4L, null));
			}
		}
	};
	/**
	 * Resolves the target in order: HOME_LOCATION split on commas, so "abc,DASHBOARD" becomes
	 * {"abc", "DASHBOARD"}, else the all-scopes scope's unique ID paired with DASHBOARD. If
	 * neither is available, null is passed to requestCurrentSelection.
	 */
	private final ActionListener homeChangeListener = new ActionListener() {
		public void actionPerformed(final ActionEvent ae) {
			
			Object[] home_loc = null;
			IFxRuntimePropertiesService props = (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");
			if(props!= null){
				String home_loc_str =props.getRuntimeProperty("HOME_LOCATION",null);
				if(home_loc_str != null ){
					home_loc = home_loc_str.split(",");
				}
			}
			
			// default home is the dashboard of the all scopes scope
			if(home_loc == null){
				IFxAllScopesScopeService allScopeService = 
					(IFxAllScopesScopeService) FxServiceFactory.getService(IFxAllScopesScopeService.ALL_SCOPES_SCOPE_SERVICE_NAME);
				if(allScopeService != null && allScopeService.getAllScopesScope() != null){
					home_loc = new Object[]{allScopeService.getAllScopesScope().getScopeUniqueID(),"DASHBOARD"};
				}
			}
			
			FxNavigationInformation.requestCurrentSelection(home_loc);
		}
	};
	/**
	 * Subscribes with code 1L in the MESSAGE_SERVICE thread context, and every message it receives
	 * simply refreshes the buttons.
	 */
	private final class NavigationSubscriber extends FxMessageSubscriber {
		public NavigationSubscriber() {
			super(1L,
					IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.MESSAGE_SERVICE,
					0);
		}

		public void onProcessMessage(final IFxMessage subMsg) {
			updateButtonState();
		}
	}
}
