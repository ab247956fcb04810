/*
 * Debug panel that lists each registered service's name, vendor, version and started flag,
 * followed by the service groups. initialize builds the text area and buttons through create, and
 * unInitialize removes them again. Refresh rebuilds the report from the version service, and
 * Reload Services restarts the whole framework.
 */
package com.emc.services.debugservice;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.services.versionservice.FxServiceVersion;
import com.emc.services.versionservice.IFxVersionService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class FxVersionDebugPanel extends FxPanel implements IFxDebugPanel
{
	public FxVersionDebugPanel()
	{
		// BorderLayout lets the main panel added by create fill this panel.
		setLayout(new BorderLayout());
	}

	@Override
	public String getName()
	{
		return "Services";
	}
	
	@Override
	public void initialize() 
	{
		super.initialize();
		create();
		
	}

	@Override
	public void unInitialize() 
	{
		super.unInitialize();	
		
		// Clearing what create added keeps a later initialize from stacking a second copy of the
		// UI.
		removeAll();
	
	}

	private void create()
	{
		final FxTextArea textArea = new FxTextArea();
		
		FxButton refreshButton = null;
		FxButton reloadservices = null;
		
		
		FxPanel mainPanel = new FxPanel(new BorderLayout());
		FxPanel buttonPanel = new FxPanel(new FlowLayout());
		FxPanel textAreaPanel = new FxPanel(new BorderLayout());
		
		mainPanel.add(buttonPanel, BorderLayout.NORTH);
		mainPanel.add(textAreaPanel, BorderLayout.CENTER);
		
		reloadservices = new FxButton("Reload Services");
		reloadservices.setPreferredSize(new Dimension(100, 21));
		
		refreshButton = new FxButton("Refresh");
		FxScrollPane sp = new FxScrollPane(textArea);
		
		textAreaPanel.add(sp, BorderLayout.CENTER);
		
		// The text is filled once when the UI is built, and after that only Refresh updates it.
		textArea.setText(getText());
		
		refreshButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				textArea.setText(getText());
			}
		});
		
		reloadservices.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Restarts the entire framework through the application root, not just this panel.
				FxServiceFactory.getInstance().getApplicationRoot().restartFramework();
				
			}
		});
		
		buttonPanel.add(refreshButton, BorderLayout.CENTER);
		buttonPanel.add(reloadservices, BorderLayout.CENTER);
		
		
		add(mainPanel, BorderLayout.CENTER);
	}

	/**
	 * Builds the report by string concatenation: the services with their start state first, then
	 * the groups, which have no start state.
	 */
	private String getText()
	{
		String text = "Services";
		IFxServiceManager sm = FxServiceFactory.getInstance();
		IFxVersionService vs = (IFxVersionService)sm.getService("VersionService");
		FxServiceVersion[] sev = vs.getServiceVersions();
		
		for(int i = 0; i < sev.length; i++)
		{
			FxServiceVersion srvVersion = sev[i];
			
			// Null entries in the service list are skipped.
			if(srvVersion != null)
			{
				// The start state is looked up by the version entry's name.
				Boolean started = sm.isServiceStarted(srvVersion.getName());
				text += "Title: " + srvVersion.getName() + NEW_LINE;
				text += "Vendor: " + srvVersion.getVendor() + NEW_LINE;
				text += "Version: " + srvVersion.getDisplayVersion() + NEW_LINE;
				text += "Started: " + started.toString() + NEW_LINE + NEW_LINE; 
			}
		}
		
		text += NEW_LINE + NEW_LINE;
		text += "Groups";
		
		// The same array variable is reused for the group versions.
		sev = vs.getGroupVersions();
		
		for(int i = 0; i < sev.length; i++)
		{
			FxServiceVersion srvVersion = sev[i];
			
			text += "Title: " + srvVersion.getName() + NEW_LINE;
			text += "Vendor: " + srvVersion.getVendor() + NEW_LINE;
			text += "Version: " + srvVersion.getDisplayVersion() + NEW_LINE + NEW_LINE; 
		}	
		
		return text;
	}
}
