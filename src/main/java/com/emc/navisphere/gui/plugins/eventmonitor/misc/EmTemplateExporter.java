/*
 * Writes an event monitor template as a text file of nested brace blocks, with CRLF line endings.
 * exportTemplate creates a file named after the template with a .tpl suffix in the working
 * directory. It then calls the section writers in a fixed order: header, email, pager, SNMP,
 * ClariiPhone, Connect Home, custom responses, event ranges and footer. All sections share one
 * writer held in a field, so they work only between its opening and the close in the finally
 * block. Each section writer catches and prints its own IOException, so a failing section does not
 * stop the later ones.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.plugins.eventmonitor.base.ConnectEMCNotification;
import com.emc.navisphere.gui.plugins.eventmonitor.base.ConnectEMCNotifications;
import com.emc.navisphere.gui.plugins.eventmonitor.template.CustomRspnsData;
import com.emc.navisphere.gui.plugins.eventmonitor.template.EmTemplateData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

//--------------------------------------------------------------------------------------------
//                            Event Monitoring Template Exporter
//--------------------------------------------------------------------------------------------

public class EmTemplateExporter {

    //------------------------------ private member variables --------------------------------

    private File                _templateFile = null;

    /**
     * Opened by exportTemplate and used by every private writer. It is valid only during one
     * export, and each new export replaces it.
     */
    private FileWriter          _templateFileWriter = null;

    //------------------------------------ exportTemplate ------------------------------------

    public void exportTemplate(EmTemplateData template, String workingPath) {

        // An IOException from creating the file or the writer is caught here and printed. Nothing
        // is returned or rethrown, so a failed export shows only the stack trace.
        try {
                    
            // Create template file & directories
            String fileName = template.getTemplateName() + ".tpl";
            // For a template named Daily the file is workingPath/Daily.tpl. A name that contains
            // path separators places the file in subdirectories, which the next step creates.
            _templateFile = new File(workingPath, fileName );
            
            // create directories if necessary
            File parent = _templateFile.getParentFile();
            // mkdirs also creates any missing ancestors. Its result is not checked, so a directory
            // that cannot be made surfaces as an IOException from the FileWriter constructor.
            if (parent.exists() == false)
                parent.mkdirs();

            // Create template file writer
            _templateFileWriter = new FileWriter(_templateFile);
            // The inner try ensures the writer is closed even when a section writer throws a
            // runtime exception. IOExceptions are already caught inside each writer.
            try {

            //----- Write Event Monitor Template --------------------------------------------

            _writeHeader(template);
            _writeEMailResponse(template);
            _writePagingResponse(template);
            _writeSNMPResponse(template);
            _writeClariiPhoneResponse(template);
            _writeConnectHomeRespone(template);
            _writeCustomResponse(template);
            _writeEventRanges(template);
            _writeFooter();
                                  
            } finally {
                // Closing flushes the buffered text to the file; until then the output may be
                // incomplete on disk.
                _templateFileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
            
    }

    //----------------------------------------private methods--------------------------------

    private void _writeHeader(EmTemplateData template) {
        try {
            // For a version 2 template named Daily that logs to the system log and uses a single
            // notification, the header lines are Template Daily, {, EM_VERSION 6.2, LogToSystemLog
            // Yes, LogToEventLog Yes and Compound Yes.
            _templateFileWriter.write("Template " + template.getTemplateName() + "\r\n");
            _templateFileWriter.write("{\r\n");
            // Only version 2 templates get the EM_VERSION line; any other version number writes
            // none.
            if (template.getTemplateVersion() == 2) {
                _templateFileWriter.write("EM_VERSION 6.2" + "\r\n");
            }
            _templateFileWriter.write("LogToSystemLog ");
            if (template.isLogToSystem()) {
                _templateFileWriter.write("Yes");
            } else {
                _templateFileWriter.write("No");
            }
            _templateFileWriter.write("\r\n");
            // LogToEventLog is always written as Yes, whatever the template's settings are.
            _templateFileWriter.write("LogToEventLog Yes" + "\r\n");
            _templateFileWriter.write("Compound ");
            // Compound is Yes when the template is set for a single notification, and No
            // otherwise.
            if (template.isSingleNotification()) {
                _templateFileWriter.write("Yes");
            } else {
                _templateFileWriter.write("No");
            }
            _templateFileWriter.write("\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes the EMail block only when email is enabled. The message comes first, as one Message
     * line per newline-ended line.
     */
    private void _writeEMailResponse(EmTemplateData template) {
        try {
            if (template.getEmail() == true) {
                _templateFileWriter.write("Response EMail" + "\r\n");
                _templateFileWriter.write("{\r\n");

                _writeMessageLines(template.getEmailMessage());
                // From, CC and Subject are optional and are skipped when null or empty.
                if (   (template.getEmailFrom() != null) 
                    && (template.getEmailFrom().compareTo("") != 0)) {
                    _templateFileWriter.write("From " + template.getEmailFrom() + "\r\n");
                }
                // SendTo, UseTempFile and MailServer are always written; a null value is
                // concatenated as the text null.
                _templateFileWriter.write("SendTo " + template.getEmailTo() + "\r\n");
                if (   (template.getEmailCc() != null) 
                    && (template.getEmailCc().compareTo("") != 0)) {
                    _templateFileWriter.write("CC " + template.getEmailCc() + "\r\n");
                }
                if (   (template.getEmailSubject() != null) 
                    && (template.getEmailSubject().compareTo("") != 0)) {
                _templateFileWriter.write("Subject " + template.getEmailSubject() + "\r\n");
                }
                _templateFileWriter.write("UseTempFile No" + "\r\n");
                _templateFileWriter.write("MailServer " + template.getEmailServer() + "\r\n");
                _templateFileWriter.write("}" + "\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes the Pager block when paging is enabled. UseModem selects one of two field sets:
     * dial-up fields, or mail fields laid out like the EMail block.
     */
    private void _writePagingResponse(EmTemplateData template) {
        try {
            if (template.getPaging() == true) {
                _templateFileWriter.write("Response Pager" + "\r\n");
                _templateFileWriter.write("{\r\n");

                _writeMessageLines(template.getPagingMessage());
                if (template.getPagingUseModem() == true) {
                    _templateFileWriter.write("UseModem Yes" + "\r\n");
                    _templateFileWriter.write("PhoneNr " + template.getPagingPhoneNumber() + "\r\n");
                    _templateFileWriter.write("CallbackNr " + template.getPagingMessageNumber() + "\r\n");
                    // In modem mode, PhoneNr and CallbackNr are always written, while Port,
                    // DialCommand, InitCommand and MessageDelay are omitted when null or empty.
                    if (   (template.getPagingPort() != null) 
                        && (template.getPagingPort().compareTo("") != 0)) {
                        _templateFileWriter.write("Port " + template.getPagingPort() + "\r\n");
                    }
                    if (   (template.getPagingDialCmd() != null) 
                        && (template.getPagingDialCmd().compareTo("") != 0)) {
                        _templateFileWriter.write("DialCommand " + template.getPagingDialCmd() + "\r\n");
                    }
                    if (   (template.getPagingInit() != null) 
                        && (template.getPagingInit().compareTo("") != 0)) {
                        _templateFileWriter.write("InitCommand " + template.getPagingInit() + "\r\n");
                    }
                    if (   (template.getPagingMsgDelay() != null) 
                        && (template.getPagingMsgDelay().compareTo("") != 0)) {
                        _templateFileWriter.write("MessageDelay " + template.getPagingMsgDelay() + "\r\n");
                    }               
                } else {
                    // In mail mode, CC is written after MailServer, whereas the EMail block writes
                    // it right after SendTo.
                    _templateFileWriter.write("UseModem No" + "\r\n");
                    if (   (template.getPagingFrom() != null) 
                        && (template.getPagingFrom().compareTo("") != 0)) {
                        _templateFileWriter.write("From " + template.getPagingFrom() + "\r\n");
                    }
                    _templateFileWriter.write("SendTo " + template.getPagingTo() + "\r\n");
                    if (   (template.getPagingSubject() != null) 
                            && (template.getPagingSubject().compareTo("") != 0)) {
                        _templateFileWriter.write("Subject " + template.getPagingSubject() + "\r\n");
                    }
                    _templateFileWriter.write("UseTempFile No" + "\r\n");
                    _templateFileWriter.write("MailServer " + template.getPagingServer() + "\r\n");
                    if (   (template.getPagingCc() != null) 
                        && (template.getPagingCc().compareTo("") != 0)) {
                        _templateFileWriter.write("CC " + template.getPagingCc() + "\r\n");
                    }
                }
                _templateFileWriter.write("}" + "\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes the SNMP block when it is enabled. OpenviewHost is always written; Community is
     * written only when it is non-empty.
     */
    private void _writeSNMPResponse(EmTemplateData template) {
        try {
            if (template.getSNMP() == true) {
                _templateFileWriter.write("Response SNMP" + "\r\n");
                _templateFileWriter.write("{\r\n");
                _templateFileWriter.write("OpenviewHost " + template.getSNMPHost() + "\r\n");
                if (   (template.getSNMPCommunity() != null) 
                    && (template.getSNMPCommunity().compareTo("") != 0)) {
                    _templateFileWriter.write("Community " + template.getSNMPCommunity() + "\r\n");
                }
                _templateFileWriter.write("}" + "\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes the ClariiPhone block when phone is enabled. With the modem in use, the block holds
     * only ConnectionDisabled No.
     */
    private void _writeClariiPhoneResponse(EmTemplateData template) {
        try {
            if (template.getPhone() == true) {
                _templateFileWriter.write("Response ClariiPhone" + "\r\n");
                _templateFileWriter.write("{\r\n");
                _templateFileWriter.write("ConnectionDisabled No" + "\r\n");
                // Without the modem, the block adds SendTo-style mail settings and customer
                // contact fields. Every optional field that equals the empty string is skipped.
                if (template.getPhoneUseModem() == false) {
                    _templateFileWriter.write("UseModem No" + "\r\n");
                    if (template.getPhoneSiteID().compareTo("") != 0) {
                        _templateFileWriter.write("SiteID " + template.getPhoneSiteID() + "\r\n");
                    }
                    _templateFileWriter.write("To " + template.getPhoneTo() + "\r\n");
                    if (template.getPhoneCC().compareTo("") != 0) {
                        _templateFileWriter.write("CC " + template.getPhoneCC() + "\r\n");
                    }
                    _templateFileWriter.write("SMTPMailServer " + template.getPhoneServer() + "\r\n");
                    if (template.getPhoneCustomerFirst().compareTo("") != 0) {
                        _templateFileWriter.write("FirstName " + template.getPhoneCustomerFirst() + "\r\n");
                    }
                    if (template.getPhoneCustomerLast().compareTo("") != 0) {
                        _templateFileWriter.write("LastName " + template.getPhoneCustomerLast() + "\r\n");
                    }
                    if (template.getPhoneNumber().compareTo("") != 0) {
                        _templateFileWriter.write("PhoneNumber " + template.getPhoneNumber() + "\r\n");
                    }
                    if (template.getPhoneFrom().compareTo("") != 0) {
                        _templateFileWriter.write("From " + template.getPhoneFrom() + "\r\n");
                    }
                }
                _templateFileWriter.write("}" + "\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes the Connect Home block, which also uses the Response ClariiPhone header. Profiles
     * flagged as containing pre-17 settings go to the older writer instead, and the return keeps
     * both formats from being written.
     */
    private void _writeConnectHomeRespone(EmTemplateData template) {
        // profiles with pre-17 Connect Home settings use the older response format
        if ( template.profileContainsPre17() ) {
            _writePreRel17ConnectHomeRespone(template);
            return;
        }
        
        try {
            
            // Nothing is written unless Connect Home is enabled.
            if (template.getEMCConnectHome()  == true) {
                _templateFileWriter.write("Response ClariiPhone" + "\r\n");
                _templateFileWriter.write("{\r\n");


                if ( template.getPhoneUseModem() == false ) {
                    _templateFileWriter.write("UseModem No" + "\r\n");
                } else {
                    _templateFileWriter.write("UseModem Yes" + "\r\n");
                }

                // add support for EM_VERSION 
                
                String chVersion = template.getConnectHomeVersion();
                
                // A non-null, non-empty Connect Home version v adds the line EM_VERSION v;
                // otherwise the line is left out.
                if ((chVersion != null) && (chVersion.length() > 0)) 
                   _templateFileWriter.write("EM_VERSION " + chVersion + "\r\n");  
                          
                _templateFileWriter.write("}" + "\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the older Connect Home block, which always declares UseModem Yes. When
     * IsCimomAtLeast("6.4.0") is false, the block holds only the two fixed lines. From 6.4.0 on,
     * it adds modem and connect-back settings plus the contacts. Below 6.7.0 the contacts are
     * DestinationAndMethod lines; from 6.7.0 they are nested Notification blocks.
     */
    private void _writePreRel17ConnectHomeRespone(EmTemplateData template) {
        try {
        
            if (template.getEMCConnectHome() == true) {
                // supports the pre-17 Connect Home response
                _templateFileWriter.write("Response ClariiPhone" + "\r\n");
                _templateFileWriter.write("{\r\n");
                // pre-17 only supports using the modem
                _templateFileWriter.write("ConnectionDisabled No" + "\r\n");

                _templateFileWriter.write("UseModem Yes" + "\r\n");

                EmUtil util = new EmUtil();               
                // The list holds destinations and methods as alternating entries, which the 6.4.0
                // loop reads in pairs.
                ArrayList list = template.GetPhoneDestMethList();

                int iSize = list.size();
                String modemNumber = template.GetPhoneModemNum();
                String peerIPAddress = template.GetPhoneConnBackIP();
 
                /*
                  do we have at least one contact and
                   one of the following?
                      1 modem number
                      2 connect back IP address

                      ModemNumber Phone number of modem
                      ComPort Serial port the modem is attached to
                      ModemType Type of modem
                      ResetString ATZ style modem reset string
                      Shared Yes|No|_
                      ConnIP IP Address to connect back
                */

                if (util.IsCimomAtLeast("6.4.0")) {

                    // extraInfo is true when a modem number or a connect-back IP is present.
                    // Without either, or with an empty contact list, the block is closed at once
                    // with no detail fields.
                    boolean extraInfo = false;
                    if (modemNumber != null && modemNumber.length() > 0)
                        extraInfo = true;

                    if (peerIPAddress != null && peerIPAddress.length() > 0)
                        extraInfo = true;
                    if (iSize < 1 || extraInfo == false) {
                        // The closing brace is written here because the return skips the one at
                        // the end of the method, so the block stays balanced.
                        _templateFileWriter.write("}" + "\r\n");
                        return;
                    }

                    if (modemNumber != null && modemNumber.length() > 0) {
                        // Only write out modemNumber if valid
                        // ModemNumber Phone number of modem
                        _templateFileWriter.write("ModemNumber" + " " +  modemNumber + "\r\n");
                    }

                    String str = template.GetPhoneComPort();

                    if (str != null && str.length() > 0) {
                        // write out the comport name only if it exists
                        // ComPort Serial port modem is attached to
                        _templateFileWriter.write("ComPort" + " " +  str + "\r\n");
                    }

                    str = template.GetPhoneModemType();

                    if (str != null && str.length() > 0) {
                        // write out the modem type only if it exists
                        // ModemType Type of modem
                        _templateFileWriter.write("modemType" + " " +  str + "\r\n");
                    }

                    str = template.GetPhoneResetStr();

                    if (str != null && str.length() > 0) {
                        // write out the modem reset string only if it exists
                        // ResetString ATZ style modem reset string
                        _templateFileWriter.write("ResetString" + " " +  str + "\r\n");
                    }

                    // Shared Yes|No|_
                    boolean bShared = template.GetPhoneIsShared();

                    // Once the detail fields are reached, Shared is always written, as either Yes
                    // or No.
                    if (bShared == true) {
                        // write out the modem modem shared value
                        _templateFileWriter.write("Shared" + " " + "Yes" + "\r\n");
                    } else {
                        _templateFileWriter.write("Shared" + " " + "No" + "\r\n");
                    }

                    if (peerIPAddress != null && peerIPAddress.length() > 0) {
                        // only write if IP address is valid
                        // ConnIP IP Address to connect back
                        _templateFileWriter.write("ConnIP" + " " +  template.GetPhoneConnBackIP() + "\r\n");
                    }

                    if (!util.IsCimomAtLeast("6.7.0")) {
                        // Each pass consumes two entries: the ++ inside get moves to the method,
                        // and the loop's ++ moves to the next destination. A list of four entries
                        // gives two lines, from entries 0 and 1 and from entries 2 and 3.
                        for ( int iArraySubscript = 0; iArraySubscript < iSize; iArraySubscript++) {
                            // DestinationAndMethod Contact Method
                            _templateFileWriter.write("DestinationAndMethod" + " " + list.get(iArraySubscript++) + " " + list.get(iArraySubscript) + "\r\n");

                        }
                    }
                    else {
                        /*
                        * Loop thru the list of notification
                        */
                
                        ConnectEMCNotifications ceNotifications = template.getConnectEMCNotifications();
                        // Null notifications are skipped. Each other notification becomes a
                        // Notification sub-block with its Retry, Timeout, Type, Destination,
                        // Method and MailServer values.
                        if (ceNotifications.hasNotification()) {
                            int size = ceNotifications.size();
                            for (int index=0;  index < size; index++ ) {
                                ConnectEMCNotification notification = ceNotifications.getNotification(index);
                                if (notification !=null ) {
                                    _templateFileWriter.write("Notification" + "\r\n");
                                    _templateFileWriter.write("{\r\n");
                                    _templateFileWriter.write("Retry "  + notification.getRetry() + "\r\n");
                                    _templateFileWriter.write("Timeout " +  notification.getTimeout() + "\r\n");
                                    _templateFileWriter.write("Type " +  notification.getType() + "\r\n");
                                    _templateFileWriter.write("Destination "  + notification.getDestination() + "\r\n");
                                    _templateFileWriter.write("Method "  + notification.getMethod() + "\r\n");
                                    _templateFileWriter.write("MailServer "  + notification.getMailServer() + "\r\n");
                                    _templateFileWriter.write("}" + "\r\n");
                                }
                            }
                        }
                    }
                }

                // Closes the block both for the below-6.4.0 case and for the fully written case.
                _templateFileWriter.write("}" + "\r\n");
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes one block per custom response, with the response's own name as the block title. The
     * program is quoted and any parameter follows it, so program run.bat with parameter -v gives
     * Path "run.bat" -v.
     */
    private void _writeCustomResponse(EmTemplateData template) {
        try {
            ArrayList responses = template.getCustomRspnsList();
            int size = responses.size();
            for (int index = 0; index < size; index++) {
                // The list is expected to hold CustomRspnsData objects; any other element type
                // fails this cast.
                CustomRspnsData customData = (CustomRspnsData)responses.get(index);
                _templateFileWriter.write("Response " + customData.getName() + "\r\n");
                _templateFileWriter.write("{\r\n");
                _templateFileWriter.write("CommandLine No" + "\r\n");
                _templateFileWriter.write("Path \"");
                if (customData.getProgram() != null) {
                    _templateFileWriter.write(customData.getProgram() + "\"");
                }
                if (customData.getParameter() != null) {
                    _templateFileWriter.write(" " + customData.getParameter());
                }
                _templateFileWriter.write("\r\n");

                // Message lines are written only when the response does not use the default
                // message.
                if (customData.isDefaultMsg() == false) {
                    _writeMessageLines(customData.getMessage());
                }
                _templateFileWriter.write("}" + "\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one Event block per error code range. Each block holds Min and Max prefixed by 0x,
     * then Threshold and Interval.
     */
    private void _writeEventRanges(EmTemplateData template) {
        try {
            ArrayList list = new ArrayList();

            list = template.getErrorCodeRanges();
    
            for (int index = 0; index < list.size(); index++) {
                Range range = (Range)list.get(index);
                
                _templateFileWriter.write("Event" + "\r\n");
                _templateFileWriter.write("{\r\n");
                _templateFileWriter.write("Min 0x" + range.getMinAsString() + "\r\n");
                _templateFileWriter.write("Max 0x" + range.getMaxAsString() + "\r\n");
                _templateFileWriter.write("Threshold " + range.getThreshold() + "\r\n");
                _templateFileWriter.write("Interval " + range.getInterval() + "\r\n");
                // ResponseDelay is added only for version 2 templates with a positive waiting
                // time; a waiting time of 0 writes nothing.
                if (template.getTemplateVersion() == 2 && range.getWaitingTime() > 0)
                    _templateFileWriter.write("ResponseDelay " + range.getWaitingTime() + "\r\n");
                _templateFileWriter.write("}" + "\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Closes the outer Template block that _writeHeader opened.
     */
    private void _writeFooter() {
        try {
            _templateFileWriter.write("}" + "\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes each newline-ended piece of the message as one Message line. For example, "a\nb\n"
     * gives Message a and Message b, while "a\nb" gives only Message a, since text after the last
     * newline is not written. A null message writes nothing.
     */
    private void _writeMessageLines(String message) {
        int messagePos = 0;
        try {
            if (message != null) {
                for (int index = 0; index < message.length(); index++) {
                    if (message.charAt(index) == '\n') {
                        _templateFileWriter.write(
                            "Message " + message.substring(messagePos, index) + "\r\n");
                        messagePos = index + 1;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void _getFirstAndLastNames(String fullName, String firstName, String lastName) {
        if ((fullName != null) && (fullName.compareTo("") != 0)) {

            int lastSpaceIndex = fullName.lastIndexOf(" ");
            firstName = fullName.substring(0, lastSpaceIndex - 1);
            lastName = fullName.substring(lastSpaceIndex + 1, fullName.length() - 1);
        } else {
            firstName = "";
            lastName = "";
        }
    }
}
