/*
 * Shows the selected subsystem and the subsystems it has mirror connections with, as a small
 * diagram with lines, connection types and status icons. The constructor reads and orders the
 * configured links, and initialize builds the fixed panel tree. loadData and the Refresh title
 * button each run a background worker that builds a MirrorConnectionsModel for the selected
 * subsystem scope and fetches its connected-system list. The worker's done stores that list and
 * calls updateView, which fills the labels and the connected-system grid and marks the view
 * loaded. The main panel's paintComponent then measures the laid-out labels to place every line,
 * text and icon. Each loading-state change is passed on to the loaders registered with the view.
 */
package com.emc.navisphere.sections.replicas.mirrors.connection;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.IFxOrderable;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.FxView;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import org.w3c.dom.Node;

/**
 * Serves both as the view and as an IFxLoader: it keeps its own loading state and forwards each
 * change to the loaders registered with it.
 */
public class MirrorConnectionsView extends FxView implements IFxViewBlockActionListener, IFxLoader
{

    /**
     * Instance of the Handler class
     */
    MirrorConnectionsModel _handler = null;

    /**
     * Main panelet
     */
    MirrorConnectionsMainPanel _mainPanel = null;

    /**
     * Left panelet
     */
    FxPanel _leftPanel = null;


    /**
     * Text Label.
     */
    FxLabel _selectedSystxtLabel = null;

    /**
     * Icon Label.
     */
    FxLabel _selectedSysiconLabel = null;

    /**
     * Panel for connected systems
     */
    FxPanel _connectedSystemsPanel = null;

    /**
     * Panel for Links
     */
    FxPanel _southPanel = null;

    /**
     * Panel for Scrollpane
     */
    FxPanel _mainSystemPanel = null;
    FxPanel _systemPanel = null;

    /**
     * Link for View Mirror
     */
    FxLink _showMirrorsLink = null;

    /**
     * Link for Manage Mirror
     */
    FxLink _manageconnectionsLink = null;

    /**
     * Arraylist for holding system's info
     */
    ArrayList<MirrorConnectionsModel.SubsystemItemInfo> _connectedSystems = null;

    /**
     * Holds Array Icon.
     */
    Icon _arrayIcon = null;

    /**
     * ImageIcon Critical
     */
    ImageIcon _critical = null;

    /**
     * Scroll pane for DataPaths
     */
    FxScrollPane _jscrolldataPath = null;

    /**
     * Resource Manager for the view.
     */
    private JNfxResourceManager _rscMgr = null;

    /**
     * Resource Bundle.
     */
    FxResourceBundle _rscBundle = null;

    /**
     * Main Logger.
     */
    private IFxCoreLogger _logger = null;

    /**
     * Is page loaded.
     */
    private boolean _isLoaded = false;

    /**
     * holds links defined in xml
     */
    private List<FxLink> _links = new ArrayList<FxLink>();

    /**
     * Define color for connection line
     */
    private final Color _connectionColor = Color.BLUE;

    /**
     * Sorts the configured links by their order, because initialize takes the first sorted link as
     * the show-mirrors link and the second as the manage-connections link; with fewer than two
     * links initialize throws IndexOutOfBoundsException.
     */
    public MirrorConnectionsView(Node node) throws Exception
    {
        super(node);
        this._links = FxLink.getLinks(node);
        Collections.sort(this._links, new IFxOrderable.FxOrderableComparator());
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    }

    /**
     * List of loaders.
     */
    private ArrayList<IFxLoader> _loaderList = new ArrayList<IFxLoader>();

    /**
     * Current loading state of the Loader.
     */
    private IFxLoader.LOADING_STATE _currentLoadingState = IFxLoader.LOADING_STATE.NOT_APPLICABLE;

    /**
     * SwingWorker handler.
     */
    private MySwingWorker _initSwingWorker = null;

