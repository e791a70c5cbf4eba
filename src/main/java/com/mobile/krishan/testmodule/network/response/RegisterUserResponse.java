/*
 * The registration reply holds the shared status fields and the registered user under
 * data.user_details.
 */
package com.mobile.krishan.testmodule.network.response;

import com.mobile.krishan.testmodule.models.MagnetoUser;

public class RegisterUserResponse extends GenericResponse {
    public Data data;

    public class Data{
        public MagnetoUser user_details;
    }
}
