package com.garvavel.elearning.uipckg.Assessment.Model;

/**
 * One question of a lesson quiz, with its options.
 */
public class Result {
}
