package com.garvavel.elearning.uipckg.Assessment.Model;

/**
 * The answers of a lesson quiz's attempt.
 */
public class AttemptScore {
}
