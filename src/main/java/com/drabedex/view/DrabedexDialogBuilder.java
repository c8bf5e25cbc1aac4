/*
 * Builds a custom-layout Dialog from public settings such as texts, visibility flags, a custom
 * view and listeners, then reports how the dialog was closed. Callers set fields and then call
 * show or build. build creates a fresh Dialog each time and wires each button to store a result
 * code, dismiss the dialog and call onDismiss. onDismiss delivers that code to confirmListener if
 * it is set, otherwise to resultListener. dismissHandled stops the button's direct call and the
 * dialog's own dismiss callback from reporting twice.
 */
package com.drabedex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabedex.dialog.R;
import com.drabedex.view.layout.DialogLayout;
import com.drabedex.view.layout.DialogLayoutImpl;

public final class DrabedexDialogBuilder implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener
{
	//region Fields

	public Dialog dialog;
	/**
	 * A non-zero layout id takes precedence over customView in build.
	 */
	public int customLayoutId;
	public View customView;
	public CharSequence neutralText;
	public CharSequence message;
	private CharSequence title;
	private int neutralImageResId;
	private View.OnClickListener neutralClickListener;

	/**
	 * positiveVisible and negativeVisible also decide the divider between the buttons, and when
	 * both are false the whole button panel is hidden.
	 */
	public boolean positiveVisible = true;
	public boolean negativeVisible = true;
	/**
	 * The neutral button is shown only when this is true and neutralText is non-empty.
	 */
	public boolean neutralVisible = false;
	public boolean useThemeBackground = false;
	public boolean resizeForInput = false;

	//region listeners
	public OnResultListener resultListener;
	public OnConfirmListener confirmListener;
	public OnViewInflatedListener viewListener;
	//endregion

	protected int resultCode;
	/**
	 * Set by the first onDismiss and cleared again by show, so the listeners run at most once per
	 * showing.
	 */
	private boolean dismissHandled = false;
	private boolean forceCustomContainer = false;

	public Context context;
	public CharSequence positiveText;
	public CharSequence negativeText;

	//endregion

	//region Advinced fields

	Button positiveButton;
	Button neutralButton;
	Button negativeButton;
	ViewGroup listContainer;
	private TextView titleView;
	private DialogLayout layout;
	LinearLayout buttonPanelContainer;
	//endregion

	public DrabedexDialogBuilder(Context context)
	{
		this.context = context;
		// The default button texts are the platform OK and Cancel strings.
		positiveText = context.getString(android.R.string.ok);
		negativeText = context.getString(android.R.string.cancel);
	}

	public final void setTitle(CharSequence titleText)
	{
		title = titleText;
		// Updates the live title view once build has run; before that, the text is applied by the
		// next build.
		if (titleView != null) titleView.setText(title);
	}

	public final void show(Bundle savedState)
	{
		// Cleared before building so the new showing can report its result.
		dismissHandled = false;
		build(savedState);
		dialog.show();
	}

