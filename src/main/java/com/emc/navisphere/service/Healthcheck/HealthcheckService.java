/*
 * Runs a health check or SP collect on the current array by loading a tool class by name and
 * starting it as an IGenericTool job, then turning that job's events into progress, completion and
 * error notifications. _start reads the settings, checks the subsystem unless the block component
 * is degraded, and can first read the latest SP collect times from the repository. It then loads
 * the tool and registers a listener before building the tool's parameter list and starting it.
 * Later events from the tool arrive through that listener: sub-job updates drive the percentage
 * and the display steps, and the end event converts the results, registers report files in the
 * repository and fires completion or an error. _cap, _lastSubJob, the mode flags and the step
 * counters are shared between the start call and these event handlers, and _helper, _step and the
 * duration fields come from the base class.
 */
package com.emc.navisphere.service.Healthcheck;

import com.emc.clariion.svcframework.Resource.IResourceManager;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.stateManagement.IAbstractJob;
import com.emc.navisphere.commapi.stateManagement.IGenericTool;
import com.emc.navisphere.commapi.stateManagement.NamedObject;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallUtility;
import com.emc.navisphere.gui.plugins.utilities.OperatingEnvUtility;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.navisphere.service.Healthcheck.utils.DisplayStep;
import com.emc.navisphere.service.Healthcheck.utils.HCKDisplaySteps;
import com.emc.navisphere.service.Healthcheck.utils.HCKResources;
import com.emc.navisphere.service.Healthcheck.utils.HCKSettings;
import com.emc.navisphere.service.Healthcheck.utils.RepositorySPCollectFilter;
import com.emc.navisphere.service.Healthcheck.utils.utils;
import com.emc.navisphere.service.svccommon.events.Healthcheck.HCKCompletionEvent;
import com.emc.navisphere.service.svccommon.events.Healthcheck.HCKProgressEvent;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.parameterDefinitions.IRecentSPcollectTool;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryItem;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;
import com.emc.services.scopeservice.IFxScope;

import java.io.File;
import java.net.URL;
import java.security.InvalidParameterException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * One instance drives one run. The handlers on the tool's events assume _start has already set the
 * mode flags and display steps, and the end event clears _helper, _cap and _lastSubJob.
 */
public class HealthcheckService extends HealthcheckServiceBase implements IRecentSPcollectTool {

    /**
     * Passed together with SUPPORTED_FLARE_REVISION_STRING to isMinFlareSupport during the
     * pre-analysis check.
     */
    private static final int UNSUPPORTED_FLARE_REVISION =16;
    
    private static final String SUPPORTED_FLARE_REVISION_STRING = "2.19";
    
    /**
     * getCap loads this class through this class's own class loader and casts the new instance to
     * IGenericTool. The class must therefore be reachable from that loader and implement that
     * interface.
     */
    private static final String HCK_SERVICE = "com.emc.navisphere.service.Healthcheck.HCKService";
    
    /**
     * Used as the reportBasename for a normal run. DIAGNOSTICDATA_REPORT_NAME replaces it when the
     * action id is "spCollect".
     */
    private static final String HCK_REPORT_NAME = "Healthcheck";
    private static final String DIAGNOSTICDATA_REPORT_NAME = "DiagnosticData";
    
    /**
     * _buildParamsForCap puts this text at the start of an InvalidParameterException message.
     * _start searches for it to choose error code 22 over code 20, so both places must keep the
     * same text.
     */
    private static final String DIRECTORY_CREATION_ERROR = "Error code 162";
    
    /**
     * Set by _setHCKSetting at the start of _start and never null after it. _buildParamsForCap
     * reads the timeouts from it, and it supplies the default display steps.
     */
    private HCKSettings _settings = null;

    /**
     * The running tool. It is set to null on completion, on error and in the end-event finally
     * block, so _stop does nothing once a run has finished.
     */
    private IGenericTool _cap = null;
    /**
     * The sub-job named by the last progress event. While it is null, the next progress event
     * counts as the first one and resets _step and the overall expected duration.
     */
    private IAbstractJob _lastSubJob = null;
    /**
     * Switches progress from overall-job percentages to per-step percentages. It is set when any
     * incoming parameter is named ReportStepProgress, whatever its value.
     */
    private boolean _reportStepProgress = false;
    /**
     * Decides whether the tool is given a repository working location as outputPath and whether
     * the reported files are registered in the repository afterwards.
     */
    private boolean _storeFilesInrepository = true;
    
    /**
     * Steps shown to the user. Only indexes 0 to 2 are addressed by the progress and failure code,
     * and they are left untouched in the recent-check and download modes.
     */
    private DisplayStep[] _displaySteps = null;
    
    /**
     * Repository SP collect times read at start in the recent-check mode. Each call to
     * _convertRecentSPCollectResults begins from a clone of this list.
     */
    private ParamArrayList _repository_outParams = null;
    private boolean _downloadRectSPCollect = false;
    private boolean _recentSPCollectCheck = false;
    private boolean _startSPCollectOnly = false;
    /**
     * Created by _repositorySPCollectResults and cleaned whenever completion or an error is
     * notified, and again when end-event processing finishes.
     */
    private RepositorySPCollectFilter _repositorySPCFilter = null;

