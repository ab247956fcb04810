/*
 * Sends batched CIM-XML requests over HTTP and turns the replies into arrays of INaviValue. The
 * public send methods pick a URL, usually from the first instance name, and all reach the
 * six-argument _connectToHTTPServer. That method posts the request, or takes a stored reply in
 * simulation mode, splits the reply into SIMPLERSP blocks, parses each block into its own list and
 * hands the results to CIMAPI.updatePool. convertHelper then turns the lists of lists into a
 * two-dimensional array. Observer register and deregister requests are built from subscriber
 * entries and sent through the thread service, so their callers get null back.
 */
package com.emc.navisphere.commapi.cimapi;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.indicationManager.SubscriberListEntry;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class BatchCIMAPI {

    protected static CIMXMLParser xmlParser = CIMXMLParser.getParserFromPool();
    protected static IFxCoreLogger _logger = FxCoreLogManager
            .getCoreLogger("com.emc.navisphere.commapi.cimapi.BatchCIMAPI");

    /**
     * Builds subscription requests for every entry; because the send runs on another thread, the
     * return value is null.
     */
    public static INaviValue[][] registerNetworkObserver(SubscriberListEntry[] subscriberListEntries) {
        return sendObserverRequest(true, subscriberListEntries);
    }

    public static INaviValue[][] deregisterNetworkObserver(SubscriberListEntry[] subscriberListEntries) {
        INaviValue[][] response = null;
        // Only the first entry's cimom cluster is checked, so the array must hold at least one
        // entry; a null cluster or an inactive active cimom skips the request and returns null.
        ICimomCluster cimom = subscriberListEntries[0].getInstanceName().getCimomCluster();

        if (cimom != null && cimom.getActiveCimom().isActive()) {
            // dont try to deregister if the cimom is not available
            response = sendObserverRequest(false, subscriberListEntries);
        }
        return response;
    }

    protected static INaviValue[][] sendObserverRequest(boolean createSubscription,
            SubscriberListEntry[] subscriberListEntries) {
        INaviValue[][] response = null;

        try {
            // Deregistering (createSubscription false) needs a logged-in session, while
            // registering goes ahead either way; a null or empty array sends nothing.
            if (NaviSecurityInformation.getInstance().isLoggedIn() || createSubscription) {
                if ((subscriberListEntries != null) && (subscriberListEntries.length > 0)) {
                    StringBuffer buffer = new StringBuffer();
                    String toParseBuffer = null;

                    // Every entry goes to the URL of the first entry, as one request built from
                    // each entry's XML in array order and closed by CIMMultiRequest.finishRequest.
                    String urlString = CIMAPI._getURLAsString(subscriberListEntries[0].getInstance());
                    for (int i = 0; i < subscriberListEntries.length; i++) {
                        buffer.append(ObserverRequest.getXML(subscriberListEntries[i], createSubscription));
                    }
                    toParseBuffer = CIMMultiRequest.finishRequest(buffer.toString());

                    try {
                        // Always send this request on different thread
                        response = sendObserverRequests(toParseBuffer, urlString);
                    } catch (Exception ex) {
                        _logger.log(FxCoreLevel.ERROR, "", ex);
                    }
                }
            }
        } catch (Exception generalException) {
            // Catch the exception and trace it.
            _logger.log(FxCoreLevel.ERROR, "", generalException);
        }
        // sendObserverRequests returns null, so this is null on every path.
        return response;
    }

    public static INaviValue[][] sendObserverRequests(String toParseBuffer, String urlString) {

        // Runs the post through the thread service; its result list stays inside run, and failures
        // are logged here because the caller has already returned.
        class Worker extends FxCoreNamedRunnable {

            public Worker() {
                super("BatchCIMAPI::sendObserverRequests");
            }

            @Override
            public void run() {
                ArrayList list = new ArrayList();

                try {
                    _connectToHTTPServer(urlString, toParseBuffer, list, null, false, null, 0);
                } catch (Exception ex) {
                    _logger.log(FxCoreLevel.ERROR, "_connectToHTTPServer Error", ex);
                }
            }

        }

        IFxThreadService threadService = (IFxThreadService) FxServiceFactory
                .getService("ThreadService");

        // Hands the worker over and returns at once, without waiting for the post.
        threadService.runOutSideEDT(new Worker());
        return null;
    }

    public static INaviValue[][] sendGetInstanceRequests(String toParseBuffer, INaviInstanceName[] inames) {
        ArrayList arrayList = new ArrayList();
        try {

            // The URL comes from the first instance name, so inames must be non-empty; passing
            // inames lets the pool update pair the i-th response block with inames[i].
            String urlString = CIMAPI._getURLAsString(inames[0]);
            _connectToHTTPServer(urlString, toParseBuffer, arrayList, inames, null, null);
        } catch (Exception ex) {
            // The exception is logged with its cause, and whatever was parsed before the
            // failure is still converted and returned.
            _logger.log(FxCoreLevel.ERROR, "_connectToHTTPServer Error", ex);
        }
        // An empty list, as after a failure before any block was parsed, gives a zero-length
        // array.
        return convertHelper(arrayList);
    }

    public static StringBuffer sendQueryRequests(String toParseBuffer, INaviInstanceName iname) {
        StringBuffer result = new StringBuffer();
        try {
            String urlString = CIMAPI._getURLAsString(iname);
            // A non-null response buffer makes _connectToHTTPServer append the raw reply text
            // instead of parsing it, so the value list passed here is discarded; if the post
            // fails, the buffer is returned as it stands, possibly empty.
            _connectToHTTPServer(urlString, toParseBuffer, new ArrayList(), null, result, null);
        } catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR, "sendQueryRequests Error", ex);
        }

        return result;
    }

    public static INaviValue[][] sendAssociatorRequests(String toParseBuffer, INaviInstanceName iname) {
        ArrayList arrayList = new ArrayList();
        try {
            String urlString = CIMAPI._getURLAsString(iname);
            // No instance names are passed, so each parsed block goes to updatePool with a null
            // target.
            _connectToHTTPServer(urlString, toParseBuffer, arrayList, null, null, null);
        } catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR, "sendAssociatorRequests Error", ex);
        }
        return convertHelper(arrayList);
    }

    public static INaviValue[][] sendMethodRequest(String toParseBuffer, INaviInstanceName inameObject,
            ParamArrayList[] paramLists) {
        return sendMethodRequest(null, toParseBuffer, inameObject, paramLists);
    }

    public static INaviValue[][] sendMethodRequest(String targetServer, String toParseBuffer,
            INaviInstanceName inameObject, ParamArrayList[] paramLists) {
        ArrayList arrayList = new ArrayList();
        try {
            String urlString = null;
            // A null, empty or all-blank target, such as "  " which trims to length 0, falls back
            // to the URL of the instance name; any other value is used as the URL as given.
            if ((targetServer == null) || (targetServer.trim().length() == 0)) {
                urlString = CIMAPI._getURLAsString(inameObject);
                _logger.info("Send the method request to the active target server, server address: " + urlString);
            } else {
                urlString = targetServer;
                _logger.info("Send the method request to the given target server, server address: " + targetServer);
            }
            // The paramLists entries are matched to the reply's SIMPLERSP blocks in order, so it
            // needs at least one entry per block.
            _connectToHTTPServer(urlString, toParseBuffer, arrayList, null, true, paramLists, 0);
        } catch (Exception ex) {
            _logger.log(FxCoreLevel.ERROR, "_connectToHTTPServer Error", ex);
        }
        return convertHelper(arrayList);

    }

    /**
     * Copies each inner list into its own array, keeping order: a list holding lists of sizes 2
     * and 0 gives two rows of lengths 2 and 0. Each element must be an ArrayList of INaviValue, or
     * the cast or toArray fails.
     */
    protected static INaviValue[][] convertHelper(ArrayList arrayList) {
        INaviValue[][] temp = new INaviValue[arrayList.size()][];
        for (int i = 0; i < arrayList.size(); i++) {
            ArrayList arrayList1 = (ArrayList) arrayList.get(i);
            INaviValue[] temp2 = new INaviValue[arrayList1.size()];
            arrayList1.toArray(temp2);
            temp[i] = temp2;
        }
        return temp;
    }

    /**
     * @param urlString     the server address
     * @param toParseBuffer a String that represents the request in CIMXML.
     * @param INaviValues   an ArrayList of ArrayLists of INaviValue's that
     *                          contains the result of the request(s).
     * @return the result of parsing the last response
     */
    public static int _connectToHTTPServer(String urlString, String toParseBuffer, ArrayList INaviValues,
            INaviInstanceName[] inames, boolean isMethodCall, ParamArrayList[] paramLists, int nrRetries)
            throws Exception {
        // Forwards to the six-argument form with no response buffer; isMethodCall and nrRetries
        // are not passed on, so this overload always parses the reply.
        return _connectToHTTPServer(urlString, toParseBuffer, INaviValues, inames, null, paramLists);
    }

    /**
     * @param urlString     the server address
     * @param toParseBuffer a String that represents the request in CIMXML.
     * @param iNaviValues   an ArrayList of ArrayLists of INaviValue's that
     *                          contains the result of the request(s).
     * @return the result of parsing the last response, or of evaluating the
     *          query when a responseBuffer is given
     */
    public static int _connectToHTTPServer(String urlString, String toParseBuffer, ArrayList iNaviValues,
            INaviInstanceName[] inames, StringBuffer responseBuffer, // used by QueryRequest
            ParamArrayList[] paramLists) throws Exception {

        _logger.entering();
        // Holds the value of the last parser.parse() call, or of the query evaluation when a
        // response buffer is given; stays 0 if the reply has no SIMPLERSP block.
        int result = 0;
        JNfxHTTPHeaderGroup httpHeader
                = new JNfxHTTPHeaderGroup();
        // Every request carries the same CIM headers: a MethodCall operation on the root object,
        // with no CIMMethod value.
        httpHeader.setHeaderField("CIMMethod", null, false);
        httpHeader.setHeaderField("CIMObject", "root", false);

        httpHeader.setHeaderField("CIMOperation", "MethodCall", false);
        
        boolean done = false;
        // Both retry counters start at zero, so the retry branch in the parse handler is not taken
        // and the first parse failure is rethrown.
        int nrRetriesTriggered = 0;
        int nrRetries = 0;
        long startNetworkTime = 0;

        // if the debug output is on, display request
        if (CIMAPI.getInstance().getDebugOutput()) {
            // Shows the outgoing request in the debug window, posted to the event dispatch thread
            // because it touches Swing.
            SwingUtilities.invokeLater(new DebugRunnable(urlString, toParseBuffer, 0));
        }

        if (_logger.isLoggable(FxCoreLevel.FINEST)) {
            _logger.log(FxCoreLevel.INFO, urlString + "  " + toParseBuffer);
        }

        String responseCIMXML = null;
        InstrLogger log = new InstrLogger();
        boolean instrMode = false;
        // Each pass opens a fresh HTTP client with CIMAPI's timeout, and the finally block always
        // deinitializes it, telling it whether an IOException was seen.
        while (!done) {
            startNetworkTime = System.currentTimeMillis();
            JNfxHTTPClient client = new JNfxHTTPClient(CIMAPI.getInstance().getTimeout());
            boolean hasIOExcpetion = false;
            try {
                if (_logger.isLoggable(FxCoreLevel.ERROR)) {
                    // Records the full call stack whenever a batch request is made on the event
                    // dispatch thread.
                    if (SwingUtilities.isEventDispatchThread()) {
                        _logger.log(FxCoreLevel.ERROR, "BatchRequest in EDT  " + Arrays.toString(Thread.currentThread().getStackTrace()));
                    }
                }
                // simulation mode 2: take the response from the simulator
                if (CIMAPI._simulationMode == 2) {
                    // In mode 2 the reply is looked up by URL and request length, so any
                    // 512-character request to the same URL gets the same stored reply. If none is
                    // stored, nothing is sent, responseCIMXML stays null, simpleSplit yields no
                    // blocks and no values come back.
                    responseCIMXML = CIMAPI._simulator.getResponse(urlString, Integer.toString(toParseBuffer.length()));
                }
                if (responseCIMXML == null) {
                    if (CIMAPI._simulationMode != 2) {

                        if (_logger.isLoggable(FxCoreLevel.INFO)) {
                            _logger.log(FxCoreLevel.INFO, "Send Request " + Thread.currentThread().getName() + "  " + toParseBuffer.substring(147, 160).replaceAll("/n", " "));
                        }

                        // Instrumentation mode is read once per send; when it is on, the request,
                        // URL, stack trace and a timestamp are logged before the post, and the
                        // reply size and network time after it.
                        instrMode = CIMAPI.instrumentationMode;
                        JNfxInstrumentation instr = null;
                        if (instrMode) {
                            instr = (JNfxInstrumentation) FxServiceFactory.getInstance().getService("NaviInstrumentationService");
                            log.instrLogRequest("BatchRequest", toParseBuffer);
                            log.instrGetUrlString(urlString);

                            try {
                                log.instrStacktrace(Thread.currentThread().getStackTrace());
                                // This Stack trace is used to measure the time for Building the StackTrace.
                                log.instrGetTimestamp();
                            } catch (Exception ex) {
                                JNfxLog.handleException(ex,
                                        "CIMAPI:_connectToHTTPServer");
                            }
                        }
                        // Posts the request and reads the whole reply into a string before any
                        // parsing starts.
                        JNfxHTTPIStream inputStream = client.sendPost(urlString, toParseBuffer, httpHeader, true, false).getInputStream();
                        BufferedReader reader2 = new BufferedReader(new InputStreamReader(inputStream));
                        responseCIMXML = CIMHelper.readResponseString(reader2);

                        // simulation modes 1 and 3: store the response in the simulator
                        if (CIMAPI._simulationMode != 1) {
                            if (CIMAPI._simulationMode == 3) {
                                CIMAPI._simulator.putResponse(urlString, Integer.toString(toParseBuffer.length()), responseCIMXML);
                            }
                        } else {
                            CIMAPI._simulator.putResponse(urlString, Integer.toString(toParseBuffer.length()), responseCIMXML);
                        }
                    }
                }
                if (instrMode) {
                    log.instrResponsesize(responseCIMXML);
                    log.instrNetworktime(startNetworkTime, System.currentTimeMillis());
                }
                // A null response buffer means the reply is parsed here; otherwise the query
                // branch below handles the raw text.
                if (responseBuffer == null) {
                    long startParsetime;
                    long endParseTime;
                    // The reply is cut into its SIMPLERSP blocks, and each block becomes one inner
                    // list in iNaviValues, in reply order.
                    Collection sendCol = simpleSplit(responseCIMXML);
                    CIMXMLParser parser = CIMXMLParser.getParserFromPool();

                    Iterator iter = sendCol.iterator();
                    startParsetime = System.currentTimeMillis();
                    try {
                        int cnt1 = 0;
                        while (iter.hasNext()) {
                            ArrayList objectNames = new ArrayList();
                            ArrayList iNaviValues1 = new ArrayList();
                            String str = (String) iter.next();
                            ParamArrayList paramList = null;
                            // Without paramLists each block gets an empty ParamArrayList; with
                            // them, block k uses paramLists[k], so a reply with more blocks than
                            // entries throws ArrayIndexOutOfBoundsException.
                            if (paramLists == null) {
                                paramList = new ParamArrayList();
                            } else {
                                paramList = paramLists[cnt1++];
                            }
                            parser.setContext(str, iNaviValues1,
                                    urlString, 0, paramList, objectNames);
                            // Only the last block's parse result is kept in result.
                            result = parser.parse();
                            // Lists are added as each block finishes, so blocks parsed before a
                            // failure stay in the caller's list.
                            iNaviValues.add(iNaviValues1);
                        }
                    } catch (Exception ex) {
                        // The IOException flag reaches client.deInitialize in the outer finally.
                        if (ex instanceof IOException) {
                            hasIOExcpetion = true;
                        }

                        // With both counters at zero this logs the reply and request text at ERROR
                        // and rethrows, which ends the loop.
                        if (nrRetries < nrRetriesTriggered) {
                            _logger.log(FxCoreLevel.WARNING, "BatchRequest::_connectToHTTPServer Request Failed 1:  RequestRetry Count " + nrRetries + ex);
                            nrRetries++;
                            continue;
                        } else {
                            _logger.log(FxCoreLevel.ERROR, "BatchRequest::_connectToHTTPServer Request Failed : RequestRetry Count " + nrRetries
                                    + responseCIMXML + "  /n/n Request: " + toParseBuffer, ex);
                            throw ex;
                        }

                    } finally {
                        // The pooled parser's lock is released whether parsing succeeded or threw.
                        parser.releaseLock();
                    }
                    endParseTime = System.currentTimeMillis();
                    if (instrMode) {
                        log.instrParsingTime(startParsetime, endParseTime);
                    }
                    // Covers every list in iNaviValues, including any the caller put there before
                    // the call, passing each to CIMAPI.updatePool with the instance name at the
                    // same index, or null when none were given. A non-null inames must therefore
                    // be at least as long as iNaviValues; the returned counts are summed for
                    // instrumentation.
                    synchronized (parser) {
                        int [] cnt = new int[1];
                        for (int i = 0; i < iNaviValues.size(); i++) {
                            INaviInstanceName toInstance = null;
                            ArrayList iNaviValues1 = null;

                            if (inames != null) {
                                toInstance = inames[i];
                            }
                            if (iNaviValues != null) {
                                iNaviValues1 = (ArrayList) iNaviValues.get(i);
                            }
                            cnt[0] += CIMAPI.updatePool(iNaviValues1, toInstance);
                        }
                        if (instrMode) {
                            log.instrCountINaviobjects(cnt[0]);
                        }
                    }
                    // A successful pass ends the loop, so the request is sent once.
                    done = true;
                } else {
                    // only for Query Request:
                    // the response CIMXML is appended to StringBuffer responseBuffer
                    responseBuffer.append(responseCIMXML);
                    // The raw reply is appended unparsed and handed with the URL to CIMAPI for
                    // query evaluation, whose return value becomes result.
                    result = CIMAPI._exeQueryconnectToHTTPServer(responseBuffer,
                            urlString);
                    done = true;
                }// if else ends

                // Reached only when the pass did not throw.
                _logger.exiting();
            } finally {
                client.deInitialize(hasIOExcpetion);
            }
        } // end while(!done)

        if (instrMode) {
            // Instrumentation data gathered during the call is flushed once, after the loop.
            log.collectData();
        }
        return result;
    }

    /**
     * Returns each <SIMPLERSP>...</SIMPLERSP> block with its tags, in the order found, and drops
     * text outside the blocks: "x<SIMPLERSP>a</SIMPLERSP>y<SIMPLERSP>b</SIMPLERSP>" gives two
     * strings, one per block. A null input gives an empty Vector.
     */
    public static Collection simpleSplit(String parseMe) {
        String startRSP = "<SIMPLERSP>";
        String endRSP = "</SIMPLERSP>";
        String tempParse = parseMe;
        Vector v = new Vector();
        if (parseMe != null) {
            int iStart = tempParse.indexOf(startRSP);
            int iEnd = 0;
            while (iStart > -1) {
                // The end tag is searched from the start of the remaining text, which is then cut
                // just past it, so the next search starts after the block just taken.
                iEnd = tempParse.indexOf(endRSP);
                v.add(tempParse.substring(iStart, iEnd + endRSP.length()));
                tempParse = tempParse.substring((endRSP.length() + iEnd), tempParse.length());
                iStart = tempParse.indexOf(startRSP);
            }
        }
        return v;
    }

}// end BatchCIMAPI
