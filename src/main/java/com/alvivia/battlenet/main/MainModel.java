/*
 * Empty public class implementing MainActivityCallback; it declares no members of its own.
 */
package com.alvivia.battlenet.main;

public class MainModel implements MainActivityCallback {
}
