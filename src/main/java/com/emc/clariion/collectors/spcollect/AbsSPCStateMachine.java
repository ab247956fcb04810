/*
 * Abstract base for the job processors that run an SP collection against one storage processor,
 * holding that processor's SpCollectorControl settings and a list of the output files produced so
 * far. Subclasses add files through _addOutputFile and supply progress through _getProgress. When
 * the job ends, the completion event carries the list under COLLECTED_FILES, while an error
 * empties the list first. Most getters pass straight through to the settings, and _report turns a
 * message into an update event plus an optional log line.
 */
package com.emc.clariion.collectors.spcollect;

import com.emc.clariion.arrayComms.NavicliFile;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.ILogger;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.NamedObject;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.io.File;
import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * The Class AbsSPCStateMachine.
 */
public abstract class AbsSPCStateMachine extends JobProcessor {
    
    /**
     * a few named properties
     */
    public static final String COLLECTED_FILES = "AbsSPCStateMachine.Files" ;
    
    private SpCollectorControl  _settings = null;
    /**
     * Shared by reference: _getOutputFiles and the completion event both hand out this same Vector
     * rather than a copy.
     */
    private Vector _outputFilelist = new Vector() ;

    /**
     * Constructor 
     * @param name management name of process.
     */
    public AbsSPCStateMachine(String name, SpCollectorControl settings)  {
        super(name);
        this._settings = settings;
    }
    protected abstract int _getProgress();

	/**
	 * @param file
	 */
	protected void _addOutputFile(File file) {
		_outputFilelist.add( file ) ;
	}
	/**
	 * 
	 * @return
	 */
	protected long _getCheckInterval() {
		return _settings.getCheckInterval() ;
	}
    /**
     * Gets passed in parameters
     * @return
     */
    protected SpCollectParams _getCommsInfo() {
    		return _settings;
    }
    /**
     * @see com.emc.navisphere.commapi.stateManagement.JobProcessor#_getCompletionEvent()
     */
    protected SVCEvent _getCompletionEvent() {
        SVCEvent event = super._getCompletionEvent() ;
        // CapSpcCollector's end-event listener reads the files back under this same
        // COLLECTED_FILES key.
        event.addRelatedObject( new NamedObject( COLLECTED_FILES, _outputFilelist )) ;
        return event ;
    }
    /**
     * @return Vector containing generated output files
     */
    protected Vector _getOutputFiles() {
        return _outputFilelist ;
    }

    /**
     * Gets output path
     * @return String
     */
    protected String _getOutputPath() {
        return _settings.getOutputPath();
    }

    /**
     * @return long
     */
    protected long _getMaxNoProgressWait() {
        return _settings.getMaxNoProgressWait();
    }

    /**
     * Gets SP A IP address
     * @return String
     */
    protected String _getSpAIp() {
        return _settings.getSpAIp();
    }

    /**
     * Gets SP B IP address.
     * @return String
     */
    protected String _getSpBIp() {
        return _settings.getSpBIp();
    }

    /**
     * @return long 
     */
    protected long _getTotalTimeOutWait() {
        return _settings.getTotalTimeOutWait();
    }
    /**
     * @see com.emc.navisphere.commapi.stateManagement.JobProcessor#_handleUpdateEvent(com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent)
     */
    protected void _handleUpdateEvent(JobUpdateEvent event) {
        // Fires the event to this processor's own listeners first, then lets the base class do its
        // normal update handling.
        _fireEvent( event ) ;
        super._handleUpdateEvent( event ) ;
    }
    /**
     * @see com.emc.navisphere.commapi.stateManagement.JobProcessor#_handleErrorEvent(com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent)
     */
	protected void _handleErrorEvent(JobErrorEvent event) {
		// Empties the list before the base error handling, so files from a failed run do not
		// appear in any later completion event or _getOutputFiles result.
		_outputFilelist.removeAllElements() ;
		super._handleErrorEvent( event ) ;
	}
    protected boolean _isEnableTotalTimeoutWait() {
        return _settings.isEnableTotalTimeoutWait();
    }

    /**
     * @param navicliFilesListModel
     * @param file
     * @return
     */
    protected int findFileByName(DefaultListModel navicliFilesListModel, NavicliFile file) {
        // Linear search comparing names only; each model element is cast to NavicliFile, and the
        // first match wins.
        int size = navicliFilesListModel.size() ;
        for( int i = 0; i < size; i++ ) {
            NavicliFile tempNavicliFile = (NavicliFile) navicliFilesListModel.get(i);
            if (tempNavicliFile.getName().equals( file.getName() ))
                return i ;
        }        
        // No element with the same name was found.
        return -1 ;
    }

    /**
     * Updates log from a message 
     * @param msg
     */
    protected void _report( String msg ) {
        // The message is prefixed with this setting's SP A address; CapSpcCollector swaps the
        // addresses for its second setting, so the prefix names the SP this machine targets.
        msg =  _settings.getSpAIp()  + ": " + msg  ;
        JobUpdateEvent event =  new JobUpdateEvent( this, 5 ) ;
        event.addRelatedObject( new NamedObject( "JobAdapter.UpdateMessage", msg ) ) ;
        // Progress comes from the subclass at the moment of reporting.
        event.addRelatedObject( new NamedObject( "JobAdapter.Progress", new Integer( _getProgress() ))) ;
        _fireEvent( event ) ;
        ILogger logger = _settings.getLogger() ;
        // A logger is optional; without one the message only goes out as an event.
        if( logger != null ) {
            logger.log( msg ) ;
        }
    }
}
