package com.emc.services.alertservice;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.displaybuilders.FxDefaultDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for alerts kept by the alert service. Subclasses supply getKey and equals(IFxAlert), and
 * that equality decides duplicate adds, removal and update matching in FxAlertService.
 */
abstract public class FxAbstractAlert implements IFxAlert, IFxActionSource {
    //
    // DATA MEMBERS
    //
    protected IFxAlert.FxSeverityLevel _severity;

    protected Object _source;

    protected Object _alertObj;

    protected String _description;

    protected long _datetime;

    // many fields below have setters/getters
    protected String _domainName = null;

    /**
     * Null means no actions were set. getAllowedActions then returns an empty list, never null.
     */
    protected ArrayList<String> _allowedActions = null;

    protected long _eventCode = 0;
    protected String _facilityName = null;
    protected String _fullDescription = null;
    protected String _originatingSystemName = null;
    protected String _recommendedAction = null;
    protected IFxScope _scope = null;


    /**
     * set the severity of the alert.
     *
     * @param severity the severity.
     */
    public void setSeverity(IFxAlert.FxSeverityLevel severity) {
        // A null severity is logged and ignored, so the previous severity stays in place.
        if (severity != null) {
            _severity = severity;
        } else {
            FxCoreLogManager.getCoreLogger(this).error("Severity cannot be null", "FxAlert", "setSeverity");
        }
    }


    /**
     * The equals method just delegates to equals(IFxAlert) for alerts.
     *
     * @param other the other object being compared.
     * @return the result of equals(IFxAlert) if the other object is an alert, false otherwise.
     */
    public boolean equals(Object other) {
        if (other instanceof IFxAlert) {
            // The cast picks the abstract equals(IFxAlert) overload. Without it this call would
            // resolve to equals(Object) again and recurse without end.
            return this.equals((IFxAlert)other);
        } else {
            return false;
        }
    }


    /**
     * @return a copy of the allowed actions, or an empty list if none were set.
     */
    public List<String> getAllowedActions() {
        ArrayList<String> returnValue = null;
        if (_allowedActions != null) {
            // A copy is returned, so callers cannot change the stored list through the result.
            returnValue = new ArrayList<String>(_allowedActions);
        } else {
            returnValue = new ArrayList<String>();
        }
        return returnValue;
    }

    /**
     * Derives the domain name from the scope attached to the alert and caches it.
     * @return the domain name, or null if it cannot be derived
     */
    public String getDomainName() {
    	// The name is cached only once every lookup step succeeds. A null result is retried on the
    	// next call, so a scope set later is still picked up. Once a name is cached, later scope
    	// changes do not refresh it.
    	if ( _domainName == null ) {
    		IFxDomainService domainService = (IFxDomainService)FxServiceFactory.getService("DomainService");
    		IFxScope alertScope = this.getAlertScope();
			// Both the domain service and a scope are required; otherwise the result stays null.
			if ( domainService != null && (alertScope != null)) {
				IFxDomainScope domainScope = domainService.getDomainforScope(this.getAlertScope());
				if ( domainScope != null ) {
					IFxDisplayBuilder displayBuilder = domainScope.getDisplayBuilder();
					if ( displayBuilder != null )
						_domainName = displayBuilder.getLocalizedText();
				}
			}
    	}
        return this._domainName;
    }


    public long getEventCode() {
        return this._eventCode;
    }


    public String getFacilityName() {
        return this._facilityName;
    }


    public String getFullDescription() {
        return this._fullDescription;
    }


    /**
     * Derives the name from the scope attached to the alert and caches it.
     *
     * @return the name of the thing that caused this alert, or null if it cannot be derived.
     */
    public String getOriginatingSystemName() {
    	// The cache rule is the same as getDomainName: null is retried, and a non-null name is
    	// kept even if the scope changes.
    	if ( _originatingSystemName == null ) {
    		IFxScope alertScope = this.getAlertScope();
    		if ( alertScope != null ){
	            IFxDisplayBuilder displayBuilder = alertScope.getDisplayBuilder();
	            if ( displayBuilder != null )
	            	_originatingSystemName = displayBuilder.getLocalizedText();
    		}
    	}
        return this._originatingSystemName;
    }


