/*
 * Enumerates two HTTP request methods, POST and GET, as constants.
 */
package com.evvador.core.utility;

public enum HttpMethod {
    POST, GET
}
