/*
 * SwitchSM is an abstract telnet state machine that drives a login and command session with a
 * network switch. A one-slot line buffer hands lines from the telnet side (setLine) to the
 * machine's states (getLine). The single shared InputState waits for a non-empty line, stores it
 * lowercased in curInput, then returns whichever state last registered itself with setNextState.
 * The connect, login and command states act on that line, send text through emu and return
 * inputState again. Any failure clears success, logs, and goes through DisconnectState to
 * ENDSTATE; start must run first so the NullTerminal exists before startMonitor.
 */
package com.emc.clariion.collectors.switchTelnet;

import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.UserAuthenticatorDialog;
import com.emc.clariion.utility.utils;
import com.emc.clariion.utility1.telnet.AEmulator;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JFrame;

public abstract class SwitchSM extends AbstractStateMachine implements TelnetMonitor
{
   
   /**
    * Timeout in milliseconds for each single wait in setLine and getLine.
    */
   public static final long         IO_MAX_WAIT   = 1000; // one second
   /**
    * Each empty read waits up to one IO_MAX_WAIT, so 30 attempts bound the connecting phase to
    * roughly half a minute when no lines arrive.
    */
   public static final int          CONNECT_TIMEOUT   = 30; // input attempts while connecting
    
   /**
    * Together with lineAvailable, this forms a one-line buffer: when lineAvailable is true, the
    * stored line has not yet been taken by getLine.
    */
   private String line = "";
   private boolean lineAvailable = false;
   /**
    * setLine checks this after each timed wait and drops its line once it turns false, so a
    * stopped machine cannot block the telnet side.
    */
   private boolean running = true;
   protected AEmulator emu = null;
   protected NullTerminal term = null;
   
   /**
    * One instance is reused by every state, which retargets it through setNextState and
    * setMaxAttempts before returning it.
    */
   protected InputState inputState = new InputState();
   /**
    * Set by InputState from getLine and lowercased, so states match it against lowercase text; a
    * null or empty read keeps InputState looping instead of advancing.
    */
   protected String curInput = "";
   
   protected String username = "";
   protected String password = "";

   /**
    * Starts true and is cleared only by FailureState, so a run with no failure state reports
    * success.
    */
   private boolean success = true;
   public boolean isSuccess()
   {
     return success;
   }
   
   private class statistics
   {
     int count = 0;
     int currentCount = 0;
     int maxCount = 0;
     Calendar start;
     long maxDuration = 0l;
     
     void bump()
     {
       currentCount++;
       if (start != null)
           start = new GregorianCalendar();
     }
     
     /**
      * Folds the finished run's duration and count into the maxima, but only if a run had been
      * started, and then starts timing anew; -2 disables InputState's attempt limit, since only
      * positive limits are enforced.
      */
     void reset()
     {
       if (start != null)
       {
         long duration = utils.getElapsedTimeSince(start);
         if (duration > maxDuration)
           maxDuration = duration;
         if (currentCount > maxCount)
           maxCount = currentCount;
         
         count++;
       }
       start = new GregorianCalendar();
       inputState.setMaxAttempts(-2);
     }
     
     void report()
     {
       try
       {
         String msg = "Switch " + emu.telnet.getIP() + 
             "  totalCount: " + count + 
             "  maxCount:" + maxCount + 
             "  maxDuration:" + maxDuration ;
         Logger.report( msg );
         BufferedWriter out = new BufferedWriter (new FileWriter ( "C:\\capData\\SwitchStats.txt", true ) );
         out.write( msg );
         out.newLine();
         out.close();
       }
       catch ( IOException ex )
       {
         ex.printStackTrace();
       }
      
     }
   }
   
   
   public void reportStats()
   {
     
   }
   
    public SwitchSM( String name, AEmulator emu )
    {
      this( name, emu, false );
    }
    
    public SwitchSM( String name, AEmulator emu, boolean debug )
    {
        super( name, debug );
        this.emu = emu;
    }
    
