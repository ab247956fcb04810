/*
 * Shows the outcome of automatic download selection in a planning wizard, or an error message when
 * nothing was selected. The panels are built on the first updateDisplay call rather than in
 * jbInit, because they need the download handler from the model, so setResources and setDataModel
 * must both run before the step is displayed. Each updateDisplay call refreshes the repository
 * text and the result panel, then shows one of the two panels depending on the selection count.
 * Moving forward, updateDataModel starts the download when there is something to fetch and records
 * that in _gotDownloads, which getNext then turns into a "NotEmpty" state-machine input.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class AutoListStep
    extends JNfxWizardStep
{
	// Rsc Mgr.
	private JNfxResourceManager _rscMgr = null;
	/**
	 * Set on the first updateDisplay call so onInit runs only once.
	 */
	private boolean     		_bInit = false;
    
    // Description label
    private JLabel              _jDescriptionLabel = new JLabel();
        
    // Automatic Selection result component
    private JComponent          _resultsComponent;
        
    private JPanel              _mainPanel;
    private JPanel              _errorPanel;
    private JLabel              _aboutRepositoryLabel;
       
    private PlanningWizardData _data              = null;

    private String      		_contextSensitiveHelpFileName = "SA_FILE_TYPES_HELP";

    /**
     * Written only by updateDataModel(true) and read by getNext; moving back leaves the value from
     * the last forward pass.
     */
    private boolean				_gotDownloads = false;
    //----------------------------------------------------------------------------
    protected void jbInit() 
    {
    	// Empty; components are built lazily in onInit()
    }
    
    // Construction/init, run on first display.
    public void onInit() {
        // Both builders read _rscMgr, and the main panel also reads _data, so they cannot run
        // before setResources and setDataModel.
        onInitMainPanel();
        onInitErrorPanel();
        // BorderLayout is required because updateDisplay adds the visible panel at CENTER.
        setLayout(new BorderLayout());
    }

    public void onInitMainPanel()
    {        
        try 
        {           
        	// Create component and add border
            _resultsComponent = _data.getDownloadGuiHandler().getAutoSelectionResultPanel();
            Border b1 = _resultsComponent.getBorder();
            Border b2 = new EmptyBorder(10,0,20,0);
            // The empty border is outside and the panel's own border inside, so the existing look
            // is kept and 10 pixels of space are added above it and 20 below.
            Border b = new CompoundBorder(b2, b1);
            _resultsComponent.setBorder(b);
            
            // Description Panel
            String descrLabelText = _rscMgr.getString("WIZARD_AUTOLIST_STEP_DESCRIPTION");           
            _jDescriptionLabel.setText(descrLabelText);               
            
            JPanel descrPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));            
            descrPanel.add(_jDescriptionLabel);
            
            String docLinkText = _rscMgr.getString("LEARN_MORE_TEXT");
            JLabel docLink = LearnMoreLabel.create(docLinkText, _contextSensitiveHelpFileName);
            descrPanel.add(docLink);
            
            // Prompt
            String promptText = _rscMgr.getString("WIZARD_AUTOLIST_STEP_PROMPT");            
            JLabel promptLabel = new JLabel(promptText);           

            // Repository user
            _aboutRepositoryLabel = new JLabel();
            JPanel aboutRepositoryPanel = new JPanel(new BorderLayout());
            aboutRepositoryPanel.setBorder(new EmptyBorder(0,0,5,0));	// create some bottom spacing
            aboutRepositoryPanel.add(_aboutRepositoryLabel, BorderLayout.NORTH);
            
            // Prompt panel
            JPanel promptPanel = new JPanel(new BorderLayout());
            promptPanel.add(promptLabel, BorderLayout.NORTH);
            promptPanel.add(aboutRepositoryPanel, BorderLayout.SOUTH);

            _mainPanel = new JPanel(new BorderLayout());
            _mainPanel.setBorder(new EmptyBorder(10,0,0,0));
            _mainPanel.add(descrPanel, BorderLayout.NORTH);
            _mainPanel.add(_resultsComponent, BorderLayout.CENTER);
            _mainPanel.add(promptPanel, BorderLayout.SOUTH);
                        
        } 
        catch (Exception ex) 
        {
            // Failures are logged and not rethrown, so _mainPanel can be left unset.
            JNfxLog.ERROR("Exception occurred: " + ex, "AutoListStep.onInitMainPanel()");
        }
    }
    
    public void onInitErrorPanel()
    {        
        try 
        {            
            String errorMsg = _rscMgr.getString("WIZARD_AUTOLIST_STEP_NO_SELECTIONS_MSG"); 
            JLabel errorLabel = new JLabel(errorMsg);           

            _errorPanel = new JPanel(new BorderLayout());
            _errorPanel.add(errorLabel, BorderLayout.NORTH);
                        
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception occurred: " + ex, "AutoListStep.onInitErrorPanel()");
        }
    }
    //----------------------------------------------------------------------------
    // Update the "about your repository" variable message.
    public void updateRepositoryLabel()
    {
    	String msg = _rscMgr.getString("WIZARD_AUTOLIST_STEP_ABOUT_REPOSITORY"); 
    	// The current repository user preference replaces argument 0 in the resource pattern, so
    	// the text follows preference changes between displays.
    	msg = MessageFormat.format(msg, new Object[] {SIWUtility.getRepositoryUserPref()});
        _aboutRepositoryLabel.setText(msg);
    }
    //----------------------------------------------------------------------------
    @Override
    public void setResources(JNfxResourceManager rscMgr)
    {
        _rscMgr = rscMgr;
    }
    //----------------------------------------------------------------------------
    public void updateDisplay()
    {
    	DownloadGuiHandler downloadGuiHandler = _data.getDownloadGuiHandler();
    	
    	// The handler is needed before any panel exists, which is why the lazy build runs here
    	// rather than in jbInit.
    	if(!_bInit) {
    		_bInit = true;
    		onInit();
    	}
    	
    	updateRepositoryLabel();
        // The result panel is repopulated before the selection count is read below.
        downloadGuiHandler.populateAutoSelectionResultPanel(null);

        // Update results
        this.removeAll();
        JComponent cur = null;
        if (downloadGuiHandler.getSelectedDownloads().size() == 0)
        	cur = _errorPanel;
        else
        	cur = _mainPanel;
        add(cur, BorderLayout.CENTER);
    }
    //----------------------------------------------------------------------------
    public void updateDataModel(boolean bGoingForward)
    {
    	// Downloads are started only on a forward move, so going back neither starts a download
    	// nor changes _gotDownloads.
    	if(bGoingForward) {
    		DownloadGuiHandler downloadGuiHandler = _data.getDownloadGuiHandler();
    		int selectedDownloadsCnt = downloadGuiHandler.getSelectedDownloads().size();
    		if(selectedDownloadsCnt > 0) {
    			_gotDownloads = true;
    			downloadGuiHandler.startDownload();
    		}
    		else {
    			_gotDownloads = false;
    		}
    	}
    }
    
    //----------------------------------------------------------------------------
    /**
     * Determines the next step; "NotEmpty" is passed when moving forward
     * with downloads started.
     * @param bMovingForward
     * @return the name of the next step
     */
    @Override
    public String getNext(boolean bMovingForward)
    {
        ArrayList inputs = new ArrayList();

        // When this does not apply, the state machine gets an empty list, not null as in the
        // hot-fix start step.
        if (bMovingForward == true && _gotDownloads)
        	inputs.add("NotEmpty");

        return _data.getStateMachine().getNext(bMovingForward, inputs);
    }

    //----------------------------------------------------------------------------
    public void setDataModel(JNfxWizardData data)
    {
        // Throws ClassCastException if the wizard passes any model other than PlanningWizardData.
        _data = (PlanningWizardData) data;
    }    
    //----------------------------------------------------------------------------
    @Override
    public JNfxWizardData getDataModel()
    {
        return _data;
    }
 }
