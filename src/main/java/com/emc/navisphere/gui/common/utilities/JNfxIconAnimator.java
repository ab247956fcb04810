/*
 * Cycles a label's icon through an array of images on a Swing timer, showing one image per tick
 * every 500 milliseconds. start restarts the cycle from the first image; stop halts the timer and
 * shows the first image again. The label and the images must be set through the two-argument
 * constructor before start or stop is called.
 */
package com.emc.navisphere.gui.common.utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.Timer;

public class JNfxIconAnimator
    implements ActionListener
{
    private JLabel      _iconLabel         = null;
    private ImageIcon[] _animationIcons    = null;
    private int         _numAnimationIcons = 0;
    private int         _interval          = 500;
    private Timer       _timer             = null;
    private int         _counter           = 0;

    /**
     * Default Constructor
     */
    public JNfxIconAnimator()
    {

    }

    /**
     * Constructor
     */
    public JNfxIconAnimator(JLabel label, ImageIcon[] animationIcons)
    {
        // If the label or the array is null, the fields stay unset.
        if(label == null || animationIcons == null)
            return;

        _iconLabel         = label;
        _animationIcons    = animationIcons;
        _numAnimationIcons = _animationIcons.length;
    }

    /**
     * Start the icon animation
     */
    public void start()
    {
        if(null == _timer)
            _timer = new Timer(_interval, this);

        // Stopping a running timer before the counter is reset makes a repeated start begin the
        // cycle again from the first image.
        if(_timer.isRunning())
            _timer.stop();

        _counter = 0;
        _timer.start();
    }

    /**
     * Stop the icon animation
     */
    public void stop()
    {
        if(null != _timer)
            _timer.stop();

        _counter = 0;
        _iconLabel.setIcon(_animationIcons[_counter]);
    }

    /**
     * Timer tick: show the next animation icon
     */
    public void actionPerformed(ActionEvent e)
    {
        // Wraps after the last image. With three icons the ticks show indexes 0, 1 and 2, then the
        // counter reaches 3 and is reset to 0.
        if (_counter == _numAnimationIcons)
            _counter = 0;

        _iconLabel.setIcon(_animationIcons[_counter]);
        _counter++;
    }
}
