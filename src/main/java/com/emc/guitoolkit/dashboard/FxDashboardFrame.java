package com.emc.guitoolkit.dashboard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.services.persistenceservice.IFxPersistable;
import com.emc.services.persistenceservice.IFxResetable;
import com.emc.services.sectionpersistenceservice.IFxSectionPersistenceService;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.dashboard.Dashboard;
import com.jidesoft.dashboard.Gadget;
import com.jidesoft.dashboard.GadgetComponent;
import com.jidesoft.dashboard.GadgetContainer;
import com.jidesoft.dashboard.GadgetEvent;
import com.jidesoft.dashboard.GadgetListener;
import com.jidesoft.dashboard.GadgetManager;
import com.jidesoft.dashboard.GadgetPalette;
import com.jidesoft.dashboard.GadgetPaletteButton;
import com.jidesoft.dashboard.GadgetPaletteInstaller;
import com.jidesoft.dashboard.SingleDashboardHolder;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSwingUtilities;
import com.jidesoft.swing.PartialLineBorder;
import com.jidesoft.swing.SimpleScrollPane;
import com.jidesoft.swing.StyleRange;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * The class is used to display {@link IFxGadget}s in a dashboard.
 * <p>
 * If the palette is allowed and the <b>Add Content</b> link is displayed, clicking the link
 * toggles the dashboard palette. While the palette is shown, gadgets can be added, removed and
 * rearranged by drag and drop.
 * <p>
 * XML Attributes are below:
 * <ul>
 * <li><b>palette</b> - whether the dashboard palette is allowed. Default is <code>false</code>.
 * <li><b>columnCount</b> - the number of columns displayed in the dashboard. Default is 2.
 * <li><b>minRowCount</b> - the minimum number of rows used to size the gadgets. Default is 2 and
 * it cannot be smaller than 1.
 * <li><b>gadgetCountBeforeScroll</b> - the number of rows displayed before scrolling. Default is
 * -1, which computes it from the number of gadgets, the column count and the minimum row count.
 * <li><b>minGadgetHeight</b> - minimum height for a gadget. Default is 200.
 * <li><b>minGadgetWidth</b> - minimum width for a gadget. Default is 250.
 * <li><b>persistenceKey</b> - key used to store user settings for this dashboard.
 * <code>null</code> (by default) indicates no persistence.
 * <li><b>displayAddContentLink</b> - whether the <b>Add Content</b> link is displayed. Default is
 * <code>false</code>.
 * </ul>
 */
public final class FxDashboardFrame extends FxPanel implements IFxResetable, IFxPersistable
{

    private List<IFxGadget> _gadgetList = null;

    private boolean _bAllowPalette = false;

    private int _nColumnCount = 2;

    private int _nMinRowCount = 2;

    private FxGadgetManager _gadgetManager = null;

    private FxScrollPane _scrollPane = null;

    private SingleDashboardHolder _singleDashboardPane = null;

    /**
     * -1 means the row count is computed from the gadget counts. See resizeGadgetComponents.
     */
    private int _nGadgetCountBeforeScroll = -1; // compute by default

    private int _nMinGadgetHeight = 200;

    private int _nMinGadgetWidth = 250;

    private String _strPersistanceKey = null;

    private FxGadgetListener _gadgetListener = null;

    private FxLink _addContentLink = null;

    private boolean _bDisplayAddContentLink = false;

    private static final String _resources = "com.emc.guitoolkit.dashboard.resources.dashboard";

    /**
     * The panel that holds the <code>Dashboard</code> holder inside its scroll pane.
     * 
     * @see SingleDashboardHolder
     */
    private FxPanel _dashBoardPanel = null;

    /**
     * Instantiates a new panel which may contain a dashboard.
     */
    public FxDashboardFrame()
    {
        super();

    }

    /**
     * Instantiates a new panel which may contain a dashboard.
     * 
     * @param element
     *            The XML element describing the dashboard
     */
    public FxDashboardFrame(Node element) throws Exception
    {
        super();
        // Values of 0 or below for columnCount, minRowCount, minGadgetHeight and minGadgetWidth
        // are ignored by their setters, so the defaults stay. gadgetCountBeforeScroll is stored as
        // given.
        _gadgetList = FXDefaultGadget.getGadgets(element);
        setAllowPalette(FxXMLLoader
                .getAttributeValueAsBoolean(element, "palette", false));
        setColumnCount(FxXMLLoader.getAttributeValueAsInt(element,
                "columnCount", _nColumnCount));
        setMinRowCount(FxXMLLoader.getAttributeValueAsInt(element,
                "minRowCount", _nMinRowCount));
        setGadgetCountBeforeScroll(FxXMLLoader.getAttributeValueAsInt(element,
                "gadgetCountBeforeScroll", _nGadgetCountBeforeScroll));
        setMinGadgetHeight(FxXMLLoader.getAttributeValueAsInt(element,
                "minGadgetHeight", _nMinGadgetHeight));
        setMinGadgetWidth(FxXMLLoader.getAttributeValueAsInt(element,
                "minGadgetWidth", _nMinGadgetWidth));
        setPersistanceKey(FxXMLLoader.getAttributeValue(element,
                "persistenceKey"));
        setDisplayAddContentLink(FxXMLLoader.getAttributeValueAsBoolean(element,
                "displayAddContentLink", false));
    }

    /**
     * Get the dashboard from the provided <code>Node</code>.
     * 
     * @param element
     *            the XML element containing the dashboard information
     * @return a dashboard object
     * @throws Exception
     */
    public static FxDashboardFrame getDashboard(Node element) throws Exception
    {
        return FxXMLLoader.getObject(element,
                "dashboard", FxDashboardFrame.class,
                FxDashboardFrame.class);
    }

