package com.jalvivex.jalvivex.app.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.reactnative.RNAuthenticationActivity;
import com.jalvivex.jalvivex.app.utils.adapters.DialogListAdapter;
import com.jalvivex.jalvivex.app.utils.adapters.ShareDialogAdapter;
import com.jalvivex.jalvivex.databinding.DialogCustomVerticalBinding;
import com.jalvivex.jalvivex.databinding.DialogCustomVerticalInputBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class relating to dialogs.
 */
public class DialogUtil {

  public interface AdapterViewItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id, AlertDialog dialog);
  }

  public interface ShareItemClickListener {
    void onShareItemClick(String intentName);
  }

  public interface EditableInputListener {
    void sendString(String s);

    void emptyString();
  }

  public static void showListDialog(
    final Context context,
    final String title,
    final String message,
    final String[] data,
    final AdapterViewItemClickListener itemClickListener,
    final boolean enableCheckbox,
    final boolean cancellable,
    final SparseArray<Boolean> enabledItems) {

    // Missing context, data or title shows nothing and reports no error.
    if (context == null || data == null || title == null) {
      return;
    }

    // setup View
    final View view = LayoutInflater.from(context).inflate(R.layout.dialog_list, null);

    // setup the title
    TextView textView = (TextView) view.findViewById(R.id.dialogTitleText);
    textView.setText(title);

    // setup the message if any
    textView = (TextView) view.findViewById(R.id.dialogMessageText);
    if (message == null) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setText(message);
      textView.setVisibility(View.VISIBLE);
    }

    // setup the list
    final ListView dialogListView = (ListView) view.findViewById(R.id.dialogListView);

    // cap the list height when there are many items
    if (data.length > 5) {
      final int size;
      size = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 250, context.getResources().getDisplayMetrics());
      dialogListView
        .setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
    }

    // Casts to Activity unconditionally, so this method requires an Activity context even though
    // it accepts any Context.
    final DialogListAdapter adapter =
      new DialogListAdapter(((Activity) context), data, enableCheckbox);
    if (enabledItems != null) {
      adapter.setEnabledItems(enabledItems);
    }
    dialogListView.setAdapter(adapter);

    // setup the dialog
    final AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
    final AlertDialog dialog = dlgAlert.create();
    dialog.setView(view);
    dialog.setCanceledOnTouchOutside(cancellable);
    dialog.setCancelable(cancellable);

    // setup the listeners
    if (itemClickListener != null) {
      dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          itemClickListener.onItemClick(parent, view, position, id, dialog);
        }
      });
    }

    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        dialogListView.invalidate();

      }
    });

    // show the dialog
    final Activity activity = (Activity) context;

    // The cast above runs before this check, so a context that is not an Activity throws
    // ClassCastException there; the Application branch below is never reached.
    if ((context instanceof Activity) && (!activity.isFinishing())) {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // A dialog without a window cannot be shown, so it is skipped quietly.
          if (dialog.getWindow() != null) {
            dialog.show();
          }
        }
      });
    } else if (context instanceof Application) {
      dialog.show();
    }
  }

  public static void showListDialog(
    final Context context, final String title,
    final String[] data, final AdapterViewItemClickListener itemClickListener) {

    // Defaults: no message, no checkboxes, cancellable, and all items left in the adapter's
    // default enabled state.
    showListDialog(context, title, null, data, itemClickListener, false, true, null);
  }


  /**
   * Spreads the visible positive and negative buttons of an {@link AlertDialog} evenly
   * across the button bar and hides the other children of the bar.
   *
   * @param dialog Dialog to adjust
   */
  public static void centerDialogActionButtons(AlertDialog dialog) {
    centerDialogButtons(dialog);
  }

  /**
   * Set colors of ok and cancel button
   *
   * @param dialog  Dialog to adjust, Context
   */
  public static void colorDialogActionButtons(AlertDialog dialog,Context context) {
    colorButtons(dialog,context);
  }


  /**
   * Spreads the visible positive and negative buttons of an {@link AlertDialog} evenly
   * across the button bar and hides the other children of the bar.
   *
   * @param dialog Dialog to adjust
   */
  private static void centerDialogButtons(AlertDialog dialog) {
    // One shared params object with weight 1 and width 0 gives each kept button an equal share,
    // e.g. two buttons get half the bar each.
    LinearLayout.LayoutParams weightLayoutParams = new LinearLayout.LayoutParams(
      0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

    // Get the button views
    Button buttonOk = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    Button buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

    // A button whose text is empty counts as unused and is hidden with the other children of the
    // bar.
    boolean buttonOkOnlyHasDefaultText = TextUtils.isEmpty(buttonOk.getText());
    boolean buttonNegativeOnlyHasDefaultText = TextUtils.isEmpty(buttonNegative.getText());

    // Assumes the positive button's parent is a LinearLayout; the dialog must already be shown so
    // the buttons exist, otherwise getButton returns null and this throws.
    LinearLayout buttonOkParentLayout = (LinearLayout) buttonOk.getParent();
    int numberOfChildren = buttonOkParentLayout.getChildCount();
    for (int i = 0; i < numberOfChildren; i++) {
      View child = buttonOkParentLayout.getChildAt(i);

      // && binds tighter than ||, so a child is kept when it is the positive button with text, or
      // the negative button with text.
      if (!(buttonOkOnlyHasDefaultText) && child.getId() == buttonOk.getId()
        || !(buttonNegativeOnlyHasDefaultText) && child.getId() == buttonNegative.getId()) {
        // Reset spacers that may already exist
        child.setLayoutParams(weightLayoutParams);
        child.setVisibility(View.VISIBLE);
      } else {
        // Hide other button spacing/icons/etc
        LinearLayout.LayoutParams noWeightLayoutParams =
          (LinearLayout.LayoutParams) child.getLayoutParams();

        // Zeroing weight and size makes hidden spacers take no room, so the kept buttons split the
        // bar evenly with weight 1 each.
        noWeightLayoutParams.weight = 0;
        noWeightLayoutParams.width = 0;
        noWeightLayoutParams.height = 0;
        child.setLayoutParams(noWeightLayoutParams);
        child.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Colors the negative button green and the positive button red.
   *
   * @param dialog Dialog to adjust
   * @param context Context used to resolve the colors
   */
  private static void colorButtons(AlertDialog dialog,Context context) {
    // Get the button views
    TextView buttonOk = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

    if (null != buttonOk) {
      buttonOk.setTextColor(context.getColor(R.color.jalvivex_green));
    }

    TextView buttonNegative = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    if (null != buttonNegative) {
      buttonNegative.setTextColor(context.getColor(R.color.red));
    }
  }


  /**
   * Customisable version of Vertical Dailog Popup!
   *
   * @param  context   Application context
   * @param title Dialog title
   * @param message   Dialog Message
   */
  public static Dialog createVerticalDialog(
    final Context context,
    final String title,
    final String message,
    final String topButton) {

    final Dialog dialog = new Dialog(context);

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_custom_vertical);

    // The binding is attached to the view already set as content, so the layout must contain a
    // root with id dialogMain.
    DialogCustomVerticalBinding mBinding = DataBindingUtil.bind(dialog.findViewById(R.id.dialogMain));

    Window window = dialog.getWindow();

    window.setGravity(Gravity.CENTER);
    // A transparent window background lets the layout's own shape show without the default dialog
    // frame.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    mBinding.customDialogTitle.setText(title);

    mBinding.closeButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    mBinding.customDialogMessage.setText(message);
    mBinding.topButtonText.setText(topButton);

    return dialog;

  }

  /**
   * Customisable version of Vertical Dailog Popup with a text input!
   *
   * @param  context   Application context
   * @param isSingleLine whether the input is limited to a single line
   * @param title Dialog title
   * @param inputTitle title shown above the input
   * @param inputHint hint of the input
   * @param inputText initial text of the input
   * @param topButton text of the top button, hidden if empty
   * @param bottomButton text of the bottom button, hidden if empty
   */
  public static Dialog createVerticalDialogWithInput(
    final Context context,
    boolean isSingleLine,
    final String title,
    final CharSequence inputTitle,
    final String inputHint,
    final String inputText,
    final String topButton,
    final String bottomButton) {

    final Dialog dialog = new Dialog(context);

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_custom_vertical_input);

    DialogCustomVerticalInputBinding mBinding = DataBindingUtil.bind(dialog.findViewById(R.id.dialogMain));

    Window window = dialog.getWindow();

    window.setGravity(Gravity.CENTER);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    mBinding.customDialogTitle.setText(title);

    mBinding.closeButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    mBinding.customDialogEditInputTitle.setText(inputTitle);

    mBinding.customDialogEditInput.setText(inputText);
    mBinding.customDialogEditInput.setHint(inputHint);
    mBinding.customDialogEditInput.setSingleLine(isSingleLine);
    if(isSingleLine){
      // Moves the cursor to the end of the initial text so typing appends to it.
      mBinding.customDialogEditInput.setSelection(mBinding.customDialogEditInput.getText().length());
      mBinding.customDialogEditInput.setMaxLines(1);
    }

    if(!TextUtils.isEmpty(topButton)){
      mBinding.topButton.setVisibility(View.VISIBLE);
      mBinding.topButtonText.setText(topButton);
    }else{
      mBinding.topButton.setVisibility(View.GONE);
    }

    // bottomButton must be non-null here, unlike topButton which is checked with TextUtils.isEmpty
    // and accepts null.
    if (!bottomButton.isEmpty()) {
      mBinding.bottomButton.setVisibility(View.VISIBLE);
      mBinding.bottomButtonText.setText(bottomButton);
    }else {
      mBinding.bottomButton.setVisibility(View.GONE);
    }
    return dialog;
  }

  /*****************************************************************************
   * Builds a message dialog.
   * @param context context the dialog belongs to
   * @param title Title of the dialog
   * @param message Message of the dialog
   * @param positiveText text in the positive button display
   * @param negativeText text in the negative button display
   * @param positiveOnClickLister null (didnt specify a listener) or prepared listener
   * @param negativeOnClickLister null (didnt specify a listener) or prepared listener
   * @param isCancelable if the dialog is cancelable
   * @return the configured builder
   */

  private static AlertDialog.Builder
  setupNormalDialog(
    final Context context,
    int layout,
    int titleId,
    int messageId,
    final String title,
    final CharSequence message,
    final String positiveText,
    final String negativeText,
    DialogInterface.OnClickListener positiveOnClickLister,
    DialogInterface.OnClickListener negativeOnClickLister,
    boolean isCancelable) {


    final View view = LayoutInflater.from(context).inflate(layout, null);

    // setup the title
    TextView textView = (TextView) view.findViewById(titleId);
    textView.setText(title);

    textView = (TextView) view.findViewById(messageId);
    textView.setText(message);

    // set up the alert dialog
    final AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);

    dlgAlert.setView(view);

    // if the positive button is specified
    if (positiveOnClickLister != null) {
      dlgAlert.setPositiveButton(positiveText, positiveOnClickLister);
    }

    // if the negative button is specified
    if (negativeOnClickLister != null) {
      dlgAlert.setNegativeButton(negativeText, negativeOnClickLister);
    }
    dlgAlert.setCancelable(isCancelable);
    return dlgAlert;
  }


  /*****************************************************************************
   * Generalizing function to show a yes no dialog with a Text View
   *
   * @param context whose UI to run on, cannot be application's context
   * @param title Title of the dialog
   * @param message Message of the dialog
   * @param positiveText text in the positive button display
   * @param negativeText text in the negative button display
   * @param positiveOnClickLister null (didnt specify a listener) or prepared listener
   * @param negativeOnClickLister null (didnt specify a listener) or prepared listener
   * @param isCancelable if the dialog is cancelable
   */
  public static void showColoredTextViewYesNoDialog(
    final Context context,
    final String title,
    final String message,
    final String positiveText,
    final String negativeText,
    DialogInterface.OnClickListener positiveOnClickLister,
    DialogInterface.OnClickListener negativeOnClickLister,
    boolean isCancelable){

    AlertDialog.Builder alertDialogBuilder = null;

      alertDialogBuilder = setupNormalDialog(context,R.layout.dialog_message, R.id.dialogTitleText,
        R.id.dialogMessageText,title,message,positiveText,
        negativeText, positiveOnClickLister, negativeOnClickLister,isCancelable);


    // setupNormalDialog always returns a builder, so this check always passes.
    if (alertDialogBuilder != null) {
      final AlertDialog alertDialog = alertDialogBuilder.create();

      // show the dialog, unless the activity is finishing
      if ((context instanceof Activity) && (!((Activity) context).isFinishing())) {

        ((Activity) context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // The buttons are colored and centered only after show(), because getButton returns
            // null before the dialog is shown.
            if (alertDialog.getWindow() != null) {
              alertDialog.show();
              colorDialogActionButtons(alertDialog,context);
              centerDialogActionButtons(alertDialog);
            }
          }
        });
      } else if (context instanceof  Application) {
        alertDialog.show();
        colorButtons(alertDialog,context);
        centerDialogButtons(alertDialog);
      }
    }
  }

  /**
   * An empty button text makes centerDialogButtons treat that button as unused and hide it.
   */
  public static final String DONT_SHOW = "";

  // dismisses the dialog without any other action
  public static
  final DialogInterface.OnClickListener sNegativeOnClickListener =
    new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
      }
    };

  /**
   * Used for the guest mode:
   * Display dialogue to nudge the user to sign up
   *
   * @param context whose UI to run on, cannot be application's context
   */
  public static void showGuestModeNeedAccountDialog(final Context context) {

    // The positive button is "maybe later" and just dismisses, while the negative button opens
    // sign-up.
    showColoredTextViewYesNoDialog(
      context,
      context.getString(R.string.MSG_GUEST_NEED_ACCOUNT),
      context.getString(R.string.MSG_GUEST_SIGNUP_NOW),
      context.getString(R.string.MSG_AUTH_MAYBE_LATER),
      context.getString(R.string.MSG_AUTH_SIGNUP),
      sNegativeOnClickListener,
      new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          // go to RN's Authentication Activity, skipping the onboarding
          Intent intent = RNAuthenticationActivity.intentToSkipOnboarding(context);
          context.startActivity(intent);
        }
      },true
    );

  }

  /**
   * Display a dialogue with a numeric input
   * @param context           whose UI to run on, cannot be application's context
   * @param title             Title of the Dialogue
   * @param message           initial text of the input
   * @param positiveText    positive button
   * @param negativeText    negative text button
   * @param positiveOnClickLister in case there's a listener to the positive button
   * @param negativeOnClickLister in case there's a listener to the negative button
   */

  public static void showIntegerInputDialog(
    final Context context,
    final CharSequence title,
    final String message,
    final String positiveText,
    final String negativeText,
    final DialogInterface.OnClickListener positiveOnClickLister,
    final DialogInterface.OnClickListener negativeOnClickLister,
    final DialogUtil.EditableInputListener stringcallback) {

    // Max lines of 1 keeps the input single-line and -1 disables the length limit and counter.
    showTextInputDialog(
      context,
      title,
      message,
      positiveText,
      negativeText,
      positiveOnClickLister,
      negativeOnClickLister,
      stringcallback,
      InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL,
      1,
      -1);
  }

  /**
   * Show a multi-lined input dialog with text input on top
   *
   * @param context whose UI to run on, cannot be application's context
   * @param title The title of the dialog
   * @param message The default text displayed in the input
   * @param instructions The instruction text, if any, to be displayed in a single-line text
   *                     below the title
   * @param positiveText text in the positive button display
   * @param negativeText text in the negative button display
   * @param positiveOnClickLister null (didnt specify a listener) or prepared listener
   * @param negativeOnClickLister null (didnt specify a listener) or prepared listener
   */
  public static void showMultiLineInputDialog(
          final Context context,
          final String title,
          final String message,
          final String instructions,
          final String positiveText,
          final String negativeText,
          final DialogInterface.OnClickListener positiveOnClickLister,
          final DialogInterface.OnClickListener negativeOnClickLister,
          final DialogUtil.EditableInputListener stringcallback) {

    if (context == null) {
      return;
    }

    // setup View
    final View view = LayoutInflater.from(context).inflate(R.layout.dialog_multi_line_input, null);

    // setup the input
    EditText multiLineInput = (EditText)view.findViewById(R.id.multiLineInput);
    multiLineInput.setText(message);
    multiLineInput.setSelection(multiLineInput.getText().length());

    // setup the title
    TextView textView = (TextView) view.findViewById(R.id.dialogTitleText);
    textView.setText(title);

    // setup the instructions
    textView = (TextView) view.findViewById(R.id.dialogInstructionsText);
    textView.setText(instructions);

    // instructions must not be null; an empty or blank string hides the instruction text.
    if (instructions.trim().isEmpty()) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setVisibility(View.VISIBLE);
    }

    // setup AlertDialog
    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
    dialogBuilder.setView(view);
    dialogBuilder.setNegativeButton(negativeText, negativeOnClickLister);

    // if no listener is specified, pass the input to the callback and dismiss the dialog
    if (positiveOnClickLister == null) {
      dialogBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          CharSequence charSequence = multiLineInput.getText();

          // Editable text is not null here in practice, so an empty input is still passed to the
          // callback below.
          if (charSequence == null) {
            // force the user to put something
            return;
          }

          String string = charSequence.toString();

          // stringcallback must be non-null when no positive listener is given.
          stringcallback.sendString(string);
          dialogInterface.dismiss();
        }
      });
    } else {
      dialogBuilder.setPositiveButton(positiveText, positiveOnClickLister);
    }

    final AlertDialog singleLineEditTextDialog = dialogBuilder.create();
    // getWindow() is used without a null check here but checked again before showing.
    singleLineEditTextDialog.getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    // show the dialog, unless the activity is finishing
    if ((context instanceof Activity) && (!((Activity) context).isFinishing())) {
      ((Activity) context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (singleLineEditTextDialog.getWindow() != null) {
            singleLineEditTextDialog.show();
            centerDialogActionButtons(singleLineEditTextDialog);
          }
        }
      });
    } else if (context instanceof  Application) {
      singleLineEditTextDialog.show();
      centerDialogButtons(singleLineEditTextDialog);
    }
  }

  public static void showShareDialog(
    final Context context, final String subject, final String msg,
    final DialogUtil.ShareItemClickListener onShareItemClickListener) {

    if (context == null || subject == null || msg == null || onShareItemClickListener == null) {
      return;
    }

    // fetch install app that can share text
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");

    PackageManager packageManager = context.getPackageManager();
    List<ResolveInfo> activities = packageManager.queryIntentActivities(shareIntent, 0);

    // With no app able to handle a plain-text share, no dialog is shown.
    if (activities.isEmpty()) {
      return;
    }

    // setup data
    int activitySize = activities.size();
    final ArrayList<String> messengerAppNames = new ArrayList<String>();

    for (int index = 0; index < activitySize; index++) {
      // The list holds package names; the adapter resolves how each is displayed, and the click
      // handler reads the same name back by position.
      messengerAppNames.add(activities.get(index).activityInfo.packageName);
    }

    // setup view
    final View view = LayoutInflater.from(context).inflate(R.layout.dialog_list, null);

    // setup the title
    TextView textView = (TextView) view.findViewById(R.id.dialogTitleText);
    textView.setText(context.getString(R.string.MSG_SHARE_VIA));

    // remove the message
    view.findViewById(R.id.dialogMessageText).setVisibility(View.GONE);

    // setup the ListView
    final ListView listView = (ListView) view.findViewById(R.id.dialogListView);
    listView.setAdapter(new ShareDialogAdapter(context, messengerAppNames));

    // cap the list height when there are many items
    if (activitySize > 5) {
      final int size;
      size = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 250, context.getResources().getDisplayMetrics());
      listView
        .setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
    }

    // setup the dialog
    final AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
    final AlertDialog dialog = dlgAlert.create();
    dialog.setView(view);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);

    // setup the listeners
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        listView.invalidate();
      }
    });

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView == null || adapterView.getAdapter() == null) {
          return;
        }

        Context context = adapterView.getContext();

        if (context == null) {
          return;
        }

        String packageName = (String) adapterView.getAdapter().getItem(position);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        // Restricting the intent to the chosen package skips the system chooser.
        shareIntent.setPackage(packageName);
        context.startActivity(shareIntent);
        // The listener is told which package was chosen right after the share starts.
        onShareItemClickListener.onShareItemClick(packageName);

        // Assumes the list's context is an Activity; the snackbar thanks the user after the share
        // app is launched.
        View snackbarView = ((Activity) context).findViewById(android.R.id.content);

        if (snackbarView != null) {
          Snackbar
            .make(snackbarView, R.string.MSG_SHARE_THANK_YOU, Snackbar.LENGTH_SHORT)
            .show();
        }

        dialog.dismiss();
      }
    });

    // show the dialog, unless the activity is finishing
    if ((context instanceof Activity) && (!((Activity) context).isFinishing())) {
      ((Activity) context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (dialog.getWindow() != null) {
            dialog.show();
          }
        }
      });
    } else if (context instanceof Application) {
      dialog.show();
    }
  }

  public static void showTextInputDialog(
    final Context context,
    final CharSequence title,
    final String message,
    final String positiveText,
    final String negativeText,
    final DialogInterface.OnClickListener positiveOnClickLister,
    final DialogInterface.OnClickListener negativeOnClickLister,
    final DialogUtil.EditableInputListener stringcallback,
    final int inputType,
    final int inputMaxLines,
    final int inputMaxCharacterLength) {

    if (context == null) {
      return;
    }

    // setup View
    final View view = LayoutInflater.from(context).inflate(R.layout.dialog_integer_input, null);

    // setup the title
    TextView textView = (TextView) view.findViewById(R.id.dialogTitleText);
    textView.setText(title);

    // setup the input
    final EditText integerInput = (EditText) view.findViewById(R.id.integerInput);
    integerInput.setText(message);
    integerInput.setSelection(integerInput.getText().length());
    integerInput.setInputType(inputType);

    // setup number of lines
    if (inputMaxLines > 1) {
      integerInput.setMaxLines(inputMaxLines);
      integerInput.setHorizontallyScrolling(false);
    }

    // setup the character length
    if (inputMaxCharacterLength > 0) {
      integerInput.setFilters(new InputFilter[] {
        new InputFilter.LengthFilter(inputMaxCharacterLength)
      });

      final TextView characterLengthText =
        (TextView) view.findViewById(R.id.characterLengthText);
      // message must be non-null when a length limit is set; e.g. limit 100 and message "hi" shows
      // 98 remaining.
      characterLengthText.setText(String.valueOf(inputMaxCharacterLength - message.length()));
      characterLengthText.setVisibility(View.VISIBLE);

      integerInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
          characterLengthText.setText(
            String.valueOf(inputMaxCharacterLength - charSequence.length()));
        }

        @Override
        public void afterTextChanged(Editable editable) {
          // no need
        }
      });
    }

    // setup AlertDialog
    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
    dialogBuilder.setView(view);
    dialogBuilder.setNegativeButton(negativeText, negativeOnClickLister);

    // if no listener is specified, pass the trimmed input to the callback
    if (positiveOnClickLister == null) {
      dialogBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          CharSequence charSequence = integerInput.getText();

          if (charSequence == null) {
            // force the user to put something
            return;
          }

          // Trimming means leading and trailing spaces never reach the callback.
          String string = charSequence.toString().trim();

          // Whitespace-only input is trimmed to empty and reported through emptyString instead of
          // sendString.
          if (!(string.equals(""))) {
            stringcallback.sendString(string);
          } else {
            stringcallback.emptyString();
          }
        }
      });
    } else {
      dialogBuilder.setPositiveButton(positiveText, positiveOnClickLister);
    }

    final AlertDialog singleLineEditTextDialog = dialogBuilder.create();
    singleLineEditTextDialog.getWindow().setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    // show the dialog, unless the activity is finishing
    if ((context instanceof Activity) && (!((Activity) context).isFinishing())) {
      ((Activity) context).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (singleLineEditTextDialog.getWindow() != null) {
            singleLineEditTextDialog.show();
            centerDialogActionButtons(singleLineEditTextDialog);
          }
        }
      });
    } else if (context instanceof  Application) {
      singleLineEditTextDialog.show();
      centerDialogButtons(singleLineEditTextDialog);
    }
  }


  /**
   * Generalizing function to show a yes no dialog
   *  @param context whose UI to run on, cannot be application's context
   * @param title Title of the dialog
   * @param message Message of the dialog
   * @param positiveText text in the positive button display
   * @param negativeText text in the negative button display
   * @param positiveOnClickLister null (didnt specify a listener) or prepared listener
   * @param negativeOnClickLister null (didnt specify a listener) or prepared listener
   * @param isCancelable if the dialog is cancelable
   */
  public static void showTextViewYesNoDialog(
    final Context context,
    final String title,
    final CharSequence message,
    final String positiveText,
    final String negativeText,
    DialogInterface.OnClickListener positiveOnClickLister,
    DialogInterface.OnClickListener negativeOnClickLister,
    boolean isCancelable) {

    AlertDialog.Builder alertDialogBuilder = setupNormalDialog(
            context,R.layout.dialog_message, R.id.dialogTitleText, R.id.dialogMessageText,title,
            message,positiveText, negativeText, positiveOnClickLister, negativeOnClickLister,
            isCancelable);

    if (alertDialogBuilder != null) {
      final AlertDialog alertDialog = alertDialogBuilder.create();

      // show the dialog, unless the activity is finishing
      if ((context instanceof Activity) && (!((Activity) context).isFinishing())) {

        ((Activity) context).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (alertDialog.getWindow() != null) {
              alertDialog.show();
              centerDialogActionButtons(alertDialog);
            }
          }
        });
      } else if (context instanceof  Application || context instanceof ContextWrapper) {
        alertDialog.show();
        centerDialogButtons(alertDialog);
      }
    }
  }
}
