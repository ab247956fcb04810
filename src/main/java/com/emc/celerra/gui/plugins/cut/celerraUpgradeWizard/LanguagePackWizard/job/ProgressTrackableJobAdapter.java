package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.LanguagePackWizard.job;

import com.emc.celerra.jaxb.ProgressType;
import com.emc.navisphere.commapi.stateManagement.JobAdapter;

/**
 * Represents a simple adapter to interface with the Job Processor.
 */
public class ProgressTrackableJobAdapter extends JobAdapter {

    /**
     * Never null after construction; the constructor throws otherwise.
     */
    private ProgressType _progress = null;

    /**
     * Constructor
     * @throws IllegalArgumentException if parameter is null
     */
    public ProgressTrackableJobAdapter(ProgressType progress) {
        super();
        _progress = progress;
        if (_progress == null) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Final so that every subclass gets progress tracking around executeCommand. The tracker is
     * always stopped: finish on 2, cancel on any other result, and cancel before rethrowing an
     * exception.
     */
    final protected int _runModule() throws Exception {
        int result;
        ProgressTracker tracker = new ProgressTracker(_progress, this);
        tracker.run();
        try {
            result = this.executeCommand();
        } catch (Exception ex) {
            tracker.cancel();
            throw ex;
        }
        if (result == 2) {
            tracker.finish();
        } else {
            tracker.cancel();
        }
        return result;
    }

    /**
     * Responsible for the actual invocation of the model command and the creation of an 
     * appropriate Job event to be fired.
     * 
     * @return A status indicating whether the job has completed successfully or not.
     * @throws Exception based on the model's error conditions
     */
    protected int executeCommand() throws Exception {
        // The default does no work and reports success.
        return 2;
    }

}
