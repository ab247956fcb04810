/*
 * Shows a list of FxLink components in a collapsible pane. Links come from an XML node, sorted by
 * their order, or from arrays given in their given order. initialize builds a fresh panel as the
 * view, lets the parent pane register and show it, then fills it with the visible links in one
 * column. It wraps that panel in a scroll pane with no scrollbars. unInitialize reverses this and
 * drops the view, so each initialize starts from an empty panel.
 */
package com.emc.guitoolkit.collapsiblepane;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.view.IFxView;
import com.jidesoft.pane.CollapsiblePane;
import com.jidesoft.plaf.basic.BasicCollapsiblePaneUI;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import org.w3c.dom.Node;

public class FxLinkCollapsiblePane extends FxDefaultCollapsiblePane implements IFxDisplayable
{
	private List<FxLink> _links = new ArrayList<FxLink>();
	
	protected FxResourceDisplayBuilder	_builder = null;
	
	public FxLinkCollapsiblePane() {super();}

	
	public FxLinkCollapsiblePane(Node inNode) throws Exception
	{
		super(inNode);
		_builder = new FxResourceDisplayBuilder(inNode);

		// Sorted only here; links from the array constructor or addLinks stay in the order they
		// were given.
		_links = FxLink.getLinks(inNode);
		Collections.sort(_links, new IFxOrderable.FxOrderableComparator());
	}

	
	/*
	 * Constructor
	 */
	public FxLinkCollapsiblePane(String inTitle, FxLink[] inLinks) throws Exception
	{
		super(inTitle);
		
		if (inLinks == null)
		{
			throw new IllegalArgumentException();
		}
		else 
		{			
			Collections.addAll(_links, inLinks);
		}
	}

	
	public static FxLinkCollapsiblePane getLinkCollapsiblePane(Node inNode) throws Exception
	{
		return
			FxXMLLoader.getObject(inNode, 
								  "linkpane",
								  FxLinkCollapsiblePane.class,
								  FxLinkCollapsiblePane.class);
	}
	
	
	/**
	 * New links go after the existing ones without sorting, and they appear only when the next
	 * initialize runs setLinks.
	 */
	public void addLinks(FxLink[] inLinks) throws Exception
	{
		Collections.addAll(_links, inLinks);
	}
	
	
	/*
	 * all links to the custom view
	 */
	private void setLinks()
	{
		// The title pane's white top and bottom border is applied only under a
		// BasicCollapsiblePaneUI; other UIs keep their own title pane.
		if (this instanceof CollapsiblePane)
	       if (((CollapsiblePane)this).getUI() instanceof BasicCollapsiblePaneUI)
	       	if (((BasicCollapsiblePaneUI)((CollapsiblePane)this).getUI()).getTitlePane() instanceof JComponent)
	    		   (((BasicCollapsiblePaneUI)((CollapsiblePane)this).getUI()).getTitlePane()).setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.white));
		setBorder(BorderFactory.createLineBorder(UIManager.getDefaults().getColor("CollapsiblePane.Border.Color")));
		setBackground(UIManager.getDefaults().getColor("Viewblock.content.border.color"));
		
		// Counts only visible links, and this count sets the grid's rows. For example, four links
		// with one hidden give GridLayout(3,1), one row per shown link.
		int			linkCount = 0;
		IFxView		myView = getView();
		
		for (int indx = 0; indx < _links.size(); indx++)
		{
			FxLink link = _links.get(indx);
			
			link.initialize();
			link.setTooltipMode(FxLink.TOOLTIP_MODE.TRUNCATED);

			//check for visible
			if (link.isVisible())
			{
				myView.add(link);
				linkCount++;
			}						
		}
		
		// With no visible links the whole pane is hidden, but the empty panel is still laid out
		// and wrapped below.
		if ( linkCount == 0 )
		{
			setVisible(false);
		}
		
		
		//set the layout on the actual pane!
		myView.setLayout(new GridLayout(linkCount,1,5,0));
		myView.setBorder(BorderFactory.createEmptyBorder(13,7,13,7));

		//put the pane in a JScrollPane!
		JScrollPane scroll = new JScrollPane((JComponent)myView,
											 JScrollPane.VERTICAL_SCROLLBAR_NEVER,
											 JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// With both scrollbars off, the viewport's minimum is tied to the space the links ask for.
		scroll.getViewport().setMinimumSize(myView.getPreferredSize());
		// Replaces the content pane that super.initialize set to the bare panel.
		setContentPane(scroll);
	}
	
	
	public void unInitialize() 
	{
		// The parent still needs the view to uninitialize and deregister it, so the view is
		// cleared only afterwards.
		super.unInitialize();
		this.setView(null);

		//uninitialize the links
		for (int indx = 0; indx < _links.size(); indx++)
		{
			FxLink link = _links.get(indx);
			link.unInitialize();
		}		
	}

	
	/*
	 * note that visual effects left to innner handlers (ie for resizable)
	 */
	public void initialize()
	{
		IFxView viewPane = new FxPanel();
		viewPane.setOpaque(true);
		// Must be set before super.initialize, which registers, initializes and shows the view
		// only when it is not null.
		this.setView(viewPane);
		
		super.initialize();
		// Runs last so its scroll pane replaces the parent's content pane and it can add links to
		// the panel set above.
		this.setLinks();
	}
	
	public IFxDisplayBuilder getDisplayBuilder() 
	{
		return _builder;
	}


	/*
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@SuppressWarnings("unchecked")
	public int compareTo(Object o)
	{
		int compareResults =0;
		
		if ( o != null && o instanceof IFxDisplayable && this.getDisplayBuilder() != null )
		{
			IFxDisplayable inComponent =  (IFxDisplayable)o;
			// Needs a display builder, which only the node constructor sets. Panes without one,
			// null or non-IFxDisplayable objects compare as 0.
			compareResults = this.getDisplayBuilder().compareTo(inComponent);
		}
		return compareResults;
	}
	
}
