package com.emc.clariion.collectors.switchTelnet;

import com.emc.clariion.utility1.telnet.AEmulator;

// Telnet state machine that logs into a Brocade switch and runs a fixed list of commands.
public class BrocadeSM extends SwitchSM {
    
    private String cmdPrompt = null;

    public BrocadeSM(AEmulator emulator) {
        super("BrocadeSM", emulator);       
        username = "admin";
        password = "password";
    }
    
    public void startMonitor() {
        // The machine starts at inputState, which is chained to a connect state that is given the
        // Brocade login state.
        start(inputState.setNextState(new ConnectState(new BrocadeLoginState())));
    }
    
      /**
       * Until a prompt is known, only a line ending in '>' plus optional whitespace qualifies.
       * That first line is stored, e.g. "sw0:admin> ". After that, only a line exactly equal to
       * it, trailing spaces included, counts as a prompt.
       */
      public boolean isPrompt(String line) {
        // The first line ending in '>' becomes the command prompt.
        if (cmdPrompt == null) { 
            if (! line.matches(".*>\\s*")) {
                return false;
            }
            cmdPrompt = line;
        }
        return line.equals(cmdPrompt);
    }
    
    
    public class BrocadeLoginState extends LoginState {   
        public BrocadeLoginState() {
            super(new Commands());
        }
        
        public boolean isLogin() {
          
            // Matches the whole input: "login", any one character, then optional whitespace, e.g.
            // "login: ".
            return curInput.matches(".*login.\\s*");
        }

        public boolean isPassword() {
            return curInput.matches(".*password.*");
        }

        public boolean isFailedLogin() {
            // Matches the whole line when it contains "login" followed later by "incorrect".
            return curInput.matches(".*login.*incorrect.*");
        }
    }

    public class Commands extends SwState {
        private String [] commands = {
            "supportShow",
            "gbicShow",
        };        
        private int curCommand = 0;
            
        /**
         * Each call returns a RunCommand for the next command and passes this state as the one to
         * return to. Commands run once each in array order. After the last one, the connection is
         * closed.
         */
        public AbstractState process() throws Exception {
            if (curCommand >= commands.length) {
                //close the connection and end the state machine
                return new DisconnectState();
            }
            return new RunCommand(commands[curCommand++], this);
        }
        
        /**
         * Any exception while issuing commands leads to FailureState.
         */
        public AbstractState processInterrupt(Exception e) {
            return new FailureState();
        }
    }

   
}