    /**
     * running is cleared before the interrupt so a setLine waiting for the slot gives up, and the
     * interrupt breaks a getLine wait; disconnecting then closes the session from this side.
     */
    public void abort()
    {
      setCancel( true );
      setRunning( false );
      interrupt();
      emu.telnet.disconnect();
    }
    
    public void start( String fileName )
    {
      // The terminal receives this object as its monitor, plus the output file name and emulator;
      // the subclass's startMonitor runs only after it exists.
      term = new NullTerminal( this, fileName, emu );
      startMonitor();
    }
    
    public abstract void startMonitor();
    public abstract boolean isPrompt( String prompt );
    
    
    public synchronized void stopMonitor()
    {
        
        if ( debug )
            System.out.println("Monitor Stop called  (stopMonitor())");
        
        setRunning( false );
        
        // Clearing running first means any setLine still waiting drops its line instead of
        // refilling the buffer.
        changeState( ENDSTATE );
    }
    
    // called by telnet to put a new line on the buffer
    public synchronized void setLine( String line )
    {
        // Blocks while the previous line is still unread; every timed wake re-checks the slot and
        // running, and if not running the new line is discarded.
        while( lineAvailable )
        {
            try
            {
                wait( IO_MAX_WAIT );
                
                if ( debug ) System.out.println("setLine() timeout ," + running + "  \"" + line + "\"" ); 
                if ( running )
                    continue; 
                
                // give up if not running
                return;
            }
            catch ( InterruptedException ex )
            {
                
                // On interrupt the line is dropped; when the machine was canceled, waiters are
                // woken so they can notice.
                if ( getCanceled() )
                    notifyAll(); // Let someone know we've been canceled

                return;
            }
        }
        
        this.line = line;
        this.lineAvailable = true;
        
        notifyAll();
    }
    
    // called by state machine to get a new line from the buffer
    public synchronized String getLine()
    {
        // Waits at most once and then returns null even if a line arrived during the wait, so the
        // line is picked up on the next call and the caller counts one empty attempt.
        if ( !lineAvailable )
        {
            try
            {
                wait( IO_MAX_WAIT );
                if ( debug ) System.out.println("getLine() timeout");
                return null;
            }
            catch ( InterruptedException ex )
            {
                if ( getCanceled() )
                    notifyAll(); // let someone know we've been canceled
                return null;
            }
        }
        
        // Emptying the slot and notifying lets a setLine blocked on the full buffer store its next
        // line.
        lineAvailable = false;
        notifyAll();
        
        return line;
    }
   
    public boolean isRunning()
    {
        return running;
    }
    
    public synchronized void setRunning( boolean running )
    {
        this.running = running;
    }
    
    public void setUsername( String username )
    {
        this.username = username;
    }
    
    public String getUsername()
    {
        return username;
    }
    
    public void setPassword( String password )
    {
        this.password = password;
    }
    
    public String getPassword()
    {
        return password;
    }
    
    public void setDebug( boolean debug )
    {
      this.debug = debug;
    }
    

    
    // Wait for input 
    public class InputState extends SwState
    {
      AbstractState nextState = null;
      /**
       * -1 means no limit; a limit applies only when positive. With a limit of 30, the 31st
       * consecutive empty read yields a FailureState.
       */
      private int maxAttempts = -1;
      private int attempt = 0;
      
      public AbstractState setNextState( AbstractState nextState ) 
      { 
        this.nextState = nextState; 
        return this;
      }
      
      public void setMaxAttempts( int x )
      {
        maxAttempts = x;
      }
      
      public AbstractState process() throws Exception
      {
        curInput = getLine();
        if ( ( curInput != null ) && ( curInput.length() > 0 ) )
        {
          // Any non-empty line resets the count, so the limit counts consecutive empty reads only.
          attempt = 0;
          curInput = curInput.toLowerCase();
          if ( debug )
           System.out.println( "curInput = \"" + curInput + "\"" );
          return nextState;    
        }
        attempt++;
        if ( ( maxAttempts > 0 ) && ( attempt > maxAttempts ) )
        {
          System.out.println();
          return new FailureState("No input received from telnet session to " + emu.telnet.getIP() + ". (number of unsuccessful attempts: " + maxAttempts + ".)");
        }
        return this;   
      }
      
