/*
 * Shows upgrade progress as two stacked titled progress bars: one for the current task and one for
 * the whole upgrade, both built from the task list in the data store. Call populateGUI before
 * updateGUI, because updateGUI uses both progress panels without a null check. The current task
 * starts as the first task in the store, and a GetUpgradeTaskStatusJob event replaces it. The
 * upgrade total estimate is summed once, while elapsed time is summed again on every update. The
 * percent getters return 0 until populateGUI has built the panels.
 */
package com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.SoftwareMaintenanceStatus;

import com.emc.celerra.commapi.events.IUpdateGUIListener;
import com.emc.celerra.commapi.events.UpdateGUIEvent;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.GetUpgradeTaskStatusJob;
import com.emc.celerra.jaxb.ProgressType;
import com.emc.celerra.jaxb.Task;
import com.emc.celerra.util.CelerraDataStore;
import com.emc.celerra.util.CutHost;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.TitledBorder;

public class ProgressMode
	extends JPanel
	implements IUpdateGUIListener				
{
	private TaskProgress						m_taskProgress;
	private UpgradeProgress						m_upgradeProgress;

  	private Task 								m_currentTask; //this is initialized from data store
	private JNfxResourceManager 				m_resourceMgr;
	private CelerraDataStore					m_dataStore;
	@SuppressWarnings("unused")
	private CutHost								m_cutHost;
	/**
	 * ProgressMode Panel
	 * The panel that extends JPanel and IUpdateGUIListerner
	 * This panel coordinates actions and content for task progress during 
	 * the Status panel.
	 */
	public ProgressMode(CelerraDataStore dataStore, JNfxResourceManager rscMgr) {
		super();
		
		m_dataStore = dataStore;
		m_resourceMgr = rscMgr;
		// GridLayout(0,1) gives a single column that grows a row per child, so the task panel sits
		// above the upgrade panel in the order they are added.
		setLayout(new GridLayout(0,1));		
		// The preferred size is read before any child is added, so this stores a fixed value that
		// later children do not change.
		setMaximumSize(getPreferredSize());
		
	}

     /**
     * Create the task and upgrade progress panels and fill them
     * from the data store.
     */
	
	public void populateGUI() {
		
		// A task already set by updateGUI is kept; otherwise the first stored task is used, and
		// get(0) throws on an empty list.
		if(m_currentTask == null) {
			m_currentTask = m_dataStore.getTasks().get(0);
		}

		m_taskProgress = new TaskProgress();
		add( m_taskProgress );
		m_taskProgress.update();
		
		// Times are seconds, as the later *1000 before SMSUtility.processTime shows; for example,
		// estimates of 300 and 600 give 900.
		int upgradeEstTime = 0;
		List tasks = m_dataStore.getTasks();
		for(int i=0; i<tasks.size(); i++) {
		  Task t = (Task)tasks.get(i);//get info for each task
	      upgradeEstTime += t.getProgress().getTimeEstimated().intValue();
		}
		// The total estimate is fixed here, so later changes to a task's estimate do not reach the
		// upgrade bar.
		m_upgradeProgress = new UpgradeProgress(upgradeEstTime);
		add( m_upgradeProgress );
		m_upgradeProgress.update();
	}

    /**
     * getPanel used to access this jpanel instance 
     * 
     * @return this instances JPanel
     */

    public JPanel getPanel() 
    {
    	this.setName("UG_SMS_ProgressMode_PNL_ProgressMode");		
    	return this;
    }
    
    public String getPercentComplete() {
        // For example, a bar at 0.42 gives 42, shown as "42%".
        return getProgressOperationPercentComplete() + "%";
    }
    
    public int getProgressSubStepPercentComplete() {
    	if( m_taskProgress == null ) {
    		return 0;
    	} else {
    		// getPercentComplete is a fraction from 0.0 to 1.0, and the cast truncates it, so
    		// 0.999 becomes 99.
    		return (int) (m_taskProgress.getPercentComplete() * 100);
    	}
    }

    public int getProgressOperationPercentComplete() {
    	if( m_upgradeProgress == null ) {
    		return 0;
    	} else {
    		return (int) (m_upgradeProgress.getPercentComplete() * 100);
    	}
    }
    
    /** 
     * Implement IUpdateGUIListener interface
     */
    public void updateGUI( UpdateGUIEvent e ) {
        Object source = e.getSource();
        // Only a task-status job swaps the current task; any other source just refreshes both bars
        // with the task already held.
        if (source instanceof GetUpgradeTaskStatusJob) {
            GetUpgradeTaskStatusJob taskStatusJob = (GetUpgradeTaskStatusJob) source;
            m_currentTask = (Task)taskStatusJob.getUpdatedDataObject();
        }
		m_taskProgress.update();
        m_upgradeProgress.update();
        repaint();
		m_taskProgress.setName("UG_SMS_ProgressMode_PNL_TaskProgress");
		m_upgradeProgress.setName("UG_SMS_ProgressMode_PNL_UpgradeProgress");
    }

    
	/**
	 * Titles its bar with the current task's name and remaining time, and fills the bar from that
	 * task's elapsed time against its estimate.
	 */
	private class TaskProgress extends ProgressPanel {
		private String m_timeRemainingText = 
			m_resourceMgr.getString("PM_TASK_TIME_REMAINING");
		
		private TaskProgress() {
			super();
		}
		public void update(){
			ProgressType p = m_currentTask.getProgress();
			int estimatedTime = p.getTimeEstimated().intValue();
			int elapsedTime   = p.getTimeElapsed().intValue();
			// This goes negative once the elapsed time passes the estimate.
			int remainingTime = estimatedTime - elapsedTime;
			
			
			MessageFormat msgFormat = new MessageFormat(m_timeRemainingText);
			Object args[] = 
			                 {
					m_currentTask.getName(),
					SMSUtility.processTime(remainingTime*1000)
			                 };
			setTitle(msgFormat.format(args));
			// A zero estimate becomes 1, so the bar never has max equal to min, where its percent
			// would be 0/0.
			estimatedTime = estimatedTime == 0 ? 1 : estimatedTime;
			setProgressMax( estimatedTime );
			// JProgressBar clamps the value to the maximum, so an elapsed 700 of an estimated 600
			// shows a full bar.
			setProgressValue( elapsedTime );
		}
	}
	
	/**
	 * Compares the fixed total estimate with the elapsed time summed over every stored task, not
	 * only the current one.
	 */
	private class UpgradeProgress extends ProgressPanel {
		private String m_upgradeTimeRemainingText = 
			m_resourceMgr.getString("PM_UPGRADE_TIME_REMAINING");

		private int m_estimatedUpgradeTime;
		
		public UpgradeProgress(int estimatedUpgradeTime) {
			super();
			m_estimatedUpgradeTime = estimatedUpgradeTime;
		}
		
		public void update() {
			int elapsedTime = 0;
			List tasks = m_dataStore.getTasks();
			for(int i=0; i<tasks.size(); i++) {
			  Task t = (Task)tasks.get(i);
		      elapsedTime += t.getProgress().getTimeElapsed().intValue();
			}
			int remainingTime = m_estimatedUpgradeTime - elapsedTime;
			
			MessageFormat msgFormat = new MessageFormat(m_upgradeTimeRemainingText);
			Object args[] = {SMSUtility.processTime(remainingTime * 1000)};
			
			setTitle(msgFormat.format(args));			
			setProgressMax( m_estimatedUpgradeTime );
			setProgressValue( elapsedTime );
		}
	}

	/**
	 * Holds a titled border and a progress bar that starts at 0 and paints its percentage;
	 * subclasses set the title and range in update.
	 */
	private abstract class ProgressPanel extends JPanel 
	{
	    private JProgressBar        m_progressBar;        
	    private TitledBorder		m_border;
	    
	    public ProgressPanel() {
	    	setLayout(new GridLayout(0,1));
	    	// The border is kept in a field so setTitle can change it later; the title stays empty
	    	// until the first update.
	    	m_border = BorderFactory.createTitledBorder("");
	    	setBorder(m_border);
	        m_progressBar = new JProgressBar();
	        m_progressBar.setMinimum( 0 );
	        m_progressBar.setStringPainted( true );
	        add( m_progressBar );
	    }
	    
	    public void setTitle(String text) {
	    	// Changing the border title does not repaint it by itself; updateGUI calls repaint
	    	// after both updates.
	    	m_border.setTitle(text);
	    }
	    
	    /**
	     * adjusts the max value of the progress bar
	     * @param maxValue value to set the max value to 
	     */
	    public void setProgressMax( int maxValue ) 
	    {
	        m_progressBar.setMaximum( maxValue );  
	    }

	    /**
	     * adjusts the current value of the progress bar
	     * @param value value to set the progress bar to
	     */
	    public void setProgressValue( int value ) 
	    {
	        m_progressBar.setValue(value);
	    }
	    
	    /**
	     * returns the percent completion on the current progress bar
	     * 
	     * @return percent complete on the progress bar
	     */
	    public double getPercentComplete() 
	    {
	        return m_progressBar.getPercentComplete();
	    }
	    
	    /**
	     * Each subclass recomputes its title, maximum and value from the data store here.
	     */
	    public abstract void update();
	}
}
