package com.emc.guitoolkit.section;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.action.FxDefaultViewHandler;
import com.emc.guitoolkit.action.IFxViewHandler;
import com.emc.guitoolkit.component.FxBreadCrumbBar;
import com.emc.guitoolkit.component.FxGradientPanel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxSplitPane;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxView;
import com.emc.guitoolkit.viewblock.FxLastRefreshInfoPanel;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * This class is the base navigation in the Unisphere. It displays a series of buttons along the top,
 * and a series of panels in the center.
 * The derived classes can set up the layout for the buttons and the main panel
 *
 */
public class FxSectionPanel extends FxAbstractNavigationPanel
{
    /**
     * The Panel which holds the center view of the button that has been pushed.
     */
    protected FxPanel _centerPane = null;
    /**
     * The group of section buttons.
     */
    protected FxSectionButtonGroup _sectionGroup = null;
    /**
     * The bread crumb bar for displaying movement throughout the Unisphere.
     */
    protected FxBreadCrumbBar _crumb = null;
    /**
     * The Gradient section panel for holding the section buttons.
     */
    protected FxGradientPanel _sectionPanel = new FxGradientPanel();

    /**
     * UIManager returns null for a key the look and feel does not define, so both colors may be
     * null; they are read once when the panel is built.
     */
    private final Color _startColor = UIManager.getColor("navigationPanel.color.startBackground");
    private final Color _endColor = UIManager.getColor("navigationPanel.color.endBackground");

