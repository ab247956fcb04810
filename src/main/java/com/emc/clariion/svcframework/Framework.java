/*
 * Holds one shared Framework instance, built when the class loads, that keeps the
 * event-processing, extension, window and object-broker managers in a synchronized map keyed by
 * fixed strings, and creates the report manager on first request. It also keeps two static,
 * process-wide settings: whether a GUI is in use, and a bit set of allowed features. The feature
 * setters either OR fixed groups of bits into that set or, through setFeatureLevel, replace it
 * whole. hasFeature tests for any overlap with that set.
 */
package com.emc.clariion.svcframework;

import com.emc.clariion.svcframework.Extension.Management;
import com.emc.clariion.svcframework.ObjectBroker.ObjectBrokerManagement;
import com.emc.clariion.svcframework.ReportManager.ReportManagement;
import com.emc.clariion.svcframework.WindowManager.WindowManagement;
import com.emc.clariion.svcframework.events.EventProcessing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Framework.
 *
 * <p>This singleton is used to provide a central store for framework
 * managers and instances.</p>
 */
public class Framework
{

    /**
     * Keys of the storage map. The constructor fills every key except MANAGER, which
     * getReportManager fills on first use.
     */
    private static final String EVENTPROCESSING = "EventProcessing";
    private static final String EXTENSION = "Extension";
    private static final String WINDOWMANAGER = "WindowManager";
    private static final String MANAGER = "Manager";
    private static final String OBJECTBROKER = "ObjectBroker";

    private Map storage = null;
    /**
     * Built during class initialization, so getInstance always returns an object whose four eager
     * managers already exist.
     */
    private static Framework framework = new Framework();

	public static final int FEATURE_DIAGCODES       = (1<<4);
	public static final int FEATURE_LOW_IMPACT      = (1<<6);
	public static final int FEATURE_WARN_TRENDS     = (1<<8);
	public static final int FEATURE_WARN_FLAREFIX   = (1<<9);
	public static final int FEATURE_EXPERIMENTAL    = (1<<10);
	public static final int FEATURE_WARN_OBSOLETE   = (1<<11);
	public static final int FEATURE_NO_DOC_YET      = (1<<14);
	public static final int FEATURE_MARGINAL        = (1<<13);


	/**
	 * Union of the eight flags, which is 28496. setFeatureLevel refuses any value with a bit
	 * outside it.
	 */
	static final int FEATURE_VALID_MASK  =
			FEATURE_DIAGCODES       |
			FEATURE_LOW_IMPACT      |
			FEATURE_WARN_TRENDS     |
			FEATURE_EXPERIMENTAL    |
			FEATURE_WARN_OBSOLETE   |
			FEATURE_WARN_FLAREFIX   |
			FEATURE_NO_DOC_YET      |
			FEATURE_MARGINAL
			;

    /**
     * Static and unsynchronized, so these settings are shared by the whole process.
     */
    static boolean gui = false;  // default
    static int features = 0;

    public EventProcessing getEventProcessing()
    {
        return (EventProcessing) storage.get( EVENTPROCESSING );
    }

    public Management getExtensions()
    {
        return (Management) storage.get( EXTENSION );
    }

    public WindowManagement getWindowManager()
    {
        return (WindowManagement) storage.get( WINDOWMANAGER );
    }

    /**
     * Synchronized so that two first callers cannot both see null and each create a manager.
     */
    public synchronized ReportManagement getReportManager()
    {
        ReportManagement mgr = (ReportManagement) storage.get( MANAGER );
        if ( mgr == null )
        {
            storage.put( MANAGER, new ReportManagement()  );
            mgr = (ReportManagement) storage.get( MANAGER );
        }
        return mgr ;
    }

    public ObjectBrokerManagement getObjectBroker()
    {
    	return (ObjectBrokerManagement) storage.get( OBJECTBROKER );
    }

    private Framework()
    {
        HashMap map = new HashMap();

        map.put( EVENTPROCESSING, new EventProcessing() );
        // Creating Management initializes its static Debuggable, which registers with
        // DebuggableManager and so loads debuggable.xml.
        map.put( EXTENSION, new Management() );
        map.put( WINDOWMANAGER, new WindowManagement() );
        map.put( OBJECTBROKER, new ObjectBrokerManagement() );

        // The wrapper makes single get and put calls thread-safe. The check-then-put in
        // getReportManager relies on the method lock instead.
        storage = Collections.synchronizedMap( map );
    }

    public static Framework getInstance()
    {
        return framework;
    }


	public static boolean usesGui() {
		return gui;
	}

	//
	// this returns the *allowed* features, not necessarily those used
	public static int getFeatureLevel() {
		return features;
	}

	/**
	 * True if any one bit matches. With features = 16, hasFeature(16 | 1024) returns true.
	 */
	public static boolean hasFeature(int allowed_features) {
		return (features & allowed_features) != 0;
	}

	public static void setGui (boolean b) {
		gui = b;
	}


	/**
	 * Only adds bits, never clears them, so it combines with earlier calls. On an empty set it
	 * gives 19280.
	 */
	public static  void setEngineering() {
		features |= FEATURE_DIAGCODES
			| FEATURE_LOW_IMPACT
			| FEATURE_WARN_TRENDS
			| FEATURE_WARN_FLAREFIX
			| FEATURE_WARN_OBSOLETE
			| FEATURE_NO_DOC_YET;
	}

	public static  void setExperimental() {
		// Adds bit 10 to the engineering set, so from zero the result is 20304.
		setEngineering();
		features |= FEATURE_EXPERIMENTAL;
	}

	public static void setCertifiedTS() {
		// Adds bits 11 and 4, which is 2064 when starting from zero.
		features |= FEATURE_WARN_OBSOLETE;
		features |= FEATURE_DIAGCODES;
	}

	/**
	 * Sets the feature flags, but only if every bit given is a valid feature.
	 *
	 * @param f
	 * the feature flags to set
	 */
	public static void setFeatureLevel(int f) {
		// Accepts f only when masking leaves it unchanged. For example 80 (bits 4 and 6) is
		// accepted, 1 is ignored, and 0 clears every feature.
		if ((f & FEATURE_VALID_MASK) == f) {
			features = f;
		}
	}

}
