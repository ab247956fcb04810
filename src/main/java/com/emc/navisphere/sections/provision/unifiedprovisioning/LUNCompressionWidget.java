/*
 * Offers a single checkbox for turning on compression when creating a LUN. The checkbox is shown
 * only when the subsystem's feature cache reports a compression feature, and it is disabled with a
 * different tooltip while that feature is paused. Change events from the checkbox are re-sent,
 * with this widget as source, to every listener added through addCompressionListener.
 * setBlockSubsystem repeats the feature lookup and visibility/enabled setup for another subsystem.
 */
package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.common.commonwidgets.CommonWidget;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionFeature;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionFeatureFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class LUNCompressionWidget  extends CommonWidget implements
                                                           ChangeListener
{
    protected IFxCoreLogger _logger = null;
    private JPanel _jPanelCompressionMain = new JPanel(new BorderLayout(5, 5));
    private JCheckBox _jCheckBoxTurnOnCompression = new JCheckBox();

    /**
     * Null whenever the subsystem has no compression feature; _populate hides the checkbox in that
     * case.
     */
    private JNavi_LUNCompressionFeature _wCompressionFeature = null;
    private JEV_SPSubsystem _wObjectSubsystem = null;

    //  Localized Text
    protected static FxResourceBundle _bundle = null;
    private static String LUNCompressionBundle = "com.emc.navisphere.sections.provision.resources.LUNCompressionWidget";

    /**
     * Created in initialize(), so addCompressionListener ignores registrations made before it
     * runs.
     */
    private ArrayList<ChangeListener> _changeListenerList = null;

    public LUNCompressionWidget(JEV_SPSubsystem storageSubsystem)
    {
        _wObjectSubsystem = storageSubsystem;
        // The subsystem is stored before initialize() because the feature lookup inside it reads
        // _wObjectSubsystem.
        initialize();
    }

    public void initialize()
    {
        // The static bundle is reloaded by each instance and shared by all of them.
        _bundle = FxResourceBundle.getBundle(LUNCompressionBundle);
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        _changeListenerList = new ArrayList<ChangeListener>();
        this.setLayout(new BorderLayout());

        _jCheckBoxTurnOnCompression.setText(_bundle.getString("LUN_COMPRESSION"));
        _jCheckBoxTurnOnCompression.setToolTipText(_bundle.getFormattedString("COMPRESSION_TOOLTIP",
                new Object[] {}));
        // Every change on the checkbox reaches stateChanged below, which forwards it to the
        // registered listeners.
        _jCheckBoxTurnOnCompression.addChangeListener(this);
        this.add(_jPanelCompressionMain,BorderLayout.CENTER);
        _jPanelCompressionMain.add(_jCheckBoxTurnOnCompression, BorderLayout.WEST);
        // The feature lookup has to come before _populate, which decides visibility from
        // _wCompressionFeature.
        _getCompressionFeature();
        _populate();
    }

    /**
     * Both loadData and updateView do nothing; the widget gets its data from the feature lookup
     * instead.
     */
    public Object loadData()
    {
        return null;
    }


    public void updateView(Object data)
    {

    }

    // Checks of compression feature object
    private void _getCompressionFeature()
    {
        INaviObject wNaviObj = null;
        // The feature is found by its name string in the cache for the subsystem's navi object; a
        // null result means the subsystem lacks it.
        wNaviObj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(
                _wObjectSubsystem.getNaviObject(),
                "Navi_LUNCompressionFeature");
        if (wNaviObj != null)
        {
            _wCompressionFeature = JNavi_LUNCompressionFeatureFactory.Create(wNaviObj);
        }
        else
        {
            _wCompressionFeature = null;
        }
    }


    /***********************************************
     *  Populates the data in the widget
     ***********************************************/
    private void _populate()
    {
        // Visibility follows the feature's presence; enabled state and tooltip follow its paused
        // flag.
        if (_wCompressionFeature != null)
        {
            _jCheckBoxTurnOnCompression.setVisible(true);
            try
            {
                if (_wCompressionFeature.IsFeaturePaused())
                {
                    _jCheckBoxTurnOnCompression.setEnabled(false);
                    String toolTipText = _bundle.getFormattedString("COMPRESSION_PAUSED",
                            new Object[] {});
                    _jCheckBoxTurnOnCompression.setToolTipText(toolTipText);
                }
                else
                {
                    _jCheckBoxTurnOnCompression.setEnabled(true);
                    _jCheckBoxTurnOnCompression.setToolTipText(_bundle.getFormattedString(
                            "COMPRESSION_TOOLTIP", new Object[] {}));
                }
            }
            catch (Exception e)
            {
                // If the pause check throws, the checkbox goes back to its initial enabled state
                // and tooltip rather than keeping those of a previous subsystem.
                _logger.exception("Caught exception while checking if  compression feature is Paused", e);
                _jCheckBoxTurnOnCompression.setEnabled(true);
                _jCheckBoxTurnOnCompression.setToolTipText(_bundle.getFormattedString(
                        "COMPRESSION_TOOLTIP", new Object[] {}));
            }
        }
        else
        {
            // Only hidden, not cleared, so isCompressionEnabled still returns whatever the
            // checkbox's selected state is.
            _jCheckBoxTurnOnCompression.setVisible(false);
        }
    }

    // Public method to get the compression selection

    public boolean isCompressionEnabled()
    {
        return _jCheckBoxTurnOnCompression.isSelected();
    }

    // Method/interface to track state changes of the widget

    public void addCompressionListener(ChangeListener changeListener)
    {
        // Duplicates are kept and there is no way to remove a single listener; only uninitialize
        // clears them all.
        if (_changeListenerList != null)
        {
            _changeListenerList.add(changeListener);
        }
    }


    /**
     * Drops all forwarded listeners before the base class teardown.
     */
    public void uninitialize()
    {
        if (_changeListenerList != null)
        {
            _changeListenerList.clear();
        }
        super.unInitialize();
    }


     /**
      * Called when the compression checkbox changes
      */
     public void stateChanged(ChangeEvent event)
     {
         // A JCheckBox fires ChangeEvents on any button-model change, such as rollover, press or
         // arm, not only on selection, so listeners are called for each of those.
         int size = _changeListenerList.size();
         if (size > 0)
         {
             // A single new event with this widget as source is shared by all listeners, so they
             // never see the inner checkbox.
             ChangeEvent forwardEvent = new ChangeEvent(this);
             ChangeListener listener = null;
             for (int i = 0; i < size; i++)
             {
                 listener = _changeListenerList.get(i);
                 // Null entries are skipped, and an exception from one listener is logged so the
                 // remaining listeners are still called.
                 if (listener != null)
                 {
                     try
                     {
                         listener.stateChanged(forwardEvent);
                     }
                     catch (Exception e)
                     {
                         // catch any exceptions here since the callback should not be affected
                         _logger.exception("Error informing ChangeListener of thin checkbox change", e);
                     }
                 }
             }
         }
     }

     /**
      * Switching subsystems redoes the feature lookup and repopulates, which can show, hide,
      * enable or disable the checkbox.
      */
     public void setBlockSubsystem(JEV_SPSubsystem blockSub)
     {
         _wObjectSubsystem = blockSub;
         _getCompressionFeature();
         _populate();
     }
}