    /**
     * Does nothing.
     * @deprecated Set the value via scope
     */
    @Deprecated
    public void setDomainName(String domainName) {

    }


    public void setEventCode(long eventCode) {
        this._eventCode = eventCode;
    }


    /**
     * Does nothing.
     * @deprecated Set the value via the scope attribute of the alert
     * @param originatingSystemName The name of the system that caused this error.
     */
    @Deprecated
    public void setOriginatingSystemName(String originatingSystemName) {

    }


    public void setFacilityName(String facilityName) {
        this._facilityName = facilityName;
    }


    public void setRecommendedAction(String recommendedAction) {
        this._recommendedAction = recommendedAction;
    }


    public void setAllowedActions(ArrayList<String> allowedActions) {
        // The list is stored by reference. Later changes the caller makes to it show up in the
        // next getAllowedActions copy.
        this._allowedActions = allowedActions;
    }


    /**
     * Sets the object that generated the alert.
     * @param source the object that generated the alert.
     */
    public void setSource(Object source) {
        this._source = source;
    }


    /**
     * Sets the alertobject. A null value is rejected and logged.
     *  @param alertObj the object that a particular alert corresponds to
     */
    public void setAlertObj(Object alertObj) {
        // A null object is logged and ignored, so the previous object is kept.
        if (alertObj != null) {
            _alertObj = alertObj;
        } else {
            FxCoreLogManager.getCoreLogger(this).error("AlertObject cannot be null", "FxAlert", "setAlertObj");
        }
    }


    /**
     * set the description for the alert. Typically this is the short alert description.
     *
     * @param description the alert description.
     */
    public void setDescription(String description) {
        _description = description;
    }


    public void setFullDescription(String fullDescription) {
        this._fullDescription = fullDescription;
    }


    /**
     * set the date/time of the alert.
     *
     * @param dateTime the alert date/time.
     */
    public void setDateTime(long dateTime) {
        _datetime = dateTime;
    }




    // getters

    /**
     * Get the severity level of the alert.
     *
     * @return severity level.
     */
    public IFxAlert.FxSeverityLevel getSeverity() {
        return _severity;
    }


    /**
     * Get the object that generated the alert.
     *
     * @return the object that generated the alert.
     */
    public Object getSource() {
        return _source;
    }


    /**
     * Get the object corresponding to this alert.
     *
     * @return the object corresponding to this alert.
     */
    public Object getAlertObj() {
        return _alertObj;
    }


    /**
     * Get the date/time the alert was created.
     *
     * @return the date/time the alert was created.
     */
    public long getDateTime() {
        return _datetime;
    }


    /**
     * Get the key of the alert.
     *
     * @return the key of the alert.
     */
    public abstract String getKey();


    /**
     * Get the description of the alert.
     *
     * @return the description of the alert.
     */
    public String getDescription() {
        return _description;
    }


    /**
     * @return a new default display builder
     */
    public IFxDisplayBuilder getDisplayBuilder() {
        // A new builder is returned on every call.
        return new FxDefaultDisplayBuilder();
    }


    /**
     * Derived classes must override this method.
     * Only compares two different Alert objects
     *
     * @param otherAlert the other alert being compared
     * @return true if the otherAlert are regarded as being the same, false otherwise.
     */
    public abstract boolean equals(IFxAlert otherAlert);


    /**
     * @return always false
     */
    public boolean doAction(String action) {
        // The base implementation performs no action and always reports failure. Subclasses
        // override it to act.
        boolean result = false;

        return result;
    }


    public String getRecommendedAction() {
        return this._recommendedAction;
    }


    /**
     * Get the scope for this alert.
     * @return the scope to which this alert corresponds. null is returned if no scope set
     */
    public IFxScope getAlertScope() {
        return _scope;
    }


    /**
     * Set the scope for this alert.
     *
     * @param deviceScope the scope to which this alert corresponds.
     */
    public void setAlertScope(IFxScope deviceScope) {
        _scope = deviceScope;
    }

}
