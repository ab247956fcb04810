package com.emc.navisphere.service.svccommon.arrayConfig.viewconfig;

import com.emc.guitoolkit.component.FxPanel;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

/**
 * The ConfigFileChooser abstract base class provided a simple interface for
 * choosing a configuration file or capturing the currently connected array.
 *
 */
public abstract class ConfigFileChooser extends AbstractButton
{
    /**
     * The value will be the file name selected by the user, or the <B>PATH</B>
     * to the new capture file after task is completed.
     */
    public static final String FILE_NAME_CHANGED = "ConfigFileChooser.FILE_NAME_CHANGED";

    private FxResourceBundle _bundle = null;
    private JRadioButton _radioBtn = null;
    private String _fileName = null;
    private XmlFileButtonModel _model = null;

    /**
     * Constructs a ConfigFileChooser with the given bundle.
     *
     */
    public ConfigFileChooser(FxResourceBundle bundle, String title)
    {
        _bundle = bundle;
        _model = new XmlFileButtonModel();
        setModel(_model);
        _radioBtn = new JRadioButton(_getBundle().getString(title));
        _radioBtn.setModel(_model);
    }

    protected void _initialize()
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setAlignmentX(Component.LEFT_ALIGNMENT);
        FxPanel radioPanel = new FxPanel(new BorderLayout());
        radioPanel.add(_radioBtn, BorderLayout.BEFORE_LINE_BEGINS);

        add(radioPanel);
        add(Box.createVerticalStrut(8));
        add(_getExtraContent());
    }

    /**
     * This method should generate the GUI container to be added below the radio button.
     * The implementation is also responsible for keeping the hooks to the
     * generated GUI elements so it can decide about their availability
     * based on the current selected state.
     * @return An FxPanel containing all the desired GUI components
     */
    protected abstract FxPanel _getExtraContent();

    protected FxResourceBundle _getBundle()
    {
        return _bundle;
    }

    /**
     * Returns the XML file name associated with this chooser.
     *
     * @return the XML file name.
     */
    public String getFileName()
    {
        return _fileName;
    }

    protected void _setFileName(String fileName)
    {
        String oldFileName = _fileName;
        _fileName = fileName;
        firePropertyChange(FILE_NAME_CHANGED, oldFileName, _fileName);
    }

    /**
     * This method is responsible for enforcing validation of the internal control selection.
     * Whenever the overall object is selected or deselected, this method will
     * be called so the user can decide how to disable/enable their internal components.
     */
    protected abstract void _setInternalComponents(boolean isSelected);

    /**
     * Attributes or fields for the current file choice that needs to be reset should be
     * implemented by the derived case. (e.g. the selected file for chooser case, or any
     * accessible indicator for the capture case).
     */
    protected void _onCancel()
    {

    }

    /**
     * Returns whether the selected content is valid.
     *
     * @return true if the file chosen is an existing file.
     */
    public boolean isXmlValid()
    {
        boolean fileExists = false;
        if (_fileName != null && _fileName.length() > 0)
        {
            File xmlFile = new File(_fileName);
            fileExists = xmlFile.exists();
        }

        return fileExists;
    }

    /**
     * This model ensures that there is a linked value for this particular file name
     */
    public class XmlFileButtonModel extends JToggleButton.ToggleButtonModel
    {
        @Override
        public Object[] getSelectedObjects()
        {
            return new Object[]{getFileName()};
        }

        @Override
        public void setSelected(boolean b)
        {
            super.setSelected(b);
            _setInternalComponents(b);
            if (b)
            {
                ConfigFileChooser.this.firePropertyChange(FILE_NAME_CHANGED, null, _fileName);
            }
        }

        /**
         * @see #_onCancel()
         */
        public void onCancel()
        {
            _onCancel();
        }
    }
}
