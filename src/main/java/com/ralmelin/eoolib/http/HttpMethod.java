/*
 * Lists the two HTTP verbs an HttpRequest can carry.
 */
package com.ralmelin.eoolib.http;

public enum HttpMethod {
    GET, POST;
}