    /**
     * Initialize the frame.
     */
    @Override
    public void initialize()
    {
        super.initialize();
        setOpaque(false);
        setLayout(new BorderLayout());
        List<IFxGadget> gadgetList = new ArrayList<IFxGadget>();
        // _gadgetList is only filled by the XML constructor or addGadget(). A frame built with the
        // no-argument constructor needs at least one addGadget() call before initialize().
        for (int nGadgetIdx = 0; nGadgetIdx < _gadgetList.size(); nGadgetIdx++)
        {
            IFxGadget gadget = _gadgetList.get(nGadgetIdx);
            gadget.initialize();
            gadgetList.add(gadget);
        }
        // sort the objs into display order
        Collections.sort(gadgetList, new IFxOrderable.FxOrderableComparator());
        // This must run before any gadget is added or shown, because it creates _gadgetManager and
        // _singleDashboardPane. _gadgetManager must also exist before the holder, since the
        // holder's createGadgetPalette reads the field.
        _setUPDashboard();
        FxDashBoardSettings settings = null;

        // See if we can get user settings from the persistance service
        if (null != getPersistenceKey())
        {
            IFxSectionPersistenceService service = (IFxSectionPersistenceService) FxServiceFactory
                    .getService("SectionPersistenceService");
            Serializable object = service.getProfileObject(getPersistenceKey());
            if (null != object && object instanceof FxDashBoardSettings)
            {
                settings = (FxDashBoardSettings) object;
            }
        }
        // fill in the dashboard(s)
        int nGadgetSize = gadgetList.size();

        // add all the gadget into the GadgetManager
        for (int nGadgetIdx = 0; nGadgetIdx < nGadgetSize; nGadgetIdx++)
        {
            // Every gadget is registered with the manager before any layout is applied. Both the
            // saved-settings path and the default layout look gadgets up through the manager.
            IFxGadget gadget = gadgetList.get(nGadgetIdx);
            // add the gadget to the map of gadgets used by the Dashboard
            _gadgetManager.addGadget(gadget);
        }

        // check whether to apply the user settings
        boolean bLayoutDoneByDefault = true;
        // FxDashBoardSettings.applySettings always returns true. Any stored settings object
        // therefore replaces the default layout, even one with no containers, and gadgets missing
        // from it are not shown.
        if (null != settings)
        {
            // if the settings were used, we're done with the layout
            bLayoutDoneByDefault = !setSettings(settings);
        }

        // default layout
        if (bLayoutDoneByDefault)
        {
            // "show" inserts each gadget at the top of its column, so to get the
            // correct order the gadgets are shown from the least important
            // to the most important one
            Collections.reverse(gadgetList);

            for (int nGadgetIdx = 0; nGadgetIdx < nGadgetSize; nGadgetIdx++)
            { // add gadget in reverse order
                IFxGadget gadget = gadgetList.get(nGadgetIdx);

                // If gadget is to be hidden.
                if (gadget.isHiddenByDefault())
                {
                    // NULL indicates an empty gadget...
                    GadgetComponent component = _gadgetManager.createGadgetComponent(gadget);
                    // The component is created only so it can be passed to hideGadget. A null
                    // component marks an empty gadget and is skipped.
                    if (null != component)
                    {
                        _gadgetManager.hideGadget(component);
                    }
                }

                else
                {
                    // The column comes from the index in the reversed list, and every gadget is
                    // inserted at row 0. For example, gadgets A to E in 2 columns are shown as E,
                    // D, C, B, A. Column 0 ends as A, C, E and column 1 as B, D. With 4 gadgets A
                    // to D, column 0 ends as B, D and column 1 as A, C. Gadgets hidden by default
                    // still use up an index, so they shift the columns of the rest.
                    _gadgetManager.showGadget(gadget, (nGadgetIdx % getColumnCount()), 0);
                }
            }
        }

        // add the listener
        _gadgetListener = new FxGadgetListener();
        // The listener is registered only after the layout is built, so the 13201 events fired by
        // FxGadgetManager.showGadget during the initial layout do not reach it. The hidePalette()
        // call that follows runs even if the palette was never shown. It sets the collapsed link
        // text, uninstalls the drag listeners and hides close buttons, so gadgets start in the
        // non-editing state.
        _gadgetManager.addGadgetListener(_gadgetListener);

        // remove the palette
        _singleDashboardPane.hidePalette();

        // hide the gadgets without a display effect
        setGadgetVisibility(false);
    }

    /*
     * (non-Javadoc)
     * @see com.emc.guitoolkit.component.FxPanel#unInitialize()
     */
    @Override
    public void unInitialize()
    {
        // Settings are read from the live gadget containers, so they must be persisted before the
        // components are removed and hidden below. Done later, they would capture an empty
        // dashboard.
        persistDashboardSettings();
        // remove the listener first
        _gadgetManager.removeGadgetListener(_gadgetListener);
        _gadgetListener = null;
        // The listener was removed above, so the hide events raised during teardown neither clear
        // gadget settings nor trigger a resize on half-dismantled state.
        super.unInitialize();
        removeAll();

        // remove IFxGadget
        GadgetComponent[] components = getDashboardHolder().getGadgetComponents();
        // Components are hidden first, then every registered gadget is removed from the manager
        // and uninitialized. This leaves the manager empty before it is dropped.
        for (int nComponentCount = 0; nComponentCount < components.length; nComponentCount++)
        {
            IFxGadgetComponent component = ((IFxGadgetComponent) components[nComponentCount]);
            _gadgetManager.hideGadget(component);
        }
        String[] sGadgets = _gadgetManager.getGadgets();
        for (int nIdx = 0; nIdx < sGadgets.length; nIdx++)
        {
            String sGadgetKey = sGadgets[nIdx];// gadget key
            IFxGadget gadget = (IFxGadget) _gadgetManager.getGadget(sGadgetKey);
            _gadgetManager.removeGadget(gadget.getKey());
            gadget.unInitialize();
        }
        // After this the frame needs initialize() again before use. reset() does exactly that.
        _gadgetManager = null;
        _singleDashboardPane = null;
        _scrollPane = null;
    }

    /**
     * Get a list of all the gadget components in the requested column
     * 
     * @param column
     *            The column to get the conponents from
     * @return A list of gadget components, or null if the column does not exist.
     */
    private List<IFxGadgetComponent> getGadgets(int column)
    {
        List<IFxGadgetComponent> gadgetContainerList = null;
        // now get all the gadget containers as that is the holder of things
        List<GadgetContainer> containerList = getGadgetContainers();
        // Returns null rather than an empty list when the column index is past the last container.
        if (null != containerList && containerList.size() > column)
        {
            GadgetContainer container = containerList.get(column);
            gadgetContainerList = getGadgets(container);
        }
        return (gadgetContainerList);
    }

    /**
     * Get a list of the gadget components from a given container.
     * 
     * @param container
     *            The container to look in.
     * @return The List of gadget components.
     */
    private List<IFxGadgetComponent> getGadgets(GadgetContainer container)
    {
        List<IFxGadgetComponent> gadgetList = new ArrayList<IFxGadgetComponent>();
        // make sure they are in display order
        for (int componentCount = 0; componentCount < container.getComponentCount(); componentCount++)
        {
            Component component = container.getComponent(componentCount);
            if (component instanceof IFxGadgetComponent)
            {
                gadgetList.add((IFxGadgetComponent) component);
            }
        }
        return (gadgetList);
    }

    /**
     * Get the gadget containers of the active dashboard.
     * 
     * @return The list of gadget containers.
     */
    private List<GadgetContainer> getGadgetContainers()
    {
        ArrayList<GadgetContainer> dashboardContainerlist = new ArrayList<GadgetContainer>();
        // Return the current "Active" Dashboard - the one that is visible
        Dashboard currentDashboard = getDashboardHolder().getActiveDashboard();
        if (currentDashboard.getComponentCount() > 0)
        {
            // get the any container in the currentDashboard
            Component component = JideSwingUtilities.getFirstChildOf(
                    GadgetContainer.class, currentDashboard.getComponent(0));
            // now reloop through them and get all the containers - into a singe list
            if (null != component)
            {
                // Every GadgetContainer that shares a parent with the first one found is taken as
                // a column, in child order. The result is empty when the dashboard has no children
                // or no GadgetContainer is found.
                int i = component.getParent().getComponentCount();
                for (int nComponentCount = 0; nComponentCount < i; nComponentCount++)
                {
                    Component container = component.getParent().getComponent(nComponentCount);
                    if (container instanceof GadgetContainer)
                    {
                        dashboardContainerlist.add((GadgetContainer) container);
                    }
                }
            }
        }
        return (dashboardContainerlist);
    }


    /**
     * Show or hide the gadgets
     * 
     * @param show
     *            TRUE to show all gadgets, FALSE to show only those with a display effect.
     */
    private void setGadgetVisibility(boolean show)
    {
        GadgetComponent[] components = getDashboardHolder().getGadgetComponents();
        for (int nComponentCount = 0; nComponentCount < components.length; nComponentCount++)
        {
            IFxGadgetComponent component = ((IFxGadgetComponent) components[nComponentCount]);
            // While the palette is open every gadget is shown so it can be arranged. Otherwise
            // only gadgets with the checked display effect are shown.
            if (show)
            {
                component.setVisible(true);
            }
            else
            {
                // may need to hide this
                boolean bVisible = true;
                // Gadgets that are not IFxGadget stay visible in either mode. Every holder
                // component must be an IFxGadgetComponent, or the cast above fails.
                if (component.getGadget() instanceof IFxGadget)
                {
                    bVisible = FxDefaultDisplayHandler
                            .hasDisplayEffect(
                                    2,
                                    (((IFxGadget) component.getGadget())
                                            .getDisplayEffectMask(null)));
                }
                // The invalidate() below also re-sizes the now-visible set, through the override
                // in this class.
                component.setVisible(bVisible);
            }
        }
        // revalidate the dashboard
        invalidate();
    }

