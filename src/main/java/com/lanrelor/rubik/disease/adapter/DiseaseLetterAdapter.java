/*
 * Shows diseases under sticky letter headers, with a fast-scroll section index and name filtering.
 * buildSectionIndex scans the items once and records where each new first letter starts, so the
 * sections only match letters when the items are sorted by letter. notifyDataSetChanged rebuilds
 * the index whenever the shown items change. The filter keeps the full list in originalItems and
 * swaps filtered lists into items.
 */
package com.lanrelor.rubik.disease.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.lanrelor.rubik.disease.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.model.Disease;

@SuppressLint("DefaultLocale")
public class DiseaseLetterAdapter extends FactoryAdapter implements Filterable,
        SectionIndexer, StickyListHeadersAdapter {

    /**
     * Parallel to sections: sectionPositions[k] is the first row whose letter starts with
     * sections[k].
     */
    private int[] sectionPositions;
    private Character[] sections;

    @Override
    public Object[] getSections() {
        return sections;
    }

    public DiseaseLetterAdapter(Context context, List<?> items) {
        super(context, items);
        sectionPositions = buildSectionIndex();

    }

    // collects the positions where a new first letter starts, and those letters
    private int[] buildSectionIndex() {
        // Example: first letters A, A, B, C, C give positions [0, 2, 3] and sections [A, B, C]. A
        // letter that comes back later starts another section.
        if (items == null || items.isEmpty()) {
            return new int[0];
        }
        final List<Integer> sections = new ArrayList<Integer>();
        final List<Character> sectionValues = new ArrayList<Character>();

        char curLetter = ((Disease) items.get(0)).letter.charAt(0);
        sections.add(0);
        sectionValues.add(curLetter);

        for (int i = 1, count = items.size(); i < count; i++) {
            char letter = ((Disease) items.get(i)).letter.charAt(0);
            if (letter != curLetter) {
                curLetter = letter;
                sectionValues.add(curLetter);
                sections.add(i);
            }
        }

        final int[] sectionsArr = new int[sections.size()];
        for (int i = 0, size = sectionsArr.length; i < size; i++) {
            sectionsArr[i] = sections.get(i);
        }

        this.sections= new Character[sectionValues.size()];
        for (int j = 0, size = this.sections.length; j < size; j++) {
            this.sections[j] = sectionValues.get(j);
        }
        return sectionsArr;

    }

    /**
     * Set by the first notifyDataSetChanged and never cleared; addItems notifies again only once
     * it is set.
     */
    private boolean dataChanged;

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataChanged = true;
        // The index is rebuilt from items, which holds only the matches after filtering, so
        // sections and positions describe the list as it is shown.
        sectionPositions = buildSectionIndex();
    }

    @Override
    public final void addItems(Collection items) {
        synchronized (mLock) {
            // originalItems is non-null once a filter has run. New items then join the full list
            // the filter copies from, and they reach items only on the next filtering.
            if (originalItems != null) {
                originalItems.addAll(items);
                if (dataChanged) {
                    notifyDataSetChanged();
                }
            } else {
                super.addItems(items);
            }
        }
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new DiseaseLetterAdapter$ViewHolder(this, view);
    }

    @Override
    protected final int getItemLayoutId() {
        return R.layout.list_item_singel_key;
    }

    @Override
    public final View getHeaderView(int position, View convertView, ViewGroup parent) {
        DiseaseLetterAdapter$HeaderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_sticky_header,
                    parent, false);
            holder = new DiseaseLetterAdapter$HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DiseaseLetterAdapter$HeaderViewHolder) convertView.getTag();
        }
        // set header text as first char in name
        Disease model = (Disease) getItem(position);
        // The header text comes from firstLetter, while getHeaderId groups rows by the first char
        // of letter.
        holder.headerText.setText(model.firstLetter);
        return convertView;
    }

    /**
     * The char is widened to its numeric code, so 'B' gives 66, and every row with the same first
     * char shares one header.
     */
    @Override
    public final long getHeaderId(int position) {
        // return the first character as ID because this is what
        // headers are based upon
        return ((Disease) getItem(position)).letter.charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped. With positions [0, 2, 3], section 5 maps to index 2
        // and returns 3, and section -1 returns 0.
        return sectionPositions[section >= sectionPositions.length ? sectionPositions.length - 1 : section < 0 ? 0 : section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the section just before the first start greater than position. With [0, 2, 3],
        // position 2 stops at index 2 and gives 1, and position 4 passes every start and gives 2.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (position < sectionPositions[i]) {
                return i - 1;
            }
        }
        return sectionPositions.length - 1;
    }

    /**
     * Guards the copying of originalItems and the appending to it. The filter's worker thread and
     * addItems both touch that list.
     */
    final Object mLock = new Object();
    /**
     * Null until the first filtering; from then on it holds the complete list, while items holds
     * the current result.
     */
    ArrayList<Object> originalItems;
    private DiseaseLetterAdapter$DiseaseLetterFilter mFilter;

    @Override
    public Filter getFilter() {
        // One filter is created on first use and reused for every later call.
        if (mFilter == null) {
            mFilter = new DiseaseLetterAdapter$DiseaseLetterFilter(this, (byte) 0);
        }
        return mFilter;
    }
}
