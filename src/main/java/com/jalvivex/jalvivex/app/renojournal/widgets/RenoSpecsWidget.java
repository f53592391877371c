/*
 * A form widget that shows and edits renovation specs kept as strings in formState, a map keyed by
 * field name. Each row opens a list, integer or month-year dialog whose result goes through
 * updateField, which stores the value and calls updateUI; updateUI notifies the listener and then
 * redraws every field from the map. Property type and status are stored as API values and shown as
 * translated labels. The completion date is stored as a millisecond string. showJournalSpecs
 * replaces the whole map from a JournalInfo. The enabled flag blocks the edit dialogs, while the
 * country row only shows a toast.
 */
package com.jalvivex.jalvivex.app.renojournal.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.jalvivex.jalvivex.R;
import com.jalvivex.jalvivex.app.i18n.LocalizationUtil;
import com.jalvivex.jalvivex.app.quoterequest.QuoteRequestFragment;
import com.jalvivex.jalvivex.app.utils.Config;
import com.jalvivex.jalvivex.app.utils.DialogUtil;
import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.databinding.RejoRenoSpecsWidgetBinding;
import com.jalvivex.jalvivex.models.JournalInfo;
import com.jalvivex.jalvivex.ui.widget.MonthYearPickerDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RenoSpecsWidget extends LinearLayout {

    public interface RenoSpecsListener {
        void onUpdate();
    }

    private RejoRenoSpecsWidgetBinding binding;

    /**
     * Keys used are budget, areaSize, propertyType, propertyStatus and completionDate. A missing
     * key or a null value means unset, and so does "0" for budget and areaSize.
     */
    private Map<String,String> formState;
    private RenoSpecsListener mListener;
    /**
     * Checked only by the edit handlers here; setEnabled stores it without calling super, so the
     * view's own enabled state and its children are left untouched.
     */
    private boolean mIsEnabled = true;

    public void setListener(RenoSpecsListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Called from every constructor. Creating formState here lets getFieldValue and the dialogs
     * run before showJournalSpecs. The area label embeds the area unit for the user's default
     * country.
     */
    public void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.rejo__reno_specs_widget, this, true);

        binding.txtLabelAreaSize.setText(Html.fromHtml(getResources().getString(R.string.MSG_JOURNAL_SHARE_INFO_AREA_SIZE,
                LocalizationUtil.unitOfArea(getContext(), JalvivexPreferences.getUserDefaultCountryCode()))));

        formState = new HashMap<>();

        binding.containerBudget.setOnClickListener(onEditBudget());
        binding.containerAreaSize.setOnClickListener(onEditAreaSize());
        binding.containerPropertyType.setOnClickListener(onEditPropertyType());
        binding.containerPropertyStatus.setOnClickListener(onEditPropertyStatus());
        binding.containerCompletionDate.setOnClickListener(onEditCompletionDate());
        binding.containerCountry.setOnClickListener(onEditCountry());
    }

    /**
     * The list shows display labels and the chosen position indexes the API value array, so the
     * two arrays must have the same order and length.
     */
    private OnClickListener onEditPropertyType() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEnabled()) return;

                DialogUtil.showListDialog(getContext(), getResources().getString(R.string.MSG_JOURNAL_SHARE_INFO_PROPERTY_TYPE), null,
                        getResources().getStringArray(R.array.quote_request_property_type_values),
                        new DialogUtil.AdapterViewItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id, AlertDialog dialog) {
                                dialog.dismiss();
                                String[] apiValues = getResources().getStringArray(R.array.quote_request_property_type_api_values);
                                // Stores the API value, not the label; updateUI translates it back
                                // for display.
                                updateField("propertyType", apiValues[position]);
                            }
                        },
                        false,
                        true,
                        null
                );
            }
        };
    }

    /**
     * Same flow as property type, using the property status arrays.
     */
    private OnClickListener onEditPropertyStatus() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEnabled()) return;

                DialogUtil.showListDialog(getContext(), getResources().getString(R.string.MSG_JOURNAL_SHARE_INFO_PROPERTY_STATUS), null,
                        getResources().getStringArray(R.array.quote_request_property_status_values),
                        new DialogUtil.AdapterViewItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id, AlertDialog dialog) {
                                dialog.dismiss();
                                String[] apiValues = getResources().getStringArray(R.array.quote_request_property_status_api_values);
                                updateField("propertyStatus", apiValues[position]);
                            }
                        },
                        false,
                        true,
                        null
                );
            }
        };
    }

    /**
     * Prefills the integer dialog from the stored budget: null or "0" gives an empty box, and
     * minus signs are stripped, so "-500" becomes "500". An empty submit stores null, which
     * updateUI shows as blank.
     */
    private OnClickListener onEditBudget() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEnabled()) return;

                String budget = formState.get("budget");
                String editableValue = budget==null || budget.equals("0") ? "" : budget.replace("-", "");
                DialogUtil.showIntegerInputDialog(getContext(),
                        getResources().getString(R.string.MSG_JOURNAL_SHARE_INFO_BUDGET), editableValue,
                        getResources().getString(R.string.MSG_GENERAL_OK), getResources().getString(R.string.MSG_GENERAL_CANCEL),
                        null, DialogUtil.sNegativeOnClickListener,
                        new DialogUtil.EditableInputListener() {
                            @Override
                            public void emptyString() {
                                updateField("budget", null);
                            }

                            @Override
                            public void sendString(String string) {
                                updateField("budget", string);
                            }
                        });
            }
        };
    }

    /**
     * Same flow as the budget editor, for areaSize, with the unit-aware label as the dialog title.
     */
    private OnClickListener onEditAreaSize() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEnabled()) return;

                String areaSize = formState.get("areaSize");
                String editableValue = areaSize==null || areaSize.equals("0") ? "" : areaSize.replace("-", "");
                DialogUtil.showIntegerInputDialog(getContext(),
                        Html.fromHtml(getResources().getString(R.string.MSG_JOURNAL_SHARE_INFO_AREA_SIZE,
                                LocalizationUtil.unitOfArea(getContext(), JalvivexPreferences.getUserDefaultCountryCode()))), editableValue,
                        getResources().getString(R.string.MSG_GENERAL_OK), getResources().getString(R.string.MSG_GENERAL_CANCEL),
                        null, DialogUtil.sNegativeOnClickListener,
                        new DialogUtil.EditableInputListener() {
                            @Override
                            public void emptyString() {
                                updateField("areaSize", null);
                            }

                            @Override
                            public void sendString(String string) {
                                updateField("areaSize", string);
                            }
                        });
            }
        };
    }

    /**
     * Presets the picker from the stored milliseconds: Calendar.MONTH is zero-based, so 1 is added
     * before passing the month. An empty or missing value opens the picker without a preset.
     */
    private OnClickListener onEditCompletionDate() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEnabled()) return;

                final MonthYearPickerDialog dialog;

                String completionDateStr = formState.get("completionDate");
                if (TextUtils.isEmpty(completionDateStr)) {
                    dialog = MonthYearPickerDialog.newInstance();
                } else {
                    long date = Long.valueOf(completionDateStr);

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(date));
                    dialog = MonthYearPickerDialog.newInstance(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
                }

                dialog.setListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // An all -1 triple is treated as clearing; "" is stored, and updateUI
                        // shows it as the in-progress text.
                        if (year == -1 && month == -1 && dayOfMonth == -1) {
                            updateField("completionDate", "");
                            return;
                        }
                        // The picker month is handled as 1-based, so 1 is subtracted for Date's
                        // zero-based month, and Date takes years counted from 1900. The day is
                        // fixed to 1, so month 3 gives month index 2 on day 1.
                        Date date = new Date(year - 1900, month - 1, 1);
                        updateField("completionDate", String.valueOf(date.getTime()));
                    }
                });

                // The dialog is shown only when the context is an AppCompatActivity; otherwise the
                // click has no visible effect.
                if (getContext() instanceof AppCompatActivity) {
                    dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "MonthYearPickerDialog");
                }
            }
        };
    }

    /**
     * Country cannot be edited here; the toast appears even when the widget is disabled.
     */
    private OnClickListener onEditCountry() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), R.string.MSG_JOURNAL_SHARE_INFO_COUNTRY_PROMPT, Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mIsEnabled = enabled;
    }

    public RenoSpecsWidget(Context context) {
        super(context);
        init();
    }

    public RenoSpecsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RenoSpecsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Returns the raw stored string, such as an API value or milliseconds, or null when the field
     * is unset.
     */
    public String getFieldValue(String key) {
        return formState.get(key);
    }

    /**
     * Every write triggers the listener and a full redraw, including writes of null or "".
     */
    public void updateField(final String key, String value){
        formState.put(key, value);
        updateUI();
    }

    /**
     * The listener runs before the fields are redrawn, so it sees the updated map but the old
     * text.
     */
    public void updateUI() {
        if (mListener != null) {
            mListener.onUpdate();
        }

        String budget = formState.get("budget");
        if (budget != null && !budget.equals("0")) {
            // The stored budget is formatted by QuoteRequestFragment's helper, with a fixed prefix
            // added in front.
            binding.txtFieldBudget.setText("S$ " + QuoteRequestFragment.formatStringForBudget(budget));
        } else {
            binding.txtFieldBudget.setText("");
        }

        String propertyType = formState.get("propertyType");
        if (propertyType == null) {
            binding.txtFieldPropertyType.setText("");
        } else {
            String[] apiValues = getResources().getStringArray(R.array.quote_request_property_type_api_values);
            String[] values = getResources().getStringArray(R.array.quote_request_property_type_values);
            // Maps the stored API value back to its display label.
            binding.txtFieldPropertyType.setText(Config.translateApiValue(apiValues, values, propertyType));
        }

        String propertyStatus = formState.get("propertyStatus");
        if (propertyStatus == null) {
            binding.txtFieldPropertyStatus.setText("");
        } else {
            String[] apiValues = getResources().getStringArray(R.array.quote_request_property_status_api_values);
            String[] values = getResources().getStringArray(R.array.quote_request_property_status_values);
            binding.txtFieldPropertyStatus.setText(Config.translateApiValue(apiValues, values, propertyStatus));
        }

        String areaSize = formState.get("areaSize");
        if (areaSize != null && !areaSize.equals("0")) {
            binding.txtFieldAreaSize.setText(areaSize);
        } else {
            binding.txtFieldAreaSize.setText("");
        }
        String completionDateStr = formState.get("completionDate");
        // A missing or empty date shows the in-progress message instead of a blank.
        if (TextUtils.isEmpty(completionDateStr)) {
            binding.txtFieldCompletionDate.setText(R.string.MSG_JOURNAL_SHARE_IN_PROGRESS);
        } else {
            String dateStr;
            long date = Long.valueOf(completionDateStr);

            // Formats the date as the full month name and the year in the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
            dateStr = sdf.format(new Date(date));

            binding.txtFieldCompletionDate.setText(dateStr);
        }
    }


    /**
     * Starts from a new map, so a null info clears every field. Type and status are stored even if
     * null, while budget, area and date are added only when present.
     */
    public void showJournalSpecs(JournalInfo info) {
        formState = new HashMap<>();
        if (info != null) {
            formState.put("propertyType", info.getPropertyType());
            formState.put("propertyStatus", info.getPropertyStatus());
            if (info.getBudget() != null) {
                formState.put("budget", String.valueOf(info.getBudget()));
            }
            if (info.getAreaSize() != null) {
                formState.put("areaSize", String.valueOf(info.getAreaSize()));
            }
            if (info.getCompletionDate() != null) {
                formState.put("completionDate", String.valueOf(info.getCompletionDate().getTime()));
            }
        }
        updateUI();
    }

    /**
     * Takes a string resource id for the completion date field's hint.
     */
    public void setCompletionDateHintText(int hintText) {
        binding.txtFieldCompletionDate.setHint(hintText);
    }
}
