/*
 * Shows a storage array's current EMC part number and lets the user enter and write a new one. The
 * owning ChangeEMCPartNumberDialog creates the panel, and jbInit builds its controls. populateData
 * must then run, because it finds the DPE cabinet through _getDPECabinet and caches it in
 * _dpeCabinet; applyChange later uses that cabinet to call its SetEMCPart method. Each key release
 * in the entry field re-runs the same range check used by applyChange and bEMCPartNumberValid, and
 * passes the result to the dialog through setModifiedFlag. hasChange compares the typed text with
 * the value that populateData read.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigInteger;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/*! \class ChangeEMCPartNumberPanel
 *  \brief This class is used to display information to change the EMC part number of the array
 */    
public class ChangeEMCPartNumberPanel extends JPanel {
    /**
     * Created in jbInit rather than here, so no resource string is available until the constructor
     * has run jbInit.
     */
    private JNfxResourceManager _rscMgr = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel usageLabel = new JLabel();
    JPanel mainPanel = new JPanel();
    JPanel leftPanel = new JPanel();
    JPanel rightPanel = new JPanel();
    BorderLayout borderLayout0 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    JLabel _titleLabel = new JLabel();
    JLabel EMCPartNumberValue = new JLabel();
    JLabel EMCPartNumberLabel = new JLabel();
    JLabel newEMCPartNumberLabel = new JLabel();
    JTextField newEMCPartNumberField = new JTextField();
    Border border1, border0;
    /**
     * The array object given by the dialog; _getDPECabinet reads its cabinet associations.
     */
    private INaviObject _subsystemObject = null;
    private ChangeEMCPartNumberDialog _parent = null;
    /**
     * Set only by _getDPECabinet when a DPE cabinet is found; while it is null, applyChange writes
     * nothing to the array.
     */
    private INaviObject _dpeCabinet = null;
    /**
     * Last value read by populateData; it stays empty if no cabinet was found or the read failed,
     * and hasChange then reports any non-empty entry as a change.
     */
    private String _currentEMCPartNumber = "";
    private String _newEMCPartNumber = "";
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    /**
     * Inclusive upper bound of 2^32 − 1 for _isNewEMCPartNumberValid; BigInteger lets entries
     * longer than a long be compared without overflow.
     */
    private BigInteger _MAX_EMC_PART_NUMBER = new BigInteger("4294967295");
    BorderLayout borderLayout7 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    private IFxCoreLogger _logger = null;

/*! Constructor for ChangeEMCPartNumberPanel
 */
    public ChangeEMCPartNumberPanel(INaviObject subsystemObject, ChangeEMCPartNumberDialog parent) {
        // An exception while building the controls is logged rather than thrown, so the dialog
        // still receives a panel, possibly with incomplete controls.
        try {
            _getLogger();
            _parent = parent;        
            _subsystemObject = subsystemObject;
            jbInit();
        } catch(Exception e) { _logger.exception(e); }
    }

