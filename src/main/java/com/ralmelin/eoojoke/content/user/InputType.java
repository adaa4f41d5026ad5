/*
 * Input kind passed to InputActivity.start: NUMBER for the QQ row, TEXT for the others.
 */
package com.ralmelin.eoojoke.content.user;

public enum InputType {

    NUMBER, TEXT
}
