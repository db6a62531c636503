/*
 * Adds the /dev watch first, then starts the thread that waits for its callbacks.
 */
package com.peldavia.phonepad.active;

public class ActiveUsbModem {
    public static void main(String[] args){
        ActiveThread thread = new ActiveThread();

        thread.addJNotify();
        thread.start();
        }
}
