package com.emc.services.alertservice;

import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.services.scopeservice.IFxScope;

import java.util.List;

import javax.swing.Icon;

public interface IFxAlert
{

    /** severity level enum for alerts */
    public static class FxSeverityLevel extends FxResourceDisplayBuilder
    {
        private static final String BUNDLE = "com.emc.services.alertservice.resources.alerts";
        /**
         * A lower level means more severe: CRITICAL is 0 and UNKNOWN is 400. The gaps of 100 leave
         * room for further levels through the public constructors.
         */
        public static final FxSeverityLevel CRITICAL = new FxSeverityLevel("CRITICAL", BUNDLE, -1, 0);
        public static final FxSeverityLevel MAJOR = new FxSeverityLevel("MAJOR", BUNDLE, -1, 100);
        public static final FxSeverityLevel WARNING = new FxSeverityLevel("WARNING", BUNDLE, -1, 200);
        public static final FxSeverityLevel INFORMATION = new FxSeverityLevel("INFORMATION", BUNDLE, -1, 300);
        public static final FxSeverityLevel UNKNOWN = new FxSeverityLevel("UNKNOWN", BUNDLE, -1, 400);
        /**
         * The order runs from most to least severe, matching ascending level.
         */
        public static final FxSeverityLevel[] SEVERITY_ARRAY = {CRITICAL, MAJOR, WARNING, INFORMATION, UNKNOWN};
        /**
         * This is set only by the five-argument constructor; otherwise it is null.
         */
        private Object _alertObject;

        int  _nLevel = 0;

        public FxSeverityLevel(Object name, String localizationBundle, long cacheKey, int nLevel)
        {
            super(name, localizationBundle, cacheKey);
            _nLevel = nLevel;
        }

        
        public FxSeverityLevel(String name, Icon icon, Object helpKey,	String localizationBundle, String tooltipResourceKey, int nLevel){
        	super(name, icon, helpKey, localizationBundle, tooltipResourceKey);
            _nLevel = nLevel;
        }

        
        /**
         *To be used for associating an object to the severity level
         *instance. It could be the object that corresponds to an alert(eg- Rack).
         */
        public FxSeverityLevel(Object name, String localizationBundle, long cacheKey, int nLevel, Object alertObject)
        {
            super(name, localizationBundle, cacheKey   );
            _nLevel = nLevel;
            _alertObject = alertObject;
        }

        public int getLevel()
        {
            return _nLevel;
        }

        /**
         * Compares another severity level to this object by level.
         * @return  a negative integer, zero, or a positive integer as this object
         *		is less than, equal to, or greater than the specified object; zero if the
         *		object is not a severity level.
         */
        public int compareTo(IFxDisplayable o) {
            int x = 0;
            // A null argument, or one that is not a severity, compares as equal (0).
            if ((o != null) && (o instanceof FxSeverityLevel)) {
                FxSeverityLevel other = (FxSeverityLevel) o;
                // For example, CRITICAL (0) against WARNING (200) gives a negative result, so
                // CRITICAL sorts first.
                x =  ( Integer.valueOf(this.getLevel())).compareTo(Integer.valueOf(other.getLevel()) );
            }
            return x;

        }

        /** Gets the Alert object which this FxSeverityLevel instance has a reference to
         * @return the Alert Object related to the severity level OR null
         */
        public Object getAssociatedAlertObject() {
            return _alertObject;
        }
    }


    /**
     * @return the severity of the alert.
     */
    public FxSeverityLevel getSeverity();


    public Object getAlertObj();


    /**
     * @return the date/time the alert was created.
     */
    public long getDateTime();


    /**
     * @return the description of the alert.
     */
    public abstract String getDescription();

    /**
     * Compares the generating cached object and severity to see if those are the same.
     * Derived class should not have to override.
     *
     * @param otherAlert the other alert being compared
     * @return true if the generating cache object and severity level are the same.
     */
    public boolean equals(IFxAlert otherAlert);


    public long getEventCode();


    /**
     * @return the name of domain this alert is related to.
     */
    public String getDomainName();


    /**
     * @return the name of the thing that caused this alert.
     */
    public String getOriginatingSystemName();


    public String getFacilityName();


    public String getFullDescription();


    public List<String> getAllowedActions();


    public String getRecommendedAction();


    /**
     * Do an action on the alert.
     *
     * @param action the name of the action to be performed on the alert.
     * @return true if the method succeeded, false otherwise.
     */
    public boolean doAction(String action);


    /**
     * @return the scope to which this alert corresponds
     */
    public IFxScope getAlertScope();

    //
    // Well known alert action constants
    //

    /** Alert action id for delete */
    public static final String FxAlertDeleteAction = "FX_ALERT_DELETE";

    /** Alert action id for acceptance of an alert */
    public static final String FxAlertAccectAction = "FX_ALERT_ACCEPT";

}