    /**
     * Returns false on every failure path after sending an error event, except a failed
     * pre-analysis check, which returns without one. A successful start also falls through to
     * false, because the outcome is delivered later through the tool's events.
     */
    protected boolean _start(ParamArrayList paramList) throws NaviToolException{
        INaviValue settings = paramList.getParamValueByName("HCK_settings");
        // Runs first so that _settings exists before the display steps and the tool parameters are
        // built from it.
        _setHCKSetting(settings);
        
        // The subsystem checks run only when the block component is not degraded. In the degraded
        // case the serial is taken from a FILE child scope later on.
        if (!isBlockComponentDegraded()) {
    	    if (_checkSysPreAnalysis() == false)
    	    	return false;
    	}

        // Only the presence of the parameter matters; its value is never read. The same holds for
        // DownloadSPCollectCheck and spCollect.
        INaviValue SPCollectCheck = paramList.getParamValueByName("RecentSPCollectCheck");
        if (SPCollectCheck != null) {
            _recentSPCollectCheck = true;
            // Reads the repository times before any tool is loaded and sends them at once as a
            // progress event, so the caller sees them even if starting the tool fails afterwards.
            _repository_outParams = _repositorySPCollectResults();
            HCKProgressEvent event = new HCKProgressEvent(this, _repository_outParams);
            _notifyProgress(event);
        }
        
        INaviValue DownloadSPCollectCheck = paramList.getParamValueByName("DownloadSPCollectCheck");
        if (DownloadSPCollectCheck != null) {
            _downloadRectSPCollect = true;
        }
        // "spCollect" only starts the SP collects on the array (HCKService)
        _startSPCollectOnly = paramList.getParamValueByName("spCollect") != null;
        
        // The generic failure message is formatted with the service provider name as argument 0.
        // It is reused by several of the error paths below.
        String serviceProviderName = RegCustomdata.getInstance().getServiceProviderName();
        Object[] args = { serviceProviderName };
        MessageFormat form = new MessageFormat(HCKResources.getString("ERROR_EVENT_MESSAGE_UNKNOWN_ERROR_UNKNOWN_REASON"));
        String unknownErrorMessage = form.format(args);

        // A missing tool class is reported with code 19. Any other loading failure, such as
        // instantiation or the cast, is reported with code 1.
        try{
            _cap = getCap();
        } catch(java.lang.ClassNotFoundException e){
            String errorMesssage = "Cannot load CAP.jar: " + e.getMessage();
	        _coreLogger.error(errorMesssage);
	        SVCErrorEvent event = new SVCErrorEvent(this, 19);
                event.addRelatedObject(unknownErrorMessage);
	        _notifyError(event);
            return false;
        } catch(Exception e){
            String errorMesssage = "Exception occurred while loading CAP.jar: " + e.getMessage();
            _coreLogger.exception(errorMesssage, e);
            SVCErrorEvent event = new SVCErrorEvent(this, 1);
                event.addRelatedObject(unknownErrorMessage);
            _notifyError(event);
            return false;
        }

        final HealthcheckService self = this;
        // Registered before start so that no event from the tool is missed. Error events go to
        // _handleErrorEvent and update events to _handleUpdateEvent, which picks out end events
        // itself; other event types are ignored.
        _cap.addEventListener(new ISVCEventListener(){
            public void eventOccurred(SVCEvent anEvent){
                if(anEvent instanceof JobErrorEvent){
                    self._handleErrorEvent((JobErrorEvent) anEvent);
                } else if(anEvent instanceof JobUpdateEvent) {
                    self._handleUpdateEvent((JobUpdateEvent) anEvent);
                }
            }
        });

        // Display steps are only prepared for a normal run, which matches the checks on the same
        // two flags in the progress and end handlers.
        if (!_recentSPCollectCheck && !_downloadRectSPCollect) {
	        INaviValue navi = paramList.getParamValueByName("DisplaySteps");
	        // A DisplayStep[] supplied by the caller is used as it is and is not started here. A
	        // value of any other type leaves _displaySteps unchanged.
	        if (navi != null) {
	            Object obj = null;
	            try {
	                obj = navi.getAsJavaObject();
	            } catch (java.lang.Exception e) {
	                _coreLogger.exception("Exception occurred when getting DISPLAY_STEPS from parameter list.", e);
	            }
	            if (obj instanceof DisplayStep[])
	                _displaySteps = (DisplayStep[])obj;
	        } else {
	            // With no caller-supplied steps, the steps come from the settings and the first
	            // one is started here. Later steps are started by _processProgressEventFromCAP as
	            // each sub-job ends.
	            _displaySteps = _settings.getSteps();
	            _displaySteps[0].start();
	        }
        }
        
        try{
            // Building the parameters can itself throw the InvalidParameterException handled
            // below, when no repository working location can be obtained.
            _cap.start(_buildParamsForCap(paramList));
            
        } catch(InvalidParameterException p) {
            
	        String errorMesssage = "Invalid parameter reported: "+p.getMessage();
	        _coreLogger.error(errorMesssage);
	        
	        SVCErrorEvent event;
	        //The message bundle does not have the error code prepended, so the error code
	        //is looked for in the exception text to choose which error to display.
	        if (errorMesssage.indexOf(DIRECTORY_CREATION_ERROR) > -1) {
	            _coreLogger.error(errorMesssage);

                String serviceProviderName2 = RegCustomdata.getInstance().getServiceProviderName();
                Object[] args2 = { serviceProviderName2 };
                MessageFormat form2 = new MessageFormat(HCKResources.getString("ERROR_EVENT_MESSAGE_UNABLE_TO_CREATE_OUTPUT_DIR"));
                String unableToCreateDirMessage = form2.format(args2);

                // Code 22 carries the output-directory message. Every other invalid parameter is
                // reported with code 20 and the generic message.
                event = new SVCErrorEvent(this, 22);
                event.addRelatedObject(unableToCreateDirMessage);
	        } else {
				event = new SVCErrorEvent(this, 20);
				event.addRelatedObject(unknownErrorMessage);
	        }
	        _notifyError(event);
	        return false;
	        
        } catch(Exception e){

            // Any other failure while building the parameters or starting the tool is logged and
            // reported with code 1.
            String errorMesssage = "Exception occurred while starting HCKService: "+e.getMessage();
	        _coreLogger.error(errorMesssage);
            SVCErrorEvent event = new SVCErrorEvent(this, 1);
            event.addRelatedObject(unknownErrorMessage);
            _notifyError(event);
            return false;
        }

        return false;
    }

    /**
     * Checks that the subsystem can be analysed: it must be available, run a supported
     * flare revision, not be an AX1 model, have its SP IP addresses available and
     * answer a hard poll.
     */
	private boolean _checkSysPreAnalysis() {

        // The checks run in order and stop at the first failure. The later checks, such as the
        // hard poll, are only attempted on an available, supported, non-AX1 array whose SP
        // addresses are known.
        if (!isSubsystemAvailable()) {
        	return false;
        }
        
        if (!isMinFlareSupport(UNSUPPORTED_FLARE_REVISION,SUPPORTED_FLARE_REVISION_STRING)) {
            return false;
        }
        
        if (!isArrayModelNotAX1()) {
            return false;
        }
 
        if (!isArrayIPAddressesAvailable()) {  
            return false;
        }
 
        if (!hardPollSubsystem()) {  
            return false;
        }        
        
    	return true;
	}