    /**
     * Requests the section of the pressed section button.
     */
    protected ActionListener _sectionChangeListener = new ActionListener()
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            // This listener is only registered on _sectionGroup, so the source is expected to be a
            // FxSectionButton. Any other source throws ClassCastException here.
            FxSectionButton button = (FxSectionButton) e.getSource();
            if (button != null)
            {
                IFxSection section = button.getSection();
                if (section != null)
                {
                    // Selection goes through requestCurrentSection rather than showSection, so the
                    // change follows the navigation path and the button is only highlighted once
                    // showSection runs.
                    FxSectionPanel.this.requestCurrentSection(section);
                }
            }
        }
    };

    /**
     * Creates the section panel.
     * @param v The panel which holds the center view
     */
    public FxSectionPanel(FxPanel v)
    {
        // May be null; FxSubsectionPanel passes null and assigns its own pane right after.
        // showSection needs a non-null center pane.
        _centerPane = v;
        _sectionPanel.setOpaque(false);
        setGradient(false);
        setOpaque(false);
    }

    /**
     * Creates the button group inside of the Panel.
     *
     * @return the new button group
     */
    protected FxSectionButtonGroup createButtonGroup()
    {
        return new FxSectionButtonGroup();
    }

    @Override
    public void initialize()
    {

        //Only the base class itself shows bread crumbs
        if (this.getClass().getName().equals(FxSectionPanel.class.getName()))
        {
            // The exact class name is compared, so subclasses such as FxSubsectionPanel never get
            // a bread crumb bar.
            _crumb = new FxBreadCrumbBar();
            _crumb.initialize();
        }
        // The start color is used for both ends of the gradient, with the end color in the middle.
        _sectionPanel.setColors(_startColor, _endColor, _startColor);
        
        super.initialize();
        
        // This is an overridable factory; FxSubsectionPanel returns a FxSubsectionButtonGroup
        // here. setSections and unInitialize need this group, so they must not run before
        // initialize().
        _sectionGroup = createButtonGroup();

        this.setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.X_AXIS));

        // Leaves a one pixel empty gap on the left only.
        _sectionPanel.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0)); //top, left, bottom, right

        _sectionGroup.addActionListener(_sectionChangeListener);
        this.add(_sectionPanel);
    }


    @Override
    public void unInitialize()
    {
        if (_crumb != null)
        {
            _crumb.unInitialize();
        }
        super.unInitialize();

        // _sectionGroup is created in initialize(), so calling unInitialize() first throws a
        // NullPointerException.
        removeAll();
        _sectionGroup.unInitialize();
    }


    @Override
    protected void removeAllSections()
    {
        // The button group and the button strip are both cleared, so a new setSections call starts
        // with no buttons.
        super.removeAllSections();
        _sectionGroup.cleanButtons();
        _sectionPanel.removeAll();
    }

    @Override
    public void setSections(IFxSection[] value)
    {
        // A null array leaves the current sections untouched. An empty array clears them all.
        if (null != value)
        {
            removeAllSections();

            ArrayList<IFxSection> arrayList = new ArrayList<IFxSection>();
            //We need to save the display masks for the sections to apply them to the buttons
            Map<Object, Integer> sectionAttributes = new HashMap<Object, Integer>();

            for (int i = 0; i < value.length; i++)
            {
                IFxSection s = value[i];
                if (s != null)
                {
                    // If one section's handler throws, the error is logged and only that section
                    // is skipped.
                    try
                    {
                        IFxViewHandler sH = s.getSectionHandler();

                        //see if the handler wants to eliminate the section

                        int dE = sH.getDisplayEffectMask(new IFxSection[]
                        {
                            s
                        });
                        //Create a regular boolean for the condition
                        Boolean f = true;
                        // A section whose mask lacks display effect 2 is dropped.
                        if (FxDefaultViewHandler.hasDisplayEffect(2, dE))
                        {
                            // With _showSectionForNoSubSections false, a section whose view is a
                            // navigation panel with zero visible sections is dropped. A null
                            // visible array keeps the section.
                            if (_showSectionForNoSubSections == false)
                            {
                                //if specified, show the section only if it has at least one visiable sub section
                                IFxView v = sH.getView();
                                if (v != null && v instanceof FxAbstractNavigationPanel)
                                {
                                    FxAbstractNavigationPanel nP = (FxAbstractNavigationPanel) v;
                                    IFxSection[] vS = nP.getVisibleSections();

                                    //hide the section if it has no visible sub sections
                                    if (vS != null && vS.length == 0)
                                        f = false;
                                }
                            }
                        }
                        else
                            f = false;// don't show it

                        if (f == true)
                        {
                            arrayList.add(s);
                            // Masks are keyed by section key. If two sections share a key, both
                            // buttons get the mask stored last.
                            sectionAttributes.put(s.getKey(), dE);
                        }
                    }
                    catch (Exception e)
                    {
                        FxCoreLogManager.getCoreLogger(this).exception("Add Section Error", e);
                    }
                }
            }

            //Set the array of visible sections
            _sections = new IFxSection[arrayList.size()];

            //Sort the sections
            Collections.sort(arrayList, new IFxOrderable.FxOrderableComparator());
            // Sorting is done before copying, so _sections and the buttons follow the same
            // IFxOrderable order.
            arrayList.toArray(_sections);

            FlowLayout layout = new FlowLayout();
            //Remove any visual padding
            layout.setHgap(-1);
            layout.setVgap(0);
            layout.setAlignment(FlowLayout.LEFT);
            _sectionPanel.setLayout(layout);

            // The preferred width is the sum of the button widths. The height is taken from the
            // last button, and the gap and insets are ignored. For example, three buttons 80 px
            // wide and 24 px high give 240x24. With no buttons the size is 0x0.
            int prefWidth = 0, prefHeight = 0;
            for (int i = 0; i < arrayList.size(); i++)
            {
                IFxSection s = arrayList.get(i);
                // get the object
                int dE = sectionAttributes.get(s.getKey()).intValue();
                if (s != null)
                {
                    // Get a button associated with this section
                    FxSectionButton sectionButton = _sectionGroup.addButton(s);

                    // Add the button to the Panel, and the group
                    if (sectionButton != null)
                    {
                        _sectionPanel.add(sectionButton);

                        // The mask is applied after the button is added to the strip.
                        sectionButton.applyDisplayMask(dE);

                        prefWidth = prefWidth + (int) sectionButton.getPreferredSize().getWidth();
                        prefHeight = (int) sectionButton.getPreferredSize().getHeight();
                    }
                    else
                    {
                        // A null button from addButton means the section gets no button; the
                        // section stays in _sections.
                        FxCoreLogManager.getCoreLogger(this).error("Unable to add section. The section getLocalizedText value is not valid "
                                                                           + s.getKey());
                    }
                }
            }

            _sectionPanel.setPreferredSize(new Dimension(prefWidth, prefHeight));
            //Get the current navigation item as the initial section

            IFxNavigationService navSvc = (IFxNavigationService) FxServiceFactory.getService("NavigationService");
            // The initial section comes from the navigation service's current item, not from the
            // first button.
            FxNavigationInformation navInfo = navSvc.getCurrentItem();

            setCurrentSection(navInfo);

            IFxMessageService messageService = (IFxMessageService) FxServiceFactory.getService("MessageService");
            if (_navSubscriber == null)
            {
                // One subscriber is created per panel and reused by later setSections calls.
                _navSubscriber = new NavigationSubscriber();
            }
            messageService.subscribe("NavigationService", _navSubscriber);
        }
    }


    /**
     * Retrieve the FxLastRefreshPanel.
     *
     * @param v -
     * @return FxLastRefreshPanel
     */
    private FxPanel getLastRefreshPanel(JComponent v)
    {
        FxLastRefreshInfoPanel panel = null;
        if (v instanceof IFxLoader)
        {
            // Reads _currentSection, so it must be set before this is called; showSection calls
            // super.showSection first for that reason. Returns null if the view is not an
            // IFxLoader.
            panel = new FxLastRefreshInfoPanel(_currentSection.isRefreshPanelVisible(), _currentSection.getLoadingBehavior());
            ((IFxLoader)v).registerDataLoader(panel);
            panel.refresh(((IFxLoader)v).getLoadingState(), new Date());
        }

        return panel;
    }

    @Override
    protected boolean showSection(IFxSection section)
    {
        //When the section button is pressed check to see if the section is different from the current section
        boolean isDifferent = false;
        if (null != section)
        {
            // Sections are compared by reference. Pressing the current section again skips the
            // rebuild but still updates the button selection below.
            if (section != _currentSection)
            {
                // Make the current section the new section
                super.showSection(section);
                isDifferent = true;

                // Remove the old panel from the display
                _centerPane.removeAll();

                // The view is cast to JComponent below, so every section view must be a
                // JComponent.
                IFxView v = getSectionContainer(_currentSection);

                //see if we need to add the FxLastRefreshPanel
                FxPanel refreshWrapperPanel = null;
                if (_currentSection.isRefreshPanelVisible())
                {
                    FxPanel fxLastRefreshInfoPanel = getLastRefreshPanel((JComponent)v);
                    if (null != fxLastRefreshInfoPanel)
                    {
                        refreshWrapperPanel = new FxPanel(new BorderLayout(0,0));

                        refreshWrapperPanel.add(fxLastRefreshInfoPanel, BorderLayout.LINE_END);
                        _centerPane.add(refreshWrapperPanel, BorderLayout.NORTH);
                    }
                }

                // Create a wrapper panel for holding this component in a border.
                FxPanel wrapperPanel = new FxPanel(new java.awt.GridLayout(1, 1));

                // add the current section's visual representation to this.
                wrapperPanel.add((JComponent)v);
                wrapperPanel.setOpaque(false);

                //Use empty borders to make sure the center section will always follow layout calculation properly.
                //!!!!IMPORTANT!!!!  Do not remove this without full knowledge of the following code and how it will
                //affect the layout of the center panel within the FxSectionPanel.  Keep the Border.createEmptyBorder()'s
                if (!(v instanceof FxSplitPane) && !(v instanceof FxAbstractNavigationPanel))
                {
                    //top, left, bottom, right
                    wrapperPanel.setBorder(BorderFactory.createEmptyBorder(10, 13, 5, 13));
                }

                _centerPane.validate();
                wrapperPanel.beginFade();

                //Add the bread crumb bar if there is one
                if (_crumb != null)
                {
                    if (refreshWrapperPanel != null)
                        refreshWrapperPanel.add(_crumb, BorderLayout.CENTER);
                    else
                        _centerPane.add(_crumb, BorderLayout.NORTH);
                }

                // and add the wrapper panel to the Panel, at the center position
                _centerPane.add(wrapperPanel, BorderLayout.CENTER);

            }

            // This runs even when the section did not change, so the group's selection always
            // matches the requested section.
            _sectionGroup.setSelected(section);
        }

        return isDifferent;
    }

    @Override
    public void setCurrentSection(FxNavigationInformation navInfo)
    {
        super.setCurrentSection(navInfo);
    }


    public FxSectionButtonGroup getButtonGroup()
    {
        return _sectionGroup;
    }

    public void setSectionButtonVisible(IFxSection section, boolean visible)
    {
        // A section that was filtered out has no button, so the call does nothing.
        FxSectionButton sectionButton = _sectionGroup.getButton(section);
        if (sectionButton != null)
            sectionButton.setVisible(visible);
    }
}
