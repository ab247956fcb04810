package com.emc.navisphere.commapi.services.indicationManager;

import com.emc.navisphere.commapi.util.Queue;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The IndicationQueueProcessor processes the indications collected by observable objects.  Once received,
 * the indications are processed by the Indication Manager
 * It is a singleton class.
 */
public class IndicationQueueProcessor extends Thread {
    /**
     * Cleared by deinit; a Java thread can start only once, so the next getInstance must build a
     * new, startable processor.
     */
    private static IndicationQueueProcessor _instance = null;
    private Queue queue = null;
    
    private IndicationManager indicationManager = null;

    private boolean running = true;

    public IndicationQueueProcessor() {
        setName("IndicationQueueProcessor");
    }

    /**
     * Returns an instance to the Indication Queue Processor
     *
     * @return an instance to the indication queue processor
     */
    public static IndicationQueueProcessor getInstance() {
        if (null == _instance) {
            _instance = new IndicationQueueProcessor();
        }
        return _instance;
    }

    /**
     * Gives a fresh queue and resets running; IndicationManager.init calls this before start.
     */
    public void init(IndicationManager indicationManager) {
        this.queue = new Queue();
        this.indicationManager = indicationManager;        
        this.running = true;
    }

    /**
     * Uninitialize the Indication Queue Processor
     */
    public synchronized void unInitialize() {
        deinit();
    }

    /**
     * Dedinitialize the Indication Queue Processor
     */
    public void deinit() {
        // Interrupts and waits for the running processor thread, so no indication is in progress
        // when the queue and manager are dropped.
        if (null != getInstance() && getInstance().isAlive()) {
            getInstance().interrupt();
            boolean interrupted = false;
            while (getInstance().isAlive()) {
                try {
                    // wait for the thread to die
                    getInstance().join();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }

        this.queue = null;
        this.indicationManager = null;

        _instance = null;
    }

    /**
     * Post an indication object to the queue.  The indication will be processed by the Indication Manager
     *
     * @param indication an indication object to process
     * @return true if the indication is posted successfully, false otherwise.
     */
    public synchronized boolean postIndication(Indication indication) {
        this.queue.put(indication);
        return true;
    }

    public void run() {
        while (this.running) {

            // get a new indication
            Indication nextIndication = (Indication)this.queue.get();
            this.queue.release();

            // process the indication
            try {
                if (null != nextIndication) {
                    this.indicationManager.processIndication(nextIndication);
                } else {
                    // no indication was returned
                    if (this.running) {
                        // After interrupt, running is false, so a null returned during shutdown is
                        // not logged.
                        JNfxLog.ERROR("An Indication  entry is null and there are other indications in the queue.." + this.queue.toString(), "IndicationQueueProcessor");
                    }
                }
            } catch (Exception e) {
                JNfxLog.ERROR("Exception while processing an indication..", "IndicationQueueProcessor");
            }
        }
    }

    /**
     * running is cleared before the thread is interrupted, so the loop exits once the current get
     * returns instead of taking another indication.
     */
    public synchronized void interrupt() {
        this.running = false;
        super.interrupt();
    }

}