    /**
     * The value is kept only if it really is an HCKSettings. A missing, unreadable or wrong-typed
     * value leaves any earlier _settings in place, or else creates and initializes defaults.
     */
    private void _setHCKSetting(INaviValue navi) {
        Object obj = null;
        if (navi != null) {
            try {
                obj = navi.getAsJavaObject();
            } catch(java.lang.Exception e) {
                _coreLogger.exception("Exception ocurred when getting HCKSetting from the paramList.", e);
            }
            if (obj instanceof HCKSettings)
                _settings = (HCKSettings)obj;
        }
        if (_settings == null) {
            _settings = new HCKSettings();
            _settings.initialize();
        }
    }
    
    /**
     * Stops the tool only while a run is in progress. It always reports success.
     */
    protected boolean _stop(){
        if(_cap != null){
            _cap.stop();
        }
        return true;
    }

    /**
     * Keeps the first parameter seen for each name. The constructor copies every incoming
     * parameter without this check, so the caller's parameters win. For example, if the caller
     * passed outputPath, the later add of the repository working location is dropped.
     */
    private class UniqueueParamList{
        private ArrayList<NamedObject> params = new ArrayList<NamedObject>();

        /**
         * Also sets _reportStepProgress as a side effect while copying. Each entry is converted by
         * _convert into a NamedObject that holds a plain Java value.
         */
        public UniqueueParamList(ParamArrayList paramList) throws Exception{
            if (paramList != null) {
                int size = paramList.size();
                for (int i = 0; i < size; i++) {
                    INaviActualParameter pa = (INaviActualParameter) paramList.get(i);
                    if ( pa.getName().equalsIgnoreCase("ReportStepProgress") )
                        _reportStepProgress = true;
                    params.add(_convert( pa ));
                }
            }
        }

        /**
         * A linear scan with isNameEqual against every name already held, so each add costs time
         * proportional to the list size.
         */
        public void add(NamedObject param){
            int size = params.size();
            for(int i = 0; i < size; i++){
                if(param.isNameEqual(params.get(i).getName())){
                    return;
                }
            }
            params.add(param);
        }

        public ArrayList<NamedObject> getParams(){
            return(params);
        }
    }

    /**
     * Builds the tool's full parameter list: the caller's parameters first, then derived values
     * such as paths, report name, collect flags, scope, timeouts, SP addresses, serial and
     * revision, descriptions and the SSL port. A derived value is added only if the caller did not
     * already pass that name.
     */
    private ArrayList<NamedObject> _buildParamsForCap(ParamArrayList paramList) throws Exception{
        UniqueueParamList newParamList = new UniqueueParamList(paramList);

        HCKSettings settings = _settings;
        newParamList.add(new NamedObject("basePath",JNfxRunEnvironment.getBaseURLPathAsFilePath()));
        
        // A repository failure is rethrown with the DIRECTORY_CREATION_ERROR prefix so that _start
        // reports code 22.
        if (_storeFilesInrepository) {
            try {
                String workingLocation = SMSRepositoryUtility.getWorkingLocation("HCK");
                newParamList.add(new NamedObject("outputPath",workingLocation));
            } catch (Exception e) {
                String errorMesssage = "Unable to get a workingLocation from repository: "+e.getMessage();
                _coreLogger.error(errorMesssage);
                throw new InvalidParameterException(DIRECTORY_CREATION_ERROR+" "+errorMesssage);
            }
        }

        // If we are doing SP Collects, change the naming convention of the report file.
        String actionId = utils.getActionId();
        // An action id of "spCollect" names the report files DiagnosticData. Any other id,
        // including null, keeps Healthcheck.
        if (actionId != null && actionId.equals("spCollect")) {
            newParamList.add(new NamedObject("reportBasename",DIAGNOSTICDATA_REPORT_NAME));
        } else {
            newParamList.add(new NamedObject("reportBasename",HCK_REPORT_NAME));
        }
        
        //Defaulting to SPCollect Only
        boolean spCollectRequested = true;
        // By default an SP collect is requested and a log collect is not. Boolean parameters of
        // the same names override these defaults.
        boolean logCollectRequested = false;
        IFxScope scope = _helper.getCurrentScope();
        
        INaviValue navi = paramList.getParamValueByName("SPCollectRequested");
        if (navi != null) {
            spCollectRequested = navi.getAsBool();
        }
            
        navi = paramList.getParamValueByName("LogCollectRequested");
        if (navi != null) {
            logCollectRequested = navi.getAsBool();
        }
 
        // If the caller passed these names, the copies made by the constructor stay and these adds
        // are dropped. The resulting value is the same either way.
        newParamList.add(new NamedObject("SPCollectRequested",spCollectRequested));
        newParamList.add(new NamedObject("LogCollectRequested",logCollectRequested));
        newParamList.add(new NamedObject("CurrentScope",scope));
        newParamList.add(new NamedObject("NST",Boolean.TRUE));
        newParamList.add(new NamedObject("ResourceManager",new IssuesResourceManager()));
        
        Long checkInterval = settings.getCheckInterval();
        newParamList.add(new NamedObject("checkInterval", checkInterval));
        
        Long maxNoProgressWait = settings.getMaxNoProgressWait();
        newParamList.add(new NamedObject("maxNoProgressWait", maxNoProgressWait));
        
        Long totalTimeOutWait = settings.getTotalTimeOutWait();
        newParamList.add(new NamedObject("totalTimeOutWait", totalTimeOutWait));
        
        Boolean enableTotalTimeoutWait = settings.getEnableTotalTimeoutWait();
        newParamList.add(new NamedObject("enableTotalTimeoutWait", enableTotalTimeoutWait));

        // _numberOfSps comes from the base class. SP addresses are added only when it is positive,
        // taken from the helper's map at keys 1 and 2 for spa and spb.
        Long numberOfSps = _numberOfSps;
        newParamList.add(new NamedObject("NumberOfSps", numberOfSps));
        if ( _numberOfSps > 0){
            Map spIpAddressMap = _helper.getSpIpAddressMap();
            newParamList.add(new NamedObject("spa", spIpAddressMap.get(1)));
            newParamList.add(new NamedObject("spb", spIpAddressMap.get(2)));
        }
        
        // When the block component is healthy, the serial and the active operating environment
        // revision come from the subsystem object. When it is degraded, only a serial is added,
        // and only if the merged scope has a FILE child scope.
        if (!_blockComponentDegraded) {
	        String arraySerial = _helper.getArraySerial();
	        newParamList.add(new NamedObject("serial", arraySerial));
	        INaviObject theArraObject = _helper.getSubsystemNaviObject();
	        String flareRev = OperatingEnvUtility.getActiveOperatingEnvRevision(theArraObject);
	        newParamList.add(new NamedObject("revision", flareRev));
        } else {
        	// When the block component is degraded, the serial comes from the first FILE child scope.
            if ((scope != null) && (scope instanceof MergedScope)) {
            	IFxScope scopeArr[] = ((MergedScope)scope).getScopesOfType(IMergedScopeConnection.NodeType.FILE);
            	if ( ((scopeArr != null) && (scopeArr.length > 0)) && (scopeArr[0] instanceof IMergedChildScope)) { 
            	    IMergedChildScope mergedChildScope = (IMergedChildScope)scopeArr[0];
            	    newParamList.add(new NamedObject("serial", mergedChildScope.getSystemSerialNumber()));
            	}
            }            
        }	
        
        // Step descriptions are sent only for a normal run, as with the display steps in _start.
        if ( !_recentSPCollectCheck && !_downloadRectSPCollect ) {
            String[] descriptions = HCKDisplaySteps.getDetails();
            newParamList.add(new NamedObject("descriptions",descriptions));
        }
        
        // Port is the gateway URL's SSL port as a decimal string.
        URL gatewayURL = JNfxRunEnvironment.getGatewayURLPath();
        int url = CIMAPI.getInstance().getSSLPort(gatewayURL);
        String PortNum = Integer.toString(url);
        newParamList.add(new NamedObject("Port", PortNum));
        
        return(newParamList.getParams());
    }

