/*
 * Callback receiving a chosen definition's title together with its index.
 */
package com.calvenix.common_library.inter;

public interface SelectDefinition {

    void selectedDefinition(String title, int index);
}
