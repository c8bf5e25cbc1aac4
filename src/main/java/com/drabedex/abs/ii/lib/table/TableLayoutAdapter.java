/*
 * Exposes TableRowBuilder in this package, passing the table layout and context straight to its
 * constructor.
 */
package com.drabedex.abs.ii.lib.table;

import android.content.Context;
import android.widget.TableLayout;

import com.drabedex.table.TableRowBuilder;

public final class TableLayoutAdapter extends TableRowBuilder
{
    public TableLayoutAdapter(TableLayout tableLayout, Context context){
        super(tableLayout, context);
    }
}
