/*
 * Asks the host to cancel running health checks, but only when the health-check job processor
 * reports status -1. A CancelHealthchecksRequest is wrapped in a CelerraAction under the same
 * action name and sent to the CutHost through CelerraAPI.
 */
package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.CancelHealthchecksRequest;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;

public class CleanupHealthCheckJob extends JobAdapter implements ICelerraJob {
  private CelerraAPI m_celerraApi;
  private JobProcessor m_hcJobProcessor;
  private CutHost m_cutHost;

  public CleanupHealthCheckJob(CelerraAPI api, JobProcessor hcJobProcessor,
      CutHost cutHost) {
    m_celerraApi = api;
    m_hcJobProcessor = hcJobProcessor;
    m_cutHost = cutHost;
  }

  protected int _runModule() throws Exception {
    // cancel all the running healthchecks
    if (m_hcJobProcessor.getStatus() == -1) {
      CancelHealthchecksRequest request = new CancelHealthchecksRequest();
      request.setAction("cancelHealthChecks");

      CelerraAction action = new CelerraAction();
      action.setAction("cancelHealthChecks");
      action.setRequest(request);

      // A CelerraException from the cancel call is caught and not rethrown, so the job returns 2
      // whether or not the cancel succeeded.
      try {
        m_celerraApi.executeAction(m_cutHost, action);
      } catch (CelerraException e) {
      }
    }
    return 2;
  }

  /**
   * This job produces no data for its caller.
   */
  public Object getUpdatedDataObject() {
    return null;
  }
}
