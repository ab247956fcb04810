package com.emc.guitoolkit.component;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.section.FxSection;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.services.helpservice.IFxHasHelpSupport;
import com.emc.services.helpservice.IFxHelpService;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import org.w3c.dom.Node;

/**
 * This is intended to work with the FxViewBlock and sections. Only add IFxView objects. Using the addTab() methods provided.
 */
@SuppressWarnings("serial")
public class FxTabbedPane extends JTabbedPane implements IFxView, IFxLoader, IFxViewBlockActionListener {

	/**
	 * Loaders told when the rolled-up loading state of the selected tab changes.
	 */
	private List<IFxLoader> _loaderList = new ArrayList<IFxLoader>();
	private LOADING_STATE _currentLoadingState = IFxLoader.LOADING_STATE.NOT_APPLICABLE;
	/**
	 * Sections are only recorded here; they become visible tabs in initialize.
	 */
	private List<IFxSection> _tabs = new ArrayList<IFxSection>();
	/**
	 * While false, setSelectedIndex does nothing at all.
	 */
	private boolean _binitialize = false;

	public FxTabbedPane(Node aNodeContext) throws Exception {
		// Each "tab" child node becomes a section, and the UIDName attribute becomes the component
		// name.
		List<IFxSection> beans = FxXMLLoader.getObjects(aNodeContext, "tab", IFxSection.class, FxSection.class);
		setName(FxXMLLoader.getAttributeValue(aNodeContext,"UIDName"));
		if (beans!=null) _tabs.addAll(beans);
	}

	public FxTabbedPane(){
		super();
	}

	public FxTabbedPane(IFxSection[] sections){
		super();
		if (sections!=null) Collections.addAll(_tabs,sections);
	}

	/**
	 * Get all the sections.
	 */
	public IFxSection[] getSections(){
		IFxSection[] sections = new IFxSection[_tabs.size()];
		return _tabs.toArray(sections);
	}

	/**
	 * Check if this contains this section instance
	 *
	 * @param section
	 * @return
	 */
	public boolean containsSection(IFxSection section) {
		return _tabs.contains(section);
	}

	/**
	 * Check if this contains this section by checking the view objects for equality.
	 *
	 * @param aView
	 * @return
	 */
	public boolean containsSection(IFxView aView) {
		boolean bcontained = false;
		for (int index = 0; index < _tabs.size(); index++) {
			IFxSection curSection = _tabs.get(index);
			// Every section needs a handler here, or this throws NullPointerException.
			if (curSection.getSectionHandler().getView().equals(aView)) {
				bcontained = true;
				break;
			}
		}
		return bcontained;
	}

	/**
	 * The Component that will be added has to be an IFxView. You can't use arbitrary components with this control.
	 * Use JTabbedPane for this.
	 */
	public void insertTab(String title, Icon icon, Component component,
			String tip, int index) {
		// A null title or component is ignored without error. The index argument is not used;
		// order comes from the sections' sort order when initialize runs.
		if (title == null || component == null)
			return;

		if (component instanceof IFxView) {
			FxDefaultDisplayBuilder builder = new FxDefaultDisplayBuilder(title,icon,tip);
			FxSection section = new FxSection(builder, (IFxView) component);
			addTab(section);
		}
		else
			throw new IllegalArgumentException("Needs to be IFxView. Use JTabbedPane if not working with IFxViews");
	}

	/**
	 * Add a section to the tabbed pane
	 *
	 * @param title
	 * @param component
	 */
	public void addTab(String title, IFxView component) {
		if (title == null || component == null)
			return;
		FxDefaultDisplayBuilder builder = new FxDefaultDisplayBuilder(title);
		addTab(builder, component);
	}

	/**
	 * This is the preferred method to use.
	 *
	 * @param section
	 */
	public void addTab(IFxSection section) {
		// Only records the section; it is shown at the next initialize.
		if (section != null)
			_tabs.add(section);
	}

	public void removeTab(IFxSection section) {
		if (section != null)
			_tabs.remove(section);
	}

	/**
	 * Remove the view from the tabbed pane
	 *
	 * @param aView
	 * @return - true if removed
	 */
	public boolean removeTab(IFxView aView) {
		boolean bRemoved = false;
		for (int index = 0; index < _tabs.size(); index++) {
			IFxSection curSection = _tabs.get(index);
			if (curSection.getSectionHandler().getView().equals(aView)) {
				// Only the displayed component is removed; the section stays in _tabs, so the next
				// initialize adds it again.
				super.remove((Component) aView);
				bRemoved = true;
				break;
			}
		}
		return bRemoved;
	}

	/**
	 * Not the preferred method to use.
	 * @param builder
	 * @param component
	 */
	public void addTab(IFxDisplayable builder, IFxView component) {
		if (builder == null || component == null)
			return;
		FxSection section = new FxSection(builder.getDisplayBuilder(),component);
		addTab(section);
	}

	public Component add(Component comp, int index){
		throw new IllegalArgumentException("Method not supported. Needs to be IFxView. Use JTabbedPane if not working with IFxViews");
	}

	/**
	 * The flag is set after the tabs are inserted, so any selection made during insertion
	 * initializes no view.
	 */
	public void initialize() {
		List<IFxSection> addedSections = addTabs();
		_binitialize = true;

		/** Set the selected tab to the default tab and TAB.initialize() it.*/
		for (int i=0;i<addedSections.size();i++){
			IFxSection section = addedSections.get(i);
			if (section.isDefaultSection()){
				// A default section is selected through the view component that was added as its
				// tab.
				if (section.getSectionHandler().getView() instanceof Component){
					Component tabAt = (Component)section.getSectionHandler().getView();
					setSelectedComponent(tabAt);
					break;
				}
			}
		}

		//if null, either no components or no default component found
		if (this.getSelectedComponent() == null && getTabCount() > 0)
			setSelectedIndex(0);

	}

