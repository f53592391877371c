/*
 * Binds one country code row: the root FrameLayout passes clicks on to the listener, and the
 * TextView shows the model as "country (code)". Setters store a variable, set its dirty bit and
 * request a rebind. executeBindings copies and clears the bits under the lock, then updates only
 * the views whose bits were set. The click callback reads the model and listener when the click
 * happens, so it sees new values without a rebind.
 */
package com.jalvivex.jalvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvivex.jalvivex.app.i18n.phone.CountryCodeModel;
import com.jalvivex.jalvivex.app.i18n.phone.SearchCountryCodeActivity;
import com.jalvivex.jalvivex.generated.callback.OnClickListener;

public class SearchCountryCodeItemBindingImpl extends SearchCountryCodeItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an ID to map; both bound views are found through their tags, which fills the
        // two slots below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SearchCountryCodeItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchCountryCodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone drives both the one-time click listener setup and, through the
                // 0x5 mask, the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These IDs match the ones the setters pass to notifyPropertyChanged: 2 for model and 1
        // for listener. Any other ID returns false and changes nothing.
        if (2 == variableId) {
            setModel((CountryCodeModel) variable);
        }
        else if (1 == variableId) {
            setListener((SearchCountryCodeActivity.OnCountryCodeClicked) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CountryCodeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(@Nullable SearchCountryCodeActivity.OnCountryCodeClicked Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view depends on the listener alone, so bit 0x2 triggers a rebind that changes
            // nothing; clicks pick up the new listener anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCountryString = null;
        com.jalvivex.jalvivex.app.i18n.phone.CountryCodeModel model = mModel;
        java.lang.String modelCode = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model both parts stay null, and string concatenation gives "null
                // (null)". For country "Chile" and code "56", the steps build "Chile (", then
                // "Chile (56", then "Chile (56)".
                if (model != null) {
                    // read model.country
                    modelCountryString = model.getCountry();
                    // read model.code
                    modelCode = model.getCode();
                }


                // read model.country + (" (")
                modelCountryString = modelCountryString + " (";


                // read model.country + (" (") + model.code
                modelCountryString = modelCountryString + modelCode;


                // read (model.country + (" (") + model.code) + (")")
                modelCountryString = modelCountryString + ")";
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only when 0x4 is dirty, that is after invalidateAll, because mCallback1 never
            // changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelCountryString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.jalvivex.jalvivex.app.i18n.phone.CountryCodeModel model = mModel;
        // listener
        com.jalvivex.jalvivex.app.i18n.phone.SearchCountryCodeActivity.OnCountryCodeClicked listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A tap does nothing before a listener is set, and the model passed may still be null.
        // sourceId is not checked because mCallback1 is the only callback.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onCountryCodeClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
