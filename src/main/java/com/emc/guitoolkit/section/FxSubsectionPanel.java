package com.emc.guitoolkit.section;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Node;

/**
 * This is class for sub navigation.
 *
 */
public class FxSubsectionPanel extends FxSectionPanel implements IFxScopeSelector
{
    /**
     * The default navigation order
     */
    protected static final int DEFAULT_SUBSECTION_NAVIGATION_ORDER=2;
    /**
     * Create a new subsection panel.
     * @param n The XML based node representing the subsection.
     * @throws Exception
     */
    public FxSubsectionPanel(Node n) throws Exception
    {
        // The base constructor stores null; the center pane is built right after. It must exist
        // before any section is shown.
        super(null);
        //the center pane contains the current selected section
        java.awt.BorderLayout centerLayout = new java.awt.BorderLayout();
        //This lets the pane go all the way to the edge.
        centerLayout.setHgap(0);
        centerLayout.setVgap(0);
        _centerPane = new FxPanel(centerLayout);
        _centerPane.initialize();

        //setup the sections

        Collection list = FxXMLLoader.getObjects(n, "subsection", IFxSection.class, FxSection.class);
        //set the sections
        _sections = new IFxSection[list.size()];
        list.toArray(_sections);

        _checkVisibilityRecursively=FxXMLLoader.getAttributeValueAsBoolean(n,"checkVisibilityRecursively",false);
        
        // NavigationOrder defaults to 2 when the attribute is absent.
        int order=FxXMLLoader.getAttributeValueAsInt(n,"NavigationOrder",DEFAULT_SUBSECTION_NAVIGATION_ORDER);
        
        setNavigationOrder(order);
    }

    /**
     * Create a new subsection panel.
     * @param list The ArrayList representing the set of subsections to display.
     */
    public FxSubsectionPanel(ArrayList<IFxSection> list)
    {
        super(null);
        //the center pane contains the current selected section
        java.awt.BorderLayout centerLayout = new java.awt.BorderLayout();
        //This lets the pane go all the way to the edge.
        centerLayout.setHgap(0);
        centerLayout.setVgap(0);
        _centerPane = new FxPanel(centerLayout);
        _centerPane.initialize();

        // A null list is rejected only after the center pane has been built.
        if (list == null)
        {
            throw new IllegalArgumentException();
        }

        int order=DEFAULT_SUBSECTION_NAVIGATION_ORDER;
        
        setNavigationOrder(order);
        
        //set the sections
        _sections = new IFxSection[list.size()];
        list.toArray(_sections);
    }

    /**
     * Creates a new subsection panel.
     * @param n The XML based node representing the subsection.
     * @return The created subsection panel.
     * @throws Exception
     */
    static public FxSubsectionPanel getSubsectionPanel(Node n) throws Exception
    {
        return FxXMLLoader.getObject(n, "subsectionpanel", FxSubsectionPanel.class, FxSubsectionPanel.class);
    }


    @Override
    public IFxSection getDefaultSection()
    {
        IFxSection ret = null;
        // The button count reflects the sections left after filtering in setSections. The big
        // button page is used only with two or more buttons and _showBigButtonPage set.
        if (_sectionGroup.getButtons().size() > 1 && _showBigButtonPage)
        {
            FxBigButtonPage page = new FxBigButtonPage(_sections);
            // The page receives the filtered, sorted _sections and is wrapped in a section with
            // empty display text.
            ret = new FxSection(new FxDefaultDisplayBuilder(""), page);
        }
        else
        {
            ret = super.getDefaultSection();
        }

        return ret;
    }


    @Override
    public void initialize()
    {
        super.initialize();
        _sectionPanel.setOpaque(false);
        _sectionPanel.setGradient(false);
        // This drops the button strip that super.initialize() added. This panel then holds only
        // the center pane, laid out with BorderLayout.
        removeAll();
        setLayout(new java.awt.BorderLayout(0,0));
        _centerPane.setOpaque(false);
        add(_centerPane, java.awt.BorderLayout.CENTER);
        validate();

        // Must run after super.initialize(), which creates _sectionGroup through
        // createButtonGroup().
        setSections(_sections);

        FlowLayout layout = new FlowLayout(FlowLayout.LEFT, 
                                           -1, 
                                           0);
        _sectionPanel.setLayout(layout);
        // The width is kept and the top and bottom insets are added to the height. For example, 17
        // px buttons with 2 px insets on each side give a height of 21.
        _sectionPanel.setPreferredSize(new Dimension((int)_sectionPanel.getPreferredSize().getWidth(),
                                                     (int)(_sectionPanel.getPreferredSize().getHeight() + 
                                                     _sectionPanel.getInsets().top + 
                                                     _sectionPanel.getInsets().bottom)));
        
    }


    @Override
    public FxSectionButtonGroup createButtonGroup()
    {
        // This override makes the inherited setSections build FxSubsectionButton instances.
        return new FxSubsectionButtonGroup();
    }

    /**
     * Defines the behavior of the Subsection button group.  This is the page group of buttons displayed under the
     * section buttons.
     *
     */
    public class FxSubsectionButtonGroup extends FxSectionButtonGroup
    {
        /**
         * Creates a new subsection button and appends it to the bottom of the list
         * @param s The section for the new button
         * @return The section button here
         */
        public FxSectionButton addButton(IFxSection s)
        {
            FxSectionButton newButton = null;
            if (s != null)
            {
                // The group registers itself as the button's listener and appends the button to
                // _buttons. A null section returns null, which setSections logs.
                newButton = new FxSubsectionButton(s);
                newButton.addActionListener(this);
                _buttons.add(newButton);
            }

            return newButton;
        }
    }

    /**
     * Defines the basic subsection button attributes here.
     *
     */
    public class FxSubsectionButton extends FxSectionButton
    {
        /**
         * Default height of the sub button.
         */
        public static final int DEFUALT_SUBSECTION_BUTTON_HEIGHT = 17;

        @Override
        protected String getPreFixUIDName()
        {
            return "FxSubsectionButton";
        }

        /**
         * Create a new button that supports subsections. (The extra section buttons that go beneath the main sections
         * buttons.)
         * @param section The section for which this button represents.
         * @param icon The icon representing the button.
         */
        public FxSubsectionButton(IFxSection section, long icon)
        {
            super(section, icon);

        }
        /**
         * Create a new bare bones button for the given section.
         * @see FxSectionButton#FxSectionButton(IFxSection)
         * @param s The section associated with the button.
         */
        public FxSubsectionButton(IFxSection s)
        {
            super(s);
        }

        @Override
        public void initialize()
        {
            super.initialize();
            int prefWidth = (int) getPreferredSize().getWidth();
            // The width from the base initialize() is kept; the height is fixed at 17.
            setPreferredSize(new Dimension(prefWidth, DEFUALT_SUBSECTION_BUTTON_HEIGHT));
            // New buttons start unselected; the group marks the chosen one later.
            setAsSelected(false);
            setOpaque(false);
            //make subnav button not get focus
            setFocusable(false);
        }
    }
}
