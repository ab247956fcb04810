package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**

        The button bar of a wizard: Back, Next, Finish and Cancel.
        A click is passed on to every NavigatorListener; the wizard decides
        what the click does and sets the button states through WizardNavigator.

 */
@SuppressWarnings("serial")
public class ButtonNavigator extends JPanel implements WizardNavigator, ActionListener
{
    private JNfxResourceManager _rscMgr = null;

    private JButton _backButton         = new JButton();
    private JButton _nextButton         = new JButton();
    private JButton _finishButton       = new JButton();
    private JButton _cancelButton       = new JButton();

    // listeners told about the button clicks
    private List _listeners             = new ArrayList(1);

    /**
     * Constructor.
     * @param   resources   The wizard resources; the button texts are looked up there first
     *                      (a null manager uses the framework resources).
     */
    public ButtonNavigator(JNfxResourceManager resources)
    {
        _rscMgr = (resources == null) ? JNfxResourceManager.getInstance() : resources;
        jbInit();
    }

    private void jbInit()
    {
        setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
        setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));

        _initButton(_backButton, "JNFX_BACK_BUTTON", "< Back", 'B');
        _initButton(_nextButton, "JNFX_NEXT_BUTTON", "Next >", 'N');
        _initButton(_finishButton, "JNFX_FINISH_BUTTON", "Finish", 'F');
        _initButton(_cancelButton, "JNFX_CANCEL_BUTTON", "Cancel", 'C');

        // all buttons get the size of the widest one
        Dimension size = new Dimension(0, 0);
        JButton[] buttons = {_backButton, _nextButton, _finishButton, _cancelButton};
        for (int i = 0; i < buttons.length; i++)
        {
            Dimension d = buttons[i].getPreferredSize();
            size.width = Math.max(size.width, d.width);
            size.height = Math.max(size.height, d.height);
        }
        for (int i = 0; i < buttons.length; i++)
        {
            buttons[i].setPreferredSize(size);
            add(buttons[i]);
        }
    }

    // text and mnemonic come from <key>_TEXT and <key>_MNEMONIC; a key with no entry
    // gives the default
    private void _initButton(JButton button, String key, String defText, char defMnemonic)
    {
        String text = _rscMgr.getString(key + "_TEXT");
        String mnemonic = _rscMgr.getString(key + "_MNEMONIC");

        if (text == null || text.equals(key + "_TEXT"))
            text = defText;
        if (mnemonic == null || mnemonic.length() == 0 || mnemonic.equals(key + "_MNEMONIC"))
            mnemonic = String.valueOf(defMnemonic);

        button.setText(text);
        button.setMnemonic(mnemonic.charAt(0));
        button.addActionListener(this);
    }

    public JButton getBackButton() { return _backButton; }

    public JButton getNextButton() { return _nextButton; }

    public JButton getFinishButton() { return _finishButton; }

    public JButton getCancelButton() { return _cancelButton; }

    /**
     * Pass a button click on to the listeners.
     * @param   e   The click on one of the buttons.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        // a copy, so that a listener may remove itself while being told
        NavigatorListener[] listeners =
            (NavigatorListener[])_listeners.toArray(new NavigatorListener[_listeners.size()]);

        for (int i = 0; i < listeners.length; i++)
        {
            if (source == _backButton)
                listeners[i].backStep();
            else if (source == _nextButton)
                listeners[i].nextStep();
            else if (source == _finishButton)
                listeners[i].finish();
            else if (source == _cancelButton)
                listeners[i].cancel();
        }
    }

    // WizardNavigator

    public void addNavigatorListener(NavigatorListener l)
    {
        if (l != null && !_listeners.contains(l))
            _listeners.add(l);
    }

    public void removeNavigatorListener(NavigatorListener l) { _listeners.remove(l); }

    public void setBackEnabled(boolean bState) { _backButton.setEnabled(bState); }

    public void setNextEnabled(boolean bState) { _nextButton.setEnabled(bState); }

    public void setFinishEnabled(boolean bState) { _finishButton.setEnabled(bState); }

    public void setCancelEnabled(boolean bState) { _cancelButton.setEnabled(bState); }

    public boolean getBackEnabled() { return _backButton.isEnabled(); }

    public boolean getNextEnabled() { return _nextButton.isEnabled(); }

    public boolean getFinishEnabled() { return _finishButton.isEnabled(); }

    public boolean getCancelEnabled() { return _cancelButton.isEnabled(); }

    public void requestNextFocus() { _nextButton.requestFocus(); }

    public void requestBackFocus() { _backButton.requestFocus(); }

    public void requestCancelFocus() { _cancelButton.requestFocus(); }

    public void requestFinishFocus() { _finishButton.requestFocus(); }
}
// END ButtonNavigator
