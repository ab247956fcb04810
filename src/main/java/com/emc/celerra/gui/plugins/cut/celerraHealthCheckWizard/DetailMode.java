/*
 * Shows the progress and results of a list of health checks in a Swing panel. The panel has a log
 * link at the top, a split pane in the middle and a summary strip at the bottom. In the split
 * pane, a table of check names and status icons sits above a detail pane for the selected check.
 * refreshGUI is called once per status report: it writes a one-character code into the table
 * model, bumps the tally and scrolls to that row. The cell renderer and editor turn that code into
 * an icon. Row selection and the status buttons react only after setHCFinished(true).
 * updateWhenCompelte then adds sorting and enables rerun.
 */
package com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard;

import com.emc.celerra.gui.plugins.cut.celerraHealthCheckWizard.job.HeathCheckController;
import com.emc.celerra.gui.plugins.cut.celerraUpgradeWizard.UpgradeWizardData;
import com.emc.celerra.gui.plugins.cut.common.MessagePane;
import com.emc.celerra.jaxb.Check;
import com.emc.celerra.jaxb.Messages;
import com.emc.celerra.util.LearnMoreLabel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class DetailMode {
	// The column index for the left/right halves of table.. 
    private final int LABEL_STATUS_COL = 0;
    /**
     * Model and view column holding the status code string "1" to "8", drawn as an icon by
     * CheckStatusEditor.
     */
    private final int ICON_STATUS_COL  = 1;
    
	// used to position the divider of the split pane.
	private final double DIVIDER_LOCATION = 0.6;
	/**
	 * Gives the upper table pane 60% of any extra height when the split pane is resized.
	 */
	private final double RESIZE_WEIGHT = 0.6;
	JTable checkStepsTable;
	/**
	 * Model row of the check last updated by refreshGUI, or -1 for none. MultiLineRenderer draws
	 * this row in bold.
	 */
	private int currentRow = -1;
	private static final int DEFAULT_TABLE_CELL_HEIGHT = 20;
	/**
	 * Bold text is wider, so the bold row switches to the taller height at a shorter length (above
	 * 65 characters) than plain rows (above 71).
	 */
	private static final int LIMIT_BOLD_TABLE_CELL_TEXT_LENGTH = 65;
	private static final int LIMIT_NOT_BOLD_TABLE_CELL_TEXT_LENGTH = 71;
	private static final int ENLARGED_TABLE_CELL_HEIGHT = 40;
    
    private final JNfxResourceManager _commonRscMgr = new JNfxResourceManager("CelerraSMSRsc");
    private final JNfxResourceManager _hcRscMgr = new JNfxResourceManager("CelerraHealthCheckWizard");
    private String infoTitle = null;
    
	/**
	 * Check status strings are compared with these names through toString. NA is matched as "N/A"
	 * in refreshGUI.
	 */
	public enum Status {
		not_run,
		running,
		OK,
		information,
		warning,
		error,
		NA,
		unknown
	}

    private HeathCheckController _controller = null;
    private JPanel _detailModeContainer;
    private JPanel _stepPanel;    
    private JPanel summaryPanel;
    private JPanel logLabelPanel;
    
    private JScrollPane _stepScrollPane;
    private JScrollPane _infoScrollPane;
    
    private JSplitPane _jSPDetailMode;
    
    private JLabel logLabel;
    private JTextPane summaryLabel = new JTextPane();

    private ImageIcon _successIcon;
    private ImageIcon _runningIcon;
    private ImageIcon _waitingIcon;
    private ImageIcon _errorIcon;
    private ImageIcon _infoIcon;
    private ImageIcon _warningIcon;
    private ImageIcon _naIcon;
    private ImageIcon _unknownIcon;
    private ImageIcon _okIcon;
    private JButton rerunButton;
    
    private CheckDetailsPane m_checkDetailPane = new CheckDetailsPane();
    private TitledBorder detailTitle = null;
    private final GridBagConstraints _gBc = new GridBagConstraints();
    
    private final Font  _currentFont = new JPanel().getFont();
    private final Font  _headingFont = new Font(_currentFont.getFontName(), Font.BOLD,_currentFont.getSize());
    private TallyPanel tallyPanel;
    /**
     * Its back, next and finish buttons are disabled while checks run and re-enabled by
     * updateWhenCompelte.
     */
    public WizardNavigator wizardNavigator = null;
    
    private SimpleAttributeSet set;
    private UpgradeWizardData _data;

    String[] columnNames;
	TableColumnModel columnModel;
	/**
	 * Compared case-insensitively with "pro" to choose the welcome text and whether back is
	 * re-enabled at completion.
	 */
	private String healthCheckMode;	
	/**
	 * Gates both row selection in RowListener and editing of the status cells. It is false while
	 * checks run and is set only through setHCFinished.
	 */
	private boolean hcFinished;
	DefaultTableModel  model;
	RowSorter<TableModel> sorter;
	private String currentCount;
	private String summary;
    /**
     * Row i of the table model is built from element i of this list, so RowListener and refreshGUI
     * rely on both keeping the same order.
     */
    private List<Check> m_checkList;

	public DetailMode() {
	}
    
	public DetailMode(List<Check> cList,HeathCheckController controller, WizardNavigator wizardNavigator, UpgradeWizardData data, String mode) {
		
		m_checkList = cList;
		_controller  = controller;
        this.wizardNavigator = wizardNavigator;
        _data = data;
        healthCheckMode  = mode;
        // Cleared so that neither selection nor status clicks react until the run reports
        // completion.
        hcFinished = false;
        
        _successIcon = _commonRscMgr.getIcon("SUCCESS_ICON");
        _runningIcon = _commonRscMgr.getIcon("RUNNING_ICON");
        _waitingIcon = _commonRscMgr.getIcon("CHECKBOX_ICON");
        _errorIcon   = _commonRscMgr.getIcon("ERROR_ICON");
        _warningIcon = _commonRscMgr.getIcon("WARNING_ICON");
        _infoIcon    = _commonRscMgr.getIcon("INFO_ICON");
        _naIcon      = _commonRscMgr.getIcon("NA_ICON");
        _okIcon      = _commonRscMgr.getIcon("OK_ICON");
        _unknownIcon = _commonRscMgr.getIcon("UNKNOWN_ICON");
        infoTitle = _hcRscMgr.getString("WIZARD_DETAIL_TITLE");
        // Two headings, matching the two columns that populateData fills.
        columnNames = new String [] {_hcRscMgr.getString("PROGRESS_CHECK_COLUMN_HEADING"),_hcRscMgr.getString("PROGRESS_DETAIL_COLUMN_HEADING")};
        _stepScrollPane = new JScrollPane();
        _stepScrollPane.getViewport().setBackground(Color.WHITE);
        _stepScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        _stepScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        _stepScrollPane.getVerticalScrollBar().setUnitIncrement(21);
        _infoScrollPane = new JScrollPane();

        _infoScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        detailTitle = BorderFactory.createTitledBorder(BorderFactory.createLoweredBevelBorder(), infoTitle);
        detailTitle.setTitleJustification(TitledBorder.CENTER);
        _infoScrollPane.setBorder(detailTitle);
        _infoScrollPane.getVerticalScrollBar().setUnitIncrement(5);
        
        JPanel containInfoScrollPane = new JPanel();
        containInfoScrollPane.setLayout(new BorderLayout());
        containInfoScrollPane.add(_infoScrollPane);
        
        // Continuous layout is on, so both panes redraw while the divider is dragged.
        _jSPDetailMode = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, _stepScrollPane, containInfoScrollPane);
        _jSPDetailMode.setDividerLocation(DIVIDER_LOCATION);
        _jSPDetailMode.setResizeWeight(RESIZE_WEIGHT);
        _jSPDetailMode.setOneTouchExpandable(true);
        _jSPDetailMode.setDividerSize(10);
        _jSPDetailMode.setBackground(Color.WHITE);
        _detailModeContainer = new JPanel(new BorderLayout());
        // Fills the detail pane with the welcome text until a row is selected.
        m_checkDetailPane.reset();

        tallyPanel = new TallyPanel();
        summaryPanel = new JPanel();
        rerunButton = new JButton();
        rerunButton.addActionListener(new RerunButtonListner());
        logLabelPanel = new JPanel(new BorderLayout());
		// The label text depends on the wizard. populateGUI later swaps the label for a link built
		// from this text.
		if(_data.getWizardName().contains("HEALTH_CHECK_WIZARD")){
			 logLabel = new JLabel(_hcRscMgr.getString("PRE_UPGRADE_LOG_LINK"));		 
		}else{
			 logLabel = new JLabel(_commonRscMgr.getString("UPGRADE_LOG_LINK"));
		}
        
	}

