package com.emc.guitoolkit.component;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.FxRuntimePropertiesService;
import com.emc.guitoolkit.view.IFxOrderableView;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

public class FxPanel extends JPanel implements IFxOrderableView
{
	private boolean _bInitialized = false;
	private int _nSortOrder = 0;
	
    /** OS independent new line */
    public static final String NEW_LINE = System.getProperty("line.separator");    

	private float _fOpacity = 1.0f;
	private javax.swing.Timer _fadeTimer;
	private int _nFadeDelay = 25;
	private double _nFadeOpacityIncrement = 0.1;	
	
	/**
	 * Constructor
	 */
	public FxPanel()
	{
		super();
	}
	
	/**
	 *Constructor
	 *@param layout A layout manager.
	 */
	public  FxPanel(LayoutManager layout)
	{
		super(layout);
	}
	
	/**
	 *Constructor
	 *@param isDoubleBuffered The doubled buffered flag.
	 */
	public FxPanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
	}
	
	/**
	 *Constructor
	 *@param layout A layout manager.
	 *@param isDoubleBuffered The doubled buffered flag.
	 */
	public FxPanel(LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
	}
	
    /** 
     * Retrieves the fadingEnabled runtime property, defaulting to true.
     * @return boolean Fading property enable flag true | false.
     */
     public Boolean getFadingEnabledProperty() 
     {        
         // Fading stays enabled when the runtime properties service is unavailable.
         Boolean isEnabled = true;
         FxRuntimePropertiesService propService = (FxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
         if (propService != null)
         {
             isEnabled = propService.getRuntimeProperty("fadingEnabled", true);
         }
         
         return isEnabled;
     }
	
	/**
	 * This is method is used to initialize the panel when it is added to the container
	 */
	public void initialize()
	{
		// A repeated initialize is only logged; the flag is set either way.
		if(_bInitialized)
			FxCoreLogManager.getCoreLogger(this).error("Double initialize called.");		
		_bInitialized = true;
	}
	
	/**
	 * This method is used to uninitialize() a panel when it is removed from its container 
	 */
	public void unInitialize()
	{
		if(!_bInitialized)
			FxCoreLogManager.getCoreLogger(this).error("Double unInitialize called.");
		_bInitialized = false;
		// Stopping the fade restores full opacity, so a removed panel is not left partly
		// transparent.
		stopFade();
	}
	
    /**
     * Find out if this is initialized or not.
     * @return boolean If true the initialize was called.
     */	
	public boolean isInitialized()
	{
		return _bInitialized;
	}
	
    /**
     * Set the preference of this view within the application's table of contents.
     * @param nSortOrder The sort order preference.
     */	
	public void setSortOrder(int nSortOrder)
	{
		_nSortOrder = nSortOrder;
	}
	
    /**
     * Preference of this view within the application's table of contents.
     * @return int The sort order preference.
     */
	public int getSortOrder()
	{
		return _nSortOrder;
	}
	
    /** Fading Related Methods 
     * The panel is fading while its opacity is not full.
     */
    public boolean isFading()
    {
        // Exactly 1.0 means not fading; stopFade always resets to exactly 1.0f.
        return (_fOpacity != 1.0f);
    }
    public float getFadeOpacity()
    {
        return _fOpacity;
    }

    
    /*  Starts a fade from full transparency. A timer is run that raises the
     *  opacity one increment per tick and repaints, until full opacity is reached.
     */
    public void beginFade()
    {
        // With fading disabled nothing changes and opacity stays 1.0.
        if (getFadingEnabledProperty())
        {
            /**
             *  Reset the color to fully transparent
             */
            _fOpacity = 0.0f;

            if (_fadeTimer != null)
            {
                _fadeTimer.stop();
            }
  
            _fadeTimer = new javax.swing.Timer(getFadeDelay(), new FxFadeActionListener());              
  
            // The first tick also waits one delay; with 25 ms and 0.1 per tick full opacity takes
            // about 10 ticks, roughly 250 ms.
            _fadeTimer.setInitialDelay(getFadeDelay());
            _fadeTimer.start();
        }
    }

 /**
  *  Stops the fade timer, restores full opacity and repaints.
  */
 public void stopFade()
 {
     // Does nothing while fading is disabled, including the repaint.
     if (getFadingEnabledProperty())
     {
         if (_fadeTimer != null)
         {
             _fadeTimer.stop();
             _fOpacity = 1.0f;
             _fadeTimer = null;
         }
  
         repaint();    
     }
 }


 
 public void setFadeDelay(int newDelay)
 {
     _nFadeDelay = newDelay;
 }
    
 /**
  * Give me the current number of millis between repaint of the component
  */
 public int getFadeDelay()
 {
     return _nFadeDelay;
 }
 

 
 /** Give me the current opacity increment 
  * @return double The value of the increment.
  */
 public double getFadeOpacityIncrement()
 {
     return _nFadeOpacityIncrement;
 }
 
 /**
  * How much increase in the "factor of opacity" per iteration? (0.1 would be 10 iterations)
  * @param increment The amount to increment opacaty by.
  */
 public void setFadeOpacityIncrement(float increment)
 {
     // The float is stored widened to double and added to the float opacity on each tick.
     _nFadeOpacityIncrement = increment;
 }
 
 
/**
 * Paints the panel with the current fade opacity while fading.
 * @param graphics The Graphics instance used for painting.
 *
*/
 public void paintComponent(Graphics graphics)
{
    if (isFading())
    {
        Graphics2D g2 = (Graphics2D) graphics;
        // The alpha composite is set only while fading, so normal painting keeps the default
        // composite.
        g2.setComposite( AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this._fOpacity));
    }
    
    super.paintComponent(graphics);

 }

 private class FxFadeActionListener implements java.awt.event.ActionListener
 {
     /**
      *  Called on each timer tick, raises the opacity of the panel
      */
     public void actionPerformed(ActionEvent e)
     {
         // A tick delivered after stopFade nulled the timer just forces full opacity.
         if (_fadeTimer != null)
         {
             _fOpacity += getFadeOpacityIncrement();
             
             /**
              * Once the opacity hits full strength then stop the fade
              */
             if (_fOpacity > 1.0f)
             {
                 stopFade(); 
             }    
             else
             {
                 repaint();
             }        
         }
         else
         {
             _fOpacity = 1.0f;
         }
     }
 }
}
