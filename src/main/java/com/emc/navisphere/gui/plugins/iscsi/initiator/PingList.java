package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.wrappers.JNaviConnection_PingResult;
import com.emc.navisphere.gui.wrappers.JNaviNetwork_DiagnosticResult;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Each test is kept twice: in this list in the order it was added, and in _ipAddressMap grouped by
 * destination address. The map drives run() and success().
 */
public class PingList extends ArrayList {

    public PingList() {
        super();
        // A TreeMap keeps destination strings in natural order, so threads in run() start in that
        // order. A null destination key throws NullPointerException on lookup.
        _ipAddressMap = new TreeMap();
    }

    public PingList(int timeoutSeconds) {
        this();
        // For example, 5 seconds gives 5000 ms. The int product overflows above 2147483 seconds.
        _timeoutMs = timeoutSeconds * MILLISECONDS_PER_SECOND;
    }

    /** 
     * add a ping test to the list
     * 
     * @param srcPort the initiator's source port
     * @param destIpAddress the target ip address we will ping
     */
    public void add(NetworkVirtualPort srcPort, String destIpAddress) {
        // The test is built before the duplicate check because contains() compares with
        // PingTest.equals, which matches on destination string and port compareTo.
        PingTest pingTest = new PingTest(srcPort, destIpAddress);

        // collect the differing source ports to a given ip address
        ArrayList srcPortList = (ArrayList) _ipAddressMap.get(destIpAddress);
        // The first test for an address creates that address's group.
        if (srcPortList == null) {
            srcPortList = new ArrayList();
            _ipAddressMap.put(destIpAddress, srcPortList);
            }
        // A duplicate source port for the same address is dropped from both the map and this list.
        if (!srcPortList.contains(pingTest)) {
            srcPortList.add(pingTest);
            super.add(pingTest);
            }
        }

    /**
     * Execute the ping requests found in this list
     */
    public void run() {

        // In keeping with the need to run all pings simultaneously,
        // we need to implement one thread for each destination address.
        // This thread iterates over each source virtual port executing a 
        // ping test beffore doing so for the next source virtual port.
        _pingThreadList = new ArrayList(_ipAddressMap.size());
        // There is one PingThread per destination address. Tests sharing an address run one after
        // another in that thread, while different addresses run at the same time.
        Collection collection = _ipAddressMap.values();
        for (Iterator i = collection.iterator(); i.hasNext();) {
            ArrayList pingTestList = (ArrayList) i.next();
            PingThread pingThread = new PingThread(pingTestList);
            // The count is raised before execute(), so a thread's decrement in postThreadComplete
            // can never come before its own increment.
            synchronized (this) {
                _threadsRunning++;
                }
            pingThread.execute();
            _pingThreadList.add(pingThread);
            }
        // run() blocks until every thread has reported, so success() reflects finished tests once
        // run() returns. With no tests added, no threads start and this returns at once.
        _waitForPingThreadsToFinish();
        }

    /**
     * Retreive the success/failure status of the requested ping test
     * 
     * @param srcPort the source initiator virtual port
     * @param destIpAddress the target ip address
     * @return success or failure. if no ping test is found 
     * matching the request, it returns failure
     */
    public boolean success(NetworkVirtualPort srcPort, String destIpAddress) {
        // Null means no test was ever added for this address.
        ArrayList srcPortList = (ArrayList) _ipAddressMap.get(destIpAddress);

        // not found --> failure
        if (srcPortList == null) {
            return false;
            }

        // if the src port is found in the (short) source list, return
        // the pass/fail status of the test
        for (Iterator i = srcPortList.iterator(); i.hasNext();) {
            PingTest test = (PingTest) i.next();
            // srcPort must not be null, since equals is called on it. Matching here uses equals(),
            // while duplicate detection in add() uses compareTo.
            if (srcPort.equals(test.getPort())) {
                // A test still PENDING or IN_PROGRESS reports true, because TestStatus clears
                // success only on FAILURE.
                return test.getStatus().success();
                }
            } 

        // no test matches request for the given destIpAddress & srcPort --> failure
        return false;
        }

    /**
     * Supports synchronization between this and the thread objects.
     * The current thread waits until awakened by the last 
     * one to tell it that all threads have finished.
     */
    public synchronized void postThreadComplete() {
        // Each PingThread calls this exactly once from its background thread. It is synchronized
        // on this list, the same monitor _waitForPingThreadsToFinish waits on.
        _threadsRunning--;
        if (_threadsRunning <= 0) {
            notifyAll();
            }
        }

