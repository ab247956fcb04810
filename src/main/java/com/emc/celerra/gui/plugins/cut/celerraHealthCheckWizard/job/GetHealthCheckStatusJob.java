/*
 * A recurring job that polls one check's status once a second until the check reaches a final
 * result. Each isProcessComplete call sends a getStatusHealthCheck action for the check's id,
 * copies the returned status and messages into the shared Check object, and returns true once the
 * status is one of six final values. getUpdatedDataObject returns that same Check, so the caller
 * sees the latest status after every poll. The constructor logs the check's id, name and
 * description when the job is created.
 */
package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.Check;
import com.emc.celerra.jaxb.GetStatusHealthcheckRequest;
import com.emc.celerra.jaxb.GetStatusHealthcheckResponse;
import com.emc.celerra.jaxb.Message;
import com.emc.celerra.jaxb.Messages;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

import java.util.List;

public class GetHealthCheckStatusJob extends RecurringJobAdapter implements
    ICelerraJob {
  private Check m_check;
  private CelerraAPI m_celerraApi;
  private CutHost m_cutHost;
  
  
  public GetHealthCheckStatusJob(CelerraAPI api, Check firstCheck, CutHost cutHost) {
    m_celerraApi = api;
    m_check = firstCheck;
    m_cutHost = cutHost;
    //Check status every 1 second
    setDelay(1000L);
    
    
    //debug to print out current health check info
    m_cutHost.getLogger().debug("Start health check "
                               + "id:" + m_check.getId() 
                               + " name:" + m_check.getName() 
                               + "\n description:" + m_check.getDescription());
  }

  public boolean isProcessComplete() throws Exception {
    GetStatusHealthcheckResponse hcResponse;
    GetStatusHealthcheckRequest request = new GetStatusHealthcheckRequest();   
    request.setId(m_check.getId());
    request.setAction("getStatusHealthCheck");

    CelerraAction action = new CelerraAction();
    action.setAction("getStatusHealthCheck");
    action.setRequest(request);

    try {
      hcResponse = (GetStatusHealthcheckResponse) m_celerraApi.executeAction(m_cutHost,
          action);
    } catch (CelerraException e) {
      throw e;
    }

    // done stays false when the response has no check, when its status is null, or when the status
    // is any other value, so polling continues.
    boolean done = false;
    Check chkResp = hcResponse.getCheck();
    if(chkResp != null) { 
       String status = chkResp.getStatus();
       if ( status != null ) {
           // The match ignores case, so "Warning" or "ok" also ends polling.
           if(status.equalsIgnoreCase("OK")
                   || status.equalsIgnoreCase("information")
                   || status.equalsIgnoreCase("warning")
                   || status.equalsIgnoreCase("error")
                   || status.equalsIgnoreCase("N/A")
                   || status.equalsIgnoreCase("unknown")) {
             done = true;
          }
       }
       // Status and messages are copied on every poll, not only the final one, so the shared Check
       // can hold an interim or null status.
       m_check.setStatus(status);
       m_check.setMessages(chkResp.getMessages());
       
       //Print out debug information
       if( done ) {
           logCheck();
       }
    }    
    
    return done;
  }

  public Object getUpdatedDataObject() {
    return m_check;
  }

  /**
   * Builds an end-of-check debug entry with id, name and status, then each message's id; a symptom
   * or action that is null or empty adds nothing, so a message with neither contributes only its
   * id line.
   */
  private void logCheck() {
    String name = m_check.getName(); 
    String id = m_check.getId();
    String status = m_check.getStatus();
    Messages messages = m_check.getMessages();
    
    StringBuffer msgs = new StringBuffer();
    msgs.append("End check ").append("id:").append(id)
         .append(" name:").append(name)
         .append(" status:").append(status)
         .append("\n");
    
    if ( messages != null ) {
        List<Message> messageList = messages.getMessage();
        for(int i=0;i<messageList.size();i++) {
            Message message = messageList.get(i);
            msgs.append("id:").append(message.getId() + "\n");
            String tSymptom = message.getSymptom();
            tSymptom = (tSymptom == null || tSymptom.length() == 0)? "":(" Symptom:" + tSymptom+"\n");
            String tAction = message.getAction();
            tAction = (tAction == null || tAction.length() == 0)? "":(" Action:" + tAction + "\n");
            
            msgs.append(tSymptom).append(tAction);
        } 
    } 
    
    m_cutHost.getLogger().debug(msgs.toString());
  }
  
}
