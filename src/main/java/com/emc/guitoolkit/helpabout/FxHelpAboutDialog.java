package com.emc.guitoolkit.helpabout;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxPropertyControl;
import com.emc.guitoolkit.login.FxImageDialog;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.view.IFxView;
import com.emc.services.versionservice.FxApplicationVersion;
import com.emc.services.versionservice.FxServiceVersion;
import com.emc.services.versionservice.IFxVersionService;
import com.jidesoft.swing.JideScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**************************************************************
 * Help About Dialog
 * 
 * A ready-to-use and internationalized about dialog.
 * From this dialog the built in CopyRight and Detail dialog
 * can be accessed.
 **************************************************************/
public class FxHelpAboutDialog extends FxImageDialog
{
    //=================================================
	// protected attributes
    //=================================================
	protected FxPanel    _buttonPanel = null;

	//=================================================
	// button panels, child dialogs and button styling
	//=================================================
	protected    FxPanel    _complexButtonPanel = null;
	/**
	 * Holds the Close-only row handed to child dialogs; it is rebuilt whenever the current one is
	 * already placed in a container.
	 */
	protected    FxPanel    _simpleButtonPanel  = null;
	private      FxHelpAboutDialog _crDialog           = null;
	/**
	 * Latest detail child dialog; each Detail click overwrites it with a new instance.
	 */
	private      FxHelpAboutDialog _deDialog            = null;
	/**
	 * Read from UIManager in createButtonsPanel during construction, then reused by
	 * createSimpleButtonPanel for the child Close button.
	 */
	private      Font _buttonFont                = null;
	private      Color _buttonColor               = null;

   /**
	* Constructor
	*/
    public FxHelpAboutDialog()
    {
        // read the standard background image
        _imgNormal = _bundle.getIconFromKey("FX_HELP_ABOUT_IMAGE").getImage();
        // The image from the bundle is kept in _imgNormal and also handed to the parent class as
        // the dialog background.
        setBackgroundImage(_imgNormal);
        // Child dialogs also pass through this constructor, so they query the version service
        // before their center panel is replaced.
        _centerPanel = new VersionPanel(); 
        _centerPanel.setOpaque(false);

        // Besides building the button row, this call fills _buttonFont and _buttonColor, which
        // later simple panels depend on.
        _buttonPanel = createButtonsPanel();
    }

    /*************************************************
     * {@inheritDoc}
     ************************************************/
    @Override
	public FxPanel getButtonsPanel()
    {
        return _buttonPanel;
    }

    /**************************************************
	 * Sets the FxPanel used for the button panel.
     * 
     * @param panel
     *************************************************/
	public void setButtonPanel (FxPanel panel)
    {
        // Only stores the reference; the methods in this class that build child dialogs call it
        // before initialize().
        _buttonPanel = panel;
    }

    /********************************************************
     * Sets the FxPanel used for the Center panel.
     * 
     * @param panel
     ********************************************************/
	public void setCenterPanel  (FxPanel panel)
    {
        _centerPanel = panel;
    }

    /**********************************************
     * {@inheritDoc}
     *********************************************/
    @Override
	public FxPanel getCenterPanel()
    {
        return _centerPanel;
    }

