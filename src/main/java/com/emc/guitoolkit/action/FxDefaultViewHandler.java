package com.emc.guitoolkit.action;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLink;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.collapsiblepane.FxCollapsiblePanesContainer;
import com.emc.guitoolkit.collapsiblepane.FxLinkCollapsiblePane;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxSplitPane;
import com.emc.guitoolkit.dashboard.FxDashboardFrame;
import com.emc.guitoolkit.listmenu.FxListMenuPanel;
import com.emc.guitoolkit.listselector.FxListSelector;
import com.emc.guitoolkit.section.FxBigButtonContainer;
import com.emc.guitoolkit.section.FxBigButtonPage;
import com.emc.guitoolkit.section.FxDefaultSectionContainer;
import com.emc.guitoolkit.section.FxTabbedSubsectionPanel;
import com.emc.guitoolkit.section.dropmenu.FxSectionMenu;
import com.emc.guitoolkit.section.dropmenu.FxSectionMenuLinkPane;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.FxDetailsViewBlockPane;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;

import java.util.List;

import org.w3c.dom.Node;

/**
 * Represents the default view handler.  The default view handler can work
 * with a variety of objects.  The display effect is derived from each Rule
 * established for the handler.
 *
 */
public class FxDefaultViewHandler extends FxDefaultDisplayHandler implements
		IFxViewHandler {

	/**
	 * A handler holds either a ready container or an XML link. getView builds the container from
	 * the link on first use.
	 */
	private IFxView _container = null;
	private FxXMLLink _xmlLink = null;

	/**
	 * Create the default view handler
	 * 
	 */
	public FxDefaultViewHandler() {
        // Do Nothing
    }

	/**
	 * Create a FxDefaultViewHandler using the XML Link passed in
	 * @param pXmlLink the associated XMLLink with this view handler
	 */
	public FxDefaultViewHandler(FxXMLLink pXmlLink) {
		// The link constructor rejects null. The IFxView constructor accepts null, and getView
		// then falls back to a default section container.
		if (pXmlLink == null) {
			throw (new IllegalArgumentException("Link can not be null")); //$NON-NLS-1$
		}
		_xmlLink = pXmlLink;
	}

	/**
	 * Creates a default view handler for a IFx view class. This container is
	 * assumed to be completely build and ready to be used by this handler.
	 * 
	 * @param inContainer
	 *            FxViewcontainer to be used
	 */
	public FxDefaultViewHandler(IFxView inContainer) {
		_container = inContainer;
	}

	/**
	 * Create a FxDefaultViewHandler using a node passed in.
	 * 
	 * @param inNode
	 *            node containing information used to build handler
	 * @exception Exception
	 *                unable to parse node
	 */
	public FxDefaultViewHandler(Node inNode) throws Exception {
		// Reads the key, rules and display rules before looking for a link.
		super(inNode);

		// With a link, parsing waits until getView. Without one, the node is parsed now, so parse
		// errors surface from this constructor.
		_xmlLink = FxXMLLink.getXMLLink(inNode);
		if (_xmlLink == null) {
			// no linked xml, just parse it then
			_container = parse(inNode);
		}
	}

	/**
	 * Parses XML Node and creates the appropriate FxDefaultViewHandler
	 * 
	 * @param inNode
	 *            node that contains information about handler
	 * @return IFxViewHandler represented by this node
	 * @exception Exception
	 *                unable to parse node
	 */
	public static IFxViewHandler getViewHandler(Node inNode) throws Exception {
		IFxViewHandler handler;
		// Reads the "viewhandler" element, with FxDefaultViewHandler passed as the fallback class.
		handler = FxXMLLoader.getObject(inNode,
				"viewhandler", IFxViewHandler.class,
				FxDefaultViewHandler.class);
		return handler;
	}

	/**
	 * Parses XML Node and creates a list of FxDefaultViewHandlers
	 * 
	 * @param inNode
	 *            node that contains information about handlers
	 * @return list of IFxViewHandlers represented by this node
	 * @exception Exception
	 *                unable to parse node
	 */
	public static List<IFxViewHandler> getViewHandlers(Node inNode) throws Exception {
		List<IFxViewHandler> handlers;
		// Builds one handler for each "viewhandler" element, with the same fallback class.
		handlers = FxXMLLoader.getObjects(inNode,
				"viewhandler", IFxViewHandler.class,
				FxDefaultViewHandler.class);

		return handlers;
	}

	/**
	 * This check is going to look through all the objects that it knows of and
	 * test if those elements are available. The context is to parse the node
	 * and find the section that contains the information without having to go
	 * through individual points.
	 * 
	 * @param inNode
	 *            node that can be used to get information from
	 * @return IFxView represented by this node.
	 * 
	 * @exception Exception
	 *                unable to find the correct contextual object
	 */
	public static IFxView parse(Node inNode) throws Exception {
		IFxView returnObject = null;

		// Order matters here. The first factory that returns non-null wins, so a node that several
		// factories could read gets the earliest type in this chain.
		returnObject = FxViewBlockPane.getViewBlockPane(inNode);
		if (returnObject == null) {
			returnObject = FxSplitPane.getSplitPane(inNode);
		}

		// if there is a sub section panel, this could get nested
		if (returnObject == null) {
			returnObject = FxTabbedSubsectionPanel
					.getTabbedSubsectionPanel(inNode);
		}

		// if there is a table control
		if (returnObject == null) {
			returnObject = FxTableControl.getTableControl(inNode);
		}

		// if there is a Collapsible panes panel, this could get nested
		if (returnObject == null) {
			returnObject = FxCollapsiblePanesContainer
					.getCollapsiblePanes(inNode);
		}

		// if there is a dashboard, this could get nested
		if (returnObject == null) {
			returnObject = FxDashboardFrame.getDashboard(inNode);
		}

		// if there is a Link Collapsible panes panel, this could get nested
		if (returnObject == null) {
			returnObject = FxLinkCollapsiblePane
					.getLinkCollapsiblePane(inNode);
		}

		// if there is a FxBigButtonContainer, this could get nested
		if (returnObject == null) {
			returnObject = FxBigButtonContainer
					.getBigButtonContainer(inNode);
		}

		// if there is a the FxListMenuPanel
		if (returnObject == null) {
			returnObject = FxListMenuPanel.getListMenuPanel(inNode);
		}

		if (returnObject == null) {
			returnObject = FxBigButtonPage.getBigButtonPage(inNode);
		}

		// if there is a the FxViewBlock Details panel
		if (returnObject == null) {
			returnObject = FxDetailsViewBlockPane
					.getViewBlockPane(inNode);
		}
		// if there is a the FxListSelector panel
		if (returnObject == null) {
			returnObject = FxListSelector
					.getListSelectorPane(inNode);
		}
		// if there is a the FxScrollPane panel
		if (returnObject == null) {
			returnObject = FxScrollPane
					.getScrollPane(inNode);
		}
		// if we have a menu pane
		if (returnObject == null) {
			returnObject = FxSectionMenuLinkPane.getLinkPane(inNode);
		}
		// if we have a menu section
		if (returnObject == null) {
			returnObject = FxSectionMenu.getSectionMenu(inNode);
		}

		if (returnObject == null) {
			// This is the last resort: a generic "container" element with no fallback class. The
			// result may still be null.
			returnObject = FxXMLLoader.getObject(inNode,
					"container", IFxView.class);
		}
		return returnObject;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.emc.guitoolkit.action.IFxViewHandler#getView()
	 */
	public IFxView getView() {
		// The container is built once and cached, so later calls return the same instance.
		if (_container == null) {
			if (_xmlLink != null) {
				// parse the linked xml and get the container
				if (_container == null) {
					try {
						// A parse failure is logged rather than thrown, and the code falls through
						// to the default container.
						_container = parse(_xmlLink.getNode());
					} catch (Exception ex) {
						FxCoreLogManager.getCoreLogger(this).exception(ex);
					}
				}
			}

			// After this fallback, getView never returns null.
			if (_container == null) {
				// if still no container, create a default
				// section container
				_container = new FxDefaultSectionContainer();
			}
		}
		return _container;
	}
}
