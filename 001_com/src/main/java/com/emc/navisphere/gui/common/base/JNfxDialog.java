/*
 * Builds a dialog panel with a content panel in the centre and a button bar whose standard buttons
 * (Refresh, OK, Apply, Cancel, Help) are picked by a bit mask and created once by showButtons.
 * Subclasses supply content through addPanel and override hook methods. OK, Apply and Refresh each
 * either run a synchronous hook, when hasDeclaredMethod finds the subclass declares it, or a
 * pre-task check, then a background task on a CoreSwingWorker, then a finished hook. The modified
 * flag drives Apply's enabled state, and a successful OK disposes the dialog unless waitForDispose
 * is set.
 */
package com.emc.navisphere.gui.common.base;

import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.utilities.CoreSwingWorker;
import com.emc.navisphere.gui.core.utilities.logger.CoreLogManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Array;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

public class JNfxDialog extends JNfxPanel
{
   /**
    * Bit flags combined with | for showButtons, setEnabled and requestButtonFocus; for example
    * OK_BUTTON|CANCEL_BUTTON is 3. REFRESH_BUTTON uses bit 7, value 128, so it never overlaps the
    * other four.
    */
   public static final int OK_BUTTON         = 1<<0;
   public static final int CANCEL_BUTTON     = 1<<1;
   public static final int APPLY_BUTTON      = 1<<2;
   public static final int HELP_BUTTON       = 1<<3;
   public static final int REFRESH_BUTTON    = 1<<7;

   /**
    * Each standard button stays null until showButtons creates it for a set bit, so the accessors
    * may return null and setEnabled and requestButtonFocus skip null buttons.
    */
   private JButton okButton = null;
   private JButton cancelButton = null;
   private JButton applyButton = null;
   private JButton helpButton = null;
   private JButton refreshButton = null;
   /**
    * Extra caller-supplied buttons from addButtons, placed in the right-hand panel ahead of the
    * standard buttons.
    */
   private JButton[] buttons = null;
   /**
    * Set on the first showButtons call so the button bar is built only once.
    */
   private boolean buttonsShown = false;

   private boolean panelAdded = false;
   /**
    * When true, a successful OK leaves the dialog open instead of calling dispose; set through
    * setWaitForDispose.
    */
   boolean waitForDispose = false;

   private JPanel  panel = null;
   /**
    * buttonPanel holds westPanel on the left (Refresh) and eastPanel on the right (extras and the
    * other standard buttons); buttonPanel itself is added to the dialog only in showButtons, at
    * buttonLocation.
    */
   private JPanel  buttonPanel = null;
   private JPanel  westPanel = null;
   private JPanel eastPanel = null;
   /**
    * showButtons compares this by reference (==), so it must be one of the BorderLayout constant
    * fields, set before showButtons reads it.
    */
   private String  buttonLocation = BorderLayout.SOUTH;

   private boolean modified = false;
   /**
    * Non-null only while showModalMessage is waiting on a box, so onClose can close that box.
    */
   private JNfxMessageBox messageBox = null;


