/*
 * Holds the health-check capture timing settings and estimated step durations, each starting from
 * a built-in default. initialize loads HealthcheckRules.xml through the SVCXmlSettings base. The
 * overriding _handleNode sends CaptureParams and EstimatedRunTimes elements, matched
 * case-insensitively, to dedicated parsers and hands every other node to the base. The getters
 * only return current fields. Reading them before initialize, or when the XML omits an element or
 * holds a bad value, gives the defaults.
 */
package com.emc.navisphere.service.Healthcheck.utils;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.utils.SVCXmlSettings;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HCKSettings extends SVCXmlSettings {
   private static final String HCK_RULES_XML = "HealthcheckRules.xml";
   private static final String TRUE = "true";
   private static final String VALUE = "value";
   private static final String TEXT = "#text";
   private static final String CAPTURE_PARAMS = "CaptureParams";
   private static final String CHECK_INTERVAL = "checkInterval";
   private static final String ENABLE_TOTAL_TIMEOUT_WAIT = "enableTotalTimeoutWait";
   private static final String MAX_NO_PROGRESS_WAIT = "maxNoProgressWait";
   private static final String TOTAL_TIMEOUT_WAIT = "totalTimeOutWait";
   private static final String ESTIMATED_RUN_TIMES = "EstimatedRunTimes";
   private static final String INITIAL_SYSTEM_CHECK = "initialSystemCheck";
   private static final String DATA_CAPTURE_TIME = "dataCaptureTime";
   private static final String REPORT_GENERATION = "reportGeneration";
   /**
    * These defaults stay in force for any CaptureParams child that is absent or whose text fails
    * to parse.
    */
   private long _checkInterval = 20000L;
   private boolean _enableTotalTimeoutWait = true;
   private long _maxNoProgressWait = 3600000L;
   private long _totalTimeOutWait = 5700000L;
   /**
    * Estimates are kept as the HH:MM:SS-style strings read from each element's value attribute;
    * nothing here checks their format.
    */
   private String _estInitialSystemCheck = "00:01:00";
   private String _estDataCaptureTime = "00:20:00";
   private String _estGeneratingReport = "00:01:00";

   public void initialize() {
      super._loadSettings("HealthcheckRules.xml");
   }

   public long getCheckInterval() {
      return this._checkInterval;
   }

   /**
    * A new array is built on every call, always in the order initial check, data capture, report
    * generation.
    */
   public DisplayStep[] getSteps() {
      DisplayStep[] steps = new DisplayStep[]{new DisplayStep(this._estInitialSystemCheck), new DisplayStep(this._estDataCaptureTime), new DisplayStep(this._estGeneratingReport)};
      return steps;
   }

   public boolean getEnableTotalTimeoutWait() {
      return this._enableTotalTimeoutWait;
   }

   public long getMaxNoProgressWait() {
      return this._maxNoProgressWait;
   }

   public long getTotalTimeOutWait() {
      return this._totalTimeOutWait;
   }

   protected void _handleNode(Node node) throws Exception {
      String nodeName = node.getNodeName();
      if (nodeName.equalsIgnoreCase("CaptureParams")) {
         this._handleCaptureParams(node);
      } else if (nodeName.equalsIgnoreCase("EstimatedRunTimes")) {
         this._handleEstimatedRunTimes(node);
      } else {
         super._handleNode(node);
      }

   }

   /**
    * Only element children count. Their text children are read, and the element name is compared
    * case-sensitively, unlike the parent match in _handleNode. An element with several text nodes
    * applies each in turn, so the last one wins. Unknown element names are ignored without a log
    * entry.
    */
   private void _handleCaptureParams(Node captureParams) throws Exception {
      NodeList nl0 = captureParams.getChildNodes();

      for(int ii = 0; ii < nl0.getLength(); ++ii) {
         Node nd0 = nl0.item(ii);
         if (nd0.getNodeType() == Node.ELEMENT_NODE) {
            NodeList nl1 = nd0.getChildNodes();
            String nda_name = nd0.getNodeName();

            // The try sits inside the element loop, so a bad value in one element is logged and
            // the remaining elements are still read.
            try {
               for(int jj = 0; jj < nl1.getLength(); ++jj) {
                  Node nd = nl1.item(jj);
                  if (nd.getNodeType() == Node.TEXT_NODE) {
                     if (nda_name.equals("checkInterval")) {
                        this._checkInterval = Long.parseLong(nd.getNodeValue());
                     } else if (nda_name.equals("enableTotalTimeoutWait")) {
                        // Any text other than "true" in some letter case, including an empty
                        // string, sets this to false.
                        this._enableTotalTimeoutWait = nd.getNodeValue().equalsIgnoreCase("true");
                     } else if (nda_name.equals("maxNoProgressWait")) {
                        this._maxNoProgressWait = Long.parseLong(nd.getNodeValue());
                     } else if (nda_name.equals("totalTimeOutWait")) {
                        this._totalTimeOutWait = Long.parseLong(nd.getNodeValue());
                     }
                  }
               }
            } catch (Exception e) {
               JNfxLog.WARNING("Error handling node: '" + nda_name + "'", "HCK$HCKSettings._handleCaptureParams()");
            }
         }
      }

   }

   /**
    * Every child is visited, including whitespace text nodes. Those have the name #text and are
    * skipped silently, while any other unknown name, such as a comment node, is logged. Names are
    * compared case-insensitively.
    */
   private void _handleEstimatedRunTimes(Node estimatedRunTimes) throws Exception {
      NodeList nl0 = estimatedRunTimes.getChildNodes();

      for(int ii = 0; ii < nl0.getLength(); ++ii) {
         Node node = nl0.item(ii);
         String nodeName = node.getNodeName();
         if (nodeName.equalsIgnoreCase("initialSystemCheck")) {
            this._estInitialSystemCheck = FxXMLLoader.getAttributeValue(node, "value");
         } else if (nodeName.equalsIgnoreCase("dataCaptureTime")) {
            this._estDataCaptureTime = FxXMLLoader.getAttributeValue(node, "value");
         } else if (nodeName.equalsIgnoreCase("reportGeneration")) {
            this._estGeneratingReport = FxXMLLoader.getAttributeValue(node, "value");
         } else if (!nodeName.equalsIgnoreCase("#text")) {
            JNfxLog.WARNING("Unhandled node: '" + nodeName + "'", "HCK$HCKSettings._handleEstimatedRunTimes()");
         }
      }

   }
}
