/*
 * API reply type for login and registration, carrying a User payload.
 */
package com.evvador.core.model;

public class RegisterResponse extends BaseApiResponse<User> {
}
