/*
 * Filters the letter adapter's medicines by name. Android runs performFiltering on the Filter's
 * worker thread and publishResults on the UI thread, which swaps the result into the adapter. The
 * adapter's filteredItems holds the full unfiltered list, copied from items on first use.
 * adapter.lock guards every access to filteredItems, since addItems may run at the same time.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.annotation.SuppressLint;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.model.Medicine;

@SuppressLint({"DefaultLocale"})
class MedicineLetterAdapter$DiseaseLetterFilter extends Filter {
    final MedicineLetterAdapter adapter;

    private MedicineLetterAdapter$DiseaseLetterFilter(MedicineLetterAdapter adapter) {
        this.adapter = adapter;
    }

    // The byte argument is unused. It only gives MedicineLetterAdapter a non-private way to reach
    // the private constructor.
    MedicineLetterAdapter$DiseaseLetterFilter(MedicineLetterAdapter adapter, byte b) {
        this(adapter);
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        Filter.FilterResults results = new FilterResults();
        // Keep a copy of the unfiltered items on first use
        if (adapter.filteredItems == null) {
            synchronized (adapter.lock) {
                adapter.filteredItems = new ArrayList(adapter.items);
            }
        }
        if (constraint == null || constraint.length() == 0) {
            synchronized (adapter.lock) {
                ArrayList list = new ArrayList(adapter.filteredItems);
                results.values = list;
                results.count = list.size();
            }
        } else {
            // Matching is a case-insensitive substring test: the constraint "asp" keeps a medicine
            // named "Aspirin" because "aspirin" contains "asp".
            constraint = constraint.toString().toLowerCase();
            ArrayList values;
            synchronized (adapter.lock) {
                // The list is copied under the lock and scanned outside it, so the lock is held
                // briefly while addItems may append.
                values = new ArrayList(adapter.filteredItems);
            }
            int count = values.size();
            ArrayList newValues = new ArrayList();
            for (int i = 0; i < count; i++) {
                Medicine medicine = (Medicine) values.get(i);
                if (medicine.medicineName.toLowerCase().contains(constraint)) {
                    newValues.add(medicine);
                }
            }
            results.values = newValues;
            results.count = newValues.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        adapter.items = (List) results.values;
        // An empty result invalidates instead of notifying a change. Both paths also rebuild the
        // adapter's section index.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