	public final Dialog build(Bundle savedState)
	{
		// Negative is the default result, so closing with back or an outside touch reports
		// BUTTON_NEGATIVE.
		resultCode = Dialog.BUTTON_NEGATIVE;
		dialog = new Dialog(context);
		// The no-title feature must be requested before setContentView below.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		layout = new DialogLayoutImpl(dialog);
		dialog.setContentView(layout.getLayout());

		titleView = (TextView)dialog.findViewById(R.id.drabedexDialog_alertTitle);
		titleView.setText(title);
		// An empty title hides the whole top panel, not just the text.
		if (TextUtils.isEmpty(title)) dialog.findViewById(R.id.drabedexDialog_topPanel).setVisibility(View.GONE);

		TextView messageView = (TextView)dialog.findViewById(R.id.drabedexDialog_message);
		messageView.setText(message);
		messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

		layout.setupViews();

		positiveButton = (Button)dialog.findViewById(R.id.drabedexDialog_btnPositive);
		positiveButton.setText(positiveText);
		positiveButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				resultCode = Dialog.BUTTON_POSITIVE;
				try
				{
					dialog.dismiss();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// onDismiss is called directly after dismiss, so the result is reported even if
				// dismiss throws. The dialog's later dismiss callback is then ignored through
				// dismissHandled.
				onDismiss(dialog);
			}
		});

		positiveButton.setVisibility(positiveVisible ? TextView.VISIBLE : TextView.GONE);
		negativeButton = (Button)dialog.findViewById(R.id.drabedexDialog_btnNegative);
		negativeButton.setText(negativeText);
		negativeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				resultCode = Dialog.BUTTON_NEGATIVE;
				try
				{
					dialog.dismiss();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				onDismiss(dialog);

			}
		});

		negativeButton.setVisibility(negativeVisible ? TextView.VISIBLE : TextView.GONE);

		neutralButton = (Button)dialog.findViewById(R.id.drabedexDialog_btnNeutral);
		neutralButton.setText(neutralText);
		neutralButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public final void onClick(View v)
			{
				resultCode = DialogInterface.BUTTON_NEUTRAL;
				try
				{
					dialog.dismiss();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				onDismiss(dialog);

			}
		});

		neutralButton.setVisibility(neutralVisible && !TextUtils.isEmpty(neutralText) ? TextView.VISIBLE : TextView.GONE);
		if (neutralClickListener != null)
		{
			// A custom neutral listener replaces the default one, so that click neither sets a
			// result nor dismisses the dialog.
			neutralButton.setOnClickListener(neutralClickListener);
		}
		// The divider between positive and negative is kept only when both buttons are visible.
		if (!positiveVisible || !negativeVisible)
		{
			dialog.findViewById(R.id.drabedexDialog_dividerBtnNegative).setVisibility(View.GONE);
		}

		if (neutralImageResId != 0)
		{
			ImageButton neutralImageButton = (ImageButton)dialog.findViewById(R.id.drabedexDialog_btnNeutralImage);
			neutralImageButton.setImageResource(neutralImageResId);
			neutralImageButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					resultCode = DialogInterface.BUTTON_NEUTRAL;
					try
					{
						dialog.dismiss();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					onDismiss(dialog);
				}
			});
			neutralImageButton.setVisibility(neutralVisible ? TextView.VISIBLE : TextView.GONE);
			if (neutralClickListener != null)
			{
				neutralImageButton.setOnClickListener(neutralClickListener);
			}
		}

		View customViewToAdd = null;
		if (customLayoutId != 0)
		{
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so it can be added to either container below.
			customViewToAdd = inflater.inflate(customLayoutId, null);
		}
		else if (customView != null)
		{
			customViewToAdd = customView;
			// customView may still be attached from an earlier build. It is detached first because
			// addView rejects a view that already has a parent.
			if (customViewToAdd.getParent() != null)
			{
				((ViewGroup)customViewToAdd.getParent()).removeView(customViewToAdd);
			}
		}

		ViewGroup customViewContainer = (ViewGroup)dialog.findViewById(R.id.drabedexDialog_custom);
		listContainer = (ViewGroup)dialog.findViewById(R.id.drabedexDialog_layCustomListViewContainer);

		if (paddingEnabled)
		{
			int innerPadding = (int)context.getResources().getDimension(R.dimen.drabedex_dialogPadding_material);
			paddingEnabled = true;
			if (listContainer != null)
			{
				listContainer.setPadding(innerPadding, innerPadding, innerPadding, 0);
			}
		}

		if (customViewToAdd != null)
		{
			if (viewListener != null)
			{
				// The listener sees the view before it is placed in a container.
				viewListener.onViewInflated(customViewToAdd);
			}

			// A view with a ListView anywhere in its tree goes into the list container and hides
			// the text scroll container, so the list is not nested inside that scroll view. Any
			// other view goes into the custom container.
			if (containsListView(customViewToAdd) || forceCustomContainer)
			{
				listContainer.setVisibility(ListView.VISIBLE);
				listContainer.removeAllViews();
				listContainer.addView(customViewToAdd);

				ViewGroup textContainer = (ViewGroup)dialog.findViewById(R.id.drabedexDialog_scrollViewTextContainer);
				textContainer.setVisibility(View.GONE);
			}
			else
			{
				customViewContainer.setVisibility(View.VISIBLE);
				customViewContainer.removeAllViews();
				customViewContainer.addView(customViewToAdd);

				listContainer.setVisibility(View.GONE);
			}
		}
		else
		{
			listContainer.setVisibility(View.GONE);
			customViewContainer.setVisibility(View.GONE);
		}

		if (!positiveVisible && !negativeVisible)
		{
			dialog.findViewById(R.id.drabedexDialog_buttonPanel).setVisibility(View.GONE);
		}

		if (!titleView.hasFocus()) titleView.requestFocus();

		buttonPanelContainer = (LinearLayout)dialog.findViewById(R.id.drabedexDialog_buttonPanelContainer);
		// If any button text is wider than 100 dp, the buttons are stacked vertically and the
		// divider becomes a full-width line one pixel high.
		if (isTextTooLong(positiveButton) || isTextTooLong(neutralButton) || isTextTooLong(negativeButton))
		{
			buttonPanelContainer.setOrientation(LinearLayout.VERTICAL);
			dialog.findViewById(R.id.drabedexDialog_dividerBtnNegative).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}

		if (useThemeBackground)
		{
			try
			{
				int[] attrs = new int[]{R.attr.buttonsPanelBackground};
				TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
				Drawable buttonsPanelBack = ta.getDrawable(0);
				ta.recycle();
				dialog.findViewById(R.id.drabedexDialog_buttonPanel).setBackgroundDrawable(buttonsPanelBack);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		if (savedState != null)
		{
			// Restored only after all views exist, so their saved state has somewhere to be
			// applied.
			dialog.onRestoreInstanceState(savedState);
		}

		if (resizeForInput)
		{
			// Pans the window instead of resizing it, and keeps the soft keyboard visible while
			// the dialog is shown.
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}

		// Registered last so that back, outside touches and programmatic dismiss also reach
		// onDismiss.
		dialog.setOnDismissListener(this);
		return dialog;
	}

	private boolean isTextTooLong(Button button)
	{
		// Null or empty text never forces the vertical layout.
		if (button.getText() == null || button.getText().length() == 0) return false;

		float maxWidthDp = 100;
		float textSize = button.getPaint().measureText(button.getText().toString());

		// Converts measured pixels to dp. At 480 dpi the multiplier is 3, so 330 px becomes 110
		// dp, which exceeds 100 and counts as too long.
		float densityMultiplier = context.getResources().getDisplayMetrics().densityDpi / 160.0f;
		textSize /= densityMultiplier;
		return textSize > maxWidthDp;
	}

	private boolean containsListView(View v)
	{
		// Recursive depth-first search that returns at the first ListView found.
		if (v instanceof ListView) return true;

		if (v instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup)v;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				if (containsListView(group.getChildAt(i)))
				{
					return true;
				}
			}
		}

		return false;
	}

	public final boolean isShowing()
	{
		// Returns false before the first build.
		return dialog != null && dialog.isShowing();
	}

	@Override
	public final void onClick(DialogInterface dialog, int result)
	{
		// Stores the clicked button code for the next onDismiss to report.
		resultCode = result;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		if (!dismissHandled)
		{
			// confirmListener takes precedence and gets true only for BUTTON_POSITIVE, so the
			// neutral button counts as not confirmed.
			if (confirmListener != null)
			{
				confirmListener.onConfirmed(resultCode == DialogInterface.BUTTON_POSITIVE);
			}
			else if (resultListener != null)
			{
				resultListener.onResult(resultCode);
			}
		}
		dismissHandled = true;
	}

	private boolean paddingEnabled;
}
