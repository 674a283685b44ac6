/*
 * API reply type whose payload is a plain String, built on BaseApiResponse.
 */
package com.evvador.core.model;

public class ActiveCodeResponse extends BaseApiResponse<String> {
}
