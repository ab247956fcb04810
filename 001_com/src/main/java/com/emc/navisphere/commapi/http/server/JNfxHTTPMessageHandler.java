/*
 * Receives indication messages over a persistent HTTP connection on its own thread and turns each
 * chunk-encoded CIM-XML body into Indication objects posted to the indication queue. run calls
 * parseChunkedMessage for as long as the volatile running flag holds. Each pass skips the request
 * line and headers, parses the body into values and passes them to handleRequest, which reads the
 * indicated and associated objects and calls processIndication. A read, reset or unexpected error
 * clears running. When the loop ends without stopRunning having set stopRequested, the cimom's URL
 * is reported bad to the cluster manager before the socket is closed.
 */
package com.emc.navisphere.commapi.http.server;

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
import com.emc.navisphere.commapi.services.cimomManager.CimomClusterManager;
import com.emc.navisphere.commapi.services.indicationManager.Indication;
import com.emc.navisphere.commapi.services.indicationManager.IndicationQueueProcessor;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/****************************************************************************
** Package: com.emc.navisphere.commapi.http.server
** JNfxHTTPMessageHandler
****************************************************************************
**
****************************************************************************
**
**
***************************************************************************/
public class JNfxHTTPMessageHandler extends Thread
{
    private JNfxHTTPIStream inputStream = null;
    private JNfxHTTPOStream outputStream = null;
    private JNfxHTTPConnection connection = null;
    /**
     * Read by the handler thread's loop in run and cleared from other threads by stopRunning;
     * volatile makes the change visible to the looping thread.
     */
    private volatile boolean running = false;
    /**
     * Tells a deliberate stop apart from a connection failure once the run loop has ended; only a
     * failure leads to setCimomBad.
     */
    private volatile boolean stopRequested = false;

    private JNfxHTTPMessageHandler() 
    {
        // Prevent use of default constructor.
    }

    /**
     *
     * @param conn The JNfxHTTPConnection to use
     */
    public JNfxHTTPMessageHandler(JNfxHTTPConnection conn)
    {
        setName("JNfxHTTPMessageHandler");
        connection = conn;
        inputStream = connection.getInputStream();
        outputStream = connection.getOutputStream();
        // Set here so the loop in run is entered on its first check; the thread itself is started
        // by whoever created the handler.
        running = true;
        stopRequested = false;

        // A failed reset is ignored, and the handler is still built and can be started.
        try
        {
            // Reset the stream back to its beginning.
            inputStream.reset();
        }
        catch(IOException exc)
        {
        }
    }

    /**
     * Stop processing the incoming messages.
     */
    public void stopRunning()
    {
        // Set before clearing running and closing the socket so a loop exit or a read that fails
        // because of the close is not treated as a cimom failure.
        stopRequested = true;
        running = false;

        try
        {
            // Closing the socket makes a readLine blocked in parseChunkedMessage fail, so the
            // handler thread leaves its loop instead of waiting for another message.
            connection.getSocket().close();
        }
        catch (Exception exc)
        {
            JNfxLog.DEBUG("Caught Exception while closing socket in message handler ", "JNfxHTTPMessageHandler");
        }
    }

    /** 
     * Parse a chunked message.
     */
    public void parseChunkedMessage()
    {
        // Filled by the parser: instanceValues gets the parsed values that go on to handleRequest;
        // the capacity of 5 only sizes the initial array.
        ArrayList instanceValues = new ArrayList(5);
        ArrayList instanceNames = new ArrayList(5);
        ParamArrayList me = new ParamArrayList();
        String hostname = "hostname";

        try
        {
            String line;
            // The first line is the HTTP request line; only its null check matters, since its
            // contents are never examined.
            if((line = inputStream.readLine()) == null)
            {
                // End of stream: the connection has been closed.
                running = false;
                return;
            }
            JNfxLog.DEBUG("Received raw message!","JNfxHTTPMessageHandler");

            // Read through the headers to the beginning of data
            while ((line = inputStream.readLine()) != null && line.length() != 0) {}

            try
            {
                // Switching to chunked decoding lets the readers built on this stream see the body
                // data as one sequence.
                inputStream.setStreamType(JNfxHTTPStream.StreamType.CHUNKED_ENCODING);
                BufferedReader br = new BufferedReader(new InputStreamReader(this.inputStream));
                CIMXMLParser parser = CIMXMLParser.getParserFromPool();
                // readResponseString collects the body from br, and the parser fills
                // instanceValues and instanceNames from it.
                parser.setContext(CIMHelper.readResponseString(br), instanceValues, hostname, 0, me, instanceNames);
                parser.parseAndRelease();

                // BufferedReader.close passes the close down through the InputStreamReader to
                // inputStream.
                br.close();
                br = null;
                parser = null;
            }
            catch(NoSuchElementException exc)
            {
                // Couldn't parse or got an empty message.
                JNfxLog.DEBUG("Error parsing XML data: " + exc.toString(), "JNfxHTTPMessageHandler.parseChunkedMessage()");
                // A parse failure resets the stream and returns without clearing running, so the
                // next pass of run reads the next message on the same connection.
                inputStream.reset();
                return;
            }
            // Reached only when parsing succeeded; an empty instanceValues posts nothing.
            handleRequest(instanceValues);
        }
        catch (Exception exc)
        {
            JNfxLog.DEBUG("Error Procssing Indication:" + exc.toString(), "JNfxHTTPMessageHandler.parseChunkedMessage()");
            // Any other failure, such as a read failing after stopRunning closed the socket, ends
            // the run loop.
            running = false;
        }
        try
        {            
            // Runs after each successfully parsed message as well as after a failed one that did
            // not return early; if it fails the handler stops.
            inputStream.reset();
        }
        catch(Exception exc)
        {
            JNfxLog.DEBUG("Error on reset of persistent connection: " + exc.toString(),"JNfxHTTPMessageHandler.parseChunkedMessage()");
            running = false;
        }
    }

