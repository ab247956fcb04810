/*
 * Loads the list of health checks for a given mode from the host and fills the caller's list in
 * place. _runModule sends a getHealthChecks action, replaces the list's contents with the checks
 * in the response, and logs each id and name at debug level. getUpdatedDataObject returns that
 * same list object, and performInitialization returns the cleanup job given to the constructor.
 */
package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.Check;
import com.emc.celerra.jaxb.GetHealthchecksRequest;
import com.emc.celerra.jaxb.GetHealthchecksResponse;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

import java.util.List;

public class GetHealthCheckListJob extends JobAdapter implements ICelerraJob {
  private String m_mode;
  private CelerraAPI m_celerraApi;
  private List<Check> m_checkList;
  private IAbstractJob m_cleanupJob;
  private CutHost m_cutHost;
  
  public GetHealthCheckListJob(CelerraAPI api, String mode,
      List<Check> checks, IAbstractJob cleanupJob, CutHost cutHost) {
    m_celerraApi = api;
    m_mode = mode;
    m_checkList = checks;
    m_cleanupJob = cleanupJob;
    m_cutHost = cutHost;
  }

  protected int _runModule() throws Exception {
    GetHealthchecksResponse response;
    GetHealthchecksRequest request = new GetHealthchecksRequest();
    request.setMode(m_mode);
    request.setAction("getHealthChecks");

    CelerraAction action = new CelerraAction();
    action.setAction("getHealthChecks");
    action.setRequest(request);

    // A CelerraException is rethrown before the list is touched, so a failed request leaves the
    // caller's previous contents in place.
    try {
      response = (GetHealthchecksResponse) m_celerraApi.executeAction(m_cutHost, action);
    } catch (CelerraException e) {
      throw e;
    }

    // Clearing and refilling, rather than assigning a new list, keeps the caller's reference
    // valid; the list passed in must be mutable.
    m_checkList.clear();
    m_checkList.addAll(response.getChecks().getCheck());
    
    logHealthCheckList(m_checkList);
    
    return 2;
  }

  public Object getUpdatedDataObject() {
    return m_checkList;
  }

  public IAbstractJob performInitialization() {
    return m_cleanupJob;
  }

  /**
   * Writes one line per check between two dashed rules; a null list logs only the rules.
   */
  private void logHealthCheckList(List<Check> checkList) {
    StringBuffer logMessage = new StringBuffer();
    logMessage.append("\n");
    logMessage.append("---------------------------------------------").append("\n");
    if (checkList != null) {
      for (int i=0; i<checkList.size(); i++) {
        Check check = checkList.get(i);
        logMessage.append(" Check ")
                  .append(check.getId())
                  .append(" ")
                  .append(check.getName())
                  .append("\n");
      }
      logMessage.append("\n");
    }
    logMessage.append("---------------------------------------------").append("\n");
    
    m_cutHost.getLogger().debug(logMessage.toString());
  }
}
