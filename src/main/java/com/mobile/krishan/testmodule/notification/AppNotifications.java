/*
 * Declares a class with no fields or methods.
 */
package com.mobile.krishan.testmodule.notification;

public class AppNotifications {

}
