/*
 * An empty interface that declares no methods.
 */
package com.alvivia.battlenet.main;

public interface MainActivityCallback {
}
