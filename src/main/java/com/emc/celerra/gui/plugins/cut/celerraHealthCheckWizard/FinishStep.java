/*
 * Shows the last health-check wizard page: the from and to versions, links to the pre-upgrade log,
 * the release notes and the documentation, and time estimates read from the system. The first
 * updateDisplay builds the layout and starts a GetUpgradeTaskListJob with this step as its
 * listener. A loading message fills the estimates panel until the job returns a result. When the
 * job ends, eventOccurred stores the response and queues updateDisplay on the Swing event thread,
 * which draws the estimates and enables Finish. A job exception instead shows an error and closes
 * the wizard. setDataModel and setResources must be called before the first updateDisplay.
 */
package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard;

import com.emc.celerra.commapi.celerraapi.CelerraAPI;
import com.emc.celerra.commapi.events.ICelerraJob;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizardData;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.job.GetUpgradeTaskListJob;
import com.emc.celerra.jaxb.GetUpgradetasksResponse;
import com.emc.celerra.jaxb.Milestone;
import com.emc.celerra.simulator.XMLResponseSimulator;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CelerraFileHandler;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.upgrade.MessageFactory;
import com.emc.navisphere.commapi.stateManagement.JobProcessor;
import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.JobEndEvent;
import com.emc.navisphere.commapi.stateManagement.events.JobExceptionEvent;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class FinishStep extends JNfxWizardStep implements ISVCEventListener {
  
  protected JNfxResourceManager m_resourceMgr = null;
  protected WizardNavigator m_navigator; 
  /**
   * Cast from the model passed to setDataModel; init, the panel builders and eventOccurred all
   * read it.
   */
  private UpgradeWizardData m_data = null;
   

  /**
   * Set at the end of init so that updateDisplay builds the page and starts the job only once.
   */
  private boolean m_initialized = false;
  /**
   * Holds either the loading message or the estimates; both are rebuilt in place inside this same
   * panel.
   */
  private JPanel m_estimatesPanel = null;
  
  /**
   * Runs the single estimates job and is terminated by eventOccurred whether the job ends or
   * fails.
   */
  private JobProcessor m_jobProcessor = null;
    
  /**
   * Stays null until the job ends; updateDisplay tests it to choose between the loading message
   * and the estimates.
   */
  protected GetUpgradetasksResponse m_response = null;
  /**
   * Hidden until estimatesDisplayed shows it.
   */
  private JLabel m_finishLabel;
  
  public FinishStep() {
  }


  protected void jbInit()
  {
  }
  protected void init()
  {
    removeAll();
    
    try {
      this.setLayout(new BorderLayout());
      
      // Reset so that a new init shows the loading message until the new job delivers a response.
      m_response = null;

      
      // getTopPanel adds this panel to its center, so it must exist before that call.
      m_estimatesPanel = new JPanel();
      this.add(getTopPanel(), BorderLayout.CENTER);

      JPanel southPanel = new JPanel();
      southPanel.setLayout(new BorderLayout());
      southPanel.setBorder(new EmptyBorder(10, 0, 10, 0));
      southPanel.add(getLowerPanel(), BorderLayout.NORTH);            
      
      m_finishLabel = new JLabel(this.getNextStepText());
      m_finishLabel.setVisible(false);
      m_finishLabel.setBorder(new EmptyBorder(20, 0, 10, 0));
      southPanel.add(m_finishLabel, BorderLayout.SOUTH);
      
      this.add(southPanel, BorderLayout.SOUTH);
      
      // Automation Codes
      southPanel.setName("HC_Finish_MainPanel_PNL_SouthPanel");
      m_finishLabel.setName("HC_Finish_SouthPanel_LBL_FinishLabel");
    }
    catch (Exception e) {
      // Layout failures are only logged, and the navigator setup and job start below still run.
      this.m_data.debug("FinishStep.jbInit Exception occurred", e);
    }
    
    m_navigator = m_data.getWizardNavigator();
    // All three buttons stay off while the estimates load; estimatesDisplayed enables only Finish.
    m_navigator.setFinishEnabled(false);
    m_navigator.setNextEnabled(false);
    m_navigator.setCancelEnabled(false);
    
    m_jobProcessor = new JobProcessor("Upgrade Estimates", -1);

    GetUpgradeTaskListJob firstJob = new GetUpgradeTaskListJob(new CelerraAPI(), m_data.getCutHost());
    
    // The listener is registered before the processor starts, so the job's end or exception event
    // reaches eventOccurred.
    firstJob.addEventListener(this);
    
    m_jobProcessor.add(firstJob);
                
    m_jobProcessor.start();

    m_initialized = true;

  }

  private JPanel getTopPanel() {
    JPanel nestedTopPanel = new JPanel();
    nestedTopPanel.setLayout(new BorderLayout());

    JLabel descriptionLabel = new JLabel(this.getStepDescription());
    nestedTopPanel.add(descriptionLabel, BorderLayout.NORTH);
    nestedTopPanel.add(this.getInfoPanel(), BorderLayout.WEST);

    JPanel topPanel = new JPanel();
    topPanel.setName("HC_Finish_MainPanel_PNL_TopPanel"); 

    topPanel.setLayout(new BorderLayout());
    topPanel.add(nestedTopPanel, BorderLayout.NORTH);

    // This is the panel that showLoadingMessage and updateEstimatesPanel later refill.
    topPanel.add(m_estimatesPanel, BorderLayout.CENTER);
    
    nestedTopPanel.setName("HC_Finish_TopPanel_PNL_nestedTopPanel");  

    descriptionLabel.setName("HC_Finish_NestedTopPanel_LBL_Description");  

    m_estimatesPanel.setName("HC_Finish_TopPanel_PNL_Estimates"); 
    
    return topPanel;
  }

  private JPanel getInfoPanel() {
    JPanel _infoPanel = new JPanel();
    _infoPanel.setLayout(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    JLabel infoLabel = new JLabel();

    String strDescription = m_resourceMgr.getString("UPGRADE_INFO_LABEL");
    infoLabel.setText(strDescription);

    c.anchor = GridBagConstraints.BASELINE_LEADING;
    c.gridx = 0;
    c.gridy =0;
    c.gridwidth = 6;
    c.insets = new Insets(10, 0, 0, 0);
    _infoPanel.add(infoLabel, c);

    // Only the grid position and width are reset, so the version panel keeps the baseline anchor
    // and the 10-pixel top inset.
    c.gridx = 0;
    c.gridy =1;
    c.gridwidth = 1;
    JPanel versionPanel = getVersionPanel();
    _infoPanel.add(versionPanel, c);  
    
    // Automation Codes
    infoLabel.setName("HC_Finish_InfoPanel_LBL_UpgradeInfo");
    versionPanel.setName("HC_Finish_InfoPanel_PNL_Version");
    _infoPanel.setName("HC_Finish_NestedTopPanel_PNL_Info");
    
    return _infoPanel;
  }
 
  private void showLoadingMessage() {
    // Clears any earlier content before the loading text goes in.
    m_estimatesPanel.removeAll();
    m_estimatesPanel.setLayout(new BorderLayout());
    String loadingText = m_resourceMgr.getString("CALC_ESTIMATES");
    JLabel loadingLabel = new JLabel(loadingText);
    m_estimatesPanel.add(loadingLabel, BorderLayout.CENTER);
    loadingLabel.setName("HC_Finish_EstimatesPanel_LBL_LoadingEstimates");
  }
  
  private void updateEstimatesPanel() {
    m_estimatesPanel.removeAll();
    // The layout changes from the loading message's BorderLayout; the user-access panel goes in
    // row 0 and the completion estimate in the next free row through RELATIVE.
    m_estimatesPanel.setLayout(new GridBagLayout());

    GridBagConstraints c = new GridBagConstraints();

    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 6;
    c.weightx = 1.0;
    c.anchor = GridBagConstraints.FIRST_LINE_START;
    c.insets = new Insets(5, 0, 0, 0);
    JPanel userAcessPanel = getUserAccessImpactLabel();
    m_estimatesPanel.add(userAcessPanel,c);

    c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridx = 0;
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 6;
    c.weightx = 1.0;
    c.anchor = GridBagConstraints.FIRST_LINE_START;
    c.insets = new Insets(5, 0, 0, 0);
    JLabel UpgradeEstimateLabel = getUpgradeEstimateLabel();
    m_estimatesPanel.add(UpgradeEstimateLabel,c);
    
    // Automation Codes
    userAcessPanel.setName("HC_Finish_EstimatesPanel_LBL_UserAccessEstimates");
    UpgradeEstimateLabel.setName("HC_Finish_EstimatesPanel_LBL_UpgradeEstimates");
  }

  private JPanel getUserAccessImpactLabel() {
    // Each fallback id is tried only when the previous one gave 0 or less, so the first id with a
    // positive estimate wins; if none has one, the value stays 0.
    int stopFile = getEstimatedMilestoneTime("stop_serving_files");
    stopFile = stopFile > 0 ? stopFile : getEstimatedMilestoneTime("File_service_disruption_begins");
    stopFile = stopFile > 0 ? stopFile : getEstimatedMilestoneTime("File_service_disruption_begins_when_you_initiate_reboot");
    
    int startFile = getEstimatedMilestoneTime("resume_serving_files");
    // Uses the same fallback rule as stopFile, with two ids.
    startFile = startFile > 0 ? startFile : getEstimatedMilestoneTime("File_service_disruption_ends");
    
    JLabel label = new JLabel();
    String labelFormat = "";
    // Both values are rounded to the nearest minute. For example, stop 600 and start 1500 give
    // the arguments {10, 15}: the minutes until access stops, and how long it stays down.
    Object[] formatArgs = new Object[]{Math.round(stopFile / 60.0),
                                       Math.round((startFile - stopFile) / 60.0)};
    
    // The reboot flag is a string, and Boolean.valueOf is true only for "true" in any case, so
    // null or any other text picks the USER_ACCESS_EST_IN pattern.
    if (!Boolean.valueOf(m_response.getRebootRequired())) {
      labelFormat = m_resourceMgr.getString("USER_ACCESS_EST_IN");
    }
    else {
      labelFormat = m_resourceMgr.getString("USER_ACCESS_EST_OUT");
    }
      
    MessageFormat msgFormat = new MessageFormat(labelFormat);
    
    String text = msgFormat.format(formatArgs);
      
    label.setText(text);
    
    boolean isCelerra = this.m_data.isCelerraSystem();
    String helpString = "SA_LM_CLIENT_APPS_VNX_HELP";
    // The learn-more link opens a different help topic for Celerra systems than for the others.
    if (isCelerra) {
      helpString =  "SA_LM_CLIENT_APPS_CELERRA_HELP";
    }
    
    JLabel learnMore = LearnMoreLabel.create( m_resourceMgr.getString("LEARN_MORE_TEXT")+ " " + 
            m_resourceMgr.getString("ABOUT_REBOOT_IMPACT"), helpString);
    
   
    // The text label fills row 0 across the width, and the learn-more link sits below it at its
    // natural size.
    JPanel userAcessPanel = new JPanel(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 6;
    c.weightx = 1.0;
    c.anchor = GridBagConstraints.FIRST_LINE_START;
    userAcessPanel.add(label,c);

    c = new GridBagConstraints();

    c.gridx = 0;
    c.gridy = GridBagConstraints.RELATIVE;
    c.anchor = GridBagConstraints.FIRST_LINE_START;
    userAcessPanel.add(learnMore,c);    

    return userAcessPanel;
  }
  
  private JLabel getUpgradeEstimateLabel() {
    JLabel label = new JLabel();
    String labelFormat = m_resourceMgr.getString("COMPLETE_EST");
    
    MessageFormat msgFormat = new MessageFormat(labelFormat);

    List milestoneList = m_response.getMilestones().getMilestone();
    // The last milestone in list order is taken as the end of the upgrade.
    Milestone lastMilestone = (Milestone)milestoneList.get(milestoneList.size() - 1);
    int upgradeEst = lastMilestone.getProgress().getTimeEstimated().intValue() + 
                     m_response.getPahcTimeEstimated().intValue();
    
    // The sum is divided by 60 and rounded, so a final milestone of 3000 plus a
    // getPahcTimeEstimated of 600 gives 60.
    Object[] formatArgs = new Object[]{Math.round(upgradeEst / 60.0)};
      
    String text = msgFormat.format(formatArgs);
      
    label.setText(text);  
    
    return label;
  }

  
  
  /**
   * Compares every milestone id ignoring case and returns the estimate of the last match. It
   * returns 0 when no id matches or the list is null. m_response must be set before calling.
   */
  protected int getEstimatedMilestoneTime(String milestone) {
    int timeEst=0;
    List milestoneList = m_response.getMilestones().getMilestone();
    if (milestoneList != null) {
      for (int i=0; i <milestoneList.size(); i++) { 
        Milestone ms = (Milestone) milestoneList.get(i);
        if ( milestone.equalsIgnoreCase(ms.getId())) {
          timeEst = ms.getProgress().getTimeEstimated().intValue();
        }
      }
    }
    return timeEst;
  }

  
  private JPanel getVersionPanel(){ 
    JLabel jDescriptionLabel2 = new JLabel();
    jDescriptionLabel2.setText(m_resourceMgr.getString("LABEL_FROM"));
    JLabel jDescriptionLabel2Val = new JLabel();
    jDescriptionLabel2Val.setText(m_data.getCutHost().getFromVersion());
    
    JLabel jDescriptionLabel3 = new JLabel();
    jDescriptionLabel3.setText(m_resourceMgr.getString("LABEL_TO"));
    JLabel jDescriptionLabel3Val = new JLabel();
    jDescriptionLabel3Val.setText(m_data.getCutHost().getToVersion());
    
    // Two rows of label and value with 5-pixel gaps: From on the first row, To on the second.
    GridLayout gridLayout1 = new GridLayout(2, 2, 5, 5);
    JPanel _labelPanel = new JPanel(gridLayout1);
    _labelPanel.add(jDescriptionLabel2);
    _labelPanel.add(jDescriptionLabel2Val);
    _labelPanel.add(jDescriptionLabel3); 
    _labelPanel.add(jDescriptionLabel3Val);    
         
    // Automation Codes
    jDescriptionLabel2.setName("HC_Finish_VersionPanel_LBL_FromVersion");
    jDescriptionLabel3.setName("HC_Finish_VersionPanel_LBL_ToVersion");
    jDescriptionLabel2Val.setName("HC_Finish_VersionPanel_LBL_FromVersionValue");
    jDescriptionLabel3Val.setName("HC_Finish_VersionPanel_LBL_ToVersionValue");
    
    return _labelPanel;
  }
  
  protected JPanel getLowerPanel() {
    // All three links use a bold form of this step's current font and the same border.
    Font derivedFont = getFont().deriveFont(Font.BOLD);
    EmptyBorder emptyBorder = new EmptyBorder(10, 1, 1, 1);
    
    String puhclogfilepath = m_data.getCutHost().getCelWizardData().getLogPath();
    
    String text = m_resourceMgr.getString("PRE_UPGRADE_LOG_LINK");
    // This LearnMoreLabel comes from the util package and points at the log path, while the
    // imported one at the documentation link takes a help topic id.
    JLabel link1 = com.emc.celerra.util.LearnMoreLabel.create(text, puhclogfilepath);
    link1.setFont(derivedFont);
    link1.setBorder(emptyBorder);    
    
    text = m_resourceMgr.getString("RELEASE_NOTES_LINK");
    String rnm = m_resourceMgr.getString("RELEASE_NOTES_MSG");
    String pathToUpgFolder = m_data.getCutHost().getPathToUpgradeFolder();
    // The release notes path is resolved from the host's upgrade folder.
    String releaseNotesLocation = CelerraFileHandler.getReleaseNotesLocalPath(pathToUpgFolder, m_data.getLogger());
    JLabel link2 = com.emc.celerra.util.LearnMoreLabel.createLocalReleaseNotes(text, releaseNotesLocation);
    link2.setToolTipText(rnm);
    link2.setFont(derivedFont);
    link2.setBorder(emptyBorder);
    
    JLabel learnMoreLabel = LearnMoreLabel.create(m_resourceMgr.getString("DOCUMENTATION_LINK") + " " + m_resourceMgr.getString("LEARN_MORE_TEXT"), 
    "SA_LM_ACCESS_DOCUMENTATION_HELP");
    learnMoreLabel.setFont(derivedFont);
    learnMoreLabel.setBorder(emptyBorder);

    
    JPanel linkPanel = new JPanel(new GridBagLayout());
    
    // The three links stack in rows 0, 1 and 2 of column 0.
    GridBagConstraints gbc = new GridBagConstraints();
        
    gbc.weightx = 0.0;
    gbc.anchor = GridBagConstraints.FIRST_LINE_START;
    gbc.gridx = 0;
    gbc.gridy = 0;
    linkPanel.add(link1, gbc);
    
    gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.FIRST_LINE_START;
    gbc.gridx = 0;
    gbc.gridy = 1;    
    linkPanel.add(link2,gbc);   
    
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 2;    
    gbc.anchor = GridBagConstraints.BASELINE_LEADING;
    linkPanel.add(learnMoreLabel,gbc);

    //Automation Codes
    link1.setName("HC_Finish_LinkPanel_LBL_PreUpgradeLogLink");
    link2.setName("HC_Finish_LinkPanel_LBL_ReleaseNotesLink");

    return linkPanel;
  }

  protected String getStepDescription() {
    return m_resourceMgr.getString("FINISH_STEP_DESCRIPTION");
  }
  
  protected String getNextStepText() {
    return m_resourceMgr.getString("FINISH_STEP_NEXT_TEXT");
  }
  
  protected void estimatesDisplayed() {
    //enable finish
    m_navigator.setFinishEnabled(true);
    m_navigator.setCancelEnabled(false);
    m_finishLabel.setVisible(true);        
  }


  public void setResources(JNfxResourceManager resources) {
    this.m_resourceMgr = resources;
  }


  /** updateDisplay */
  public void updateDisplay() {
    if (!m_initialized) {
       init();
    }
    
    // A null response means the job has not ended yet, so the loading message is shown.
    if (m_response == null) {
      showLoadingMessage();
    }
    else {
      updateEstimatesPanel();
      estimatesDisplayed();
    }
    // Components were swapped after the panel was shown, so the layout and painting must be
    // redone.
    this.revalidate();
    this.repaint();
  }
  
  /** updateDataModel */
  public void updateDataModel(boolean bDirectForward) {
  }


  /** setDataModel
   *  cast and store the data model
   * @param model JNfxWizardData
   *   */
  public void setDataModel(JNfxWizardData model) { 
    // The cast throws ClassCastException unless the model is an UpgradeWizardData.
    m_data = (UpgradeWizardData) model;
  }

  /** getDataModel */
  public JNfxWizardData getDataModel() {
    return m_data;
  }

  /**
   * eventOccurred
   * Event listener
   * @param event SVCEvent
   */
  public void eventOccurred(SVCEvent event) {
    // The event source is taken to be an ICelerraJob, whose updated data object holds the job's
    // result.
    final ICelerraJob job = (ICelerraJob)event.getSource();
    final Object dataObject = job.getUpdatedDataObject();
    
    if (event instanceof JobEndEvent) {
      // job done
      m_response  = (GetUpgradetasksResponse) dataObject;
      
      // The response is stored before the processor stops, and the display work is passed to the
      // Swing event thread by invokeLater below.
      m_jobProcessor.terminate("Upgrade Estimates Job successful");
      
      Runnable r = new Runnable() {
        public void run() {
          updateDisplay();
          // Clear the xml simulator cache
          if (m_data.getCutHost() != null && m_data.getCutHost().getSimulator() != null) {
            m_data.getCutHost().getSimulator();
            XMLResponseSimulator.clearCache();
          }
        }
      };
      
      SwingUtilities.invokeLater(r);

    } else if (event instanceof JobExceptionEvent) {
      JobExceptionEvent jobExceptionEvent = (JobExceptionEvent)event;
      Exception sourceException = jobExceptionEvent.getException();
      DisplayMessage message = null;
      CelerraException ce = null;
      
      // A CelerraException carries its own display message, and any other exception gets the
      // generic upgrade-estimates failure message.
      if(sourceException instanceof CelerraException) {
         ce = (CelerraException) sourceException;
         message = ce.getDisplayMessage();
      }
      
      else {
        MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorUpgradeEstimatesFailure();
        message = new DisplayMessage(ccmdMessage);
        ce = new CelerraException(message, sourceException);
      }
      
      // The error dialog closes the wizard, and then the processor is stopped.
      DialogHelper.showErrorMessageAndCloseWizard(this.getWizardPanel(),
            message);    
      
      m_jobProcessor.terminate("Upgrade Estimates Job failed");
    }
  } 
}
