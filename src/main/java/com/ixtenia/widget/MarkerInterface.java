/*
 * Empty interface; implementing it adds no methods or behaviour.
 */
package com.ixtenia.widget;

public interface MarkerInterface {
}
