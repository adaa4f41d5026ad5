/*
 * Tab callback; ToolBarView reports indexes 0 to 3 through onItemSelected.
 */
package com.ralmelin.eoojoke.common.view;

public interface ItemSelectListener {
    void onItemSelected(int index);

    void onItemReselected(int index);
}
