package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.logging.JNfxLog;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * Runs doTask on a timer thread at a fixed delay, then doTaskFinished on the Swing event thread.
 * Each instance owns its own Timer, which stop() ends and start() creates again.
 */
public class JNfxTimer
{
	private Timer _timer = null;
	private TimerTask _timerTask = null;

	private int		  _delay     = 0;
	private int		  _interval  = 500; // default
	private Runnable  _runnable  = null;
	
	private boolean	  _isTaskScheduled = false;
	

	public JNfxTimer()
	{
		_runnable = _createRunnable();
	}
	public JNfxTimer( int delay, int interval )
	{
		_delay    = delay;
		_interval = interval;
		_runnable = _createRunnable();
	}
	
	/**
	 * The first portion of the timed task.
	 * This method will be executed in a separate thread.  
	 * Extend this class to implement the desired action
	 */
	public void doTask(){}
	
	/**
	 * Second potion of the timed task.  
	 * This method will be synchronized with the swing thread invoked and executed.  
	 * This portion of the timed task can safely modify GUI componenets.   
	 * Extend this class to implement the desired actions after the doTask()
	 */
	public void doTaskFinished(){}
	
	public void start()
	{
		// Repeated start calls are ignored until stop is called.
		if(_isTaskScheduled)
			return;
		_timerTask=null;
		// A cancelled TimerTask cannot be scheduled again, so each start needs a new one.
		_timerTask = _createTimerTask();  // re-create the timer task object
		_timer = new Timer();
		 _timer.schedule( _timerTask, _delay, _interval );
                             
		_isTaskScheduled = true;
	}
	
	public void stop()
	{
		if( null != _timerTask && _isTaskScheduled)
			_timerTask.cancel();
		_timerTask=null; // destroy
		if( null != _timer )
			_timer.cancel();
		_timer = null;
		_isTaskScheduled = false;
	}
	
	private TimerTask _createTimerTask()
	{
		return( new TimerTask()
		{
			public void run()
			{
				// perform some of the work here not in the Swing Thread
				doTask(); // Invoke the task
				// invokeAndWait holds the timer thread until doTaskFinished returns, so runs never
				// overlap. Exceptions from it are logged, but an exception from doTask ends this
				// Timer's thread.
				try
				{
					SwingUtilities.invokeAndWait( _runnable );
				}
				catch( Exception exception )
				{
					JNfxLog.handleException(exception, "JNfxTimer.doTaskFinished");
				}
			}
		} );
	}
	
	private Runnable _createRunnable(){
		return ( new Runnable() {
			public void run() {
				doTaskFinished();
		        }
		    });				
	}
	
	
}