    /**
     * Creates the logger on the first call and returns the cached one on later calls.
     */
    private IFxCoreLogger _getLogger() {
        if (_logger == null)
        {
          FxCoreLogManager.getInstance();
          _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }
    
    /**
     * Layout: the usage text sits on top, and below it jPanel1 pairs a label column (leftPanel)
     * with a value column (rightPanel). Each column is a one-column, two-row grid, so each label
     * lines up with the value beside it.
     */
    void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("ChangeEMCPartNumber");
        
        usageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        usageLabel.setText(_rscMgr.getString("CHANGEEMCPARTNUMBER_REMAIDER_STR"));
        this.setLayout(borderLayout1);
        mainPanel.setLayout(borderLayout6);
        leftPanel.setLayout(gridLayout1);
        rightPanel.setLayout(gridLayout2);
        EMCPartNumberLabel.setText(_rscMgr.getString("CHANGEEMCPARTNUMBER_EXISTING_NUMBER_STR"));
        newEMCPartNumberLabel.setText(_rscMgr.getString("CHANGEEMCPARTNUMBER_NEW_NUMBER_STR"));
	border1 = BorderFactory.createEmptyBorder(10,10,10,10);
        mainPanel.setBorder(border1);
        jPanel1.setLayout(borderLayout7);
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
        borderLayout7.setHgap(5);
        borderLayout7.setVgap(5);
        
        this.add(usageLabel, BorderLayout.NORTH);
        this.add(mainPanel, BorderLayout.CENTER);
        
        mainPanel.add(jPanel1, BorderLayout.NORTH);

        jPanel1.add(leftPanel, BorderLayout.WEST);
        jPanel1.add(rightPanel, BorderLayout.CENTER);
                
        // Each key release re-validates the entry, so the dialog's modified flag follows the text
        // as it is typed.
        newEMCPartNumberField.addKeyListener (new KeyAdapter(){
                public void keyReleased(KeyEvent e) {
                    _newEMCPartNumberField_keyReleased(e);
                }});  	

        // The order of the adds sets the grid rows: the existing number comes first and the new
        // number second, matching the order in rightPanel.
        leftPanel.add(EMCPartNumberLabel, null);
        leftPanel.add(newEMCPartNumberLabel, null);
        
        rightPanel.add(EMCPartNumberValue, null);
        rightPanel.add(newEMCPartNumberField, null); 
        mainPanel.add(jPanel2, BorderLayout.CENTER);
}
 /*! Populate all the controls on the panel */
    public void populateData() {
        // Starts empty so the value label is cleared when no DPE cabinet exists or the read fails.
        String emcPartNumber = "";
        // Besides returning the cabinet, this call caches it in _dpeCabinet for applyChange.
        INaviObject dpeCabinet = _getDPECabinet();
        if (null == dpeCabinet) {
        } else {       
            try {
                // Reads the EMCPart property as text; any failure lands in the catch and leaves
                // _currentEMCPartNumber unchanged.
                emcPartNumber = dpeCabinet.getPropertyByName("EMCPart").getValue().getAsString();
                // Set the current EMCpartnumber value.
                _currentEMCPartNumber = emcPartNumber;
            } catch (Exception e) {
                _logger.error("exception was thrown in populateData()");
            }
         }
        EMCPartNumberValue.setText(emcPartNumber);    
     }

/*! Apply the change to the array */
    public boolean applyChange() {
        // Returns true after a successful write, and also when the number is valid but no DPE
        // cabinet was found, in which case nothing is sent. Returns false for an invalid number, a
        // reported failure or an exception.
        boolean result = false;
        _newEMCPartNumber = newEMCPartNumberField.getText();
        _logger.error("newEMCPartNumber = " + _newEMCPartNumber);

        // Same check as bEMCPartNumberValid, repeated so that a direct call never sends an
        // out-of-range value.
        boolean bValidNumber =  _isNewEMCPartNumberValid(_newEMCPartNumber);

        // Set the EMC part number.
        if (bValidNumber) {
            if (null == _dpeCabinet) {
              result = true;
            } else {
                try {
                   // ew is null when executeMethod returns no value; the getSuccess call then
                   // throws, and the catch yields false.
                   ErrorWrapper ew = _setEMCPartNumber(_newEMCPartNumber);
                   if (ew.getSuccess() == true) {
                      String title = _rscMgr.getString("CHANGEEMCPARTNUMBER_TITLE");
                      JNfxMessageBox.showMessage(_rscMgr.getString("CHANGEEMCPARTNUMBER_SUCCESS"), title);
                      // The dialog stays open after Apply, so it shows the number now set.
                      populateData();
                      result = true;
                   } else {
                      String title = _rscMgr.getString("CHANGEEMCPARTNUMBER_TITLE");
                      String message = _rscMgr.getString("CHANGEEMCPARTNUMBER_FAILED");
                      // The failure text is used as a MessageFormat pattern, and its {0}
                      // placeholder receives the reason from ew.Why().
                      MessageFormat mf = new MessageFormat(message);
                      Object[] args = new Object[1];
                      args[0] = ew.Why();
                      String failedMsg = mf.format(args);
                      JNfxMessageBox.showMessage(failedMsg, title);
                      result = false;
                   }
                } catch(Exception e) {
                   _logger.error("exception was thrown in _setEMCPartNumber()");
                   result = false;
                }
            }
        } else {
            _logger.error("Invalid EMC part number = " + _newEMCPartNumber);
            result = false;
        }
        return result;
    }

/*! Get the DPE Cabinet associated with the subsystem object */
    private INaviObject _getDPECabinet() {
        // Requests the EV_Cabinet objects linked through EV_HasCabinet, fetching only their
        // EMCPart property.
        INaviValue[] vals = _subsystemObject.associators("EV_HasCabinet", "EV_Cabinet", 
                                    new String[] {"EMCPart"});
        INaviObject dpeCabinet = null;
        INaviObject[] cabinets = CIMAPI.NaviValuesToNaviObjects(vals);
       
        try {
            if ((cabinets == null) || (cabinets.length == 0)) {
            } else {
                // Returns the first cabinet of class EV_DPECabinet and skips other cabinet kinds.
                // If none matches, it returns null without clearing an earlier _dpeCabinet.
                for (int i = 0; i < cabinets.length; i++) {
                    INaviObject cab = cabinets[i];
                    if (cab.classIsA("EV_DPECabinet")) {
                        dpeCabinet = cab;
                        _dpeCabinet = dpeCabinet;
                        return dpeCabinet;
                    }
                 }
           }
        }
        catch(Exception e) {
            _logger.error("exception was thrown in populateData()");
        }
        return null;
    } 