    public IGenericTool getCap() throws Exception{
        // Creates a new tool instance on each call through the class's no-argument constructor.
        // Loading failures are left to the caller.
        IGenericTool modemCap = (IGenericTool) this.getClass().getClassLoader().loadClass(HCK_SERVICE).newInstance();
        return(modemCap);
    }

    /**
     * Only errors raised by a sub-job become a code 2 error event, with the job's description
     * appended when it is non-empty, as in "msg - Error occured in Collect". Errors whose job is
     * null or this object are only reported. event.report() runs in every case.
     */
    private void _handleErrorEvent(JobErrorEvent event){
        IAbstractJob job = event.getJob();
        if(job != null && job != this){
            String msgText = event.getReportMsg();
            String jobName = job.getDescription();
            if(jobName != null && jobName.length() > 0){
                msgText = msgText + " - Error occured in "+jobName;
            }
            _coreLogger.error(msgText);

            SVCErrorEvent errEvt = new SVCErrorEvent(this, 2);
            errEvt.addRelatedObject(msgText);
            _notifyError(errEvt);
        }
        event.report();
        
        return;
    }

    /**
     * End events are passed on whole, even when they carry no related objects. Other updates are
     * forwarded only when they come from a sub-job and carry at least one related object, because
     * the progress handler reads the first one.
     */
    private void _handleUpdateEvent(JobUpdateEvent event){
        ArrayList relatedObjects = event.getRelatedObjects();
        IAbstractJob job = event.getJob(); 
        if(event instanceof JobEndEvent){
            _processEndEventFromCAP(event, relatedObjects);
	    }else{
            if(job != null && job != this && relatedObjects.size() > 0){
                _processProgressEventFromCAP(job,relatedObjects);
	        }
	    }
    }


    /**
     * Returns the repository times cloned from _repository_outParams, followed by the tool's
     * SPATime, SPBTime, RecentSPASPCollectTime and RecentSPBSPCollectTime values. Only NamedObject
     * entries that hold a Date are looked at.
     */
    private ParamArrayList _convertRecentSPCollectResults(ArrayList objs) {
        ParamArrayList result;
        result = (ParamArrayList) _repository_outParams.clone();
        
        if(objs != null){
            Param newParam      = null;
            NamedObject no      = null;
            int objsLen         = objs.size();
            for(int i = 0; i<objsLen; i++){
                Object o = objs.get(i);
                newParam = null;
                if(o instanceof NamedObject){
                    no = (NamedObject)o;
                    Object date = no.getObject();
                    if (date != null){
                        if (date instanceof Date){
                            Date dt = (Date)date;
                            if(no.isNameEqual("SPATime")){
                                newParam = new Param(no.getName(), dt);
                            }else{
                                if(no.isNameEqual("SPBTime")){
                                    newParam = new Param(no.getName(), dt);
                                }else{
                                    if(no.isNameEqual("RecentSPASPCollectTime")){
                                        newParam = new Param(no.getName(), dt);
                                    }else{
                                        if(no.isNameEqual("RecentSPBSPCollectTime")){
                                            newParam = new Param(no.getName(), dt);
                                        }
                                    }
                                }
                            }
                            result.add(newParam);
                        }
                    }
                }
            }
        }
        return(result);
    }
    
