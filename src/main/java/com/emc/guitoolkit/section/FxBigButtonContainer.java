/*
 * Shows one level of subsections as a row of small buttons above a center pane. When there is more
 * than one button, it opens on a generated big-button page listing all sections rather than on a
 * real section. Sections come from a list or from XML children. initialize replaces the inherited
 * layout with the center pane before setSections starts navigation at the configured order, which
 * defaults to 2.
 */
package com.emc.guitoolkit.section;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxSplitPane;
import com.emc.guitoolkit.component.FxSplitPaneDivider;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Node;

public class FxBigButtonContainer extends FxSectionPanel implements IFxScopeSelector
{
	private IFxViewHandler _taskPaneViewHandler = null;
	/**
	 * Navigation path index used when none is given, one deeper than the default order of 1 in
	 * FxAbstractNavigationPanel.
	 */
	protected static int DEFAULT_SUBSECTION_NAVIGATION_ORDER=2;
	/**
	 * Share passed to the split pane when a task pane is shown; read only from XML with default
	 * 0.81, while the list constructors leave it at 0.0.
	 */
	private double _splitPaneProportion;

	public FxBigButtonContainer( ArrayList<IFxSection> sections )
	{
		this(sections,DEFAULT_SUBSECTION_NAVIGATION_ORDER);
	}

