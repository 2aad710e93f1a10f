/*
 * Callback that receives a request's result string and its request code.
 */
package com.garvavel.elearning.utils;

public interface ApiCallInterface {
   public void OnTaskComplete(String output, int code);
}
