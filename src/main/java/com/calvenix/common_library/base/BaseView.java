package com.calvenix.common_library.base;

/**
 * Marker type of every contract View; the base screens implement it.
 */
public interface BaseView {
}