/**
 * Must run after the constructor and before getPanel is shown: it builds the table and puts the
 * container together. Its layout is the log link north, the split pane center and the summary
 * south.
 */
public void populateGUI(){
		
        m_checkDetailPane.setName("HC_SMS_DetailMode_TXA_checkDetailPane");
        _stepScrollPane.setName("HC_SMS_DetailMode_SCP_StepScrollPane");
        _infoScrollPane.setName("HC_SMS_DetailMode_SCP_InfoScrollPane");
        // Clears the container so it can be put together again from fresh parts.
        _detailModeContainer.removeAll();
        _initStepPanel();
        _stepScrollPane.getViewport().add(checkStepsTable);
        _infoScrollPane.getViewport().add(m_checkDetailPane);
        String puchlogfilepath = _data.getCutHost().getCelWizardData().getLogPath();
        // Replaces the plain label with a link to the log path. Only its text is carried over from
        // the label made in the constructor.
        logLabel = LearnMoreLabel.create(logLabel.getText(), puchlogfilepath);
        logLabelPanel.add(logLabel,BorderLayout.WEST);
        logLabel.setName("HC_SMS_DetailMode_LBL_LogLabel");
        JPanel blankPanel = new JPanel();
        logLabelPanel.add(blankPanel, BorderLayout.SOUTH);
        blankPanel.setName("HC_SMS_DetailMode_PNL_BlankPanel");
        _detailModeContainer.add(logLabelPanel, BorderLayout.NORTH);
        _detailModeContainer.add(_jSPDetailMode, BorderLayout.CENTER);
        _initSummaryPanel(summaryPanel);
        _detailModeContainer.add(summaryPanel, BorderLayout.SOUTH);
        _detailModeContainer.setVisible(true);
        summaryPanel.setName("HC_SMS_DetailMode_PNL_SummaryPanel");
        logLabelPanel.setName("HC_SMS_DetailMode_PNL_LogLabelPanel");
        
        _jSPDetailMode.setName("HC_SMS_DetailMode_SPP_SPDetailMode");
	}
	
	/**
	 * Lays out a two-row grid. Row 0 holds the count label, the tally panel and the rerun button.
	 * Row 1 holds the summary text, which spans six cells and takes all extra width.
	 */
	private void _initSummaryPanel(JPanel summaryPanel) {
		summaryPanel.removeAll();
		currentCount = _hcRscMgr.getString("WIZARD_CURRENT_COUNT_LABEL");
		rerunButton.setText(_hcRscMgr.getString("WIZARD_RERUN_BUTTON"));
		JLabel checksLabel = new JLabel(currentCount);
		checksLabel.setFont(_headingFont);
		// Rerun stays disabled until updateWhenCompelte runs at the end of a pass.
		rerunButton.setEnabled(false);
		int height = (int) rerunButton.getPreferredSize().getHeight();
		// Keeps the button's natural height but fixes its width at 100 pixels, so text changes do
		// not shift the layout.
		rerunButton.setPreferredSize(new Dimension(100, height));

		summary = _hcRscMgr.getString("WIZARD_SUMMARY_LABEL");

		summaryLabel = new JTextPane();
		summaryLabel.setBorder(BorderFactory.createEmptyBorder());
		set = new SimpleAttributeSet();
		StyleConstants.setBold(set, true);
		summaryLabel.setEditable(false);
		summaryLabel.setBackground(summaryPanel.getBackground());

		// Sets bold as the pane's character attributes before the fixed summary heading is
		// written. setSummary later appends text with its own attribute set.
		summaryLabel.setCharacterAttributes(set, true);
		summaryLabel.setText(summary);

		summaryPanel.setLayout(new GridBagLayout());
		summaryPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

		GridBagConstraints cons = new GridBagConstraints();
		cons.fill = GridBagConstraints.HORIZONTAL;

		cons.gridx = 0;
		cons.gridy = 0;
		cons.anchor = GridBagConstraints.WEST;
		cons.insets = new Insets(0, 0, 0, 0);
		summaryPanel.add(checksLabel, cons);

		// add the tally panel.. 
		cons.gridx = 1;
		cons.gridy = 0;
		cons.anchor = GridBagConstraints.WEST;
		cons.insets = new Insets(0, 0, 0, 0);
		summaryPanel.add(tallyPanel, cons); // moving to the next column..
		
		// add rerunButton... 
		cons.gridx = 2;
		cons.gridy = 0;
		cons.insets = new Insets(0, 0, 0, 0);
		cons.anchor = GridBagConstraints.EAST;
		summaryPanel.add(rerunButton, cons);
		
		cons.gridx = 0;
		cons.gridy = 1;
		cons.gridwidth = 6;		
		cons.weightx = 1;
		cons.insets = new Insets(5, 3, 0, 0);
		cons.anchor = GridBagConstraints.WEST;
		summaryPanel.add(summaryLabel, cons);

		checksLabel.setName("HC_SMS_DetailMode_LBL_ChecksLabel");
		tallyPanel.setName("HC_SMS_DetailMode_PNL_TallyPanel");
		rerunButton.setName("HC_SMS_DetailMode_BTN_RerunButton");
		summaryLabel.setName("HC_SMS_DetailMode_TXA_SummaryLabel");
	}

	
	  /**
	   * getCellRect with column -1 makes only the y and height of the rectangle meaningful. The x
	   * and width are then set to span the whole table inside its insets, so scrolling reveals the
	   * full row.
	   */
	  public Rectangle getRowBounds(JTable table, int row) {
		    Rectangle result = table.getCellRect(row, -1, true);
		    Insets i = table.getInsets();
		    result.x = i.left;
		    result.width = table.getWidth() - i.left - i.right;
		     return result;
	  }
	      
	/*
     * Updates the table row and tally of the given check with its status
     * in real time.
     */      	
	public void refreshGUI (Check check) {		

        // Matches by id against every list entry, so each row with the same id is updated. A null
        // id or a null list entry is skipped.
        String checkId = check.getId();
        
        // With no rows there is nothing to update, and model may not describe any rows.
        if(m_checkList == null || m_checkList.size() == 0) {
        	return;
        }
        
        for (int i=0; i < m_checkList.size(); i++) {
        	Check ct = m_checkList.get(i);
        	if(checkId == null || ct == null ) continue;
        	if(!(checkId.equals(ct.getId()))) continue;
        	
        	String ts = check.getStatus();
        	// A check without a status leaves its row and the tally untouched.
        	if(ts == null ) continue;
        	String na = Status.NA.toString();
        	// Builds "N/A" from the enum name: "NA".substring(0,1) gives "N" and substring(1)
        	// gives "A".
        	String notAvailable  = na.substring(0,1)+"/"+na.substring(1);
        	// Each status maps to a code string that CheckStatusEditor turns into an icon. For
        	// example, "warning" stores "6" and adds one warning to the tally. The tally is
        	// incremented on every call, not recomputed from the table.
        	if (Status.running.toString().equals(ts))      {
        		model.setValueAt("2", i, ICON_STATUS_COL);
        		tallyPanel.increaseNumOfWaiting();
        	} else if (Status.OK.toString().equals(ts)) {
        		model.setValueAt("1", i, ICON_STATUS_COL);
        		tallyPanel.increaseNumOfSuccess();
        	} else if (Status.information.toString().equals(ts)) {
        		model.setValueAt("5", i, ICON_STATUS_COL);
        		tallyPanel.increaseNumOfInfo();
        	} else if (Status.warning.toString().equals(ts)) {
        		model.setValueAt("6", i, ICON_STATUS_COL);
        		tallyPanel.increaseNumOfWarning();
        	} else if (Status.error.toString().equals(ts)) {
        		model.setValueAt("4", i, ICON_STATUS_COL);
        		tallyPanel.increaseNumOfError();
        	} else if (Status.not_run.toString().equals(ts)) {
        		model.setValueAt("3", i, ICON_STATUS_COL);
        	} else if (notAvailable.equals(ts)) {
        		model.setValueAt("7", i, ICON_STATUS_COL);
        		tallyPanel.increaseNumOfNA();
        	} else if (Status.unknown.toString().equals(ts)) {
        		model.setValueAt("8", i, ICON_STATUS_COL);
        		tallyPanel.increaseNumOfUnknown();
        	}

        	// An unmatched status still reaches here, so the row becomes the bold current row with
        	// its icon unchanged.
        	currentRow = i;
        	model.fireTableCellUpdated(i, LABEL_STATUS_COL);
        	model.fireTableCellUpdated(i, ICON_STATUS_COL);
    		// Index i is a model row but is used as a view row here. This matches because the
    		// rerun listener removes the sorter and the sorter is added only at completion.
    		Rectangle visible = getRowBounds(checkStepsTable,i);
    		checkStepsTable.scrollRectToVisible(visible);
			tallyPanel.updateTallyLabels();		

        }
	}
    // The container holding the whole detail mode GUI
    public  JPanel getPanel() { return _detailModeContainer;}
    public  JPanel getStepPanel() {
    	if(_stepPanel == null) return null;
    	return _stepPanel;
    }
	//======================================
    // Private functions
    //--------------------------------------        
    private Object[][] populateData() {
        // Every row starts with the check name and code "3", which shows the waiting icon. An
        // empty list gives a zero-row array.
        int lim = m_checkList.size();
        Object[][] data = new Object[lim][2];
        if(lim > 0){
        	for(int i = 0; i < lim; i++){
        		data[i][LABEL_STATUS_COL] = new Object();
        		data[i][LABEL_STATUS_COL] = m_checkList.get(i).getName();
                data[i][ICON_STATUS_COL] = new Object();
                data[i][ICON_STATUS_COL] = "3";
            }
        }
        return data;
    }
    
    //This method initializes the check steps table
    private void _initStepPanel() {

		// Creates a new model and table each time it is called. refreshGUI and updateWhenCompelte
		// act on whichever model and table were built last.
		Object[][] rowData = populateData();
		model = new DefaultTableModel(rowData, columnNames) {
			private static final long serialVersionUID = 1L;
			// Only the status column is editable, so its button can receive clicks.
			// CheckStatusEditor further limits editing to after completion.
			public boolean isCellEditable(int row, int column) {
			      if (column == 1) {
			              return true;
			          } else {
			              return false;
			          }
			      }
			};
			
		checkStepsTable = new JTable(model);
		// The constructor installs itself as renderer and editor of the status column, so the
		// instance needs no reference.
		new CheckStatusEditor(checkStepsTable, ICON_STATUS_COL);
		checkStepsTable.setPreferredScrollableViewportSize(new Dimension(400, 150));
		checkStepsTable.getTableHeader().setReorderingAllowed(false);
		checkStepsTable.getTableHeader().setResizingAllowed(false);
		checkStepsTable.setAutoscrolls(true);
		checkStepsTable.setRowHeight(DEFAULT_TABLE_CELL_HEIGHT);
		checkStepsTable.setRowSelectionAllowed(true);
		// Single selection lets RowListener read one selected row.
		checkStepsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		checkStepsTable.getSelectionModel().addListSelectionListener(new RowListener());			
		
		// manuplate the cloumns.. 
	    TableColumn column = null;
	    for (int i = 0; i < columnNames.length; i++) {
	    	column = checkStepsTable.getColumnModel().getColumn(i);
	    	// The name column gets the wrapping renderer and the larger share of the width. The
	    	// maximum widths are set high enough to have no practical limit.
	    	if (i == LABEL_STATUS_COL) {
	    		column.setCellRenderer(new MultiLineRenderer());
	    		column.setPreferredWidth(300); //label column is wider
	    		column.setMinWidth(25);
	    		column.setMaxWidth(213245);
	    	} else if (i == ICON_STATUS_COL){
	    		column.setPreferredWidth(50);
	    		column.setMinWidth(20);
	    		column.setMaxWidth(13245);
	    	}
	    }
		
	}
    
    private class RerunButtonListner implements ActionListener{
        /**
         * Puts the view back into its running state before restarting. It clears the finished
         * flag, disables rerun and navigation, restores the welcome text and resets the tally.
         */
        public void actionPerformed(ActionEvent e) {
			hcFinished = false;
            rerunButton.setEnabled(false);   
            detailTitle.setTitle(infoTitle);
            m_checkDetailPane.reset();
            m_checkDetailPane.revalidate();
            m_checkDetailPane.repaint();
            // Removes sorting so view rows again equal model rows, which refreshGUI relies on when
            // it scrolls to a row.
            checkStepsTable.setRowSorter(null);
            tallyPanel.initCounters();
            tallyPanel.updateTallyLabels();
			wizardNavigator.setBackEnabled(false);
			wizardNavigator.setNextEnabled(false);
			wizardNavigator.setFinishEnabled(false);

            try{
            	_controller.reStart();
            }catch(Exception exp){
            	exp.printStackTrace();
            	updateWhenCompelte();
            }
        }
    }
    
    /**
     * Empties the check list in place and resets the counters and the detail pane. It also blanks
     * the summary text and rebuilds the model from the now-empty list before restarting the
     * controller. A restart failure is handled as in the rerun listener.
     */
    public void reRunWithAnotherPackage() {
    	m_checkList.clear();
    	hcFinished = false;
        tallyPanel.initCounters();
        tallyPanel.updateTallyLabels();
		wizardNavigator.setBackEnabled(false);
		wizardNavigator.setNextEnabled(false);
		wizardNavigator.setFinishEnabled(false);
        rerunButton.setEnabled(false);
        try {
            detailTitle.setTitle(infoTitle);
            m_checkDetailPane.reset();
            m_checkDetailPane.revalidate();
            m_checkDetailPane.repaint();
            summaryLabel.setText("");
            _initStepPanel();
            _controller.reStart();
        } catch (Exception exp) {
            exp.printStackTrace();
            updateWhenCompelte();
        }        
    }
    
    /**
     * Run when a pass ends. It installs a sorter over the current model so the user can sort rows,
     * enables rerun and clears the bold current row. Back stays disabled in "pro" mode and is
     * enabled otherwise.
     */
    public void updateWhenCompelte() {
		sorter = new TableRowSorter<TableModel>(model);
		checkStepsTable.setRowSorter(sorter);
		rerunButton.setEnabled(true);
		if (healthCheckMode != null && healthCheckMode.equalsIgnoreCase("pro")) {
			wizardNavigator.setBackEnabled(false);
		} else {
			wizardNavigator.setBackEnabled(true);
		}
		currentRow = -1;
    }

    /**
     * Appends the description after the existing text with a fresh attribute set, preceded by a
     * space so it does not run into what is already there. A null description is ignored.
     */
    public void setSummary(String description) {
		if (description != null) {
			set = new SimpleAttributeSet();
			Document doc = summaryLabel.getStyledDocument();
			try {
				description = " "+description;
				doc.insertString(doc.getLength(), description, set);
			} catch (BadLocationException e) {				
				e.printStackTrace();
			}
		}    	
    }
    
    /**
     * Passes the total to the tally panel. The table itself gets its row count from the check
     * list.
     */
    public void setNumOfTotalChecks(int size) {
		tallyPanel.setNumOfChecks(size);
    }
    
    /**
     * Setting true enables row selection and status-cell clicks. RerunButtonListner and
     * reRunWithAnotherPackage set it back to false.
     */
    public void setHCFinished(boolean isFinish) {
		hcFinished = isFinish;
    }

     // This is the inner class to display the detail check status 
 //=======================================================    
    // Jpanel to contain the text are to display the detail information.
    
    private class CheckDetailsPane extends JPanel
    {
		/**
		 * Rebuilds the pane for one check. The description, under a titled border, sits above a
		 * status line with an icon. A message pane fills the center only when the check has at
		 * least one message. With a null status, the status line is an empty label.
		 */
		public void setCheck(Check c)
		{
			removeAll();
			setLayout(new BorderLayout());
		    JLabel statusLabel = new JLabel();
		    String status = c.getStatus();
		    if (status != null)
		    {
				ImageIcon statusIcon = getStatusIcon(status);
				statusLabel = new JLabel("<html><b>Status:</b> " + status + " </html>",statusIcon,JLabel.LEFT);
		    }

		    JLabel checkDescription = new JLabel();
		    checkDescription.setText("<html> "+c.getDescription()+" </html>");
			String  hcDescTitle =  _hcRscMgr.getString("DETAIL_HEALTH_CHECK_DESCRIPTION_LABEL");	
		    Border titleBorder = BorderFactory.createTitledBorder(hcDescTitle);
		    Border emptyBorder = BorderFactory.createEmptyBorder(5,5,5,5);
		    Border compoundBorder = BorderFactory.createCompoundBorder(emptyBorder, titleBorder);
		    checkDescription.setBorder(compoundBorder);
		   
		    JPanel iconDescription = new JPanel();
		    iconDescription.setLayout(new BorderLayout());
		    iconDescription.add(checkDescription,BorderLayout.NORTH);
		    iconDescription.add(statusLabel,BorderLayout.CENTER);
		    add(iconDescription, BorderLayout.NORTH);

			Messages messages = c.getMessages(); 
			if (messages != null) {
			   if (messages.getMessage() != null && !messages.getMessage().isEmpty()) {
					List messageList = messages.getMessage();
				    MessagePane messagePane = new MessagePane();
				    messagePane.setMessages(messageList);  
					add(messagePane, BorderLayout.CENTER);
				}
		    }	
		}
		
		/**
		 * Keeps the preferred width 10 pixels under the viewport width, so the text wraps inside
		 * the scroll pane, which never scrolls sideways. For example, a 500-pixel viewport gives a
		 * width of 490.
		 */
		public Dimension getPreferredSize() {
		    Dimension d = super.getPreferredSize();
		    Dimension scrollD = _infoScrollPane.getViewport().getSize();	
		    d.width = scrollD.width - 10; 	     
		    return d;
       }
		
		/**
		 * Shows the welcome text in a wrapping, read-only, transparent text area. "pro" mode, in
		 * any letter case, picks the second message.
		 */
		public void reset() {
			removeAll();
			setLayout(new BorderLayout());
			
	        String welcomeMsg = _hcRscMgr.getString("HEALTHCHECK_WELCOME_MESSAGE");
	        String welcomeMsg_PAHC = _hcRscMgr.getString("HEALTHCHECK_PAHC_WELCOME_MESSAGE");
	        JTextArea textArea = new JTextArea();
	        if (healthCheckMode != null && healthCheckMode.equalsIgnoreCase("pro")) {
		    	textArea.setText(welcomeMsg_PAHC);
		    } else {
		    	textArea.setText(welcomeMsg);
		    }
	        
		    textArea.setFont(_currentFont);
		    textArea.setLineWrap(true);
		    textArea.setWrapStyleWord(true);
		    textArea.setEditable(false);
		    textArea.setOpaque(false); 	
		    add (textArea, BorderLayout.CENTER);		    
		
		}
		
	    /**
	     * Maps the check's own status text to an icon. Both "succeeded" and "OK" give the success
	     * icon. Any other text, or null, gives null, so the label shows text only.
	     */
	    private ImageIcon getStatusIcon(String status)
		{
			ImageIcon icon = null;
			
			if(status == null)
			{
			    return icon;
			}
			
			if(status.equals("running"))
			{
			    icon = _runningIcon;
			}
			else if(status.equals("succeeded"))
			{
			    icon = _successIcon;
			}
			else if(status.equals("information"))
			{
			    icon = _infoIcon;
			}
			else if(status.equals("warning"))
			{
			    icon = _warningIcon;
			}
			else if(status.equals("error"))
			{
			    icon = _errorIcon;
			}
			else if(status.equals("waiting"))
			{
				icon = _waitingIcon;
			}
			else if(status.equals("N/A"))
			{
				icon =  _naIcon;
			}
			else if(status.equals("unknown"))
			{
			    icon = _unknownIcon;
			}
			else if(status.equals("OK"))
			{
			    icon = _successIcon;		
			}
    	    return icon;
        }
    }
