/*
 * Dialog button listener that treats the remembered view as a TextItem and asks the owner's
 * managementActivity to updateStockStatus with 1 and that item's info as a string, then dismisses
 * the dialog.
 */
package com.tortato.activity;

import android.content.DialogInterface;
import android.view.View;

import com.tortato.bean.TextItem;

class TextItemDialogClickListener implements DialogInterface.OnClickListener {
    final BookedClickListener owner;
    private final View view;

    TextItemDialogClickListener(BookedClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        // The cast throws ClassCastException if the view given to the constructor is not a
        // TextItem; a null info becomes the string "null".
        TextItem info = (TextItem) view;
        owner.managementActivity.updateStockStatus(1, info.getInfo() + "");
        dialog.dismiss();
    }
}