    // Builds the panel that contains the Dashboard
    private void _setUPDashboard()
    {
        // holder allows palette to be added as needed
        _dashBoardPanel = new FxPanel();
        _dashBoardPanel.setOpaque(false);

        // the dashboard and holder are one panel (add it like we want a single dashboard)
        _dashBoardPanel.setLayout(new BorderLayout());
        // With no constraint, BorderLayout places the panel in CENTER. The link panel goes to
        // NORTH.
        add(_dashBoardPanel);

        // create the gadget manager
        _gadgetManager = new FxGadgetManager();

        // create the dashboard holder
        _singleDashboardPane = new FxSingleDashboardHolder(_gadgetManager);
        // The column count is copied into the holder only here, so setColumnCount() after
        // initialize() does not change the layout.
        _singleDashboardPane.setColumnCount(getColumnCount());

        // make this panel transparent so the background shows through
        _singleDashboardPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        _singleDashboardPane.setOpaque(false);

        // change the gaps in this pane... Make the horizontal gap bigger
        if (_singleDashboardPane.getLayout() instanceof GridLayout)
        {
            GridLayout layout = (GridLayout) _singleDashboardPane.getLayout();
            layout.setHgap(13);
            layout.setVgap(0);
            // The same layout instance is set again to re-apply the changed gaps.
            _singleDashboardPane.setLayout(layout);
        }

        // Add the "Add Content" link at the top
        if (_bAllowPalette)
        {
            // Create the link the user will push to show the palette
            FxResourceBundle rB = FxResourceBundle
                    .getBundle("com.emc.guitoolkit.dashboard.resources.dashboard");
            
            // Allow this to be turned off
            if (getIsDisplayAddContentLink())
            {
                FxResourceDisplayBuilder builder = new FxResourceDisplayBuilder(
                        "ADD_CONTENT_COLLAPSED", _resources, -1);

                _addContentLink = new FxLink(rB.getString("ADD_CONTENT"));
                _addContentLink.setLinkText(builder.getLocalizedText());
                _addContentLink.setIcon(builder.getIcon());   
                _addContentLink.setForeground(Color.WHITE);
                Color color = UIManager.getDefaults().getColor("Undecorated.Link.Color");
                StyleRange linkStyle = new StyleRange(1, color, 0, color);
                _addContentLink.setStyleRanges( new StyleRange[]{ linkStyle });
                
                _addContentLink.setName("FxDashboardFrameAddContentLinkButtonPanel");

                FxPanel linkPanel = new FxPanel(new FlowLayout(FlowLayout.LEADING));
                linkPanel.add(_addContentLink);
                add(linkPanel, BorderLayout.NORTH);
                _addContentLink.addMouseListener(new MouseAdapter()
                {
                    @Override
                    public void mouseClicked(MouseEvent e)
                    {
                        _singleDashboardPane.togglePalette(_singleDashboardPane);
                        // Visibility follows the palette state after the toggle.
                        setGadgetVisibility(_singleDashboardPane.isPaletteVisible());
                    }
                });
            }
        }

        // Display the dashboard in a scroll pane
        _scrollPane = new FxScrollPane(_singleDashboardPane);
        // make this panel transparent so the background shows through
        _scrollPane.setOpaque(false);
        // make the viewport transparent as well
        _scrollPane.getViewport().setOpaque(false);

        // place the dashboard panel into our panel
        _dashBoardPanel.add(_scrollPane, BorderLayout.CENTER);
    }

    /**
     * Add an <code>FxGadget</code> to the Collection of <code>FxGadget</code>s. This simply holds
     * on to the objects, they are added to the dashboard when it is initialized.
     * 
     * @param gadget
     *            The new gadget
     */
    public void addGadget(IFxGadget gadget)
    {
        // Gadgets are only collected here. Gadgets added after initialize() appear only after the
        // next initialize(), for example through reset(). null is ignored.
        if (null != gadget)
        {
            if (null == _gadgetList)
            {
                _gadgetList = new ArrayList<IFxGadget>();
            }
            _gadgetList.add(gadget);
        }
    }

    /**
     * Remove an <code>FxGadget</code> from the Collection of <code>FxGadget</code>s.
     * 
     * @param gadget
     *            The gadget to be removed.
     */
    public void removeGadget(IFxGadget gadget)
    {
        // Removing a gadget affects only the list used by the next initialize(). It does not
        // change a dashboard that is already built.
        if (null != _gadgetList && null != gadget)
        {
            _gadgetList.remove(gadget);
        }
    }

    /**
     * Returns the currently active dashboard.
     * 
     * @return The currently active dashboard..
     */
    protected Dashboard getDashboard()
    {
        return getDashboardHolder().getActiveDashboard();
    }

    /**
     * @return The dashboard holder.
     */
    private SingleDashboardHolder getDashboardHolder()
    {
        return _singleDashboardPane;
    }

    /**
     * Toggle the dashboard palette visibility.
     */
    public void togglePalette()
    {
        getDashboardHolder().togglePalette(getDashboardHolder());
    }

    /**
     * From a list of gadget components extract the visible components.
     * 
     * @param components
     *            A list containing visible and invisible components
     * @return A List which only contains the "visible" compnents
     */
    public GadgetComponent[] getVisibleComponents(GadgetComponent[] components)
    {
        List<GadgetComponent> visibleComponentList = new ArrayList<GadgetComponent>();
        for (int nComponentCount = 0; nComponentCount < components.length; nComponentCount++)
        {
            // Every element must be an IFxGadgetComponent, or the cast fails. The result is a new
            // array, empty when nothing is visible.
            IFxGadgetComponent component = ((IFxGadgetComponent) components[nComponentCount]);
            if (component.isVisible())
            {
                visibleComponentList.add(component);
            }
        }
        return (visibleComponentList.toArray(new GadgetComponent[0]));
    }