      public AbstractState processInterrupt ( Exception e )
      {
        return new FailureState();
      } 
    }
    
    public class ConnectState extends SwState
    {
      AbstractState nextState;
      
      public ConnectState( AbstractState nextState )
      {
        this.nextState = nextState;
      }
      
      public AbstractState process()
      {
          // While the session still shows the connecting banner, the 30-attempt limit is set and
          // control loops back here on the next line; the first other line removes the limit and
          // moves on.
          if ( curInput.matches( "connecting\\sto\\shost.*" ) )
          {
            inputState.setMaxAttempts( CONNECT_TIMEOUT );
            return (inputState.setNextState( this ));
          }
          inputState.setMaxAttempts( -1 );
         
          return nextState;
      }
      
      public AbstractState processInterrupt ( Exception e )
      {
        return new FailureState();
      }
    }
  
    /**
     * Shared owner window for the credentials dialog of every session.
     */
    public static JFrame frame = new JFrame("telnetSession");
    
    public class GetUsernamePassword extends SwState
    {
      AbstractState nextState = null;
      
      public GetUsernamePassword( AbstractState nextState )
      {
        this.nextState = nextState;
      }
      
      public AbstractState process() throws Exception
      {
        // The modal dialog is prefilled with the current username; on cancel the session fails,
        // otherwise the entered credentials replace both fields before control returns to
        // nextState.
        UserAuthenticatorDialog dialog = UserAuthenticatorDialog.getDialog( frame );
        dialog.setModal( true );
        dialog.setTitle("Please log into " + emu.telnet.getIP() );
        dialog.setMessage("Please provide login credentials for " + emu.telnet.getIP() );
        dialog.setUsername( username );
        dialog.raise();
        if ( dialog.getCancelled() )
        {
         return new FailureState("Login canceled.");
        }
        username = dialog.getUsername();
        password = new String( dialog.getPassword() );
        return nextState;
      }
      
      public AbstractState processInterrupt ( Exception e )
      {
        return new FailureState();
      }
    }
    
    public class RunCommand extends SwState
    {
      private AbstractState nextState = null;
      private String cmd = "";
      /**
       * Never reset, so an instance sends its command only once; later calls only test each new
       * line for the prompt.
       */
      private boolean cmdRunning = false;
      
      
      public RunCommand( String cmd, AbstractState nextState )
      {
        this.cmd = cmd;
        this.nextState = nextState;
      }
      
      public AbstractState process() throws Exception
      {
        
        if ( !cmdRunning )
        {
          System.out.println( emu.telnet.getIP() + "> " + "Running \"" + cmd + "\"" );
          emu.send( cmd + "\n" );
          cmdRunning = true;
        }
        else if ( isPrompt( curInput ) )
        {
          System.out.println( emu.telnet.getIP() + "> " + "Command Finished" );
          return nextState;
        }
        // Whether the command was just sent or the prompt has not appeared yet, this state waits
        // for the next line and is called again.
        return inputState.setNextState( this );
      }
      
      public AbstractState processInterrupt ( Exception ex )
      {
        return new FailureState();
      }
    }
    
    
    /**
     * Runs once per input line; subclasses supply isLogin, isPassword and isFailedLogin to
     * recognise the switch's login prompt, password prompt and failure text in curInput.
     */
    public abstract class LoginState extends SwState
    {
      private AbstractState nextState = null;
      private int attemptCount = 0;
      /**
       * attemptCount counts usernames sent and is checked before anything else on each call, so
       * reaching maxAttempts ends the login.
       */
      private int maxAttempts = 3;
      private int maxInputAttempts = 20;
      private int noProgress = 0;
      /**
       * noProgress rises on every call and is reset only when a username or password is sent, the
       * prompt appears or a failed login is handled; 20 lines without any of these fail the login.
       */
      private int maxNoProgress = 20;
      private boolean usernameSent = false;
      private boolean passwordSent = false;
      private boolean failedLogin = false;
      
