package com.emc.navisphere.cxml.ifx.issues;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.cxml.CXMLParserFactory;
import com.emc.navisphere.cxml.ICXMLObject;
import com.emc.navisphere.cxml.ifx.util.BeanVisitorDefinition;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svcframework.ArrayModelDB.ArrayModel;
import com.emc.navisphere.service.svcframework.ArrayModelDB.Enabler;
import com.emc.navisphere.service.svcframework.ArrayModelDB.ParseArrayModelXML;
import com.emc.uem.schemas.common_clariion_schema.CLARiiONType;
import com.emc.uem.schemas.common_clariion_schema.DiskType;
import com.emc.uem.schemas.common_clariion_schema.DisksType;
import com.emc.uem.schemas.common_clariion_schema.SoftwareType;
import com.emc.uem.schemas.common_clariion_schema.SoftwaresType;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

/**
 * For each bus, finds the highest enclosure holding a disk and reports every lower enclosure on
 * that bus with no disks. Waits until model, software list and disk list have all arrived, in any
 * order.
 */
public class EnclosureCablingError extends BeanVisitorDefinition {

	/**
	 * The model info for the current array being scanned
	 */
	private ArrayModel model;
	
	/**
	 * List of software packages present on this array
	 */
	private ArrayList<String> softwares = new ArrayList<String>();
	
	/**
	 * for each disk that is present, a pair of values representing the bus and enclosure the disk is present in
	 */
	private ArrayList<int[]> busEncPairs = new ArrayList<int[]>();
	
	/**
	 * Each flag is set once its data is complete. Processing starts only when all three are set.
	 */
	private boolean haveModel = false;
	private boolean haveSoftware = false;
	private boolean haveDisks = false;
	
