/*
 * Sends one CelerraAction to a host over SSH as JAXB-marshalled XML and returns the unmarshalled
 * Response. executeAction first requires a primary login, connects and calls execCusConnection,
 * and marshals the request. It logs a copy with passwords masked, then sends the unmasked XML
 * either to the host's simulator or over SSH with a timeout. An empty reply, or a response error
 * whose id is not 0, becomes a CelerraException, and JAXB and encoding failures are wrapped the
 * same way. Connection-level error ids close the SSH session before the exception is rethrown.
 */
package com.emc.celerra.commapi.celerraapi;

import com.emc.celerra.commapi.sshapi.SSHConnection;
import com.emc.celerra.jaxb.ObjectFactory;
import com.emc.celerra.jaxb.Response;
import com.emc.celerra.simulator.XMLResponseSimulator;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraConstants;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.common.MessageFactory;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;

public class CelerraAPI extends CelerraConstants {
    /**
     * Uses a 120000 ms (two minute) timeout for the SSH reply.
     */
    public static Response executeAction(CutHost cutHost, CelerraAction action) throws CelerraException {
        return CelerraAPI.executeAction(cutHost, action, 120000L);
    }

    /**
     * static synchronized locks on the CelerraAPI class, so all calls, for any host, run one at a
     * time. Throws before any connection is attempted when the host has no primary login.
     */
    public static synchronized Response executeAction(CutHost cutHost, CelerraAction action, long timeoutInMilli) throws CelerraException {
        if (cutHost.getPrimaryLogin() == null) {
            MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorNullPrimaryLogin();
            DisplayMessage message = new DisplayMessage(ccmdMessage);
            throw new CelerraException(message);
        }
        try {
            SSHConnection.connect(cutHost);
            SSHConnection.execCusConnection(cutHost);
            JAXBContext jaxbContext = JAXBContext.newInstance(ObjectFactory.class);
            Marshaller m = jaxbContext.createMarshaller();
            m.setProperty("jaxb.formatted.output", (Object) Boolean.FALSE);
            StringWriter sw = new StringWriter();
            m.marshal((Object)action.getRequest(), (Writer)sw);
            String api_request = sw.toString();
            // mask passwords in the copy of the request that gets logged
            if (action.getAction().equals("startupInformation")) {
                // The request actually sent is re-read from sw, so only the logged text loses the
                // password. Example: "<x><password>abc</password></x>" keeps everything up to
                // pwdBegin+10, the end of the 10-character "<password>" tag, then appends the
                // asterisks and the text from "</password>" on, giving
                // "<x><password>*******</password></x>".
                int pwdBegin = api_request.indexOf("<password>");
                int pwdEnd = api_request.indexOf("</password>");
                api_request = api_request.substring(0, pwdBegin + 10) + "*******" + api_request.substring(pwdEnd);
            } else if (action.getAction().equalsIgnoreCase("sendUpgradeParameters")) {
                String pwdAttrName = "password=\"";
                int pwdBegin = api_request.indexOf(pwdAttrName);
                // Only masks when the attribute is found. pwdEnd is the first quote after the
                // opening one, so for password="abc" the value is replaced by asterisks while both
                // quotes stay.
                if (pwdBegin > 0) {
                    int pwdEnd = api_request.indexOf("\"", pwdBegin + pwdAttrName.length());
                    api_request = api_request.substring(0, pwdBegin + pwdAttrName.length()) + "*******" + api_request.substring(pwdEnd);
                }
            }
            cutHost.getLogger().debug("CelerraAPI.executeAction api request=" + System.getProperty("line.separator") + api_request);
            String response = null;
            // A host with a simulator attached gets its reply from the simulator instead of SSH;
            // the timeout applies only to the SSH path.
            if (cutHost.getSimulator() != null) {
                cutHost.getLogger().debug("The host - " + cutHost.getPrimaryLogin().getHost() + " is running in SIMULATOR MODE");
                XMLResponseSimulator simulatorObj = cutHost.getSimulator();
                response = simulatorObj.processRequestBySSH(sw.toString());
            } else {
                response = SSHConnection.write(cutHost, sw.toString(), timeoutInMilli);
            }
            // A null or empty reply is thrown here and then passes through the CelerraException
            // handler below, which logs and rethrows it.
            if (response == null || response.length() == 0) {
                MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorCusNullResponse();
                DisplayMessage message = new DisplayMessage(ccmdMessage);
                throw new CelerraException(message, "Connection Error: null response from CUS");
            }
            cutHost.getLogger().debug("CelerraAPI.executeAction api response=" + System.getProperty("line.separator") + response);
            Unmarshaller um = jaxbContext.createUnmarshaller();
            ByteArrayInputStream bai = new ByteArrayInputStream(response.getBytes("UTF-8"));
            Object obj = um.unmarshal(bai);
            Response ir = (Response)obj;
            com.emc.celerra.jaxb.Error responseError = ir.getError();
            // An error element with id 0 means success. Any other id is thrown even when the error
            // is marked continuable; that flag is only logged.
            if (responseError != null && !responseError.getId().trim().equals("0")) {
                cutHost.getLogger().debug("executeAction responseError id:" + responseError.getId() + " " + responseError.getMessage());
                if (responseError.getContinuable() != null && responseError.getContinuable().equalsIgnoreCase("yes")) {
                    cutHost.getLogger().debug("executeAction responseError continuable = yes");
                }
                DisplayMessage message = new DisplayMessage(responseError);
                throw new CelerraException(message);
            }
            // Text in the response's log element is copied to the info log, framed by blank lines.
            String logToUserLog = ir.getLog();
            if (logToUserLog != null && logToUserLog.trim().length() > 0) {
                cutHost.getLogger().info(System.getProperty("line.separator") + System.getProperty("line.separator") + logToUserLog + System.getProperty("line.separator") + System.getProperty("line.separator"));
            }
            return ir;
        }
        catch (PropertyException e) {
            CelerraException ce = new CelerraException((Throwable)e);
            cutHost.getLogger().debug("executeAction propertyException", (Throwable)e);
            throw ce;
        }
        catch (JAXBException e) {
            CelerraException ce = new CelerraException((Throwable)e);
            cutHost.getLogger().debug("executeAction JAXBException=", (Throwable)e);
            throw ce;
        }
        catch (UnsupportedEncodingException e) {
            CelerraException ce = new CelerraException((Throwable)e);
            cutHost.getLogger().debug("executeAction UnsupportedEncodingException=", (Throwable)e);
            throw ce;
        }
        catch (CelerraException e) {
            // Also catches the CelerraExceptions thrown inside the try block above. Ids among the
            // five listed values close the host's SSH connection. An id that is not numeric is
            // skipped silently, and the exception is logged and rethrown unchanged.
            long id;
            String errCode = e.getDisplayMessage().getId();
            if (errCode != null) {
                try {
                    id = Long.valueOf(errCode);
                    // connection-level errors: drop the SSH session
                    if (id == 15569321987L || id == 15569321988L || id == 15569321989L || id == 15569321990L || id == 15569321991L) {
                        SSHConnection.closeConnection(cutHost);
                        cutHost.getLogger().info("executeAction connectionError id:" + id + " " + e.getLogMessage());
                    }
                }
                catch (NumberFormatException numberFormatException) {}
            }
            cutHost.getLogger().info("executeAction CelerraException id:" + e.getDisplayMessage().getId() + " " + e.getDisplayMessage().getText(), e);
            throw e;
        }
    }
}
