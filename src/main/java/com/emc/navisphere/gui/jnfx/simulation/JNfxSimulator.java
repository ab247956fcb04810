/*
 * Records CIM request and response pairs to per-host demo.properties files and plays them back,
 * registering itself with CIMAPI as its simulator. The mode field selects live (0), learning (1),
 * playback (2) or append (3). init runs when a SIM_MODE message switches simulation on before
 * login; it picks the mode through a dialog unless a file source was already set, then hands the
 * session ID, mode and host to CIMAPI. Per-host responses pass through putResponse and
 * getResponse, are cached in _propTable and are appended at once to base/host/demo.properties.
 * Session-wide values collect in _simulatedRequestResponse and reach the default folder through a
 * daemon timer and on uninitialize. A failed write in _flush drops back to live mode.
 */
package com.emc.navisphere.gui.jnfx.simulation;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INfxSimulator;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxSimulationModeDialog;
import com.emc.services.modeservice.FxMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

public class JNfxSimulator implements INfxSimulator {

    private JNfxResourceManager _rscMgr;
    /**
     * Per-host cache keyed by the host taken from each request URL; putResponse writes and clears
     * the same Properties object that getResponse reads. Hashtable accepts no null key or value.
     */
    private Hashtable<String, Properties> _propTable = new Hashtable<String, Properties>();
    private String title;
    /**
     * Session-wide values bound for the default file: ClientSessionID, HostAddress, PortNumber and
     * two-argument putResponse entries. In playback each read replaces it with the recorded file's
     * contents.
     */
    private Properties _simulatedRequestResponse = new Properties();
    private FileOutputStream _simulationFile;
    private String _simulationFileAsString = null;
    /**
     * Daemon timer, so a scheduled flush task never keeps the JVM running.
     */
    private Timer _timer = new Timer(true);

    private File _simulationfileAsfile = null;
    private CIMAPI _cimapi = null;
    /**
     * Cleared by either setsimulationFile method; init then uses the mode already set instead of
     * asking.
     */
    private boolean _showSimulationDialog = true;

    /**
     * 0 live, 1 learning, 2 playback, 3 append; init treats any other value as live.
     */
    private int _simulationMode = 0;
    /**
     * Set only by a non-live init; the mode listener refuses a second init while it is true.
     */
    protected boolean _isInitialized = false;


    /**
     * Kept so that unsubscribing passes the same subscriber object that was subscribed.
     */
    private ModeMessageListener _listener = null;

    @Override
    public void startup(IFxServiceManager fxServiceManager, Map config) {
        this._cimapi = CIMAPI.getInstance();
        this._rscMgr = new JNfxResourceManager("Framework");
        // Subscribing here is what lets a later SIM_MODE message start init.
        this.subscribeModeMsg(true);
    }

    @Override
    public void shutDown() {
        // Unsubscribes first, then writes out whatever learning or append still holds.
        this.subscribeModeMsg(false);
        this.unInitialize();
    }

    private void unInitialize() {
        if(this.isLearningMode() || this.isAppendMode()) {
            // Only learning and append write here; the host and port CIMAPI holds at this moment
            // are stored with the session so that playback can restore them.
            _simulatedRequestResponse.put("HostAddress", CIMAPI.getInstance().getHostAddress());
            _simulatedRequestResponse.put("PortNumber", Integer.toString(CIMAPI.getInstance().getPortNumber()));
            this._finalFlushToFile(_simulatedRequestResponse);
        }
    }

    public boolean isInitialized() {
        return this._isInitialized;
    }

    private void subscribeModeMsg(boolean blSubscribe) {
        IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getInstance().getService("MessageService");
        if(msgService != null && blSubscribe == false) {
            msgService.unSubscribe("ModeService", this._listener);
            this._listener = null;
        }
        else if(msgService != null && blSubscribe == true) {
            this._listener = new ModeMessageListener(4L);
            msgService.subscribe("ModeService", this._listener);
        }
    }

    @Override
    public String getName() {
        return "NaviSimulationService";
    }