    /**
     * Works in two phases. The first, when repository storage is on, registers the XML and zip
     * report files and records their repository names. The second converts every named result into
     * a Param, putting the repository file name in place of the output path for any report that
     * was registered.
     */
    private ParamArrayList _convertResults(ArrayList<NamedObject> objs){
        boolean spCollectStatus = false;
        
        RegistrationInfo xmlRegInfo = null;
        RegistrationInfo zipRegInfo = null;
        
        if (_storeFilesInrepository) {
            
            // The serial used to tag repository items follows the same degraded-block rule as in
            // _buildParamsForCap. It stays null if no FILE child scope is found.
            String serial = null;
            if (!_blockComponentDegraded) {
                serial = _helper.getArraySerial();
            } else {
                // When the block component is degraded, the serial comes from the first FILE child scope.
                IFxScope scope = _helper.getCurrentScope();
                if ((scope != null) && (scope instanceof MergedScope)) {
                    IFxScope scopeArr[] = ((MergedScope)scope).getScopesOfType(IMergedScopeConnection.NodeType.FILE);
                    if ( (scopeArr != null) && (scopeArr.length > 0)  && (scopeArr[0] instanceof IMergedChildScope)) { 
                        IMergedChildScope mergedChildScope = (IMergedChildScope)scopeArr[0];
                        serial = mergedChildScope.getSystemSerialNumber();
                    }
                }                
            }
    
            // Scans for the report file names and the SP collect status. A failure on one entry is
            // logged with its value and the scan goes on.
            Iterator<NamedObject> it=objs.iterator();
    
            while(it.hasNext()){
                NamedObject no=it.next();
    			if(no==null)
    				continue;
    
                try {
        			if ( no.isNameEqual("XmlReportName")){
        	            INaviRepositoryItem item = createHealthcheckRepositoryItem((String)no.getObject(),serial);
        	            xmlRegInfo = new RegistrationInfo(no,item);
        			} else {
                        if ( no.isNameEqual("ZipReportName")){
                            INaviRepositoryItem item = createHealthcheckRepositoryItem((String)no.getObject(),serial);
                            zipRegInfo = new RegistrationInfo(no,item);
                        } else if ( no.isNameEqual("SPCollectStatus")){
                            spCollectStatus = (Boolean)no.getObject();
                        } 
        			}

                } catch (Exception e){
                    String fileName = (String)no.getObject();
                    _coreLogger.error("Unable to read file " + fileName + ":  " + e.getMessage());
                }
            }
    
            INaviRepository repository = null;
            INaviRepositoryItem[] registeredFiles = null;
            try {
                INaviRepositoryItem[] repositoryItems = null;
                // After a successful SP collect, both the XML and the zip report are registered.
                // Otherwise only the zip is. If none is present the thrown exception is only
                // logged, so registeredFiles stays null and the results keep their original output
                // paths.
                if ( spCollectStatus ){
                    repositoryItems = new INaviRepositoryItem[]{null,null};
                    if ( xmlRegInfo != null ){
                        repositoryItems[0] = xmlRegInfo.getItem();
                    }
                    if ( zipRegInfo != null ){
                        repositoryItems[1] = zipRegInfo.getItem();
                    }
                    
                    // Do some checks to determine how things turned out                    
                    if ( repositoryItems[0] == null && repositoryItems[1] == null){
                        throw new Exception("No diagnostic files captured");
                    }
                    
                } else {
                    repositoryItems = new INaviRepositoryItem[]{null};
                    if ( zipRegInfo != null ){
                        repositoryItems[0] = zipRegInfo.getItem();
                    }

                    // Do some checks to determine how things turned out                    
                    if ( repositoryItems[0] == null){
                        throw new Exception("No diagnostic files captured");
                    }
                }
                
                // The repository is looked up by service name on each call, and all items are
                // registered in one call.
                repository = (INaviRepository) FxServiceFactory.getService("Navisphere Repository");
                registeredFiles = repository.registerWithRepository(repositoryItems);
            } catch (Exception e){
                String errorMesssage = "Unable to register files in repository:  "+e.getMessage();
                _coreLogger.error(errorMesssage);
            }

        	// Every registered item is offered to both records. Each record updates itself only
        	// when the item matches its own, and null entries are skipped.
        	if (registeredFiles != null) {
                for (int i=0; i<registeredFiles.length; i++) {
        	        INaviRepositoryItem item = registeredFiles[i];
                    if (item != null) {
                        if ( spCollectStatus && xmlRegInfo != null ){
                            xmlRegInfo.update(item);
                        }
                        
                        if ( zipRegInfo != null ){
                            zipRegInfo.update(item);
                        }
                    } 
                }	             
        	}

        }
        
        // The second phase always runs. The Requested flags are dropped because the end handler
        // has already read them, and entries with no Param are left out.
        Param newParam      = null;
        NamedObject no      = null;
        ParamArrayList result = new ParamArrayList();
        if(objs != null){
            Iterator it = objs.iterator();
            while(it.hasNext()){
                newParam = null;
                no = (NamedObject)it.next();
                if ( no == null)
                    continue;

                //We already extracted out the spCollect and logCollect requested so we can skip them
                if ( no.getName().equals("SPCollectRequested") || no.getName().equals("LogCollectRequested")) {
                    
                } else {
                    // Status entries must hold Booleans and LogCollectErrorId must hold a
                    // String[]. A different type makes the cast throw, and the exception reaches
                    // the catch in _processEndEventFromCAP.
                    if ( no.getName().equals("SPCollectStatus")  || no.getName().equals("SPCAStatus") || no.getName().equals("SPCBStatus")) {
    	                Boolean b = (Boolean)no.getObject();
    	                newParam = new Param(no.getName(),b);
    	            }
    	            else {
    	                if ( no.getName().equals("LogCollectStatus") ){
    	                    Boolean b = (Boolean)no.getObject();
    	                    newParam = new Param(no.getName(),b);
    	                } else {
                            if ( no.getName().equals("LogCollectErrorId") ){
                                Object obj = no.getObject();
                                String[] errors = (String[])obj;
                                newParam = new Param(no.getName(),errors);
                            } else {
        	                    if ( no.getName().equals("ZipStatus") ){
        	                        Boolean b = (Boolean)no.getObject();
        	                        newParam = new Param(no.getName(),b);
        	                    } else  {
			    	                // isInfoFor compares identity, so only the exact NamedObject
			    	                // recorded in the first phase is replaced. The XML record is
			    	                // used only when the SP collect succeeded, matching the items
			    	                // registered above.
			    	                if ( spCollectStatus && xmlRegInfo != null && xmlRegInfo.isInfoFor(no) ){
			    	                    newParam = xmlRegInfo.getParam();  	                        

			    	                } else if ( zipRegInfo != null && zipRegInfo.isInfoFor(no) ){
			    	                    newParam = zipRegInfo.getParam();  	                        
			    	                } else {
			    	                    // Every other entry is passed on as a String and must hold
			    	                    // a String or null.
			    	                    String str = (String)no.getObject();
			    					    newParam = new Param(no.getName(), str);
			    	                }
        	                    }
                            }
    	                }
    	            }
                }
                
                
                if(newParam != null){
                    result.add(newParam);
                }
            }
        }
           
        return(result);
    }
    