//    ------------------------------------------------------------------------------------------------    
//    Class    .. CheckStatusEditor implements the editor to display the status Icon in status column
//	      Column 1 . This is defaultTableModel.. 
//------------------------------------------------------------------------------------------------

class CheckStatusEditor extends AbstractCellEditor implements TableCellRenderer, TableCellEditor, ActionListener {
	/**
	 * Serves as both renderer and editor for the status column. It draws code "1" to "8" as icon
	 * buttons. Any other value gets the unknown icon, and a null value leaves the button as last
	 * drawn.
	 */
	private static final long serialVersionUID = 1L;
	JTable table;
	JButton detailsButton;
	JButton editButton;
	
	String  status;
	String  text;
	String  editValue;
	
	public CheckStatusEditor(JTable table, int column) {
		super();
		this.table = table;
		editButton = new JButton();
		editButton.setFocusPainted(false);
		detailsButton = new JButton();
		

		
		TableColumnModel columnModel = table.getColumnModel();
		columnModel.getColumn(column).setCellRenderer(this);
		columnModel.getColumn(column).setCellEditor(this);

	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		 
		
		if (value != null){	
			// The shared button keeps its last tooltip. Codes "2" and "3" set no tooltip, so they
			// show whatever the previous cell left.
			status = value.toString();
			if (status.equals("2")) {
				detailsButton.setIcon(_runningIcon);
			} else if (status.equals("1")) {
				detailsButton.setIcon(_successIcon);
				detailsButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_SUCCESS_TOOLTIP_TEXT"));		       
			} else if (status.equals("5")) {
				detailsButton.setIcon(_infoIcon);
				detailsButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_INFO_TOOLTIP_TEXT"));		
			} else if (status.equals("6")) {
				detailsButton.setIcon(_warningIcon);
				detailsButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_WARNING_TOOLTIP_TEXT"));
			} else if (status.equals("4")) {
				detailsButton.setIcon(_errorIcon);
				detailsButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_ERROR_TOOLTIP_TEXT"));
			} else if (status.equals("3")) {
	            detailsButton.setIcon(_waitingIcon);
			}  else if (status.equals("7")) {
				detailsButton.setIcon(_naIcon);
				detailsButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_NA_TOOLTIP_TEXT"));
			} else if (status.equals("8")) {
				detailsButton.setIcon(_unknownIcon);
				detailsButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_UNKNOWN_TOOLTIP_TEXT"));
			} else {
				detailsButton.setIcon(_unknownIcon);
				detailsButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_UNKNOWN_TOOLTIP_TEXT"));
			} 
		}
		
		return detailsButton;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		
        // The editor button mirrors the rendered one, so a click shows no visual change. The value
        // must not be null.
        editValue = value.toString();
		if (editValue.equals("2")) {
			editButton.setIcon(_runningIcon);
		} else if (editValue.equals("1")) {
			editButton.setIcon(_successIcon);
			editButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_SUCCESS_TOOLTIP_TEXT"));
		} else if (editValue.equals("5")) {
			editButton.setIcon(_infoIcon);
			editButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_INFO_TOOLTIP_TEXT"));	
	    } else if (editValue.equals("6")) {
			editButton.setIcon(_warningIcon);
			editButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_WARNING_TOOLTIP_TEXT"));
		} else if (editValue.equals("4")) {
			editButton.setIcon(_errorIcon);
			editButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_ERROR_TOOLTIP_TEXT"));
		} else if (editValue.equals("3")) {
            editButton.setIcon(_waitingIcon);
		}  else if (editValue.equals("7")) {
			editButton.setIcon(_naIcon);
			editButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_NA_TOOLTIP_TEXT"));
		} else if (editValue.equals("8")) {
			editButton.setIcon(_unknownIcon);			
			editButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_UNKNOWN_TOOLTIP_TEXT"));
		} else {
			editButton.setIcon(_unknownIcon);			
			editButton.setToolTipText(_hcRscMgr.getString("DETAIL_BUTTON_UNKNOWN_TOOLTIP_TEXT"));
		} 
		// Removing first keeps the listener registered only once, even though this method runs for
		// every edit.
		editButton.removeActionListener(this);
		editButton.addActionListener(this);
		return editButton;
	}

