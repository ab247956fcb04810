/*
 * Holds one auto-manage setting as a state string and an update-interval string. Equality and
 * hashing treat the interval as significant only when the state is the periodic-poll option, so
 * two settings differing only in an ignored interval compare equal.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.pump.common;

public class AutoManageInfo {
	private String _state = null;
	private String _updateInterval = null;
    public static final String STATE_DISABLED = "Disable";
    public static final String STATE_ENABLED = "Enable";
    public static final String STATE_ENABLED_POLL_ONCE = "Enable - Poll Once at Startup";
    public static final String STATE_ENABLED_POLL_PERIODICALLY = "Enable - Periodic Poll";

	/**
	 * Requires a non-null state. Any of the three enabled strings counts, ignoring case, while
	 * Disable returns false.
	 */
	public boolean isEnabled(){
        return (this._state.equalsIgnoreCase(STATE_ENABLED)
                    || this._state.equalsIgnoreCase(STATE_ENABLED_POLL_ONCE)
                    || this._state.equalsIgnoreCase(STATE_ENABLED_POLL_PERIODICALLY));
	}

    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((this._state == null) ? 0 : this._state.hashCode());
        // The interval adds to the hash only for the periodic-poll state, matching equals;
        // "Enable" with interval "24" and "Enable" with "12" hash alike.
        result = PRIME * result + ((this._updateInterval == null || !STATE_ENABLED_POLL_PERIODICALLY.equals(this._state)) ? 0 : this._updateInterval.hashCode());
        return result;
    }

	public boolean equals(Object obj) {
	    if (!(obj instanceof AutoManageInfo)){
	        return false;
	    }
	    AutoManageInfo targetObj = (AutoManageInfo)obj;
	    // Unlike isEnabled, states are compared case-sensitively, so "enable" and "Enable" are
	    // unequal; the argument's state must be non-null.
	    if (targetObj.getState().equals(this._state)){
	        if (this._state.equals(STATE_ENABLED_POLL_PERIODICALLY)){
	            // Both intervals null counts as a match.
	            if (this._updateInterval == null ? targetObj.getUpdateInterval() == null : this._updateInterval.equals(targetObj.getUpdateInterval())){
	                return true;
	            }else{
	                return false;
	            }
	        }else{
	            return true;
	        }
	    }
	    return false;
	}

	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("State: ").append(this._state);
		result.append("; updateInterval: ").append(this._updateInterval);
		return result.toString();
	}

	//=================== setters and getters =====================
	/**
	 * @return the _state
	 */
	public String getState() {
		return _state;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(String state) {
		this._state = state;
	}

    /**
     * @return the _updateInterval
     */
    public String getUpdateInterval() {
        return _updateInterval;
    }

	public void setUpdateInterval(String interval) {
		this._updateInterval = interval;
	}
}
