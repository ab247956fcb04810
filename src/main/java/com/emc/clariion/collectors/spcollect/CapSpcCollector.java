/*
 * Runs SP collection on up to two storage processors as queued sub-jobs and gathers their output
 * files. _init builds one SpCollectorControl per non-empty SP address, queries the array agent,
 * and picks a state machine type by the array's revision. Each sub-job's end event feeds its
 * COLLECTED_FILES list into the shared _outputFilelist, which the completion event publishes along
 * with the subset that ZipProcess recognises as SP collects. Sub-job update events are rewrapped
 * and re-fired, and an error empties the collected list.
 */
package com.emc.clariion.collectors.spcollect;

import com.emc.clariion.arrayComms.ArrayAgentInfo;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.ILogger;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.NamedObject;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.io.File;
import java.util.Vector;

/**
 * This is main class which monitors both SP A and SP B and kicks of and
 * monitors SP collects on both SPs
 */

public class CapSpcCollector extends JobProcessor {
    /**
     * a few string constants for the named variables
     */
    public static final String COLLECTED_FILES = "CapSpCollector.Files" ;
    public static final String COLLECTED_REAL_FILES = "CapSpCollector.RealFiles" ;
    public static final String CAPTURE_UPDATE_EVENT = "CapSpCollector.UpdateEvent" ;

    private ILogger _logger = null ;
    private SpCollectParams _params ;
    protected Vector _outputFilelist = new Vector() ;
    private Vector _settings = new Vector() ;

    /**
     * Default Constructor.
     */
    public CapSpcCollector() {
        super( -1 ) ;
    }

    /**
     * Constructor.
     * 
     * @param params
     * @param logger
     */
    public CapSpcCollector(SpCollectParams params, ILogger logger) {
        super( -1 ) ;
        // Work starts at construction, so params must be non-null here.
        setParams( params, logger ) ;
    }

    /**
     * This method is used to initialize member variables of this class.
     * 
     * @param params
     *            the given parameters.
     * @param logger
     *            the given logger.
     */
    public void setParams(SpCollectParams params, ILogger logger) {
        // _init appends to _settings and queues jobs without clearing earlier ones, so each call
        // adds another set of settings and sub-jobs.
        _logger = logger ;
        _params = params ;
        _init() ;
    }

    /**
     * @see com.emc.navisphere.commapi.stateManagement.JobProcessor#getNumberOfJobsRemaining()
     */
    public int getNumberOfJobsRemaining() {
        return _getJobQueue().size() ;
    }

    /**
     * This method is used to get settings for sub jobs
     * @return settings for sub jobs
     */
    public Vector getSettings() {
        // Returns the live Vector, not a copy.
        return _settings ;
    }

    /**
     * @see com.emc.navisphere.commapi.stateManagement.JobProcessor#_getCompletionEvent()
     */
    protected SVCEvent _getCompletionEvent() {
        SVCEvent event = super._getCompletionEvent() ;
        // The SP collect subset is recomputed from the current list each time a completion event
        // is built.
        event.addRelatedObject( new NamedObject( COLLECTED_REAL_FILES, _currentSPCollectList( _outputFilelist ) ) ) ;
        event.addRelatedObject( new NamedObject( COLLECTED_FILES, _outputFilelist ) ) ;
        return event ;
    }

    /**
     * This method returns a vector containing the spcollect files found
     * in the given list of output files.
     * @return the spcollect files
     */
    private Vector _currentSPCollectList( Vector outputFileList ) {
        Vector currentSPCollectList = new Vector() ;
        for( int i = 0; i < outputFileList.size(); i++ ) {
            File file = (File) outputFileList.get( i ) ;
            // Null entries are skipped; whether a file counts depends only on its name as judged
            // by ZipProcess.isSpCollect.
            if( file != null && ZipProcess.isSpCollect( file.getName() ) ) {
                currentSPCollectList.add( file ) ;
            }
        }
        return currentSPCollectList ;
    }

    /**
     * @see com.emc.navisphere.commapi.stateManagement.JobProcessor#_handleUpdateEvent(com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent)
     */
    protected void _handleUpdateEvent(JobUpdateEvent event) {
        final JobUpdateEvent _ev = event ;
        // Wrapper event whose source is this collector; only the "JobAdapter.UpdateMessage" lookup
        // is redirected.
        JobUpdateEvent evt = new JobUpdateEvent( this ){
            // the update message is taken from the wrapped event
            public Object getNamedObject( String name ) {
                if( name.equalsIgnoreCase( "JobAdapter.UpdateMessage" ) ) {
                    // The message is taken only when the incoming event itself holds an update
                    // event under CAPTURE_UPDATE_EVENT; otherwise the lookup falls through to the
                    // wrapper's own objects.
                    Object ev =  _ev.getNamedObject( CAPTURE_UPDATE_EVENT ) ; 
                    if( ev != null &&  (ev instanceof JobUpdateEvent) ) {
                        JobUpdateEvent ue = (JobUpdateEvent) ev ;
                        return ue.getNamedObject( "JobAdapter.UpdateMessage" )  ;
                    }
                }
                return super.getNamedObject( name );
            }
        } ;
        // Listeners can reach the original sub-job event through this key.
        evt.addRelatedObject( new NamedObject( CAPTURE_UPDATE_EVENT , event ) ) ;
        _fireEvent( evt ) ;
        super._handleUpdateEvent( event ) ;
    }

