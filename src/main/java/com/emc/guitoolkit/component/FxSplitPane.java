package com.emc.guitoolkit.component;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.services.helpservice.IFxHasHelpSupport;
import com.emc.services.persistenceservice.IFxPersistable;
import com.emc.services.sectionpersistenceservice.IFxSectionPersistenceService;
import com.jidesoft.swing.JideSplitPane;
import com.jidesoft.swing.JideSplitPaneDivider;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

/**
 * A split pane whose dividers support snapping in a configurable direction.
 * The class supports the following features: (1) Snap direction of the first
 * divider, configured per orientation. (2) Persistence of proportions and
 * divider state: when a persistence key is provided, the settings are saved
 * and restored through the section persistence service. (3) Child views that
 * are data loaders are registered with this pane, and loading state changes
 * are rolled up and forwarded to the loaders registered on this pane.
 */
@SuppressWarnings("serial")
public class FxSplitPane extends JideSplitPane implements IFxView, IFxLoader,
		IFxViewBlockActionListener, IFxHasHelpSupport, IFxPersistable {

	private IFxViewHandler[] _handlers = null;
	private List<IFxLoader> _loaderList = new ArrayList<IFxLoader>();
	private IFxLoader.LOADING_STATE _currentLoadingState = IFxLoader.LOADING_STATE.NOT_APPLICABLE;
	private double[] _proportion = null;
	private String _helpTopic = null;
	private boolean _snapEnabled;
	private int _snapDirection;
	private String _persistenceKey = null;
    private boolean _bHideDivider = false;

	/**
	 * Load the FxSplitPane defined on xmlNode.
	 * 
	 * @param xmlNode
	 *            dom node buffered the settings
	 * @throws Exception
	 *             throw exception when anything has been failed to create the
	 *             object
	 */
	public FxSplitPane(Node xmlNode) throws Exception {
		// The handlers must come out of the node before initialize(), which asks each one for its
		// view.
		super();

		List<IFxViewHandler> handlerList = FxDefaultViewHandler
				.getViewHandlers(xmlNode);
		_handlers = new IFxViewHandler[handlerList.size()];
		handlerList.toArray(_handlers);

		// "0.3,0.5" gives {0.3, 0.5}. Double.valueOf ignores blanks around each value and throws
		// NumberFormatException on any other text, which then fails the constructor. An empty
		// attribute gives an empty array.
		String strProportion = FxXMLLoader.getAttributeValue(xmlNode,
				"proportion");

		if (strProportion != null) {
			StringTokenizer st = new StringTokenizer(strProportion, ",");
			int i = 0;

			_proportion = new double[st.countTokens()];

			while (st.hasMoreElements()) {
				_proportion[i] = Double.valueOf(st.nextElement().toString())
						.doubleValue();
				i++;
			}
		} else { // give your default value.
			// A single proportion only describes a two-pane split.
			_proportion = new double[] { 0.22 };
		}

		String strOrientation = FxXMLLoader
				.getAttributeValue(xmlNode, "orientation");

		// Any value except "vertical" (in any case) gives a horizontal split.
		if (strOrientation != null) {
			if (strOrientation.equalsIgnoreCase("vertical")) {
				setOrientation(JideSplitPane.VERTICAL_SPLIT);
			} else {
				setOrientation(JideSplitPane.HORIZONTAL_SPLIT);
			}
		} else {
			setOrientation(JideSplitPane.HORIZONTAL_SPLIT);
		}

		_snapEnabled = FxXMLLoader.getAttributeValueAsBoolean(xmlNode,
				"snapEnabled", true);

		// The "" default keeps the equalsIgnoreCase calls below from seeing null. Only left/right
		// count on a horizontal split and up/down on a vertical one; a word meant for the other
		// orientation falls back to the default.
		String strSnapDirection = FxXMLLoader.getAttributeValueAsString(
				xmlNode, "snapDirection", "");

		if (getOrientation() == JideSplitPane.HORIZONTAL_SPLIT) {
			if (strSnapDirection.equalsIgnoreCase("left")) {
				setSnapDirection(FxSplitPaneDivider.SNAP_LEFT);
			} else if (strSnapDirection.equalsIgnoreCase("right")) {
				setSnapDirection(FxSplitPaneDivider.SNAP_RIGHT);
			} else {
				// default is right
				setSnapDirection(FxSplitPaneDivider.SNAP_RIGHT);
			}
		} else if (getOrientation() == JideSplitPane.VERTICAL_SPLIT) {
			if (strSnapDirection.equalsIgnoreCase("up")) {
				setSnapDirection(FxSplitPaneDivider.SNAP_UP);
			} else if (strSnapDirection.equalsIgnoreCase("down")) {
				setSnapDirection(FxSplitPaneDivider.SNAP_DOWN);
			} else {
				// default is down
				setSnapDirection(FxSplitPaneDivider.SNAP_DOWN);
			}
		}

		// Without UIDName the name is just "_FxSP".
		String strName = FxXMLLoader.getAttributeValue(xmlNode, "UIDName");
		if (strName == null) {
			strName = "";
		}

		setName(strName + "_FxSP");

		_helpTopic = FxXMLLoader.getAttributeValue(xmlNode, "helpTopic");
		_persistenceKey = FxXMLLoader.getAttributeValue(xmlNode,
				"persistenceKey");
        _bHideDivider = FxXMLLoader.getAttributeValueAsBoolean(xmlNode, "hideDivider", false);
	}

	/**
	 * Get snap enabled attribute
	 * 
	 * @return true if snap is enabled
	 */
	public boolean isSnapEnabled() {
		return _snapEnabled;
	}

	/**
	 * Enable the snap attribute
	 * 
	 * @param enabled
	 *            true to enable snap
	 */
	public void setSnapEnabled(boolean enabled) {
		_snapEnabled = enabled;
	}

	/**
	 * Set the persistence key
	 * 
	 * @param key
	 *            persistence key
	 */
	public void setPersistenceKey(String key) {
		_persistenceKey = key;
	}

	/**
	 * Get persistence key
	 * 
	 * return persistence key
	 */
	public String getPersistenceKey() {
		return _persistenceKey;
	}

	/**
	 * To set snap direction by value.
	 * 
	 * @param iDirection
	 */
	public void setSnapDirection(int iDirection) {
		_snapDirection = iDirection;
	}

	/**
	 * Get snap direction value.
	 * 
	 * @return snap direction value
	 * 
	 * @see com.emc.guitoolkit.component.FxSplitPane#setSnapDirection
	 */
	public int getSnapDirection() {
		return _snapDirection;
	}

	/**
	 * Construct a split pane with given proportion.
	 * 
	 * @param handlers
	 *            handlers of the views to show
	 * @param dblProportion
	 *            used proportioned value array
	 */
	public FxSplitPane(IFxViewHandler[] handlers, double[] dblProportion) {
		// The snap flag is left at false here, whereas the XML constructor defaults it to true. So
		// panes built this way neither save nor restore divider snap state.
		_handlers = handlers;
		_proportion = dblProportion;
	}

	/**
	 * Construct a split panel with given proportion.
	 * 
	 * @param views
	 *            viewable objects array
	 * @param dblProportion
	 *            proportioned value for views
	 */
	public FxSplitPane(IFxView[] views, double[] dblProportion) {
		// With null views, _handlers stays null and initialize() adds no panes.
		if (views != null) {
			IFxViewHandler[] handlers = new IFxViewHandler[views.length];

			for (int i = 0; i < views.length; i++) {
				handlers[i] = new FxDefaultViewHandler(views[i]);
			}

			_handlers = handlers;
		}

		_proportion = dblProportion;
	}

	/**
	 * Load a static split pane defined on xmlNode.
	 * 
	 * @param xmlNode
	 *            node buffered the split pane
	 * @return split pane that is loaded
	 * @throws Exception
	 *             anything that failed to create the object
	 * 
	 * @see com.emc.core.xml.FxXMLLoader#getObject
	 */
	public static FxSplitPane getSplitPane(Node xmlNode) throws Exception {
		return FxXMLLoader.getObject(xmlNode,
				"splitpane", FxSplitPane.class, FxSplitPane.class);
	}
	
	/**
	 * Construct a split panel
	 * 
	 * @param orientation
	 *            split panel direction, either horizontal or vertical.
	 */
	public FxSplitPane(int orientation) {
		super(orientation);
	}

	/**
	 * Initialize the split panel enabling continous layout, setting divider
	 * size to be 6, then add child views, or further split panels if any.
	 * @see com.emc.guitoolkit.component.FxSplitPane#addView
	 */
	@Override
	public void initialize() {
		// The steps below are ordered. Panes must exist before proportions, borders or dividers
		// can be applied. Stored settings come after the configured proportions so that they
		// override them.
		setContinuousLayout(true);
		setDividerSize(6);
		setOpaque(false);

		if (_handlers != null) {
			for (int i = 0; i < _handlers.length; i++) {

				if (_handlers[i] != null) {
					addView(_handlers[i].getView());
				}

			}
		}

		setProportionalLayout(true);
		setProportions(_proportion);

		/*
		 * Borders are applied on the outside edges only. Note: If this split
		 * pane is nested inside another split pane, no need to set the border
		 * for the neseted split pane. Otherwise, more borders will be shown
		 * within sub panes.
		 */

		setDefaultBorder();

		// setSettings() touches divider 0, so a stored profile object needs at least two panes to
		// restore.
		IFxSectionPersistenceService sps = (IFxSectionPersistenceService)FxServiceFactory
				.getService("SectionPersistenceService");

		if (sps != null && _persistenceKey != null) {
			Serializable obj = sps.getProfileObject(_persistenceKey);

			if (obj != null && obj instanceof FxDividerSettings) {
				setSettings((FxDividerSettings)obj);
			}
		}

        if (_bHideDivider) {
            int iPaneCount = getPaneCount();

            // n panes have n - 1 dividers.
            for (int i = 0; i < iPaneCount - 1; i++) {
                JideSplitPaneDivider divider = getDividerAt(i);

                if (divider != null) {
                    divider.setVisible(false);
                }
            }
        }

		validate();
	}

	/**
	 * Add a viewable object wrapped in a panel, register this pane as its data
	 * loader if the view is a loader, and initialize the view.
	 * 
	 * @param view
	 *            a view to be added
	 */
	protected void addView(IFxView view) {
		if (view != null) {
			// The view is registered before it is initialized, so loading changes it reports while
			// initializing reach this pane.
			if (view instanceof IFxLoader) {
				((IFxLoader)view).registerDataLoader(this);
			}

			// getInternalComponents() depends on every pane being a wrapper whose first child is
			// the view.
			JPanel jPanel = new JPanel(new BorderLayout());
			jPanel.add((JComponent)view, BorderLayout.CENTER);

			// The wrapper is added before the view initializes, so a nested FxSplitPane already
			// finds this pane as an ancestor and skips its own border.
			add(jPanel);
			view.initialize();
		}
	}

	/**
	 * Set default border whenever possible if this component is not nested
	 * inside another outside FxSplitPane.
	 */
	protected void setDefaultBorder() {
		FxSplitPane parentSplitPane = (FxSplitPane)SwingUtilities
				.getAncestorOfClass(FxSplitPane.class, this);

		// Only the outermost split pane gets borders: 10 top, 13 left, 5 bottom, 13 right on each
		// pane.
		if (parentSplitPane == null) {
			int iPaneCount = getPaneCount();
			JComponent parentPane = null;

			for (int i = 0; i < iPaneCount; i++) {
				parentPane = (JComponent)getPaneAt(i);

				if (parentPane != null) {
					parentPane.setBorder(BorderFactory.createEmptyBorder(10,
							13, 5, 13));
				}
			}
		}
	}

	/**
	 * Remove the child view.
	 */
	@Override
	public void unInitialize() {
		// 0. save the current settings to persistence.
		IFxSectionPersistenceService sps = (IFxSectionPersistenceService)FxServiceFactory
				.getService("SectionPersistenceService");

		// Settings are saved before removeAll(), while the dividers still hold their positions.
		if (sps != null && _persistenceKey != null) {
			sps.setProfileObject(_persistenceKey, getSettings());
		}

		// 1. remove all child views.
		JComponent[] components = getInternalComponents();

		for (int i = 0; i < components.length; i++) {
			Object obj = components[i];

			if (obj instanceof IFxView) {
				((IFxView)obj).unInitialize();
			}

			if (obj instanceof IFxLoader) {
				((IFxLoader)obj)
						.deregisterDataLoaders((IFxLoader)FxSplitPane.this);
			}
		}

		removeAll();

		// 2. reset the loading state to be not applicable.
		_currentLoadingState = IFxLoader.LOADING_STATE.NOT_APPLICABLE;
	}

	/**
	 * Remove register data loader.
	 */
	public void deregisterDataLoaders(IFxLoader dataLoader) {
		_loaderList.remove(dataLoader);
	}

	public void notifyLoadingChanged(IFxLoader.LOADING_STATE state, Date date) {
		// If state hasn't changed, don't alert.
		if (state != _currentLoadingState) {
			JComponent[] components = getInternalComponents();

			// Check if overall state has changed.
			IFxLoader.LOADING_STATE overallState = FxLoadingUtils
					.getRollupState(components);

			if (overallState != _currentLoadingState) {
				// State has been updated.
				_currentLoadingState = overallState;
				FxLoadingUtils.notifyLoaders(_loaderList, _currentLoadingState,
						date);
			}
		}
	}

	public LOADING_STATE getLoadingState() {
		return _currentLoadingState;
	}

	public void registerDataLoader(IFxLoader dataLoader) {
		_loaderList.add(dataLoader);
	}

	public void setHelpTopic(String helpTopic) {
		_helpTopic = helpTopic;
	}

	public String getHelpTopic() {
		return _helpTopic;
	}

	@Override
	protected JideSplitPaneDivider createSplitPaneDivider() {
		// The casts to FxSplitPaneDivider in setSettings() and FxDividerSettings depend on this
		// override.
		return new FxSplitPaneDivider(this);
	}

	public void titleButtonPushed(ActionEvent e) {
		// The action command must not be null. "help" is not passed on to the child views.
		if (!e.getActionCommand().equalsIgnoreCase("help")) {
			JComponent[] components = getInternalComponents();

			for (int i = 0; i < components.length; i++) {
				Object obj = components[i];

				if (obj instanceof IFxViewBlockActionListener) {
					((IFxViewBlockActionListener)obj).titleButtonPushed(e);
				}
			}
		}
	}

	protected JComponent[] getInternalComponents() {
		// This depends on the wrapping done in addView(). A child that is not a JComponent with at
		// least one component throws ClassCastException or ArrayIndexOutOfBoundsException. Panes
		// added directly through addPane() must follow the same layout.
		Component[] components = getComponents();
		JComponent[] deregisterComponents = new JComponent[components.length];

		for (int i = 0; i < components.length; i++) {
			deregisterComponents[i] = (JComponent)((JComponent)components[i])
					.getComponent(0);
		}

		return deregisterComponents;
	}

	@Override
	public Component addPane(Component pane) {
		return super.addPane(pane);
	}

	@Override
	public Serializable getSettings() {
		return new FxDividerSettings(this);
	}

	@Override
	public boolean getIsSelfPersistance() {
		return true;
	}

	@Override
	public boolean setSettings(Serializable settings) {
		boolean bLoaded = false;

		if (settings != null && settings instanceof FxDividerSettings) {
			bLoaded = true;

			FxDividerSettings fxds = (FxDividerSettings)settings;

			setProportions(fxds.getProportions());

			// Divider state is restored only when snapping is on, matching the conditional save in
			// FxDividerSettings.
			if (isSnapEnabled()) {
				((FxSplitPaneDivider)getDividerAt(0)).setSnapDirection(fxds
						.getSnapDirection());
				((FxSplitPaneDivider)getDividerAt(0)).setCurrentState(fxds
						.getCurrentState());
				((FxSplitPaneDivider)getDividerAt(0)).setLastPosition(fxds
						.getLastPosition());
			}
		}

		return bLoaded;
	}

    /** Get hide divider attribute */
    public boolean getHideDivider() {
        return _bHideDivider;
    }

    /** hide divider attribute */
    public void setHideDivider(boolean bHideDivider) {
        this._bHideDivider = bHideDivider;
    }

	/**
	 * Divider settings have split panel's proportion, snap direction, current
	 * state, last position that user feels good about for split panel
	 * division.
	 */
	protected final static class FxDividerSettings implements Serializable {
		/**
		 * required by serializable
		 */
		private final static long serialVersionUID = -2667348228715915469L;

		// store correct snap direction settings
		int _snapDirection;
		// the divider's current state
		int _currentState;
		// the last position
		int _lastPosition;
		// used proportions
		double[] _proportions;

		/**
		 * Constructor.
		 */
		public FxDividerSettings(FxSplitPane pane) {
			// When snapping is off, the three int fields stay 0 and only the proportions are
			// saved.
			setProportions(pane.getProportions());

			if (pane.isSnapEnabled()) {
				setSnapDirection(((FxSplitPaneDivider)pane.getDividerAt(0))
						.getSnapDirection());
				setCurrentState(((FxSplitPaneDivider)pane.getDividerAt(0))
						.getCurrentState());
				setLastPosition(((FxSplitPaneDivider)pane.getDividerAt(0))
						.getLastPosition());
			}
		}

		public double[] getProportions() {
			return _proportions;
		}

		public void setProportions(double[] proportions) {
			this._proportions = proportions;
		}

		/**
		 * return snap direction value
		 * 
		 * @see com.emc.guitoolkit.component.FxSplitPane#setSnapDirection
		 * @return snap direction value
		 */
		public int getSnapDirection() {
			return _snapDirection;
		}

		/**
		 * Set correct snap direction value.
		 * 
		 * @param snapDirection
		 *            snap direction value
		 * @see com.emc.guitoolkit.component.FxSplitPane#getSnapDirection
		 */
		public void setSnapDirection(int snapDirection) {
			_snapDirection = snapDirection;
		}

		/**
		 * Get the split divider's current state.
		 */
		public int getCurrentState() {
			return _currentState;
		}

		/**
		 * Set the correct split divider's current state.
		 */
		public void setCurrentState(int _currentState) {
			this._currentState = _currentState;
		}

		/**
		 * Get last position value.
		 */
		public int getLastPosition() {
			return _lastPosition;
		}

		/**
		 * Set the last position.
		 */
		public void setLastPosition(int lastPosition) {
			_lastPosition = lastPosition;
		}
	}
}
