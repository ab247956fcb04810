/*
 * Turns one high-availability alert object into a table row for the wizard. getHAVTInfo reads five
 * properties from the alert and maps its alert code to a localized message; for the cases that set
 * showIpAddress it fills that message's first placeholder with host and IP text. It then asks
 * _getAlertIcon for the severity label and _getAlertCorrection for the corrective text. All three
 * methods share the static resource manager bound to the "HAWizard" bundle. The result is a
 * four-element array of icon label, message, correction and numeric level, or null when the
 * alert's properties cannot be read.
 */
package com.emc.navisphere.gui.plugins.managerwizards.HAWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxMultiLine;
import com.emc.navisphere.gui.wrappers.JNavi_HAVFeatureFactory;

import java.text.MessageFormat;

import javax.swing.ImageIcon;

/**
 * Holds no per-instance state: every member is static, and the private constructor keeps the class
 * from being instantiated.
 */
public class HAVTIssuesHelper {

      /**
       * Shared by all three methods for both message strings and icons; it is created once when
       * the class loads, so every alert is rendered from the same bundle.
       */
      static JNfxResourceManager _rscMgr = new JNfxResourceManager("HAWizard");

    private HAVTIssuesHelper(){}

    //
    //  Purpose: This method is responsible for getting High Availability issues/Alerts with all Infm
    //           and correctiev steps and return as type Object array
    //  Inputs:  INaviObject (HAVT alert)
    //  Retruns: Object[] (Alert information)
    //
    public static Object[] getHAVTInfo(INaviObject naviAlert)
    {
        // Set only by the switch cases whose messages take host text; it decides whether the
        // message is run through MessageFormat with the host and IP address below.
        boolean showIpAddress = false;

        JNfxIconLabel severityIcon = null;
        JNfxMultiLine alertInfo    = null;
        JNfxMultiLine alertCorrection = null;
        int alertCode, alertLevel,  alertCorrectCode = -1;

            // These defaults only satisfy definite assignment: the try block overwrites all of
            // them, and every failure path in it returns before they are used.
            alertCode = -1;
        alertLevel = -1;
        alertCorrectCode = -1;
        String alertMessage, alertCorrectMessage, hostname, ipAddress ;
            alertMessage = alertCorrectMessage = hostname = ipAddress = "";

        // An exception while reading any one of the five properties abandons the whole alert
        // rather than producing a partial row.
        try {
            alertCode = naviAlert.getPropertyByName("alertCode").getValue().getAsInt();
            alertLevel = naviAlert.getPropertyByName("alertLevel").getValue().getAsInt();
            alertCorrectCode = naviAlert.getPropertyByName("alertCorrectiveCode").getValue().getAsInt();
            hostname = naviAlert.getPropertyByName("hostName").getValue().getAsString();
            ipAddress = naviAlert.getPropertyByName("IPAddress").getValue().getAsString();

        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger("HAVTIssuesHelper").log(FxCoreLevel.ERROR,
                    "Error in getting hostname or ipaddress - HAVTIssuesHelper:getHAVTInfo", e);
            // Null makes HAWizardData._saveIssuesToTable report Failure, which stops loading of
            // the remaining issues.
            return null;
        }

        // Each listed alert code selects exactly one resource key, and a code not listed falls to
        // the default literal text. For example, 24449 selects HA_ARRAY_ONE_SP and sets
        // showIpAddress, while 24388 selects HA_ARRAY_NO_MATCHING_SETTINGS and leaves it false.
        switch(alertCode) {
            case 24388:
                alertMessage = _rscMgr.getString("HA_ARRAY_NO_MATCHING_SETTINGS");
            break;

            case 24128:
                alertMessage = _rscMgr.getString("HA_ARRAY_HAS_ONE_SP");
            break;

            case 24389:
                alertMessage = _rscMgr.getString("HA_ARRAY_UNSUPPORTEDPLATFORM");
            break;

            case 24129:
                alertMessage = _rscMgr.getString("HA_ARRAY_SPA_DOWN");
            break;

            case 24130:
                alertMessage = _rscMgr.getString("HA_ARRAY_SPB_DOWN");
            break;

            case 24131:
                alertMessage = _rscMgr.getString("HA_ARRAY_UNSUPPORTED_SWVER");
            break;

            case 24448:
                alertMessage = _rscMgr.getString("HA_ARRAY_UNKNOWN_ERROR");
            break;

            case 24449:
                alertMessage = _rscMgr.getString("HA_ARRAY_ONE_SP");
                showIpAddress = true;
            break;

            case 24331:
                alertMessage = _rscMgr.getString("HA_ARRAY_NO_INITIATOR");
                showIpAddress = true;
            break;

            case 24386:
                alertMessage = _rscMgr.getString("HA_ARRAY_NO_PLOGI");
                showIpAddress = true;
            break;

            case 24385:
                alertMessage = _rscMgr.getString("HA_ARRAY_STALE_PORTS");
                showIpAddress = true;
            break;

            case 24384:
                alertMessage = _rscMgr.getString("HA_ARRAY_NO_POWERPATH");
                showIpAddress = true;
            break;

            case 24320:
                alertMessage = _rscMgr.getString("HA_ARRAY_ONLY_ONE_HBA");
                showIpAddress = true;
            break;

            case 24321:
                alertMessage = _rscMgr.getString("HA_ARRAY_NOLUN_IN_STORAGEGROP");
                showIpAddress = true;
            break;

            case 24322:
                alertMessage = _rscMgr.getString("HA_ARRAY_ACCESSLOGIX_NOT_ENABLED");
            break;

            case 24323:
                alertMessage = _rscMgr.getString("HA_ARRAY_MAY_POWERPATH");
                showIpAddress = true;
            break;

            case 24324:
                alertMessage = _rscMgr.getString("HA_ARRAY_UNREGISTERED_PORT");
                showIpAddress = true;
            break;

            case 24450:
                alertMessage = _rscMgr.getString("HA_ARRAY_WRONG_INITIATOR");
                showIpAddress = true;
            break;

            // HP-UX PowerPath
            case 24325:
                alertMessage =  _rscMgr.getString("HA_ARRAY_HPUX_POWERPATH_INITIATOR");
                showIpAddress = true;
            break;

            // HP-UX DMP
            case 24326:
                alertMessage =  _rscMgr.getString("HA_ARRAY_HPUX_DMP_INITIATOR");
                showIpAddress = true;
            break;

            // HP-UX PVLinks
            case 24327:
                alertMessage =  _rscMgr.getString("HA_ARRAY_HPUX_PVLINKS_INITIATOR");
                showIpAddress = true;
            break;

            // Windows PowerPath/DMP
            case 24328:
                alertMessage =  _rscMgr.getString("HA_ARRAY_WIN_PP_DMP_INITIATOR");
                showIpAddress = true;
            break;

            // Linux PowerPath/DMP
            case 24329:
                alertMessage =  _rscMgr.getString("HA_ARRAY_LINUX_PP_DMP_INITIATOR_INFO");
                showIpAddress = true;
            break;


            // AIX PowerPath/DMP
            case 24330:
                // Unlike its neighbours, this case leaves showIpAddress false, so its text is
                // shown without host formatting.
                alertMessage =  _rscMgr.getString("HA_ARRAY_AIX_PP_DMP_INITIATOR_INFO");
            break;

            case 24387:
                alertMessage = _rscMgr.getString("HA_ARRAY_NOT_IN_STORAGEGROUP");
                showIpAddress = true;
            break;

            default:
                // This literal is not localized, and because it has no placeholders it passes
                // through MessageFormat unchanged.
                alertMessage = "Unsupported Alert";
            break;

        }//switch


        // MessageFormat parses the pattern here even when showIpAddress is false, so a resource
        // text with unbalanced braces throws IllegalArgumentException at this point. Single quotes
        // in the text act as quoting characters.
        MessageFormat alertMsgFormat = new MessageFormat(alertMessage);

        // Append the hostname and IPAddress
        if (showIpAddress) {

            // If both host name and IP address are empty, the message stays the raw resource
            // pattern with its placeholders. Otherwise both values go into the HA_SERVER pattern,
            // even when one of them is empty.
            if (!hostname.isEmpty() || !ipAddress.isEmpty())
            {
                String hostIpAddressStr = _rscMgr.getString("HA_SERVER");
                MessageFormat hostFormat = new MessageFormat(hostIpAddressStr);
                // hostname is argument 0 and ipAddress argument 1 of the HA_SERVER pattern; the
                // resulting host text then becomes argument 0 of the alert pattern.
                String hostmsg = hostFormat.format(new Object[] {hostname,ipAddress});

                String alertMsg = alertMsgFormat.format(new Object[]{hostmsg});
                StringBuffer sbuf = new StringBuffer(alertMsg);

                // The trailing newline is added only on this formatted path, so unformatted
                // messages end without one.
                sbuf.append("\n");
                alertMessage = sbuf.toString();
            }
            FxCoreLogManager.getCoreLogger("HAVTIssuesHelper").log(FxCoreLevel.DEBUG,
                    "Error in getting hostname or ipaddress", "HAVTIssuesHelper:getHAVTInfo");
        }

        // Create the Alert-Severity/Information Icon
        severityIcon = _getAlertIcon(alertLevel, naviAlert);

        // Get the Alert Corrective step
        alertCorrectMessage = _getAlertCorrection(alertCorrectCode);
        // Each multiline cell is sized by the character count of its own text. An unmatched
        // corrective code gives an empty string and so a length of zero.
        alertInfo       = new JNfxMultiLine(alertMessage, alertMessage.length());
        alertCorrection = new JNfxMultiLine(alertCorrectMessage, alertCorrectMessage.length());

        // Readers of HAWizardData._tableObjects depend on this order: index 0 is the icon label
        // (null for levels other than 0, 1 or 2), 1 the message, 2 the correction, and 3 the level
        // autoboxed to Integer.
        Object[] obj = {severityIcon, alertInfo, alertCorrection, alertLevel};
        return obj;
    }


