/*
 * Declares a single method that creates a new object of type T.
 */
package com.garvavel.elearning.uipckg.ui.wall.Assymetric;

public interface PoolObjectFactory<T> {

  T createObject();
}
