/*
 * Guides an operator through power-cycling each storage processor side of a rack, as a modal
 * dialog, and reports how the step ended. Start Test starts a Swing timer that moves the progress
 * bar one step per second toward RUNTIME_SEC. When the bar is full, the dialog either moves to the
 * other SP or shows the completed text and turns Cancel into Next; the SP count comes from
 * UserSpCollectSetupPanel. Callers build the dialog, then call showPanel, which blocks until the
 * dialog hides and returns the status.
 */
package cap.wizard.installProcess;

import cap.utility.UserSpCollectSetupPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

public class InstallProcessPowerCycle extends JDialog implements ActionListener
{

	public static final int STATUS_RUNNING = 0;
	public static final int STATUS_CANCEL = 1;
	public static final int STATUS_ERROR = 2;
	public static final int STATUS_SKIP = 3;
	public static final int STATUS_FINISH = 4;

	/**
	 * Length of one test pass in seconds, also used as the progress bar maximum: 3*60 = 180 ticks
	 * of the one-second timer.
	 */
	public static final int RUNTIME_SEC = 3*60;
	public static final int CYCLE_TIME = 1000;	//units in msec
	
	public String SPString = "SP A";

	public static final String PROCEED_LBL = "<u><b><font size = 2>PROCEED WITH THIS TEST ONLY IF NO PRODUCTION HARDWARE IS INSTALLED IN THIS RACK</b></u><br>";
	public static final String POWEROFF_LBL_1 = "<LI> Please turn POWER OFF on the RIGHT side ( ";
	public static final String POWEROFF_LBL_12 = "<LI> Please turn POWER OFF on the LEFT side ( ";
	public static final String POWEROFF_LBL_2 = " ) of the CLARiiON RACK ( rear view ) <br>";
	public static final String POWEROFF_LBL_3 =	 "by using the main rack breaker. Do not use the SPS, SPE or DAE power switches. <br>";
	public static final String VERIFY_LBL = "<LI> Verify that all SPs, LCCs and DISKs are still powered on. <br>";	
	public static final String POWERON_LBL = "<LI> Turn POWER ON again after 3 minutes. <br>";
	public static final String TESTING_LBL_1 = "<LI> Currently testing ( ";
	public static final String TESTING_LBL_2 = 	" ). This test takes 3 minutes to complete. <br>";	
	public static final String STOPTEST_LBL = "<LI> Press <b>Stop Test </b> to allow this test to be restarted. <br>";
	public static final String CANCEL_STOP_ABORT_LBL = "<LI> Press <b>Cancel</b> to abort or skip this test. <br>";
	
	public static final String CONTINUE_LBL = "<u><b><font size = 2>CONTINUE WITH THIS TEST ONLY IF NO PRODUCTION HARDWARE IS INSTALLED IN THIS RACK</b></u> <br>";
	public static final String COMPLETED_LBL = "<br><br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Power Cycle Testing is now Completed.<br><br>";
	public static final String NEXT_LBL = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Press <b>Next</b> to proceed with EIP.<br>";

	public static final String PG_TEST = "Press Start Test to begin testing Power Cycling on ";

	/**
	 * Instruction text is split around the SP name, so a label is INTIAL_LBL_1 or INTIAL_LBL_12,
	 * then SPString, then INTIAL_LBL_2. The _1 form names the RIGHT side and goes with SP A; the
	 * _12 form names the LEFT side and goes with SP B.
	 */
	public static final String INTIAL_LBL_1 = "<html>"+PROCEED_LBL+"<UL>"+POWEROFF_LBL_1;
	public static final String INTIAL_LBL_12 = "<html>"+PROCEED_LBL+"<UL>"+POWEROFF_LBL_12;
	public static final String INTIAL_LBL_2 = POWEROFF_LBL_2+POWEROFF_LBL_3+VERIFY_LBL+POWERON_LBL+"</UL></html>";
	public static final String CONTINUE_LBL_1 = "<html>"+CONTINUE_LBL+"<UL>"+TESTING_LBL_1;
	public static final String CONTINUE_LBL_2 = TESTING_LBL_2+STOPTEST_LBL+CANCEL_STOP_ABORT_LBL+"</UL></html>";