    /**
     * Blocks until the last ping thread reports completion.
     */
    private synchronized void _waitForPingThreadsToFinish() {
        // If every thread has already reported, its notifyAll has passed, so waiting here would
        // never wake.
        if (_threadsRunning <= 0) {
            return;
            }
        try {
            // wait() releases this list's monitor so the ping threads can enter
            // postThreadComplete. On interrupt it returns early and is only logged, so some tests
            // may not have finished.
            wait();
            }
        catch (InterruptedException e) {
            JNfxLog.ERROR(e.toString(), "PingList._waitForPingThreadsToFinish()");
            }
        catch (IllegalMonitorStateException e) {
            JNfxLog.ERROR(e.toString(), "PingList._waitForPingThreadsToFinish()");
            }
        }

    /**
     * Contains the state of a single ping command to a 
     * particular IP address from a particular source port
     */
    private class PingTest {

        public PingTest(NetworkVirtualPort srcPort, String destIpAddress) {
            _srcPort = srcPort;
            _destIpAddress = destIpAddress;
            // This is a one-element array so startPingNetworkNode can hand back the command id as
            // an out-parameter. _doGetPingResults later reads the same array.
            _commandId = new String[] {null};
            // Every test starts PENDING, which counts as success until a failure is recorded.
            setStatus(new TestStatus());
            // Null arguments are only logged, and construction continues.
            if (srcPort == null) {
                JNfxLog.ERROR("null srcPort passed", "PingList.PingTest constructor");
                }
            if (destIpAddress == null) {
                JNfxLog.ERROR("null destIpAddress passed", "PingList.PingTest constructor");
                }
            }

        /** 
         * @return the ping destination ip address
         */
        public String getTargetIpAddress() {
            return _destIpAddress;
            }

        /** 
         * @return the source port from which this ping should be initiated
         */
        public NetworkVirtualPort getPort() {
            return _srcPort;
            }

        /**
         * @return the pass/fail status of this pingtest
         */
        public TestStatus getStatus() {
            return _status;
            }

        /**
         * @param status set the pass/fail status of this test
         */
        public void setStatus(TestStatus status) {
            _status = status;
            }

        /**
         * @return use this command ID to refer to this ping test
         */
        public String[] getCommandId() {
            return _commandId;
            }

        /**
         * @return true if this has same IP address and port as other
         */
        public boolean equals(Object other) {
            // other must be a PingTest, or the cast throws ClassCastException.
            PingTest otherPt = (PingTest) other;
            if (!this.getTargetIpAddress().equals(otherPt.getTargetIpAddress())) {
                return false;
                }
            return (this.getPort().compareTo(otherPt.getPort()) == 0);
            }

        /**
         * Ask the virtual port to ping the dest IP
         * @return true if the start commad is issued successfully
         */
        public boolean startPing() {
            try {

                // issue request to start ping ...
                String[] commandId = getCommandId();
                // Cleared before the call, so a missing id from this start makes _doGetPingResults
                // fail instead of reusing an older id.
                commandId[0] = null;
                JNavi_Error errorObj = getPort().startPingNetworkNode(getTargetIpAddress(), commandId);
                if (errorObj != null) {
                    if (errorObj.success()) {
                        // IN_PROGRESS is not FAILURE, so startPing returns true and the caller
                        // goes on to awaitPingResult.
                        _setStatus(TestState.IN_PROGRESS, "");
                        }
                    else {
                        String errorCode = Long.toString(errorObj.errorCode());
                        // The numeric error code, as a decimal string, is the key into the
                        // ServerErrorMessages resources.
                        String excuse = _errorRscMgr.getString(errorCode);
                        _setStatus(TestState.FAILURE, excuse);
                        }
                    }
                else {

                    // Should never happen
                    _setStatus(TestState.FAILURE, _pingUnexpectedMessage);
                    }
                }
            catch (Exception e) {
                // Any exception becomes a failure, with its localized message (possibly null) as
                // the excuse.
                _setStatus(TestState.FAILURE, e.getLocalizedMessage());
                }
            return getStatus().success();
            }

