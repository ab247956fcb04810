/*
 * A dialog that shows an engineering event log, either fetched live from the objects it is given
 * or read from a saved file when _logFile is set. The constructors only store values; onInit runs
 * jbInit, which sets the title and creates six buttons, then disables them all. onRequestData
 * builds the EventViewerPanel for the chosen source and, in live mode, asks the first object for
 * its event count to decide _isRetrievable. onReceivedData then reports a failure and disposes the
 * dialog, or finishes setup. Button clicks are forwarded to the panel, and the public state
 * setters re-enable buttons.
 */
package com.emc.navisphere.gui.plugins.manager.eventviewer;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.view.IFxViewContainer;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.JButton;

/**
 * A dialog in which the Engineering Event Log can be viewed.
 *
 */

public class EventViewer     extends JNfxDialog
{
    private INaviObject _objectSubsystem;
    /**
     * When non-null, it is passed to the panel in live mode and causes updateTime to be called
     * after the panel is added.
     */
    private INaviObject _spObj = null;

    /**
     * Result of isEventRetrievable, kept so onReceivedData can pass it to the error box when
     * retrieval fails.
     */
    private INaviValue _eventRetValue;

    //Resource manager, used to get strings from the resource bundle.
    private JNfxResourceManager _rscMgr;

    //Buttons
    private JButton _jButtonSave;
    private JButton _jButtonClear;
    private JButton _jButtonPrint;
    private JButton _jButtonFilter;
    private JButton _jButtonPrevious;
    private JButton _jButtonNext;
    /**
     * Holds all six buttons so they are registered with the dialog in one addButtons call.
     */
    private JButton[] _jDlgButtons;

    //The log viewer panel
    private EventViewerPanel _logPanel;
    /**
     * Starts empty; jbInit may replace it with the subsystem name and onRequestData with the
     * HostName property, and the panel receives whichever was set last.
     */
    private String _hostName = "";
    /**
     * Copy of the title set in jbInit, in either mode.
     */
    public String _title = "";

    /* Name of the SP
     * If we're running in local mode, this will be null.
     */
    private String _spName = null;

    //Log file being viewed.
    private File _logFile = null;

    //The name of the subsystem
    private String _subsystemName = null;
    //true if the user can retrieve events
    private boolean _isRetrievable = false;

    //Logger object, used to log errors.
    private IFxCoreLogger _logger = null;

    /*
     * Constructor, used for processing event log file.
     */
    public EventViewer(File logFile)
    {
        // File mode: only the file is stored, and the rest waits for onInit and onRequestData.
        _logFile = logFile;
        _getLogger();
    }

    /*
     * Returns the logger being used, and initializes it if it was not yet created.
     *
     * @return  the logger.
     */
    private IFxCoreLogger _getLogger()
    {
        // Every constructor calls this, so _logger is already set when jbInit and the handlers use
        // the field directly.
        if (_logger == null)
        {
            FxCoreLogManager.getInstance();
            _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
        }
        return _logger;
    }

    /*
     * Initialize the components.
     */
    private void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("EventViewer");

        if (null == _rscMgr)
        {
            _logger.error("Unable to create resource manager", "EventViewer", "onInit()");
            dispose();
            return;
        }
        //set the size and title
        setPreferredSize(new Dimension(700, 350));

        Object args = null;

        // Live-mode title: MessageFormat fills {0} with the host name and {1} with the SP name, so
        // a pattern such as "{0} - {1}" with host "array1" and no SP gives "array1 - ".
        if (_logFile == null)
        {
            /* in Analyze, the process name is know. Otherwize, the name of
             * the device will be used.
             */
            if (_subsystemName != null)
            {
                // The title is built from _hostName as it stands here; a HostName read later in
                // onRequestData does not change it.
                _hostName = _subsystemName;
            }
            // A null SP name becomes empty so MessageFormat never prints "null".
            String spName = "";
            if (_spName != null)
            {
                spName = _spName;
            }
            String title = _rscMgr.getString("EV_STR_VIEWER_TITLE");
            String new_title =
                    new MessageFormat(title).format(new Object[] {_hostName, spName});
            this.setTitle(new_title);
            _title = new_title;
        }
        else
        {
            // File mode uses only the file's name, without its directory.
            this.setTitle(_logFile.getName());
            _title = _logFile.getName();
        }

