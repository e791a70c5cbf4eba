/*
 * Plain holder for a user's id, name, email and user type.
 */
package com.mobile.krishan.testmodule.models;

public class MagnetoUser {
    public Integer user_id;
    public String name;
    public String email;
    public String user_type;
}
