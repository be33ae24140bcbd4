/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.ixtenia.framework.pay.balance;

public interface PayMarker {
}
