package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.utilities.JNfxMessagePanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.WrapTextArea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Every method accepts null account lists and simply omits those sections.
 */
class PropagationHelper {

 /**
  * Maps the target names returned from a discovery command
  * into a vertical list.
  * @param sysList The list of target names to display
  * @return a Table which renders the target names in a 
  * single scrollable column
  */
 public static JNfxTable makeTargListTable(ZonesTree.SystemList sysList) {
    JNfxTableModel model = new JNfxTableModel();
    // The table has a single column of target names.
    model.setHeader(1);
    for (Iterator i = sysList.iterator(); i.hasNext();) {
       // Every element must be a String, or the cast throws ClassCastException.
       model.addRow(new Object[] { (String) i.next() });
       }
    JNfxTable table = new JNfxTable(true);
    table.setModel(model);
    return table;
    }

  /**
  * Informs the user of each propagation failure so that he
  * is not misled into believing that the configuration deleted
  * from or left in the target systems is reflected in the GUI.
  * <p>Then it offers the user the opportunity to leave the 
  * configuration in an inconsistent state and continue on.
  * @param deleteAccounts list of accounts deleted in all target systems
  * @param createAccounts list of accounts created in all target systems
  * @return true if the user wishes to continue despite the displayed state 
  * of the propagation
  */
 public static boolean continueDespitePropagationErrors(TargetAccountList deleteAccounts, TargetAccountList createAccounts) {
    JPanel guiPanel = null;
    JLabel label = null;
    String message = null;
    JPanel topPanel = null;	

    topPanel = new JPanel();
    // Zero rows with one column lets the grid grow one row per added panel, stacking the sections
    // vertically.
    topPanel.setLayout(new GridLayout(0, 1, HGAP, VGAP));

    String dialogTitle = _rscMgr.getString("PROPAGATION_SHOW_RESULTS_TITLE");

	TargetAccountList failList = null;
	if (deleteAccounts != null) {
	   // For deletes, NOT_NEEDED tuples are reported together with FAILED ones.
	   failList = deleteAccounts.getTuples(TargetAccountTuple.AccountTxState.FAILED);
	   TargetAccountList notNeededList = 
	     deleteAccounts.getTuples(TargetAccountTuple.AccountTxState.NOT_NEEDED);
	   Iterator i = notNeededList.iterator();
	   while (i.hasNext()) {
		  failList.add((TargetAccountTuple) i.next());
		  }
	   if (failList.size() > 0) {
		  message = _rscMgr.getString("PROPAGATION_ACCOUNTS_DELETE_FAILURE_MESSAGE");
		  JPanel panel = new TargetAccountsPanel(message, failList, true /* error */, null); 
	      topPanel.add(panel);
		  }  // end failList.size() > 0
	   }

	if (createAccounts != null) {
	   failList = createAccounts.getTuples(TargetAccountTuple.AccountTxState.FAILED);
	   // For creates, IN_USE tuples are reported together with FAILED ones.
	   failList.addAll(createAccounts.getTuples(TargetAccountTuple.AccountTxState.IN_USE));
	   if (failList.size() > 0) {
		  message = _rscMgr.getString("PROPAGATION_ACCOUNTS_CREATE_FAILURE_MESSAGE");
		  JPanel panel = new TargetAccountsPanel(message, failList, true /* error */, null); 
	      topPanel.add(panel);
		  }  // end failList.size() > 0
	   }

	// List the accounts already deleted or created, which
	// will be rolled back if the user aborts
	int rolledbackCt = 0;
    TargetAccountList rolledbackList = null;
	// rolledbackCt counts the non-empty completed sections. The rollback notice is added only if
	// at least one is shown.
	if (deleteAccounts != null) {
	   rolledbackList = deleteAccounts.getTuples(TargetAccountTuple.AccountTxState.DELETED);
	   if (rolledbackList.size() > 0) {
		  rolledbackCt++;
		  message = _rscMgr.getString("PROPAGATION_ACCOUNTS_DELETED_MESSAGE");
	      topPanel.add(new TargetAccountsPanel(message, rolledbackList, false, null));
		  }
	   }

	if (createAccounts != null) {
	   rolledbackList = createAccounts.getTuples(TargetAccountTuple.AccountTxState.CREATED);
	   if (rolledbackList.size() > 0) {
		  rolledbackCt++;
		  message = _rscMgr.getString("PROPAGATION_ACCOUNTS_CREATED_MESSAGE");
	      topPanel.add(new TargetAccountsPanel(message, rolledbackList, false, null));
		  }
	   }

	if (rolledbackCt > 0) {
	   message = _rscMgr.getString("PROPAGATION_ROLLBACK_ON_ABORT_MESSAGE");
	   topPanel.add(new WrapTextArea(message));
	   }

	// Ask the user what to do about the errors
	int answer = JNfxMessagePanel.showErrorButContinue(topPanel, dialogTitle);
	return (answer == 16);
    }

