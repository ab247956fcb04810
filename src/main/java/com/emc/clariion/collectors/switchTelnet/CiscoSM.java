package com.emc.clariion.collectors.switchTelnet;

import com.emc.clariion.utility1.telnet.AEmulator;

// Telnet state machine that logs into a Cisco switch and runs a fixed list of commands.
public class CiscoSM extends SwitchSM {
    
    private String prompt = null;

    public CiscoSM(AEmulator emulator) {
        super("CiscoSM", emulator);
        username = "admin";
        password = "admin";
    }
    
    public void startMonitor() {
        // The machine starts at inputState, which is chained to a connect state that is given the
        // Cisco login state.
        start(inputState.setNextState(new ConnectState(new CiscoLoginState())));
    }
    
      /**
       * Until a prompt is known, only a line with at least one character before '#' plus optional
       * whitespace qualifies. That first line is stored, and later prompts must equal it exactly.
       */
      public boolean isPrompt(String line) {
        // The first line ending in '#' becomes the command prompt.
        if (prompt == null) { 
            if (! line.matches(".+#\\s*")) {
                return false;
            }
            if(debug)System.out.println("prompt = " + line);
            prompt = line;
        }
        return line.equals(prompt);
    }

 
  
    public class CiscoLoginState extends LoginState {   
        public CiscoLoginState() {
            super(new Commands());
        }
        
        public boolean isLogin() {
            // Matches "login", any one character, then optional whitespace, e.g. "login: ".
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
        /**
         * "term len 0" comes first so that paging is off before the long tech-support output.
         */
        private String [] commands = {
            "term len 0",
            "show tech-support details",
        };        
        private int curCommand = 0;
            
        /**
         * Hands out commands one at a time in array order. Once all have run, the connection is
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
