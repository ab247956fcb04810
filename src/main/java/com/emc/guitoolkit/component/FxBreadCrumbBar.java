package com.emc.guitoolkit.component;

import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.dashboard.FxDashboardFrame;
import com.emc.guitoolkit.section.FxAbstractNavigationPanel;
import com.emc.guitoolkit.section.FxSectionPanel;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.guitoolkit.utilities.FxSwingUtilities;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.swing.StyleRange;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * This class presents current location.
 *
 */
public class FxBreadCrumbBar extends FxGradientPanel {
	/**
	 * Default height of the bar.
	 */
	public static int DEFAULT_BREADCRUMB_BAR_HEIGHT = 26;
	
	private FxPanel left = null;
	private FxPanel right = null;
	/**
	 * Each subscriber is created once with the bar, so unInitialize removes the same instance that
	 * initialize subscribed.
	 */
	private NavigationSubscriber _subscriber = new NavigationSubscriber();
	private ScopeSubscriber _scopeSubscriber = new ScopeSubscriber();
	
	private Color _startBackgroundColor = null;
	private Color _endBackgroundColor = null;
	private Font textFont = null;
	private Color _labelColor = null;
	private Color _linkColor = null;
	private FxResourceBundle _bundle = FxResourceBundle.getBundle(
			"com.emc.guitoolkit.component.resources.breadcrumb");

	/**
	 * Initializes the bar.
	 */
	public void initialize() {
		super.initialize();
		setName("FxBreadCrumbBar");
		_startBackgroundColor = UIManager.getDefaults().getColor("BreadCrumbBar.Start.Background.Color");
		_endBackgroundColor = UIManager.getDefaults().getColor("BreadCrumbBar.End.Background.Color");
		_labelColor = UIManager.getDefaults().getColor("BreadCrumbBar.Label.Color");
		_linkColor = UIManager.getDefaults().getColor("BreadCrumbBar.Link.Color");
		textFont = UIManager.getDefaults().getFont("BreadCrumbBar.textFont");
		IFxMessageService service = (IFxMessageService) FxServiceFactory.getService("MessageService");
		// Every initialize must be matched by unInitialize, or the message service keeps calling
		// back into this bar.
		service.subscribe("NavigationService", _subscriber);
		service.subscribe("ScopeService", _scopeSubscriber);
	}

	@Override
	public void unInitialize() {
		super.unInitialize();
		IFxMessageService service = (IFxMessageService) FxServiceFactory.getService("MessageService");
		service.unSubscribe(_subscriber);
		service.unSubscribe(_scopeSubscriber);
	}
	