        /**
         * Await the ping results
         * @return true if the ping was successful
         */
        public boolean awaitPingResult() {
            PingResults pingResults = null;

            boolean awaitResults = true;
            // This polls once a second. It leaves only when data arrives, results come back null,
            // the server reports nothing in progress with no data, or the sleep throws.
            while (awaitResults) {
                pingResults = _doGetPingResults();
                if (pingResults == null) {

                    // Should never happen
                    _setStatus(TestState.FAILURE, _pingUnexpectedMessage);
                    return false;
                    }

                // Response data is returned iff this is the final packet
                if ((pingResults.data == null) || (pingResults.data.length <= 0) || 
                        (pingResults.data[0] == null)) {
            
                    // response data is null or empty
                    if (pingResults.inProgress) {

                        // we will keep waiting
                        try {
                            Thread.sleep(MILLISECONDS_PER_SECOND);
                            }
                        catch (Exception e) {

                            // Should never happen
                            _setStatus(TestState.FAILURE, e.getLocalizedMessage());
                            return false;
                            }
                        }
                    else {

                        // This should never happen
                        JNfxLog.ERROR("Empty response and ping no longer in progress", 
                            "PingList.PingTest._awaitingPingResult()");
                        _setStatus(TestState.FAILURE, _pingUnexpectedMessage);
                        return false;
                        }
                    }
                else {

                    // have data so we are finished
                    awaitResults = false;
                    }
                } // while

            if (pingResults.data.length <= 0) {

                // This should never happen
                _setStatus(TestState.FAILURE, _pingUnexpectedMessage);
                return false;
                }

            // all is well (so far)
            try {

                // if there is an error return failure
                String excuse = pingResults.getError(0);
                // Only the first result element is checked. A null or empty error string counts as
                // success.
                if ((excuse == null) || excuse.equals("")) {
                    _setStatus(TestState.SUCCESS, "");
                    }
                else {
                    _setStatus(TestState.FAILURE, excuse);
                    }
                }
            catch (Exception e) {

                // Should never happen
                _setStatus(TestState.FAILURE, e.getLocalizedMessage());
                }
            return getStatus().success();
            }

        /**
         * Returns the data that is available from the request.
         * The pingResults in_progress boolean defines whether 
         * this is to be the last or an intermediate response.
         * 
         * @return contents of one (only possible) packet response and whether the 
         * any failure occurred or the ping will be continued.
         */
        private PingResults _doGetPingResults() {

            NetworkVirtualPort srcPort = getPort();
            String[] commandId = getCommandId();
            // shouldContinue and serverData are out-parameters filled by getPingResult.
            boolean[] shouldContinue = new boolean[] {false};
            Vector serverData = new Vector();

            // A null id means startPing never obtained one from the port.
            if ((commandId[0] == null) || (srcPort == null)) {
                _setStatus(TestState.FAILURE, _pingUnexpectedMessage);
                return null;
                }

            // wait for result
            try {
                srcPort.getPingResult(commandId[0], shouldContinue, serverData);
                }
            catch (Exception e) {

                // This should not happen
                String excuse = e.getLocalizedMessage();
                _setStatus(TestState.FAILURE, excuse);
                JNfxLog.ERROR(e.toString(), "PingList.PingTest._doGetPingResults()");
                return null;
                }

            // assemble return data
            PingResults pingResults = new PingResults();
            pingResults.inProgress = shouldContinue[0];
            // With an empty vector, data keeps its default of {null}, which awaitPingResult reads
            // as "no data yet".
            if (serverData.size() > 0) {
                pingResults.data = new Object[serverData.size()];
                for (int ix = 0;ix < serverData.size(); ix++) {
                    pingResults.data[ix] = serverData.get(ix);
                    }
                }
            return pingResults;
            }

        /**
         * Updates the state and excuse of this test's status.
         * @param state the new test state
         * @param excuse the reason for a failure, or an empty string
         */
        private void _setStatus(TestState state, String excuse) {
            getStatus().setStatus(state, excuse);
            }

        /** virtual port from which the ping was issued */
        private NetworkVirtualPort _srcPort = null;

        /** the ip address to which we ping */
        private String _destIpAddress = null;

        /** the ping test pass/fail status */
        private TestStatus _status = null;

        /** ping commands are assigned an id on submission; this is ours */ 
        private String[] _commandId = null;

        /**
         * This is returned by the wsv get ping results command.
         */
        private class PingResults {
            boolean inProgress = false;
            /**
             * The default single null element is the "no data" marker tested in awaitPingResult.
             */
            Object[] data = new Object[] {null};

            String getError(int ix) throws Exception {

                if ((ix < 0) || (ix >= data.length)) {
                    throw new IndexOutOfBoundsException();
                    }
                String error = "";

                // An element of neither result type leaves error as "", which is read as success.
                if (data[ix] instanceof JNaviConnection_PingResult) {
                    error = ((JNaviConnection_PingResult) data[ix]).error();
                    }

                if (data[ix] instanceof JNaviNetwork_DiagnosticResult) {
                    error = ((JNaviNetwork_DiagnosticResult) data[ix]).Error();
                    }
                return error;
                }
            }
        } // inner class PingTest

    /**
     * This is a fixed set of instances with a private constructor, so states are compared by
     * identity (==).
     */
    private static final class TestState {
    
        /** ping not yet started */
        public static final TestState PENDING = new TestState("PENDING");

        /** ping in progress */
        public static final TestState IN_PROGRESS = new TestState("IN PROGRESS");

