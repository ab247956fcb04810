package com.emc.guitoolkit.statusbar.widgets;

import com.emc.guitoolkit.statusbar.FxAbstractStatusBarWidget;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.w3c.dom.Node;

/** 
 * {@link FxDateTimeWidget} is a Status bar widget which displays the current time and date.
 *  
 * <pre>
 * <code>
 *  IFxStatusBar statusBar = (IFxStatusBar) window.getStatusBar();
 *  
 *  FxDateTimeWidget timeWidget = new FxDateTimeWidget("TimeDate", null, AlignmentConstants.MIDDLE);
 *  statusbar.addWidget(timeWidget);
 * </code>
 * </pre>
 */

public final class FxDateTimeWidget extends FxAbstractStatusBarWidget {
    
    
    private volatile Thread _da;
    private Date _date;
    private GregorianCalendar _calendar;
    private JLabel _label;

    /**
     * Creates a FxDateTimeWidget.
     * 
     * @param node xml configuration node
     */   
    public FxDateTimeWidget(Node node) {        
        super(node);
        initialize();
    }
    
    /**
     * Creates a FxDateTimeWidget with the specified id, label and alignment
     * 
     * @param id the widget id
     * @param label the label for the widget
     * @param alignment the alignment value for the widget
     */   
    public FxDateTimeWidget(String id, String label, int alignment) {       
        super(id, label, alignment);
        initialize();
    }
    
    /**
     * Initializes the FxDateTimeWidget
     */   
    @Override
    public void initialize() { 
        this.setOpaque(false);
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // Empty border of four pixels top, left and right and none at the bottom.
        this.setBorder(BorderFactory.createEmptyBorder(4, 4, 0, 4));


        _label = new JLabel("");
        _label.setOpaque(false);

        _label.setForeground(getDefaultLabelColor());
        _label.setFont(UIManager.getDefaults().getFont("DateTimeWidget.font"));

        this.add(_label);
        // The update thread refreshes the text once per second and runs while _da is non-null.
        _da  = new Thread(new DateUpdateThread());
        _da.start();
    }

    private void display() {
        _date = new Date();
        _calendar= new GregorianCalendar();
        _calendar.setTime(_date);
        // Shows Date.toString(), the default format of the current date and time.
        final String text = _date + "";
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _label.setText(text);
            }
        });
        
    }

    /**
     * Uninitialize the widget
     */   
    @Override
    public synchronized void unInitialize() {
        _label.removeAll();
        this.removeAll();
        // Interrupting ends the update thread's current one-second sleep early.
        Thread da = _da;
        _da = null;
        if (da != null) {
            da.interrupt();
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

    /**
     * Datetime update thread
     */
    private class DateUpdateThread implements Runnable
    {
        /**
         * Updates the date time
         */
        public void run()
        {
            while (_da != null)
            {
                display();
                try
                {
                    // An interrupt only cuts this wait short; the loop condition alone decides
                    // whether updating continues.
                    Thread.sleep(1000);
                } catch (InterruptedException e)
                {
                    /**
                     * _da thread was interrupted - do nothing
                     */
                }
            }
        }
    }
}
