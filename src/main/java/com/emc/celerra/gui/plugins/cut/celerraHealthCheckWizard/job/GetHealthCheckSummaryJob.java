/*
 * Fetches an overall health-check summary from the host in a single run. _runModule sends a
 * getSummaryHealthChecks action through CelerraAPI, keeps the response in m_response, and logs its
 * canProceed flag and description at debug level. getUpdatedDataObject hands back that stored
 * response, which stays null until a run gets past the call.
 */
package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.GetSummaryHealthchecksRequest;
import com.emc.celerra.jaxb.GetSummaryHealthchecksResponse;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

public class GetHealthCheckSummaryJob extends JobAdapter implements ICelerraJob {
  private CelerraAPI m_celerraApi;
  private GetSummaryHealthchecksResponse m_response;
  private CutHost m_cutHost;

  public GetHealthCheckSummaryJob(CelerraAPI api, CutHost cutHost) {
    m_celerraApi = api;
    m_response = null;
    m_cutHost = cutHost;
  }

  protected int _runModule() throws Exception {
    GetSummaryHealthchecksRequest request = new GetSummaryHealthchecksRequest();
    request.setAction("getSummaryHealthChecks");

    CelerraAction action = new CelerraAction();
    action.setAction("getSummaryHealthChecks");
    action.setRequest(request);

    // A CelerraException is rethrown, leaving m_response null and skipping the debug log.
    try {
      m_response = (GetSummaryHealthchecksResponse) m_celerraApi.executeAction(m_cutHost,
          action);
    } catch (CelerraException e) {
      throw e;
    }
    
    //Print out debug information
    m_cutHost.getLogger().debug( "Summary health checks "
                                 + "canProceed:" + m_response.getCanProceed() 
                                 + "\n description:" + m_response.getDescription());

    return 2;
  }

  /**
   * Returns the response stored by _runModule, or null if the job has not run or its call failed.
   */
  public Object getUpdatedDataObject() {
    return m_response;
  }
}
