/*
 * Exercises JobProcessor: the constructor fills a four-consumer processor and a one-consumer
 * processor, both kept alive, and starts a top-level processor at once. When the test job runs,
 * _runModule starts the one-consumer processor in its own thread and runs the four-consumer one in
 * the calling thread, while the one-consumer processor's SleepJob3 keeps adding jobs to the other.
 * The inner job classes differ in how long and how often isProcessComplete returns false, and
 * eventOccurred reports job events and terminates TimeoutJob instances on timeout. main starts the
 * test and blocks in WaitForJobCompletion.waitFor, ignoring any exception it throws.
 */
package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobTimeoutEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

public class JobTest extends RecurringJobAdapter {

    private JobProcessor _jobProcessor = new JobProcessor("ParallelJobProcessor", 4, true); // executes in parallel with a maximum of 4 consumers
    private JobProcessor _jobProcessor2 = new JobProcessor("SequentialJobProcessor", true);
    private JobProcessor _jobProcessor1 = new JobProcessor("JobQueueModifiedSequentialJobProcessor", true);
    private JobProcessor _ToplevelTestJobProc = new JobProcessor("EMSATest", 5);
    private JobProcessor _NaviDomain = new JobProcessor("Navidomain", 8);
    private static JobTest jobTest = null;

    public static void main(String args[]) {
        jobTest = new JobTest();
        WaitForJobCompletion wait4job = new WaitForJobCompletion();
        jobTest.addEventListener(wait4job);
        jobTest.start();
        try {
            wait4job.waitFor();
        } catch (Exception ignored) {
        }
        jobTest = null;
    } // main

    public JobTest() {

        // Job2 sleeps 16 seconds; with four consumers each job is started in its own thread, so
        // the others proceed meanwhile, and ParallelJob and SequentialJob are nested processors
        // counted here as single entries.
        _jobProcessor.add(new BaseJob(_jobProcessor.toString() + "::Job1"));
        _jobProcessor.add(new SleepJob(_jobProcessor.toString() + "::Job2", 16000));
        _jobProcessor.add(new BaseJob(_jobProcessor.toString() + "::Job3"));
        _jobProcessor.add(new SleepJob2(_jobProcessor.toString() + "::Job4", 2000));
        _jobProcessor.add(new SleepJob2(_jobProcessor.toString() + "::Job5", 2000));
        _jobProcessor.add(new ParallelJob(_jobProcessor.toString() + "::Job7"));
        _jobProcessor.add(new BaseJob(_jobProcessor.toString() + "::Job8"));
        _jobProcessor.add(new SequentialJob(_jobProcessor.toString() + "::Job9"));
        _jobProcessor.addEventListener(this);
        _jobProcessor1.addEventListener(this);

        // Job92 is a SleepJob3, which adds jobs to _jobProcessor while that processor is running.
        _jobProcessor2.add(new SleepJob(_jobProcessor2.toString() + "::Job91", 2000));
        _jobProcessor2.add(new SleepJob3(_jobProcessor2.toString() + "::Job92", 500));
        _jobProcessor2.addEventListener(this);

        _ToplevelTestJobProc.add(new TopLevel(_ToplevelTestJobProc.toString() + "::JobTopLevel"));
        _ToplevelTestJobProc.start();
        _ToplevelTestJobProc.addEventListener(this);

    }

    public JobTest(RecurringJobAdapter adapter) {
        super(adapter);
    }

    /**
     * Every JobTimeoutEvent returns without reaching the superclass handler, and one from a
     * TimeoutJob is reported, marked handled and ends that job; any other JobEvent is reported and
     * then passed on.
     */
    public void eventOccurred(SVCEvent evt) {
        if (evt instanceof JobTimeoutEvent) {
            // at this point job may be complete or keep waiting for it to
            // complete
            JobTimeoutEvent je = (JobTimeoutEvent) evt;
            if (je.getJob() instanceof TimeoutJob) {
                je.report();
                je.setIsHandled(true);
                if (je.IsHandled()) {
                    TimeoutJob job = (TimeoutJob) je.getJob();
                    job.handleTimeout();
                }
            }
            return;
        }
        if (evt instanceof JobEvent) {
            JobEvent je = (JobEvent) evt;
            je.report();
        }
        super.eventOccurred(evt);
    } // eventOccurred

