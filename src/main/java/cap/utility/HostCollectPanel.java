package cap.utility;

import cap.profiles.CapProfileListManager;
import cap.wizard.CapWizard;
import cap.wizard.CapWizardData;
import cap.wizard.CapWizardPanel;
import cap.wizard.CapWizardProfileData;

import com.emc.clariion.arrayComms.HostInfoFromArray;
import com.emc.clariion.arrayComms.SpArrayInfo;
import com.emc.clariion.config.CapProfile;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * This class is used to update a profile and collect Hosts
 */
public class HostCollectPanel extends CapWizardPanel
	{
	/** The ip list manager UI component */
	private CapProfileListManager ipListManager;

	/** The collect host data check box */
	private JCheckBox collectHostDataCB;	

	//***********************************************************************************
	// Constructor

	public HostCollectPanel(CapWizard manager, String name)
		{
		super(manager, name);

		// Arrays to query	
		makePanel();
		}

	//**********************************************************************************
	// Overridden from CapWizardPanel	

	/** Copies the UI data into the profile and marks the hosts of the arrays. */
	public void getDataFromUi()
		{
		// Getting the information into the ProfileData object.
		CapWizardProfileData data = (CapWizardProfileData) getWizardData();			

		// Set the initial profile info.
		CapProfile profile = data.getProfile();
		if(profile != null)
			{
			// Get the state of the checkbox
			profile.setCollectHosts(collectHostDataCB.isSelected());				  
			}

		// Store the included and excluded host addresses
		Vector v = ipListManager.getIncludedVector();
		// Both lists are stored in the profile even when the checkbox is clear.
		if(profile != null)
			{
			profile.setHostIpAddresses(v);
			profile.setExcludedHostIpAddresses(ipListManager.getExcludedVector());
			}

       // Get our inc and exc hosts...
	   HashSet includedHosts = new HashSet();
       int size = v.size();
       for (int i = 0; i < size; i++) 
            {
            String ip = (String)v.get(i);
            includedHosts.add(ip);
            }
                      
	   HashSet excludedHosts = new HashSet();
	   v = ipListManager.getExcludedVector();
	   int size1 = v.size();
	   for(int i = 0; i < size1; i++) 
            {
            String ip = (String) v.get(i);
            excludedHosts.add(ip);
            }
            
		// Mark each host of the arrays as included, excluded or ignored
		Vector vectorOfArrays = data.getSpArrays();
		int size2 = vectorOfArrays.size();
		for(int i = 0; i < size2; i++)
			{
			SpArrayInfo info = (SpArrayInfo) vectorOfArrays.get(i);
			if(info != null)
				{
				Vector hostList = info.getHostList();
				if(hostList != null)
					{
					int hsize = hostList.size();
					for (int j = 0; j < hsize; j++)
						{
						HostInfoFromArray aHost = (HostInfoFromArray) hostList.get(j);
						if(aHost != null)
							{
							// Set the host as ignored by default to make sure it is not reported
							aHost.setIgnored();
							String hostIp = aHost.getServerIpAddress();
							if(hostIp != null && hostIp.length() > 0)
								{
								// if its in the list then set it as included... ie get it
								if(includedHosts.contains(hostIp))
									aHost.setIncluded();
								// if its in the exclude list then exclude it... ie unget it
								else if(excludedHosts.contains(hostIp))
									aHost.setExcluded();
								}
							}
						}
					}
				}
			}
		}


	/**
	 * This method takes the data from the object passed to the panel
	 * and then displays it on the ui.  The data should first be checked
	 * for type, though in this usage, it should always be a Profile Data type.
	 *
	 * @param reset Set this flag if the program is resetting the data.
	 * @param wizardData The data from the previous screen object used to fill in the UI data fileds.
	 */
	public void putDataOnUi(CapWizardData wizardData, boolean reset)
		{
		// Get the Arrays where we should bring in host data
		CapWizardProfileData data = (CapWizardProfileData) wizardData;
		Vector vectorOfArrays = data.getSpArrays();
		
		//Get all the SPA and B of the whole box so we don't look at them a hosts..
		HashSet setOfArrayIps = new HashSet();
		int size = vectorOfArrays.size();
		for(int i = 0; i < size; i++)
			{
			SpArrayInfo info = (SpArrayInfo) vectorOfArrays.get(i);
			if(info.isDisplayed())
				{
				setOfArrayIps.add(info.getSpAip());
				setOfArrayIps.add(info.getSpBip());
				}
			}
			
		// add all hosts from the included arrays to a map
		HashMap mapOfHosts = new HashMap();
		int asize = vectorOfArrays.size();
		for(int i = 0; i < asize; i++)
			{
			SpArrayInfo info = (SpArrayInfo) vectorOfArrays.get(i);
			if(info.isDisplayed())
				{
				Vector hostList = info.getHostList();
				if(hostList != null)
					{
					int hsize = hostList.size();
					for (int j = 0; j < hsize; j++)
						{
						HostInfoFromArray aHost = (HostInfoFromArray) hostList.get(j);
						if(aHost != null)
							{
							String hostIp = aHost.getServerIpAddress();
							if(hostIp != null && hostIp.length() > 0)
								{
								if(setOfArrayIps.contains(hostIp))
									continue;					// we don't add SP
								// Only the first host object for an address is kept, so a host
								// seen in several arrays takes its excluded state from the first
								// one.
								if(!mapOfHosts.containsKey(hostIp))
									mapOfHosts.put(hostIp, aHost);
								}
							}
						}
					}
				}
			}

		// Order in both lists follows HashMap iteration and is not fixed.
		Vector vectorOfIncludedHosts = new Vector();
		Vector vectorOfExcludedHosts = new Vector();
		
		Collection hosts = mapOfHosts.values(); 
		Iterator i = hosts.iterator();
		while(i.hasNext()) 
			{
			HostInfoFromArray aHost = (HostInfoFromArray) i.next();
			// Every host that is not excluded, ignored ones included, lands in the included list.
			if (aHost.isExcluded())
				vectorOfExcludedHosts.add(aHost.getServerIpAddress());
			else
				vectorOfIncludedHosts.add(aHost.getServerIpAddress());
			}

        ipListManager.setIncludedVector(vectorOfIncludedHosts);
    	ipListManager.setExcludedVector(vectorOfExcludedHosts);

		boolean hostsSelected = true;
		// On reset the checkbox is ticked no matter what the profile says. Otherwise the profile
		// decides, with true when there is no profile.
		if (!reset)
			{		
			// Read the collect state from the profile
			CapProfile profile = data.getProfile();
			if(profile != null)
				{
				hostsSelected = profile.isCollectHosts();
				}
			}

		// The list manager is enabled only when the checkbox is ticked.
		ipListManager.setEnabled( hostsSelected);
		collectHostDataCB.setSelected(hostsSelected);
		}
	
	
	/**
	 * This method checks the UI input and optionally shows a message listing the errors.
	 * @param displayWarning On parameter to indicate whether the warning string should be presented
	 */
	public boolean verifyInput(boolean displayWarning)
		{
		boolean result = true;

		// The result is false only when the input is invalid and displayWarning is set. With
		// displayWarning false this always returns true.
		if(!getValid() && displayWarning)
			{
			String msg = "\n\t- No 'Hosts to Query' or 'Excluded Hosts' defined";
			msg += "\n\n\t- If you do not wish to specify any hosts,\n\t  please uncheck the 'Collect Host Information' checkbox on the initial panel.";
			JOptionPane.showMessageDialog(this, "Please fix the following errors:" + msg,
						"The following errors were found...", JOptionPane.ERROR_MESSAGE);
			result = false;				
			}	
		return result;
		}
	
	/** This creates the panel  */
	public void makePanel()
		{
		setBorder(BorderFactory.createTitledBorder("Host Capture"));

		// Option to choose host collection
		collectHostDataCB = new JCheckBox("Collect Host Data");
		collectHostDataCB.addActionListener(new ActionListener()
			{
			// Listen for get
			public void actionPerformed(ActionEvent e)
				{ collectHostDataCBClick(); }
			});		
		add(collectHostDataCB, BorderLayout.NORTH);
						
		// Add in the UI format to select hosts...
		ipListManager = new CapProfileListManager();
		add(ipListManager, BorderLayout.CENTER);		
		add(Box.createVerticalStrut(15), BorderLayout.SOUTH);		
		}

	/**
	 * User clicked on the collect host information checkboxes
	 */
	private void collectHostDataCBClick()
		{
		boolean state = collectHostDataCB.isSelected();
    	// Unticking only disables the list manager; its entries are kept.
    	ipListManager.setEnabled(state);
 		}

	private boolean getValid()
		{
		if(collectHostDataCB.isSelected())
			{		
			Vector inc = ipListManager.getIncludedVector();
			Vector exc = ipListManager.getExcludedVector();				
			// Input is invalid only when the box is ticked and both lists are empty.
			if (inc.size() == 0 && exc.size() ==0 && collectHostDataCB.isSelected())
				return false;
			}
		return true;
		}
	}
