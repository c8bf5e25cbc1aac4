/*
 * Serializable named tag linked into a chain through parent, child and root pointers, and stored
 * in fragment arguments under the key DialogTag. Equality and hashing use only the name, so tags
 * in different chains with equal names match. The constructors are private, and clone builds a
 * fresh chain.
 */
package com.drabedex.utils.system.android.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

public final class DialogTag implements Serializable {
    public String name;

    @Override public final Object clone() {
        return copy();
    }

    public DialogTag root;
    private DialogTag(String name) {
        this.name = name;
        root = this;
    }

    public DialogTag parent;
    private DialogTag(String name, DialogTag parent) {
        this.name = name;
        this.parent = parent;
        parent.child = this;
        root = parent.root;
    }

    public DialogTag child;

    public static DialogTag fromFragment(Fragment f) {
        if (f != null) {
            Bundle b = f.getArguments();
            if (b != null) {
                return (DialogTag) b.getSerializable("DialogTag");
            }
        }
        return null;
    }

    /**
     * Copying c in the chain a:b:c rebuilds a, then b, then c, and each constructor sets its
     * parent's child. The result is a new chain with root a; nodes below c are not copied.
     */
    private DialogTag copy() {
        if (parent != null) {
            return new DialogTag(name, parent.copy());
        } else
            return new DialogTag(name);
    }

    @Override
    public final String toString() {
        return (parent != null ? parent.toString() + ":" : "") + name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DialogTag other = (DialogTag) o;

        if (!name.equals(other.name)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
