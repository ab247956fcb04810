package com.emc.guitoolkit.section;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.services.helpservice.IFxHasHelpSupport;
import com.emc.services.helpservice.IFxHelpService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * This class is a subsection panel in a tabbed format.
 *
 */
public class FxTabbedSubsectionPanel extends FxAbstractNavigationPanel implements IFxViewBlockActionListener
{
    /**
     * This is created at field initialization so the XML constructor can name it.
     */
    private MyFxTabbedPane _tabbedPane = new MyFxTabbedPane();
    
    /**
     * The default navigation order
     */
    private static final int DEFAULT_SUBSECTION_NAVIGATION_ORDER=3;

    /**
     * Creates a new tabbed subsection
     * @param n The XML based node description of the subsection
     * @throws Exception
     */
    public FxTabbedSubsectionPanel(Node n) throws Exception
    {
        // Sections come from the "tab" child elements. addTabs filters them again in initialize().
        List list = FxXMLLoader.getObjects(n, "tab", IFxSection.class, FxSection.class);
        _sections = new IFxSection[list.size()];
        list.toArray(_sections);
        
        int order=FxXMLLoader.getAttributeValueAsInt(n,"NavigationOrder",DEFAULT_SUBSECTION_NAVIGATION_ORDER);
        
        setNavigationOrder(order);
        
        // The UIDName attribute becomes the tab pane's component name.
        String uid = FxXMLLoader.getAttributeValue(n, "UIDName");
        _tabbedPane.setName(uid);
    }

    /**
     * Creates a new tabbed subsection
     * @param list The list representing the subsections display description of the subsection
     */
    public FxTabbedSubsectionPanel(ArrayList<IFxSection> list)
    {
        if (list == null)
        {
            throw new IllegalArgumentException();
        }
        _sections = new IFxSection[list.size()];
        list.toArray(_sections);
        
        int order=DEFAULT_SUBSECTION_NAVIGATION_ORDER;
        
        setNavigationOrder(order);
        
    }

    /**
     * Creates a tabbed subsection from XML information.
     * @param n The XML XML based node description of the subsection
     * @return The tabbed subsection panel.
     * @throws Exception
     */
    static public FxTabbedSubsectionPanel getTabbedSubsectionPanel(Node n) throws Exception
    {
        return FxXMLLoader.getObject(n, "tabbedpanel",
            FxTabbedSubsectionPanel.class, FxTabbedSubsectionPanel.class);
    }

    public void initialize()
    {
        this._tabbedPane.setOpaque(false);
        // Tabs and _sections are built before super.initialize(), so the base class already sees
        // the filtered section list.
        this.addTabs(_sections);
        this._tabbedPane.setFont(UIManager.getDefaults().getFont("SubSectionTab.font"));
        this._tabbedPane.setForeground(Color.BLACK);
        this.setLayout(new BorderLayout());
        // The preferred size is fixed at 850x530 whatever the tab contents.
        this.setPreferredSize(new Dimension(850, 530));
        setGradient(false);
        this.setOpaque(false);
        this.add(_tabbedPane);

        super.initialize();
    }

    protected boolean showSection(IFxSection section)
    {
        boolean different = false;
        if (null != section && section != this._currentSection)
        {
            super.showSection(section);
            different = true;
            IFxView v = this.getSectionContainer(section);
            // This goes through the override below, which calls the JTabbedPane selection directly
            // and so does not request the section a second time.
            _tabbedPane.setSelectedComponent((Component)v);
        }

        return different;
    }

    public void unInitialize()
    {
        super.unInitialize();
        this.removeAll();
    }


