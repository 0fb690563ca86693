/*
 * An empty class in the ui package with no members.
 */
package com.brarivio.ui;

public class EmptyPlaceholder {
}
