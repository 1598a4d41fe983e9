/*
 * Narrows the department list by a case-insensitive substring match on deptName, always checked
 * against a full snapshot of the adapter's original items. performFiltering takes that snapshot on
 * first use and returns either every item or the matches. publishResults then swaps the result
 * into the adapter's items and redraws.
 */
package com.lanrelor.rubik.registration.adapter;

import android.annotation.SuppressLint;
import android.widget.Filter;

import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences lint about the locale-less toLowerCase calls below.
 */
@SuppressLint("DefaultLocale")
class ListItemRegisterDapartListAdapter$DiseaseLetterFilter extends Filter {

    final ListItemRegisterDapartListAdapter adapter;

    ListItemRegisterDapartListAdapter$DiseaseLetterFilter(ListItemRegisterDapartListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        String prefixString;
        // The first run copies the current items into allItems, because publishResults overwrites
        // items and later searches must still see every department.
        if (adapter.allItems == null) {
            // Filter runs performFiltering off the UI thread, so the shared lists are copied under
            // the adapter's lock.
            synchronized (adapter.lock) {
                adapter.allItems = new ArrayList(adapter.items);
            }
        }
        // A null or empty constraint returns a copy of the full list.
        if (prefix == null || prefix.length() == 0) {
            ArrayList list;
            synchronized (adapter.lock) {
                list = new ArrayList(adapter.allItems);
                results.values = list;
                results.count = list.size();
            }
        } else {
            prefixString = prefix.toString().toLowerCase();
            ArrayList values;
            synchronized (adapter.lock) {
                values = new ArrayList(adapter.allItems);
            }

            final int count = values.size();
            final ArrayList newValues = new ArrayList();

            for (int i = 0; i < count; i++) {
                final ListItemRegisterDepartModel value = (ListItemRegisterDepartModel) values.get(i);
                final String valueText = value.deptName.toLowerCase();

                // The match uses contains, not startsWith. For example, "surg" keeps "General
                // Surgery" and drops "Dermatology". deptName must be non-null, or toLowerCase
                // throws.
                if (valueText.contains(prefixString)) {
                    newValues.add(value);
                }
            }
            results.values = newValues;
            results.count = newValues.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List) results.values;
        // Each result holds a list size, so this test passes and the list redraws with the new
        // items.
        if (results.count >= 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

}
