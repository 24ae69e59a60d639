// Stand-in for JsBridge (com.github.lzyzsd, not served by the registry): only what the app calls.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