    /**
     * @see com.emc.navisphere.commapi.stateManagement.JobProcessor#_handleErrorEvent(com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent)
     */
    protected void _handleErrorEvent(JobErrorEvent event) {
        // Error discards every collected file before the base class handles the error.
        _outputFilelist.removeAllElements();
        super._handleErrorEvent( event );
    }
    /**
     * In single SP case, only one state machine is created,
     * in dual SP case, two state machines are created.
     */
    private void _init() {
        // Agent info comes from SP A when its address is set, and from SP B only when SP A is
        // absent.
        ArrayAgentInfo agentInfo = null;
        String ipA = _params.getSpAIpWithPort();
        String ipB = _params.getSpBIpWithPort();
        
        //
        // figure out Array model/revision
        //
        if (_params.getSpAIp() != null && _params.getSpAIp().length() > 0)
        {
            // First setting targets SP A with SP B as its peer; the emptiness check uses the bare
            // address but the port-qualified form is stored.
            SpCollectorControl spSetting = new SpCollectorControl( _params, _logger ) ;
            spSetting.setSpAIp(ipA) ;
            spSetting.setSpBIp(ipB) ;
            spSetting.setLogger( _logger );
            _settings.add( spSetting ) ;
            agentInfo = new ArrayAgentInfo(_params,ipA);
        }
        if (_params.getSpBIp() != null && _params.getSpBIp().length() > 0)
        {
            SpCollectorControl spSetting = new SpCollectorControl( _params, _logger ) ;
            // Second setting swaps the addresses, so each state machine sees its own target as SP
            // A.
            spSetting.setSpAIp(ipB) ;
            spSetting.setSpBIp(ipA) ;
            spSetting.setLogger( _logger );
            _settings.add( spSetting ) ;
            if (agentInfo == null) agentInfo = new ArrayAgentInfo(_params,ipB);
        }
        
        try {
            // The name starts with the host IP and is replaced by the serial number once the agent
            // command succeeds.
            if (agentInfo != null) setName("CapSpCollector for " + agentInfo.getHostIp());
            // Without agent info, or when the command fails, no sub-jobs are queued and the job
            // has nothing to run.
            if(agentInfo!=null && agentInfo.runCommand())
            {
                setName("CapSpCollector for " + agentInfo.getSerialNo());
                for( int i = 0; i < _settings.size(); i++ ) {
                    SpCollectorControl spSetting = (SpCollectorControl) _settings.get( i );
                    spSetting.setLogger( _logger );
                    AbsSPCStateMachine sm = null;
                    // isR18OrLater chooses SPCollectContext; older revisions get
                    // SpCollectStateMachine2.
                    if ( agentInfo.isR18OrLater())
                            sm = new SPCollectContext("spcollect - " + spSetting.getSpAIp(), spSetting, agentInfo);
                    else
                    sm = new SpCollectStateMachine2( "spcollect - " + spSetting.getSpAIp(), spSetting );
                    // Each setting keeps a reference to the state machine built for it.
                    spSetting.setSm(sm);
                    if( sm != null ) {
                        // Files are taken only from the end event, so a sub-job contributes
                        // nothing until it finishes.
                        sm.addEventListener( new ISVCEventListener() {
                            public void eventOccurred(SVCEvent event) {
                                if( event instanceof JobProcessorEndEvent ) {
                                    Vector files = (Vector) event.getNamedObject( AbsSPCStateMachine.COLLECTED_FILES ) ;
                                    _addToOutputList(files ) ;
                                }
                            }
                        } ) ;
                        add( sm ) ;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception clears the whole queue, dropping sub-jobs already added earlier in the
            // loop.
            JobProcessor.SynchronizedQueue jobQueue = _getJobQueue() ;
            jobQueue.clear() ;
        }
    }

    /**
     * Add the generated files to the list.
     * 
     * @param files
     *            the files list to be added.
     */
    private void _addToOutputList(Vector files) {
        if( files != null ) {
            int count = files.size() ;
            for( int i = 0; i < count; i++ ) {
                Object file = files.get( i ) ;
                if( file != null ) {
                    // Each add holds the list's own monitor; null lists and null entries are
                    // ignored.
                    synchronized( _outputFilelist ) {
                        _outputFilelist.add( file ) ;
                    }
                }
            }
        }
    }

}