    /**
     * Releases the tool and the repository filter before the base class sends the notification, so
     * the same cleanup happens on every normal end.
     */
    protected void _notifyComplete(boolean good, HCKCompletionEvent event) {
        _cap = null;
        if (_repositorySPCFilter!= null) _repositorySPCFilter.clean();
        super._notifyComplete(good, event);
    }
    
    /**
     * Performs the same cleanup as _notifyComplete before an error is reported, whichever path
     * raised it.
     */
    protected void _notifyError(SVCErrorEvent event) {
        _cap = null;
        if (_repositorySPCFilter!= null) _repositorySPCFilter.clean();
        super._notifyError(event);
    }
    
    /**
     * Handles the tool's end event in one of three modes: start-only passes the raw results on,
     * recent-check converts the repository times, and a normal run checks the issue count,
     * converts and registers the results and validates the XML report. Any exception becomes a
     * final-report error, and the finally block always clears the per-run state.
     */
    private void _processEndEventFromCAP(JobUpdateEvent event, ArrayList<NamedObject> relatedObjects) {
        
        int numberOfIssues = -1;
        boolean spCollectStatus = false;
        boolean logCollectStatus = false;
        boolean spCollectRequested = false;
        boolean logCollectRequested = false;
        boolean zipStatus = false;
        
        ParamArrayList result = null;
        String[] logCollectErrorId = null;
        
        try	{

        	NamedObject namedObject = null;
            HCKCompletionEvent hckevent = null;
            // In this mode the related objects go straight into the completion event with no
            // parsing or registration.
            if (_startSPCollectOnly) {
                // the SP collects were started on the array: nothing was captured to count or register
                hckevent = new HCKCompletionEvent(this, relatedObjects);
            } else if ( !_recentSPCollectCheck) {
                // The first NumberOfIssues entry holding a String is parsed. Text that is not a
                // number throws and so ends in the final-report error.
                int size = relatedObjects.size();
                for(int i=0;i<size;i++){
                    namedObject = relatedObjects.get(i);
                    if ( namedObject != null ) {
                        if(namedObject.isNameEqual("NumberOfIssues") && namedObject.getObject() instanceof String){
                            String numberOfIssuesStr = (String)namedObject.getObject();
                            numberOfIssues = Integer.parseInt(numberOfIssuesStr);
                            _coreLogger.info("Number of issues from inObject is " + numberOfIssues);
                            break;
                        }
                    }
                 }
    
                 // Get spcollect requested, log requested status, and logs restults from results
                 int size1 = relatedObjects.size();
                 // Gathers the requested and status flags and the log error ids. These also choose
                 // the error message if a later step throws.
                 for(int i=0;i<size1;i++){
                     namedObject = relatedObjects.get(i);
                     if ( namedObject != null ){
                         if ( namedObject.getObject() instanceof Boolean){
                             if ( namedObject.isNameEqual("SPCollectRequested") ){
                                 spCollectRequested = (Boolean)namedObject.getObject();
                             } else {
                                 if ( namedObject.isNameEqual("LogCollectRequested") ){
                                     logCollectRequested = (Boolean)namedObject.getObject();
                                 } else {
                                     if ( namedObject.isNameEqual("SPCollectStatus") ){
                                         spCollectStatus = (Boolean)namedObject.getObject();
                                     } else {
                                         if ( namedObject.isNameEqual("LogCollectStatus") ){
                                             logCollectStatus = (Boolean)namedObject.getObject();
                                         } else {
                                             if ( namedObject.isNameEqual("ZipStatus") ){
                                                 zipStatus = (Boolean)namedObject.getObject();
                                             }
                                         }
                                     }
                                 }
                             }
                         } else {
                             if ( namedObject.getObject() instanceof String[]){
                                 if ( namedObject.isNameEqual("LogCollectErrorId") ){
                                     logCollectErrorId = (String[])namedObject.getObject();
                                 }
                             }
                         }
                     }
                 }
                 
                 //Log results 
                 _coreLogger.info("spCollectRequested:"+spCollectRequested+"  logCollectRequested:"+logCollectRequested+" spCollectStatus:"+spCollectStatus+" logCollectStatus:"+logCollectStatus + "zipStatus:"+zipStatus);

            	 // The value stays -1 when no issue count was found. If at least step 2 had been
            	 // reached in a normal run, steps 1 and 2 are marked with the codes -1 and 3
            	 // before the run is failed.
            	 if(numberOfIssues==-1){
            			if(_step>=2 && !_downloadRectSPCollect){
            				_displaySteps[1].setCompleted(-1);
            				_displaySteps[2].setCompleted(3);
            			}

                        String errorMesssage = "'numberOfIssues' == -1 : we were unable to capture the spcollects from the array";
                        _coreLogger.error(errorMesssage);
                        throw new java.lang.Exception(errorMesssage);
            	}

            	//Format the output
                result = _convertResults(relatedObjects);
                
                hckevent = new HCKCompletionEvent(this, result);
                // A successful SP collect with no XML report name counts as a failure, unless a
                // subsystem is found whose CIMOM is at least 7.31.0. In that case the missing
                // report is only logged.
                if (spCollectStatus && hckevent.getXmlReportName() == null) {
                    INaviObject[] foundSubsystems = SwInstallUtility.getSubSystem(_helper.getCurrentScope());
                    if ((foundSubsystems == null) || (foundSubsystems.length==0)) {
                        String errorMesssage = "result.getXmlReportName() == null";
                        _coreLogger.error(errorMesssage);
                        throw new java.lang.Exception(errorMesssage);

                    } else {
                        if (!JNfxVersionManager.getInstance().IsCimomAtLeastVersion(foundSubsystems[0],"7.31.0")) {
                            String errorMesssage = "result.getXmlReportName() == null";
                            _coreLogger.error(errorMesssage);
                            throw new java.lang.Exception(errorMesssage);
                        
                        } else {
                            _coreLogger.info("result.getXmlReportName() == null, no CAP report for VNX");                            
                        }
                    }
                }
            	
                // A failed zip after a successful collect is only logged, and the run still
                // completes.
                if (spCollectStatus || logCollectStatus) {
                	if (!zipStatus) {
                		_coreLogger.error("Unable to zip the diagnostic files into repository.");
                	}
                }
                
            } else {
                result = _convertRecentSPCollectResults(relatedObjects);
                hckevent = new HCKCompletionEvent(this, result);
            }

            // Whether completion counts as good comes from the end event's own hasCompleted.
            _notifyComplete(((JobEndEvent)event).hasCompleted(), hckevent);

        }catch (Exception e){
            // The flags hold whatever was read before the failure, so a failure early in the scan
            // leaves them all false and the default message is used.
            _generateUnableToCreateFinalReportError(spCollectStatus, logCollectStatus, spCollectRequested, logCollectRequested);
            return;  
        }finally{
            // Clears _helper as well, so this object must not be used with the helper again after
            // an end event.
            _lastSubJob = null;
            _helper = null;
            _cap = null;
            if (_repositorySPCFilter!= null) _repositorySPCFilter.clean();
        }    
    }

