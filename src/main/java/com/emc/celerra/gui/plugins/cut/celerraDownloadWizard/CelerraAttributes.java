package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model.VersionTableData;
import com.emc.celerra.gui.plugins.cut.common.AttributesTable;
import com.emc.celerra.jaxb.Backend;
import com.emc.celerra.jaxb.Configuration;
import com.emc.celerra.jaxb.ControlStation;
import com.emc.celerra.jaxb.GetCelerraConfigurationResponse;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.DisplayMessage;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.download.MessageFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Wizard step that shows the connected Celerra's serial number, model, version and storage
 * backends. The detailed configuration is loaded on a background worker the first time the step is
 * shown, and again after the user steps back to it.
 */
public class CelerraAttributes extends JNfxWizardStep
{

    private static final long serialVersionUID = 1L;

	//The following code lines are for getting the CELERRA_LOGIN_INFO string   
	private JNfxResourceManager _rscMgr = null;

	//The following code line is for stating an object of the DownloadWizardData class
	private DownloadWizardData _data = null;

	private JLabel serialNumberValue = new JLabel();
	private JLabel modelValue = new JLabel();
	private JLabel versionValue = new JLabel();
	private JLabel bladesValue = new JLabel();
	private JScrollPane bladeScroll = new JScrollPane(bladesValue);
	private JLabel controlStationValue = new JLabel();
	
	private String serialNumber = "";
	private String nasVersion = "";
	private String nasModel = "";
	private String bladeValue = "";
	private JTable table ;
	String[] columnNames = new String[3];
	Object[][] data;

	//The following code line is for getting the default panel font
    private Font _currentFont  = (new JPanel()).getFont();

    //The following code line is for creating the heading font
    private Font _headingFont = new Font(_currentFont.getFontName(), Font.PLAIN, _currentFont.getSize());
	private ArrayList<VersionTableData> backendStorageVersions = new ArrayList<VersionTableData>();

    /**
     * Set only in the worker's finished() after a successful load. getPrevious clears it, so the
     * next updateDisplay reloads and rebuilds the panel.
     */
    private boolean m_initialized = false;
	//The following code lines initalize the variable needed for the panel
    public CelerraAttributes()
    {
        
    }

    /**
     * Needs setResources to have been called first. Fills the header names used by the storage
     * table in displayGUI.
     */
    protected void jbInit()
    {
        //Creating the Strings to display in the table descriping the storage systems
 
        columnNames[0] = _rscMgr.getString("STORAGE_SYSTEM_NAME");
        columnNames[1] = _rscMgr.getString("STORAGE_SYSTEM_MODEL");
        columnNames[2] = _rscMgr.getString("FLARE_VERSION");
    }

    /**
     * This initializes the data associated with this JPanel
     */
    public void updateDisplay()
    {
        // Loads only once per visit. Next and Back stay disabled while the worker runs, so the
        // user cannot move on before the step's data is stored.
        if (!m_initialized) {
            //Setting next and back to false for the initilization of the panel
            getDataModel().getWizardNavigator().setNextEnabled(false);
            getDataModel().getWizardNavigator().setBackEnabled(false);
            //Setting the what panel will be displayed
            setGatheringInfo();
            init();
        }
    }
    
    /**
     *  This sets the panel that is inindicate that information is being gather by
     * the  wizard panel
     */

    private void setGatheringInfo()
    {
        //Creation a JPanel and setting the layout to be a boarder layout
        JPanel infoPanel = new JPanel(new BorderLayout());
        //Creating a JLabel and setting it's value which is a string gathered by the resource manager
        JLabel _infoLabel = new JLabel(_rscMgr.getString("GATHERING_INFO_LABEL_CELERRA_ATTRIBUTES"));
        //Adding the JLabel to the center of the JPanel
        infoPanel.add(_infoLabel, BorderLayout.CENTER);
        //Adding the JPanel to the center of the JPanel
        add(infoPanel, BorderLayout.CENTER);
        
    }
    
