/*
 * Appends rows to a TableLayout: each addRow call adds an empty divider row styled for the theme,
 * then a content row of three text cells. The first cell shows the given label and takes the spare
 * width. The other two show "+" or "-" for the two flags. The typeface is loaded once in the
 * constructor and used by every cell.
 */
package com.drabedex.table;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.drabedex.ui.resources.AppResources;
import com.drabedex.utils.system.android.fonts.RobotoRegular;

public abstract class TableRowBuilder
{
	public Typeface typeface;
	public Context context;
	public TableLayout table;

	public boolean darkTheme = false;

	/**
	 * darkTheme defaults to false; set it before calling addRow, since each divider reads it at
	 * creation time.
	 */
	public TableRowBuilder(TableLayout tableToBuild, Context context)
	{
		this.table = tableToBuild;
		this.context = context;

		typeface = RobotoRegular.getTypeface(context);
	}

	public final void addRow(String attrTxt, boolean addOperation, boolean ignoreOperation)
	{
		// With a density of 2.0 this becomes 96 pixels after conversion below.
		final int rowMinHeightDp = 48;

		// Divider row
		{
			// This row has no children; its background drawable alone draws the divider line.
			TableRow rowLine = new TableRow(context);
			if (darkTheme)
				rowLine.setBackgroundResource(AppResources.drawable.list_divider_material_dark);
			else
				rowLine.setBackgroundResource(AppResources.drawable.list_divider_material_light);
			table.addView(rowLine);
		}

		// Content row
		TableRow contentRow = new TableRow(context);
		// Converts dp to pixels for the current screen, so the row keeps the same physical minimum
		// height on every density.
		contentRow.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rowMinHeightDp, context.getResources().getDisplayMetrics()));
		table.addView(contentRow);

		// Horizontal padding for the two symbol cells; 3 dp is 6 pixels at a density of 2.0.
		int safetyOperationX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());

		// first
		{
			// Weight 1.0 makes the label the only cell that stretches, so the symbol cells keep
			// their wrapped width.
			TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f);
			TextView textView = new TextView(context);
			textView.setLayoutParams(params);
			textView.setBackgroundResource(AppResources.drawable.picker_keyboard_btn_left);
			textView.setText(attrTxt);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			textView.setTypeface(typeface);
			contentRow.addView(textView);
		}

		// shared by the second and third view
		TableRow.LayoutParams operationParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);

		// second
		{
			TextView textView = new TextView(context);
			textView.setLayoutParams(operationParams);
			// addOperation only selects the symbol shown in this cell.
			textView.setText(addOperation ? "+" : "-");
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			textView.setPadding(safetyOperationX, 0, safetyOperationX, 0);
			textView.setTypeface(typeface);
			contentRow.addView(textView);
		}

		// third
		{
			TextView textView = new TextView(context);
			textView.setLayoutParams(operationParams);
			// Same "+" or "-" choice for ignoreOperation, drawn in bold to set it apart from the
			// middle cell.
			textView.setText(ignoreOperation ? "+" : "-");
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			textView.setPadding(safetyOperationX, 0, safetyOperationX, 0);
			textView.setTypeface(typeface, Typeface.BOLD);
			contentRow.addView(textView);
		}
	}
}
