package com.mobile.krishan.testmodule.network.response;

/**
 * Holds the status fields shared by every response class that extends it.
 */
public class GenericResponse {
    public String response_code;
    public String message;
    public String status;
}
