package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.SPPort;
import com.emc.navisphere.gui.plugins.utilities.WrapTextArea;
import com.emc.navisphere.gui.wrappers.JClar_VirtualPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviConnection_PingResult;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_DiagnosticResult;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The following class manages the testing of a zone.
 */
class
ZoneTestPanel
                            extends
                                        JPanel
{
    // ==========================
    // Member data.
    // ==========================

    //
    // Debug flag.
    //
    private static final boolean DEBUG          = false;

    // The number of ping replies and logins quoted in the test description.
    private static final int MAX_TEST_TIME_PER_PORT = 8;

    // How long onClose waits for the stop thread.
    private static final long POLITE_INTERVAL   = 500L; // milliseconds

    //
    // The default size of this panel measured in pixels.
    private static final int DEFAULT_PANEL_WIDTH = 450;
    private static final int DEFAULT_PANEL_HEIGHT = 400;

    // Horizontal pixelage we add to the preferred width of the textarea to give things some padding.
    private static final int WIDTH_PAD_SIZE = 45;

    // Empty margin in pixels around the text of the display area.
    private static final int MARGIN = 5;

    // Border reflecting our margin size.
    private static final Border _marginBorder = BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN);

    // Number of rows the results area is created with.
    private static final int RESULT_AREA_ROWS = 8;

    // Display area used to show the results in summary mode.
    private JTextArea _resultsArea = null;

    // Back pointer to the ZoneTestDialog that owns us.
    private ZoneTestDialog _parentDlg = null;

    private static final JNfxResourceManager _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");
    private static final JNfxResourceManager _pingRscMgr = new JNfxResourceManager("PortPropertiesRsc");
    private static final JNfxResourceManager _errorRscMgr = new JNfxResourceManager("ServerErrorMessages");

    private JButton _startButton = null;

    // We put the strings in here as well, instead of saving the buttons' strings during init,
    // because that's too easy to forget.
    private String _startString = null;
    private String _stopString = null;

    /**
     * Volatile because the UI thread sets it and the TestThread and TestMonitor workers poll it.
     */
    private volatile boolean _stopButtonPressed = false;
    private FxCoreSwingWorker _stopThread = null;       // Thread onClose waits on.

    // Zone we're testing...
    private IscsiZone _zone = null;
    private JEV_Subsystem _subsystem = null;
    private NetworkVirtualPort.List _feVPorts = null;
    private HashMap _portMap = null;                       // Maps dest ipAddress to port.
    private boolean _isI18NErrorCodeSupported = false;


    private StartButtonActionListener _startActionListener = new StartButtonActionListener();
    private TestMonitor _testMonitor;

    // Responsible for displaying the test results to the information area.
    private Displayer _displayer = null;

    private static int MILLISECONDS_PER_SECOND = 1000;


    // ==========================
    // Methods.
    // ==========================


   /**
    * Constructor.
    * 
    * @param  parentDlg
    *            Back pointer to the parent dialog.
    * 
    * @param  zone
    *            The zone to be tested.
    * 
    * @param  subsystem
    *            The subsystem in which the zone lies.
    * 
    * @param  feVPorts
    *            Virtual ports on the subsystem.
    * 
    * @param  portMap 
    *            When you pass in a map of Strings to NetworkVirtualPorts here,
    *            we can show the associated port's name instead of its IP address.
    */
    public
    ZoneTestPanel(
        ZoneTestDialog parentDlg,
        IscsiZone zone,
        JEV_Subsystem subsystem,
        NetworkVirtualPort.List feVPorts,
        HashMap portMap)
    {
        // All fields must be set before onInit, because the description panel reads _zone while it
        // is built.
        _parentDlg = parentDlg;
        _zone = zone;
        _subsystem = subsystem;
        _feVPorts = feVPorts;
        _portMap = portMap;

        onInit();
    }


    public Dimension
    getPreferredSize()
    {
        // Before the results area exists, the Displayer has no font to measure, so the fixed 450
        // by 400 default is used.
        if (_resultsArea == null) {
            return new Dimension(DEFAULT_PANEL_WIDTH, DEFAULT_PANEL_HEIGHT);
        }

        // All we really care about
        int prefContentWidth = _displayer.getWidth() + MARGIN + MARGIN + WIDTH_PAD_SIZE;
        // The height of a row times the number of rows, times 3.
        int prefContentHeight = _displayer.getRowHeight() * RESULT_AREA_ROWS * 3;


        return new Dimension(prefContentWidth, prefContentHeight);
    }


    private void
    jbInit()
        throws Exception
    {
        onInit();
    }


   /**
    * Called by us to init our controls as well as our control-dependent
    * instance data (preferred sizes, for example).
    */
    public void
    onInit()
    {
        // The Displayer must exist before the controls, since the results area takes its column
        // count from it.
        _displayer = new Displayer();

        _startString = _rscMgr.getString("ZONE_TEST_START_BUTTON_TEXT");
        _stopString = _rscMgr.getString("ZONE_TEST_STOP_BUTTON_TEXT");

        _initializeControls();
    }


    private void
    _initializeControls()
    {
        JPanel descriptionPanel = _initializeDescriptionPanel();
        
        JPanel resultsPanel = _initializeResultsPanel();


        // Write it all together.
        setLayout(new BorderLayout());
        add(descriptionPanel, BorderLayout.NORTH);

        add(resultsPanel, BorderLayout.CENTER);
    }


    private JPanel
    _initializeDescriptionPanel()
    {
        // Construct panel with layout.
        JPanel result = new JPanel(new BorderLayout());

        // Add a titled border to the panel.
        Border etchedBorder = new EtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(165, 163, 151));
        String borderTitle = _rscMgr.getString("ZONE_TEST_DESCRIPTION_BORDER_TITLE");
        TitledBorder titledBorder = new TitledBorder(etchedBorder, borderTitle);
        result.setBorder(titledBorder);


        // Add in the text that describes what we're doin here.
        String formatStr = null;
        Object[] args = null;

        // The path count chooses one of three formats. A single path gives only the name and test
        // count; two or more also pass the count as the first argument.
        if (_zone.numPathsToPorts(null) <= 1)
        {
            formatStr = _rscMgr.getString("ZONE_TEST_DESCRIPTION_FORMAT_ONE_PATH");
            Object[] arg = {_zone.getName(), new Integer(MAX_TEST_TIME_PER_PORT)};
            args = arg;
        }
        else if (_zone.numPathsToPorts(null) <= 4)
        {
            formatStr = _rscMgr.getString("ZONE_TEST_DESCRIPTION_FORMAT_TWO_THROUGH_FOUR_PATHS");
            Object[] arg = {new Integer(_zone.numPathsToPorts(null)), _zone.getName(), new Integer(MAX_TEST_TIME_PER_PORT)};
            args = arg;
        }
        else
        {
            formatStr = _rscMgr.getString("ZONE_TEST_DESCRIPTION_FORMAT_MORE_THAN_FOUR_PATHS");
            Object[] arg = {new Integer(_zone.numPathsToPorts(null)), _zone.getName(), new Integer(MAX_TEST_TIME_PER_PORT)};
            args = arg;
        }

        // Initialize this description in all cases and put it in a text area to present to the user.
        MessageFormat fmt = new MessageFormat(formatStr);
        String selectZoneDescription = fmt.format(args);

        // Put the text into a wrapped text area.
        WrapTextArea descriptionTextArea = new WrapTextArea(selectZoneDescription);

        // Add this word-wrapped test area into the result panel.
        result.add(descriptionTextArea, BorderLayout.CENTER);

        // Return to _initializeControls
        return result;
    } // _initializeDescriptionPanel.


    private JPanel
    _initializeResultsPanel()
    {
        // Construct panel with layout.
        JPanel result = new JPanel(new BorderLayout());


        // Add a titled border to the panel.
        Border etchedBorder = new EtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(165, 163, 151));
        String borderTitle = _rscMgr.getString("ZONE_TEST_RESULTS_BORDER_TITLE");
        TitledBorder titledBorder = new TitledBorder(etchedBorder, borderTitle);
        result.setBorder(titledBorder);


        // Column count is the header width in characters, so one full row fits without wrapping
        // when the font allows.
        _resultsArea = new JTextArea(RESULT_AREA_ROWS, _displayer.getMinDisplayCols());
        _resultsArea.setLineWrap(true);
        _resultsArea.setEditable(false);
        _resultsArea.setWrapStyleWord(true);
        _resultsArea.setBorder(_marginBorder);

        final JScrollPane myScrollPane = new JScrollPane();
        myScrollPane.getViewport().setBackground(Color.white);
        myScrollPane.getViewport().add(_resultsArea, null);
        myScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        result.add(myScrollPane, BorderLayout.CENTER);

        // Return to _initializeControls
        return result;
    } // _initializeResultsPanel.


    /**
     * Based on the given JNavi_Error makes a friendly error message.
     * @return A user-friendly error message.
     */
    private static String
    _getErrorMessage(JNavi_Error navErr)
    {
        final String hexString = "0x";
        String result = "";
        String key = "";
        try {
            // Long.toHexString gives lower-case digits without leading zeros, so error code 255
            // looks up key "0xff".
            key = hexString + Long.toHexString(navErr.errorCode());
            result = _errorRscMgr.getString(key);
            // Falls back to the server's text when no localized message exists for the code.
            if (result.compareTo(key) == 0) { // Resource manager returns key if it isn't found.
            	result = navErr.why(); // ... then just use why command from server.
            }
        } catch (Exception e1) {
        	JNfxLog.ERROR(e1.toString(), "ZoneTestPanel._getErrorMessage()");
        }
        // If any step throws, this returns whatever was set before, "" when the key could not be
        // built.
        return result;
    } // _getErrorMessage


    public void
    setUserButtons(JButton[] buttons)
    {
        if (buttons != null && buttons.length > 0) {
            // Only the first button is used, as the start/stop toggle. This must be called before
            // init(), which registers the listener on it.
            _startButton = buttons[0];

            if (_startButton != null) {
                _startButton.setEnabled(true);
            }
        }
    } // setUserButtons


    /**
    * Registers the start button's action listener.
    */
    public void
    init()
    {
        _registerActionListeners();
    }

    public void
    onClose()
    {
        _stopTesting(); // To be sure.
        // Give the stop thread a moment before closing.
        if (_stopThread != null)
        {
            try {
                synchronized (_stopThread) {
                    _stopThread.wait(POLITE_INTERVAL);
                }
            } catch (Exception e) {
                ; // We tried.
            }
        }

        _deregisterActionListeners();
    }


    private void
    _registerActionListeners()
    {
        if (_startButton != null)
        {
            _startButton.addActionListener(_startActionListener);
        }
    }


    private void
    _deregisterActionListeners()
    {
        // To prevent callbacks after this dialog instance is nullified.
        if (_startButton != null)
        {
            _startButton.removeActionListener(_startActionListener);
        }
    }


    /**
     * The work necessary to updatePanel our panel.
     * 
     * @return true to allow portProperties to updatePanel the panel.
     */
    public boolean
    updatePanel()
    {
        return true;
    } // updatePanel.


    private void
    _startTesting()
    {
        _testMonitor = new TestMonitor();
        _testMonitor.execute();
    } // _startTesting.


    // This thing's gotta be fast.
    private void
    _stopTesting()
    {
        // Only raises the flag; workers notice it at their next check, so tests already running
        // against the server end on their own.
        _stopButtonPressed = true;
    }


    // Makes the start/stop button display "start test" in enabled state.
    // Common code to avoid duplicate code.
    private void
    _enableStateForStart()
    {
        _startButton.setText(_startString);
        _startButton.setEnabled(true);
        _parentDlg.enableOKButton(true);  // Allow user to proceed to zone once test is over.
    }


     /**
     * The following actionListener starts and stops the tests.
     */
    private class
    StartButtonActionListener
        implements
            ActionListener
    {
        public void
        actionPerformed(ActionEvent e)
        {
            if (_startButton == null) {
                return;
            }
            // The button text doubles as the start/stop state. This only toggles correctly while
            // the two resource strings differ.
            if (_startButton.getText().equals(_startString)) {
                // Disabled during the switch so a second click cannot start another run before the
                // text changes to stop.
                _startButton.setEnabled(false); // Don't allow user to press this button until the test is started.
                _parentDlg.enableOKButton(false); // Don't allow user to proceed or cancel while we test.
                _stopButtonPressed = false;
                // Called on the listener's thread, so the TestMonitor constructor clears the
                // display and writes the header before any worker starts.
                _startTesting();
                _startButton.setText(_stopString);
                _startButton.setEnabled(true);
            } else {
                // Re-enabled only by _enableStateForStart in TestMonitor.done(), so stop cannot be
                // pressed twice for one run.
                _startButton.setEnabled(false); // Stays disabled until the test monitor finishes.
                _stopTesting();
            }
        }
    } // StartButtonActionListener.
    


    // This class is used to display the test results to the information area.
    private class
    Displayer
    {
    	private static final char PADCHAR = ' ';
    	private static final String UNDERLINE_COL_TITLE_STR = "-";

    	private static final int INVALID_WIDTH = -1;

    	// Width of the target portal column.
    	private static final int TARGET_PORTAL_COL_WIDTH = 36;
    	private int _localPortColWidth = INVALID_WIDTH;
    	private int _targetPortalColWidth = INVALID_WIDTH;
    	private int _pingResultColWidth = INVALID_WIDTH;
    	private int _loginResultColWidth = INVALID_WIDTH;
    	private int _minDisplayWidth = INVALID_WIDTH;

    	private String _localPortColTitle = "";
    	private String _targetPortalColTitle = "";
    	private String _pingResultColTitle = "";
    	private String _loginResultColTitle = "";
    	private String _pingSuccessString = "";
    	private String _pingFailureString = "";
    	private String _loginSuccessString = "";
    	private String _loginFailureString = "";

    	private String _header = "";
    	private String _headerUnderline = "";

        public
        Displayer()
        {
        	if (_rscMgr == null)
        	{
        		return;
        	}

        	_localPortColTitle = _rscMgr.getString("ZONE_TEST_LOCAL_PORT_COL_TITLE");
        	_targetPortalColTitle = _rscMgr.getString("ZONE_TEST_TARGET_PORTAL_COL_TITLE");
        	_pingResultColTitle = _rscMgr.getString("ZONE_TEST_PING_RESULT_COL_TITLE");
        	_loginResultColTitle = _rscMgr.getString("ZONE_TEST_LOGIN_RESULT_COL_TITLE");
        	_pingSuccessString = _rscMgr.getString("ZONE_TEST_PING_SUCCESS_STRING");
        	_pingFailureString = _rscMgr.getString("ZONE_TEST_PING_FAILURE_STRING");
        	_loginSuccessString = _rscMgr.getString("ZONE_TEST_LOGIN_SUCCESS_STRING");
        	_loginFailureString = _rscMgr.getString("ZONE_TEST_LOGIN_FAILURE_STRING");

        	// Provide some padding in each column, but keep text left justified.
        	_localPortColWidth = _localPortColTitle.length() + 1;
        	_targetPortalColWidth = TARGET_PORTAL_COL_WIDTH;
        	// Wide enough for the title and for either result string, plus one separating space.
        	_pingResultColWidth = Math.max(_pingResultColTitle.length(),
        								   Math.max(_pingSuccessString.length(),
        										    _pingFailureString.length()))
        						  + 1;
        	// No trailing pad here because this is the last column.
        	_loginResultColWidth = Math.max(_loginResultColTitle.length(),
        			   						Math.max(_loginSuccessString.length(),
							    		_loginFailureString.length()));
        	// Minimum display requirement is width of header.
        	_minDisplayWidth = _localPortColWidth
        					   + _targetPortalColWidth
        					   + _pingResultColWidth
        					   + _loginResultColWidth;
        	_header = new String(_pad(_localPortColTitle, _localPortColWidth, true) +
        						 _pad(_targetPortalColTitle, _targetPortalColWidth, true) +
        						 _pad(_pingResultColTitle, _pingResultColWidth, true) +
        						 _pad(_loginResultColTitle, _loginResultColWidth, true));

        	// Replaces each character with a dash so each underline is as long as its title. It is
        	// padded to the same widths so it lines up under the header.
        	String localPortColTitleUnderLine = _localPortColTitle.replaceAll(".", UNDERLINE_COL_TITLE_STR);
        	String remotePortColTitleUnderLine = _targetPortalColTitle.replaceAll(".", UNDERLINE_COL_TITLE_STR);
        	String pingResultColTitleUnderLine = _pingResultColTitle.replaceAll(".", UNDERLINE_COL_TITLE_STR);
        	String loginResultColTitleUnderLine = _loginResultColTitle.replaceAll(".", UNDERLINE_COL_TITLE_STR);
        	_headerUnderline = new String(
        			_pad(localPortColTitleUnderLine, _localPortColWidth, true) +
        			_pad(remotePortColTitleUnderLine, _targetPortalColWidth, true) +
        			_pad(pingResultColTitleUnderLine, _pingResultColWidth, true) +
        			_pad(loginResultColTitleUnderLine, _loginResultColWidth, true));
        } // Displayer ctor.

        public int
        getMinDisplayCols()
        {
            return _minDisplayWidth;
        }

        /**
         * @return the width of the header in the results area's font.
         */
        public int
        getWidth()
        {
        	// Pixel width of the header line in the current font, which requires _resultsArea to
        	// exist already.
        	return _resultsArea.getFontMetrics(_resultsArea.getFont()).stringWidth(_header);
        }


        public int
        getRowHeight()
        {
            return (_resultsArea.getFontMetrics(_resultsArea.getFont())).getHeight();
        }


        public void
        clearDisplay()
        {
            _resultsArea.setText("");
        }


        public void
        writeHeader()
        {
        	_resultsArea.append(_header + "\n");
            _resultsArea.append(_headerUnderline + "\n");
        }


        /**
         * Writes one result row, followed by the excuse if the test failed.
         * 
         * @param  result
         */
        public synchronized void
        display(TestResult result)
        {
        	// User wants us to stop.
            if (_stopButtonPressed) {
                return;
            }
            _resultsArea.append(_pad(result.getLocalPort().getVirtualPortIDAsString(), _localPortColWidth, true));

            String destIpAddrWithPortName = result.getDestIpAddress(); // default to address.
            // _portMap is read for every row, so it must be non-null here even when it holds no
            // entries.
            NetworkVirtualPort destPort = (NetworkVirtualPort)_portMap.get(destIpAddrWithPortName);
            if (destPort != null) {
            	// Show this portal's port name instead.
            	destIpAddrWithPortName = SelectPortControl.formatPort(destPort);
            }
            // The portal column is a fixed 36 characters. Longer addresses or port names are cut
            // with "...".
            _resultsArea.append(_pad(destIpAddrWithPortName, _targetPortalColWidth, true));

            // Login result is only shown when the ping succeeded.
        	String pingResultStr = "";
        	String loginResultStr = "";

            // PENDING or IN_PROGRESS leaves the ping column blank. The login column is filled only
            // when the ping succeeded.
            if (result.getPingState() == TestState.FAILURE)
            {
            	pingResultStr = _pingFailureString;
            }
            else if (result.getPingState() == TestState.SUCCESS)
            {
        	    pingResultStr = _pingSuccessString;
        	    if (result.getLoginState() == TestState.SUCCESS)
        	    {
        	    	loginResultStr = _loginSuccessString;
        	    }
        	    else if (result.getLoginState() == TestState.FAILURE)
        	    {
        	    	loginResultStr = _loginFailureString;
        	    }
            }

            _resultsArea.append(_pad(pingResultStr, _pingResultColWidth, true) +
            					_pad(loginResultStr, _loginResultColWidth, true) +
            					"\n"
            				   );
            // Failure reflects the last state set, so the excuse printed is the one from the test
            // that ended the pathway.
            if (!result.success()) {
            	// Display message on next line if test failed.
            	_resultsArea.append("\n" + result.getExcuse() + "\n\n");
            }
        } // display


        /**
         * Writes summary results to the displayer.
         * 
         * @param  numSuccesses The number of successful tests.
         * @param  numFailures The number of failed tests.
         */
        public void
        displaySummary(int numSuccesses, int numFailures)
        {
            String linebreak = "\n";
            String numSuccessesString = "Test successes: " + numSuccesses + linebreak;
            String numFailuresString = "Test failures: " + numFailures + linebreak;

            _resultsArea.append(linebreak);
            _resultsArea.append(numSuccessesString);
            _resultsArea.append(numFailuresString);
        } // displaySummary.


        /**
         * @return the given str padded to the given width, shortened with "..." if too long.
         */
           private String
           _pad(String str, int width, boolean leftAlign)
           {    
               // Left-aligned results are always exactly width characters for widths of 4 or more.
               // For example, a 15-character string at width 10 is cut to 6 characters plus "..."
               // (9), then gets one pad char; a 3-character string at width 10 gets 7 pad chars.
               StringBuffer sb = new StringBuffer(str);

               int oldStrLen = str.length();

               if (oldStrLen > width) {
                 // Cut long strings off at the end.
                 sb = sb.delete(width - 4, oldStrLen);
                 sb.append("...");

                 oldStrLen = sb.length();
               }
          
               if (width > 0)
               {
                   for (int i = 0; i <= width; i++) {
                       if (leftAlign) {
                          if (i > oldStrLen) {
                              sb.append(PADCHAR);
                          }
                      }
                      else {
                          // right aligned
                          if (i < width - oldStrLen) {
                              sb.insert(0, PADCHAR);
                          }
                      }
                   }
               }
               return sb.toString();
           }
    }; // Displayer inner class.


   /**
    * Ping parameters.
    */
   private static class
   PingArgs
   {
       public static final boolean BFALSE_TRACEROUTE = false;
       public static final int PKT_SIZE = 32;
       public static final int COUNT = 1;
       public static final int TIMEOUT = 3000;
       public static final int DELAY = 1;
       public static final int TTL = 1;
       public static final boolean BFALSE_RUN_CONTINUOUSLY = false;
       public static final boolean BFALSE_MTU = false;
       public static final boolean BFALSE_PMTU = false;
   }


   /**
    * Tests a single pathway to the CLARiiON subsystem.
    */
   private class
   PathwayTest
   {
       //Our test info.
       private ZonePathInfo _myZonePath = null;   // How we get to port we test.
       private NetworkVirtualPort _myVPort = null; // Local port used in test.
       private String _myDestIpAddress = null; // Portal we're trying to ping/login.

       // Holds the command ID of the started ping so caller can get at it after the method call.
       private String[] _commandID = {null};

       // Our test result.
       private TestResult _myResult = null;

       // Message to present if user aborts.
       private String _abortMessage = null;

       // Message to present if ping raises an uncaught exception or returns invalid or null return argument.
       private String _pingUnexpectedMessage = null;

       // Message to present if zone testing raises an uncaught exception or returns invalid or null return argument.
       private String _zoneUnexpectedMessage = null;


       /**
        * Creates us for the given zone path, local port, and destination portal.
        */
       public
       PathwayTest
       (
           ZonePathInfo zonePath,
           NetworkVirtualPort feVPort,
           String destIpAddress
       )
       {
           _myZonePath = zonePath;
           _myVPort = feVPort;
           _myDestIpAddress = destIpAddress;

           // Message to present if user aborts.
           _abortMessage = _rscMgr.getString("ZONE_TEST_ABORT_MESSAGE");

           // Message to present if ping raises an uncaught exception.
           _pingUnexpectedMessage = _pingRscMgr.getString("PING_STR_UNEXPECTED_ERROR");

           // Message to present if zone testing raises an uncaught exception.
           _zoneUnexpectedMessage = _rscMgr.getString("ZONE_TEST_UNEXPECTED_ERROR_MESSAGE");
       } // Constructor


       /**
        * The following does the testing and gives us the success or failure result.
        */
       public void
       runTest()
       {
           _myResult = new TestResult(_myVPort, _myDestIpAddress);

           // Do start ping. If successful, wait for its result, then if ping didn't error,
           // then do zone test, and when done, display results and return.
           boolean pathwayIsOk = false;
           if (_startPing())
           {
               pathwayIsOk = _awaitPingResult();
               if (pathwayIsOk && !_stopButtonPressed)
               {
                   _doVerifyZonePath();
               }
           }
           // The row is displayed before being counted. Both steps do nothing once stop has been
           // pressed.
           _myResult.display();
           _testMonitor.postTestResult(_myResult.success());
       } // runTest.

       /**
        * Starts ping of the destination ipAddress from the local port.
        * 
        * Programs _commandID[0] with the unique ID of the ping command. 
        * 
        * @return true if ping was apparently successful and false otherwise.
        */
       private boolean
       _startPing()
       {
           try
           {
               // Cleared before each start so a failed start never leaves an ID from an earlier
               // ping for _doGetPingResults to poll.
               _commandID[0] = null;
               // _commandID is a one-element array used as an out parameter for the new ping's
               // command ID.
               JNavi_Error startPingError = _myVPort.startPingNetworkNode(_myDestIpAddress, _commandID);

               if (startPingError == null)
               {
            	   String statusString = "";
                   if (_myVPort.isSimulated())
                   {
                	   statusString = _pingRscMgr.getString("PING_STR_NETWORK_PORTAL_UNINITIALIZED");
                       _myResult.setPing(TestState.FAILURE, statusString);
                   }
                   else
                   {
                	   statusString = _pingRscMgr.getString("PING_STR_NETWORK_DIAGNOSTIC_UNINITIALIZED");
                       _myResult.setPing(TestState.FAILURE, statusString);
                   }
                   _myResult.setPing(TestState.FAILURE, _pingUnexpectedMessage);
                   return false;
               }
               // A successful start only means the ping is running. The reply is collected later
               // by _awaitPingResult.
               if (startPingError.success())
               {
                   // Put ping in progress in result.
                   _myResult.setPing(TestState.IN_PROGRESS, "");
               }
               else
               {
               	_myResult.setPing(TestState.FAILURE, _getErrorMessage(startPingError));
               }
           } // try.
           catch(Exception e) // From either server or bug.
           {
               _myResult.setPing(TestState.FAILURE, e.getLocalizedMessage());
           } // catch.
           
           // True only when the start left the ping IN_PROGRESS, because any FAILURE set above
           // clears overall success.
           return _myResult.success();
       } // _startPing.




       /**
        * Polls once a second until the ping reports a result, the ping is no longer
        * in progress, or the user presses stop.
        * 
        * @return true if the port answered our ping (or the user aborted) and false otherwise.
        */
       private boolean
       _awaitPingResult()
       {
           // Define a ping result.
           PingResults pingResults = null;

           // There is no overall time limit here. Polling ends only when data arrives, the server
           // clears its in-progress flag, an error occurs, or stop is pressed.
           int sleepInterval = 1; // Seconds between polls.

           // Did we get an answer?
           boolean pingUnanswered = true;

           while (pingUnanswered)
           {
               // Exit if user hits stop button.
               if (_stopButtonPressed)
               {
                   // A user abort counts as success.
                   return true;
               }

               // Get ping result.
               pingResults = _doGetPingResults();

               if (pingResults == null)
               {
                   // Some serious error getting the ping results.
                   _myResult.setPing(TestState.FAILURE, _pingUnexpectedMessage);
                   return false;
               }

               // Determine if ping result exists yet...
               Object[] actualResult = pingResults.data;
               // When the server returned no data, result.data stays {null}, so the first element
               // is null and polling continues while the ping is still in progress.
               if ((actualResult == null) || (actualResult.length < 1) || (actualResult[0] == null))
               {
                   if (pingResults.inProgress)
                   {
                       try {
                           // 1 * 1000 = 1000 ms between polls.
                           Thread.sleep(sleepInterval * MILLISECONDS_PER_SECOND);
                       } catch(Exception e) {
                           _myResult.setPing(TestState.FAILURE, e.getLocalizedMessage());
                           return false;
                       }
                   } // if in progress...
                   else
                   {
                       // Ping not in progress anymore but no result arrived.
                       JNfxLog.ERROR("Empty response and ping no longer in progress",
                               "PingList.PingTest._awaitingPingResult()");
                       _myResult.setPing(TestState.FAILURE, _pingUnexpectedMessage);
                       return false;
                   }
               } // if there's no result yet.
               else
               {
                   pingUnanswered = false;
               }
           } // while ping unanswered...
           
           // Got here because ping answered. Did ping generate errors?
           if (_stopButtonPressed)
           {
               // If user aborted, we consider success as well.
               return true;
           }

           // The loop only exits with non-empty data or an abort, so this check guards the same
           // condition again. Only the first reply is inspected.
           Object[] actualResult = pingResults.data;
           if ((actualResult == null) || (actualResult.length < 1))
           {
               _myResult.setPing(TestState.FAILURE, _pingUnexpectedMessage);
               return false;
           }
           // Access first ping reply.
           else
           {
               try
               {
                   String error = pingResults.getError(0);
                   if (error != null && !error.equals(""))
                   {
                       _myResult.setPing(TestState.FAILURE, error);
                   }
                   else
                   {
                       _myResult.setPing(TestState.SUCCESS, "");
                   }
               }
               catch (Exception e)
               {
                   _myResult.setPing(TestState.FAILURE, e.getLocalizedMessage());
               }

               return _myResult.success();
           }
       } // _awaitPingResult.

       // Encapsulates the casts of the raw ping result data.
       private class
       PingResults
       {
           boolean inProgress = false;
           Object[] data = {null};

           // Returns the error text of the given ping reply, or "" if it has none.
           String getError(int whichData) throws Exception
           {
               String error = "";

               // Throws for an index outside data; the caller turns any exception into a ping
               // failure.
               if ((whichData < 0) || (whichData >= data.length)) {
                   throw(new IndexOutOfBoundsException());
               }

               if (data[whichData] instanceof JNaviConnection_PingResult)
               {
                   JNaviConnection_PingResult _connectionResult = (JNaviConnection_PingResult)data[whichData];
                   error = _connectionResult.error();
               } // if jnc ping result.
               if (data[whichData] instanceof JNaviNetwork_DiagnosticResult)
               {
                   JNaviNetwork_DiagnosticResult _diagnosticResult = (JNaviNetwork_DiagnosticResult)data[whichData];
                   error = _diagnosticResult.Error();
               } // if jne diagnostic result.

               // Returns "" when the element is neither result type, which the caller treats as a
               // successful reply.
               return error;
           } // getError.
       } // PingResults inner private class.


       /**
        * Fetches the current results of the started ping from the server.
        * 
        * @return the results, or null after recording a failure in _myResult.
        */
       private PingResults
       _doGetPingResults()
       {
           PingResults result = null;

           boolean[] inProg = {false};
           Vector dataVector = new Vector();
           if (_commandID[0] != null && _myVPort != null)
           {


               try
               {
                   // inProg and dataVector are out parameters filled by this call.
                   JNavi_Error getPingError = _myVPort.getPingResult(_commandID[0], inProg, dataVector);
                   // Did we get an answer?
                   if (getPingError == null)
                   {
                       _myResult.setPing(TestState.FAILURE, _pingUnexpectedMessage);
                       return null;
                   }
                   else if (!getPingError.success())
                   {
                       _myResult.setPing(TestState.FAILURE, getPingError.why());                     
                       return null;              
                   }

                   // Construct result.
                   result = new PingResults();
                   
                   // Transfer read/write arguments to result object.
                   result.inProgress = inProg[0];
                   // With no data, result.data keeps its default single null element.
                   if (dataVector.size() > 0)
                   {
                       result.data = new Object[dataVector.size()];
                       for (int i = 0; i < dataVector.size(); i++) {
                           result.data[i] = dataVector.get(i);
                       }
                   }
               } // try.
               catch (Exception e)
               {
                   String errMsg = e.getLocalizedMessage();
                   _myResult.setPing(TestState.FAILURE, errMsg);

                   String dbgMsg = "Failed to get ping results: " + errMsg;
                   JNfxLog.ERROR(dbgMsg, "ZoneTestPanel.TestTaker._doGetPingResults");
                   
                   return null;
               } // catch.
           } // if command id valid.
           // No command ID or no port: the ping was never started.
           else
           {
               // Reached when the ping start returned no command ID.
               _myResult.setPing(TestState.FAILURE, _pingUnexpectedMessage);
               return null;
           }

           return result;
       } // _doGetPingResults.


        /**
         * Verifies the zone path from the local port and records the login result.
         */
         private void
         _doVerifyZonePath()
         {
             // Normally the hierarchy is device/subsystem/sp/spport/virtualport
            if ((_myVPort == null) || (_myVPort.getParentSPPort() == null) || (_myVPort.getParentSPPort().getWrapper() == null) ||
            	(_myZonePath == null) || ((_myZonePath.getPathWrapper() == null)) ||
            	(_myZonePath.isNetworkVirtualPortSupported() && ((_myVPort == null) || (_myVPort.getVirtualPortWrapper() == null))) )
            {
                _myResult.setLogin(TestState.FAILURE, _zoneUnexpectedMessage);
                return;
            }

            JEV_SPPort subsystemPorts[] = new JEV_SPPort[1];
            subsystemPorts[0] = _myVPort.getParentSPPort().getWrapper();

            try
            {
                JNavi_Error result = null;
                // The overload depends on the path. Virtual-port paths also pass the front-end
                // virtual port, each as a one-element array.
                if (_myZonePath.isNetworkVirtualPortSupported())
               	{                               
                    JClar_VirtualPort[] frontEndVirtualPorts = { _myVPort.getVirtualPortWrapper() };
                    result = _myZonePath.verifyZonePath(subsystemPorts, frontEndVirtualPorts);
                }
                else
                {
                	result = _myZonePath.verifyZonePath(subsystemPorts);
                }
                
                // A null result counts as a login failure with the generic zone message.
                if (result == null)
                {
                    _myResult.setLogin(TestState.FAILURE, _zoneUnexpectedMessage);
                    return;
                }

                if (result.success())
                {
                    _myResult.setLogin(TestState.SUCCESS, "");                  
                }
                else
                {
                    _myResult.setLogin(TestState.FAILURE, _getErrorMessage(result));
                }
             } // try.
             catch(Exception e)
             {
                _myResult.setLogin(TestState.FAILURE, e.getLocalizedMessage());
             } // catch.
             return;
         } // _doVerifyZonePath.

   }; // PathwayTest inner class.
   

   /**
    * Tests one zone path to all its ports.
    * TestMonitor will know when we're done.
    */
   private class
   TestThread
      extends
         FxCoreSwingWorker
    {
       // The path we've been assigned to test.
       private final ZonePathInfo _myPath;

       public TestThread(ZonePathInfo path)
       {
           _myPath  = path;
       }

       /**
        * Runs a pathway test for each port of the path.
        */
      public Object
      doInBackground()
      {
          // Within one path, ports are tested one after another. Different paths run in parallel,
          // one TestThread each.
          if (_myPath.isNetworkVirtualPortSupported())
          {
            for (Iterator it1 = _myPath.getPathVirtualPorts().iterator(); it1.hasNext(); )
             {
                new PathwayTest(_myPath, (NetworkVirtualPort)it1.next(), _myPath.getTargetIpAddress()).runTest();
             }
          }
          else
          {
          // Otherwise, iterate through the path's SP ports...
              for (Iterator it1 = _myPath.getPathPorts().iterator(); it1.hasNext(); )
              {
                  SPPort lportItem = (SPPort)it1.next();
                  new PathwayTest(_myPath, new NetworkVirtualPort(lportItem), _myPath.getTargetIpAddress()).runTest();
              }
          }

          // Reported once per path, after all its ports, so the monitor counts threads and not
          // port tests.
          _testMonitor.notifyOfThreadCompletion();

          return null;
      } // doInBackground.


      public void
      done()
      {
      }
   }; // TestThread inner private class.


   /**
    * Waits for the work of each TestThread and re-enables the
    * controls when they're all done.
    */
   private class
   TestMonitor
      extends
         FxCoreSwingWorker
   {
       // Container for previously spawned threads.
       private ArrayList _testThreads = new ArrayList(_zone.getAllPaths().size());

       // Number of successful tests.
       private int _numSuccesses = 0;

       // Number of failed tests.
       private int _numFailures = 0;

       // Number of threads started and number finished.
       private int _numThreadsStarted = 0;
       private int _numThreadsFinished = 0;


      /**
       * Clears the display and writes the column header.
       */
      public
      TestMonitor()
      {
         // Runs in the constructor, on the thread that creates the monitor, so the header is
         // written before any result row.
         _displayer.clearDisplay(); // _resultArea.
         _displayer.writeHeader(); // _resultArea.
      }


      /**
       * Starts one TestThread per zone path and blocks until they finish
       * (or the user aborts).
       */
      public Object
      doInBackground()
      {
         // The started count is set before any TestThread is launched. Otherwise a thread
         // finishing early would compare against 0 and wake the monitor too soon.
         _numThreadsStarted = _zone.getAllPaths().size();
         for ( Iterator threadIter = _zone.getAllPaths().iterator(); threadIter.hasNext(); ) {

             ZonePathInfo zonePath = (ZonePathInfo)threadIter.next();
            FxCoreSwingWorker zoneTester = new TestThread(zonePath);
            zoneTester.execute();
         } // for each path (thread started)...

         // Wait for all test threads to finish (or abort).
         _waitForTestThreadsToFinish();

         return null;
      } // doInBackground




      public void
      done()
      {
         //...show summary.
         _displayer.displaySummary(_numSuccesses, _numFailures);
         // Re-enables the start button and the dialog's OK button after the summary is written.
         _enableStateForStart();
      } // done

      /**
       * Blocking call so we don't do anything else while test's running.
       */
      private synchronized void
      _waitForTestThreadsToFinish()
      {
          // Be sure we've walked through all threads.
          if (_numThreadsFinished >= _numThreadsStarted) {
              return;
          }

          try {
              // Woken by notifyOfThreadCompletion, either when the last path finishes or when a
              // path finishes after stop was pressed. So an abort takes effect at the next
              // completed path, not instantly.
              wait();
          } catch(InterruptedException e) {
        	  JNfxLog.ERROR(e.getMessage(), "ZoneTestPanel.TestMonitor._waitForTestThreadsToFinish");
          } catch(IllegalMonitorStateException e) {
        	  JNfxLog.ERROR(e.getMessage(), "ZoneTestPanel.TestMonitor._waitForTestThreadsToFinish");
          }
      } // _waitForTestThreadsToFinish.


      /**
       * Called by PathwayTest when a single pathway has finished its test.
       */
      public synchronized void
      postTestResult(boolean success)
      {
         // Results arriving after an abort are dropped, so the summary covers only tests completed
         // before stop.
         if (_stopButtonPressed)  // User aborted.
         {
             // Results after an abort aren't counted.
             return;
         }

         if (success)
         {
             _numSuccesses++;
         }
         else
         {
             _numFailures++;
         }       
      } // postTestResult

      /**
       * Called by TestThread when it has finished testing all ports of its path.
       * Wakes the waiting monitor when all threads are done or the user aborted.
       */
      public synchronized void
      notifyOfThreadCompletion()
      {
         _numThreadsFinished++;
         
         // If user aborts, we're outta here.
         if ((_numThreadsFinished >= _numThreadsStarted) || _stopButtonPressed)
         {
             notifyAll();
         }
      } // notifyOfThreadCompletion.

   }; // TestMonitor inner private class.



   /**
    * The TestResult represents the overall success or failure for a given test.
    */
   private class
   TestResult
   {
       // False if the last ping or login state set was a failure.
       private boolean _overallSuccess = true;

       // The front end I/O port on the CLARiiON subsystem we ping and zone test from.
       private NetworkVirtualPort _vPort = null;

       private String _destIpAddress = null;

       // Instance info.
       private String _excuse = "";
       private TestState _pingState = TestState.PENDING;
       private TestState _loginState = TestState.PENDING;


       /**
        * Create a new test result.
        * 
        * @param  feVPort
        * The front end virtual port we tested.
        * 
        * @param destIpAddress 
        * The address of the portal we tested against.
        */
       public
       TestResult
       (
           NetworkVirtualPort feVPort,
           String destIpAddress
       )
       {
           _vPort = feVPort;
           _destIpAddress = destIpAddress;
       }


       /**
        * An excuse for why we didn't succeed.
        * 
        * @param  excuse
        */
       public void
       setExcuse(String excuse)
       {
           _excuse = excuse;
       }

       /**
        * Sets the state of the ping test.
        * 
        * @param  newState
        *            The new state of the ping test.
        *
        * @param  excuse
        *            Why we blew the ping test.
        */
       public void
       setPing(TestState newState, String excuse)
       {
           _pingState = newState;
           _setCommon(newState, excuse);
       }


       /**
        * Sets the state of the login (zone) test.
        * 
        * @param  newState
        *            The new state of the zone test.
        *
        * @param  excuse
        *            Why we failed the zone test.
        */
       public void
       setLogin(TestState newState, String excuse)
       {
           _loginState = newState;
           _setCommon(newState, excuse);
       }


       /**
        * Sets whether this result represents an overall success.
        * 
        * @param  success
        */
       public void
       setOverallSuccess(boolean success)
       {
           _overallSuccess = success;
       }


       /**
        * @return whether this result represents an overall success.
        */
       public boolean
       success()
       {
           return _overallSuccess;
       }


       /**
        * @return the front end virtual port that we tested.
        */
       public NetworkVirtualPort
       getLocalPort()
       {
           return _vPort;
       }

       /**
        * @return the network address of the destination portal we tested against.
        */
       public String
       getDestIpAddress()
       {
           return _destIpAddress;
       }


       /**
        * Get an excuse for what went wrong with this result.
        * @return a reason why this result didn't check out.
        */
       public String
       getExcuse()
       {
           return _excuse;
       }


       /**
        * @return the state of the ping test.
        */
       public TestState
       getPingState()
       {
           return _pingState;
       }


       /**
        * @return the state of the login (zone) test.
        */
       public TestState
       getLoginState()
       {
           return _loginState;
       }


       /**
        * Writes this result to the display.
        */
       public void
       display()
       {
           _displayer.display(this);
       }


       /**
        * Common details of setLogin and setPing.
        */
       private void
       _setCommon(TestState newState, String excuse)
       {
           // Every call replaces the excuse, so only the latest one is shown, and a SUCCESS with
           // "" clears an earlier message.
           setExcuse(excuse);
           // Only FAILURE clears overall success; PENDING, IN_PROGRESS and SUCCESS all set it. The
           // latest call wins, so a later login result overrides the ping result.
           if (newState == TestState.FAILURE)
           {
               setOverallSuccess(false);
           }
           else
           {
               setOverallSuccess(true);
           }
       }


   }; // TestResult inner class.




    /**
    * The possible states of a single test.
    */
   private static final class
   TestState
   {
       private String _name = null;


       /**
        * The private constructor keeps the four constants below as the only instances, so states
        * are compared with ==.
        */
       private
       TestState(String name)
       {
           _name = name;
       }


       public String
       toString()
       {
           return _name;
       }

       public static final TestState PENDING     = new TestState("PENDING");
       public static final TestState IN_PROGRESS = new TestState("IN PROGRESS");
       public static final TestState SUCCESS     = new TestState("SUCCESS");
       public static final TestState FAILURE     = new TestState("FAILURE");
   }

};  // ZoneTestPanel.