	/**
	 * did the array have the enabler listed in the supplied enabler?
	 *  
	 * @param e Enabler to look for
	 * @return true if the array has this enabler installed
	 */
	private boolean _hasEnabler(Enabler e) {
		String toFind = e.getName();
		for (String s : softwares) {
			if (toFind.equals(s)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Set the model info for the current system being scanned. 
	 *  
	 * @param modelNumber Model number of the current system
	 */
	private void _setSystemModel(String modelNumber) {
		// Falls back to the default model when the service is absent or invalid, or knows no model
		// for this number.
		ParseArrayModelXML parser = (ParseArrayModelXML) FxServiceFactory.getService("ParseArrayModelXMLService");
		
		if (parser != null && parser.isValid()) {
			model = parser.getArrayModelInfo(modelNumber);
		}
		
		if (model == null) {
			model = ParseArrayModelXML.getDefaultModel();
		}
		
		haveModel = true;
		_TryToProcess();
	}
	
	private void setHaveSoftware() {
		haveSoftware  = true;
		_TryToProcess();
	}
	
	private void setHaveDisks() {
		haveDisks = true;
		_TryToProcess();
	}
	
	private void _addSoftware(String sw) {
		softwares.add(sw);
	}
	
	private void _addDiskInformation(int bus, int encl) {
		busEncPairs.add(new int[] { bus, encl });
	}

	/**
	 * Triggered by whichever of the three arrival events comes last.
	 */
	private void _TryToProcess() {
		boolean doit = true;
		
		if (!haveModel) {
			doit = false;
		}
		if (!haveSoftware) {
			doit = false;
		}
		if (!haveDisks) {
			doit = false;
		}
		
		if (doit) {
			_process();
		}
	}
	
	/**
	 * Called when it is time to do all of the actual work
	 */
	private void _process() {
		
		int buses     = model.getMaxBuses();
		int enclPerBus= model.getMaxEnclosuresPerBus();
		
		// When several installed enablers match, the last one in the model list sets the bus and
		// enclosure limits.
		ArrayList<Enabler> enablers = model.getEnablers();
		
		for (int i = 0; i < enablers.size(); i++) {
			
			if (_hasEnabler(enablers.get(i))) {
				
				buses     = model.getEnablerMaxBuses(i);
				enclPerBus= model.getEnablerMaxEnclosuresPerBus(i);
			}
		}
		
		int[] enclPerBusFound = new int[buses];
		boolean[][] havePerBus= new boolean[buses][enclPerBus];
		
		// init array to compare info gained from the disks
		for (int i=0; i < buses; i++) {
			for (int j=0; j < enclPerBus; j++) {
				havePerBus[i][j] = false;
			}
		}
		
		// 
		// For each disk to see which
		// enclosures are present
		//
		for (int[] foo : busEncPairs) {
			
			int b = foo[0];
			int e = foo[1];
			
			// Disk coordinates beyond the model limits are logged and skipped instead of raising
			// an index error.
			if (b < enclPerBusFound.length && b < havePerBus.length) {
				if (e < havePerBus[b].length) {
					
					// Holds one past the highest enclosure seen on bus b. For example, disks in
					// enclosures 0 and 2 give 3, so enclosures 0 to 2 are checked and enclosure 1
					// is reported.
					if (e >= enclPerBusFound[b]) {
						enclPerBusFound[b] = e+1;
						if (enclPerBus < enclPerBusFound[b]) {
							enclPerBus = enclPerBusFound[b];
						}
					}
					
					havePerBus[b][e] = true;
				}
				else {
					FxCoreLogManager.getCoreLogger(this).error("Unexpected enclsoure number (" + e + ") for a " + model);
				}
				
			}
			else {
				FxCoreLogManager.getCoreLogger(this).error("Unexpected bus number (" + b + ") for a " + model);
			}
		}
		
		// 
		// For Each enclosures present,
		// if disks are missing we have
		// an Issue Found
		//
		for (int i=0; i < buses; i++) {
			// Only enclosures below the highest populated one are checked. Empty enclosures above
			// it are never reported.
			for (int j=0; j < enclPerBusFound[i]; j++) {
				if (havePerBus[i][j] == false) {
					//
					// These are the parameters for addIssue()
					//
					String[] p = new String[3];
					
					p[0] = Integer.toString(i); // BUS
					p[1] = Integer.toString(j); // ENCLOSURE
					// addIssue parameter order is bus, enclosure, service provider name.
					p[2] = RegCustomdata.getInstance().getServiceProviderName(); // SERVICE PROVIDER
					
					//
					// ISSUE FOUND
					//
					addIssue(p);
				}
			}
		}
		
		this.stop(); // halt further processing
	}
	
	// ================================
	//   CXML CB functions follow
	// ================================
	
	/**
	 * Called by Scanner for each supported CXML schema version.
	 */
	public void enter(CLARiiONType foo) { _setSystemModel(foo.getModelNumber().getValue()); }
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType foo) { _setSystemModel(foo.getModelNumber().getValue()); }
	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType foo) { _setSystemModel(foo.getModelNumber().getValue()); }
	/**
	 * Nothing is needed on exit because the model is set on enter.
	 */
	public void exit(CLARiiONType foo) { }
	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType foo) {}
	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.CLARiiONType foo) {}
	
	/**
	 * Called by Scanner for each supported CXML schema version.
	 */
	public void enter(DiskType foo) {
	// Bus and enclosure are parsed as decimal integers. A non-numeric value throws
	// NumberFormatException out of the visitor.
	_addDiskInformation(Integer.parseInt(foo.getBus().getValue()), Integer.parseInt(foo.getEnclosure().getValue()));
	}
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType foo) { 
		_addDiskInformation(Integer.parseInt(foo.getBus().getValue()), Integer.parseInt(foo.getEnclosure().getValue()));
	}
	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DiskType foo) { _addDiskInformation(Integer.parseInt(foo.getBus().getValue()), Integer.parseInt(foo.getEnclosure().getValue())); }
	/**
	 * The disk list is only complete at the exit of its container, so the readiness flag is set
	 * here rather than per disk.
	 */
	public void exit(DisksType foo) { setHaveDisks(); }
	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DisksType foo) { setHaveDisks(); }
	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.DisksType foo) { setHaveDisks(); }
	
	///
	/// Called by Scanner for each supported CXML schema version.
	/// We are interested in certain software packages
	///
	public void enter(SoftwareType foo) { _addSoftware(foo.getName().getValue()); }
	public void enter(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SoftwareType foo) { _addSoftware(foo.getName().getValue()); }
	public void enter(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SoftwareType foo) { _addSoftware(foo.getName().getValue()); }
	/**
	 * As with disks, the software list is only complete at its container's exit.
	 */
	public void exit(SoftwaresType foo) { setHaveSoftware(); }
	public void exit(com.emc.lab.clrcase.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SoftwaresType foo) { setHaveSoftware(); }
	public void exit(com.dg.us.navisphere.docs.schemas.commonclariionschema._01.common_clariion_schema.SoftwaresType foo) { setHaveSoftware(); }

	/**
	 * TEST FRAMEWORK BOOT-STRAP
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		
		// Starts the service framework first, because _setSystemModel looks up a service through
		// FxServiceFactory.
		IFxServiceManager svc = FxServiceFactory.createInstance(new IFxApplicationRoot() {
			
			/**
             * Initiate the shutdown of the app
             */
            public void applicationShutdown() {

            }

            /**
             * Notify the application that the framework is being restarted
             */
            public void restartFramework() {

            }

            /**
             * Get additional paths and/or URLs to scan for framework
             * configuration files (like FxServiceRegistry.xml,
             * FxPollModuleRegistry.xml, etc...)
             * 
             * @return Map<String, String> - map of prefixes and paths or URLs
             * 
             */
            public Map<String, String> getProperties() {
				return null;
			}    
			    
            /**
             * Return the URL of the code base for the application
             */
            public URL getCodeBase() {
		
				URL res = null;
				try {
					
					File file = new File(System.getProperty("user.dir"));
					// The code base is the working directory. A failed URL conversion yields null.
					res = file.toURI().toURL();
				}
				catch (Exception e) {
					res = null;
				}
				return res;
			}
		});
		
		//
		// Setup the framework
		//
		svc.loadConfigurationFiles();
		svc.stopStartupLoadingScreen();
		
		// 
		// SPB
		//
		ICXMLObject cxmlObj = new CXMLParserFactory().getParser("C:/Documents and Settings/user1/Desktop/SPB_arrayconfig.xml").unmarshall();
		// The visitor runs over the unmarshalled root object.
		Object dstObj = cxmlObj.getObject();
		
		//
		// Run the test code
		//
		reflectOnObject(new EnclosureCablingError(), dstObj);
		
		//
		// All Done
		//
		svc.shutDown();
		
		System.exit(0);
	}
}
