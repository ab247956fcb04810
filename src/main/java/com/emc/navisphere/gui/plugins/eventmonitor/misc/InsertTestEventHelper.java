/*
 * Inserts test events through monitoring agent objects. InsertTestEvent gathers host entries for
 * each object, taken either from an agent object (its monitored hosts or its own HostName) or from
 * a subsystem (the IP addresses of its cimom cluster). It asks the user to confirm, then starts a
 * worker that resolves each entry to an agent object, calls insertTestEvent on it and afterwards
 * shows the failures. The static resource manager is shared by all methods and must be set before
 * the confirmation and sending steps run, which InsertTestEvent ensures.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimom;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxNetUtils;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

public class InsertTestEventHelper
{
    /**
     * Created lazily by InsertTestEvent or by the error path of _getDataFromEmSA;
     * cfmInsertTestEvent and _sendTestEvent read it without a null check, so they depend on one of
     * those running first.
     */
    private static JNfxResourceManager _rscMgr = null;

    public static boolean cfmInsertTestEvent(ArrayList hostlist)
    {
        boolean bContinue = false;
        StringBuffer buf = new StringBuffer();
        String str = new String(" ");

        if(hostlist != null)
        {
            for(int i = 0; i < hostlist.size(); i++)
            {
                buf.append((String)hostlist.get(i));
                buf.append(str);
            }
            if(hostlist.size() > 0)
            {
                //put up a confirm dialog
                String strMsg =
                    _rscMgr.getString("INSERT_TEST_EVENT_DLG_CFM");
                String strTitle =
                    _rscMgr.getString("INSERT_TEST_EVENT_DLG_TITLE");

                strMsg = new MessageFormat(strMsg).format(new Object[]{buf});
                int result =
                    JNfxMessageBox.showConfirmationMessage(strMsg, strTitle);
                //16 is the confirming answer of the message box
                if(result == 16)
                {
                    bContinue = true;
                }
            }
        }
        return bContinue;
    }

    /**
     * Returns a two-element Vector: element 0 lists the entries with no matching agent object, and
     * element 1 holds, for each failed insert, the result value followed by its formatted message;
     * after a NaviAPIException it logs and returns whatever was gathered so far.
     */
    private static Vector _sendTestEvent(ArrayList hostlist)
    {
        ArrayList hostlistnotfound = new ArrayList ();
        ArrayList insertError  = new ArrayList ();
        Vector done = new Vector (2); //details of what errors were encountered are found in insertErrors
        EmUtil emUtil = new EmUtil();
        try
        {
            //collect real host names, since entries in hostlist may be IPs
            ArrayList hostinfoTable = emUtil.getHostsInfo();
            INaviObject[] emObjs = emUtil.getEMSasByType(2);
            if(hostlist != null)
            {
                for(int i = 0; i < hostlist.size(); i++)
                {
                    INaviValue results = null;
                    String strHostname = (String) hostlist.get(i);
                    int size = hostinfoTable.size();
                    for(int ii = 0; ii < size; ii++)
                    {
                        HostInfo hi = (HostInfo)hostinfoTable.get(ii);
                        String actualHostName = hi.getHostName();
                        String ipAddr = hi.getIP();
                        if(strHostname.equals(actualHostName)
                            || strHostname.equals(ipAddr))
                        {
                            //found the real host name
                            strHostname = actualHostName;
                        }
                    }
                    
                    INaviObject emObj = null;
                    // The first agent object whose HostName equals the resolved name is used.
                    for(int j = 0; j < emObjs.length; j++)
                    {
                        if(strHostname.equals(emObjs[j].getPropertyValueByName("HostName")) == true)
                        {
                            emObj = emObjs[j];
                            
                            break;
                        }
                    }
                    
                    if (emObj == null)
                    {
                        // The original entry is reported, so an IP that could not be matched is
                        // shown as the IP the user saw in the confirmation.
                        hostlistnotfound.add(hostlist.get(i));
                    }
                    else
                    {
                        //call Insert Test Event on Object
                        results = emUtil.insertTestEvent(emObj);
                        ErrorWrapper errWrapper = new ErrorWrapper(results);
                        if(!errWrapper.getSuccess())
                        {
                            String strMsg =
                                _rscMgr.getString("ERR_INSERT_TEST_EVENT_ON");
                            String strMsg1 =
                                new MessageFormat(strMsg).format(new Object[]{strHostname});
                            // The result is stored before its message, because done() reads this
                            // list in pairs.
                            insertError.add(results);
                            insertError.add(strMsg1);
                        }
                    }
                }
            }
        }
        catch (NaviAPIException e)
        {
                JNfxLog.DEBUG("Exception occurred", "InsertTestEventHelper::_sendTestEvent()");
        }
        done.add(hostlistnotfound);
        done.add(insertError);
        return done;
    }
    
       
    /**
     * Chooses the host source by Origin; any other Origin value returns an empty list, which
     * InsertTestEvent reports as having no monitored systems.
     */
    private static ArrayList _getData (final INaviObject Obj, final String Origin)
    {
        ArrayList hostlist = new ArrayList();
        final String GET_EM_SA = "EM_EMSA_INSERT_TEST_EVENT";
        final String GET_EM_SUB = "EM_SUB_INSERT_TEST_EVENT";
        if (0 == Origin.compareTo(GET_EM_SA))
        {
            hostlist = _getDataFromEmSA (Obj);
        }
        else if (0 == Origin.compareTo(GET_EM_SUB))
        {
            hostlist = _getDataFromSubsystem (Obj);
        }
        return hostlist;
    }
    
    private static ArrayList _getDataFromSubsystem (final INaviObject Obj)
    {
        ArrayList hostlistsub = new ArrayList();
        // Gives one entry per cimom with a non-null URL, reduced to its IP address by
        // JNfxNetUtils.
        ICimom[] theCimoms = Obj.getInstanceName().getCimomCluster().getAllCimoms();
        if (null != theCimoms)
        {
            for (int j = 0; j < theCimoms.length; j++)
            {
                ICimom cimom = null;                                  
                cimom = theCimoms[j];
                String fullURL = cimom.getURLasString();
                if(fullURL != null)
                {
                    String ipAddress = JNfxNetUtils.getIPAddress(fullURL);
                    hostlistsub.add (ipAddress);
                }
            }
        }
        return hostlistsub; 
    }
    
    /**
     * Returns an empty list when the object has no emconfig object. A centralized agent's hosts
     * are read by calling GetMonitoredHostAt for each index from 0 to NumberOfMonitoredHosts minus
     * one; otherwise only the agent's own HostName is listed.
     */
    private static ArrayList _getDataFromEmSA (final INaviObject Obj)
    {
        String strHostName = null;
        ArrayList hostlistsa = new ArrayList ();
        //the hosts are read through the emconfig object
        EmUtil emUtil = new EmUtil();
        INaviObject emConfigObj = emUtil.getEmconfig(Obj);
        if(emConfigObj != null)
        {
            INaviProperty prop =null;
            int numHosts = 0;
            prop = Obj.getPropertyByName("IsCentralized");
            try
            {
                if(prop.getValue().getAsBool() == true)
                {
                    //if Centralized, then get number 
                    //of monitored hosts from EMConfigObj
                    prop = emConfigObj.getPropertyByName("NumberOfMonitoredHosts");
                    numHosts = prop.getValue().getAsInt();
                    
                    for(int j = 0; j < numHosts; j++)
                    {
                        INaviValue emManagedHost = emUtil.executeCommand(emConfigObj, "GetMonitoredHostAt", "index", j);
                        strHostName = emManagedHost.getAsString();
                        hostlistsa.add (strHostName);
                    }
                }
                else
                {
                    //if not Centralized, add only the EM SA host
                    strHostName = Obj.getPropertyValueByName("HostName");
                    hostlistsa.add (strHostName);
                }
            }
            
            catch(Exception e)
            {
                // On any failure the user sees the busy message, and the hosts read before the
                // failure are still returned.
                _rscMgr =
                    new JNfxResourceManager("EventMonitorRsc");
                String strTitle =
                    _rscMgr.getString("ERR_INSERT_TEST_EVENT");
                JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"), strTitle);
                JNfxLog.DEBUG("Exception occurred", "InsertTestEventHelper::_getData()");
                return hostlistsa;
            }
        }
        return hostlistsa;    
    }
    
    /**
     * Each object is handled on its own, with its own confirmation and worker, so several selected
     * objects can start several workers. An exception here is only logged and stops the remaining
     * objects.
     */
    public static void InsertTestEvent (final INaviObject Obj[], final String Origin)
    {
        if(null == _rscMgr)
        {
            _rscMgr =
                    new JNfxResourceManager("EventMonitorRsc");
        }
        try
        {
            for(int i = 0; i < Obj.length; i++)
            {
                final ArrayList hostlist2 = _getData (Obj[i], Origin);
                
                if (hostlist2 != null)
                {
                    if (hostlist2.size() <= 0)
                    {
                        String strMsg =
                            _rscMgr.getString("ERR_TEST_EVENT_NO_MONITORED_SYSTEMS");
                        String strTitle =
                            _rscMgr.getString("INSERT_TEST_EVENT_DLG_TITLE");
                        JNfxMessageBox.showErrorMessage(strMsg, strTitle);
                        continue;
                    } 
                } 
                if(cfmInsertTestEvent(hostlist2))
                {
                           
	                //swing Worker Thread Begins here:
                    FxCoreSwingWorker worker = new FxCoreSwingWorker ()
                    {
	                    // The worker's background step only sends the events; all dialogs are left
	                    // to done().
	                    public Object doInBackground() 
	                    {
	                        return _sendTestEvent(hostlist2);
	                    }
	
	                    public void done() 
	                    {
                            ArrayList hostsNotInCimom = new ArrayList();
                            try
                            {
                                // Reads the two lists in the layout _sendTestEvent builds.
                                Vector done = (Vector) getObject();
                                hostsNotInCimom = (ArrayList) done.elementAt(0);
                                ArrayList insertErrors = (ArrayList) done.elementAt(1);
                                int i = 0;
                                // Steps by two so that each result value is shown with the
                                // host-specific message stored after it.
                                for(i = 0; i < insertErrors.size(); i = i + 2)
                                {
                                    JNfxMessageBox.showErrorMessage((INaviValue)(insertErrors.get(i)),(String) insertErrors.get (i+1));
                                }
                            }
                            catch(Exception exception)
                            {
                                JNfxLog.ERROR("Caught Exception while displaying errors",
                                                "InsertTestEventHelper.insertTestEvent"); 
                            }
                            //print error for systems that cannot be accessed via the cimom
                            StringBuffer errorMsg= new StringBuffer();
                            String str = new String(" ");
                            for(int i = 0; i < hostsNotInCimom.size(); i++)
                            {
                                errorMsg.append((String)hostsNotInCimom.get(i));
                                errorMsg.append(str);
                            }
                            // All hosts without an agent object are reported together in one
                            // dialog, joined by spaces; if reading the lists failed, this list
                            // stays empty and no dialog appears.
                            if (hostsNotInCimom.size() > 0)
	                        { 
		                        String strErrMsg =
		                            _rscMgr.getString("ERR_TEST_EVENT_HOST_OUTSIDE");  
		                        String strTitle =
		                            _rscMgr.getString("INSERT_TEST_EVENT_DLG_TITLE");
		                        strErrMsg = new MessageFormat(strErrMsg).format(new Object[]{errorMsg});
		                        JNfxMessageBox.showErrorMessage(strErrMsg,strTitle);
	                        }
	                     }
	                 };
	                 //swing Worker Thread ends here:
	                 worker.execute();
                  }
            }
        }
        catch(Exception e)
        {
            JNfxLog.DEBUG("Exception occurred", "InsertTestEventHelper::insertTestEvent()");
        }
        return;
    }
}