 /** 
  * Reports the accounts whose rollback failed
  */
 public static void reportRollbackErrors(TargetAccountList deleteAccounts, TargetAccountList createAccounts) {

	String message = null;
	JPanel guiPanel = null;
	JLabel label = null;
	JPanel topPanel = null;	

	// Display each target system's failures where there are some
	topPanel = new JPanel();
    topPanel.setLayout(new GridLayout(0, 1, HGAP, VGAP));

	TargetAccountList failedList = null;
	if (deleteAccounts != null) {
	   failedList = deleteAccounts.getTuples(TargetAccountTuple.AccountTxState.ROLLBACK_FAILED);
	   if (failedList.size() > 0) {
	      message = _rscMgr.getString("PROPAGATION_DELETE_ROLLBACK_ERROR_MESSAGE");
	      topPanel.add(new TargetAccountsPanel(message, failedList, true, null));
		  }
	   }

	if (createAccounts != null) {
	   failedList = createAccounts.getTuples(TargetAccountTuple.AccountTxState.ROLLBACK_FAILED);
	   if (failedList.size() > 0) {
	      message = _rscMgr.getString("PROPAGATION_CREATE_ROLLBACK_ERROR_MESSAGE");
	      topPanel.add(new TargetAccountsPanel(message, failedList, true, null));
		  }
	   }

	// An empty label adds a blank row between the failure lists and the advice.
	topPanel.add(new JLabel(""));
    // give the user some advice
	message = _rscMgr.getString("PROPAGATION_ROLLBACK_ERROR_ADVICE");
    JLabel jl = new JLabel(message);
	// The advice is always added, even when neither list has rollback failures.
	topPanel.add(jl);

	// report errors
	String title = _rscMgr.getString("PROPAGATION_ROLLBACK_ERROR_DIALOG_TITLE");
    JNfxMessagePanel.showMessage(topPanel, title);
 	}

 /**
  * Rolls back the created accounts and then the deleted accounts.
  * @return true if both lists rolled back successfully.
  */
 public static boolean rollbackPropagation(TargetAccountList deleteAccounts, TargetAccountList createAccounts) {
 	boolean deletesRolledBack = true;
	boolean createsRolledBack = true;

    // Creates are rolled back before deletes. Both are attempted even if the first fails, and a
    // null list counts as rolled back.
    if (createAccounts != null) {
	   createsRolledBack = createAccounts.rollback();
	   }

    if (deleteAccounts != null) {
	   deletesRolledBack = deleteAccounts.rollback();
	   }

	// Return success only if both lists rolledback OK
	boolean success = (createsRolledBack && deletesRolledBack);
	return (success);
	}

 /** 
  * Reports the success of the apply in one single dialog
  */
 public static void showApplyResults(String dialogTitle,  // Title of popup
                                     String message,      // intro message
                                     boolean informUser,  // true for messages
                                     TargetAccountList deleteAccounts,
                                     TargetAccountList createAccounts,
                                     boolean success) {
	JPanel topPanel = new JPanel(new BorderLayout());
	JPanel guiPanel = null;
	JLabel label = null;
    // The summary text is captured here, so reusing message for section headings below does not
    // change it.
    WrapTextArea textArea = new WrapTextArea(message);

	// Start with summary message
	topPanel.add(textArea, BorderLayout.NORTH);
	topPanel.setBackground(Color.WHITE);

	int successCt = 0;
	JPanel successPanel = new JPanel();
	successPanel.setLayout(new GridLayout(0, 1, HGAP, VGAP));

	TargetAccountList successList = null;

// When informUser is false, the dialog shows only the summary text.
if (informUser) {
	// On success, CREATED and DELETED tuples are listed. Otherwise only those that rolled back
	// (ROLLBACK_OK) are listed.
	if (success) {         // all went as planned!
       if (createAccounts != null) {
       	  successList = createAccounts.getTuples(TargetAccountTuple.AccountTxState.CREATED);
	      if (successList.size() > 0) {
	    	  message = _rscMgr.getString("PROPAGATION_ACCOUNTS_CREATED_MESSAGE");
              successPanel.add(new TargetAccountsPanel(message, successList, false, null));
	          successCt++;
	          }
	      }
       if (deleteAccounts != null) {
       	  successList = deleteAccounts.getTuples(TargetAccountTuple.AccountTxState.DELETED);
          if (successList.size() > 0) {
              message = _rscMgr.getString("PROPAGATION_ACCOUNTS_DELETED_MESSAGE");
              successPanel.add(new TargetAccountsPanel(message, successList, false, null));
	          successCt++;
		      }
          }
       }
	else {    // rolled back everything
       if (createAccounts != null) {
       	  successList = createAccounts.getTuples(TargetAccountTuple.AccountTxState.ROLLBACK_OK);
	      if (successList.size() > 0) {
		      message = _rscMgr.getString("PROPAGATION_CREATION_ROLLBACK_MESSAGE");
              successPanel.add(new TargetAccountsPanel(message, successList, false, null));
	          successCt++;
		      }
	      }
       if (deleteAccounts != null) {
       	  successList = deleteAccounts.getTuples(TargetAccountTuple.AccountTxState.ROLLBACK_OK);
	      if (successList.size() > 0) {
		      message = _rscMgr.getString("PROPAGATION_DELETION_ROLLBACK_MESSAGE");
              successPanel.add(new TargetAccountsPanel(message, successList, false, null));
	          successCt++;
		      }
           }
	   } // Rolled back everything

    // Display all successful transactions because either:
	// a) everything succeeded
	// b) everything rolled back
	if (successCt > 0) {
	   // The success panel is added only when at least one section is non-empty.
	   topPanel.add(successPanel, BorderLayout.CENTER); 
	   }
   }

	// display user alert
    JNfxMessagePanel.showMessage(topPanel, dialogTitle);

	}

  private static final JNfxResourceManager _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");

  private static final int HGAP = 5;
  private static final int VGAP = 5;

} // end class
