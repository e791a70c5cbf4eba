/*
 * The request body for createGoals, carrying the logged-in user's id and token.
 */
package com.mobile.krishan.testmodule.network.response;

public class GenericSendParams {
    public Integer logged_user_id;
    public String logged_user_token;
}
