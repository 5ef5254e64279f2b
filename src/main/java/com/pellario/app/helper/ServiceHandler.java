/*
 * Declares an empty class with no fields or methods.
 */
package com.pellario.app.helper;

public class ServiceHandler {
}
