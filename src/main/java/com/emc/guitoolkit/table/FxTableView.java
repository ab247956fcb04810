/*
 * Describes a named table view with an action handler, an applied flag, a sort position and an
 * optional display builder for its localized name. Views come either from XML, where the node
 * supplies the handler, the sortorder and enabled attributes and the builder that gives the name,
 * or from code with a plain name or a builder. Ordering among views is delegated to the display
 * builder.
 */
package com.emc.guitoolkit.table;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;

import java.util.List;

import org.w3c.dom.Node;

// Visual View information for Table.
public class FxTableView implements IFxOrderable, IFxDisplayable
{
	private IFxActionHandler _actionHandler = null;
	private String _viewName = "";
	private IFxDisplayBuilder _builder = null;
	private boolean _applied = false;
	/**
	 * Position among orderable items; 0 unless set or read from XML.
	 */
	private int _nSortOrder = 0;

	public FxTableView()
	{
	}

	/**
	 * Reads sortorder with a default of 0 and enabled with a default of false; the view name is
	 * the builder's localized text at construction time.
	 */
	public FxTableView(Node viewNode) throws Exception
	{
		super();

		_actionHandler = FxShowTableColumnsActionHandler.getActionHandler(viewNode);
		_nSortOrder = FxXMLLoader.getAttributeValueAsInt(viewNode, "sortorder", 0);
		_builder = new FxResourceDisplayBuilder(viewNode);
		_viewName = _builder.getLocalizedText();
		_applied = FxXMLLoader.getAttributeValueAsBoolean(viewNode, "enabled", false);
	}

	/**
	 * Builds a view with no display builder, so getDisplayBuilder returns null for it.
	 */
	public FxTableView(String viewName, IFxActionHandler handler, boolean applied)
	{
		super();
		_viewName = viewName;
		_actionHandler = handler;
		_applied = applied;
	}

	public FxTableView(IFxDisplayBuilder builder, IFxActionHandler handler, boolean applied)
	{
		super();
		// A builder is required here because the view name is taken from it.
		if( builder == null )
		{
			throw new IllegalArgumentException("Invalid Builder");
		}
		_viewName = builder.getLocalizedText();
		_builder = builder;
		_actionHandler = handler;
		_applied = applied;
	}

	/**
	 * Read the table views below an XML node and return them as a list of objects
	 *
	 * @param parentNode
	 */
	public static List<FxTableView> getTableViews(Node parentNode) throws Exception
	{
		// Collects the view elements under parentNode into FxTableView instances through
		// FxXMLLoader.
		return FxXMLLoader.getObjects(parentNode, "view", FxTableView.class,
														  FxTableView.class);
	}

	public IFxActionHandler getActionHandler()
	{
		return (_actionHandler);
	}

	public void setActionHandler(IFxActionHandler handler)
	{
		_actionHandler = handler;
	}

	public String getViewName()
	{
		return (_viewName);
	}

	public void setViewName(String name)
	{
		_viewName = name;
	}

	public boolean getApplied()
	{
		return (_applied);
	}

	public void setApplied(boolean applied)
	{
		_applied = applied;
	}

	public void setSortOrder(int sortOrder)
	{
		_nSortOrder = sortOrder;
	}

	@Override
	public int getSortOrder()
	{
		return (_nSortOrder);
	}

	@Override
	public IFxDisplayBuilder getDisplayBuilder()
	{
		return (_builder);
	}

	@Override
	public int compareTo(Object o)
	{
		int nReturn = 0;
		// A null or non-displayable argument compares as equal, returning 0.
		if( (o != null) && (o instanceof IFxDisplayable) )
		{
			IFxDisplayable rhs = (IFxDisplayable) o;
			nReturn = getDisplayBuilder().compareTo(rhs);
		}
		return (nReturn);
	}
}
