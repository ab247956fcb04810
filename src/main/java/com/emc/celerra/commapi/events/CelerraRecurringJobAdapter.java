/*
 * Gives recurring jobs a display name: the first toString call builds the simple class name, and
 * later calls return the cached m_jobName.
 */
package com.emc.celerra.commapi.events;

import com.emc.navisphere.commapi.stateManagement.RecurringJobAdapter;

/**
 * The <code>CelerraRecurringJobAdapter</code> class handles events fired by
 * recurring jobs.
 */
public abstract class CelerraRecurringJobAdapter extends RecurringJobAdapter implements ICelerraJob 
{	private String m_jobName = null;
	
   protected String createJobName() {
        String name = getClass().getName();
        // Strips the package part, e.g. a.b.NightlyJob gives NightlyJob; a name with no dot is
        // kept whole.
        if (name.lastIndexOf('.') > 0) {
            name = name.substring(name.lastIndexOf('.') + 1);
        }
        return name;
    }
   
   public String toString() {
   	if (m_jobName == null)
   	{
   		m_jobName = createJobName();
   	}
   	return m_jobName;
   }
}
