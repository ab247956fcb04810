package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SoftwareMaintenanceStatus;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.PrintWriter;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.SoftBevelBorder;

/**
 * This class creates the panel required for Detail mode presentation.
 * The step-wise progress is shown along with the description of each and
 * additional information for every step and sub-step that is run.
 *
 */

public class DetailMode {

    private JNfxResourceManager _rscMgr = null;

    private DataStore _dS = null;
    private String _welcomeMessage = null;
    private String _steps[] = null;
    private int _stepsCompleted = 0; //index of the step running or to run

    // container panel
    private JPanel _detailModeContainer = null;

    //panel containing step labels, details and info buttons
    private JPanel _stepPanel = null;

    // scroll pane containing the above JPanel
    private JScrollPane _stepScrollPane = null;

    //scroll pane containg the info panel
    private JScrollPane _infoScrollPane = null;

    // split pane showing step progress and step info
    private JSplitPane _jSPDetailMode = null;

    private JPanel _unScrollMenu = null;
    private JLabel _stepLabel[] = null;
    private JLabel _step = null;
    private JLabel _details = null;
    private JLabel _lInfo = null;
    private ImageIcon _successIcon = null;
    private ImageIcon _runningIcon = null;
    private ImageIcon _waitingIcon = null;
    private ImageIcon _errorIcon = null;
    private ImageIcon _infoIcon = null;
    private JButton _detailsButton[] = null;
    private JButton _infoButton[] = null;
    private JTextArea _infoArea = new JTextArea();

    /**
     * Shared by every add call on the step panel, so the fill, anchor and insets left by one call
     * carry into the next. Each helper sets the fields it depends on before adding.
     */
    private GridBagConstraints _gBc = new GridBagConstraints();

    // default font of a panel
    private Font _currentFont = new JPanel().getFont();
    private Font _headingFont = new Font (_currentFont.getFontName(),
            Font.BOLD, _currentFont.getSize());

    private DetailsButtonListener _dBL = new DetailsButtonListener();
    private InfoButtonListener _iBL = new InfoButtonListener();

    private Border _loweredBorder = new SoftBevelBorder(SoftBevelBorder.LOWERED);
    private Border _raisedBorder = new BevelBorder(BevelBorder.RAISED);

    
    private PrintWriter _pw = null;

    
    //column number of step-detail-info labels in _unScrollMenu
    private final int LABEL_STATUS_COL = 0;
    private final int ICON_STATUS_COL = 1;
    private final int BUTTON_INFO_COL = 2;

    //constants
    private final double DIVIDER_LOCATION = 0.75;
    private final double RESIZE_WEIGHT = 0.5;

    public DetailMode() {
    }


