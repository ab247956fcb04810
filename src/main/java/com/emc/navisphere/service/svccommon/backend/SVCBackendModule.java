package com.emc.navisphere.service.svccommon.backend;

import com.emc.navisphere.commapi.stateManagement.events.SVCEventProducer;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.navisphere.service.svccommon.utils.SVCSettings;

//
//
// The SVCBackendModule class is the base class for any modular backend process (e.g.
// a "rules engine" or "event logs engine"). Its most important quality is that it is
// runnable via Threads. Instances of this class (or its descendents) can be stopped
// and restarted.
//
public abstract class SVCBackendModule extends SVCEventProducer implements Runnable
{
    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Data members
    //
    ////////////////////////////////////////////////////////////////////////////////////
    // Helper instance to use while running
    protected SVCHelper _helper = null;

    // Settings (i.e. database) to use while running
    protected SVCSettings _settings = null;

    // Allows module to be ordered to stop at next convenient moment
    protected volatile boolean _stopRequested = false;

    // Thread in which the module runs, so that it can be started/stopped
    private Thread _thread = null;

    // A name to be assigned to the working thread
    private String _threadName = null;

    /**
     * Wizard data for the module; it stays null unless a subclass calls _setWizardData.
     */
    protected SVCWizardData _data = null;

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ////////////////////////////////////////////////////////////////////////////////////
    protected SVCBackendModule( String threadName )
    {
        _threadName = threadName;
    }

    protected SVCBackendModule( String threadName, SVCHelper helper, SVCSettings settings )
    {
        _threadName = threadName;
        _helper = helper;
        _settings = settings;
    }

    protected void _setSettings( SVCSettings settings )
    {
        _settings =  settings;
    }
    protected void _setHelper( SVCHelper helper)
    {
        _helper = helper;
    }

    protected void _setWizardData( SVCWizardData data )
    {
        _data = data;
    }
    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Public methods
    //
    ////////////////////////////////////////////////////////////////////////////////////
    //
    // start() - begins processing on the object. No effect if the working thread is
    //           still alive.
    //
    public synchronized void start()
    {
        // Cleared before the alive check, so calling start() while the thread still runs cancels a
        // pending stop request rather than starting a second thread.
        _stopRequested = false;

        // A Java Thread can be started only once, so a finished thread is replaced by a new one; a
        // live thread is left running.
        if( (_thread == null) || (!_thread.isAlive()) )
        {
            _thread = new Thread( this, _threadName );
            _thread.start();
        }
    }

    //
    // stop() - stops processing on the object; processing can later resume with start().
    //
    public void stop()
    {
        // Only sets the flag: the thread is not interrupted or joined, and processing ends only
        // where the module's own code checks _stopRequested.
        _stopRequested = true;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Thread methods
    //
    ////////////////////////////////////////////////////////////////////////////////////
    //
    // run() - "Does the right thing," according to the module's function. It
    //         implements this by calling this object's _runModule() method.
    //
    public void run()
    {
        try
        {
            _runModule();
        }
        catch( Exception e )
        {
            // Any Exception from _runModule, runtime ones included, ends the thread here;
            // listeners get a generic SVCErrorEvent of type ERROR_TYPE_UNKNOWN_ERROR rather than a
            // specific type.
            JNfxLog.ERROR( "**EXCEPTION while running " + this.getClass(), "SVCBackendModule.run()" );
            e.printStackTrace();
            _fireEvent(new SVCErrorEvent(this));
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Protected methods
    //
    ////////////////////////////////////////////////////////////////////////////////////
    // _runModule()
    //      Almost everything that a SVCModule really does is contained in this method.
    //      This is the method that actually carries out the specific function for
    //      which the module is named.
    //
    protected abstract void _runModule() throws Exception;

}

//
// End SVCBackendModule.java
//
