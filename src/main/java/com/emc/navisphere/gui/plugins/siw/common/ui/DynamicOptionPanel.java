/*
 * Builds one selectable option for a wizard page: a radio button or checkbox, a description label
 * under it and, optionally, a progress bar. The panel observes ValidationData. Each update can
 * replace the label text, advance a determinate bar, and set the button's action command. Once the
 * data is no longer in progress, the update hides the bar and enables the button only on success.
 * Selection, enabling and listeners all go to the single toggle button, so callers treat the panel
 * like that button.
 */
package com.emc.navisphere.gui.plugins.siw.common.ui;

import com.emc.navisphere.gui.plugins.siw.common.patterns.IObserver;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class DynamicOptionPanel extends JPanel implements IObserver<ValidationData>{
    public enum OptionType {
        SINGLE,//Radio button
        MULTIPLE;//Checkbox
    }
    
    public enum ProgressBarType {
        NONE_PGORRESS_BAR,                      //no progress bar, will only display message label.
        INDETERMINATE_PROGRESS_BAR,             //animating progress bar without precise progress indication.
        DETERMINATE_PROGRESS_BAR                //determinate progress bar
    }
    
    private static final int PREFERRED_VERTICAL_GAP = 3;
    
    /**
     * Radio button for SINGLE, checkbox for MULTIPLE; every selection, enable and action-command
     * call on the panel is forwarded here.
     */
    private JToggleButton _optionBtn = null;
   
    private JLabel _descripLable = null;   
    
    private ProgressBarType _progressBarType = ProgressBarType.NONE_PGORRESS_BAR;
    
    /**
     * Null when the type is NONE_PGORRESS_BAR.
     */
    private JProgressBar _progressBar;
    
    /**
     * Shortcut that always yields a radio button that starts disabled; the three static factories
     * all go through it.
     */
    public DynamicOptionPanel(String name, String label, ProgressBarType progressBarType){
        this(OptionType.SINGLE, name, false, label, progressBarType);
    }
    
    public DynamicOptionPanel(OptionType optionType, String name, boolean enabled, String label, ProgressBarType progressBarType) {
        switch (optionType){
            case SINGLE:
                _optionBtn = new JRadioButton(name);
                break;
            case MULTIPLE:
                _optionBtn = new JCheckBox(name);
                break;
            default:
                throw new IllegalArgumentException();
        }
        
        _optionBtn.setText(name);
        _optionBtn.setEnabled(enabled);
        // Puts the text at the top of the button rather than centred against the indicator.
        _optionBtn.setVerticalTextPosition(SwingConstants.TOP);
        _optionBtn.setAlignmentX(LEFT_ALIGNMENT);
        
        _descripLable = new JLabel(label);
        _descripLable.setAlignmentX(LEFT_ALIGNMENT);
        
        _progressBarType = progressBarType;
        switch(_progressBarType){
            case INDETERMINATE_PROGRESS_BAR:
            {
                _progressBar = new JProgressBar();
                _progressBar.setIndeterminate(true);
                break;
            }
            case DETERMINATE_PROGRESS_BAR:
            {
                _progressBar = new JProgressBar();
                _progressBar.setIndeterminate(false);
                break;
            }
            default:
            {
                _progressBar = null;
                break;
            }
        }
        
        // Vertical stack, top to bottom: button, 3px strut, label, then, only when a bar exists,
        // the bar and another 3px strut, and last a 6px strut that separates this panel from the
        // next one.
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        add(_optionBtn);
        add(Box.createVerticalStrut(PREFERRED_VERTICAL_GAP));
        add(_descripLable);
        if (_progressBar != null) {
            _progressBar.setAlignmentX(Component.LEFT_ALIGNMENT);
            add(_progressBar);
            add(Box.createVerticalStrut(PREFERRED_VERTICAL_GAP));
        }        
        add(Box.createVerticalStrut(PREFERRED_VERTICAL_GAP * 2));
      
    }
    
    public static DynamicOptionPanel createInstanceWithoutProgressBar(String name, String label) {
        return new DynamicOptionPanel(name, label, ProgressBarType.NONE_PGORRESS_BAR);
    }
    
    public static DynamicOptionPanel createInstanceWithDeterProgressBar(String name, String label) {
        return new DynamicOptionPanel(name, label, ProgressBarType.DETERMINATE_PROGRESS_BAR);
    }
    
    public static DynamicOptionPanel createInstanceWithIndeterProgressBar(String name, String label) {
        return new DynamicOptionPanel(name, label, ProgressBarType.INDETERMINATE_PROGRESS_BAR);
    }
    
    public String getActionCommand() {
        return _optionBtn.getActionCommand();
    }
    
    public void setActionCommand(String actionCommand) {
        _optionBtn.setActionCommand(actionCommand);
    }    
   
    public boolean isSelected(){
        return _optionBtn.isSelected();
    }
    
    public void setSelected(boolean selected) {
        _optionBtn.setSelected(selected);
    }
    
    /**
     * Enables only the toggle button; super is not called, so the panel's own enabled flag is left
     * as it was.
     */
    @Override
    public void setEnabled(boolean enable) {
        _optionBtn.setEnabled(enable);
    }
    
    /**
     * Meant for SINGLE panels: putting several radio buttons in one group lets only one panel be
     * selected at a time.
     */
    public void addToButtonGroup(ButtonGroup group){
        group.add(_optionBtn);
    }
    
    /**
     * Adds rather than replaces, so calling this twice registers two listeners.
     */
    public void setActionListener(ActionListener listener) {
        _optionBtn.addActionListener(listener);
    }
    
    /**
     * Requires a progress bar, that is, a type other than NONE_PGORRESS_BAR; otherwise
     * _progressBar is null here.
     */
    public void setProgressBarSize(int width, int height) {
        Dimension d = new Dimension(width, height);
        _progressBar.setPreferredSize(d);
        _progressBar.setMaximumSize(d);
    }    
    
    /**
     * The range is checked before the type, so 120 throws even with no determinate bar, while 40
     * on an indeterminate bar is ignored. A default JProgressBar runs from 0 to 100, so 40 fills
     * 40%.
     */
    public void setProgress(int percentage) {
        if (percentage < 0 || percentage > 100) {
            throw new IllegalArgumentException();
        }
        if (_progressBarType == ProgressBarType.DETERMINATE_PROGRESS_BAR) {
            _progressBar.setValue(percentage);
            _progressBar.validate();
        }
    }
    
    /**
     * Message and action command are applied only when non-empty, so an update carrying none keeps
     * the previous values. The completed percentage must lie within 0..100 or setProgress throws.
     */
    @Override
    public void update(ValidationData data) {
        String msg = data.getMessage();
        if (msg != null && !msg.isEmpty()) {
            _descripLable.setText(msg);
        }
        if (data.isInProgress()) {
            if (_progressBarType == ProgressBarType.DETERMINATE_PROGRESS_BAR) {
                this.setProgress(data.getCompletedPercentage());
            }
        } else {
            // Finished, whether or not it succeeded: the bar is hidden, and the button becomes
            // usable only when isSuccessful() is true.
            if (_progressBar != null) {
                _progressBar.setVisible(false);
            }
            _optionBtn.setEnabled(data.isSuccessful());
        }     
        String actionCommand = data.getActionCommand();
        if (actionCommand != null && !actionCommand.isEmpty()) {
            _optionBtn.setActionCommand(actionCommand);
        }
    }

}