    /**
     * Handle an HTTP request.
     *
     * @param instanceValues The ArrayList with the instance values that were created.
     */
    public void handleRequest(ArrayList instanceValues)
    {
        // Convert the values to objects and post an indication for each one.
        INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects((INaviValue[]) instanceValues.toArray
            (new INaviValue[instanceValues.size()]));

        // Each object is an indication; the first one that fails drops the rest of this message.
        for (int i = 0, len = objects.length; i < len; i++)
        {
            try
            {
                INaviObject indicationObject = (INaviObject)objects[i];
                // A missing Instance property makes getPropertyByName's result or its value
                // unusable, and the resulting exception is caught below.
                INaviObject indicatedObject = (INaviObject)indicationObject.getPropertyByName("Instance").getValue().getAsObject();
                INaviObject indicatedAssociatedObject = null;
                String indicationClass = indicationObject.getInstanceName().getClassName();

                // Only these four indication classes carry an AssociatedInstance; for any other
                // class it stays null.
                if (indicationClass.compareTo("Navi_AdditionIndication") == 0
                    || indicationClass.compareTo("Navi_RemovalIndication") == 0
                    || indicationClass.compareTo("Navi_EnterRelationshipIndication") == 0
                    || indicationClass.compareTo("Navi_LeaveRelationshipIndication") == 0)
                {
                    indicatedAssociatedObject = (INaviObject)indicationObject.getPropertyByName("AssociatedInstance").getValue().getAsObject();
                }

                processIndication(indicationObject, indicatedObject, indicatedAssociatedObject);
            }

            catch (Exception exc)
            {
                JNfxLog.DEBUG("Error Invalid XML", "JNfxHTTPMessageHandler.handleRequest()");
                // return rather than continue: the remaining objects of this message are skipped,
                // but running is untouched, so the handler goes on to the next message.
                return;
            }
        }
    }    