        /** ping returned successfully */
        public static final TestState SUCCESS = new TestState("SUCCESS");

        /** ping returned failure */
        public static final TestState FAILURE = new TestState("FAILURE");

        /** constructor 
         * @param name the name of the state (for debugging)
         */
        private TestState(String name) {
            _name = name;
            }

        /**
         * Override default because we want something pretty for debugging
         * @return the name of this instance
         */
        public String toString() {
            return _name;
            }
    
        /** Human readable name for debugging */
        private String _name;
        } // inner calss TestState 

    /**
     * the main reason for this class is we want to know
     * why the test failed.
     * After calling setStatus, the ping status is updated as follows:
     *
     * <pre>
     * PNG STATUS | excuse       | success 
     * ----------------------------------- 
     * SUCCESS    | ""           | true
     * FAILURE    |non-"" string | false
     * </pre>
     */
    private class TestStatus {
        public void setExcuse(String excuse) {
            _excuse = excuse;
            }
        /**
         * Every state other than FAILURE, including PENDING and IN_PROGRESS, sets success to true.
         */
        public void setStatus(TestState status, String excuse) {
            _pingState = status;
            setExcuse(excuse);
            if (status == TestState.FAILURE) {
                _success = false;
                }
            else {
                _success = true;
                }
            }

        /**
         * @return return true if success otherwise false
         */
        public boolean success() { 
            return _success; 
            }

        /** 
         * return the reason why the test failed (or an rmpty string on success)
         * @return a diagnostic string if test failed
         */
        public String getExcuse() {
            return _excuse;
            }

        /**
         * returns the state of the test.
         * @return the test state
         */
        public TestState getPingState() {
            return _pingState;
            }

        /** pass/fail */
        private boolean _success = true;
        /** excuse */
        private String _excuse = "";
        /** state of the test */
        private TestState _pingState = TestState.PENDING;
        }

    /** A thread that runs the ping tests for one destination address. */
    private class PingThread extends FxCoreSwingWorker {

        /**
         * Constructor
         * @param pingTestList information needed to ping a particular destination address.
         */
        public PingThread(ArrayList pingTestList) {
            // This holds the same list object stored in _ipAddressMap, not a copy.
            _pingTestList = pingTestList;                                                
            }

        /**
         * Just using threads so we can overlap the pings.
         * <P>
         * This runs in the non-awt thread.  It starts each of
         * the pings in turn, waits for its result, and reports
         * back when all are finished.
         */
        public Object doInBackground() {

            // Start each ping and wait for its result
            for (Iterator i = _pingTestList .iterator(); i.hasNext();) {
                PingTest pingTest = (PingTest) i.next();
                // If a test fails to start, it is skipped without waiting. Later tests for the
                // same address still run.
                if (pingTest.startPing()) {
                    pingTest.awaitPingResult();
                    }
                }
            // Called once, after every test for this address is done. Only the last thread to get
            // here brings the count to zero and wakes run().
            postThreadComplete();
            return null;
            }

        public void done() {
            // nothing to do here
            }

        /** Information needed to ping a particular destination
        * IP address from particular source ports. */
        private ArrayList _pingTestList = null;
        } // inner class PingThread

    /** the number of ping threads still running */
    private int _threadsRunning = 0;

    /** the ping timeout in milliseconds */
    private int _timeoutMs = DEFAULT_TIMEOUT_SECONDS * MILLISECONDS_PER_SECOND;

    /** the list of threads will be launched into action */
    private ArrayList _pingThreadList = null;

    /**
     * maintains a list of test elements
     * [length = num dest addr] destaddr->[length = delta sources...]
     */
    private TreeMap _ipAddressMap = null;

    /** class wide private data */
    private static final JNfxResourceManager _pingRscMgr = new JNfxResourceManager("PortPropertiesRsc");
    private static final JNfxResourceManager _errorRscMgr = new JNfxResourceManager("ServerErrorMessages");
    /**
     * Resolved once, when the class is loaded.
     */
    private static final String _pingUnexpectedMessage = _pingRscMgr.getString("PING_STR_UNEXPECTED_ERROR");
    private static final boolean DEBUG = false;
    private static final int MILLISECONDS_PER_SECOND = 1000;
    private static final int DEFAULT_TIMEOUT_SECONDS = 3;

    private static class StaticPingArgs {
        public static final boolean BFALSE_TRACEROUTE = false;
        public static final int PKT_SIZE = 32;
        public static final int COUNT = 1;
        public static final int DELAY_SECONDS = 1;
        public static final int TTL = 1;
        public static final boolean BFALSE_RUN_CONTINUOUSLY = false;
        public static final boolean BFALSE_MTU = false;
        public static final boolean BFALSE_PMTU = false;
        }
    }
