/*
 * Forwards each view click to handleClick along with the popup field, which callers must assign
 * first or null is passed.
 */
package ui.popup;

import android.view.View;

import razerdp.widget.QuickPopup;

public abstract class PopupClickListener implements View.OnClickListener{
    public QuickPopup popup;
    public abstract void handleClick(QuickPopup popup, View view);
    @Deprecated
    @Override
    public void onClick(View v) {
        handleClick(popup,v);
    }
}