    /**
     * Reports error code 23 with a message chosen from the requested and status flags. When both
     * collects were requested and both failed, the combined message is used. When only the SP
     * collect failed, the SP message is used, and when only the log collect failed, the log
     * message. The SP message is also the default, including in the recent-check mode.
     */
    private void _generateUnableToCreateFinalReportError(boolean spCollectStatus, boolean logCollectStatus, boolean spCollectRequested, boolean logCollectRequested) {
    
        String serviceProviderName = RegCustomdata.getInstance().getServiceProviderName();
        Object[] args = { serviceProviderName };
        MessageFormat form = new MessageFormat(HCKResources.getString("ERROR_EVENT_UNABLE_TO_CREATE_SP_COLLECT_FINAL_REPORT"));
        if(!_recentSPCollectCheck){
            if (spCollectRequested && spCollectStatus == false && logCollectRequested && logCollectStatus == false ){
                form = new MessageFormat(HCKResources.getString("ERROR_EVENT_UNABLE_TO_CREATE_BOTH_FINAL_REPORT"));
            } else {
                if (spCollectRequested && spCollectStatus == false ){
                    form = new MessageFormat(HCKResources.getString("ERROR_EVENT_UNABLE_TO_CREATE_SP_COLLECT_FINAL_REPORT"));
                } else { 
                    if (logCollectRequested && logCollectStatus == false ){
                        form = new MessageFormat(HCKResources.getString("ERROR_EVENT_UNABLE_TO_CREATE_LOG_COLLECT_FINAL_REPORT"));
                    }
                }
            }
        }
        String errorMessage = form.format(args);
        
        String errorMesssage = errorMessage;
        _coreLogger.error(errorMesssage);
        SVCErrorEvent event = new SVCErrorEvent(this, 23);
        event.addRelatedObject(errorMessage);
        _notifyError(event);
    }

    /**
     * The first related object must be a JobEvent naming the current sub-job. A change of sub-job
     * records that sub-job's expected duration, and the first one also resets _step and takes the
     * whole job's expected duration as the overall base.
     */
    private void _processProgressEventFromCAP(IAbstractJob job, ArrayList<?> relatedObjects) {
        Object obj = relatedObjects.get(0);

        if(obj instanceof JobEvent){
            JobEvent jEvent = (JobEvent) obj;
            IAbstractJob nextSubJob = jEvent.getJob();

            if(_lastSubJob != nextSubJob)
            {
                if(_lastSubJob == null)
                {
                    _step = 0;
                    _expectedDuration = job.getExpectedDuration();
                }
                _lastSubJob = nextSubJob;
                _expectedJobDuration = _lastSubJob.getExpectedDuration();
            }

            long milliSecsRemaining = 0;
            int pct = 0;
            
            int completed = 0;

            // Without step reporting, the percentage is the share of the overall base already
            // used. For example, a base of 200000 ms with 50000 ms still expected gives 100 - 25 =
            // 75.
            if(_reportStepProgress == false){
                milliSecsRemaining = job.getExpectedDuration();
                
                pct = 100 - (int)(milliSecsRemaining * 100 / _expectedDuration);
            }else{
                // With step reporting, a sub-job start shows 0%, and an end shows 100%, marks the
                // current display step with code 2 and starts the next one while fewer than three
                // steps have been started.
                if(obj instanceof JobStartEvent)
                {
                    milliSecsRemaining = _lastSubJob.getExpectedDuration();
                    pct = 0;
                }else{
                    if(jEvent instanceof JobEndEvent)
                    {
                        milliSecsRemaining = 0;
                        pct = 100;
                        completed = 1;
                        
                        if(!_recentSPCollectCheck && !_downloadRectSPCollect){
                            _displaySteps[_step].setCompleted(2);
                            _step++;
	                        if(_step < 3 && _step < _displaySteps.length)
	                            _displaySteps[_step].start();
	                    }
	                }else{
	                    // An update's percentage is measured against the sub-job's own base. For
	                    // example, 60000 ms with 15000 ms left gives 75, and updates at 100% or
	                    // more are dropped.
	                    if(obj instanceof JobUpdateEvent){
	                        milliSecsRemaining = _lastSubJob.getExpectedDuration();
		                    pct = 100 - (int)(milliSecsRemaining * 100 / _expectedJobDuration);
		                    if ( pct >= 100 )
		                        return;
		                }
	                }
                }
            }

            // Stored in the base-class fields before notifying, so the latest values can be read
            // from there.
            _milliSecsRemaining = milliSecsRemaining;
            _pct = pct;
            // On non-end events in a normal run, the current step's time to complete is its actual
            // duration plus the time remaining. End events skip this so the newly started step is
            // not updated.
            if(!_recentSPCollectCheck && !_downloadRectSPCollect && completed == 0){
                long timeToComplete = _displaySteps[_step].getActualDuration() + milliSecsRemaining;
                _displaySteps[_step].setTimeToComplete(timeToComplete);
            }
            // Seconds come from integer division, so 15999 ms shows as 15. In the recent-check
            // mode the repository and tool times are attached as well.
            if (_recentSPCollectCheck) {
                _notifyProgress(new HCKProgressEvent(this, pct, _step, milliSecsRemaining/1000, _convertRecentSPCollectResults(relatedObjects)));
            } else {
                _notifyProgress(new HCKProgressEvent(this, pct, _step, milliSecsRemaining/1000));
            }
        }
    }

    
    /**
     * Builds a new filter for the array serial and returns the latest bundled, SPA and SPB collect
     * times found in the repository, under fixed parameter names.
     */
    private ParamArrayList _repositorySPCollectResults(){
    
        ParamArrayList result = new ParamArrayList();
        
        _repositorySPCFilter = new RepositorySPCollectFilter(_helper.getArraySerial()); 

        result.add(new Param("RecentRepositoryBundledSPCollectTime", _repositorySPCFilter.getBundledLatestSPCollectTime())); 
        result.add(new Param("RecentRepositorySPASPCollectTime", _repositorySPCFilter.getLatestSPASPCollectTimeFromRepository())); 
        result.add(new Param("RecentRepositorySPBSPCollectTime", _repositorySPCFilter.getLatestSPBSPCollectTimeFromRepository())); 
        
        return result;
    }
    

