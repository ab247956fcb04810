package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/*
 * This class is intensionally written as a sub class of JFileChooser so that
 * user will not notice the difference between this class and JFileChooser
 * except Help supported jfilechooser looks a little different than any other
 * jfilechooser (W/O HELP).
 */
public class JNfxFileChooser extends JFileChooser {

    /**
     * The dialog made by the most recent showDialog call; null before the first call.
     */
    protected JNfxFileChooserDialog fc = null;
    private String _dialogTitle = null;

    /**
     * Constructor
     */
    public JNfxFileChooser() {
        // Starts in the user's home directory.
        this(System.getProperty("user.home"));
    }

    /**
     * Constructor
     */
    public JNfxFileChooser(String currDir) {
        super(currDir);
    }

    /**
     * Adds a filename filter
     *
     * @param extension [in] - The file extension for which to filter
     */
    public void addFilter(String extension) {
        super.addChoosableFileFilter(new JNfxFileFilter(extension));
    }

    /**
     * Adds a file filter for the various specified file extensions
     *
     * @param extensions [in] - Array of file extensions
     */
    public void addFilter(String[] extensions) {
        super.addChoosableFileFilter(new JNfxFileFilter(extensions));
    }

    /**
     * Creates the JNfxFileChooserDialog and returns the selection
     *
     * @return The return value of the dialog, or ERROR_OPTION if showing it failed
     */
     public int showDialog(Component parent, String approveButtonText) {
         fc = new JNfxFileChooserDialog(this);
        try
        {
         fc.showModalWindow(null);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occured in JNfxFileChooser",
                          "JNfxFileChooser::showDialog(Component comp, String text)");
            return JFileChooser.ERROR_OPTION;
        }

         return fc.getReturnValue();
     }


    /**
     * Inner class implementation that extends JNfxPanel that embeds JFileChooser in.
     * This inner class is built each time showDialog is called.
     */
    public class JNfxFileChooserDialog extends JNfxPanel {

        private JFileChooser _fc = null;    // this reference is created in the cnstor
        /**
         * Starts at 1, so closing the window without approving or cancelling reads as a cancel.
         */
        protected int _nReturnValue = 1;

        public void setReturnValue(int nValue) {
            _nReturnValue = nValue;
        }

        public int getReturnValue() {
            return _nReturnValue;
        }

        /**
         * Constructor for the JNfxFileChooserDialog.
         *
         * @param fc The file chooser that needs to be added to the dialog
         */
        public JNfxFileChooserDialog(JNfxFileChooser fc) {
            // A null chooser leaves the panel empty and untitled.
            if (null != fc)
            {
                _registerForEvents(fc);
                _fc = fc;   // save this reference for examination by outer

                // Title order: the chooser's own non-blank title, then the resource title for open
                // or save dialogs. Any other dialog type gets none.
                String str_title = fc.getDialogTitle();
                if (null != str_title && str_title.trim().length() > 0)
                    setTitle(fc.getDialogTitle());
                else if (fc.getDialogType() == JFileChooser.OPEN_DIALOG)
                    setTitle(JNfxResourceManager.getInstance().getString("JNFX_STR_OPEN_TITLE"));
                else if (fc.getDialogType() == JFileChooser.SAVE_DIALOG)
                    setTitle(JNfxResourceManager.getInstance().getString("JNFX_STR_SAVE_TITLE"));
            }
        }

        /**
         * Populate the contained panel
         */
        protected void _registerForEvents(JNfxFileChooser fc)
        {
            // A Swing component has one parent, so adding the chooser here takes it out of any
            // earlier dialog.
            add(fc);

            // register for the chooser's action events
            fc.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {_fileChooserActionPerformed(e);}
            });
        }

        /**
         * Cancel on a cancel selection, submit otherwise
         */
        protected void _fileChooserActionPerformed(ActionEvent e)
        {
            // Every command other than cancel, including approve, counts as a submit.
            if (e.getActionCommand().equals(JFileChooser.CANCEL_SELECTION))
                _onCancel();
            else
                _onSubmit();
        }

        /**
         * fc is the outer chooser's field, the dialog its showDialog last created, which is
         * normally this same panel.
         */
        private void _onCancel() {
            fc.setReturnValue(1);
            this.dispose();
        }
        void _onSubmit() {
            fc.setReturnValue(0);
            this.dispose();
        }

       /**
        * Returns 1 if showing fails. Otherwise returns the outer chooser's dialog result, or
        * CANCEL_OPTION if it has none.
        */
       public int showDialog(Component parent, String approveButtonText) {
           try
           {
            showModalWindow(null);
           } catch (Exception ex) {
               JNfxLog.ERROR("NaviAPIException was thrown",
                             "JNfxFileChooserDialog:: showDialog(Component, String)");
               return 1;
           }

            if (fc != null) {
                return fc.getReturnValue();
            }
            return JFileChooser.CANCEL_OPTION;
        }

    } // inner class

}