    /**
     * Resize the visible gadget components to fit the scroll pane.
     */
    private void resizeGadgetComponents()
    {
        // invalidate() runs on every layout change, including before initialize() has built
        // _gadgetManager and _scrollPane and after unInitialize() has cleared them. Resizing
        // therefore only runs once the frame has a parent and is initialized.
        if (null != getParent() && isInitialized())
        {
            // number of rows to show before scrolling, -1 means compute it
            int nActualGadgetCount = getGadgetCountBeforeScroll();
            
            // With -1 the row count is computed. Take the smaller of the registered gadget count
            // and the visible component count, raise it to at least minRowCount * columnCount,
            // then round up to whole rows. For example, 5 registered, 3 visible, 2 columns and
            // minRowCount 2 give 3, raised to 4, so ceil(4 / 2) = 2 rows. With 7 of 7 visible the
            // result is ceil(7 / 2) = 4 rows.
            if (-1 == nActualGadgetCount)
            {
                int nItemsRequestedCount = _gadgetManager.getGadgets().length;
                int nItemsActualCount = getVisibleComponents(getDashboardHolder().getGadgetComponents()).length;
                // The number of gadget to start with is the lower number between the requested or the displayed
                nActualGadgetCount = nItemsRequestedCount;
                if (nItemsActualCount < nItemsRequestedCount)
                {
                    nActualGadgetCount = nItemsActualCount;
                }                             
                // see if we can change the gadetcount to fullfill the min rowcount
                int nTotalMinRowCountItems = (getMinRowCount() * getColumnCount());
                if (nActualGadgetCount < nTotalMinRowCountItems)
                {
                    nActualGadgetCount = nTotalMinRowCountItems;
                }
                // convert to row count which is needed
                nActualGadgetCount = (int) Math.ceil((double) nActualGadgetCount / (double) getColumnCount());
            }

            // ------------------------------------------------------
            // Set the specific gadgets height to the remaining space
            // ------------------------------------------------------
            int nTotalScrolInset = (6);
            // Each visible gadget gets an equal share of the scroll pane height, less 6 pixels of
            // inset per gap (rows + 1 gaps). For example, a 600 pixel pane with 2 rows gives (600
            // - 3 * 6) / 2 = 291. Integer division drops the remainder. A result below the minimum
            // height is raised to it, and then the pane scrolls.
            int rGadgetHeight = (_scrollPane.getHeight() - (((nActualGadgetCount + 1) * nTotalScrolInset))) / nActualGadgetCount;
            // GadgetHeight cant be less than the MinGadgetHeight
            if (rGadgetHeight < getMinGadgetHeight())
            {
                rGadgetHeight = getMinGadgetHeight();
            }

            GadgetComponent[] components = getVisibleComponents(getDashboardHolder().getGadgetComponents());
            for (int nGadgetCount = 0; nGadgetCount < components.length; nGadgetCount++)
            {
                IFxGadgetComponent component = ((IFxGadgetComponent) components[nGadgetCount]);
                Dimension dimension = component.getPreferredSize();
                dimension.height = rGadgetHeight;
                // Every visible gadget gets the same height, and its width is set to the minimum
                // gadget width.
                dimension.width = getMinGadgetWidth();

                component.setPreferredSize(dimension);
                // The minimum size matches the preferred size, so the layout cannot shrink a
                // gadget below the computed height.
                component.setMinimumSize(dimension);
                // re-add the component to its container to force a relayout
                if (component instanceof Component)
                {
                    // get the current index of the component we are trying to resize
                    GadgetContainer gadgetContainer = (GadgetContainer) SwingUtilities
                            .getAncestorOfClass(GadgetContainer.class,
                                    (Component) component);
                    // The index is taken from the component's direct parent. The remove and add
                    // below use it to put the component back at the same position, so the column
                    // order is kept while a relayout is forced.
                    int componentIndex = getComponentIndex((Component) component);
                    if (gadgetContainer != null)
                    {
                        // remove the compoenent at that index
                        gadgetContainer.remove(componentIndex);
                        // and add a Gadget in that location -- This forces a revalidation of the
                        // parent object
                        gadgetContainer.add((Component) component, componentIndex);
                    }
                }
                // and this control itself
                if (getParent() != null && getParent() instanceof JComponent)
                {
                    ((JComponent) getParent()).revalidate();
                    getParent().repaint();
                }
            }
        }
    }

    /**
     * Get the {@link Component}s index in its container.
     * 
     * @param componentIn
     *            The component to check
     * @return The index of the given component or -1 if none can be found.
     */
    public static final int getComponentIndex(Component componentIn)
    {
        // Components are matched by identity. The result is -1 for null or a component without a
        // parent.
        if (null != componentIn && null != componentIn.getParent())
        {
            Container container = componentIn.getParent();
            for (int nIndex = 0; nIndex < container.getComponentCount(); nIndex++)
            {
                // if we have a match return it, otherwise hang on.
                if (container.getComponent(nIndex) == componentIn)
                {
                    return (nIndex);
                }
            }
        }
        return (-1);
    }

    /**
     * mark component as invalid and resize the gadget components
     * 
     * @see java.awt.Component#invalidate()
     */
    @Override
    public void invalidate()
    {
        super.invalidate();
        // Every invalidate re-sizes the gadgets, so calling invalidate() is how other code in this
        // class triggers a resize.
        resizeGadgetComponents();
    }

    /**
     * Is the palette allowed?
     * 
     * @param allowPalette
     *            TRUE if it allowed.
     */
    public void setAllowPalette(boolean allowPalette)
    {
        _bAllowPalette = allowPalette;
    }

    /**
     * Check if the palette is allowed?
     * 
     * @return TRUE if it is allowed.
     */
    public boolean getAllowPalette()
    {
        return (_bAllowPalette);
    }

    /**
     * Set the total column count number. Values below 1 are ignored.
     * 
     * @param columnCount
     *            The columns count.
     */
    public void setColumnCount(int columnCount)
    {
        // Values of 0 or below are ignored, so the count is always at least 1, which the column
        // arithmetic divides by.
        if (columnCount > 0)
        {
            _nColumnCount = columnCount;
        }
    }

    /**
     * Get the total column count.
     * 
     * @return The number of columns.
     */
    public int getColumnCount()
    {
        return (_nColumnCount);
    }

    /**
     * Get the number of rows to display before we scroll. All Dashboard items are the same
     * height. Use "-1" (default) to compute using the number of gadgets to be displayed.
     * 
     * @return The gadget count before scrolling will be activated.
     */
    public int getGadgetCountBeforeScroll()
    {
        return (_nGadgetCountBeforeScroll);
    }

    /**
     * Number of rows displayed before scrolling
     * 
     * @param gadgetCountBeforeScroll
     *            The row count, or -1 to compute it.
     */
    public void setGadgetCountBeforeScroll(int gadgetCountBeforeScroll)
    {

        // -1 means the row count is computed in resizeGadgetComponents. Any other value is used
        // directly as the number of rows.
        _nGadgetCountBeforeScroll = gadgetCountBeforeScroll;

    }

    /**
     * Get the minimum suggested height of each gadget.
     * 
     * @return The minimum gadget height.
     */
    public int getMinGadgetHeight()
    {
        return (_nMinGadgetHeight);
    }

    /**
     * Set the minimum height
     * 
     * @param minGadgetHeight
     *            The new minimum gadget height.
     */
    public void setMinGadgetHeight(int minGadgetHeight)
    {
        if (minGadgetHeight > 0)
        {
            _nMinGadgetHeight = minGadgetHeight;
        }
    }

    /**
     * Get the minimum width in pixels of a gadget.
     * 
     * @return The minimum gadget width.
     */
    public int getMinGadgetWidth()
    {
        return (_nMinGadgetWidth);
    }

    /**
     * Set the mimimum width of the gadget
     * 
     * @param minGadgetWidth
     *            The minimum width in pixels of a gadget.
     */
    public void setMinGadgetWidth(int minGadgetWidth)
    {
        if (minGadgetWidth > 0)
        {
            _nMinGadgetWidth = minGadgetWidth;
        }
    }

    /**
     * Get the key used to persist settings for this dashboard.
     * 
     * @see IFxPersistable#getPersistenceKey()
     */
    @Override
    public String getPersistenceKey()
    {
        return (_strPersistanceKey);
    }

    /**
     * Sets the persistance key for this dashboard.
     * 
     * @param persistanceKey
     *            The new key.
     */
    public void setPersistanceKey(String persistanceKey)
    {
        _strPersistanceKey = persistanceKey;
    }

