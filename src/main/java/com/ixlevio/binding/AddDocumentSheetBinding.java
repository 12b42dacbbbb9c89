/*
 * Inflates or wraps the document sheet layout and resolves its list, floating button and sheet
 * container into final fields in one pass. inflate builds the tree from
 * fragment_add_document_sheet and then calls bind, and bind can also wrap a tree that already
 * exists. An instance is created only after every required child has been found, so no field is
 * ever null. A missing child stops construction with an exception that names its resource.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoFloatingActionButton;

public final class AddDocumentSheetBinding {

    private final CoordinatorLayout rootView;

    public final RecyclerView documentsRecyclerView;

    public final LocoFloatingActionButton addDocumentFab;

    public final CircularRevealFrameLayout sheetLayout;

    private AddDocumentSheetBinding(CoordinatorLayout rootView, RecyclerView documentsRecyclerView, LocoFloatingActionButton addDocumentFab, CircularRevealFrameLayout sheetLayout) {
        this.rootView = rootView;
        this.documentsRecyclerView = documentsRecyclerView;
        this.addDocumentFab = addDocumentFab;
        this.sheetLayout = sheetLayout;
    }


    public CoordinatorLayout getRoot() {
        return rootView;
    }


    public static AddDocumentSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a given parent only supplies layout
     * parameters; the explicit addView then attaches when asked. attachToParent true with a null
     * parent fails with a NullPointerException at addView.
     */
    public static AddDocumentSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_document_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddDocumentSheetBinding bind(View rootView) {

        int id;
        // id is set before each lookup, so after a break it holds the first ID that was not found;
        // the list is searched before the button, which is searched before the sheet.
        missingId:
        {
            id = R.id.add_document_rv;
            RecyclerView addDocumentRv = rootView.findViewById(id);
            if (addDocumentRv == null) {
                break missingId;
            }

            id = R.id.add_fab;
            LocoFloatingActionButton addFab = rootView.findViewById(id);
            if (addFab == null) {
                break missingId;
            }

            id = R.id.sheet;
            CircularRevealFrameLayout sheet = rootView.findViewById(id);
            if (sheet == null) {
                break missingId;
            }

            // The root cast is checked only here, after all three children are found; a root that
            // is not a CoordinatorLayout throws ClassCastException.
            return new AddDocumentSheetBinding((CoordinatorLayout) rootView, addDocumentRv, addFab, sheet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