    /**
     * Accepts non-empty decimal text from 0 to 4294967295. For example, "4294967295" passes,
     * "4294967296" fails the range test, "-1" fails the sign test, and "12a" fails parsing.
     */
    private boolean _isNewEMCPartNumberValid(String newEMCPartNumber) {
        int length = newEMCPartNumber.length();

       if (length == 0) {
	 return false;
            } else {
            // Negative entries are rejected before parsing, so the range test needs only an upper
            // bound.
            if (newEMCPartNumber.charAt(0) == '-') {
                return false;
            } else {
                try {
                 BigInteger bi = new BigInteger(newEMCPartNumber);
                 if (bi.compareTo(_MAX_EMC_PART_NUMBER) <= 0) {
                     return true;
                 } else {
                return false;
                 }  
                } catch (NumberFormatException ne) {
                    return false;
                }
            }
        }
    }

    /**
     * Sends the number as the string parameter EMCPart to the cabinet's SetEMCPart method;
     * _dpeCabinet must be non-null, which applyChange checks first. The output parameters are
     * collected but not read.
     */
    private ErrorWrapper _setEMCPartNumber(String emcPartNumberstr) throws NaviAPIException, Exception {
        ErrorWrapper ew = null;
        Param EMCPartNumber = new Param("EMCPart", emcPartNumberstr);
        // Create a param list.
        INaviActualParameter[] params = { EMCPartNumber };
        
        ParamArrayList outParams = new ParamArrayList();
        
        // Execute the method.
        INaviValue result = _dpeCabinet.executeMethod("SetEMCPart", params, outParams);
                
        // Wrap the returned status.
        if (result != null) {
            ew = new ErrorWrapper(result);
       }
   
        return ew;
    }

 /*! Check if the user has entered a different EMCPartNumber */
   public boolean hasChange() {
        // The comparison is on text and ignores case, so "0123" against a current "123" counts as
        // a change although the numbers are equal. The call also overwrites _newEMCPartNumber.
        _newEMCPartNumber = newEMCPartNumberField.getText();
        if (0 == _newEMCPartNumber.compareToIgnoreCase(_currentEMCPartNumber)) {
            return false;
        }
        return true;
    }


    /**
     * Errors while updating the dialog flag are shown as an internal error message instead of
     * propagating into the event handler.
     */
    void _newEMCPartNumberField_keyReleased(KeyEvent e) {
        try {
            _setButtonStates();
        } catch(Exception ee) {
            JNfxMessageBox.showInternalErrorMessage("Change EMC Part Number dialog");
        }
    }

    /**
     * The dialog's modified flag reflects only validity; an entry equal to the current number
     * still sets it to true.
     */
    private void _setButtonStates() throws NaviAPIException, Exception {
        boolean bValidNumber =  _isNewEMCPartNumberValid(newEMCPartNumberField.getText());

        if (bValidNumber) {
          _parent.setModifiedFlag(true);
	} else {
          _parent.setModifiedFlag(false);
	}
    }
    
     /**
      * Lets the dialog check the current entry without applying it.
      */
     public boolean bEMCPartNumberValid() {
         boolean bValidNumber =  _isNewEMCPartNumberValid(newEMCPartNumberField.getText());
         return bValidNumber; 
     }
}
