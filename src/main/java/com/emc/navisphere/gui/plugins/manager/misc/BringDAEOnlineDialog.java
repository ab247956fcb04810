/*
 * Brings an enclosure online by calling InitializeEnclosure on the wrapped JEV_DAECabinet, using
 * an enclosure number the user picks. onRequestData reads the subsystem, the recommended number
 * and the missing enclosure numbers into fields. onReceivedData uses those fields to label and
 * group the five radio buttons: one per missing number, plus an optional add-as-new choice keyed
 * by UNKOWN_AVAILABLE_SLOT_NUMBER in _radioButtonMap. onOkPreTask maps the selected button back to
 * a number in _requestEnclosureNumber, onOkTask sends it, and onOkTaskFinished reports the stored
 * result, so each step depends on fields set by the step before.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_DAECabinet;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * ----------------------------------------------------------------------------------------
 * Filename:        BringDAEOnlineDialog.java
 *
 * Description:  This bring a foreign enclosure online
 *
 * ----------------------------------------------------------------------------------------
 */
public class BringDAEOnlineDialog extends JNfxDialog {

    //-----------------------------------------
    // GUI Components
    //-----------------------------------------
    JPanel jPanel1           = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextArea       jLabel1        = new JTextArea();
    JPanel jPanel2           = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3           = new JPanel();
    /**
     * Set to six rows by one column in jbInit, so the radio buttons stack vertically in jPanel3.
     */
    GridLayout gridLayout1     = new GridLayout();
    Border border2             = BorderFactory.createEmptyBorder(20,0,0,0);
    /**
     * The five buttons are handed out by index through _getRadioButton. Index i is the i-th
     * missing enclosure, and the index equal to the missing count is the add-as-new choice.
     */
    JRadioButton jRadioButton0 = new JRadioButton();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    /**
     * Every button shown is added to this group, so at most one is selected at a time, which lets
     * onOkPreTask stop at the first selected entry.
     */
    ButtonGroup    radioButtonGroup = new ButtonGroup();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    Border border3             = BorderFactory.createEmptyBorder(20,0,0,0);
    Border border1 = BorderFactory.createEmptyBorder(0,20,0,20);
    // -----------------------------------------
    // --- Naviagent Communication Variables
    // -----------------------------------------
    long _recommendedEnclosureNumber = 0;
    /**
     * Holds Long values filled by onRequestData. Long compares by value, which is what makes the
     * contains check in onReceivedData match the recommended number.
     */
    Vector _missingEnclosureNumbers = new Vector();
    /**
     * Set in onOkPreTask to either the chosen missing number or the enclosure's own EnclosureID,
     * then read by onOkTask and by the success message.
     */
    long _requestEnclosureNumber = 0;
    /**
     * Result of InitializeEnclosure. Null means the call threw, in which case _initializeFailure
     * holds the exception text.
     */
    JEV_ERROR _errorInitalize = null;
    String _initializeFailure = null;

    // -----------------------------------------
    // --- Misc Variables
    // -----------------------------------------
    final long UNKOWN_AVAILABLE_SLOT_NUMBER = 9999;
    JEV_DAECabinet               _wEnclosure      = null;
    JEV_Subsystem               _subsystem      = null;
    JNfxResourceManager           _rscMgr          = null;
    /**
     * Maps each offered enclosure number, or UNKOWN_AVAILABLE_SLOT_NUMBER for the add-as-new
     * choice, to its button; onOkPreTask reads the selection back through it.
     */
    HashMap                       _radioButtonMap  = new HashMap();
    private IFxCoreLogger _logger = null;

