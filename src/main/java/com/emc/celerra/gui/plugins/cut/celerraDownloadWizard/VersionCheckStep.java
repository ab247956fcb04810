/*
 * A wizard step that lets the user pick which system configuration drives the download: either the
 * connected host's own data or a model, version and up to four backend rows entered by hand. The
 * first updateDisplay shows a waiting panel and runs init, whose worker loads the catalog (or
 * reuses the one cached in DownloadWizardData) and checks whether the connected configuration is
 * in it. The worker's finished then calls displayGUI to build the panels. The combos form a chain:
 * the model combo refills the version combo, the version combo refills the four storage model
 * combos, and each of those refills its row's flare combo, all through catalogParser queries.
 * isNextEnabled gates Next, and getNext copies the chosen values into the data model. setDataModel
 * and setResources must run before jbInit and updateDisplay, because every label and the
 * placeholder text come from _rscMgr.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.CelerraCatalogParser.DisplayableCelerraModel;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.CelerraModel;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.NasRelease;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.VersionTableData;
import com.emc.celerra.gui.plugins.cut.common.EditorPaneRenderer;
import com.emc.celerra.jaxb.Backend;
import com.emc.celerra.jaxb.Configuration;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.download.MessageFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.SwingWorker;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class VersionCheckStep extends JNfxWizardStep {
    private static final long serialVersionUID = 2598926156201860491L;
    /**
     * Supplies every label string and the placeholder item; it stays null until setResources runs,
     * so jbInit and the layout code depend on that call coming first.
     */
    private JNfxResourceManager _rscMgr = null;
    BorderLayout borderLayout = new BorderLayout();
    JLabel jDescriptionLabel = new JLabel();
    private ButtonGroup buttonGroup = null;
    
    private JRadioButton celerraVersion;
    private JRadioButton userEntered;
    
    JLabel celerraModelLabel;
    JLabel learnModelLabel;
    JLabel celerraVersionLabel;
    JLabel learnVersionLabel;
    JLabel learnFlareLabel;
    JLabel versionFlareLabel;
     /**
      * Holds DisplayableCelerraModel items, not strings; getNext and every change handler cast its
      * selection to that type and read getModel from it.
      */
     JComboBox CelerraModelCombo = new JComboBox();
    /**
     * Holds plain version strings for the selected model, refilled by CelerraModelChange each time
     * the model changes.
     */
    JComboBox CelerraVersionCombo = new JComboBox();
    ComboBoxRenderer flareRenderer;
    ComboBoxRenderer storageSysModelRenderer;
    JComboBox jFlareCombo = new JComboBox();
    JComboBox jModelCombo = new JComboBox();
    /**
     * Four-row table: column 0 is a typed storage system name, column 1 a storage model and column
     * 2 a flare value, each edited through the combos in storageModelList and flareList.
     */
    JTable versionDetailsTable;
	private DownloadWizardData _data = null;
    /**
     * Created by the background worker and shared by displayGUI, getCelerraVersion and the change
     * handlers, which all call it without checking for null.
     */
    CelerraCatalogParser catalogParser = null;
    List <CelerraModel> celeraInfo = null;
    /**
     * Placeholder item that starts every table combo; isNextEnabled and getUserSelectedBackends
     * treat a combo showing it as having no choice.
     */
    private String _selectLabelText = null;
    
    VersionDetailsTableModel model;
    /**
     * Row objects rebuilt by CelerraVersionChange on each version change; the length of 4 matches
     * the fixed loop bounds in getVersionLayout, isNextEnabled and getUserSelectedBackends.
     */
    private final VersionTableData data[] = new VersionTableData[4];
    
    TableColumn storageSystemModelColumn;
    /**
     * One backing combo per table row, indexed by row; the renderer and editor show throwaway
     * combos that share these combos' models, so these lists hold the real state of columns 1 and
     * 2.
     */
    ArrayList<JComboBox> storageModelList = new ArrayList<JComboBox>();
    ArrayList<JComboBox> flareList = new ArrayList<JComboBox>();
    
    /**
     * Listener instances are kept in fields so the same object can be removed and re-added around
     * bulk refills of the combos.
     */
    CelerraModelChange celerraModelChange = new CelerraModelChange();
    CelerraVersionChange celerraVersionChange = new CelerraVersionChange();
    StorageSystemModelChange ssModelChange= new StorageSystemModelChange();
    FlareVersionChange flareChange = new FlareVersionChange();
    OptionListener optionListener = new OptionListener();
	
    /**
     * Becomes true only in the worker's finished, after displayGUI, so a failed load leaves the
     * step uninitialised.
     */
    private boolean m_initialized = false;
    
    /**
     * These store original host login data if we can connect to the system
     */
    private String hostCelerraModel = null;
    /**
     * Snapshot of the host's model, version and backend rows, taken just before getNext first
     * overwrites them with values the user entered.
     */
    private String hostNasVersion = null;
    private ArrayList<VersionTableData> hostVersionData = null;
    /**
     * Ensures the snapshot is taken once, so a second pass through the manual option cannot
     * overwrite the host values with earlier user input.
     */
    private boolean isHostDataRecorded = false;
    /**
     * Starts true and is set false only when a logged-in host's configuration fails the catalog
     * check; with no login it stays true.
     */
    private boolean connectedSysConfValid = true;
    
    /**
     * Needs _rscMgr already set; the placeholder it reads must exist before getVersionLayout seeds
     * the table combos with it.
     */
    protected void jbInit() {      
    	_selectLabelText = _rscMgr.getString("CELERRA_DOWNLOAD_WIZARD_VERSION_CHECK_STEP_SELECT");
    }
    
    /**
     * On the first call, Next and Back stay disabled until the worker finishes; from then on Next
     * is set only through the option logic in _buildOptionsPanel or setEnabledStates.
     */
    public void updateDisplay() {
        if (!m_initialized) {
        	getDataModel().getWizardNavigator().setNextEnabled(false);
            getDataModel().getWizardNavigator().setBackEnabled(false);
            // show a "gathering info" panel because loading
            // the catalogs may take awhile
            setGatheringInfo();
            // load the catalogs in the background
            init();
        } else {
            // already initialized; just refresh the component
            // and Next button states
            setEnabledStates();
        }
    }
    
    /**
     * Added to CENTER as a temporary view; displayGUI's removeAll later discards it.
     */
    private void setGatheringInfo(){
    	JPanel infoPanel = new JPanel(new BorderLayout());
    	 JLabel  _infoLabel = new JLabel(_rscMgr.getString("GATHERING_INFO_LABEL_VERSION_CHECK"));
    	 infoPanel.add(_infoLabel,BorderLayout.CENTER);
    	 add(infoPanel, BorderLayout.CENTER);
    }
    
    public void setResources(JNfxResourceManager resources) {
        _rscMgr = resources;
    }
    
    /**
     * construct does the slow catalog load and returns either null or the caught exception.
     * finished reads that value through getValue to decide whether to build the GUI.
     */
    private void init() {
    	SwingWorker  worker = new SwingWorker() {
            public Object construct() {
            	// The catalog is cached in the shared wizard data, so returning to this step or
            	// reopening it skips the network load.
            	if(_data.getCelerraCatalog() == null) { // if the catalog is loaded in DownloadWizardData, skip loading
            		try{
            		catalogParser = new CelerraCatalogParser(_data);
            		CelerraCatalog celerraCatalog = catalogParser.getCatalogs();
            		
            		_data.setCelerraCatalog(celerraCatalog);
            		
            		// The validity check runs only when a primary login exists. Without one,
            		// connectedSysConfValid keeps its default of true, and the connected option is
            		// disabled anyway in _buildOptionsPanel.
            		if (_data.getCutHost().getPrimaryLogin() != null) {
             			// Check if connected system configuration is valid in the catalog.
             			// If invalid, only custom Celerra configuration is allowed.
	            		Configuration conf = 
	            			_data.getCutHost().getPrimaryLogin().getCelConfigurationResponse().getConfiguration();
	            		// This flag picks the description text in displayGUI and decides whether
	            		// the connected-system option is offered at all.
	            		connectedSysConfValid = celerraCatalog.configurationValid(conf);		
	            		_data.log("Check the validation of connected system configuration: " 
	            				+ convertConfigurationToString(conf) + ", this configuration "
	            				+ (connectedSysConfValid ? "is valid." : "is not valid"));
	            	} 
            	} catch(CelerraException e) {
            		// On failure the user sees an error and the wizard closes. The exception is
            		// returned so that finished skips building the GUI.
            		_data.log("Error in loading Celerra catalogs from EMC Online Support.", e);
            		MessageInstanceInterface ccmdMessage = MessageFactory
    				.makeErrorGetCompatibilityMatrixFailure();
            		DisplayMessage message = new DisplayMessage(ccmdMessage);
    				DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(), message);
    				_data.log("Error in getting Celerra catalogs", e);
    				return e;
            	}
            } else if (catalogParser == null) {
            	// The catalog is reused, but displayGUI and the change handlers still need a parser.
            	catalogParser = new CelerraCatalogParser(_data);
            }
            
            	 return null;
           	}
              	
            

            // Returns early when construct handed back a CelerraException; Back then stays
            // disabled and m_initialized stays false.
            public void finished() {
                // Catalogs loaded. Set buttons and show the GUI.
            	if (getValue() instanceof CelerraException)
                    return;
            	
                getDataModel().getWizardNavigator().setBackEnabled(true);
                getDataModel().getWizardNavigator().requestNextFocus();
                displayGUI();
                // Set last, so a later updateDisplay refreshes enable states instead of loading
                // the catalog again.
                m_initialized = true;
            }
            
            // Builds a log line made of the model followed by one bracketed entry per backend with
            // its model and ucode or flare version; with no backends element, only the model part
            // is written.
            private String convertConfigurationToString(Configuration conf) {
            	StringBuilder confStr = new StringBuilder("Celerra model: ")
            		.append(conf.getModel()).append(" Backends: ");
            	if (conf.getBackends() != null) {
	            	for (Backend backend: conf.getBackends().getBackend()) {
	            		confStr.append("[Storage system model: ").append(backend.getModel())
	            			.append(", Ucode or flare version: ")
	            			.append(backend.getUcodeOrFlareVersion())
	            			.append("] ");
	            	}
            	}
            	return confStr.toString();
            }
        };
        worker.start();
    }

    /**
     * Replaces the waiting panel with the real step: a description on top, the option and version
     * panels in the middle, and a hint at the bottom. It then fills the model combo and starts the
     * combo chain.
     */
    private void displayGUI() {
        removeAll();
        
        try {
            setLayout(borderLayout);

            jDescriptionLabel.setFont(getFont());
            jDescriptionLabel.setVerticalAlignment(SwingConstants.TOP);
            
            // When the connected configuration was not found in the catalog, a different
            // explanation is shown, because only manual entry is possible.
            String strDescription = connectedSysConfValid ? 
            	_rscMgr.getString("CHOOSE_ONE") :
            	_rscMgr.getString("INCORRECT_CONFIGURATION");
            jDescriptionLabel.setText(strDescription);

            // Must run after the worker has set connectedSysConfValid, because _buildOptionsPanel
            // reads that flag to choose the default option and the Next state.
            JPanel mainPanel = getMainPanel();
			
            JLabel nextLabel = new JLabel(_rscMgr.getString("WIZARD_START_STEP_CLICK_NEXT_TEXT"));
			add(jDescriptionLabel, BorderLayout.NORTH);
			add(mainPanel, BorderLayout.CENTER);
			add(nextLabel, BorderLayout.SOUTH);
			
			jDescriptionLabel.setName("DL_VersionCheck_MainPanel_LBL_Description");
			nextLabel.setName("DL_VersionCheck_MainPanel_LBL_NextLabel");
			mainPanel.setName("DL_VersionCheck_MainPanel_PNL_MainPanel");

			// Adding the first item to an empty JComboBox selects it and fires an action event, so
			// both listeners are detached while the combos are refilled to avoid running the chain
			// on half-filled lists.
			CelerraModelCombo.removeActionListener(celerraModelChange);
            CelerraVersionCombo.removeActionListener(celerraVersionChange);
			
			CelerraModelCombo.removeAllItems();
			CelerraVersionCombo.removeAllItems();
			
			ArrayList<NasRelease> nasRelList = _data.getCelerraCatalog().getNasReleaseList();
			TreeSet<DisplayableCelerraModel>  celerraModels = catalogParser.getCelerraModels(nasRelList);
		
			if (celerraModels != null) {
				for (DisplayableCelerraModel model : celerraModels) {
					CelerraModelCombo.addItem(model);
				}
			} 
			
			CelerraModelCombo.addActionListener(celerraModelChange);
            CelerraVersionCombo.addActionListener(celerraVersionChange);
            // With the listeners back, selecting index 0 runs CelerraModelChange once, which fills
            // the version combo and in turn the table. If no models were added, this call throws
            // IllegalArgumentException, and the catch below closes the wizard.
            CelerraModelCombo.setSelectedIndex(0);	
            
        } catch (Exception e) {
            _data.log("Error in Version check step", e);
            // just show a generic failure -- prematurely exit the wizard
    		MessageInstanceInterface ccmdMessage = MessageFactory
    				.makeErrorGetCompatibilityMatrixFailure();
    		DisplayMessage message = new DisplayMessage(ccmdMessage);
    		DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(), message);
        } 
    }
    
    public void updateDataModel(boolean bDirectForward) {
    	
    }

    @Override
    public void setDataModel(JNfxWizardData model) {
        // The wizard must pass a DownloadWizardData here; any other JNfxWizardData fails this cast
        // with ClassCastException.
        _data = (DownloadWizardData) model;
    }

    @Override
    public JNfxWizardData getDataModel() {
        return _data;
    }

    @Override
    public String getNext(boolean setStep) {
    	ArrayList<String> userInputForNextStep = new ArrayList<String>();
    	// Modify the data model based on the details obtained from the user
    	if (setStep) { // if next button is pressed

    		// With the connected option chosen, a recorded snapshot is copied back, undoing values
    		// written by an earlier manual pass; with no snapshot, the data model is left as it
    		// is.
    		boolean isFromCeleraConfig = celerraVersion.isSelected();
    		if (isFromCeleraConfig) {
				_data.log("Already logged to a Celerra. Display the Celerra information");
				if (isHostDataRecorded) { // restore data originally from host Celerra login
					_data.setNasModel(hostCelerraModel);
					_data.setNasVersion(hostNasVersion);
					_data.setSelectedBackendStorageVersions(hostVersionData);
				}
			} else { // user entered Celerra config
				String celeraModel = ((DisplayableCelerraModel) CelerraModelCombo
						.getSelectedItem()).getModel();
				String nasVer = (String) CelerraVersionCombo.getSelectedItem();
				
				// record the original host Celerra data before it is replaced
				// by the user entered Celerra config
				if (!isHostDataRecorded && _data.getCutHost().getPrimaryLogin() != null) {
					hostCelerraModel = _data.getNasModel();
					hostNasVersion = _data.getNasVersion();
					ArrayList<VersionTableData> versionData = _data.getSelectedBackendStorageVersions();
					if (versionData != null) {
						hostVersionData = (ArrayList<VersionTableData>) versionData.clone();
					}
					isHostDataRecorded = true;
				}
				
				_data.setNasModel(celeraModel);
				_data.setNasVersion(nasVer);
				

				// If editing on the version details table is not stopped,
				// the backend information (eg, storage system name) cannot
				// be saved.
				if (versionDetailsTable.isEditing()) {
					versionDetailsTable.getCellEditor().stopCellEditing();
				}
				
				// Holds only rows with both a storage model and a flare chosen, so an empty list
				// means no backends were picked.
				ArrayList<VersionTableData> backendStorageVersions = getUserSelectedBackends();
				_data.setSelectedBackendStorageVersions(backendStorageVersions);
				_data.log("Use the custom Celerra configuration to select the supported software for download ");
				_data.log("Selected Celerra information : Model - " + celeraModel + ", Version - " + nasVer);
				
				if (backendStorageVersions.size() >0) {
					_data.log("Selected Storage System information: ");
					for (int i = 0; i < backendStorageVersions.size(); i++) {
						VersionTableData versionTableData = backendStorageVersions.get(i);
						// Rows with an empty typed name are logged without the name part.
						if (versionTableData.getStorageSystemName().equals("")) {
							_data.log("Storage System Model = " + versionTableData.getSsmValue() + ", Flare Value= " +
									versionTableData.getFlareValue());
						} else {
							_data.log("Storage System Name = " + versionTableData.getStorageSystemName() + 
								", Storage System Model = " + versionTableData.getSsmValue() + ", Flare Value= " +
								versionTableData.getFlareValue());					
						}
						
					}
				}
    	}
    }

    
    	
    	return _data.getStateMachine().getNext(setStep, userInputForNextStep);
    }
    
    
    /**
     * Reads each of the four rows from the backing combos and the table model's column 0, keeping
     * a row only when neither combo shows the placeholder (compared ignoring case). For example,
     * row 0 with model A and flare B is kept, while a row with model A and the placeholder flare
     * is dropped. Any exception, such as a null selection, is logged, and the rows gathered so far
     * are returned.
     */
    private ArrayList<VersionTableData> getUserSelectedBackends() {
    	 ArrayList<VersionTableData> backendStorageVersions = new ArrayList<VersionTableData>();
    	 try {   
			for (int i=0; i < 4 ; i++) {
			String ssmtemp = storageModelList.get(i).getSelectedItem().toString();
			String flareTemp = flareList.get(i).getSelectedItem().toString();
			String ssmName = model.getValueAt(i, 0).toString();
			if (!ssmtemp.equalsIgnoreCase(_selectLabelText) && !flareTemp.equalsIgnoreCase(_selectLabelText)) {
				VersionTableData data = new VersionTableData();
				data.setStorageSystemName(ssmName);
				data.setSsmValue(ssmtemp);
				data.setFlareValue(flareTemp);
				backendStorageVersions.add(data);
			}
			}
    	 }
		 catch (NullPointerException e) {
    		 _data.log("Error in getting backendStorageVersions", e);
         }
		 catch (Exception e) {
			 _data.log("Error in getting backendStorageVersions ", e);
		 }
   	
		return backendStorageVersions;
	}
    
    /**
     * Builds the two radio buttons in one group and picks the default. It must run after
     * getVersionLayout, because setComponentStates and setEnabledStates touch labels and the table
     * created there.
     */
    private JPanel _buildOptionsPanel() {
        String strOption1 = _rscMgr.getString("WIZARD_CONNECT_CELERRA_LABEL");
        String strOption2 = _rscMgr.getString("USER_ENTER_CELERRA_DETAILS_LABEL");

        celerraVersion = new JRadioButton(strOption1);
        celerraVersion.setVerticalTextPosition(SwingConstants.TOP);
        celerraVersion.setActionCommand("DownloadOnly");
        userEntered = new JRadioButton(strOption2);
        userEntered.setVerticalTextPosition(SwingConstants.TOP);
        userEntered.setActionCommand("InstallOnly");

        celerraVersion.addActionListener(optionListener);
        userEntered.addActionListener(optionListener);
        buttonGroup = new ButtonGroup();
        buttonGroup.add(celerraVersion);
        buttonGroup.add(userEntered);
       
        // Default to logged to a Celerra if both of the following are true:
        // 1. Logged to a Celerra, and
        // 2. Connected system configuration is valid
        if (_data.getCutHost().getPrimaryLogin() != null && connectedSysConfValid) {
			// With the connected option chosen, Next is allowed at once and the manual fields are
			// greyed with the panel's own background.
			celerraVersion.setSelected(true);
			 getDataModel().getWizardNavigator().setNextEnabled(true);
			 setComponentStates(false, this.getBackground());
		} else { 
			// The connected option is disabled here, so the user can only enter a configuration by
			// hand. setEnabledStates then enables the fields and sets Next through isNextEnabled.
			userEntered.setSelected(true);
			celerraVersion.setEnabled(false);
			setEnabledStates();
		}

        JPanel pan2 = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(10, 20, 0, 0);
        pan2.add(celerraVersion, gbc);
        gbc.insets = new Insets(0, 20, 0, 0);
        pan2.add(userEntered, gbc);
        // A 1x1 filler with all the weight takes the spare space, keeping the buttons packed at
        // the top left.
        JPanel jp = new JPanel();
        jp.setPreferredSize(new Dimension(1, 1));
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        pan2.add(jp, gbc);
        
        celerraVersion.setName("DL_VersionCheck_MainPanel_BTN_CelerraVersion");
        userEntered.setName("DL_VersionCheck_MainPanel_BTN_userEntered.");
        jp.setName("DL_VersionCheck_MainPanel_PNL_jp");
        
        return pan2;
    }
    
    /**
     * Manual entry enables the fields on a white table background and leaves Next to
     * isNextEnabled. The connected option disables them and always enables Next, since no table
     * input is needed then.
     */
    public void setEnabledStates() {
    	if (userEntered.isSelected()) {
			setComponentStates(true, Color.white);
			isNextEnabled();
		}
		else {
			setComponentStates(false, this.getBackground());
			getDataModel().getWizardNavigator().setNextEnabled(true);	
		}
        
    }
    /**
     * Lays out two rows (label, combo and help link for the model, then the same for the version),
     * each in its own GridBag sub-panel, followed by the flare description, its help link and the
     * scrolling table. It also creates the four combo pairs behind the table and installs the
     * column editors and renderers.
     */
    private JPanel getVersionLayout() {
    	
    	boolean shouldFill = true;
    	boolean shouldWeightX = true;
    	
		JPanel panel = new JPanel();
		JPanel topPanel1 = new JPanel(new GridBagLayout());
		JPanel topPanel2 = new JPanel(new GridBagLayout());
		panel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();

		if (shouldFill) {
			c.fill = GridBagConstraints.HORIZONTAL;
		}

		celerraModelLabel = new JLabel(_rscMgr.getString("MODEL_LABEL"));

		if (shouldWeightX) {
		c.weightx = 0.5;
		}
		
		c.anchor= GridBagConstraints.BASELINE_LEADING;		
		// This overrides the 0.5 set just above, so the label column takes no extra width and the
		// combo beside it takes the 0.5 weight.
		c.weightx=0.0;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(0, 20, 0, 7);
		topPanel1.add(celerraModelLabel, c);
		celerraModelLabel.setName("DL_VersionCheck_MainPanel_LBL_celerraModel");

		c.anchor= GridBagConstraints.BASELINE_LEADING;		
		c.weightx=0.5;
		c.gridx = GridBagConstraints.RELATIVE;
		c.gridy = 0;	
		c.insets = new Insets(0, 5, 0, 0);
		topPanel1.add(CelerraModelCombo, c);
		CelerraModelCombo.setName("DL_VersionCheck_MainPanel_CBB_CelerraModelCombobox");
	
		learnModelLabel = LearnMoreLabel.create(_rscMgr.getString("LEARN_MORE_TEXT"),"SA_LM_CELERRA_MODEL_HELP");
		c.fill = GridBagConstraints.LINE_START;		
		c.anchor= GridBagConstraints.BASELINE_LEADING;		
		c.weightx=0.5;
		c.gridx = 2;
		c.gridy = 0;
		c.insets = new Insets(0, 5, 0, 0);
		topPanel1.add(learnModelLabel, c);
		learnModelLabel.setName("DL_VersionCheck_MainPanel_LBL_LearnModel");
		
		c = new GridBagConstraints();

		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(0, 0, 0, 0);
		c.weightx = 1.0;
		c.gridwidth = 3;
		c.gridx = 0;
		c.gridy = 0;
		
		panel.add(topPanel1, c);
		
		GridBagConstraints gbc = new GridBagConstraints();

		if (shouldFill) {
			gbc.fill = GridBagConstraints.HORIZONTAL;
		}

		celerraVersionLabel = new JLabel(_rscMgr.getString("VERSION_LABEL"));

		if (shouldWeightX) {
			gbc.weightx = 0.5;
		}
		
		gbc.anchor= GridBagConstraints.BASELINE_LEADING;		
		gbc.weightx=0.0;
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.insets = new Insets(0, 20, 0, 0);
		topPanel2.add(celerraVersionLabel, gbc);
		celerraVersionLabel.setName("DL_VersionCheck_MainPanel_LBL_celerraModel");

		gbc.anchor= GridBagConstraints.BASELINE_LEADING;		
		gbc.weightx=0.5;
		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.gridy = 1;
		gbc.insets = new Insets(0, 5, 0, 0);
		topPanel2.add(CelerraVersionCombo, gbc);
		CelerraVersionCombo.setName("DL_VersionCheck_MainPanel_CBB_CelerraModelCombobox");
		
		learnVersionLabel = LearnMoreLabel.create(_rscMgr.getString("LEARN_MORE_TEXT"),"SA_LM_CELERRA_VERSION_HELP");
		gbc.fill = GridBagConstraints.LINE_START;		
		gbc.anchor= GridBagConstraints.BASELINE_LEADING;		
		gbc.weightx=0.5;
		gbc.gridx = 2;
		gbc.gridy = 1;
		gbc.insets = new Insets(0, 5, 0, 0);
		topPanel2.add(learnVersionLabel, gbc);
		learnVersionLabel.setName("DL_VersionCheck_MainPanel_LBL_LearnModel");

		gbc = new GridBagConstraints();

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 0, 0, 0);
		gbc.weightx = 1.0;
		gbc.gridwidth = 3;
		gbc.gridx = 0;
		gbc.gridy = 1;
		
		panel.add(topPanel2, gbc);
		
		versionFlareLabel = new JLabel(_rscMgr.getString("VERSION_CHECK_FLARE_DESCRIPTION"));
		c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(15, 0, 0, 0);
		c.weightx = 0;
		c.gridwidth = 3;
		c.gridx = 0;
		c.gridy = 2;
		
		panel.add(versionFlareLabel, c);
		versionFlareLabel.setName("DL_VersionCheck_MainPanel_LBL_versionFlare");
		
		learnFlareLabel = LearnMoreLabel.create(_rscMgr.getString("LEARN_MORE_TEXT"),"SA_LM_FLARE_MICROCODE_HELP");
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 3;
		c.weightx = 0;
		c.anchor = GridBagConstraints.BASELINE_LEADING;

		panel.add(learnFlareLabel, c);
		learnFlareLabel.setName("DL_VersionCheck_MainPanel_LBL_learnFlare"); 
		
		// The resource must list at least three comma-separated names, because columns 0 to 2 are
		// read below.
		String[] columnNames = _rscMgr.getString("VERSION_DETAIL_TABLE_COLUMN_NAMES").split(",");		
		versionDetailsTable = new JTable(new VersionDetailsTableModel(columnNames));
        versionDetailsTable.setCellSelectionEnabled(false);
        versionDetailsTable.setPreferredScrollableViewportSize(new Dimension(600, 200));
        versionDetailsTable.getTableHeader().setEnabled(false);
        versionDetailsTable.getTableHeader().setReorderingAllowed(false);
		JScrollPane scrollPane = new JScrollPane(versionDetailsTable);

		// Kept in a field so getUserSelectedBackends can read the typed names and
		// CelerraVersionChange can replace the rows.
		model = (VersionDetailsTableModel) versionDetailsTable.getModel();
		
        // Each row gets a storage model combo and a flare combo holding only the placeholder; the
        // version chain fills them later. Refilling them fires the attached listeners.
        for (int i = 0; i < 4; i++) {
        	JComboBox modelCombo = new JComboBox(new String[] {_selectLabelText});
        	storageModelList.add(modelCombo);
        	modelCombo.addActionListener(ssModelChange);
        	JComboBox flareCombo = new JComboBox(new String[] {_selectLabelText});
        	flareList.add(flareCombo);
        	flareCombo.addActionListener(flareChange);
        }
        
        // Type 1 renders from storageModelList and any other type from flareList, matching the
        // column each renderer is set on below.
        storageSysModelRenderer = new ComboBoxRenderer(1);
        flareRenderer = new ComboBoxRenderer(2);
        EditorPaneRenderer wrapRenderer = new EditorPaneRenderer();
        
        TableColumn storageSystemNameColumn = versionDetailsTable.getColumnModel().getColumn(0);
        // Names are typed into a plain text field; its value reaches the table model only when
        // editing stops, which getNext and setComponentStates force.
        storageSystemNameColumn.setCellEditor(new TextFieldEditor());
        storageSystemNameColumn.setHeaderRenderer(wrapRenderer);
        
        TableColumn storageSystemModelColumn = versionDetailsTable.getColumnModel().getColumn(1);
        storageSystemModelColumn.setCellEditor(new ComboboxEditor(1));
        storageSystemModelColumn.setCellRenderer(storageSysModelRenderer);
        storageSystemModelColumn.setHeaderRenderer(wrapRenderer);
        
        TableColumn flareVersionModelColumn = versionDetailsTable.getColumnModel().getColumn(2);
        flareVersionModelColumn.setCellEditor(new ComboboxEditor(2));
        flareVersionModelColumn.setCellRenderer(flareRenderer);
        flareVersionModelColumn.setHeaderRenderer(wrapRenderer);

        // c still holds the help label's settings and is reused here. gridy 40 just places the
        // table below rows 0 to 3, because GridBagLayout gives empty rows no height.
        c.insets = new Insets(15, 0, 0, 0);
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTH;
		c.ipady = 40;
		c.weighty = 1;
		c.gridwidth = 3;	
		c.gridheight = 10;
		c.gridx = 0;
		c.gridy = 40;	
		panel.add(scrollPane, c);	
		
		panel.setBorder(BorderFactory.createTitledBorder(""));
		
		scrollPane.setName("DL_VersionCheck_MainPanel_SCP_Scrollpane");
		versionDetailsTable.setName("DL_VersionCheck_MainPanel_TBL_versionDetailsTable");
		
		return panel;
	
    }
    
    /**
     * Builds the version panel before the options panel on purpose: the options panel's default
     * selection calls code that needs the version panel's components. The options sit at the top
     * and the version panel takes the vertical weight.
     */
    private JPanel getMainPanel() {
    	boolean shouldFill = true;
    	JPanel versionPanel = null;
    	
    	JPanel mainPanel = new JPanel();
    	  versionPanel = getVersionLayout();
          JPanel optionsPanel = _buildOptionsPanel();
  
    	  mainPanel.setLayout(new GridBagLayout());
  		GridBagConstraints c = new GridBagConstraints();

  		if (shouldFill) {
  			c.fill = GridBagConstraints.NORTH;
  		}

  		GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(10, 20, 0, 0);
        mainPanel.add(optionsPanel, gbc);
        
        gbc.insets = new Insets(0, 20, 33, 0);
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        mainPanel.add(versionPanel, gbc);
        JPanel jp = new JPanel();
        jp.setPreferredSize(new Dimension(1, 1));
        gbc.weightx = 1.0;
        gbc.weighty = -1;
        gbc.fill = GridBagConstraints.BOTH;
        mainPanel.add(jp, gbc);
        
        optionsPanel.setName("DL_VersionCheck_MainPanel_PNL_OptionsPanel");
        versionPanel.setName("DL_VersionCheck_MainPanel_PNL_VersionPanel");
        jp.setName("DL_VersionCheck_MainPanel_PNL_jp");
        
        return mainPanel;
    }
    


	  
	
	/**
	 * Rebuilt from the catalog on every model change by asking the parser for each model's
	 * versions, so the cost grows with the number of models. It returns an empty map when the
	 * parser yields no models, and a partial map if a lookup throws.
	 */
	public HashMap<DisplayableCelerraModel, TreeSet<String>> getCelerraVersion() {
		HashMap<DisplayableCelerraModel, TreeSet<String>> modelVersionMap = new HashMap<DisplayableCelerraModel, TreeSet<String>>();
		try {
			ArrayList<NasRelease> nasRelList = _data.getCelerraCatalog().getNasReleaseList();
			TreeSet<DisplayableCelerraModel>  celList = catalogParser.getCelerraModels(nasRelList);
			if (null == celList)
				return modelVersionMap;
			for(DisplayableCelerraModel mode: celList) {
				TreeSet<String> celerraVersionSet = catalogParser.getNasVersionsForSelectedCelerraModel(mode.getModel(), nasRelList);
				modelVersionMap.put(mode, celerraVersionSet);
			}
		}catch (Exception e) {
			_data.log("Exception while creating model-version map", e);
		}
		return modelVersionMap;
	}
	
	/**
	 * Greys or enables every manual-entry control together; c is the table background, white when
	 * editable and the panel colour when not.
	 */
	public void setComponentStates(boolean enable, Color c) {
		celerraModelLabel.setEnabled(enable);
		CelerraModelCombo.setEnabled(enable);
		learnModelLabel.setEnabled(enable);
		celerraVersionLabel.setEnabled(enable);
		CelerraVersionCombo.setEnabled(enable);
		learnVersionLabel.setEnabled(enable);
		versionFlareLabel.setEnabled(enable);
		learnFlareLabel.setEnabled(enable);
		
		// Stop cell editing on the version details table if from Celerra is
		// selected. This avoids losing editing contents which are used for
		// creating backend storage versions in getNext method.
		if (versionDetailsTable.isEditing()) {
			versionDetailsTable.getCellEditor().stopCellEditing();
		}
		versionDetailsTable.setBackground(c);
		versionDetailsTable.setEnabled(enable);
		
	}

	   /**
	    * Shared by both radio buttons; any change of option just reapplies the enable states and
	    * the Next rule.
	    */
	   class OptionListener implements ActionListener {
			
	        @Override
	        public void actionPerformed(ActionEvent e) {
	            setEnabledStates();
	        }
	    }

	
	/**
	 * The version combo's listener is detached while it is cleared and refilled, so
	 * CelerraVersionChange does not run on the partial list. Versions are found with the selected
	 * DisplayableCelerraModel as a HashMap key, which relies on that type's equals and hashCode.
	 */
	class CelerraModelChange implements ActionListener	{
		@Override
		public void actionPerformed(ActionEvent e)	{

			JComboBox jcmbType = (JComboBox) e.getSource();
			DisplayableCelerraModel celerraModelValue= (DisplayableCelerraModel) jcmbType.getSelectedItem();
			CelerraVersionCombo.removeActionListener(celerraVersionChange);
			CelerraVersionCombo.removeAllItems();
			
			HashMap <DisplayableCelerraModel, TreeSet<String>>  celerraVersion = getCelerraVersion();
			if (( celerraVersion != null) && (celerraVersion.size()!= 0)) {
				TreeSet<String> celerraVersionValue = celerraVersion.get(celerraModelValue);
			
				if (((celerraVersionValue) != null ) &&  (celerraVersionValue.size()!= 0)) {
					
					Iterator <String> itr = celerraVersionValue.iterator();
					while(itr.hasNext()) {
						String nextVal = itr.next();
					
						CelerraVersionCombo.addItem(nextVal);
						}
				}
			}
			CelerraVersionCombo.addActionListener(celerraVersionChange);
			// Selecting the first version fires CelerraVersionChange once to rebuild the table.
			// When the model has no versions, the combo is empty and this call throws
			// IllegalArgumentException to the caller.
			CelerraVersionCombo.setSelectedIndex(0);
			
		}
	}
	
	
	/**
	 * Uses only the first entry the parser returns for the chosen model and version. Its storage
	 * model list goes, unchanged, into all four row combos after resetting each one to the
	 * placeholder. The table rows are then replaced with four blank rows.
	 */
	class CelerraVersionChange implements ActionListener	{
		@Override
		public void actionPerformed(ActionEvent e)	{
			JComboBox jcmbType = (JComboBox) e.getSource();
			String celerraVersionValue= (String ) jcmbType.getSelectedItem();
			String celerraModelValue= ((DisplayableCelerraModel) CelerraModelCombo.getSelectedItem()).getModel();
			ArrayList<NasRelease> nasRelList = null;
			Vector<VersionTableData> versionTableDataList = new Vector<VersionTableData>();
			if ((celerraModelValue != null) && (celerraVersionValue != null)) {
				try {
					nasRelList = _data.getCelerraCatalog().getNasReleaseList();
					versionTableDataList = catalogParser.getSupportedFlaresDetails(celerraModelValue, celerraVersionValue, nasRelList);
					if (( versionTableDataList != null) && (versionTableDataList.size()!= 0)) {
						VersionTableData versionTableData = versionTableDataList.get(0);
						ArrayList<String> modelList = versionTableData.getSsModels();
						if ((modelList != null) && (modelList.size()!=0)) {
							// Resetting fires StorageSystemModelChange and FlareVersionChange; the
							// first ignores it because no row is being edited, and the second
							// re-evaluates Next. For example, with models [A, B] every row combo
							// ends as [placeholder, A, B].
							for (JComboBox combo:storageModelList) {
								combo.removeAllItems();
								combo.addItem(_selectLabelText);
							}
							for (JComboBox combo:flareList) {
								combo.removeAllItems();
								combo.addItem(_selectLabelText);
							}
							for(int j =0; j< modelList.size(); j++) {
								
								for (JComboBox combo:storageModelList) {
									combo.addItem(modelList.get(j));
								}
							}
						}
						versionDetailsTable.revalidate();
						// Rows are cleared and replaced even when the storage model list was
						// empty, in which case the row combos keep their earlier items.
						model.dataVector.removeAllElements();
						Vector<VersionTableData> v = new Vector<VersionTableData>();
						for (int i = 0; i < data.length; i++) {			
							data[i] = new VersionTableData();
							data[i].setStorageSystemName("");
							data[i].setSsmValue(_selectLabelText);
							data[i].setFlareValue(_selectLabelText);
							v.add(data[i]);			
						}
						model.addRows(v);
											
					}
					
				}catch (Exception ex) {
					_data.log("Exception in version table data", ex);
				}
			}
			
		}
	
	}
	
	/**
	 * One instance listens on all four backing combos, so the table's editing row tells which row
	 * changed. Programmatic refills happen with no row being edited, so they get -1 and are
	 * skipped.
	 */
	class StorageSystemModelChange implements ActionListener	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
		
		JComboBox jcmbType = (JComboBox) e.getSource();
		String ssModel= (String ) jcmbType.getSelectedItem();
		if (ssModel != null) {
			int eRow = versionDetailsTable.getEditingRow();
			if (eRow >= 0) {
				JComboBox flareCombo = flareList.get(eRow);
				// The row's flare combo is reset to the placeholder at once, so a stale flare
				// cannot stay paired with a new storage model.
				flareCombo.removeAllItems();
				flareCombo.addItem(_selectLabelText);
				if (ssModel.equals(_selectLabelText))
					return;
				
				String celerraModelValue= ((DisplayableCelerraModel) CelerraModelCombo.getSelectedItem()).getModel();
				String celerraVersionValue= (String) CelerraVersionCombo.getSelectedItem(); 
				ArrayList<NasRelease> nasRelList = null;
				Vector<VersionTableData> versionTableDataList = new Vector<VersionTableData>();
				// Next stays off until a flare is picked; FlareVersionChange then reruns
				// isNextEnabled.
				getDataModel().getWizardNavigator().setNextEnabled(false);
				try {
					nasRelList = _data.getCelerraCatalog().getNasReleaseList();
					versionTableDataList = catalogParser.getSupportedFlaresDetails(celerraModelValue, celerraVersionValue, nasRelList);
					ArrayList<String> flareList = null;
					VersionTableData versionTableData = versionTableDataList.get(0);
					Map<String, ArrayList<String>> ssmFlareMap = versionTableData.getSsmFlareMap();
					
					// If the chosen model is missing from the map, the lookup gives null, the loop
					// throws, and the catch logs it, leaving only the placeholder to choose.
					flareList = ssmFlareMap.get(ssModel);
					
					for(int l=0; l < flareList.size(); l++) {
						flareCombo.addItem(flareList.get(l));
					} 
					
					
				}catch (Exception ex) {
					_data.log("Exception in StorageSystemModelChange data", ex);
				} 
				versionDetailsTable.repaint();
				
			}		
			
		}

	}

  }
	
	/**
	 * Counts rows where both combos show the placeholder and rows where exactly one does. Next is
	 * disabled when all four rows are empty or any row is half-filled. For example, row 0 set to A
	 * and B with rows 1 to 3 empty gives count 3 and unequal 0, so Next is enabled; setting row 1
	 * to A with the placeholder flare gives unequal 1, so Next is disabled. Rows with a null
	 * selection count toward neither total.
	 */
	public void isNextEnabled() {
		int count = 0;
		int unequal =0;
		if (flareList != null) {
			for(int i= 0; i < 4 ; i++) {
				JComboBox flareCombo = flareList.get(i);
				JComboBox storageModelCombo = storageModelList.get(i);
				if ((storageModelCombo != null) && (flareCombo != null)) {
					String flareVal = (String) flareCombo.getSelectedItem();
					String storageModelVal = (String) storageModelCombo.getSelectedItem();
					if (( storageModelVal != null) && (flareVal != null)) {
						if (flareVal.equals(_selectLabelText) && (storageModelVal.equals(_selectLabelText))) {
							count++;
						}
						if ((!storageModelVal.equals(_selectLabelText)) && (flareVal.equals(_selectLabelText))) {
							unequal ++;
						}
						if ((storageModelVal.equals(_selectLabelText)) && (!flareVal.equals(_selectLabelText))){
							unequal ++;
						}
					}
				}
			
			}
		}
		
		if ((count == 4) || (unequal > 0)) {
			getDataModel().getWizardNavigator().setNextEnabled(false);
		} else {
			getDataModel().getWizardNavigator().setNextEnabled(true);
		}
	}
	
	class FlareVersionChange implements ActionListener	{
		@Override
		public void actionPerformed(ActionEvent e){
			// With the connected option chosen, setEnabledStates already forces Next on, so flare
			// changes must not switch it off.
			if (celerraVersion.isSelected())
				return;
			
			isNextEnabled();
			
		}
	}
	
	/**
	 * Draws each combo cell with a new JComboBox sharing the row's backing combo model, so the
	 * cell always shows that model's current selection and the table's enabled state.
	 */
	class ComboBoxRenderer implements TableCellRenderer {
		  int type;

		  public ComboBoxRenderer(int type) {
		    this.type = type;
		  }

		  @Override
		  public Component getTableCellRendererComponent(JTable table, Object value,
		      boolean isSelected, boolean hasFocus, int row, int column) {
		    JComboBox combo = null;
		    if (type == 1) {
		    	combo = storageModelList.get(row);
		    } else 
		    	combo = flareList.get(row);
		    
		    // For a selected cell, the table's stored value is pushed into the backing combo.
		    if (isSelected && (value != null)) {
		      combo.setSelectedItem(value);
		    }
		    
		    JComboBox tcombo = new JComboBox(combo.getModel());
		    
		    tcombo.setSelectedItem(combo.getSelectedItem());
		    tcombo.setEnabled(table.isEnabled());
		    return tcombo;
		  }
		}
	
	/**
	 * The dummy combo passed to super is never shown; the editor instead returns a combo sharing
	 * the row's backing model, so a choice made in the cell lands in storageModelList or
	 * flareList, where the listeners, isNextEnabled and getUserSelectedBackends read it.
	 */
	class ComboboxEditor extends DefaultCellEditor{
		private static final long serialVersionUID = -7453366948769766462L;
		int type;
		public ComboboxEditor(int type) {
			super(new JComboBox(new String[] {"DefaultEditorValues"}));
			this.type = type;
		}
		
		@Override
		public Component getTableCellEditorComponent(JTable table, Object value,
			      boolean isSelected, int row, int column)
		{
			JComboBox combo;
			if (type == 1){
				combo = storageModelList.get(row);
			} else if (type == 2){
				combo = flareList.get(row);
			} else {
				// An unknown type gets an empty throwaway combo with no link to the backing lists.
				combo = new JComboBox();
			}
			if (isSelected && (value != null)) {
			      combo.setSelectedItem(value);
			}
			JComboBox tcombo = new JComboBox(combo.getModel());
		    
		    tcombo.setSelectedItem(combo.getSelectedItem());
			
			return tcombo;
		}
		@Override
		public boolean isCellEditable(EventObject arg0) {
			// Every event starts editing, so a single click opens the combo.
			return true;
		}
	}
	
	/**
	 * Holds its own text field rather than the one given to super, and overrides
	 * getCellEditorValue to read it, so that stopping the edit stores the typed name in column 0,
	 * where getUserSelectedBackends reads it.
	 */
	class TextFieldEditor extends DefaultCellEditor {
		private static final long serialVersionUID = 799054612674525146L;
    	JTextField textField;

    	public TextFieldEditor() {
    		super(new JTextField(""));
    		textField = new JTextField();
    		textField.setBorder(BorderFactory.createEmptyBorder());
    		// DefaultCellEditor has no getFont, so this resolves to the enclosing step's font and
    		// keeps the field's font matching the page.
    		textField.setFont(getFont());
    	}

    	@Override
    	public Component getTableCellEditorComponent(JTable table,
    			Object value,
    			boolean isSelected,
    			int rowIndex, int vColIndex) {
    		textField.setText(value.toString());
    		return textField;
    	}

    	@Override
    	public Object getCellEditorValue() {
    		return textField.getText();
    	}
    	@Override
    	public boolean isCellEditable(EventObject arg0) {
			return true;
		}
    }
}
