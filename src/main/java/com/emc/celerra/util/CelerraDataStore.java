/*
 * Mutable holder for one run's blade list, milestone list and task list, plus two boolean flags.
 * The lists start null and stay null until a setter is called; each setter stores the given
 * reference as passed. Both flags start true.
 */
package com.emc.celerra.util;

import com.emc.celerra.jaxb.Blade;
import com.emc.celerra.jaxb.Milestone;
import com.emc.celerra.jaxb.Task;

import java.util.List;

public class CelerraDataStore
{
    //For Blade Task
    private List<Blade> m_bladeList = null;
    
    //For Health Check and Upgrade
    private List<Milestone> m_milestones = null;
    private List<Task> m_tasks = null;


    /**
     * Both flags default to true, so a reader sees true until set to false.
     */
    private boolean m_rebootNow = true;
    private boolean m_doUpgrade = true;
    
    public CelerraDataStore()
    {

    }
    
    
    /**
     * Returns null if setMilestones has not yet been called.
     */
    public List<Milestone> getMilestones()
    {
        return m_milestones;
    }

    public void setMilestones(List<Milestone> milestones)
    {
        m_milestones = milestones;
    }

    /**
     * Returns null if setTasks has not yet been called.
     */
    public List<Task> getTasks()
    {
        return m_tasks;
    }

    public void setTasks(List<Task> tasks)
    {
        m_tasks = tasks;
    }

    /**
     * Returns null if setBladeList has not yet been called.
     */
    public List<Blade> getBladeList() {
		return m_bladeList;
	}

	public void setBladeList(List<Blade> bladeList) {
		m_bladeList = bladeList;
	}

/**
     * @return the m_rebootNow
     */
    public boolean isRebootNow()
    {
        return m_rebootNow;
    }
    
    /**
     * @param now the m_rebootNow to set
     */
    public void setRebootNow(boolean now)
    {
        m_rebootNow = now;
    }
    
    /**
     * @return the m_doUpgrade
     */
    public boolean isDoUpgrade()
    {
        return m_doUpgrade;
    }
    
    /**
     * @param doUpgrade the m_doUpgrade to set
     */
    public void setDoUpgrade(boolean doUpgrade)
    {
        m_doUpgrade = doUpgrade;
    }
    
}