      public long getDelay()
      {
        return 200;
      }
      
      public LoginState( AbstractState nextState )
      {
        this.nextState = nextState;
      }
      
      public abstract boolean isLogin(); 
      public abstract boolean isPassword();
      public abstract boolean isFailedLogin();
     
      public AbstractState process() throws Exception
      {
        // Re-applied on every call, so each wait for the next login line allows at most 20 empty
        // reads.
        inputState.setMaxAttempts( maxInputAttempts );
        
        inputState.setNextState( this );
        
        noProgress++;
        if ( noProgress >= maxNoProgress )
        {
          return new FailureState("No progress limit reached during login.");
        }
        
        if ( attemptCount >= maxAttempts )
        {
          return new FailureState("Failed login too many times (" + attemptCount + " trys)");
        }
        
        if ( isLogin() && !failedLogin )
        {
          // A second login prompt after the username was sent means the attempt failed: both flags
          // are set, so on the next line the failed-login branch below requests new credentials.
          if ( usernameSent )
          {
            passwordSent = true;
            failedLogin = true;
            return inputState.setNextState( this );
          }
          
          System.out.println( emu.telnet.getIP() + "> " + "Logging into switch..." );
          
          // New login, reset progress tracking
          noProgress = 0;
          attemptCount++;
          emu.send( getUsername() + "\n" );
          usernameSent = true;
          passwordSent = false;
          return inputState.setNextState( this );
        }
        
                
        // passwordSent keeps the password from being resent when the password prompt text appears
        // on several lines.
        if ( isPassword() && !passwordSent && !failedLogin )
        {
          System.out.println( emu.telnet.getIP() + "> " + "Sending Password..." );
          noProgress = 0;
          emu.send( getPassword() + "\n" );
          passwordSent = true;
          return inputState.setNextState( this );
        }
        
        if ( isPrompt( curInput ) )
        {
          System.out.println( emu.telnet.getIP() + "> " + "Login Successful" );
          noProgress = 0;
          return nextState;
        }
        
        // Clears the progress flags and asks the user for new credentials; GetUsernamePassword
        // then returns to this same state, which keeps its attempt count.
        if ( usernameSent && passwordSent && ( isFailedLogin() || failedLogin ) )
        {
          System.out.println( emu.telnet.getIP() + "> " + "Login Failed (" + curInput + ")" );
          noProgress = 0;
          usernameSent = false;
          passwordSent = false;
          failedLogin = false;
          return new GetUsernamePassword( this );
        }
        
        return inputState.setNextState( this );
      }
      
      public AbstractState processInterrupt ( Exception e )
      {
        return new FailureState();
      }
    }
    
    
    
    public class FailureState extends SwState
    {
      private String msg;
      
      public FailureState()
      {
        this( "Unkown failure.");
      }
       
      public FailureState( String msg )
      {
        this.msg = msg;
      }
      
      /**
       * Failure still passes through DisconnectState so the telnet connection is closed.
       */
      public AbstractState process() throws Exception
      {  
        success = false;
        
        Logger.report( emu.telnet.getIP() + "> " + "Switch telnet failure: " + msg );
        return new DisconnectState();
      }
      
      
      public AbstractState processInterrupt ( Exception e )
      {
        // On interrupt it ends immediately without the disconnect step.
        success = false;
        running = false;
        return ENDSTATE;
      }
    }
    
    
    // Stops running, closes the telnet connection and ends the state machine.
    public class DisconnectState extends SwState
    {
      public AbstractState process() throws Exception
      {
        System.out.println( emu.telnet.getIP() + "> " + "Disconnecting" );
        setRunning( false );
        emu.telnet.disconnect();
        return ENDSTATE;
      }
      
      public AbstractState processInterrupt ( Exception e )
      {
        running = false;
        return null;
      }
    }
  
}
