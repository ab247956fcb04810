package com.emc.navisphere.commapi.cimapi;

import com.emc.navisphere.commapi.services.indicationManager.IndicationManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * FORCIBLY USING THE SINGLETON PATTERN for the JDialog class so that 
 * only one debug window may be shown at one time. It is okay to do 
 * this because this class will only be used for debug purposes only 
 * anyway.
 * 
 * This class will display the HTTP debug output from the CIM API 
 *
 */
public class CIMDebugDialog extends JDialog {

	/**
	 * Cleared by onClose and destroy, so the next getInstance call builds a fresh dialog instead
	 * of returning a disposed one.
	 */
	static CIMDebugDialog _instance = null;

	JPanel mainPanel = new JPanel();
	BorderLayout mainLayout = new BorderLayout();
	JPanel buttonPanel = new JPanel();
	JButton closeButton = new JButton();
	JPanel dataPanel = new JPanel();
	JScrollPane scrollPane = new JScrollPane();
	BorderLayout dataLayout = new BorderLayout();
	JTextArea textArea = new JTextArea();
	JButton clearButton = new JButton();
	JButton dumpButton = new JButton();
	/**
	 * 5 * 1024 * 1024 = 5,242,880 characters; addData empties the whole text area once its length
	 * passes this.
	 */
	int maxLength = 1024 * 1024 * 5;
	private CIMDebugDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			initComponents();
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** 
	 * Initialize the GUI objects. 
	 */
	void initComponents() {
		mainPanel.setLayout(mainLayout);
		// This preferred size is what pack() in the constructor sizes the dialog to.
		mainPanel.setPreferredSize(new Dimension(300, 200));
		closeButton.setMnemonic('C');
		closeButton.setText("Close");

        clearButton.setMnemonic('L');
        clearButton.setText("Clear");

		dumpButton.setMnemonic('I');
		dumpButton.setText("Dump Indications");

		closeButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onClose(e);
			}
		});
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onClear(e);
            }
        });
		dumpButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onDumpIndications(e);
			}
		});
		buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());
		dataPanel.setBorder(BorderFactory.createRaisedBevelBorder());
		dataPanel.setLayout(dataLayout);
		getContentPane().add(mainPanel);
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);
		buttonPanel.add(dumpButton, null);
		buttonPanel.add(closeButton, null);
        buttonPanel.add(clearButton, null);
		mainPanel.add(dataPanel, BorderLayout.CENTER);
		dataPanel.add(scrollPane, BorderLayout.CENTER);
		// The text area becomes the viewport's view, so the scroll pane scrolls it.
		scrollPane.getViewport().add(textArea, null);
	}


	/**
	 * Return the CIMDebug instance 
	 * @return The singleton instance of this class 
	 */
	public static CIMDebugDialog getInstance() {

		if (_instance == null) {
			// Null owner and modal set to false, so the window does not block the rest of the UI.
			_instance = new CIMDebugDialog(null, "CIM API Debug Window", false);
		}
		return _instance;
	}

	/** 
	 * Set the data of the text component. (This will replace the 
	 * existing text) 
	 * @param data A String to be used as the new text. 
	 */
	public synchronized void setData(String data) {
		textArea.setText(data);

	}

	/**
	 * Add a line separator to the text component 
	 */
	public synchronized void addSeparator() {
		textArea.append("______________________________________________________________________\n");
	}

	/**
	 * Append data to the text component. The text is cleared once it
	 * grows beyond <code>maxLength</code> characters.
	 * @param data A String representing the data to add to the end. 
	 */ 
	public synchronized void addData(String data) {
		textArea.append(data);
		// Checked after the append, so the new data is discarded along with the old text when the
		// limit trips.
		if (textArea.getText().length() > maxLength){
			textArea.setText("");
		}
	}

	/**
	 * Local close button handler 
	 */
	final synchronized void onClose(ActionEvent e) {
		// Cleared before dispose, so a later getInstance creates a new window.
		_instance = null;
		dispose();
	}

    /**
     * Local clear button handler
     */
    final synchronized void onClear(ActionEvent e) {
     	setData("");
    }

    /**
	 * Since only one instance is created, this 'destroy' method may be
	 * used to make sure the singleton is properly disposed. 
	 */
	public synchronized void destroy() {
		_instance = null;
		dispose();
	}

	/**
	 * Local button handler 
	 */
	final synchronized void onDumpIndications(ActionEvent e) {
		IndicationManager.getInstance().dumpIndications();
	}

}

//end CIMDebugDialog
