/*
 * Turns a CCMD message instance into a JAXB MessageType by copying its global id and asking a
 * shared formatter for brief, long and recommended-action texts in the default base locale.
 * Severity ids are translated to localised labels through a table built once in the static
 * initialiser from the CUTMessages resource bundle.
 */
package com.emc.celerra.util;

import com.emc.celerra.jaxb.MessageType;
import com.emc.core.utilities.FxLocale;
import com.emc.nas.ccmd.common.MessageFormatterFactory;
import com.emc.nas.ccmd.common.MessageFormatterInterface;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class MessageUtil - contains helper methods for message processing
 */
public class MessageUtil {

   private static final JNfxResourceManager _rscMgr = new JNfxResourceManager( "CUTMessages");
   private static final MessageFormatterInterface messageFormatter =
      MessageFormatterFactory.getFormatter();

   /**
    * Filled once at class load: ids 0 to 3 map to the error label, 4 to warning and 5 to 8 to
    * info; nothing writes to it afterwards.
    */
   private final static Map<Integer, String> CCMD_SEVERITY_MAP = new HashMap<Integer, String>();
   

   static {
      for (int severity = 0 ; severity <= 3 ; severity++) {
         CCMD_SEVERITY_MAP.put(severity, _rscMgr.getString("label_severity_error"));
      }

      CCMD_SEVERITY_MAP.put(4, _rscMgr.getString("label_severity_warning"));

      for (int severity = 5 ; severity <= 8 ; severity++) {
         CCMD_SEVERITY_MAP.put(severity, _rscMgr.getString("label_severity_info"));
      }
   }

   /**
    * Accepts a CCMD message and return a MessageType message.
    * 
    * @param ccmdMessage
    * @return MessageType message
    */
   public static MessageType convertCCMDToMessageType(MessageInstanceInterface ccmdMessage) {

      MessageType msgType = new MessageType();

      Locale locale = FxLocale.getDefault().getBaseLocale();
      int ccmdSeverity = ccmdMessage.getSeverityId();
      String messSeverity = mapCCMDSeverityToMessageTypeSeverity(ccmdSeverity);

      msgType.setSeverity(messSeverity);
      // The numeric global id becomes its decimal string, e.g. 12345 gives "12345".
      msgType.setId(String.valueOf(ccmdMessage.getGlobalId()));
      msgType.setShortDescription(messageFormatter.getBriefMessage(ccmdMessage, locale));
      msgType.setLongDescription(messageFormatter.getLongMessage(ccmdMessage, locale));
      msgType.setAction(messageFormatter.getRecommendedActions(ccmdMessage, locale));

      return msgType;
   }

   /**
    * Maps CCMD message severity to MessageType message severity
    * 
    * @param severityId
    * @return mapped severity
    */
   private static String mapCCMDSeverityToMessageTypeSeverity(int severityId) {

      String severity = CCMD_SEVERITY_MAP.get(severityId);

      // Ids outside 0 to 8, such as -1 or 9, get the unknown-severity label instead of null.
      if (severity == null) {
         severity = _rscMgr.getString("label_severity_unknown");
      }

      return severity;
   }

}