    /**
     * Reset the dashboard. This basically clears all persistant data and removes and reinitilazes the dashboard to default
     * settings.
     */
    @Override
    public void reset()
    {
        IFxSectionPersistenceService server = null;
        // The key is kept here and cleared before unInitialize(), so its persist step writes
        // nothing back over the entry erased below. The key is restored afterwards, so
        // initialize() looks up the now-cleared entry, falls back to the default layout, and later
        // persists still work.
        String strKey = getPersistenceKey();
        server = (IFxSectionPersistenceService) FxServiceFactory
                .getService("SectionPersistenceService");

        // blast the object stored in the persistence service
        if (null != getPersistenceKey())
        {
            // The service is fetched even when there is no key, but it is only written to when a
            // key exists.
            server.setProfileObject(getPersistenceKey(), null);
        }
        // clear our persistance key
        setPersistanceKey(null);

        // reset and reinitialize
        unInitialize();

        // resetOriginal key
        setPersistanceKey(strKey);

        // initialize again
        initialize();

        // updated derived componets
        invalidate();
    }

    /**
     * Set the settings for the dashboard. This is used by the persistance service.
     * 
     * @param settings
     *            Object instance that contains values for the panel to set.
     * @return true if this object was completely set form the settings. false if this object was
     *         not set from the settings and defaults should be used.
     */
    @Override
    public boolean setSettings(Serializable settings)
    {
        boolean bApplied = false;
        // Anything that is not an FxDashBoardSettings, including null, returns false, so the
        // default layout is used.
        if (null != settings && settings instanceof FxDashBoardSettings)
        {
            // get the settings and apply them
            bApplied = ((FxDashBoardSettings) settings).applySettings(this);
        }
        return (bApplied);
    }

    /**
     * Are the settings reflected in this panel or another panel?
     * 
     * @see IFxPersistable#getIsSelfPersistance()
     * @return TRUE if these are self presisted settings.
     */
    @Override
    public boolean getIsSelfPersistance()
    {
        return (true);
    }

    /**
     * Get the settings for the dashboard. This is used by the persistance service.
     * 
     * @see IFxPersistable#getSettings()
     * @return The settings object.
     */
    @Override
    public FxDashBoardSettings getSettings()
    {
        // Returns a settings object that contains the palette state and the gadget columns
        return (new FxDashBoardSettings(this));
    }

    /**
     * Write out the dashboard settings using the persistent server.
     * 
     */
    private void persistDashboardSettings()
    {
        // get the server we use for persistance
        if (null != getPersistenceKey())
        {
            IFxSectionPersistenceService persistanceService = (IFxSectionPersistenceService) FxServiceFactory
                    .getService("SectionPersistenceService");
            // The object written is a new snapshot of the current palette state and columns.
            persistanceService.setProfileObject(getPersistenceKey(), getSettings());
        }
    }

    /**
     * How many rows are used at least when computing the gadget height.
     * 
     * @return the Mimimum no# of rows to show.
     */
    public int getMinRowCount()
    {
        return (_nMinRowCount);
    }

    /**
     * Set the minimum row counts Can only be 1 or greater.
     * 
     * @param minRowCount
     *            The minimum number of row to display.
     */
    public void setMinRowCount(int minRowCount)
    {
        // Values of 0 or below are ignored, so the minimum row count is at least 1.
        if (minRowCount > 0)
        {
            _nMinRowCount = minRowCount;
        }
    }

    private void setAddContentLinkExpanded()
    {

        // Set the Add Content link text
        if (null != _addContentLink)
        {
            FxResourceDisplayBuilder builder = new FxResourceDisplayBuilder(
                    "ADD_CONTENT_EXPANDED", _resources, -1);            

            _addContentLink.setLinkText(builder.getLocalizedText());
            _addContentLink.setIcon(builder.getIcon());
        }
    }

    private void setAddContentLinkCollapsed()
    {

        // Set the Add Content link text
        if (null != _addContentLink)
        {
            FxResourceDisplayBuilder builder = new FxResourceDisplayBuilder(
                    "ADD_CONTENT_COLLAPSED", _resources, -1);
            _addContentLink.setLinkText(builder.getLocalizedText());
            _addContentLink.setIcon(builder.getIcon());
        }
    }
    
    /**
     * Whether the Dashboard's Add Content link is drawn.
     * The default is not to draw.
     * @return TRUE if the link is drawn.
     */
    public boolean getIsDisplayAddContentLink()
    {
        return _bDisplayAddContentLink;
    }
    
    /**
     * Set whether the Dashboard's Add Content link is drawn.
     * The default is not to draw.
     * @param bDisplay
     *            TRUE to draw the link.
     */
    public void setDisplayAddContentLink(boolean bDisplay)
    {
        _bDisplayAddContentLink = bDisplay;
    }

    // ---------------------------------------------------------------------
    // 
    // S U P P O R T I N G C L A S S E S
    // 
    // ---------------------------------------------------------------------

    /**
     * The gadget settings object that is persisted for a Dashboard
     */
    protected static class FxDashBoardSettings implements Serializable 
    {

        /**
         * Stored profile objects are read back with this class. Changing its fields or this value
         * affects whether earlier saved settings can still be read.
         */
        private static final long serialVersionUID = -7833823225896483840L;

        // Whether the palette was visible
        private boolean _bPaletteVisible = false;
        
        // The settings of each column of the dashboard
        private List<FxGadgetContainerSettings> _containerSettings = new ArrayList<FxGadgetContainerSettings>();
                
        /**
         * Create the persistance settings using the current frame.
         * 
         * @param dashBoard
         *            The dashboard we want to save.
         */
        public FxDashBoardSettings(FxDashboardFrame dashBoard)
        {
            // save the state of the acitve containers            
            _bPaletteVisible = dashBoard.getDashboardHolder().isPaletteVisible();
            
            // The column number stored for each container is its position among the
            // GadgetContainer siblings that getGadgetContainers() returns.
            List<GadgetContainer>   containerList = dashBoard.getGadgetContainers();
            // store the settings of each container along with its column
            for (int nContainerCount = 0; nContainerCount < containerList.size(); nContainerCount++)
            {
                GadgetContainer container = containerList.get(nContainerCount);
                _containerSettings.add(new FxGadgetContainerSettings(container,nContainerCount));
            }
        }

        /**
         * Is the palette currently visible?
         * 
         * @return TRUE if it is visible.
         */
        public boolean getIsPaletteVisible()
        {
            return _bPaletteVisible;
        }

        /**
         * Get the container settings for this dashboard.
         * 
         * @return The list of settings.
         */
        public List<FxGadgetContainerSettings> getContainers()
        {
            return (_containerSettings);
        }
        
        /**
         * update the given setting from the current values in the given dashboard.
         * 
         * @param dashBoard
         *            The new dashboard.
         */
        public void updateSettings(FxDashboardFrame dashBoard)
        {
            _bPaletteVisible = dashBoard.getDashboardHolder().isPaletteVisible();
            // Only the columns captured when this object was built are updated. Columns added
            // since then are not recorded.
            for(int nContainerCount = 0; nContainerCount < _containerSettings.size();nContainerCount++)
            {
                FxGadgetContainerSettings container = _containerSettings.get(nContainerCount);
                container.updateSettings(dashBoard);
            }
        }
        
