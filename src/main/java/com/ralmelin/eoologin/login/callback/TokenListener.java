/*
 * Receives the outcome of a platform authorization: an error code or a token.
 */
package com.ralmelin.eoologin.login.callback;

public interface TokenListener {

    public void onError(int errorCode);
    
    public void onToken(String token);
}
