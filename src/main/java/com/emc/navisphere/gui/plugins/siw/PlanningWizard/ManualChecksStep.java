package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.mergedScope.scope.IMergedScope;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * ManualChecksStep - This panel describes the manual checks the user has to perform.
 */
public class ManualChecksStep extends JNfxWizardStep
{
    private JNfxResourceManager _rscMgr = null;
    private PlanningWizardData _data = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jDescriptionLabel = new JLabel();
    JLabel clickNextLabel = new JLabel();
    BorderLayout iIconPanelBorderLayout = new BorderLayout();
    JPanel iconPanel = new JPanel();
    JLabel iconLabel = new JLabel();


    public ManualChecksStep()
    {
    }


    /**
     * Initializes this JPanel.
     */
    protected void jbInit()
    {
        try
        {
            this.setLayout(borderLayout1);
            iconPanel.setLayout(iIconPanelBorderLayout);
            jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);

            clickNextLabel.setVerticalAlignment(SwingConstants.TOP);
            // This reads resources, so setResources must run before jbInit. Otherwise the
            // exception is caught and logged, and the layout and labels are left unset.
            clickNextLabel.setText(_rscMgr.getString("WIZARD_MANUAL_CHECKS_STEP_PROMPT"));


            iconPanel.add(iconLabel, BorderLayout.NORTH);
            this.add(iconPanel, BorderLayout.NORTH);
            this.add(jDescriptionLabel, BorderLayout.CENTER);
            this.add(clickNextLabel, BorderLayout.SOUTH);
        }
        catch(Exception e)
        {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "ManualChecksStep.jbInit()");
        }
    }


    /**
     * This method returns the PlanningWizardData for this step.
     * @return JNfxWizardData
     */
    public JNfxWizardData getDataModel()
    {
        return _data;
    }


    /**
     * This method sets the PlanningWizardData for this step.
     * @param dataModel JNfxWizardData
     */
    public void setDataModel(JNfxWizardData dataModel)
    {
        _data = (PlanningWizardData)dataModel;
    }


    /**
     * This method sets the resource manager for this class.
     * @param resourceManager JNfxResourceManager
     */
    public void setResources(JNfxResourceManager resourceManager)
    {
        _rscMgr = resourceManager;
    }


    /**
     * This method sets up the display for this step with the appropriate title and text.
     */
    public void updateDisplay()
    {
        String msg = null;

        // Choose the description by the scope type and, otherwise, by the Flare revision.
        boolean isCulhamScope = (_data.getScope() instanceof IMergedScope);

        // A merged scope always gets its own text and skips the revision check.
        if (isCulhamScope)
        {
            msg = _rscMgr.getString("WIZARD_MANUAL_CHECKS_STEP_DESCRIPTION_CULHAM");
        }
        else
        {
            boolean isNewFlareCode = this._checkFlareRev();
            if (isNewFlareCode)
            {
                msg = _rscMgr.getString("WIZARD_MANUAL_CHECKS_STEP_DESCRIPTION");
            }
            else
            {
                // A revision that is missing, malformed or older than the comparison gets this
                // text.
                msg = _rscMgr.getString("WIZARD_MANUAL_CHECKS_STEP_DESCRIPTION_AIX");
            }
        }

        jDescriptionLabel.setText(msg);
    }


    /**
     * This does nothing - we don't have a data model
     * @param wizardNext boolean
     */
    public void updateDataModel(boolean wizardNext)
    {
    }

    
    /**
     * This method checks to see if the Flare Revision of the scope is at least
     * the fixed comparison revision.  It stops checking when one octet is newer
     * or older than the comparison one; the third octet is ignored.
     */
    private boolean _checkFlareRev()
    {
        String location = "ManualChecksStep._checkFlareRev()";
        
        // This is the string of the flare revision number that we check the 
        // Scope against.  If the scope number is not lower than this one, it is
        // considered new enough.
        String compareFlareRevStr = "2.19.000.5.16";
        
        String scopeFlareRevStr = _data.getFlareRev();
        String[] scopeOctetArray = new String[] {};
        String[] compareOctetArray = new String[] {};
        
        // Check for null or empty flareRev string.
        if ((scopeFlareRevStr == null) || (scopeFlareRevStr.length() == 0))
        {
            // A missing revision counts as too old.
            return false;
        }
        
        // Split the Strings up into their octets
        scopeOctetArray = scopeFlareRevStr.split("\\.");
        compareOctetArray = compareFlareRevStr.split("\\.");

        // Check to see that we have the same number of octets in each Flare rev.
        int scopeOctetCount = scopeOctetArray.length;
        int compareOctetCount = compareOctetArray.length;
        
        if (scopeOctetCount != compareOctetCount)
        {
            return false;
        }
        
        // Compare each octet to see if it is newer or older than the comparison one.
        for(int c = 0; c < scopeOctetArray.length; c++)
        {
        	// The third octet is not compared.
        	if (c == 2)
        	{
        		// Because it is skipped, the third part is never parsed and may hold any text.
        		continue;
        	}
        	
            int scopeRevAsInt = 0;
            int compareRevAsInt = 0;
            
            try 
            {
            	// A non-numeric part returns false only if it is reached. For example,
            	// "3.x.000.0.0" returns true at the first part.
            	scopeRevAsInt = Integer.parseInt(scopeOctetArray[c]);
            	compareRevAsInt = Integer.parseInt(compareOctetArray[c]);
            }
            catch(NumberFormatException e)
            {
                JNfxLog.ERROR("Exception occurred:" + e, location);
                return false;
            }
            
            // The Scope is newer than the Comparison
            if (scopeRevAsInt > compareRevAsInt)
            {
                // "2.24.000.3.1" returns true at the second part. "2.19.001.5.10" returns false at
                // the last part, since 10 < 16.
                return true;
            }
            else if (scopeRevAsInt < compareRevAsInt)
            {
                return false;
            }
        }
        // When every compared part is equal, as in "2.19.999.5.16", the revision counts as new
        // enough.
        return true;
    }
}