        /**
         * Set the persitance of the given dashboard with the given settings.
         * 
         * @param dashBoard
         *            The dashboard to set.
         * @return true if the settings are applied. False to indicate defaults should be used.
         */
        public boolean applySettings(FxDashboardFrame dashBoard)
        {
            if(null != dashBoard)
            {
                // only back feed the "known" gadget values
                List<FxGadgetContainerSettings> containerList = getContainers();
                if(null != containerList)
            {
                    FxGadgetContainerSettings gadgetSettings = null;              
                    for(int nContainerCount =0; nContainerCount < containerList.size();nContainerCount++)
                    {
                        gadgetSettings = containerList.get(nContainerCount);
                        gadgetSettings.applySettings(dashBoard);
                    }
                }
            }
            // The result is true even when dashBoard is null or no containers are stored.
            return(true);
        }
    }
    /**
     * Helper class for storing values about a component in an dashboards container.
     */
    protected static class FxGadgetComponentSettings
            implements Serializable, IFxOrderable
    {

        /**
         * Instances are serialized inside FxDashBoardSettings. Every value kept in the settings
         * map must itself be Serializable.
         */
        private static final long serialVersionUID = 9637557245370553L;

        // Key of the gadget contained
        private String _strKey = null;

        // Order of this gadget in the contianer
        private int _nOrder = 0;

        // The map of saved settings for this gadget.
        private Map<String, Serializable> _settings = null;

        /**
         * @param component
         *            Copy the key and settings from the given component
         * @param nOrder
         *            The order of this component in a list.
         */
        public FxGadgetComponentSettings(IFxGadgetComponent component, int nOrder)
        {
            _strKey = component.getGadget().getKey();
            _nOrder = nOrder;
            // get any gadget specific  saved settings we need.
            _settings = component.getSettings();
        }

        /**
         * Update this object values with the values from the given gadget.
         * 
         * @param component
         *            The component the has the values we want.
         */
        public void updateSettings(IFxGadgetComponent component)
        {
            // update the known gadget values we want
            _settings = component.getSettings();
        }

        /**
         * Get the key for the gadget these setting apply to.
         * 
         * @return The key
         */
        public String getGadgetKey()
        {
            return (_strKey);
        }

        /**
         * Get the order of this gadget compared to other gadgets in the container.
         * 
         * @see IFxOrderable#getSortOrder()
         */
        @Override
        public int getSortOrder()
        {
            return (_nOrder);
        }

        /**
         * Get the map of saves settings for this gadget.
         * 
         * @return The map of saved settings.
         */
        public Map<String, Serializable> getSettingsMap()
        {
            return (_settings);
        }
    }

    /**
     * Helper class for storing values about an dashboard containers.
     */
    protected static class FxGadgetContainerSettings implements Serializable
    {

        /**
         * Serialized as part of FxDashBoardSettings, so the same rule applies as for its
         * serialVersionUID.
         */
        private static final long serialVersionUID = 689664479766240185L;

        // The order list of gadgets in this container
        private List<FxGadgetComponentSettings> _gadgetSettings = new ArrayList<FxGadgetComponentSettings>();

        // The column of this container.
        private int _nColumn = 0;

        /**
         * Convinence Constuctor.
         * 
         * @param container
         *            The container we need to save the values of.
         * @param nColumnNumber
         *            The column of the container.
         */
        public FxGadgetContainerSettings(GadgetContainer container, int nColumnNumber)
        {
            _nColumn = nColumnNumber;
            // go through the componet and store the know gadgets
            int nActualComponentCount = 0;
            for (int nComponentCount = 0; nComponentCount < container.getComponentCount(); nComponentCount++)
            {
                Component component = container.getComponent(nComponentCount);
                if (component instanceof IFxGadgetComponent)
                {
                    // The order counter advances only for gadget components. Orders are therefore
                    // contiguous from 0 even when the container holds other children.
                    _gadgetSettings
                            .add(new FxGadgetComponentSettings(
                                    (IFxGadgetComponent) component,nActualComponentCount++));
                }
            }
        }

        /**
         * Get the column number. Starts at 0 will the 1st column.
         * 
         * @return The column number
         */
        public int getColumn()
        {
            return (_nColumn);
        }

        /**
         * Get the list of settings for the gadgets in this container.
         * 
         * @return The list of settings.
         */
        public List<FxGadgetComponentSettings> getGadgetComponentSettings()
        {
            return (_gadgetSettings);
        }

        /**
         * Get the settings object that corresponds to the given component.
         * 
         * @param dashBoard
         *            The dashboard we are working with.
         * @param componentCount
         *            The index to start searching from
         * @param component
         *            The component we are trying to locate the settings for.
         * @return The last matching gadget settings object for this componet or null.
         */
        private FxGadgetComponentSettings getGadgetSetting(FxDashboardFrame dashBoard, int componentCount, IFxGadgetComponent component)
        {
            FxGadgetComponentSettings setting = null;         
                // loop over our subsection
            for (int nSettingCount = componentCount; nSettingCount < _gadgetSettings.size(); nSettingCount++)
                {
                    // remember the setting if the key matches
                FxGadgetComponentSettings existingSetting = _gadgetSettings
                        .get(nSettingCount);
                    // All settings from componentCount to the end are scanned, and the last key
                    // match wins. For example, saved keys [a, b, a] searched from 0 for a return
                    // the entry at index 2.
                    if (existingSetting.getGadgetKey().equals(component.getGadget().getKey()))
                    {
                    setting = existingSetting;
                    }
                }            
            return (setting);
        }

        /**
         * update the given setting from the current values of the gadgets in the given container
         * 
         * @param dashBoard
         *            The new dashboard.
         */
        public void updateSettings(FxDashboardFrame dashBoard)
        {
            int nComponentCount = 0;
            // This is null when the column no longer exists. That column's saved settings are then
            // left unchanged.
            List<IFxGadgetComponent> gadgetList = dashBoard.getGadgets(getColumn());
            if(null != gadgetList)
            {
                for (int nGadgetSettingsCount = 0; nGadgetSettingsCount < gadgetList.size(); nGadgetSettingsCount++)
                {
                    IFxGadgetComponent component = gadgetList.get(nGadgetSettingsCount);
                    // The search start advances by one for each live gadget. For example, live
                    // order [b, a] against saved [a, b]: b is found at index 1, then a is searched
                    // for from index 1 and not found, so its settings are left as saved.
                    FxGadgetComponentSettings currentSettings = getGadgetSetting(dashBoard,nComponentCount,component);
                    if(null != currentSettings)
            {
                        currentSettings.updateSettings(component);
            }
                    nComponentCount++;
                    // NOTE nComponentCount is not reset to allowing for gadgets to move (not UP in this
                    // list,DOWN only)
                }
            }
        }
        
        /**
         * This sorts and applies the current list of saved settings in this container object.
         * 
         * @param dashBoard
         *            The dashboard to set.
         */
        public void applySettings(FxDashboardFrame dashBoard)
        {
            // get the order list of gadget settings
            Collections.sort(getGadgetComponentSettings(), new IFxOrderable.FxOrderableComparator());
            // go through the setting and apply each one
            FxGadgetComponentSettings gadgetSettings = null;
            // The stored list was sorted in place just above, so this object keeps the sorted
            // order from now on.
            List<FxGadgetComponentSettings> gadgetSettingsList = getGadgetComponentSettings();
            int nActualIntersertCount = 0;
            for (int nGadgetSettingsCount = 0; nGadgetSettingsCount < gadgetSettingsList.size(); nGadgetSettingsCount++)
            {
                gadgetSettings = gadgetSettingsList.get(nGadgetSettingsCount);
                // see if the saved gadget is still known to the gadget manager
                Gadget gadget = dashBoard._gadgetManager.getGadget(gadgetSettings.getGadgetKey());
                // make sure the gadget exists first
                if (null != gadget)
                {
                    // Rows are numbered only for gadgets the manager still knows. Keys that are no
                    // longer registered leave no gap. For example, saved orders x:0, gone:1, y:2
                    // place x at row 0 and y at row 1.
                    dashBoard._gadgetManager.showGadget(gadget, getColumn(), nActualIntersertCount++, gadgetSettings.getSettingsMap());
                }
            }
        }
    }

