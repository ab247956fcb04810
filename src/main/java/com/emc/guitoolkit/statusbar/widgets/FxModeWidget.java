package com.emc.guitoolkit.statusbar.widgets;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.statusbar.FxAbstractStatusBarWidget;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.FxModeService;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.BoxLayout;

import org.w3c.dom.Node;

/**
 * {@link FxModeWidget} is a Status bar widget which displays the current modes of the system.
 * 
 * <pre>
 * <code>
 *  IFxStatusBar statusBar = (IFxStatusBar) window.getStatusBar();
 *  
 *  FxModeWidget modeWidget = new FxModeWidget("Modes", null, AlignmentConstants.MIDDLE);
 *  statusbar.addWidget(modeWidget);
 * </code>
 * </pre>
 */

public final class FxModeWidget extends FxAbstractStatusBarWidget {
    private FxLabel _label = null;
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.statusbar.widgets.resources.widgets");
    private FxResourceBundle _modeBundle = FxResourceBundle.getBundle("com.emc.services.modeservice.resources.mode");
    
    /**
     * Creates a FxModeWidget.
     * 
     * @param node xml configuration node
     */
    public FxModeWidget(Node node) {
        super(node);
        initialize();
    }

    /**
     * Creates a FxModeWidget with the specified id, label and alignment constructor
     * 
     * @param id the widget id
     * @param label the label for the widget
     * @param alignment the alignment value for the widget
     */
    public FxModeWidget(String id, String label, int alignment) {
        super(id, label, alignment);
        initialize();
    }
    
    /**
     * Initializes the mode widget
     */
    @Override
    public synchronized void initialize() {
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        this.setOpaque(false);
  
        _label = new FxLabel();
        _label.setOpaque(false);

        _label.setForeground(getDefaultLabelColor());
        _label.setFont(getDefaultLabelFont());

        this.add(_label);
        updateLabel();
    }
    
    /**
     * Uninitialize the mode widget
     */
    @Override
    public synchronized void unInitialize() {
        _label.removeAll();
        _label = null;
        _bundle = null;
        _modeBundle = null;
        removeAll();
    }

    /**
     * Update the mode widget bar
     */
    public synchronized void updateLabel(){
        // A new FxModeService is created on each call to read the active modes.
        FxMode[] activeModes = (new FxModeService()).getActiveModes();

        // With no active modes nothing changes, so the label keeps whatever text it last had.
        if(activeModes.length > 0 ){

            // The bundles are nulled by unInitialize; these checks skip lookups through them.
            if(_bundle!=null){
                String modeText = _bundle.getString("FX_MODE_TEXT");

                StringBuffer buff = new StringBuffer();
                String modeSeparator = _bundle.getString("FX_MODE_SEPARATOR");
                buff.append(modeText);
                buff.append(" ");
                for(int index=0; index<activeModes.length; index++){

                    FxMode mode = activeModes[index];
                    if(_modeBundle!=null){
                        buff.append(_modeBundle.getString(mode.getModeName()));
                        // The separator follows every mode, including the last.
                        buff.append(modeSeparator);
                    }
                }
                String labelTextString = buff.toString();
                // Drops one character, the trailing separator; this holds only while
                // FX_MODE_SEPARATOR is one character. Example: caption "Modes", modes A and B and
                // separator "," give "Modes A,B," and then "Modes A,B".
                String labelText = labelTextString.substring(0, labelTextString.length() - 1);
                this._label.setText(labelText);
                this._label.setVisible(true);
                this._label.repaint();
            }else{
                _label.setVisible(false);
            }
            this.revalidate();
          }
    }
    /**
     * Suspend
     */
    @Override
    public void suspend() {
    }
    
    /**
     * Resume
     */
    @Override
    public void resume() {
    }
    

}