    /**
     * Reads the step names and the progress index once and builds the empty containers. No step
     * rows exist until populateGUI runs. The length of the step name array fixes the size of the
     * label and button arrays, so the step list must keep that length afterwards.
     */
    public DetailMode(DataStore dS, JNfxResourceManager rscMgr) {
        
        this._rscMgr = rscMgr;
        this._dS = dS;

        //loads step names and number of steps from data store
        this._steps = this._dS.getNamesOfAllSteps();

        //loads steps completed from data store
        synchronized (this._dS) {
            // Read while holding the data store's lock, the same object refreshGUI locks. The read
            // is then ordered with any writer that synchronizes on the same store.
            _stepsCompleted = this._dS.stepsCompleted;
        }

        //load icons
        _successIcon = _rscMgr.getIcon("NDU_STEPS_SUCCESS_ICON");
        _runningIcon = _rscMgr.getIcon("NDU_STEPS_RUNNING_ICON");
        _waitingIcon = _rscMgr.getIcon("NDU_STEPS_CHECKBOX_ICON");
        _errorIcon = _rscMgr.getIcon("NDU_STEPS_ERROR_ICON");
        _infoIcon = _rscMgr.getIcon("NDU_STEPS_INFO_ICON");

        //load fixed menus
        _welcomeMessage = _rscMgr.getString("NDU_PROGRESS_WELCOME_MESSAGE");

        // dynamic panel creation for buttons and labels. buttons and
        // labels shall be added as the step names are known dynamically
        this._detailsButton = new JButton[this._steps.length];
        this._infoButton = new JButton[this._steps.length];
        this._stepLabel = new JLabel[this._steps.length];

        
        _stepScrollPane = new JScrollPane();
        _stepScrollPane.getViewport().setBackground(Color.white);
        _stepScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        _stepScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        
        // creating JSplitPane to show status and info in two seperate
        // divisions 
        
        _infoScrollPane = new JScrollPane();
        _infoScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        _jSPDetailMode = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _stepScrollPane,
                new JPanel(new BorderLayout()).add(_infoScrollPane));
        _jSPDetailMode.setDividerLocation(DIVIDER_LOCATION);
        _jSPDetailMode.addComponentListener(new ComponentAdapter() { public void componentResized(ComponentEvent ce)
        {
            if (_jSPDetailMode.getHeight() > 0)
            {
                _jSPDetailMode.setDividerLocation(DIVIDER_LOCATION);
                _jSPDetailMode.removeComponentListener(this);
            }
        }});
        _jSPDetailMode.setResizeWeight(RESIZE_WEIGHT);

        this._stepPanel = new JPanel();

        //panel to be displayed in the progress dialog box
        _detailModeContainer = new JPanel(new BorderLayout());

