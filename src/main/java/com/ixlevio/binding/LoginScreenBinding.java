/*
 * Data-binding implementation for the login screen. It maps a 17-slot view array into the consent
 * base class and keeps two included layouts, a phone number widget and a language palette, in step
 * with this binding. mapBindings fills the array from sIncludes and sViewsWithIds, the private
 * constructor casts each slot to its field, and invalidateAll schedules the first pass. Changes in
 * either included binding arrive through onFieldChange and set a dirty bit; executeBindings clears
 * the bits and flushes both children.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginScreenBinding  extends ConsentAgreementBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The view in slot 0 contains content_language_palette, whose binding goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"content_language_palette"},
            new int[] {3},
            new int[] {com.ixlevio.R.layout.content_language_palette});
        // The view in slot 1 contains widget_phone_number, bound into slot 2; slots 2 and 3 are
        // then cast to the included binding types in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"widget_phone_number"},
            new int[] {2},
            new int[] {com.ixlevio.R.layout.widget_phone_number});
        // Each id maps to its slot in the bindings array, 4 through 16; slots 0 to 3 hold the
        // root, the RelativeLayout and the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.logo_iv, 4);
        sViewsWithIds.put(com.ixlevio.R.id.card, 5);
        sViewsWithIds.put(com.ixlevio.R.id.label_enter_num, 6);
        sViewsWithIds.put(com.ixlevio.R.id.image, 7);
        sViewsWithIds.put(com.ixlevio.R.id.go, 8);
        sViewsWithIds.put(com.ixlevio.R.id.or_layout, 9);
        sViewsWithIds.put(com.ixlevio.R.id.tv_have_account, 10);
        sViewsWithIds.put(com.ixlevio.R.id.terms_and_conditions_view, 11);
        sViewsWithIds.put(com.boxbash.R.id.progress_bar, 12);
        sViewsWithIds.put(com.ixlevio.R.id.action_call, 13);
        sViewsWithIds.put(com.ixlevio.R.id.action_call_value, 14);
        sViewsWithIds.put(com.ixlevio.R.id.action_email, 15);
        sViewsWithIds.put(com.ixlevio.R.id.action_email_value, 16);
    }
    /**
     * Bit 0x1 tracks the phone number include, 0x2 the language palette and 0x4 a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public LoginScreenBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LoginScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.ixlevio.binding.WidgetPhoneNumberBinding) bindings[2]
            , (com.ixlevio.common.widget.LocoButton) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.ixlevio.binding.LanguagePaletteBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixlevio.common.animation.indicators.LoadingIndicatorView) bindings[12]
            , (com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView) bindings[11]
            , (com.ixlevio.common.widget.LocoTextViewBorderButton) bindings[10]
            );
        // Registers the included bindings as children, so their rebinds and pending state are
        // driven through this one.
        setContainedBinding(this.consentsPhoneNumber);
        setContainedBinding(this.llMultipleLanguage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 replaces any pending child bits, since a full
                // rebind covers them.
                mDirtyFlags = 0x4L;
        }
        consentsPhoneNumber.invalidateAll();
        llMultipleLanguage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either child has dirty state; the lock covers
            // only the read of this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (consentsPhoneNumber.hasPendingBindings()) {
            return true;
        }
        if (llMultipleLanguage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the phone number include and 1 the language palette; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneNumber((com.ixlevio.binding.WidgetPhoneNumberBinding) object, fieldId);
            case 1 :
                return onChangeLanguagePalette((com.ixlevio.binding.LanguagePaletteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneNumber(com.ixlevio.binding.WidgetPhoneNumberBinding PhoneNumber, int fieldId) {
        switch (fieldId) {
            // 0 means any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1 under the same lock that executeBindings uses to clear the
                        // flags.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLanguagePalette(com.ixlevio.binding.LanguagePaletteBinding LanguagePalette, int fieldId) {
        switch (fieldId) {
            // 0 means any property of the included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are zeroed before the children run, so a change that arrives during their
        // execution sets a new bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(consentsPhoneNumber);
        executeBindingsOn(llMultipleLanguage);
    }
}
// flag mapping
//  flag 0 (0x1L): PhoneNumber
//  flag 1 (0x2L): LanguagePalette
