/*
 * The request body for registerUser, carrying name, email, device type and device token.
 */
package com.mobile.krishan.testmodule.network.response;

public class RegisterUserApi {
    public String name;
    public String email;
    public String device_type;
    public String device_token;
}
