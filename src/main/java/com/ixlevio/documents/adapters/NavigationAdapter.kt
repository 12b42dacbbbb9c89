/*
 * Shows one "add new" row whose tap runs navigationListener, but only while document permissions
 * report writable; otherwise the list is empty. The row carries no data, so binding does nothing.
 */
package com.ixlevio.documents.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevio.binding.AddNewItemBinding
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.permissions.PermissionsManager

class NavigationAdapter(val navigationListener: () -> Unit) :
    BaseListAdapter<NavigationAdapter.NavigationViewHolder, String>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationViewHolder {
        val binding = AddNewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return NavigationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Permissions are read again on every count query; a null permissions object counts as not
        // writable and gives 0 rows.
        return if (PermissionsManager.getDocumentPermissions()?.isWritable == true) 1
        else 0
    }

    override fun onBindViewHolder(holder: NavigationViewHolder, position: Int) {
        // No-op, because navigation view doesn't have any data.
    }

    inner class NavigationViewHolder(private val binding: AddNewItemBinding) :
        BindingViewHolder<String>(binding.rootView) {
        init {
            // The click listener is set once per holder here, since there is no data to bind
            // later.
            binding.rootView.setOnClickListener {
                navigationListener.invoke()
            }
        }

        override fun bind(t: String) {
        }

        override fun setUp() {
        }
    }
}
