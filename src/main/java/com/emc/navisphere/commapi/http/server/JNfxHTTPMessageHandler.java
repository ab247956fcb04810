/*
 * Runs one thread per persistent HTTP connection that reads incoming indication messages, parses
 * their CIM-XML bodies and posts the results to the indication queue processor. The run loop calls
 * parseChunkedMessage while _runFlag holds. Each pass reads the request line and headers, switches
 * the input stream to chunked decoding, parses the body into a list of values and hands them to
 * handleRequest. handleRequest pulls the instance and any associated instance out of each
 * indication, and _callIndicationManager turns them into an Indication. End of input or a
 * processing failure clears _runFlag; the thread then attempts a domain-member failover, unless
 * stopRunning was called, and closes the socket.
 */
package com.emc.navisphere.commapi.http.server;

import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMHelper;
import com.emc.navisphere.commapi.cimapi.CIMXMLParser;
import com.emc.navisphere.commapi.http.client.JNfxHTTPConnection;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPOStream;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPStream;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.indicationManager.Indication;
import com.emc.navisphere.commapi.services.indicationManager.IndicationQueueProcessor;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class JNfxHTTPMessageHandler extends Thread {

    /**
     * Input stream shared with the connection; each pass leaves it reset to plain mode so the next
     * request line can be read.
     */
    private JNfxHTTPIStream _inChunked = null;
    private JNfxHTTPOStream _outChunked = null;
    private JNfxHTTPConnection _connection = null;
    /**
     * Loop condition for run; cleared on end of input, on a processing failure, or by stopRunning
     * from another thread.
     */
    private volatile boolean _runFlag = false;
    /**
     * Set only by stopRunning; tells run to skip the failover attempt.
     */
    private volatile boolean _stopped = false;

    private JNfxHTTPMessageHandler() {}

    public JNfxHTTPMessageHandler(JNfxHTTPConnection connection) {
        super();
        setName("JNfxHTTPMessageHandler");
        _connection = connection;
        _inChunked = connection.getInputStream();
        _outChunked = connection.getOutputStream();
        _runFlag = true;
        _stopped = false;

        try {
            // Puts the stream in unencoded mode before the first message. An IOException here is
            // ignored and the handler still starts.
            _inChunked.reset();
        } catch (IOException ioe) {
        }
    }

    public void stopRunning() {
        // _stopped is set before _runFlag is cleared, so run skips failover. Closing the socket
        // makes a blocked read fail, which ends the loop.
        _stopped = true;
        _runFlag = false;
        try {
            _connection.getSocket().close();
        } catch (Exception e) {
            JNfxLog.DEBUG("Caught Exception while closing socket in message handler ",
                    "JNfxHTTPMessageHandler");
        }
    }

    /**
     * Wait for indication response messages. When message is received, parse the response and
     * post the contained indications to the indication queue processor.
     */
    public void parseChunkedMessage() {

        ArrayList returns = new ArrayList(5);
        ArrayList errorItems = new ArrayList(5);
        ParamArrayList params = new ParamArrayList();
        String host = "hostname"; // temporary host value
        String responseXML = null;
        int tcpClientId = 0;

        try {
            // Read the first line of a message
            String msg = _inChunked.readLine();
            // A null first line means the peer closed the stream. Returning here skips the final
            // reset, and the cleared flag ends run's loop.
            if (msg == null) {
                _runFlag = false;
                return;
            } else {
                JNfxLog.DEBUG("Received raw message!", "JNfxHTTPMessageHandler");
            }
            // Loop until we recieve the end of the headers
            while ((msg = _inChunked.readLine()) != null) {
                // Header contents are discarded; the body is always decoded as chunked, whatever
                // the headers say.
                if (msg.length() == 0) { // end of headers
                    break;
                }
            }

            try {
                // Switching to chunked mode parses the first chunk header at once, so a missing or
                // non-hex size throws IOException, which the outer catch turns into a stop.
                _inChunked.setStreamType(JNfxHTTPStream.StreamType.CHUNKED_ENCODING);
                // Reads pass through the chunk decoder, so the reader sees only body bytes and
                // reaches end of stream at the zero-size chunk.
                BufferedReader reader =
                        new BufferedReader(new InputStreamReader(_inChunked));
                CIMXMLParser aHandler = CIMXMLParser.getParserFromPool();
                responseXML = CIMHelper.readResponseString(reader);
                // Parsed values are collected in returns and errors in errorItems; returns is what
                // handleRequest consumes.
                aHandler.setContext(responseXML, returns, host, tcpClientId, params, errorItems);
                aHandler.parseAndRelease();
                // Closing the reader reaches JNfxHTTPIStream.close, which does nothing, so the
                // connection stays open for the next message.
                reader.close();
                reader = null;
            } catch (NoSuchElementException e) {
                JNfxLog.DEBUG("Error parsing XML data: " + e.toString(),
                        "JNfxHTTPMessageHandler.parseChunkedMessage()");
                _inChunked.reset();
                return;
            }
            handleRequest(returns);

        } catch (Exception e) {
            // Any other failure, including a read on a closed socket, ends the loop after the
            // reset below.
            JNfxLog.DEBUG("Error Procssing Indication:" + e.toString(),
                    "JNfxHTTPMessageHandler.parseChunkedMessage()");
            _runFlag = false;
        }
        // Draining the remaining chunks positions the stream at the next message's request line.
        // Restoring plain mode lets readLine read headers again.
        try {
            // empty streams in prepartion for next run through loop
            _inChunked.reset();
        } catch (Exception e) {
            JNfxLog.DEBUG("Error on reset of persistent connection: " + e.toString(),
                    "JNfxHTTPMessageHandler.parseChunkedMessage()");
            _runFlag = false;
        }
    }

    /**
     * Converts the parsed values to objects. For each object it takes the Instance property as the
     * new instance. The four addition, removal and relationship classes also get
     * AssociatedInstance as the old instance. The first exception returns, so later indications in
     * the same message are not posted: of three, if the second fails, only the first is posted.
     */
    public void handleRequest(ArrayList returns) {

        INaviObject newInstance;
        INaviObject oldInstance = null;
        INaviObject naviObj;

        // Go through the values and get the instances
        INaviObject[] tempNaviObjectArray = CIMAPI.NaviValuesToNaviObjects((INaviValue[]) returns
                .toArray(new INaviValue[returns.size()]));
        for (int totalIndications = tempNaviObjectArray.length, i = 0; i < totalIndications; i++) {
            try {
                naviObj = tempNaviObjectArray[i];
                newInstance = naviObj.getPropertyByName("Instance").getValue().getAsObject();
                // Cleared on each iteration so an indication without an associated instance does
                // not inherit the previous one's.
                oldInstance = null;
                String clsName = naviObj.getInstanceName().getClassName();
                if (clsName.compareTo("Navi_AdditionIndication") == 0
                        || clsName.compareTo("Navi_RemovalIndication") == 0
                        || clsName.compareTo("Navi_EnterRelationshipIndication") == 0
                        || clsName.compareTo("Navi_LeaveRelationshipIndication") == 0) {
                    oldInstance =
                            naviObj.getPropertyByName("AssociatedInstance").getValue()
                                    .getAsObject();
                }
                _callIndicationManager(naviObj, newInstance, oldInstance);
            } catch (Exception naviException) {
                JNfxLog.DEBUG("Error Invalid XML", "JNfxHTTPMessageHandler.handleRequest()");
                return;
            }
        }
    }

    /*
     * Utility method to prepare for call to post indication
     * 
     * @param obsObj - the native Navi Object representing the Indication.
     * 
     * @param newInstance - the navi object representing the new instance for the indication.
     * 
     * @param oldInstance - the navi object represent the old instance for the indication.
     */
    private void _callIndicationManager(INaviObject obsObj, INaviObject newInstance,
            INaviObject oldInstance) {

        // Codes set below are 1 change, 2 addition, 3 removal, 5 enter and 6 leave relationship.
        // Any other class name keeps -1 and is still posted with null names and no associated
        // class.
        int indication = -1;
        String addClsName = null;
        boolean objCreated = false;
        boolean objDestroyed = false;
        String clsName = null;
        INaviValue naviValue = null;
        INaviValue[] naviValueList = null;
        String names[] = null;
        StringBuffer sb = null;

        sb = new StringBuffer("Processing observer: ");

        try {
            clsName = obsObj.getInstanceName().getClassName();

            if (0 == clsName.compareTo("Navi_ChangeIndication")) {
                indication = 1; // change
                sb.append("CHANGE");
                naviValue = obsObj.getPropertyByName("ChangedItems").getValue();
                naviValueList = naviValue.getAsArray();
                // If ChangedItems holds no array, names stays null in the posted Indication.
                if (null != naviValueList) {
                    names = new String[naviValueList.length];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = naviValueList[i].getAsString();
                    }
                }
            }

            if (0 == clsName.compareTo("Navi_AdditionIndication")) {
                indication = 2; // addition
                sb.append("ADDITION");
                // oldInstance is the AssociatedInstance that handleRequest read for this class. A
                // null value throws here and the catch below posts nothing.
                addClsName = oldInstance.getInstanceName().getClassName();
                INaviProperty prop = obsObj.getPropertyByName("ObjectCreated");
                // A missing ObjectCreated property or value leaves objCreated false;
                // ObjectDestroyed below works the same way.
                if (null != prop && null != prop.getValue()) {
                    objCreated = prop.getValue().getAsBool();
                }
            }

            if (0 == clsName.compareTo("Navi_RemovalIndication")) {
                indication = 3; // removal
                sb.append("REMOVAL");
                addClsName = oldInstance.getInstanceName().getClassName();
                INaviProperty prop = obsObj.getPropertyByName("ObjectDestroyed");
                if (null != prop && null != prop.getValue()) {
                    objDestroyed = prop.getValue().getAsBool();
                }
            }

            if (0 == clsName.compareTo("Navi_EnterRelationshipIndication")) {
                indication = 5; // enter relationship
                sb.append("ENTER_RELATIONSHIP");
                addClsName = oldInstance.getInstanceName().getClassName();
            }

            if (0 == clsName.compareTo("Navi_LeaveRelationshipIndication")) {
                indication = 6; // leave relationship
                sb.append("LEAVE_RELATIONSHIP");
                addClsName = oldInstance.getInstanceName().getClassName();
            }

            sb.append(" for object ");
            sb.append(newInstance.getInstanceName().toString());
            JNfxLog.DEBUG(sb.toString(), "JNfxHTTPMessageHandler._callIndicationManager()");
        } catch (Exception e) {
            JNfxLog.DEBUG("Error parsing observer info",
                    "JNfxHTTPMessageHandler._callIndicationManager()");
            return;
        }

        // The Indication is keyed by the new instance's name and carries the change names or the
        // associated class, depending on the code.
        Indication i =
                new Indication(newInstance.getInstanceName(), newInstance, indication, names,
                        addClsName, oldInstance, objCreated, objDestroyed);
        IndicationQueueProcessor.getInstance().postIndication(i);
    }

    public void run() {
        // Exceptions escaping parseChunkedMessage are logged and the loop continues; only _runFlag
        // ends it.
        while (_runFlag) {
            try {
                parseChunkedMessage();
            } catch (Exception e) {
                JNfxLog.DEBUG(e.toString(), this.getClass().getName());
            }
        }

        StringBuffer hostStr = new StringBuffer("http://");
        hostStr.append(CIMAPI.encodeIPv6Host(_connection.getHost()));
        hostStr.append(":");
        hostStr.append(_connection.getPort());

        //
        // Attempt to get the domain member to fail over
        // the host here, unless this handler was explicitly stopped.
        //
        if (!_stopped) {
            try {
                // Looks up the member by the same encoded host form. A null result or a failed
                // failover is swallowed by the catch.
                NaviDomainMember dm =
                        (NaviDomainMember) (NaviDomainMember
                                .getNaviDomainMember(CIMAPI.encodeIPv6Host(_connection.getHost())));
                dm.attemptFailOver();
            } catch (Exception failEx) {
                // deliberately eat this
            }
        }
        JNfxLog.DEBUG("Message handler for " + hostStr.toString() + " stopping.",
                "JNfxHTTPMessageHandler");
        try {
            // Runs even if stopRunning already closed the socket; any exception is only logged.
            _connection.getSocket().close();
        } catch (Exception e) {
            JNfxLog.DEBUG("Caught Exception while closing socket for " + hostStr.toString(),
                    "JNfxHTTPMessageHandler");
        }

    }

    // Posts a change indication for the given object as if it had been received.
    static public void simulateChangeIndication(INaviObject observeObject, String[] changedItems) {
        // Uses code 1, as for a received Navi_ChangeIndication, with changedItems as names and no
        // associated instance, created or destroyed flag.
        Indication i =
                new Indication(observeObject.getInstanceName(), observeObject,
                        1, changedItems, null, null, false, false);
        IndicationQueueProcessor.getInstance().postIndication(i);
    }
}