        //info area to display welcome message
        _infoArea = new JTextArea();
        this._infoArea.setFont(_currentFont);
        this._infoArea.setLineWrap(true);
        this._infoArea.setWrapStyleWord(true);
        this._infoArea.setEditable(false);
        this._infoArea.setOpaque(false);
        this._infoArea.setText(_welcomeMessage);
    }

    /**
     * Populate the GUI panel with labels, headings ,buttons and place
     * them on a scroll pane.
     */
    
    public void populateGUI() {
        
        // Step rows must exist before the header is built. _setColumnHeader ends by adding the
        // dummy row, which measures the step labels.
        _initStepPanel();
        _setColumnHeader();
        
        JPanel panel = new JPanel();
        panel.add(this._stepPanel, BorderLayout.NORTH);
        _stepScrollPane.getViewport().add(panel);
        _infoScrollPane.getViewport().add(_infoArea);
        _detailModeContainer.add(_jSPDetailMode, BorderLayout.CENTER);
        _detailModeContainer.repaint();
    }

    /**
     * Refreshes the dialog box with information in the data store.
     *  Checks for step completion/inCompletion status of each step in
     *  the steps array and updates the respective icons in step panel.
     */
   
    public void refreshGUI() {
        
        //variables storing the state of install
        boolean bInstallCompleted = false;
        
        //get the data from data store
        synchronized (this._dS) {
            // Both fields are read under one lock, so the running index and the completed flag
            // describe the same moment.
            _stepsCompleted = this._dS.stepsCompleted;
            bInstallCompleted = this._dS.bInstallCompleted;
        }
        
        //set success icon in all the steps completed
        for (int i = 0; i < this._stepsCompleted; i++) {
            this._detailsButton[i].setIcon(_successIcon);
        }
        
        //set the running icon or error icon for the current step
        if (bInstallCompleted) {
            
            //if not all the steps were completed mark the last step as failed
            if(_stepsCompleted != _steps.length) {
                this._detailsButton[this._stepsCompleted].setIcon(_errorIcon);
                this._infoButton[this._stepsCompleted].setVisible(true);
            }
        }
        else {
            // While the install runs, the index must be below the step count, since it addresses
            // the current row.
            this._detailsButton[this._stepsCompleted].setIcon(_runningIcon);
        }
        
        //set the wait icon for all the steps to be completed
        for (int i = this._stepsCompleted + 1; i < this._steps.length; i++) {
            this._detailsButton[i].setIcon(_waitingIcon);
        }
        
        _detailModeContainer.repaint();
    }
    
    /**
     * Return the panel to be displayed in the progress bar dialog box.
     * @return detail mode panel
     */
    public JPanel getPanel() {
        return _detailModeContainer;
    }


    /**
     * Return the step panel to unit test.
     * @return step panel ()
     */
    public JPanel getStepPanel() {

        if(_stepPanel == null)
            return null;

        return _stepPanel;
    }


    /**
     * Creates a panel, using Grid Bag Layout, that contains
     * steps labels, the buttons to view the details and view the info
     */
    private void  _initStepPanel() {
        
        this._stepPanel.setLayout(new GridBagLayout());
        
        // Row i of the grid holds step i. The dummy row later takes the row after the last step.
        for(int i=0; i< this._steps.length; i++) {

            _initStepLabels(i);
            _addDetailsButton(i);
            _addFixButton(i);
        }
    }
    
    /**
     * Initializes the step labels to be displayed in the step name column.
     * Displays the default description of each and every step mentioned
     * in the steps array.
     *
     * @param i - step number in steps array to get step name from
     */
    private void _initStepLabels(int i) {
        
        this._stepLabel[i] = new JLabel(_steps[i]);

        //step labels occupy the 1st column
        _gBc.fill = GridBagConstraints.HORIZONTAL;
        _gBc.gridx = LABEL_STATUS_COL;
        _gBc.gridy = i;
        _gBc.anchor = GridBagConstraints.WEST;
        // Clears the left gap that _addFixButton left in the shared constraints for the previous
        // row.
        _gBc.insets = new Insets(0, 0, 0, 0); //removal of default padding added

        this._stepPanel.add(this._stepLabel[i], _gBc);
        
        //stop filling with horizontal area - by default it will be no fill
        _gBc.fill= GridBagConstraints.NONE;
    }
    
    /**
     * Creates the checkbox button whose icon status indicates the progress
     * of each step and inserts it in the details column
     *
     * @param i - step number in steps array to get  methods of each panel
     */
    private void _addDetailsButton(int i) {
        
        // Every row starts as waiting. refreshGUI swaps the icon as progress changes.
        this._detailsButton[i] = new JButton(_waitingIcon);
        this._detailsButton[i].setBorder(new BevelBorder(BevelBorder.RAISED));
        this._detailsButton[i].setToolTipText(_rscMgr.getString(
        "SMS_DETAIL_BUTTON_TOOL_TIP"));
        this._detailsButton[i].addActionListener(_dBL);
        // The action command carries the row index as text, and the listeners parse it back to
        // find the step.
        this._detailsButton[i].setActionCommand("" + i);
        
        // Fill was reset to NONE after the label, so the button keeps its own size.
        _gBc.gridx = ICON_STATUS_COL;
        _gBc.gridy = i;
        _gBc.anchor = GridBagConstraints.CENTER;
        this._stepPanel.add(this._detailsButton[i], _gBc);
    }
    
    /**
     * Creates the button that displays the information about a particular step
     * in the SMS status
     *
     * @param i - step number in steps array to get  methods of each panel
     */
    private void _addFixButton(int i) {
        
        this._infoButton[i] = new JButton(_infoIcon);
        this._infoButton[i].setBorder(new BevelBorder(BevelBorder.RAISED));
        this._infoButton[i].setToolTipText(_rscMgr.getString(
        "SMS_INFO_BUTTON_TOOL_TIP"));
        this._infoButton[i].addActionListener(_iBL);
        this._infoButton[i].setActionCommand("" + i);

        this._infoButton[i] = this._infoButton[i];
        this._infoButton[i].setVisible(false); //info button is hidden in the beginning
        
        _gBc.gridx = BUTTON_INFO_COL;
        _gBc.gridy = i;
        // This left gap stays in the shared constraints until the next row's label resets it.
        _gBc.insets = new Insets(0, 5, 0, 0);
        this._stepPanel.add(this._infoButton[i], _gBc);
    }
    
    /**
     *  Fills the unScrollMenu.Ie the column headers for the three columns
     *
     */
    private void _setColumnHeader() {
        
        this._unScrollMenu = new JPanel();
        this._unScrollMenu.setLayout(new GridBagLayout());
        this._unScrollMenu.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        
        this._step = new JLabel(_rscMgr.getString("NDU_PROGRESS_STEP_COLUMN_HEADING"));
        this._details = new JLabel(_rscMgr.getString("NDU_PROGRESS_DETAIL_COLUMN_HEADING"));
        this._lInfo = new JLabel(_rscMgr.getString("NDU_PROGRESS_INFO_COLUMN_HEADING"));
        this._step.setFont(this._headingFont);
        this._lInfo.setFont(this._headingFont);
        this._details.setFont(this._headingFont);
        
        // A separate constraints object, so laying out the header leaves the shared step panel
        // constraints untouched.
        GridBagConstraints g = new GridBagConstraints();
        g.fill = g.HORIZONTAL;
        g.insets = new Insets(0,0,0,0);
        g.anchor = GridBagConstraints.WEST;
        g.gridx = LABEL_STATUS_COL; // placed in the first column
        g.gridy = 0;
        this._unScrollMenu.add(this._step, g);
        
        g.gridx = ICON_STATUS_COL;
        g.gridy = 0;
        g.fill = g.NONE;
        g.anchor = g.CENTER;
        this._details.setHorizontalAlignment(SwingConstants.CENTER);
        this._unScrollMenu.add(this._details, g);
        
        g.insets = new Insets(0,5,0,0);
        this._lInfo.setHorizontalAlignment(SwingConstants.CENTER);
        g.gridx = BUTTON_INFO_COL;
        g.gridy = 0;
        this._unScrollMenu.add(this._lInfo, g);
        
        //setting up a dummy row to maintain the widths of the step panel
        _addDummyRow();
        
        // Placed as the scroll pane's column header, so the headings stay visible while the steps
        // scroll.
        this._stepScrollPane.setColumnHeaderView(this._unScrollMenu);
    }
    
    /**
     * Adds a dummy row without which the headings will not be aligned
     * with the step panel. This method is to be called only after all
     * the steps are added to this._stepPanel and the column headings
     * have been created in _setColumnHeader()
     * 
     */
    private void _addDummyRow() {
        
        JLabel dummyStep, dummyDetails, dummyInfo;
        dummyStep = new JLabel();
        dummyDetails = new JLabel();
        dummyInfo = new JLabel();
        
        // Without all three headings there is nothing to match widths against, so no dummy row is
        // added.
        if(this._details == null || this._lInfo == null || this._step == null)
            return;
        
        //to calculate the width of the step column
        int width = 0, i=0;
        // The column width is the widest step label plus 40 pixels; labels 120 and 200 wide give
        // 240. Both the heading and the dummy cell get this width, so the two grids start their
        // second column at the same x.
        for(i=0; i<this._stepLabel.length; i++) {
            
            int myWidth = (int) this._stepLabel[i].getPreferredSize().getWidth();
            width = width>myWidth ? width:myWidth;
        }
        width+=40; //adding to offset the padding added in the stepPanel

        //to set the height of the step Heading column
        int height = (int) this._step.getPreferredSize().getHeight();
        this._step.setPreferredSize(new Dimension(width, height));       

        //setting the width of the step column
       
        dummyStep.setPreferredSize(new Dimension(width, 0));
        
        //set the column widths of each column based on the preferredSize
        int detailsWidth, lInfoWidth;
        // The dummy cells have zero height. They widen the step panel's columns to the heading
        // widths without adding visible space.
        detailsWidth = (int) this._details.getPreferredSize().getWidth();
        dummyDetails.setPreferredSize(new Dimension(detailsWidth, 0));

        lInfoWidth = (int) this._lInfo.getPreferredSize().getWidth();
        dummyInfo.setPreferredSize(new Dimension(lInfoWidth, 0));
        
        //positioning the dummy row on the step panel below the last row
        _gBc.gridx = LABEL_STATUS_COL;
        // Row index steps.length is the first free row after the steps.
        _gBc.gridy = this._steps.length;
        _gBc.anchor = GridBagConstraints.WEST;
        _gBc.insets = new Insets(0, 0, 0, 0);
        this._stepPanel.add(dummyStep, _gBc);
        
        _gBc.gridx = ICON_STATUS_COL;
        _gBc.gridy = this._steps.length;
        _gBc.anchor = GridBagConstraints.CENTER;
        this._stepPanel.add(dummyDetails, _gBc);

        // Same left gap as the info buttons and the info heading, so the third column lines up.
        _gBc.insets = new Insets(0, 5, 0, 0);
        _gBc.gridx = BUTTON_INFO_COL;
        _gBc.gridy = this._steps.length;
        this._stepPanel.add(dummyInfo, _gBc);
    }
    
    private void jbInit() throws Exception {
    };
    
    /**
     * Set print writer.
     * @param pw, the printer writer for logging.
     */
    public void setPrintWriter(PrintWriter pw) {
        this._pw = pw;
    }
    
    /**
     * Action listener class for details button
     */
    private class DetailsButtonListener implements ActionListener {
        
        /**
         * -1 means no step has been selected yet. Each listener keeps its own selection, so it
         * restores only its own column's button, while both change the step label font.
         */
        private int _prevIndex = -1;
        
        public void actionPerformed(ActionEvent ae) {
            
            //get the index of the button clicked
            int i = Integer.parseInt(ae.getActionCommand());
            
            if(_prevIndex!= -1) {
                _stepLabel[_prevIndex].setFont(_currentFont);
                _detailsButton[_prevIndex].setBorder(_raisedBorder);
            }
            
            _prevIndex = i; //set the current index to be reset later on
            
            //set clicked button as pressed and set its font to headingFont
            for (int k = 0; k < _stepLabel.length; k++) _stepLabel[k].setFont(_currentFont);
            _stepLabel[i].setFont(_headingFont);
            _detailsButton[i].setBorder(_loweredBorder);
            
            //set the details of the clicked step
            _infoArea.setText(_dS.getNduSteps()[i].getStepDetail());
        }
    }
    
    private class InfoButtonListener implements ActionListener {
        
        private int _prevIndex=-1;
        public void actionPerformed(ActionEvent ae) {
            
            //get the index of the button clicked
            int i = Integer.parseInt(ae.getActionCommand());
            
            if(_prevIndex!= -1) {
                
                _stepLabel[_prevIndex].setFont(_currentFont);
                _infoButton[_prevIndex].setBorder(_raisedBorder);
            }
            
            _prevIndex = i;
            
            //set clicked button as pressed and set its font to headingFont
            for (int k = 0; k < _stepLabel.length; k++) _stepLabel[k].setFont(_currentFont);
            _stepLabel[i].setFont(_headingFont);
            _infoButton[i].setBorder(_loweredBorder);
            
            //get the failure string (on getting the failure index)
            
            String failureString = _rscMgr.getString(
                    "NDU_PROGRESS_SUBSTEP_FAILED");
            MessageFormat mf = new MessageFormat(failureString);
            // The number of completed substeps plus one gives the one-based number of the failing
            // substep; 2 completed shows 3. This number fills the first argument of the resource
            // pattern.
            int failIndex =_dS.subStepsCompleted + 1;
            String subStepNumber[]={Integer.toString(failIndex)};
            
            //set the failureInfo of the clicked step
            _infoArea.setText
                    (_dS.getNduSteps()[i].getStepFailureInfo() + mf.format(subStepNumber));
        }
    }

}
