/*
 * Lays out one large menu item per section or supplied item as a two-column grid inside a scroll
 * pane. Items come from a section array, which is converted on each initialize, from a ready list,
 * or from XML. XML is parsed at once unless the node is a link, which is then parsed on
 * initialize. Each section's display mask and nested subsections decide whether its item gets the
 * section's action handler or a handler that reports only effect 2.
 */
package com.emc.guitoolkit.section;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLink;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.listmenu.FxLargeListMenuItem;
import com.emc.guitoolkit.listmenu.FxListMenuPanel;
import com.emc.guitoolkit.view.IFxOrderableView;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;

import org.w3c.dom.Node;

public class FxBigButtonPage extends FxListMenuPanel
{
	/**
	 * Viewport width above which the scrollable content follows the viewport width instead of
	 * keeping its own.
	 */
	public final static int MINIMUM_WIDTH=450;
	private IFxSection[] _sections;

	/**
	 * The array is kept by reference and sorted in place when items are built, so the caller's
	 * array is reordered.
	 */
	public FxBigButtonPage(IFxSection[] sections)
	{
		this._sections=sections;
	}
	public FxBigButtonPage(List<IFxOrderableView> items)
	{
		setListMenuItems(items);
	}

	/**
	 * Throws IllegalArgumentException for null. When the node is an XML link, parsing waits until
	 * initialize.
	 */
	public FxBigButtonPage( Node domNode ) throws Exception
	{
		if( null == domNode )
		{
			throw new IllegalArgumentException("FxBigButtonPage constructor: domNode can not be null");
		}
		_xmlLink = FxXMLLink.getXMLLink(domNode);
		if( null == _xmlLink )
		{
			parseNode(domNode);
		}
	}

	protected void createListMenuItemsFromSections()
	{
		// Replaces any previous list, so each initialize rebuilds the items rather than adding to
		// them.
		_listMenuItems= new ArrayList<IFxOrderableView>();
		Arrays.sort(_sections,new IFxOrderable.FxOrderableComparator());

		for(int i=0;i<_sections.length;i++)
		{
			IFxSection _section=_sections[i];
			FxLargeListMenuItem _menuItem= new FxLargeListMenuItem();
			Icon icon=null;
			if(_section.getDisplayBuilder() instanceof FxResourceDisplayBuilder )
			{
				// A resource display builder may supply a big icon under its resource key plus
				// _BIG_ICON. When that gives null, the builder's normal icon is used.
				icon = FxResourceBundle.getBundle(((FxResourceDisplayBuilder)_section.getDisplayBuilder()).getResourceBundle())
						.getIconFromKey(((FxResourceDisplayBuilder)_section.getDisplayBuilder()).getResourceKey()+"_BIG_ICON");
			}
			if(icon==null)
			{
				icon = _section.getDisplayBuilder().getIcon();
			}
			_menuItem.setIcon( icon);
			_menuItem.setTitle( _section.getDisplayBuilder().getLocalizedText() );
			_menuItem.setDescription(_section.getDisplayBuilder().getLocalizedName());
			if(_section.getInstanceUID()!=null)
				_menuItem.setName((_section.getInstanceUID()+"_subsection"));
			if(null!=_section.getSectionHandler())
			{
				// With effects 2 and 1, the item gets the section's action handler or else a new
				// FxNavigationActionHandler. With 2 alone, it gets a handler whose mask is 2.
				// Without 2, no handler is set.
				int displayMask=_section.getSectionHandler().getDisplayEffectMask(null);
				if(FxDefaultViewHandler.hasDisplayEffect(2, displayMask))
				{
					if(FxDefaultViewHandler.hasDisplayEffect(1, displayMask))
					{
						IFxActionHandler actionHandler= _section.getSectionActionHandler();
						if(actionHandler==null)
						{
							actionHandler=new FxNavigationActionHandler(_section);
						}
						_menuItem.setActionHandler(actionHandler);
					}
					else
					{
						_menuItem.setActionHandler(new FxDefaultActionHandler()
						{
							public int getDisplayEffectMask(IFxActionSource[] actionSource)
							{
								return 2;
							}
						});
					}
				}
			}
			if(_section.getSectionHandler()!=null&&_section.getSectionHandler().getView()!=null&&_section.getSectionHandler().getView() instanceof FxAbstractNavigationPanel)
			{
				IFxSection[] subsections=((FxAbstractNavigationPanel)_section.getSectionHandler().getView()).getSections();
				// Overrides the choice above when FxSectionUtil judges every subsection of a
				// nested navigation panel display-disabled.
				if(FxSectionUtil.isAllSectionsDisplayDisabled(subsections))
				{
					_menuItem.setActionHandler(new FxDefaultActionHandler()
					{
						public int getDisplayEffectMask(IFxActionSource[] actionSource)
						{
							return 2;
						}
					});
				}
			}
			_listMenuItems.add(_menuItem);
		}
	}

