/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.mobile.krishan.testmodule.ui.dialogs;

public class RateUsDialog {}