    /** 
     * Build an indication from the received objects and post it to the queue.
     *
     * @param indicationObject The indication object that was received
     * @param indicatedObject The object the indication is about
     * @param indicatedAssociatedObject The associated object, or null
     */
    private void processIndication(INaviObject indicationObject, INaviObject indicatedObject, INaviObject indicatedAssociatedObject)
    {
        // Stays -1 when the class matches none of the five names; the indication is still built
        // and posted with that type. The codes set below are 1 change, 2 addition, 3 removal, 5
        // enter relationship and 6 leave relationship.
        int indicationType = -1;
        String[] changedProperties = null;
        String indicatedAssociatedObjectClassName = null;
        boolean objectCreated = false;
        boolean objectDestroyed = false;
        
        StringBuffer buf = new StringBuffer("Processing observer: ");        
        String indicationObjectClassName = indicationObject.getInstanceName().getClassName();
        try
        {
            // process type of indication and its properties            
            if (0 == indicationObjectClassName.compareTo("Navi_ChangeIndication"))
            {
                indicationType = 1;
                buf.append("CHANGE");
                
                // When the ChangedItems value is not an array and this returns null,
                // changedProperties stays null.
                INaviValue[] changedPropertiesValues = indicationObject.getPropertyByName("ChangedItems").getValue().getAsArray();                
                if (null != changedPropertiesValues)
                {
                    changedProperties = new String[changedPropertiesValues.length];
                    for (int i = 0; i < changedProperties.length; i++)
                    {
                        changedProperties[i] = changedPropertiesValues[i].getAsString();
                    }                                        
                }
            }
                    
            if (0 ==indicationObjectClassName.compareTo("Navi_AdditionIndication"))
            {
                indicationType = 2;
                buf.append("ADDITION");
                // For this class handleRequest has read the AssociatedInstance; if that value was
                // null the call fails here, the catch below returns, and nothing is posted.
                indicatedAssociatedObjectClassName = indicatedAssociatedObject.getInstanceName().getClassName();
                
                INaviProperty oProperty = indicationObject.getPropertyByName("ObjectCreated");
                // A missing ObjectCreated property or value leaves objectCreated false.
                if (null != oProperty && null != oProperty.getValue())
                {
                    objectCreated = oProperty.getValue().getAsBool();
                }
                
            }
            if (0 == indicationObjectClassName.compareTo("Navi_RemovalIndication"))
            {
                indicationType = 3;
                buf.append("REMOVAL");
                indicatedAssociatedObjectClassName = indicatedAssociatedObject.getInstanceName().getClassName();
                
                INaviProperty oProperty = indicationObject.getPropertyByName("ObjectDestroyed");
                // A missing ObjectDestroyed property or value leaves objectDestroyed false.
                if (null != oProperty && null != oProperty.getValue())
                {
                    objectDestroyed = oProperty.getValue().getAsBool();
                }
            }
            
            if (0 == indicationObjectClassName.compareTo("Navi_EnterRelationshipIndication"))
            {
                indicationType = 5;
                buf.append("ENTER_RELATIONSHIP");
                indicatedAssociatedObjectClassName = indicatedAssociatedObject.getInstanceName().getClassName();              
            }
            
            if (0 == indicationObjectClassName.compareTo("Navi_LeaveRelationshipIndication"))
            {
                indicationType = 6;
                buf.append("LEAVE_RELATIONSHIP");
                indicatedAssociatedObjectClassName = indicatedAssociatedObject.getInstanceName().getClassName();              
            }
            
            // Add instance name     
            buf.append(" for object ");
            // Logged only when every step above succeeded, since any exception skips straight to
            // the catch.
            buf.append(indicatedObject.getInstanceName().toString());
            
            JNfxLog.DEBUG(buf.toString(),"JNfxHTTPMessageHandler._callIndicationManager()");
        }
        catch (Exception exc)
        {
            JNfxLog.DEBUG("Error parsing observer info","JNfxHTTPMessageHandler._callIndicationManager()");
            return; // error processing - cannot continue on naviobjects
        }
        
        // Create CommAPI indication
        Indication indication = new Indication(indicatedObject.getInstanceName(), indicatedObject,
            indicationType, changedProperties, indicatedAssociatedObjectClassName, indicatedAssociatedObject, objectCreated, objectDestroyed);

        // Post indication to queue
        IndicationQueueProcessor.getInstance().postIndication(indication);
    }
 
    /**
     * Process incoming messages until stopped or the connection fails.
     *
     */
    public void run()
    {
        // Each pass handles one message; parseChunkedMessage catches its own exceptions, so the
        // catch here covers only what might escape it.
        while (running)
        {
            try
            {
                parseChunkedMessage();
            }
            catch (Exception exc)
            {
                JNfxLog.DEBUG(exc.toString(), getClass().getName());
            }
        }

        // The running flag has gone false, either because a stop was
        // requested or because the connection failed.
        StringBuffer buffer = new StringBuffer("http://");
        buffer.append(CIMAPI.encodeIPv6Host(connection.getHost()));
        buffer.append(":");
        buffer.append(connection.getPort());
        // After stopRunning the cimom is not reported, since a closed socket then means shutdown
        // and not failure.
        if (!stopRequested)
        {
            try
            {
                // Let the cluster manager know it needs to check the cimom.
                CimomClusterManager.getInstance().setCimomBad(buffer.toString());
            }
            catch (Exception exc)
            {
                ; // Exception caught trying to notify ccm, going away now
            }
        }
        // Log termination
        JNfxLog.DEBUG("Message handler for " + buffer.toString() + " stopping.","JNfxHTTPMessageHandler");

        try
        {
            // Runs even when stopRunning has already closed the socket; an exception from closing
            // is logged and ignored.
            connection.getSocket().close();
        }
        catch (Exception exc)
        {
            JNfxLog.DEBUG("Caught Exception while closing socket for " +
                buffer.toString(), "JNfxHTTPMessageHandler");
        }
    }

    /**
     *  Dummy up a change indication for the given object and properties
     *  and post it to the indication queue.
     */
    static public void simulateChangeIndication(INaviObject dummyObject, String[] propNames)
    {
        // Create CommAPI indication
        Indication indication = new Indication(dummyObject.getInstanceName(), dummyObject,
            1, propNames, null, null, false, false);

        // Post indication to queue
        IndicationQueueProcessor.getInstance().postIndication(indication);
    }
}
