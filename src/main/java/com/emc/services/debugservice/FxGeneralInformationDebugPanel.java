package com.emc.services.debugservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextPane;
import com.emc.utilities.i18n.FxCoreDecimalFormat;

import java.awt.BorderLayout;
import java.lang.management.ManagementFactory;
import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * This class is responsible for displaying general debug information to
 * the user.
 */
final public class FxGeneralInformationDebugPanel extends FxPanel implements IFxDebugPanel
{	
	/**
	 *Basic ctor
	 */
	public FxGeneralInformationDebugPanel()
	{
		super();						
		
		// Set the layout
		setLayout(new BorderLayout());
		
		// Log debug information
		final IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this);
		// The guard avoids building the whole report when debug logging is off, since getText
		// queries many runtime values.
		if (logger.isLoggable(FxCoreLevel.DEBUG))
		{
			logger.debug(getText());
		}
	}
	
	/**
	 * Internal initialization method that extending classes can override.
	 */
	@Override
	public void initialize()
	{
		super.initialize();
		
		// Create a text pane to hold the bulk of the data
		final FxTextPane text = new FxTextPane();			
		// The text is a snapshot taken at initialize. Memory and other figures are not refreshed
		// until the panel is initialized again.
		text.setText(getText());
		
		// Create a container to hold the text pane
		FxPanel cont = new FxPanel(new BorderLayout());		
		cont.add(new FxScrollPane(text), BorderLayout.CENTER);
		
		add(cont, BorderLayout.CENTER);
	}	
	
	/** 
      * Un-initializes this panel.
	*/	
    @Override
    public void unInitialize()
    {
    	super.unInitialize();
    	// Removing the container added in initialize keeps a later initialize from stacking a
    	// second copy.
    	removeAll();
    }

    /**
     * Get the user-friendly alias name of this object.
     * 
     * @return Name of the object.
     */
    @Override
    public String getName()
    {
    	return "General";
    }
    
    /**
     * Build the general runtime information shown in this panel.
     * 
     * @return The information text.
     */
    private String getText()
    {
    	// Every entry ends with two NEW_LINEs, leaving a blank line between entries.
    	final StringBuffer sf = new StringBuffer();
    	final IFxServiceManager mgr = FxServiceFactory.getInstance();
    	
    	sf.append("ClassPath:  " + System.getProperty("java.class.path") + NEW_LINE + NEW_LINE);
    	sf.append("user.dir:  " + System.getProperty("user.dir") + NEW_LINE + NEW_LINE);
    	sf.append("user.home:  " + System.getProperty("user.home") + NEW_LINE + NEW_LINE);
    	// The application root must be set on the factory's manager, or this line fails.
    	sf.append("Applicaton Home:  " + mgr.getApplicationRoot().getCodeBase() + NEW_LINE + NEW_LINE);
    	sf.append("OS Name::  " + System.getProperty("os.name") + NEW_LINE + NEW_LINE);
    	sf.append("BootClassPath:  " + (ManagementFactory.getRuntimeMXBean().isBootClassPathSupported()
    			? ManagementFactory.getRuntimeMXBean().getBootClassPath() : "not supported") + NEW_LINE + NEW_LINE);
    	sf.append("MX ClassPath::  " + ManagementFactory.getRuntimeMXBean().getClassPath() + NEW_LINE + NEW_LINE);
    	sf.append("Input Args: " + Arrays.toString(ManagementFactory.getRuntimeMXBean().getInputArguments().toArray()) + NEW_LINE + NEW_LINE);
    	
    	final SimpleDateFormat format = new SimpleDateFormat();
    	// Uses the default locale and time zone: weekday, day, month name, four-digit year and
    	// 24-hour time.
    	format.applyPattern("EEE, d MMM yyyy HH:mm:ss");
    	
    	// getStartTime is epoch milliseconds; it is boxed to a Long, which
    	// DateFormat.format(Object) accepts as a Number.
    	sf.append("Start Time:  " + format.format(ManagementFactory.getRuntimeMXBean().getStartTime()) + NEW_LINE + NEW_LINE);
    	sf.append("VM Name:  " + ManagementFactory.getRuntimeMXBean().getVmName() + NEW_LINE + NEW_LINE);
    	sf.append("VM Rev:  " + ManagementFactory.getRuntimeMXBean().getVmVersion() + NEW_LINE + NEW_LINE);
    	sf.append("System Props:   " + ManagementFactory.getRuntimeMXBean().getSystemProperties() + NEW_LINE + NEW_LINE);
    	    	
    	// Get the runtime in order to obtain some more statistics
    	final Runtime runtime = Runtime.getRuntime();
    	// Byte counts are converted to MB. Free memory is the unused part of the current heap, and
    	// total memory can grow up to the max.
    	sf.append("Total Memory (Heap):   " + FxCoreDecimalFormat.convertCapacityToMB(
    																runtime.totalMemory(),
    			                                                    FxCoreDecimalFormat.UNIT.UNIT_BYTE) 
    			                                                    + " MB" + NEW_LINE + NEW_LINE);
    	sf.append("Free Memory (Before next Heap expand):   " + FxCoreDecimalFormat.convertCapacityToMB(
    																runtime.freeMemory(),
    																FxCoreDecimalFormat.UNIT.UNIT_BYTE) 
    																+ " MB" + NEW_LINE + NEW_LINE);
    	sf.append("Max Memory:   " + FxCoreDecimalFormat.convertCapacityToMB(
    																runtime.maxMemory(),
    																FxCoreDecimalFormat.UNIT.UNIT_BYTE) 
    																+ " MB" + NEW_LINE + NEW_LINE);		
    	

	    return sf.toString();
    }
}
