/*
 * Wizard step that lists event-monitor agent hosts and lets the user choose one as the central
 * monitoring host. jbInit registers the step for queue progress callbacks, builds the host list
 * around a JNfxEMSAListModel and lays out the description texts. updateDisplay appends newly found
 * hosts to that model. updateDataModel stores the selected host, template version and monitored
 * hosts in EmWizardData and sets _validData, which getNext passes to the wizard state machine. The
 * queue callbacks show loading progress with a wait cursor.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.IQueueProcessorListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.gui.common.utilities.JNfxList.JNfxList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.JNfxEMSAListModel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;

public class CentraMonitoringStep extends JNfxWizardStep  implements IQueueProcessorListener
{

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	Border border1;
	JLabel jLabel1 = new JLabel();
	JLabel queUpdates = new JLabel();
	
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	Border border2;

	String[] _centraHosts;
	EmUtil _util = new EmUtil();
    
    JList  jListCentraHost = null;
    /**
     * Shared by the list and updateDisplay; this class only adds entries to it.
     */
    JNfxEMSAListModel _emListModel;
    JTextArea  jTextDescription2 = new JTextArea();
	BorderLayout borderLayout3 = new BorderLayout();
	Border border3;
	JNfxResourceManager rscMgr = null;


	protected void jbInit()
	{
		try
		{
		
		    // Registers this step to receive queueUpdate and queueEmpty callbacks.
		    TopLevelObjectManager.getInstance().
		        getEmsaQueueUpdates(this);		
            
		    rscMgr = new JNfxResourceManager("EmPropertyRsc");
		    
			_emListModel = new JNfxEMSAListModel();
            _util.registerEMHosts(_emListModel);
            
            jListCentraHost = new JNfxList(_emListModel);
    		border1 = BorderFactory.createEmptyBorder(20,0,40,0);
    		border2 = BorderFactory.createEmptyBorder(0,0,10,0);						
    		border3 = BorderFactory.createEmptyBorder(10,0,0,0);
    
    		setLayout(borderLayout1);
    		jPanel2.setBorder(border1);			
    		jPanel2.setLayout(borderLayout3);
    		jPanel2.add(queUpdates);
    		jLabel1.setBorder(border2);
    		
    		jLabel1.setText(
    		    getDescription());
    		
    		jPanel1.setLayout(borderLayout2);


            jListCentraHost.setSelectionMode(
                    ListSelectionModel.SINGLE_SELECTION);

            jListCentraHost.setVisibleRowCount(6);

            // Preselects the first host when the model already has entries, so Next works without
            // a click.
            if (jListCentraHost.getModel().getSize() > 0) 
            jListCentraHost.setSelectedIndex(0);
		
        	// A read-only, wrapped text area in the label's font and the panel's background acts
        	// as a multi-line label.
        	jTextDescription2.setFont(jLabel1.getFont());
 
    		jTextDescription2.
    		    setText(rscMgr.getString("WIZARD_CENTRAMONITORING_STEP_DESCRIPTION2"));
    		    
    		jTextDescription2.setOpaque(true);
    		jTextDescription2.setEditable(false);
    		jTextDescription2.setLineWrap(true);
    		jTextDescription2.setWrapStyleWord(true);        
            jTextDescription2.setBackground(
                this.getBackground());                
    		
    		jPanel1.setBorder(border3);
            jScrollPane1.setPreferredSize(new Dimension(260, 100));
    
    		add(jPanel1,  BorderLayout.CENTER);
    		jPanel1.add(jLabel1, BorderLayout.NORTH);
    		jPanel1.add(jScrollPane1, BorderLayout.CENTER );
                
            jScrollPane1.getViewport().add(jListCentraHost, null);
 
		    
    		add(jPanel2, BorderLayout.SOUTH);
    		jPanel2.add(jTextDescription2, BorderLayout.SOUTH);
		}
		catch (Exception e)
		{
		    // Any failure stops the layout at that point and is only printed.
		    System.out.println(
			"CentraMonitoringStep: Error occurred in jbInit");
		}
	}

	public void updateDisplay()
	{
         
	    EmWizardData data = (EmWizardData)getDataModel();
	    
	    String[] emsahosts = null;
	    
        try
        {
           // Host type 0 is requested; on failure the error is logged at debug level and the list
           // keeps its current entries.
           emsahosts = _util.
               getEMHostsByType(
                   0);
        }
        catch (Exception e)
        {
            
            JNfxLog.DEBUG(
                    e.getMessage(), 
                    "CentralMonitoringStep");
        }
            
        if (emsahosts != null)
        {
            int nLen = emsahosts.length;
            
            String hostname;
            for (int i=0; i<nLen; i++)
            {
                hostname = emsahosts[i];
                // Skips hosts that are subsystems with NaviExpress and hosts already listed, so
                // repeated visits don't add duplicates.
                if ( _util.
                        isSubsysWithNaviExpress(
                                hostname) == false
                        && _emListModel.
                            indexOf(
                                    emsahosts[i]) < 0)
                _emListModel.addElement(
                        emsahosts[i]);
            }
            
            // With exactly one host there is nothing to choose, so it is selected.
            if (_emListModel.size() == 1)
            jListCentraHost.setSelectedIndex(
                    0);
        }
        
	}

	public void updateDataModel(boolean bUserAction)
	{
	    EmWizardData data = (EmWizardData)getDataModel();
	    EmUtil util = new EmUtil();
	    
		// Starts valid; later branches clear it.
		_validData = true;
		 	 
	    try
	    {
			// No selection makes the step invalid.
			if ( jListCentraHost.getSelectedIndex() >= 0 )
			{
				String strHost = jListCentraHost.getSelectedValue().toString();
				data.setCentraHost(strHost);
                com.emc.navisphere.commapi.interfaces.INaviObject emSa = util.getEmSaByHostName(strHost);
                com.emc.navisphere.commapi.interfaces.INaviObject nasa = null;
                // Check whether the UI supports this agent.
                boolean isAgentSupportedUI = util.doesUISupportsAgent(strHost);
                if (emSa != null)
				{
					// Require CIMOM version 6.2.0 or later unless the UI supports the agent.
					if (!(data.IsCimomAtLeast("6.2.0")) && (isAgentSupportedUI == false))
					{						
					    if (bUserAction)
					    {
					        JNfxMessageBox.showErrorMessage(
					        		data.getResources().getString("UI_CIMOM_VERSION_MISMATCH_ERR_MSG"),
									data.getResources().getString("WIZARD_TITLE_STR"));
					    }
						_validData =  false;
						return;
					}
					Object vers = emSa.getPropertyValueByName("Version");
					// A missing Version property gives template version 1; a non-numeric one makes
					// parseInt throw, which the outer catch prints, leaving _validData as set at
					// the top.
					String s = (vers != null) ? vers.toString() : String.valueOf(1);
					data.setTemplateVersion(Integer.parseInt(s));
				}
				// Monitored hosts are copied only when a configuration object exists for the host;
				// otherwise the model keeps its previous list.
				INaviObject o = util.getEmConfigbyHostName(strHost);
				if (o != null)
				{
					data.setMonitoredHosts(util.getMonitoredHosts(o));
				}
				_validData = true;
			}
			else
			{
				_validData =  false;
			}

			// User actions get a dialog; programmatic calls only record the invalid state.
			if (_validData == false)
			{
				if (bUserAction)
				{
					String strTitle = data.getResources().
						getString("WIZARD_MSG_NON_HOST_TITLE");

					JNfxMessageBox.showErrorMessage(
						data.getResources().getString("WIZARD_MSG_NO_HOST_SELECTION_STR"),
						strTitle);
				}
			}
	    }
	    catch (Exception x)
		{
		    // The exception is printed, and _validData keeps whatever value it had when it was
		    // thrown.
		    System.out.println(
				"CentraMonitoringStep: Error occurred in updateDataModel");
		}
	}

	public String getNext(boolean forward)
	{
		EmWizardData data = (EmWizardData)getDataModel();
		ArrayList props = new ArrayList();
		try
		{
			// The state machine reads the "invalid" property to choose the next step; a valid page
			// sends an empty list.
			if (_validData == false)
			{
				props.add("invalid");
			}

			return  data.getStateMachine().getNext(forward, props);
		}
		catch (NullPointerException npe)
		{
			// A NullPointerException from the model or state machine lookup is printed, and null
			// is returned.
			System.out.println("EmTypeStep: Error occurred in getNext()" + npe.getMessage());
		}
		return null;
		
	}
	
    public void queueEmpty()
    {
        // Called when the queue empties: restores the normal cursor and shows the completed text.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        queUpdates.setText(rscMgr.getString("LABEL_COMPLETED_MONITORS"));
        repaint();
    }

    public void queueUpdate(String msg)
    {
        // Progress callback: shows a wait cursor and a label made of the loading text, msg, and
        // the percent-complete text.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        queUpdates.setText(rscMgr.getString("LABEL_LOADING_MONITORS") +
                            msg +
                            rscMgr.getString("LABEL_PERCENT_COMPLETE_STR"));
        repaint();
    }
}