    public int getMode() {
        return this._simulationMode;
    }

    public void init() {
        if(this._isInitialized == true)
            return;

        // The dialog sets both the mode and the base folder; when it is suppressed, both must
        // already have come through the setters.
        if(this._showSimulationDialog == true)
            this._simulationModeDialog();

        if (_simulationMode == 1)
        {
            // A fresh learning run starts from an empty default file; per-host files are deleted
            // later, on each host's first putResponse.
            deleteAlreadyExistingFile(null);

            // The session ID must be in the map before _setContextInCIMAPI runs, because
            // getClientSessionID parses it there and parseInt fails on a missing value.
            String clientSessionID = Integer.toString(createNewCientSessionID());
            _simulatedRequestResponse.put("ClientSessionID", clientSessionID);
            _scheduleFlush();
            this._setContextInCIMAPI();
            // This flush must follow the context call because _flush clears the map, removing the
            // ClientSessionID that getClientSessionID reads.
            _flush(null, _simulatedRequestResponse);

            this._isInitialized = true;
        }
        else if (_simulationMode == 2)
        {
            // Playback needs no timer or new ID, because getClientSessionID and getHostAddress
            // read them from the recorded default file.
            this._setContextInCIMAPI();
            this._isInitialized = true;
        }
        else if (_simulationMode == 3)
        {
            // Append reuses the recorded session ID when the default file has one and otherwise
            // makes a new one. Nothing is deleted, and unlike learning nothing is flushed at once,
            // so the ID waits for the timer or unInitialize.
            String clientSessionID = getPropertiesFromFile(getdemoFileforHost(null)).getProperty("ClientSessionID");
            if (clientSessionID == null)
                clientSessionID = Integer.toString(createNewCientSessionID());
            _simulatedRequestResponse.put("ClientSessionID", clientSessionID);
            this._scheduleFlush();
            this._setContextInCIMAPI();
            this._isInitialized = true;
        }
        else //LIVE
        {
            // Live mode leaves the service uninitialized, so a later SIM_MODE message may run init
            // again.
            this._isInitialized = false;
        }
    }

    private void _simulationModeDialog() {
        try {
            JNfxSimulationModeDialog simulationModeDialog = new JNfxSimulationModeDialog();
            simulationModeDialog._showModeSelectionDialog();
            // If the dialog fails, only an internal error is shown and the mode stays as it was: 0
            // unless it was set earlier.
            this._simulationMode = simulationModeDialog.determineMode();
            this._simulationfileAsfile = simulationModeDialog.getFile();
        }
        catch(Exception e) {
            JNfxMessageBox.showInternalErrorMessage("Simulation Mode Dialog");
        }

    }