	/**
	 * Reloads items. The laoding is performed when user has navigated to new
	 * page or scope has changed.
	 * 
	 * @param information - 
	 */
	@SuppressWarnings("unchecked")
	protected void reloadItems(FxNavigationInformation information) {
		// Each reload discards all children and creates new left and right panels. The helpers
		// below add into these fields, so they must run after this block.
		removeAll();
		left = new FxPanel(new FlowLayout(FlowLayout.LEFT));
		right = new FxPanel(new FlowLayout(FlowLayout.RIGHT));
		setLayout(new BorderLayout());
		add(left, BorderLayout.WEST);
		add(right, BorderLayout.EAST);
		setColors(_startBackgroundColor, _endBackgroundColor);
		setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 0));
		setOpaque(true);
		// Only the height is fixed, at DEFAULT_BREADCRUMB_BAR_HEIGHT (26 by default); the width
		// keeps the current preferred width.
		int width = (int) getPreferredSize().getWidth();
		setPreferredSize(new Dimension(width, DEFAULT_BREADCRUMB_BAR_HEIGHT));
		setMinimumSize(new Dimension(width, DEFAULT_BREADCRUMB_BAR_HEIGHT));
		
		// Runs before the crumbs are built. It only adds to the right panel.
		dashboardAddContent();
		
		Container container = null;
		IFxApplicationRoot root = FxServiceFactory.getApplicationRoot();
		if (root instanceof IFxSwingRoot) {
			container = ((IFxSwingRoot)root).getContainer();
		}
		if (container != null) {
			List<FxSectionPanel> list = FxSwingUtilities.getChildren(FxSectionPanel.class, container);
			if (information != null) {
				addScope(information);
				// Element 0 of information is the scope, so section panel i matches element i + 1.
				// For example, with [scope, A, B] and three panels, i = 0 gives a link for A with
				// stack [A]. i = 1 gives a plain label for B. i = 2 adds nothing.
				for (int i = 0; i < list.size(); i++) {
					if (root != null) {
						// Every FxSectionPanel found here must also be an
						// FxAbstractNavigationPanel, or this cast throws ClassCastException.
						FxAbstractNavigationPanel panel = (FxAbstractNavigationPanel) list.get(i);
						if (panel != null) {
							if (information.size() > i + 1) {
								IFxSection section = panel.findSectionByKey(
										(String) information.get(i + 1));
								// The crumb is a plain label when it is the last panel or the last
								// path element. Every earlier crumb is a link.
								if (i + 1 == list.size() || 
										information.size() - 1 == i + 1) { 
									addLabel(section);
								} else {
									// The link's stack is path elements 1 to i + 1, without the
									// scope, so clicking it navigates back to that depth.
									addLink(section, 
											information.subList(1, i + 2));
								}
							}
						}
					}
				}
			}
		}
		// Lays out the panels that were just added.
		validate();
	}
	
	/**
	 * This method adds into left panel label containing 
	 * current scope name.
	 * 
	 * @param information - 
	 */
	@SuppressWarnings("unchecked")
	protected void addScope(FxNavigationInformation information) {
		if (information != null) {
			IFxScopeService scopeService = (IFxScopeService) 
				FxServiceFactory.getService("ScopeService");
			if (scopeService != null) {
				IFxScope scope = scopeService.getCurrentScope();
				FxDefaultActionHandler handler = null;
				FxLabel label = null;
				Object[] previousStack = (Object[]) scope.
					getPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK");
				FxNavigationInformation currentStack = 
					(FxNavigationInformation) information.clone();
				if (currentStack.size() > 0) {
					currentStack.remove(0); // The first element is scope
				}
				// The scope name becomes a link only when a navigation stack was stored on the
				// scope and it differs from the current path without its scope element. Otherwise
				// it is a plain label.
				if (previousStack != null && !currentStack.equals(
						new FxNavigationInformation(previousStack))) {
					label = new FxLink(scope.getDisplayBuilder().
							getLocalizedText());
					label.setStyleRanges(new StyleRange[] {new StyleRange(0, 
							_linkColor, StyleRange.STYLE_UNDERLINED, _linkColor)});
					label.setFont(textFont);
					handler = new FxBreadCrumbHandler(previousStack);
					((FxLink)label).setActionHandler(handler);
				} else {
					label = new FxLabel(scope.getDisplayBuilder().
							getLocalizedText());
					label.setStyleRanges(new StyleRange[] {new StyleRange(0, 
							_labelColor)});
					label.setFont(textFont);
				}
				left.add(label);
				left.add(getArrow());
				
				if (scope.getScopeUniqueID() != null) {
					// The name is the fixed "Scope_System_crumb" whatever the ID is. The ID only
					// decides whether a name is set at all.
					label.setName("Scope_System" + "_crumb");
				}
			}
		}
	}
	
	/**
	 * This method adds into left panel label with section name.
	 * 
	 * @param section - the section to be added.
	 */
	protected void addLabel(IFxSection section) {
		if (section != null) {
			FxLabel label = new FxLabel(section.getDisplayBuilder().
					getLocalizedText());
			label.setStyleRanges(new StyleRange[] {new StyleRange(0, 
					_labelColor)});
			label.setFont(textFont);
			// Labels for sections without an instance UID are left unnamed.
			if (section.getInstanceUID() != null) {
				label.setName(section.getInstanceUID() + "_crumb");
			}
			left.add(label);
		}
	}
	
	/**
	 * This method adds into panel link with section name.
	 * 
	 * @param section - the section to be added.
	 */
	protected void addLink(IFxSection section, List<Object> stack) {
		if (section != null) {
			FxLink label = new FxLink(section.getDisplayBuilder().
					getLocalizedText());
			label.setStyleRanges(new StyleRange[] {new StyleRange(0, 
					_linkColor, StyleRange.STYLE_UNDERLINED, _linkColor)});
			label.setFont(textFont);
			label.setActionHandler(new FxBreadCrumbHandler(stack));
			if (section.getInstanceUID() != null) {
				label.setName(section.getInstanceUID() + "_crumb");
			}
			left.add(label);
			left.add(getArrow());
		}
	}
	
	/**
	 * Returns arrow.
	 *
	 * @return - the arrow.
	 */
	protected JComponent getArrow() {
		// A new label is created on every call because a Swing component can belong to only one
		// container.
		FxLabel label = new FxLabel(" > ");
		label.setStyleRanges(new StyleRange[] {new StyleRange(0, _labelColor)});
		return label;
	}
	
	/**
	 * If the dashboard is the only child  of the current section 
	 * and the dashboard supports adding content action then 
	 * this method adds "Add Content" label in the right corner of this panel.
	 */
	@SuppressWarnings("unchecked")
	protected void dashboardAddContent() {
		List<FxDashboardFrame> list = FxSwingUtilities.getChildren(
				FxDashboardFrame.class, getParent());
		
		// "Add Content" is shown only when the bar's parent holds exactly one dashboard frame and
		// that frame allows the palette.
		if (list != null && list.size() == 1 && list.get(0).getAllowPalette()) {
			FxLabel label = new FxLabel(_bundle.getString("ADD_CONTENT"));
			label.setStyleRanges(new StyleRange[] {new StyleRange(0, _labelColor)});
			label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
			label.setFont(textFont);
			right.add(label);
			label.addMouseListener(new FxBreakCrumbMouseDashboardListener(label));
		}
	}
	
	/**
	 * The private class that performs navigation.
	 * 
	 */
	private class FxBreadCrumbHandler extends FxDefaultActionHandler {
		private List<Object> _stack = null;
		
		/**
		 * Creates handler with specified stack.
		 * @param stack - the stack that is used in navigation.
		 */
		public FxBreadCrumbHandler(Object[] stack) {
			_stack = new ArrayList<Object>();
			// The array is copied into a new list, so later changes to the array do not affect
			// navigation.
			Collections.addAll(_stack, stack);
		}
		
		/**
		 * Creates handler with specified stack.
		 * @param stack - the stack that is used in navigation.
		 */
		public FxBreadCrumbHandler(List<Object> stack) {
			// The list is kept as given, not copied.
			_stack = stack;
		}
		
		/**
		 * Performs action from user.
		 *  @see com.emc.guitoolkit.action.IFxActionHandler#performAction(IFxActionSource[])
		 */
		@Override
		public void performAction(IFxActionSource[] sources) {
			FxNavigationInformation.moveCurrentScope(_stack.toArray());
		}
	}
	
	/**
	 * This class is for listening to mouse action associated with
	 * "Add Content" action in the right corner of the bar.
	 *
	 */
	private class FxBreakCrumbMouseDashboardListener extends MouseAdapter {
		private JComponent _component = null;
		
		/**
		 * The constructor of this class.
		 * @param component - component that activates dashboard action from.
		 */
		public FxBreakCrumbMouseDashboardListener(JComponent component) {
			_component = component;
		}

        /**
         * Invoked when a mouse button has been clicked on a component.
         * @param e	event associated with the mouse action.
         */
		public void mouseClicked(MouseEvent e) {
			List<FxDashboardFrame> list = FxSwingUtilities.getChildren(
					FxDashboardFrame.class, getParent());
			
			if (list.size() == 1) {
				list.get(0).togglePalette();	
			}
        }

		/**
		 * Invoked when the mouse enters a component.
		 * @param e	event associated with the mouse action.
		 */
		public void mouseEntered(MouseEvent e) {
			if (_component.isEnabled()) {
				// This resolves to the bar's setCursor, so the hand cursor applies to the whole
				// bar and not only to the label.
				setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
		}

		/**
		 * Invoked when the mouse exits a component.
		 * @param e	event associated with the mouse action.
		 */
		public void mouseExited(MouseEvent e) {
			setCursor(Cursor.getDefaultCursor());
		}
	}
	
	/**
	 * This class listens to navigation event and reload bar items.
	 *
	 */
	private final class NavigationSubscriber extends FxMessageSubscriber {
		public NavigationSubscriber() {
			// Listens for message id 1 on the EDT, because reloadItems changes Swing components.
			super(1L, 
					IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT,
					Integer.MIN_VALUE);
		}

		@Override
		public void onProcessMessage(IFxMessage message) {
			// A payload that is not FxNavigationInformation throws ClassCastException. A null
			// payload rebuilds the bar with only the dashboard content.
			FxNavigationInformation information = (FxNavigationInformation) message.getPayload();
			reloadItems(information);
		}
	}
	
	/**
	 * This class listens to the scope changed event and reload items of the bar.
	 *
	 */
	public class ScopeSubscriber extends FxMessageSubscriber {
		
		public ScopeSubscriber() {
			super(16L, 
					IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
		}
		
	    @Override
	    public void onProcessMessage(IFxMessage message) {
	    	long messageID = message.getId();
	    	Object oPayload = message.getPayload();
	    	IFxScope scope = null;
	    	if (oPayload instanceof IFxScope) {
	    		scope = (IFxScope) oPayload;
	    	}
	    	// Messages that are not id 16 or do not carry a scope are ignored.
	    	if (scope != null && 
	    			messageID == 16L) {
	    		// Only a change to the current scope reloads the bar. The path is then taken from
	    		// the navigation service's current item.
	    		if (((IFxScopeService) FxServiceFactory.
	    				getService("ScopeService")).
	    				getCurrentScope().equals(scope)) {
	    			IFxNavigationService service = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
	    			reloadItems(service.getCurrentItem());
	    		}
	    	}
	    }		
	}
}
