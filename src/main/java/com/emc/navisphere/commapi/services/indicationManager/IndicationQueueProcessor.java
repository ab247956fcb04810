/*
 * Runs a worker thread that takes Indication objects off a queue and hands each one to an
 * IndicationManager for processing. Producers call postIndication to put entries on the queue, and
 * run takes them off and calls processIndication. Failures are logged there rather than passed up.
 * The service framework calls startup, which only names the thread, and shutDown. init must supply
 * the manager before the thread runs or anything is posted, because both paths use the queue that
 * init creates. Shutdown goes through the overridden interrupt, which clears _keepRunning so the
 * loop ends, then waits for the thread to die before dropping the queue and the manager.
 */
package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxService;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.navisphere.commapi.util.Queue;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Map;

public class IndicationQueueProcessor extends Thread implements IFxService 
{

    // Name of this service
    public static final String NAVINDICATION_QUEUE_PROCESSOR_SERVICE_NAME = "IndicationQueueProcessorService";

    /**
     * Queue used for processing indications
     */
    private Queue _indicationQueue = null;

    /**
     * Reference to the IndicationManager, invoked for the synchronous processing of
     * messages.
     */
    private IndicationManager _indicationMgr = null;

    /**
     * Flag that when set false, will result in thread termination.
     */
    private boolean _keepRunning = true;

    //=================
    // shutdown
    //=================
    /**
     * Shutdown the service instance.
     *  
     */
    public void shutDown()
    {
        unInitialize();
    }

    //=================
    // startup
    //=================
    /**
     * Start up the class.
     *  
     */
    public void startup(IFxServiceManager serviceManager, Map<String, String> initargs)
    {
        FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG,"Starting the " + NAVINDICATION_QUEUE_PROCESSOR_SERVICE_NAME + " and creating a new instance");
        _init();
    }

    //=================
    // getInstance
    //=================
    /**
     * Get an instance of this class.
     *
     * @return the instance of IndicationQueueProcessor
     */
    public static IndicationQueueProcessor getInstance()
    {
        // Looks up the registered instance by service name in the factory; when it is not
        // registered, an error is logged and null is returned.
        IndicationQueueProcessor theService = (IndicationQueueProcessor) FxServiceFactory.getService(NAVINDICATION_QUEUE_PROCESSOR_SERVICE_NAME);

        // Dump the service not found in the log

        if (theService == null)
        {
             FxCoreLogManager.getCoreLogger(IndicationQueueProcessor.class.getName()).log(FxCoreLevel.ERROR, "Service manager instance is null, not able to get the IndicationQueueProcessor instance in getInstance() method");
            
        }
        return theService;
    }

    //=================
    // _init
    //=================
    protected void _init()
    {
        setName(NAVINDICATION_QUEUE_PROCESSOR_SERVICE_NAME);
    }

    //=================
    // init
    //=================
    public void init(IndicationManager indicationMgr)
    {
        // A new queue is created on each call, so anything posted before a re-init is dropped;
        // postIndication and run both need this to have been called first, or they hit a null
        // queue.
        _indicationQueue = new Queue();
        _indicationMgr   = indicationMgr;
        _keepRunning     = true;
    }

    //=================
    // unInitialize
    //=================
    public synchronized void unInitialize()
    {
        _deinit();
    }

    //=================
    // _deinit
    //=================
    protected void _deinit()
    {
        // Only a thread that is still alive needs stopping; otherwise just the references are
        // cleared.
        if (isAlive())
        {
            interrupt();
            boolean interrupted = false;
            // join can itself be interrupted, so it is retried until the worker is really gone;
            // the caller's interrupt status is remembered and restored afterwards rather than
            // lost.
            while (isAlive()) {
                try {join();} catch (InterruptedException e) {interrupted = true;}
            }
            if (interrupted) Thread.currentThread().interrupt();
        }
        
        // These are cleared only after the worker has exited, so run does not see them become null
        // while it is still looping.
        _indicationQueue = null;
        _indicationMgr   = null;
    }

    //=================
    // postIndication
    //=================
    public synchronized boolean postIndication(Indication ind)
    {
        _indicationQueue.put(ind);
        return true;
    }

    //=================
    // run
    //=================
    public void run()
    {        
        while (_keepRunning)
        {
            Indication ind = (Indication)_indicationQueue.get();
            _indicationQueue.release();
            
            try
            {
                // A null taken after interrupt has cleared the flag is skipped quietly; a null
                // taken while the processor is still meant to run is logged together with the
                // queue contents.
                if (null != ind)
                {
                    _indicationMgr.processIndication(ind);
                }
                else if(_keepRunning)
                {
                    JNfxLog.ERROR("An Indication  entry is null and there are other indications in the queue.."+ _indicationQueue.toString(),"IndicationQueueProcessor");
                }
            }
            catch(Exception e)
            {          
                // Any exception from processing is logged and the loop carries on, so one failing
                // indication does not end the worker thread.
                JNfxLog.ERROR("Exception while processing an indication..","IndicationQueueProcessor");                
            }
        }
    }

    //=================
    // interrupt     
    //=================
    public synchronized void interrupt()
    {
        // The flag is cleared before the thread is interrupted, so when run wakes its loop
        // condition is already false.
        _keepRunning = false;
        super.interrupt();
    }
}
