package com.emc.navisphere.commapi.stateManagement;

import com.emc.navisphere.commapi.stateManagement.events.JobAbortEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobChildUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobErrorEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobProcessorStartEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobQueueEmptyEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobUpdateEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobVetoableEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Stack;

/**
 * <p>Title: JobProcessor</p>
 * <p>Description: This class is used for batch processing of a job queue.
 * Override the method initializeJob if custom jobs are required on your queue.
 * !! Note: To set events on the new job, you MUST override this method.</p>
 */
public class JobProcessor
    extends JobAdapter implements IAbstractJobProcessor
{
  /**
   * Stack of cleanup jobs. Popping it in getProcessCleanup runs them in reverse order of
   * registration.
   */
  private Stack processCleanupJobs = new Stack();
  private final boolean delayedCleanup;
  private boolean forwardChildEvents = false;
  private IJobFactory jobFactory = null;
  private String _name = null;
  /**
   * A limit of -1 means unlimited consumers: the slot wait is skipped and every job is started on
   * its own thread.
   */
  private int consumerLimit = 1;
  private int consumerCount = 0;
  /**
   * While true, the run loop keeps waiting for jobs added later even after the queue drains. It
   * starts as the handleEvents constructor flag.
   */
  private boolean keepAlive = true;
  private SynchronizedQueue jobQueue;

  public JobProcessor()
  {
    this("JobProcessor", 1, false, new ArrayList(), false, null);
  }

  public JobProcessor(String description)
  {
    this(description, 1, false, new ArrayList(), false, null);
  }

  public JobProcessor(int consumers)
  {
    this("JobProcessor", consumers, false, new ArrayList(), false, null);
  }

  public JobProcessor(String description, int consumers)
  {
    this(description, consumers, false, new ArrayList(), false, null);
  }

  public JobProcessor(String description, IJobFactory jobFactory)
  {
    this(description, 1, false, new ArrayList(), false, jobFactory);
  }

  public JobProcessor(String description, int consumers,
                      IJobFactory jobFactory)
  {
    this(description, consumers, false, new ArrayList(), false, jobFactory);
  }

  public JobProcessor(String description, boolean handle)
  {
    this(description, 1, handle, new ArrayList(), false, null);
  }

  public JobProcessor(String description, int consumers, boolean handleEvents)
  {
    this(description, consumers, handleEvents, new ArrayList(), false, null);
  }

  /**
   * The given jobList becomes the pending list of the queue directly, so later changes to it are
   * visible here.
   */
  public JobProcessor(String description, int consumers, boolean handleEvents,
                      AbstractList jobList, boolean requiresDelayedCleanup,
                      IJobFactory jobFactory)
  {
    _name = description;
    jobQueue = new SynchronizedQueue(jobList);
    this.delayedCleanup = requiresDelayedCleanup;
    this.jobFactory = jobFactory;
    this.keepAlive = handleEvents;
    this.consumerLimit = consumers;
  }

  protected int _runModule()
  {
    IAbstractJob job = null;
    try
    {
      int countOfJobs = getNumberOfJobsRemaining();
      // Raising 0 to 1 keeps _getPctProgress from dividing by zero when the run starts with
      // nothing counted.
      if (countOfJobs == 0) { countOfJobs++; }
      while ( !isTerminated() && hasPendingWork())
      {
        // Note: the job queue's isEmpty checked in hasPendingWork
        // is not a good indication to stop the thread because the last job
        // may still be executing.
        Object obj = _getJobQueue().getNextRunnableJob();
        if (obj != null)
        {
          job = initializeJob(obj);
          // The processor listens to the job so its completion update frees a consumer slot in
          // _handleUpdateEvent.
          job.addEventListener(this);
        }
        else
        {
          if(_getJobQueue().isEmpty())
          {
            _fireEvent(new JobQueueEmptyEvent(this));
          }
        }
        try
        {
          if (obj != null)
          {
            // With more than one consumer allowed, jobs must run on their own threads. A
            // single-consumer, non-threaded job runs inline on this thread.
            if(job.isThreaded() || consumerLimit > 1 || consumerLimit == -1)
            {
              job.start();
            }
            else
            {
              job.run();
            }
          }
          _fireEvent(_getProgressEvent(_getPctProgress(countOfJobs)));
          // Wait until a consumer slot frees up or more work is added.
          synchronized(this)
          {
            // Waits while all slots are taken, or while nothing is runnable but active jobs or
            // keepAlive remain. It is woken by add, setkeepAlive and job completion.
            if((getConsumerCount() >= consumerLimit && consumerLimit != -1) ||
                (obj == null && hasPendingWork()))
            {
              wait();
            }
          }
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
          _continueAfterException(ex);
          if (job != null)
          {
            job.removeEventListener(this);
          }
        }
      }
    }
    catch (Exception ex)
    {
      _continueAfterException(ex);
      if (job != null)
      {
        job.removeEventListener(this);
      }
    }
    finally
    {
      // If the cleanup is delayed(after all runs) it is the responsibility of the
      // caller to exhaust getProcessCleanup.
      if(!isDelayedCleanup())
      {
        // Cleanup runs on every exit path, including failures, unless it is delayed to the caller.
        _processCleanup();
      }
    }
    return getStatus();
  }
  
  private boolean hasPendingWork()
  {
    return  !_getJobQueue().isEmpty() || keepAlive;
  }

  public synchronized void setkeepAlive(boolean bKeep)
  {
    keepAlive = bKeep;
    // Wakes the run loop so that clearing keepAlive lets it finish once the queue is empty.
    notifyAll();
  }

  public void interrupt()
  {
    // Clearing keepAlive as well keeps hasPendingWork from holding the loop open.
    keepAlive = false;
    super._setIsTerminated();
  }
  
  /**
   * Any jobs that are added during execution should be added using this method.
   * The processor will be notified and initialize the job. If during this time
   * you synchronize on this thread, deadlock will occur.
   * @param obj Object
   */
  public void add(Object obj)
  {
    // The queue has its own lock, so the job is added without holding this processor's lock, which
    // is only taken to notify.
    jobQueue.add(obj);
    synchronized (this)
    {
      notifyAll();
    }
  }

  /**
   * Returns the description that was initially passed in.
   * @return String
   */
  public String getDescription()
  {
    // Name is used in place of an actual description by default.
    return _name;
  }

  /**
   * Raw queue items add to the total only when a factory can estimate them; otherwise they count
   * as zero.
   */
  public long getExpectedDuration()
  {
    long duration = 0;
    AbstractList list = jobQueue.getQueue();
    int cnt = list.size();
    for(int x=0; x < cnt; x++)
    {
      Object obj = list.get(x);
      if(obj instanceof IAbstractJob)
      {
        duration += ((IAbstractJob)obj).getExpectedDuration();
      }
      else if(jobFactory != null)
      {
        duration += jobFactory.getExpectedDuration(obj);
      }
    }
    return duration;
  }

  /**
   * Gets the number of jobs left in the queue.
   * @return int
   */
  public int getNumberOfJobsRemaining()
  {
    // Terminated jobs add nothing, and nested jobs report their own remaining count. Raw items
    // count once each, and only when a factory exists.
    int count = 0;
    AbstractList list = jobQueue.getQueue();
    int cnt = list.size();
    for(int x=0; x < cnt; x++)
    {
      Object obj = list.get(x);
      if(obj instanceof IAbstractJob)
      {
        IAbstractJob job = (IAbstractJob)obj;
        if(!job.isTerminated())
        {
          count += job.getNumberOfJobsRemaining();
        }
      }
      else if(jobFactory != null)
      {
        count++;
      }
    }
    return count;
  }

  /**
   * Empties the stack of collected cleanup jobs and returns a processor that
   * runs them, or null if there is nothing to clean up.
   * @return IAbstractJobProcessor
   */
  public IAbstractJobProcessor getProcessCleanup()
  {
    if(processCleanupJobs.isEmpty()) { return null; }
    ArrayList cleanupJobQ = new ArrayList();
    while(!processCleanupJobs.isEmpty())
    {
      cleanupJobQ.add( (JobAdapter) processCleanupJobs.pop());
    }
    // The cleanup processor has one consumer and no keepAlive, so it ends once its list is
    // drained. It inherits the delayed-cleanup flag.
    JobProcessor cleanup = new JobProcessor(toString() + ":Cleanup", 1,
                                            false, cleanupJobQ, delayedCleanup,
                                            _getJobFactory());
    cleanup.setJobFactory(jobFactory);
    cleanup.setMaximumDuration(getMaximumDuration());
    return cleanup;
  }

  public synchronized int getConsumerCount()
  {
    return consumerCount;
  }
  /**
   * This processor automatically attempts to initialize the job to be run and
   * check for cleanup jobs that need to be added to the job queue.  If the job
   * cannot be determined, an exception is thrown.  Therefore, any non utilized items
   * on the job queue may still need to be cleaned up using getProcessCleanup.
   * @param obj Object
   * @return IAbstractJob, null if obj is null
   */
  public synchronized IAbstractJob initializeJob(Object obj) throws Exception
  {
    // Each successful call takes a consumer slot; the slot is returned only when the job's
    // completion update arrives.
    if(obj == null) { return null; }
    IAbstractJob job = _getJob(obj);
    if(job == null)
    {
      throw new Exception(toString() + " unable to determine job: " + obj.toString());
    }
    // The following replaces a non job with a job wrapper.
    if(obj != job)
    {
      // The wrapper replaces the raw object in the active list so later event lookups by job find
      // it.
      jobQueue.set(obj, job);
    }
    IAbstractJob cleanup = job.performInitialization();
    if(cleanup != null)
    {
      processCleanupJobs.push(cleanup);
    }
    consumerCount++;
    return job;
  }

  /**
   * Is this processor's cleanup delayed. If it is not delayed, the cleanup
   * runs when _runModule finishes; otherwise the caller is responsible for it.
   * @return boolean
   */
  public boolean isDelayedCleanup()
  {
    return delayedCleanup;
  }
  /**
   * The job that raised the event is not notified back. An abort also terminates this processor.
   */
  public void notifyActiveJobs(SVCEvent event)
  {
    IAbstractJob exclusion = null;
    if(event instanceof JobEvent)
    {
      JobEvent jobEvt = (JobEvent)event;
      exclusion = jobEvt.getJob();
    }
    AbstractList list = jobQueue.getQueue();
    int cnt = list.size();
    for(int x=0; x < cnt; x++)
    {
      Object obj = list.get(x);
      if(obj instanceof IAbstractJob)
      {
        IAbstractJob job = (IAbstractJob)obj;
        if(job != exclusion && !job.isTerminated())
        {
          job.notifyActiveJobs(event);
        }
      }
    }
    if(event instanceof JobAbortEvent)
    {
      _setIsTerminated();
    }
  }

  /**
   * This operation will attempt to initialize the processor as well
   * as determine what cleanup needs to occur once the job is complete.
   * @return IAbstractJob
   */
  public IAbstractJob performInitialization()
  {
    // When cleanup is not delayed, _runModule runs it itself, so null is returned. Otherwise the
    // returned job lets the parent run this cleanup later.
    IJobFactory factory = _getJobFactory();
    if(factory != null)
    {
      IAbstractJob cleanupJob = factory.performInitialization();
      if(cleanupJob != null)
      {
        processCleanupJobs.push(cleanupJob);
      }
    }
    // If no cleanup is needed, skip the cleanup on completion event
    // by returning null.
    if(!isDelayedCleanup()) { return null; }

    // Process cleanup to user.
    return new JobAdapter() {
      public void run()
      {
        _processCleanup();
      }
    };
  }

  /**
   * If you need to dynamically set the name of the processor use this method.
   * If the name was not supplied at construction time, the
   * getDescription method must be overridden or the controlling
   * client will not be able to distinguish parent from children jobs.
   * Of course this is only relevant if you are working with more than one
   * processor at a time.
   * @param name String
   */
  public void setName(String name)
  {
    _name = name;
  }
  /**
   * This can be used at anytime to dynamically set a job factory that will
   * be utilized when processing the job queue.
   * @param factory IJobFactory
   */
  public void setJobFactory(IJobFactory factory)
  {
    jobFactory = factory;
  }

  /**
   * Set this to true if any events received from sub jobs should be forwarded through the parent
   * job processor.  Defaults to false;
   * @param forwardChildren boolean
   */
  public void setForwardChildEvents(boolean forwardChildren)
  {
    forwardChildEvents = forwardChildren;
  }

  public void terminate(String message)
  {
    // Children are told of the abort before listeners, and the check makes repeated calls no-ops.
    if (!isTerminated())
    {
      JobAbortEvent evt = new JobAbortEvent(this, message);
      notifyActiveJobs(evt);
      _fireEvent(evt);
      _setIsTerminated();
    }
  }

  public String toString()
  {
    // Falls back to getDescription, which a subclass may override, then to the default object
    // string.
    String desc = _name;
    if(desc == null)
    {
      desc = getDescription();
    }
    if(desc == null)
    {
      desc = super.toString();
    }
    return desc;
  }
  /**
   * This operation initializes the job based on the parameter obj
   * @param obj Object
   * @return IAbstractJob
   */
  protected IAbstractJob _getJob(Object obj) throws Exception
  {
    IAbstractJob job;
    if(obj == null)
    {
      throw new JobException(toString() +  ": Invalid class specified.");
    }
    else if(obj instanceof IAbstractJob)
    {
      job = (IAbstractJob)obj;
      job.setJobProcessor(this);
    }
    else if(jobFactory == null)
    {
      throw new JobException("ClassNotFound(" + obj.getClass().getName() + ")");
    }
    else
    {
      try
      {
        job = jobFactory.create(obj);
        job.setJobProcessor(this);
      }
      catch(Exception ex)
      {
        throw new JobException("Failed to load class: " +
                                obj.toString() + "");
      }
    }
    return job;
  }

  protected IJobFactory _getJobFactory()
  {
    return jobFactory;
  }

  protected SynchronizedQueue _getJobQueue()
  {
    return jobQueue;
  }

  /**
   * Returns the percentage of the original job count that has been processed.
   * @return int
   */
  protected int _getPctProgress(int origSize)
  {
    int count = getNumberOfJobsRemaining();
    // Jobs added after the start can push the remaining count above the original. Clamping keeps
    // the result from going negative, e.g. 4 original, 1 left gives 75; 3 original, 5 left gives
    // 0.
    if (origSize < count) { origSize = count; }
    return ( (origSize - count) * 100) / origSize;
  }

  protected SVCEvent _getCompletionEvent()
  {
    return new JobProcessorEndEvent(this, getStatus());
  }

  protected SVCEvent _getStartEvent()
  {
    return new JobProcessorStartEvent(this, getNumberOfJobsRemaining(),
                                      getExpectedDuration());
  }

  protected void _handleErrorEvent(JobErrorEvent evt)
  {
    evt.report();
    IAbstractJob job = evt.getJob();
    if(forwardChildEvents && job != null)
    {
      // Only events from jobs currently active in this processor are forwarded.
      if(jobQueue.indexOf(job) >= 0)
      {
        _fireEvent(new JobErrorEvent(this, evt));
      }
    }
    notifyActiveJobs(evt);
    // Any child error terminates the whole processor.
    _setIsTerminated();
  }

  protected void _handleUpdateEvent(JobUpdateEvent evt)
  {
    IAbstractJob job = evt.getJob();
    if(job != null && jobQueue.indexOf(job) >= 0)
    {
      if(evt.hasCompleted())
      {
        // On completion the job leaves the active list and its slot is freed, waking the run loop.
        job.removeEventListener(this);
        jobQueue.remove(job);
        synchronized(this)
        {
          consumerCount--;
          notifyAll();
        }
      }

      if(forwardChildEvents)
      {
        _fireEvent(new JobChildUpdateEvent(this, evt));
      }
    }
  }

  protected void _handleVetoableEvent(JobVetoableEvent evt)
  {
    notifyActiveJobs(evt);
    IAbstractJob job = evt.getJob();
    if(forwardChildEvents && job != null)
    {
      if(jobQueue.indexOf(job) >= 0)
      {
        _fireEvent(new JobVetoableEvent(this, evt));
      }
    }
  }

  /**
   * This method is fired when we do not have any jobs in the queue and the client
   * wants notification.
   * Change the behavior by overriding this method.  Be sure to set
   * forwardChildEvents to TRUE in order to allow this event to fire.
   * @param evt JobQueueEmptyEvent
   */
  protected void _handleQueueEmptyEvent(JobQueueEmptyEvent evt)
  {
    IAbstractJob job = evt.getJob();
    if(forwardChildEvents && job != null)
    {
      if(jobQueue.indexOf(job) >= 0)
      {
        _fireEvent(new JobQueueEmptyEvent(this, evt));
      }
    }
  }

  protected void _processCleanup()
  {
    IAbstractJobProcessor cleanupJob = getProcessCleanup();
    while(cleanupJob != null)
    {
      // Clear the interrupt flag so the cleanup job can run.
      Thread.interrupted();
      cleanupJob.run();
      // Each cleanup processor may have gathered its own cleanups, so the chain runs until none
      // remain.
      cleanupJob = cleanupJob.getProcessCleanup();
    }
  }

  /**
   * Pending items and active items are kept in separate lists, all guarded by this queue's own
   * monitor.
   */
  public class SynchronizedQueue
  {
    private AbstractList queue;
    private AbstractList activeJobs = new ArrayList();

    public SynchronizedQueue(AbstractList list)
    {
      queue = list;
    }

    public synchronized void add(Object obj)
    {
      queue.add(obj);
    }

    public synchronized void clear()
    {
      queue.clear();
    }

    public synchronized Object get(int index)
    {
      // An out-of-range index gives null, and only pending items are reachable.
      if(index < 0 || index >= queue.size())
      {
        return null;
      }
      else
      {
        return queue.get(index);
      }
    }

    /**
     * Returns a copy of the pending jobs followed by the active jobs;
     * it represents what is left to be processed.
     * @return AbstractList
     */
    public synchronized AbstractList getQueue()
    {
      ArrayList currentQueue = new ArrayList();
      currentQueue.addAll(queue);
      currentQueue.addAll(activeJobs);
      return currentQueue;
    }

    public synchronized Object getNextRunnableJob()
    {
      // Takes the oldest pending item (FIFO) and moves it to the active list.
      if(queue.size() > 0)
      {
        Object obj = queue.get(0);
        queue.remove(obj);
        activeJobs.add(obj);
        return obj;
      }
      return null;
    }

    public synchronized int indexOf(Object obj)
    {
      // Only active items are searched, so pending items give -1.
      return activeJobs.indexOf(obj);
    }

    public synchronized boolean isEmpty()
    {
      // Empty only when nothing is pending and nothing is still running.
      return queue.isEmpty() && activeJobs.isEmpty();
    }

    public synchronized void remove(Object obj)
    {
      activeJobs.remove(obj);
    }

    public synchronized void set(Object obj1, Object obj2)
    {
      int x = activeJobs.indexOf(obj1);
      if(x >= 0)
      {
        activeJobs.set(x, obj2);
      }
    }

    public synchronized int size()
    {
      return queue.size() + activeJobs.size();
    }

  }
}