    //-----------------------------------------
    // Constructor
    //-----------------------------------------
    public BringDAEOnlineDialog( JEV_DAECabinet wEnclosure )
    {
        // The logger is fetched first because the catch below uses it. The enclosure and the
        // resource manager are set after the GUI is built, so neither depends on jbInit
        // succeeding.
        try
        {
            _getLogger();
            jbInit();        // Initalize GUI components
        }
        catch (Exception e)
        {
            _logger.debug(
                                                  "Failed to construct BringDAEOnlineDialog",
                                                  "BringDAEOnlineDialog()",               "");
        }
        _wEnclosure = wEnclosure;
        _rscMgr = new JNfxResourceManager( "BringDAEOnline" );
    }
    /**
     * Creates the logger on the first call and returns the same one afterwards.
     */
    private IFxCoreLogger _getLogger()
    {
        if(_logger==null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger( getClass().getName());
        }
        return _logger;
    }
    //-----------------------------------------------------------
    // Function: Initalize GUI components
    //-----------------------------------------------------------
    private void jbInit() throws Exception
    {
        // The dialog holds jPanel1 at the top. jPanel1 stacks the text panel jPanel4 above
        // jPanel2, and the top of jPanel2 holds the radio button grid jPanel3. Empty borders give
        // 20 pixels above the text and above the grid, and 20 pixels on each side.
        jPanel1.setLayout(borderLayout1);
        // --- Get the font settings from these guys..
        Font font = jRadioButton0.getFont();
        Color foreground = jRadioButton0.getForeground();

        // --- The initial text, replaced later by the
        //     dynamic text. this controls the size of this guy..
        jLabel1.setFont(font);
        // The text area copies the radio buttons' font and colour so the question matches the
        // choices below it.
        jLabel1.setForeground(foreground);
        jLabel1.setLineWrap(true);
        jLabel1.setWrapStyleWord(true);
        jLabel1.setEditable(false);
        // Matching the dialog background, together with the opaque setting below, makes the
        // read-only text area blend into the dialog.
        jLabel1.setBackground(this.getBackground());
        // --- weird this guy's background wont change..
        jLabel1.setOpaque(true);
        jLabel1.setText("BRINGDAEONLINE_STR_QUESTION");

        jPanel2.setLayout(borderLayout2);
        jPanel3.setLayout(gridLayout1);
        gridLayout1.setColumns(1);
        gridLayout1.setRows(6);
        jPanel3.setBorder(border2);
        jPanel4.setLayout(borderLayout4);
        jPanel4.setBorder(border3);
        this.setLayout(borderLayout3);
        jPanel1.setBorder(border1);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel3, BorderLayout.NORTH);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel4.add(jLabel1, BorderLayout.CENTER);
        jPanel1.add(jPanel4, BorderLayout.NORTH);
        this.setPreferredSize(new Dimension(400, 300));
        this.setButtonLocation(BorderLayout.SOUTH);
        this.showButtons(11); // button mask of the modal container
    }
    //-----------------------------------------------------------
    // Function: Retrieve the enclosure data
    //-----------------------------------------------------------
    public void onRequestData()
    {
        // With no enclosure nothing is read and the missing list stays empty, so onReceivedData
        // adds no replace buttons. Each call appends to _missingEnclosureNumbers without clearing
        // it.
        if (_wEnclosure != null)
        {
            try
            {
                _subsystem = _wEnclosure.GetSubsystem();
                _recommendedEnclosureNumber = _wEnclosure.RecommendedEnclosureNumber();

                // The array is boxed into Longs one at a time; if an exception occurs partway, the
                // numbers already added stay in the vector.
                long enclosureIds[] = _wEnclosure.GetMissingEnclosureNumbers();
                for (int ii = 0; ii < enclosureIds.length; ii++)
                {
                    _missingEnclosureNumbers.addElement(new Long(enclosureIds[ii]));
                }
            }
            catch (Exception e) // are we sure we still have good data in _wEnclosure?
            {
               _logger.error(e.toString(), "BringDAEOnline", "onRequestData()"); // we'll hope it doesnt throw
            }
        }
    }

    //-----------------------------------------------------------
    // Function: Setup the title of the dialog and the title
    //-----------------------------------------------------------
    public void onReceivedData()
    {
        // The title and the question are formatted with the same two arguments: the enclosure
        // number as {0} and the serial number as {1}.
        String sTitleText = _rscMgr.getString("BRINGDAEONLINE_STR_TITLE");
        MessageFormat form = new MessageFormat(sTitleText);

        String sText = _rscMgr.getString( "BRINGDAEONLINE_STR_QUESTION" );
        MessageFormat frmt = new MessageFormat( sText );
        String serialNumber = "";
        long enclosureNumber = 0;
        long availableSlots  = 0;
        try
        {
            // --- Get the serial number and enclosure number
            serialNumber     = _wEnclosure.SerialNumber();
            enclosureNumber  = _wEnclosure.EnclosureNumber();
            availableSlots  = _wEnclosure.NumberOfAvailableSlots();
        }
        catch (Exception e)
        {
            // If any of the three reads fails, the serial is replaced with the NA text. Numbers
            // not yet read stay 0, so a failure before NumberOfAvailableSlots leaves
            // availableSlots at 0 and no add-as-new button is offered.
            _logger.error(e.toString(), "BringDAEOnline", "onReceiveDate()");
            serialNumber = _rscMgr.getString("BringDAEONLINE_STR_NA");
        }

        super.setTitle(form.format(new Object[] {
                                                        new Long( enclosureNumber ),
                                                        serialNumber
                                                }));

        String str = frmt.format( new Object[] {
                                                 new Long( enclosureNumber ),
                                                 serialNumber
                                             } );

        jLabel1.setText(str);
        // This flag records that some button has been selected. The else branch selects a button
        // only while it is 0 and the recommended enclosure is not missing. The recommended branch
        // selects its button without checking the flag.
        int breakFlag = 0;
        // for each enclosure already removed
        for (int ii = 0; ii < _missingEnclosureNumbers.size(); ii++)
        {
		// Worked example: with missing numbers [2, 5] and recommended 5, button 0 gets the plain
		// replace text and stays unselected because 5 is in the list, while button 1 gets the
		// recommended text and is selected. With recommended 7 instead, button 0 is selected and
		// button 1 is not.
		long removedEnc = ((Long)_missingEnclosureNumbers.elementAt( ii )).longValue();

            // if the removed enclosure is the recommended one
            // then select that as the default
            if ( removedEnc == _recommendedEnclosureNumber )
            {
                String msg = _rscMgr.getString( "BRINGDAEONLINE_STR_REPLACE_RECOMMENDED" );

                msg = new MessageFormat( msg ).format( new Object[] {new Long( _recommendedEnclosureNumber) } );

                // The recommended text is formatted with _recommendedEnclosureNumber, which equals
                // removedEnc in this branch.
                _getRadioButton(ii).setText(msg);
                _getRadioButton( ii ).setSelected(true);
                breakFlag = 1; // one button is checked.
            }
            else 
            {
                String msg = _rscMgr.getString( "BRINGDAEONLINE_STR_REPLACE" );
                msg = new MessageFormat(msg).format( new Object[] {new Long( removedEnc ) } );
                _getRadioButton(ii).setText(msg);
			if (breakFlag == 0 && !_missingEnclosureNumbers.contains(new Long(_recommendedEnclosureNumber)))
			{
				breakFlag = 1;// one button is checked;
                    _getRadioButton(ii).setSelected(true);
			}
            }
            // Each button is added to the grid, the map and the group in the order of the missing
            // list, so index ii and the map key removedEnc refer to the same choice.
            jPanel3.add(_getRadioButton(ii));
            _radioButtonMap.put( new Long( removedEnc ),_getRadioButton(ii));
            radioButtonGroup.add(_getRadioButton(ii));
        }

        // if there are available slots for new enclosures, offer adding as new
        if (availableSlots > 0)
        {
            // The add-as-new button takes the next free index: with three missing numbers it is
            // button 3, mapped to UNKOWN_AVAILABLE_SLOT_NUMBER. It is not preselected here.
            _getRadioButton(_missingEnclosureNumbers.size()).setText(
                    _rscMgr.getString( "BRINGDAEONLINE_STR_ADD_AS_NEW" ));
            jPanel3.add(_getRadioButton(_missingEnclosureNumbers.size()));
            _radioButtonMap.put( new Long( UNKOWN_AVAILABLE_SLOT_NUMBER ),_getRadioButton(_missingEnclosureNumbers.size()));
            radioButtonGroup.add(_getRadioButton(_missingEnclosureNumbers.size()));
        }

        // Register the help
        String sHelp = _rscMgr.getString( "BRINGDAEONLINE_STR_HELP_TOPIC" );
        // A null topic only logs, and the dialog runs without an F1 help link.
        if ( sHelp != null )
        {
            this.setF1HelpLink( sHelp );
        }
        else
        {
           _logger.debug(
                    "Could not initialize help.",
                    "Bring DAE Online Dialog", "onReceivedData()");
        }
    }


    //-----------------------------------------------------------------
    // _getRadioButton
    //-----------------------------------------------------------------
    private JRadioButton _getRadioButton( int index )
    {
        // Maps indexes 0 to 4 onto the five button fields; any other index returns null.
        switch( index )
        {
            case 0:
                return jRadioButton0;
            case 1:
                return jRadioButton1;
            case 2:
                return jRadioButton2;
            case 3:
                return jRadioButton3;
            case 4:
                return jRadioButton4;
            default:
                return null;
        }
    }

    /**
     * This function will popup a confirmation dialog before
     * sending the message to the agent
     */
    public boolean onOkPreTask()
    {
        // Finds the selected choice, asks for confirmation on a foreign enclosure, then resolves
        // the number to request. On success it turns on the wait cursor, which onOkTask turns off.
        String sText = "";
        MessageFormat frmt = null;
        // Stays -1 if no button is selected, and that -1 then becomes the requested number.
        long missingIndex = -1;
        // basically they selected a enclosure that is
        // already removed
        Iterator iterator = _radioButtonMap.keySet().iterator();
        // The button group allows only one selection, so the first selected entry found is the
        // only one and the map's iteration order does not matter.
        while( iterator.hasNext())
        {
            Long key = (Long) iterator.next();
            if (((JRadioButton)
                    _radioButtonMap.get(key)).isSelected())
            {
                // than see if they selected something.
                missingIndex = key.longValue();
                break;
            }

        }

        try
        {
            // Only a foreign enclosure gets the confirmation. Any answer other than 16 returns
            // false.
            if (_wEnclosure.IsForeign())
            {
                sText = _rscMgr.getString(
                          "BRINGDAEONLINE_STR_CONFIRMATION_MSG_BRING_DAE_ONLINE");
                frmt = new MessageFormat(sText);
                // The message is formatted with the serial number as {0} and the subsystem Id as
                // {1}; _subsystem comes from onRequestData.
                int nConfirm = JNfxMessageBox.showConfirmationMessage(
                    frmt.format(new Object[] {
                                             _wEnclosure.SerialNumber(),
                                             _subsystem.Id()}),
                    _rscMgr.getString("BRINGDAEONLINE_STR_CONFIRMATION_BRING_DAE_ONLINE"));
                if ( nConfirm != 16 )
                {
                    return false;
                }

            }
            // The add-as-new key requests the enclosure's own EnclosureID instead of a missing
            // number. Selecting the button for missing enclosure 5, for example, requests 5.
            if( missingIndex == UNKOWN_AVAILABLE_SLOT_NUMBER )
            {
                _requestEnclosureNumber = _wEnclosure.EnclosureID();
            }
            else
            {
                _requestEnclosureNumber = missingIndex;
            }
        }
        catch (Exception e)
        {
           // Any failure, including one from IsForeign or the confirmation, logs and returns false
           // without setting the wait cursor.
           _logger.error(e.getMessage(), "BringDAEOnlineDialog",
                                "onOkPreTask()");
            return false;
        }
        this.setWaitCursor(true);
        return true;
    }
    //---------------------------------------------------------------------
    // Function:    onOkTask
    //---------------------------------------------------------------------
    public void onOkTask()
    {
        // Runs the request and only stores its outcome; reporting is left to onOkTaskFinished. The
        // wait cursor set in onOkPreTask is cleared on both paths.
        try
        {
            // The request uses the number chosen in onOkPreTask. If the call throws,
            // _errorInitalize is cleared and the exception text is kept.
            _errorInitalize = _wEnclosure.InitializeEnclosure( _requestEnclosureNumber );
        }
        catch( Exception e )
        {
           _errorInitalize = null;
           _initializeFailure = e.toString();
           _logger.debug( "An exception thrown from the API InitializeEnclosure",
                  "BringDAEOnlineDialog", "onOkTask" );
        }
        this.setWaitCursor(false);
        return;
    }

    //---------------------------------------------------------------------
    // Function:    onOkTaskFinished
    //---------------------------------------------------------------------
    public boolean onOkTaskFinished()
    {
        // Returns true only when the stored JEV_ERROR reports Success. Every other path returns
        // false, including an exception while showing a message.
        try
        {
            // If InitializeEnclosure threw, _errorInitalize is null. The kept exception text is
            // shown and false is returned.
            if ( _errorInitalize == null )
            {
                JNfxMessageBox.showErrorMessage(_initializeFailure,
                    _rscMgr.getString( "BRINGDAEONLINE_STR_TITLE_BRING_DAE_ONLINE" ));
                return false;
            }
            if ( _errorInitalize.Success() )
            {
                // The success text is formatted with the requested number, so adding as new
                // reports the EnclosureID rather than the add-as-new key.
                String sText = _rscMgr.getString( "BRINGDAEONLINE_STR_SUCCESS" );
                MessageFormat frmt = new MessageFormat(sText);
                String sTitleText = _rscMgr.getString( "BRINGDAEONLINE_STR_TITLE_BRING_DAE_ONLINE" );
                JNfxMessageBox.showMessage(frmt.format(new Object[] {
                    new Long(_requestEnclosureNumber)}), sTitleText);
                return true;
            }
            else
            {
                // --- Run some sort of error message
                JEV_ERROR error =  _errorInitalize;
                String sTitleText = _rscMgr.getString( "BRINGDAEONLINE_STR_TITLE_BRING_DAE_ONLINE" );

                // The failure details come from the error's navi object rather than from a text
                // string.
                JNfxMessageBox.showErrorMessage(error.getNaviObject(), sTitleText);
                return false;
            }
        }
        catch (Exception e)
        {
           _logger.debug( "Throw an exception", "BringDAEOnlineDialog",
                                  "onOkTaskFinish()" );
            return false;
        }
    }

    //---------------------------------------------------------
    // Function: show contextual help for this dialog
    //---------------------------------------------------------
    public void onHelp()
    {
        // Shows help for this dialog if a help manager instance exists; otherwise it only logs.
        JNfxHelp helpmgr = JNfxHelp.getInstance();
        if ( helpmgr != null )
        {
            helpmgr.showHelpForComponent( this );
        }
        else
        {
            _logger.debug("Unable to launch Help Manager.",
                "Bring DAE Online Dialog", "onHelp()");
        }
    }

}
