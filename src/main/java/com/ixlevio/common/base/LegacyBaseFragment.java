package com.ixlevio.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class LegacyBaseFragment extends Fragment {

    private SearchView searchView;

    // Inflates the layout unless a binding gave the root, then sets up the controller.
    protected View setupUI(LayoutInflater inflater, ViewGroup container, int layoutResId) {
        View root = getBindingRootView();
        if (root == null) {
            root = inflater.inflate(layoutResId, container, false);
        }
        setupController(root);
        return root;
    }

    protected View getBindingRootView() {
        return null;
    }

    protected void setupController(View view) {
        setupComponent();
    }

    protected void setupComponent() {
        setHasOptionsMenu(true);
    }

    public String getScreenName() {
        return null;
    }

    protected boolean isSafe() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    protected FragmentActivity getBaseActivity() {
        return getActivity();
    }

    protected void setTitle(String title) {
        if (getActivity() instanceof AppCompatActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        } else if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public void initSearch(SearchView searchView) {
        this.searchView = searchView;
    }

    public void onMenuItemActionExpand() {
    }

    public void onMenuItemActionCollapse() {
        if (searchView != null) {
            searchView.setQuery("", false);
        }
    }
}