    /**
     * _jobProcessor2 gets its own thread so its SleepJob3 can add jobs while _jobProcessor runs
     * here; _jobProcessor was built with keep-alive, so its loop does not end merely because its
     * queue empties.
     */
    protected int _runModule()
            throws Exception {
        _jobProcessor2.start();
        _jobProcessor.run();
        int ret = _jobProcessor.getStatus();
        return ret;
    }

    private class BaseJob extends RecurringJobAdapter {

        BaseJob(String aDesc) {
            _name = aDesc;
        }

        public String toString() {
            return _name;
        }

        /**
         * Completes on the first call; printing under the System.out lock keeps lines from
         * concurrently running jobs whole.
         */
        public boolean isProcessComplete()
                throws Exception {
            synchronized (System.out) {
                System.out.println(_name + " - processing");
            }
            return true;
        }

        String _name;
    }

    // Parallel Jobs.
    private class ParallelJob extends JobProcessor {

        /**
         * The one-argument JobProcessor constructor allows a single consumer; in the parent this
         * counts as one entry whose remaining count includes its own two jobs.
         */
        ParallelJob(String aName) {
            super(aName);

            add(new SleepJob2(toString() + "::SleepJob2", 2000));
            add(new TimeoutJob(toString() + "::TimeoutJob", 2000));
        }
    }

    // Dependent Jobs.
    private class SequentialJob extends JobProcessor {

        SequentialJob(String aName) {
            super(aName);

            add(new TimeoutJob(toString() + "::TimeoutJob", 2000));
            add(new BaseJob(toString() + "::BaseJob(3)"));
        }
    } // SequentialJob

    private class SleepJob extends BaseJob {

        protected long _delay;
        /**
         * Countdown used by SleepJob2 and SleepJob3: the number of calls that return false before
         * the job sleeps and completes.
         */
        protected int _count = 5;

        SleepJob(String aName, long aDelay) {
            super(aName);
            _delay = aDelay;
        }

        /**
         * Blocks the job's thread for _delay milliseconds before completing, e.g. 16000 ms for
         * Job2.
         */
        public boolean isProcessComplete()
                throws Exception {
            Thread.sleep(_delay);
            return super.isProcessComplete();
        }
    }

    private class SleepJob2 extends SleepJob {

        SleepJob2(String aName, long aDelay) {
            super(aName, aDelay);
            setDelay(aDelay);
        }

        /**
         * Returns false on the first five calls as _count goes from 5 to 1, then sleeps _delay and
         * completes on the sixth call.
         */
        public boolean isProcessComplete()
                throws Exception {
            if (_count-- > 0)
                return false;
            Thread.sleep(_delay);
            return super.isProcessComplete();
        }
    }

    private class SleepJob3 extends SleepJob {

        SleepJob3(String aName, long aDelay) {
            super(aName, aDelay);
            setDelay(aDelay);
        }

        public boolean isProcessComplete()
                throws Exception {
            if (_count-- > 0) {
                System.out.println("adding to parallel job ::NJob10" + _count);
                // The name uses _count after the decrement, so the five added jobs end in NJob104
                // down to NJob100; the sixth call sleeps and completes.
                JobTest.this._jobProcessor.add(new BaseJob(JobTest.this._jobProcessor.toString() + "::NJob10" + _count));
                return false;
            }
            Thread.sleep(_delay);
            System.out.println("killing parallel job");
            return super.isProcessComplete();
        }
    }

    private class TimeoutJob extends SleepJob {

        TimeoutJob(String aName, long aDelay) {
            super(aName, aDelay);
            setDelay(1000);
            setMaximumDuration((int) aDelay);
        }

        /**
         * Never reports completion, so the job stays unfinished until it is terminated, as
         * handleTimeout does when eventOccurred receives its timeout event.
         */
        public boolean isProcessComplete()
                throws Exception {
            System.out.println(toString() + " - Processing");
            return false;
        }

        public void handleTimeout() {
            _setIsTerminated();
        }

        protected JobEvent _getJobEndEvent() {
            return new JobEndEvent(this, getStatus());
        }
    } // timeout job.

    // Prints a message and returns without running its queue
    private class TopLevel extends JobProcessor {

        protected int _runModule() {

            System.out.println("Top Level Jobs completed");
            return 2;
        }

        TopLevel(String name) {
            super(name);
        }
    }

}
