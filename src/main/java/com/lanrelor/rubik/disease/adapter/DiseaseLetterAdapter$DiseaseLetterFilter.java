/*
 * Filters the disease list to names that contain the typed text, ignoring case. The first run
 * copies the adapter's current items into originalItems. Each run then works on a copy of that
 * list taken under mLock, so items can be replaced by the results without losing the full list.
 * performFiltering builds the matches and publishResults installs them as the adapter's items.
 */
package com.lanrelor.rubik.disease.adapter;

import android.annotation.SuppressLint;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.model.Disease;

@SuppressLint("DefaultLocale")
class DiseaseLetterAdapter$DiseaseLetterFilter extends Filter {
    final DiseaseLetterAdapter adapter;

    private DiseaseLetterAdapter$DiseaseLetterFilter(DiseaseLetterAdapter adapter) {
        this.adapter = adapter;
    }

    DiseaseLetterAdapter$DiseaseLetterFilter(DiseaseLetterAdapter adapter, byte marker) {
        this(adapter);
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();

        // The snapshot is taken only once, because after the first run items holds filtered
        // results and copying it again would drop entries.
        if (adapter.originalItems == null) {
            synchronized (adapter.mLock) {
                adapter.originalItems = new ArrayList<Object>(adapter.items);
            }
        }

        // An empty or null constraint restores a copy of the full list.
        if (prefix == null || prefix.length() == 0) {
            ArrayList<Object> list;
            synchronized (adapter.mLock) {
                list = new ArrayList<Object>(adapter.originalItems);
            }
            results.values = list;
            results.count = list.size();
        } else {
            // Both sides are lowercased with the default locale. The test is contains, not
            // startsWith, so "itis" keeps "Gastritis".
            String prefixString = prefix.toString().toLowerCase();

            ArrayList<Object> values;
            synchronized (adapter.mLock) {
                values = new ArrayList<Object>(adapter.originalItems);
            }

            final int count = values.size();
            final ArrayList<Object> newValues = new ArrayList<Object>();

            for (int i = 0; i < count; i++) {
                final Disease value = (Disease) values.get(i);
                final String valueText = value.diseaseName
                        .toLowerCase();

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
    protected void publishResults(CharSequence constraint,
            FilterResults results) {
        // When there are matches, the adapter's notifyDataSetChanged also rebuilds the section
        // index from the new items. When there are none, the list is invalidated instead.
        adapter.items = (List<Object>) results.values;
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
