/*
 * Describes one navigable section: a display builder for its label, view and action handlers, an
 * optional drop-down menu, a key, and display flags. Sections come either from an XML node, whose
 * attributes supply most settings, or directly from a resource key, builder or string, which leave
 * the XML-only flags at their defaults. Handlers still missing after construction are created
 * lazily by their getters.
 */
package com.emc.guitoolkit.section;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.section.dropmenu.FxSectionMenu;
import com.emc.guitoolkit.view.IFxView;

import java.util.List;

import org.w3c.dom.Node;

public class FxSection implements IFxSection {

	private transient IFxViewHandler _handler = null;
	private transient IFxActionHandler _actionHandler = null;

	private int _nSortOrder = 0;
	private boolean _bDefaultSection = false;
	private boolean isScopeselectorVisible = true;
	private String _strReplaceSelectorWith = null;
	private boolean isRefreshTimeVisible = false;
	private String strLoadingBehavior = null;
	private String _uid = null;
	private String _strKey=null;
	private IFxDisplayBuilder _builder = null;
	private IFxView _sectionMenu = null;

	// Construct from XML
	public FxSection(Node secNode) throws Exception {

		this._nSortOrder = FxXMLLoader.getAttributeValueAsInt(secNode,
				"sortorder", 0);
		this._bDefaultSection = FxXMLLoader.getAttributeValueAsBoolean(secNode,
				"default", false);

		// If a loader leaves a handler null, the lazy getters below create a default one.
		this._handler = FxDefaultViewHandler.getViewHandler(secNode);
		this._actionHandler = FxNavigationActionHandler
				.getActionHandler(secNode);
		this._sectionMenu = FxSectionMenu.getSectionMenu(secNode);
		this._strReplaceSelectorWith = FxXMLLoader.getAttributeValue(secNode,
				"replaceselectorwith");
		this.isRefreshTimeVisible = FxXMLLoader.getAttributeValueAsBoolean(secNode,
				"showLastRefresh", false);
		this.strLoadingBehavior = FxXMLLoader.getAttributeValue(secNode, "loadingTextBehavior");
		// A missing loadingTextBehavior attribute falls back to "HIDE_TEXT", so XML-built sections
		// never report a null loading behavior.
		if(this.strLoadingBehavior == null){
			this.strLoadingBehavior = "HIDE_TEXT";
		}
		this._uid = FxXMLLoader.getAttributeValue(secNode, "UIDName");

		// The builder must exist before the key is read, because the key is the builder's resource
		// key; setObject links the builder back to this section.
		_builder = new FxResourceDisplayBuilder(secNode);
		
		((FxResourceDisplayBuilder)_builder).setObject(this);
		_strKey=((FxResourceDisplayBuilder)_builder).getResourceKey();

	}

	// Construct from ResourceKey
	public FxSection(String resourceKey, String uid, IFxViewHandler handler) {

		_builder = new FxResourceDisplayBuilder(this, resourceKey,
				5L, uid);
		// Unlike the XML constructor, the key here is the uid rather than the resource key.
		_strKey=uid;
		if (handler != null) {
			_handler = handler;
		} else {
			// A null handler is rejected, so sections built this way always have a view handler.
			throw new IllegalArgumentException();
		}
	}

	/**
	 * The key stays null here, so a navigation handler created for this section drills in with a
	 * null key.
	 */
	public FxSection(IFxDisplayBuilder builder, IFxView view) {

		_builder = builder;
		_handler = new FxDefaultViewHandler(view);
	}

	// Construct from Translatable String
	public FxSection(String strTranslatable) {

		// Only the display builder is set; getSectionHandler creates the view handler on first
		// request.
		_builder = new FxDefaultDisplayBuilder(strTranslatable);
	}

	// Construct from Translatable String w IFxView
	public FxSection(String strTranslatable, String uid, IFxView view) {

		// Delegates to the resource-key constructor, so the translatable string becomes the
		// resource key and the wrapped view supplies a non-null handler.
		this(strTranslatable, uid, new FxDefaultViewHandler(view));
	}

	//
	// Static Constructor Helpers
	//

	public static IFxSection getSection(Node secNode) throws Exception {
		return FxXMLLoader.getObject(secNode, "section",
				IFxSection.class, FxSection.class);
	}

	public static List<IFxSection> getSections(Node sectionsNode)
			throws Exception {
		return FxXMLLoader.getObjects(sectionsNode, "section",
				IFxSection.class, FxSection.class);
	}

	public IFxViewHandler getSectionHandler() {

		// Created once on first call; later calls return the same instance.
		if (_handler == null) {
			_handler = new FxDefaultViewHandler();
		}
		return _handler;
	}

	public IFxActionHandler getSectionActionHandler() {
		// The default handler is bound to this section, so performing it drills into this
		// section's key.
		if (_actionHandler == null) {
			_actionHandler = new FxNavigationActionHandler(this);
		}
		return _actionHandler;
	}

	public void setActionHandler(IFxActionHandler actionHandler) {
		_actionHandler = actionHandler;
	}

	public String getKey() {
		return this._strKey;
	}
	
	public IFxDisplayBuilder getDisplayBuilder() {
		return this._builder;
	}

	public boolean isDefaultSection() {
		return _bDefaultSection;
	}

	public static IFxSection[] loadSections(String strSectionsXML)
			throws Exception {

		IFxSection[] sectArray = null;
		// The XML is read from a stream that the service class loader opens for the given name.
		Node xmlNode = FxXMLLoader
				.readXML(FxServiceFactory.getInstance()
						.getServiceClassLoader()
						.getFileAsStream(strSectionsXML));
		List<IFxSection> vSections = FxSection.getSections(xmlNode);

		// Sizing the array to the list lets toArray fill it in place; an empty list yields a
		// zero-length array.
		sectArray = new IFxSection[vSections.size()];

		vSections.toArray(sectArray);

		return sectArray;
	}

	public boolean isScopeSelectorVisible() {
		return isScopeselectorVisible;
	}

	public void setScopeSelectorVisible(boolean isScopeVisible) {
		this.isScopeselectorVisible = isScopeVisible;
	}

	public boolean isRefreshPanelVisible() {
		return this.isRefreshTimeVisible;
	}

	public String getLoadingBehavior() {
		return strLoadingBehavior;
	}

	public String getReplaceSelectorWith() {
		return _strReplaceSelectorWith;
	}

	public void setSortOrder(int index) {
		this._nSortOrder = index;
	}

	public int getSortOrder() {
		return _nSortOrder;
	}

	public String getInstanceUID() {
		return _uid;
	}

	/**
	 * Ordering comes from the display builder only, not the sort order; a null or non-displayable
	 * argument compares as equal.
	 */
	public int compareTo(Object o) {
		int compare = 0;
		if (o != null) {
			
			if (o instanceof IFxDisplayable) {
				IFxDisplayable t = (IFxDisplayable) o;
				compare = this.getDisplayBuilder().compareTo(t);
			}			
		}
		return compare;
	}

	@Override
	public IFxView getSectionMenu() {
		return _sectionMenu;
	}

	@Override
	public void setSectionMenu(IFxView menu) {
		this._sectionMenu = menu;
	}

}
