/*
 * Declares an empty public class with no fields or methods.
 */
package com.brarivio.ui.activity;

public class ActivityMarker {
}
