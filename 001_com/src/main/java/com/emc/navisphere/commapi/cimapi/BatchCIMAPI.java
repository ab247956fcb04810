/*
 * Sends batched CIM-XML requests over HTTP POST and turns the reply into jagged arrays of values,
 * one row per <SIMPLERSP> payload. The public send methods build a URL from an instance name and
 * call _connectToHTTPServer. That method posts the request, or replays a recorded response in
 * simulation mode 2, splits the reply with simpleSplit and parses each payload with a pooled
 * CIMXMLParser. It then swaps parsed objects for their ObjectPool entries, and convertHelper
 * copies the nested lists into arrays. Observer requests run on a pool thread and hand back null,
 * and the send methods catch and log exceptions rather than throwing them.
 */
package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.http.JNfxHTTPHeaderGroup;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.indicationManager.SubscriberListEntry;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.core.utilities.CoreThreadPool;
import com.emc.navisphere.gui.core.utilities.logger.CoreLevel;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;
import com.emc.navisphere.gui.core.utilities.logger.ICoreLogger;
import com.emc.navisphere.logging.JNfxDebug;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class BatchCIMAPI
{
  /**
   * Taken from the parser pool once when the class loads; the request path below draws its own
   * parser for each parse.
   */
  protected static CIMXMLParser xmlParser = CIMXMLParser.getParserFromPool();
  protected static ICoreLogger _logger = CoreLogManager.getInstance().getCoreLogger("com.emc.navisphere.commapi.cimapi.BatchCIMAPI");

  public static INaviValue[][] registerNetworkObserver(SubscriberListEntry[] sles)
  {
    return sendObserverRequest(true, sles);
  }

  public static INaviValue[][] deregisterNetworkObserver(SubscriberListEntry[] sles)
  {
    // Only the first entry's cluster is checked; deregistration is skipped, returning null, when
    // that cluster is missing or its active CIMOM is not alive.
    ICimomCluster cimomc = sles[0].getInstanceName().getCimomCluster();
    if ((cimomc != null) && (cimomc.getActiveCimom().isAlive())) {
      return sendObserverRequest(false, sles);
    }
    return null;
  }

  protected static INaviValue[][] sendObserverRequest(boolean register, SubscriberListEntry[] sles)
  {
    String url = null;
    try {
      // Deregistration needs a logged-in session, while registration goes ahead regardless; a null
      // or empty array sends nothing and yields null.
      if ((NaviSecurityInformation.getInstance().isLoggedIn()) || (register)) {
        if ((sles != null) && (sles.length > 0)) {
          StringBuffer sb = new StringBuffer();

          // All entries go in one batch to the URL of the first entry's instance, with their XML
          // fragments joined in array order before finishRequest completes the request.
          url = CIMAPI._getURLAsString(sles[0].getInstance());
          for (int i = 0; i < sles.length; i++) {
            sb.append(ObserverRequest.getXML(sles[i], register));
          }
          String request = CIMMultiRequest.finishRequest(sb.toString());
          try {
            return sendObserverRequests(request, url);
          } catch (Exception ex) {
            _logger.log(CoreLevel.ERROR, "", ex);
          }
        }
      }
    }
    catch (Exception e) {
      _logger.log(CoreLevel.ERROR, "", e);
    }
    return null;
  }

  public static INaviValue[][] sendObserverRequests(String request, String url)
  {
    // The POST runs on a pool thread outside the Swing event thread, so this returns null at once
    // and the parsed results never reach the caller.
    CoreThreadPool.runOutSideEDT(new BatchCIMAPI$1Worker(url, request));
    return null;
  }

  public static INaviValue[][] sendGetInstanceRequests(String request, INaviInstanceName[] instances)
  {
    ArrayList outerResults = new ArrayList();
    try
    {
      // The URL comes from the first instance name; instances is also passed so that each value in
      // row i of the result gets instances[i] as its instance name.
      _connectToHTTPServer(CIMAPI._getURLAsString(instances[0]), request, outerResults, instances, null);
    }
    catch (Exception ex)
    {
      _logger.log(CoreLevel.ERROR, "_connectToHTTPServer Error", ex);
    }

    return convertHelper(outerResults);
  }

  public static StringBuffer sendQueryRequests(String request, INaviInstanceName insName)
  {
    StringBuffer response = new StringBuffer();
    try {
      // Passing a non-null buffer selects the raw-response path, so the reply text is appended to
      // response instead of being parsed, and the empty list stays unused.
      _connectToHTTPServer(CIMAPI._getURLAsString(insName), request, new ArrayList(), null, response);
    }
    catch (Exception ex) {
      _logger.log(CoreLevel.ERROR, "sendQueryRequests Error", ex);
    }

    return response;
  }

  public static INaviValue[][] sendAssociatorRequests(String request, INaviInstanceName insName)
  {
    ArrayList outerResults = new ArrayList();
    try
    {
      _connectToHTTPServer(CIMAPI._getURLAsString(insName), request, outerResults, null, null);
    }
    catch (Exception ex)
    {
      _logger.log(CoreLevel.ERROR, "sendAssociatorRequests Error", ex);
    }

    return convertHelper(outerResults);
  }

  public static INaviValue[][] sendMethodRequest(String request, INaviInstanceName insName, ParamArrayList[] paramArrayList)
  {
    ArrayList outerResults = new ArrayList();
    try
    {
      // This overload drops the method-call flag, the parameter lists and the level, so the call
      // runs the same parsing path as an associator request.
      _connectToHTTPServer(CIMAPI._getURLAsString(insName), request, outerResults, null, true, paramArrayList, 0);
    }
    catch (Exception ex)
    {
      _logger.log(CoreLevel.ERROR, "_connectToHTTPServer Error", ex);
    }

    return convertHelper(outerResults);
  }

  protected static INaviValue[][] convertHelper(ArrayList outerResults)
  {
    // Copies each inner list into its own array, keeping order; for example, lists [[a, b], [c]]
    // become {{a, b}, {c}}, and an empty outer list gives a zero-length array.
    INaviValue[][] ret = new INaviValue[outerResults.size()][];

    for (int i = 0; i < outerResults.size(); i++) {
      ArrayList innerResults = (ArrayList)outerResults.get(i);
      INaviValue[] convertInner = new INaviValue[innerResults.size()];
      innerResults.toArray(convertInner);
      ret[i] = convertInner;
    }
    return ret;
  }

  /**
   * Accepts method-call arguments but ignores isMethodCall, paramArrayList and outerLevel,
   * delegating with no response buffer so the reply is parsed.
   */
  public static int _connectToHTTPServer(String urlString, String requestString, ArrayList outerResults, INaviInstanceName[] instances, boolean isMethodCall, ParamArrayList[] paramArrayList, int outerLevel)
    throws Exception
  {
    return _connectToHTTPServer(urlString, requestString, outerResults, instances, null);
  }

  /**
   * Returns the parse code of the last payload, or the query handler's code when sbResponse is
   * given; on the parsing path, outerResults gains one list per payload.
   */
  public static int _connectToHTTPServer(String urlString, String requestString, ArrayList outerResults, INaviInstanceName[] instances, StringBuffer sbResponse)
    throws Exception
  {
    _logger.entering();
    JNfxHTTPClient httpClient = null;
    String sResponse = null;

    JNfxHTTPHeaderGroup headerGroup = new JNfxHTTPHeaderGroup();
    // These CIM headers are built once and reused for every pass of the loop below.
    headerGroup.setHeaderField("CIMMethod", null, false);
    headerGroup.setHeaderField("CIMObject", "root", false);
    headerGroup.setHeaderField("CIMOperation", "MethodCall", false);
    int rc = 0;
    // retries counts parse failures; with limit also 0, the first failure is logged and rethrown
    // instead of retried.
    int retries = 0;
    int limit = 0;
    boolean forceRequestTrigger = false;
    long requestStartTime = 0L;

    if (CIMAPI.getInstance().getDebugOutput()) {
      SwingUtilities.invokeLater(new DebugRunnable(urlString, requestString, 0));
    }

    if (_logger.isLoggable(CoreLevel.FINEST)) _logger.log(CoreLevel.INFO, urlString + "  " + requestString);

    InstrLogger InstrInfo = new InstrLogger();

    boolean instrOn = false;

    // On the parsing path the loop ends once the results have been pooled, which sets
    // forceRequestTrigger; each pass makes a fresh HTTP client and releases it in the finally
    // below.
    while (!forceRequestTrigger)
    {
      long startNetworkTime = System.currentTimeMillis();
      boolean doDeInitializedUntilFinished = false;
      httpClient = new JNfxHTTPClient(CIMAPI.getInstance().getTimeout());

      try { if ((_logger.isLoggable(CoreLevel.WARNING)) && 
          (SwingUtilities.isEventDispatchThread())) _logger.log(CoreLevel.WARNING, "BatchRequest in EDT  " + Arrays.toString(Thread.currentThread().getStackTrace()));

        JNfxHTTPResponse response = null;
        JNfxDebug.getInstance();
        // Simulation mode 2 replays a previously recorded response
        if (CIMAPI._simulationMode == 2) { sResponse = CIMAPI._simulator.getResonse(urlString + requestString.length());
        }
        // A real POST is made only when no recorded response was found; the recording key is the
        // URL followed by the request length, so a 500-character request to URL u is keyed u500.
        if (sResponse == null)
        {
          if (_logger.isLoggable(CoreLevel.INFO)) {
            String reqstring = requestString.substring(147, 160).replaceAll("/n", " ");
            _logger.log(CoreLevel.INFO, "Send Request " + Thread.currentThread().getName() + "  " + reqstring);
          }

          instrOn = JNfxRunEnvironment.getInstance().getInstrumentationModeState();
          if (instrOn) {
            JNfxInstrumentation.getInstance();

            InstrInfo.instrLogRequest("BatchRequest", requestString);
            InstrInfo.instrGetUrlString(urlString);
            try
            {
              StackTraceElement[] ste = Thread.currentThread().getStackTrace();
              InstrInfo.instrStacktrace(ste);
              InstrInfo.instrGetTimestamp();
            } catch (Exception ex) {
              JNfxLog.handleException(ex, "CIMAPI:_connectToHTTPServer");
            }
          }

          response = httpClient.sendPost(urlString, requestString, headerGroup, true, false);
          JNfxHTTPIStream is = response.getInputStream();
          BufferedReader readerStream = new BufferedReader(new InputStreamReader(is));
          sResponse = CIMHelper.readResponseString(readerStream);

          // Modes 1 and 3 record the fresh response under the same key that mode 2 looks up.
          if ((CIMAPI._simulationMode == 1) || (CIMAPI._simulationMode == 3)) CIMAPI._simulator.putResponse(urlString + requestString.length(), sResponse);

        }

        if (instrOn) {
          InstrInfo.instrResponsesize(sResponse);
        }

        if (instrOn) InstrInfo.instrNetworktime(startNetworkTime, System.currentTimeMillis());

        if (sbResponse == null)
        {
          // Each <SIMPLERSP> payload is parsed on its own into a fresh list, so row i of
          // outerResults matches the i-th response in the batch.
          Collection payloads = simpleSplit(sResponse);

          CIMXMLParser newParser = CIMXMLParser.getParserFromPool();
          Iterator iter = payloads.iterator();
          long startParseTime = System.currentTimeMillis();
          try {
            while (iter.hasNext()) {
              ArrayList auxResults = new ArrayList();
              ArrayList innerResults = new ArrayList();
              String tmpStr = (String)iter.next();
              newParser.setContext(tmpStr, innerResults, urlString, 0, new ParamArrayList(), auxResults);

              rc = newParser.parse();
              outerResults.add(innerResults);
            }
          }
          catch (Exception ex) {
            // An IOException raised while parsing sets the flag that the finally below passes to
            // httpClient.deInitialize.
            if (ex instanceof IOException) doDeInitializedUntilFinished = true;

            if (retries >= limit)
            {
              _logger.log(CoreLevel.ERROR, "BatchRequest::_connectToHTTPServer Request Failed : RequestRetry Count " + retries + sResponse + "  /n/n Request: " + requestString, ex);

              throw ex;
            }
            _logger.log(CoreLevel.WARNING, "BatchRequest::_connectToHTTPServer Request Failed 1:  RequestRetry Count " + retries + ex);
            retries++;
            continue;
          }
          finally
          {
            // The parser's lock is released whether parsing succeeds or throws.
            newParser.releaseLock();
          }

          long endParseTime = System.currentTimeMillis();
          if (instrOn) {
            InstrInfo.instrParsingTime(startParseTime, endParseTime);
          }

          synchronized (newParser)
          {
            ObjectPool op = ObjectPool.getInstance();
            int totalobjectnr = 0;
            for (int i = 0; i < outerResults.size(); i++) {
              // Instance names are stamped only on rows that have a non-null entry at the same
              // index in instances; rows past the end of the array keep whatever the parser set.
              if ((instances != null) && (instances.length > i) && (instances[i] != null))
              {
                ArrayList innerResults = (ArrayList)outerResults.get(i);
                for (int j = 0; j < innerResults.size(); j++) {
                  INaviValue tmp = (INaviValue)innerResults.get(j);
                  tmp.getAsObject().setInstanceName(instances[i]);
                }
              }

              ArrayList innerResults = (ArrayList)outerResults.get(i);

              if (instrOn) totalobjectnr += innerResults.size();

              // Replace parsed objects by their pooled instances
              for (int k = 0; k < innerResults.size(); k++) {
                INaviValue obj = (INaviValue)innerResults.get(k);
                if (obj instanceof INaviValue)
                {
                  INaviValue newObj = obj;
                  // Atomic values stay in place; only object values go through
                  // ObjectPool.addObject, and the object it returns is wrapped in a new Value at
                  // the same index.
                  if (!newObj.getType().isAtomic())
                  {
                    INaviObject pObj = newObj.getAsObject();
                    if ((pObj instanceof INaviObject) && (pObj != null))
                    {
                      INaviObject tmpObj = op.addObject(pObj);
                      innerResults.set(k, new Value(tmpObj));
                    }
                  }
                }
              }
            }
            if (instrOn) InstrInfo.instrCountINaviobjects(totalobjectnr);

            forceRequestTrigger = true;
          }
        } else {
          // The query path skips splitting and pooling: the raw reply is appended to the caller's
          // buffer and handed to CIMAPI._exeQueryconnectToHTTPServer, whose code becomes rc.
          sbResponse.append(sResponse);
          rc = CIMAPI._exeQueryconnectToHTTPServer(sbResponse, urlString);
        }

        _logger.exiting();
      }
      finally
      {
        httpClient.deInitialize(doDeInitializedUntilFinished);
      }
    }

    // Instrumentation data recorded during the request is collected once, after the loop.
    if (instrOn) InstrInfo.collectData();

    return rc;
  }

  // Splits a batch response into its <SIMPLERSP> elements
  public static Collection simpleSplit(String resp)
  {
    String tmpStr = resp;

    Vector xmlPayload = new Vector();

    // Each pass takes the text from an opening tag through the next closing tag plus its 12
    // characters, then continues after it. Text outside the pairs is dropped, and a reply with no
    // opening tag yields an empty Vector. For example,
    // "x<SIMPLERSP>a</SIMPLERSP><SIMPLERSP>b</SIMPLERSP>" gives two elements, the first being
    // "<SIMPLERSP>a</SIMPLERSP>".
    int s = tmpStr.indexOf("<SIMPLERSP>");

    while (s > -1) {
      int e = tmpStr.indexOf("</SIMPLERSP>");
      xmlPayload.add(tmpStr.substring(s, e + 12));
      tmpStr = tmpStr.substring(e + 12, tmpStr.length());
      s = tmpStr.indexOf("<SIMPLERSP>");
    }
    return xmlPayload;
  }
}
