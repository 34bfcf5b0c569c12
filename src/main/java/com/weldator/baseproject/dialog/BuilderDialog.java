/*
 * Holds a context and two cancel flags, both true by default. BaseDialog.onCreate reads the flags
 * directly through package access. The setters return this for chaining, and build() creates the
 * dialog.
 */
package com.weldator.baseproject.dialog;

import android.content.Context;

/** Settings for a {@link BaseDialog}; subclasses add their own and build the dialog. */
public abstract class BuilderDialog {
    private final Context context;
    boolean cancelable = true;
    boolean canOntouchOutside = true;

    public BuilderDialog(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public BuilderDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BuilderDialog setCanOntouchOutside(boolean canOntouchOutside) {
        this.canOntouchOutside = canOntouchOutside;
        return this;
    }

    public abstract BaseDialog<?, ?> build();
}