    //
    //  Purpose: This method is responsible for returning alert icon(alert severity)
    //  Inputs:  int alertLevel  , INaviObject obj (Alert Feature)
    //  Returns: JNfxIconLabel (alert severity) ex: error,warning and Informational
    //
    private static JNfxIconLabel _getAlertIcon(int alertLevel, INaviObject obj){

        // The icons are fetched from the bundle on every call, and the switch below picks the one
        // that matches the level.
        ImageIcon warningAlert  = _rscMgr.getIcon("ALERT_WARNING_ICON");
        ImageIcon errorAlert    = _rscMgr.getIcon("ALERT_ERROR_ICON");
        ImageIcon infoAlert     = _rscMgr.getIcon("ALERT_INFORMATION_ICON");
        JNfxIconLabel iconLable = null;
        //  alertLevel: 0 = information, 1 = warning, 2 = error
        switch( alertLevel )
        {
            // Each level pairs a localized label with its icon and passes a wrapper built from the
            // same alert object by JNavi_HAVFeatureFactory.
            case 2:
                iconLable = new JNfxIconLabel(_rscMgr.getString("ALERTERROR"),errorAlert,
                                              JNavi_HAVFeatureFactory.Create(obj));
            break;

            case 1:
                iconLable = new JNfxIconLabel(_rscMgr.getString("ALERTWARNING"),warningAlert,
                                             JNavi_HAVFeatureFactory.Create(obj));

            break;

            case 0:
                iconLable = new JNfxIconLabel(_rscMgr.getString("ALERTINFORMATION"), infoAlert,
                                             JNavi_HAVFeatureFactory.Create(obj));
            break;
         }

         // The switch has no default, so any level outside 0 to 2 returns null, and getHAVTInfo
         // stores that null as-is.
         return iconLable;
    }//getAlertsIcon