    @Override
    public void initialize()
    {
        _logger.entering();
        // Cleared so that getEndingBounds yields only (0,0) until updateView has filled the
        // connected-systems grid.
        _isLoaded = false;
        _mainPanel = new MirrorConnectionsMainPanel();
        _leftPanel = new FxPanel();
        _selectedSystxtLabel         = new FxLabel();
        _selectedSysiconLabel   = new FxLabel();
        _connectedSystemsPanel = new FxPanel();
        _systemPanel = new FxPanel();
        _mainSystemPanel = new FxPanel();
        _southPanel = new FxPanel();
        _showMirrorsLink  = _links.get(0);
        _showMirrorsLink.initialize();
        _manageconnectionsLink = _links.get(1);
        _manageconnectionsLink.initialize();
        _rscBundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.ReplicaSummary");
        _rscMgr = new JNfxResourceManager("ManageMirrorViewConnections");
        _jscrolldataPath = new FxScrollPane();
        super.initialize();
        setLayout(new BorderLayout());
        BorderLayout southLayout = new BorderLayout();
        BorderLayout containerLayout = new BorderLayout();
        BorderLayout labelLayout = new BorderLayout();
        _leftPanel.setLayout(leftPanelLayout);
        _arrayIcon = _rscBundle.getIconFromKey("REPLICAS_MIRROR_CONN_ARRAY_ICON");
        _connectedSystemsPanel.setLayout(connectedsystemLayout);
        _southPanel.setLayout(southLayout);
        _southPanel.add(_showMirrorsLink, BorderLayout.WEST);
        _southPanel.add(_manageconnectionsLink, BorderLayout.EAST);
        containerLayout.setVgap(5);
        _containerPanel.setLayout(containerLayout);
        _mainPanel.setLayout(new BorderLayout());
        _mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        // GridLayout reads its rows, columns and gaps at layout time, so setting them after the
        // layouts were installed above still applies.
        leftPanelLayout.setColumns(1);
        leftPanelLayout.setVgap(5);
        connectedsystemLayout.setColumns(1);
        connectedsystemLayout.setVgap(5);
        // Leaves the left panel with exactly one name-and-icon panel, which getStartingBounds
        // reads as child 0.
        _leftPanel.removeAll();
        _leftPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 8));
        FxPanel panel = new FxPanel();
        labelLayout.setVgap(5);
        panel.setLayout(labelLayout);
        // The name is added before the icon, so the text label is child 0 and the icon child 1,
        // the indexes getStartingBounds reads; the 5-pixel gap is the 5 that the line geometry
        // adds between name and icon.
        panel.add(_selectedSystxtLabel, BorderLayout.NORTH);
        panel.add(_selectedSysiconLabel, BorderLayout.SOUTH);
        _leftPanel.add(panel, null);
        _containerPanel.add(_leftPanel, BorderLayout.WEST);
        _containerPanel.add(_connectedSystemsPanel, BorderLayout.EAST);
        // Both the selected system and the connected systems sit inside the main panel, whose
        // paintComponent draws the connections between them.
        _mainPanel.add(_containerPanel,BorderLayout.NORTH);
        _jscrolldataPath.getViewport().setBackground(Color.WHITE);
        _systemPanel.add(_jscrolldataPath, BorderLayout.CENTER);
        _jscrolldataPath.getViewport().add(_mainPanel, null);
        // A preferred width of 0 leaves the width to the BorderLayout centre slot; the height is
        // the main panel's height at this moment.
        _jscrolldataPath.setPreferredSize(new Dimension(0,_mainPanel.getHeight()));
        _mainSystemPanel.setLayout(new BorderLayout());
        _mainSystemPanel.add(_jscrolldataPath, BorderLayout.CENTER);
        _mainSystemPanel.add(_southPanel, BorderLayout.SOUTH);
        add(_mainSystemPanel, BorderLayout.CENTER);
    }

    /**
     * Launch SwingWorker to load all the data that will be displayed in the view
     */
    protected Object loadData()
    {
        _logger.entering();
        _initSwingWorker = new MySwingWorker();
        // LOADING_SYNC_DATA is announced before the worker starts, so listeners see the start
        // before MySwingWorker.done can report SYNC_DATA_COMPLETE.
        notifyLoadingChanged(IFxLoader.LOADING_STATE.LOADING_SYNC_DATA, new Date());
        _logger.exiting();
        // Returns at once with null. The model and the list are built in MySwingWorker.doInBackground,
        // and the list is taken over and shown from its done.
        _initSwingWorker.execute();
        return null;
    }

    /**
     * Load data into View.
     *
     * @param object data to display.
     */
    protected void updateView(Object object)
    {
        _logger.entering();
        // The argument is not read. The name comes from the model the worker built, so _handler
        // must already be set; the name stays empty when there is no selected system or reading it
        // throws.
        String s = "";
        try {
            if (_handler.getSelectedSystem() != null)
                s = _handler.getSelectedSystem().Name();
        }
        catch(Exception e) {
             _logger.exception(e);
        }
        _selectedSystxtLabel.setText(s);
        _selectedSysiconLabel.setIcon(_arrayIcon);
        _addConnectedSystemstoView();
        _refreshViewPanel();
        // Set last, after the grid is rebuilt, because getEndingBounds measures grid cells only
        // once this flag is on.
        _isLoaded = true;
        _logger.exiting();
    }

    /**
     * To refresh view panel
     */
    private void _refreshViewPanel()
    {
        // Takes the main panel out of the viewport, detaches the container and puts both back, so
        // the scroll pane lays out the new rows; the preferred height is taken again from the main
        // panel.
        _jscrolldataPath.getViewport().removeAll();
        _mainPanel.removeAll();
        _containerPanel.revalidate();
        _mainPanel.add(_containerPanel,BorderLayout.NORTH);
        _jscrolldataPath.getViewport().add(_mainPanel, null);
        _jscrolldataPath.setPreferredSize(new Dimension(0,_mainPanel.getHeight()));

    }

    /**
     * Shared by the connected-systems panel and _addConnectedSystemstoView, which sets its row
     * count on each update; initialize gives it one column and a 5-pixel gap.
     */
    private GridLayout connectedsystemLayout = new GridLayout();

    /**
     * Gets the same row count as connectedsystemLayout, so the left panel is split into as many
     * rows and its single name-and-icon cell takes the height of one row at the top.
     */
    private GridLayout leftPanelLayout = new GridLayout();

    /**
     * Created with the view rather than in initialize, so the same container is moved back into
     * the main panel by each refresh.
     */
    private FxPanel _containerPanel = new FxPanel();
    /**
     * This method add details of Connected system with icon to _connectedSystemsPanel
     *
     */
    private void _addConnectedSystemstoView()
    {
        _connectedSystemsPanel.removeAll();
        if(_connectedSystems != null)
        {
            // Rows are capped at 4, and GridLayout then ignores the column count of 1 and adds
            // columns: 6 systems give 4 rows and 2 columns. An empty list sets 0 rows, which the
            // single column keeps valid.
            if(_connectedSystems.size()>4)
            {
                this.connectedsystemLayout.setRows(4);
                this.leftPanelLayout.setRows(4);
            }
            else
            {
                this.connectedsystemLayout.setRows(_connectedSystems.size());
                this.leftPanelLayout.setRows(_connectedSystems.size());
            }
            for(int i=0; i< _connectedSystems.size(); i++)
            {
                // Entry 0 is the shown name, and entries 2 and 3 form the icon tooltip;
                // paintComponent reads entries 1 and 2 of the same array as connection type and
                // status.
                String[] data = _connectedSystems.get(i).getData();
                FxPanel panel = new FxPanel();
                BorderLayout connectedSystemsLayout = new BorderLayout();
                connectedSystemsLayout.setVgap(1);
                panel.setLayout(connectedSystemsLayout);
                FxLabel _connectedSystxtLabel         = new FxLabel();
                FxLabel sysIconLabel   = new FxLabel();
                _connectedSystxtLabel.setText(data[0]);
                sysIconLabel.setIcon(_arrayIcon);
                sysIconLabel.setToolTipText(data[2]+" "+data[3]);
                _connectedSystxtLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
                // Name before icon, so getEndingBounds finds the text label at child 0 and the
                // icon at child 1.
                panel.add(_connectedSystxtLabel, BorderLayout.NORTH);
                panel.add(sysIconLabel, BorderLayout.CENTER);
                _connectedSystemsPanel.add(panel,null);
            }
        }
    }

    @Override
    public void unInitialize()
    {
        // The model exists only after a worker has run doInBackground.
        if(_handler != null)
        {
            _handler.unInitialize();
        }
        super.unInitialize();
    }

    /**
     * Method to draw a line between two points.
     * @param g2d instance of Graphics
     * @param startPoint Starting point.
     * @param endPoint Ending point.
     */
    private void drawHorizontalLine(Graphics2D g2d, Point startPoint, Point endPoint )
    {
        // Nothing is drawn when either point is missing.
        if((startPoint != null) && (endPoint != null))
        {
            Line2D.Double line = new Line2D.Double(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
            g2d.setColor(_connectionColor);
            g2d.draw(line);
        }
    }

    /**
     * Method to draw a line from vertical line.
     * @param g2d instance of Graphics
     * @param startPoint Starting point.
     * @param endPoint Ending point.
     */
    private void drawVerticalLine(Graphics2D g2d, Point startPoint, Point endPoint, int positionSequence )
    {
        // Draws from startPoint to a point on the bottom edge of the selected icon; endPoint is
        // not read. Each step ends 11 pixels further left (4 plus 7 per step): with a 32-pixel
        // icon, step 1 ends at bounds.x + 21 and step 2 at bounds.x + 10.
        Point targetPoint = new Point();
        Rectangle bounds = _leftPanel.getBounds();
        int screenX = 0, screenY = 0;
        if(_selectedSysiconLabel.getIcon() != null)
        {
            screenX = _selectedSysiconLabel.getIcon().getIconWidth() - positionSequence*4;
            screenY = _selectedSysiconLabel.getIcon().getIconHeight();
        }
        targetPoint.x = bounds.x + screenX - positionSequence*7;
        // Name height, the 5-pixel gap and the icon height together reach the icon's bottom edge;
        // without an icon, screenX and screenY stay 0.
        targetPoint.y = bounds.y + _selectedSystxtLabel.getHeight() + 5 + screenY;
        Line2D.Double line = new Line2D.Double(startPoint.x, startPoint.y, targetPoint.x, targetPoint.y);
        g2d.setColor(_connectionColor);
        g2d.draw(line);
    }

    /**
     * Method to draw Status Icons on the mid-point between two points
     * @param g2d instance of Graphics
     * @param status connection status
     * @param startPoint Starting point.
     * @param endPoint Ending point.
     */
    private void drawConnectionStatusIcons(Graphics2D g2d, String status,  Point startPoint, Point endPoint)
    {
        // Status is matched case-insensitively against localized strings: the two PARTIAL keys and
        // UNKNOWN_NONE choose the error icon, SPAONLY and SPBONLY the warning icon, and any other
        // status draws nothing.
        if((status.compareToIgnoreCase(_rscMgr.getString("MANAGE_RM_FC_UNKNOWN_PARTIAL")) == 0)|| (status.compareToIgnoreCase(_rscMgr.getString("MANAGE_RM_FC_PARTIAL")) == 0) )
        {
            ImageIcon statusIcon = _rscBundle.getIconFromKey("REPLICAS_MIRROR_CONN_ERROR_ICON");
            Point midPoint = new Point();
            // The icon's left edge sits midway between the points, and it is centred vertically on
            // the y of the fourth argument, which paintComponent fills with its start point. For
            // example, x 20 and 220, y 60 and a 16-pixel icon give (120, 52).
            midPoint.x = (endPoint.x + startPoint.x)/2;
            midPoint.y = endPoint.y ;
            g2d.drawImage(statusIcon.getImage(), midPoint.x , midPoint.y - statusIcon.getIconHeight()/2, this);
        }
        else if(status.compareToIgnoreCase(_rscMgr.getString("MANAGE_RM_FC_UNKNOWN_NONE")) == 0)
        {
            ImageIcon statusIcon = _rscBundle.getIconFromKey("REPLICAS_MIRROR_CONN_ERROR_ICON");
            Point midPoint = new Point();
            midPoint.x = (endPoint.x + startPoint.x)/2;
            midPoint.y = endPoint.y ;
            g2d.drawImage(statusIcon.getImage(), midPoint.x , midPoint.y - statusIcon.getIconHeight()/2, this);
        }
        else if((status.compareToIgnoreCase(_rscMgr.getString("MANAGE_RM_FC_SPAONLY")) == 0
                || (status.compareToIgnoreCase(_rscMgr.getString("MANAGE_RM_FC_SPBONLY"))) == 0 ))
        {
            ImageIcon statusIcon = _rscBundle.getIconFromKey("REPLICAS_MIRROR_CONN_WARN_ICON");
            Point midPoint = new Point();
            midPoint.x = (endPoint.x + startPoint.x)/2;
            midPoint.y = endPoint.y ;
            g2d.drawImage(statusIcon.getImage(), midPoint.x , midPoint.y - statusIcon.getIconHeight()/2, this);
        }
    }

    /**
     * Method to Display connection type between two points
     * @param g2d instance of Graphics
     * @param connectionType connection Type
     * @param startPoint Starting point.
     * @param endPoint Ending point.
     */
    private void drawConnectionTypeString(Graphics2D g2d, String connectionType, Point startPoint, Point endPoint)
    {
        // The type text starts at the horizontal midpoint, 15 pixels below startPoint, under the
        // line.
        g2d.setColor(Color.BLACK);
        g2d.drawString(connectionType, (endPoint.x + startPoint.x)/2 , startPoint.y + 15);
    }

    /**
     * Method to get Starting point of a line
     *
     * @param positionSequence Position of the serial number in the vector list
     * @param endPoint Ending point.
     */
    private Point getStartingBounds(int positionSequence, Point endPoint)
    {
        // Returns null when the left panel's inner panel holds no labels; paintComponent then
        // skips that connection.
        Point startingPoint = null;
        FxPanel innerPanel = (FxPanel) (_leftPanel.getComponent(0));
        Rectangle bounds = _leftPanel.getBounds();
        if((innerPanel != null) && (innerPanel.getComponentCount() > 0))
        {
            FxLabel txtLabel = (FxLabel ) innerPanel.getComponent(0);
            FxLabel iconLabel = (FxLabel ) innerPanel.getComponent(1);
            int height = 0, width =0;
            startingPoint = new Point();
            int x, y;
            if(iconLabel.getIcon() != null)
            {
                width = iconLabel.getIcon().getIconWidth();
                height = iconLabel.getIcon().getIconHeight();
            }
           int startX = bounds.x;
           int startY = bounds.y;
           switch(positionSequence)
           {
               // Position 1 starts at the right edge of the selected icon at its vertical middle.
               // Later positions start 7 pixels further left per step, on the end point's row, so
               // the segment to the end point is horizontal. For example, icon width 32 and
               // position 3 give x = bounds.x + 18.
               case 1:
                   x= bounds.x + width;
                   y= bounds.y + txtLabel.getHeight() + 5  + height/2;
                   break;
               default:
                   x= bounds.x + width - (positionSequence - 1) * 7;
                   y= endPoint.y ;
           }
           startingPoint.x = x;
           startingPoint.y = y;
        }
        return startingPoint;
    }

    /**
     * Method to get Ending point of a line
     *
     * @param positionSequence Position of the serial number in the vector list
     */
    private Point getEndingBounds(int positionSequence)
            throws IllegalArgumentException
    {
        int x, y;
        Point endPoint = new Point();
        // Positions are 1-based. Before updateView has run, or when the list is empty or the icon
        // is missing, the plain new Point (0,0) is returned.
        if(_isLoaded)
        {
            //if the array has connection systems and the position is out of range.
            if( (_connectedSystems != null) &&
                    (_connectedSystems.size() > 0) && (positionSequence == 0
                    || _connectedSystemsPanel.getComponentCount() < positionSequence))
                    throw new IllegalArgumentException();
            if((_connectedSystems != null) && (_connectedSystems.size() > 0) && (positionSequence > 0))
            {
                Rectangle bounds = _connectedSystemsPanel.getBounds();
                FxPanel innerPanel = (FxPanel) (_connectedSystemsPanel.getComponent(positionSequence - 1));
                if(innerPanel != null)
                {
                    FxLabel iconLabel = ((FxLabel ) innerPanel.getComponent(1));
                    endPoint = new Point();
                    if(iconLabel.getIcon() != null)
                    {
                        int height = iconLabel.getIcon().getIconHeight();
                        // x is the left edge of the system's grid cell, so the line ends at that
                        // cell's border.
                        x = bounds.x + innerPanel.getX();
                        GridLayout gridLayout = (GridLayout) _connectedSystemsPanel.getLayout();
                        FxLabel txtLabel = (FxLabel) innerPanel.getComponent(0);
                        // Offset of the system's grid cell plus the middle of its icon. With n=3 in one column, rows 40 px high,
                        // gap 5, name 16 and icon 32: bounds.y + 80 + 10 + 16+5+16 = bounds.y+127.
                        y = bounds.y + innerPanel.getY() + (txtLabel.getHeight() + 5 + height/2 );
                        endPoint.x = x;
                        endPoint.y = y;
                    }
                }
            }
        }
        return endPoint;
    }

    /**
     * Paints the connection diagram from the current positions of the labels in the left and
     * connected-systems panels, so it follows the latest layout.
     */
    private class MirrorConnectionsMainPanel extends FxPanel
    {
        @Override
        public void paintComponent (Graphics graphics )
        {
            super.paintComponent(graphics);
            Graphics2D g2d = (Graphics2D ) graphics;
            // Smooths the slanted connectors.
            g2d.setRenderingHint(
                    RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            if((_connectedSystems != null) && (_connectedSystems.size() > 0))
            {
                for(int i=0; i<_connectedSystems.size();i++)
                {
                    String[] data = _connectedSystems.get(i).getData();
                    // The end point is computed first, because starting points after the first
                    // take their y from it.
                    Point endPoint =  getEndingBounds(i+1);
                    Point startPoint = getStartingBounds(i+1, endPoint);
                    if(startPoint != null)
                    {
                        // The first connection leaves straight from the icon's side. Each later
                        // one also gets a connector from its start point to the bottom of the
                        // selected icon, offset by its index.
                        if(i>0)
                            drawVerticalLine(g2d, startPoint, endPoint, i);
                        drawConnectionTypeString(g2d, data[1], startPoint, endPoint);
                        drawHorizontalLine(g2d, startPoint, endPoint);
                        // Drawn after the line so the icon sits over it.
                        drawConnectionStatusIcons(g2d, data[2], endPoint, startPoint);
                    }
                }
            }
        }
    }

    @Override
    public void titleButtonPushed(ActionEvent actionEvent)
    {
        // Only the Refresh title button is handled; other commands are ignored.
        if(actionEvent.getActionCommand().equals("Refresh"))
        {
            FxCoreSwingWorker worker = new FxCoreSwingWorker("FxView::startRefresh")
            {
                // Used only for its doInBackground, which builds a new model and list. Its own
                // done never runs, so its stop flag and timer log play no part here.
                private final MySwingWorker _loader = new MySwingWorker();

                public Object doInBackground()
                {
                    return _loader.doInBackground();
                }

                public void done()
                {
                    try
                    {
                        // Repeats MySwingWorker.done without the stop check; the finally resets
                        // the wait cursor even when updateView throws.
                        _connectedSystems = _loader._loadedSystems;
                        MirrorConnectionsView.this.updateView(getObject());
                        notifyLoadingChanged(IFxLoader.LOADING_STATE.SYNC_DATA_COMPLETE, new Date());
                    }
                    finally
                    {
                        FxHourGlassService.setWaitCursor(false);
                    }
                }
            };
            // The wait cursor and LOADING_SYNC_DATA are set before the worker starts and undone in
            // its done.
            FxHourGlassService.setWaitCursor(true);
            notifyLoadingChanged(IFxLoader.LOADING_STATE.LOADING_SYNC_DATA, new Date());
            worker.execute();
        }
    }

    private class MySwingWorker extends FxCoreSwingWorker
    {
        /**
         * Stays 0 unless TIMER logging is enabled.
         */
        protected long _lStart = 0;
        /**
         * Set by stop; once it is set, both doInBackground and done skip their work.
         */
        protected boolean _bStop = false;
        protected IFxCoreLogger _logger = null;
        protected ArrayList<MirrorConnectionsModel.SubsystemItemInfo> _loadedSystems = null;

        @Override
        public Object doInBackground()
        {
            _logger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.sections.replicas.mirrors.connection.MirrorConnectionsView");
            if (_logger.isLoggable(FxCoreLevel.TIMER))
                _lStart = System.currentTimeMillis();
            if(!_bStop)
            {
                INaviObject selected = NaviScope.getSelectedSubsystemScope();
                // Replaces the view's model on the background thread; updateView later reads the
                // selected system's name from it.
                _handler = new MirrorConnectionsModel();
                _handler.init(selected);
                _loadedSystems = _handler.getConnectedSystems();
            }
            return null;
        }

        /**
         * Synchronized with done, so a stop either arrives before done and the update is skipped,
         * or after done has finished. It also drops the view's reference to this worker.
         */
        public synchronized void stop()
        {
            _bStop = true;
            _initSwingWorker = null;
        }

        @Override
        public synchronized void done()
        {
            if(!_bStop)
            {
                _connectedSystems = _loadedSystems;
                updateView(getObject());
                notifyLoadingChanged(IFxLoader.LOADING_STATE.SYNC_DATA_COMPLETE, new Date(System.currentTimeMillis()));
            }
            // The timer is logged even for a stopped worker.
            _logger.timer("Load View Data", _lStart);}
    }

    /**
     * Adds a loader.
     *
     * @param loader Loader to be notified of state changes.
     */
    @Override
    public void registerDataLoader(IFxLoader loader)
    {
        // Duplicates are not checked, so a loader added twice is notified twice.
        _loaderList.add(loader);
    }

    /**
     * Removes a loader.
     *
     * @param loader Loader to be removed from notification.
     */
    @Override
    public void deregisterDataLoaders(IFxLoader loader)
    {
        // Removes one occurrence of the loader.
        _loaderList.remove(loader);
    }

    /**
     * Get the current loading state.
     * @return Current state of loading.
     * @see com.emc.guitoolkit.view.IFxLoader.LOADING_STATE
     */
    @Override
    public LOADING_STATE getLoadingState()
    {
        return _currentLoadingState;
    }

    /**
     * Notify registered loaders that loading state has changed.
     *
     * @param status  New state of loading status.
     * @param updTime Last updated time.
     * @see FxLoadingUtils#notifyLoaders(java.util.ArrayList, com.emc.guitoolkit.view.IFxLoader.LOADING_STATE, java.util.Date)
     */
    @Override
    public void notifyLoadingChanged(LOADING_STATE status, Date updTime)
    {
        // Only a change of state is passed on. A Refresh pressed during the initial load sends no
        // second LOADING_SYNC_DATA, and whichever done runs second sends no second
        // SYNC_DATA_COMPLETE.
        if ((status != _currentLoadingState) && (status != _currentLoadingState))
        {
            _currentLoadingState = status;
            FxLoadingUtils.notifyLoaders(_loaderList, _currentLoadingState, updTime);
        }
    }
}
