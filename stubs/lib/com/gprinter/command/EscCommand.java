// Stand-in for the Gprinter SDK (gprintersdkv22, not served by the registry): only what the app calls.
package com.gprinter.command;

public class EscCommand {

    public enum ENABLE {
        ON
    }
}