    //
    //  Purpose: This method is responsible for returning Corrective step for the alert
    //  Inputs:  int alertCorrectiveCode
    //  Returns: String (actual recovery steps), empty for unknown codes
    //
    private static String _getAlertCorrection(int alertCorrectiveCode)
    {
        // Starting empty means an unmatched code returns an empty string instead of null, which
        // keeps the length() call in getHAVTInfo from throwing.
        String alertCorrectionString = "";
        // Corrective codes are read from their own property, separate from the alert code, so the
        // message and the correction are looked up independently. For example, corrective code
        // 26165 yields HA_ARRAY_ONE_SP_CORRECTIVE whatever alert code came with it.
        switch( alertCorrectiveCode )
        {
            case 26162:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_NO_MATCHING_SETTINGS_CORRECTIVE" );
            break;

            case 26167:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_HAS_ONE_SP_CORRECTIVE" );
            break;

            case 26163:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_UNSUPPORTEDPLATFORM_CORRECTIVE" );
            break;

            case 26168:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_SPA_DOWN_CORRECTIVE" );
            break;

            case 26169:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_SPB_DOWN_CORRECTIVE" );
            break;

            case 26170:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_UNSUPPORTED_SWVER_CORRECTIVE" );
            break;

            case 26165:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_ONE_SP_CORRECTIVE" );
            break;

            case 26156:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_NO_INITIATOR_CORRECTIVE" );
            break;

            case 26160:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_NO_PLOGI_CORRECTIVE" );
            break;

            case 26159:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_STALE_PORTS_CORRECTIVE" );
            break;

            case 26158:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_NO_POWERPATH_CORRECTIVE" );
            break;

            case 26161:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_NOT_IN_STORAGEGROUP_CORRECTIVE" );
            break;

            case 26145:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_ONLY_ONE_HBA_CORRECTIVE" );
            break;

            case 26146:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_NOLUN_IN_STORAGEGROP_CORRECTIVE" );
            break;

            case 26147:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_ACCESSLOGIX_NOT_ENABLED_CORRECTIVE" );
            break;

            case 26148:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_MAY_POWERPATH_CORRECTIVE" );
            break;

            case 26149:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_UNREGISTERED_PORT_CORRECTIVE" );
            break;

            case 26166:
                alertCorrectionString = _rscMgr.getString( "HA_ARRAY_WRONG_INITIATOR_CORRECTIVE" );
            break;

            // HP-UX PowerPath
            case 26150:
                alertCorrectionString = _rscMgr.getString("HA_ARRAY_HPUX_POWERPATH_INITIATOR_CORRECTIVE");
            break;

            // HP-UX DMP
            case 26151:
                alertCorrectionString = _rscMgr.getString("HA_ARRAY_HPUX_DMP_INITIATOR_CORRECTIVE");
            break;

            // HP-UX PVLinks
            case 26152:
                alertCorrectionString = _rscMgr.getString("HA_ARRAY_HPUX_PVLINKS_INITIATOR_CORRECTIVE");
            break;

            // Windows PowerPath/DMP
            case 26153:
                alertCorrectionString = _rscMgr.
                                            getString("HA_ARRAY_WIN_PP_DMP_INITIATOR_CORRECTIVE");
            break;

            // Linux PowerPath/DMP
            case 26154:
                alertCorrectionString = _rscMgr.
                                            getString("HA_ARRAY_LINUX_PP_DMP_INITIATOR_INFO_CORRECTIVE");
            break;

            // AIX PowerPath/DMP
            case 26155:
                alertCorrectionString = _rscMgr.
                                            getString("HA_ARRAY_AIX_PP_DMP_INITIATOR_INFO_CORRECTIVE");
            break;

            default:
            break;
        }
        return alertCorrectionString;

    }//getAlertCorrectionString
}
