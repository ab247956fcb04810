/*
 * A titled panel with a progress bar and a Cancel button that reports one task's progress inside
 * CapProfileIpsProgressDialog. Cancel passes this panel back to the parent's performCancel, so the
 * parent knows which monitor was cancelled.
 */
package cap.profiles;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class CapProfileProgressMonitor extends JPanel{
    private  JProgressBar progressBar;
    private  JButton cancelButton;
    private  String title = "";
    private CapProfileIpsProgressDialog parent=null;

    public void setProgress(int progress) {
        progressBar.setValue(progress);
    }

    public void setMaxProgress(int maxProgress) {
        progressBar.setMaximum(maxProgress);
    }
    public void setTitle(String title) {
        this.title = title;
        setBorder(BorderFactory.createTitledBorder(title));
    }
    public CapProfileProgressMonitor(CapProfileIpsProgressDialog parent)  {
        this.parent = parent;
        setLayout(new FlowLayout(FlowLayout.LEADING));
        // The range starts as 0 to 0, so the bar clamps any value to 0 until setMaxProgress raises
        // the maximum.
        progressBar = new JProgressBar(0, 0);
        progressBar.setStringPainted(true);
        add(progressBar);
        cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            cancelButtonClick();}
        });
        add(cancelButton);
        setBorder(BorderFactory.createTitledBorder(title));
    }

    private void cancelButtonClick() {
       parent.performCancel(this);
    }
    /**
     * Replaces the border title without updating the title field, then invalidates and validates
     * so the layout picks up the new border.
     */
    public void doUpdate(int progress, String title){
        progressBar.setValue(progress);
        setBorder(BorderFactory.createTitledBorder(title));
        this.invalidate();
        this.validate();
    }
}