	/**
	 * Returns the code the editor started with, so ending an edit writes the same value back to
	 * the model.
	 */
	public Object getCellEditorValue() {
		return editValue;
	}
	
	/**
	 * Editing, and with it the button's click handling, is allowed only once the run has finished.
	 */
	public boolean isCellEditable(EventObject e){

		return hcFinished;
	}

	public void actionPerformed(ActionEvent ae) {
		// A click ends editing straight away, so the cell falls back to the renderer.
		fireEditingStopped();		
	}
}
    
//    ------------------------------------------------------------------------------------------------    
//    Class    .. RowListener implements the listener to the row selection in the steps table.
//	      Column 1 . This is JTABLE. 
//------------------------------------------------------------------------------------------------
private class RowListener implements ListSelectionListener {
	
    public void valueChanged(ListSelectionEvent event) {
    	// Ignored while checks are running. The detail pane keeps its welcome text until
    	// completion.
    	if (!hcFinished) return;
        // Only react once the selection has settled.
		if (!event.getValueIsAdjusting()) {

			int index = checkStepsTable.getSelectedRow();
			if(index >= 0){		       
				// Converts to a model index because the sorter added at completion may have
				// reordered the view rows.
				index = checkStepsTable.convertRowIndexToModel (index);           
				Check check = m_checkList.get(index);
				if (check != null) {
					m_checkDetailPane.removeAll();
					String name = check.getName();
					String title = name;
					// The border title is the name up to the first colon, trimmed. For example,
					// "Network : ping" gives "Network", and a name without a colon is used whole.
					if(name.indexOf(":") != -1){
						title = name.substring(0, name.indexOf(":"));
					}
					title = title.trim();
					detailTitle.setTitle(title);
					m_checkDetailPane.setCheck(check);
					// Scrolls the detail pane back to the top so each new check is shown from its
					// start.
					_infoScrollPane.getVerticalScrollBar().setValue(0);
			    	_infoScrollPane.revalidate();
			    	_infoScrollPane.repaint();
				}
					
    		}
		}
    }
}
/**
 * Draws check names as wrapping text. A row is switched to the taller height when its text may not
 * fit on one line, and the current row is drawn in bold.
 */
