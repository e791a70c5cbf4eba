/*
 * Wraps TestModelSend, an immutable set of eight sign-up fields that is filled once through its
 * constructor.
 */
package com.mobile.krishan.testmodule.models;

public class TestModel {

    /**
     * The fields are package-private and final with no getters, so they can be read only from
     * within this package or by reflection.
     */
    public static class TestModelSend {
        final String email;
        final String password;
        final String device_type;
        final String registration_type;
        final String first_name;
        final String last_name;
        final String gender;
        final String device_token;

        /**
         * All eight parameters are Strings, so the compiler cannot catch a swapped argument;
         * callers must keep exactly this order.
         */
        public TestModelSend(String email,
                             String password,
                             String device_type,
                             String registration_type,
                             String first_name,
                             String last_name,
                             String gender,
                             String device_token) {
            this.email = email;
            this.password = password;
            this.device_type = device_type;
            this.registration_type = registration_type;
            this.first_name = first_name;
            this.last_name = last_name;
            this.gender = gender;
            this.device_token = device_token;

        }
    }


}
