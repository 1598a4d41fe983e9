/*
 * Renders a flat list of floor and faculty rows in which each ListItemFloorFacultyModel chooses
 * its own row kind through its type. Type 0 gets the sticky header layout and a HeaderViewHolder,
 * and any other type gets the floor row layout and a ViewHolder. Each holder looks up one TextView
 * when it is created and copies the model's text into it on bind.
 */
package com.lanrelor.rubik.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.location.R;
import com.lanrelor.rubik.location.model.ListItemFloorFacultyModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.adapter.MultiTypeFactoryAdapter$MultiTypeViewHolderFactory;

public class ListItemFloorFacultyAdapter extends MultiTypeFactoryAdapter {

    public ListItemFloorFacultyAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Layout choice and holder choice must agree: both switches treat 0 as a header and every
     * other value as a floor row.
     */
    @Override
    protected final int getLayoutIdForType(int layoutType) {
        switch (layoutType) {
            case 0:
                return R.layout.list_item_sticky_header;
            default:
                return R.layout.list_item_hospital_floor;
        }
    }

    @Override
    protected final MultiTypeFactoryAdapter$MultiTypeViewHolderFactory createViewHolder(View view, int layoutType) {
        switch (layoutType) {
            case 0:
                return new HeaderViewHolder(view);
            default:
                return new ViewHolder(this, view);
        }
    }

    /**
     * Two kinds, matching the header case and the floor row case in the switches above.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Returning false for every position makes all rows, headers included, non-clickable, so the
     * list only displays data.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    static class HeaderViewHolder implements MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {

        TextView headerText;

        public HeaderViewHolder(View v) {
            headerText = (TextView) BK.findViewIn(v, R.id.sticky_header);
        }

        @Override
        public final void bind(Object o) {
            ListItemFloorFacultyModel model = (ListItemFloorFacultyModel) o;
            headerText.setText(model.text);
        }
    }

    static class ViewHolder implements MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {
        final ListItemFloorFacultyAdapter adapter;
        TextView textView;

        public ViewHolder(ListItemFloorFacultyAdapter listItemFloorFacultyAdapter, View v) {
            adapter = listItemFloorFacultyAdapter;
            textView = (TextView) BK.findViewIn(v, R.id.key);
        }

        @Override
        public final void bind(Object o) {
            ListItemFloorFacultyModel model = (ListItemFloorFacultyModel) o;
            textView.setText(model.text);
        }
    }
}