    /**
     *  This initializes the Celerra API thread to get the backed information
     */
    private void init()
    {
        //Starting a thread
        SwingWorker worker = new SwingWorker()
        {
            //Creating a construct method
            public Object construct()
            {
                // Runs off the event thread. The cached response on the primary login is reused
                // unless it is missing or lists no backends; only then is the detailed
                // configuration fetched. Without a primary login, or without a response, the load
                // is treated as a failure.
                try
                {
                    //Create a new GetCelerraConfigurationResponse object and initializing to be null
                    GetCelerraConfigurationResponse celerraConfigurationReponse = null;
                    //Checking to see if a connection was made to the Celerra
                    if ((_data.getCutHost().getPrimaryLogin()) != null) {
                        //Use the configuration response already stored on the primary login
                        celerraConfigurationReponse = _data.getCutHost().getPrimaryLogin().getCelConfigurationResponse();
                        //Checking to see if is there is no  information
                        if ((celerraConfigurationReponse == null)
                                || (celerraConfigurationReponse.getConfiguration() == null)
                                || (celerraConfigurationReponse.getConfiguration().getBackends() == null)
                                || (celerraConfigurationReponse.getConfiguration().getBackends().getBackend().isEmpty())) {
                            //Fetches the detailed configuration and stores it on the primary login
                            celerraConfigurationReponse = CelerraAPIHelper.getCelerraConfigurationResponse(_data
                                    .getCutHost(), "true");
                            // Caching the response on the primary login lets getCenterPanel and
                            // later visits read it without another call.
                            _data.getCutHost().getPrimaryLogin().setCelConfigurationResponse(
                                    celerraConfigurationReponse);
                            _data
                                    .log("Got the detailed Celerra information , including storage version, Flare etc");
                        }
                    }
                    if (celerraConfigurationReponse == null) {
                        throw new Exception("Celerra configuration is not available");
                    }
                }
                catch (Exception e)
                {
                    //Error message is created by using the MessageFactory class the creates a error message
                    /*The instance is obtained from the MessageInstanceInterface class.
                    *MessageInstanceInterface provides a common interface for all the message classes*/
                    MessageInstanceInterface ccmdMessage = MessageFactory.makeErrorGetCelerraConfigFailure();
                    
                    //Creating a new DisplayMessage object using the message as the constructor
                    DisplayMessage message = new DisplayMessage(ccmdMessage);
                    
                    //Creation a new CelerraException using the message object and the e object
                    new CelerraException(message, e);
                    
                    //Showing an error message and closing the wizard
                    DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(),message);
                    _data.log("Error in getting detailed Celerra information , including storage version, Flare etc" + message);
                    
                    // Returning the exception is how finished() tells failure from success. The
                    // wizard is already closing, so the buttons are not re-enabled.
                    return e;
                }
                return null;
            }

            public void finished()
            {
                // On failure the gathering-info panel stays in place and m_initialized stays
                // false.
                if (!(this.getValue() instanceof Exception))
                {

                    //get the data model and navigator and activate the next button

                    getDataModel().getWizardNavigator().setNextEnabled(true);
                    getDataModel().getWizardNavigator().setBackEnabled(true);

                    displayGUI();
                    // displayGUI catches and logs its own exceptions, so the step counts as
                    // initialized even if the panel could not be built.
                    m_initialized = true;
                }
            }
        };
        worker.start();
    }
    
    /**
     *  This is a method that will get the information form the backed and and add the information to be show
     * @return	this returns a panel that contains the information form the backed
     */
    private JPanel getCenterPanel()
    {
        // Expects a primary login, because the worker fills the cache only when one exists. A null
        // response skips the copy into the wizard data.
        GetCelerraConfigurationResponse celerraConfigurationReponse = _data.getCutHost().getPrimaryLogin().getCelConfigurationResponse();
        if (celerraConfigurationReponse != null)
        {
            //				Stores all of the configuration of Celerra information
            Configuration conf = celerraConfigurationReponse.getConfiguration();

            /*The following code will get the host name of the first control station
             * followed by its external ip in parentheses*/
            String  controlStations = conf.getControlStations().getControlStation().get(0).getHostname();
            controlStations += "("+ conf.getControlStations().getControlStation().get(0).getExternalIp() + ")";
            
            serialNumber = conf.getSerialNumber();
            nasModel = conf.getModel();
            nasVersion = conf.getNasVersion();

            // One table row per backend: name, model and flare or microcode version.
            int size = conf.getBackends().getBackend().size();
            data = new Object[size][3];
            // Rebuilt on every call, so a repeated visit does not accumulate entries.
            backendStorageVersions = new ArrayList<VersionTableData>();
            for(int i=0 ;i < size ; i++)
            {
            	 Backend backend = conf.getBackends().getBackend().get(i);
	        	 data[i][0] = backend.getName();
	        	 data[i][1] = backend.getModel();
	        	 data[i][2] = backend.getUcodeOrFlareVersion();
	         	
	        	// This local shadows the data field for the rest of the loop body. The assignments
	        	// to data[i] above still write to the field.
	        	VersionTableData data = new VersionTableData();
	    		data.setFlareValue(backend.getUcodeOrFlareVersion());
				data.setSsmValue(backend.getModel());
				backendStorageVersions.add(data);
            }
               
        	
            // Hands the Celerra model, version and backend versions to the shared wizard data for
            // later steps.
            _data.setNasModel(nasModel);
            _data.setNasVersion(nasVersion);
            _data.setSelectedBackendStorageVersions(backendStorageVersions);

            // Logging the connected system information
            _data.log("Connected Celerra information : Model - "+ nasModel +", Version - "+nasVersion);
            _data.log("Connected Storage System information:"+backendStorageVersions.toString());
            _data.log( "Determining the Goto version for :"+controlStations  );


        }


        // AttributesTable reads from _data, so it must be created after the setters above.
        JPanel _attributesPanel = new AttributesTable(_data, _rscMgr);
        return _attributesPanel;
    }

    /**
     * This method sets the resources for the JNfxResourceManager
     * @param resources a JNfxResourceManager object 
     */
    public void setResources(JNfxResourceManager resources)
    {
        _rscMgr = resources;

    }

    /**
     * Display the information on this panel
     * Call this method after all information on the wizard is gathered.
     */
    public void displayGUI()
    {
        // Clears the gathering-info panel and any earlier layout before rebuilding.
        removeAll();

        try {
            this.setLayout(new BorderLayout());
            // Wrapping the description part of this screen.
            JLabel jDescriptionLabel = new javax.swing.JLabel();

            String strDescription = _rscMgr.getString("CELERRA_LOGIN_SUCCESS_INFO");
            //              Put the description text into the description label.
            jDescriptionLabel.setText(strDescription);

            JLabel nextLabel = new JLabel(_rscMgr.getString("CELERRA_ATTRIBUTES_TEXT"));


            JPanel panel = new JPanel();
            panel.setLayout(new GridBagLayout());
            GridBagConstraints c = new GridBagConstraints();
            c.anchor= GridBagConstraints.FIRST_LINE_START;
            c.gridx = 0;
            c.gridy = 0;
            c.gridwidth = 3;
            c.insets = new Insets(10, 0, 0, 0);  //top padding
            c.ipady = 10;
            c.ipadx = 80;
            panel.add(jDescriptionLabel, c);

            c.gridx = 0;
            c.gridy = 1;
            c.ipadx = 200;
            c.ipady = 0;
            c.gridwidth =6;
            c.insets = new Insets(0, 0, 0, 0);
            // getCenterPanel fills the data array and the wizard data, so it must run before the
            // storage table model is created below.
            panel.add(getCenterPanel(), c);

            JLabel backendsDesc = new JLabel(_rscMgr.getString("CONNECTED_BACKENDS_DESC"));
            c.gridx = 0;
            c.gridy = 2;
            c.ipadx = 80;
            c.ipady = 10;
            c.gridwidth = 3;
            panel.add(backendsDesc, c);


            c.gridx = 0;
            c.gridy = 3;
            c.gridwidth =5;
            c.gridheight = 3;
            c.ipadx=80;
            c.ipady= 10;
            c.insets = new Insets(2, 0, 10, 0);  //top and bottom padding
            c.fill = GridBagConstraints.HORIZONTAL;
            c.anchor = GridBagConstraints.NORTH;
            // columnNames comes from jbInit, and data comes from getCenterPanel above.
            table = new JTable(new StorageSystemTableModel(data, columnNames));
            table.setPreferredScrollableViewportSize(new Dimension(250, 30));
            JScrollPane scrollPane = new JScrollPane(table);
            panel.add(scrollPane,c);

            add(panel,BorderLayout.NORTH);
            add(nextLabel, BorderLayout.SOUTH);



            //Component names identifying the widgets
            table.setName("DL_Attributes_MainPanel_TBL_Table");
            jDescriptionLabel.setName("DL_Attributes_MainPanel_LBL_Description");
            nextLabel.setName("DL_Attributes_MainPanel_LBL_NextLabel");
        }
        catch (Exception e) {
            _data.log("Exception occurred in Celerra Attributes initialization", e);
        }

        revalidate();
        repaint();
    }

    public void updateDataModel(boolean bDirectForward)
    {
    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#setDataModel(com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData)
     */
    public void setDataModel(JNfxWizardData model)
    {
        _data = (DownloadWizardData) model;
    }

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep#getDataModel()
     */
    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    
    /**
     * This calls the super class getPrevious() for processing and set the m_initialized property to false before
     * returning to this screen after called init()
     */
    @Override
    public String getPrevious(boolean setStep) {
   	
        // Only an actual step back resets the step; a query with setStep false leaves it loaded.
        if (setStep) {
        	//Set the initialized to be false so init() will be called and the panel will be rebuilt
            m_initialized = false;
        }
        return super.getPrevious(setStep);
    }
    
    /**
     * This class creates defines the a methods in a table and set the some valuse of the table
     *
     */
  class StorageSystemTableModel extends AbstractTableModel
  {
	private String[] columnNames;
	private Object[][] data;
	  
    public StorageSystemTableModel(Object[][] data, String[] columnNames)
    {
      this.data = data;
      this.columnNames = columnNames;
    }

    public int getColumnCount()
    {
      return columnNames.length;
    }

    public int getRowCount()
    {
      return data.length;
    }

    public String getColumnName(int col)
    {
      return columnNames[col];
    }

    public Object getValueAt(int row, int col)
    {
      return data[row][col];
    }

    /**
     * The column class is taken from the value in the first row, or is Object when there is none.
     */
    public Class getColumnClass(int c)
    {
      Object value = (data.length > 0) ? getValueAt(0, c) : null;
      return (value != null) ? value.getClass() : Object.class;
    }

    public boolean isCellEditable(int row, int col)
    {
      return false;
    }
  }


}
