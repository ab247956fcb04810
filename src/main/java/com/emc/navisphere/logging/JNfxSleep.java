package com.emc.navisphere.logging;

// WARNING.
// This implementation is not the best...
public final class JNfxSleep extends Thread {

   
    /**
     * Blocks the caller until a separate waiter thread finishes sleeping. An interrupt during the
     * join ends the wait early and the caller's interrupt flag is restored.
     */
    public void delay(int waitTimeMs) {
        Waiter w=new Waiter(waitTimeMs);
        w.start();
        try {
            w.join();
        }catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
    

   
    private final class Waiter extends Thread {
        private int _waitTimems=1000;
        public Waiter(int waitTimeMs){
            _waitTimems=waitTimeMs;
        }

        @Override
        public void run() {
            try {
                // A negative wait makes sleep throw IllegalArgumentException in this thread only,
                // so delay returns at once.
                sleep(_waitTimems);
            }catch (InterruptedException e) {
                this.interrupt();
            }
        }
    }
}