    /**
     * Handles gadget events.
     */
    private class FxGadgetListener implements GadgetListener
    {

        /*
         * (non-Javadoc)
         * @see com.jidesoft.dashboard.GadgetListener#eventHappened(com.jidesoft.dashboard.GadgetEvent)
         */
        @Override
        public void eventHappened(GadgetEvent event)
        {
            switch (event.getID())
            {
                // For these two event ids, the component's saved settings are cleared so the
                // gadget starts from its initial state.
                case GadgetEvent.GADGET_COMPONENT_CREATED:
                case GadgetEvent.GADGET_COMPONENT_DISPOSED:
                {
                    // clear the settings so the gadget starts again
                    event.getGadgetComponent().setSettings(null);
                    break;
                }
                // 13201 is also the id that FxGadgetManager.showGadget fires after every insert,
                // so each insert comes through here and re-sizes the gadgets.
                case GadgetEvent.GADGET_COMPONENT_SHOWN:
                case GadgetEvent.GADGET_COMPONENT_HIDDEN:
                {
                    // this is used for the re-sizing of components on a drag and drop
                    resizeGadgetComponents();
                    break;
                }
                default:
                    break;
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Gadget Manager
    // ---------------------------------------------------------------------------------------

    /**
     * Gadget manager that can show a gadget at a given column and row.
     */
    protected class FxGadgetManager extends GadgetManager
    {

        /**
         * Show a gadget
         * 
         * @param gadget
         *            The gadget to show
         * @param nColumn
         *            The column.
         */
        public void showGadget(Gadget gadget, int nColumn)
        {
            showGadget(gadget, nColumn, 0);
        }

        /**
         * Show a gadget
         * 
         * @param gadget
         *            The gadget to show
         * @param nColumn
         *            The column.
         * @param nRow
         *            The row position in the collumn
         */
        public void showGadget(Gadget gadget, int nColumn, int nRow)
        {
            showGadget(gadget, nColumn, nRow, null);
        }

        /**
         * Show a gadget
         * 
         * @param gadget
         *            The gadget to show
         * @param nColumn
         *            The column.
         * @param nRow
         *            The row position in the collumn
         * @param settings
         *            The saved settings for the gadget.
         */
        public void showGadget(Gadget gadget, int nColumn, int nRow, Map<String, Serializable> settings)
        {
            // create the component container
            GadgetComponent gadgetComponent = this.createGadgetComponent(gadget);
            if (null != gadgetComponent)
            {
                // Settings are attached before the component is added, so the gadget starts with
                // them. null gives a fresh gadget.
                gadgetComponent.setSettings(settings);
                // get the accive dashboard
                Dashboard dashboard = this.getDashboard(this.getActiveDashboardKey());
                if (null != dashboard && dashboard.getComponentCount() > 0)
                {

                    // the first gadget container will do...
                    Component component = JideSwingUtilities.getFirstChildOf(
                            GadgetContainer.class, dashboard.getComponent(0));
                    // pick the container of the requested column
                    if (nColumn > 0)
                    {
                        // nColumn indexes all children of the first GadgetContainer's parent, not
                        // only GadgetContainers. If that child is not a GadgetContainer, nothing
                        // is added. Column 0 is taken to be the first GadgetContainer found.
                        component = component.getParent().getComponent(nColumn);
                    }
                    if (component instanceof GadgetContainer)
                    {
                        GadgetContainer container = (GadgetContainer) component;
                        // nRow is the insertion index within the column. Container.add rejects an
                        // index greater than the current child count. The default layout always
                        // passes 0, and saved settings pass consecutive rows starting at 0.
                        container.add((Component) gadgetComponent, nRow);
                        ((Component) gadgetComponent).setVisible(true);

                        // we need to fire this event so the code about to resize the gadgets
                        // can be hit...
                        fireGadgetEvent(new GadgetEvent(gadgetComponent.getGadget(),
                                GadgetEvent.GADGET_COMPONENT_SHOWN, gadgetComponent));
                    }
                }
            }
        }

        /*
         * (non-Javadoc)
         * @see
         * com.jidesoft.dashboard.GadgetManager#hideGadget(com.jidesoft.dashboard.GadgetComponent)
         */
        @Override
        public void hideGadget(GadgetComponent gadgetComponent)
        {
            super.hideGadget(gadgetComponent);
        }
    }

    /**
     * Create a palette that has the specific reset button
     */
    private class FxGadgetPalette extends GadgetPalette
    {
        /**
         * Constructor.
         * 
         * @param gadgetManager
         *            The gadget manager.
         * @param installer
         *            The gadget installer.
         */
        public FxGadgetPalette(GadgetManager gadgetManager, GadgetPaletteInstaller installer)
        {
            super(gadgetManager, installer);
        }

        /*
         * (non-Javadoc)
         * @see
         * com.jidesoft.dashboard.GadgetPalette#paintComponent(java.awt.Graphics)
         */
        @Override
        protected void paintComponent(Graphics g)
        {
            // Drawing is done on a copy that is disposed below, so the caller's Graphics keeps its
            // state.
            Graphics2D g2d = (Graphics2D) g.create();

            UIDefaults defaults = UIManager.getDefaults();
            // The panel where the palette buttons sit.
            {
                // clear the background and paint the palette color inside the border
                g2d.setPaint(new Color(0, 0, 0, 0));
                g2d.fillRect(0, 0, getWidth(), getHeight());
                g2d.setColor(defaults.getColor("Dashboard.Palette.Color"));
                // The palette color is inset by the same constants used for the empty border in
                // createGadgetPalette. For example, a 400 pixel wide palette is filled from x 5,
                // 390 pixels wide. Top and bottom insets are 0.
                g2d.fillRect(0 + FxSingleDashboardHolder.PALETTE_BORDER_LEFT,
                        0 + FxSingleDashboardHolder.PALETTE_BORDER_TOP, getWidth()
                                - FxSingleDashboardHolder.PALETTE_BORDER_LEFT
                                - FxSingleDashboardHolder.PALETTE_BORDER_RIGHT,
                        getHeight() - FxSingleDashboardHolder.PALETTE_BORDER_TOP
                                - FxSingleDashboardHolder.PALETTE_BORDER_BOTTOM);
            }
            g2d.dispose();
        }

        /*
         * (non-Javadoc)
         * @see
         * com.jidesoft.dashboard.GadgetPalette#createDescriptionPanel(java
         * .awt.Component)
         */
        @Override
        protected JPanel createDescriptionPanel(Component context)
        {
            JPanel panel = super.createDescriptionPanel(context);

            FxResourceBundle rB = FxResourceBundle
                    .getBundle("com.emc.guitoolkit.dashboard.resources.dashboard");

            // add a reset button so users can go to the original dashboard.
            JideButton resetButton = new JideButton(new AbstractAction(rB.getString("RESET"))
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    // Resetting discards the stored layout and rebuilds the frame with the default
                    // layout.
                    FxDashboardFrame.this.reset();
                }

            });
            resetButton.setName("GadgetPalette.reset");
            // Index 2 requires the panel built by the superclass to have at least 2 children. The
            // spacer at index 3 then sits between reset and the following button.
            panel.add(resetButton, 2);
            // add some "spacer" space between the reset and DONE button
            Dimension buttonSpacing = new Dimension(20, 0);
            panel.add(new Box.Filler(buttonSpacing, buttonSpacing, buttonSpacing), 3);
            // hide the original description
            for (int nComponentCount = 0; nComponentCount < panel.getComponentCount(); nComponentCount++)
            {
                if (panel.getComponent(nComponentCount).getName() != null)
                {
                    // Child components are found by name. Renaming them in the superclass would
                    // leave these steps without effect.
                    if (panel.getComponent(nComponentCount).getName().equalsIgnoreCase(
                            "GadgetPalette.description"))
                    {
                        panel.getComponent(nComponentCount).setVisible(false);
                    }
                }
            }

            UIDefaults defaults = UIManager.getDefaults();
            // add a new painted border
            panel.setBorder(BorderFactory.createCompoundBorder(
                    new PartialLineBorder(defaults.getColor("Dashboard.Palette.Border.Color"),
                            1, 1), BorderFactory.createEmptyBorder(2, 5, 2, 5)));
            // update our button localizations
            for (int nComponentCount = 0; nComponentCount < panel.getComponentCount(); nComponentCount++)
            {
                if (null != panel.getComponent(nComponentCount).getName())
                {
                    // Set the DONE button
                    if (panel.getComponent(nComponentCount).getName().equalsIgnoreCase(
                            "GadgetPalette.done"))
                    {
                        JideButton button = (JideButton) panel.getComponent(nComponentCount);
                        button.setText(rB.getString("DONE"));
                        // This is added beside the existing DONE behavior, so after DONE only
                        // gadgets with a display effect stay visible.
                        button.addActionListener(new AbstractAction()
                        {
                            @Override
                            public void actionPerformed(ActionEvent e)
                            {
                                setGadgetVisibility(false);
                            }
                        });
                    }
                    // change the ADD Button
                    if (panel.getComponent(nComponentCount).getName().equalsIgnoreCase(
                            "GadgetPalette.add"))
                    {
                        ((JideButton) panel.getComponent(nComponentCount))
                                .setText(rB.getString("ADD"));
                    }
                }
                // Every JLabel in the panel receives the drag-and-drop text, whether or not it has
                // a name.
                if (panel.getComponent(nComponentCount) instanceof JLabel)
                {
                    ((JLabel) panel.getComponent(nComponentCount)).setText(rB
                            .getString("DRAG_DROP_GADGET"));
                }
            }
            return panel;
        }

        /*
         * (non-Javadoc)
         * @see
         * com.jidesoft.dashboard.GadgetPalette#createButton(com.jidesoft.dashboard
         * .Gadget)
         */
        @Override
        protected AbstractButton createButton(Gadget gadget)
        {
            return new FxGadgetPaletteButton(this, gadget);
        }
    }