    /**
     * Pairs one report-name result with the repository item built for its file. After a matching
     * registration it supplies the repository file name in place of the original output path.
     */
    private static class RegistrationInfo{
        private NamedObject input;
        private INaviRepositoryItem item;

        private String repositoryFileName = null;
        
        public RegistrationInfo(NamedObject input, INaviRepositoryItem item){
            this.input = input;
            this.item = item;
        }
        
        /**
         * Falls back to the original value while no repository file name has been recorded.
         */
        public Param getParam(){
            String paramValue = repositoryFileName;
            if ( paramValue == null ){
                paramValue = (String)input.getObject();
            }
            return new Param(input.getName(), paramValue);
        }
 
        public INaviRepositoryItem getItem(){
            return item;
        }

        /**
         * Compares by reference, not by name or value.
         */
        public boolean isInfoFor(NamedObject input){
            return input == this.input;
        }
        
        /**
         * Acts only when the stored item matches the registered one. It then records the
         * registered fileName property and deletes the original output file once the repository
         * copy exists. A missing fileName property throws inside the try and is only logged.
         */
        public void update(INaviRepositoryItem item){
            if (this.item == null) {
                FxCoreLogManager.getCoreLogger(this).warning("The repository item is null. Skip the update.");
                return;
            }
            
            if (this.item.matches(item)) {
                try { 
                    String inputFileName = (String)input.getObject();
                    String repositoryDbFileName = item.getProperty("fileName").toString();
                    
                    if (inputFileName != null && repositoryDbFileName != null){
                        repositoryFileName = repositoryDbFileName;
                        
                        File repositoryFile = new File(repositoryDbFileName);
                        // The file should be created by now
                        if ( repositoryFile.exists()){
                            File outputFile = new File(inputFileName);
                            outputFile.delete();
                        }
                    } 
                } catch (Exception e){
                    FxCoreLogManager.getCoreLogger(this).error("Unable to obtain outputFile name from repository: "+e.getMessage());
                }
            }
        }
    }

    /**
     * Type names are compared without regard to case, and each check is independent. All 8-bit and
     * 16-bit integer types are read with getAsInt, and a type name not listed leaves the value
     * null.
     */
    private static NamedObject _convert(INaviActualParameter param) throws Exception{
            // Copies the parameter value into a plain Java object chosen by its CIM type name.
            INaviValue     value = param.getValue();
            Object obj   = null;
            String     type  = value.getType().getName();
            
            if(type.equalsIgnoreCase("string")){ obj = value.getAsString(); }
            
            if(type.equalsIgnoreCase("sint32")){ obj = value.getAsInt(); }
            if(type.equalsIgnoreCase("uint32")){ obj = value.getAsUInt(); }
            if(type.equalsIgnoreCase("uint64")){ obj = value.getAsUInt64(); }
            if(type.equalsIgnoreCase("real64")){ obj = value.getAsDouble(); }

            if(type.equalsIgnoreCase("uint8"))  { obj = value.getAsInt(); }
            if(type.equalsIgnoreCase("sint8")) { obj = value.getAsInt(); }
            if(type.equalsIgnoreCase("uint16")) { obj = value.getAsInt(); }
            if(type.equalsIgnoreCase("sint16")){ obj = value.getAsInt(); }

            
            if(type.equalsIgnoreCase("boolean")) { obj = value.getAsBool(); }
            if(type.equalsIgnoreCase("JavaObject"))
            {
                 obj = value.getAsJavaObject();
            }
            return(new NamedObject(param.getName(), obj));
    }

    /**
     * Passed to the tool as its ResourceManager. Every lookup is delegated to a
     * JNfxResourceManager built for the CAP_HCK_Issues bundle.
     */
    private static class IssuesResourceManager implements IResourceManager{ 
        private JNfxResourceManager _rscMgr = null;

        public IssuesResourceManager(){
            _rscMgr = new JNfxResourceManager("CAP_HCK_Issues");
        }

        /** Method to get the bundle. ***/
        public ResourceBundle getRscBundle(){
            return(_rscMgr.getRscBundle());
        }
        /** Method to get the localized string for a key. ***/
        public String getString(String key){
            return(_rscMgr.getString(key));
        }
        /** Method to get the information about if fx package bundle is set. ***/
        public boolean isFxPackageBundleSet(){
            return(_rscMgr.isFxPackageBundleSet());
        }
        /** Method to get the information about if package bundle is set.***/
        public boolean isPackageBundleSet(){
            return(_rscMgr.isPackageBundleSet());
        }

        /**
         * Nothing is released here; the wrapped manager lives as long as this object.
         */
        public void unInitialize(){ /**no-op**/ }
    }
}