	/**
	 * Throws IllegalArgumentException for a null list, after the center pane has been built.
	 */
	public FxBigButtonContainer( ArrayList<IFxSection> sections, int order )
	{
		super(null);
		BorderLayout _centerPaneLayout       = new BorderLayout();
		_centerPaneLayout.setHgap(0);
		_centerPaneLayout.setVgap(0);
		_centerPane = new FxPanel( _centerPaneLayout );
		_centerPane.initialize();
		if( null != sections )
		{
			this.setNavigationOrder(order);
			_sections=new IFxSection[sections.size()];
			sections.toArray(_sections);
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}

	public FxBigButtonContainer( Node domNode ) throws Exception
	{
		super(null);
		BorderLayout _centerPaneLayout       = new BorderLayout();
		_centerPaneLayout.setHgap(0);
		_centerPaneLayout.setVgap(0);
		_centerPane = new FxPanel( _centerPaneLayout );
		_centerPane.initialize();
		// bigButton children are read first, and subsection children only when there are none, so
		// the two are never mixed.
		Collection c = FxXMLLoader.getObjects( domNode, "bigButton",IFxSection.class,FxSection.class );  
		_sections = new IFxSection[c.size()];
		c.toArray( _sections );
		if(_sections.length==0)
		{
			c = FxXMLLoader.getObjects( domNode, "subsection",IFxSection.class,FxSection.class );  
			_sections = new IFxSection[c.size()];
			c.toArray(_sections);
		}
		_splitPaneProportion= FxXMLLoader.getAttributeValueAsDouble(domNode, "splitPaneProportion", 0.81);
		_checkVisibilityRecursively=FxXMLLoader.getAttributeValueAsBoolean(domNode, "checkVisibilityRecursively", false);
		int order=FxXMLLoader.getAttributeValueAsInt(domNode, "NavigationOrder", DEFAULT_SUBSECTION_NAVIGATION_ORDER);
		this.setNavigationOrder(order);
		_taskPaneViewHandler=FxDefaultViewHandler.getViewHandler(domNode);
	}

	public static FxBigButtonContainer getBigButtonContainer(Node domNode) throws Exception
	{
		FxBigButtonContainer _container=null;
		// Tries a bigButtonContainer child first, then a subsectionpanel child; the result stays
		// null if neither yields a container.
		_container = FxXMLLoader.getObject(domNode , "bigButtonContainer", FxBigButtonContainer.class, FxBigButtonContainer.class );			
		if(_container==null)
		{
			_container = FxXMLLoader.getObject(domNode , "subsectionpanel", FxBigButtonContainer.class, FxBigButtonContainer.class );	
		}
		return _container;
	}
	
	/**
	 * With one button or with _showBigButtonPage false, the inherited default is used. Otherwise a
	 * new FxSection wraps the page on every call, so it never equals the current section by
	 * reference and showSection builds its view again each time.
	 */
	public IFxSection getDefaultSection()
	{
		IFxSection sec=null;
		if(_sectionGroup.getButtons().size()>1&&this._showBigButtonPage)  // with a single section, go straight into that section
		{
			FxBigButtonPage bbp=new FxBigButtonPage(_sections);
			if(this._taskPaneViewHandler!=null&&_taskPaneViewHandler.getView()!=null)
			{
				// With a task pane view, the page and the task pane share a split pane at
				// _splitPaneProportion, and the divider can snap right. The split pane's name and
				// persistence key come from the new section's key.
				FxSplitPane sp=new FxSplitPane(new IFxViewHandler[]{new FxDefaultViewHandler(bbp),_taskPaneViewHandler},new double[]{this._splitPaneProportion});
				sec=new FxSection( new  FxDefaultDisplayBuilder(""), sp );
				sp.setSnapEnabled(true);
				sp.setSnapDirection(FxSplitPaneDivider.SNAP_RIGHT);
				sp.setName("Fx_bb_split_+"+sec.getKey());
				sp.setPersistenceKey("Fx_bb_split_+"+sec.getKey());
			}
			else
			{
				sec=new FxSection( new  FxDefaultDisplayBuilder(""),bbp);
			}	
		}
		else
			{
			sec=super.getDefaultSection();
		}
		return sec;
	}

	public void initialize()
	{
		super.initialize();
		this._sectionPanel.setOpaque(false);
		this._sectionPanel.setGradient(false);
		// The inherited layout is cleared and rebuilt before setSections picks and shows the first
		// section.
		removeAll();
		setLayout(new BorderLayout(0,0));
		_centerPane.setOpaque(false);
		add(_centerPane,BorderLayout.CENTER);
		validate();
		setSections(_sections);
		// The horizontal gap of -1 makes neighbouring buttons overlap by one pixel.
		FlowLayout fl=new FlowLayout( FlowLayout.LEFT,-1,0 );
		_sectionPanel.setLayout(fl);
		// Adds the top and bottom insets to the preferred height and keeps the width; for example,
		// height 20 with insets 2 and 3 becomes 25.
		_sectionPanel.setPreferredSize(new Dimension((int)_sectionPanel.getPreferredSize().getWidth(),(int)(_sectionPanel.getPreferredSize().getHeight()+_sectionPanel.getInsets().top+_sectionPanel.getInsets().bottom)));
	}

	public class FxSubsectionButton extends FxSectionButton
	{
		public static final int DEFUALT_SUBSECTION_BUTTON_HEIGHT=17;
		public FxSubsectionButton(IFxSection inSection)
		{
			super(inSection);
		}
		public FxSubsectionButton(IFxSection inSection, long effectiveDelay)
		{
			super(inSection,effectiveDelay);
		}

		/**
		 * Keeps the preferred width from super.initialize but fixes the height at 17. It also
		 * leaves the button unselected, transparent and out of focus traversal.
		 */
		public void initialize()
		{
			super.initialize();
			int pw=(int)this.getPreferredSize().getWidth();
			this.setPreferredSize(new Dimension(pw,DEFUALT_SUBSECTION_BUTTON_HEIGHT));
			this.setAsSelected(false);
			this.setOpaque(false);
			this.setFocusable(false);
		}

		protected String getPreFixUIDName()
		{
			return "FxSubsectionButton";
		}
	}

	public class FxSubsectionButtonGroup extends FxSectionButtonGroup
	{
		/**
		 * Add new button to the group
		 * @param inSection
		 * @return FxSectionButton
		 */
		public FxSectionButton addButton(IFxSection inSection)
		{
			// A null section adds nothing and returns null; each new button reports its clicks to
			// this group.
			FxSectionButton sectionButton = null;
			if(inSection != null)
			{
				sectionButton = new FxSubsectionButton(inSection);
				sectionButton.addActionListener(this);
				_buttons.add(sectionButton);
			}
			return sectionButton;
		}
	}
	/**
	 * Returns a group whose addButton creates FxSubsectionButton instances.
	 */
	public FxSectionButtonGroup createButtonGroup()
	{
		return new FxSubsectionButtonGroup();
	}
}