private class MultiLineRenderer extends JTextArea implements TableCellRenderer
{
	private static final long serialVersionUID = 1453024335332029431L;
	
	public MultiLineRenderer() {
		setLineWrap(true);
		setWrapStyleWord(true);
	}

	@Override
	public Component getTableCellRendererComponent(JTable jTable, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {
		setText((String) obj);
		Font existingFont = getFont();
		// Example: a 68-character name is over the bold limit of 65, so the current row gets
		// height 40. The same name on another row stays at 20, since 68 is not over the plain
		// limit of 71.
		if(row == currentRow){
			if(getText().length() > LIMIT_BOLD_TABLE_CELL_TEXT_LENGTH){
				setRowHeightIfNeeded(jTable, row,ENLARGED_TABLE_CELL_HEIGHT);
			}else{
				setRowHeightIfNeeded(jTable, row,DEFAULT_TABLE_CELL_HEIGHT);
			}
			setFont(existingFont.deriveFont(Font.BOLD));
		}else{
			if(getText().length() > LIMIT_NOT_BOLD_TABLE_CELL_TEXT_LENGTH){
				setRowHeightIfNeeded(jTable, row,ENLARGED_TABLE_CELL_HEIGHT);
			}else{
				setRowHeightIfNeeded(jTable, row,DEFAULT_TABLE_CELL_HEIGHT);
			}
			setFont(existingFont.deriveFont(Font.PLAIN));
		}
		
		setBorder(BorderFactory.createEmptyBorder());	
		return this;
	}
	/**
	 * Setting a row height makes the table lay out and repaint again. Returning early when the
	 * height already matches keeps each render from starting another one.
	 */
	private void setRowHeightIfNeeded(JTable table, int row, int height){
		int currentHeight = table.getRowHeight(row);		 
		if(currentHeight == height){
			return;
		}		 
		table.setRowHeight(row, height);
	}
}

}
