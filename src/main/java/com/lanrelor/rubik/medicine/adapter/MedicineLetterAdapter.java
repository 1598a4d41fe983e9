/*
 * Shows medicines grouped by first letter, with sticky headers, a section index for fast
 * scrolling, and filtering by name. computeSectionPositions turns each run of equal first letters
 * into one section, so the list must be ordered by letter. Every notify call rebuilds the
 * sections, so they follow whatever list the filter publishes. Once a filter has run,
 * filteredItems is the full list that addItems appends to, while items holds only the current
 * result.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.lanrelor.rubik.medicine.R$layout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.Medicine;

@SuppressLint("DefaultLocale")
public class MedicineLetterAdapter extends FactoryAdapter implements Filterable, SectionIndexer, StickyListHeadersAdapter {
    private MedicineLetterAdapter$DiseaseLetterFilter filter;
    /**
     * This is the full unfiltered list. It stays null until the first filter runs and is accessed
     * only under lock.
     */
    ArrayList filteredItems;
    /**
     * The filter shares this lock and runs off the UI thread.
     */
    final Object lock = new Object();
    private int[] sectionPositions;
    private Character[] sections;

    /**
     * The first notifyDataSetChanged sets this, and nothing in the adapter clears it. Once it is
     * set, addItems refreshes after adding to filteredItems.
     */
    private boolean dataChanged;


    public MedicineLetterAdapter(Context context, List items) {
        super(context, items);
        this.sectionPositions = computeSectionPositions();
    }

    // Collects the first position and the letter of each group of items sharing a first letter
    private int[] computeSectionPositions() {
        int[] tempPosition;
        ArrayList sectionPositions = new ArrayList();
        final ArrayList sections = new ArrayList();
        // A null or empty list gives no sections. getPositionForSection then returns 0 and
        // getSectionForPosition returns -1.
        if (items == null || items.isEmpty()) {
            tempPosition = new int[0];
            this.sections = new Character[0];
            return tempPosition;
        } else {
            // Each item's letter must be non-empty because charAt(0) is read. For example, letters
            // A, A, B, C, C give positions [0, 2, 3] and sections [A, B, C]. Only consecutive runs
            // count, so an unsorted list can split one letter into two sections.
            char last = ((Medicine) items.get(0)).letter.charAt(0);
            sectionPositions.add(0);
            sections.add(Character.valueOf(last));

            int count = items.size();
            for (int i = 1; i < count; i++) {
                char currLetter = ((Medicine) items.get(i)).letter.charAt(0);
                if (currLetter != last) {
                    last = currLetter;
                    sections.add(Character.valueOf(currLetter));
                    sectionPositions.add(i);
                }
            }
            int[] positions = new int[sectionPositions.size()];
            int size = sectionPositions.size();
            for (int i = 0; i < size; i++) {
                positions[i] = (Integer) sectionPositions.get(i);
            }
            // Sections and positions are added together, so both arrays have the same length.
            this.sections = new Character[positions.length];
            int si = 0;
            int ssize = sections.size();
            while (si < ssize) {
                this.sections[si] = (Character) sections.get(si);
                si++;
            }
            return positions;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataChanged = true;
        // This rebuilds the index from whatever items now holds, including a freshly published
        // filter result.
        this.sectionPositions = computeSectionPositions();
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
        this.sectionPositions = computeSectionPositions();
    }

    @Override
    public final void addItems(Collection items) {
        synchronized (lock) {
            // After filtering, new items go only into the full list. They appear in items the next
            // time the filter runs.
            if (filteredItems != null) {
                filteredItems.addAll(items);
                if (dataChanged) {
                    notifyDataSetChanged();
                }
            } else {
                super.addItems(items);
            }
        }
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View inflate) {
        return new MedicineLetterAdapter$ViewHolder(this, inflate);
    }

    @Override
    protected final int getItemLayoutId() {
        return R$layout.list_item_singel_key;
    }

    @Override
    public final View getHeaderView(int position, View convertView, ViewGroup parent) {
        MedicineLetterAdapter$HeaderViewHolder headerViewHolder;
        // A recycled header view brings back the holder stored as its tag, so the view lookup runs
        // only once per header view.
        if (convertView == null) {
            convertView = inflater.inflate(R$layout.list_item_sticky_header, parent, false);
            headerViewHolder = new MedicineLetterAdapter$HeaderViewHolder(convertView);
            convertView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (MedicineLetterAdapter$HeaderViewHolder) convertView.getTag();
        }
        Medicine medicine = (Medicine) getItem(position);
        // The header text comes from firstLetter, while getHeaderId groups rows by the first char
        // of letter.
        headerViewHolder.headerText.setText(medicine.firstLetter);
        return convertView;
    }

    @Override
    public final long getHeaderId(int position) {
        // Rows whose letter starts with the same char share one id and so one header. For example,
        // 'A' gives 65.
        return (long) ((Medicine) getItem(position)).letter.charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped. With positions [0, 2, 3], section 7 maps to 3 and
        // section -1 maps to 0. With no sections the result is 0.
        if (sectionPositions.length == 0) {
            return 0;
        }
        if (section >= sectionPositions.length) {
            section = sectionPositions.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return sectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // The loop finds the first section that starts after position and returns the one before
        // it. With [0, 2, 3], position 2 gives 1 and position 4 gives the last section, 2.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (position < sectionPositions[i]) {
                return i - 1;
            }
        }
        return sectionPositions.length - 1;
    }

    @Override
    public Object[] getSections() {
        // The array is returned itself and is replaced on every notify call.
        return sections;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first use and then reused, so every caller gets the same
        // instance.
        if (filter == null) {
            filter = new MedicineLetterAdapter$DiseaseLetterFilter(this, (byte) 0);
        }
        return filter;
    }
}
