/*
 * Holds a single process-wide Framework whose synchronized map stores the event, extension, window
 * and object-broker services, created when the class loads, plus a report manager created on first
 * request. Static fields record whether a GUI is in use and which feature bits are on. The set
 * methods OR bits into the current features, except setFeatureLevel, which replaces them.
 */
package com.emc.clariion.framework;

import com.emc.clariion.framework.Extension.Management;
import com.emc.clariion.framework.ObjectBroker.ObjectBrokerManagement;
import com.emc.clariion.framework.ReportManager.ReportManagement;
import com.emc.clariion.framework.WindowManager.WindowManagement;
import com.emc.clariion.framework.events.EventProcessing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Framework
{
	
	private final static String EVENTPROCESSING = "EventProcessing";
	private final static String EXTENSION       = "Extension";
	private final static String WINDOWMANAGER   = "WindowManager";
	private final static String MANAGER         = "Manager";
	private final static String OBJECTBROKER    = "ObjectBroker";
	private Map storage = null;
	
	public EventProcessing getEventProcessing()
	{
		return (EventProcessing)storage.get(EVENTPROCESSING);
	}
	
	public Management getExtensions()
	{
		return (Management)storage.get(EXTENSION);
	}
	
	public WindowManagement getWindowManager()
	{
		return (WindowManagement)storage.get(WINDOWMANAGER);
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one ReportManagement; the map is
	 * synchronized per call, but the get-then-put sequence would not be atomic without this.
	 */
	public synchronized ReportManagement getReportManager()
	{
		ReportManagement mgr = (ReportManagement)storage.get(MANAGER);
		if (mgr == null)
		{
			storage.put(MANAGER, new ReportManagement());
			mgr = (ReportManagement)storage.get(MANAGER);
		}
		return mgr;
	}
	
	public ObjectBrokerManagement getObjectBroker ()
	{
		return (ObjectBrokerManagement)storage.get(OBJECTBROKER);
	}
	
	private Framework()
	{
		Map map = new HashMap();
		map.put(EVENTPROCESSING, new EventProcessing());
		map.put(EXTENSION, new Management());
		map.put(WINDOWMANAGER, new WindowManagement());
		map.put(OBJECTBROKER, new ObjectBrokerManagement());
		storage = Collections.synchronizedMap(map);
	}
	
	private static Framework framework = new Framework();
	public static Framework getInstance()
	{
		return framework;
	}

	static final public int FEATURE_DIAGCODES                  = 0x00000010;
	static final public int FEATURE_LOW_IMPACT                 = 0x00000040;
	static final public int FEATURE_WARN_TRENDS                = 0x00000100;
	static final public int FEATURE_WARN_FLAREFIX              = 0x00000200;
	static final public int FEATURE_EXPERIMENTAL               = 0x00000400;
	static final public int FEATURE_WARN_OBSOLETE              = 0x00000800;  //  End-of-Life stuff
	static final public int FEATURE_NO_DOC_YET                 = 0x00004000;
	static final public int FEATURE_MARGINAL                   = 0x00002000;
	
	/**
	 * Union of the eight FEATURE_ flags above: 0x50 | 0xF00 | 0x6000 = 0x6f50.
	 */
	static final int FEATURE_VALID_MASK  = 0x6f50;
	
	static boolean gui   = false;
	static int features = 0;
	
	public static boolean usesGui() {
		return gui;
	}

	public static int getFeatureLevel() {
		return features;
	}
	
	/**
	 * True if any bit of the argument is set, so a combined mask passes when just one of its flags
	 * is on.
	 */
	public static boolean hasFeature(int feature) {
		return (features & feature) != 0;
	}
	
	public static void setGui(boolean enabled) {
		gui = enabled;
	}
	
	/**
	 * Clearing experimental (0x400) and marginal (0x2000) from the mask gives 0x6f50 & ~0x2400 =
	 * 0x4b50, which is ORed into the existing bits.
	 */
	public static void setEngineering() {
		// Turn on features, except experimental and marginal
		features |= (int) (FEATURE_VALID_MASK & ~FEATURE_EXPERIMENTAL & ~FEATURE_MARGINAL);
	}
	
	public static void setExperimental() {
		setEngineering();
		features |= FEATURE_EXPERIMENTAL;
	}
	
	// Turn on features certified for customer use
	public static void setCertifiedTS() {
		features |= (FEATURE_WARN_OBSOLETE | FEATURE_DIAGCODES);
	}
	
	/**
	 * Accepts the level only when it has no bits outside the mask: 0x50 replaces features, while
	 * 0x1 is ignored and features stay unchanged.
	 */
	public static void setFeatureLevel(int level) {
		if ((level & FEATURE_VALID_MASK) == level)
			features = level;
	}
}