    private void _finalFlushToFile(Properties propertiesNotYetFlushed)
    {
        try {
            // _flush already handles its own IOException, so this catch sees only other failures;
            // either catch shows the not-stored message and drops back to live mode.
            _flush(null,propertiesNotYetFlushed);
        }
        catch(Exception e) {
            _failedOperationRollBack(_rscMgr.getString("SIMULATION_FILE_NOT_STORED"));
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
                    "_finalFlushToFile", e);
        }
        finally {
            try {
                if (_simulationFile != null) {
                    _simulationFile.close();
                }
            }
            catch(Exception e) {
                _failedOperationRollBack(_rscMgr.getString("SIMULATION_FILE_NOT_STORED"));
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
                        "_finalFlushToFile", e);
            }
        }
    }



    /**
     * Stored under the session-wide key URL through the two-argument putResponse, so it reaches
     * the default file at the next flush.
     */
    public void saveLocalIP(String localServerInfo) {

        this.putResponse("URL", localServerInfo);
    }

    private void _setContextInCIMAPI() {
        // The session ID and host come from the in-memory map or, in playback, from the recorded
        // default file.
        this._cimapi.setSimulator(this);
        this._cimapi.setSimulatorInfo(this.getClientSessionID(), this._simulationMode, this.getHostAddress());
        // The port number the requests carry: kept with the session when learning, taken from it
        // in playback.
        this._cimapi.setPortNumber(this._cimapi.getPortNumber());
    }

    private void _failedOperationRollBack(String errorMessage)
    {
        JNfxMessageBox.showErrorMessage(errorMessage, title);

        // Drops to live mode and gives CIMAPI a fresh session ID with mode 0 and an empty host.
        _simulationMode = 0;
        this._cimapi.setSimulatorInfo(this.createNewCientSessionID(), 0, "");
    }

    public int createNewCientSessionID()
    {
        // Derived from the hash of the current time, made non-negative by Math.abs; two calls in
        // the same millisecond give the same ID.
        int clientSessionID = java.lang.Math.abs((new java.util.Date()).hashCode());
        return clientSessionID;
    }


    public String getHostAddress() {
        // In playback every call rereads the default file, from the folder if one was set and
        // otherwise from the URL base. Outside playback the in-memory value is returned, which a
        // flush may already have cleared.
        if(isPlaybackMode())
        {
            if(_simulationfileAsfile != null)
                _simulatedRequestResponse = getPropertiesFromFile(getdemoFileforHost(null));
            else if(_simulationFileAsString != null)
                _simulatedRequestResponse = getPropertiesFromInputStream(getdemoFileStringforHost(null));
        }
        return (String)_simulatedRequestResponse.get("HostAddress");
    }

    public int getClientSessionID() {

        if(isPlaybackMode())
        {
            if(_simulationfileAsfile != null)
                _simulatedRequestResponse = getPropertiesFromFile(getdemoFileforHost(null));
            else if(_simulationFileAsString != null)
                _simulatedRequestResponse = getPropertiesFromInputStream(getdemoFileStringforHost(null));

        }

        // Throws NumberFormatException when no ClientSessionID is present, since parseInt rejects
        // null.
        return Integer.parseInt((String)_simulatedRequestResponse.get("ClientSessionID"));
    }

    @Override
    public boolean isPlaybackMode() {
        if (_simulationMode == 2)
            return true;
        else
            return false;
    }

    @Override
    public boolean isLearningMode() {
        if (_simulationMode == 1)
            return true;
        else
            return false;
    }

    @Override
    public boolean isAppendMode() {
        if (_simulationMode == 3)
            return true;
        else
            return false;
    }

    /**
     * Synchronized so two callers cannot both create an entry for the same host. The first put for
     * a host deletes that host's old file unless in append mode. Every put is flushed straight away, and _flush clears
     * props, so at most one entry waits in memory.
     */
    @Override
    public synchronized void putResponse(String cimOpts, String string,
            String cimObject) {
        //host address taken from the URL string
        String hostAddress = null;

        // A cimOpts URL whose host part is hostA gives hostA, which serves as both the cache key
        // and the folder name.
        hostAddress = getHostFromURLString(cimOpts);

        Properties props = _propTable.get(hostAddress);
        // This is the first entry for a host in this session. Outside append mode the host's old
        // recording is removed, so learning rewrites it while append adds to it.
        if(props == null) {
            if(!isAppendMode())
                deleteAlreadyExistingFile(hostAddress);
            props = new Properties();
            _propTable.put(hostAddress, props);
        }

        props.put(string, cimObject);

        // Written at once by appending to the host file; _flush then clears props, which leaves
        // the cache entry empty.
        _flush(hostAddress, props);
    }

    private String getHostFromURLString(String cimOpts) {
        URL url = null;
        try {
            url = new URL(cimOpts);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Only the host part is kept; protocol, port and path are dropped.
        String hostAddress = url.getHost();
        return hostAddress;
    }

    @Override
    public String getResponse(String cimOpts, String string) {
        String hostAddress = null;

        hostAddress = getHostFromURLString(cimOpts);
        Properties props = _propTable.get(hostAddress);
        // On a cache miss the host's recording is loaded and cached for later calls, from the
        // folder when one was set and otherwise from the URL base. A missing recording loads as an
        // empty set, so the lookup returns null.
        if(props == null)
        {
            if(_simulationfileAsfile != null)
                props = getPropertiesFromFile(getdemoFileforHost(hostAddress));
            else if(_simulationFileAsString != null)
                props = getPropertiesFromInputStream(getdemoFileStringforHost(hostAddress));

             _propTable.put(hostAddress, props);
        }
        return props.getProperty(string);

    }

    /**
     * A null host selects the default folder used for session-wide values; for example, base B and
     * host hostA give B//hostA/demo.properties.
     */
    private File getdemoFileforHost(String hostAddress) {
         if(hostAddress == null)
          hostAddress = "default";

        File demoFileforHost = null;
        String demofilesFolder = _simulationfileAsfile + "//" + hostAddress;

        File folder = new File (demofilesFolder);
        // Side effect: the host folder is created whenever it is missing, even when the caller
        // only reads or deletes.
        if(!folder.exists())
            folder.mkdirs();

        String demofileAsString = demofilesFolder + File.separator + "demo.properties";
        demoFileforHost = new File(demofileAsString);

        return demoFileforHost;
    }

    private String getdemoFileStringforHost(String hostAddress) {

        if(hostAddress == null)
            hostAddress = "default";

        // Same layout as getdemoFileforHost, but as a URL string and with no folder creation; for
        // example, base B and a null host give B/default/demo.properties.
        String demofileAsString = _simulationFileAsString + "/" + hostAddress
            + "/" + "demo.properties";

        return demofileAsString;
    }

    private Properties getPropertiesFromFile(File file) {
        Properties props = new Properties();
        FileInputStream fis = null;

        // Returns an empty set when the file is null, missing or unreadable; errors are only
        // printed, never thrown.
        if (null != file) {
            if(file.exists()) {
                try {
                    fis = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        // Each flush appends another stored block, so when the whole file loads, a later value for
        // a repeated key replaces an earlier one.
        if(fis != null) {
            try {
                props.load(fis);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return props;
    }

    private Properties getPropertiesFromInputStream(String string) {
        Properties props = new Properties();
        InputStream dataInputStream = null;

        try {
            // A malformed or unreachable URL is printed and yields an empty set.
            dataInputStream = new URL(string).openStream();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(dataInputStream != null) {
            try {
                props.load(dataInputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    dataInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return props;
    }

    /**
     * A null host removes the default file; the folder stays, and is created if it did not exist.
     */
    private void deleteAlreadyExistingFile(String hostAddress) {
        File file = getdemoFileforHost(hostAddress);
        if(file.exists()) {
            file.delete();
        }
    }



    @Override
    public void operationUnsupported(String errorExceptionMessage, boolean Exit)
    {
        // With Exit, the simulator drops to live mode after the shutdown message; otherwise only
        // the caller's message is shown and the mode stays.
        if(Exit) {
            _failedOperationRollBack(_rscMgr.getString("SIMULATION_PORT_AND_HOST_SHUTDOWN"));
        }
        else{
            JNfxMessageBox.showErrorMessage(errorExceptionMessage, title);
        }
    }

    @Override
    public void setsimulationMode(int mode) {
        this._simulationMode = mode;
    }

    @Override
    public void setsimulationFileAsString(String fileURL) {
        _simulationFileAsString = fileURL;
        // Choosing a URL source also suppresses the mode dialog, so setsimulationMode must supply
        // the mode before init.
        this._showSimulationDialog = false;
    }

    @Override
    public void setsimulationFileAsFile(File file) {
        _simulationfileAsfile = file;
        this._showSimulationDialog = false;
    }

    @Override
    public int getsimulationMode() {
        return _simulationMode;
    }


    public void _flush(String hostAddress, Properties props)
    {
        // Locks the given Properties so that the timer thread and a putResponse caller cannot
        // store and clear the same map at once.
        synchronized(props)
        {
            try
            {
                File file = getdemoFileforHost(hostAddress);
                // Opened in append mode, so each call adds a new stored block after what earlier
                // flushes wrote.
                FileOutputStream stream = new FileOutputStream(file,true);
                try {
                    props.store(stream,"");
                    // Cleared only after a successful store, so entries from a failed write stay
                    // in memory.
                    props.clear();
                } finally {
                    stream.close();
                }
            }
            catch (IOException e)
            {
                FxCoreLogManager.getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
                        "_flush", e);

                // A failed write is logged and the simulator drops to live mode, keeping the
                // unwritten entries.
                _failedOperationRollBack(_rscMgr.getString("SIMULATION_INTERNAL_ERROR_SHUTDOWN"));
            }
        }
    }

    /**
     * Public entry point with the same behavior as _flush.
     */
    public void flush(String hostAddress, Properties propertiesToBeFlushed)
    {
        this._flush(hostAddress, propertiesToBeFlushed);
    }


    /**
     * A session-wide value (such as PortNumber) of the default file; in playback the file is read
     * again first.
     */
    @Override
    public String getResonse(String string) {
        if(isPlaybackMode())
        {
            if(_simulationfileAsfile != null)
                _simulatedRequestResponse = getPropertiesFromFile(getdemoFileforHost(null));
            else if(_simulationFileAsString != null)
                _simulatedRequestResponse = getPropertiesFromInputStream(getdemoFileStringforHost(null));
        }
        return _simulatedRequestResponse.getProperty(string);
    }


    /**
     * Keeps a session-wide value with those the default file receives at its next flush.
     */
    @Override
    public void putResponse(String string, String cimObject) {
        _simulatedRequestResponse.put(string, cimObject);
    }

    private void _scheduleFlush() {
        // First run 4000 ms after scheduling, then every 10000 ms at a fixed rate; each learning
        // or append init schedules another task on the same timer.
        this._timer.scheduleAtFixedRate(new JNfxSimulator.FlushPropertiesCacheTask(), 4000, 10000);
    }


    private class FlushPropertiesCacheTask extends TimerTask
    {
        @Override
        public void run()
        {
            // Renames the timer's own thread on every run.
            java.lang.Thread.currentThread().setName("FlushPropertiesCacheTimerTaskThread");
            // Flushes only when more than ten session-wide entries are waiting: eleven are
            // written, while ten stay for the next run or for unInitialize.
            if (_simulatedRequestResponse.size() > 10)
            {
                _flush(null, _simulatedRequestResponse);
            }
        }
    }


    /**
     * Reacts only to ModeService messages whose FxMode is named SIM_MODE: activation may start
     * init, and deactivation writes out pending data.
     */
    private class ModeMessageListener extends FxMessageSubscriber {

        public ModeMessageListener(long lSubscriberPriority) {
            // Messages arrive on the event dispatch thread, so the mode dialog that init may open
            // is shown from that thread.
            super(lSubscriberPriority, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.EDT);
        }

        @Override
        public void onProcessMessage(IFxMessage message) {
            if(message == null)
                return;

            FxMode mode = (FxMode)message.getPayload();
            if(!mode.getModeName().equals("SIM_MODE"))
                return;

            if(mode.isModeActive()) {
                boolean blLoggedIn = false;

                // A failure while reading the login state counts as not logged in.
                try {
                    NaviSecurityInformation secInfo = NaviSecurityInformation.getInstance();
                    blLoggedIn = secInfo.isLoggedIn();
                } catch(Exception e) {
                    //do nothing;
                }

                //if already logged in to an array, user launch etc.)
                if(blLoggedIn == true) {
                    this.showInappropriateModeMsg();
                }
                else if(JNfxSimulator.this.isInitialized() == true) { //already running in simulation mode during off-array launch
                    this.showInappropriateModeMsg();
                }
                else {
                    JNfxSimulator.this.init();
                }
            }
            else {
                // Deactivation writes out pending data but leaves the mode and the initialized
                // flag unchanged.
                JNfxSimulator.this.unInitialize();
            }
        }

        private void showInappropriateModeMsg() {
            JNfxMessageBox.showMessage("CLARiiON Simulation Mode is only available at start up time in off-array mode.", "CLARiiON Simulation Mis-launch");
        }
    }

}