	public void initialize()
	{
		// Items are rebuilt from sections before XML parsing, and _isNodeParsed stops a parsed
		// node from being parsed again. Parse failures are logged and layout continues.
		if(_sections!=null)
		{
			createListMenuItemsFromSections();
		}
		try
		{
			if(!_isNodeParsed && _xmlLink!=null)
			{
				parseNode(_xmlLink.getNode());
			}
		}
		catch ( Exception e )
		{
			FxCoreLogManager.getCoreLogger(this).exception(e); 
		}
		this.setLayout(new BorderLayout(0,0));
		this.setName("FxBigButtonPage");
		// Zero rows with two columns lets the grid grow by rows; for example, 5 visible items give
		// 3 rows.
		FxPanel bigButtonPage=new FxPanel(new GridLayout(0,2));
		if( null != _listMenuItems && _listMenuItems.size() > 0 )
		{
			Collections.sort(_listMenuItems,new IFxOrderable.FxOrderableComparator());
			for( IFxOrderableView listMenuItem : _listMenuItems )
			{
				if(listMenuItem instanceof FxLargeListMenuItem)
				{
					((FxLargeListMenuItem)listMenuItem).setInsideBigButtonPage(true);
				}
				listMenuItem.initialize();
				listMenuItem.setAlignmentX(Container.LEFT_ALIGNMENT);
				listMenuItem.setAlignmentY(Container.TOP_ALIGNMENT);
				if(listMenuItem instanceof JComponent)
				{
					// Hidden items are still initialized but not added to the grid.
					if(listMenuItem.isVisible())
					{
						bigButtonPage.add((JComponent)listMenuItem);
					}
				}
			}
		}
		FxScrollablePane _temp= new FxScrollablePane();
		_temp.setName("FxBigButtonScrollablePane");
		_temp.setOpaque(false);
		_temp.setLayout(new BorderLayout(0,0));
		// Placed NORTH so the grid keeps its preferred height instead of stretching to fill the
		// pane.
		_temp.add(bigButtonPage,BorderLayout.NORTH);
		FxScrollPane scrollPane=new FxScrollPane(_temp);
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setName("FxBigButtonScrollPane");
		scrollPane.setHorizontalScrollBarPolicy(FxScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setVerticalScrollBarPolicy(FxScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		add(scrollPane);
	}

	public void unInitialize()
	{
		// Removes all children and uninitializes every item but keeps the item list; a later
		// initialize rebuilds it only when sections were given.
		removeAll();
		if( null != _listMenuItems && _listMenuItems.size() > 0 )
		{
			for( int i = 0 ; i < _listMenuItems.size(); i++ )
			{
				(_listMenuItems.get(i)).unInitialize();
			}
		}
	}

	public static FxBigButtonPage getBigButtonPage( Node child ) throws Exception
	{
		return FxXMLLoader.getObject(child, "bigbuttonpage", FxBigButtonPage.class, FxBigButtonPage.class );  
	}

	protected class FxScrollablePane extends FxPanel implements Scrollable
	{

		public Dimension getPreferredScrollableViewportSize()
		{
			return this.getPreferredSize();
		}

		/**
		 * A block scroll moves by the full visible width or height.
		 */
		public int getScrollableBlockIncrement(Rectangle visibleRect,int orientation, int direction)
		{
			if(orientation == SwingConstants.HORIZONTAL)
			{
				return visibleRect.width ;
			}
			else
			{
				return visibleRect.height;
			}
		}

		public boolean getScrollableTracksViewportHeight()
		{
			return false;
		}

		/**
		 * At 450 pixels of viewport width or less, the pane keeps its preferred width and the
		 * horizontal scrollbar can appear. Height is never tracked, so vertical scrolling stays
		 * possible.
		 */
		public boolean getScrollableTracksViewportWidth()
		{
			if(getParent() instanceof JViewport &&((JViewport)getParent()).getWidth()>FxBigButtonPage.MINIMUM_WIDTH )
			{
				return true;
			}
			return false;
		}

		/**
		 * A unit scroll is a tenth of the visible extent, for example 30 pixels for a view 300
		 * pixels high.
		 */
		public int getScrollableUnitIncrement(Rectangle visibleRect,int orientation, int direction)
		{
			if(orientation == SwingConstants.HORIZONTAL)
			{
				return visibleRect.width/10 ;
			}
			else
			{
				return visibleRect.height/10;
			}
		}
	}
}