	private List<IFxSection> addTabs(){
		List<IFxSection> addedSections = new ArrayList<IFxSection>();
		if (_tabs != null) {
			// Collections.sort is stable, so sections with equal sort order keep the order in
			// which they were added.
			Collections.sort(_tabs, new IFxOrderable.FxOrderableComparator());
			/**Need tracking when looping to deal with hidden views and tab number!!*/
			int trackingIndex = 0;
			for (int index = 0; index < _tabs.size(); index++) {
				IFxSection curSection = _tabs.get(index);
				IFxViewHandler handler = curSection.getSectionHandler();
				if (handler!=null){
					// Hidden sections, and views that are not JComponents, get no tab.
					int maskValue = handler.getDisplayEffectMask(new IFxSection[]{curSection});
					// 2: visible effect
					if (FxDefaultViewHandler.hasDisplayEffect(2, maskValue)){
						IFxView aView = handler.getView();
						IFxDisplayBuilder bean = curSection.getDisplayBuilder();
						if (aView!=null && aView instanceof JComponent){
							JComponent jComp = (JComponent)aView;
							// The tab index counts only the sections shown so far. For sections A
							// (hidden) and B, B goes in at 0, and trackingIndex matches that
							// count.
							super.insertTab(bean.getLocalizedText(), bean.getIcon(), jComp, bean.getToolTip(), addedSections.size());
							addedSections.add(curSection);

							//Handle disabled (1: enabled effect)
							super.setEnabledAt(trackingIndex, FxDefaultViewHandler.hasDisplayEffect(1, maskValue));
							trackingIndex++;
						}
					}
				}
			}
		}
		return addedSections;
	}

	/**
	 * Overridden so that selecting a tab uninitializes the previous tab and initializes the newly selected one.
	 */
	public void setSelectedIndex(int index){
		// The old view is uninitialized and deregistered before the switch, and the new one is
		// initialized and registered after it.
		if (_binitialize){
			Component pre = getSelectedComponent();
			if (pre!=null && pre instanceof IFxView){
				IFxView view = (IFxView)pre;
				view.unInitialize();
			}
			if (pre instanceof IFxLoader){
				IFxLoader loader = (IFxLoader)pre;
				loader.deregisterDataLoaders(this);
			}

			super.setSelectedIndex(index);

			Component current = getSelectedComponent();
			if (current!=null && current instanceof IFxView){
				IFxView view = (IFxView)current;
				view.initialize();
			}
			if (current instanceof IFxLoader){
				IFxLoader loader = (IFxLoader)current;
				loader.registerDataLoader(this);
			}
		}
	}

	/** Selects the tab without initializing or uninitializing any view.*/
	public void baseSetSelectedIndex(int index){
		super.setSelectedIndex(index);
	}

	/**
	 * Uninitializes the selected tab and removes all tabs.
	 */
	public void unInitialize() {
		// Cleared first so that selection changes during removeAll initialize no other tab.
		_binitialize = false;

		/** Manually unInitialize the current selected Tab*/
		Component pre = getSelectedComponent();
		if (pre!=null && pre instanceof IFxView){
			IFxView view = (IFxView)pre;
			view.unInitialize();
		}

		if (pre instanceof IFxLoader){
			IFxLoader loader = (IFxLoader)pre;
			loader.deregisterDataLoaders(this);
		}

		this.removeAll();
		_currentLoadingState = LOADING_STATE.NOT_APPLICABLE;

	}


	public void deregisterDataLoaders(IFxLoader loader) {
		_loaderList.remove(loader);
	}

	public void notifyLoadingChanged(LOADING_STATE state, Date lastUpdateDate) {
		// The incoming state only triggers a recompute. The rollup comes from the selected tab
		// alone, and loaders are notified only when it actually changes.
		if (state!=_currentLoadingState){
			LOADING_STATE loadeState = FxLoadingUtils.getRollupState(new Object[]{getSelectedComponent()});
			if (loadeState!=_currentLoadingState){
				_currentLoadingState = loadeState;
				FxLoadingUtils.notifyLoaders(_loaderList,_currentLoadingState, lastUpdateDate);
			}
		}
	}

	public LOADING_STATE getLoadingState() {
		return _currentLoadingState;
	}

	public void registerDataLoader(IFxLoader loader) {
		this._loaderList.add(loader);
	}

	/**
	 * Open help, and show the topic of given helpTopic string
	 * @param helpTopic
	 */
	private void help(String helpTopic) {
		if (helpTopic == null) {
			// toss an error
			FxCoreLogManager.getCoreLogger(this).error("help topic isn't set.");
		} else {
			// With no help service registered, nothing is shown.
			IFxHelpService hs = (IFxHelpService) FxServiceFactory.getService("HelpService");
			if ( hs != null)
				hs.showHelpForTopic(helpTopic);
		}
	}

	/**
	 * Tries to delegate the title button pushes to controls.
	 */
	public void titleButtonPushed(ActionEvent ae) {
		Component compt = this.getSelectedComponent();
		// The action command must not be null.
		if (ae.getActionCommand().equalsIgnoreCase("help")) {
			if (compt instanceof IFxHasHelpSupport) {
				help(((IFxHasHelpSupport) compt).getHelpTopic());
			}
		}else{
			if (compt instanceof IFxViewBlockActionListener){
				IFxViewBlockActionListener listener = (IFxViewBlockActionListener)compt;
				listener.titleButtonPushed(ae);
			}
		}
	}

	/**
	 * Returns whether this pane is currently initialized.
	 */
	public boolean isInitialized(){
		return _binitialize;
	}

}
