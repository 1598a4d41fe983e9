/*
 * Shows nearby hospitals, one row per ListItemHospitalPeriheryModel, with name, formatted distance
 * and address. The adapter reads the distance format string from resources once and hands it to
 * every ViewHolder it creates, so holders need no Context. Each holder finds its three TextViews
 * when it is built and fills them on bind.
 */
package com.lanrelor.rubik.location.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.location.R;
import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;

public class ListItemHospitalPeriheryAdapter extends FactoryAdapter {
    /**
     * Format string read once in the constructor. It must accept one integer argument, because the
     * model's distance is an int.
     */
    private final String distanceFormat;

    public ListItemHospitalPeriheryAdapter(Context context, List list) {
        super(context, list);
        distanceFormat = context.getString(R.string.baidu_distance);
    }

    @Override
    protected final int getItemLayoutId() {
        return R.layout.list_item_hospital_perihery;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(this, view, distanceFormat);
    }

    static class ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {

        final ListItemHospitalPeriheryAdapter adapter;
        private String distanceFormat;
        TextView nameView;
        TextView distanceView;
        TextView addressView;

        public ViewHolder(ListItemHospitalPeriheryAdapter listItemHospitalPeriheryAdapter,
                View v, String distanceFormat) {
            adapter = listItemHospitalPeriheryAdapter;
            nameView = (TextView) v.findViewById(R.id.hospital_perihery_name);
            distanceView = (TextView) v.findViewById(R.id.hospital_perihery_distance);
            addressView = (TextView) v.findViewById(R.id.hospital_perihery_address);
            this.distanceFormat = distanceFormat;
        }

        @Override
        public final void onBind(Object o) {
            ListItemHospitalPeriheryModel model = (ListItemHospitalPeriheryModel) o;
            nameView.setText(model.hospitalName);
            // String.format applies the shared format to the integer distance, so a format such as
            // "%d m" would turn 350 into "350 m". A format whose first conversion cannot take an
            // int, such as %f, throws when the row is bound.
            distanceView.setText(String.format(distanceFormat, model.distance));
            addressView.setText(model.address);
        }
    }
}
