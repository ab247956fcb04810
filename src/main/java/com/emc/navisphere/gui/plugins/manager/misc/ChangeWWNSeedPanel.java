/*
 * Shows the current WWN seed of an array's DPE cabinet in hexadecimal and lets the user enter and
 * write a new hex seed. ChangeWWNSeedDialog creates the panel. _populateData must run first,
 * because _getDPECabinet caches the cabinet in _dpeCabinet, which applyChange needs.
 * _isNewWWNSeedValid also stores the parsed value in _newWWNSeedInt, and applyChange sends that
 * stored value rather than reading the field again, so validation must run on the current text
 * before applyChange; the dialog does this through bWWNSeedValid. Key releases re-run validation
 * and pass the result to the dialog's modified flag.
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

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class ChangeWWNSeedPanel extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel usageLabel = new JLabel();
    JPanel mainPanel = new JPanel();
    JPanel leftPanel = new JPanel();
    JPanel rightPanel = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    JLabel wwnSeedValue = new JLabel();
    JLabel wwnSeedLabel = new JLabel();
    JLabel newWWNSeedLabel = new JLabel();
    JTextField newWWNSeedField = new JTextField();
    Border border1;
    /**
     * Created when the field is initialised, before jbInit reads its strings.
     */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("ChangeWWNSeed");
    private INaviObject _subsystemObject = null;
    private ChangeWWNSeedDialog _parent = null;
    private INaviObject _dpeCabinet = null;
    /**
     * Uppercase hex digits without a prefix, set by _populateData; hasChange compares entries
     * against it.
     */
    private String _currentWWNSeed = "";
    private String _newWWNSeed = "";
    /**
     * Parsed seed from the last validation, or -1 after a parse failure. Seeds above 0x7FFFFFFF
     * are stored as negative ints that keep the same 32 bits.
     */
    private int _newWWNSeedInt = -1;
    /**
     * Exclusive upper bound, so 4294967295 itself is rejected and the largest accepted seed is
     * FFFFFFFE.
     */
    private BigInteger _MAX_WWN_SEED = new BigInteger("4294967295");
    BorderLayout borderLayout6 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout2 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    private IFxCoreLogger _logger = null;

    public ChangeWWNSeedPanel(INaviObject subsystemObject, ChangeWWNSeedDialog parent) {
        try {
            _getLogger();
            _parent = parent;
            _subsystemObject = subsystemObject;
            jbInit();
        }
        catch(Exception e) { _logger.exception(e); }
    }

    private IFxCoreLogger _getLogger() {
        if (_logger == null)
        {
          FxCoreLogManager.getInstance();
          _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
        }
        return _logger;
    }

    void jbInit() throws Exception {
        border1 = BorderFactory.createEmptyBorder(0,10,0,10);
        usageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        usageLabel.setText(_rscMgr.getString("CHANGEWWNSEED_REMAIDER_STR"));
        this.setLayout(borderLayout1);
        mainPanel.setLayout(borderLayout6);
        leftPanel.setLayout(gridLayout1);
        rightPanel.setLayout(gridLayout2);
        wwnSeedLabel.setText(_rscMgr.getString("CHANGEWWNSEED_EXISTING_SEED_STR"));
        newWWNSeedLabel.setText(_rscMgr.getString("CHANGEWWNSEED_NEW_SEED_STR"));
        newWWNSeedLabel.addKeyListener (new KeyAdapter() {
                public void keyReleased(KeyEvent e) {
                    newWWNSeedLabel_keyReleased(e);
                }
        });
        mainPanel.setBorder(border1);
        gridLayout1.setColumns(1);
        gridLayout1.setRows(2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
        jPanel1.setLayout(borderLayout3);
        borderLayout3.setHgap(5);
        borderLayout1.setHgap(5);
        borderLayout1.setVgap(5);
        this.add(usageLabel, BorderLayout.NORTH);
        this.add(mainPanel, BorderLayout.CENTER);
        jPanel1.add(leftPanel, BorderLayout.WEST);
        jPanel1.add(rightPanel, BorderLayout.CENTER);
        leftPanel.add(wwnSeedLabel, null);
        leftPanel.add(newWWNSeedLabel, null);
        // Each key release in the field re-validates the entry, which also refreshes
        // _newWWNSeedInt.
        newWWNSeedField.addKeyListener (new KeyAdapter() {
                public void keyReleased(KeyEvent e) {
                    _newWWNSeedField_keyReleased(e);
                }
        });

        rightPanel.add(wwnSeedValue, null);
        rightPanel.add(newWWNSeedField, null);
        mainPanel.add(jPanel1, BorderLayout.NORTH);
    }

    public void _populateData() {
        INaviObject dpeCabinet = _getDPECabinet();
        if (null != dpeCabinet) {
            try {
                // Reads WWNSeed as an int. Integer.toHexString treats it as unsigned, so 255 shows
                // as FF and -2 as FFFFFFFE.
                int wwnSeedInt = dpeCabinet.getPropertyByName("WWNSeed").getValue().getAsInt();

                _currentWWNSeed = Integer.toHexString(wwnSeedInt).toUpperCase();
            } catch(Exception e) {
                 _logger.error("exception was thrown in _populateData()");
            }
        }
        // Shown with the hex prefix. If no cabinet exists or the read failed, the prefix is
        // followed by the previous seed, or by nothing.
        String wwnSeedHex = _rscMgr.getString("CHANGEWWNSEED_HEX_PREFIX") + _currentWWNSeed;
        wwnSeedValue.setText(wwnSeedHex);
    }

    private INaviObject _getDPECabinet() {
        // Same lookup as in the EMC part number panel, but it fetches only WWNSeed: the first
        // EV_DPECabinet is returned, or null if there is none.
        INaviValue[] vals = _subsystemObject.associators("EV_HasCabinet", "EV_Cabinet",
        new String[] {"WWNSeed"});
        INaviObject dpeCabinet = null;
        INaviObject[] cabinets = CIMAPI.NaviValuesToNaviObjects(vals);

        try {
            if ((cabinets == null) || (cabinets.length == 0)) {
            } else {
                for(int i = 0; i < cabinets.length; i++) {
                    INaviObject cab = cabinets[i];
                    if(cab.classIsA("EV_DPECabinet")) {
                        dpeCabinet = cab;
                        _dpeCabinet = dpeCabinet;
                        return dpeCabinet;
                    }
                }
            }
        }
        catch(Exception e) { _logger.error("exception was thrown in _populateData()"); }
        return null;
    }

    /**
     * Returns true without writing when no DPE cabinet was found. The field text is only logged;
     * the value sent is _newWWNSeedInt from the last validation.
     */
    public boolean applyChange() {
        ErrorWrapper ew;
        boolean result = false;
        _newWWNSeed = newWWNSeedField.getText();
        _logger.error("newwwnseed = " + _newWWNSeed);

        // Set the seed.
        if (null == _dpeCabinet) {
            result = true;

        } else {
            try {
			   // The value of _newWWNSeedInt comes from validation.
                ew = _setWWNSeed(_newWWNSeedInt);
                if (ew.getSuccess() == true) {
                    String title = _rscMgr.getString("CHANGEWWNSEED_TITLE");
                    JNfxMessageBox.showMessage(_rscMgr.getString("CHANGEWWNSEED_SUCCESS"), title);
                    result = true;
                } else {
                    String title = _rscMgr.getString("CHANGEWWNSEED_TITLE");
                    // The failure text is the resource string with ew.Why() appended directly
                    // after it.
                    StringBuffer failedMsg = new StringBuffer(_rscMgr.getString("CHANGEWWNSEED_FAILED"));
                    failedMsg.append(ew.Why());
                    
                    JNfxMessageBox.showMessage(failedMsg.toString(), title);
                    result = false;
                }
            } catch(Exception e) {
               _logger.error("exception was thrown in _setWWNSeed()");
                result = false;
            }
        }
        return result;
    }

    /**
     * With a two-character prefix, "<prefix>1A" and "1A" both parse to 26 and pass. "FFFFFFFF"
     * parses to 4294967295 and fails the strict bound. "G1" fails parsing and sets _newWWNSeedInt
     * to -1.
     */
    private boolean _isNewWWNSeedValid(String newWWNSeedString) {

        String temp = "";
	// check if the string starts with a hex prefix and then parse the hex value 
	// accordingly
	if (true == newWWNSeedString.startsWith(_rscMgr.getString("CHANGEWWNSEED_HEX_PREFIX")) ||
          true == newWWNSeedString.startsWith(_rscMgr.getString("CHANGEWWNSEED_HEX_PREFIX2"))) {
            // Strips exactly two characters, which assumes each prefix resource is two characters
            // long.
            String hexform = newWWNSeedString.substring(2);
            temp = hexform;
	} else {
            temp = newWWNSeedString;
	}

	long parsedSeed;
	try {
            // Parsing as a long accepts the full 32-bit range, and the cast keeps the same bits
            // for the int field. A leading "-" is accepted here, so "-1" parses to -1 and is
            // rejected by the sign test below.
            parsedSeed = Long.parseLong(temp, 16);
            _newWWNSeedInt = (int) parsedSeed;
	} catch (NumberFormatException e) {
            _newWWNSeedInt = -1;
            return false;
	} 
	
       String newWWNSeedInt = Long.toString(parsedSeed);
       BigInteger bi = new BigInteger(newWWNSeedInt);
       // is it less than 4294967295 else false;
        if ((bi.compareTo(_MAX_WWN_SEED) < 0) && (parsedSeed >= 0)) {
            return true;
        } else {
            return false;
       }
    }

    /**
     * Sends the seed as the int parameter wwnSeed to the cabinet's SetWWNSeed method; _dpeCabinet
     * must be set. Returns null when the method returns no value, and applyChange's getSuccess
     * call then throws into its catch.
     */
    private ErrorWrapper _setWWNSeed(int newWWNSeedInt) throws NaviAPIException, Exception {
        ErrorWrapper ew = null;
        Param wwnSeed = new Param("wwnSeed", newWWNSeedInt);
        // Create a param list.
        INaviActualParameter[] params = { wwnSeed };

        ParamArrayList outParams = new ParamArrayList();

        // Execute the method.
        INaviValue result = _dpeCabinet.executeMethod("SetWWNSeed", params, outParams);

        // Wrap the returned status.
        if (result != null) {
            ew = new ErrorWrapper(result);
         }
        return ew;
    }

    /**
     * Strips a prefix the same way validation does, then compares the digits with _currentWWNSeed,
     * ignoring case. "ff" equals a current "FF", but "00FF" counts as a change.
     */
    public boolean hasChange() {
        String newWWNSeedString = newWWNSeedField.getText();

	// check if the string starts with a hex prefix and then parse the hex value
	// accordingly
	if (true == newWWNSeedString.startsWith(_rscMgr.getString("CHANGEWWNSEED_HEX_PREFIX")) ||
          true == newWWNSeedString.startsWith(_rscMgr.getString("CHANGEWWNSEED_HEX_PREFIX2"))) {
        // Strip off the first two characters of the string
            String hexform = newWWNSeedString.substring(2);
            _newWWNSeed = hexform;
	} else {
            _newWWNSeed = newWWNSeedString;
	}

        if (0 != _newWWNSeed.compareToIgnoreCase(_currentWWNSeed)) {
            return true;
        }
        return false;
    }

    void _newWWNSeedField_keyReleased(KeyEvent e) {
        try
        {

            _setButtonStates();
        }
        catch(Exception ee)
        {
            JNfxMessageBox.showInternalErrorMessage("Change WWN Seed dialog");
        }
    }

     /**
      * A key release on the label shows a generic error box, while one in the field shows the
      * internal error message.
      */
     void newWWNSeedLabel_keyReleased(KeyEvent e) {
        try {
           _setButtonStates();
        } catch (Exception ee) {
           JNfxMessageBox.showErrorMessage("An unknown exception occurred", "Change WWN Seed Dialog");
        }
    }

    /**
     * The modified flag reflects only validity, not whether the value differs from the current
     * seed.
     */
    private void _setButtonStates() throws NaviAPIException, Exception {
        boolean bValidSeed =  _isNewWWNSeedValid(newWWNSeedField.getText());

        if (bValidSeed) {
             _parent.setModifiedFlag(true);
        } else {
             _parent.setModifiedFlag(false);
        }
    }

    /**
     * Validates the current field text and so refreshes _newWWNSeedInt for a following
     * applyChange.
     */
    public boolean bWWNSeedValid()
    {
      boolean bValidSeed =  _isNewWWNSeedValid(newWWNSeedField.getText());
      return bValidSeed;
    }
}