    /*****************************************
	 * Creates the button panel for the dialog,
	 * holding the detail, copyright and close buttons.
	 *****************************************/
	private FxPanel createButtonsPanel()
    {
        //We want to always display copyright and detail buttons so if the _complexButtonPanel is 
    	// not created create it and assign event handler to the buttons.
        if(_complexButtonPanel == null){
    		// The null check makes the full button row a one-time build for each dialog instance.
    		_complexButtonPanel = new FxPanel();

    		// Create a horizontal box
    		_complexButtonPanel.setLayout(new BoxLayout(_complexButtonPanel, BoxLayout.X_AXIS));
    		_complexButtonPanel.setAlignmentX(RIGHT_ALIGNMENT);
    		_complexButtonPanel.setOpaque(false);
    		// We will use the same font and color for all buttons.
    		_buttonFont = UIManager.getDefaults().getFont("loginDialogButton.font");
    		_buttonColor = UIManager.getDefaults().getColor("helpAboutButtonPanel.color");
    		
    		// The first button is always the Detail button.
    		FxButton detailButton = new FxButton(_bundle.getString("FX_HELP_ABOUT_DETAIL_BUTTON"));
    		detailButton.setFont(_buttonFont);
    		detailButton.setForeground(_buttonColor);
    		detailButton.setName("FxLoginDialogButtonHelpAboutContinue");
    		// Each click builds a fresh detail dialog; earlier ones are no longer referenced by
    		// _deDialog.
    		detailButton.addActionListener(new ActionListener()
    		{
    		    public void actionPerformed(ActionEvent ae)
    		    {
    		    	detailActionPerformed();
    		    }
    		});
    		_complexButtonPanel.add(detailButton);
    		// add some space between the buttons.
    		_complexButtonPanel.add(Box.createRigidArea(new Dimension(5,0)));
    		
    		// The second button is always the CopyRight button.
    		FxButton copyrightButton = new FxButton(_bundle.getString("FX_HELP_ABOUT_COPYRIGHT_BUTTON"));
    		copyrightButton.setFont(_buttonFont);
    		copyrightButton.setForeground(_buttonColor);
    		copyrightButton.setName("FxLoginDialogButtonHelpAboutCopyright");
    		copyrightButton.addActionListener(new ActionListener()
    		{
    		    public void actionPerformed(ActionEvent ae)
    		    {
    		    	copyrightActionPerformed();
    		    }
    		});
    		_complexButtonPanel.add(copyrightButton);
    		// add some space between the buttons.
    		_complexButtonPanel.add(Box.createRigidArea(new Dimension(5,0)));
            
    		// The final button is the close button.
            final FxButton okButton = new FxButton(_bundle.getString("FX_HELP_ABOUT_CLOSE_BUTTON"));
            okButton.setFont(_buttonFont);
            okButton.setForeground(_buttonColor);
            okButton.setName("FxLoginDialogButtonHelpAboutOk");
            // Close routes to okActionPerformed, which disposes only this dialog.
            okButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent actionEvent)
                {
                	okActionPerformed();
                }
            });
            _complexButtonPanel.add(okButton);
        }

        // The wrapper pins the button row to the east edge of a BorderLayout, so any extra width
        // stays empty on the west side.
        FxPanel buttonPanel = new FxPanel();
        buttonPanel.setLayout(new BorderLayout(0,0));
        buttonPanel.add(_complexButtonPanel, BorderLayout.EAST);
    	// A 41-pixel horizontal strut after the Close button acts as a right-hand margin.
    	_complexButtonPanel.add(Box.createRigidArea(new Dimension(41,0)));
        return buttonPanel;
    }
	
	/*****************************************
	 * create simple button panel includes only a close button
	 *****************************************/

	private FxPanel createSimpleButtonPanel()
	{
		if (_simpleButtonPanel == null || _simpleButtonPanel.getParent() != null)
		{
			_simpleButtonPanel = new FxPanel();
			
			_simpleButtonPanel.setLayout(new BoxLayout(_simpleButtonPanel, BoxLayout.X_AXIS));
			_simpleButtonPanel.setOpaque(false);
            // We will use the same font and color for all buttons.
			final FxButton okButton = new FxButton(_bundle.getString("FX_HELP_ABOUT_CLOSE_BUTTON"));
	        okButton.setFont(_buttonFont);
	        okButton.setForeground(_buttonColor);
	        okButton.setName("FxLoginDialogButtonHelpAboutOk");
            okButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent actionEvent)
                {
                	// The listener belongs to this parent dialog, so Close in either child runs
                	// the parent's simpleOKActionPerformed.
                	simpleOKActionPerformed();
                }
            });
            _simpleButtonPanel.add(okButton);
            // A 40-pixel strut after the lone Close button serves as its right margin.
            _simpleButtonPanel.add(Box.createRigidArea(new Dimension(40,0)));
		}
        FxPanel buttonPanel = new FxPanel();
        buttonPanel.setLayout(new BorderLayout());
        buttonPanel.add(_simpleButtonPanel, BorderLayout.EAST);
		return buttonPanel;
	}
	
	/**************************************************************
	 * Listen for CopyRight action and pop the CopyRight dialog.
	 **************************************************************/
    private void copyrightActionPerformed()
    {
    	// The constructor of this new dialog builds a version panel and a full button row, which
    	// the next two setters replace.
    	_crDialog = new FxHelpAboutDialog();
    	_crDialog.setCenterPanel(new CopyRightPanel());
    	_crDialog.setButtonPanel(createSimpleButtonPanel());
    	// Called only after both replacement panels have been set on the child.
    	_crDialog.initialize();
    }
    
    /**********************************************
     * Listen for the detail action and pop the detail 
     * dialog.
     **********************************************/
    private void detailActionPerformed()
    {
        _deDialog = new FxHelpAboutDialog();
        // The detail child is the only one told not to show the version in its title.
        _deDialog.setDisplayVersionInTitle(false);
        _deDialog.setCenterPanel(new DetailPanel());
        _deDialog.setButtonPanel(createSimpleButtonPanel());
        _deDialog.initialize();
    }
    
    /***********************************************
     * Listen for the OK button (Close) and close/dispose
     * it.
     ***********************************************/
    private void okActionPerformed()
    {
    	this.dispose();
    }
    
    /******************************************
     * Simple OK from either CopyRight or detail dialogs
     *****************************************/
    private void simpleOKActionPerformed()
    {
    	// Both the detail and copyright dialog may be up 
    	// at the same time.
    	if (_crDialog != null)
    		_crDialog.dispose();
    	// The null checks cover a child kind that was never opened. Because both children are
    	// disposed, Close in one child also closes the other.
    	if (_deDialog != null)
    		_deDialog.dispose();
    	
    }
    
    /**********************************************
     * private class for the copyright panel.
     * 
     *********************************************/
    private class CopyRightPanel extends FxPanel
    {
    	/*****************************************************
    	 * constructor
    	 ****************************************************/
    	public CopyRightPanel (){
    		// Content is built in the constructor, so the panel is complete when setCenterPanel
    		// receives it.
    		initialize();
    	}
    	
    	/*****************************************************
    	 * {@inheritDoc} - set some panel attributes, build content. 
    	 *****************************************************/
    	@Override
    	public void initialize(){
    		super.initialize();
    		// The years string from the bundle is passed as the single argument to the
    		// FX_HELP_COPYRIGHT_TEXT template.
    		String copyRightText = FxHelpAboutDialog.this._bundle.getFormattedString("FX_HELP_COPYRIGHT_TEXT", new Object[] {FxHelpAboutDialog.this._bundle.getString("FX_COPY_RIGHT_YEARS")});
    		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    		
    		final FxLabel label = new FxLabel();
            label.setAlignmentX(LEFT_ALIGNMENT);
            label.setAlignmentY(TOP_ALIGNMENT);
    	    label.setFont(UIManager.getDefaults().getFont("HelpAbout.text.font"));
            label.setText(copyRightText);
            // The text gets 10 pixels of padding at top and bottom and 20 pixels at each side, the
            // same as in VersionPanel.
            label.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
            
            final FxPanel labelPanel = new FxPanel();
            labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
            labelPanel.add(label);
            final JideScrollPane scrollPane = new JideScrollPane(labelPanel);
            scrollPane.setAlignmentX(LEFT_ALIGNMENT);
            this.add(scrollPane);
    		this.setBackground(Color.WHITE);
            this.setBorder(BorderFactory.createEmptyBorder(0,2,0,2));    
            // Because the panel is not opaque, Swing does not fill the white background set above.
            this.setOpaque(false);
    	}	
    	
    	/*****************************************************
    	 * {@inheritDoc}
    	 ****************************************************/
        @Override
    	public void unInitialize(){
    		super.unInitialize();
            // Clearing the children lets a later initialize() start from an empty panel.
            this.removeAll();    		
    	}
    }  
    
    /*****************************************************
     * Detail panel for displaying all of the currently loaded
     * Services and the versions.
     *****************************************************/
    private class DetailPanel extends FxPanel
    {
        /**
         * Created in initialize(), then uninitialized and set to null in unInitialize().
         */
        IFxView _table = null;	
        
        /************************************************
         * constructor
         ************************************************/
    	public DetailPanel(){
    		initialize();
    	}
    	
    	/***********************************************
    	 * {@inheritDoc}
    	 **********************************************/
    	@Override
    	public void initialize(){
    		super.initialize();
    		this.setLayout(new BorderLayout());
    		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    		
    		//create detail panel
    		_table = buildTable();
    		_table.initialize();
    		
    		// The version service is looked up by name and cast; buildTable looks it up again.
    		IFxVersionService vs = (IFxVersionService) FxServiceFactory.getService("VersionService");
    		// The heading joins the localized application name and the display version with one
    		// space, so a name "Demo" with version "2.1" gives "Demo 2.1".
    		final FxLabel label = new FxLabel(vs.getApplicationVersion().getLocalizedApplicationName() + " " +
                                    vs.getApplicationVersion().getDisplayVersion() );
    		label.setAlignmentX(LEFT_ALIGNMENT);
    		label.setOpaque(true);
            label.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
    		
    		//Add to panel
            _table.setOpaque(true);
            _table.setAlignmentX(LEFT_ALIGNMENT);
            _table.setAlignmentY(TOP_ALIGNMENT);
    		this.add(label, BorderLayout.NORTH);
    		this.add((Component) _table, BorderLayout.CENTER);
    		this.setOpaque(true);
    		Border border1 = BorderFactory.createEmptyBorder(0,2,0,2);
    		// A line border in the UIManager color "TextBox.Border.Color" sits inside a 2-pixel
    		// gap on each side.
    		Border border2 = BorderFactory.createLineBorder(UIManager.getDefaults().getColor("TextBox.Border.Color"));
            this.setBorder(BorderFactory.createCompoundBorder(border1, border2));
            	
    	}	
    	
    	/*************************************************
    	 * {@inheritDoc}
    	 *************************************************/
        @Override
    	public void unInitialize(){
    		super.unInitialize();
            this.removeAll();     
            _table.unInitialize();
            _table = null;
    	}
    	
    	private FxPropertyControl buildTable()
    	{
    		IFxVersionService vs = (IFxVersionService) FxServiceFactory.getService("VersionService");
    		// There is one row for each service version, in the order the service returns them; an
    		// empty array gives a table with no rows.
    		FxServiceVersion[] tableData = vs.getGroupVersions();

        	FxTableRow[] rows = new FxTableRow[tableData.length];
        	for (int i=0; i < tableData.length; i++) {
        		FxServiceVersion sv = tableData[i];
        		// Column 0 holds the localized service name and column 1 its display version.
        		FxTableRow row = new FxTableRow(new Object[] {sv.getLocalizedName(), sv.getDisplayVersion()});
        		rows[i] = row;
        	}
        	// Both column headers are empty strings, so the table shows no header text.
        	FxDefaultTableModel table = new FxDefaultTableModel(rows, new String[] {"", ""});
        	FxPropertyControl propTable = new FxPropertyControl(table);
        	return propTable;
    	}
    	
    }
    
    /***************************************************
     * Panel for the main HelpAbout panel.
     * This panel displays the applicaton version and vendor.
     **************************************************/
    private class VersionPanel extends FxPanel
    {
    	/******************************************************
    	 * Constructor
    	 *******************************************************/
    	public VersionPanel (){
    		// The label is built at construction, so the dialog constructor receives a ready
    		// panel.
    		initialize();
    	}
    	
    	/*******************************************************
    	 * {@inheritDoc}
    	 *******************************************************/
    	@Override
    	public void initialize(){
    		super.initialize();
    		
    		// First get the data and create the label text from version service.
    		IFxVersionService vs = (IFxVersionService) FxServiceFactory.getService("VersionService");
    		FxApplicationVersion appVersion = vs.getApplicationVersion();
    		String product = appVersion.getLocalizedApplicationName();
    		String version = appVersion.getLocalizedVendor() + " " + appVersion.getDisplayVersion();
    		// For example, product "Demo", vendor "V" and version "2.1" give "<html><body
    		// align="center"> Demo<br>V 2.1</html>", which puts the product on one line and the
    		// vendor and version on the next.
    		String labelText = "<html><body align=\"center\"> " + product + "<br>" + version + "</html>";
    		
    		// add the label to the panel and put into a scroll pane in case it gets long.
    		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    		final FxLabel label = new FxLabel();
            label.setAlignmentX(LEFT_ALIGNMENT);
            label.setAlignmentY(TOP_ALIGNMENT);
    	    label.setFont(UIManager.getDefaults().getFont("HelpAbout.text.font"));
            label.setText(labelText);
            label.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
            
            final FxPanel labelPanel = new FxPanel();
            labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
            labelPanel.add(label);
            final JideScrollPane scrollPane = new JideScrollPane(labelPanel);
            scrollPane.setAlignmentX(LEFT_ALIGNMENT);
            this.add(scrollPane);
    		this.setBackground(Color.WHITE);

            this.setBorder(BorderFactory.createEmptyBorder(0,2,0,2));    
            this.setOpaque(true);
    	}
    	
    	/****************************************************
    	 * {@inheritDoc}
    	 ***************************************************/
        @Override
    	public void unInitialize(){
            this.removeAll();    		
    	}
    }
}