   /**
    * Layout failures are printed rather than thrown, leaving a dialog that may lack its button
    * panels.
    */
   public JNfxDialog ()
   {
      try
      {
         initLayout();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   private void initLayout()
   {
      setLayout(new BorderLayout());

      buttonPanel = new JPanel();
      westPanel = new JPanel();
      eastPanel = new JPanel();

      buttonPanel.setLayout(new BorderLayout());
      westPanel.setLayout(new FlowLayout());
      eastPanel.setLayout(new FlowLayout());


      buttonPanel.add(westPanel, BorderLayout.WEST);
      buttonPanel.add(eastPanel, BorderLayout.EAST);
   }

   public void setButtonLocation(String loc)
   {
      buttonLocation = loc;
   }

   public JButton getOKButton()
   {
      return (okButton);
   }

      public JButton getApplyButton()
   {
      return (applyButton);
   }
 public JButton getHelpButton()
   {
      return (helpButton);
   }
   public JButton getCancelButton()
   {
      return (cancelButton);
   }
   /**
    * Uses the root pane of the enclosing window, so the dialog must already be inside one; Enter
    * then activates the given button.
    */
   public void    setDefaultButton(JButton button)
   {
      getRootPane().setDefaultButton(button);
   }

   public void setF1HelpLink(String helpAnchor)
   {
      JNfxHelp      helpInstance = JNfxHelp.getInstance();

      // helpAnchor must be non-null because length() is called on it; an empty anchor or a missing
      // help instance only prints a message, and neither this dialog nor the superclass gets the
      // link.
      if ((null != helpInstance) && (0 != helpAnchor.length()))
      {
         registerHelp(this, helpAnchor, helpInstance);
         super.setF1HelpLink(helpAnchor);
      }
      else
      {
         System.out.println("JNfxDialog: setF1HelpLink: Could not initialize help");
      }
   }

   private void registerHelp(Component comp, String helpAnchor,
                             JNfxHelp helpInstance)
   {
      helpInstance.registerComponent(comp, helpAnchor);
   }

   /**
    * Replaces any previously added content panel in the centre slot, so only one content panel is
    * shown at a time.
    */
   public void addPanel(JPanel panel)
   {
      if (panelAdded && (this.panel != null))
      {
         remove(this.panel);
      }
      panelAdded = true;
      this.panel = panel;

      // Replaces whatever border the given panel had with a 5-pixel empty margin.
      panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      add(panel, BorderLayout.CENTER);
   }

   public void setOKButtonState(boolean enable)
   {
      setEnabled(OK_BUTTON, enable);
   }

   /**
    * Applies to every button whose bit is set; for example a mask of 5 (OK_BUTTON|APPLY_BUTTON)
    * enables or disables both, and buttons not yet created are skipped.
    */
   public void setEnabled(int button, boolean enable)
   {
      if ((0 != (button & OK_BUTTON)) && (null != okButton))
      {
         okButton.setEnabled(enable);
      }

      if ((0 != (button & CANCEL_BUTTON)) && (null != cancelButton))
      {
         cancelButton.setEnabled(enable);
      }

      if ((0 != (button & APPLY_BUTTON)) && (null != applyButton))
      {
         applyButton.setEnabled(enable);
      }

      if ((0 != (button & HELP_BUTTON)) && (null != helpButton))
      {
         helpButton.setEnabled(enable);
      }
      if ((0 != (button & REFRESH_BUTTON)) && (null != refreshButton))
      {
         refreshButton.setEnabled(enable);
      }
   }

   public void setWaitForDispose(boolean w)
   {
      waitForDispose = w;
   }

   /**
    * Apply is enabled exactly when the dialog is modified; a successful Apply calls this with
    * false, which disables it again.
    */
   public void setModifiedFlag(boolean v)
   {
      modified = v;
      if (null != applyButton)
      {
         applyButton.setEnabled(modified);
      }
   }

   public boolean isModified()
   {
      return(modified);
   }

   /**
    * Only stores the array; showButtons reads it once, so this must be called before showButtons
    * to have any effect.
    */
   public void      addButtons(JButton[] additionalButtons)
   {
      buttons = additionalButtons;
   }
   /**
    * Static, so shared by every dialog instance. The OK/Apply timing log does not use them; each
    * press keeps its own start time and class name.
    */
   static long startTime;
   static String className;
   /**
    * Builds the button bar: extras first, then Refresh, OK, Apply, Cancel and Help for the set
    * bits, then uniform sizing and a preferred-size adjustment for the chosen side.
    */
   public void      showButtons(int whichButtons)
   {
      className= this.getClass().getName();
      // Starts at 0x0 and is grown by _addButtonToButtonPanel to the largest preferred width and
      // height seen, then applied to every button when the bar is horizontal.
      Dimension        buttonDimension = new Dimension();

      // A later call returns at once, so the set of buttons cannot be changed by calling again.
      if (buttonsShown)
      {
         return ;
      }
      buttonsShown = true;

      /*
       * Right-align the buttons in the east panel
       */
      FlowLayout flow = new FlowLayout();
      flow.setAlignment(FlowLayout.RIGHT);
      eastPanel.setLayout(flow);
      eastPanel.setBorder(BorderFactory.createEmptyBorder(
                                            ((buttonLocation == BorderLayout.SOUTH) ? 0 : 0), 0,
                                            ((buttonLocation == BorderLayout.NORTH) ? 0 : 0), 0));

      /*
       * Extra buttons go in first, separated from the standard buttons
       * that follow by a strut.
       */
      if (null != buttons)
      {
         for (int i = 0; i < Array.getLength(buttons); ++i)
         {
            _addButtonToButtonPanel((JButton)Array.get(buttons, i),
                  2, buttonDimension);
         }

         // The 10-pixel gap is added only when standard buttons will follow the extras.
         if (0 != whichButtons)
         {
            eastPanel.add(Box.createHorizontalStrut(10));
         }
      }
      // The bar is attached before the standard buttons exist; they are added into its west and
      // east subpanels below.
      add(buttonPanel, buttonLocation);


      // Refresh is the only standard button sent to destination 1, which puts it alone on the left
      // in westPanel.
      if (0 != (whichButtons & REFRESH_BUTTON))
      {
                  String text = JNfxResourceManager.getInstance()
                            .getString("JNFX_REFRESH_BUTTON_TEXT");
                  String mnemonic = JNfxResourceManager.getInstance()
                            .getString("JNFX_REFRESH_BUTTON_MNEMONIC");

                  refreshButton = new JButton();
                  refreshButton.setText((null == text)
                              ? "Refresh??"
                            : text);
                  refreshButton.setMnemonic((null == mnemonic)
                              ? 'R'
                            : mnemonic.charAt(0));
                  refreshButton.setEnabled(true);

                  refreshButton.addActionListener(new ActionListener()
                  {
                     public void actionPerformed(ActionEvent e)
                     {
                    	// When the subclass declares onRefresh it runs on the event thread and a
                    	// true result re-enables Refresh; otherwise the pre-task, background task
                    	// and finished hooks are used.
                    	if(hasDeclaredMethod("onRefresh")) {
	                        // A true result leaves Refresh enabled, so it can be used again.
	                        if(onRefresh())
	                        {                        	
	                           setEnabled(REFRESH_BUTTON, true);
	                           System.out.println(" inside onRefresh() if statement");
	                        }
	                         
                    	}
                    	else
                    	{
                    	  CoreSwingWorker    worker =
                        new CoreSwingWorker()
                       {
                           public Object doInBackground()
                           {
                              onRefreshTask();
                              return(null);
                           }

                           public void  done()
                           {
                              if (onRefreshTaskFinished())
                              {
                                  setEnabled(REFRESH_BUTTON, true);
                              }
                           }
                       };

	                        // A false pre-task result means the worker never runs; when it does
	                        // run, Refresh is re-enabled only if onRefreshTaskFinished returns
	                        // true.
	                        if (onRefreshPreTask())
	                        {	                           
	                                worker.execute();
	                        }
                    	}
                     }
                  }
                  );

                  _addButtonToButtonPanel(refreshButton, 1,
                                          buttonDimension);
               }

      /*
       * Which buttons do we show?
       */
      if (0 != (whichButtons & OK_BUTTON))
      {
         String      text = JNfxResourceManager.getInstance()
                            .getString("JNFX_OK_BUTTON_TEXT");
         String      mnemonic = JNfxResourceManager.getInstance()
                            .getString("JNFX_OK_BUTTON_MNEMONIC");

         okButton = new JButton();
         okButton.setText((null == text)
                          ? "OK??"
                          : text);
         okButton.setMnemonic((null == mnemonic)
                              ? 'O'
                              : mnemonic.charAt(0));
         
         okButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               // The return value is recorded before any hook runs, so it reads OK_BUTTON even
               // when the hooks keep the dialog open.
               setReturnValue(OK_BUTTON);

               if(hasDeclaredMethod("onOk")) {
	               // Disabling before onOk blocks repeated presses while it runs; a false result
	               // re-enables OK and the dialog stays open.
	               setEnabled(OK_BUTTON, false);
	               if (onOk())
	               {
	                  if (!waitForDispose)
	                  {
	                     dispose();
	                  }
	               }
	               else
	               {
	                  setEnabled(OK_BUTTON, true);
	               }
               } else {
            	   // Captured per press as locals so the timing log in done reports this press
            	   // even if another dialog starts in between.
            	   final long okStartTime = System.currentTimeMillis();
            	   final String okClassName = JNfxDialog.this.getClass().getName();
                  CoreSwingWorker    worker =
                            new CoreSwingWorker()
	                  {
	
	                     public Object doInBackground()
	                     {
	                        onOkTask();
	                        return(null);
	                     }
	
	                     public void  done()
	                     {
	                    	// done runs after the background task and logs the time elapsed since
	                    	// the press, then decides between dispose and re-enabling OK.
	                    	CoreLogManager.getInstance().getCoreLogger(JNfxDialog.class.getName()).timer("Time taken for onOk: ",okClassName,"onOk",okStartTime);
	                        if (onOkTaskFinished())
	                        {
	                           if (!waitForDispose)
	                           {
	                              dispose();
	                           }
	                        }
	                        else
	                        {	                           
	                              setEnabled(OK_BUTTON, true);
	                        }
	
	                     }
	                  };
	                  

	                  // A false pre-task result leaves OK enabled and starts no worker; otherwise
	                  // OK stays disabled until done re-enables it or disposes.
	                  if (onOkPreTask())
	                  {
	                     setEnabled(OK_BUTTON, false);
	                     worker.execute();
	                  }
               }
            }
         });

         _addButtonToButtonPanel(okButton, 2, buttonDimension);
         // Swing ignores further clicks that arrive within 2500 ms of the last one, a second guard
         // against repeated OK presses.
         okButton.setMultiClickThreshhold(2500);
      }
      if (0 != (whichButtons & APPLY_BUTTON))
      {
         String      text = JNfxResourceManager.getInstance()
                            .getString("JNFX_APPLY_BUTTON_TEXT");
         String      mnemonic = JNfxResourceManager.getInstance()
                            .getString("JNFX_APPLY_BUTTON_MNEMONIC");

         applyButton = new JButton();
         applyButton.setText((null == text)
                          ? "Apply??"
                          : text);
         applyButton.setMnemonic((null == mnemonic)
                              ? 'A'
                              : mnemonic.charAt(0));
         // Apply starts disabled and is enabled only through setModifiedFlag(true).
         applyButton.setEnabled(false);

         applyButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               // On the synchronous path a true result clears the modified flag, which disables
               // Apply; false leaves it enabled so the user can retry.
               if(hasDeclaredMethod("onApply")) {
                   if (onApply())
                   {
                      setModifiedFlag(false);
                   }
               }
               else
               {

            	   final long applyStartTime = System.currentTimeMillis();
            	   final String applyClassName = JNfxDialog.this.getClass().getName();
                  CoreSwingWorker    worker =
                            new CoreSwingWorker()
                  {

                     public Object doInBackground()
                     {
                        onApplyTask();
                        return(null);
                     }

                     public void  done()
                     {
                    	 CoreLogManager.getInstance().getCoreLogger(JNfxDialog.class.getName()).timer("Time taken for onApply:",applyClassName,"onApply",applyStartTime);
                        /*
                         * handle error indications
                         */
                        if (onApplyTaskFinished())
                        {
                           setModifiedFlag(false);
                        }
                     }
                  };

                  // A false pre-task result skips the worker and leaves the modified flag and
                  // Apply's state unchanged.
                  if (onApplyPreTask())
                  {
                        worker.execute();
                  }
                }
            }
         });

         _addButtonToButtonPanel(applyButton, 2, buttonDimension);
      }
      if (0 != (whichButtons & CANCEL_BUTTON))
      {
         String      text = JNfxResourceManager.getInstance()
                            .getString("JNFX_CANCEL_BUTTON_TEXT");;
         String      mnemonic = JNfxResourceManager.getInstance()
                            .getString("JNFX_CANCEL_BUTTON_MNEMONIC");

         cancelButton = new JButton();
         cancelButton.setText((null == text)
                          ? "Cancel??"
                          : text);
         cancelButton.setMnemonic((null == mnemonic)
                              ? 'C'
                              : mnemonic.charAt(0));

         cancelButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               // onCancel has no return value, so it cannot stop the dispose that follows.
               setReturnValue(CANCEL_BUTTON);
               onCancel();
               dispose();
            }
         });

         _addButtonToButtonPanel(cancelButton, 2, buttonDimension);
      }
      if (0 != (whichButtons & HELP_BUTTON))
      {
         String      text = JNfxResourceManager.getInstance()
                            .getString("JNFX_HELP_BUTTON_TEXT");
         String      mnemonic = JNfxResourceManager.getInstance()
                            .getString("JNFX_HELP_BUTTON_MNEMONIC");

         helpButton = new JButton();
         helpButton.setText((null == text)
                          ? "Help??"
                          : text);
         helpButton.setMnemonic((null == mnemonic)
                                ? 'H'
                                : mnemonic.charAt(0));

         // Only calls onHelp, whose default body is empty; subclasses supply the behaviour.
         helpButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               onHelp();
            }
         });

         _addButtonToButtonPanel(helpButton, 2, buttonDimension);
      }

      /*
       * Now if we are to show the buttons in a vertical column,
       * then do so
       */
      if ((BorderLayout.EAST == buttonLocation) ||
          (BorderLayout.WEST == buttonLocation))
      {
         if (null != buttons)
         {
            if (0 != whichButtons)
            {
               eastPanel.add(Box.createVerticalStrut(15));
            }

            for (int i = 0; i < Array.getLength(buttons); ++i)
            {
               eastPanel.add((JButton)Array.get(buttons, i));
            }
         }
      }
      else
      {
         // In a horizontal bar every button gets the shared size; for example OK at 60x25 and
         // Cancel at 75x23 both become 75x25.
         if (null != refreshButton)
         {
        	 refreshButton.setPreferredSize(buttonDimension);
         }
         if (null != okButton)
         {
            okButton.setPreferredSize(buttonDimension);
         }

         if (null != cancelButton)
         {
            cancelButton.setPreferredSize(buttonDimension);
         }

         if (null != applyButton)
         {
            applyButton.setPreferredSize(buttonDimension);
         }

         if (null != helpButton)
         {
            helpButton.setPreferredSize(buttonDimension);
         }

         if (null != buttons)
         {
            for (int i = 0; i < Array.getLength(buttons); ++i)
            {
               ((JButton)Array.get(buttons, i)).setPreferredSize(buttonDimension);
            }
         }
      }

      // For a side bar the dialog is made at least as tall as the right-hand button column,
      // keeping its width.
      if ((BorderLayout.EAST == buttonLocation) ||
          (BorderLayout.WEST == buttonLocation))
      {
         Dimension      pref = getPreferredSize(),
                        buttonPref = eastPanel.getPreferredSize();

         if (pref.height < buttonPref.height)
         {
            pref.height = buttonPref.height;
         }

         setPreferredSize(pref);
      }

      // For a top or bottom bar the dialog is made at least as wide as the whole button bar,
      // keeping its height.
      if ((BorderLayout.SOUTH == buttonLocation) ||
          (BorderLayout.NORTH == buttonLocation))
      {
         Dimension      pref = getPreferredSize(),
                        buttonPref = buttonPanel.getPreferredSize();

         if (pref.width < buttonPref.width)
         {
            pref.width = buttonPref.width;
         }

         setPreferredSize(pref);
      }

      return ;
   }

   /**
    * Focuses only the first match in the order OK, Cancel, Apply, Help, Refresh, so a mask naming
    * several buttons focuses just one.
    */
   public void requestButtonFocus(int button)
   {
      if ((0 != (button & OK_BUTTON)) && (null != okButton))
      {
         okButton.requestFocus();
      }
      else if ((0 != (button & CANCEL_BUTTON)) && (null != cancelButton))
      {
         cancelButton.requestFocus();
      }
      else if ((0 != (button & APPLY_BUTTON)) && (null != applyButton))
      {
         applyButton.requestFocus();
      }
      else if ((0 != (button & HELP_BUTTON)) && (null != helpButton))
      {
         helpButton.requestFocus();
      }
      else if ((0 != (button & REFRESH_BUTTON)) && (null != refreshButton))
      {
         refreshButton.requestFocus();
      }
   }


   /**
    * Any box still open is closed first; the field holds the new box only while show runs, and the
    * value show returns is passed through unchanged.
    */
   public int    showModalMessage(String caption, String text)
   {
      int   retval;

      if (messageBox != null)
      {
         messageBox.closeWindow();
      }
      messageBox = new JNfxMessageBox();
      retval = messageBox.show(caption, text);
      messageBox = null;

      return(retval);
   }

   /**
    * Deregisters F1 help for this dialog, closes any pending message box and always reports that
    * closing may go ahead.
    */
   public boolean onClose()
   {
      JNfxHelp.getInstance().deregisterComponent(this);
      super.onClose();

      if (null != messageBox)
      {
         messageBox.closeWindow();
         messageBox = null;
      }

      return(true);
   }

   /**
    * Synchronous OK hook; it is used instead of the task chain only when a subclass below
    * JNfxDialog declares it.
    */
   public boolean onOk()
   {
      return (true);
   }
   /**
    * The pre-task hook runs on the event thread and can veto, the task runs in the background, and
    * the finished hook runs in done to decide between dispose and re-enabling OK.
    */
   public boolean onOkPreTask()
   {
      return (true);
   }
   public void onOkTask()
   {
	   	     	   
   }
   public boolean onOkTaskFinished()
   {
      return (true);
   }
  /**
   * Synchronous Apply hook; a true result clears the modified flag.
   */
  public boolean onApply()
   {
      return (true);
   }
  public boolean onApplyPreTask()
  {
     return (true);
  }
  public void onApplyTask()
  {
	  
  }
  public boolean onApplyTaskFinished()
  {
     return (true);
  }
  public boolean onRefreshBUTTON()
   {
      return (true);
   }
   /**
    * Synchronous Refresh hook; a true result re-enables the Refresh button.
    */
   public boolean onRefresh()
   {
      return (true);
   }
   public void onRefreshTask()
   {
	   
   }
   public boolean onRefreshPreTask()
   {
      return (true);
   }
   public boolean onRefreshTaskFinished()
   {
      return (true);
   }
   public void onCancel()
   {
   }
   public void onHelp()
   {
   }


   /**
    * A null button is ignored; bm is changed in place so the caller's Dimension collects the
    * largest preferred size.
    */
   protected void _addButtonToButtonPanel(JButton button, int destination,
                                             Dimension bm
                                             )
   {
      if (null != button)
      {
         // destination 2 puts the button on the right-hand panel, anything else on the left
         if (destination == 2)
         {
            eastPanel.add(button);
         }
         else
         {
            westPanel.add(button);
         }
         /*
            * record the largest so we can show all buttons with the same
            * size
            */
         Dimension      size = button.getPreferredSize();

         // Width and height are taken separately, so buttons of 60x25 and 80x23 give 80x25.
         if (size.height > bm.height)
         {bm.height = size.height;}
         if (size.width > bm.width)
         {bm.width = size.width;}
      }
      return ;
   }
   /**
    * Looks at methods declared on the runtime class and its superclasses below JNfxDialog, so an
    * override in an intermediate superclass is found. On a plain JNfxDialog this returns true
    * because the class itself declares the default hooks. Any lookup exception counts as "not
    * declared".
    */
   final boolean hasDeclaredMethod(String methodName)
   {
       // For a direct subclass only that subclass is checked; for a deeper one each class is
       // checked down to the one whose superclass is JNfxDialog.
       for (Class<?> c = this.getClass(); c != null; c = c.getSuperclass()) {
           try {
               c.getDeclaredMethod(methodName, null);
               return true;
           } catch (Exception ex) {
           }
           if (c == JNfxDialog.class || c.getSuperclass() == JNfxDialog.class)
               break;
       }
       return false;
   }   
}
