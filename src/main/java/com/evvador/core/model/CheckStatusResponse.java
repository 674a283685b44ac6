/*
 * BaseApiResponse whose Data payload is parsed as a User.
 */
package com.evvador.core.model;

public class CheckStatusResponse extends BaseApiResponse<User> {

}
