/*
 * Prefixes each message with "[CRC]: " and sends it to the shared Logger.report.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.utility.Logger;

public class CRCLogUtil {

   public static final String _CRC_PREFIX = "[CRC]: ";

   public CRCLogUtil() 
   {
   }
   
   public static void CRCLog(String message) 
   {
      Logger.report(_CRC_PREFIX + message);
   }
}