        setTitleIcon(_rscMgr.getIcon("EV_ICON_TITLE"));

        //Create buttons

        // Save
        _jButtonSave = new JButton(_rscMgr.getString("EV_STR_BUT_LABEL_SAVE"));
        // Only the first character is used; an empty mnemonic string throws here, onInit logs it,
        // and the buttons after this point are never created.
        _jButtonSave.setMnemonic(_rscMgr.getString("EV_STR_BUT_MNEMONIC_SAVE").toCharArray()[0]);
        _jButtonSave.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _onSave();
            }
        });

        // Clear
        _jButtonClear = new JButton(_rscMgr.getString("EV_STR_BUT_LABEL_CLEAR"));
        _jButtonClear.setMnemonic(_rscMgr.getString("EV_STR_BUT_MNEMONIC_CLEAR").toCharArray()[0]);
        _jButtonClear.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _onClear();
            }
        });

        // Print
        _jButtonPrint = new JButton(_rscMgr.getString("EV_STR_BUT_LABEL_PRINT"));
        _jButtonPrint.setMnemonic(_rscMgr.getString("EV_STR_BUT_MNEMONIC_PRINT").toCharArray()[0]);
        _jButtonPrint.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _onPrint();
            }
        });

        // Filter
        _jButtonFilter = new JButton(_rscMgr.getString("EV_STR_BUT_LABEL_FILTER"));
        _jButtonFilter.setMnemonic(_rscMgr.getString("EV_STR_BUT_MNEMONIC_FILTER").toCharArray()[0]);
        _jButtonFilter.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _onFilter();
            }
        });

        // Previous
        _jButtonPrevious = new JButton(_rscMgr.getString("EV_STR_PREV_ARROW"));
        // Previous and Next have no mnemonics and call the panel directly instead of going through
        // a private handler.
        _jButtonPrevious.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _logPanel.onPreviousButton();
            }
        });

        // Next
        _jButtonNext = new JButton(_rscMgr.getString("EV_STR_NEXT_ARROW"));
        _jButtonNext.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                _logPanel.onNextButton();
            }
        });

        _jDlgButtons = new JButton[] {_jButtonPrevious, _jButtonNext,
                                      _jButtonSave, _jButtonClear, _jButtonPrint, _jButtonFilter};

        addButtons(_jDlgButtons);
        showButtons(10);
        // Everything starts disabled, which also keeps the listeners, all of which use _logPanel,
        // from firing before onRequestData creates the panel.
        disableAllButtons();
    }


    /**
     * Turns off all six buttons; single buttons are turned back on through the set...State
     * methods.
     */
    public void disableAllButtons()
    {
        _jButtonSave.setEnabled(false);
        _jButtonClear.setEnabled(false);
        _jButtonPrint.setEnabled(false);
        _jButtonFilter.setEnabled(false);
        _jButtonPrevious.setEnabled(false);
        _jButtonNext.setEnabled(false);
    }

    /**
     * The four handlers only forward to the panel, so _logPanel must exist before any of these
     * buttons is enabled.
     */
    private void _onSave()
    {
        _logPanel.onSave();
    }

    private void _onClear()
    {
        _logPanel.onClear();
    }

    private void _onPrint()
    {
        _logPanel.onPrint();
    }


    private void _onFilter()
    {
        _logPanel.onFilter();
    }


    /*
     * No argument constructor.
     */
    public EventViewer() throws Exception
    {
        // Leaves both _logFile and _spName null, so the dialog runs in live mode with an empty SP
        // name in the title.
        _getLogger();
    } //end EventViewer

    /*
     * Constructor.
     *
     * @param spName              Name of the SP for which the event log is retreived.
     *
     * @param subsystemName       Name of the subsystem.
     */
    public EventViewer(String spName,
                       String subsystemName) throws Exception
    {
        // Live mode without SP or subsystem objects: _spObj stays null, so onRequestData skips
        // updateTime.
        _getLogger();
        try
        {
            _spName = spName;
            _subsystemName = subsystemName;

        }
        catch (Exception e)
        {
            _logger.error("Exception occurred", "EventViewer", "EventViewer()");
        }
    }

    /*
     * Constructor.
     *
     * @param spName              Name of the SP for which the event log is retreived.
     *
     * @param spObj               The SP object.
     *
     * @param subsystemName       Name of the subsystem.
     *
     * @param objectSubsystem     The subsystem object.
     */
    public EventViewer(String spName, INaviObject spObj, String subsystemName, INaviObject objectSubsystem)
            throws Exception
    {
        // Stores all four values; nothing is fetched until onRequestData.
        _getLogger();
        try
        {
            _spName = spName;
            _spObj = spObj;
            _subsystemName = subsystemName;
            _objectSubsystem = objectSubsystem;

        }
        catch (Exception e)
        {
            _logger.error("Exception occurred", "EventViewer", "EventViewer()");
        }
    }

    /*
     * OnInit Function, initializes the components.
     */
    public void onInit()
    {
        // An exception from jbInit is logged and not rethrown, so the dialog may be left with only
        // some of its buttons built.
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            _logger.error("Exception occurred", "EventViewer", "onInit");
        }
    } //end onInit


    /**
     * These setters need jbInit to have run, since the button fields are created there.
     */
    public void setSaveButtonState(boolean state)
    {
        _jButtonSave.setEnabled(state);
    }

    public void setPrintButtonState(boolean state)
    {
        _jButtonPrint.setEnabled(state);
    }

    public void setFilterButtonState(boolean state)
    {
        _jButtonFilter.setEnabled(state);
    }

    public void setClearButtonState(boolean state)
    {
        _jButtonClear.setEnabled(state);
    }

    //onRequestData

    public void onRequestData()
    {
        // Live mode only: for an EM_SA object the HostName property is refreshed and read into
        // _hostName; a failure is logged and the earlier value is kept.
        if (_logFile == null)
        {
            try
            {
                if (_naviObjects[0].classIsA("EM_SA"))
                {
                    _naviObjects[0].refreshProperties(new String[] {"HostName"});
                    _hostName =
                            _naviObjects[0].getPropertyByName("HostName").getValue().getAsString();
                } //give specific host name.
            }
            catch (Exception e)
            {
                _logger.error("Exception occurred", "EventViewer", "onRequestData()");
            } //end catch
        }
        //create the log panel
        if (_logFile == null)
        {
            // The live panel is built from the inherited object list, the SP object and the
            // engineering-mode flag, and it fetches its objects before it is given the host name.
            _logPanel = new EventViewerPanel(_naviObjects, _spObj, this, _engMode);

            _logPanel.fetchObjects();
            //Get objects. Fetch data
            _logPanel.setHostName(_hostName);

            /* if the corresponding retrieval is not possible
             * display the corresponding warning message.
             * and quit the dialog
             */
            _eventRetValue = isEventRetrievable(_naviObjects[0]);
            // Retrieval is allowed only when the GetNumberOfEvents result reports success; the
            // same value stays in _eventRetValue for the error message.
            ErrorWrapper eWrapper = new ErrorWrapper(_eventRetValue);

            if (eWrapper.getSuccess())
            {
                _isRetrievable = true;
            }
            else
            {
                _isRetrievable = false;
            } //don't allow
        } //retrieval because we don't have enough rights.
        else
        {
            // File mode always counts as retrievable and turns off Save, Clear and Filter, which
            // relies on jbInit having already created those buttons.
            _logPanel = new EventViewerPanel(_logFile, this, _engMode);
            _isRetrievable = true;
            _jButtonSave.setEnabled(false);
            _jButtonClear.setEnabled(false);
            _jButtonFilter.setEnabled(false);
        }
        // The panel is added in both modes, even when retrieval was refused and onReceivedData
        // will dispose the dialog.
        addPanel(_logPanel);
        if (_spObj != null)
        {
            // Only when an SP object was supplied.
            _logPanel.updateTime();
        }

    } //end onRequestData

    //onReceivedData
    public void onReceivedData()
    {
        // The wait cursor is reset at the end of both branches, including after dispose.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (_isRetrievable == false)
        {
            // With retrieval refused, the stored result and the localized strings are shown in an
            // error box before the dialog is disposed.
            JNfxMessageBox.showErrorMessage(_eventRetValue,
                                            _rscMgr.getString("EV_STR_NO_EVENT_RETRIEVED"),
                                            _rscMgr.getString("EV_STR_EVENT_VIEWER"));
            dispose();
        }
        else
        {
            Container container = getContainer();

            // Brings the hosting view container to the front when it is an IFxViewContainer; other
            // containers are left as they are.
            if (container instanceof IFxViewContainer)
            {
                ((IFxViewContainer) container).toFront();
            }

            //set help
            String srHelp = _rscMgr.getString("EV_STR_VIEWER_HELP");

            if (0 == srHelp.length())
            {
                _logger.error("Error in OnInit, Could not initialize help", "EventViewer", "OnInit()");
            }
            else
            {
                setF1HelpLink(srHelp);
            } //end else
            // Revalidates so the panel added in onRequestData is laid out.
            _logPanel.revalidate();
        } //end else
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    } //end onReceivedData

    //onClose

    public boolean onClose()
    {
        // Returns true only when a panel exists and has been told to close; if onRequestData never
        // ran, there is no panel and it returns false.
        if (_logPanel != null)
        {
            _logPanel.onClose();
            return true;
        }
        return false;
    }

    // onCancel - has to call onClose().
    public void onCancel()
    {
        // Cancel closes the panel the same way and ignores the result.
        onClose();
    }

    //onHelp

    public void onHelp()
    {
        // Shows help for this dialog through the shared help manager; with no manager it only logs
        // an error.
        JNfxHelp myHelp = JNfxHelp.getInstance();

        if (null != myHelp)
        {
            myHelp.showHelpForComponent(this);
        }
        else
        {
            _logger.error("Error in onHelp, no Help Manager", "EventViewer", "onHelp()");
        }

    } //end onHelp


    public void onEngineeringMode()
    {
    } //end onEngineeringMode

    /**
     * Asks the object for its event count with forcePoll set and a zero count argument, and
     * returns the raw result; it returns null when obj is null or the call throws, after logging.
     */
    public INaviValue isEventRetrievable(INaviObject obj)
    {
        INaviValue retValue = null;
        try
        {
            if (obj == null)
            {
                return retValue;
            }
            try
            {
                Param forcePollParam = new Param("forcePoll", true);
                Param m_Param = new Param("numberOfEvents", 0);
                retValue =
                        obj.executeMethod("GetNumberOfEvents",
                                          new INaviActualParameter[] {m_Param, forcePollParam},
                                          new ParamArrayList());
            }
            catch (Exception e)
            {
                _logger.error("Exception occurred", "EventViewer", "isEventRetrievable()");
            }
        }
        catch (Exception ex)
        {
            _logger.error("Exception occurred", "EventViewer", "isEventRetrievable()");
        }

        return retValue;
    }


    /**
     * Sets both navigation buttons at once, each flag passed straight to setEnabled.
     */
    public void setButtonsState(boolean prev, boolean next)
    {
        _jButtonPrevious.setEnabled(prev);
        _jButtonNext.setEnabled(next);
    }
} //end EventViewer
