package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.jaxb.Blade;
import com.emc.celerra.jaxb.Blades;
import com.emc.celerra.jaxb.RunRebootbladesRequest;
import com.emc.celerra.util.CelerraAction;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

import java.util.List;

/**
 * A JobAdapter to be run on a separate thread, this class is responsible for
 * executing the RunRebootbladesRequest
 */

public class PerformRebootBladesJob extends JobAdapter implements ICelerraJob {
	/**
	 * Standard constructor
	 */
	public PerformRebootBladesJob(CelerraAPI api, List bladesList, CutHost cutHost) {
		m_celerraApi = api;
		m_bladesList = bladesList;
		m_cutHost = cutHost;
	}

	/**
	 * This is the actual work of the module, this runs on the "worker thread"
	 * when this class has been selected by the "JobController" for
	 * execution and the ExecutionQueue has been initiated
	 */
	protected int _runModule() throws Exception {

	    // Local subclass used to assign the caller's list straight to the inherited blade field,
	    // so the request carries the same list object rather than a copy.
	    class MyBlades extends Blades { 	        
	        public MyBlades(List<Blade> blades) {
	            super();
	            blade = blades;
	        }	      
	    }	

	    
		RunRebootbladesRequest request = new RunRebootbladesRequest();
		// The constructor takes a raw List, so it must hold only Blade elements; a wrong element
		// type surfaces only when the list is read.
		request.setBlades(new MyBlades(m_bladesList));				
		request.setAction("runRebootBlades");

		CelerraAction action = new CelerraAction();
		action.setAction("runRebootBlades");
		action.setRequest(request);
		try {
			CelerraAPI.executeAction(m_cutHost, action);
		} catch (Exception e) {
			// Non-Celerra exceptions are wrapped with the blade-reboot start message so callers
			// only see CelerraException.
			CelerraException ce;
			if (e instanceof CelerraException) {
				ce =((CelerraException)e);
			} else {
				MessageInstanceInterface ccmdMessage =
					MessageFactory.makeErrorUnknownStartBladeReboot();
				DisplayMessage message =
					new DisplayMessage(ccmdMessage);
				ce = new CelerraException(message, e);
			}
			throw ce;
		}
		return 2;
	}

	// Data
	// We don't want any other job/thread changing the blade list,
	// so make this final
	private final List<Blade> m_bladesList;

	private final CelerraAPI m_celerraApi;
	
	private  CutHost m_cutHost =  null;

	@Override
	public Object getUpdatedDataObject() {
	    // Returns the same list instance passed to the constructor.
	    return m_bladesList;
	}
}