    private class FxGadgetPaletteButton extends GadgetPaletteButton
    {
        public FxGadgetPaletteButton(GadgetPalette palette, Gadget gadget)
        {
            super(palette, gadget);
            this.setVerticalTextPosition(SwingConstants.TOP);

            // The name carries the gadget key, so a palette button can be found by its key.
            setName("FxGdt_" + gadget.getKey());
        }
    }

    private class FxSingleDashboardHolder extends SingleDashboardHolder
    {

        /**
         * These four values size the palette's empty border and the painted fill together. They
         * must stay in step.
         */
        static final int PALETTE_BORDER_TOP = 0;

        static final int PALETTE_BORDER_BOTTOM = 0;

        static final int PALETTE_BORDER_LEFT = 5;

        static final int PALETTE_BORDER_RIGHT = 5;

        public FxSingleDashboardHolder(GadgetManager gadgetManager)
        {
            super(gadgetManager);

        }

        /*
         * (non-Javadoc)
         * @see
         * com.jidesoft.dashboard.SingleDashboardHolder#createGadgetPalette()
         */
        @Override
        protected GadgetPalette createGadgetPalette()
        {
            UIDefaults defaults = UIManager.getDefaults();

            // This uses the frame's _gadgetManager field, which _setUPDashboard assigns before
            // creating this holder.
            FxGadgetPalette palette = new FxGadgetPalette(_gadgetManager, this);
            // add a border so we can see the edges of the palette
            palette.setBorder(BorderFactory.createCompoundBorder(BorderFactory
                    .createEmptyBorder(FxSingleDashboardHolder.PALETTE_BORDER_TOP, FxSingleDashboardHolder.PALETTE_BORDER_LEFT, FxSingleDashboardHolder.PALETTE_BORDER_BOTTOM,
                            FxSingleDashboardHolder.PALETTE_BORDER_RIGHT), BorderFactory.createLineBorder(defaults
                    .getColor("Dashboard.Palette.Border.Color"))));
            palette.setOpaque(false);

            Component topComponent = palette.getComponent(0);
            // turn off the rollover scrolling of the palette's scroll pane
            if (null != topComponent)
            {
                if (topComponent instanceof SimpleScrollPane)
                {
                    SimpleScrollPane scrollPane = (SimpleScrollPane) topComponent;
                    // turn off all the scrolling stuff
                    scrollPane.setScrollOnRollover(false);
                }
            }
            return palette;
        }

        /*
         * (non-Javadoc)
         * @see com.jidesoft.dashboard.SingleDashboardHolder#showPalette (
         * java.awt.Component)
         */
        @Override
        public void showPalette(Component component)
        {
            super.showPalette(component);
            Container parent = getValidParent(component);

            // The link text and gadget listeners change only when a parent is found for the
            // palette.
            if (null != parent)
            {
                // move the gadget palette to the start of the dashboard
                for (int nComponentCount = 0; nComponentCount < parent.getComponentCount(); nComponentCount++)
                {
                    Component palettePart = parent.getComponent(nComponentCount);
                    if (palettePart instanceof FxGadgetPalette)
                    {
                        parent.remove(palettePart);
                        // make sure to turn off updating of the components while we move the palette
                        palettePart.setVisible(false);
                        // The palette is moved to PAGE_START, which assumes the parent uses
                        // BorderLayout. It is hidden during the move and shown again afterwards.
                        parent.add(palettePart, BorderLayout.PAGE_START);
                        palettePart.setVisible(true);

                    }
                }
                // Now reset the text after the open
                setAddContentLinkExpanded();
                GadgetComponent[] gadgets = getGadgetComponents();
                for (int nGadgetCount = 0; nGadgetCount < gadgets.length; nGadgetCount++)
                {
                    IFxGadgetComponent gadgetComponent = (IFxGadgetComponent) gadgets[nGadgetCount];
                    // add the trapping for the drag and drop
                    _gadgetManager.installListeners((Component) gadgetComponent);
                    gadgetComponent.showCloseButton();
                }
            }
        }

        /*
         * (non-Javadoc)
         * @see com.jidesoft.dashboard.SingleDashboardHolder#hidePalette ()
         */
        @Override
        public void hidePalette()
        {            
            super.hidePalette();
            // reset the add content link
            setAddContentLinkCollapsed();
            GadgetComponent[] gadgets = getGadgetComponents();
            for (int nGadgetCount = 0; nGadgetCount < gadgets.length; nGadgetCount++)
            {
                IFxGadgetComponent gadgetComponent = (IFxGadgetComponent) gadgets[nGadgetCount];
                // removing the trapping for the drag and drop
                _gadgetManager.uninstallListeners((Component) gadgetComponent);
                gadgetComponent.hideCloseButton();
            }
        }
    }
}
