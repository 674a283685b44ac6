/*
 * API reply type for logout whose payload is a plain String.
 */
package com.evvador.core.model;

public class LogoutResponse extends BaseApiResponse<String> {
}
