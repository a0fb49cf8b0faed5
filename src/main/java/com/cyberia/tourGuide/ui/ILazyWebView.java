/*
 * Declares no methods, so it can only be used as a type.
 */
package com.cyberia.tourGuide.ui;

public interface ILazyWebView {
}
