/*
 * Base job that runs one ICapDataCollector over each address in a list. A subclass calls
 * _setParams with the addresses, profile, logger and collector. _runModule then walks the list,
 * sending progress events and calling collectData for every valid address. Invalid, failed,
 * skipped and unprocessed addresses collect in _badCollectionIps, while collectors append their
 * output files to the vector from getFilesVector. At the end both vectors travel in the completion
 * event under names the subclass provides, and an error event empties the file list.
 */
package com.emc.clariion.collectors;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.ILogger;
import com.emc.clariion.utility.utils;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.NamedObject;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.util.Vector;

/**********************************************************************
 * This class is the Job that runs a data collector for each ip of
 * a list of ip addresses.
 *********************************************************************/
public abstract class CapProfileIpsDataCollector extends JobAdapter {

//  Declarations section.

    public static final String UPDATE_MESSAGE  = "Message";
    /**
     * These keys name the four related objects that _fireUpdate attaches to every JobUpdateEvent.
     */
    public static final String UPDATE_PROGRESS = "Progress";
    public static final String IP_ADDRESS      = "IPAddress";
    public static final String MINOR_PROGRESS  = "MinorProgress";

    protected Vector _outputFilelist   = new Vector();
    protected Vector _badCollectionIps = new Vector();
    protected String _destnDirPath;

    protected String _currentIp  = "";
    protected String _name = "";
    protected String _celerraPath;
    private ICapDataCollector _dataCollector = null;
    private Vector _ipsVector = null;
    private CapProfile _profile = null;
    private ILogger _logger = null;
    /**
     * Job-level percentage taken from the index of the current address; the collector's own
     * percentage arrives separately through doUpdate.
     */
    private int _progress = 0;
    /**
     * Cleared before each address and checked after collectData; if it is true, the address goes
     * to the bad list even when collectData succeeded.
     */
    private volatile boolean _skip = false;

//  Methods section.

    protected CapProfileIpsDataCollector ( )
    {
    }

    protected void _setParams ( Vector ipsVector,
                                CapProfile profile,
                                ILogger logger,
                                ICapDataCollector dataCollector )
    {
        _ipsVector      = ipsVector;
        _profile        = profile;
        _logger         = logger;
        _dataCollector  = dataCollector;
        if ( _profile != null )
            _destnDirPath = _profile.getOutputPath();
        // The path is never null afterwards; a null profile or a null output path both give "".
        if ( _destnDirPath == null )
            _destnDirPath = "";
        // _currentIp is preset to the first entry, so events fired before the loop starts already
        // carry an address.
        if ( ( ipsVector != null ) && ( ipsVector.size() > 0 ) )
            _currentIp      = (String) ipsVector.get(0);
    }

    public abstract String getTitle ( );

    /**
     * Called by collectors to update the progress with param: progress (in percentage)
     * and an appropriate message.
     */
    public void doUpdate ( int progress, String msg )
    {
        // The collector's progress fills MINOR_PROGRESS, while UPDATE_PROGRESS still carries the
        // job-level _progress.
        _fireUpdate(msg, progress);
        if ( _logger != null )
            _logger.log ( msg );
    }

    public String getCurrentIp ( )
    {
        return _currentIp;
    }
    public String getDestnDirPath ( )
    {
        return _destnDirPath;
    }
    public Vector getFilesVector ( )
    {
        return _outputFilelist;
    }
    public CapProfile getProfile()
    {
        return _profile;
    }
    public boolean isSkipped ( )
    {
        return _skip;
    }

    public boolean isValid ( )
    {
        return true;
    }

    public int _runModule ( ) throws Exception
    {
        // With no collector or an empty list, control goes to JobAdapter's _runModule.
        if ( ( _dataCollector == null ) ||
             ( _ipsVector == null ) ||
             ( _ipsVector.size() <= 0 ) )
            return super._runModule();;
        int idx = 0;
        int size = _ipsVector.size();
        int status = 1;

        try
        {
            for ( idx = 0;
                  idx < size && ! isTerminated();
                  idx++ )
            {
                _currentIp = (String) _ipsVector.get(idx);
                // Null entries are passed over without being reported.
                if ( _currentIp != null )
                {
                    if ( ! utils.isValidAddress ( _currentIp ))
                    {
                        _badCollectionIps.add ( _currentIp );
                    }
                    else
                    {
                        // For example, with 4 addresses and idx 1 this gives 25.
                        _progress = (idx * 100) / size;
                        _fireUpdate ( "", 0 );
                        _skip = false;
                        if (    ! _dataCollector.collectData ( _currentIp )
                                || _skip )
                        {
                            // skip the kapilator
                            if ( _logger != null )
                                _logger.log ( "skipping " + _currentIp );
                            _badCollectionIps.add ( _currentIp );
                        }
                    }
                }
            }
        }
        catch ( Exception e )
        {
            // An exception stops the loop with idx still on the failing address, so that address
            // and all later ones are reported as bad below.
            _dataCollector.abort();
            status = -1;
        }

        // Status 2 means every index was visited; it stays 1 after an early termination (for
        // example, stopping after 2 of 3 addresses leaves the third as bad), or -1 after an
        // exception.
        if ( idx >= size )
            status = 2;
        // ips not processed are reported as bad
        for ( ; idx < size; idx++)
        {
            _currentIp = (String) _ipsVector.get(idx);
            if ( _currentIp != null )
                _badCollectionIps.add ( _currentIp );
        }

        return status;
    }

    public void setName ( String name )
    {
        _name = name;
    }

    protected abstract String _getCollectedFilesName ( );

    protected abstract String _getSkippedIpsName ( );

    /*
      Returns the completion message object which includes all the files
      that were collected and the ips that were skipped.
    */
    protected SVCEvent _getCompletionEvent ( )
    {
        // getStatus comes from JobAdapter and reflects the value that _runModule returned.
        SVCEvent event = new JobProcessorEndEvent(this, getStatus());
        event.addRelatedObject
            ( new NamedObject( _getCollectedFilesName() , _outputFilelist ) );
        event.addRelatedObject
            ( new NamedObject( _getSkippedIpsName() , _badCollectionIps ) );
        return event;
    }

    /*
      Removes all the elements from the file list on error.
    */
    protected void _handleErrorEvent( JobErrorEvent event )
    {
        // The shared list is emptied before JobAdapter's handler runs.
        _outputFilelist.removeAllElements();
        super._handleErrorEvent(event);
    }

    /*!
      Fire a JobUpdateEvent to update the progess bar
    */
    private void _fireUpdate(String errMsg, int minorProgress)
    {
        // The event carries the message, the job-level _progress, the current address and the
        // minor progress.
        JobUpdateEvent event = new JobUpdateEvent( this );
        event.addRelatedObject
            ( new NamedObject( CapProfileIpsDataCollector.UPDATE_MESSAGE, errMsg ) );
        event.addRelatedObject
            ( new NamedObject( CapProfileIpsDataCollector.UPDATE_PROGRESS,
                               new Integer(_progress) ) );
        event.addRelatedObject
            ( new NamedObject( CapProfileIpsDataCollector.IP_ADDRESS,
                               _currentIp ) );
        event.addRelatedObject
            ( new NamedObject( CapProfileIpsDataCollector.MINOR_PROGRESS,
                               new Integer(minorProgress) ) );
        _fireEvent(event);
    }
}