    /**
     * Adds an array of tabs for displayed in the tabbed subsection panel.
     * @param v The array of tabs for inclusion
     */
    public void addTabs(IFxSection[] v)
    {
        if (null != v)
        {
            ArrayList<IFxSection> list = new ArrayList<IFxSection>();
            int tabNumber = 0;

            for (int i = 0; i < v.length; i++)
            {
                IFxSection section = v[i];
                // Each element must be non-null or this throws a NullPointerException.
                IFxViewHandler sectionHandler = section.getSectionHandler();
                if (sectionHandler != null)
                {
                    // See if the handler wants to eliminate the section
                    int dE = sectionHandler.getDisplayEffectMask(new IFxSection[]
                    {
                        section
                    });
                    // Sections without display effect 2, or whose view is not a JComponent, get no
                    // tab and are left out of _sections.
                    if (FxDefaultViewHandler.hasDisplayEffect(2, dE))
                    {
                        // Get the view associated with this section
                        IFxView view = sectionHandler.getView();

                        // If the view is not null, and the view is a Jcomponent
                        if (view != null && view instanceof JComponent && section.getDisplayBuilder() != null)
                        {
                            _tabbedPane.addTab(section, (JComponent) view);
                            // Tabs and list entries are added together, so tab index i and
                            // _sections index i refer to the same section after setSections.
                            list.add(section);
                            boolean enabled = FxDefaultViewHandler.hasDisplayEffect(1, dE);
                            // tabNumber counts only the tabs actually added, not the loop index.
                            // The tab is enabled only if effect 1 is present.
                            _tabbedPane.setEnabledAt(tabNumber, enabled);

                            tabNumber++;
                        }
                    }

                }
            }
            IFxSection[] sa = new IFxSection[list.size()];
            list.toArray(sa);

            // This replaces _sections with the filtered list, which MyFxTabbedPane relies on to
            // map tab indexes.
            this.setSections(sa);
        }
    };

    public JTabbedPane getTabbedPane()
    {
        return _tabbedPane;
    }

    @Override
    public void titleButtonPushed(ActionEvent e)
    {
        Component c1 = _tabbedPane.getSelectedComponent();

        // The "help" command matches in any case. If the selected tab lacks help support, the
        // event goes to the else branch instead.
        if (e.getActionCommand().equalsIgnoreCase("help")
            && c1 instanceof IFxHasHelpSupport)
        {
            help(((IFxHasHelpSupport) c1).getHelpTopic());
        }
        else if (c1 instanceof IFxViewBlockActionListener)
        {
            ((IFxViewBlockActionListener) c1).titleButtonPushed(e);
        }
    }


    /**
     * Show help for the given topic.
     */
    private void help(String helpTopic)
    {
        if (helpTopic == null)
        {
            // A missing topic is logged and no help is shown.
            FxCoreLogManager.getCoreLogger(this).error("FxTabbedSubsectionPane: help topic isn't set.");
        }
        else
        {
            IFxHelpService svc = (IFxHelpService) FxServiceFactory.getService("HelpService");
            if (svc != null)
            {
                svc.showHelpForTopic(helpTopic);
            }
        }
    }


    final class MyFxTabbedPane extends JTabbedPane
    {
        /**
         * Requests the section at the given index instead of selecting the tab directly.
         */
        @Override
        public void setSelectedIndex(int index)
        {
            // Selection changes are ignored until the panel is initialized. After that, a tab
            // click becomes a section request instead of a direct selection.
            if (isInitialized())
            {
                // A tab index is used directly as an index into _sections. Out-of-range values are
                // ignored.
                if ((index > -1) && (index < _sections.length))
                {
                    requestCurrentSection(_sections[index]);
                }

            }
        }

        /**
         * Append the given component to the tabbed pane
         *
         * @param component
         *            The displayable providing title, icon and tool tip of the tab.
         * @param view
         *            The component to be displayed for this tab.
         */
        public void addTab(IFxDisplayable component, Component view)
        {
            if (component == null || view == null)
            {
                throw new IllegalArgumentException();
            }
            else
            {
                IFxDisplayBuilder displayBuilder = component.getDisplayBuilder();
                if (displayBuilder != null)
                {
                    super.addTab(displayBuilder.getLocalizedText(),
                                 displayBuilder.getIcon(),
                                 view,
                                 displayBuilder.getToolTip());
                }
            }
        }

        @Override
        public void setSelectedComponent(Component c)
        {
            if (c != null)
            {
                int index = this.indexOfComponent(c);
                if (index > -1)
                {
                    if (index < _sections.length)
                    {
                        // This calls super.setSelectedIndex so that showSection does not loop back
                        // into requestCurrentSection.
                        super.setSelectedIndex(index);
                    }
                }
            }
        }

    }

}