	public static final String START_TEST = "Start Test";
	public static final String STOP_TEST = "Stop Test";
	public static final String TEST_SPA = "Test SPA";
	public static final String TEST_SPB = "Test SPB";
	public static final String NEXT = "Next";
	public static final String CANCEL = "Cancel";

	public static final String SP_A = "SP A";
	public static final String SP_B = "SP B";


	private JButton _testSPB;
	private JButton _startTest;
	private JButton _cancel;

	private JProgressBar _pg =new JProgressBar();
	private JPanel		_buttonPane = new JPanel();
	private Timer	_timer = null;	
	/**
	 * _spCount is read in the constructor; _spIndex counts finished passes and only ever goes from
	 * 0 to 1.
	 */
	private int	_spCount = 1, _spIndex = 0;
	private JLabel _label;	
	/**
	 * Stays STATUS_RUNNING until Next, Skip or Abort sets it and hides the dialog.
	 */
	private int _status = STATUS_RUNNING;
	


	public InstallProcessPowerCycle(JFrame parent, boolean sp)
	{
		super(parent, "Power Cycle Testing", true);
		_spCount = UserSpCollectSetupPanel.getSPCount();

		// The listener refers to buttons and the label that makePanels creates afterwards; this
		// works because the timer only starts from Start Test.
		_timer = new Timer(1000, new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The bar value doubles as the elapsed-seconds counter.
				int value = _pg.getValue()+1;
				_pg.setValue(value);
				// Remaining time uses integer arithmetic: at value 61, 180-61 = 119 gives 1
				// minute, and 119 % 60 = 59 seconds.
				_pg.setString("Time remaining before resuming power to "
					+ SPString + ": " + (int)Math.floor((RUNTIME_SEC-value)/60) 
					+ " minutes " 
					+ (RUNTIME_SEC-value)%60
					+ " seconds left" );

				// The first SP is finished. _spIndex moves to 1 and the SP toggle is hidden, so
				// the second pass can't switch back. With one SP the dialog goes straight to the
				// completed text; otherwise the bar and button are reset for the other SP.
				if (_spIndex==0 && value >= RUNTIME_SEC)
				{
					_testSPB.setVisible(false);
					_spIndex++;
					_timer.stop();
                  
					if (_spCount ==1)
					{
                      				_pg.setVisible(false);
                      				_startTest.setVisible(false);
						_label.setText("<html><UL>"+COMPLETED_LBL+NEXT_LBL+"</UL></html>");
						_label.setAlignmentX(Component.RIGHT_ALIGNMENT);
						_cancel.setText(NEXT);
					}
					else
					{
						_pg.setValue(0);
						_startTest.setText(START_TEST);
						// Switches to the SP not yet tested, so whichever SP the operator chose
						// first, the second pass covers the other one.
						SPString = SPString.equals(SP_A) ? SP_B : SP_A;
						_pg.setString(PG_TEST+SPString);
						_label.setText((SPString.equals(SP_B) ? INTIAL_LBL_12 : INTIAL_LBL_1)+SPString+INTIAL_LBL_2);
					}

				}
				else if (_spCount==2 && _spIndex==1 && value >= RUNTIME_SEC)
				{
					// The second SP has reached RUNTIME_SEC, so both passes are done and the same
					// completion view as the single-SP case is shown.
					_timer.stop();
                      			_pg.setVisible(false);
                      			_startTest.setVisible(false);

					_label.setText("<html><UL>"+COMPLETED_LBL+NEXT_LBL+"</UL></html>");
					_label.setAlignmentX(Component.RIGHT_ALIGNMENT);
					_cancel.setText(NEXT);
				}
			}
		});

		makePanels(getContentPane());
		pack();
		setLocationRelativeTo(parent);
		setResizable(false);
	}

	private void makePanels(Container cp)
	{
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		_label = new JLabel(INTIAL_LBL_1+SPString+INTIAL_LBL_2);
		_label.setAlignmentX(Component.CENTER_ALIGNMENT);
		
		p.add(_label);
		// This first pane holds only the progress bar and goes into the centre panel. The field is
		// then replaced by a new default-layout panel for the buttons.
		_buttonPane.setLayout(new BoxLayout(_buttonPane,BoxLayout.Y_AXIS));
		_pg.setMaximum(RUNTIME_SEC);
		_pg.setValue(0);
		_pg.setString(PG_TEST+SPString );
		_pg.setStringPainted(true);
		_buttonPane.add(_pg);
		p.add(_buttonPane);
		_buttonPane = new JPanel();

		_testSPB = new JButton(TEST_SPB);
		_testSPB.addActionListener(this);
		if (_spCount==1)
			_testSPB.setVisible(false);

		_startTest = new JButton(START_TEST);
		_startTest.addActionListener(this);

		_cancel = new JButton(CANCEL);
		_cancel.addActionListener(this);

		_buttonPane.add(Box.createHorizontalGlue());
		_buttonPane.add(_testSPB);
		_buttonPane.add(_startTest);
		_buttonPane.add(_cancel);

		cp.add(p, BorderLayout.CENTER);
		cp.add(_buttonPane, BorderLayout.SOUTH);
		cp.setPreferredSize(new Dimension(502, 140));
	}

	/**
	 * The button texts act as state. Start Test reads Stop Test while a pass runs, the toggle
	 * reads Test SPA once SP B is chosen, and Cancel reads Next after completion.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource().equals(_startTest))
		{
			if (_startTest.getText().equals(START_TEST))
			{
				_timer.start();
				_testSPB.setEnabled(false);
				_startTest.setText(STOP_TEST);
				_label.setText(CONTINUE_LBL_1+SPString+CONTINUE_LBL_2);
			}
			else if (_startTest.getText().equals(STOP_TEST))
			{
				// Stopping discards progress. The bar returns to zero, so a restarted pass runs
				// the full 180 seconds for the same SP.
				_testSPB.setEnabled(true);
				_startTest.setText(START_TEST);
				_timer.stop();
				_pg.setValue(0);
				_pg.setString(PG_TEST+SPString);
				_label.setText((SPString.equals(SP_B) ? INTIAL_LBL_12 : INTIAL_LBL_1)+SPString+INTIAL_LBL_2);
			}
		}

		// Only reachable while no pass runs, since starting a pass disables this button. Switching
		// SP also clears the bar.
		if (e.getSource().equals(_testSPB))
		{
			if (_testSPB.getText().equals(TEST_SPB))
			{
				SPString = new String(SP_B);
				_testSPB.setText(TEST_SPA);
				_label.setText(INTIAL_LBL_12+SPString+INTIAL_LBL_2);
			}
			else
			{
				SPString = new String(SP_A);
				_testSPB.setText(TEST_SPB);
				_label.setText(INTIAL_LBL_1+SPString+INTIAL_LBL_2);
			}
			_pg.setValue(0);
			_pg.setString(PG_TEST+SPString);
		}

		if (e.getSource().equals(_cancel))
		{
			if (_cancel.getText().equals(NEXT))
			{
				_status = STATUS_FINISH;
				setVisible(false);
			}
			else
			{
				// The option indices match the JOptionPane result codes: Resume is 0 (YES_OPTION),
				// Skip is 1 (NO_OPTION) and Abort is 2 (CANCEL_OPTION).
				Object[] options = { "Resume", "Skip", "Abort"};
				int result = JOptionPane.showOptionDialog(null, 
					"Select Resume to return to Power Cycle Testing.\n" +
					"Select Skip to cancel 'Power Cycle Testing' and resume EIP.\n" +
					"Select Abort to cancel the EIP wizard.\n",
					"Power Cycle Testing?",
					JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
					null, options, options[0]);
				switch( result )
				{
				case JOptionPane.NO_OPTION: 	_status = STATUS_SKIP; setVisible(false); break;
				case JOptionPane.CANCEL_OPTION: _status = STATUS_CANCEL; setVisible(false); break;
				// Resume, or closing the prompt (which returns CLOSED_OPTION), leaves the status
				// and any running timer as they were.
				default: break;
				}
			}
		}
	}

	/**
	 * The dialog is modal, so setVisible(true) blocks until something hides the dialog; the value
	 * returned below is read only after that.
	 */
	public int showPanel()
	{
		// prevent the dialog from being called if the current status is already finished or cancelled
		if (_status == STATUS_RUNNING) setVisible(true);
		// Still STATUS_RUNNING if the dialog was hidden without a button, for example by the
		// window close control.
		return _status;
	}
}
